package search;

/**
 * Paging of one search: its state, the server offset the next page starts from ("0" before
 * the first page) and what it was asked for.
 */
public class LoadMoreInfo {
    private LoadMoreState state;
    private String offset = "0";
    /** The org (or search tag) the page belongs to. */
    private String requestId;

    public LoadMoreInfo(LoadMoreState state) {
        this.state = state;
    }

    public LoadMoreInfo(LoadMoreState state, String offset, String requestId) {
        update(state, offset, requestId);
    }

    public void update(LoadMoreState state, String offset, String requestId) {
        update(state, offset);
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void update(LoadMoreState state, String offset) {
        this.state = state;
        this.offset = offset;
    }

    public LoadMoreState getState() {
        return state;
    }

    public void setState(LoadMoreState state) {
        this.state = state;
    }

    public String getOffset() {
        return offset;
    }
}
