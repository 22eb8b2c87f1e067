/*
 * Bridges a binder reader callback to a local ReaderCallback. Each response or error that arrives
 * through the stub goes to the wrapped callback, either directly on the thread that invoked the
 * stub or, when the constructor flag is true, by posting it to the main looper so that it runs
 * later on the UI thread.
 */
package com.taobao.acds.api.read;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.taobao.acds.provider.aidl.ACDSError;
import com.taobao.acds.provider.aidl.ACDSReaderCallback;
import com.taobao.acds.provider.aidl.ACDSReaderResponse;

import unnamed.ACDSCallbacks;

public class ACDSReaderWapperCallback extends ACDSReaderCallback.Stub {
	/**
	 * One handler is shared by every instance and is bound to the main looper when the class
	 * loads.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());
	private boolean callbackOnUiThread = false;
	private ACDSCallbacks.ReaderCallback callback;

	public ACDSReaderWapperCallback(ACDSCallbacks.ReaderCallback acdsReaderCallback, boolean uiThread) {
		this.callbackOnUiThread = uiThread;
		this.callback = acdsReaderCallback;
	}

	@Override
	public void onResponse(final ACDSReaderResponse acdsReaderResponse) throws RemoteException {
		if (this.callbackOnUiThread) {
			// The stub method returns as soon as the post is queued, so the wrapped callback runs
			// after onResponse has already returned.
			handler.post(new Runnable() {

				@Override
				public void run() {
					callback.onResponse(acdsReaderResponse);
				}
			});
		} else {
			this.callback.onResponse(acdsReaderResponse);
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
