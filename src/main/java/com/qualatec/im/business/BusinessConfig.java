/*
 * Keeps the signed-in user's business package configuration for each organization. AppConfigTask
 * fetches the list, which is stored as JSON in the "user_config_cache" key-value store under a
 * per-user key, then read back into mConfigListCache; mMaxOrgBusinessConfigInfo is derived from it
 * as the effective package with the highest saleType. Refreshes start on IM connection, on
 * organization join, kick or quit events, and from the on-demand getters; each one diffs new data
 * against the cache to notify per-org observers, max-config observers and tab-refresh listeners.
 * checkLoginOrRequestConfig also detects expiry, upgrade and downgrade and launches a tip in
 * DialogActivity, held back while an update dialog or a blocked screen is on top. A logout event
 * clears the caches, and tab visibility queries read the max config.
 */
package com.qualatec.im.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.common.R;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.model.BusinessConfigResponse;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.model.business.BusinessLevelChange;
import com.qualatec.im.model.business.DialogModel;
import com.qualatec.im.model.business.ResultType;
import com.qualatec.im.model.business.TabVisible;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.task.AppConfigTask;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.model.BusinessPackageExpiresStatusType;
import com.qualatec.protocol.model.BusinessPackageScaleType;
import com.qualatec.protocol.model.DisbandTeamRefreshPageInfo;
import com.qualatec.protocol.model.OrgBusinessConfigInfo;
import com.qualatec.protocol.model.business.BusinessActionApiType;
import com.qualatec.protocol.org.AvailableOrgListManger;
import com.qualatec.protocol.org.interf.IOrgListChangedCallBack;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.google.common.reflect.TypeToken;

import callback.ChangeObserver;
import callback.OrgDataCallBack;
import callback.RequestCallback;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stack.ActivityStack;
import app.db.dao.OrgInfoDao2;
import app.db.dao.OrgMemberDao;
import app.db.converter.WorkDatabaseManager;
import dialog.AlertDialogBuilder;
import bus.LiveDataBus;
import app.hook.SafeInvoker;
import app.util.GsonUtils;
import app.security.ThreadPools;
import app.util5.AppContext;
import app.util5.KeyValueStore;
import util.ResourceUtils;
import app.util5.TaskExecutor;

/**
 * 业务配置管理类
 */
public class BusinessConfig {
    /**
     * Log tag used by every Logger call in this class except the "TAB_REFRESh" tab-refresh traces.
     */
    private final String TAG = BusinessConfig.class.getSimpleName();

    /**
     * Lazy holder: the singleton is built when getInstance first touches this class, and the JVM's
     * class-initialization locking keeps that to a single construction even with concurrent first
     * callers.
     */
    public static class InstanceHolder {
        static BusinessConfig businessConfig = new BusinessConfig();

        private InstanceHolder() {
        }
    }

    /**
     * Returns the one shared instance; the first call runs the private constructor, which loads
     * the cache and registers the org-list, connection and logout listeners.
     */
    public static BusinessConfig getInstance() {
        return InstanceHolder.businessConfig;
    }

    /**
     * Created on first use by getAppTask and reused for every request afterwards.
     */
    private AppConfigTask mAppTask;

    /**
     * Format for the per-user store key, filled with the current user id; for user id "u1" the key
     * becomes "u1_business_config", so each account keeps its own saved configuration.
     */
    private final String KEY = "%s_business_config";
    /**
     * Observers told about a single organization's config when it is new or its hashCode changed;
     * see observerBusinessConfigListChange.
     */
    private final CopyOnWriteArrayList<ChangeObserver<OrgBusinessConfigInfo>>
            mBusinessConfigObserverList = new CopyOnWriteArrayList<>();
    /**
     * Observers of the max config; members that also implement BusinessConfigLevelChangeObserver
     * additionally get upgrade, downgrade and tab-refresh callbacks. Copy-on-write lists let
     * callbacks run on worker threads while others add or remove observers.
     */
    private final CopyOnWriteArrayList<ChangeObserver<OrgBusinessConfigInfo>>
            mMaxBusinessConfigObserverList = new CopyOnWriteArrayList<>();
    /**
     * Listeners for the team-disband refresh; only members that implement
     * DisbandTeamRefreshInfoObserver are called, from refreshDisbandTeamMainTab.
     */
    private final CopyOnWriteArrayList<ChangeObserver<DisbandTeamRefreshPageInfo>>
            mDisbandTeamRefreshObserverList = new CopyOnWriteArrayList<>();
    /**
     * Outcome of the last request. getBusinessConfig skips the network once this is
     * RESULT_TYPE_SUCCESS; it is reset to normal on logout. Writes go through changeResultType
     * under mResultTypeLock.
     */
    private ResultType mResultType = ResultType.RESULT_TYPE_NORMAL;
    /**
     * Guards mResultType writes and the logout clearing of both caches.
     */
    private final Object mResultTypeLock = new Object();
    /**
     * Org code to config, as last parsed from the store. It is replaced as a whole by
     * observerBusinessConfigListChange and initCache rather than updated in place, and it is the
     * "old" side of every diff.
     */
    private HashMap<String, OrgBusinessConfigInfo> mConfigListCache =
            new HashMap<>();
    /**
     * Highest-saleType effective config among the cached ones, or null when none is effective or
     * nothing is loaded; isVisible(tab) reads it.
     */
    private OrgBusinessConfigInfo mMaxOrgBusinessConfigInfo = null;
    /**
     * Currently shown business dialog. A non-null value makes showConfigTip and
     * showTopDisbandTipDialog drop new dialogs, so only one is on screen at a time.
     */
    private AlertDialogBuilder mGlobalDialog = null;
    /**
     * Change kind of the last tip that was queued or shown, replayed by setShowingUpdateDialog
     * together with mPendingShowUpgradeDialogContent.
     */
    private BusinessLevelChange mPendingShowBusinessDialog;
    /**
     * Router paths of drive screens that closeDriveActivityList finishes after a downgrade removes
     * drive access.
     */
    private final ArrayList<String> mDriveActivityRouterNameList =
            new ArrayList<>();
    /**
     * Router paths of screens over which no tip dialog is launched; the tip is queued instead.
     */
    private final ArrayList<String> mBlockActivityRouterNameList =
            new ArrayList<>();
    /**
     * True while the app's version-update dialog is on screen; showConfigTip queues tips
     * meanwhile.
     */
    private boolean mShowUpdateDialog = false;
    /**
     * Set when a tip could not be shown, or was dismissed to make room for the update dialog;
     * cleared only by setGlobalDialogDismiss.
     */
    private boolean mPendingShowLevelChangeDialog = false;
    private String mPendingShowUpgradeDialogContent = "";

