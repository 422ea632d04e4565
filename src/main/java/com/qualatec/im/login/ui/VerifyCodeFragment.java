/*
 * Drives the verification-code step of phone login: it shows the number held in the
 * activity-scoped LoginFragmentViewModel, runs the resend countdown and voice-call offer, and
 * submits the code once the PinEditText is full. Login results reach onLoginResult. From there
 * saveLoginResult caches the user and posts true to the work database's open LiveData, whose
 * observer inserts a default org off the main thread. Back on the main thread it hands a
 * SaveOrgRunnable or LoginTokenRunnable to dismissLoadingThen to pick profile, PIN login or main
 * screen. Every navigation first records itself in pendingAction and its target fields, and when
 * the contact-permission check fails that record survives until dispatchPendingAction replays it
 * with the check skipped. Views are bound in initView, reached from initData2, and initViews reads
 * them, so initData2 must run first.
 */
package com.qualatec.im.login.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.util.Logger2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.baselib.widgets.dialog.PermissionDialog2;
import com.qualatec.baselib.widgets.pinview.PinEditText;
import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.dialog.CommonDialog;
import com.qualatec.im.lastseen.LastSeenStatus;
import com.qualatec.im.lastseen.LastSeenStatusManager;
import com.qualatec.im.login.R;
import com.qualatec.im.login.entity.CodeCallResult;
import com.qualatec.im.login.entity.LoginResult;
import com.qualatec.im.login.entity.VerifyCodeResult;
import com.qualatec.im.login.viewmodel.LoginFragmentViewModel;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.resend.ResendManager;
import com.qualatec.imkit.sms.viewmodel.VerifySmsViewModel;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.account.AccountCleaner;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.AnalyticsTracker;
import app.attribution.AppEventReporter;
import app.attribution.AttributionManager;
import app.common.CountDownListener;
import app.common.CountDownTimerManager;
import app.db.converter.WorkDatabaseManager;
import app.db.dao.OrgInfoDao2;
import dialog.AlertDialogBuilder;
import executor.BackgroundExecutor;
import app.hook.SafeInvoker;
import app.im2.CrashReporter;
import app.login.LoginViewModel;
import router.RouteNavigator;
import app.security.SharedPrefsHelper;
import app.util5.AppInfo;
import app.util5.ClickThrottle;
import app.util5.KeyValueStore;
import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import clientholder.ServiceRegistry;

import io.rong.imlib.RongIMClient;

import kotlin.Unit;

public class VerifyCodeFragment extends BaseFragment {

    public static final String TAG = "VerifyCodeFragment";
    public TextView afterCallTipView;
    public TextView resendCodeView;
    public String phoneNumber;
    public LinearLayout verifyCodeContainer;
    public TextView phoneNumberView;
    public PinEditText verifyCodeInput;
    /**
     * Kept so that onDestroyView can remove the listener registered in onViewCreated.
     */
    public RongIMClient.ConnectCallback connectStatusListener;

