/*
 * Sends contact-book events to UmbrellaLog with the app version and thread name, and skips them
 * while enabled is false.
 */
package app.contacts3;

import com.qualatec.baselib.common.log.UmbrellaLog;

import app.util5.AppContext;
import app.util5.AppInfo;

public class ContactBookLog {

    /**
     * Starts as the negation of AppInfo.isDebuggable; it is public and mutable, so callers may
     * change it.
     */
    public static boolean enabled = !AppInfo.isDebuggable(AppContext.getInstance().getApplication());

    //打log辅助函数
    public static void log (String event, String content) {
        if (!enabled) {
            return;
        }
        String currentThread = Thread.currentThread().getName();
        UmbrellaLog.d(1, "Contact_book", "ver|thread|event|content", AppInfo.getAppVersionName(),
                currentThread, event, content);
    }
}
