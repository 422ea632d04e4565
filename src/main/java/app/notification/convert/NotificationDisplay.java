/*
 * Operations for showing message, contact and timed notifications and for cancelling one by target
 * id or all at once.
 */
package app.notification.convert;

import android.content.Context;

public interface NotificationDisplay {
    void showMessageNotification(Context context, String title, String content);

    void showContactNotification(Context context, NotificationInfo info);

    void showTimedNotification(Context context, String targetId, String title, long time, String content);

    void cancelNotification(Context context, String targetId);

    void cancelAll();
}
