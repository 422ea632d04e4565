/*
 * Coordinates group read receipts: it watches incoming messages for receipt commands, sends
 * receipt responses and fetches who has read a message. init installs an interceptor on
 * MessageDispatcher2 and stores the IHandler that every later call goes through. Until init runs,
 * the public operations report an error or return false. Each operation asks the handler for the
 * receipt version and refuses work when it is GROUP_READ_RECEIPT_V1. Remote calls run on the
 * ThreadPools executor, and asynchronous results reach callers on the main thread through
 * postToMainThread.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import logging.Logger2;
import app.security.ThreadPools;
import io.rong.imlib.ConversationUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.GroupMessageReader;
import io.rong.imlib.model.GroupReadReceiptInfoV2;
import io.rong.imlib.model.Message;
import io.rong.message.GroupReadReceiptV2Message;
import io.rong.message.ReadReceiptMessage;

import java.util.ArrayList;
import java.util.List;

public class ReadReceiptV2Manager {

    /**
     * Log tag, also handed to the callback and task classes through getTag.
     */
    public static final String TAG = "io.rong.imlib.k5";
    /**
     * Set by init and read by every operation, and by the callback and task classes through
     * getLibHandler; it is null until init runs.
     */
    public IHandler mLibHandler;
    /**
     * Kept so that a second init can remove the previous interceptor before adding a new one,
     * which leaves only one registered.
     */
    public MessageDispatcher2.MessageInterceptor mMessageListener;
    /**
     * Static, so setListener replaces a single process-wide listener whichever instance is used.
     * When it is null, events are dropped but dispatchReadReceiptMessage still returns true.
     */
    public static ReadReceiptListener sListener;

    /**
     * Maps the integer from IHandler.getVersion to a feature level. Only GROUP_READ_RECEIPT_V1
     * blocks operations here, so UNKNOWN and V2 both let work go ahead.
     */
    public enum ReadReceiptVersion {
        /**
         * 初始状态
         */
        UNKNOWN(-1),
        /**
         * 未启用群已读回执功能
         */
        GROUP_READ_RECEIPT_V1(0),
        /**
         * 已启用群已读回执功能
         */
        GROUP_READ_RECEIPT_V2(1),;

        ReadReceiptVersion(int version) {
            this.version = version;
        }

        private int version;
        public int getVersion() {
            return version;
        }

        /**
         * Builds a new array on each call, and that array fixes the search order valueOf uses.
         */
        public static ReadReceiptVersion[] allVersions() {
            return new ReadReceiptVersion[]{
                    UNKNOWN,
                    GROUP_READ_RECEIPT_V1,
                    GROUP_READ_RECEIPT_V2
            };
        }

        //根据version的值返回对应的ReadReceiptVersion
        public static ReadReceiptVersion valueOf(int version){
            // Linear scan of the three constants: 0 gives V1, 1 gives V2 and -1 matches UNKNOWN.
            // Any other value, such as 7, falls through to UNKNOWN.
            for(ReadReceiptVersion readReceiptVersion:allVersions()){//遍历所有版本
                if(version == readReceiptVersion.getVersion()){ //如果找到version相等的版本
                    // 就返回该版本
                    return readReceiptVersion;
                }
            }
            UNKNOWN.version = version;
            return UNKNOWN;    //没找到，返回UNKNOWN并记录该version
        }
    }

    public static ReadReceiptV2Manager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static void setListener(ReadReceiptListener listener) {
        sListener = listener;
    }

    public ReadReceiptV2Manager() {
    }

    /**
     * The holder class creates INSTANCE the first time it is touched, so getInstance shares one
     * manager; the public constructor still allows other instances.
     */
    public static final class InstanceHolder {
        public static final ReadReceiptV2Manager INSTANCE = new ReadReceiptV2Manager();
        public static ReadReceiptV2Manager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Both methods are called directly on the thread running the interceptor or
     * dispatchReadReceiptMessage, not posted to the main thread.
     */
    public static abstract class ReadReceiptListener {
        public abstract void onReadReceiptMessage(Message message);

        public abstract void onReadReceiptUpdated(
                Conversation.ConversationType conversationType,
                String targetId,
                String channelId,
                String messageUId,
                int messageId,
                int readCount,
                int totalCount
        );
    }

    public void init(Context context, MessageReceiveListener receiveListener, IHandler libHandler) {
        mLibHandler = libHandler;
        if (mMessageListener != null) {
            MessageDispatcher2.removeInterceptor(mMessageListener);
        }
        // The return value is the interceptor's answer to MessageDispatcher2. Plain read receipts
        // defer to dispatchReadReceiptMessage, every GroupReadReceiptV2Message returns true, and
        // any other content returns false.
        mMessageListener = new MessageDispatcher2.MessageInterceptor() {
            @Override
            public boolean onReceived(Message message, int left, boolean offline, int cmdLeft) {
                if (message.getContent() instanceof ReadReceiptMessage) {
                    return dispatchReadReceiptMessage(message);
                } else if (message.getContent() instanceof GroupReadReceiptV2Message) {
                    // Group read receipt commands outside GROUP conversations are taken with no
                    // update.
                    if (!message.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                        return true;
                    }
                    if (getLibHandler() != null) {
                        try {
                            // If the version lookup throws, the error is logged and processing
                            // continues as if the version allowed it.
                            ReadReceiptVersion version = ReadReceiptVersion.valueOf(getLibHandler().getVersion());
                            if (version == ReadReceiptVersion.GROUP_READ_RECEIPT_V1) {
                                Logger2.info(getTag(),
                                        "GroupReadReceiptV2Message:errorCode=" +
                                            IRongCoreEnum.CoreErrorCode.RC_GROUP_READ_RECEIPT_VERSION_NOT_SUPPORT.code);
                                return true;
                            }
                        } catch (Exception exception) {
                            Logger2.error(getTag(), "handleCmdMessages GroupReadReceiptV2Message ", exception);
                        }
                        GroupReadReceiptV2Message groupReadReceiptV2Message =
                                (GroupReadReceiptV2Message) message.getContent();
                        String messageUId = groupReadReceiptV2Message.getMessageUId();
                        int totalCount = groupReadReceiptV2Message.getTotalCount();
                        int readCount = groupReadReceiptV2Message.getReadCount();
                        // An empty UId leaves nothing to look up, so the command is taken without
                        // changes.
                        if (!TextUtils.isEmpty(messageUId)) {

                            try {
                                // The command's counts overwrite the stored message's receipt
                                // info, and a missing reader list is replaced with an empty one
                                // before saving. The listener then gets the stored message's local
                                // id with the new counts; for example, readCount 3 and totalCount
                                // 10 are saved and passed on as 3 and 10.
                                Message saved = getLibHandler().getMessageById(messageUId);
                                if (saved != null) {
                                    GroupReadReceiptInfoV2 groupReadReceiptInfoV2 = saved.getGroupReadReceiptInfoV2();
                                    if (groupReadReceiptInfoV2 == null) {
                                        groupReadReceiptInfoV2 = new GroupReadReceiptInfoV2();
                                    }
                                    groupReadReceiptInfoV2.setReadCount(readCount);
                                    groupReadReceiptInfoV2.setTotalCount(totalCount);
                                    groupReadReceiptInfoV2.setHasRespond(true);
                                    if (groupReadReceiptInfoV2.getRespondUserIdList() == null) {
                                        groupReadReceiptInfoV2.setRespondUserIdList(new ArrayList<GroupMessageReader>());
                                    }
                                    getLibHandler().updateReadReceiptInfo(messageUId, groupReadReceiptInfoV2.toJSON().toString());
                                    if (getListener() != null) {
                                        getListener().onReadReceiptUpdated(message.getConversationType(),
                                                message.getTargetId(), message.getChannelId(), messageUId,
                                                saved.getMessageId(), readCount, totalCount);
                                    }
                                }
                            } catch (Exception e) {
                                Logger2.error(getTag(), "#handleCmdMessages", e);
                            }
                        }
                    }
                    return true;
                }
                return false;
            }
        };
        Logger2.info(TAG, "ReadReceiptV2Manager init.");
        MessageDispatcher2.addInterceptor(mMessageListener);
    }

    /**
     * Returns false when init has not run, the version cannot be read, the feature is V1, or this
     * client sent the receipt. Otherwise it returns true, whether or not a listener is set.
     */
    public final boolean dispatchReadReceiptMessage(Message message) {
        if (mLibHandler == null) {
            Logger2.info(TAG, "mLibHandler is null");
            return false;
        }
        ReadReceiptVersion version;
        try {
            version = ReadReceiptVersion.valueOf(mLibHandler.getVersion());
        } catch (RemoteException e) {
            Logger2.error(TAG, "handleReadReceiptMessage", e);
            return false;
        }
        if (version == ReadReceiptVersion.GROUP_READ_RECEIPT_V1) {
            return false;
        }
        // Receipts whose direction is SEND are not reported to the listener.
        if (message.getMessageDirection().equals(Message.MessageDirection.SEND)) {
            return false;
        }
        if (getListener() != null) {
            getListener().onReadReceiptMessage(message);
            return true;
        }
        return true;
    }

    /**
     * Validates before any remote work. An invalid conversation or a non-GROUP type gives
     * PARAMETER_ERROR, a missing handler gives IPC_DISCONNECT, and V1 gives
     * RC_GROUP_READ_RECEIPT_VERSION_NOT_SUPPORT, each delivered on the caller's thread. An empty
     * list returns without any callback.
     */
    public void sendReadReceiptResponse(Conversation.ConversationType conversationType, String targetId,
                                        String channelId, final List<Message> messages, final AbstractCallback callback) {
        if (!ConversationUtils.isValidConversation(conversationType, targetId, channelId)) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            }
            return;
        }

        if (!Conversation.ConversationType.GROUP.equals(conversationType)) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            }
            return;
        }

        if (mLibHandler == null) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
            }
            return;
        }

        if (messages.isEmpty()) {
            return;
        }
        ReadReceiptVersion version = ReadReceiptVersion.UNKNOWN;
        // The range sent runs from the first element's UId to the last element's, so list order
        // sets the range; for messages A, B, C it is A to C.
        final String beginMessageUId = messages.get(0).getUId();
        final String endMessageUId = messages.get(messages.size() - 1).getUId();
        // A failed version read leaves UNKNOWN, which does not block the send.
        try {
            version = ReadReceiptVersion.valueOf(mLibHandler.getVersion());
        } catch (RemoteException e) {
            Logger2.error(TAG, "sendReadReceiptResponse", e);
        }
        if (version == ReadReceiptVersion.GROUP_READ_RECEIPT_V1) {
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.RC_GROUP_READ_RECEIPT_VERSION_NOT_SUPPORT);
            }
            return;
        }

        Logger2.debug(TAG, "sendReadReceiptResponse beginMessageUId = " + beginMessageUId
                 + " endMessageUId = " + endMessageUId);
        // The remote call runs on the shared executor. The lambda captures the same list, which
        // the response callback later walks to mark each message.
        ThreadPools.getInstance().getExecutor().execute(() -> sendReadReceiptResponseRemote(targetId, channelId, beginMessageUId, endMessageUId, callback, messages));
    }

    /**
     * Runs off the main thread. A RemoteException is logged and reported as IPC_DISCONNECT on the
     * main thread; success and remote errors come back through ReadReceiptResponseCallback.
     */
    public final void sendReadReceiptResponseRemote(String targetId, String channelId, String beginMessageUId,
                                               String endMessageUId, AbstractCallback callback, List messages) {
        try {
            mLibHandler.sendReadReceiptMessage(targetId, channelId, beginMessageUId, endMessageUId, new ReadReceiptResponseCallback(this, callback, messages));
        } catch (RemoteException e) {
            Logger2.error(TAG, "sendReadReceiptResponseRemote", e);
            if (callback != null) {
                postToMainThread(() -> callback.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT));
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, each reported on the caller's thread. A
     * null message, a non-GROUP type or an invalid conversation gives PARAMETER_ERROR. An ultra
     * group gives RC_ULTRA_GROUP_NOT_SUPPORT, a missing handler gives BIZ_ERROR_CLIENT_NOT_INIT,
     * and V1 gives RC_GROUP_READ_RECEIPT_VERSION_NOT_SUPPORT. A null listener suppresses all of
     * these reports.
     */
    public void getGroupMessageReaderList(Message message, GetReaderListListener listener) {
        if (message == null) {
            if (listener != null) {
                listener.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            }
            return;
        }

        Conversation.ConversationType type = message.getConversationType();
        if (!Conversation.ConversationType.GROUP.equals(type)) {
            if (listener != null) {
                listener.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            }
            return;
        }

        if (ConversationUtils.isUltraGroup(type)) {
            if (listener != null) {
                listener.onError(IRongCoreEnum.CoreErrorCode.RC_ULTRA_GROUP_NOT_SUPPORT);
            }
            return;
        }

        final String targetId = message.getTargetId();
        final String channelId = message.getChannelId();

        if (!ConversationUtils.isValidConversation(type, targetId, channelId)) {
            if (listener != null) {
                listener.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            }
            return;
        }

        if (mLibHandler == null) {
            if (listener != null) {
                listener.onError(IRongCoreEnum.CoreErrorCode.BIZ_ERROR_CLIENT_NOT_INIT);
            }
            return;
        }

        ReadReceiptVersion version = ReadReceiptVersion.UNKNOWN;
        try {
            version = ReadReceiptVersion.valueOf(mLibHandler.getVersion());
        } catch (RemoteException e) {
            Logger2.error(TAG, "getGroupMessageReaderList", e);
        }

        if (version == ReadReceiptVersion.GROUP_READ_RECEIPT_V1) {
            if (listener != null) {
                listener.onError(IRongCoreEnum.CoreErrorCode.RC_GROUP_READ_RECEIPT_VERSION_NOT_SUPPORT);
            }
            return;
        }
        // ReaderListTask reads the handler again on the executor thread and sends results back
        // through ReaderListCallback.
        ThreadPools.getInstance().getExecutor().execute(new ReaderListTask(this, listener, targetId, channelId, message));
    }

    /**
     * The Reader* runnables call these on the main thread for asynchronous results, while the
     * early validation errors above arrive on the caller's thread.
     */
    public interface GetReaderListListener {
        void onSuccess(int totalCount, List<GroupMessageReader> gmr);
        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }

    /**
     * Every asynchronous result in these classes reaches callers through this method, which queues
     * the runnable on the main-thread Handler from ThreadPools.
     */
    public final void postToMainThread(Runnable runnable) {
        Handler handler = ThreadPools.getInstance().getMainHandler();
        handler.post(runnable);
    }

    /**
     * Package-private accessors let the callback and task classes reach the manager's handler,
     * listener and tag.
     */
    IHandler getLibHandler() {
        return mLibHandler;
    }

    static ReadReceiptListener getListener() {
        return sListener;
    }

    static String getTag() {
        return TAG;
    }

}
