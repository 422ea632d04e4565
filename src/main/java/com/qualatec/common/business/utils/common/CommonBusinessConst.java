/*
 * Holds shared constants: a long remind-timeout value and the string key used for stickers.
 */
package com.qualatec.common.business.utils.common;

/**
 * @ClassName: CommonBusinessConst
 */
public class CommonBusinessConst {

    public static final long IM_REMIND_TIMEOUT = 2L;

    public static final String STICKER = "sticker";
}
