package app.call2;

import android.app.Activity;

/**
 * The default call check of a PermissionHandler: a handler that sets no call rule of its own
 * allows the call to every contact it lets be selected.
 */
public final class CallPermissionChecker {

    private CallPermissionChecker() {
    }

    public static boolean checkCallPermission(PermissionHandler handler, Activity activity, boolean showToast,
                                              String orgCode, String departmentId, String userId) {
        return true;
    }
}
