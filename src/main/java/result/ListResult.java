package result;

import app.contacts2.ContactLoadResult;

/**
 * One load of a contact list: the data, how the load ended, and an extra the producer attaches
 * (the SearchRequest a search page answers, a team flag, or a message string).
 */
public class ListResult<T> {
    private final T data;
    private final ContactLoadResult status;
    private final Object extra;

    public ListResult(T data, ContactLoadResult status, Object extra) {
        this.data = data;
        this.status = status;
        this.extra = extra;
    }

    /** A result with a message for the log (not kept) and an extra for the observer. */
    public ListResult(T data, ContactLoadResult status, String message, Object extra) {
        this(data, status, extra);
    }

    public T getData() {
        return data;
    }

    public ContactLoadResult getStatus() {
        return status;
    }

    public Object getExtra() {
        return extra;
    }
}
