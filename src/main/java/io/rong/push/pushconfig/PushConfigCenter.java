package io.rong.push.pushconfig;

import android.content.Context;
import android.content.SharedPreferences;

import io.rong.push.PushType;

/**
 * Keeps the last token each push channel gave this device, across starts.
 */
public final class PushConfigCenter {
    private static final PushConfigCenter INSTANCE = new PushConfigCenter();
    private static final String PREFS = "RongPushConfig";

    private PushConfigCenter() {
    }

    public static PushConfigCenter getInstance() {
        return INSTANCE;
    }

    /** The channel's last token, or null when it gave none yet. */
    public String getToken(Context context, PushType pushType) {
        return prefs(context).getString(key(pushType), null);
    }

    public void setToken(Context context, PushType pushType, String token) {
        prefs(context).edit().putString(key(pushType), token).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String key(PushType pushType) {
        return "token_" + pushType.getName();
    }
}
