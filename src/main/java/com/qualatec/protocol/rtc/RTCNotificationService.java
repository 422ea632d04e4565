/*
 * Runs as a started foreground service that keeps an ongoing notification up while a meeting or
 * call is active. Each start command reads two extras. MEETING_INTENT is the Intent opened when
 * the notification is tapped. SERVICE_TYPE picks the text: "call" shows the call text, and any
 * other value or none shows the meeting text. changeToForeground builds the notification, creates
 * its channel on Android O and later, and then calls startForeground, while onDestroy removes the
 * notification. The service cannot be bound.
 */
package com.qualatec.protocol.rtc;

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
import com.qualatec.protocol.R;
import com.qualatec.protocol.common.CommonProvider;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import util.ResourceUtils;

import app.hook.SafeInvoker;

public class RTCNotificationService extends Service {
    /**
     * These are the extra keys that callers put into the start Intent.
     */
    public static final String MEETING_INTENT = "MeetingIntent";
    public static final String SERVICE_TYPE = "ServiceType";
    private static final String CHANNEL_ID = "RTCNotificationService";

    @Override
    public void onCreate() {
        super.onCreate();
        UmbrellaLog.i(2, "RTCNotificationService", "onCreate", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true removes the notification as well as the foreground state.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        UmbrellaLog.i(2, "RTCNotificationService", "onStartCommand", "");
        changeToForeground(intent);
        // This returns whatever the base Service returns, so restart behaviour follows the Service
        // default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void changeToForeground(Intent intent) {
        try {
            NotificationManager notificationManager = (NotificationManager) SafeInvoker.safeGetSystemService(this, Context.NOTIFICATION_SERVICE);
            Intent meetingIntent = intent.getParcelableExtra(MEETING_INTENT);
            // The tracking hook receives the same request code, Intent and flags as the
            // getActivity call below.
            PushAutoTrackHelper.hookIntentGetActivity(this, 0, meetingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
            // extras, so the most recent meeting Intent is the one opened on tap. FLAG_IMMUTABLE
            // is required when targeting Android 12 or later.
            final PendingIntent  meetingPendingIntent = PendingIntent.getActivity(this, 0, meetingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetActivity(meetingPendingIntent, this, 0, meetingIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String serviceType = intent.getStringExtra(SERVICE_TYPE);

            // TextUtils.equals treats null as not equal to "call", so a missing type shows the
            // meeting text.
            final String contentText = getString(TextUtils.equals(serviceType, "call") ? R.string.common_business_call_in_progress : R.string.common_business_service_content_of_meeting);
            // setAutoCancel(false) keeps the notification in place after it is tapped.
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentIntent(meetingPendingIntent)
                    .setSmallIcon(R.drawable.baselib_rtc_notification_small_icon)
                    .setTicker(ResourceUtils.getFormattedString(R.string.common_business_notification_ticker_name, CommonProvider.getInstance().getDisplayAppName()))
                    .setContentTitle(contentText)
                    .setAutoCancel(false);
            final int nOsVersion = Build.VERSION.SDK_INT;
            // CATEGORY_CALL exists only from API 21.
            if (nOsVersion >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setCategory(Notification.CATEGORY_CALL);
            }
            if (nOsVersion >= Build.VERSION_CODES.O) {
                builder.setChannelId(CHANNEL_ID);
            }

            // On O and later the channel must exist before startForeground posts to it.
            // Re-creating an existing ID keeps the user's changes to it. Lights and vibration are
            // off and the sound is null, so the channel is silent, and its name "test" is what
            // system settings show.
            if (nOsVersion >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "test",
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.setLightColor(Color.GREEN);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
            UmbrellaLog.i(2, "RTCNotificationService", "startForeground", "");
            // The ID is the low 32 bits of the current time in milliseconds, so it can be negative
            // and differs from one start to the next.
            startForeground((int) System.currentTimeMillis(), builder.build());
        } catch (Exception e) {
            // Failures are only logged, so the service stays started without being in the
            // foreground.
            e.printStackTrace();
            UmbrellaLog.i(2, "RTCNotificationService", "exception", e.getMessage());
        }
    }
}
