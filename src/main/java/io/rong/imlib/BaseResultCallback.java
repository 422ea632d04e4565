package io.rong.imlib;

/**
 * A callback of an operation that gives a value of type T when it succeeds.
 */
public abstract class BaseResultCallback<T> {

    public abstract void onSuccess(T t);
}
