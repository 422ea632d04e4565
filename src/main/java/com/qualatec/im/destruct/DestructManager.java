/*
 * Coordinates countdown deletion of snap messages. startDestruct marks a message uid as
 * destructing under a lock, records the read time, and hands the message to the RongIMClient
 * destruct countdown. Countdown ticks and stops are passed on to per-message listener maps that
 * callers fill with addCallback and removeCallback, keyed first by message id and then by a
 * caller-chosen key. When a tick reaches zero, the listeners and the cached remaining time are
 * dropped and the scheduler expires the message. Incoming and outgoing snap messages have their
 * info built and saved through SnapMessageManager.
 */
package com.qualatec.im.destruct;

import androidx.annotation.MainThread;
import androidx.collection.ArraySet;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import app.chat.util2.MessageUtils;

public class DestructManager {

    /**
     * Notified when a countdown starts for a message with listeners, and whenever a message must
     * expire.
     */
    private final SnapExpireHandler scheduler;

    /**
     * Guards destructingUids in startDestruct and isDestructing.
     */
    private final Object lock;
    //key: message uid
    private final Map<String, Map<String, RongIMClient.DestructCountDownTimerListener>> callbacksByUid;
    //key: message uid
    private final Map<String, String> remainingTimes;

    /**
     * Uids whose countdown has been started, used to turn away a second start for the same
     * message.
     */
    private final ArraySet<String> destructingUids;

