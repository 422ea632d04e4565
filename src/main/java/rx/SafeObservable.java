package rx;

import io.reactivex.internal.operators.observable.m2_2;

import reactive.Observable;
import reactive.disposables.Disposable;
import reactive.functions.Consumer;
import reactive.plugins.RxPlugins;

/**
 * Observable base whose wrapSafe() hands this instance to m2_2.
 */
public abstract class SafeObservable<T> extends Observable<T> {

  public Observable<T> wrapSafe() {
    // Going through RxPlugins.onAssembly lets the assembly hooks see the wrapper.
    return RxPlugins.onAssembly(new m2_2<>(this));
  }

  public abstract void subscribeActual(Consumer<? super Disposable> observer);
}
