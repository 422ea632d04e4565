/*
 * Confirms a desktop login after a QR scan: the launching intent supplies a QR code, a secret and
 * a version, and the login button sends them to PcScanQrLoginViewModel with a server prefix. The
 * button's LoginTag decides what a click does: LOGIN confirms, while RETRY, set after a failed
 * confirmation, reopens the scanner and closes this screen. A mute checkbox shows the IM
 * push-receive status inverted, both from an initial query and from the StateListener callback
 * registered in initViewModel and removed in onDestroy. onCreate binds the views before it loads
 * the data and the view model, because the push-status callback writes to the checkbox.
 */
package com.qualatec.im.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.notification.convert.StateListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.login.R;
import com.qualatec.im.login.viewmodel.PcScanQrLoginViewModel;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.router.RouterUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import config.ConfigKeys;

import io.rong.imlib.RongIMClient;

import app.util5.AppInfo;
import app.util5.ClickThrottle;
import app.util5.KeyValueStore;
import util.ResourceUtils;

@Route(path = "/login/pc_scan_login")
public class PcScanQrLoginActivity extends BaseActivity implements View.OnClickListener, StateListener {
    public ImageView closeButton;
    public TextView loginButton;
    public TextView cancelButton;
    public TextView qrExpiredText;
    public ConstraintLayout muteLayout;
    public CheckBox muteCheckBox;

    /**
     * Filled from the extras sk, qrcode and ver in initData; with no extras the strings stay null
     * and version stays 0.
     */
    public String secretKey;
    public String qrCode;
    public int version;

