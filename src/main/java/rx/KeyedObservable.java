/*
 * Observable base class that carries a key, set once in the constructor.
 */
package rx;

import io.reactivex.rxjava3.core.Observable;

public abstract class KeyedObservable<K, T> extends Observable<T> {

  public final K key;

  public KeyedObservable(K key) {
    this.key = key;
  }
}
