/*
 * Defines a cross-process callback for message delivery receipts, for private chats and for group
 * chats, over Android Binder. IMessageDeliverListenerStub.asInterface gives a caller either the
 * stub itself, when it is in the same process, or an IMessageDeliverListenerProxy. The proxy packs
 * the arguments into a Parcel and calls transact, and the receiving stub's onTransact unpacks them
 * in the same order and calls the abstract callbacks. Both sides share the descriptor string, the
 * transaction codes and the field order, so these must change together.
 */
package io.rong.imlib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import io.rong.imlib.model.GroupMessageDeliverInfo;
import io.rong.imlib.model.PrivateMessageDeliverInfo;

import java.util.List;

/**
 * @name IMessageDeliverListener
 * @description 消息送达回执监听器
 *
 */
public interface IMessageDeliverListener extends IInterface {
    /**
     * 私聊消息回执状态回调
     * @param messageDeliverInfo 消息送达回执对象
     * @throws RemoteException
     */
    void onPrivateMessagesDelivered(List<PrivateMessageDeliverInfo> messageDeliverInfo) throws RemoteException;

    /**
     * 群聊消息回执状态回调
     * @param messageDeliverInfo 消息送达回执对象
     * @throws RemoteException
     */
    void onGroupMessagesDelivered(String conversationType, String targetId, int messageUId, List<GroupMessageDeliverInfo> messageDeliverInfo) throws RemoteException;

    /**
     * Writes lists in the layout that Parcel.createTypedArrayList reads on the stub side: an int
     * count, then a presence flag for each element followed by that element's own fields.
     */
    class MessageDeliverParcelHelper {
        public static void writeParcelableList(Parcel parcel, List params, int flags) {
            writeParcelableListItems(parcel, params, flags);
        }

        // 写入元素个数（null 时为 -1），随后逐个写入元素
        public static <T extends Parcelable> void writeParcelableListItems(Parcel parcel, List<T> params,
                                                                           int flags) {
            // A null list is sent as count -1, which the reader turns back into null. An empty
            // list sends 0 and no items. For two items the parcel holds 2, 1, item, 1, item.
            int count = params == null ? -1 : params.size();
            parcel.writeInt(count);
            for (int i = 0; i < count; ++i) {
                writeParcelableItem(parcel, params.get(i), flags);
            }
        }

        public static <T extends Parcelable> void writeParcelableItem(Parcel parcel, T value,
                                                                      int flags) {
            // A null element is written as a lone 0, so the reader puts null at that position
            // instead of calling the creator.
            if (value != null) {
                parcel.writeInt(1);
                value.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class IMessageDeliverListenerStub extends Binder implements IMessageDeliverListener {
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, and proxy and stub must agree on the code
         * for each method.
         */
        static final int TRANSACTION_onPrivateMessagesDelivered   = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onGroupMessagesDelivered   = (IBinder.FIRST_CALL_TRANSACTION + 1);

        private static final String DESCRIPTOR = "io.rong.imlib.IMessageDeliverListener";
        public IMessageDeliverListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Returns null for a null binder. If the binder lives in this process, queryLocalInterface
         * yields the stub and calls go straight to it. Otherwise a proxy wraps the binder and
         * every call crosses the process boundary.
         */
        public static IMessageDeliverListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof IMessageDeliverListener) ? (IMessageDeliverListener)iin : new IMessageDeliverListenerProxy(obj);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only app-defined codes carry the interface token written by the proxy.
            // enforceInterface checks that token against the descriptor, while system codes such
            // as INTERFACE_TRANSACTION skip the check.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onPrivateMessagesDelivered:
                    List<PrivateMessageDeliverInfo> messageDeliverInfo = data.createTypedArrayList(PrivateMessageDeliverInfo.CREATOR);
                    this.onPrivateMessagesDelivered(messageDeliverInfo);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onGroupMessagesDelivered:
                    // Java evaluates arguments left to right, so these reads take
                    // conversationType, targetId, messageUId and the list in the order the proxy
                    // wrote them.
                    this.onGroupMessagesDelivered(data.readString(),data.readString(),data.readInt(),data.createTypedArrayList(GroupMessageDeliverInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                // Unknown codes fall through to Binder, which handles the system transactions and
                // returns false for the rest.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class IMessageDeliverListenerProxy implements IMessageDeliverListener {
            public IBinder remote;

            public IMessageDeliverListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onPrivateMessagesDelivered(List<PrivateMessageDeliverInfo> messageDeliverInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    IMessageDeliverListener.MessageDeliverParcelHelper.writeParcelableList(data, messageDeliverInfo, 0);
                    // Flags 0 make the call synchronous: it blocks until the stub returns.
                    // readException then rethrows any exception the remote side reported in place
                    // of writeNoException.
                    this.remote.transact(TRANSACTION_onPrivateMessagesDelivered, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onGroupMessagesDelivered(String conversationType, String targetId, int messageUId, List<GroupMessageDeliverInfo> messageDeliverInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(conversationType);
                    data.writeString(targetId);
                    data.writeInt(messageUId);
                    IMessageDeliverListener.MessageDeliverParcelHelper.writeParcelableList(data, messageDeliverInfo, 0);
                    this.remote.transact(TRANSACTION_onGroupMessagesDelivered, data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
