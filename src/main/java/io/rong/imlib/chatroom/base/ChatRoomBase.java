/*
 * Declares the chat room API as an abstract class: joining a room with an initial batch of
 * messages in a given order, and fetching messages and members through callbacks. It also declares
 * listener interfaces for room events, member changes and key-value updates. The static accessors
 * take the shared instance and the configuration from ChatRoomClientImpl, so callers can work
 * through this type alone. ChatRoomType maps room kinds to integer codes.
 */
package io.rong.imlib.chatroom.base;

import io.rong.imlib.AbstractCallback;
import io.rong.imlib.DestroyReason;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.MessageListCallback;
import io.rong.imlib.MessageOrderEnum;
import io.rong.imlib.model.ChatRoomConfig;

import java.util.Map;

public abstract class ChatRoomBase {

    // Listener
    public interface ChatRoomEventListener {
        void onJoined(String roomId);

        void onQuit(String roomId);

        void onError(String roomId, IRongCoreEnum.CoreErrorCode error);

        void onKicked(String roomId);

        void onDestroyed(String roomId);

        void onAttributeUpdate(String roomId, DestroyReason destroyReason);
    }

    public interface ChatRoomMemberListener {
        void onMemberJoined(String roomId);

        void onMemberQuit(String roomId);

        void onMemberError(String roomId, IRongCoreEnum.CoreErrorCode error);

        void onMemberKicked(String roomId);
    }

    public interface ChatRoomKvListener {
        void onKvWritten(String roomId, Map<String, String> Kvs);

        void onKvRemoved(String roomId, Map<String, String> Kvs);

        void onKvCleared(String roomId);
    }


    /**
     * Empty interface; getChatRoomStateListener declares it as its return type.
     */
    public interface ChatRoomStateListener {
    }

    public interface ChatRoomObserver {
    }

    // Calls into ChatRoomClientImpl but always returns null
    public static ChatRoomStateListener getChatRoomStateListener() {
        ChatRoomClientImpl.getFallbackListener();
        return null;
    }

    public enum ChatRoomType {
        COMMON(0),
        RTC(1);

        private int value;

        ChatRoomType(int v) {
            this.value = v;
        }

        public int getValue() {
            return value;
        }

        /**
         * Scans the constants in order, and any code without a match falls back to COMMON. For
         * example, setValue(1) gives RTC and setValue(7) gives COMMON.
         */
        public static ChatRoomType setValue(int value) {
            for (ChatRoomType code : ChatRoomType.values()) {
                if (value == code.getValue()) {
                    return code;
                }
            }
            return COMMON;
        }
    }

    /**
     * 获取chatroom实例
     */
    public static ChatRoomBase getInstance() {
        // The value from ChatRoomClientImpl is returned as a ChatRoomBase, so its type must extend
        // this class.
        return ChatRoomClientImpl.getInstance23();
    }

    public static ChatRoomConfig getChatRoomConfig() {
        return ChatRoomClientImpl.getConfig();
    }


    /**
     * 加入聊天室
     *
     * @param roomId      聊天室ID
     * @param fetchMsgNum 期望获取的消息数
     */
    public abstract void joinChatRoom(
            String roomId,
            long timestamp,
            int fetchMsgNum,
            MessageOrderEnum order,
            MessageListCallback callback);

    public abstract void fetchMessages(String roomId, int count, AbstractCallback callback);

    /**
     * 获取聊天成员
     */
    public abstract void fetchMembers(String roomId, AbstractCallback callback);

}
