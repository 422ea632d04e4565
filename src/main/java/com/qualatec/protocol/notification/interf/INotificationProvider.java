/*
 * Contract for the routed notification service; extending IProvider lets ARouter create it by
 * path, and NotificationProvider forwards canRinging, clearNotification and getRingerMode to it.
 */
package com.qualatec.protocol.notification.interf;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface INotificationProvider extends IProvider {

    /**
     * 当前是否可以发出声音提示（声音模式都要保持一致）
     *
     * @param context 上下文
     * @return 是否可以提示
     */
    boolean canRinging(Context context);

    void clearNotification(int notificationId);

    int getRingerMode(Context context);
}
