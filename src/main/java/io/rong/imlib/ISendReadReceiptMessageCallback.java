/*
 * Defines a Binder callback that carries the result of sending a read receipt across processes:
 * either success with a user id and a timestamp, or an integer error code. Stub is the receiving
 * side. It checks the interface token and turns each incoming transaction into a call on the local
 * implementation. Proxy is the sending side. It writes the arguments in the same order and
 * transacts over the remote binder. Both sides must agree on the descriptor string and on the
 * transaction codes: 1 for success and 2 for error.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISendReadReceiptMessageCallback extends IInterface {
    void onError(int i) throws RemoteException;

    void onSuccess(String uId, long timestamp) throws RemoteException;

    public static abstract class Stub extends Binder implements ISendReadReceiptMessageCallback {
        private static final java.lang.String DESCRIPTOR = "io.rong.imlib.ISendReadReceiptMessageCallback";

        /**
         * Returns the local object itself when the binder lives in this process and implements
         * this interface, so calls skip parceling. Otherwise it wraps the binder in a Proxy. A
         * null binder gives null.
         */
        public static ISendReadReceiptMessageCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ISendReadReceiptMessageCallback)) {
                return new Proxy(obj);
            }
            return (ISendReadReceiptMessageCallback) iin;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry an interface token. System codes such as the interface
            // query do not, so checking them would fail.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case 1:
                    // Reads must follow the Proxy's write order: the string first, then the long.
                    onSuccess(data.readString(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 2:
                    onError(data.readInt());
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ISendReadReceiptMessageCallback {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            public void onSuccess(java.lang.String uId, long timestamp) throws android.os.RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeString(uId);
                    _data.writeLong(timestamp);
                    // Flags 0 make this a synchronous call that waits for the reply, so
                    // readException can rethrow any exception the receiving side reported.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool here, even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onError(int errorCode) throws android.os.RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(errorCode);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
