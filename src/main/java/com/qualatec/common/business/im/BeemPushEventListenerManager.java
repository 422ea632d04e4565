/*
 * Keeps one process-wide registry of push listeners and passes each push event on to them. A
 * receiver gets the singleton through getInstance, and each event method loops over every
 * registered listener, handing over its arguments unchanged. Listeners join with
 * addPushEventListener and leave with removePushEventListener; nothing is cached or filtered, so
 * every listener sees every event in the order it registered.
 */
package com.qualatec.common.business.im;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeemPushEventListenerManager {

    /**
     * Copy-on-write list, so a listener may add or remove listeners inside a callback without
     * breaking the loop; the loop keeps going over the snapshot taken when it began.
     */
    private List<IBeemPushEventListener> mListeners = new CopyOnWriteArrayList<>();


    /**
     * A listener already present by equals is not added again, so it gets each event only once.
     */
    public void addPushEventListener(IBeemPushEventListener listener) {
        if (!mListeners.contains(listener))
            mListeners.add(listener);
    }


    /**
     * 回调所有 mListeners 的事件方法
     */
    public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage) {
        for (IBeemPushEventListener listener : mListeners) {
            listener.afterNotificationMessageArrived(context, pushType, notificationMessage);
        }
    }

    /**
     * 在用户点击通知消息时回调。
     * 回调所有 mListeners 的事件方法
     */
    public void onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage notificationMessage) {
        for (IBeemPushEventListener listener : mListeners) {
            listener.onNotificationMessageClicked(context, pushType, notificationMessage);
        }
    }

    /**
     * 在通知消息到，但未展示时回调。
     * 回调所有 mListeners 的事件方法
     */
    public void onPreNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage notificationMessage, boolean fromOpentrack) {
        for (IBeemPushEventListener listener : mListeners) {
            listener.onPreNotificationMessageArrived(context, pushType, notificationMessage, fromOpentrack);
        }
    }

    /**
     * 当 push 服务不能连通或连通后，会回调。
     * 回调所有 mListeners 的事件方法
     */
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        for (IBeemPushEventListener listener : mListeners) {
            listener.onThirdPartyPushState(pushType, action, resultCode);
        }
    }



    private static final BeemPushEventListenerManager INSTANCE = new BeemPushEventListenerManager();

    private BeemPushEventListenerManager() {

    }

    public static BeemPushEventListenerManager getInstance() {
        return INSTANCE;
    }

    public void removePushEventListener(IBeemPushEventListener listener) {
        mListeners.remove(listener);
    }

}
