/*
 * Static wrapper over Firebase Crashlytics for setting the user id and adding log lines. log
 * swallows any exception, while setUserId lets exceptions propagate.
 */
package app.im2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashReporter {

    public static void setUserId(String userId) {
        FirebaseCrashlytics.getInstance().setUserId(userId);
    }

    public static void log(String message) {
        try {
            FirebaseCrashlytics.getInstance().log(message);
        } catch (Exception e) {
            //ignore
        }
    }
}
