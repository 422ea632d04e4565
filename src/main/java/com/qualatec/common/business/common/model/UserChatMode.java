/*
 * Chat-mode enum with integer codes 1 and 2. fromType scans the values in order and maps any
 * unmatched code to USER_CHAT_MODE_UNKNOWN, whose own code is -1.
 */
package com.qualatec.common.business.common.model;

public enum UserChatMode {
    USER_CHAT_MODE_CHAT(1),
    USER_CHAT_MODE_WORK(2),
    USER_CHAT_MODE_UNKNOWN(-1);

    private int type;

    UserChatMode(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static UserChatMode fromType(int type) {
        UserChatMode[] mode = values();
        for (UserChatMode userChatMode : mode) {
            if (userChatMode.type == type) {
                return userChatMode;
            }
        }

        return USER_CHAT_MODE_UNKNOWN;
    }
}
