package app.reactive;

/**
 * Lets a subscriber ask for a number of items or cancel.
 */
public interface Subscription {
    void cancel();

    void request(long count);
}
