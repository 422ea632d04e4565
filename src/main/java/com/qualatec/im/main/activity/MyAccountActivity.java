/*
 * Account settings screen, reachable by the route "/main/my_account". It shows the cached phone
 * number, and fetches whether a PIN is set through SettingViewModel while a spinning icon shows it
 * is loading. The observer records the result in pinStatusLoaded and pinSet. The click handler
 * reads those fields to choose between two login routes, and ignores taps until a successful load.
 * Other rows open the logout dialog, account deletion, and, only when app config enables password
 * login, ModifyPasswordActivity.
 */
package com.qualatec.im.main.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsTracker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.setting.viewmodel.SettingViewModel;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.protocol.utils.ViewPreloader;

import app.logout.LogoutUtils;

import util.ResourceUtils;

import app.hook.SafeInvoker;

@Route(path = "/main/my_account")
public class MyAccountActivity extends BaseActivity implements View.OnClickListener {

    public TextView phoneNumberText;
    public ImageView twoStepIcon;
    public TextView twoStepStatusText;
    public TextView logOutText;
    public ConstraintLayout twoStepContainer;
    /**
     * Created and started in initView, ended on the first successful PIN status, and cancelled in
     * onDestroy.
     */
    public ObjectAnimator loadingAnimator;
    public SettingViewModel settingViewModel;
    /**
     * Written by the PIN status observer and read by onClick; false until a SUCCESS arrives and
     * reset to false by any later non-success value.
     */
    public boolean pinStatusLoaded = false;
    /**
     * Meaningful only while pinStatusLoaded is true; true means the server reported a PIN as set.
     */
    public boolean pinSet = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyAccountActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        // initView must run first because showPhoneNumber and loadPinStatus use the views and
        // animator it assigns.
        initView();
        showPhoneNumber();
        loadPinStatus();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void initView() {
        phoneNumberText = findViewById(R.id.setting_phone_number_text);
        twoStepIcon = findViewById(R.id.iv_two_step_verification);
        twoStepStatusText =  findViewById(R.id.tv_two_step_verification);
        logOutText = findViewById(R.id.setting_log_out_tx);
        logOutText.setOnClickListener(this);
        twoStepContainer = findViewById(R.id.cl_two_step_verification);
        twoStepContainer.setOnClickListener(this);
        findViewById(R.id.tv_delete_account).setOnClickListener(this);

        // 初始化加载图标和动画
        twoStepIcon.setVisibility(View.VISIBLE);
        twoStepIcon.setImageResource(R.mipmap.app_ic_loading);
        // Rotates the icon from 0 to 360 degrees every 1000 ms, repeating until ended or
        // cancelled.
        loadingAnimator = ObjectAnimator.ofFloat(twoStepIcon, "rotation", 0f, 360f);
        loadingAnimator.setDuration(1000);
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadingAnimator.start();

        View layoutModifyPwd = findViewById(R.id.setting_modify_pwd_container);
        // When password login is off the row is hidden and gets no listener, so its id never
        // reaches onClick.
        if (SwitchManager.getInstance().getAppConfig().isOpenPasswordLogin()) {
            layoutModifyPwd.setVisibility(View.VISIBLE);
            layoutModifyPwd.setOnClickListener(this);
        } else {
            layoutModifyPwd.setVisibility(View.GONE);
        }
    }

    /**
     * 加载PIN码状态
     */
    public final void loadPinStatus() {
        // AndroidViewModelFactory.create builds a new instance on each call instead of fetching
        // one from the activity's ViewModelProvider.
        settingViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(SettingViewModel.class);
        settingViewModel.getPinStatus().observe(this, new Observer<Resource<Boolean>>() {
            @Override
            public void onChanged(Resource<Boolean> statusResource) {
                // Null, loading or error values leave the spinner running and mark the status not
                // loaded, so taps on the row do nothing.
                if (statusResource != null && statusResource.status == Status.SUCCESS) {
                    pinStatusLoaded = true;
                    // 停止加载动画
                    loadingAnimator.end();
                    // 显示状态文本
                    twoStepStatusText.setVisibility(View.VISIBLE);
                    // 更新 UI 显示
                    pinSet = Boolean.TRUE.equals(statusResource.data);
                    if (pinSet) {
                        twoStepStatusText.setText(ResourceUtils.getStringRes(R.string.beem_app_pin_status_on));
                    } else {
                        twoStepStatusText.setText(ResourceUtils.getStringRes(R.string.beem_app_pin_status_off));
                    }
                    // 切换到下一步图标
                    twoStepIcon.setImageResource(R.mipmap.ic_next_step);
                } else {
                    pinStatusLoaded = false;
                }
            }
        });
    }

    public final void showPhoneNumber() {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        // Formats as plus sign, area code, space, number; e.g. area code 44 and number 7700 give
        // "+44 7700".
        phoneNumberText.setText("+" + userCacheInfo.getAreaCode() + " " + userCacheInfo.getPhoneNumber());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.setting_log_out_tx) {
            // Preloaded views are cleared as soon as the dialog is shown, whatever the user then
            // picks in it.
            LogoutUtils.createLogoutDialog(this).show();
            ViewPreloader.getInstance().clear();
        } else if (id == R.id.cl_two_step_verification) {
            // Taps before a successful status load are ignored rather than queued.
            if (pinStatusLoaded) {
                if (pinSet) {
                    // PIN码已设置，跳转到设置PIN码页面
                    RouterUtils.routerActivity("/login/setting_pin_code");
                } else {
                    // PIN码未设置，跳转到开启PIN码登录页面
                    RouterUtils.routerActivity("/login/enable_pin_login");
                }
            }
        } else if (id == R.id.tv_delete_account) {
            DeleteAccountActivity.start(this);
            // The analytics event is sent after the delete-account screen is started.
            AnalyticsTracker.getInstance().getTracker().track("settingMyAccountViewDeleteAccountClick");
        } else if (id == R.id.setting_modify_pwd_container) {
            Intent intent = new Intent(this, ModifyPasswordActivity.class);
            SafeInvoker.safeStartActivity(this, intent);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the infinite rotation, which would otherwise keep running if no
        // successful status ever ended it.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void setCutOutHeight(int height) {
        super.setCutOutHeight(height);
    }
}
