/*
 * Keeps the server-delivered VersionConfigInfo in memory and in a KeyValueStore named
 * "global_config_cache", and answers feature switches, keys, URLs and timeouts from it, each with
 * a fixed or locally configured fallback. Writes go through saveGlobalConfigCache, which replaces
 * the cache only when none exists, it has expired, or the status string changed, or through
 * saveForceGlobalConfigCache, which always replaces it; both post true on the
 * "global_config_changed" LiveDataBus channel. Reads go through getGlobalConfigCache, which parses
 * the stored JSON at most once per process and restores the flag that tells the key getters
 * whether to decode keys with PhoneNumberJni. A GuideConfigInfo is cached the same lazy way, and a
 * few plain UI flags live directly in the store. The IWorkbench methods read the nested bean of
 * the workbench entity.
 */
package com.qualatec.baselib.sentry;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.util.GsonUtils;

import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.GuideConfigInfo;
import com.qualatec.im.common.R;
import com.qualatec.im.jni.PhoneNumberJni;
import com.qualatec.protocol.common.interf.IWorkbench;
import com.qualatec.protocol.config.Meeting;
import com.qualatec.protocol.config.RtcSysConfigEntity;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.model.EncryptionConfigInfo;

import bus.LiveDataBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.util5.KeyValueStore;
import util.ResourceUtils;

public class GlobalConfigCache implements IWorkbench {
    /**
     * Store key holding the whole config serialized with GsonUtils.
     */
    private static final String SP_CACHE_VERSION_CONFIG_INFO_CACHE = "version_config_info_cache";
    /**
     * Store key holding the status string of the last accepted save; saveGlobalConfigCache
     * compares the incoming status against it to force a refresh when they differ.
     */
    private static final String SP_VERSION_CONFIG_INFO_CACHE_VERSION_CODE =
            "version_config_info_cache_version_code";

    /**
     * Written only on the first-ever save, when the config has a user entity;
     * getRegisterAgainLimit reads it with a default of 168.
     */
    private static final String SP_ACCOUNT_REGISTER_AGAIN_LIMIT = "account_register_again_limit";
    /**
     * Written next to the register limit, from the user entity's auto-download size, and also only
     * on the first save.
     */
    private static final String SP_FILE_DOWNLOAD_THRESHOLD = "file_download_threshold";
    // When set, keys in the cached config are stored encoded and decoded via PhoneNumberJni
    private volatile boolean isVersionConfigV2 = false;

    private static final String SP_CACHE_RED_POINT_CACHE = "version_red_point_cache";

    private static final String SP_CACHE_DARK_MODE_CACHE = "version_dark_mode_cache";

    private static final String SP_FIRST_CLEAR_NAVIGATION_CACHE = "sp_first_clear_navigation_cache";

    private static final String SP_CACHE_GUIDE_CONFIG_INFO_CACHE = "guide_config";

    /**
     * Persists isVersionConfigV2 so that after a restart the key getters still know whether the
     * stored keys need decoding.
     */
    private static final String SP_CACHE_VERSION_V2 = "global_config_version_v2";

    /**
     * Single backing store shared by every key in this class.
     */
    private final KeyValueStore sp = KeyValueStore.getInstance("global_config_cache");

    /**
     * Volatile so the double-checked load in getGlobalConfigCache publishes the parsed object to
     * other threads; null means nothing is loaded yet or nothing is stored.
     */
    @Nullable
    private volatile VersionConfigInfo mConfigInfo;
    /**
     * Set by saveGuideConfigCache or filled lazily from the store by getGuideConfigCache.
     */
    private GuideConfigInfo mGuideConfigInfo;

    /**
     * Holder idiom: the JVM creates the one instance on the first getInstance call, with class
     * initialization making it thread-safe; the constructor is private.
     */
    public static final class InstanceHolder {
        private static final GlobalConfigCache instance = new GlobalConfigCache();

