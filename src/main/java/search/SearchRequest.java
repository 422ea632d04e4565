package search;

/**
 * A contact search: the keyword, its type (2 = inside the team tree, 3 = over all contacts),
 * whether it asks for the next page, and the paging info of the last page it got.
 */
public class SearchRequest {
    private String keyword;
    private final int type;
    private boolean loadMore;
    private LoadMoreInfo loadMoreInfo;
    private int selectLimit;
    private int searchScope;
    private String localTag;
    private String domainId;

    public SearchRequest(String keyword, int type, boolean loadMore) {
        this.keyword = keyword;
        this.type = type;
        this.loadMore = loadMore;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public LoadMoreInfo getLoadMoreInfo() {
        return loadMoreInfo;
    }

    public void setLoadMoreInfo(LoadMoreInfo loadMoreInfo) {
        this.loadMoreInfo = loadMoreInfo;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSearchScope() {
        return searchScope;
    }

    public void setSearchScope(int searchScope) {
        this.searchScope = searchScope;
    }

    /** The org (or local list) the search ran in. */
    public void setLocalTag(String localTag) {
        this.localTag = localTag;
    }

    /** The org's domain the remote search asked. */
    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    /** Whether the search ran inside an org's department (the domain it asked). */
    public boolean isInDepartment() {
        return domainId != null && !domainId.isEmpty();
    }

    public String getDepartmentCode() {
        return domainId;
    }
}
