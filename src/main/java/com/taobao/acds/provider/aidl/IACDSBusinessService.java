/*
 * Binder interface for asynchronous reads and writes, plus subscribe and unsubscribe by namespace
 * and key. The nested Stub is the receiving side: onTransact checks the interface token in each
 * call's data, unpacks the arguments in a fixed order and calls the matching abstract method,
 * which a concrete service implements.
 */
package com.taobao.acds.provider.aidl;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IACDSBusinessService extends IInterface {

	public abstract void readAsync(ACDSReaderRequest request, ACDSReaderCallback callback) throws RemoteException;

	public abstract void writeAsync(ACDSWriterRequest request, ACDSWriterCallback callback) throws RemoteException;

	public abstract void subscribe(String namespace, String key) throws RemoteException;

	public abstract void unsubscribe(String namespace, String key) throws RemoteException;

	public static abstract class Stub extends Binder implements IACDSBusinessService {

		/**
		 * Attaching the descriptor lets a lookup for this interface in the same process find this
		 * object directly.
		 */
		public Stub() {
			attachInterface(this, "com.taobao.acds.provider.aidl.IACDSBusinessService");
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			boolean flag = true;
			switch (code) {
			default:
				flag = super.onTransact(code, data, reply, flags);
				break;
			// For this code the stub only answers with its descriptor string.
			case 1598968902:
				reply.writeString("com.taobao.acds.provider.aidl.IACDSBusinessService");
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				switch (code) {
				case 1:
					data.enforceInterface("com.taobao.acds.provider.aidl.IACDSBusinessService");
					ACDSReaderRequest request = null;
					// A leading nonzero int means a request follows; 0 means the request is null.
					if (data.readInt() != 0) {
						request = ACDSReaderRequest.CREATOR.createFromParcel(data);
					}
					// The callback arrives as a binder and is turned into a callback interface so
					// the service can reply later.
					ACDSReaderCallback callback = ACDSReaderCallback.Stub.fromBinder(data.readStrongBinder());
					readAsync(request, callback);
					reply.writeNoException();
					// After the call the request is written back into the reply, behind the same
					// 1-or-0 presence flag.
					if (request != null) {
						reply.writeInt(1);
						request.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					break;

				case 2:
					data.enforceInterface("com.taobao.acds.provider.aidl.IACDSBusinessService");
					ACDSWriterRequest request3 = null;
					if (data.readInt() != 0) {
						request3 = ACDSWriterRequest.CREATOR.createFromParcel(data);
					}
					ACDSWriterCallback callback2 = ACDSWriterCallback.Stub.fromBinder(data.readStrongBinder());
					writeAsync(request3, callback2);
					reply.writeNoException();
					if (request3 != null) {
						reply.writeInt(1);
						request3.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					break;

				case 3:
					data.enforceInterface("com.taobao.acds.provider.aidl.IACDSBusinessService");

					// Subscribe and unsubscribe read the namespace and then the key, and write
					// back only the no-exception header.
					String namespace=data.readString();
					String key=data.readString();
					subscribe(namespace, key);
					reply.writeNoException();
					break;
				case 4:
					data.enforceInterface("com.taobao.acds.provider.aidl.IACDSBusinessService");
					String namespace2=data.readString();
					String key2=data.readString();
					unsubscribe(namespace2, key2);
					reply.writeNoException();
					break;
				}
			}

			return flag;
		}

	}
}
