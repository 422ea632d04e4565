/*
 * Declares the calls a client makes to a notification service over mojo. Methods taking a Response
 * callback expect an asynchronous reply delivered through that callback; the rest are one-way. A
 * Proxy combines this interface with the binding proxy type for remote use.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface NotificationService extends Interface {

    public interface Proxy extends NotificationService, Interface.Proxy {
    }

    interface GetPermissionStatus_Response extends Callbacks.Callback1<Integer> { }

    void getPermissionStatus(GetPermissionStatus_Response callback);

    interface DisplayPersistentNotification_Response extends Callbacks.Callback1<Integer> { }

    /**
     * The reply carries a single Integer result.
     */
    void displayPersistentNotification(long serviceWorkerRegistrationId, NotificationData notification, NotificationResources resources, DisplayPersistentNotification_Response callback);

    void closeNonPersistentNotification(String notificationId);

    /**
     * The listener is passed along with the notification itself rather than registered separately.
     */
    void displayNonPersistentNotification(String notificationId, NotificationData notification, NotificationResources resources, NonPersistentNotificationListener eventListener);

    void cancelNonPersistentNotification(String notificationId);

    interface GetNotifications_Response extends Callbacks.Callback2< String[],  NotificationData[]> { }

    /**
     * The reply delivers a String array and a NotificationData array as two separate values.
     */
    void getNotifications(long serviceWorkerRegistrationId, String filterTag, boolean supportsSync, GetNotifications_Response callback);

}
