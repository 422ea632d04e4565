/*
 * Carries a single no-argument notification across processes with Android Binder. A caller gets a
 * ConversationListener through Stub.asInterface, which returns a local Stub as is and otherwise
 * wraps the binder in a Proxy. The Proxy writes the descriptor token and the transaction code. The
 * receiving Stub's onTransact checks that token and runs notifyConversationChanged. Both sides
 * must keep the descriptor string and the code identical.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ConversationListener extends IInterface {/**
     * Local stub implementation
     */
    public static abstract class Stub extends Binder implements ConversationListener {
        public static class Proxy implements ConversationListener {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }


            public void notifyConversationChanged() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // Must match the string that enforceInterface checks in onTransact, or the
                    // receiving side throws instead of dispatching.
                    data.writeInterfaceToken("io.rong.imlib.IConversationListener");
                    remote.transact(Stub.TRANSACTION_notifyConversationChanged, data, reply, 0);
                    // Rethrows any exception the remote side recorded in the reply; after a normal
                    // return the stub writes writeNoException, so nothing is thrown.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Proxy and onTransact both key on this code, so changing it on only one side breaks
         * dispatch.
         */
        static final int TRANSACTION_notifyConversationChanged = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, "io.rong.imlib.IConversationListener");
        }

        public static ConversationListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // In the same process this returns the Stub itself, so calls run directly with no
            // Parcel marshalling.
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.IConversationListener");
            if (((iin != null) && (iin instanceof ConversationListener))) {
                return ((ConversationListener) iin);
            }
            return new ConversationListener.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface("io.rong.imlib.IConversationListener");
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("io.rong.imlib.IConversationListener");
                    return true;
                }
                case TRANSACTION_notifyConversationChanged: {
                    notifyConversationChanged();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }

    public void notifyConversationChanged() throws RemoteException;
}
