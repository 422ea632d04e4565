package app.call2;

import android.app.Activity;

import app.contacts2.SelectableState;

/**
 * Rules of one contact-picker session (SelectContactsResult's callback): how each contact is shown
 * (buildDialog) and whether a call to it may start (shouldAllowCall, by default through
 * CallPermissionChecker).
 */
public interface PermissionHandler {

    SelectableState buildDialog(String orgCode, String departmentId, String userId);

    default boolean shouldAllowCall(Activity activity, boolean showToast, String orgCode, String departmentId, String userId) {
        return CallPermissionChecker.checkCallPermission(this, activity, showToast, orgCode, departmentId, userId);
    }
}
