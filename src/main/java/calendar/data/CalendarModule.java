package calendar.data;

import android.app.Application;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import com.qualatec.ultracalendar.im.BUExtensionModule;
import com.qualatec.ultralib.model.AuthInfo;

import app.loginstatus.LoginCallbacks;

import concurrent.ExecutorProvider;

import startup.Module;

/**
 * The calendar's startup module (ModuleRegistry lists it): hands the logged-in user's auth to
 * CalendarDataManager, at start when a login is already present and again after every login, so the
 * calendar tab loads its settings, colours and calendar observer without opening CalendarMainActivity.
 */
public class CalendarModule implements Module {

    @Override
    public void init(Application application) {
        if (UserInfoProvider.getInstance().isLogin()) {
            startCalendar("init");
        }
        UserInfoProvider.getInstance().registerLoginStatusCallback(loginCallback);
    }

    private void startCalendar(String from) {
        // The login token is read from userInfo, so without it the calendar waits for the next login.
        if (UserInfoProvider.getInstance().getUserInfo() == null) {
            UmbrellaLog.e(1, "BUC_Init_S", "error", "calendar login skipped as userInfo is still null: " + from);
            return;
        }
        AuthInfo authInfo = new AuthInfo(UserInfoProvider.getInstance().getCurrentUserId(),
                UserInfoProvider.getInstance().getUserInfo().getLoginToken(),
                UserInfoProvider.getInstance().getDefaultOrgCode(),
                CommonProvider.getInstance().getBeemServer());
        // Queued behind UltraSessionManager.start's SdkFacade.initialize on the same serial executor (UltraAppComponent
        // comes first in ModuleRegistry), so the calendar's web client is set before its settings are fetched.
        ExecutorProvider.getInstance().diskIO().execute(() -> CalendarDataManager.getInstance().loginAsync(authInfo));
    }

    private final LoginStatusCallback loginCallback = new LoginStatusCallback() {
        @Override
        public boolean isCanLogout(boolean normal) {
            return LoginCallbacks.isCanLogout(this, normal);
        }

        @Override
        public boolean clearLocalData() {
            return LoginCallbacks.clearLocalData(this);
        }

        @Override
        public void onLogin(boolean isForceLogin) {
            startCalendar("onLogin");
        }

        @Override
        public void preLogout(LogoutCallback callback) {
            // The calendar's session ends with the user's (its IM module's logout notice): its database closes, its cache resets.
            BUExtensionModule.getInstance().onLogout();
            LoginCallbacks.preLogout(this, callback);
        }

        @Override
        public void postLogout() {
            LoginCallbacks.postLogout(this);
        }
    };
}
