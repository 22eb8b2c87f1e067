/*
 * Defines the binder interface through which other modules ask the cart to add an item, passing an
 * AddCartParam and an IAddCartCallback. Proxy writes a presence flag, then the param, then the
 * callback's binder. Stub reads them back in that order and calls addCart. The call's own reply
 * carries only the no-exception marker, so the outcome of the add reaches the caller through the
 * callback binder.
 */
package com.tmall.wireless.aidlservice.cart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The cart's add service as other modules bind it (the interface an AIDL file would generate).
 */
public interface ICartService extends IInterface {

    void addCart(AddCartParam param, IAddCartCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ICartService {
        private static final String DESCRIPTOR = "com.tmall.wireless.aidlservice.cart.ICartService";
        static final int TRANSACTION_addCart = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICartService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICartService ? (ICartService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_addCart) {
                data.enforceInterface(DESCRIPTOR);
                // The leading int says whether a param follows: 0 means null, and any other value
                // means the AddCartParam fields come next.
                AddCartParam param = data.readInt() != 0 ? AddCartParam.CREATOR.createFromParcel(data) : null;
                // The callback arrives as a binder; asInterface turns it into a usable callback,
                // or null when no binder was sent.
                addCart(param, IAddCartCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICartService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void addCart(AddCartParam param, IAddCartCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writing 1 or 0 first lets a null param cross the binder, because Stub reads
                    // this same flag before any fields.
                    if (param != null) {
                        data.writeInt(1);
                        param.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null callback is sent as a null binder, which Stub turns back into null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_addCart, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
