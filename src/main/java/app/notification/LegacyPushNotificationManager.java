package app.notification;

import android.app.NotificationManager;

/**
 * The notification display below API 24. The app's minimum is 24, so this only keeps the choice
 * in NotificationChannelHelper complete: it shows notifications as the API 24-27 display does.
 */
public class LegacyPushNotificationManager extends PushNotificationManager {

    public LegacyPushNotificationManager(NotificationManager notificationManager) {
        super(notificationManager);
    }
}
