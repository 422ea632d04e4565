/*
 * Defines a Binder callback that hands back two message lists, sent and failed, or an int error
 * code across processes. A caller turns an IBinder into this interface with Stub.asInterface. In
 * another process that yields a Proxy, which writes each call into a Parcel and sends it as
 * transaction 1 or 2. On the receiving side Stub.onTransact checks the interface token, reads the
 * values back in the same order and calls the subclass's onSuccess or onError. ParcelableListUtil
 * writes each list as a size, then a presence flag and the fields of each element.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import io.rong.imlib.model.Message;

import java.util.List;

public interface BatchMessagesCallback extends IInterface {
    public void onSuccess(List<Message> sentList, List<Message> failedList) throws RemoteException;

    public void onError(int errorCode) throws RemoteException;

    /**
     * Abstract receiving end: a subclass supplies onSuccess and onError, and the Binder runtime
     * drives them through onTransact.
     */
    public abstract static class Stub extends Binder implements BatchMessagesCallback {

        public Stub() {
            // Registering under this descriptor lets queryLocalInterface with the same string
            // return this object in-process instead of wrapping it in a Proxy.
            this.attachInterface(this, "io.rong.imlib.IGetBatchRemoteUltraGroupMessageCallback");
        }

        public static BatchMessagesCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // Non-null only when the binder lives in this process and was attached with the
                // matching descriptor; otherwise calls go through a Proxy.
                IInterface iin = obj.queryLocalInterface("io.rong.imlib.IGetBatchRemoteUltraGroupMessageCallback");
                return (iin != null && iin instanceof BatchMessagesCallback ? (BatchMessagesCallback) iin : new Proxy(obj));
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes carry an interface token; system codes such as
            // INTERFACE_TRANSACTION skip the check, and a mismatched token makes enforceInterface
            // throw.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("io.rong.imlib.IGetBatchRemoteUltraGroupMessageCallback");
            }

            switch (code) {
                case 1:
                    // Reads the sent list and then the failed list, the order the Proxy writes
                    // them; a written size of -1 comes back as null.
                    this.onSuccess(data.createTypedArrayList(Message.CREATOR), data.createTypedArrayList(Message.CREATOR));
                    // Marks the reply as exception-free so the caller's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                case 2:
                    this.onError(data.readInt());
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    // Interface query: reply with the descriptor
                    reply.writeString("io.rong.imlib.IGetBatchRemoteUltraGroupMessageCallback");
                    return true;
                default:
                    // Any other code is left to Binder, which returns false for codes it does not
                    // know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements BatchMessagesCallback {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onSuccess(List<Message> sentList, List<Message> failedList) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in the finally block
                // even when transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IGetBatchRemoteUltraGroupMessageCallback");
                    ParcelableListUtil.writeParcelableList(data, sentList, 0);
                    ParcelableListUtil.writeParcelableList(data, failedList, 0);
                    // Flags 0 make the call synchronous: transact waits until the other side's
                    // onTransact has returned.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void onError(int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IGetBatchRemoteUltraGroupMessageCallback");
                    data.writeInt(errorCode);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }

    public class ParcelableListUtil {
        public ParcelableListUtil() {
        }

        /**
         * parcelableFlags is passed unchanged to each element's writeToParcel; the Proxy passes 0.
         */
        public static void writeParcelableList(Parcel dest, List value, int parcelableFlags) {
            writeTypedList(dest, value, parcelableFlags);
        }

        // A null list is written as size -1
        public static <T extends Parcelable> void writeTypedList(Parcel dest, List<T> value, int parcelableFlags) {
            if (value == null) {
                dest.writeInt(-1);
            } else {
                int size = value.size();
                dest.writeInt(size);

                for (int i = 0; i < size; ++i) {
                    // Elements may be null; for example, the list [a, null] is written as 2, then
                    // 1 and a's fields, then 0.
                    writeNullableParcelable(dest, value.get(i), parcelableFlags);
                }
            }

        }

        public static <T extends Parcelable> void writeNullableParcelable(Parcel dest, T value, int parcelableFlags) {
            if (value != null) {
                dest.writeInt(1);
                value.writeToParcel(dest, parcelableFlags);
            } else {
                dest.writeInt(0);
            }

        }
    }
}