    /**
     * Private, so the only instance is the one held by SingletonHolder.
     */
    private DestructManager() {
        scheduler = new SnapExpireHandler();
        lock = new Object();
        callbacksByUid = new HashMap<>();
        remainingTimes = new HashMap<>();
        destructingUids = new ArraySet<>();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        private final static DestructManager INSTANCE = new DestructManager();

        private static DestructManager get() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static DestructManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Returns a constant false, which DestructServiceImpl.isActive passes straight through.
     */
    public boolean isEnabled() {
        return false;
    }

    /**
     * Forces expiry through the scheduler without touching the listener or remaining-time maps.
     */
    public void stopDestruct(String uid) {
        scheduler.expireSnapMessage(uid);
    }

    public void startDestruct(Message message, long readTime) {

        // The check and the add happen under one lock, so two concurrent calls for the same uid
        // start only one countdown.
        synchronized (lock) {
            if (destructingUids.contains(message.getUId())) {
                new StringBuilder().append("startDestruct: message is destructing ").append(message.getUId());
                return;
            }
            destructingUids.add(message.getUId());
        }
        //保存阅读时间
        SnapMessageManager.INSTANCE.updateSnapStartTime(message.getUId(), readTime);

        /**
         * 注册闪传消息倒计时回调
         */
        RongIMClient.getInstance().beginDestructMessage(message, new RongIMClient.DestructCountDownTimerListener() {
            // 倒计时回调
            @Override
            public void onTick(long remaining, String messageId) {
                // Listeners get the tick first, so they still see the final zero before their map
                // is dropped below.
                invokeTick(remaining, messageId);
                if (remaining == 0) { // countdown finished
                    // At zero the message's listener map and cached remaining time are discarded,
                    // and then the scheduler expires the message by its uid.
                    callbacksByUid.remove(messageId);
                    remainingTimes.remove(messageId);
                    scheduler.expireSnapMessage(message.getUId());
                } else {
                    // update remaining
                    remainingTimes.put(messageId, String.valueOf(remaining));
                }
            }

            // 倒计时开始
            @Override
            public void onStart(String messageId) {
                // The scheduler hears of the start only when some caller has already registered
                // listeners for this id.
                if (callbacksByUid.containsKey(messageId)) {
                    scheduler.onSnapMessageReceived(message, readTime);
                }
            }

            // 销毁完成
            @Override
            public void onStop(String messageId) {
                // Listeners get onStop before the cached remaining time is cleared; the listener
                // map itself stays registered.
                invokeFinished(messageId);
                remainingTimes.remove(messageId);
            }
        });
    }

    /**
     * startDestruct by message uid
     */
    public void startDestructByUid(final String messageUid, final int timeType, final long openTime) {
        new StringBuilder().append("Received BeemSnapMediaMessage startDestruct  ").append(messageUid);
        // Looks the message up asynchronously; on an error or a null message nothing is started.
        RongIMClient.getInstance().getMessageByUid(messageUid, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                new StringBuilder().append("Received BeemSnapMediaMessage startDestruct getMessageByUid onError ")
                        .append(messageUid);
            }

            @Override
            public void onSuccess(Message message) {
                new StringBuilder().append("Received BeemSnapMediaMessage startDestruct getMessageByUid onSuccess ")
                        .append(messageUid).append(" openTime:").append(openTime);
                if (message != null) {
                    MessageContent messageContent = message.getContent();
                    // Sets the countdown length on the content before startDestruct hands the
                    // message to the countdown, with openTime used as the read time.
                    messageContent.setDestructTime(timeType == 0 ? 0 : timeType);
                    startDestruct(message, openTime);
                }
            }
        });
    }

    /**
     * Reads under the lock so it sees uids added by a concurrent startDestruct.
     */
    public boolean isDestructing(String messageUId) {
        synchronized (lock) {
            return destructingUids.contains(messageUId);
        }
    }


    /**
     * Null and non-snap messages are ignored; for a snap message the info is built from it and
     * saved.
     */
    public void handleIncomingMessage(Message message) {
        if (message == null) {
            return;
        }
        if (!MessageUtils.isSnapMessage(message)) {
            return;
        }

        SnapMessageManager.INSTANCE.saveSnapMessageInfo(SnapMessageManager.INSTANCE.buildSnapMessageInfo(message));
    }

    /**
     * 处理发出的闪传消息
     *
     * @param message 闪传消息
     */
    public void handleOutgoingMessage(Message message) {
        // Runs the same steps as handleIncomingMessage.
        if (message == null) {
            return;
        }
        if (!MessageUtils.isSnapMessage(message)) {
            return;
        }
        SnapMessageManager.INSTANCE.saveSnapMessageInfo(SnapMessageManager.INSTANCE.buildSnapMessageInfo(message));
    }

    /**
     * 移除 Callback.
     */
    @MainThread
    public void removeCallback(String messageId, String callbackKey) {
        // Removing an unknown id or key does nothing; a map emptied this way stays in
        // callbacksByUid.
        if (callbacksByUid.containsKey(messageId)) {
            Map<String, RongIMClient.DestructCountDownTimerListener> map = callbacksByUid.get(messageId);
            if (map != null) {
                map.remove(callbackKey);
            }
        }
    }


    /**
     * A repeated callbackKey replaces the earlier listener for that message; the first listener
     * for a message creates its map with an initial capacity of 4.
     */
    public void addCallback(String messageId, RongIMClient.DestructCountDownTimerListener destructCallback, String callbackKey) {
        if (callbacksByUid.containsKey(messageId)) {
            Map<String, RongIMClient.DestructCountDownTimerListener> listenerMap = callbacksByUid.get(messageId);
            if (listenerMap != null) {
                listenerMap.put(callbackKey, destructCallback);
            }
        } else {
            Map<String, RongIMClient.DestructCountDownTimerListener> listenerMap = new HashMap<>(4);
            listenerMap.put(callbackKey, destructCallback);
            callbacksByUid.put(messageId, listenerMap);
        }
    }

    /**
     * Messages with no registered map are skipped; on a zero tick the map is emptied after every
     * listener has been called.
     */
    private void invokeTick(long remaining, String messageId) {
        if (!callbacksByUid.containsKey(messageId)) {
            return;
        }

        final Map<String, RongIMClient.DestructCountDownTimerListener> listenerMap = callbacksByUid.get(messageId);
        if (listenerMap == null) {
            return;
        }
        for (Map.Entry<String, RongIMClient.DestructCountDownTimerListener> entry : listenerMap.entrySet()) {
            final RongIMClient.DestructCountDownTimerListener listener = listenerMap.get(entry.getKey());
            if (listener != null) {
                listener.onTick(remaining, messageId);
            }
        }
        if (remaining == 0) {
            listenerMap.clear();
        }
    }

    /**
     * Calls onStop on each listener for the id; unlike invokeTick, it leaves the map filled.
     */
    private void invokeFinished(String messageId) {
        if (!callbacksByUid.containsKey(messageId)) {
            return;
        }
        final Map<String, RongIMClient.DestructCountDownTimerListener> listenerMap = callbacksByUid.get(messageId);
        if (listenerMap == null) {
            return;
        }
        for (Map.Entry<String, RongIMClient.DestructCountDownTimerListener> entry : listenerMap.entrySet()) {
            final RongIMClient.DestructCountDownTimerListener listener = listenerMap.get(entry.getKey());
            if (listener != null) {
                listener.onStop(messageId);
            }
        }
    }
}
