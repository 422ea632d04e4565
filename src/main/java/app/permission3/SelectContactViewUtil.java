/*
 * Static helpers over a SelectContactView. The add, remove and notify methods have empty bodies,
 * and isMultiSelect and isAllSelected always return false without reading the view.
 */
package app.permission3;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

public final class SelectContactViewUtil {

    public static void removeItem(SelectContactView view, BaseSelectContactInfo item) {
    }

    public static void addItem(SelectContactView view, BaseSelectContactInfo item) {
    }

    public static void notifyItemSelected(SelectContactView view, BaseSelectContactInfo item, boolean isAll) {
    }

    public static boolean isMultiSelect(SelectContactView view) {
        return false;
    }

    public static boolean isAllSelected(SelectContactView view) {
        return false;
    }
}
