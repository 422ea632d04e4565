/*
 * Single-method callback that receives an integer code.
 */
package com.qualatec.baselib.net.code;

public interface CodeInterceptor {
    void onIntercept(int code);
}
