/*
 * Bit set of conversation options applied when messages are sent or received. Each method ORs in
 * one distinct bit (1, 2, 4 or 8), so calls can come in any order and a repeated call changes
 * nothing. There is no method that clears a bit. For example, starting from DEFAULT_VALUE, calling
 * doNotUpdateSortTimeWhenSend then doNotUpdateSortTimeWhenReceived makes getValue return 1 | 4 =
 * 5.
 */
package io.rong.imlib.model;

public class SessionFlag {

    public final static int DEFAULT_VALUE = 0;

    private final static int NOT_UPDATE_SORT_TIME_WHEN_SEND = 1;
    private final static int NOT_NEW_CONVERSATION_WHEN_SEND = 2;
    private final static int NOT_UPDATE_SORT_TIME_WHEN_RECEIVED = 4;
    private final static int NOT_NEW_CONVERSATION_WHEN_RECEIVED = 8;

    private int flag;

    public SessionFlag(int flag) {
        this.flag = flag;
    }


    // 发消息时，不根据消息更新会话的排序时间
    public void doNotUpdateSortTimeWhenSend() {
        flag |= NOT_UPDATE_SORT_TIME_WHEN_SEND;
    }

    // 发消息时，不根据消息新建会话
    public void doNotNewConversationWhenSend() {
        flag |= NOT_NEW_CONVERSATION_WHEN_SEND;
    }

    // 收消息时，不根据消息更新会话的排序时间
    public void doNotUpdateSortTimeWhenReceived() {
        flag |= NOT_UPDATE_SORT_TIME_WHEN_RECEIVED;
    }

    // 收消息时，不根据消息新建会话
    public void doNotNewConversationWhenReceived() {
        flag |= NOT_NEW_CONVERSATION_WHEN_RECEIVED;
    }


    public int getValue() {
        return flag;
    }
}
