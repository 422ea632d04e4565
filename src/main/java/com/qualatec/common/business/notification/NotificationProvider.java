/*
 * Gives the app one shared entry point to an INotificationProvider that ARouter injects under the
 * route "/notification/notification_provider". Each method reads the injected field into a local
 * variable first. When no provider was found, the method returns a fixed fallback instead of
 * failing: false, nothing, or -1.
 */
package com.qualatec.common.business.notification;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.common.business.notification.interf.INotificationProvider;

public class NotificationProvider {

    @Autowired(name = "/notification/notification_provider")
    public INotificationProvider mProvider;

    /**
     * The instance is built when Holder is first initialized, which the JVM does once under its
     * class-initialization lock, so the constructor's injection runs a single time.
     */
    public static class Holder {
        public static final NotificationProvider INSTANCE = new NotificationProvider();

        private Holder() {
        }
    }

    private NotificationProvider() {
        ARouter.getInstance().inject(this);
    }

    public static NotificationProvider getInstance() {
        return Holder.INSTANCE;
    }

    public boolean canRinging(Context context) {
        INotificationProvider mProvider = this.mProvider;
        if (mProvider == null) {
            return false;
        }
        return mProvider.canRinging(context);
    }

    public void clearNotification(int conversationCode) {
        INotificationProvider mProvider = this.mProvider;
        if (mProvider == null) {
            return;
        }
        mProvider.clearNotification(conversationCode);
    }

    public int getRingerMode(Context context) {
        INotificationProvider mProvider = this.mProvider;
        if (mProvider == null) {
            return -1;
        }
        return mProvider.getRingerMode(context);
    }

}
