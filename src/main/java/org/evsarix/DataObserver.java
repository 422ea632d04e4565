/*
 * Callback for data of type T that changed or loaded successfully, or for an integer failure code.
 */
package org.evsarix;

public interface DataObserver<T> {

    void onChanged(T data);
    void onSuccess(T data);
    void onFailure(int code);
}
