/*
 * Process-wide fan-out point for push notification events. Components register an
 * IBeemPushEventListener, and each dispatch method forwards its arguments unchanged to every
 * registered listener in registration order. The single instance is reached through getInstance,
 * and the listener list is the only state shared between callers.
 */
package com.qualatec.protocol.im;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BeemPushEventListenerManager {
    /**
     * A copy-on-write list lets dispatch iterate over a snapshot, so listeners can be added or
     * removed during a callback, even from another thread, without a
     * ConcurrentModificationException. A listener added during a dispatch first hears the next
     * event.
     */
    private List<IBeemPushEventListener> mListeners = new CopyOnWriteArrayList<>();


    private BeemPushEventListenerManager() {
    }

    public void addPushEventListener(IBeemPushEventListener listener) {
        // Duplicate registration is ignored, as judged by equals, so one listener never receives
        // an event twice.
        if (!mListeners.contains(listener)) {
            this.mListeners.add(listener);
        }

    }

    public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Iterator iterator = this.mListeners.iterator();

        while (iterator.hasNext()) {
            IBeemPushEventListener listener = (IBeemPushEventListener) iterator.next();
            // An exception thrown by a listener ends the loop, so listeners after it miss that
            // event.
            listener.afterNotificationMessageArrived(context, pushType, pushNotificationMessage);
        }

    }

    public void onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Iterator iterator = this.mListeners.iterator();

        while (iterator.hasNext()) {
            IBeemPushEventListener listener = (IBeemPushEventListener) iterator.next();
            listener.onNotificationMessageClicked(context, pushType, pushNotificationMessage);
        }

    }

    public void onPreNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage, boolean state) {
        Iterator iterator = this.mListeners.iterator();

        while (iterator.hasNext()) {
            IBeemPushEventListener listener = (IBeemPushEventListener) iterator.next();
            listener.onPreNotificationMessageArrived(context, pushType, pushNotificationMessage, state);
        }

    }

    public void onThirdPartyPushState(PushType pushType, String targetId, long code) {
        Iterator iterator = this.mListeners.iterator();

        while (iterator.hasNext()) {
            IBeemPushEventListener listener = (IBeemPushEventListener) iterator.next();
            listener.onThirdPartyPushState(pushType, targetId, code);
        }

    }

    public void removePushEventListener(IBeemPushEventListener listener) {
        // Removing a listener that was never registered does nothing.
        this.mListeners.remove(listener);
    }

    public static BeemPushEventListenerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Created at class initialization, so getInstance never returns null.
     */
    private static final BeemPushEventListenerManager INSTANCE = new BeemPushEventListenerManager();
}
