/*
 * A started service that cannot be bound and puts itself in the foreground with an ongoing
 * notification during a meeting or call. Each start command builds the notification from the
 * intent. The parcelable extra MeetingIntent becomes the activity opened on tap. The ServiceType
 * extra picks call text when it equals "call" and meeting text otherwise. On Android O and later a
 * silent notification channel is registered before posting, and destroying the service removes the
 * notification.
 */
package com.qualatec.rtc.common.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.common.business.R;
import com.qualatec.common.business.common.CommonProvider;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import util.ResourceUtils;

public class RTCNotificationService extends Service {

    private static final String TAG = "RTCNotificationService";
    private static final String NOTIFICATION_CHANNEL_ID = "RTCNotificationService";

    @Override
    public void onCreate() {
        super.onCreate();
        UmbrellaLog.i(2, TAG, "onCreate", "");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The start is reported to the analytics helper before the notification is built.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        UmbrellaLog.i(2, TAG, "onStartCommand", "");
        startForegroundNotification(intent);
        // The return value is left to the Service default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    public final void startForegroundNotification(Intent intent) {
        try {
            @SuppressLint("WrongConstant") NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Intent startMeetingActivityIntent = intent.getParcelableExtra("MeetingIntent");
            String notificationType = intent.getStringExtra("ServiceType");
            // The analytics hooks around getActivity get the same request code, intent and flags
            // as the real call. FLAG_IMMUTABLE stops others from changing the intent.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request
            // code 0.
            PushAutoTrackHelper.hookIntentGetActivity(this, 0, startMeetingActivityIntent,
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
            PendingIntent startMeetingActivityPendingIntent = PendingIntent.getActivity(this, 0,
                    startMeetingActivityIntent,
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(startMeetingActivityPendingIntent, this, 0,
                    startMeetingActivityIntent,
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);

            String serviceContent = getString(TextUtils.equals(notificationType, "call") ?
                    R.string.common_business_call_in_progress : R.string.common_business_service_content_of_meeting);
            // setAutoCancel(false) keeps the notification after it is tapped. The ticker text
            // includes the app's display name.
            @SuppressLint("WrongConstant") Notification.Builder builder =
                    new Notification.Builder(this).setContentIntent(startMeetingActivityPendingIntent)
                        .setSmallIcon(R.drawable.baselib_rtc_notification_small_icon)
                        .setTicker(ResourceUtils.getString(R.string.common_business_notification_ticker_name, CommonProvider.getInstance().getDisplayAppName()))
                        .setContentTitle(serviceContent).setAutoCancel(false);

            int buildVersion = Build.VERSION.SDK_INT;
            builder.setCategory(Notification.CATEGORY_CALL);
            // Channels exist only from API 26. On those versions the builder is tied to the
            // channel id, and the channel is created with lights, vibration and sound off.
            // Creating a channel that already exists does not reset settings the user changed.
            if (buildVersion >= Build.VERSION_CODES.O) {
                builder.setChannelId(NOTIFICATION_CHANNEL_ID);
                NotificationChannel notificationChannel =
                        new NotificationChannel(NOTIFICATION_CHANNEL_ID, "test", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            UmbrellaLog.i(2, TAG, "startForeground", "");
            // The notification id is the current time in milliseconds cast to int.
            startForeground((int) System.currentTimeMillis(), builder.build());
        } catch (Exception exception) {
            exception.printStackTrace();
            UmbrellaLog.i(2, TAG, "exception",
                    exception.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification.
        stopForeground(true);
    }

}
