package contactdata;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.List;

import search.LoadMoreInfo;

/**
 * One page of an organisation level's contacts for the picker: the rows (null when the load failed),
 * its paging info, whether it is a next page, and the department (or search tag) it belongs to.
 */
public class ContactListResult {
    private final List<BaseSelectContactInfo> list;
    private final LoadMoreInfo loadMoreInfo;
    private final boolean loadMore;
    private final String departmentId;

    public ContactListResult(List<BaseSelectContactInfo> list, LoadMoreInfo loadMoreInfo, boolean loadMore, String departmentId) {
        this.list = list;
        this.loadMoreInfo = loadMoreInfo;
        this.loadMore = loadMore;
        this.departmentId = departmentId;
    }

    public List<BaseSelectContactInfo> getList() {
        return list;
    }

    public LoadMoreInfo getLoadMoreInfo() {
        return loadMoreInfo;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public String getDepartmentId() {
        return departmentId;
    }
}
