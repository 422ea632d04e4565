/*
 * Carries message-expansion change notifications across processes over Android Binder: either
 * updated key/value entries or removed keys, each with the affected Message.
 * IMessageExpansionListenerStub.asInterface returns the local stub or an
 * IMessageExpansionListenerProxy. The proxy writes the interface token, then the payload, then the
 * message, and the stub's onTransact reads them back in that order before calling the abstract
 * callback. Descriptor, transaction codes and field order are shared between the two sides.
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
import java.util.Map;

/**
 * @name IMessageExpansionListener
 * @description 消息扩展监听器
 *
 */
public interface IMessageExpansionListener extends IInterface {
    /**
     * 消息扩展信息更新
     * @param expansionMap 更新的信息
     * @param message 消息实体
     * @throws RemoteException
     */
    void onExpansionUpdated(Map expansionMap, Message message) throws RemoteException;

    /**
     * 消息扩展信息删除
     * @param keys 删除的 keys
     * @param message 消息实体
     * @throws RemoteException
     */
    void onExpansionKeysRemoved(List<String> keys, Message message) throws RemoteException;

    /**
     * Wraps a nullable Parcelable with an int presence flag, so a null Message survives the trip.
     */
    class MessageExpansionParcelHelper {
        public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            return readParcelableValue(parcel, creator);
        }
        public static void writeParcelable(Parcel parcel, Parcelable value, int flags) {
            writeParcelableValue(parcel, value, flags);
        }
        // 先读取非空标记，非 0 时再由 creator 反序列化
        public static <T> T readParcelableValue(Parcel parcel, Parcelable.Creator<T> creator) {
            // A flag of 0 yields null without calling the creator. Any other value lets
            // Message.CREATOR read the fields that writeToParcel wrote.
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }
        public static <T extends Parcelable> void writeParcelableValue(Parcel parcel, T value,
                                                                       int flags) {
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class IMessageExpansionListenerStub extends Binder implements IMessageExpansionListener {
        static final int TRANSACTION_onExpansionUpdated   = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onExpansionKeysRemoved   = (IBinder.FIRST_CALL_TRANSACTION + 1);

        private static final String DESCRIPTOR = "io.rong.imlib.IMessageExpansionListener";
        public IMessageExpansionListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Returns null for a null binder, the stub itself within the same process, and otherwise a
         * proxy around the remote binder.
         */
        public static IMessageExpansionListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof IMessageExpansionListener) ? (IMessageExpansionListener)iin : new IMessageExpansionListenerProxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check covers only app-defined codes, and a mismatch with the descriptor
            // makes enforceInterface throw.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onExpansionUpdated:
                    // readHashMap rebuilds what writeMap produced, resolving custom value classes
                    // through this class's class loader. The map must be read before the message
                    // because the proxy writes it first.
                    Map map = data.readHashMap(getClass().getClassLoader());
                    Message message = (Message) IMessageExpansionListener.MessageExpansionParcelHelper.readParcelable(data, Message.CREATOR);
                    this.onExpansionUpdated(map,message);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onExpansionKeysRemoved:
                    // Keys written by writeStringList come back as a new ArrayList, and a null
                    // list on the sending side arrives as null.
                    List<String> keys = data.createStringArrayList();
                    Message msg = (Message) IMessageExpansionListener.MessageExpansionParcelHelper.readParcelable(data, Message.CREATOR);
                    this.onExpansionKeysRemoved(keys, msg);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class IMessageExpansionListenerProxy implements IMessageExpansionListener {
            public IBinder remote;

            public IMessageExpansionListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onExpansionUpdated(Map expansionMap, Message message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeMap(expansionMap);
                    // The message follows the map, matching the read order in onTransact.
                    IMessageExpansionListener.MessageExpansionParcelHelper.writeParcelable(data,message,0);
                    this.remote.transact(TRANSACTION_onExpansionUpdated, data, _reply, 0);
                    // The call is synchronous, and readException rethrows an exception raised by
                    // the remote callback. The finally block then recycles both parcels.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onExpansionKeysRemoved(List<String> keys, Message message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(keys);
                    IMessageExpansionListener.MessageExpansionParcelHelper.writeParcelable(data,message,0);
                    this.remote.transact(TRANSACTION_onExpansionKeysRemoved, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
