/*
 * A startup module that starts the UltraSessionManager session with an AuthInfo built from the
 * current user id, login token, default org code and server. It starts the session either at once
 * in init, when a user is already logged in, or later from loginCallback when a login succeeds.
 * The same callback is registered with UserInfoProvider. It clears the per-user local data and
 * hands the logout hooks to LoginCallbacks.
 */
package app.account2;

import android.app.Application;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.common.CommonProvider;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;
import com.qualatec.ultralib.model.AuthInfo;
import app.loginstatus.LoginCallbacks;

import app.loginstatus.LoginCallbacks;

import startup.Module;

public class UltraAppComponent implements Module {

    @Override
    public void init(Application application) {

        // A session starts here only when a user is already logged in at startup. Otherwise the
        // first successful onLogin starts it.
        if (UserInfoProvider.getInstance().isLogin()) {
            // getLoginToken below dereferences userInfo, so a null skips starting the session here.
            if (UserInfoProvider.getInstance().getUserInfo() == null) {
                UmbrellaLog.e(1, "BUC_Init_S",
                        "error",
                        "calendar invalid init as userInfo is still null.");
                // Registering here lets a later onLogin start the session. The early return skips
                // the registration at the end of init.
                UserInfoProvider.getInstance().registerLoginStatusCallback(loginCallback);
                return;
            }
            UmbrellaLog.d(4, "BUC_Init_S",
                    "method|userInfo",
                    "UltraAppComp|init()",
                    UserInfoProvider.getInstance().getCurrentUserId());
            // The arguments go in the order user id, token, org code, server. This must match the
            // AuthInfo built in onLogin.
            AuthInfo authInfo = new AuthInfo(UserInfoProvider.getInstance().getCurrentUserId(),
                    UserInfoProvider.getInstance().getUserInfo().getLoginToken(),
                    UserInfoProvider.getInstance().getDefaultOrgCode(),
                    CommonProvider.getInstance().getBeemServer());
            UltraSessionManager.getInstance().start(authInfo);
        }

        // The callback is also registered when no one is logged in, so that the first login starts
        // the session.
        UserInfoProvider.getInstance().registerLoginStatusCallback(loginCallback);
    }

    public LoginStatusCallback loginCallback = new LoginStatusCallback() {
        @Override
        public void onLogin(boolean success) {
            // A failed login leaves any running session as it is.
            if (!success) {
                return;
            }

            // Unlike init, nothing here retries. A null userInfo only logs, and the session stays
            // unstarted until the next successful onLogin.
            if (UserInfoProvider.getInstance().getUserInfo() == null) {
                UmbrellaLog.e(1, "BUC_Init_S",
                        "error",
                        "calendar invalid init. onLogin() is called but userInfo is still null.");
                return;
            }
            UmbrellaLog.d(4, "BUC_Init_S",
                    "method|userInfo",
                    "UltraAppComp|onLogin",
                    UserInfoProvider.getInstance().getCurrentUserId());
            AuthInfo authInfo = new AuthInfo(UserInfoProvider.getInstance().getCurrentUserId(),
                    UserInfoProvider.getInstance().getUserInfo().getLoginToken(),
                    UserInfoProvider.getInstance().getDefaultOrgCode(),
                    CommonProvider.getInstance().getBeemServer());
            UltraSessionManager.getInstance().start(authInfo);
        }

        @Override
        public boolean clearLocalData() {
            // Deletes the current user's prefs file and notifies the SDK. It reports true in every
            // case.
            UltraSessionManager.getInstance().clearLocalData();
            return true;
        }

        @Override
        public boolean isCanLogout(boolean normal) {
            // The remaining logout hooks pass this callback to the static LoginCallbacks helpers.
            return LoginCallbacks.isCanLogout(this, normal);
        }

        @Override
        public void preLogout(LoginStatusCallback.LogoutCallback callback) {
            LoginCallbacks.preLogout(this, callback);
        }

        @Override
        public void postLogout() {
            LoginCallbacks.postLogout(this);
        }
    };
}
