package com.qualatec.baselib.linkpreview.utils;

/**
 * Small string checks shared by the link preview code.
 */
public class Util {

    /**
     * True for null or a zero-length string.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
