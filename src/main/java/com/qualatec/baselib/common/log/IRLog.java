package com.qualatec.baselib.common.log;

/**
 * The plain tag-and-message log sink that Logger forwards to. Instances come from the LogProvider
 * factory.
 */
public interface IRLog {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);
}