    public PcScanQrLoginViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_scanqr_login);

        // Views come first because the push-status query started in initViewModel sets
        // muteCheckBox.
        initView();
        initData();
        initViewModel();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qrCode = bundle.getString("qrcode");
            secretKey = bundle.getString("sk");
            version = bundle.getInt("ver");
        }
    }

    private void initView() {
        closeButton = findViewById(R.id.iv_close);
        loginButton = findViewById(R.id.tv_login);
        // The starting LOGIN tag makes the first click confirm the login.
        loginButton.setTag(LoginTag.LOGIN_TAG_LOGIN);
        cancelButton = findViewById(R.id.tv_cancel);
        qrExpiredText = findViewById(R.id.tv_qrcode_expired);
        TextView textView = findViewById(R.id.tv_pc_login_tip);
        textView.setText(ResourceUtils.getFormattedString(R.string.beem_app_pc_scan_qr_login_confirm, "Nimbo"));
        muteLayout = findViewById(R.id.cl_mute_notification);
        muteCheckBox = findViewById(R.id.cb_mute_notification);

        closeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        muteLayout.setOnClickListener(this);
    }

    private void initViewModel() {
        // Built through the factory directly instead of a ViewModelProvider store, so each call
        // creates a new instance that is not retained.
        viewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(getApplication())
                .create(PcScanQrLoginViewModel.class);
        // The box is checked when push receiving is off; an error leaves it untouched.
        IMCenter.getInstance().getPushReceiveStatus(new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                updateMuteState(PcScanQrLoginActivity.this, !aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode error) {
            }
        });
        IMCenter.getInstance().addPushReceiveStatusObserver(this);
    }

    public static TextView getQrExpiredText(PcScanQrLoginActivity loginActivity) {
        return loginActivity.qrExpiredText;
    }

    public static TextView getLoginButton(PcScanQrLoginActivity loginActivity) {
        return loginActivity.loginButton;
    }

    public static void updateMuteState(PcScanQrLoginActivity loginActivity, boolean mute) {
        loginActivity.setMuteChecked(mute);
    }

    private void setMuteChecked(boolean mute) {
        muteCheckBox.setChecked(mute);
    }

    /**
     * Shows a loading dialog while the view model agrees to the login. Code 0 hides the expired
     * note, restores the LOGIN tag and closes the screen; any other code, or onFail, shows the
     * expired note and switches the button to RETRY with the rescan text.
     */
    public final void confirmPcLogin() {
        // Start time for the costTime value logged on code 0 and on a non-zero code.
        final long startTime = System.currentTimeMillis();
        // The configured prefix replaces the default only when the global config exists and its
        // prefix is non-empty.
        // As HttpClientManager: a run on this machine names its own server in the beem.server.url setting.
        String prefix = System.getProperty("beem.server.url", ConfigKeys.DEFAULT_QR_CODE_LOGIN_PREFIX);
        if (GlobalConfigCache.getInstance().getGlobalConfigCache() != null) {
            VersionConfigInfo configInfo = GlobalConfigCache.getInstance().getGlobalConfigCache();
            if (!TextUtils.isEmpty(configInfo.getQrCodeLoginPrefix())) {
                prefix = configInfo.getQrCodeLoginPrefix();
            }
        }
        showLoadingDialog("loading");
        viewModel.agreePcLogin(prefix, qrCode, secretKey, version, new ResultCallback<Resource<Void>>() {
            @Override
            public void onSuccess(Resource<Void> result) {
                if (result == null) {
                    return;
                }
                PcScanQrLoginActivity.this.dismissLoadingDialog();
                if (result.code == 0) {
                    UmbrellaLog.i(1, LogTag.COMMON_S, "ver|className|method|costTime",
                            AppInfo.getAppVersionName(), "PcScanQrLoginActivity",
                            "agreePcLogin onSuccess", (System.currentTimeMillis() - startTime));
                    qrExpiredText.setVisibility(View.GONE);
                    loginButton.setTag(LoginTag.LOGIN_TAG_LOGIN);
                    loginButton.setText(R.string.login);
                    finish();
                } else {
                    UmbrellaLog.i(1, LogTag.COMMON_E, "ver|className|method|costTime|dec",
                            AppInfo.getAppVersionName(), "PcScanQrLoginActivity",
                            "agreePcLogin onSuccess", (System.currentTimeMillis() - startTime), "fail:" + result.message);
                    Logger.get().d("agree Pc Login failed:" + result.message);
                    qrExpiredText.setVisibility(View.VISIBLE);
                    loginButton.setTag(LoginTag.LOGIN_TAG_RETRY);
                    loginButton.setText(R.string.app_string_scan_qr_login);
                }
            }

            @Override
            public void onFail(int errCode) {
                PcScanQrLoginActivity.this.dismissLoadingDialog();
                qrExpiredText.setVisibility(View.VISIBLE);
                loginButton.setTag(LoginTag.LOGIN_TAG_RETRY);
                loginButton.setText(R.string.app_string_scan_qr_login);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in initViewModel.
        IMCenter.getInstance().removePushReceiveStatusObserver(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.cl_mute_notification) {
            // The flag is written only when it is not yet set, and then always as true.
            if (!KeyValueStore.getDefault().getBooleanOrDefault("key_set_mute_push_when_web", false)) {
                KeyValueStore.getDefault().putBoolean("key_set_mute_push_when_web", true);
            }
            boolean isChecked =muteCheckBox.isChecked();
            // Passes the box's current checked state to the push-receive setting, with no
            // callback.
            IMCenter.getInstance().setPushReceiveStatus(isChecked, null);
        } else if (id == R.id.tv_login) {
            // A fast click is still tracked but does nothing else.
            if (ClickThrottle.isFastClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The tags are enum constants, so == compares them by identity.
            if (loginButton.getTag() == LoginTag.LOGIN_TAG_LOGIN) {
                confirmPcLogin();
            } else {
                RouterUtils.routerActivity(this, "/app/scan_qrcode");
                finish();
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onStateChanged(boolean state) {
        // Inverted as in the initial query: push receiving on leaves the box unchecked.
        setMuteChecked(!state);
    }

    /**
     * Stored as the login button's tag to choose between confirming and rescanning.
     */
    public enum LoginTag {
        LOGIN_TAG_LOGIN,
        LOGIN_TAG_RETRY;

        /**
         * Returns a new array holding both constants on each call.
         */
        public static LoginTag[] getAllTags() {
            return new LoginTag[]{LOGIN_TAG_LOGIN, LOGIN_TAG_RETRY};
        }
    }
}
