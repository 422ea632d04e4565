package app.reactive;

/**
 * A source that pushes items of type T to a Subscriber.
 */
public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
