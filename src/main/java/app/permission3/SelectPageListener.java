/*
 * Receives page-level picker events: item changes with an int, tab selection, search text changes,
 * item toggles and page loads carrying a SearchRequest.
 */
package app.permission3;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import search.SearchRequest;

public interface SelectPageListener {
    void onItemChanged(BaseSelectContactInfo v, int path);

    void onTabSelected(int isChecked);

    void onSearchChanged(String baseSelectContactInfo);

    void onItemToggled(BaseSelectContactInfo totalCount, boolean lastPosition);

    void onPageLoad(String searchView, SearchRequest isSearchingOrInputting);
}