        private InstanceHolder() {}
    }

    public static GlobalConfigCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Drops the input when the config, its version or its config entity is null. With an empty
     * cache it stores the input at once. Otherwise it replaces the cache only when it is stale or
     * the status differs. Example: updateTime 1,000,000 ms and expire 600 s give an expiry at
     * 1,600,000 ms, so a save at 1,500,000 ms with an unchanged status string is ignored.
     */
    public synchronized void saveGlobalConfigCache(VersionConfigInfo configInfo,
                                                   String statusString) {
        if (configInfo == null || configInfo.getVersion() == null
                || configInfo.getConfig() == null) {
            return;
        }
        // May itself parse from the store. That is fine under this method's lock, because Java
        // monitors are reentrant and getGlobalConfigCache locks the same instance.
        VersionConfigInfo config = getGlobalConfigCache();
        if (config == null) {
            // The update time is stamped here, so expiry counts from the moment of saving, not
            // from any server time.
            configInfo.setUpdateTime(System.currentTimeMillis());
            String cache = GsonUtils.toJson(configInfo);
            mConfigInfo = configInfo;
            // Marks the stored keys as encoded, so the key getters run them through
            // PhoneNumberJni.decodePhoneNumber from now on.
            isVersionConfigV2 = true;
            sp.putString(SP_CACHE_VERSION_CONFIG_INFO_CACHE, cache);
            sp.putString(SP_VERSION_CONFIG_INFO_CACHE_VERSION_CODE, statusString);
            sp.putBoolean(SP_CACHE_VERSION_V2, true);
            // The user-derived limits are written only in this first-save branch; later saves in
            // the branch below never update them.
            if (configInfo.getUser() != null) {
                sp.putInt(SP_ACCOUNT_REGISTER_AGAIN_LIMIT, configInfo.getUser().getLimitLoginTime());
                sp.putInt(SP_FILE_DOWNLOAD_THRESHOLD, configInfo.getUser().getAutoDownloadSize());
            }

            LiveDataBus.get().with("global_config_changed", Boolean.class).post(true);
            return;
        }

        long updateTime = config.getUpdateTime();
        // The config gives expire in seconds; the 1000L literal makes the product a long, so a
        // large expire cannot overflow int.
        long expire = config.getExpire() * 1000L;
        // Comparing with the stored status means a null status never equals the stored default ""
        // and so always counts as changed.
        if (updateTime + expire < System.currentTimeMillis() || !TextUtils.equals(statusString,
                getCacheGlobalInfoVersionCode())) {
            // When the server still reports the same version code, the user's tip-seen flag and
            // ignored-version map are carried over, so a prompt the user already dismissed does
            // not return.
            if (TextUtils.equals(configInfo.getVersion().getVersionCode(),
                    config.getVersion().getVersionCode())) {
                configInfo.getVersion().setTipLook(config.getVersion().isTipLook());
                configInfo.getVersion().setIgnoreVersion(config.getVersion().getIgnoreVersion());
            }
            configInfo.setUpdateTime(System.currentTimeMillis());
            String cache = GsonUtils.toJson(configInfo);
            mConfigInfo = configInfo;
            isVersionConfigV2 = true;
            sp.putString(SP_CACHE_VERSION_CONFIG_INFO_CACHE, cache);
            sp.putString(SP_VERSION_CONFIG_INFO_CACHE_VERSION_CODE, statusString);
            sp.putBoolean(SP_CACHE_VERSION_V2, true);

            LiveDataBus.get().with("global_config_changed", Boolean.class).post(true);
        }
    }

