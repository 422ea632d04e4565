/*
 * Builds and posts the single progress notification for the media-sending foreground service,
 * under notification id 1 and channel "notification_channel_id_01". showProgressNotification picks
 * a builder by platform version. Each builder, from O on, creates the silent low-importance
 * channel, fills a custom RemoteViews layout with a title, the given text and an optional progress
 * bar, and sets the tap target from ForegroundServiceManager.createPendingIntent. The helper is a
 * lazily built singleton bound to the application context, with the NotificationManager fetched in
 * the constructor.
 */
package app.foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.hook.SafeInvoker;
import app.util5.AppContext;
import util.ResourceUtils;

public class NotificationHelper {
    public NotificationManager manager = null;
    public Context context = null;

    public static class NotificationHolder {
        /**
         * Built on the first getInstance call from the application context.
         */
        public static NotificationHelper instance = new NotificationHelper(AppContext.getInstance().getApplication());
    }

    public static NotificationHelper getInstance() {
        return NotificationHolder.instance;
    }

    public NotificationHelper(Context context) {
        super();
        this.context = context;
        initNotificationManager();
    }

    /**
     * The first argument is the in-flight message count, which decides whether the bar shows;
     * progress is a percentage of 100.
     */
    public final Notification buildProgressNotification(int mSendingFileMessageProgressSize, String title, int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the user's settings for it, so
            // repeating this on every update does not reset them.
            NotificationChannel channel = new NotificationChannel("notification_channel_id_01",
                    "Foreground Service Notification",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("send media notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            // A {0} pattern, disabled vibration and a null sound keep frequent progress updates
            // silent.
            channel.setVibrationPattern(new long[]{0});
            channel.enableVibration(false);
            channel.setSound(null, null);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "notification_channel_id_01");
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_upload);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.app_theme_color));
        notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        notificationBuilder.setWhen(System.currentTimeMillis());
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_foreground_service_notification_progress);

        contentView.setTextViewText(R.id.tv_title, ResourceUtils.getFormattedString(R.string.notification_name, "Lumo"));
        contentView.setTextViewText(R.id.tv_content, title);
        // The bar is shown only for exactly one in-flight message and is determinate with a
        // maximum of 100; for example, progress 40 fills 40 percent.
        if (mSendingFileMessageProgressSize == 1) {
            contentView.setViewVisibility(R.id.notify_progress_bar, View.VISIBLE);
            contentView.setProgressBar(R.id.notify_progress_bar, 100, progress, false);
        } else {
            contentView.setViewVisibility(R.id.notify_progress_bar, View.GONE);
        }
        notificationBuilder.setCustomContentView(contentView);
        notificationBuilder.setCustomBigContentView(contentView);
        notificationBuilder.setContentIntent(ForegroundServiceManager.getInstance().createPendingIntent());
        return notificationBuilder.build();
    }

    /**
     * The S-and-later variant uses the platform builder so that it can call
     * setForegroundServiceBehavior(FOREGROUND_SERVICE_IMMEDIATE), which shows the notification at
     * once instead of after the system's deferral.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    public final Notification buildProgressNotificationApi31(int mSendingFileMessageProgressSize, String title, int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notification_channel_id_01",
                    "Foreground Service Notification",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("send media notification");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0});
            channel.enableVibration(false);
            channel.setSound(null, null);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        Notification.Builder notificationBuilder = new Notification.Builder(context, "notification_channel_id_01");
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_upload);
        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.app_theme_color));
        notificationBuilder.setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE);

        notificationBuilder.setStyle(new Notification.DecoratedCustomViewStyle());
        notificationBuilder.setWhen(System.currentTimeMillis());
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_foreground_service_notification_progress);

        contentView.setTextViewText(R.id.tv_title, ResourceUtils.getFormattedString(R.string.notification_name, "Lumo"));
        contentView.setTextViewText(R.id.tv_content, title);
        if (mSendingFileMessageProgressSize == 1) {
            contentView.setViewVisibility(R.id.notify_progress_bar, View.VISIBLE);
            contentView.setProgressBar(R.id.notify_progress_bar, 100, progress, false);
        } else {
            contentView.setViewVisibility(R.id.notify_progress_bar, View.GONE);
        }
        notificationBuilder.setCustomContentView(contentView);
        notificationBuilder.setCustomBigContentView(contentView);
        notificationBuilder.setContentIntent(ForegroundServiceManager.getInstance().createPendingIntent());
        return notificationBuilder.build();
    }

    /**
     * Dispatches on SDK_INT at run time, so the S-only builder is reached only on S or later.
     */
    public Notification buildNotificationForSdk(int mSendingFileMessageProgressSize, String title, int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return buildProgressNotificationApi31(mSendingFileMessageProgressSize, title, progress);
        } else {
            return buildProgressNotification(mSendingFileMessageProgressSize, title, progress);
        }
    }

    /**
     * Fetches the manager only once. If it cannot be obtained, manager stays null and channel
     * creation is skipped.
     */
    public final void initNotificationManager() {
        if (manager != null) {
            return;
        }
        manager = (NotificationManager) SafeInvoker.safeGetSystemService(context, Context.NOTIFICATION_SERVICE);
    }

    public void showProgressNotification(int mSendingFileMessageProgressSize, String content, int notifyProgress) {
        Notification notification = buildNotificationForSdk(mSendingFileMessageProgressSize, content, notifyProgress);
        // The fixed id 1 makes each call replace the previous notification instead of adding one;
        // PushAutoTrackHelper is told the same id and notification.
        manager.notify(1, notification);
        PushAutoTrackHelper.onNotify(manager, 1, notification);
    }
}
