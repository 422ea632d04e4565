package result;

import app.contacts2.ContactLoadResult;

/**
 * One load of a contact list: the items, how the load ended and a tag. The tag is "" for a plain
 * load and the search.SearchRequest for a search page, so a screen can tell a load-more page apart.
 */
public class ListResult<T> {
    private final T data;
    private final ContactLoadResult state;
    private final Object tag;

    public ListResult(T data, ContactLoadResult state, Object tag) {
        this.data = data;
        this.state = state;
        this.tag = tag;
    }

    public T getData() {
        return data;
    }

    public ContactLoadResult getState() {
        return state;
    }

    public Object getTag() {
        return tag;
    }
}
