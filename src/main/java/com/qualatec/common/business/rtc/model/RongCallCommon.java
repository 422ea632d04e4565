/*
 * Groups constants and enums that describe calls: call state, permissions, media and user types,
 * error and disconnect codes, engine, member changes, call status and video profiles. Most enums
 * carry an int code and a static valueOf(int) that maps a code back to its constant by scanning
 * values(), returning null when no constant has that code. CallVideoProfile has no code and is
 * looked up by its exact name instead.
 */
package com.qualatec.common.business.rtc.model;

public class RongCallCommon {
    /**
     * Inner class holding only compile-time int constants 0 to 3, so they can be read as
     * MeetingCallState.CALL_COME without an enclosing instance.
     */
    public class MeetingCallState {
        public static final int CALL_NONE = 0;
        public static final int CALL_CANCEL = 1; //自己取消通话
        public static final int CALL_AGREE = 2; //同意通话
        public static final int CALL_COME = 3; //有来电
    }

    public enum CallPermission {
        PERMISSION_AUDIO,
        PERMISSION_CAMERA,
        PERMISSION_AUDIO_AND_CAMERA
    }

    /**
     * 通话媒体类型
     */
    public enum CallMediaType {
        AUDIO(1),
        VIDEO(2);

        /**
         * Numeric code for the constant; valueOf(int) matches against it, so two constants must
         * not share a code.
         */
        private int value;

        CallMediaType(int value) {
            this.value = value;
        }


