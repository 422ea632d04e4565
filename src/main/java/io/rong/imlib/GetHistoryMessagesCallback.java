/*
 * A Binder interface that returns a history-message result, wrapped in RemoteModelWrap, to another
 * process. Stub.asInterface turns an IBinder into a callable object. Its Proxy writes onResult
 * into a Parcel under the interface token, sends it as transaction 1 and rethrows any exception
 * the remote side reports. ParcelableWriter writes the payload, which may be null, with a presence
 * flag in front of it.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import io.rong.imlib.model.RemoteModelWrap;

public interface GetHistoryMessagesCallback extends IInterface {
    void onResult(RemoteModelWrap wrap) throws RemoteException;

    public static abstract class Stub extends Binder implements GetHistoryMessagesCallback {
        /**
         * Returns null for a null binder. A binder that answers the descriptor locally is cast and
         * used directly; any other binder is wrapped in a Proxy.
         */
        public static GetHistoryMessagesCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface stub = binder.queryLocalInterface("io.rong.imlib.OnGetHistoryMessagesCallback");
            if (stub != null && stub instanceof GetHistoryMessagesCallback) {
                return (GetHistoryMessagesCallback) stub;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements GetHistoryMessagesCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onResult(RemoteModelWrap wrap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.OnGetHistoryMessagesCallback");
                    ParcelableWriter.writeParcelable(data, wrap, 0);
                    // Flags 0 make this a two-way call that waits for the reply, which
                    // readException then checks. The finally block recycles both parcels even if
                    // transact throws.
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

    class ParcelableWriter {
        public static void writeParcelable(Parcel dest, Parcelable parcelable, int flags) {
            writeParcelableItem(dest, parcelable, flags);
        }

        public static <T extends Parcelable> void writeParcelableItem(Parcel dest, T parcelable, int flags) {
            if (parcelable != null) {
                // Writes 1 before a present object and 0 for null, so the reader knows whether
                // object data follows.
                dest.writeInt(1);
                parcelable.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }
    }
}
