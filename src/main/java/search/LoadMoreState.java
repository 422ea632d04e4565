package search;

/**
 * Paging state of a search: not paged yet, more pages on the server, last page reached, or the
 * last page request failed.
 */
public enum LoadMoreState {
    Default,
    SuccessHasMore,
    SuccessNoMore,
    Failed
}