        /**
         * Overloads the built-in valueOf(String) by parameter type; valueOf(2) returns VIDEO,
         * while an unknown code such as 3 returns null instead of throwing.
         */
        public static CallMediaType valueOf(int value) {
            for (CallMediaType type : CallMediaType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 通话类型：普通用户，观察者
     */
    public enum CallUserType {
        NORMAL(1), // 普通
        OBSERVER(2); // 观察者

        private int value;

        CallUserType(int value) {
            this.value = value;
        }


        public static CallUserType valueOf(int value) {
            for (CallUserType type : CallUserType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }


    /**
     * 通话错误码
     */
    public enum CallErrorCode {
        /**
         * Codes are not contiguous, so valueOf(int) resolves only 1 and 14 and returns null for
         * every other value, such as 2.
         */
        ENGINE_NOT_FOUND(1),
        SUBSCRIBE_ERROR(14);

        private int value;

        CallErrorCode(int value) {
            this.value = value;
        }

        public static CallErrorCode valueOf(int value) {
            for (CallErrorCode type : CallErrorCode.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 通话结束类型：1取消 2拒绝 3挂断 4忙线 5无响应 6引擎不支持 7网络出错 8初始化失败 9推流失败 10订阅失败 11对端取消
     * 12对端拒绝 13对端挂断 14对端忙线 15对端无响应 16对端引擎不支持 17对端网络出错 18对端初始化失败
     * 19对端推流失败 20对端订阅失败 21被踢下(多设备) 22你在其它房间通话 23被服务器踢下 31对端被踢下 32对端在其它房间通话 33对端被服务器踢下
     */
    public enum CallDisconnectedReason {
        /**
         * Besides the codes in the comment above, 101, 102, 105 and 202 are mapped; gaps such as
         * 24 to 30 or 34 to 100 have no constant.
         */
        CANCEL(1), REJECT(2), HANGUP(3),
        BUSY_LINE(4),
        NO_RESPONSE(5),
        ENGINE_UNSUPPORTED(6),
        NETWORK_ERROR(7),
        INIT_VIDEO_ERROR(8),
        PUBLISH_ERROR(9),
        SUBSCRIBE_ERROR(10),
        REMOTE_CANCEL(11),
        REMOTE_REJECT(12),
        REMOTE_HANGUP(13),
        REMOTE_BUSY_LINE(14),
        REMOTE_NO_RESPONSE(15),
        REMOTE_ENGINE_UNSUPPORTED(16),
        REMOTE_NETWORK_ERROR(17),
        REMOTE_INIT_VIDEO_ERROR(18),
        REMOTE_PUBLISH_ERROR(19),
        REMOTE_SUBSCRIBE_ERROR(20),
        KICKED_BY_OTHER_CALL(21),
        IN_OTHER_CALL(22),
        KICKED_BY_SERVER(23),
        REMOTE_KICKED_BY_OTHER_CALL(31),
        REMOTE_IN_OTHER_CALL(32),
        REMOTE_KICKED_BY_SERVER(33),
        OTHER_DEVICE_HAD_ACCEPTED(101),
        OTHER_DEVICE_HAD_HANGUP(102),
        SERVICE_NOT_OPENED(105),
        SERVICE_DISCONNECTED(202);


        private int value;

        CallDisconnectedReason(int value) {
            this.value = value;
        }


        /**
         * An unmapped code such as 24 yields null, and a switch on that null throws
         * NullPointerException, so callers must check the result first.
         */
        public static CallDisconnectedReason valueOf(int value) {
            for (CallDisconnectedReason type : CallDisconnectedReason.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 通话引擎类型：Agora, Rong, BlinkCloud, RTC
     */
    public enum CallEngineType {
        /**
         * Engine codes 1 to 4 follow the order in the comment above; valueOf(0) or valueOf(5)
         * returns null.
         */
        ENGINE_TYPE_AGORA(1),
        ENGINE_TYPE_RONG(2),
        ENGINE_TYPE_BLINK(3),
        ENGINE_TYPE_RTC(4);
        private int value;

        CallEngineType(int value) {
            this.value = value;
        }

        public static CallEngineType valueOf(int value) {
            for (CallEngineType type : CallEngineType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 通话修改成员类型：增加成员，删除成员
     */
    public enum CallModifyMemType {
        MODIFY_MEM_TYPE_ADD(1),
        MODIFY_MEM_TYPE_REMOVE(2);

        private int value;

        CallModifyMemType(int value) {
            this.value = value;
        }

        public static CallModifyMemType valueOf(int value) {
            for (CallModifyMemType type : CallModifyMemType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 通话状态
     * <p>1:Outgoing</p>
     * <p>2:Incoming</p>
     * <p>3:Ringing</p>
     * <p>4:Connected</p>
     * <p>5:Idle</p>
     * <p>6:Accepted</p>
     */
    public enum CallStatus {
        /**
         * Codes run 1 to 6 in declaration order; valueOf(0) returns null rather than a default
         * such as IDLE.
         */
        OUTGOING(1), INCOMING(2), RINGING(3), CONNECTED(4), IDLE(5), ACCEPTED(6);

        private int value;

        CallStatus(int value) {
            this.value = value;
        }

        public static CallStatus valueOf(int value) {
            for (CallStatus type : CallStatus.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 通话分辨率
     */
    public enum CallVideoProfile {
        /**
         * These constants carry no numeric code, so the name string is their only stable key;
         * reordering them changes ordinal() values.
         */
        VD_144x176_15f,
        VD_144x176_24f,
        VD_144x176_30f,
        VD_144x256_15f,
        VD_144x256_24f,
        VD_144x256_30f,
        VD_240x240_15f,
        VD_240x240_24f,
        VD_240x240_30f,
        VD_240x320_15f,
        VD_240x320_24f,
        VD_240x320_30f,
        VD_360x480_15f,
        VD_360x480_24f,
        VD_360x480_30f,
        VD_360x640_15f,
        VD_360x640_24f,
        VD_360x640_30f,
        VD_368x640_15f,
        VD_368x640_24f,
        VD_368x640_30f,
        VD_480x640_15f,
        VD_480x640_24f,
        VD_480x640_30f,
        VD_480x720_15f,
        VD_480x720_24f,
        VD_480x720_30f,
        VD_480x854_15f,
        VD_480x854_24f,
        VD_480x854_30f,
        VD_720x1280_15f,
        VD_720x1280_24f,
        VD_720x1280_30f,
        VD_1080x1920_15f,
        VD_1080x1920_24f,
        VD_1080x1920_30f;

        /**
         * Compares the exact, case-sensitive constant name: "VD_480x640_30f" returns
         * VD_480x640_30f, while "vd_480x640_30f" or null returns null, unlike Enum.valueOf, which
         * throws on either.
         */
        public static CallVideoProfile getCallVideoProfile(String value) {
            for (CallVideoProfile type : CallVideoProfile.values()) {
                if (type.name().equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }
}
