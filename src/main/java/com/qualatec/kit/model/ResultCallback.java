/*
 * Reports a result of type T, or an RErrorCode on failure.
 */
package com.qualatec.kit.model;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(RErrorCode statusError);
}
