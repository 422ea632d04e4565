/*
 * Quits a room on the cache executor. It first forgets the room's rejoin and retry entries, then
 * tells the member and broadcast listeners, then asks ChatRoomIpcClient to quit, with
 * QuitRoomCallback reporting the result. The listeners hear onQuit before the service answers,
 * even when the quit later fails.
 */
package io.rong.imlib.chatroom.base;

import app.holder.ValueHolder;
import io.rong.imlib.AbstractCallback;
import io.rong.imlib.IRongCoreEnum;
import app.chatroom.ChatRoomIpcClient;
import io.rong.common.RLog;
import stat.EventReporter;
import app.security.ThreadPools;

public class QuitRoomRunnable implements Runnable {
    public final ChatRoomClientImpl outer;
    public final ValueHolder<AbstractCallback> callbackHolder;
    public final String roomId;

    public QuitRoomRunnable(ChatRoomClientImpl outer, String roomId, ValueHolder<AbstractCallback> callbackHolder) {
        this.outer = outer;
        this.roomId = roomId;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void run() {
        // Removing both entries first means a later rejoinCachedRooms skips this room, and a
        // pending timed retry fails its identity check and does not join it again.
        ChatRoomClientImpl.getRejoinCache(this.outer).remove(this.roomId);
        Runnable retryTask = ChatRoomClientImpl.getRetryCache(this.outer).remove(this.roomId);
        if (retryTask != null) {
            ThreadPools.getPools().getCacheExecutor().remove(retryTask);
        }
        final ChatRoomBase.ChatRoomMemberListener memberListener = ChatRoomClientImpl.getStatusListenerRef().get();
        if (memberListener != null) {
            memberListener.onMemberQuit(this.roomId);
        }
        if (ChatRoomClientImpl.getBroadcastListener() != null) {
            ChatRoomClientImpl.getBroadcastListener().onQuit(this.roomId);
        }
        try {
            ChatRoomIpcClient.getInstance().quitChatRoom(this.roomId, new QuitRoomCallback(this, this.callbackHolder));
        } catch (Exception e) {
            // An IPC exception is logged with code -1000. The caller is told IPC_DISCONNECT at
            // most once, since the holder is nulled after the call.
            EventReporter.write(1, 1, EventReporter.AnalyticsEvent.A_QUIT_CHATROOM_R.getTag(), "code|room_id|stacks", -1000, this.roomId, EventReporter.getStackString(e));
            RLog.e("RongChatRoomClient", "quitChatRoom", e);
            ValueHolder customCallbackHolder = this.callbackHolder;
            if (customCallbackHolder.value != null) {
                ((AbstractCallback) customCallbackHolder.value).onFail(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
                customCallbackHolder.value = null;
            }
        }
    }
}
