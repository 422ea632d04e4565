/*
 * Static helpers meant to report selection and department or group changes to a
 * SelectContactListener. Their bodies are empty, so a call has no effect on the listener.
 */
package app.permission3;

import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

public final class SelectContactNotifier {
    public static void notifySelected(SelectContactListener listener, BaseSelectContactInfo item, boolean isAllSelected) {
    }

    public static void notifyDepartmentChanged(SelectContactListener listener, String path, String id, int len) {
    }

    public static void notifyGroupChanged(SelectContactListener listener, String path, String id, int len) {
    }
}
