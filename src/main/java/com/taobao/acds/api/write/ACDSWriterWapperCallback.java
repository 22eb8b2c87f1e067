/*
 * Bridges a binder writer callback to a local WriterCallback. Each response or error is passed
 * straight through on the invoking thread or, when the flag given at construction is true, posted
 * to the main looper.
 */
package com.taobao.acds.api.write;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.taobao.acds.provider.aidl.ACDSError;
import com.taobao.acds.provider.aidl.ACDSWriterCallback;
import com.taobao.acds.provider.aidl.ACDSWriterResponse;

import unnamed.ACDSCallbacks;

public class ACDSWriterWapperCallback extends ACDSWriterCallback.Stub {
	/**
	 * Shared by every instance, so a posted call runs only after onResponse or onError has already
	 * returned to the binder caller.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());

	private ACDSCallbacks.WriterCallback callback;
	private boolean callbackOnUiThread;

	public ACDSWriterWapperCallback(ACDSCallbacks.WriterCallback callback, boolean callbackOnUiThread) {
		this.callback = callback;
		this.callbackOnUiThread = callbackOnUiThread;
	}

	@Override
	public void onResponse(final ACDSWriterResponse acdsResponse) throws RemoteException {
		if (this.callbackOnUiThread) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					callback.onResponse(acdsResponse);
				}
			});
		} else {
			this.callback.onResponse(acdsResponse);
		}
	}

	@Override
	public void onError(final ACDSError acdsError) throws RemoteException {
		if (this.callbackOnUiThread) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					callback.onError(acdsError);
				}
			});
		} else {
			this.callback.onError(acdsError);
		}
	}

}
