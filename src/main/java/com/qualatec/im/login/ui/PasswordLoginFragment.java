/*
 * Handles phone-and-password sign-in on top of BaseLoginFragment: it inflates the password input,
 * keeps the login button's enabled state in step with the phone and password fields, and sends the
 * credentials to loginViewModel. Every login status comes back through the login-result LiveData
 * into handleLoginResult, which checks for a login after an account deletion, records analytics
 * and attribution, and passes the data to saveLoginResult. saveLoginResult fills and saves the
 * cached user record and picks the chat mode. It then opens a bind-phone or set-password step, or
 * hands off to DatabaseOpenObserveViewModel, whose jump-page observer routes to the first-login
 * guide, bind-phone or home screen. A storage-permission dialog and the deep link are kept in
 * fields and passed to LoginNavigator on resume, on a permission result and on navigation.
 */
package com.qualatec.im.login.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.widgets.dialog.PermissionDialog;
import com.qualatec.im.dialog.CommonDialog;
import com.qualatec.im.login.R;
import com.qualatec.im.login.entity.LoginResult;
import com.qualatec.im.login.viewmodel.DatabaseOpenObserveViewModel;
import com.qualatec.im.password.ForgetPasswordActivity;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.protocol.account.AccountCleaner;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.AnalyticsTracker;
import app.attribution.AppEventReporter;
import app.attribution.AttributionManager;
import app.im2.CrashReporter;
import app.db.converter.WorkDatabaseManager;
import app.hook.SafeInvoker;
import login.LoginNavigator;
import app.security.SharedPrefsHelper;
import app.util5.AppInfo;
import app.util5.KeyValueStore;
import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

public class PasswordLoginFragment extends BaseLoginFragment {

    /**
     * These four views exist only after initPasswordInput inflates the password ViewStub; until
     * then they are null.
     */
    public TextView forgetPasswordText;
    public ImageView clearPasswordView;
    public EditText passwordEdit;
    public AppCompatCheckBox showPasswordCheckBox;

    /**
     * Obtained from the activity's ViewModelProvider in initViews, so fragments of the same
     * activity share one instance.
     */
    public DatabaseOpenObserveViewModel viewModel;
    /**
     * Read from the activity intent's deep_link extra in initData2. It is empty when the activity
     * has no intent and null when the extra is missing.
     */
    public String deepLink;


    @Override
    public void onViewClick(View v, int viewId) {
        super.onViewClick(v, viewId);
        // The clear icon empties the field, and the text watcher then hides the icon again.
        if (viewId == R.id.tv_login_forget_pwd) {
            Intent intent = new Intent(getContext(), ForgetPasswordActivity.class);
            SafeInvoker.safeFragmentStartActivity(this, intent);
        } else if (viewId == R.id.iv_pwd_clear) {
            if (passwordEdit != null) {
                passwordEdit.setText("");
            }
        }
    }


    @Override
    public void onPasswordLogin() {
        super.onPasswordLogin();
        // The password is read straight from the field, while countryCode and phoneNumber come
        // from the base class; the outcome arrives through the observer set in initViews.
        loginViewModel.passwordLogin(countryCode, phoneNumber, passwordEdit.getText().toString());
    }

    @Override
    public void initData2(Bundle state, Intent intent) {
        super.initData2(state, intent);
        rulesLineText.setVisibility(View.GONE);
        loginButton.setText(R.string.beem_login_domestic_text);
        deepLink = (requireActivity().getIntent() == null ? "" : requireActivity().getIntent().getStringExtra("deep_link"));
        // passwordEdit and the other password views stay null until this call.
        initPasswordInput();
    }

