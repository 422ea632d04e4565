/*
 * Wraps the login endpoints in LiveData: login by phone code or by password, sending and
 * slide-verifying verification codes, and loading app version info with a local cache. The API
 * services are created lazily and kept in public fields, so every request shares them. Each login
 * method returns a MediatorLiveData seeded with a loading value. It listens to a
 * NetworkOnlyResource and maps the nested server Resource into success or error, after saving the
 * region as the user's area code. Version info goes through NetworkBoundResource, whose
 * shouldFetch compares expiry and the installed version name against the cached entry.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.AppVersionCacheManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.RetrofitClient;
import com.qualatec.baselib.net.resultBean.NetworkBoundResource;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.jni.PhoneNumberJni;
import com.qualatec.im.login.entity.CodeCallResult;
import com.qualatec.im.login.entity.LoginResult;
import com.qualatec.im.login.entity.VerifyCodeResult;
import com.qualatec.imkit.api.AppService;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import app.analytics.AnalyticsTracker;

import io.rong.imlib.RongIMClient;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

import app.util5.AppInfo;
import app.util5.HexUtils;

import config.ApiConstants;

import api.LoginApi;

public class LoginViewModel {

    public Context appContext;

    /**
     * Null until getLoginService() fills it; the login and code requests read it through that
     * getter.
     */
    public LoginApi loginService;

    public AppService appService;

    public LoginViewModel(Context context) {
        // Keeps the application context rather than the one passed in, so the view model does not
        // hold on to an Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * 通过手机号等登录信息登录
     */
    public LiveData<Resource<LoginResult>> loginByPhone(final String region, final String phone, final String securityCode) {
        // The region is logged in clear, while the phone number and code are masked.
        Logger.get().d("login iml ", "login by region = " + region + "  phone =  ***  code  ***");
        final MediatorLiveData<Resource<LoginResult>> result = new MediatorLiveData<>();
        // Seeding with loading lets observers show progress before the network source emits
        // anything.
        result.setValue(Resource.loading(new LoginResult()));
        // The call returns Resource<LoginResult>, and the NetworkOnlyResource wraps it again: the
        // outer status reflects the request itself, while the inner code is the server's own
        // result code.
        final LiveData<Resource<Resource<LoginResult>>> loginResourceLiveData = new NetworkOnlyResource<Resource<LoginResult>, Resource<LoginResult>>() {

            @NonNull
            @Override
            public LiveData<Resource<LoginResult>> createCall() {
                // The analytics anonymous id and preset properties travel with the login request.
                String anonymousId = AnalyticsTracker.getInstance().getApi().getAnonymousId();
                Logger.get().d("beem_login", "login->createCall anonymousId=" + anonymousId + " region=" + region + " phone=*** code=***");
                return getLoginService().loginByCode(ApiConstants.COMMON_PARAM, region, phone, securityCode,
                        anonymousId, AnalyticsTracker.getInstance().getApi().getPresetProperties());
            }

            @Override
            public Resource<LoginResult> transformRequestType(Resource<LoginResult> response) {
                Logger.get().d("beem_login", "login->transformRequestType response.message=" + response.message);
                // Passes the server response through unchanged, so the outer Resource carries the
                // inner one as its data.
                return response;
            }

        }.asLiveData();
        result.addSource(loginResourceLiveData, (Resource<Resource<LoginResult>> loginResultResource) -> {
            Logger.get().d("beem_login", "login->change loginResultResource.status=" + loginResultResource.status);
            // LOADING is ignored because result already holds a loading value.
            switch (loginResultResource.status) {
                case LOADING:
                    break;
                case SUCCESS:
                    //先保存用户的area code
                    UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                    if (userCacheInfo == null) {
                        userCacheInfo = new UserCacheInfo();
                    }
                    userCacheInfo.setAreaCode(region);
                    UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);


                    // When the inner Resource is null, nothing is emitted and observers keep the
                    // loading state.
                    if (loginResultResource.data != null) {
                        if (loginResultResource.data.code == 0) {
                            // Success goes through postValue, which is delivered later on the main
                            // thread, while the error branches use setValue, which delivers at
                            // once and must run on the main thread.
                            result.postValue(Resource.success(loginResultResource.data.data));
                        } else {
                            // For these two codes the error is built with the returned LoginResult
                            // data instead of the server message, so observers can read that
                            // payload.
                            if (loginResultResource.data.code == 15034
                                    || loginResultResource.data.code == 12015) {
                                result.setValue(Resource.error(loginResultResource.data.code, loginResultResource.data.data));
                            } else {
                                result.setValue(Resource.error(loginResultResource.data.code, loginResultResource.data.message, null));
                            }
                        }
                    }
                    break;
                case ERROR:
                    // A transport-level failure uses the outer Resource's code and message,
                    // because there is no inner server result.
                    result.setValue(Resource.error(loginResultResource.code, loginResultResource.message, null));
                    break;
            }
        });

        return result;
    }

    /**
     * 通过密码方式登录
     */
    public LiveData<Resource<LoginResult>> loginByPassword(final String region, final String phone, final String psw) {
        final MediatorLiveData<Resource<LoginResult>> result = new MediatorLiveData<>();
        result.setValue(Resource.loading(new LoginResult()));
        final LiveData<Resource<Resource<LoginResult>>> loginResourceLiveData = new NetworkOnlyResource<Resource<LoginResult>, Resource<LoginResult>>() {

            @NonNull
            @Override
            public LiveData<Resource<LoginResult>> createCall() {
                Logger.get().d("beem_login", "passwordLogin->createCall region=" + region + " phone=" + phone + " password=***");
                // The request carries HexUtils.md5Hex(psw, true) rather than psw itself.
                return getLoginService().loginByPassword(ApiConstants.COMMON_PARAM, region, phone, HexUtils.md5Hex(psw, true));
            }

            @Override
            public Resource<LoginResult> transformRequestType(Resource<LoginResult> response) {
                Logger.get().d("beem_login", "passwordLogin->transformRequestType response.message=" + response.message);
                return response;
            }

        }.asLiveData();
        result.addSource(loginResourceLiveData, (Resource<Resource<LoginResult>> loginResultResource) -> {
            Logger.get().d("beem_login", "passwordLogin->change loginResultResource.status=" + loginResultResource.status);
            // This follows the same mapping as loginByPhone, including saving the area code before
            // the inner code is checked.
            switch (loginResultResource.status) {
                case LOADING:
                    break;
                case SUCCESS:
                    //先保存用户的area code
                    UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                    if (userCacheInfo == null) {
                        userCacheInfo = new UserCacheInfo();
                    }
                    userCacheInfo.setAreaCode(region);
                    UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);

                    if (loginResultResource.data != null) {
                        if (loginResultResource.data.code == 0) {
                            result.postValue(Resource.success(loginResultResource.data.data));
                        } else {
                            if (loginResultResource.data.code == 15034
                                    || loginResultResource.data.code == 12015) {
                                result.setValue(Resource.error(loginResultResource.data.code, loginResultResource.data.data));
                            } else {
                                result.setValue(Resource.error(loginResultResource.data.code, loginResultResource.data.message, null));
                            }
                        }
                    }
                    break;
                // Unlike loginByPhone, default catches ERROR and any other status that is not
                // LOADING or SUCCESS.
                default:
                    result.setValue(Resource.error(loginResultResource.code, loginResultResource.message, null));
                    break;
            }
        });
        return result;
    }

    /**
     * 返回登陆服务
     */
    public final LoginApi getLoginService() {
        // The service is built on the first call and reused by every later request.
        if (loginService == null) {
            loginService = HttpClientManager
                    .getInstance()
                    .getClient()
                    .createService(LoginApi.class);
        }
        return loginService;
    }

    /**
     * 获取app call
     */
    public final AppService getAppService() {
        // The service is built lazily like the login service and shared by every version request.
        if (appService == null) {
            appService = HttpClientManager
                    .getInstance()
                    .getClient()
                    .createService(AppService.class);
        }
        return appService;
    }

    /**
     * 获取版本信息
     */
    public LiveData<Resource<AppVersionInfo>> getAppVersionLiveData() {
        return new NetworkBoundResource<AppVersionInfo, Resource<AppVersionInfo>>() {
            @NonNull
            @Override
            public LiveData<Resource<AppVersionInfo>> createCall() {
                // asyncCreateCall receives the method reference, so the Retrofit Call is only
                // built when the resource runs.
                return asyncCreateCall(this::requestAppVersion);
            }

            private Call<Resource<AppVersionInfo>> requestAppVersion() throws Exception {
                return getAppService().getAppVersion(ApiConstants.COMMON_PARAM);
            }

            @Override
            public void saveCallResult(@NonNull Resource<AppVersionInfo> item) {
                // @NonNull is not enforced at runtime, so a null item is still checked and
                // ignored.
                if (item == null) {
                    return;
                }
                // Stores the fetched data together with the running app's version name.
                String aVersion = AppInfo.getAppVersionName();
                AppVersionCacheManager.getInstance().saveAppVersionInfo(item.data, aVersion);
            }

            @Override
            public boolean shouldFetch(@Nullable AppVersionInfo data) {
                // A fetch happens when there is no cached data, the cached version is null, the
                // installed version changed, or the entry is stale. The null checks come first, so
                // isStale never sees null data or a null version.
                return data == null
                        || data.getVersion() == null
                        || !hasSameAppVersion(LoginViewModel.this)
                        || isStale(data);
            }

            @NonNull
            @Override
            public LiveData<AppVersionInfo> loadFromDb() {
                // The cached value is read through the static loadCachedAppVersion via
                // asyncLoadFromDb.
                return asyncLoadFromDb(LoginViewModel::loadCachedAppVersion);
            }

        }.asLiveData();
    }

    public static AppVersionInfo loadCachedAppVersion() throws Exception {
        return AppVersionCacheManager.getInstance().getAppVersionInfo();
    }


    public boolean isStale(AppVersionInfo data) {
        // A zero update time or a zero expiry counts as stale. Otherwise the update time is in
        // milliseconds and expire in seconds: with updateTime 1,000,000 and expire 60 the deadline
        // is 1,060,000, so a current time of 1,060,001 is stale. The 1000L literal makes the
        // product long.
        return data.getVersion().getUpdateTime() == 0
                || data.getExpire() == 0
                || data.getVersion().getUpdateTime() + (data.getExpire() * 1000L) < System.currentTimeMillis();
    }

    public static boolean hasSameAppVersion(LoginViewModel viewModel) {
        // A static entry point so the anonymous resource can pass LoginViewModel.this.
        return viewModel.isAppVersionUnchanged();
    }

    public final boolean isAppVersionUnchanged() {
        String lastAppVersion = AppVersionCacheManager.getInstance().getLastAppVersionCode();
        String currentAppVersion = AppInfo.getVersionName(appContext);
        // TextUtils.equals treats two nulls as equal and null against non-null as different, so a
        // missing stored version counts as changed once a current name exists.
        return TextUtils.equals(currentAppVersion, lastAppVersion);
    }


    /**
     * 发送验证码
     */
    public void sendCodeWithCallback(String region, String phoneNumber, String deviceCode, Callback<Resource<Void>> callback) {
        // Builds a new RetrofitClient for the given region on each call instead of using the
        // cached loginService.
        LoginApi apiService = new RetrofitClient(appContext, region)
                .createService(LoginApi.class);
        String anonymousId = AnalyticsTracker.getInstance().getApi().getAnonymousId();
        // Sends the current RongIM user id and the raw phone number; Retrofit runs the request
        // asynchronously and reports to callback.
        apiService.sendCodeCall(ApiConstants.COMMON_PARAM, RongIMClient.getInstance().getCurrentUserId(), phoneNumber, deviceCode, anonymousId)
                .enqueue(callback);
    }

    /**
     * 发送验证码
     */
    public LiveData<Resource<CodeCallResult>> sendVerificationCode(String region,
                                                                  String phoneNumber,
                                                                  String deviceCode) {
        return new NetworkOnlyResource<CodeCallResult, Result<CodeCallResult>>() {
            @NonNull
            @Override
            public LiveData<Result<CodeCallResult>> createCall() {
                String anonymousId = AnalyticsTracker.getInstance().getApi().getAnonymousId();
                Logger.get().d("beem_login", "sendCode->createCall anonymousId=" + anonymousId + " region=" + region + " phoneNumber=" + phoneNumber + " deviceCode=" + deviceCode);
                // The phone number is passed through PhoneNumberJni.encodePhoneNumber before it is
                // sent.
                return getLoginService().sendCode(ApiConstants.COMMON_PARAM, region, PhoneNumberJni.encodePhoneNumber(phoneNumber), deviceCode,
                        anonymousId, AnalyticsTracker.getInstance().getApi().getPresetProperties());
            }
        }.asLiveData();
    }

    /**
     * 获取滑动验证码结果
     */
    public LiveData<Resource<VerifyCodeResult>> verifySlideCode(String region,
                                                               String phoneNumber,
                                                               String deviceCode,
                                                               float x, float y, String traceId) {
        return new NetworkOnlyResource<VerifyCodeResult, Result<VerifyCodeResult>>() {
            @NonNull
            @Override
            public LiveData<Result<VerifyCodeResult>> createCall() {
                String anonymousId = AnalyticsTracker.getInstance().getApi().getAnonymousId();
                Logger.get().d("beem_login", "sendCode->createCall anonymousId=" + anonymousId + " region=" + region + " phoneNumber=" + phoneNumber + " deviceCode=" + deviceCode + "x=" + x + "y=" + y);
                // Locale.US keeps '.' as the decimal separator on any device locale, and %.1f
                // rounds to one decimal: x=12.34, y=5.0, traceId "t" gives "12.3,5.0,t", which is
                // then encoded like the phone number.
                String xyString = String.format(Locale.US,
                        "%.1f,%.1f,%s",
                        x, y, traceId);
                return getLoginService().verifySlideCode(ApiConstants.SLIDE_VERIFY_PARAM, region, PhoneNumberJni.encodePhoneNumber(phoneNumber), deviceCode,
                        PhoneNumberJni.encodePhoneNumber(xyString), anonymousId, AnalyticsTracker.getInstance().getApi().getPresetProperties());
            }

            @Override
            public VerifyCodeResult transformRequestType(Result<VerifyCodeResult> response) {
                Logger.get().d("beem_login", "sendCode->transformRequestType response = " + response.result);
                // Unwraps the Result, so observers receive the VerifyCodeResult itself.
                return response.result;
            }
        }.asLiveData();
    }


}
