/*
 * Decides whether a video, picture or document should download automatically, from the current
 * network and the user's setting for that media type. Each setting is stored per user in the
 * "user_config_cache" key-value store, and a copy is held in memory. A getter reloads that copy
 * whenever it holds -1 or a value outside -1..2. logout resets all three copies so the next read
 * uses the user then logged in. Setters write both the store and memory.
 */
package com.qualatec.baselib.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import app.util.Logger2;

import app.hook.SafeInvoker;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.util5.AppContext;
import app.util5.KeyValueStore;

public class AutoDownloadMediaNetWorkManager {

    private final String TAG = AutoDownloadMediaNetWorkManager.class.getSimpleName();
    /**
     * Marker for "not loaded yet". The in-memory fields start at this value, so the first getter
     * call reads the store.
     */
    private final int USER_TYPE_INITIALIZATION = -1;// 用户信息未初始化
    private static final int MASK = 0x01;
    private int mAutoDownloadVideoType = -1;// 自动下载视频配置
    private int mAutoDownloadPictureType = -1;// 自动下载图片配置
    private int mAutoDownloadDocumentType = -1;// 自动下载文档配置

    private final KeyValueStore sp;

    @Deprecated
    public void release() {
    }

    private AutoDownloadMediaNetWorkManager() {
        sp = KeyValueStore.getInstance("user_config_cache");
    }

    public static AutoDownloadMediaNetWorkManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 获取当前的网络类型
     * 0:未知 2:移动网络 4: wifi
     */
    private int getNetworkType() {

        Context appContext = AppContext.getInstance().getApplication();

        // Below Android M the service is fetched through SafeInvoker, and from M on through the
        // typed getSystemService overload.
        ConnectivityManager manager = (ConnectivityManager) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? appContext.getSystemService(ConnectivityManager.class)
                : (SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(), Context.CONNECTIVITY_SERVICE)));
        // Pre-M devices use the legacy NetworkInfo type. Only Wi-Fi and mobile are recognized;
        // anything else reaches NONE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    Logger2.verbose(TAG, "OS < M,  wifi");
                    return NetworkState.WIFI;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    Logger2.verbose(TAG, "OS < M, mobile");
                    return NetworkState.MOBILE;
                }
            }
        } else {
            // 最新实时网络状态
            NetworkCapabilities nwc = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (nwc != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    UmbrellaLog.d(4, LogTag.BEEM_NETWORK_S, "method|capabilities", "NetworkChangeListenHelper-getNetworkType", nwc.getCapabilities());
                }
                // Ethernet is reported as WIFI, so wired links get the same download rights as
                // Wi-Fi.
                if (nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    UmbrellaLog.d(4, LogTag.BEEM_NETWORK_S, "method|networkType", "NetworkChangeListenHelper-getNetworkType", "wifi");
                    return NetworkState.WIFI;
                } else if (nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    UmbrellaLog.d(4, LogTag.BEEM_NETWORK_S, "method|networkType", "NetworkChangeListenHelper-getNetworkType", "Mobile");
                    return NetworkState.MOBILE;
                }
            }
        }
        // Reached when there is no active network, no capabilities, or a transport other than
        // those checked above.
        return NetworkState.NONE;
    }

    public boolean autoDownloadMedia(@AutoDownloadNetworkMediaType.Value String type) {
        final int curState = getNetworkType();

        final int autoDownloadValue;
        // Any type string other than video or picture, including an unknown one, uses the document
        // setting.
        if (type.equals(AutoDownloadNetworkMediaType.TYPE_VIDEO)) {
            autoDownloadValue = getAutoDownloadVideoType();
        } else if (type.equals(AutoDownloadNetworkMediaType.TYPE_PICTURE)) {
            autoDownloadValue = getAutoDownloadPictureType();
        } else {
            autoDownloadValue = getAutoDownloadDocumentType();
        }

        // The setting becomes a threshold 1, 2 or 4 that the network value must exceed. Setting 0
        // gives 1, so mobile (2) and Wi-Fi (4) pass. Setting 1 gives 2, so only Wi-Fi passes.
        // Setting 2 gives 4, so nothing passes. NONE (0) never passes.
        final int autoDownloadShift = 0x01 << autoDownloadValue;

        UmbrellaLog.d(4, LogTag.BEEM_MEDIA_S, "method|networkType|autoDownload", "autoDownloadMedia", curState, autoDownloadShift);
        return curState > autoDownloadShift;
    }

    public int getAutoDownloadDocumentType() {

        if ((mAutoDownloadDocumentType == USER_TYPE_INITIALIZATION) || isInvalidType(mAutoDownloadDocumentType)) {
            Logger.get().d(TAG, "document type get from mmkv cache!");

            String userID = UserCacheInfoManager.getInstance().getCurrentUserId();

            // The key is the prefix plus the current user id. With nothing stored it defaults to
            // TYPE_WIFI (1).
            mAutoDownloadDocumentType = sp.getIntOrDefault("chat_setting_auto_download_document" + userID, AutoDownloadNetworkType.TYPE_WIFI);
            UmbrellaLog.d(4, LogTag.BEEM_MEDIA_S, "method|userId|mAutoDownloadDocumentType", "getAutoDownloadDocumentType", userID, mAutoDownloadDocumentType);
        }
        return mAutoDownloadDocumentType;
    }

    public int getAutoDownloadPictureType() {
        if ((mAutoDownloadPictureType == USER_TYPE_INITIALIZATION) || isInvalidType(mAutoDownloadPictureType)) {
            Logger.get().d(TAG, "picture type get from mmkv cache!");

            String userID = UserCacheInfoManager.getInstance().getCurrentUserId();

            mAutoDownloadPictureType = sp.getIntOrDefault("chat_setting_auto_download_picture" + userID, AutoDownloadNetworkType.TYPE_WIFI);
            UmbrellaLog.d(4, LogTag.BEEM_MEDIA_S, "method|userId|mAutoDownloadPictureType", "getAutoDownloadPictureType", userID, mAutoDownloadPictureType);
        }
        return mAutoDownloadPictureType;
    }

    public int getAutoDownloadVideoType() {
        if ((mAutoDownloadVideoType == USER_TYPE_INITIALIZATION) || isInvalidType(mAutoDownloadVideoType)) {
            Logger.get().d(TAG, "video type get from mmkv cache!");

            String userID = UserCacheInfoManager.getInstance().getCurrentUserId();

            mAutoDownloadVideoType = sp.getIntOrDefault("chat_setting_auto_download_video" + userID, AutoDownloadNetworkType.TYPE_WIFI);
            UmbrellaLog.d(4, LogTag.BEEM_MEDIA_S, "method|userId|mAutoDownloadVideoType", "getAutoDownloadVideoType", userID, mAutoDownloadVideoType);
        }
        return mAutoDownloadVideoType;
    }

    private boolean isInvalidType(int type) {
        // Valid values are -1 through 2: the unloaded marker plus the three
        // AutoDownloadNetworkType settings.
        return type < -1 || type > 0x02;
    }

    public void logout() {
        Logger.get().d(TAG, "clear memory cache!");
        // Only memory is cleared; the stored per-user values stay, and are read again under
        // whichever user id is current next time.
        mAutoDownloadVideoType = -1;
        mAutoDownloadPictureType = -1;
        mAutoDownloadDocumentType = -1;
    }

    public void setAutoDownloadVideoType(int autoDownloadVideoType) {
        String userID = UserCacheInfoManager.getInstance().getCurrentUserId();
        // Values are not range-checked here. One outside -1..2 is stored as given, and the next
        // getter call reloads it from the store.
        sp.putInt("chat_setting_auto_download_video" + userID, autoDownloadVideoType);
        mAutoDownloadVideoType = autoDownloadVideoType;
        Logger.get().d(TAG, "change video type to " + autoDownloadVideoType + " and save to mmkv cache!");
    }

    public void setAutoDownloadPictureType(int autoDownloadPictureType) {
        String userID = UserCacheInfoManager.getInstance().getCurrentUserId();
        sp.putInt("chat_setting_auto_download_picture" + userID, autoDownloadPictureType);
        mAutoDownloadPictureType = autoDownloadPictureType;
        Logger.get().d(TAG, "change picture type to " + autoDownloadPictureType + " and save to mmkv cache!");
    }

    public void setAutoDownloadDocumentType(int autoDownloadDocumentType) {
        String userID = UserCacheInfoManager.getInstance().getCurrentUserId();
        sp.putInt("chat_setting_auto_download_document" + userID, autoDownloadDocumentType);
        mAutoDownloadDocumentType = autoDownloadDocumentType;
        Logger.get().d(TAG, "change document type to " + autoDownloadDocumentType + " and save to mmkv cache!");
    }

    /**
     * The numeric values serve as shift amounts in autoDownloadMedia, so their order sets the
     * strictness: 0 allows mobile and Wi-Fi, 1 allows Wi-Fi only, 2 allows neither.
     */
    public static class AutoDownloadNetworkType {
        public static final int TYPE_WIFI = 1;
        public static final int TYPE_NEVER = 2;
        public static final int TYPE_WIFI_CELLULAR = 0;
        public static final int TYPE_CACHE_UNINITIALIZED = -1;

        @IntDef({TYPE_WIFI, TYPE_NEVER, TYPE_WIFI_CELLULAR, TYPE_CACHE_UNINITIALIZED
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {
        }
    }

    public static class AutoDownloadNetworkMediaType {
        public static final String TYPE_DOCUMENT = "DOCUMENT";
        public static final String TYPE_PICTURE = "PICTURE";
        public static final String TYPE_VIDEO = "VIDEO";

        @StringDef({TYPE_DOCUMENT, TYPE_PICTURE, TYPE_VIDEO})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {
        }
    }

    /**
     * Spaced as 0, 2, 4 so a plain greater-than against 1 << setting yields the permission rules.
     */
    public static class NetworkState {
        public static final int NONE = 0;
        public static final int MOBILE = 2;
        public static final int WIFI = 4;

        @IntDef({NONE, MOBILE, WIFI})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Value {
        }
    }

    public static final class InstanceHolder {
        /**
         * Built once, when the holder class is first initialized by the first getInstance call.
         */
        private static final AutoDownloadMediaNetWorkManager instance = new AutoDownloadMediaNetWorkManager();

        private InstanceHolder() {
        }
    }

}
