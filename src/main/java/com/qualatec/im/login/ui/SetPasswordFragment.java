/*
 * Shows a screen where the user enters a new password twice and submits it. The next button turns
 * on only when both fields report valid input. On click, the two entries must match; the fragment
 * then sends the old password as an MD5 hash and both new entries AES-encrypted with the uid's MD5
 * hex as key. The old password and uid come from the activity-scoped DatabaseOpenObserveViewModel
 * in initViews. On success, the new token is saved to the user cache and loginSuccessToJumpPage
 * drives the navigation. Leaving the view without a success clears the cached login.
 */
package com.qualatec.im.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.db.converter.WorkDatabaseManager;
import app.util5.HexUtils;
import app.util5.PermissionUtils;
import util.ToastUtils;
import util.ResourceUtils;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.widgets.dialog.PermissionDialog;
import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.login.R;
import com.qualatec.im.login.viewmodel.DatabaseOpenObserveViewModel;
import com.qualatec.im.password.PasswordViewModel;
import com.qualatec.im.widget.EnterPasswordItemView;
import com.qualatec.imkit.encryption.AesKeyUtils;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import login.LoginNavigator;
import app.analytics.AnalyticsTracker;

public class SetPasswordFragment extends BaseFragment {
    public ImageView backButton;
    public EnterPasswordItemView newPwdItem;
    public EnterPasswordItemView confirmPwdItem;
    public TextView nextButton;
    /**
     * Built in showStoragePermissionDialog and set back to null after either button is pressed.
     * Every onResume passes it, possibly null, to resumeLoginFlow.
     */
    public PermissionDialog permissionDialog;

    public PasswordViewModel passwordViewModel;
    public DatabaseOpenObserveViewModel databaseOpenObserveViewModel;
    /**
     * Both start empty and are filled in initViews. While either is empty, submitPasswordChange
     * returns without doing anything.
     */
    public String password = "";
    public String uid = "";
    /**
     * Set true only by a SUCCESS result that carries data. onDestroyView reads it to decide
     * whether to clear the cached login.
     */
    public boolean passwordChanged = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        backButton = (ImageView) findView(R.id.iv_set_pwd_back);
        newPwdItem = (EnterPasswordItemView) findView(R.id.new_pwd_item);
        confirmPwdItem = (EnterPasswordItemView) findView(R.id.confirm_pwd_item);
        nextButton = (TextView) findView(R.id.tv_next);

        // Starts disabled. Only updateNextButtonState turns it on, and that runs whenever either
        // field's text changes.
        nextButton.setEnabled(false);

        newPwdItem.setEnterTitleText(R.string.beem_login_new_password);
        newPwdItem.setEnterEditHintText(R.string.beem_login_set_password);
        confirmPwdItem.setEnterTitleText(R.string.beem_login_confirm_password);
        confirmPwdItem.setEnterEditHintText(R.string.beem_login_confirm_password);

        newPwdItem.setOnEditTextChangedListener(this::updateNextButtonState);
        confirmPwdItem.setOnEditTextChangedListener(this::updateNextButtonState);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                navigateBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String newPwd = newPwdItem.getEnterPasswordContent();
                String confirmPwd = confirmPwdItem.getEnterPasswordContent();
                // When the entries differ, a toast is shown and nothing is submitted. The click is
                // still tracked on this early-return path.
                if (!TextUtils.equals(newPwd, confirmPwd)) {
                    ToastUtils.showToast(R.string.beem_login_pwd_input_not_match_tip);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                submitPasswordChange();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Registered with the fragment as lifecycle owner, so the callback goes away with the
        // fragment. A back press then pops the back stack instead of running the activity's
        // default handling.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        // This model is scoped to the fragment. The next one is scoped to the activity, so any
        // owner in the same activity asking for DatabaseOpenObserveViewModel gets the same
        // instance, and with it the stored password and uid.
        passwordViewModel = new ViewModelProvider(this).get(PasswordViewModel.class);
        databaseOpenObserveViewModel = new ViewModelProvider(requireActivity()).get(DatabaseOpenObserveViewModel.class);
        // Uses the activity as lifecycle owner, so this observer lives until the activity is
        // destroyed, not just until the fragment's view is.
        WorkDatabaseManager.getInstance().getOpenLiveData().observe(requireActivity(), databaseOpenObserveViewModel.getDatabaseOpenObserver());
        password = databaseOpenObserveViewModel.getPassword();
        uid = databaseOpenObserveViewModel.getUid();
        // Null values are ignored. A first login takes priority. An empty login token comes next
        // and leads to phone binding. Anything else goes to the login home.
        databaseOpenObserveViewModel.getLoginJumpPageLiveData().observe(this,userCacheInfo -> {
            if(userCacheInfo == null){
                return;
            }
            if(userCacheInfo.isFirstLogin()){
                LoginNavigator.getInstance().navigateToFirstLoginGuide(requireActivity());
            }else if(TextUtils.isEmpty(userCacheInfo.getLoginToken())){
                LoginNavigator.getInstance().navigateToBindPhone(requireActivity());
            }else{
                LoginNavigator.getInstance().navigateToLoginHome(requireActivity(),"","");
            }
        });
        // The navigator singleton keeps this listener, which shows the storage-permission dialog
        // of this fragment.
        LoginNavigator.getInstance().setOnShowPermissionDialogListener(()->showStoragePermissionDialog());
    }

