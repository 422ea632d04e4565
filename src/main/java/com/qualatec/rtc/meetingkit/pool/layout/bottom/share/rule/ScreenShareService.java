/*
 * Keeps a screen-sharing session in the foreground while a client is bound. Each bind posts a
 * notification on the "meeting_screen_share" channel that opens QuataLiaActivity, promotes the
 * service to foreground, and returns a fresh LocalBinder pointing at the service. Unbinding clears
 * the binder's service reference and drops the binder. Destroying the service removes the
 * notification. Start commands go to the analytics helper and then to the default Service
 * handling.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.share.rule;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.RequiresApi;


import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.hook.SafeInvoker;

//服务通知栏
public class ScreenShareService extends Service {
    //LocalBinder通过它，Activity可以与该Service进行通信
    public LocalBinder binder;

    /**
     * Delegates to onStartCommand, so calls made this way also pass through the analytics hook.
     */
    public int handleStartCommand(Intent intent, int flags, int startId) {
        return onStartCommand(intent, flags, startId);
    }

    @RequiresApi(api = 26)
    public final void showForegroundNotification() {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        Intent nfIntent = new Intent(this, QuataLiaActivity.class);
        //设置PendingIntent
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The two helper calls surround the real getActivity and take the same context, request
        // code, intent and flags.
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, nfIntent, flags);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, flags);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, nfIntent, flags);
        builder.setContentIntent(pendingIntent) //设置PendingIntent
                .setContentTitle("Screen Sharing... ...") //设置通知栏标题
                .setWhen(System.currentTimeMillis()) //设置通知时间
                .setSmallIcon(R.drawable.meeting_rtc_notification_small_icon); //设置通知小ICON(通知栏)
        String channelId = "meeting_screen_share";
        NotificationManager nm = (NotificationManager) SafeInvoker.safeGetSystemService(this, NOTIFICATION_SERVICE);
        // Creating a channel whose ID already exists does not fail, so repeated binds can run this
        // line again.
        NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
        nm.createNotificationChannel(channel);
        builder.setChannelId(channelId);

        Notification notification = builder.build(); //获取Notification
        notification.defaults = Notification.DEFAULT_SOUND; //设置为默认的声音
        // The ID must be nonzero. Each bind reuses this ID, so it replaces the notification
        // instead of adding a second one.
        startForeground(10241024, notification);
    }

    @RequiresApi(api = 26)
    @Override
    public IBinder onBind(Intent intent) {
        showForegroundNotification();
        // Every bind creates a new binder, and onUnbind detaches only the current one.
        binder = new LocalBinder(this);
        return binder;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification that was posted in
        // showForegroundNotification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if(binder!=null) {
            // Clients that still hold this binder get null from getService after this call.
            binder.detach();
            binder = null;
        }
        return super.onUnbind(intent);
    }

    public static class LocalBinder extends Binder {
        public ScreenShareService service;

        public LocalBinder(ScreenShareService service) {
            this.service = service;
        }

        public void detach() {
            service = null;
        }

        public ScreenShareService getService() {
            return service;
        }
    }
}
