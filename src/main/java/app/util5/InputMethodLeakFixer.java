/*
 * Uses reflection to set View-holding private fields of InputMethodManager to null.
 * clearLastServedView clears one field and caches its Field in a static; clearInputViews checks
 * four fields and clears only those pointing at views of the given context.
 */
package app.util5;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.hook.SafeInvoker;

import java.lang.reflect.Field;

public class InputMethodLeakFixer {


    public static Field field;
    /**
     * Cleared after any reflection failure, so later clearLastServedView calls return at once for
     * the rest of the process.
     */
    public static boolean ENABLED = true;

    public static void clearLastServedView(Context context) {
        if (!ENABLED) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) SafeInvoker.safeGetSystemService(context, Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        String[] mLastSrvViewStrings = new String[]{"mLastSrvView"};
        String str_mLastSrvView = mLastSrvViewStrings[0];
        try {
            if (field == null) {
                field = inputMethodManager.getClass().getDeclaredField(str_mLastSrvView);
            }
            if (field == null) {
                ENABLED = false;
            }
            if (field != null) {
                field.setAccessible(true);
                field.set(inputMethodManager, null);
            }
        } catch (Throwable ig) {
            ig.printStackTrace();
            ENABLED = false;
        }
    }


    public static void clearInputViews(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) SafeInvoker.safeGetSystemService(context, Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each name is looked up separately, so a field missing on this Android version only
        // throws inside its own try and the loop moves on.
        String[] fieldNames = {"mLastSrvView", "mCurRootView", "mServedView", "mNextServedView"};
        for (String fieldName : fieldNames) {
            try {
                Field field = imm.getClass().getDeclaredField(fieldName);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                Object fieldObj = field.get(imm);
                if (fieldObj != null && fieldObj instanceof View) {
                    // Compares contexts by identity; a view from another context ends the loop and
                    // leaves the remaining names unchecked, while null or non-View values are
                    // skipped.
                    if (((View) fieldObj).getContext() == context) {
                        field.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
    }

}
