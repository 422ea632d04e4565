/*
 * Stores an integer call status per signed-in user in the "privacy_config_cache" store, keyed
 * "call_status_" plus the user id; with no cached user the id is empty, and an unset value reads
 * back as 3.
 */
package app.common;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import app.util5.KeyValueStore;

public class CallStatusPrefs {
    public static void setCallStatus(int status) {
        UserCacheInfo info = UserCacheInfoManager.getInstance().getUserCacheInfo();
        String userId = info != null ? info.getUserId() : "";
        KeyValueStore.getInstance("privacy_config_cache").putInt("call_status_" + userId, status);
    }

    public static int getCallStatus() {
        UserCacheInfo info = UserCacheInfoManager.getInstance().getUserCacheInfo();
        String userId = info != null ? info.getUserId() : "";
        return KeyValueStore.getInstance("privacy_config_cache").getIntOrDefault("call_status_" + userId, 3);
    }
}
