/*
 * PIN entry screen whose launch type decides what a correct PIN does: type 3 closes the PIN, type
 * 1 saves the returned login token and continues into the app, and type 2 hands the PIN to
 * FirstEnterPinCodeActivity to set a new one. When the sixth digit is entered, submitPinCode sends
 * the PIN to PinLoginViewModel and observes the result. Failures shake and clear the editor and
 * show a message chosen by error code. onDestroy clears the cached user whenever it holds no login
 * token.
 */
package com.qualatec.im.pincode.ui;

import stack.ActivityStack;

import app.login.LoginViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.common.AppThemeDarkManager;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.widgets.pinview.PinEditText;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.im.login.R;
import com.qualatec.im.login.ui.LoginActivity;
import com.qualatec.im.pincode.viewmodel.PinLoginViewModel;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import java.util.HashMap;
import java.util.Map;

import router.RouteNavigator;

import app.util5.StatusBarUtils;
import util.ResourceUtils;

import app.hook.SafeInvoker;

import app.attribution.AttributionManager;

@Route(path = "/login/pin_login")
public class PinLoginActivity extends BaseActivity {

    /**
     * Holds the completed input and is reset to empty after every failed attempt.
     */
    public String pinCode;

    public TextView errorText;

    /**
     * Selects the branch in submitPinCode: 3 closes the PIN, while 1 and 2 verify it with
     * different follow-ups. Any other value verifies it with no follow-up.
     */
    public int type;

