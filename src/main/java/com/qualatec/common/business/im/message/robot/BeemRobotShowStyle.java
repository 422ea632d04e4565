/*
 * Holds integer constants for robot message display: button style, home action colour, detail page
 * style, result page colour and repeat mode. Each group declares a Value annotation with source
 * retention, so the annotation is dropped after compilation and stores nothing at runtime.
 */
package com.qualatec.common.business.im.message.robot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BeemRobotShowStyle {

    /**
     * 按钮样式
     */
    public static class RobotBtnShowStyle {

        //样式1
        public static final int ONE_STYLE = 1;

        //样式2
        public static final int TWO_STYLE = 2;

        //样式3
        public static final int THREE_STYLE = 3;

        /**
         * Source retention only, so the annotation can mark values for tools and readers but is
         * not present at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {}
    }

    /**
     * 首页消息的动作样式
     */
    public static class ActionType {

        //红色
        public static final int ACTION_RED = 1;

        //灰色
        public static final int ACTION_GRAY = 2;

        //紫色
        public static final int ACTION_PURPLE = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {}
    }

    /**
     * 详情页的样式
     */
    public static class DetailType {

        //黑色
        public static final int DETAIL_BLACK = 1;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {}
    }

    /**
     * 消息返回结果页面的样式
     */
    public static class ResultStatusType {

        //紫色
        public static final int RESULT_PURPLE = 1;

        //红色
        public static final int RESULT_RED = 2;

        //黑色
        public static final int RESULT_BLACK = 3;

        //灰色
        public static final int RESULT_GRAY = 4;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {}
    }

    /**
     * 重复循环的方式
     */
    public static class RepeatModel {

        /**
         * -1 is kept outside the 0 to 4 range, so "repeat not supported" stays distinct from
         * UN_REPEAT (0), which means no repeat.
         */
        public final static int DEFAULT = -1; //不支持重复设置的默认值

        public final static int UN_REPEAT = 0; //不重复

        public final static int DAILY = 1; //天

        public final static int WEEKLY = 2; //周

        public final static int MONTHLY = 3; //月

        public final static int ANNUALLY = 4; //年

        @Retention(RetentionPolicy.SOURCE)
        public @interface Value{}
    }
}