    /**
     * Always replaces the cache. It does not stamp the update time or change the stored status
     * string, so the next saveGlobalConfigCache judges expiry from the old stamp. configInfo must
     * be non-null. Ignored-version entries from the previous cache are merged into the new one.
     */
    public synchronized void saveForceGlobalConfigCache(VersionConfigInfo configInfo) {
        VersionConfigInfo config = getGlobalConfigCache();
        if (config != null && config.getVersion() != null) {
            VersionConfigInfo.VersionEntity curVersion = configInfo.getVersion();
            if (curVersion == null) {
                // Gives the new config a version entity, so the merge below has something to write
                // into.
                configInfo.setVersion(new VersionConfigInfo.VersionEntity());
            }
            VersionConfigInfo.VersionEntity oldVersion = config.getVersion();
            if (oldVersion != null && oldVersion.getIgnoreVersion() != null) {
                // put overwrites, so on a key clash the old cached value replaces the one the
                // server just sent.
                for (Map.Entry<String, Boolean> map : oldVersion.getIgnoreVersion().entrySet()) {
                    configInfo.getVersion().getIgnoreVersion().put(map.getKey(), map.getValue());
                }
            }
        }
        mConfigInfo = configInfo;
        isVersionConfigV2 = true;
        String cache = GsonUtils.toJson(configInfo);
        sp.putString(SP_CACHE_VERSION_CONFIG_INFO_CACHE, cache);
        sp.putBoolean(SP_CACHE_VERSION_V2, true);
        LiveDataBus.get().with("global_config_changed", Boolean.class).post(true);
    }

    /**
     * Returns 168 until the first save with a user entity has stored a value.
     */
    public int getRegisterAgainLimit() {
        return sp.getIntOrDefault(SP_ACCOUNT_REGISTER_AGAIN_LIMIT, 168);
    }

