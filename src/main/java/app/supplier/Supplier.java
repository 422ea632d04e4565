/*
 * Declares a generic source of values with one get method.
 */
package app.supplier;

public interface Supplier<T> {
  T get();
}
