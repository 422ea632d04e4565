/*
 * Holds two shared constants: a reminder delay and the sticker message prefix.
 */
package com.qualatec.protocol.utils.common;

public class CommonBusinessConst {

    /**
     * IM 自动提醒时间间隔（单位：初始化成功到自动提醒之间的时间间隔）
     */
    public static final long IM_REMIND_TIMEOUT = 2;

    /**
     * 表情信息前缀
     */
    public static final String STICKER = "sticker";
}