    public PinEditText pinEditText;
    public PinLoginViewModel viewModel;

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // No default is given, so a missing type reads as 0, which verifies the PIN but
            // triggers no follow-up.
            type = bundle.getInt("type");
        }


    }

    private void initView() {
        pinEditText = findViewById(R.id.et_enter_pin_code);
        errorText = findViewById(R.id.tv_pin_not_correct);
        pinEditText.requestFocus();
        pinEditText.setOnTextChangedListener(new PinEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence) {
                // Hides the error as soon as the user starts retyping after a failure, that is,
                // with 1 to 5 characters entered.
                if (charSequence.length() < 6 && charSequence.length() > 0 && errorText.getVisibility() == View.VISIBLE) {
                    errorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInputCompleted(CharSequence charSequence) {
                pinCode = charSequence.toString();
                // submitPinCode uses viewModel, which initViewModel sets later in onCreate; input
                // can only complete after onCreate has returned.
                submitPinCode();
            }
        });
    }

    private void initViewModel() {
        // The factory's create builds a new instance that is not stored in this activity's
        // ViewModelStore, so each onCreate, including after a configuration change, gets a fresh
        // one.
        viewModel = ViewModelProvider.AndroidViewModelFactory.
                getInstance(getApplication()).create(PinLoginViewModel.class);
    }

    /**
     * Callers choose the behaviour through type, which submitPinCode reads.
     */
    public static void start(Context context, int type) {
        Intent intent2 = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent2.putExtras(bundle);
        intent2.setClass(context, PinLoginActivity.class);
        SafeInvoker.safeStartActivity(context,intent2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor2(this, getResources().getColor(R.color.rc_background_color));
        StatusBarUtils.setStatusBarDarkMode(this, !AppThemeDarkManager.isNightMode(this), false);
        setContentView(R.layout.activity_login_pin);
        initView();
        initData();
        initViewModel();
    }

    /**
     * Completes entry into the app. It marks the session as logged in and connects IM with the
     * cached token when info is present. It then routes to the main screen with from set to 2 and
     * finishes this activity on arrival. Finally it closes any LoginActivity on the stack and
     * triggers the business config check.
     */
    public final void enterMainWithInfo(UserCacheInfo info) {
        LoginViewModel viewModel = new LoginViewModel(this);
        viewModel.getAppVersionLiveData().observe(this, new Observer<Resource<AppVersionInfo>>() {
            @Override
            public void onChanged(Resource<AppVersionInfo> appVersionInfoResource) {

            }
        });
        LoginServiceProvider.getInstance().onLogin(true);
        if (info != null) {
            ImManager.getInstance().connectIM(info.getIMToken());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("from", 2);
        RouterUtils.routeToMainActivity(this, bundle, false, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });

        ActivityStack.getInstance().finishActivity(LoginActivity.class);
        BusinessConfig.getInstance().checkLoginOrRequestConfig();
    }

    public final void submitPinCode(){
        // Runs only for a six-character PIN, so an empty or shorter code does nothing.
        if (!TextUtils.isEmpty(pinCode)&&pinCode.length()==6){
            if (type==3){
                viewModel.closePinCode(pinCode)
                        .observe(this, new Observer<Resource<Void>>() {
                            @Override
                            public void onChanged(Resource<Void> response) {
                                // Null and LOADING emissions are skipped, so only the final result
                                // is handled.
                                if (response==null){
                                    return;
                                }
                                if (response.status==Status.LOADING){
                                    return;
                                }
                                if (response.status == Status.SUCCESS){
                                    Map<String,Object> attributes=new HashMap<>();
                                    // Records the attribution event with the switch parameter set
                                    // to false before navigating.
                                    attributes.put(AttributionManager.getInstance().getParams().swtichParam(), false);
                                    AttributionManager.getInstance().logEventAndLog(AttributionManager.getInstance().getEvents().getTwoStepVerifyClickEvent(), attributes);
                                    // CLEAR_TOP brings back an existing account screen and removes
                                    // the activities above it. This activity is also finished
                                    // explicitly.
                                    RouteNavigator.getInstance().build("/main/my_account")
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            .navigation(PinLoginActivity.this);
                                    finish();
                                }else {
                                    // Failure path: shake and flag the editor, then clear both the
                                    // text and pinCode so the next six digits trigger a fresh
                                    // submit, and show the error.
                                    Animation animation = AnimationUtils.loadAnimation(PinLoginActivity.this,R.anim.pin_edit_shake);
                                    pinEditText.startAnimation(animation);
                                    pinEditText.setErrorState(true);
                                    pinEditText.setText("");
                                    pinCode = "";
                                    errorText.setVisibility(View.VISIBLE);
                                    // Only the three known codes change the message; any other
                                    // code shows errorText with whatever text it already held.
                                    if (response.code == ErrorCode.WRONG_PIN_CODE.getCode()) {
                                        errorText.setText(ResourceUtils.getStringRes(R.string.beem_app_please_enter_correct_pin));
                                    } else if (response.code == ErrorCode.LOCK_BY_PIN_CODE.getCode()) {
                                        errorText.setText(ResourceUtils.getStringRes(R.string.baselib_lock_by_pin_code));
                                    } else if (response.code == ErrorCode.WRONG_OLD_PIN_CODE.getCode()) {
                                        errorText.setText(ResourceUtils.getStringRes(R.string.baselib_wrong_old_pin_code));
                                    }
                                    pinEditText.setErrorState(false);
                                }
                            }
                        });
            }else {
                viewModel.verifyPinCode(pinCode)
                        .observe(this, new Observer<Resource<String>>() {
                            @Override
                            public void onChanged(Resource<String> response) {
                                if (response==null){
                                    return;
                                }
                                if (response.status==Status.LOADING){
                                    return;
                                }
                                if (response.status == Status.SUCCESS){
                                    // Hides any earlier error before acting on the type.
                                    errorText.setVisibility(View.GONE);
                                    switch (type){
                                        case 1:
                                            // An empty token leaves the user on this screen with
                                            // no navigation.
                                            if (!TextUtils.isEmpty(response.data)){
                                                // Reuses the cached user when present so its other
                                                // fields survive; only the login token is replaced
                                                // before saving. Saving the token also stops
                                                // onDestroy from clearing the cache.
                                                UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                                                if (userCacheInfo == null) {
                                                    userCacheInfo = new UserCacheInfo();
                                                }
                                                userCacheInfo.setLoginToken(response.data);
                                                UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);
                                                // A user still on the default password is returned
                                                // to the caller with RESULT_OK instead of entering
                                                // the main screen.
                                                if (userCacheInfo.isDefaultPassword()) {
                                                    setResult(RESULT_OK);
                                                    finish();
                                                } else {
                                                    enterMainWithInfo(userCacheInfo);
                                                }
                                            }
                                            break;
                                        case 2:
                                            // The verified PIN becomes the old PIN for the change
                                            // flow, and this activity stays open underneath.
                                            FirstEnterPinCodeActivity.startWithType(PinLoginActivity.this,2,pinCode);
                                            break;
                                    }
                                }else {
                                    // Same failure handling as the close branch: shake, clear,
                                    // reset pinCode and pick the message by code.
                                    Animation animation = AnimationUtils.loadAnimation(PinLoginActivity.this,R.anim.pin_edit_shake);
                                    pinEditText.startAnimation(animation);
                                    pinEditText.setErrorState(true);
                                    pinEditText.setText("");
                                    pinCode = "";
                                    errorText.setVisibility(View.VISIBLE);
                                    if (response.code== ErrorCode.WRONG_PIN_CODE.getCode()){
                                        errorText.setText(ResourceUtils.getStringRes(R.string.beem_app_please_enter_correct_pin));
                                    }else if (response.code==ErrorCode.LOCK_BY_PIN_CODE.getCode()){
                                        errorText.setText(ResourceUtils.getStringRes(R.string.baselib_lock_by_pin_code));
                                    }else if (response.code==ErrorCode.WRONG_OLD_PIN_CODE.getCode()){
                                        errorText.setText(ResourceUtils.getStringRes(R.string.baselib_wrong_old_pin_code));
                                    }

                                    pinEditText.setErrorState(false);
                                }
                            }
                        });
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        // A missing cache counts as an empty token. Leaving this screen without a saved token
        // therefore clears the cached user, while a type 1 success saves the token first and keeps
        // it.
        if (TextUtils.isEmpty((userCacheInfo == null ? new UserCacheInfo() : userCacheInfo).getLoginToken())) {
            UserCacheInfoManager.getInstance().logoutClear();
        }
    }
}