    /**
     * Double-checked lazy load under the instance lock. An empty store returns null without
     * setting mConfigInfo, so later calls try again. Any exception during the read or the parse is
     * printed and gives null, again leaving the field unset.
     */
    public VersionConfigInfo getGlobalConfigCache() {
        try {
            if (mConfigInfo == null) {
                synchronized (this) {
                    if (mConfigInfo == null) {
                        String cache =
                                sp.getStringOrDefault(SP_CACHE_VERSION_CONFIG_INFO_CACHE, "");
                        if (TextUtils.isEmpty(cache)) {
                            return null;
                        }
                        VersionConfigInfo loaded =
                                GsonUtils.fromJson(cache, VersionConfigInfo.class);
                        // Read before mConfigInfo is assigned, so a thread that sees the config
                        // through the volatile field also sees the matching flag. A missing flag
                        // means false, and keys are then returned as stored.
                        isVersionConfigV2 = sp.getBooleanOrDefault(SP_CACHE_VERSION_V2, false);
                        mConfigInfo = loaded;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return mConfigInfo;
    }

    public String getCacheGlobalInfoVersionCode() {
        // Returns an empty string when no status has been saved yet.
        return sp.getStringOrDefault(SP_VERSION_CONFIG_INFO_CACHE_VERSION_CODE, "");
    }

    /**
     * Each missing level (cache, process entity, interval) gives 8; otherwise the configured value
     * is unboxed as it is.
     */
    public int getVerifyCodeTipInterval() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache == null) {
            return 8;
        }
        VersionConfigInfo.ProcessEntity process = globalConfigCache.getProcess();
        if (process == null) {
            return 8;
        }
        Integer smsAlertInterval = process.getSmsAlertInterval();
        if (smsAlertInterval == null) {
            return 8;
        }

        return smsAlertInterval;
    }

    public boolean isIgnoreProfileName(){
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache == null) {
            return false;
        }
        VersionConfigInfo.ProcessEntity process = globalConfigCache.getProcess();
        if (process == null) {
            return false;
        }
        return process.isIgnoreName();
    }


    /**
     * Works in seconds and converts to milliseconds at the end. A missing config or a value of 0
     * counts as unset and gives 2 s, i.e. 2000 ms; a configured 5 gives 5000 ms.
     */
    public long getImRemindTimeout() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache == null) {
            return TimeUnit.SECONDS.toMillis(2L);
        }
        VersionConfigInfo.ConfigEntity config = globalConfigCache.getConfig();
        long time = 2L;
        if (config != null){
            if (config.getImRemindTimeout() != 0){
                time = config.getImRemindTimeout();
            }
        }
        return TimeUnit.SECONDS.toMillis(time);
    }

    public boolean getRedPointLookCache() {
        return sp.getBooleanOrDefault(SP_CACHE_RED_POINT_CACHE, false);
    }

    public void setRedPointLookCache(boolean isLook) {
        sp.putBoolean(SP_CACHE_RED_POINT_CACHE, isLook);
    }

    /**
     * Returns -1 when the cache, the RTC config or the meeting entity is missing, which callers
     * can tell apart from a configured timeout.
     */
    public int getMeetingRecordRetryContinuesTimeout() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache == null) {
            return -1;
        }
        RtcSysConfigEntity rtcSysConfig = globalConfigCache.getRtcSysConfig();
        if (rtcSysConfig == null) {
            return -1;
        }
        Meeting meeting = rtcSysConfig.getMeeting();
        if (meeting == null) {
            return -1;
        }
        return meeting.getRecordRetryContinuesTimeout();
    }

    public boolean getSpFirstClearNavigationCache() {
        return sp.getBooleanOrDefault(SP_FIRST_CLEAR_NAVIGATION_CACHE, false);
    }

    public void setSpFirstClearNavigationCache(boolean isClear) {
        sp.putBoolean(SP_FIRST_CLEAR_NAVIGATION_CACHE, isClear);
    }

    /**
     * The DSN is returned only when it is non-empty and BeemDsn.validateDav accepts it; otherwise
     * null. The accepted value is logged in full.
     */
    @Nullable
    public String getSentryDSN() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.SentryEntity sentry = globalConfigCache.getSentry();
            if (sentry != null) {
                String dsn = sentry.getAndroidDsn();
                if (!TextUtils.isEmpty(dsn) && BeemDsn.validateDav(dsn)) {
                    Logger.get().d("Attribution", " Server dsn : " + dsn);
                    return dsn;

                }
            }
        }

        return null;
    }

    /**
     * Returns the one-link id as the template id, or null when it is missing or empty.
     */
    @Nullable
    public String getTemplateId() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.AppsFlyerEntity appsflyer = globalConfigCache.getAppsflyer();
            if (appsflyer != null) {
                if (!TextUtils.isEmpty(appsflyer.getOneLinkId())) {
                    String templateId;
                    templateId = appsflyer.getOneLinkId();
                    Logger.get().d("Attribution", " Server templateId : " + templateId);
                    return templateId;
                }
            }
        }
        return null;
    }

    /**
     * When the V2 flag is set, the stored key is decoded before being returned. Only a masked
     * marker is logged, never the key itself.
     */
    @Nullable
    public String getAppsFlyerKey() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.AppsFlyerEntity appsflyer = globalConfigCache.getAppsflyer();
            if (appsflyer != null) {
                if (!TextUtils.isEmpty(appsflyer.getKey())) {
                    String tokenValue;
                    if (isVersionConfigV2) {
                        String tempKey = appsflyer.getKey();
                        tokenValue = PhoneNumberJni.decodePhoneNumber(tempKey);
                    } else {
                        tokenValue = appsflyer.getKey();
                    }
                    Logger.get().d("Attribution", " Server AppsFlyer key: ***");
                    return tokenValue;
                }

            }
        }
        return null;
    }

    /**
     * Returns the invite link unchanged and logs it, or null when it is absent or empty.
     */
    @Nullable
    public String getBeemInviteUrl() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.AppsFlyerEntity appsflyer = globalConfigCache.getAppsflyer();
            if (appsflyer != null) {
                if (!TextUtils.isEmpty(appsflyer.getInviteLink())) {
                    String tokenValue;
                    tokenValue = appsflyer.getInviteLink();
                    Logger.get().d("Attribution", " Server AppsFlyer link: " + tokenValue);
                    return tokenValue;
                }
            }
        }
        return null;
    }

    /**
     * Always draws a random local template first. The string-array resource must be non-empty,
     * because Random.nextInt(0) throws IllegalArgumentException. A non-empty template list from
     * the config then overrides it with a random pick from that list.
     */
    public String getInviteTextString() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        String[] text = ResourceUtils.getStringArray(R.array.invite_friends_text_default);
        List<String> inviteTemplates = new ArrayList<>(text.length);
        Collections.addAll(inviteTemplates, text);
        Random random = new Random();
        String inviteText = inviteTemplates.get(random.nextInt(inviteTemplates.size()));
        Logger.get().d("inviteTemplates", "getInviteTextString local inviteText = " + inviteText);

        if (globalConfigCache != null && globalConfigCache.getAppsflyer() != null) {
            List<String> configInviteTemplates = globalConfigCache.getAppsflyer().getInviteTemplates();
            if (configInviteTemplates != null && !configInviteTemplates.isEmpty()) {
                inviteText = configInviteTemplates.get(random.nextInt(configInviteTemplates.size()));
                Logger.get().d("inviteTemplates", "getInviteTextString config inviteText = " + inviteText);
            }
        }
        Logger.get().d("inviteTemplates", "getInviteTextString inviteText = " + inviteText);
        return inviteText;
    }

    /**
     * Returns the key decoded when the V2 flag is set and as stored otherwise; null when the
     * entity or key is missing or empty.
     */
    @Nullable
    public String getTenorKey() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null &&
                globalConfigCache.getTenor() != null &&
                !TextUtils.isEmpty(globalConfigCache.getTenor().getKey())) {
            if (isVersionConfigV2) {
                return PhoneNumberJni.decodePhoneNumber(globalConfigCache.getTenor().getKey());
            } else {
                return globalConfigCache.getTenor().getKey();
            }
        }
        return null;
    }

    /**
     * Decodes the externals key only when the V2 flag is set and that key is non-empty. Otherwise
     * it returns the top-level translate key of the config as stored. Example: flag set but
     * externals key empty → the top-level value, undecoded. With no externals entity the result is
     * null.
     */
    @Nullable
    public String getGoogleTranslateKey() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.ExternalsEntity externals = globalConfigCache.getExternals();
            if (externals != null) {
                if (isVersionConfigV2 && !TextUtils.isEmpty(externals.getGoogleTranslateKey())) {
                    return PhoneNumberJni.decodePhoneNumber(externals.getGoogleTranslateKey());
                } else {
                    return getGlobalConfigCache().getGoogleTranslateKey();
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the cache or the entity is missing; the URL is returned as stored.
     */
    @Nullable
    public String getShiMoUrl() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache == null) {
            return null;
        }
        VersionConfigInfo.ShimoEntity shimo = globalConfigCache.getShimo();
        if (shimo == null) {
            return null;
        }
        return shimo.getShimoUrl();
    }

    /**
     * Same choice as getGoogleTranslateKey: decoded externals key under the V2 flag, else the
     * top-level map key as stored, and null without an externals entity.
     */
    @Nullable
    public String getGoogleMapKey() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.ExternalsEntity externals = globalConfigCache.getExternals();
            if (externals != null) {
                if (isVersionConfigV2 && !TextUtils.isEmpty(externals.getGoogleMapKey())) {
                    return PhoneNumberJni.decodePhoneNumber(externals.getGoogleMapKey());
                } else {
                    return getGlobalConfigCache().getGoogleMapKey();
                }
            }
        }
        return null;
    }

    /**
     * Returns a fresh CutoutEntity rather than the cached one, so callers cannot change the cache
     * through it. Only the key (decoded under the V2 flag) and the URL are copied; the enable flag
     * is not copied.
     */
    public VersionConfigInfo.CutoutEntity getCutout() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.CutoutEntity cutout = globalConfigCache.getCutout();
            if (cutout != null) {
                VersionConfigInfo.CutoutEntity cutoutEntity = new VersionConfigInfo.CutoutEntity();
                if (!TextUtils.isEmpty(cutout.getKey())) {
                    String tokenValue;
                    if (isVersionConfigV2) {
                        String tempKey = cutout.getKey();
                        tokenValue = PhoneNumberJni.decodePhoneNumber(tempKey);
                    } else {
                        tokenValue = cutout.getKey();
                    }
                    Logger.get().d("Attribution", " Server AppsFlyer key: ***");
                    cutoutEntity.setKey(tokenValue);
                } else {
                    cutoutEntity.setKey(cutoutEntity.getKey());
                }

                cutoutEntity.setUrl(cutout.getUrl());
                return cutoutEntity;
            }
        }
        return null;
    }

    /**
     * Builds a new StickerEntity in the same way as getCutout: a non-empty key is decoded under
     * the V2 flag, an empty one is copied as is, and the URL is copied.
     */
    public VersionConfigInfo.StickerEntity getSticker() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.StickerEntity appsflyer = globalConfigCache.getSticker();
            if (appsflyer != null) {
                VersionConfigInfo.StickerEntity appsflyerEntity = new VersionConfigInfo.StickerEntity();
                if (!TextUtils.isEmpty(appsflyer.getKey())) {
                    String tokenValue;
                    if (isVersionConfigV2) {
                        String tempKey = appsflyer.getKey();
                        tokenValue = PhoneNumberJni.decodePhoneNumber(tempKey);
                    } else {
                        tokenValue = appsflyer.getKey();
                    }
                    Logger.get().d("Attribution", " Server AppsFlyer key: ***");
                    appsflyerEntity.setKey(tokenValue);
                } else {
                    appsflyerEntity.setKey(appsflyer.getKey());
                }

                appsflyerEntity.setUrl(appsflyer.getUrl());
                return appsflyerEntity;
            }
        }
        return null;
    }

    /**
     * False whenever the cache or storage entity is missing; only an exact "MINIO" type gives
     * true.
     */
    public boolean isMINIO() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.StorageEntity storage = globalConfigCache.getStorage();
            if (storage == null) {
                return false;
            }
            return TextUtils.equals("MINIO", storage.getType());
        }
        return false;
    }

    /**
     * Unlike isMINIO, a missing cache or storage entity falls back to the local app-config switch
     * instead of false.
     */
    public boolean isOSS() {
        VersionConfigInfo globalConfigCache = getGlobalConfigCache();
        if (globalConfigCache != null) {
            VersionConfigInfo.StorageEntity storage = globalConfigCache.getStorage();
            if (storage != null) {
                return TextUtils.equals("OSS", storage.getType());
            }
        }
        return SwitchManager.getInstance().getAppConfig().isOss();
    }

    /**
     * A server-side switch wins when the cache and the entity for the tag both exist. In every
     * other case, including unknown tags, the result comes from isOpenFeature. Example:
     * TenorEntity.TAG with no tenor entity in the cache → isOpenTenor() from the app config.
     */
    public boolean featureEnable(String tag) {
        VersionConfigInfo cache = getGlobalConfigCache();
        if (cache != null) {
            if (TextUtils.equals(tag, VersionConfigInfo.StickerEntity.TAG)) {
                if (cache.getSticker() != null) {
                    return cache.getSticker().isEnable();
                }
            } else if (TextUtils.equals(tag, VersionConfigInfo.AREntity.TAG)) {
                if (cache.getAr() != null) {
                    return cache.getAr().isEnableAr();
                }
            } else if (TextUtils.equals(tag, VersionConfigInfo.ShimoEntity.TAG)) {
                if (cache.getShimo() != null) {
                    return cache.getShimo().isEnable();
                }
            } else if (TextUtils.equals(tag, VersionConfigInfo.SensorsDataEntity.TAG)) {
                if (cache.getSensors() != null) {
                    return cache.getSensors().isEnable();
                }
            } else if (TextUtils.equals(tag, VersionConfigInfo.CutoutEntity.TAG)) {
                if (cache.getCutout() != null) {
                    return cache.getCutout().isEnable();
                }
            } else if (TextUtils.equals(tag, VersionConfigInfo.ExternalsEntity.TAG)) {
                if (cache.getExternals() != null) {
                    return cache.getExternals().isEnableExternals();
                }
            } else if (TextUtils.equals(tag, EncryptionConfigInfo.TAG)) {
                if (cache.getEncryptionConfigInfo() != null) {
                    return cache.getEncryptionConfigInfo().isEnable();
                }
            } else if (TextUtils.equals(tag, VersionConfigInfo.TenorEntity.TAG)) {
                if (cache.getTenor() != null) {
                    return cache.getTenor().isEnable();
                }
            } else if (TextUtils.equals(tag, VersionConfigInfo.WorkbenchEntity.TAG)) {
                if (cache.getWorkbench() != null) {
                    return cache.getWorkbench().isEnable();
                }
            }
        }
        return isOpenFeature(tag);
    }

    /**
     * Maps each known tag to its local app-config switch; any other tag is treated as enabled.
     */
    private boolean isOpenFeature(String tag) {
        if (TextUtils.equals(tag, VersionConfigInfo.StickerEntity.TAG)) {
            return SwitchManager.getInstance().getAppConfig().isOpenSticker();
        } else if (TextUtils.equals(tag, VersionConfigInfo.AREntity.TAG)) {
            return SwitchManager.getInstance().getAppConfig().isOpenAR();
        } else if (TextUtils.equals(tag, VersionConfigInfo.ShimoEntity.TAG)) {
            return SwitchManager.getInstance().getAppConfig().isOpenShimo();
        } else if (TextUtils.equals(tag, VersionConfigInfo.SensorsDataEntity.TAG)) {
            return SwitchManager.getInstance().getAppConfig().isOpenAnalysis();
        } else if (TextUtils.equals(tag, VersionConfigInfo.CutoutEntity.TAG)) {
            return SwitchManager.getInstance().getAppConfig().isOpenStickerAutoClip();
        } else if (TextUtils.equals(tag, VersionConfigInfo.ExternalsEntity.TAG)) {
            return SwitchManager.getInstance().getAppConfig().isOpenGoogleTranslate();
        } else if (TextUtils.equals(tag, EncryptionConfigInfo.TAG)) {
            return SwitchManager.getInstance().getAppConfig().isOpenEncryption();
        } else if (TextUtils.equals(tag, VersionConfigInfo.TenorEntity.TAG)) {
            return SwitchManager.getInstance().getAppConfig().isOpenTenor();
        } else if (TextUtils.equals(tag, VersionConfigInfo.WorkbenchEntity.TAG)) {
            return SwitchManager.getInstance().getAppConfig().isWorkbenchEnable();
        }

        return true;
    }

    public String getDarkModeCache() {
        // Returns "default" when no mode has been stored.
        return sp.getStringOrDefault(SP_CACHE_DARK_MODE_CACHE, "default");
    }

    public void setDarkModeCache(String darkMode) {
        sp.putString(SP_CACHE_DARK_MODE_CACHE, darkMode);
    }

    /**
     * Fast path without the lock once loaded, then a locked lazy parse. Corrupt JSON is removed
     * from the store, so later calls return null without trying to parse it again. Empty data also
     * returns null.
     */
    public GuideConfigInfo getGuideConfigCache() {
        if (mGuideConfigInfo != null) {
            return mGuideConfigInfo;
        }

        synchronized (this) {
            if (mGuideConfigInfo == null) {
                String cache = sp.getStringOrDefault(SP_CACHE_GUIDE_CONFIG_INFO_CACHE, "");
                try {
                    if (!TextUtils.isEmpty(cache)) {
                        mGuideConfigInfo = GsonUtils.fromJson(cache, GuideConfigInfo.class);
                    }
                } catch (Exception e) {
                    sp.remove(SP_CACHE_GUIDE_CONFIG_INFO_CACHE);
                }
            }
        }
        return mGuideConfigInfo;

    }

    /**
     * Null input is ignored. The JSON is written to the store before the memory copy changes, so a
     * reader that misses the memory copy can still parse it from the store.
     */
    public void saveGuideConfigCache(GuideConfigInfo json) {
        if (json == null) {
            return;
        }
        String guideConfigJson = GsonUtils.toJson(json);
        sp.putString(SP_CACHE_GUIDE_CONFIG_INFO_CACHE, guideConfigJson);
        mGuideConfigInfo = json;
    }

    /**
     * False when the cache or the cloud-log entity is missing.
     */
    public boolean enableCloudLog() {
        VersionConfigInfo cache = getGlobalConfigCache();
        if (cache == null) {
            return false;
        }
        VersionConfigInfo.CloudLogEntity cloudLog = cache.getCloudLog();
        if (cloudLog != null) {
            return cloudLog.isEnable();
        }
        return false;
    }

    /**
     * False when the cache or the web-meeting entity is missing.
     */
    public boolean enableWebMeeting() {
        VersionConfigInfo cache = getGlobalConfigCache();
        if (cache == null) {
            return false;
        }
        VersionConfigInfo.WebMeetingEntity webMeeting = cache.getWebMeeting();
        if (webMeeting != null) {
            return webMeeting.isEnable();
        }
        return false;
    }

    private GlobalConfigCache() {}

    /**
     * Delegates to featureEnable, so the server switch wins and the local switch is the fallback.
     */
    @Override
    public boolean isWorkbenchEnable() {
        return featureEnable(VersionConfigInfo.WorkbenchEntity.TAG);
    }

    /**
     * This and the three getters below return "" when the bean cannot be reached, and the bean's
     * field as stored otherwise.
     */
    @Override
    public String getAppId() {
        VersionConfigInfo.WorkbenchEntity.HongxinBean bean = getHongxinBean();
        if (bean == null) {
            return "";
        }
        return bean.getAppId();
    }

    @Override
    public String getServerHost() {
        VersionConfigInfo.WorkbenchEntity.HongxinBean bean = getHongxinBean();
        if (bean == null) {
            return "";
        }
        return bean.getServerHost();
    }

    @Override
    public String getSm2PublicKey() {
        VersionConfigInfo.WorkbenchEntity.HongxinBean bean = getHongxinBean();
        if (bean == null) {
            return "";
        }
        return bean.getSm2PublicKey();
    }

    @Override
    public String getDataAuthorizationKey() {
        VersionConfigInfo.WorkbenchEntity.HongxinBean bean = getHongxinBean();
        if (bean == null) {
            return "";
        }
        return bean.getDataAuthorizationKey();
    }

    /**
     * Defaults to true when no guide config has been saved or can be parsed.
     */
    public boolean isForceAskForPhonePermission() {
        GuideConfigInfo config = getGuideConfigCache();
        if (config == null) {
            return true;
        }
        return config.isForceAskForPhonePermission();
    }

    /**
     * Null when the cache or the workbench entity is missing, which the IWorkbench getters turn
     * into empty strings.
     */
    private VersionConfigInfo.WorkbenchEntity.HongxinBean getHongxinBean() {
        VersionConfigInfo config = getGlobalConfigCache();
        if (config == null) {
            return null;
        }
        VersionConfigInfo.WorkbenchEntity workbench = config.getWorkbench();
        if (workbench == null) {
            return null;
        }
        return workbench.getHongxin();
    }
}
