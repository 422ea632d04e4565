package app.reactive;

/**
 * Callbacks for a stream's subscription, each item, an error and completion.
 */
public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T item);

    void onSubscribe(Subscription subscription);
}
