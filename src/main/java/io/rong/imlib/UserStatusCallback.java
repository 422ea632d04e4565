/*
 * A Binder interface that reports a status string for a user ID. Stub.asInterface returns the
 * local implementation when the binder has one registered, and otherwise a Proxy. The Proxy writes
 * the interface token, the user ID and then the status, sends transaction 1, and waits for the
 * reply.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UserStatusCallback extends IInterface {
    void onStatusReceived(String userId, String status) throws RemoteException;

    public static abstract class Stub extends Binder implements UserStatusCallback {
        /**
         * Returns null for a null binder. Otherwise it uses the local object if it matches the
         * descriptor, or wraps the binder in a Proxy.
         */
        public static UserStatusCallback asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("io.rong.imlib.ISubscribeUserStatusCallback");
            if (iin != null && iin instanceof UserStatusCallback) {
                return (UserStatusCallback) iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements UserStatusCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onStatusReceived(String userId, String status) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.ISubscribeUserStatusCallback");
                    // The two strings must be read back in this same order on the receiving side.
                    // writeString also records a null value.
                    data.writeString(userId);
                    data.writeString(status);
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception reported in the reply. The parcels are recycled in
                    // finally whether or not the call succeeds.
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
