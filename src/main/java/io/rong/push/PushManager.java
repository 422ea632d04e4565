package io.rong.push;

import android.content.Context;

import io.rong.push.pushconfig.PushConfigCenter;

/**
 * Takes what the push channels report: a channel's token is kept (PushConfigCenter) and handed to
 * the app's push event listener, a channel's failure goes to the listener as that channel's state.
 */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onReceiveToken(Context context, PushType pushType, String token) {
        PushConfigCenter.getInstance().setToken(context, pushType, token);
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (listener != null) {
            listener.onTokenReceived(pushType, token);
        }
    }

    /** A channel step (action) failed with code. */
    public void onErrorResponse(Context context, PushType pushType, String action, long code) {
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (listener != null) {
            listener.onThirdPartyPushState(pushType, action, code);
        }
    }
}
