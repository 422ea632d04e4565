/*
 * Defines a Binder callback for a result delivered in steps. onSuccess carries a wrapped model, a
 * long offset and a completion flag, onError an int code, and onComplete nothing. Stub.asInterface
 * returns the local object in the same process or a Proxy otherwise. The Proxy writes each call
 * into a Parcel and sends it as transaction 1, 2 or 3, and Stub.onTransact reads the values back
 * and calls the subclass. ParcelUtil encodes a model that may be null as an int flag followed,
 * when non-zero, by the model's own fields.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import io.rong.imlib.model.RemoteModelWrap;

public interface ResultCallbackEx extends IInterface {
    public void onSuccess(RemoteModelWrap wrap, long offset, boolean complete) throws RemoteException;

    public void onError(int errorCode) throws RemoteException;

    public void onComplete() throws RemoteException;

    public abstract static class Stub extends Binder implements ResultCallbackEx {

        public Stub() {
            // Registering under this descriptor lets queryLocalInterface with the same string find
            // this object in-process.
            this.attachInterface(this, "io.rong.imlib.IResultCallbackEx");
        }

        public static ResultCallbackEx asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("io.rong.imlib.IResultCallbackEx");
                // A local object is returned directly, so no parcel is built; a remote binder is
                // wrapped in a Proxy.
                return (iin != null && iin instanceof ResultCallbackEx ? (ResultCallbackEx) iin : new Proxy(obj));
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // System codes carry no interface token, so only user call codes are checked; a
            // mismatched token makes enforceInterface throw.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("io.rong.imlib.IResultCallbackEx");
            }

            switch (code) {
                case 1:
                    // Java evaluates arguments left to right, so the model, the long and the int
                    // are read in the order the Proxy wrote them; any non-zero int becomes true,
                    // and a leading flag of 0 yields a null model.
                    this.onSuccess((RemoteModelWrap) ParcelUtil.readParcelable(data, RemoteModelWrap.CREATOR), data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 2:
                    this.onError(data.readInt());
                    reply.writeNoException();
                    return true;
                case 3:
                    // Transaction 3 carries no payload beyond the interface token.
                    this.onComplete();
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    // Interface query: reply with the descriptor
                    reply.writeString("io.rong.imlib.IResultCallbackEx");
                    return true;
                default:
                    // Unknown codes fall to Binder, which returns false for them.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ResultCallbackEx {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onSuccess(RemoteModelWrap model, long offset, boolean complete) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The parcels are recycled in the finally block even if transact or
                    // readException throws.
                    data.writeInterfaceToken("io.rong.imlib.IResultCallbackEx");
                    // Flags 0 reach the model's writeToParcel unchanged; a null model is written
                    // as a single 0.
                    ParcelUtil.writeParcelable(data, model, 0);
                    data.writeLong(offset);
                    // The boolean travels as an int, 1 or 0, to match the != 0 test on the reading
                    // side.
                    data.writeInt(complete ? 1 : 0);
                    // Flags 0 make this a blocking call that returns after the Stub has handled
                    // it.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows here any exception the Stub side reported in the reply.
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
                    data.writeInterfaceToken("io.rong.imlib.IResultCallbackEx");
                    data.writeInt(errorCode);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void onComplete() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("io.rong.imlib.IResultCallbackEx");
                    // No arguments follow the token; the transaction code alone tells the Stub to
                    // call onComplete.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }

    public class ParcelUtil {
        public ParcelUtil() {
        }

        /**
         * Takes a raw Creator and returns Object, so the caller must cast the result, as
         * onTransact does.
         */
        public static Object readParcelable(Parcel source, Parcelable.Creator creator) {
            return readNullableParcelable(source, creator);
        }

        public static void writeParcelable(Parcel dest, Parcelable value, int parcelableFlags) {
            writeNullableParcelable(dest, value, parcelableFlags);
        }

        // A leading int flag tells whether a value follows (non-zero) or it was null (0)
        public static <T> T readNullableParcelable(Parcel source, Parcelable.Creator<T> creator) {
            int parcelableFlag = source.readInt();
            // Example: a flag of 1 hands the rest of the parcel to creator.createFromParcel, while
            // a flag of 0 consumes only that int and returns null.
            return parcelableFlag != 0 ? creator.createFromParcel(source) : null;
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
