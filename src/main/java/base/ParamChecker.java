package base;

import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;

/**
 * Checks the id that a block or unblock action is about to send. The action itself goes on
 * either way; an empty id is reported in the log with the page it came from.
 */
public final class ParamChecker {

    private static final String TAG = "ParamChecker";

    private ParamChecker() {
    }

    /**
     * @param value  the contact or conversation id the action works on
     * @param source the page that started the action (e.g. "conversation_details")
     * @return whether the id is usable (not empty)
     */
    public static boolean check(String value, String source) {
        if (TextUtils.isEmpty(value)) {
            Logger.get().w(TAG, "empty id from " + source);
            return false;
        }
        return true;
    }

    /** The check before a user is added to the block list. */
    public static boolean checkBlock(String value, String source) {
        return check(value, source);
    }

    /** The check before a user is removed from the block list. */
    public static boolean checkUnblock(String value, String source) {
        return check(value, source);
    }
}
