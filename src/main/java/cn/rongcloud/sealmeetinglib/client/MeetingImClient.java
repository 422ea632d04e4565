/*
 * Singleton that links the IM provider's receive and recall events to the meeting code's own
 * listeners, and wraps chat room join, quit and message sending. registerImListeners hooks two
 * provider listeners. Each event is then handed to the local listeners in registration order until
 * one returns true. The add and remove methods lock each list on the list itself, the same lock
 * dispatch holds, so registration changes never interleave with a dispatch loop. quitChatRoom
 * races the SDK result against a two-second timer and reports only whichever arrives first.
 */
package cn.rongcloud.sealmeetinglib.client;

import android.content.Context;
import android.os.Handler;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.im.IMProvider;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.List;


public class MeetingImClient {

    private static class ImClientHolder {
        private static final MeetingImClient instance = new MeetingImClient();

        public static MeetingImClient getInstance() {
            return instance;
        }
    }

    public static MeetingImClient getInstance() {
        return MeetingImClient.ImClientHolder.getInstance();
    }

    /**
     * List order is dispatch order, so an earlier listener can stop later ones from seeing an
     * event by returning true.
     */
    private final List<RongIMClient.OnReceiveMessageListener> receiveListeners = new ArrayList<>();
    private final List<RongIMClient.OnRecallMessageListener> recallListeners = new ArrayList<>();
    private final Object roomLock = new Object();
    /**
     * A Handler built with no looper binds to the creating thread's looper. Because the instance
     * is created on the first getInstance call, that call must come from a thread with a looper,
     * and the quit timeout later runs on that thread.
     */
    private Handler handler = new Handler();

    private MeetingImClient() {
    }

    public void registerImListeners(Context context) {
        IMProvider.getInstance().addOnReceiveMessageListener(new OnReceiveMessageListener() {

            @Override
            public void onReceived(Message message, int nLeft, boolean offline, boolean hasPkg) {
                Logger.get().d("SealMeetingIM", "onReceived message. tag:" + message.getObjectName());
                // While one dispatch holds this lock, add and remove calls from other threads wait
                // until it finishes.
                synchronized (receiveListeners) {
                    if (receiveListeners.size() > 0) {
                        // 依次分发，某个监听器返回 true 后不再继续分发
                        for (RongIMClient.OnReceiveMessageListener listener : receiveListeners) {
                            if (listener.onReceived(message, nLeft)) {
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
                synchronized (recallListeners) {
                    if (recallListeners.size() > 0) {
                        for (RongIMClient.OnRecallMessageListener listener : recallListeners) {
                            if (listener.onMessageRecalled(message, recallNotificationMessage)) {
                                break;
                            }
                        }
                    }
                }
                // The provider always gets false back, whatever the local listeners returned.
                return false;
            }
        });
    }

    public void joinChatRoom(final String roomId, final RongIMClient.ResultCallback<String> callback) {
        // A null or empty room id is only logged, and the callback is never called in that case.
        if (roomId == null || roomId.isEmpty()) {
            Logger.get().e("SealMeetingIM", "Join IM room failed, roomID is null");
            return;
        }

        RongIMClient.getInstance().joinChatRoom(roomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.get().e("SealMeetingIM", "join chat room error, error msg:" + errorCode.getMessage() + " , error code" + errorCode.getValue());
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }

            @Override
            public void onSuccess() {
                Logger.get().d("SealMeetingIM", "Join IM room successfully");
                if (callback != null) {
                    // On success the callback receives the same room id that was requested.
                    callback.onSuccess(roomId);
                }
            }
        });
    }

    public void quitChatRoom(String roomId, final RongIMClient.ResultCallback<String> callback) {
        // The first of success, error or timeout to take roomLock claims this quit's reported
        // state and reports. The others see it claimed and return, so the callback gets exactly
        // one result.
        final boolean[] quitReported = new boolean[1];
        Logger.get().d("SealMeetingIM", "quitChatRoom roomId=>" + roomId);
        // 2 秒内没有退出结果则按失败处理
        final Runnable quitTimeout = () -> {
            synchronized (roomLock) {
                if (claimQuitResult(quitReported)) {
                    // A timeout is reported as ErrorCode.UNKNOWN through the same failure path
                    // that SDK errors use.
                    onQuitTimeout(callback);
                }
            }
        };
        // The timer is posted before the quit request so that removeCallbacks in either SDK
        // callback has the runnable to cancel, even if the SDK answers at once.
        handler.postDelayed(quitTimeout, 2000L);
        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.get().e("SealMeetingIM", "quit chat room error, error msg:" + errorCode.getMessage() + " , error code" + errorCode.getValue());
                // Clears only this quit's pending timeout.
                handler.removeCallbacks(quitTimeout);
                synchronized (roomLock) {
                    if (claimQuitResult(quitReported)) {
                        notifyQuitFailure(callback, errorCode);
                    }
                }
            }

            @Override
            public void onSuccess() {
                // If the timeout has already fired, the claim below turns this into a no-op.
                handler.removeCallbacks(quitTimeout);
                synchronized (roomLock) {
                    // The flag is read under the lock, so true here means the timeout or an error
                    // has already reported for this quit.
                    Logger.get().d("SealMeetingIM", "quitRoomSuccess reported:" + quitReported[0]);
                    if (!claimQuitResult(quitReported)) {
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(roomId);
                    }
                }
            }
        });
    }

    /**
     * Caller holds roomLock. Returns true only for the first result of one quit call.
     */
    private boolean claimQuitResult(boolean[] reported) {
        if (reported[0]) {
            return false;
        }
        // Example: onSuccess claims first and sets reported[0] to true, so a timeout firing
        // afterwards reads true, gets false back and skips the callback.
        reported[0] = true;
        return true;
    }

    private void onQuitTimeout(final RongIMClient.ResultCallback<String> callback) {
        Logger.get().d("SealMeetingIM", "quitChatRoom handler");
        // No real SDK error exists for a timeout, so UNKNOWN stands in for it.
        notifyQuitFailure(callback, RongIMClient.ErrorCode.UNKNOWN);
    }

    private void notifyQuitFailure(final RongIMClient.ResultCallback<String> callback, RongIMClient.ErrorCode errorCode) {
        Logger.get().e("SealMeetingIM", "quitChatRoomFail code" + errorCode);
        if (callback != null) {
            callback.onError(errorCode);
        }
    }

    public void sendMessage(Message message, IRongCallback.ISendMessageCallback callback) {
        // No push content or push data is supplied, and the send result goes straight to the
        // caller's callback.
        RongIMClient.getInstance().sendMessage(message, null, null, callback);
    }

    public void addMessageRecallListener(RongIMClient.OnRecallMessageListener listener) {
        synchronized (recallListeners) {
            // Duplicates are allowed, so a listener added twice runs twice for each recall unless
            // its first run returns true.
            recallListeners.add(listener);
        }
    }

    public void removeMessageRecallListener(RongIMClient.OnRecallMessageListener listener) {
        synchronized (recallListeners) {
            // ArrayList.remove drops only the first entry equal to the listener, so a listener
            // added twice needs two removals.
            recallListeners.remove(listener);
        }
    }

    public void addMessageReceiveListener(RongIMClient.OnReceiveMessageListener listener) {
        synchronized (receiveListeners) {
            receiveListeners.add(listener);
        }
    }

    public void removeMessageReceiveListener(RongIMClient.OnReceiveMessageListener listener) {
        synchronized (receiveListeners) {
            receiveListeners.remove(listener);
        }
    }
}
