package com.qualatec.baselib.common.log;

public class RLogType {
    public static final int F = 0;
    public static final int E = 1; // error log type
    public static final int R = -1;

    public static final int W = 2;  //warn

    public static final int I = 3; // info log type

    public static final int D = 4; // debug log type

    /**
     * These share values with E and W, so a bare int does not show whether it is a level or a
     * module.
     */
    public static final int IM = 1;
    public static final int RTC = 2;
}
