/*
 * Single shared instance holding one CodeInterceptor, which addTokenInvalidCodeInterceptor
 * registers with BaseLibConfigProvider for three ErrorCode values. An unresolvable token shows a
 * re-login toast and then logs out silently. A token/device-id mismatch logs out silently, and a
 * device-erase code starts an erase status check.
 */
package com.qualatec.baselib.net.interceptor;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.net.code.CodeInterceptor;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.common.R;
import com.qualatec.im.erase.DeviceEraseManager;

import app.logout.LogoutManager;
import util.ToastUtils;

public class TokenInvalidCodeInterceptor {
    private static final String TAG = "DeleteAccountCodeInterc";
    private CodeInterceptor mInterceptor;

    private TokenInvalidCodeInterceptor() {
        initCodeInterceptor();
    }

    /**
     * The instance is created once, when the holder class is first initialized by getInstance, and
     * class initialization guards concurrent first calls.
     */
    public static class Holder {
        static final TokenInvalidCodeInterceptor instance = new TokenInvalidCodeInterceptor();

        private Holder() {}
    }

    public static TokenInvalidCodeInterceptor getInstance() {
        return Holder.instance;
    }


    private void initCodeInterceptor() {
        // Runs only from the constructor, so mInterceptor is set before any instance can be
        // obtained.
        if (mInterceptor == null) {
            // Codes other than the three registered ones fall through with no action.
            mInterceptor = code -> {
                // token失效 或 tokend与deviceId不匹配
                if (code == ErrorCode.CAN_NOT_RESOLVE_TOKEN.getCode()) {
                    ToastUtils.show(R.string.beem_login_pwd_has_modify_relogin_tip);
                    LogoutManager.getInstance().logoutSilently();
                } else if (code == ErrorCode.DEVICE_ID_TOKEN_NOT_MATCH.getCode()) {
                    LogoutManager.getInstance().logoutSilently();
                } else if (code == ErrorCode.DEVICE_ERASE.getCode()) {
                    DeviceEraseManager.INSTANCE.checkEraseStatus();
                }
            };
        }
    }

    /**
     * The same interceptor object is registered under each code, so one lambda dispatches on the
     * code it receives.
     */
    public void addTokenInvalidCodeInterceptor() {
        // token失效 或 tokend与deviceId不匹配
        BaseLibConfigProvider.getInstance().addCodeInterceptor(ErrorCode.CAN_NOT_RESOLVE_TOKEN.getCode(), mInterceptor);
        BaseLibConfigProvider.getInstance().addCodeInterceptor(ErrorCode.DEVICE_ID_TOKEN_NOT_MATCH.getCode(), mInterceptor);
        BaseLibConfigProvider.getInstance().addCodeInterceptor(ErrorCode.DEVICE_ERASE.getCode(), mInterceptor);
    }

}
