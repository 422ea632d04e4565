/*
 * Routed service contract for clearing a notification by command code and for reading the device's
 * ringer state.
 */
package com.qualatec.common.business.notification.interf;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface INotificationProvider extends IProvider {
    void clearNotification(int cmd);

    int getRingerMode(Context context);

    boolean canRinging(Context context);
}
