package app.call2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The default handling of a picker outcome (CallActionListener.onAction): Back and Cancel close
 * the picker; a Confirm is left to listeners that override onAction.
 */
public final class CallNavigator {

    private CallNavigator() {
    }

    public static void navigate(CallActionListener listener, AppCompatActivity activity, CallResult<?> result) {
        if (activity == null || result == null) {
            return;
        }
        if (result.getAction() == CallResult.CallAction.Back || result.getAction() == CallResult.CallAction.Cancel) {
            activity.finish();
        }
    }
}