    /**
     * The route lists are filled and the cache loaded before any listener is registered, so
     * callbacks never see empty lists. connectionStatusListener is a field initializer, and field
     * initializers run before the constructor body, so it is already non-null when registered
     * below.
     */
    private BusinessConfig() {
        initDriveWhiteList();
        initBlockActivityList();
        initCache();
        // Joining, being kicked from or leaving an organization changes which org configs exist,
        // so each of those triggers a fresh request.
        AvailableOrgListManger.getInstance().registerOrgListChangedListener(new IOrgListChangedCallBack() {
            @Override
            public void onOrgJoin(List<String> orgCodeList) {
                Logger.get().d(TAG, "join team, " + orgCodeList);
                checkLoginOrRequestConfig();
            }

            @Override
            public void onOrgKicked(List<String> orgCodeList) {
                Logger.get().d(TAG, "kicked team, " + orgCodeList);
                checkLoginOrRequestConfig();
            }

            @Override
            public void onOrgQuit(List<String> orgCode) {
                Logger.get().d(TAG, "quit team, " + orgCode);
                checkLoginOrRequestConfig();
            }

            @Override
            public void onOrgInfoChange(List<String> orgCodes) {
                Logger.get().d(TAG, "change team, " + orgCodes);
            }
        });
        IMCenter.getInstance().addConnectionStatusListener(connectionStatusListener);
        // observeForever keeps this observer for the life of the process, which matches the
        // singleton's lifetime.
        LiveDataBus.get().with("app_logout", Boolean.class)
                .observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Logger.get().d(TAG, "logout account,clear data!");
                        // Only a true value means a logout happened; false is ignored, though the
                        // first log line is written either way.
                        if (!aBoolean) {
                            return;
                        }
                        // Clearing under the lock keeps a concurrent changeResultType from
                        // interleaving with the reset, and resetting to RESULT_TYPE_NORMAL makes
                        // the next getBusinessConfig hit the network again.
                        synchronized (mResultTypeLock) {
                            if (!mConfigListCache.isEmpty()) {
                                mConfigListCache.clear();
                            }
                            if (mMaxOrgBusinessConfigInfo != null) {
                                mMaxOrgBusinessConfigInfo = null;
                            }
                            Logger.get().d(TAG, "logout account,clear data!"
                                    + " mConfigListCache=" + mConfigListCache
                                    + ",mMaxOrgBusinessConfigInfo="
                                    + mMaxOrgBusinessConfigInfo);
                            mResultType = ResultType.RESULT_TYPE_NORMAL;
                        }
                    }
                });
    }

    /**
     * 检测是否满足刷新配置条件
     */
    public void checkLoginOrRequestConfig() {
        // When logged in, requests the config and, on success, diffs it on a background thread.
        // Without a login token nothing is requested and the state becomes
        // RESULT_TYPE_ERROR_BUSINESS.
        if (isLogin()) {
            Logger.get().d(TAG, "checkLoginOrRequestConfig");
            requestBusinessConfig(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    // Runs after saveToLocal has written the new JSON, so parseBusinessConfig
                    // reads the fresh data.
                    ThreadPools.BACKGROUND.execute(() -> {
                        HashMap<String, OrgBusinessConfigInfo> listHashMap =
                                parseBusinessConfig();
                        // needRefreshMainTab and analyzeConfigChange must run before
                        // observerBusinessConfigListChange, because that call replaces
                        // mConfigListCache and both compare against its old contents.
                        boolean isNeedRefreshMainTab =
                                needRefreshMainTab(listHashMap,
                                        mConfigListCache);
                        boolean isUpgrade = analyzeConfigChange(listHashMap,
                                mConfigListCache);
                        ArrayList<OrgBusinessConfigInfo> newConfigList =
                                new ArrayList<>(listHashMap.values());
                        // 刷新configList
                        observerBusinessConfigListChange(listHashMap);
                        // 刷新maxConfig
                        OrgBusinessConfigInfo orgBusinessConfigInfo =
                                calibrationMaxConfigResult(newConfigList);
                        observerMaxBusinessConfigChange(orgBusinessConfigInfo);
                        // 强制刷新MainTab
                        Logger.get().d("TAB_REFRESh",
                                "refreshMainTab checkLoginOrRequestConfig,needRefreshMainTab="
                                        + isNeedRefreshMainTab);
                        // When analyzeConfigChange reports true, a tip was scheduled; the tab
                        // refresh is then left to the tip path, which calls refreshMainTab from
                        // setGlobalDialogDismiss or when a blocked screen is on top.
                        if (isNeedRefreshMainTab) {
                            if (!isUpgrade) {
                                refreshMainTab();
                            }
                        }
                    });
                }

                @Override
                public void onError(int errorCode) {
                    Logger.get().d(TAG,
                            "checkLoginOrRequestConfig error!errorCode:"
                                    + errorCode);
                }
            });
        } else {
            Logger.get().d(TAG, "user is not login!");
            // Marks the failure without a request; no observer is notified.
            changeResultType(ResultType.RESULT_TYPE_ERROR_BUSINESS);
        }
    }

    /**
     * 获取配置请求job
     */
    public AppConfigTask getAppTask() {
        // Built lazily with the application context so it never holds an Activity.
        if (mAppTask == null) {
            mAppTask = new AppConfigTask(AppContext.getInstance().getApplication());
        }

        return mAppTask;
    }

    /**
     * 获取业务配置信息
     */
    public void getBusinessConfig(OrgDataCallBack<List<OrgBusinessConfigInfo>> callBack) {
        //内存缓存不为空，直接返回
        if (mConfigListCache != null && !mConfigListCache.isEmpty()) {
            // getBusinessConfig returns a copy of the cached values at once when the cache is
            // non-empty. Otherwise it reloads the store, answers with that possibly empty list,
            // and, unless a request already succeeded, requests again and answers a second time.
            // Callers can therefore be called back twice.
            ArrayList<OrgBusinessConfigInfo> value =
                    new ArrayList<>(mConfigListCache.values());
            if (callBack != null) {
                callBack.onCallBack(value);
            }

            return;
        }
        //还没有对数据进行缓存
        initCache();
        if (mConfigListCache == null) {
            mConfigListCache = new HashMap<>();
        }
        if (callBack != null) {
            callBack.onCallBack(new ArrayList<>(mConfigListCache.values()));
        }
        //配置已请求成功，不再请求
        if (mResultType == ResultType.RESULT_TYPE_SUCCESS) {
            return;
        }
        requestBusinessConfig(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Runs on the worker thread used by saveToLocal, after the new JSON has been
                // written.
                HashMap<String, OrgBusinessConfigInfo> listHashMap =
                        parseBusinessConfig();
                ArrayList<OrgBusinessConfigInfo> newConfigList =
                        new ArrayList<>(listHashMap.values());
                if (callBack != null) {
                    callBack.onCallBack(newConfigList);
                }

                // 刷新configList
                observerBusinessConfigListChange(listHashMap);
                // 刷新maxConfig
                OrgBusinessConfigInfo orgBusinessConfigInfo =
                        calibrationMaxConfigResult(newConfigList);
                observerMaxBusinessConfigChange(orgBusinessConfigInfo);
            }

            @Override
            public void onError(int errorCode) {
                // On failure the previously stored JSON is parsed, so the caller still gets the
                // last saved config, or an empty list if none was saved.
                HashMap<String, OrgBusinessConfigInfo> listHashMap =
                        parseBusinessConfig();
                ArrayList<OrgBusinessConfigInfo> newConfigList =
                        new ArrayList<>(listHashMap.values());
                if (callBack != null) {
                    callBack.onCallBack(newConfigList);
                }
                // 刷新configList
                observerBusinessConfigListChange(listHashMap);
                // 刷新maxConfig
                OrgBusinessConfigInfo orgBusinessConfigInfo =
                        calibrationMaxConfigResult(newConfigList);
                observerMaxBusinessConfigChange(orgBusinessConfigInfo);
            }
        });
    }

    /**
     * 获取当前组织的业务配置信息
     */
    public void getMaxOrgBusinessConfigInfo(OrgDataCallBack<OrgBusinessConfigInfo> callBack) {
        // Uses the cached max config when present. Otherwise it computes one from
        // getBusinessConfig's list, stores it in mMaxOrgBusinessConfigInfo without notifying max
        // observers, and passes it on, possibly twice, as getBusinessConfig can answer twice.
        if (mMaxOrgBusinessConfigInfo == null) {
            getBusinessConfig(new OrgDataCallBack<List<OrgBusinessConfigInfo>>() {
                @Override
                public void onCallBack(List<OrgBusinessConfigInfo> value) {
                    mMaxOrgBusinessConfigInfo = calibrationMaxConfigResult(value);
                    if (callBack != null) {
                        callBack.onCallBack(mMaxOrgBusinessConfigInfo);
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.onCallBack(mMaxOrgBusinessConfigInfo);
            }
        }
    }

    /**
     * 获取某个组织的业务配置信息
     */
    public void getOrgBusinessConfig(String orgCode,
                                     OrgDataCallBack<OrgBusinessConfigInfo> callBack) {
        // Scans the list for the first entry whose org code matches; the callback gets null when
        // none matches, and it may be called twice for the reason given on getBusinessConfig.
        getBusinessConfig(new OrgDataCallBack<List<OrgBusinessConfigInfo>>() {
            @Override
            public void onCallBack(List<OrgBusinessConfigInfo> value) {
                OrgBusinessConfigInfo orgBusinessConfigInfo = null;
                for (OrgBusinessConfigInfo info :
                        value) {
                    // TextUtils.equals treats two nulls as equal, so a null orgCode matches an
                    // entry whose org code is null.
                    if (TextUtils.equals(orgCode, info.getOrgCode())) {
                        orgBusinessConfigInfo = info;
                        break;
                    }
                }
                if (callBack != null) {
                    callBack.onCallBack(orgBusinessConfigInfo);
                }
            }
        });
    }

    /**
     * 添加业务配置变更监听器
     */
    public void addBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer) {
        // The same observer added twice is kept twice and notified twice; remove takes out one
        // occurrence.
        mBusinessConfigObserverList.add(observer);
    }

    /**
     * 移除业务配置变更监听器
     */
    public void removeBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer) {
        mBusinessConfigObserverList.remove(observer);
    }


    /**
     * 添加MaxBusinessConfig变更监听器
     */
    public void addMaxBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer) {
        mMaxBusinessConfigObserverList.add(observer);
    }

    /**
     * 移除MaxBusinessConfig变更监听器
     */
    public void removeMaxBusinessConfigChangeObserver(ChangeObserver<OrgBusinessConfigInfo> observer) {
        mMaxBusinessConfigObserverList.remove(observer);
    }


    /**
     * 添加解散群组MainActivity刷新页面监听器
     *
     * @param observer 监听器
     */
    public void addDisbandTeamRefreshChangeObserver(ChangeObserver<DisbandTeamRefreshPageInfo> observer) {
        mDisbandTeamRefreshObserverList.add(observer);
    }

    /**
     * 移除解散群组MainActivity刷新页面监听器
     *
     * @param observer 监听器
     */
    public void removeDisbandTeamRefreshChangeObserver(ChangeObserver<DisbandTeamRefreshPageInfo> observer) {
        mDisbandTeamRefreshObserverList.remove(observer);
    }


    /**
     * 读取本地缓存的业务配置
     */
    private HashMap<String, OrgBusinessConfigInfo> parseBusinessConfig() {
        // The key depends on the current user id, so it must be read after login; the same format
        // is used by saveToLocal.
        String currentUser = UserCacheInfoManager.getInstance().getCurrentUserId();
        String configKey = String.format(KEY, currentUser);
        String configResult =
                KeyValueStore.getInstance("user_config_cache").getStringOrDefault(configKey,
                        "");
        ArrayList<BusinessConfigResponse> result = null;
        HashMap<String, OrgBusinessConfigInfo> orgBusinessConfigInfoMap = new HashMap<>();
        try {
            // A parse failure or a null result both end up as an empty list, so callers always get
            // a non-null map.
            result = GsonUtils.fromJsonType(configResult,
                    new TypeToken<ArrayList<BusinessConfigResponse>>() {
                    }.getType());
        } catch (Exception e) {
            // 解析json异常，直接拿空
            result = new ArrayList<>();
        }
        if (result == null) {
            result = new ArrayList<>();
        }
        // Copies each response into an OrgBusinessConfigInfo keyed by org code; if two responses
        // share an org code, HashMap.put keeps the later one.
        for (BusinessConfigResponse businessConfigResponse : result) {
            OrgBusinessConfigInfo orgBusinessConfigInfo =
                    new OrgBusinessConfigInfo();
            orgBusinessConfigInfo.setOrgCode(businessConfigResponse.getOrgCode());
            orgBusinessConfigInfo.setStatus(businessConfigResponse.getStatus());
            orgBusinessConfigInfo.setSaleType(businessConfigResponse.getSaleType());
            orgBusinessConfigInfo.setStartTime(businessConfigResponse.getStartTime());
            orgBusinessConfigInfo.setEndTime(businessConfigResponse.getEndTime());
            orgBusinessConfigInfo.setViews(businessConfigResponse.getViews());
            orgBusinessConfigInfoMap.put(orgBusinessConfigInfo.getOrgCode(), orgBusinessConfigInfo);
        }
        return orgBusinessConfigInfoMap;
    }

    @Nullable
    private OrgBusinessConfigInfo calibrationMaxConfigResult(List<OrgBusinessConfigInfo> configList) {
        // Picks among effective entries only, preferring a strictly higher saleType, so on a tie
        // the first one met wins, and the order depends on the map the list came from. Example:
        // effective 1, expired 3, effective 2 gives the entry with 2. An empty list or no
        // effective entry gives null.
        OrgBusinessConfigInfo maxConfig = null;
        for (OrgBusinessConfigInfo config : configList) {
            // 只考虑有效期内的套餐
            if (config.getStatus() == BusinessPackageExpiresStatusType.TYPE_EFFICIENT.value
                    && (maxConfig == null || config.getSaleType() > maxConfig.getSaleType())) {
                maxConfig = config;
            }
        }
        return maxConfig;
    }

    /**
     * 检测套餐变化,到期、升级或降级时弹出提示
     * <p>
     * old 有效,new 到期,弹到期提示框
     *
     * @return 是否弹出了提示
     */
    private boolean analyzeConfigChange(HashMap<String, OrgBusinessConfigInfo>
                                                orgBusinessConfigList,
                                        HashMap<String, OrgBusinessConfigInfo> oldOrgBusinessConfigList) {
        // Flag set only by the expiry pass; it is returned when no upgrade or downgrade tip is
        // scheduled. The method returns true once a tip has been scheduled, and
        // checkLoginOrRequestConfig then skips its own tab refresh.
        boolean isConfigExpires = false;
        if (orgBusinessConfigList == null) {
            orgBusinessConfigList = new HashMap<>(3);
        }
        if (oldOrgBusinessConfigList == null) {
            oldOrgBusinessConfigList = new HashMap<>(3);
        }
        ArrayList<OrgBusinessConfigInfo> newConfigList =
                new ArrayList<>(orgBusinessConfigList.values());
        ArrayList<OrgBusinessConfigInfo> oldConfigList =
                new ArrayList<>(oldOrgBusinessConfigList.values());
        // Expiry pass: an org whose new status is expired and whose cached status was effective
        // gets an expiry tip. An org with no cached entry gets none, so a first load never shows
        // expiry tips.
        for (OrgBusinessConfigInfo orgConfig : newConfigList) {
            if (orgConfig.getStatus() == BusinessPackageExpiresStatusType.TYPE_EXPIRES.value) {
                OrgBusinessConfigInfo tempConfig =
                        oldOrgBusinessConfigList.get(orgConfig.getOrgCode());
                Logger.get().d(TAG, "analyzeConfigChange expiresConfig,new="
                        + orgConfig
                        + ",old=" + tempConfig);
                if (tempConfig != null && tempConfig.getStatus() ==
                        BusinessPackageExpiresStatusType.TYPE_EFFICIENT.value) {
                    isConfigExpires = true;
                    Logger.get().d(TAG, "business config expiresConfig,new="
                            + orgConfig + ",old=" + tempConfig);
                    expiresConfig(orgConfig);
                }
            }
        }
        // The level comparison works on the max effective config of each side, not org by org.
        OrgBusinessConfigInfo newConfig =
                calibrationMaxConfigResult(newConfigList);
        OrgBusinessConfigInfo oldConfig =
                calibrationMaxConfigResult(oldConfigList);
        Logger.get().d(TAG, "analyzeConfigChange,new=" + newConfig + ",old=" + oldConfig);

        // 两者都为空,不作处理
        if (newConfig == null && oldConfig == null) {
            Logger.get().d(TAG, "oldConfig or newConfig is null,new=" + newConfig + ",old=" + oldConfig);
            return isConfigExpires;
        }
        // This branch covers "same or lower level": the old max exists and the new max is either
        // missing or not higher.
        if (oldConfig != null && (newConfig == null ||
                newConfig.getSaleType() <= oldConfig.getSaleType())) {
            // 套餐等级未变
            if (newConfig != null &&
                    newConfig.getSaleType() >= oldConfig.getSaleType()) {
                return isConfigExpires;
            }
            // 降级
            Logger.get().d(TAG, "business config downgrade,new=" + newConfig + ",old=" + oldConfig);
            // Level-change observers hear about every downgrade, even when no tip follows.
            observerDowngradeConfig(oldConfig, newConfig);
            // No tip when the new max is the TYPE_EFFICIENT or TYPE_FREE scale value; in that case
            // the caller still gets only the expiry flag.
            if (newConfig != null && (newConfig.getSaleType()
                    == BusinessPackageScaleType.TYPE_EFFICIENT.value
                    || newConfig.getSaleType()
                    == BusinessPackageScaleType.TYPE_FREE.value) || oldConfigList.isEmpty()) {
                Logger.get().d(TAG, "current config is old user :" +
                        (newConfig != null && newConfig.getSaleType()
                                == BusinessPackageScaleType.TYPE_EFFICIENT.value) +
                        ",free:" +
                        (newConfig != null && newConfig.getSaleType()
                                == BusinessPackageScaleType.TYPE_FREE.value));
                return isConfigExpires;
            }
            // When the new side has no effective package and the old one was a TYPE_EFFICIENT or
            // TYPE_FREE scale value, the method returns false even if an expiry tip was scheduled
            // above.
            if (newConfig == null && isFreeBusinessPackage(oldConfig.getSaleType())) {
                return false;
            }
            // The new side counts as having drive access when it is not expired and its drive view
            // exists and is visible. A null newConfig leaves it false, which is what lets a drive
            // loss be reported when all packages lapse.
            boolean isVisibleNew = false;
            if (newConfig != null && newConfig.getStatus()
                    != BusinessPackageExpiresStatusType.TYPE_EXPIRES.value
                    && newConfig.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_DRIVE_OPERATION
                    .getValue()) != null
                    && newConfig.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_DRIVE_OPERATION
                    .getValue()).isVisible()) {
                isVisibleNew = true;
            }
            boolean isVisibleOld = false;
            // The old side counts only if its status is effective; since
            // calibrationMaxConfigResult picks effective entries only, that holds whenever the
            // drive view is visible.
            if (oldConfig.getStatus() == BusinessPackageExpiresStatusType.TYPE_EFFICIENT.value
                    && oldConfig.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_DRIVE_OPERATION
                    .getValue()) != null
                    && oldConfig.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_DRIVE_OPERATION
                    .getValue()).isVisible()) {
                isVisibleOld = true;
            }
            // 降级后失去文档权限时才提示
            if (isVisibleNew || !isVisibleOld) {
                return isConfigExpires;
            }
            String orgCode = oldConfig.getOrgCode();
            // The database lookup for the organization name runs off the UI thread, and the dialog
            // is launched back on the UI thread.
            ThreadPools.BACKGROUND.execute(new AbstractRunnable<String>(orgCode) {
                @Override
                public void run() {
                    String updateTip;
                    Context context = AppContext.getInstance().getApplication();
                    int tipRes = R.string.common_business_config_downgrade_tip;
                    // Default text with an empty name, kept when the DAO or the organization is
                    // not available.
                    updateTip = context.getString(tipRes, "");
                    OrgInfoDao2 orgInfoDao =
                            WorkDatabaseManager.getInstance().getOrgInfoDao();
                    if (orgInfoDao == null) {
                        Logger.get().d(TAG,
                                "business config downgradeConfig，orgInfoDao==null");
                    } else {
                        OrgInfoEntity organization =
                                orgInfoDao.getActiveOrg(data);
                        if (organization == null) {
                            Logger.get().d(TAG,
                                    "business config downgradeConfig，organization==null");
                        } else {
                            updateTip =
                                    AppContext.getInstance().getApplication().getString(tipRes,
                                            organization.getOrgName());
                        }
                    }
                    TaskExecutor.getInstance().runOnUiThread(new AbstractRunnable<String>(updateTip) {
                        @Override
                        public void run() {
                            // data here is the inner runnable's own field, the finished tip text,
                            // not the outer org code.
                            showConfigTip(data, BusinessLevelChange.BUSINESS_LEVEL_CHANGE_DOWNGRADE);
                        }
                    });
                }
            });
        } else {
            Logger.get().d(TAG, "business config upgrade,new=" + newConfig + ",old=" + oldConfig);
            observerUpgradeConfig(oldConfig, newConfig);
            // As for downgrades, TYPE_EFFICIENT and TYPE_FREE scale values produce no tip. An
            // empty old list, such as a first load, produces none either, so gaining packages at
            // first sign-in is silent.
            if (newConfig.getSaleType() == BusinessPackageScaleType.TYPE_EFFICIENT.value
                    || newConfig.getSaleType() == BusinessPackageScaleType.TYPE_FREE.value
                    || oldConfigList.isEmpty()) {
                Logger.get().d(TAG, "current config is old user :" +
                        (newConfig.getSaleType()
                                == BusinessPackageScaleType.TYPE_EFFICIENT.value) +
                        ",free:" +
                        (newConfig.getSaleType()
                                == BusinessPackageScaleType.TYPE_FREE.value));
                return isConfigExpires;
            }
            boolean isVisibleNew = false;
            if (newConfig.getStatus() == BusinessPackageExpiresStatusType.TYPE_EFFICIENT.value) {
                if (newConfig.getViews().get(BusinessActionApiType.BUSINESS_ACTION_TYPE_DRIVE_OPERATION
                        .getValue()) != null && newConfig.getViews().get(
                        BusinessActionApiType.BUSINESS_ACTION_TYPE_DRIVE_OPERATION
                                .getValue()).isVisible()) {
                    isVisibleNew = true;
                }
            }
            boolean isVisibleOld = false;
            // The old side counts as having drive access when it is not expired and its drive view
            // is visible; the null check matters here because this branch runs when no old max
            // exists.
            if (oldConfig != null
                    && oldConfig.getStatus()
                    != BusinessPackageExpiresStatusType.TYPE_EXPIRES.value
                    && oldConfig.getViews().get(
                    BusinessActionApiType
                            .BUSINESS_ACTION_TYPE_DRIVE_OPERATION.getValue()) != null
                    && oldConfig.getViews().get(BusinessActionApiType
                    .BUSINESS_ACTION_TYPE_DRIVE_OPERATION.getValue()).isVisible()) {
                isVisibleOld = true;
            }
            // 升级后获得文档权限时才提示
            if (isVisibleOld || !isVisibleNew) {
                return isConfigExpires;
            }
            String orgCode = newConfig.getOrgCode();
            ThreadPools.BACKGROUND.execute(new AbstractRunnable<String>(orgCode) {
                @Override
                public void run() {
                    String updateTip;
                    Context context = AppContext.getInstance().getApplication();
                    int tipRes = R.string.common_business_config_upgrade_tip;
                    updateTip = context.getString(tipRes, "");
                    OrgInfoDao2 orgInfoDao =
                            WorkDatabaseManager.getInstance().getOrgInfoDao();
                    if (orgInfoDao == null) {
                        Logger.get().d(TAG,
                                "business config upgradeConfig，orgInfoDao==null");
                    } else {
                        OrgInfoEntity organization =
                                orgInfoDao.getActiveOrg(data);
                        if (organization == null) {
                            Logger.get().d(TAG,
                                    "business config upgradeConfig，organization==null");
                        } else {
                            updateTip =
                                    AppContext.getInstance().getApplication().getString(tipRes,
                                            organization.getOrgName());
                        }
                    }
                    TaskExecutor.getInstance().runOnUiThread(new AbstractRunnable<String>(updateTip) {
                        @Override
                        public void run() {
                            // data is the inner runnable's tip text, with the organization name
                            // filled in when the lookup succeeded.
                            showConfigTip(data, BusinessLevelChange.BUSINESS_LEVEL_CHANGE_UPGRADE);
                        }
                    });
                }
            });
        }
        return true;
    }

    /**
     * 套餐到期提示
     */
    private void expiresConfig(OrgBusinessConfigInfo orgBusinessConfigInfo) {
        Logger.get().d(TAG,
                "business config expires，orgCode=" + orgBusinessConfigInfo.getOrgCode());
        // Called for each org that went from effective to expired. The tip text depends on the
        // current user's role in that organization.
        String orgCode = orgBusinessConfigInfo.getOrgCode();
        ThreadPools.BACKGROUND.execute(new AbstractRunnable<String>(orgCode) {
            @Override
            public void run() {
                String upgradeTip = "";
                OrgInfoDao2 orgInfoDao =
                        WorkDatabaseManager.getInstance().getOrgInfoDao();
                OrgMemberDao orgMemberDao =
                        WorkDatabaseManager.getInstance().getOrgMemberInfoTransactionDao();
                String account = UserCacheInfoManager.getInstance().getCurrentUserId();
                // Both DAOs, the organization and the membership must be found. Otherwise, or for
                // a role other than normal, owner or admin, upgradeTip stays empty and
                // showConfigTip is still called with it.
                if (orgInfoDao != null && orgMemberDao != null) {
                    OrgInfoEntity organization =
                            orgInfoDao.getActiveOrg(data);
                    OrgMemberInfoEntity orgMember =
                            orgMemberDao.getOrgMemberByUser(data,
                                    account);
                    if (orgMember != null && organization != null) {
                        // 普通成员
                        if (orgMember.getRole() == OrgMemberRoleType.TYPE_NORMAL.value) {
                            upgradeTip =
                                    AppContext.getInstance().getApplication().getString(R.string.common_business_config_expires_normal_member_tip,
                                            organization.getOrgName());
                        } else if (orgMember.getRole() == OrgMemberRoleType.TYPE_OWNER.value
                                || orgMember.getRole() == OrgMemberRoleType.TYPE_ADMIN.value) {
                            // 管理员&群主
                            upgradeTip =
                                    AppContext.getInstance().getApplication().getString(R.string.common_business_config_expires_admin_member_tip,
                                            organization.getOrgName());
                        }
                    }
                }
                Logger.get().d(TAG, "business config expires,upgradeTip=" + upgradeTip);
                TaskExecutor.getInstance().runOnUiThread(new AbstractRunnable<String>(upgradeTip) {
                    @Override
                    public void run() {
                        showConfigTip(data, BusinessLevelChange.BUSINESS_LEVEL_CHANGE_EXPIRES);
                    }
                });
            }
        });
    }

    private void changeResultType(ResultType type) {
        // The only writer of mResultType apart from the logout reset; both use mResultTypeLock.
        synchronized (mResultTypeLock) {
            mResultType = type;
        }
    }

    private void observerMaxBusinessConfigChange(OrgBusinessConfigInfo orgBusinessConfigInfo) {
        // 都不为空，看看HashCode是否一样了；两者都为空，不通知更新；其余情况直接通知刷新
        boolean isNeedNotify = (mMaxOrgBusinessConfigInfo == null && orgBusinessConfigInfo != null) ||
                (mMaxOrgBusinessConfigInfo != null && orgBusinessConfigInfo == null) ||
                (mMaxOrgBusinessConfigInfo != null && mMaxOrgBusinessConfigInfo.hashCode() != orgBusinessConfigInfo.hashCode());
        if (isNeedNotify) {
            Logger.get().d(TAG, "observerMaxBusinessConfigChange dispatch change，observer listener size："
                    + mMaxBusinessConfigObserverList.size() + ",maxOrgBusinessConfigInfo:" + orgBusinessConfigInfo);
            // The field is updated before observers run, so an observer calling isVisible already
            // sees the new max config.
            mMaxOrgBusinessConfigInfo = orgBusinessConfigInfo;
            for (ChangeObserver<OrgBusinessConfigInfo> observer : mMaxBusinessConfigObserverList) {
                observer.onChange(orgBusinessConfigInfo);
            }
        }
    }

    /**
     * Fans one org's config out to every per-org observer; the argument may be null according to
     * its annotation.
     */
    private void observerBusinessConfigChange(@Nullable OrgBusinessConfigInfo orgBusinessConfigInfo) {
        Logger.get().d(TAG, "observerBusinessConfigChange dispatch change，observer listener size："
                + mBusinessConfigObserverList.size() + ",orgBusinessConfigInfo:" + orgBusinessConfigInfo);
        for (ChangeObserver<OrgBusinessConfigInfo> observer : mBusinessConfigObserverList) {
            observer.onChange(orgBusinessConfigInfo);
        }
    }

    private void observerUpgradeConfig(OrgBusinessConfigInfo oldConfig,
                                       OrgBusinessConfigInfo newConfig) {
        // Only observers that implement BusinessConfigLevelChangeObserver get level changes; the
        // new config is passed before the old one.
        for (ChangeObserver<OrgBusinessConfigInfo> observer : mMaxBusinessConfigObserverList) {
            if (observer instanceof BusinessConfigLevelChangeObserver) {
                ((BusinessConfigLevelChangeObserver) observer).onBusinessConfigLevelChange(BusinessLevelChange.BUSINESS_LEVEL_CHANGE_UPGRADE, newConfig, oldConfig);
            }
        }
    }

    private void observerDowngradeConfig(OrgBusinessConfigInfo oldConfig,
                                         OrgBusinessConfigInfo newConfig) {
        for (ChangeObserver<OrgBusinessConfigInfo> observer : mMaxBusinessConfigObserverList) {
            if (observer instanceof BusinessConfigLevelChangeObserver) {
                ((BusinessConfigLevelChangeObserver) observer).onBusinessConfigLevelChange(BusinessLevelChange.BUSINESS_LEVEL_CHANGE_DOWNGRADE, newConfig, oldConfig);
            }
        }
    }

    /**
     * Notifies for orgs that are new or whose hashCode changed; orgs that disappeared cause no
     * notification. The cache is then swapped for the new map, so later diffs compare against it.
     */
    private void observerBusinessConfigListChange(HashMap<String, OrgBusinessConfigInfo> newHashMap) {
        ArrayList<OrgBusinessConfigInfo> newConfigList =
                new ArrayList<>(newHashMap.values());
        for (OrgBusinessConfigInfo newConfig : newConfigList) {
            OrgBusinessConfigInfo oldConfig =
                    mConfigListCache.get(newConfig.getOrgCode());
            if (oldConfig == null) {
                // 新进入的组织,直接通知更新
                observerBusinessConfigChange(newConfig);
            } else if (newConfig.hashCode() != oldConfig.hashCode()) {
                // 都不为空，看看HashCode是否一样了，不一样直接通知更新
                observerBusinessConfigChange(newConfig);
            }
        }
        mConfigListCache = newHashMap;
    }

    private boolean isFreeBusinessPackage(int type) {
        // Groups the TYPE_EFFICIENT and TYPE_FREE scale values, which the downgrade path treats
        // alike.
        return type == BusinessPackageScaleType.TYPE_EFFICIENT.value ||
                type == BusinessPackageScaleType.TYPE_FREE.value;
    }


    private boolean isVisibleInitial(TabVisible tab, OrgBusinessConfigInfo orgBusinessConfigInfo) {
        Logger.get().d(TAG, "function:isVisibleInitial();" + "orgBusinessConfigInfo == null" + (orgBusinessConfigInfo == null));

        // Without a config every tab is hidden, including call, message, workbench and contact,
        // which are otherwise always shown.
        if (orgBusinessConfigInfo == null) {
            return false;
        }

        if (tab == TabVisible.TAB_VISIBLE_CALL) {
            return true;
        } else if (tab == TabVisible.TAB_VISIBLE_MESSAGE) {
            return true;
        } else if (tab == TabVisible.TAB_VISIBLE_WORKBENCH) {
            return true;
        } else if (tab == TabVisible.TAB_VISIBLE_DRIVE) {
            return isTypeVisible(orgBusinessConfigInfo, BusinessActionApiType.BUSINESS_ACTION_TYPE_DRIVE_OPERATION);
        } else if (tab == TabVisible.TAB_VISIBLE_CONTACT) {
            return true;
        } else if (tab == TabVisible.TAB_VISIBLE_MORE) {
            return isMoreVisible(orgBusinessConfigInfo);
        } else if (tab == TabVisible.TAB_VISIBLE_MEETS) {
            return isTypeVisible(orgBusinessConfigInfo, BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_OPERATION);
        } else if (tab == TabVisible.TAB_VISIBLE_CALENDAR) {
            return isTypeVisible(orgBusinessConfigInfo, BusinessActionApiType.BUSINESS_ACTION_TYPE_CALENDAR_OPERATION);
        } else if (tab == TabVisible.TAB_VISIBLE_TODO) {
            return isTypeVisible(orgBusinessConfigInfo, BusinessActionApiType.BUSINESS_ACTION_TYPE_TODO_OPERATION);
        }

        return false;
    }

    private boolean isTypeVisible(OrgBusinessConfigInfo orgBusinessConfigInfo, BusinessActionApiType type) {
        // A missing views map is treated as empty, so the feature reads as hidden rather than
        // failing.
        ArrayMap<String, BusinessConfigResponse.ViewsDTO> viewsDTOSMap = orgBusinessConfigInfo.getViews();
        if (viewsDTOSMap == null) {
            viewsDTOSMap = new ArrayMap<>();
        }
        BusinessConfigResponse.ViewsDTO viewsDTO = viewsDTOSMap.get(type.getValue());
        if (viewsDTO == null) {
            return false;
        }
        Logger.get().d(TAG, "function:isTypeVisible();" + "viewsDTO.isVisible()=" + viewsDTO.isVisible() + ",viewsDTO:" + viewsDTO);
        return viewsDTO.isVisible();
    }

    private boolean isMoreVisible(OrgBusinessConfigInfo orgBusinessConfigInfo) {
        boolean showMeet = BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_MEETS, orgBusinessConfigInfo);
        boolean showCaldav = BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_CALENDAR, orgBusinessConfigInfo);
        boolean showToDo = BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_TODO, orgBusinessConfigInfo);
        return (showMeet && !isNeedMoveMeetingToDrive()) || showCaldav || showToDo;
    }

    /**
     * 判断是否需要把meet从工作台移动到文档tab
     */
    public boolean isNeedMoveMeetingToDrive() {
        // True only when the max config hides drive and shows meetings; meetings then move from
        // the workbench to the drive tab's place. With no max config both are false, so this is
        // false.
        boolean driveVisible =
                BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_DRIVE);
        boolean meetingVisible =
                BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_MEETS);
        return !driveVisible && meetingVisible;
    }

    public boolean hasValidOrgPlan() {
        // True as soon as any cached org has an effective package; an empty cache gives false.
        if (mConfigListCache.isEmpty()) {
            return false;
        }
        // 有一个有效期内的套餐即可
        for (OrgBusinessConfigInfo orgBusinessConfigInfo : mConfigListCache.values()) {
            if (orgBusinessConfigInfo.getStatus() == BusinessPackageExpiresStatusType.TYPE_EFFICIENT.value) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据不同的tab获取对应tab的显示状态
     */
    public boolean isVisible(TabVisible tab) {
        // Visibility for the main tabs always comes from the max config, so one organization with
        // a higher package decides what every tab shows.
        Logger.get().d(TAG, "function:isVisible();" + "mMaxOrgBusinessConfigInfo == null" +
                (mMaxOrgBusinessConfigInfo == null));
        return isVisibleInitial(tab, mMaxOrgBusinessConfigInfo);
    }


    public boolean isVisible(TabVisible tab, OrgBusinessConfigInfo info) {
        Logger.get().d(TAG, "function:isVisible();" + "tab=" + tab
                + "orgBusinessConfigInfo == null" + (info == null));
        return isVisibleInitial(tab, info);
    }

    public boolean isBusinessConfigExpires(String orgCode) {
        // An org that is not in the cache counts as expired, as does one whose status is
        // TYPE_EXPIRES; any other status counts as not expired.
        OrgBusinessConfigInfo orgBusinessConfigInfo =
                mConfigListCache.get(orgCode);
        if (orgBusinessConfigInfo == null) {
            return true;
        }
        return orgBusinessConfigInfo.getStatus()
                == BusinessPackageExpiresStatusType.TYPE_EXPIRES.value;
    }

    public boolean isNeedShowDrive() {
        return BusinessConfig.getInstance().isVisible(TabVisible.TAB_VISIBLE_DRIVE);
    }

    /**
     * 判断是否满足刷新TAB的条件
     */
    private boolean needRefreshMainTab(HashMap<String, OrgBusinessConfigInfo> newConfig,
                                       HashMap<String, OrgBusinessConfigInfo> oldConfig) {
        // Two null maps need no refresh, while exactly one null map does.
        if (newConfig == null && oldConfig == null) {
            return false;
        } else if (newConfig == null || oldConfig == null) {
            // 一个空一个不空
            return true;
        } else {
            // 都不为空
            if (newConfig.size() != oldConfig.size()) {
                return true;
            }
            for (OrgBusinessConfigInfo info : newConfig.values()) {
                if (info == null) {
                    return true;
                }
                OrgBusinessConfigInfo oldInfo =
                        oldConfig.get(info.getOrgCode());
                if (oldInfo == null) {
                    return true;
                } else if (oldInfo.hashCode() != info.hashCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void refreshMainTab() {
        Logger.get().d(TAG, "refreshMainTab function,refresh Main!");
        // 通知监听者刷新底部tab
        for (ChangeObserver<OrgBusinessConfigInfo> observer : mMaxBusinessConfigObserverList) {
            if (observer instanceof BusinessConfigLevelChangeObserver) {
                ((BusinessConfigLevelChangeObserver) observer).onBusinessConfigChangeRefresh();
            }
        }
    }

    /**
     * 刷新解散群组MainActivity页面
     */
    private void refreshDisbandTeamMainTab() {
        for (ChangeObserver<DisbandTeamRefreshPageInfo> observer : mDisbandTeamRefreshObserverList) {
            if (observer instanceof DisbandTeamRefreshInfoObserver) {
                ((DisbandTeamRefreshInfoObserver) observer).onDisbandTeamRefreshPage();
            }
        }
    }

    /**
     * 请求业务配置
     */
    private void requestBusinessConfig(RequestCallback<Void> callBack) {
        // A null body is handled like a failed request. Every failure is reported to the caller as
        // ErrorCode.NETWORK_ERROR, whatever code the task returned, and marks
        // RESULT_TYPE_ERROR_NETWORK.
        getAppTask().getBusinessConfig2(new RequestCallback<List<BusinessConfigResponse>>() {
            @Override
            public void onSuccess(List<BusinessConfigResponse> result) {
                if (result == null) {
                    // 异常处理,不走解析
                    Logger.get().d(TAG, "business config result is null!");
                    // 标记请求失败
                    changeResultType(ResultType.RESULT_TYPE_ERROR_NETWORK);
                    if (callBack != null) {
                        callBack.onError(ErrorCode.NETWORK_ERROR.getCode());
                    }
                } else {
                    // 这边主动更新缓存
                    saveConfigResult(result, callBack);
                }
            }

            @Override
            public void onError(int errorCode) {
                // 标记请求失败
                changeResultType(ResultType.RESULT_TYPE_ERROR_NETWORK);
                if (callBack != null) {
                    callBack.onError(ErrorCode.NETWORK_ERROR.getCode());
                }
            }
        });
    }

    /**
     * 存储当前请求的配置结果
     */
    private void saveConfigResult(List<BusinessConfigResponse> configResult,
                                  RequestCallback<Void> callBack) {
        // RESULT_TYPE_SUCCESS is set right after the write is scheduled, so it can be visible
        // before the worker thread has stored the JSON.
        saveToLocal(configResult, callBack);
        changeResultType(ResultType.RESULT_TYPE_SUCCESS);
    }

    /**
     * 配置写入本地
     */
    private void saveToLocal(final List<BusinessConfigResponse> result, RequestCallback<Void> callBack) {
        // Without a login token nothing is written and callBack receives neither onSuccess nor
        // onError, though saveConfigResult still marks success.
        if (!isLogin()) {
            return;
        }
        TaskExecutor.getInstance().runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                // The user id is read on the worker thread when the write runs, not when it was
                // requested.
                String currentUser = UserCacheInfoManager.getInstance().getCurrentUserId();
                String configKey = String.format(KEY, currentUser);
                String configData = GsonUtils.toJson(result);
                Logger.get().d(TAG, "function:saveToLocal();" + "configResult:" + configData);
                KeyValueStore.getInstance("user_config_cache").putString(configKey,
                        configData);
                // 有组织配置时为工作模式,否则为聊天模式
                if (!result.isEmpty()) {
                    Logger.get().i(TAG, "MainActivity saveToLocal,mode = "
                            + UserChatMode.USER_CHAT_MODE_WORK + "result = " + result);
                    UserChatModeManager.getInstance().setUserChatMode(UserChatMode.USER_CHAT_MODE_WORK);
                } else {
                    Logger.get().i(TAG, "MainActivity saveToLocal,mode = "
                            + UserChatMode.USER_CHAT_MODE_CHAT +
                            "result = " + result);
                    UserChatModeManager.getInstance().setUserChatMode(UserChatMode.USER_CHAT_MODE_CHAT);
                }
                // onSuccess is called only after the store write, which is why the callers can
                // re-read the store right away.
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }
        });
    }

    /**
     * 是否正在显示版本更新弹框
     */
    public boolean isShowUpdateDialog() {
        return mShowUpdateDialog;
    }

    public void setShowingUpdateDialog(boolean showingUpdateDialog) {
        mShowUpdateDialog = showingUpdateDialog;
        // When the update dialog appears, a business dialog already on screen is dismissed and
        // marked pending. When the update dialog goes away, a pending tip is shown again with its
        // stored content and change kind.
        if (mShowUpdateDialog) {
            if (mGlobalDialog != null && mGlobalDialog.isShowing()) {
                mGlobalDialog.dismiss();
                mPendingShowLevelChangeDialog = true;
            }
        } else {
            if (mPendingShowLevelChangeDialog) {
                // The pending flag is not cleared here; it stays true until setGlobalDialogDismiss
                // runs.
                showConfigTip(mPendingShowUpgradeDialogContent, mPendingShowBusinessDialog);
            }
        }
    }

    /**
     * 到期升级或者降级时，统一刷新提示弹框
     */
    private void showConfigTip(String content, BusinessLevelChange change) {
        Logger.get().d(TAG, "showConfigTip，content=" + content + ",change=" + change);
        // 当前处于软件更新提示弹框
        if (isShowUpdateDialog()) {
            mPendingShowLevelChangeDialog = true;
            mPendingShowBusinessDialog = change;
            mPendingShowUpgradeDialogContent = content;
            Logger.get().d(TAG, "showConfigTip,dialogShowing");
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // 过滤界面，不弹窗
            if (isBlockActivity(activity)) {
                // The tab refresh happens now so the bottom tabs match the new package even though
                // the dialog is held back.
                mPendingShowLevelChangeDialog = true;
                mPendingShowBusinessDialog = change;
                mPendingShowUpgradeDialogContent = content;
                Logger.get().d(TAG, "showConfigTip,isBlockActivity");
                // 强制刷新MainTab
                Logger.get().d("TAB_REFRESh", "refreshMainTab showConfigTip");
                refreshMainTab();
                return;
            }
            // 单例模式 只能弹出一个弹框
            if (mGlobalDialog != null) {
                Logger.get().d(TAG, "showConfigTip,mGlobalDialog is showing");
                return;
            }
            // Stored so setShowingUpdateDialog can replay this tip if the update dialog interrupts
            // it.
            mPendingShowBusinessDialog = change;
            mPendingShowUpgradeDialogContent = content;
            Logger.get().d(TAG, "showConfigTip,"
                    + "Dialog show,mPendingShowUpgradeDialogContent=" + mPendingShowUpgradeDialogContent);
            Intent intent = new Intent(activity, DialogActivity.class);
            // Type 1 marks a package-change dialog; showTopDisbandTipDialog uses type 2, and
            // setGlobalDialogDismiss handles dismissCode 2 on the disband path.
            DialogModel dialogModel = new DialogModel(content, change, 1);
            intent.putExtra("extra", dialogModel);
            //在非Activity 环境下就很需要使用此 flag  服务 ，Application 等。
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is needed.
            SafeInvoker.safeStartActivity(AppContext.getInstance().getApplication(), intent);
        } else {
            Logger.get().d(TAG, "获取的栈顶activity==null");
        }
    }

    /**
     * 设置全局弹框(单例)
     */
    public void setGlobalDialogShow(AlertDialogBuilder dialog) {
        // The dialog screen registers itself here; while this is non-null, showConfigTip and
        // showTopDisbandTipDialog launch nothing new.
        mGlobalDialog = dialog;
    }

    /**
     * 取消全局弹框
     */
    public void setGlobalDialogDismiss(int dismissCode, BusinessLevelChange change) {
        // Clears the dialog and the pending flag first, so a new tip can be shown from here on.
        mGlobalDialog = null;
        // 弹框关闭了,则表示业务变化的弹框已经关闭,业务变化标记置为false
        mPendingShowLevelChangeDialog = false;
        Logger.get().d(TAG,
                "refreshMainTab，mPendingShowLevelChangeDialog=" + mPendingShowLevelChangeDialog);
        // 强制刷新MainTab
        Logger.get().d("TAB_REFRESh", "refreshMainTab setGlobalDialogDismiss");
        // dismissCode 2 is the disband path: every activity except the main activity and the
        // router's filter list is finished, then disband listeners refresh the main page.
        if (dismissCode == 2) {
            ActivityStack.getInstance().finishAllActivitiesExcept(BeemRouterUtils.getClassByPath("/main_app/main_activity"), BeemRouterUtils.getFilterNormalActivityWithCall());
            refreshDisbandTeamMainTab();
        } else {
            refreshMainTab();
            // After a downgrade dismissal, drive screens are closed only if the current max config
            // no longer shows the drive tab.
            if (change == BusinessLevelChange.BUSINESS_LEVEL_CHANGE_DOWNGRADE) {
                //如果降级后有文档权限，则不退出文档
                //若没有文档权限就退出文档
                if (isVisible((TabVisible.TAB_VISIBLE_DRIVE))) {
                    return;
                }
                closeDriveActivityList();
            }
        }
        mGlobalDialog = null;
    }

    /**
     * 关闭文档白名单中的界面
     */
    private void closeDriveActivityList() {
        // Each router path is resolved to a class and the matching activity on the stack is
        // finished; paths with no such activity are skipped.
        for (String className :
                mDriveActivityRouterNameList) {
            Activity finishActivity =
                    ActivityStack.getInstance().findActivity(BeemRouterUtils.getClass(className));
            if (finishActivity != null) {
                finishActivity.finish();
            }
        }
    }

    /**
     * 初始化文档白名单
     */
    private void initDriveWhiteList() {
        // Router path matched by closeDriveActivityList.
        mDriveActivityRouterNameList.add("/cal_shimo/cal_shimo_web_activity/");
    }

    /**
     * 初始化过滤名单
     */
    private void initBlockActivityList() {
        // Screen over which tips are never shown, checked by isBlockActivity.
        mBlockActivityRouterNameList.add("/login/login_activity");
    }

    private void initCache() {
        // Before login there is no user id to build the store key, so the caches are left as they
        // are.
        if (!isLogin()) {
            return;
        }
        Logger.get().d(TAG, "login account,init data!");
        mConfigListCache = parseBusinessConfig();
        // Sets the max config directly, without notifying max observers, because at startup there
        // is nothing earlier to compare with.
        mMaxOrgBusinessConfigInfo = initCalibrationMaxBusinessConfig(mConfigListCache);
    }

    @Nullable
    private OrgBusinessConfigInfo initCalibrationMaxBusinessConfig(HashMap<String, OrgBusinessConfigInfo> parseOrgBusinessConfigResult) {
        // A null map gives null; otherwise the result matches calibrationMaxConfigResult on its
        // values.
        if (parseOrgBusinessConfigResult == null) {
            return null;
        }
        OrgBusinessConfigInfo newMaxOrgBusinessConfigInfo = null;
        Collection<OrgBusinessConfigInfo> configInfoList =
                parseOrgBusinessConfigResult.values();
        ArrayList<OrgBusinessConfigInfo> infoList =
                new ArrayList<>(configInfoList);
        newMaxOrgBusinessConfigInfo = calibrationMaxConfigResult(infoList);
        return newMaxOrgBusinessConfigInfo;
    }

    /**
     * 是否登陆
     */
    private boolean isLogin() {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo == null) {
            return false;
        }
        // Logged in means a cached user whose login token is non-empty; a null user or an empty
        // token counts as logged out.
        return !TextUtils.isEmpty(userCacheInfo.getLoginToken());
    }

    private boolean isBlockActivity(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }
        for (String className : mBlockActivityRouterNameList) {
            Class<?> obtainClass = BeemRouterUtils.getClass(className);
            // Matches when the registered class is the activity's own class or a subclass of it; a
            // path that does not resolve to a class is skipped.
            if (obtainClass != null && activity.getClass().isAssignableFrom(obtainClass)) {
                return true;
            }
        }
        return false;
    }

    RongIMClient.ConnectionStatusListener connectionStatusListener = connectionStatus -> {
        // Each IM connect, including a reconnect, re-requests the configuration; other status
        // changes are ignored.
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            checkLoginOrRequestConfig();
        }
    };

    public void showTopDisbandTipDialog() {
        // Same gating as showConfigTip, except that a blocked screen or a dialog already on screen
        // drops the disband tip without queuing it.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // 过滤界面，不弹窗
            if (isBlockActivity(activity)) {
                Logger.get().d(TAG, "showTopDisbandTipDialog, isBlockActivity");
                refreshMainTab();
                return;
            }
            // 单例模式 只能弹出一个弹框
            if (mGlobalDialog != null) {
                Logger.get().d(TAG, "showTopDisbandTipDialog, mGlobalDialog is showing");
                return;
            }
            String content = ResourceUtils.getStringRes(R.string.beem_main_team_disband_top_dialog_content);
            mPendingShowUpgradeDialogContent = content;
            Logger.get().d(TAG, "showTopDisbandTipDialog, "
                    + "Dialog show,mPendingShowUpgradeDialogContent=" + mPendingShowUpgradeDialogContent);
            Intent intent = new Intent(activity, DialogActivity.class);
            // No change kind is passed; type 2 is what sends the later dismissal down the disband
            // path in setGlobalDialogDismiss.
            DialogModel dialogModel = new DialogModel(content, null, 2);
            intent.putExtra("extra", dialogModel);
            //在非Activity 环境下就很需要使用此 flag  服务 ，Application 等。
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SafeInvoker.safeStartActivity(AppContext.getInstance().getApplication(), intent);
        } else {
            Logger.get().d(TAG, "showTopDisbandTipDialog  获取的栈顶activity==null");
        }
    }

    /**
     * Runnable carrying one value captured at construction. In a nested anonymous subclass, data
     * refers to that subclass's own field, which hides the enclosing runnable's field.
     */
    public static abstract class AbstractRunnable<T> implements Runnable {
        protected T data;

        public AbstractRunnable(T data) {
            this.data = data;
        }
    }
}
