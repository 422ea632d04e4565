/*
 * Static getters over the navigation config that ConfigManager.INSTANCE holds, each reading it
 * afresh on every call and falling back to a fixed value when none is loaded. No state is kept
 * here, so results follow the manager's config as soon as it changes. The OSS getter turns the
 * config's media entries into upload tasks, and the host lookup resolves a name to an IP string.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.util.GsonUtils;

import io.rong.imlib.navigation.ImNaviConfig;
import io.rong.imlib.navigation.MediaConfig;

import java.util.ArrayList;
import java.util.List;

import app.upload4.CloudProvider;
import upload2.UploadTask;

public class NaviConfigProvider {
    public static int getVideoTimesLimit() {
        ImNaviConfig config = ConfigManager.INSTANCE.getNaviConfig();
        if (config != null) {
            return config.getVideoTimes();
        } else {
            // Without a loaded config the limit is 300.
            return 300;
        }
    }

    public static List<UploadTask> getOssServers() {
        List<UploadTask> list = new ArrayList<>();
        ImNaviConfig config = ConfigManager.INSTANCE.getNaviConfig();
        // A missing config and a null or empty OSS array both fall back to the single default
        // server; but if entries exist and every one is null or unnamed, the list comes back empty
        // rather than defaulted, e.g. two entries with empty names give size 0.
        if (config == null) {
            return getDefaultOssServers();
        }
        MediaConfig[] mediaConfigs = config.getOssConfig();
        if (mediaConfigs != null && mediaConfigs.length != 0) {
            for (MediaConfig mediaConfig : mediaConfigs) {
                if (mediaConfig != null && !TextUtils.isEmpty(mediaConfig.getName())) {
                    // Address and priority are copied from the entry, and its name is mapped back
                    // to a provider through CloudProvider.reverse.
                    list.add(new UploadTask(mediaConfig.getAddr(), mediaConfig.getPriority(), CloudProvider.reverse(mediaConfig.getName())));
                }
            }
        } else {
            return getDefaultOssServers();
        }
        return list;
    }

    public static List<UploadTask> getDefaultOssServers() {
        List<UploadTask> list = new ArrayList<>();
        // A new one-element list is built on each call, using the Ali OSS provider's own priority.
        list.add(new UploadTask("oss-me-central-1.aliyuncs.com", CloudProvider.ALI_OSS.getPriority(), CloudProvider.ALI_OSS));
        return list;
    }

    public static int getGifSizeLimit() {
        ImNaviConfig config = ConfigManager.INSTANCE.getNaviConfig();
        if (config != null) {
            return config.getGifSize();
        } else {
            return 2048;
        }
    }

    public static String getLogPolicy() {
        ImNaviConfig config = ConfigManager.INSTANCE.getNaviConfig();
        if (config != null) {
            // The policy object is serialized to JSON; callers get an empty string, not null, when
            // no config is loaded.
            return GsonUtils.toJson(config.getLogPolicy());
        } else {
            return "";
        }
    }

    public static boolean isHistoryMsgEnabled() {
        ImNaviConfig config = ConfigManager.INSTANCE.getNaviConfig();
        if (config != null) {
            return config.getHistoryMsg();
        } else {
            return false;
        }
    }

    public static boolean isJoinMultiChatEnabled(Context context) {
        ImNaviConfig config = ConfigManager.INSTANCE.getNaviConfig();
        if (config != null)
            return config.getJoinMChrm();
        else
            return false;
    }

    public static String getCachedUserId() {
        return ConfigManager.INSTANCE.getConfig(ConfigScope.USERID);
    }

    /**
     * The IP address the given host name resolves to (for the upload statistics' "ip" column);
     * empty when the host is empty or cannot be resolved. Blocks on DNS: callers run it off the
     * calling thread.
     */
    public static String wrapName(String original) {
        if (TextUtils.isEmpty(original)) {
            return "";
        }
        try {
            // A literal IP string is returned as-is without a lookup; any failure, such as an
            // unknown host, yields an empty string.
            return java.net.InetAddress.getByName(original).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDefaultEmptyValue() {
        return "";
    }
}