    @Override
    public void initViews() {
        super.initViews();
        viewModel = new ViewModelProvider(requireActivity()).get(DatabaseOpenObserveViewModel.class);
        // Bound to the activity lifecycle, so this observer lasts as long as the activity rather
        // than this fragment's view.
        WorkDatabaseManager.getInstance().getOpenLiveData().observe(requireActivity(), viewModel.getDatabaseOpenObserver());
        // A null user is ignored. Otherwise a first login goes to the guide, a user with no login
        // token goes to phone binding, and anyone else goes home with the deep link, each route
        // running only after the loading dialog is dismissed.
        viewModel.getLoginJumpPageLiveData().observe(this, new Observer<UserCacheInfo>() {
            @Override
            public void onChanged(UserCacheInfo userInfo) {
                if (userInfo == null) {
                    return;
                }
                if (userInfo.isFirstLogin()) {
                    PasswordLoginFragment.this.dismissLoadingThen(new Runnable() {
                        @Override
                        public void run() {
                            LoginNavigator.getInstance().navigateToFirstLoginGuide(requireActivity());
                        }
                    });
                } else {
                    PasswordLoginFragment.this.dismissLoadingThen(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(userInfo.getLoginToken())) {
                                LoginNavigator.getInstance().navigateToBindPhone(requireActivity());
                            } else {
                                LoginNavigator.getInstance().navigateToLoginHome(requireActivity(), "", getDeepLink(PasswordLoginFragment.this));
                            }
                        }
                    });

                }
            }
        });
        loginViewModel.getLoginResult().observe(this, resource -> handleLoginResult(resource));
        // LoginNavigator calls back here when it needs the storage-permission dialog shown.
        LoginNavigator.getInstance().setOnShowPermissionDialogListener(new LoginNavigator.OnShowPermissionDialogListener() {
            @Override
            public void onShowPermissionDialog() {
                PasswordLoginFragment.this.showPermissionDialog();
            }
        });
    }

    /**
     * LOADING shows the loading dialog and SUCCESS with data continues to saveLoginResult. SUCCESS
     * without data only ends the loading states, and ERROR clears the login-loading flag, then
     * branches on the server code; any other status does nothing.
     */
    public final void handleLoginResult(Resource<LoginResult> resource) {
        if (resource == null) {
            return;
        }
        Logger.get().d("nimbo_loginFragment", "getLoginResult->onChanged resource.status = " + resource.status
                + " resource.code = " + resource.code + " resource.message=" + resource.message);
        if (resource.status == Status.SUCCESS) {
            if (resource.data != null) {
                //check for deleted account relogin
                long accountTime = resource.data.getLastDeleteAccountTime();
                long lastLoginTime = KeyValueStore.getInstance(resource.data.getUid()).getLong("last_login_time");
                Logger.get().d(TAG, "accountTime=" + accountTime + ",lastLoginTime=" + lastLoginTime);
                // A positive stored login time older than the account's last deletion time resets
                // the session and stops here: lastLoginTime 1000 with accountTime 2000 takes this
                // branch. With no stored time (0) the check is skipped and the current time is
                // recorded.
                if (lastLoginTime > 0 && lastLoginTime < accountTime) {
                    KeyValueStore.getInstance(resource.data.getUid()).putInt("last_login_time", 0);
                    logoutAndReset();
                    return;
                } else {
                    KeyValueStore.getInstance(resource.data.getUid()).putLong("last_login_time", System.currentTimeMillis());
                }
                UmbrellaLog.d(1, LogTag.COMMON_S, "ver|user|result|desc", AppInfo.getAppVersionName(),
                        resource.data.getUid(), resource.data, "login result");
                // Analytics and attribution are tied to the uid before the login event is logged.
                AnalyticsTracker.getInstance().getTracker().relationUid(resource.data.getUid());
                AttributionManager.getInstance().setRelationUid(resource.data.getUid());
                AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getLoginClickEvent());
                // Registration is reported only on a first login, and phone auth is reported as
                // well only when both phone permissions are already granted.
                if (resource.data.isFirstLogin()) {
                    AppEventReporter.getInstance().reportRegisterSuccess();
                    if (PermissionUtils.hasPermissions(getContext(),
                            new String[]{Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE})) {
                        AppEventReporter.getInstance().reportPhoneAuth();
                    }
                }
                // The IM token and uid go to the Statistics preferences file with mode 0; apply
                // writes them asynchronously.
                SharedPrefsHelper.getPrefs(getContext(), "Statistics", 0)
                        .edit()
                        .putString("token", resource.data.getImToken())
                        .putString("userId", resource.data.getUid())
                        .apply();
                Logger.get().d(TAG, "getLoginResult().observe isFirstLogin ? " + resource.data.isFirstLogin() + " --- login result = " + resource.data);
                saveLoginResult(resource.data);
            } else {
                // Success without data still ends both loading states so the user can try again.
                setLoginLoading(false);
                dismissLoading();
            }
        } else if (resource.status == Status.LOADING) {
            showLoading("loading...");
        } else {
            if (resource.status == Status.ERROR) {
                setLoginLoading(false);
                // Codes 15034 and 12015 go to handleLoginError, which handles the loading dialog
                // itself. 15003 dismisses loading and calls showMaxAccountDialog, and any other
                // error shows the server message as a toast.
                if (resource.code == 15034 || resource.code == 12015) {
                    handleLoginError(resource.code, resource.data);
                } else if (resource.code == 15003) {
                    dismissLoading();
                    showMaxAccountDialog();
                } else {
                    dismissLoading();
                    ToastUtils.showToast(getContext(), resource.message);
                }
            }
        }
    }

    /**
     * The loading dialog is dismissed at once, without waiting for the clean-up queued on
     * TaskExecutor to finish.
     */
    private void logoutAndReset() {
        TaskExecutor.getInstance().execute(() -> {
            PasswordLoginFragment.this.clearSession();
        });
        dismissLoading();
    }

    @Override
    public void updateNextButton() {
        // Needs passwordEdit, so initPasswordInput must have run before this is called, including
        // from onResume.
        boolean passNotEmpty = !TextUtils.isEmpty(passwordEdit.getText().toString());
        boolean clickable = loginButtonContainer.isEnabled();
        // The state is recomputed only when the button is disabled or a condition fails; an
        // enabled button with every condition met is left alone. The new state needs a non-empty
        // area-code field, a valid phone number and a non-empty password, so an empty area code
        // disables the button and hides the arrow. Each recompute that enables it sends a
        // NextAvailable event.
        if (!clickable || TextUtils.isEmpty(countryCode) || !phoneNumberValid || !passNotEmpty) {
            clickable = !TextUtils.isEmpty(areaCodeInput.getText().toString())
                    && phoneNumberValid && passNotEmpty;
            loginButtonContainer.setEnabled(clickable);
            loginButton.setEnabled(clickable);
            loginArrow.setVisibility(clickable ? View.VISIBLE : View.GONE);
            if (clickable) {
                AnalyticsTracker.getInstance().getTracker().track("NextAvailable");
            }
        }
    }

    /**
     * Merges the result into the cached user record, or a new one if none exists, then saves it,
     * sets the crash-report user and shares the record with ImManager. A null last org code is
     * stored as an empty string.
     */
    public final void saveLoginResult(LoginResult result) {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo == null) {
            userCacheInfo = new UserCacheInfo();
        }
        userCacheInfo.setIMToken(result.getImToken());
        userCacheInfo.setLoginToken(result.getAppToken());
        userCacheInfo.setUserId(result.getUid());
        userCacheInfo.setPhoneNumber(phoneNumber);
        userCacheInfo.setAreaCode(countryCode);
        String orgCode = result.getLastOrgCode() == null ? "" : result.getLastOrgCode();
        userCacheInfo.setLastOrgCode(orgCode);
        userCacheInfo.setFirstLogin(result.isFirstLogin());
        userCacheInfo.setDefaultPassword(result.isDefaultPassword());
        Logger.get().d(TAG, "addUserInfoManager()  user uid[" + result.getUid() + "] isFirstLogin ? " + userCacheInfo.isFirstLogin());
        UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);
        CrashReporter.setUserId(userCacheInfo.getUserId());
        // Any joined organisation puts the user in work chat mode; a null or empty array means
        // chat mode.
        String[] orgIds = result.getJoinedOids();
        if (orgIds != null && orgIds.length > 0) {
            Logger.get().d(TAG + "_loginResult", "setUserChatMode WORK, orgIds.length = " + orgIds.length);
            UserChatModeManager.getInstance().setUserChatMode(UserChatMode.USER_CHAT_MODE_WORK);
        } else {
            Logger.get().d(TAG + "_loginResult", "setUserChatMode CHAT");
            UserChatModeManager.getInstance().setUserChatMode(UserChatMode.USER_CHAT_MODE_CHAT);
        }
        ImManager.getInstance().setUserCacheInfo(userCacheInfo);
        // The password and uid reach the view model before the branch, so both paths below have
        // them.
        viewModel.setPassword(passwordEdit.getText().toString());
        viewModel.setUid(result.getUid());
        // A default password leaves the normal route: with no app token the user binds a phone,
        // otherwise the set-password page opens. Only this branch dismisses loading here; the
        // other path leaves it to the jump-page observer in initViews.
        if (result.isDefaultPassword()) {
            dismissLoading();
            if (TextUtils.isEmpty(result.getAppToken())) {
                LoginNavigator.getInstance().navigateToBindPhone(requireActivity());
            } else {
                showSetPasswordPage();
            }
        } else {
            viewModel.loginSuccessToJumpPage(requireActivity(), userCacheInfo);
        }
    }

    /**
     * The dialog is kept in permissionDialog, which onResume passes to LoginNavigator, and it is
     * shown now only when the license dialog is not up. Accepting requests permissions with
     * LoginNavigator's storage request code, declining continues with the deep link, and either
     * choice clears the field.
     */
    public final void showPermissionDialog() {
        PermissionDialog.Builder builder = new PermissionDialog.Builder();
        builder.setIconResId(R.mipmap.app_contacts_storage_permission);
        builder.setContentText(ResourceUtils.getFormattedString(R.string.kit_common_permission_comment, "Nimbo"));
        builder.setListener(new PermissionDialog.ActionListener() {
            @Override
            public void onPositiveClick(View view, Bundle data) {
                PermissionUtils.requestPermissions(PasswordLoginFragment.this, LoginNavigator.REQUEST_CODE_STORAGE_PERMISSION);
                permissionDialog = null;
            }

            @Override
            public void onNegativeClick(View view, Bundle data) {
                LoginNavigator.getInstance().navigateWithDeepLink(requireActivity(), getDeepLink(PasswordLoginFragment.this));
                permissionDialog = null;
            }
        });
        permissionDialog = builder.build();
        if (!viewModel.isShowingLicenseDialog()) {
            permissionDialog.show(getParentFragmentManager(), "");
        }
    }

    /**
     * Code 12015 resets the session. For other codes a non-null result shows the block and
     * remaining hours, each with a singular or plural unit: 1 block hour and 3 remaining hours
     * read as hour and hours, and 0 also gets the singular.
     */
    public final void handleLoginError(int code, LoginResult loginResult) {
        if (12015 == code) {
            logoutAndReset();
            return;
        }

        if (loginResult != null) {
            int blockHour = loginResult.getBlockHours();
            int remainHour = loginResult.getRemainHours();
            String hourText = ResourceUtils.getStringRes(R.string.common_hour);
            String hoursText = ResourceUtils.getStringRes(R.string.common_hours);
            String message = ResourceUtils.getFormattedString(
                    R.string.account_deleted_registe_remind,
                    blockHour, blockHour > 1 ? hoursText : hourText,
                    remainHour, remainHour > 1 ? hoursText : hourText
            );
            // The dialog cannot be cancelled, so only its positive button dismisses the loading
            // dialog. A null loginResult shows no dialog and dismisses the loading at once.
            new CommonDialog.DialogBuilder()
                    .message(message)
                    .singleButton(true)
                    .cancelable(false)
                    .listener(new CommonDialog.ButtonListener() {
                        @Override
                        public void onPositiveClick(View v, Bundle data) {
                            dismissLoading();
                        }

                        @Override
                        public void onNegativeClick(View v, Bundle data) {
                            //do nothing
                        }
                    })
                    .build()
                    .show(getParentFragmentManager(), "");
        } else {
            dismissLoading();
        }
    }

    /**
     * Runs only while the activity is alive. SetPasswordFragment is added on top and this fragment
     * is hidden rather than removed, so the back-stack entry lets Back show it again.
     */
    private void showSetPasswordPage() {
        FragmentActivity pActivity = getActivity();
        if (pActivity != null && !pActivity.isDestroyed() && !pActivity.isFinishing()) {
            FragmentTransaction ft = pActivity.getSupportFragmentManager().beginTransaction();
            SetPasswordFragment setPasswordFragment = new SetPasswordFragment();
            ft.add(R.id.fragment_container, setPasswordFragment, SetPasswordFragment.class.getCanonicalName())
                    .hide(this)
                    .addToBackStack(null)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit();
        }
    }

    /**
     * Must run once: inflating replaces the ViewStub with its layout, so the finds below locate
     * the inflated views and a second call would not find the stub again.
     */
    public final void initPasswordInput() {
        ViewStub pwdViewStub = (ViewStub) findView(R.id.viewstub_pwd_input);
        pwdViewStub.inflate();
        passwordEdit = (EditText) findView(R.id.edittext_pwd);
        forgetPasswordText = (TextView) findView(R.id.tv_login_forget_pwd);
        clearPasswordView = (ImageView) findView(R.id.iv_pwd_clear);
        showPasswordCheckBox = (AppCompatCheckBox) findView(R.id.checkbox_pwd_if_show);

        forgetPasswordText.setOnClickListener(PasswordLoginFragment.this);
        clearPasswordView.setOnClickListener(PasswordLoginFragment.this);
        showPasswordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The text length is taken before the transformation changes and is then set as
                // the selection, which leaves the cursor at the end.
                int selectIndex = passwordEdit.getText().toString().length();
                if (isChecked) {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordEdit.setSelection(selectIndex);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // The password starts masked whatever the checkbox state.
        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field has text.
                if (s == null || s.length() == 0) {
                    clearPasswordView.setVisibility(View.GONE);
                } else {
                    clearPasswordView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a non-empty password triggers a recheck of the login button.
                if (!TextUtils.isEmpty(editable.toString())) {
                    PasswordLoginFragment.this.updateNextButton();
                }
            }
        });
    }

    public static String getDeepLink(PasswordLoginFragment passwordLoginFragment) {
        return passwordLoginFragment.deepLink;
    }

    /**
     * Shown only when the app config's isMonitorLicense switch is on; otherwise the error ends
     * with no message, since loading was already dismissed.
     */
    public final void showMaxAccountDialog() {
        if (!SwitchManager.getInstance().getAppConfig().isMonitorLicense()) {
            return;
        }
        CommonDialog dialog = new CommonDialog.DialogBuilder()
                .titleResId(R.string.general_dialog_title)
                .message(getString(com.qualatec.im.common.R.string.beem_register_number_reach_max))
                .buttonTexts(R.string.general_dialog_confirm_knows, 0)
                .singleButton(true)
                .cancelable(false)
                .build();
        dialog.show(getParentFragmentManager(), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the result held by loginViewModel when the view goes away; the observer set in
        // initViews is tied to this fragment's lifecycle.
        loginViewModel.clearLoginResult();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The source is tracked on every permission result, but only request code 304 moves on
        // with the deep link.
        AnalyticsTracker.getInstance().getTracker().trackSource("GooglePlay");
        if (requestCode == 304) {
            LoginNavigator.getInstance().navigateAfterPermissionGranted(requireActivity(), deepLink);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is rechecked on every return, then LoginNavigator resumes the flow with the
        // deep link and the pending permission dialog, which may be null.
        updateNextButton();
        LoginNavigator.getInstance().resumeLoginFlow(requireActivity(), deepLink, permissionDialog);
    }

    public static void showContactsPermissionDialog(PasswordLoginFragment fragment) {
        fragment.showPermissionDialog();
    }

    /**
     * These static accessors return the password views, which are null before initPasswordInput.
     */
    public static ImageView getClearPasswordView(PasswordLoginFragment fragment) {
        return fragment.clearPasswordView;
    }

    public static EditText getPasswordEdit(PasswordLoginFragment fragment) {
        return fragment.passwordEdit;
    }


    /**
     * Clears the stored account data; logoutAndReset runs this on TaskExecutor.
     */
    public static void clearSession() {
        AccountCleaner.getInstance().clearAccountData();
    }
}
