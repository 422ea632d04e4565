/*
 * Lets the signed-in user change their password from three password inputs: original, new and
 * confirmation. The Done button turns on only when every input reports complete input. On tap, the
 * new and confirmation entries must match before a confirmation dialog appears. Confirming runs
 * resetPassword. It hashes the original password and AES-encrypts the other two with a key derived
 * from the cached user id, then sends them through PasswordViewModel. It waits on the view model's
 * result LiveData, which on success stores the returned token in the user cache and closes the
 * screen.
 */
package com.qualatec.im.main.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.main.databinding.ActivityModifyPasswordBinding;
import com.qualatec.im.model.ModifyPasswordResult;
import com.qualatec.im.password.PasswordViewModel;
import com.qualatec.im.widget.EnterPasswordItemView;
import com.qualatec.imkit.encryption.AesKeyUtils;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import dialog.AlertDialogBuilder;

import app.util5.HexUtils;
import util.ToastUtils;

public class ModifyPasswordActivity extends BaseActivity {

    /**
     * Assigned in onCreate; every other method reaches the views through it, so none may run
     * before onCreate.
     */
    public ActivityModifyPasswordBinding binding;
    public PasswordViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity, so the same view model, and the last value of its result
        // LiveData, is seen by every resetPassword call on this screen.
        viewModel = new ViewModelProvider(this).get(PasswordViewModel.class);
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void initView() {
        // Starts disabled; only updateDoneButton, driven by the three text-change listeners below,
        // turns it on.
        binding.tvDone.setEnabled(false);
        binding.modifyOriginPwdItem.setEnterTitleText(R.string.beem_login_password_text);
        binding.modifyOriginPwdItem.setEnterEditHintText(R.string.beem_login_please_input);
        binding.modifyNewPwdItem.setEnterTitleText(R.string.beem_login_new_password);
        binding.modifyNewPwdItem.setEnterEditHintText(R.string.beem_login_set_password);
        binding.modifyConfirmPwdItem.setEnterTitleText(R.string.beem_login_confirm_password);
        binding.modifyConfirmPwdItem.setEnterEditHintText(R.string.beem_login_confirm_password);
        // All three inputs re-check the button on every edit, so clearing any field disables Done
        // again.
        binding.modifyOriginPwdItem.setOnEditTextChangedListener(new EnterPasswordItemView.OnEditTextChangedListener() {
            @Override
            public void onTextChanged() {
                updateDoneButton();
            }
        });
        binding.modifyNewPwdItem.setOnEditTextChangedListener(new EnterPasswordItemView.OnEditTextChangedListener() {
            @Override
            public void onTextChanged() {
                updateDoneButton();
            }
        });
        binding.modifyConfirmPwdItem.setOnEditTextChangedListener(new EnterPasswordItemView.OnEditTextChangedListener() {
            @Override
            public void onTextChanged() {
                updateDoneButton();
            }
        });
        binding.modifyPwdTitlebar.setBackBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNewPwd = binding.modifyNewPwdItem.getEnterPasswordContent();
                String strConfirmPwd = binding.modifyConfirmPwdItem.getEnterPasswordContent();
                // Only the new and confirmation entries are compared here; a mismatch shows a
                // toast and stops before the dialog, while the original password is left for the
                // server call.
                if (!TextUtils.equals(strNewPwd, strConfirmPwd)) {
                    ToastUtils.showToast(R.string.beem_login_pwd_input_not_match_tip);
                    return;
                }
                showConfirmDialog();
            }
        });
    }

    /**
     * reset new password
     */
    public final void resetPassword() {
        // Returns without any message when there is no cached user or the user id is empty,
        // because the encryption key below is built from that id.
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo == null || TextUtils.isEmpty(userCacheInfo.getUserId())) {
            return;
        }
        // The key is the MD5 hex of the user id, and the same key encrypts both the new and
        // confirmation passwords.
        String aesKey = HexUtils.md5Hex(userCacheInfo.getUserId(), true);
        if (TextUtils.isEmpty(aesKey)) {
            return;
        }
        String originPwd = binding.modifyOriginPwdItem.getEnterPasswordContent();
        String newPwd = binding.modifyNewPwdItem.getEnterPasswordContent();
        String confirmNewPwd = binding.modifyConfirmPwdItem.getEnterPasswordContent();
        // LiveData hands its latest value to a newly added observer straight away, so the value
        // from an earlier attempt is captured here and ignored below rather than taken as this
        // attempt's answer.
        final Resource<ModifyPasswordResult> staleResult = viewModel.getModifyPwdResult().getValue();
        // Drops the observer left by a previous confirmation, so repeated taps do not pile up
        // observers that each toast and finish.
        viewModel.getModifyPwdResult().removeObservers(this);
        viewModel.getModifyPwdResult().observe(this, new Observer<Resource<ModifyPasswordResult>>() {
            @Override
            public void onChanged(Resource<ModifyPasswordResult> modifyPasswordResultResource) {
                // Compared by reference: only the exact object held before this call is skipped,
                // and null values are ignored.
                if (modifyPasswordResultResource == null || modifyPasswordResultResource == staleResult) {
                    return;
                }
                // SUCCESS always closes the screen; with null data it shows the message as an
                // error instead of saving a token.
                if (modifyPasswordResultResource.status == Status.SUCCESS) {
                    if (modifyPasswordResultResource.data != null) {
                        // If the cache has no user, a new UserCacheInfo is created so the returned
                        // token is still saved.
                        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                        if (userCacheInfo == null) {
                            userCacheInfo = new UserCacheInfo();
                        }
                        userCacheInfo.setLoginToken(modifyPasswordResultResource.data.getAppToken());
                        UserCacheInfoManager.getInstance().saveUserCache(userCacheInfo);
                        ToastUtils.showToast(R.string.beem_login_new_pwd_modify_success_tip);
                    } else {
                        ToastUtils.showErrorToast(modifyPasswordResultResource.message);
                    }
                    finish();
                } else if (modifyPasswordResultResource.status != Status.LOADING) {
                    ToastUtils.showErrorToast(modifyPasswordResultResource.message);
                }
            }
        });
        // The original password goes as an MD5 hex string and the other two as AES ciphertext; the
        // outcome arrives only through the observer registered above.
        viewModel.resetPassword(HexUtils.md5Hex(originPwd, true), AesKeyUtils.encrypt(newPwd, aesKey), AesKeyUtils.encrypt(confirmNewPwd, aesKey));
    }

    /**
     * Example: if the original and new inputs are complete but the confirmation is not, Done stays
     * disabled.
     */
    public final void updateDoneButton() {
        if (binding.modifyOriginPwdItem.isInputComplete()
                && binding.modifyNewPwdItem.isInputComplete()
                && binding.modifyConfirmPwdItem.isInputComplete()) {
            binding.tvDone.setEnabled(true);
        } else {
            binding.tvDone.setEnabled(false);
        }
    }

    public final void showConfirmDialog() {
        Dialog dialog = new AlertDialogBuilder(this)
                .setTitle(getResources().getString(R.string.tip))
                .setMessage(getResources().getString(R.string.beem_login_new_pwd_modify_tip))
                .setConfirmText(getString(R.string.rc_confirm))
                .setCancelText(getString(R.string.activity_enterteamcode_tip_cancle_text))
                .setMessageGravity(Gravity.CENTER)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetPassword();
                    }
                });
        // Touching outside cannot dismiss the dialog; only its confirm button leads to
        // resetPassword.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void setCutOutHeight(int height) {
        super.setCutOutHeight(height);
    }
}
