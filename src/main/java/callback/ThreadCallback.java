package callback;

/**
 * A piece of work handed to the thread a caller asked for, with the value it delivers; invoke
 * runs on that thread.
 */
public abstract class ThreadCallback<T> {

    public final T data;

    public ThreadCallback(T data) {
        this.data = data;
    }

    public abstract void invoke();
}
