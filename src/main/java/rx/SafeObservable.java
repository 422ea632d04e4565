/*
 * Observable base whose wrapSafe wraps this observable in an m2_2 and returns the result through
 * RxJavaPlugins.onAssembly.
 */
package rx;

import io.reactivex.internal.operators.observable.m2_2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class SafeObservable<T> extends Observable<T> {

  public Observable<T> wrapSafe() {
    // Going through RxJavaPlugins.onAssembly lets the assembly hooks see the wrapper.
    return RxJavaPlugins.onAssembly(new m2_2<>(this));
  }

  /**
   * Concrete subclasses must implement this overload as well as Observable's own
   * subscribeActual(Observer), which this class leaves abstract.
   */
  public abstract void subscribeActual(Consumer<? super Disposable> observer);
}
