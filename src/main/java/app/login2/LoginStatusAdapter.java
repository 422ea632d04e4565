/*
 * Implements LoginStatusCallback by forwarding each method to a static helper. clearLocalData,
 * isCanLogout, postLogout and preLogout go to LoginCallbacks with this adapter as the first
 * argument, and their results come back unchanged. The adapter holds no state of its own.
 */
package app.login2;

import app.loginstatus.LoginCallbacks;

import com.qualatec.protocol.userinfo.interf.LoginStatusCallback;

/**
 * 登录状态回调适配器
 */
public final class LoginStatusAdapter implements LoginStatusCallback {
    @Override
    public boolean clearLocalData() {
        return LoginCallbacks.clearLocalData(this);
    }

    @Override
    public boolean isCanLogout(boolean normal) {
        return LoginCallbacks.isCanLogout(this, normal);
    }

    /**
     * Login state changes go to AlriTixAppCompat instead.
     */
    @Override
    public final void onLogin(boolean isLogin) {
        AlriTixAppCompat.onLoginChanged(isLogin);
    }

    @Override
    public void postLogout() {
        LoginCallbacks.postLogout(this);
    }

    @Override
    public void preLogout(LoginStatusCallback.LogoutCallback callback) {
        LoginCallbacks.preLogout(this, callback);
    }
}
