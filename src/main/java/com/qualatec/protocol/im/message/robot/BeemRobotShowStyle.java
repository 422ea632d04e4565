/*
 * Groups the int constants for robot message display into nested holders for result cards,
 * actions, details, button layouts and repeat modes. Each holder has a source-retained Value
 * annotation. These annotations declare no member list, so they mark int values but do not limit
 * them to the constants beside them.
 */
package com.qualatec.protocol.im.message.robot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * BeemRobot机器人消息样式
 */
public class BeemRobotShowStyle {
    /**
     * 结果卡片类型
     */
    public static class ResultStatusType {
        /**
         * The four result card styles are numbered 1 to 4. 0 is not one of them.
         */
        public static final int RESULT_STYLE_1 = 1, RESULT_STYLE_2 = 2, RESULT_STYLE_3 = 3, RESULT_STYLE_4 = 4;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {
        }
    }

    /**
     * 动作类型
     */
    public static class ActionType {
        public static final int ACTION_STYLE_1 = 1, ACTION_STYLE_2 = 2, ACTION_STYLE_3 = 3, ACTION_STYLE_4 = 4;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {
        }
    }

    /**
     * 详情类型
     */
    public static class DetailType {
        public static final int DETAIL_STYLE_1 = 1, DETAIL_STYLE_2 = 2, DETAIL_STYLE_3 = 3, DETAIL_STYLE_4 = 4;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {
        }
    }

    /**
     * 机器人按钮展示样式
     */
    public static class RobotBtnShowStyle {
        /**
         * The button layouts are numbered 1 to 3 only.
         */
        public static final int ONE_STYLE = 1, TWO_STYLE = 2, THREE_STYLE = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {
        }
    }

    public static class RepeatModel {
        /**
         * DEFAULT is -1, apart from UN_REPEAT at 0 and the repeat periods at 1 to 4.
         */
        public static final int DEFAULT = -1;
        public static final int UN_REPEAT = 0;
        public static final int DAILY = 1;
        public static final int WEEKLY = 2;
        public static final int MONTHLY = 3;
        public static final int ANNUALLY = 4;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {
        }
    }
}
