/*
 * Callback with one success result of type R or an error of type E.
 */
package com.qualatec.contacts2b.contactmanager;

public interface SyncResultCallback<R, E> {
    void onSuccess(final R result);
    void onError(E throwable);
}
