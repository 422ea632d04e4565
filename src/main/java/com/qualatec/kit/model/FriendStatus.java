/*
 * Maps friend relationship states to integer codes. getStatus turns a code back into its constant.
 */
package com.qualatec.kit.model;

/**
 * 好友关系状态
 */
public enum FriendStatus {
    SEND_REQUEST(10),
    RECEIVE_REQUEST(11),
    IGNORE_REQUEST(21),
    IS_FRIEND(20),
    DELETE_FRIEND(30),
    IN_BLACK_LIST(31),
    NONE(0);

    public int statusCode;

    FriendStatus(int status) {
        statusCode = status;
    }

    /**
     * Scans the constants in order, so 20 gives IS_FRIEND and any unknown code, such as 99, gives
     * NONE.
     */
    public static FriendStatus getStatus(int statusCode) {
        for (FriendStatus status : FriendStatus.values()) {
            if (status.getStatusCode() == statusCode) {
                return status;
            }
        }
        return NONE;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
