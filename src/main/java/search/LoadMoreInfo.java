package search;

/**
 * Paging of one search: its state and the server offset the next page starts from ("0" before
 * the first page).
 */
public class LoadMoreInfo {
    private LoadMoreState state;
    private String offset = "0";

    public LoadMoreInfo(LoadMoreState state) {
        this.state = state;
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
