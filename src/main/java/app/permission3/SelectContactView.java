/*
 * Contract a contact-selection Fragment screen implements so that other code can query and drive
 * it. It covers read-only and searching modes, per-item checked and enabled state, the maximum
 * selection, an item-list result callback, counts and page index, showing a Fragment, scrolling to
 * and highlighting an item, and building a SelectableState from three strings. Implementations are
 * registered in SelectCallbackRegistry by registerViewListener.
 */
package app.permission3;

import androidx.fragment.app.Fragment;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import app.contacts2.SelectableState;

import result.ListResult;

import java.util.List;

/**
 * 选择联系人Fragment视图支持接口
 */
public interface SelectContactView {
    boolean isReadOnlyMode();

    void finish();

    boolean isSearching();

    void setSelectAll(boolean isSingleChoice);

    void setItemEnabled(BaseSelectContactInfo info, boolean isChecked);

    void setItemChecked(BaseSelectContactInfo position, boolean isMultiSelect);

    void setMaxSelect(int isEnable);

    void setItemsCallback(ListResult<List<BaseSelectContactInfo>> isDisabled);

    void setReadOnlyMode(boolean v);

    void showFragment(Fragment idx);

    void scrollToItem(BaseSelectContactInfo totalCount);

    void highlightItem(BaseSelectContactInfo itemInfo);

    int getTotalCount();

    int getPageIndex();

    int getSelectedCount();

    boolean isItemSelected(BaseSelectContactInfo onSearch);

    SelectableState createSearchRequest(String searchType, String orgId, String id);
}
