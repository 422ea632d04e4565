/*
 * BaseValue subclass that holds a key fixed at construction, exposed both as a public final field
 * and through getKey.
 */
package model;

import app.core.BaseValue;

public abstract class KeyedData<K, T> extends BaseValue<T> {
    public final K key;

    public KeyedData(K key) {
        super();
        this.key = key;
    }


    public K getKey() {
        return key;
    }
}
