/*
 * Wraps the RongCloud IM client for one meeting chat room: joining and quitting the room, reading
 * and writing room key-value entries, loading history, and sending and recalling messages. init
 * registers one receive bridge and one recall bridge with IMProvider. Each bridge passes every
 * event to the listeners added here, in the order they were added, and stops at the first listener
 * that returns true. quitChatRoom races the SDK's answer against a 2000 ms timeout on the shared
 * handler, and a per-call flag guarded by syncObj lets only one outcome reach the caller. The
 * single instance is reached through getInstance.
 */
package cn.rongcloud.sealmeetinglib.client;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import cn.rongcloud.sealmeetinglib.adapter.SendMessageAdapter;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.im.IMProvider;
import com.qualatec.common.business.im.interf.OnReceiveMessageListener;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IMClient {
    //进入聊天室时默认拉取的消息数
    private static final int DEFAULT_MESSAGE_COUNT = -1;

    //默认加载成员数
    private static final int DEF_MEMBER_COUNT = 20;

    //直播小助手会话 直播流地址
    private static final String LIVE_URL_KEY = "liveUrl";
    //消息接收监听
    private final List<RongIMClient.OnReceiveMessageListener> onReceiveMessageListeners = new ArrayList<>();
    /**
     * Recall listeners, dispatched like the receive list: in insertion order, stopping at the
     * first that returns true. Every access synchronizes on the list itself.
     */
    private final List<RongIMClient.OnRecallMessageListener> onRecallMessageListeners = new ArrayList<>();
    /**
     * Guards each quit's own flag so that only the first of success, SDK error or timeout reaches
     * the caller's callback for one quit.
     */
    private final Object syncObj = new Object();
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the singleton, which
     * is the thread that first calls getInstance. That thread must have a Looper, and the quit
     * timeout runs on it.
     */
    private Handler handler = new Handler();

    /**
     * Reports a quit failure at most once for the quit that owns done.
     */
    private void quitChatRoomFail(
            boolean[] done,
            RongIMClient.ResultCallback<String> callBack,
            RongIMClient.ErrorCode coreErrorCode) {
        // done is a one-element array so that the timeout lambda and the SDK callback share one
        // mutable flag per quit. Checking and setting it under syncObj keeps the handler thread
        // and the SDK callback thread from both reporting. The caller's onError runs while the
        // lock is held.
        synchronized (syncObj) {
            Logger.get().e("SealMeetingIM", "quitChatRoomFail done:" + done[0] + " code" + coreErrorCode);
            // Success or the other failure path already answered this quit, so this report is
            // dropped.
            if (done[0]) {
                return;
            }
            done[0] = true;
            if (callBack != null) {
                callBack.onError(coreErrorCode);
            }
        }
    }

    /**
     * The list accepts duplicates, so a listener added twice is called twice per recall until a
     * listener consumes the event.
     */
    public void addMessageRecallListener(RongIMClient.OnRecallMessageListener listener) {
        synchronized (onRecallMessageListeners) {
            onRecallMessageListeners.add(listener);
        }
    }

    /**
     * Listeners can be added before or after init, because the bridge reads the list at each
     * event.
     */
    public void addMessageReceiveListener(RongIMClient.OnReceiveMessageListener listener) {
        synchronized (onReceiveMessageListeners) {
            this.onReceiveMessageListeners.add(listener);
        }
    }

    /**
     * Nothing reaches the listeners added here until this has been called, because these two
     * bridges are the only path from IMProvider to them.
     */
    public void init(Context context) {
        IMProvider.getInstance().addOnReceiveMessageListener(new OnReceiveMessageListener() {
            @Override
            public void onReceived(Message message, int i, boolean hasPackage, boolean offline) {
                Logger.get().d("SealMeetingIM", "onReceived message. tag:" + message.getObjectName());
                // Holding the list lock for the whole dispatch makes add and remove calls from
                // other threads wait until every listener has run.
                synchronized (onReceiveMessageListeners) {
                    if (onReceiveMessageListeners.size() > 0) {
                        for (RongIMClient.OnReceiveMessageListener listener : onReceiveMessageListeners) {
                            // With listeners A then B, if A returns true for a message, B never
                            // sees that message. If A returns false, B gets it next.
                            boolean consume = listener.onReceived(message, i);
                            if (consume) {
                                break;
                            }
                        }
                    }
                }
            }
        });
        IMProvider.getInstance().addOnRecallMessageListener(new RongIMClient.OnRecallMessageListener() {
            @Override
            public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
                synchronized (onRecallMessageListeners) {
                    if (onRecallMessageListeners.size() > 0) {
                        for (RongIMClient.OnRecallMessageListener recallMessageListener : onRecallMessageListeners) {
                            boolean consume = recallMessageListener.onMessageRecalled(message, recallNotificationMessage);
                            if (consume) {
                                break;
                            }
                        }
                    }
                }
                // Always returns false to IMProvider, whatever the listeners returned.
                return false;
            }
        });

    }


    /**
     * A null or empty roomId is only logged. The callback gets neither onSuccess nor onError in
     * that case.
     */
    public void joinImRoom(String roomId, RongIMClient.ResultCallback<String> callBack) {
        //进入聊天室
        if (roomId == null || roomId.isEmpty()) {

            Logger.get().e("SealMeetingIM", "Join IM room failed, roomID is null");
            return;
        }
        // On success the callback receives the roomId it was called with, and on error it receives
        // the SDK's error code unchanged.
        RongIMClient.getInstance().joinChatRoom(roomId, DEFAULT_MESSAGE_COUNT,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.get().d("SealMeetingIM", "Join IM room successfully");
                        if (callBack != null) {
                            callBack.onSuccess(roomId);
                        }

                    }

                    /**
                     * 业务层根据错误码可以采取不同的容错措施
                     */
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.get().e("SealMeetingIM", "join chat room error, error msg:" + errorCode.getMessage() + " , error code" + errorCode.getValue());
                        if (callBack != null) {
                            callBack.onError(errorCode);
                        }

                    }
                });
    }

    public void quitChatRoom(String roomId, RongIMClient.ResultCallback<String> callBack) {
        // Each quit has its own result flag and its own timeout task.
        final boolean[] done = {false};
        Logger.get().d("SealMeetingIM", "quitChatRoom roomId=>" + roomId);
        // If the SDK has not answered within 2000 ms, UNKNOWN is reported. A later success or
        // error is then dropped by this quit's flag.
        final Runnable timeout = () -> {
            Logger.get().d("SealMeetingIM", "quitChatRoom handler");
            quitChatRoomFail(done, callBack, RongIMClient.ErrorCode.UNKNOWN);
        };
        handler.postDelayed(timeout, 2000);
        // Trace: if the SDK succeeds at 800 ms, the timeout is removed, done becomes true and
        // onSuccess fires. If the SDK answers at 2500 ms, the timeout has already reported UNKNOWN
        // at 2000 ms, so the late answer finds done set and returns.
        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The timeout is removed before taking the lock. If the timeout is already
                // running, syncObj still serializes it with this block, and whichever sets done
                // first wins.
                handler.removeCallbacks(timeout);
                synchronized (syncObj) {
                    Logger.get().d("SealMeetingIM", "quitRoomSuccess done:" + done[0]);
                    if (done[0]) {
                        return;
                    }
                    done[0] = true;
                    if (callBack != null) {
                        callBack.onSuccess(roomId);
                    }
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.get().e("SealMeetingIM", "quit chat room error, error msg:" + errorCode.getMessage() + " , error code" + errorCode.getValue());
                handler.removeCallbacks(timeout);
                quitChatRoomFail(done, callBack, errorCode);

            }
        });

    }

    public void removeMessageRecallListener(RongIMClient.OnRecallMessageListener listener) {
        synchronized (onRecallMessageListeners) {
            onRecallMessageListeners.remove(listener);
        }
    }

    public void removeMessageReceiveListener(RongIMClient.OnReceiveMessageListener listener) {
        synchronized (onReceiveMessageListeners) {
            onReceiveMessageListeners.remove(listener);
        }
    }

    /**
     * Private, so the only instance is the one held by IMClientHelper.
     */
    private IMClient() {
    }

    public static IMClient getInstance() {
        return IMClientHelper.INSTANCE;
    }

    /**
     * The JVM initializes this holder class on the first getInstance call, which creates the
     * instance lazily and exactly once.
     */
    public static class IMClientHelper {
        private static final IMClient INSTANCE = new IMClient();

        private IMClientHelper() {
        }
    }

    /**
     * 获取聊天室中所有的成员列表
     */
    public void getAllChatRoomEntries(String roomId, @NonNull RongIMClient.ResultCallback<Map<String, String>> callBack) {
        // Pass-through: the SDK's result goes straight to the caller's callback.
        RongIMClient.getInstance().getAllChatRoomEntries(roomId, callBack);
    }

    /**
     * 成员信息
     */
    public void getChatRoomEntry(String roomId, String entry_key,
                                 @NonNull RongIMClient.ResultCallback<Map<String, String>> callBack) {
        RongIMClient.getInstance().getChatRoomEntry(roomId, entry_key, callBack);

    }


    /**
     * 获取聊天室信息
     */
    public void getChatRoomInfo(String roomId, RongIMClient.ResultCallback<ChatRoomInfo> callBack) {
        // Requests DEF_MEMBER_COUNT members in descending member order along with the room info.
        RongIMClient.getInstance().getChatRoomInfo(roomId,
                DEF_MEMBER_COUNT, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_DESC
                , callBack);
    }

    /**
     * 获取历史消息
     */
    public void getHistoryMessage(String roomId, final IRongCallback.IChatRoomHistoryMessageCallback callBack) {
        //从0开始 ，拉取20条消息
        RongIMClient.getInstance().getChatroomHistoryMessages(roomId, 0, 20, RongIMClient.TimestampOrder.RC_TIMESTAMP_ASC, callBack);
    }

    /**
     * 撤回消息
     */
    public void recallMessage(Message message, String sendMessage, RongIMClient.ResultCallback<RecallNotificationMessage> callBack) {
        // Forwards the message and the text argument to the SDK. The resulting
        // RecallNotificationMessage goes straight to the callback.
        RongIMClient.getInstance().recallMessage(message, sendMessage, callBack);
    }

    /**
     * 发送消息
     */
    public void sendMessage(Message imMessage, final SendMessageAdapter callBack) {
        // Passes null for the two middle arguments. Progress and results reach the caller only
        // through the SendMessageAdapter.
        RongIMClient.getInstance().sendMessage(imMessage, null, null, callBack);
    }

    /**
     * 存储聊天室属性 key:value
     */
    public void setChatRoomEntry(String roomId, String key, String avalue) {
        // Both callbacks are empty, so the caller learns nothing about whether the write
        // succeeded.
        RongIMClient.getInstance().setChatRoomEntry(roomId, key, avalue, true,
                false, "", new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode coreErrorCode) {

                    }
                });
    }

    /**
     * 存储聊天室属性 key:value
     */
    public void setChatRoomSpeakEntry(String roomId, String key, String value) {
        // Same SDK call and flags as setChatRoomEntry. The only difference is that success logs
        // the stored value and failure logs the error code.
        RongIMClient.getInstance().setChatRoomEntry(roomId, key, value, true,
                false, "", new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.get().i("TAG", "存speak" + value);

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode coreErrorCode) {
                        Logger.get().i("TAG", "存speak" + coreErrorCode);

                    }
                });
    }

}
