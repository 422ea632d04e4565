/*
 * Gives callers one shared access point to the routed notification service: the private
 * constructor asks ARouter to inject mProvider, and each public method forwards to it or, when
 * injection left the field null, returns a fallback (false, nothing, or -1).
 */
package com.qualatec.protocol.notification;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.notification.interf.INotificationProvider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 通知
 */
public class NotificationProvider {

    @Autowired(name = "/notification/notification_provider")
    INotificationProvider mProvider;

    private NotificationProvider() {
        ARouter.getInstance().inject(this);
    }

    public static NotificationProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        /**
         * Built on first access to Holder, that is on the first getInstance call; the JVM runs
         * this initializer once.
         */
        final static NotificationProvider INSTANCE = new NotificationProvider();

        private Holder() {
        }
    }

    public boolean canRinging(Context context) {
        if (mProvider == null) {
            return false;
        }
        return mProvider.canRinging(context);
    }

    public void clearNotification(int notificationId) {
        if (mProvider == null) {
            return;
        }
        mProvider.clearNotification(notificationId);
    }

    public int getRingerMode(Context context) {
        if (mProvider == null) {
            return -1;
        }
        return mProvider.getRingerMode(context);
    }
}
