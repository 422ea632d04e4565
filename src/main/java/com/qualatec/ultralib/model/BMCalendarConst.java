/*
 * Groups the calendar enums for access role, reminder type, repeat period and error codes. Each
 * enum adds a static valueOf(int) that scans values() linearly and returns a default when nothing
 * matches, so an unknown number never throws. Role and period match on ordinal, which makes their
 * declaration order the numeric value. Reminder and error enums match on an explicit code instead.
 */
package com.qualatec.ultralib.model;

public class BMCalendarConst {

    public enum BMCalendarEventAccessRole {
        UNKNOWN,
        READER,
        WRITER;


        /**
         * Matches by ordinal: 0 is UNKNOWN, 1 is READER and 2 is WRITER. Any other int, such as 5
         * or -1, returns UNKNOWN. Inserting or reordering constants changes which number maps to
         * which role.
         */
        public static BMCalendarEventAccessRole valueOf(int type) {
            for (BMCalendarEventAccessRole role : BMCalendarEventAccessRole.values()) {
                if (type == role.ordinal()) {
                    return role;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * 会议提醒类型
     */
    public enum BMNotificationType {
        /**
         * 无提醒
         */
        NONE(1),
        /**
         * 按时提醒
         */
        AT_TIME(2),
        /**
         * 提前5分钟提醒
         */
        FIVE_MINUTES(4),
        /**
         * 提前15分钟提醒
         */
        ONE_QUARTER(8),
        /**
         * 提前半小时提醒
         */
        HALF_AN_HOUR(16),
        /**
         * 提前1小时提醒
         */
        ONE_HOUR(32),
        /**
         * 提前2小时提醒
         */
        TWO_HOURS(64),
        /**
         * 提前1天提醒
         */
        ONE_DAY(128),
        /**
         * 提前2天提醒
         */
        TWO_DAYS(256),
        /**
         * 提前1周提醒
         */
        ONE_WEEK(512);


        /**
         * The code, not the ordinal, is the number exchanged through getValue and valueOf. Each
         * constant has a distinct power of two from 1 to 512.
         */
        private final int code;

        BMNotificationType(int type) {
            this.code = type;
        }

        /**
         * Only an exact code matches, so valueOf(16) returns HALF_AN_HOUR. A combined value such
         * as 6 (2 plus 4), or 0, matches nothing and returns NONE.
         */
        public static BMNotificationType valueOf(int type) {
            for (BMNotificationType typeEnum : BMNotificationType.values()) {
                if (type == typeEnum.getValue()) {
                    return typeEnum;
                }
            }
            return NONE;
        }


        public int getValue() {
            return code;
        }
    }

    public enum BMPeriodType {
        /**
         * 不重复.
         */
        UNREPEATED,
        /**
         * 按天.
         */
        DAY,
        /**
         * 按周.
         */
        WEEK,
        /**
         * 按月.
         */
        MONTH,
        /**
         * 按年.
         */
        YEAR;

        /**
         * Ordinal mapping is 0 UNREPEATED, 1 DAY, 2 WEEK, 3 MONTH and 4 YEAR. Values outside 0 to
         * 4 fall back to UNREPEATED.
         */
        public static BMPeriodType valueOf(int type) {
            for (BMPeriodType typeEnum : BMPeriodType.values()) {
                if (type == typeEnum.ordinal()) {
                    return typeEnum;
                }
            }
            return UNREPEATED;
        }
    }

    public enum BMCalendarErrorCode {
        //自定义
        /**
         * 网络请求失败，请重试.
         */
        REQUEST_FAILURE(-1, "request failure."),
        /**
         * 未知错误.
         */
        UNKNOWN(1000, "unknown code"),
        /**
         * 参数错误.
         */
        PARAMETER_ERROR(1001, "the parameter is error."),
        /**
         * 数据库没有被打开.
         */
        DATABASE_NOT_OPEN(1002, "the database hasn't been opened yet."),
        /**
         * 没有可用的日程.
         */
        NO_VALID_CALENDAR(1003, "no valid calendar."),
        /**
         * 没有初始化.
         */
        NOT_INIT_ERROR(1004,"hasn't init yet!"),

        /**
         * 返回数据为空
         */
        INVALID_RESPONSE(1005,"response body is null."),

        //服务器错误码
        OPERATION_NOT_SUPPORT(10003, "the request not supported, please check the param. "),
        /**
         * 日程不存在.
         */
        CALENDAR_EVENT_NOT_EXIST(29301, "event not exist."),
        /**
         * 日程时间不可用.
         */
        CALENDAR_TIME_UNAVAILABLE(29302, "time unavailable."),
        /**
         * 重复日程不能修改.
         */
        CALENDAR_REPEAT_OPERATE(29303, "repeat operation."),
        /**
         * 邀请人不存在.
         */
        CALENDAR_INVITE_NOT_EXIST(29304, "invites not exist."),

        /**
         * 29306 is declared before 29305. Lookup compares codes rather than position, so this
         * order does not affect valueOf.
         */
        CALENDAR_MEETING_HOLDING(29306, "meeting holding."),

        CALENDAR_EVENT_NOT_CHANGE(29305, "event not change."),
        ;



        /**
         * code and msg are set only by the constructor. valueOf compares against code directly.
         */
        int code;

        String msg;

        BMCalendarErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }


        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * valueOf(29302) returns CALENDAR_TIME_UNAVAILABLE. valueOf(0) returns UNKNOWN, whose own
         * code is 1000, so getCode() after a failed lookup reports 1000 rather than the number
         * passed in.
         */
        public static BMCalendarErrorCode valueOf(int code) {
            for (BMCalendarErrorCode codeEnum : BMCalendarErrorCode.values()) {
                if (codeEnum.code == code) {
                    return codeEnum;
                }
            }
            return BMCalendarErrorCode.UNKNOWN;
        }
    }
}
