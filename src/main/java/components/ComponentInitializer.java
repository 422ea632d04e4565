package components;

import android.app.Application;

import app.notification.convert.PushNotificationManager;

/**
 * Sets up the app components that must be ready before the IM service is configured and connects:
 * the push notification manager's listeners, which have to be in place before any message arrives.
 */
public final class ComponentInitializer {

    private ComponentInitializer() {
    }

    public static void init(Application app) {
        PushNotificationManager.getInstance().initListeners(app);
        // The queue those listeners fill is taken by one consumer thread, which posts the notifications.
        PushNotificationManager.getInstance().startConsumer();
    }
}
