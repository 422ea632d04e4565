/*
 * Maps integer type codes to chat modes. fromType resolves a code by a linear search over
 * values().
 */
package com.qualatec.protocol.common.model;

public enum UserChatMode {
    /**
     * 聊天模式
     */
    USER_CHAT_MODE_CHAT(1),

    /**
     * 工作模式
     */
    USER_CHAT_MODE_WORK(2),

    USER_CHAT_MODE_UNKNOWN(-1),

    ;

    private int type;

    UserChatMode(int type) {
        this.type = type;
    }

    /**
     * Any code other than 1, 2 or -1, such as 0, falls through to USER_CHAT_MODE_UNKNOWN, so the
     * result is never null.
     */
    public static UserChatMode fromType(int type) {
        for (UserChatMode userChatMode : UserChatMode.values()) {
            if (userChatMode.getType() == type) return userChatMode;
        }
        return USER_CHAT_MODE_UNKNOWN;
    }

    public int getType() {
        return type;
    }
}
