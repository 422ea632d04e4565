package app.loginstatus;

import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;

/**
 * What a {@link LoginStatusCallback} does when it has nothing of its own to do at that step: it
 * lets the logout go on, reports its local data cleared, and tells the logout at once that its
 * pre-logout work is done (LoginServiceProvider waits for every callback's onFinish).
 */
public final class LoginCallbacks {

    private LoginCallbacks() {
    }

    public static boolean isCanLogout(LoginStatusCallback callback, boolean normal) {
        return true;
    }

    public static boolean clearLocalData(LoginStatusCallback callback) {
        return true;
    }

    public static void preLogout(LoginStatusCallback callback, LoginStatusCallback.LogoutCallback logoutCallback) {
        if (logoutCallback != null) {
            logoutCallback.onFinish();
        }
    }

    public static void postLogout(LoginStatusCallback callback) {
    }
}
