/*
 * Instances are built once through the constructor; both fields are public and can be reassigned
 * later.
 */
package com.qualatec.imkit.model;

/**
 * 会话操作结果类，包装了 Action 和操作结果码
 */

public class OperationResult {

    /**
     * A result code equal to SUCCESS, which is 0, marks the action as done; no other codes are
     * named here.
     */
    public static final int SUCCESS = 0;
    public Action mAction;
    public int mResultCode;

    public OperationResult(Action action, int resultCode) {
        mAction = action;
        mResultCode = resultCode;
    }

    public enum Action {
        /**
         * 会话置顶操作
         */
        SET_TOP,
        /**
         * 会话消息通知状态操作
         */
        SET_NOTIFICATION_STATUS,
        /**
         * 设置免打扰时间段
         */
        SET_NOTIFICATION_QUIET_HOURS,
        /**
         * 清空会话消息
         */
        CLEAR_CONVERSATION_MESSAGES;
    }
}
