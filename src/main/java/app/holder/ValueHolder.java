/*
 * Holds one value of type T in a public field that callers may read or replace, null included.
 */
package app.holder;

public class ValueHolder<T> {
	public T value;

	public ValueHolder(T value) {
		this.value = value;
	}
}
