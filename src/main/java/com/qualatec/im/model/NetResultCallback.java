/*
 * Callback for a network call, where onSuccess and onFail both receive the same Result type.
 */
package com.qualatec.im.model;

public interface NetResultCallback<Result> {
    void onSuccess(Result result);
    void onFail(Result result);
}
