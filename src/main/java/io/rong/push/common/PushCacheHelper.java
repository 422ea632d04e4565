package io.rong.push.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps on the device what the push side needs while the IM connection may be down: whether the
 * user's pushes show the message text (as the IM service last said).
 */
public final class PushCacheHelper {
    private static final PushCacheHelper INSTANCE = new PushCacheHelper();
    private static final String PREFS = "RongPushAppConfig";
    private static final String KEY_SHOW_CONTENT = "push_content_show_status";

    private PushCacheHelper() {
    }

    public static PushCacheHelper getInstance() {
        return INSTANCE;
    }

    /** Whether pushes show the message text; true until the service said otherwise. */
    public boolean getPushContentShowStatus(Context context) {
        return prefs(context).getBoolean(KEY_SHOW_CONTENT, true);
    }

    public void setPushContentShowStatus(Context context, boolean show) {
        prefs(context).edit().putBoolean(KEY_SHOW_CONTENT, show).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
