/*
 * Keeps one boolean flag per signed-in user in the "sp_new_version" store, keyed "new_version_"
 * plus the user id; an unset flag reads as false.
 */
package app.common;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;

import app.util5.KeyValueStore;

public class NewVersionPrefs {
    public static void setSeenNewVersion(boolean isNewVersion) {
        String userId = UserCacheInfoManager.getInstance().getUserCacheInfo().getUserId();
        KeyValueStore.getInstance("sp_new_version").putBoolean("new_version_" + userId, isNewVersion);
    }

    public static boolean hasSeenNewVersion() {
        String userId = UserCacheInfoManager.getInstance().getUserCacheInfo().getUserId();
        return KeyValueStore.getInstance("sp_new_version").getBooleanOrDefault("new_version_" + userId, false);
    }
}
