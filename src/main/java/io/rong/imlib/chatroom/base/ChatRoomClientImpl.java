/*
 * Joins, quits and rejoins chat rooms and fetches their history through ChatRoomIpcClient, and
 * fans every status change out to a shared delegate, listener list and member listener. A join
 * checks its input on the calling thread, then moves to the cache executor and calls the IPC join
 * with a JoinChatRoomCallback. Building that callback records the room in rejoinCache. A failure
 * with a retryable code puts one delayed ChatRoomCacheRunnable into retryCache, and a success sets
 * onceSuccess so later rejoins send -1 as the count. rejoinCachedRooms and clearCache work on both
 * maps from the cache executor, and init must run before KV and destroy events reach any listener.
 */
package io.rong.imlib.chatroom.base;

import android.os.RemoteException;
import android.text.TextUtils;

import app.holder.ValueHolder;
import io.rong.imlib.AbstractCallback;
import io.rong.imlib.CompletionCallbackAdapter;
import io.rong.imlib.ConnectionStatusListener;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.DestroyReason;
import io.rong.imlib.IChatRoomEventListener;
import io.rong.imlib.IHistoryMessageCallback;
import io.rong.imlib.KVStatusDataByBatchListener;
import io.rong.imlib.MessageListCallback;
import io.rong.imlib.MessageOrderEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongCoreClientImpl;
import io.rong.imlib.model.ChatRoomConfig;
import io.rong.imlib.model.RemoteModelWrap;
import io.rong.imlib.model.RongListWrap;
import app.chatroom.ChatRoomIpcClient;
import io.rong.common.RLog;
import stat.EventReporter;
import app.security.ThreadPools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class ChatRoomClientImpl extends ChatRoomBase {
    /**
     * Created on the first retryable join failure and then shared by every delayed retry; the
     * synchronized block in onFailed keeps two failures from each creating one.
     */
    public Timer timer;
    // Forwards every chat room event to the delegate and to all registered listeners.
    public static ChatRoomBase.ChatRoomEventListener broadcastListener = new ChatRoomBase.ChatRoomEventListener() {
        @Override
        public void onJoined(String chatRoomId) {
            // Each event goes to the optional delegate first and then to every listener in the
            // list, in the same order in all six methods.
            if (ChatRoomClientImpl.delegate != null) {
                ChatRoomClientImpl.delegate.onJoined(chatRoomId);
            }
            // The list was built as a CopyOnWriteArrayList, so this loop walks a snapshot: a
            // listener added or removed during a callback is not seen until the next event.
            Iterator iter = ChatRoomClientImpl.listeners.iterator();
            while (iter.hasNext()) {
                ChatRoomBase.ChatRoomEventListener listener = (ChatRoomBase.ChatRoomEventListener) iter.next();
                listener.onJoined(chatRoomId);
            }
        }

        @Override
        public void onQuit(String chatRoomId) {
            if (ChatRoomClientImpl.delegate != null) {
                ChatRoomClientImpl.delegate.onQuit(chatRoomId);
            }
            Iterator iter = ChatRoomClientImpl.listeners.iterator();
            while (iter.hasNext()) {
                ChatRoomBase.ChatRoomEventListener listener = (ChatRoomBase.ChatRoomEventListener) iter.next();
                listener.onQuit(chatRoomId);
            }
        }

        @Override
        public void onError(String chatRoomId, IRongCoreEnum.CoreErrorCode code) {
            if (ChatRoomClientImpl.delegate != null) {
                ChatRoomClientImpl.delegate.onError(chatRoomId, code);
            }
            Iterator iter = ChatRoomClientImpl.listeners.iterator();
            while (iter.hasNext()) {
                ChatRoomBase.ChatRoomEventListener listener = (ChatRoomBase.ChatRoomEventListener) iter.next();
                listener.onError(chatRoomId, code);
            }
        }

        @Override
        public void onJoining(String chatRoomId) {
            if (ChatRoomClientImpl.delegate != null) {
                ChatRoomClientImpl.delegate.onJoining(chatRoomId);
            }
            Iterator iter = ChatRoomClientImpl.listeners.iterator();
            while (iter.hasNext()) {
                ChatRoomBase.ChatRoomEventListener listener = (ChatRoomBase.ChatRoomEventListener) iter.next();
                listener.onJoining(chatRoomId);
            }
        }

        @Override
        public void onReset(String chatRoomId) {
            if (ChatRoomClientImpl.delegate != null) {
                ChatRoomClientImpl.delegate.onReset(chatRoomId);
            }
            Iterator iter = ChatRoomClientImpl.listeners.iterator();
            while (iter.hasNext()) {
                ChatRoomBase.ChatRoomEventListener listener = (ChatRoomBase.ChatRoomEventListener) iter.next();
                listener.onReset(chatRoomId);
            }
        }

        @Override
        public void onDestroyed(String chatRoomId, DestroyReason destroyReason) {
            if (ChatRoomClientImpl.delegate != null) {
                ChatRoomClientImpl.delegate.onDestroyed(chatRoomId, destroyReason);
            }
            Iterator iter = ChatRoomClientImpl.listeners.iterator();
            while (iter.hasNext()) {
                ChatRoomBase.ChatRoomEventListener listener = (ChatRoomBase.ChatRoomEventListener) iter.next();
                listener.onDestroyed(chatRoomId, destroyReason);
            }
        }
    };
    /**
     * A single slot next to the listener list; it may be null and is checked before each use.
     */
    public static ChatRoomBase.ChatRoomEventListener delegate;
    public static List<ChatRoomBase.ChatRoomEventListener> listeners = new CopyOnWriteArrayList();
    /**
     * Read again at each event, so replacing the member listener takes effect from the next event
     * on.
     */
    public static final AtomicReference<ChatRoomBase.ChatRoomMemberListener> statusListenerRef = new AtomicReference<>();
    /**
     * Receives the KV batches and sync notices from the stub set up in registerListeners.
     */
    public static final List<ChatRoomBase.ChatRoomKvListener> kvListeners = new CopyOnWriteArrayList();
    /**
     * Held per instance; the static getConfig reads it through the singleton.
     */
    public ChatRoomConfig config = new ChatRoomConfig();
    /**
     * Maps a room id to its one pending delayed retry. An entry here blocks a second retry for the
     * same room, and it is removed when the retry starts, when the room is quit, or by clearCache
     * and rejoinCachedRooms.
     */
    public final HashMap<String, ChatRoomCacheRunnable> retryCache = new HashMap<>();
    /**
     * Maps a room id to the parameters needed to join it again. An entry is written each time a
     * JoinChatRoomCallback is built, which can be before the join succeeds. It is read by
     * rejoinCachedRooms.
     */
    public final HashMap<String, ChatRoomCacheRunnable> rejoinCache = new HashMap<>();

    /**
     * The holder class is initialised on first use, so the instance is created lazily, and the
     * JVM's class initialisation makes that step thread-safe.
     */
    public static ChatRoomClientImpl getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static ChatRoomClientImpl instance = new ChatRoomClientImpl();
    }

    public ChatRoomClientImpl() {
    }

    public static ChatRoomConfig getConfig() {
        return getInstance().config;
    }

    public static ChatRoomBase.ChatRoomObserver getFallbackListener() {
        return null;
    }

    /**
     * These static accessors give QuitRoomRunnable, a separate top-level class, access to the
     * caches and shared listeners.
     */
    public static HashMap<String, ChatRoomCacheRunnable> getRejoinCache(ChatRoomClientImpl client) {
        return client.rejoinCache;
    }

    public static HashMap<String, ChatRoomCacheRunnable> getRetryCache(ChatRoomClientImpl client) {
        return client.retryCache;
    }

    public static AtomicReference<ChatRoomBase.ChatRoomMemberListener> getStatusListenerRef() {
        return statusListenerRef;
    }

    public static ChatRoomBase.ChatRoomEventListener getBroadcastListener() {
        return broadcastListener;
    }

    @Override
    public void getChatroomHistoryMessages(final String targetId, final long timestamp, final int count, final MessageOrderEnum order, final MessageListCallback callback) {
        // Only targetId and order are checked; timestamp and count go to the service unchanged,
        // and order crosses the IPC boundary as its ordinal.
        if (!TextUtils.isEmpty(targetId) && order != null) {
            // Every delivery path posts to the main handler and nulls the holder after calling it.
            // Later paths test the holder and skip when it is null.
            final ValueHolder<MessageListCallback> callbackHolder = new ValueHolder<>(callback);
            ThreadPools.getPools().getIoExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ChatRoomIpcClient.getInstance().fetchHistoryMessages(targetId, timestamp, count, order.ordinal(), new IHistoryMessageCallback.Stub() {
                            @Override
                            public void onFail(final int code) throws RemoteException {
                                if (callbackHolder.value != null) {
                                    ThreadPools.getPools().getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((MessageListCallback) callbackHolder.value).onError(IRongCoreEnum.CoreErrorCode.valueOf(code));
                                            callbackHolder.value = null;
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onSuccess(final RemoteModelWrap model, final long syncTime) throws RemoteException {
                                if (callbackHolder.value != null) {
                                    ThreadPools.getPools().getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (model != null) {
                                                // A non-null model's content is cast to
                                                // RongListWrap. A null model still reports success,
                                                // with a null list and the given syncTime.
                                                RongListWrap listWrap = (RongListWrap) model.getContent();
                                                ((MessageListCallback) callbackHolder.value).onSuccess(listWrap.getList(), syncTime);
                                            } else {
                                                ((MessageListCallback) callbackHolder.value).onSuccess(null, syncTime);
                                            }
                                            callbackHolder.value = null;
                                        }
                                    });
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Any exception from the IPC call, such as a failed binder transaction,
                        // reaches the caller as IPC_DISCONNECT on the main thread.
                        RLog.e("RongChatRoomClient", "getChatroomHistoryMessages", e);
                        if (callbackHolder.value != null) {
                            ThreadPools.getPools().getMainHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ((MessageListCallback) callbackHolder.value).onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
                                    callbackHolder.value = null;
                                }
                            });
                        }
                    }
                }
            });
            return;
        }
        // On invalid input the callback runs at once on the caller's thread, not through the main
        // handler.
        RLog.w("RongChatRoomClient", "the parameter of targetId or order is null !");
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
        }
    }

    @Override
    public void joinChatRoom(final String targetId, final int count, final AbstractCallback callback) {
        // This entry point always logs existed as false; rejoins log the cached roomIdExist flag.
        EventReporter.write(3, 1, EventReporter.AnalyticsEvent.A_JOIN_CHATROOM_T.getTag(), "room_id|existed|count", targetId, false, Integer.valueOf(count));
        if (TextUtils.isEmpty(targetId)) {
            EventReporter.write(1, 1, EventReporter.AnalyticsEvent.A_JOIN_CHATROOM_R.getTag(), "code|room_id", Integer.valueOf(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR.code), targetId);
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            }
        } else if (TextUtils.isEmpty(((RongCoreClientImpl) RongCoreClient.getInstance()).getToken())) {
            RLog.w("RongChatRoomClient", "joinChatRoom without connect!");
            EventReporter.write(1, 1, EventReporter.AnalyticsEvent.A_JOIN_CHATROOM_R.getTag(), "code|room_id", Integer.valueOf(IRongCoreEnum.CoreErrorCode.APP_NOT_CONNECT.code), targetId);
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.APP_NOT_CONNECT);
            }
        } else {
            final ValueHolder<AbstractCallback> callbackHolder = new ValueHolder<>(callback);
            // Join work runs on the cache executor, the same one used for quits, delayed retries
            // and the cache maintenance below.
            ThreadPools.getPools().getCacheExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The member and broadcast listeners hear onJoining before any IPC call is
                    // made.
                    ChatRoomBase.ChatRoomMemberListener memberListener = (ChatRoomBase.ChatRoomMemberListener) ChatRoomClientImpl.statusListenerRef.get();
                    if (memberListener != null) {
                        memberListener.onMemberJoining(targetId);
                    }
                    if (ChatRoomClientImpl.broadcastListener != null) {
                        ChatRoomClientImpl.broadcastListener.onJoining(targetId);
                    }
                    try {
                        // A rejoin of a cached room keeps its local messages and KV data.
                        if (ChatRoomBase.getChatRoomConfig().shouldClearMessagesAndKVWhenJoin() && !ChatRoomClientImpl.this.rejoinCache.containsKey(targetId)) {
                            ChatRoomIpcClient.getInstance().clearMessages(targetId);
                        }
                        // Read again on every join and passed to the callback constructor, which
                        // empties rejoinCache when this is false.
                        boolean joinMulti = ChatRoomIpcClient.getInstance().isJoinMultiChatRoomEnabled();
                        // Building the callback here writes the room into rejoinCache before the
                        // IPC join. A first join uses roomIdExist=false, rejoin=false and the
                        // COMMON mode.
                        ChatRoomIpcClient.getInstance().joinChatRoom(targetId, count, new JoinChatRoomCallback(callbackHolder, targetId, count, joinMulti, false, false, ChatRoomBase.ChatRoomType.COMMON.getValue()), ChatRoomBase.ChatRoomType.COMMON.getValue());
                    } catch (Exception e) {
                        // The caller, the member listener and the broadcast listener each get
                        // IPC_DISCONNECT. No retry is scheduled on this path.
                        EventReporter.write(1, 1, EventReporter.AnalyticsEvent.A_JOIN_CHATROOM_R.getTag(), "code|room_id|stacks", Integer.valueOf(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT.getValue()), targetId, EventReporter.getStackString(e));
                        if (callback != null) {
                            callback.onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
                        }
                        if (memberListener != null) {
                            memberListener.onMemberError(targetId, IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
                        }
                        if (ChatRoomClientImpl.broadcastListener != null) {
                            ChatRoomClientImpl.broadcastListener.onError(targetId, IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void quitChatRoom(String targetId, AbstractCallback callback) {
        EventReporter.write(3, 1, EventReporter.AnalyticsEvent.A_QUIT_CHATROOM_T.getTag(), "room_id", targetId);
        // An empty id is rejected on the caller's thread. Otherwise all quit work is done by
        // QuitRoomRunnable on the cache executor.
        if (TextUtils.isEmpty(targetId)) {
            EventReporter.write(1, 1, EventReporter.AnalyticsEvent.A_QUIT_CHATROOM_R.getTag(), "code|room_id", Integer.valueOf(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR.code), targetId);
            RLog.w("RongChatRoomClient", "id is null!");
            if (callback != null) {
                callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR);
            }
            return;
        }
        ValueHolder<AbstractCallback> callbackHolder = new ValueHolder<>(callback);
        ThreadPools.getPools().getCacheExecutor().execute(new QuitRoomRunnable(this, targetId, callbackHolder));
    }

    /**
     * One instance covers one join attempt. Its constructor updates rejoinCache, onFailed can
     * schedule a delayed retry, and onComplete marks the cached entry as having succeeded once.
     */
    public class JoinChatRoomCallback extends CompletionCallbackAdapter {
        public final int count;
        public final int mode;
        /**
         * Selects the rejoin or the first-join analytics tag in both result callbacks.
         */
        public final boolean rejoin;
        public final String roomId;
        /**
         * Copied into the cached entry, where it decides whether a rejoin calls joinExistChatRoom
         * or rejoinChatRoom.
         */
        public final boolean roomIdExist;

        public JoinChatRoomCallback(ValueHolder<AbstractCallback> callbackHolder, String roomId, int count, boolean joinMulti, boolean roomIdExist, boolean rejoin, int mode) {
            super(callbackHolder);
            this.roomId = roomId;
            this.count = count;
            this.roomIdExist = roomIdExist;
            this.rejoin = rejoin;
            this.mode = mode;
            // With multi-room join disabled only the newest room is kept: joining A and then B
            // leaves just B to rejoin.
            if (!joinMulti) {
                ChatRoomClientImpl.this.rejoinCache.clear();
            }
            // put replaces any earlier entry for the room with one whose onceSuccess is false. The
            // next rejoin therefore sends the full count again until this attempt completes.
            ChatRoomClientImpl.this.rejoinCache.put(roomId, new ChatRoomCacheRunnable(roomId, count, roomIdExist, mode));
            RLog.d("RongChatRoomClient", this + "; joinMultiCR = " + joinMulti);
        }

        @Override
        public void onFailed(final int code) {
            super.onFailed(code);
            EventReporter.write(1, 1, this.rejoin ? EventReporter.AnalyticsEvent.A_REJOIN_CHATROOM_R.getTag() : EventReporter.AnalyticsEvent.A_JOIN_CHATROOM_R.getTag(), "code|room_id", Integer.valueOf(code), this.roomId);
            final IRongCoreEnum.CoreErrorCode errorCode = IRongCoreEnum.CoreErrorCode.valueOf(code);
            // Errors other than these are retried once after 2s.
            if (!errorCode.equals(IRongCoreEnum.CoreErrorCode.RC_CHATROOM_NOT_EXIST) && !errorCode.equals(IRongCoreEnum.CoreErrorCode.RC_CHATROOM_IS_FULL) && !errorCode.equals(IRongCoreEnum.CoreErrorCode.RC_OPERATION_BLOCKED) && !errorCode.equals(IRongCoreEnum.CoreErrorCode.KICKED_FROM_CHATROOM)) {
                // Each retry removes its own entry before joining, so a retry that fails again
                // with a retryable code schedules another one. While the connection stays
                // CONNECTED, retries repeat about every 2s; a failure while a retry is still
                // pending only logs.
                if (!ChatRoomClientImpl.this.retryCache.containsKey(this.roomId)) {
                    RLog.w("RongChatRoomClient", "join chatroom " + this.roomId + " error: " + code + ", re-join after 2s");
                    // The retry reuses this attempt's count, roomIdExist and mode. Its onceSuccess
                    // starts as false, so it sends the full count.
                    final ChatRoomCacheRunnable retryRunnable = new ChatRoomCacheRunnable(this.roomId, this.count, this.roomIdExist, this.mode);
                    ChatRoomClientImpl.this.retryCache.put(this.roomId, retryRunnable);
                    EventReporter.write(4, 1, EventReporter.AnalyticsEvent.A_REJOIN_CHATROOM_S.getTag(), "retry_after", 2000L);
                    synchronized (ChatRoomClientImpl.this) {
                        if (ChatRoomClientImpl.this.timer == null) {
                            ChatRoomClientImpl.this.timer = new Timer("CHATROOM");
                        }
                    }
                    // The timer thread only hands the retry to the cache executor, where the other
                    // cache work runs. The retry runs only if it is still pending in retryCache.
                    ChatRoomClientImpl.this.timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ThreadPools.getPools().getCacheExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The identity check skips a stale task. This covers a room
                                    // that was quit or cleared, or a retry that a newer entry
                                    // replaced, during the 2s wait.
                                    if (ChatRoomClientImpl.this.retryCache.get(retryRunnable.roomId) == retryRunnable) {
                                        retryRunnable.run();
                                    }
                                }
                            });
                        }
                    }, 2000L);
                } else {
                    RLog.d("RongChatRoomClient", "retry join chatroom " + this.roomId + " exists");
                }
            } else {
                RLog.w("RongChatRoomClient", "join chatroom " + this.roomId + " error : " + errorCode);
            }
            // The listeners hear the error whether or not a retry was scheduled.
            ChatRoomBase.ChatRoomMemberListener memberListener = (ChatRoomBase.ChatRoomMemberListener) ChatRoomClientImpl.statusListenerRef.get();
            if (memberListener != null) {
                memberListener.onMemberError(this.roomId, IRongCoreEnum.CoreErrorCode.valueOf(code));
            }
            if (ChatRoomClientImpl.broadcastListener != null) {
                ChatRoomClientImpl.broadcastListener.onError(this.roomId, IRongCoreEnum.CoreErrorCode.valueOf(code));
            }
        }

        @Override
        public void onComplete(int resultCode) {
            super.onComplete(resultCode);
            EventReporter.write(3, 1, this.rejoin ? EventReporter.AnalyticsEvent.A_REJOIN_CHATROOM_R.getTag() : EventReporter.AnalyticsEvent.A_JOIN_CHATROOM_R.getTag(), "code|room_id", 0, this.roomId);
            RLog.d("RongChatRoomClient", "onComplete: " + this);
            ChatRoomBase.ChatRoomMemberListener memberListener = (ChatRoomBase.ChatRoomMemberListener) ChatRoomClientImpl.statusListenerRef.get();
            // RC_CHATROOM_RESET comes as a completion code, so listeners get onReset first and
            // then onJoined.
            if (resultCode == IRongCoreEnum.CoreErrorCode.RC_CHATROOM_RESET.code) {
                RLog.i("RongChatRoomClient", "Chat room reset,chatRoomId=" + this.roomId);
                if (ChatRoomClientImpl.broadcastListener != null) {
                    ChatRoomClientImpl.broadcastListener.onReset(this.roomId);
                }
            }
            // If the room was quit while the join was in flight, its entry is already gone and
            // nothing is marked, though onJoined is still broadcast.
            ChatRoomCacheRunnable task = (ChatRoomCacheRunnable) ChatRoomClientImpl.this.rejoinCache.get(this.roomId);
            if (task != null) {
                task.onceSuccess = true;
            }
            if (memberListener != null) {
                memberListener.onMemberJoined(this.roomId);
            }
            if (ChatRoomClientImpl.broadcastListener != null) {
                ChatRoomClientImpl.broadcastListener.onJoined(this.roomId);
            }
        }

        @Override
        public String toString() {
            return "JoinChatRoomCallback{chatRoomId='" + this.roomId + "', count=" + this.count + ", chatRoomIdExist=" + this.roomIdExist + '}';
        }
    }

    /**
     * Serves both as a rejoinCache entry and as a delayed retry task. Running it sends a fresh
     * join built from the stored parameters.
     */
    public class ChatRoomCacheRunnable implements Runnable {
        public int count;
        /**
         * Set by onComplete. Once true, a rejoin sends -1 instead of count.
         */
        public boolean onceSuccess;
        public String roomId;
        public boolean roomIdExist;
        public int mode;

        public ChatRoomCacheRunnable(String roomId, int count, boolean chatRoomIdExist, int mode) {
            this.count = count;
            this.roomId = roomId;
            this.roomIdExist = chatRoomIdExist;
            this.mode = mode;
        }

        @Override
        public void run() {
            RLog.d("RongChatRoomClient", "re-join chatroom " + this);
            // Any pending retry for this room is dropped first, whether this run is that retry or
            // a rejoin queued by rejoinCachedRooms. An older timer task then fails its identity
            // check.
            ChatRoomClientImpl.this.retryCache.remove(this.roomId);
            // When not CONNECTED the run only logs. The rejoinCache entry is kept for a later
            // rejoinCachedRooms.
            if (RongCoreClient.getInstance().getCurrentConnectionStatus().equals(ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                try {
                    // Rejoins have no caller callback, so results reach only the listeners.
                    ValueHolder callbackHolder = new ValueHolder(null);
                    ChatRoomBase.ChatRoomMemberListener memberListener = (ChatRoomBase.ChatRoomMemberListener) ChatRoomClientImpl.statusListenerRef.get();
                    if (memberListener != null) {
                        memberListener.onMemberJoining(this.roomId);
                    }
                    if (ChatRoomClientImpl.broadcastListener != null) {
                        ChatRoomClientImpl.broadcastListener.onJoining(this.roomId);
                    }
                    // After one successful join the count -1 is sent instead of the original count.
                    EventReporter.write(3, 1, EventReporter.AnalyticsEvent.A_REJOIN_CHATROOM_T.getTag(), "room_id|existed|count", this.roomId, Boolean.valueOf(this.roomIdExist), Integer.valueOf(this.onceSuccess ? -1 : this.count));
                    if (this.roomIdExist) {
                        // The new callback caches the stored count, not -1. For example, after a
                        // success with count 10, this rejoin sends -1, and the re-cached entry
                        // holds 10 with onceSuccess false until it completes.
                        ChatRoomIpcClient.getInstance().joinExistChatRoom(this.roomId, this.onceSuccess ? -1 : this.count, new JoinChatRoomCallback(callbackHolder, this.roomId, this.count, ChatRoomIpcClient.getInstance().isJoinMultiChatRoomEnabled(), this.roomIdExist, true, this.mode), true, this.mode);
                    } else {
                        ChatRoomIpcClient.getInstance().rejoinChatRoom(this.roomId, this.onceSuccess ? -1 : this.count, new JoinChatRoomCallback(callbackHolder, this.roomId, this.count, ChatRoomIpcClient.getInstance().isJoinMultiChatRoomEnabled(), this.roomIdExist, true, this.mode), this.mode);
                    }
                } catch (Exception e) {
                    // An exception is logged with code -1; no listener error is sent and no retry
                    // is scheduled.
                    EventReporter.write(1, 1, EventReporter.AnalyticsEvent.A_REJOIN_CHATROOM_R.getTag(), "code|room_id|stacks", -1, this.roomId, EventReporter.getStackString(e));
                    RLog.e("RongChatRoomClient", "ChatRoomCacheRunnable", e);
                    RLog.w("RongChatRoomClient", "re-join chatroom exception");
                }
            } else {
                RLog.w("RongChatRoomClient", "re-join chatroom error : " + RongCoreClient.getInstance().getCurrentConnectionStatus());
            }
        }

        @Override
        public String toString() {
            // Reads the live connection status, so the text can differ between two calls.
            return "ChatRoomCacheRunnable{chatRoomId='" + this.roomId + "', count=" + this.count + ", onceSuccess=" + this.onceSuccess + ", chatRoomIdExist=" + this.roomIdExist + ", state='" + RongCoreClient.getInstance().getCurrentConnectionStatus() + "'}";
        }
    }

    public void init() {
        // KV batches and destroy events reach listeners only after this runs.
        registerListeners();
    }

    public final void registerListeners() {
        // Registration happens asynchronously on the IO executor. A failure of either registration
        // is only logged and not retried.
        ThreadPools.getPools().getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ChatRoomIpcClient.getInstance().setKvStatusListener(new KVStatusDataByBatchListener.KVStatusDataByBatchListenerStub() {
                        // Entries are collected here until the matching completion callback delivers them.
                        private final Map<String, String> changeCache = new HashMap();
                        private final Map<String, String> removeCache = new HashMap();

                        @Override
                        public void onCompleteDataRemove(String chatRoomId) throws RemoteException {
                            RLog.i("RongChatRoomClient", "onCompleteDataRemove roomId =" + chatRoomId + " size" + this.removeCache.size());
                            // The cache is not keyed by room, so entries from any room pile up
                            // together until the next completion.
                            Map<String, String> entries = new HashMap<>();
                            entries.putAll(this.removeCache);
                            if (entries.size() > 0) {
                                for (ChatRoomBase.ChatRoomKvListener listener : ChatRoomClientImpl.kvListeners) {
                                    listener.onKvRemoved(chatRoomId, entries);
                                }
                            }
                            this.removeCache.clear();
                        }

                        @Override
                        public void onChatRoomKVStatusSync(String chatRoomId) throws RemoteException {
                            RLog.i("RongChatRoomClient", "onChatRoomKVStatusSync roomId =" + chatRoomId);
                            for (ChatRoomBase.ChatRoomKvListener listener : ChatRoomClientImpl.kvListeners) {
                                listener.onKvSynced(chatRoomId);
                            }
                        }

                        @Override
                        public void onCompleteDataChange(String chatRoomId) throws RemoteException {
                            RLog.i("RongChatRoomClient", "onCompleteDataChange roomId =" + chatRoomId + " size" + this.changeCache.size());
                            Map<String, String> entries = new HashMap<>();
                            entries.putAll(this.changeCache);
                            if (entries.size() > 0) {
                                for (ChatRoomBase.ChatRoomKvListener listener : ChatRoomClientImpl.kvListeners) {
                                    listener.onKvWritten(chatRoomId, entries);
                                }
                            }
                            this.changeCache.clear();
                        }

                        @Override
                        public void onDataChange(Map map) throws RemoteException {
                            // Within one batch a later value for a key overwrites an earlier one:
                            // k=a then k=b delivers k=b.
                            this.changeCache.putAll(map);
                        }

                        @Override
                        public void onDataRemove(Map map) throws RemoteException {
                            this.removeCache.putAll(map);
                        }
                    });
                } catch (Exception e) {
                    RLog.w("RongChatRoomClient", "set setKvStatusListener exception:" + e.toString());
                }
                try {
                    // Destroy events go only to the broadcast listener, with the int mapped
                    // through DestroyReason.valueOf; the member listener is not told.
                    ChatRoomIpcClient.getInstance().setChatRoomEventListener(new IChatRoomEventListener.Stub() {
                        @Override
                        public void onChatRoomEvent(String roomId, int destroyReason) {
                            RLog.i("RongChatRoomClient", "setChatRoomEventListener\uff1aroomId=" + roomId + " type=" + destroyReason);
                            if (ChatRoomClientImpl.broadcastListener != null) {
                                ChatRoomClientImpl.broadcastListener.onDestroyed(roomId, DestroyReason.valueOf(destroyReason));
                            }
                        }
                    });
                } catch (RemoteException e2) {
                    RLog.e("RongChatRoomClient", "setChatRoomEventListener", e2);
                }
            }
        });
    }

    public void clearCache() {
        // Runs on the cache executor, after any join, quit or retry work already queued there.
        ThreadPools.getPools().getCacheExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Dropping every rejoinCache entry means rejoinCachedRooms has nothing to rejoin
                // until new joins are made.
                ChatRoomClientImpl.this.rejoinCache.clear();
                for (ChatRoomCacheRunnable retryRunnable : ChatRoomClientImpl.this.retryCache.values()) {
                    // Clearing retryCache below makes a pending retry skip its run.
                    ThreadPools.getPools().getCacheExecutor().remove(retryRunnable);
                }
                ChatRoomClientImpl.this.retryCache.clear();
            }
        });
    }

    public void rejoinCachedRooms() {
        // Example: with A and B cached and a retry pending for A, the retry is dropped and A and B
        // each rejoin once.
        ThreadPools.getPools().getCacheExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (ChatRoomClientImpl.this.retryCache.size() > 0) {
                    RLog.d("RongChatRoomClient", "clear retry chatroom cache after connectivity available, cached size = " + ChatRoomClientImpl.this.retryCache.size());
                    for (ChatRoomCacheRunnable retryRunnable : ChatRoomClientImpl.this.retryCache.values()) {
                        ThreadPools.getPools().getCacheExecutor().remove(retryRunnable);
                    }
                    // After this clear, any timer task still waiting fails its identity check and
                    // does nothing.
                    ChatRoomClientImpl.this.retryCache.clear();
                }
                if (ChatRoomClientImpl.this.rejoinCache.size() > 0) {
                    RLog.d("RongChatRoomClient", "re-join chatroom after connectivity available, cached size = " + ChatRoomClientImpl.this.rejoinCache.size());
                    for (ChatRoomCacheRunnable rejoinRunnable : ChatRoomClientImpl.this.rejoinCache.values()) {
                        // The rejoins are queued rather than run inline. Each builds a
                        // JoinChatRoomCallback that writes its room back into rejoinCache.
                        ThreadPools.getPools().getCacheExecutor().execute(rejoinRunnable);
                    }
                }
            }
        });
    }
}
