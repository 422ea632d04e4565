/*
 * Defines a Binder callback that sends lists of messages to another process and then signals that
 * the sequence has ended. Proxy writes each call into a Parcel and transacts it. Stub reads the
 * Parcel on the receiving side and calls onMessages or onComplete on the local implementation.
 * ParcelHelper writes the list in the layout that Parcel.createTypedArrayList reads back, which
 * keeps the two sides in step. Transaction code 1 carries messages and code 2 signals completion.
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

public interface UriUtils extends IInterface {
    void onComplete() throws RemoteException;

    void onMessages(List<Message> list) throws RemoteException;

    static class ParcelHelper {
        /**
         * Accepts a raw List, and its elements are treated as Parcelable, so a non-Parcelable
         * element fails at runtime with a ClassCastException.
         */
        public static void writeMessageList(Parcel parcel, List value, int parcelableFlags) {
            writeParcelableList(parcel, value, parcelableFlags);
        }

        public static <T extends Parcelable> void writeParcelableList(Parcel parcel, List<T> value, int parcelableFlags) {
            if (value == null) {
                // A count of -1 marks a null list, and the reader turns it back into null. An
                // empty list writes 0 and no elements.
                parcel.writeInt(-1);
                return;
            }
            int N = value.size();
            parcel.writeInt(N);
            for (int i = 0; i < N; i++) {
                writeParcelable(parcel, value.get(i), parcelableFlags);
            }
        }

        public static <T extends Parcelable> void writeParcelable(Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                // A marker comes before each element: 1 for present and 0 for null. A list [a,
                // null] is therefore written as 2, 1, a's fields, 0.
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
                return;
            }
            parcel.writeInt(0);
        }
    }

    public static abstract class Stub extends Binder implements UriUtils {
        /**
         * Proxy and Stub both use this string as the interface token, so it must match on both
         * ends. It does not have to equal the Java type name.
         */
        private static final java.lang.String DESCRIPTOR = "io.rong.imlib.IGetMessageWithProcessCallback";

        public static UriUtils asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof UriUtils)) {
                return new Proxy(obj);
            }
            return (UriUtils) iin;
        }

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case 1:
                    // Reads the count-and-marker layout written by ParcelHelper and rebuilds each
                    // present element through Message.CREATOR.
                    onMessages(data.createTypedArrayList(Message.CREATOR));
                    reply.writeNoException();
                    return true;
                case 2:
                    onComplete();
                    reply.writeNoException();
                    return true;
                case INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements UriUtils {
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            public void onMessages(java.util.List<io.rong.imlib.model.Message> messages) throws android.os.RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    io.rong.imlib.UriUtils.ParcelHelper.writeMessageList(_data, messages, 0);
                    // This call is synchronous. It returns once the receiver has handled
                    // onMessages, and readException rethrows any exception the receiver reported.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onComplete() throws android.os.RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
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
