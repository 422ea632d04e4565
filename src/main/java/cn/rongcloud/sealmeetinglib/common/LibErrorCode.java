/*
 * Lists the library's result codes, each pairing a numeric code with an English message: 0 for
 * success, -1 for a generic failure, 10001 and 10003 for request and access errors, and 17001 to
 * 17014 for meeting errors. The values are fixed when each constant is built, and callers read
 * them through the two getters.
 */
package cn.rongcloud.sealmeetinglib.common;

public enum LibErrorCode {

    SUCCESS(0, "success"),
    FAILURE(-1, "failure"),

    ERR_REQUEST_PARA_ERR(10001, "Missing or invalid parameter"),
    ERR_ACCESS_DENIED(10003, "Access denied"),

    ERR_MEETING_NUMBER_IS_OCCUPIED(17001, "meeting number is occupied"),

    ERR_MEETING_IS_NOT_EXISTED(17002, "meeting is not existed"),

    ERR_MEETING_IS_LOCKED(17003,"meeting is locked"),

    ERR_MEETING_USER_IS_NOT_IN(17004,"user is not in the meeting"),

    ERR_MEETING_CREATE_WHITEBOARD_ERROR(17005,"create whiteboard error"),

    ERR_MEETING_PASSWORD_ERROR(17006,"join meeting password error"),

    ERR_MEETING_PASSWORD_IS_EMPTY(17007,"join meeting password is required"),

    ERR_MEETING_START_RECORD_FAILED(17008,"start meeting record error"),

    ERR_MEETING_END_RECORD_FAILED(17009,"end meeting record error"),

    ERR_MEETING_JOIN_ON_OTHER_PLATFORM(17010,"has joined meeting on the other platform"),

    ERR_MEETING_IS_EXISTED(17011,"the meeting is existed"),

    ERR_MEETING_USER_IS_NOT_SPEAKER(17012,"the user is not speaker"),

    ERR_MEETING_USER_ALREADY_IS_SPEAKER(17013,"the user already is speaker"),

    ERR_MEETING_RESOURCE_SHARING(17014, "resource sharing by someone else");

    /**
     * Set only in the constructor and with no setters, so each constant's code and message never
     * change at runtime.
     */
    private int code;
    private String msg;



    private LibErrorCode(int code,String msg){
        this.code = code;
        this.msg = msg;
    }

    /**
     * Returns the numeric code, for example 17006 for ERR_MEETING_PASSWORD_ERROR. No lookup from a
     * code back to a constant is defined here, so matching a received number means comparing
     * against each constant's getCode.
     */
    public int getCode(){
        return this.code;
    }

    public String getMsg(){
        return this.msg;
    }
}
