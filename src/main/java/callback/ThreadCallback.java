package callback;

/**
 * A piece of work handed to a chosen thread together with the value it delivers: the value is
 * fixed when the callback is made, and {@link #invoke()} runs later on the thread it was posted
 * to, reading it from {@link #data}.
 */
public abstract class ThreadCallback<T> {

    public final T data;

    public ThreadCallback(T data) {
        this.data = data;
    }

    public abstract void invoke();
}
