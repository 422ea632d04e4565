/*
 * Callback that reports either a result of type T or an integer error code with a message.
 */
package org.evsarix;

public interface ResultCallback2<T> {
    void onSuccess(T object);

    void onError(int errorCode, String errorMessage);
}
