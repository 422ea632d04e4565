/*
 * Links login to the startup work that follows it. The observer from getDatabaseOpenObserver
 * reacts to a true database-open signal: on a background executor it inserts the default
 * organization, and then on the UI thread it marks the user online, connects IM when a login token
 * exists, and publishes the cached user info on mLoginJumpPageLiveData. loginSuccessToJumpPage
 * then takes such info, initializes the user database, retries pending sends and notifies the
 * login service when a token exists. An IM connection error for an expired license sets a flag
 * that is read through isShowingLicenseDialog.
 */
package com.qualatec.im.login.viewmodel;

import app.login.LoginViewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.lastseen.LastSeenStatus;
import com.qualatec.im.lastseen.LastSeenStatusManager;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.resend.ResendManager;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.db.DbManager;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.RongIMClient;

import app.util5.AppInfo;
import app.util5.AppContext;
import app.util5.TaskExecutor;

import app.db.dao.OrgInfoDao2;
import app.db.converter.WorkDatabaseManager;

import executor.BackgroundExecutor;

public class DatabaseOpenObserveViewModel extends AndroidViewModel {
    private static final String TAG = "DatabaseOpenObserveViewModel";

    /**
     * Plain holders that callers set and read; nothing else in this class uses them.
     */
    private String password, uid;
    /**
     * Declared as a raw type, but its lambda takes a Boolean, so it must observe a Boolean
     * LiveData.
     */
    private Observer mDatabaseOpenObserver;
    private MediatorLiveData<UserCacheInfo> mLoginJumpPageLiveData = new MediatorLiveData<>();
    /**
     * Set only by the connect callback and never cleared here.
     */
    private boolean isShowingLicenseDialog = false;
    /**
     * Only the latest listener is kept; it is removed before being replaced and again in
     * onCleared.
     */
    private RongIMClient.ConnectCallback mConnectCallback;

    public DatabaseOpenObserveViewModel(@NonNull Application application) {
        super(application);
        mDatabaseOpenObserver = (Observer<Boolean>) dbOpenState -> {
            UmbrellaLog.i(1, LogTag.DB_S, "ver|function|des", AppInfo.getAppVersionName(), "login fragment db open callback",
                    "db open callback :" + dbOpenState);
            // Only a true signal starts the work; false is logged and then ignored.
            if (!dbOpenState) return;
            BackgroundExecutor.INSTANCE.execute(() -> {

                //插入默认组织
                UmbrellaLog.i(1, LogTag.DB_S, "ver|function|des", AppInfo.getAppVersionName(), "login fragment insertOrg()",
                        "inset default orgCode");
                AbstractUmbrellaWorkDatabase workDatabase = DbManager.getInstance(AppContext.getInstance().getApplication()).getDatabase();
                // Insertion is tried only when the database and its speech-to-text DAO are
                // non-null; a failure is logged and does not stop the UI-thread steps that follow.
                if (workDatabase != null && workDatabase.getSpeechToTextDao() != null) {
                    try {
                        OrgInfoDao2 orgInfoDao = workDatabase.getOrgInfoDao();
                        OrgInfoEntity orgInfoEntity = new OrgInfoEntity();
                        orgInfoEntity.setOrgName(Consts.DefaultOrgName);
                        orgInfoEntity.setOrgCode(Consts.DefaultOrgCode);
                        orgInfoDao.insertOrg(orgInfoEntity);
                    } catch (Exception e) {
                        UmbrellaLog.e(1, LogTag.DB_E, "ver|function|des", AppInfo.getAppVersionName(), "login fragment insertOrg()",
                                "inset default orgCode failed:" + e.getMessage());
                    }
                } else {
                    UmbrellaLog.e(1, LogTag.DB_E, "ver|function|des", AppInfo.getAppVersionName(), "login fragment insertOrg()",
                            "inset default orgCode failed:" + workDatabase);
                }

                // Switches to the main thread because setValue on the LiveData below must be
                // called there.
                TaskExecutor.getInstance().runOnUiThread(() -> {
                    LastSeenStatusManager.getInstance().syncStatus(LastSeenStatus.ONLINE);
                    UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method", AppInfo.getAppVersionName(), "ONLINE", "getLoginResult()");
                    UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                    Logger.get().d(TAG, "DatabaseOpenObserver isFirstLogin ? " + userCacheInfo.isFirstLogin());
                    // Without a login token IM is not connected, but the user info is still
                    // published.
                    if (!TextUtils.isEmpty(userCacheInfo.getLoginToken())) {
                        if (mConnectCallback != null) IMCenter.removeConnectStatusListener(mConnectCallback);
                        mConnectCallback = new RongIMClient.ConnectCallback() {
                            @Override
                            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus connectResult) {

                            }

                            @Override
                            public void onError(RongIMClient.ConnectionErrorCode code) {
                                if (code == RongIMClient.ConnectionErrorCode.RC_CONN_APP_LICENSE_EXPIRED) {
                                    if (SwitchManager.getInstance().getAppConfig().isMonitorLicense()) {
                                        isShowingLicenseDialog = true;
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(String s) {

                            }
                        };

                        IMCenter.addConnectStatusListener(mConnectCallback);
                        ImManager.getInstance().connectIM(userCacheInfo.getIMToken());
                    }
                    // Published on every true signal, so observers can receive it more than once.
                    getLoginJumpPageLiveData().setValue(userCacheInfo);
                });

            });
        };
    }

    /**
     * Does nothing if the activity is finishing or destroyed. The open signal is posted only if
     * the user database is already open after initialization. The version LiveData is observed
     * with an empty observer, so the subscription itself keeps it active for the activity's
     * lifecycle.
     */
    public void loginSuccessToJumpPage(@NonNull FragmentActivity activity, UserCacheInfo info) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            //初始化user_database
            ServiceRegistry.INSTANCE.getUserInfoManager().initAndUpdateUserDataBase();
            //如果已经初始化了,发送user_database就绪通知
            if (ServiceRegistry.INSTANCE.getUserInfoManager().getUserDatabase() != null && ServiceRegistry
                    .INSTANCE
                    .getUserInfoManager()
                    .getUserDatabase()
                    .isOpen()) {
                WorkDatabaseManager.getInstance().getOpenLiveData().postValue(true);
            }
            //尝试重发
            ResendManager.getInstance().tryResend();
            if (!TextUtils.isEmpty(info.getLoginToken())) {
                LoginViewModel loginViewModel = new LoginViewModel(activity);
                loginViewModel.getAppVersionLiveData().observe(activity, new Observer<Resource<AppVersionInfo>>() {
                    @Override
                    public void onChanged(Resource<AppVersionInfo> appVersionInfoResource) {
                        //建立监听
                    }
                });
                LoginServiceProvider.getInstance().onLogin(true);
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Removes the callback held in mConnectCallback. Earlier ones were removed when it was
        // replaced, so no listener outlives this ViewModel.
        IMCenter.removeConnectStatusListener(mConnectCallback);
    }

    public Observer getDatabaseOpenObserver() {
        return mDatabaseOpenObserver;
    }

    public MediatorLiveData<UserCacheInfo> getLoginJumpPageLiveData() {
        return mLoginJumpPageLiveData;
    }

    public String getPassword() {
        return password;
    }

    public String getUid() {
        return uid;
    }

    public boolean isShowingLicenseDialog() {
        return isShowingLicenseDialog;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
