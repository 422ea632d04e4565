package contactdata;

import java.util.List;

/** The picker's group tab: the groups of one kind (its key: created or joined groups). */
public class PagedResult<T> {
    private List<T> items;
    private String key;

    public PagedResult() {
    }

    public PagedResult(List<T> items, String key) {
        this.items = items;
        this.key = key;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<T> getList() {
        return items;
    }

    public String getGroupType() {
        return key;
    }
}
