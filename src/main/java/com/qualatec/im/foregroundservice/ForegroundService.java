/*
 * Runs a foreground service whose notification shows the count, text and progress of sends held by
 * ForegroundServiceManager. onCreate builds that notification once and promotes the service.
 * onStartCommand sets the static isRunning flag to true and onDestroy sets it to false, and each
 * writes a log record. When the app's task is removed, the service takes the notification down,
 * cancels all sending through the manager and stops itself. onBind returns null, so the service
 * cannot be bound.
 */
package com.qualatec.im.foregroundservice;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.foreground.NotificationHelper;
import app.foreground.ForegroundServiceManager;

import app.util5.AppInfo;

/**
 * 前台服务
 */
public class ForegroundService extends Service {

    /**
     * Static flag other classes can read; it is true from onStartCommand until onDestroy.
     */
    public static boolean isRunning = false;
    public final String tag = ForegroundService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.get().d(tag, "onCreate");

        Notification notification = NotificationHelper.getInstance().buildNotificationForSdk(
                ForegroundServiceManager.getInstance().getSendingCount(),
                ForegroundServiceManager.getInstance().buildNotificationText(),
                ForegroundServiceManager.getInstance().getSendingProgress());
        // Notification id 1 is posted here with the manager's values at creation time;
        // stopForeground in onDestroy and onTaskRemoved removes it.
        startForeground(1, notification);

        Logger.get().d("SendMediaMessageForegroundServiceManager", "ForegroundService onCreate");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.get().d(tag, "onDestroy");
        Logger.get().d("SendMediaMessageForegroundServiceManager", "ForegroundService onDestroy");

        // Cleared before stopForeground, so the log record below reports the service as no longer
        // running.
        isRunning = false;
        stopForeground(true);
        Logger.get().d("SendMediaMessageForegroundServiceManager", "ForegroundService stopForeground");
        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|serviceIsLive", AppInfo.getAppVersionName(), "ForegroundService onDestroy", isRunning);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Passes the start to the SensorsData push auto-tracking helper before any other work.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);

        Logger.get().d(tag, "onStartCommand");
        Logger.get().d("SendMediaMessageForegroundServiceManager", "ForegroundService onStartCommand");

        isRunning = true;
        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|startId", AppInfo.getAppVersionName(), "ForegroundService onStartCommand", startId);

        // START_NOT_STICKY: if the process is killed, the system does not recreate the service, so
        // isRunning stays false until a new start.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.get().d(tag, "onTaskRemoved");

        // The int overload of stopForeground exists only from API 24 (N); older versions use the
        // boolean form, where true also removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        // Pending sends are cancelled after their progress notification is gone and before the
        // service stops itself.
        ForegroundServiceManager.getInstance().cancelAllSending();
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

}
