package io.rong.push;

import android.content.Context;

import io.rong.push.notification.PushNotificationMessage;

/**
 * Receives the push events: a token from a channel, the report of it to the server, and the
 * notifications that arrive and are clicked.
 */
public interface PushEventListener {
    /** A push arrived; true when the app shows it itself. */
    boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** The user clicked a notification; true when the app handled the click. */
    boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    void onThirdPartyPushState(PushType pushType, String action, long resultCode);

    void onTokenReceived(PushType pushType, String token);

    void onTokenReportResult(PushType reportType, int code, PushType finalType, String finalToken);
}
