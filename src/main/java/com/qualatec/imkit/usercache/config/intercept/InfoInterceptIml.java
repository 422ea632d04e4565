/*
 * Contract for a hook that takes a value and returns the value to use in its place.
 */
package com.qualatec.imkit.usercache.config.intercept;

public interface InfoInterceptIml<T> {

    T intercept(T content);
}
