/*
 * A logging contract: each level method takes an int flag, a tag, a message and format arguments,
 * and init receives an Android Context.
 */
package com.qualatec.baselib.common.log;

import android.content.Context;

public interface ILog {
    void d(int flag, String tag, String msg, Object... args);

    void e(int flag, String tag, String msg, Object... args);

    void i(int flag, String tag, String msg, Object... args);

    void v(int flag, String tag, String msg, Object... args);

    void w(int flag, String tag, String msg, Object... args);

    void init(Context context);
}
