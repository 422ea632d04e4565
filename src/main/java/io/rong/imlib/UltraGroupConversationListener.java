/*
 * A Binder interface that carries one notification, with no arguments, that ultra-group
 * conversations were updated. A Stub subclass receives transaction 1 and calls
 * onConversationUpdated. Proxy sends that transaction with only the interface token as payload and
 * waits for the reply. asInterface picks the in-process object when one is registered, and a Proxy
 * otherwise.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UltraGroupConversationListener extends IInterface {
    void onConversationUpdated() throws RemoteException;

    public static abstract class Stub extends Binder implements UltraGroupConversationListener {
        /**
         * Attaching under the descriptor is what lets asInterface find this object locally instead
         * of wrapping it in a Proxy.
         */
        public Stub() {
            attachInterface(this, "io.rong.imlib.IUltraGroupConversationListener");
        }

        public static UltraGroupConversationListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface binderInterface = binder.queryLocalInterface("io.rong.imlib.IUltraGroupConversationListener");
            if (binderInterface != null && binderInterface instanceof UltraGroupConversationListener) {
                return (UltraGroupConversationListener) binderInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check covers only the ordinary call range, so INTERFACE_TRANSACTION and
            // other framework codes are handled without one.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface("io.rong.imlib.IUltraGroupConversationListener");
            }
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString("io.rong.imlib.IUltraGroupConversationListener");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                onConversationUpdated();
                reply.writeNoException();
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements UltraGroupConversationListener {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onConversationUpdated() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IUltraGroupConversationListener");
                    // Code 1 must match the only method branch in onTransact. Reading the reply
                    // makes any exception written by the remote side be rethrown here.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
