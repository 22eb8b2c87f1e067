/*
 * Defines the binder interface for the cart service's answer to one add, either onSucess or
 * onFailure with a code and a message. Stub is the receiving side: it unpacks each transaction
 * into one of those calls. Proxy is the sending side: it packs a call into a Parcel and transacts
 * it on a remote binder. asInterface returns the local Stub when caller and callee share a process
 * and wraps the binder in a Proxy otherwise, so both sides use the same interface.
 */
package com.tmall.wireless.aidlservice.cart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The cart service's answer to one add (the interface an AIDL file would generate).
 */
public interface IAddCartCallback extends IInterface {

    void onSucess() throws RemoteException;

    void onFailure(String code, String msg) throws RemoteException;

    abstract class Stub extends Binder implements IAddCartCallback {
        private static final String DESCRIPTOR = "com.tmall.wireless.aidlservice.cart.IAddCartCallback";
        /**
         * Stub and Proxy both rely on these codes: the first call code is onSucess and the next
         * one is onFailure.
         */
        static final int TRANSACTION_onSucess = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onFailure = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAddCartCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Gives the object attached in the constructor only within the same process; for a
            // binder from another process it yields null, so a Proxy is built.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAddCartCallback ? (IAddCartCallback) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onSucess || code == TRANSACTION_onFailure) {
                // Rejects a parcel whose interface token is not the descriptor the Proxy writes
                // first.
                data.enforceInterface(DESCRIPTOR);
                if (code == TRANSACTION_onSucess) {
                    onSucess();
                } else {
                    // Reads the two strings in the order the Proxy writes them, code first and
                    // then msg.
                    onFailure(data.readString(), data.readString());
                }
                reply.writeNoException();
                return true;
            }
            // Any other code goes to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IAddCartCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onSucess() throws RemoteException {
                call(TRANSACTION_onSucess, null, null);
            }

            @Override
            public void onFailure(String code, String msg) throws RemoteException {
                call(TRANSACTION_onFailure, code, msg);
            }

            private void call(int transaction, String code, String msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Only onFailure carries arguments; for onSucess the parcel holds just the
                    // interface token.
                    if (transaction == TRANSACTION_onFailure) {
                        data.writeString(code);
                        data.writeString(msg);
                    }
                    remote.transact(transaction, data, reply, 0);
                    // Rethrows an exception that the Stub side wrote into the reply;
                    // writeNoException there lets this call return normally.
                    reply.readException();
                } finally {
                    // Both parcels come from a pool and are recycled in finally, so they go back
                    // even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
