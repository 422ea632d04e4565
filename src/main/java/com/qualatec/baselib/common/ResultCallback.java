/*
 * Reports an asynchronous outcome: a typed result on success, or an integer error code.
 */
package com.qualatec.baselib.common;

public interface ResultCallback<Result> {
    void onSuccess(Result res);
    void onFail(int errorCode);
}
