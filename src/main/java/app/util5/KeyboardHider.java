/*
 * Hides the soft keyboard when a touch lands outside a given EditText's box; for any other view,
 * or for null, nothing is hidden.
 */
package app.util5;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.hook.SafeInvoker;

public class KeyboardHider {

    public KeyboardHider(){
    }

    public void hideKeyboardIfOutside(View view, MotionEvent event) {
        if (isTouchOutsideEditText(view, event)) {
            // The view supplies both the window token and the context for the input method
            // service.
            final IBinder windowToken = view.getWindowToken();
            InputMethodManager inputManager = (InputMethodManager) SafeInvoker
                    .safeGetSystemService(view.getContext(), Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // The event's X and Y are compared with window coordinates from getLocationInWindow; a
            // point exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
