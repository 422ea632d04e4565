/*
 * Callback contract for picker selection events: a single item, a group change, a search result,
 * positional selection and select-all. Instances are stored in SelectCallbackRegistry under an int
 * key.
 */
package app.permission3;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

/**
 * 选择条目点击回调
 */
public interface SelectContactListener {

    void onItemSelected(BaseSelectContactInfo v, boolean isAllSelected);

    void onGroupSelected(String path, String id, int len);

    void onSearchResult(String v, String path, int offset);

    void onItemSelectedAt(BaseSelectContactInfo item, boolean selected, int path);

    //选择全部事件
    void onSelectAll(int selected, boolean all);
}