    public LoginFragmentViewModel loginViewModel;
    public VerifySmsViewModel smsViewModel;
    /**
     * Expiry from the latest successful send-code response, or 180 after the cannot-send-SMS
     * error; msgExpireTime is the value read from the view model at start-up and used when no
     * countdown is running.
     */
    public int codeExpireTime = 0;
    public int msgExpireTime;
    public LinearLayout callLayout;
    public LinearLayout callInvokeButton;
    public String areaCode;
    public TextView verifyCodeTipView;
    /**
     * Timer key shared by every error tip, so all tips run under the same name inside the TAG
     * timer group.
     */
    public final String toastTag = "INPUT_VERIFY_CODE";
    public TextView toastView;
    /**
     * Set by the IM connect callback on a license-expired error while license monitoring is on;
     * once true, showPermissionDialog builds the dialog but does not show it.
     */
    public boolean licenseExpired = false;
    /**
     * Navigation waiting on the contact-permission step; each navigateTo method sets it first and
     * resets it to NONE only when it actually navigates, so a second dispatchPendingAction after a
     * successful one does nothing.
     */
    public PendingAction pendingAction = PendingAction.NONE;
    public PermissionDialog2 permissionDialog;
    /**
     * Partial code kept from onPause to onResume; cleared when the input completes, on login
     * success and when the view is destroyed.
     */
    public String savedCode;
    /**
     * Deep link argument given to navigateToMain, kept until that navigation goes ahead.
     */
    public String pendingTarget;
    // Reports the tip exposure when no code was typed within the configured interval
    public Handler tipHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                AnalyticsTracker.getInstance().getTracker().track("registCheckCodeTipsExposure");
            }
        }
    };
    /**
     * True while the countdown value is above zero; the error runnables re-enable resend only when
     * this is false.
     */
    public boolean codeCountingDown = false;
    public ConstraintLayout loginInputLayout;
    /**
     * When false, focusIfEnabled does nothing and initView makes the input layout focusable
     * instead.
     */
    public boolean inputFocusEnabled = true;
    /**
     * Org code for a pending TO_ORG or TO_PROFILE navigation.
     */
    public String pendingOrgCode;

    /**
     * Contact permissions checked before leaving the screen; reportContactPermission reads entries
     * 0 and 1, so the array needs at least two.
     */
    public final String[] permissions = PermissionUtils.getContactPermissions();

    /**
     * Forwards each value of the work database's open LiveData to onDbOpenResult; saveLoginResult
     * posts true to it after a login.
     */
    public Observer<Boolean> dbOpenObserver = dbOpen -> VerifyCodeFragment.this.onDbOpenResult(dbOpen);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_code;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Both view models are scoped to the activity, so their number, countdown and results
        // outlive this fragment's view.
        smsViewModel = new ViewModelProvider(requireActivity()).get(VerifySmsViewModel.class);
        loginViewModel = new ViewModelProvider(requireActivity()).get(LoginFragmentViewModel.class);

        areaCode = loginViewModel.getAreaCode();
        phoneNumber = loginViewModel.getPhoneNumber();
        msgExpireTime = loginViewModel.getMsgExpireTime();
        // Without a number and area code nothing can be sent, so the fragment leaves the back
        // stack and none of the observers below are registered.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(areaCode)) {
            popFragmentStack();
            return;
        }
        // phoneNumberView must already be bound by initView; area code 44 and number 7700900123
        // show as " +44 7700900123".
        phoneNumberView.setText(" +"+areaCode+" "+phoneNumber);

        // LiveData hands an observer its current value when it becomes active, so a true posted
        // earlier also starts the default-org and routing path.
        WorkDatabaseManager.getInstance().getOpenLiveData().observe(this , dbOpenObserver);
        startCountDownObserver();
        observeLoginResult();
        observeViewModels();
    }

    @Override
    public void initData2(Bundle bundle, Intent intent) {
        initView();
        // Creates the timer group that showTimedToast starts timers in and onDestroyView cancels.
        CountDownTimerManager.getInstance().ensureGroup(TAG);
    }

    private void initView() {
        loginInputLayout = (ConstraintLayout) findView(R.id.cl_login_input_edit);
        // With keyboard focus on the input turned off, the container layout is made focusable so
        // focus can rest there instead.
        if (!inputFocusEnabled) {
            loginInputLayout.setFocusable(true);
            loginInputLayout.setFocusableInTouchMode(true);
        }
        verifyCodeContainer = (LinearLayout) findView(R.id.ll_verify_code_container);
        phoneNumberView = (TextView) findView(R.id.tv_current_number);
        verifyCodeTipView = (TextView) findView(R.id.login_verify_code_tip);
        toastView = (TextView) findView(R.id.tv_login_verify_code_toast);
        findViewAndBind(R.id.imv_title_bar_back, true);
        verifyCodeInput = (PinEditText) findView(R.id.et_verifi_code);
        resendCodeView = (TextView) findView(R.id.tv_recent_code);
        afterCallTipView = (TextView) findView(R.id.after_call_tip);
        callLayout = (LinearLayout) findView(R.id.call_layout);
        callInvokeButton = (LinearLayout) findView(R.id.call_invoke_btn);
        // Resend starts disabled; the countdown observer enables it once the value reaches zero.
        resendCodeView.setEnabled(false);
        // Resend is driven by a touch listener rather than a click so the tap coordinates can be
        // passed to sendCode.
        resendCodeView.setOnTouchListener((v, event) -> VerifyCodeFragment.this.onResendTouch(v, event));

        verifyCodeInput.setOnTextChangedListener(new PinEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence text) {
                // Any typing cancels the queued tip-exposure message, so the exposure is reported
                // only when nothing was typed before the interval ran out.
                tipHandler.removeMessages(1);
            }

            @Override
            public void onInputCompleted(CharSequence seq) {
                Logger.get().d("beem_loginFragment", "mEtVerifiCode onInputCompleted");
                setFocusWithKeyboard(verifyCodeInput , false);
                String code = verifyCodeInput.getText().toString().trim();
                // A fresh login attempt drops any navigation still waiting on permissions and any
                // saved partial code.
                pendingAction = PendingAction.NONE;
                savedCode = null;
                pendingTarget = null;
                pendingOrgCode = null;
                tipHandler.removeMessages(1);

                // Every completed code starts a login; the outcome arrives through
                // observeLoginResult.
                loginWithCode(areaCode, phoneNumber ,code);
            }
        });
        // Queues the tip-exposure message once, when the views are set up.
        scheduleTipHandler();

        focusIfEnabled(verifyCodeInput);
        callInvokeButton.setOnClickListener(this);

        // Tied to this fragment's lifecycle, the callback makes system back show the stop dialog
        // instead of popping at once.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // 构建并显示提示弹窗
                showStopDialog();
            }
        });
        AnalyticsTracker.getInstance().getTracker().track("NumberPage");

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the IM connect listener that can set licenseExpired; onDestroyView removes it.
        registerConnectListener();
        // Marks this screen as visible in the shared view model; onDestroyView sets it back to
        // false.
        loginViewModel.setVerifyCodeFragmentShowing(true);
    }

    /**
     * Consumes only ACTION_DOWN, passing its coordinates to onResendClick; every other action
     * returns false and is left to the view.
     */
    public final boolean onResendTouch(View v, MotionEvent event) {
        new StringBuilder().append("initView: event").append(event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.onResendClick(event.getX(), event.getY());
            return true;
        }
        return false;
    }

    private void startCountDownObserver() {
        loginViewModel.getCodeCountDown().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The error runnables read this flag to decide whether resend may be re-enabled.
                codeCountingDown = integer > 0;
                if (integer > 0) {
                    resendCodeView.setEnabled(false);
                    resendCodeView.setText(ResourceUtils.getFormattedString(R.string.resend_code_second, integer.toString()));
                    // The voice-call offer appears after showVoiceCallDuration has passed: with
                    // msgExpireTime 60 and a duration of 20 it shows once the count drops below
                    // 40, and it is not shown while the after-call tip is visible.
                    if (loginViewModel.isShowVoiceCall() && integer < (loginViewModel.getMsgExpireTime() - loginViewModel.showVoiceCallDuration())) {
                        if(afterCallTipView.getVisibility() != View.VISIBLE)
                            callLayout.setVisibility(View.VISIBLE);
                    } else {
                        callLayout.setVisibility(View.GONE);
                        afterCallTipView.setVisibility(View.GONE);
                    }
                } else {
                    //倒计时结束
                    resendCodeView.setEnabled(true);
                    // From zero down, resend shows its normal label and both call views are
                    // hidden.
                    resendCodeView.setText(ResourceUtils.getStringRes(R.string.beem_verifi_recent_code));
                    callLayout.setVisibility(View.GONE);
                    afterCallTipView.setVisibility(View.GONE);
                }
            }
        });
        // A value above zero means a countdown is already running in the activity-scoped view
        // model, so it continues from there; otherwise a full msgExpireTime countdown starts.
        Integer countSec = 0;
        if (loginViewModel.getCodeCountDown() != null)
            countSec = loginViewModel.getCodeCountDown().getValue();
        if (countSec != null && countSec > 0)

            loginViewModel.startCodeCountDown(countSec);
        else
            loginViewModel.startCodeCountDown(msgExpireTime);
    }

    /**
     * The cancel side, labelled stop, leaves through onCancelClicked; the confirm side, labelled
     * continue, only records the click.
     */
    public void showStopDialog() {
        new AlertDialogBuilder(getActivity()).setMessage(ResourceUtils.getStringRes(R.string.beem_verifi_stop_tips_text)).setTitle(ResourceUtils.getStringRes(R.string.beem_verifi_stop_tips_title)).setCancelText(ResourceUtils.getStringRes(R.string.beem_verifi_stop_tips_btn_stop)).setCancelListener(view -> onCancelClicked(view)).setConfirmText(ResourceUtils.getStringRes(R.string.beem_verifi_stop_tips_btn_continue)).setConfirmListener(view -> VerifyCodeFragment.trackClick(view)).show();
    }

    /**
     * 上传google play APP 的平台 埋点
     */
    public final void reportContactPermission() {
        boolean isGrant;

        showLoading("");

        // Runs after the system permission answer, whatever it was: the pending navigation is
        // replayed with the check skipped, so the user leaves this screen even when contacts were
        // denied.
        dispatchPendingAction();

        AnalyticsTracker.getInstance().getTracker().setChannel("GooglePlay");
        // Reports whether both contact permissions (read and write) are granted.
        isGrant = PermissionUtils.isGranted(getContext(), new String[]{permissions[0], permissions[1]});

        ArrayMap<String, Object> args = new ArrayMap<>();
        if (isGrant) {
            args.put("authorization", true);
            Logger.get().d("首页默认加载数据   联系人 信息 刷新 MainActivity  onRequestPermissionsResult");
        } else {
            args.put("authorization", false);
        }
        AnalyticsTracker.getInstance().getTracker().trackWithProperties("contact_auth", args);
    }

    @Override
    public void onViewClick(View view, int id) {
        super.onViewClick(view, id);
        // Clicks that ClickThrottle flags as repeats within 800 ms are dropped.
        if (ClickThrottle.isFastClickWithin(800L)) {
            return;
        }
        if (id == R.id.imv_title_bar_back) {
            showStopDialog();
        } else if (id == R.id.call_invoke_btn) {
            AnalyticsTracker.getInstance().getTracker().track("sendCallClick");
            // The voice call is requested only from this button, never from the countdown.
            sendCall2(areaCode, phoneNumber);
        }
    }

    @SensorsDataInstrumented
    public final void onCancelClicked(View view) {
        FragmentActivity activity = getActivity();
        // The pop is skipped for a missing or ending activity, but the click is tracked either
        // way.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.getSupportFragmentManager().popBackStack();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public final void onResendClick(float tapX, float tapY) {
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast(R.string.beem_login_toast_phone_number_is_null);
            return;
        }
        // Numbers shorter than seven characters get a toast: "12345" is rejected, while "5550100"
        // is sent together with the tap position.
        if ((phoneNumber == null) || (phoneNumber.length() < 7)) {
            showToast(R.string.toast_rightnumber);
        } else {
            sendCode2(areaCode, phoneNumber ,tapX ,tapY);
            AnalyticsTracker.getInstance().getTracker().track("registResendCodeClick");
        }
    }

    public final void sendCode2(String areaCode ,String phoneNumber ,float tapX ,float tapY) {
        Logger.get().d("beem_loginfragment", "sendCode(" + areaCode + " , " + phoneNumber + ")");

        loginViewModel.sendCode(areaCode, phoneNumber, smsViewModel.getSignatures(), tapX, tapY ,"registResendCodeClick");

        // Resend is disabled at once so a second tap cannot send again before the send-code result
        // restarts the countdown.
        resendCodeView.setEnabled(false);
    }

    public final void scheduleTipHandler() {
        if(tipHandler != null){
            tipHandler.removeMessages(1);
            // The interval is in seconds: a negative value turns the tip off, zero delivers
            // message 1 without delay, and 10 delivers it after 10000 ms.
            int waitSeconds = GlobalConfigCache.getInstance().getVerifyCodeTipInterval();
            if (waitSeconds > -1) {
                tipHandler.sendEmptyMessageDelayed(1, waitSeconds * 1000L);
            }
        }
    }

    private void showMaxRegisterDialog() {
        // With license monitoring off nothing is shown and the fragment stays; the caller has
        // already closed loading.
        if (!SwitchManager.getInstance().getAppConfig().isMonitorLicense()) {
            return;
        }
        // The dialog cannot be cancelled and has a single button; dismissing it pops this
        // fragment.
        new CommonDialog.DialogBuilder().titleResId(R.string.general_dialog_title).message(getString(com.qualatec.im.common.R.string.beem_register_number_reach_max)).buttonTexts(R.string.general_dialog_confirm_knows, 0).singleButton(true).cancelable(false).dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                VerifyCodeFragment.this.popFragmentStack();
            }
        }).build().show(getParentFragmentManager(), "");
    }

    public final void sendCall2(String areaCode, String phoneNumber) {
        Logger.get().d("beem_loginfragment", "sendCall(" + areaCode + " , " + phoneNumber + ")");

        // The call offer is swapped for the after-call tip at once, before any result; the
        // call-state observer repeats this on success only while resend is still disabled.
        callLayout.setVisibility(View.GONE);
        afterCallTipView.setVisibility(View.VISIBLE);
        loginViewModel.sendCall(areaCode ,phoneNumber ,smsViewModel.getSignatures());
    }

    @Override
    public void onLoadingDismissed() {
        super.onLoadingDismissed();
        Logger.get().d(TAG, "onLoadingDialogDismiss mEtVerifiCode.isFocused() ? " + verifyCodeInput.isFocused());
        // Brings the keyboard back after loading closes, but only when the input still holds
        // focus.
        if (verifyCodeInput.isFocused()) {
            setFocusWithKeyboard(verifyCodeInput, true);
        }
    }

    public final void onLoginResult(Resource<LoginResult> resource) {
        if (resource == null) {
            return;
        }
        Logger.get().d("beem_loginFragment", "getLoginResult->onChanged resource.status = " + resource.status + " resource.code = " + resource.code + " resource.message=" + resource.message);

        if (resource.status == Status.SUCCESS) {
            if (resource.data != null) {
                long accountTime=resource.data.getLastDeleteAccountTime();
                long lastLoginTime=KeyValueStore.getInstance(resource.data.getUid()).getLong("last_login_time");
                Logger.get().d(TAG, "accountTime=" + accountTime + ",lastLoginTime=" + lastLoginTime);
                // A stored login time earlier than the account's last deletion time marks the
                // local data as stale. For example, stored 1000 and deletion 2000 wipes local
                // account data and leaves the screen, while a stored 0 skips the check.
                if (lastLoginTime > 0L && lastLoginTime < accountTime) {
                    KeyValueStore.getInstance(resource.data.getUid()).putInt("last_login_time", 0);
                    resetAndFinish();
                    return;
                }
                //上次登录进入界面的时间
                KeyValueStore.getInstance(resource.data.getUid()).putLong("last_login_time", System.currentTimeMillis());
                // The code was accepted, so no partial code should come back on resume.
                savedCode = null;
                UmbrellaLog.d(1, LogTag.COMMON_S, "ver|user|result|desc", AppInfo.getAppVersionName(), resource.data.getUid(), resource.data, "login result");
                AnalyticsTracker.getInstance().getTracker().relationUid(resource.data.getUid());
                AttributionManager.getInstance().setRelationUid(resource.data.getUid());
                AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getLoginClickEvent());
                // Register-success goes out only for a first login, and phone-auth goes out as
                // well when the phone-number and phone-state permissions are granted.
                if (resource.data.isFirstLogin()) {
                    AppEventReporter.getInstance().reportRegisterSuccess();
                    boolean phone_permission = PermissionUtils.isGranted(getContext(), new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE});
                    if (phone_permission) {
                        AppEventReporter.getInstance().reportPhoneAuth();
                    }
                }
                // The IM token and user id are also kept in the private Statistics preferences
                // file.
                SharedPrefsHelper.getSharedPreferences(getContext(), "Statistics", Context.MODE_PRIVATE).edit().putString("token", resource.data.getImToken()).putString("userId", resource.data.getUid()).apply();
                Logger.get().d(TAG, "getLoginResult().observe isFirstLogin ? " + resource.data.isFirstLogin() + " --- login result = " + resource.data);
                // Caching the user here starts the routing chain through the database-open
                // observer.
                saveLoginResult(resource.data);
            } else {
                // SUCCESS without data is treated like a wrong code.
                dismissLoadingThen(new IncorrectCodeRunnable(this));
            }
            return;
        } else if (resource.status == Status.LOADING) {
            // Loading stays up through the login until an error branch, resetAndFinish or
            // dismissLoadingThen in the routing step closes it.
            showLoading("loading...");
            return;
        } else if (resource.status == Status.ERROR) {
            // These codes leave loading up. handleLoginError dismisses it through resetAndFinish,
            // through the dialog button, or at once when no result data came back.
            if (resource.code == 15034 || resource.code == 12015) {
                handleLoginError(resource.code, resource.data);
                return;
            } else if (resource.code == 15003) {
                dismissLoading();
                showMaxRegisterDialog();
                return;
            } else {
                // Any other error shows the server message in the tip and may re-enable resend.
                dismissLoadingThen(new ResendErrorRunnable(this, resource));
                return;
            }
        } else {
            return;
        }
    }

    public final void observeLoginResult() {
        loginViewModel.getLoginResult().observe(this, resource -> onLoginResult(resource));
    }

    public final void observeViewModels() {
        loginViewModel.getSendCodeState().observe(this, new Observer<Resource<VerifyCodeResult>>() {
            @Override
            public void onChanged(Resource<VerifyCodeResult> resource) {
                Logger.get().d("beem_loginFragment", "sendCode->onChanged resource.status = " + resource.status + " resource.message=" + resource.message);
                if (resource.status == Status.SUCCESS) {
                    if (resource.data != null) {
                        // Expiry and voice-call settings are replaced in the view model before the
                        // countdown restarts, so the countdown observer's voice-call threshold
                        // uses the new values.
                        codeExpireTime = resource.data.getMsgExpireTime();
                        loginViewModel.setShowVoiceCall(resource.data.isShowVoiceCall());
                        loginViewModel.setShowVoiceCallDuration(resource.data.getShowVoiceCallDuration());
                        loginViewModel.setMsgExpireTime(codeExpireTime);
                        loginViewModel.startCodeCountDown(codeExpireTime);
                    }
                    dismissLoading();
                } else if (resource.status == Status.ERROR) {
                    dismissLoading();
                    // When SMS cannot be sent the countdown still restarts, at 180; code -1301
                    // leaves the current countdown running, and every other error stops it.
                    if (resource.code == ErrorCode.CAN_NOT_SEND_SHORT_MESSAGE.getCode()) {
                        codeExpireTime = 180;
                        loginViewModel.startCodeCountDown(codeExpireTime);
                    } else {
                        if (resource.code != -1301) {
                            loginViewModel.stopCodeCountDownP();
                        }
                    }
                } else if (resource.status == Status.LOADING) {
                    showLoading("loading...");
                }
            }
        });
        smsViewModel.getVerifyCodeLiveData().observe(this,new Observer<String>() {
            @Override
            public void onChanged(String verifyCode) {
                // A non-empty code from SMS retrieval is written into the input, and the log masks
                // the code itself.
                if (!TextUtils.isEmpty(verifyCode)) {
                    UmbrellaLog.d(3, LogTag.COMMON_S, "phoneNum|verifyCode|time", areaCode + phoneNumber, "******", System.currentTimeMillis());
                    Logger.get().d("beem_loginFrament", "smsBroadcastReceiver onReceive mEtVerifiCode.setText(******)");
                    verifyCodeInput.setText(verifyCode);
                    AnalyticsTracker.getInstance().getTracker().track("registNumberPageQuickFillClick");
                }
            }
        });

        loginViewModel.getCallState().observe(this, new Observer<Resource<CodeCallResult>>() {
            @Override
            public void onChanged(Resource<CodeCallResult> resource) {
                // Loading closes on every call-state change and opens again only for LOADING.
                dismissLoading();
                Logger.get().d("beem_loginFragment", "sendCall ->onChanged resource.status = " + resource.status + " resource.message=" + resource.message +" resource.code="+resource.code);
                if (resource.status == Status.SUCCESS) {
                    // The after-call tip replaces the offer only while resend is still disabled.
                    if(!resendCodeView.isEnabled()){
                        callLayout.setVisibility(View.GONE);
                        afterCallTipView.setVisibility(View.VISIBLE);
                    }
                } else if (resource.status == Status.ERROR) {
                } else if (resource.status == Status.LOADING) {
                    showLoading("");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        IMCenter.removeConnectStatusListener(connectStatusListener);
        // The activity-scoped view models outlive this view, so the retrieved code, the login
        // result and the showing flag are reset here.
        smsViewModel.clearVerifyCode();
        loginViewModel.clearLoginResult();
        loginViewModel.setVerifyCodeFragmentShowing(false);
        // Cancels the tip timers of the TAG group so none fires after the view is gone.
        CountDownTimerManager.getInstance().cancelGroup(TAG);
        savedCode = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (verifyCodeInput != null && verifyCodeContainer != null && verifyCodeContainer.getVisibility() == View.VISIBLE) {
            // Only a partial code with no navigation pending is kept, and a code of six or more
            // characters is dropped at once: "123" survives to onResume, but "123456" does not.
            if (!TextUtils.isEmpty(verifyCodeInput.getText()) && pendingAction == PendingAction.NONE) {
                savedCode = verifyCodeInput.getText().toString().trim();
                if (!TextUtils.isEmpty(savedCode) && savedCode.length() >= 6) {
                    savedCode = null;
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A kept partial code comes back with the cursor at its end if the input is still visible,
        // and is discarded otherwise; when none was kept or a navigation is pending, the input is
        // cleared.
        if (!TextUtils.isEmpty(savedCode) && pendingAction == PendingAction.NONE) {
            if (verifyCodeInput != null && verifyCodeContainer != null && verifyCodeContainer.getVisibility() == View.VISIBLE) {
                verifyCodeInput.setText(savedCode);
                verifyCodeInput.setSelection(verifyCodeInput.getText().length());
                focusIfEnabled(verifyCodeInput);
            } else {
                savedCode = null;
            }
        } else {
            verifyCodeInput.setText(null);
        }

        // A permission dialog still open from an earlier attempt is closed before the pending
        // navigation is replayed without the check, so coming back to this screen is enough to
        // move on.
        if (pendingAction != PendingAction.NONE) {
            if (permissionDialog != null && permissionDialog.getDialog() != null && permissionDialog.getDialog().isShowing()) {
                permissionDialog.dismiss();
                permissionDialog = null;
            }
        }
        dispatchPendingAction();
    }

    @Override
    public void onStart() {
        Logger.get().d(TAG, "VerifyCodeFragment  onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.get().d("ActivityStack", "VerifyCodeFragment onStop");
    }

    /**
     * Passed to PermissionDialog2 as its first callback: it asks the system for the contact
     * permissions, and PermissionCallback then reports and dispatches whatever the answer is. It
     * returns null where the Kotlin function type expects Unit.
     */
    public final Unit onPermissionGranted() {
        PermissionUtils.requestPermissions(this, permissions, new PermissionCallback(this));
        permissionDialog = null;
        return null;
    }

    /**
     * The dialog's second callback skips the system request and replays the pending navigation at
     * once.
     */
    public final Unit onPermissionDenied() {
        dispatchPendingAction();
        permissionDialog = null;
        return null;
    }

    private void setFocusWithKeyboard(final View editText, boolean focus) {
        final InputMethodManager inputMethodManager = (InputMethodManager) SafeInvoker.safeGetSystemService(this.getContext().getApplicationContext(), Context.INPUT_METHOD_SERVICE);
        // Without an input-method service the call neither shows nor hides anything.
        if (inputMethodManager == null) {
            return;
        }
        // When showing, focus and the keyboard are requested 50 ms later through the view's queue;
        // when hiding, the keyboard closes and focus drops at once.
        if (focus) {
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.requestFocus();
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(editText, 0);
                    }
                }
            }, 50L);
        } else {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    /**
     * Shows the tip and starts the timer that hides it again; the text variant below serves server
     * messages.
     */
    public final void showErrorTipResource(@StringRes int resId) {
        toastView.setVisibility(View.VISIBLE);
        toastView.setText(resId);
        showTimedToast(toastView, toastTag);
    }

    public final void showErrorTipText(String text) {
        toastView.setVisibility(View.VISIBLE);
        toastView.setText(text);
        showTimedToast(toastView, toastTag);
    }

    private void handleLoginError(int code, LoginResult loginResult) {
        // 12015 wipes local account data and leaves; otherwise the block dialog is built from
        // LoginResult.
        if (12015 == code) {
            resetAndFinish();
        } else if (loginResult != null) {
            int blockHours = loginResult.getBlockHours();
            int remainHours = loginResult.getRemainHours();
            String text_hour = ResourceUtils.getStringRes(R.string.common_hour);
            String text_hours = ResourceUtils.getStringRes(R.string.common_hours);
            // Each count picks singular or plural: blockHours 1 or 0 uses common_hour and 24 uses
            // common_hours, and remainHours is handled the same way.
            String texts = ResourceUtils.getFormattedString(R.string.account_deleted_registe_remind, blockHours, blockHours > 1 ? text_hours : text_hour, remainHours, remainHours > 1 ? text_hours : text_hour);
            new CommonDialog.DialogBuilder().message(texts).singleButton(true).cancelable(false).listener(new CommonDialog.ButtonListener() {
                @Override
                public void onPositiveClick(View view, Bundle bundle) {
                    // Loading stays up under the dialog until this button closes it and pops the
                    // fragment.
                    VerifyCodeFragment.this.dismissLoading();
                    VerifyCodeFragment.this.popFragmentStack();
                }

                @Override
                public void onNegativeClick(View view, Bundle bundle) {
                }
            }).build().show(getParentFragmentManager(), "");
        } else {
            // Without data there is nothing to show, so only loading closes and the user stays on
            // this screen.
            dismissLoading();
        }
    }

    private void loginWithCode(String areaCode ,String phoneNumber, String code) {
        Logger.get().d("beem_loginFrament", "to login");
        loginViewModel.login(areaCode ,phoneNumber, code);
        // Resend stays disabled during login; IncorrectCodeRunnable or ResendErrorRunnable turn it
        // back on if the countdown has ended.
        resendCodeView.setEnabled(false);
    }

    private void focusIfEnabled(EditText editText) {
        if (!isInputFocusEnabled()) {
            return;
        }
        editText.requestFocus();
        setFocusWithKeyboard(editText, true);
    }

    /**
     * A true argument returns true with no check at all, which is how dispatchPendingAction forces
     * the pending navigation; false checks contacts and may show the dialog.
     */
    public final boolean ensurePermission(boolean withoutPermission) {
        if (withoutPermission) {
            return true;
        }
        return hasPermissions();
    }

    /**
     * When PermissionUtils reports the set as not granted, it shows the dialog and returns false,
     * leaving the pending action set.
     */
    public final boolean hasPermissions() {
        boolean grant = PermissionUtils.isGranted(getContext(), permissions);
        if (!grant) {
            showPermissionDialog();
            return false;
        }
        return true;
    }

    private void showPermissionDialog() {
        if (getContext() == null) {
            return;
        }
        this.permissionDialog = new PermissionDialog2(PermissionUtils.getPermissionDescriptions(getContext()), this::onPermissionGranted, this::onPermissionDenied);
        // The dialog is stored even when licenseExpired keeps it hidden, so no navigation happens
        // until a later dispatch.
        if (!licenseExpired) {
            this.permissionDialog.show(getParentFragmentManager(), "");
        }
    }

    /**
     * Starts a timer in the TAG group under toastTag2 with 3000 and 1000 ms arguments; only the
     * finish callback does work, hiding the view.
     */
    private void showTimedToast(final View view, String toastTag2) {
        CountDownTimerManager.getInstance().startTimer(TAG, toastTag2, 3000L, 1000L, new CountDownListener() {
            @Override
            public void onTick(String tag, long millis) {
                super.onTick(tag, millis);
            }

            @Override
            public void onFinish(String tag) {
                super.onFinish(tag);
                view.setVisibility(View.GONE);
            }

            @Override
            public void onStart(String tag) {
                super.onStart(tag);
            }
        });
    }

    /**
     * Only the license-expired error with license monitoring on has an effect; other errors,
     * database events and success are ignored.
     */
    public final void registerConnectListener() {
        connectStatusListener = new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus openStatus) {
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectErrorCode) {
                if (connectErrorCode == RongIMClient.ConnectionErrorCode.RC_CONN_APP_LICENSE_EXPIRED && SwitchManager.getInstance().getAppConfig().isMonitorLicense()) {
                    licenseExpired = true;
                }
            }

            @Override
            public void onSuccess(String userId) {
            }
        };
        IMCenter.addConnectStatusListener(connectStatusListener);
    }

    /**
     * 重置状态并退出回退栈
     */
    private void resetAndFinish() {
        // Clearing account data runs in the background, while loading closes and the fragment pops
        // at once without waiting for the clear.
        TaskExecutor.getInstance().runOnBackground(()-> clearAccount());
        dismissLoading();
        popFragmentStack();

    }

    public static void clearAccount() {
        AccountCleaner.getInstance().clearAccountData();
    }

    /**
     * Replays the recorded navigation with the permission check skipped; NONE matches no case and
     * does nothing.
     */
    public final void dispatchPendingAction() {
        switch (this.pendingAction) {
            case TO_ORG:
                navigateToOrg(this.pendingOrgCode, true);
                break;
            case TO_MAIN:
                navigateToMain(this.pendingTarget, true);
                break;
            case TO_PINLOG:
                navigateToPinLogin(true);
                break;
            case TO_PROFILE:
                navigateToProfile(this.pendingOrgCode, true);
                break;
        }
    }

    public final void navigateToMainDefault(String deepLink) {
        navigateToMain(deepLink,false);
    }

    public final void navigateToMain(final String deepLink , boolean shouldNavigate) {
        String link = "";
        // The target is recorded first so that a failed permission check can be replayed later.
        this.pendingTarget = deepLink;
        pendingAction = PendingAction.TO_MAIN;
        // The deep link sent on comes from the activity's deep_link extra, not from the argument:
        // with no intent it is empty, and a missing extra gives null.
        if(requireActivity().getIntent() == null) {
            link = "";
        } else {
            link = requireActivity().getIntent().getStringExtra("deep_link");
        }
        Logger.get().d("beem_loginFragment", " toMain deepLink=" + link+"  assertTo="+shouldNavigate);
        if (ensurePermission(shouldNavigate)) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", 1);
            bundle.putString("deep_link", link);
            // The hosting activity is finished once routing arrives.
            RouterUtils.routeToMainActivity(getActivity(), bundle, true, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    VerifyCodeFragment.this.getActivity().finish();
                }
            });
            pendingAction = PendingAction.NONE;
            this.pendingTarget = null;
        }
        // The login config check runs on every call, whether or not navigation went ahead.
        BusinessConfig.getInstance().checkLoginOrRequestConfig();
    }

    public final void navigateToOrg(String orgCode, boolean shouldNavigate) {
        Logger.get().d("beem_loginFragment", " toOrg");
        pendingAction = PendingAction.TO_ORG;
        pendingOrgCode = orgCode;
        if (ensurePermission(shouldNavigate)) {
            RouteNavigator.getInstance().build("/team/create_or_join_team").navigation(getActivity());
            pendingAction = PendingAction.NONE;
            pendingOrgCode = null;
            // Unlike the profile and PIN-login routes, this one finishes the hosting activity
            // right after navigating.
            getActivity().finish();
        }
    }

    public final void navigateToPinLoginDefault(){
        navigateToPinLogin(false);
    }

    public final void navigateToPinLogin(boolean shouldNavigate) {
        Logger.get().d("beem_loginFragment", " to PinLoginActivity");
        pendingAction = PendingAction.TO_PINLOG;
        if (ensurePermission(shouldNavigate)) {
            // The code input is cleared before leaving, so it is empty if the user comes back.
            verifyCodeInput.setText(null);
            RouteNavigator.getInstance().build("/login/pin_login").withInt("type", 1).navigation(getActivity());
            pendingAction = PendingAction.NONE;
        }
    }

    public final void navigateToProfileDefault(String lastOrgCode) {
        navigateToProfile(lastOrgCode,false);
    }

    public final void navigateToProfile(String lastOrgCode, boolean shouldNavigate) {
        Logger.get().d("beem_loginFragment", " toProfile");
        pendingAction = PendingAction.TO_PROFILE;
        pendingOrgCode = lastOrgCode;
        if (ensurePermission(shouldNavigate)) {
            // default_name joins the area code and number without a separator, so "1" and
            // "5550100" give "15550100".
            RouteNavigator.getInstance().build("/profile/profile_activity").withInt("fragment_flag", 1).withBoolean("first_login", true).withString("default_name", this.areaCode + this.phoneNumber).withString("lastOrgCode",lastOrgCode).navigation(getActivity());
            pendingAction = PendingAction.NONE;
            pendingOrgCode = null;
        }
    }

    /**
     * Only a true value goes on; the default-org insert then runs on BackgroundExecutor, off the
     * main thread.
     */
    public final void onDbOpenResult(Boolean isOpen) {
        Logger2.verbose("数据库  ", "打开  " + isOpen);
        UmbrellaLog.i(1, LogTag.DB_S, "ver|function|des", AppInfo.getAppVersionName(), "login fragment db open callback", "db open callback :" + isOpen);
        if (!isOpen) {
            return;
        }
        BackgroundExecutor.INSTANCE.execute(() -> {
            this.insertDefaultOrg();
        });
    }


    public final void insertDefaultOrg() {
        UmbrellaLog.i(1, LogTag.DB_S, "ver|function|des", AppInfo.getAppVersionName(), "login fragment insertOrg()", "inset default orgCode");
        AbstractUmbrellaWorkDatabase database = WorkDatabaseManager.getInstance().getDatabase();
        // A missing DAO or a failed insert is only logged; routing through handleCachedUser
        // follows on the main thread either way.
        if (database != null && database.getSpeechToTextDao() != null) {
            try {
                OrgInfoDao2 orgInfoDao = database.getOrgInfoDao();
                Logger2.verbose("数据库  ", "orgInfoDao 插入默认组织---  " + orgInfoDao);
                OrgInfoEntity orgInfoEntity = new OrgInfoEntity();
                orgInfoEntity.setOrgName(Consts.DefaultOrgName);
                orgInfoEntity.setOrgCode(Consts.DefaultOrgCode);
                orgInfoDao.insertOrg(orgInfoEntity);
            } catch (Exception e) {
                Logger2.verbose("数据库  ", "orgInfoDao 插入默认组织 发生错误---  " + e.getMessage());
                UmbrellaLog.e(1, LogTag.DB_E, "ver|function|des", AppInfo.getAppVersionName(), "login fragment insertOrg()", "inset default orgCode failed:" + e.getMessage());
            }
        } else {
            UmbrellaLog.e(1, LogTag.DB_E, "ver|function|des", AppInfo.getAppVersionName(), "login fragment insertOrg()", "inset default orgCode failed:" + database);
            Logger2.verbose("数据库  ", "orgInfoDao 插入默认组织 dao为空---  " + database);
        }
        TaskExecutor.getInstance().runOnMainThread(()-> {
            this.handleCachedUser();
        });
    }

    private void handleCachedUser() {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        // No cached user means the database opened without a login, so nothing is routed.
        if (userCacheInfo == null) {
            UmbrellaLog.e(1, LogTag.COMMON_S, "ver|tag|method", AppInfo.getAppVersionName(), "ONLINE", "The database is open but the user is not logged in");
            return;
        }
        LastSeenStatusManager.getInstance().syncStatus(LastSeenStatus.ONLINE);
        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|tag|method", AppInfo.getAppVersionName(), "ONLINE", "getLoginResult()");
        Logger.get().d(TAG, "DatabaseOpenObserver isFirstLogin ? " + userCacheInfo.isFirstLogin());
        // IM connects with the cached IM token, but only when a login token exists.
        if (!TextUtils.isEmpty(userCacheInfo.getLoginToken())) {
            ImManager.getInstance().connectIM(userCacheInfo.getIMToken());
        }
        // A first login stops the countdown and goes to profile setup with the last org code;
        // otherwise LoginTokenRunnable picks PIN login or the main screen.
        if (userCacheInfo.isFirstLogin()) {
            trackLoginType(true);
            loginViewModel.stopCodeCountDownP();
            dismissLoadingThen(new SaveOrgRunnable(this, userCacheInfo));
        } else {
            trackLoginType(false);
            dismissLoadingThen(new LoginTokenRunnable(this, userCacheInfo));
        }
    }

    private void saveLoginResult(LoginResult loginResult) {
        // An existing cache object is updated, so fields not set below keep their earlier values.
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo == null) {
            userCacheInfo = new UserCacheInfo();
        }
        userCacheInfo.setIMToken(loginResult.getImToken());
        userCacheInfo.setLoginToken(loginResult.getAppToken());
        userCacheInfo.setUserId(loginResult.getUid());
        userCacheInfo.setPhoneNumber(phoneNumber);
        userCacheInfo.setAreaCode(areaCode);
        String lastOrgCode = loginResult.getLastOrgCode();

        // A null last org code is stored as an empty string.
        userCacheInfo.setLastOrgCode(lastOrgCode==null?"":lastOrgCode);

        userCacheInfo.setFirstLogin(loginResult.isFirstLogin());
        Logger.get().d(TAG + "", "addUserInfoManager()  user uid[" + loginResult.getUid() + "] isFirstLogin ? " + userCacheInfo.isFirstLogin());
        UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);
        CrashReporter.setUserId(userCacheInfo.getUserId());

        String[] orgIds = loginResult.getJoinedOids();
        // Any joined org selects work mode; none, or a null array, selects chat mode.
        if (orgIds != null && orgIds.length > 0) {
            //设置工作模式
            Logger.get().d(TAG + "_loginResult", "setUserChatMode WORK, orgIds.length = " + orgIds.length);
            UserChatModeManager.getInstance().setUserChatMode(UserChatMode.USER_CHAT_MODE_WORK);
        } else {
            //设置聊天模式
            Logger.get().d(TAG + "_loginResult", "setUserChatMode CHAT");
            UserChatModeManager.getInstance().setUserChatMode(UserChatMode.USER_CHAT_MODE_CHAT);
        }
        ImManager.getInstance().setUserCacheInfo(userCacheInfo);
        ServiceRegistry.INSTANCE.getUserInfoManager().initAndUpdateUserDataBase();
        // Posting true, only when the user database is open, is what triggers onDbOpenResult and
        // the routing; postValue delivers it later on the main thread.
        if (ServiceRegistry.INSTANCE.getUserInfoManager().getUserDatabase() != null && ServiceRegistry.INSTANCE.getUserInfoManager().getUserDatabase().isOpen()) {
            WorkDatabaseManager.getInstance().getOpenLiveData().postValue(true);
        }
        ResendManager.getInstance().start();

        // The version request and onLogin(true) happen only with a non-empty app token.
        if (!TextUtils.isEmpty(loginResult.getAppToken())) {
            new LoginViewModel(getContext()).getAppVersionLiveData().observe(this, new Observer<Resource<AppVersionInfo>>() {
                @Override
                public void onChanged(Resource<AppVersionInfo> versionInfoResource) {
                }
            });
            LoginServiceProvider.getInstance().onLogin(true);
        }
    }

    /**
     * Does nothing when the activity is gone or finishing, so late callbacks such as a dialog
     * dismissal can call it.
     */
    public final void popFragmentStack() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        activity.getSupportFragmentManager().popBackStack();
    }

    public final void trackLoginType(boolean isRegister) {
        if (getContext() == null) {
            return;
        }
        ArrayMap<String, Object> args = new ArrayMap<>();
        args.put("login_type", isRegister ? "regist" : "login");
        AnalyticsTracker.getInstance().getTracker().trackWithProperties("loginOrRegist", args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.get().d("ActivityStack", "LoginFragment onDestroy");
    }


    /**  当前页面跳转到下一页面的执行行为  */
    public enum PendingAction {
        NONE,       // 无跳转动作
        TO_MAIN,    // 跳转到主页面动作
        TO_PROFILE, // 跳转到个人信息配置页面动作
        TO_ORG,     // 跳转到组织配置页面动作
        TO_PINLOG;  // 跳转到登录密码页面动作
        public static PendingAction[] getAllValues() {
            return new PendingAction[]{NONE, TO_MAIN, TO_PROFILE, TO_ORG, TO_PINLOG};
        }
    }

    @SensorsDataInstrumented
    public static void trackClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public boolean isInputFocusEnabled() {
        return inputFocusEnabled;
    }
}
