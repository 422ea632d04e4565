/*
 * A Binder interface that delivers three kinds of ultra-group channel events, each as a list:
 * users kicked, channels disbanded and channel type changes. Stub is the receiving side. It
 * registers itself under the interface descriptor and sends each incoming transaction to the
 * matching method. Proxy is the sending side. It writes a list into a Parcel and makes a blocking
 * transact. Both sides must agree on the transaction codes (1 for type changes, 2 for kicks, 3 for
 * disbands) and on the list format written by ListParcelWriter.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import io.rong.imlib.model.UltraGroupChannelChangeTypeInfo;
import io.rong.imlib.model.UltraGroupChannelDisbandedInfo;
import io.rong.imlib.model.UltraGroupChannelUserKickedInfo;

import java.util.List;

public interface UltraGroupChannelListener extends IInterface {
    void onUserKicked(List<UltraGroupChannelUserKickedInfo> list) throws RemoteException;

    void onChannelDisbanded(List<UltraGroupChannelDisbandedInfo> list) throws RemoteException;

    void onChannelTypeChanged(List<UltraGroupChannelChangeTypeInfo> list) throws RemoteException;

    public static abstract class Stub extends Binder implements UltraGroupChannelListener {
        /**
         * Registering this object under the descriptor lets queryLocalInterface on this binder
         * return it, so callers in the same process skip marshalling.
         */
        public Stub() {
            attachInterface(this, "io.rong.imlib.IUltraGroupChannelListener");
        }

        /**
         * Returns null for a null binder. A local match is cast and used directly; a remote binder
         * is wrapped in a Proxy.
         */
        public static UltraGroupChannelListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("io.rong.imlib.IUltraGroupChannelListener");
            if (iin != null && iin instanceof UltraGroupChannelListener) {
                return (UltraGroupChannelListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // For ordinary call codes the parcel must start with this descriptor's token, which
            // every Proxy method writes first. If it doesn't match, enforceInterface throws.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("io.rong.imlib.IUltraGroupChannelListener");
            }
            if (code == IBinder.INTERFACE_TRANSACTION) {
                // Answers the framework's descriptor query without calling any listener method.
                reply.writeString("io.rong.imlib.IUltraGroupChannelListener");
                return true;
            } else if (code == 1) {
                // Reads the list in the count-then-items form that ListParcelWriter writes. A
                // count of -1 makes createTypedArrayList return null.
                onChannelTypeChanged(data.createTypedArrayList(UltraGroupChannelChangeTypeInfo.CREATOR));
                // Writing no exception lets the Proxy's readException return normally.
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                onUserKicked(data.createTypedArrayList(UltraGroupChannelUserKickedInfo.CREATOR));
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                onChannelDisbanded(data.createTypedArrayList(UltraGroupChannelDisbandedInfo.CREATOR));
                reply.writeNoException();
                return true;
            } else {
                // Codes this interface does not define are left to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The client side, which sends each call to the remote binder. Flags 0 make every transact
         * a two-way call that waits for the reply.
         */
        public static class Proxy implements UltraGroupChannelListener {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onUserKicked(List<UltraGroupChannelUserKickedInfo> infoList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IUltraGroupChannelListener");
                    // The list goes after the interface token, in the count-then-items form that
                    // createTypedArrayList reads on the Stub side.
                    ListParcelWriter.writeList(data, infoList, 0);
                    // Code 2 must stay in step with the branch in onTransact that calls
                    // onUserKicked.
                    remote.transact(2, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply. The finally
                    // block returns both parcels to the pool even when transact fails.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onChannelDisbanded(List<UltraGroupChannelDisbandedInfo> infoList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IUltraGroupChannelListener");
                    ListParcelWriter.writeList(data, infoList, 0);
                    // Code 3 pairs with the disband branch in onTransact.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onChannelTypeChanged(List<UltraGroupChannelChangeTypeInfo> infoList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IUltraGroupChannelListener");
                    ListParcelWriter.writeList(data, infoList, 0);
                    // Code 1 pairs with the type-change branch in onTransact.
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

    class ListParcelWriter {
        /**
         * The raw List is passed to the typed writer without a check, so every element must be
         * Parcelable. Otherwise writing it throws ClassCastException.
         */
        public static void writeList(Parcel dest, List objs, int flags) {
            writeTypedList(dest, objs, flags);
        }

        /**
         * Example: a null list writes just -1, an empty list writes 0, and a list of two items
         * writes 2 followed by each item's flag and data.
         */
        public static <T extends Parcelable> void writeTypedList(Parcel dest, List<T> list, int flags) {
            if (list == null) {
                dest.writeInt(-1);
                return;
            }
            int size = list.size();
            dest.writeInt(size);
            for (int i = 0; i < size; i++) {
                writeItem(dest, list.get(i), flags);
            }
        }

        /**
         * Puts 1 in front of each present element and 0 in front of a null one, which matches how
         * the Stub reads items back.
         */
        public static <T extends Parcelable> void writeItem(Parcel dest, T parcelable, int flags) {
            if (parcelable != null) {
                dest.writeInt(1);
                parcelable.writeToParcel(dest, flags);
            } else {
                dest.writeInt(0);
            }
        }
    }
}
