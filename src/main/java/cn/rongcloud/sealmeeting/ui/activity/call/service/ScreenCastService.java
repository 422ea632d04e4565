/*
 * Keeps screen sharing alive by running as a foreground service whose notification opens the
 * meeting activity. Binding creates the notification channel, moves the service to the foreground
 * and returns a binder that exposes the service; unbinding clears that binder's reference. Each
 * start command treats its intent as the screen-capture data. It asks the meeting device
 * controller to start desktop sharing, and on success publishes the screen share stream with that
 * same intent. Request timing and outcomes are logged to analytics, and failures are also reported
 * to Sentry.
 */
package cn.rongcloud.sealmeeting.ui.activity.call.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import app.analytics2.TaskTag;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.log.LogObservableKt;
import cn.rongcloud.sealmeeting.bean.custom.ScreenShareRequestBean;
import cn.rongcloud.sealmeeting.report.StartDesktopSharingNewWrapper;
import cn.rongcloud.sealmeeting.report.params.ReportConst;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils;
import cn.rongcloud.sealmeetinglib.common.MeetingNotifyAction;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import dm.MeetingTrackingEvents;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.UUID;

import cn.rongcloud.sealmeetinglib.listener.DesktopSharingListener;
import cn.rongcloud.sealmeetinglib.listener.RequestResultListener;

/**
 * 此处使用前台 Service 进行屏幕共享保活
 */
public class ScreenCastService extends Service {
    private final String TAG = ScreenCastService.class.getName();
    private MyBinder myBinder;


    /**
     * Builds the notification, registers the meeting_screen_share channel at default importance
     * and moves the service to the foreground with it. It requires API 26 because
     * NotificationChannel and setChannelId do not exist below Oreo.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
        Intent nfIntent = new Intent(this, BeemMeetingActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_UPDATE_CURRENT refreshes an existing PendingIntent for the same activity intent and
        // request code 0.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PushAutoTrackHelper.hookIntentGetActivity(this, 0, nfIntent, flags);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, flags);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, nfIntent, flags);
        builder.setContentIntent(pendingIntent)
                .setContentTitle("Screen Sharing... ...")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.baselib_rtc_notification_small_icon);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not fail, so this can run on every bind.
        notificationManager.createNotificationChannel(new NotificationChannel("meeting_screen_share","meeting_screen_share", NotificationManager.IMPORTANCE_DEFAULT));
        builder.setChannelId("meeting_screen_share");

        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // The same notification id is used on each bind, so a later call replaces the notification
        // instead of adding another.
        startForeground(10241024, notification);
    }

    /**
     * data is the intent delivered to onStartCommand. It is not read here; it is passed to
     * publishScreenShareStream only after the start request succeeds.
     */
    private void startDesktopSharing(Intent data){
        ScreenShareRequestBean requestBean = new ScreenShareRequestBean();
        requestBean.setCreatorId(RongIMClient.getInstance().getCurrentUserId());
        requestBean.setResourceContent(new HashMap<>());
        requestBean.setResourceType(MeetingNotifyAction.MEETING_RESOURCE_START.getCode());
        // The random request id pairs the analytics request event with its success or failure
        // result event.
        String requestId=UUID.randomUUID().toString();
        ShenceMeetingMainUtils.meetMainReq("meetsScreenShareCallingInterfaceRequest", requestId);
        // startTag links this task-start log to the logTaskFinish call in whichever callback runs;
        // the first argument of logTaskFinish is true only on error.
        TaskTag startTag = LogObservableKt.logTaskStart(MeetingTrackingEvents.INSTANCE.screenShareCallingInterfaceRequestEvent());

        // The listener is wrapped with a timeout of ReportConst.DEFAULT_TASK_TIMEOUT, and init is
        // called on the wrapper before it is handed over as a DesktopSharingListener.
        MeetingDeviceController.getInstance().startDesktopSharing(requestBean, (DesktopSharingListener) new StartDesktopSharingNewWrapper(new RequestResultListener() {
            @Override
            public void onSuccess() {
                LogObservableKt.logTaskFinish(false,startTag);
                ShenceMeetingMainUtils.meetMainResSucc("meetsScreenShareCallingInterfaceResult",requestId);
                // Publishing starts only once the start request reports success, with this service
                // as the context.
                MeetingDeviceController.getInstance().publishScreenShareStream(ScreenCastService.this, data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogObservableKt.logTaskFinish(true, startTag,
                        "code,msg",errorCode+","+errorMsg);
                ShenceMeetingMainUtils.meetMainResReason("meetsScreenShareCallingInterfaceResult",errorCode,requestId);
                // On failure the service only logs and reports; it stays in the foreground and
                // publishes no stream.
                SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11053,"code="+errorCode+" msg="+errorMsg);
            }
        }).timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public IBinder onBind(Intent intent) {
        // The service enters the foreground here on bind, not in onStartCommand.
        createNotificationChannel();
        myBinder = new MyBinder(this);
        return myBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Clearing the binder's service reference means a client that still holds the binder gets
        // null from getScreenCastService after unbind.
        if (myBinder != null) {
            myBinder.clean();
            myBinder = null;
        }
        return super.onUnbind(intent);
    }


    @Override
    public void onDestroy() {
        // Removes the foreground notification as the service is destroyed.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // Records the screen-stream result as a success on every start command, before sharing is
        // requested.
        ShenceMeetingMainUtils.meetMainResSucc("meetsGetScreenSharedStreamResult");
        startDesktopSharing(intent);
        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * Holds a reference to the service so a bound client can call getScreenCastService; after
     * clean, that call returns null.
     */
    public static class MyBinder extends Binder{
        private ScreenCastService screenCastService;

        public MyBinder(ScreenCastService screenCastService){
            this.screenCastService=screenCastService;
        }

        public void clean(){
            this.screenCastService = null;
        }

        public ScreenCastService getScreenCastService(){
            return screenCastService;
        }
    }
}
