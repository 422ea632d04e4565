/*
 * Module startup hook for the meeting feature. init runs four steps in a fixed order: a new App's
 * init, SealMeetingApp's module setup, this class's own initModuleApplication, and finally the
 * error-code manager's init. initModuleApplication stores the application context in a static
 * field, sets up the network client, activity tracking and the meeting library, queues one
 * background worker and then sets up the bar and countdown helpers. getMeetingAppContext returns
 * null until initModuleApplication has run.
 */
package cn.rongcloud.sealmeeting;

import android.app.Application;
import android.content.Context;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import cn.rongcloud.SealMeetingApp;
import cn.rongcloud.sealmeeting.base.ActivityManager;
import cn.rongcloud.sealmeeting.net.client.ModelClient;
import cn.rongcloud.sealmeeting.net.errorcode.MeetingErrorCodeManager;
import cn.rongcloud.sealmeeting.util.BarUtil;
import cn.rongcloud.sealmeeting.util.CountDownUtil;
import cn.rongcloud.sealmeeting.worker.RongWorker;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;

import com.qualatec.protocol.common.CommonProvider;

import app.App;

import startup.Module;

public class MeetingAppCompat implements Module{
    private static Context mMeetingAppContext;

    @Override
    public void init(Application application) {
        new App().init(application);
        SealMeetingApp.getInstance().initModuleApplication(application);
        initModuleApplication(application);
        MeetingErrorCodeManager.INSTANCE.init();
    }

    public void initModuleApplication(Application application) {
        // The context is stored before the calls below, which are passed this same value.
        mMeetingAppContext = application.getApplicationContext();

        ModelClient.getInstance().init(mMeetingAppContext);
        ActivityManager.getInstance().init(application);
        MeetingLibManager.getInstance()
                .initialize(mMeetingAppContext, CommonProvider.getInstance().getBeemServer());

        WorkManager work = WorkManager.getInstance(mMeetingAppContext);
        // With this constraint WorkManager holds the worker until device storage is not low.
        Constraints constraints = new Constraints.Builder().setRequiresStorageNotLow(true).build();
        // enqueue adds a new request each time it is called, so calling initModuleApplication
        // twice queues RongWorker twice.
        work.enqueue(
                new OneTimeWorkRequest.Builder(RongWorker.class).setConstraints(constraints).build());

        BarUtil.init(mMeetingAppContext);
        CountDownUtil.getInstance().init();
    }

    public static Context getMeetingAppContext() {
        return mMeetingAppContext;
    }
}
