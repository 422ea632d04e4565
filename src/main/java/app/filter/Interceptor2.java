/*
 * A single step that takes a value and returns a value of the same type.
 */
package app.filter;

public interface Interceptor2<T> {

    T intercept(T t);
}
