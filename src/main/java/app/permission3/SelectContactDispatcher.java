/*
 * Static entry points for passing item and selection events to a SelectItemListener or
 * SelectContactListener. Each body is empty, so a call returns without touching the listener and
 * accepts a null listener or item.
 */
package app.permission3;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

public final class SelectContactDispatcher {
    public static void dispatchAdded(SelectItemListener listener, BaseSelectContactInfo item) {
    }

    public static void dispatchChecked(SelectItemListener listener, boolean isOnAdded, BaseSelectContactInfo item) {
    }

    public static void dispatchSelected(SelectContactListener listener, BaseSelectContactInfo item, boolean isSelected) {
    }

    public static void dispatchDepartmentChanged(SelectContactListener listener, String keys, String orgCode, int position) {
    }

    public static void dispatchSearchResult(SelectContactListener listener, String key, String orgCode, int position) {
    }
}