    public void navigateBack(){
        FragmentActivity activity = getActivity();
        // Popping is skipped once the activity is finishing or destroyed.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving without a successful password change clears the cached login
        if (!passwordChanged) {
            UserCacheInfoManager.getInstance().logoutClear();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The channel is set on every permission result, whatever the request code.
        AnalyticsTracker.getInstance()
                .getConfig()
                .setChannel("GooglePlay");
        // Only request code 304 continues navigation; any other code just records the channel.
        if (requestCode == 304) {
            LoginNavigator.getInstance().navigateAfterPermissionGranted(requireActivity(),"");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Hands the current dialog reference, which may be null, to the navigator on each resume.
        LoginNavigator.getInstance().resumeLoginFlow(requireActivity(),"",permissionDialog);
    }
    private void submitPasswordChange() {
        // A missing uid or old password makes the submit a silent no-op with no toast.
        if(TextUtils.isEmpty(uid) || TextUtils.isEmpty(password)){
            return;
        }
        // The uid's MD5 hex is the AES key for both new entries, so an empty hash aborts the
        // submit.
        String uidMd5Hex = HexUtils.md5Hex(uid, true);
        if(TextUtils.isEmpty(uidMd5Hex)){
            return;
        }
        String newPwd = newPwdItem.getEnterPasswordContent();
        String confirmPwd = confirmPwdItem.getEnterPasswordContent();
        // The new observer first receives the last result kept by the LiveData; that one is skipped.
        final Object staleResult = passwordViewModel.getModifyPwdResult().getValue();
        // Dropping earlier observers first stops repeated clicks from stacking observers that
        // would each handle the same result. The stale check compares by reference, so a later
        // result object is handled even if its contents match the old one.
        passwordViewModel.getModifyPwdResult().removeObservers(this);
        passwordViewModel.getModifyPwdResult().observe(this, modifyPasswordResultResource -> {
            if (modifyPasswordResultResource == null || modifyPasswordResultResource == staleResult) {
                return;
            }
            Status status = modifyPasswordResultResource.status;
            // A SUCCESS without data shows the message and leaves passwordChanged as it was.
            if (status == Status.SUCCESS) {
                if (modifyPasswordResultResource.data != null) {
                    passwordChanged = true;
                    UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                    // When no user is cached, a fresh UserCacheInfo is created so the new token is
                    // still stored.
                    if(userCacheInfo == null){
                        userCacheInfo = new UserCacheInfo();
                    }
                    userCacheInfo.setLoginToken(modifyPasswordResultResource.data.getAppToken());
                    userCacheInfo.setDefaultPassword(false);
                    UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);
                    ToastUtils.showToast(R.string.beem_login_new_pwd_modify_success_tip);
                    // The target screen is chosen by the login-jump observer registered in
                    // initViews.
                    databaseOpenObserveViewModel.loginSuccessToJumpPage(requireActivity(),userCacheInfo);
                } else {
                    ToastUtils.showMessage(modifyPasswordResultResource.message);
                }
            } else if (status != Status.LOADING) {
                passwordChanged = false;
                ToastUtils.showMessage(modifyPasswordResultResource.message);
            }
        });
        // The old password is sent as an MD5 hash, and the new and confirm entries are encrypted
        // with the uid-derived key. The result arrives through the observer registered above.
        passwordViewModel.resetPassword(HexUtils.md5Hex(password, true),AesKeyUtils.encrypt(newPwd,uidMd5Hex),AesKeyUtils.encrypt(confirmPwd,uidMd5Hex));
    }

    private void updateNextButtonState() {
        // Only per-field validity is checked here; whether the two entries match is checked on
        // click.
        nextButton.setEnabled(newPwdItem.isInputValid() && confirmPwdItem.isInputValid());
    }
    private void showStoragePermissionDialog() {
        PermissionDialog.Builder builder = new PermissionDialog.Builder();
        builder.setIconResId(R.mipmap.app_contacts_storage_permission);
        // Formats the permission text with the app name as its argument.
        builder.setContentText(ResourceUtils.getString(R.string.kit_common_permission_comment, "Talkwave"));
        builder.setListener(new PermissionDialog.ActionListener() {

            @Override
            public void onPositiveClick(View dialogView, Bundle args) {
                // Clears the dialog reference after the user accepts, so later resumes do not pass
                // a finished dialog.
                PermissionUtils.requestPermissions(SetPasswordFragment.this, LoginNavigator.REQUEST_CODE_STORAGE_PERMISSION);
                permissionDialog = null;
            }

            @Override
            public void onNegativeClick(View dialogView, Bundle args) {
                // Declining navigates on without the permission and also clears the reference.
                LoginNavigator.getInstance().navigateWithDeepLink(requireActivity(),"");
                permissionDialog = null;
            }
        });
        permissionDialog = builder.build();
        // The dialog is always built and kept in permissionDialog, but it is shown only while no
        // license dialog is showing. Otherwise it stays unshown and is handed to resumeLoginFlow
        // on the next resume.
        if (!databaseOpenObserveViewModel.isShowingLicenseDialog()) {
            permissionDialog.show(getParentFragmentManager(), "");
        }
    }
}
