/*
 * Fetches app configuration through AppService: version info and business config straight from the
 * network, global and guide config as network-bound resources backed by GlobalConfigCache. The
 * service is created lazily by getAppService and shared by every request. Global config is
 * refetched when the cache is missing, has no version, was stored under a different app version,
 * or has passed updateTime plus expire seconds; guide config is fetched only when nothing is
 * cached and the cached user has no user id. clearExpiredGlobalConfig applies the same expiry
 * arithmetic to the cache and triggers a device erase when it has run out.
 */
package com.qualatec.imkit.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.baselib.model.GuideConfigInfo;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.NetworkBoundResource;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.db.model.BusinessConfigResponse;
import com.qualatec.im.erase.DeviceEraseManager;
import com.qualatec.imkit.api.AppService;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import callback.RequestCallback;

import app.locale.LocaleHolder;
import app.util.Logger2;
import app.util5.AppInfo;
import app.util5.TaskExecutor;

import config.ApiConstants;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppConfigTask {

    public static final String TAG = "e";

    public Context context;
    /**
     * Created on the first getAppService call and reused afterwards.
     */
    public AppService appService;

    public AppConfigTask(Context context) {
        this.context = context;
    }

    /**
     * 清理过期的数据
     */
    public void clearExpiredGlobalConfig() {
        // No cached config means there is no expiry to check, so nothing is erased.
        VersionConfigInfo versionConfigInfo = GlobalConfigCache.getInstance().getGlobalConfigCache();
        if (versionConfigInfo == null) {
            return;
        }
        final long updateTime = versionConfigInfo.getUpdateTime();
        final int expire = versionConfigInfo.getExpire();
        // A zero updateTime or expire means no expiry is known, so the erase is skipped;
        // shouldRefresh treats the same case as expired instead.
        if (updateTime != 0 && expire != 0) {
            // expire is in seconds; e.g. updateTime 1,000,000 ms and expire 3600 give 1,000,000 +
            // 3,600,000 = 4,600,000 ms. The 1000L makes the product long so a large expire cannot
            // overflow int.
            long lastUpdateTime = updateTime + expire * 1000L;
            if (System.currentTimeMillis() >= lastUpdateTime) {
                DeviceEraseManager.INSTANCE.onEraseMessage(null);
            }
        }
    }

    /**
     * 获取APP版本信息
     */
    public LiveData<Resource<AppVersionInfo>> getAppVersionInfo() {
        // Network-only: nothing is read from or written to the cache for version info.
        return new NetworkOnlyResource<AppVersionInfo, Resource<AppVersionInfo>>() {

            @Override
            public @NonNull LiveData<Resource<AppVersionInfo>> createCall() {
                // The Retrofit Call is built inside the lambda, so the request is created only
                // when asyncCreateCall invokes it.
                return asyncCreateCall(() -> fetchAppVersion());
            }

            public final Call fetchAppVersion() throws Exception {
                return getAppService().getAppVersion(ApiConstants.appCode);
            }

            @Override
            public AppVersionInfo transformRequestType(Resource<AppVersionInfo> response) {
                new StringBuilder().append(Thread.currentThread().getName()).append(" transformRequestType  ").append(response.data);
                // Unwraps the payload; it is null when the response carried no data.
                return response.data;
            }
        }.asLiveData();
    }


    public AppService getAppService() {
        if (appService == null) {
            appService = HttpClientManager.getInstance().getClient().createService(AppService.class);
        }
        return appService;
    }


    public void getBusinessConfig2(@NonNull RequestCallback<List<BusinessConfigResponse>> callback) {
        // The request is enqueued from the network executor, and the callback is notified only
        // from Retrofit's response or failure callbacks.
        TaskExecutor.getInstance().executeOnNetThread(new Runnable() {
            @Override
            public void run() {
                getAppService().getBusinessConfig().enqueue(new Callback<List<BusinessConfigResponse>>() {
                    @Override
                    public void onResponse(Call<List<BusinessConfigResponse>> call, Response<List<BusinessConfigResponse>> response) {
                        // Retrofit gives a null body for non-2xx responses, so those are reported
                        // as NETWORK_ERROR; an empty list still counts as success.
                        List<BusinessConfigResponse> configResponseList = response.body();
                        if (callback == null) {
                            return;
                        }
                        if (configResponseList == null) {
                            callback.onError(ErrorCode.NETWORK_ERROR.getCode());
                        } else {
                            callback.onSuccess(configResponseList);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<BusinessConfigResponse>> call, Throwable t) {
                        if (callback == null) {
                            return;
                        }
                        // Transport failures use the same error code as an empty body, so callers
                        // cannot tell them apart.
                        callback.onError(ErrorCode.NETWORK_ERROR.getCode());
                    }
                });
            }
        });
    }


    /**
     * The cache flag only controls whether a fetched result is saved; the cached copy is read and
     * checked either way.
     */
    public LiveData<Resource<VersionConfigInfo>> getGlobalConfigInfo(boolean cache) {
        return new NetworkBoundResource<VersionConfigInfo, Resource<VersionConfigInfo>>() {

            @Override
            public @NonNull LiveData<Resource<VersionConfigInfo>> createCall() {
                return asyncCreateCall(() -> fetchGlobalConfig());
            }


            // Treats a zero updateTime or expire as expired. Example: updateTime 1,700,000,000,000
            // and expire 600 give a deadline 600,000 ms later, and a refresh is requested once the
            // current time passes it. data must be non-null.
            public boolean shouldRefresh(VersionConfigInfo data) {
                Logger2.verbose(TAG,"全局数据  获取 data --"+(data.toString() ) );
                boolean expired = true;
                final long updateTime = data.getUpdateTime();
                final int expire = data.getExpire();
                if (updateTime == 0 || expire == 0) {
                    expired = true;
                } else {
                    long SysTime =  updateTime + expire * 1000L;
                    Logger2.verbose(TAG,"全局数据  获取  "+(updateTime+"-----"+(expire * 1000L)+"-----"+( SysTime)+"----"+ System.currentTimeMillis()));
                    expired = SysTime < System.currentTimeMillis();
                }
                return expired;
            }

            private Call fetchGlobalConfig() throws Exception {
                // The request carries the current version name, the same value isVersionMatched
                // compares against the cache.
                return getAppService().getGlobalConfig(ApiConstants.configCode, AppInfo.getVersionName(context));
            }

            @Override
            public @NonNull LiveData<VersionConfigInfo> loadFromDb() {
                return asyncLoadFromDb(() -> loadCachedGlobalConfig());
            }

            @Override
            public boolean shouldFetch(@Nullable VersionConfigInfo data) {
                // Short-circuit order ensures shouldRefresh is reached only with non-null data; a
                // cache saved under another app version forces a fetch even if it has not expired.
                return data == null ||
                        data.getVersion() == null ||
                        !isVersionMatched() ||
                        shouldRefresh(data);
            }


            @Override
            public void saveCallResult(@NonNull Resource<VersionConfigInfo> resource) {
                // Stores the config together with the app version name, which isVersionMatched
                // later reads back through getCacheGlobalInfoVersionCode.
                if (cache && resource.data != null) {
                    new StringBuilder().append("saveCallResult#onSuccess#1 -> ").append(Thread.currentThread().getName()).append("...").append(resource.data);
                    final String versionName = AppInfo.getAppVersionName();
                    GlobalConfigCache.getInstance().saveGlobalConfigCache(resource.data, versionName);
                }
            }

            public VersionConfigInfo loadCachedGlobalConfig() throws Exception {
                return GlobalConfigCache.getInstance().getGlobalConfigCache();
            }

        }.asLiveData();
    }


    /**
     * 获取引导页配置
     */
    public LiveData<Resource<GuideConfigInfo>> getGuideConfigInfo() {
        return new NetworkBoundResource<GuideConfigInfo, Resource<GuideConfigInfo>>() {

            @Override
            public @NonNull LiveData<Resource<GuideConfigInfo>> createCall() {
                Logger.get().d("Config","getNewVersion createCall");
                // The language is read when the call is created, so the request uses the locale
                // current at that moment.
                String language = LocaleHolder.getLocale().getLanguage();
                return asyncCreateCall(() -> fetchGuideConfig(language));
            }

            public final Call fetchGuideConfig(String language) throws Exception {
                return getAppService().getGuideConfig(ApiConstants.appCode, language);
            }

            @Override
            public @NonNull LiveData<GuideConfigInfo> loadFromDb() {
                return asyncLoadFromDb(() -> loadCachedGuideConfig());
            }

            @Override
            public void saveCallResult(@NonNull Resource<GuideConfigInfo> resource) {
                // A response without data leaves any existing guide cache untouched.
                if (resource.data == null) {
                    return;
                }
                GlobalConfigCache.getInstance().saveGuideConfigCache(resource.data);
            }


            public GuideConfigInfo loadCachedGuideConfig() throws Exception {
                return GlobalConfigCache.getInstance().getGuideConfigCache();
            }

            @Override
            public boolean shouldFetch(@Nullable GuideConfigInfo data) {
                // Reads the cache directly instead of using data, so any cached guide config
                // blocks a fetch.
                GuideConfigInfo guideConfigInfo = GlobalConfigCache.getInstance().getGuideConfigCache();
                if (guideConfigInfo != null) {
                    return false;
                }
                UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                // Fetches only when there is no cached user info or its user id is empty.
                return userCacheInfo == null || TextUtils.isEmpty(userCacheInfo.getUserId());
            }
        }.asLiveData();
    }

    /**
     * Compares the current version name with the one stored alongside the global config cache;
     * TextUtils.equals also treats two nulls as equal.
     */
    public final boolean isVersionMatched() {
        String versionCodeInfoFrom = GlobalConfigCache.getInstance().getCacheGlobalInfoVersionCode();
        String versionCodeInfoCurrent = AppInfo.getVersionName(context);
        Logger2.verbose(TAG, "全局数据  获取 data  version--" + versionCodeInfoFrom + "application -- " + versionCodeInfoCurrent
        );
        return TextUtils.equals(versionCodeInfoCurrent, versionCodeInfoFrom);
    }
}
