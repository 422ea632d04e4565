/*
 * Phone-number login screen built on BaseLoginFragment. It reacts to the send-code state from the
 * shared view model by switching to code entry or showing an error. It also keeps the next button
 * in step with the entered area code and number validity, and stretches the input container above
 * the soft keyboard. Keyboard heights arrive from a SoftKeyAwareManager bound in onViewCreated and
 * flow through applyKeyboardOffset into adjustLayoutForKeyboard.
 */
package com.qualatec.im.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.login.R;
import com.qualatec.im.login.entity.VerifyCodeResult;
import com.qualatec.widget.utils.SoftKeyAwareManager;

import app.analytics.AnalyticsTracker;

import app.util5.DensityUtils;

public class LoginFragment extends BaseLoginFragment {

    @Override
    public void initViews() {
        super.initViews();

        loginViewModel.getSendCodeState().observe(this, new Observer<Resource<VerifyCodeResult>>() {
            @Override
            public void onChanged(Resource<VerifyCodeResult> resource) {
                Logger.get().d("beem_loginFragment", "sendCode->onChanged resource.status = " + resource.status + " resource.message=" + resource.message);
                // Updates are ignored while the verify-code screen is already showing, so a
                // repeated state does not switch to it again.
                if (loginViewModel.isVerifyCodeFragmentShowing()) {
                    return;
                }
                if (resource.status == Status.SUCCESS) {
                    VerifyCodeResult result = resource.data;
                    if (result != null) {
                        msgExpireTime = result.getMsgExpireTime();
                        loginViewModel.setShowVoiceCall(result.isShowVoiceCall());
                        loginViewModel.setShowVoiceCallDuration(result.getShowVoiceCallDuration());
                    }
                    dismissLoading();
                    switchToVerifyCode(true);
                } else if (resource.status == Status.ERROR) {
                    setLoginLoading(false);
                    dismissLoading();
                    // This error code still moves on to code entry, with a fixed expiry of 180
                    // instead of one from the server. Any other error resets lastSendTimeMillis to
                    // zero and shows the message.
                    if (resource.code == ErrorCode.CAN_NOT_SEND_SHORT_MESSAGE.getCode()) {
                        msgExpireTime = 180;
                        switchToVerifyCode(true);
                    } else {
                        lastSendTimeMillis = 0;
                        showErrorText(resource.message);
                    }
                } else if (resource.status == Status.LOADING) {
                    showLoading("loading...");
                }

            }
        });
    }

    @Override
    public void updateNextButton() {
        // When the button is already enabled with a country code and a valid number there is
        // nothing to change, which also keeps the NextAvailable event from firing again.
        if (loginButtonContainer.isEnabled()
                && !TextUtils.isEmpty(countryCode)
                && phoneNumberValid) {
            return;
        }

        // Enablement here checks the text of the area-code field rather than countryCode.
        boolean enable = !TextUtils.isEmpty(areaCodeInput.getText().toString()) && phoneNumberValid;

        loginButtonContainer.setEnabled(enable);
        loginButton.setEnabled(enable);
        loginArrow.setVisibility(enable ? View.VISIBLE : View.GONE);

        if (enable) {
            AnalyticsTracker.getInstance()
                    .getTracker()
                    .track("NextAvailable");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SoftKeyAwareManager softKeyAwareManager = new SoftKeyAwareManager();
        softKeyAwareManager.bind(getContentView(), null, height -> applyKeyboardOffset(height));
    }

    public final void applyKeyboardOffset(int offset) {
        adjustLayoutForKeyboard(offset);
    }

    public void adjustLayoutForKeyboard(int keyboardHeight) {

        // Stretch the input area above the keyboard, restore the cached height once it hides
        int contentBottom = phoneNumContainer.getBottom();
        int distanceAll = DensityUtils.getScreenHeight() - contentBottom - keyboardHeight;
        // Keeps 80% of the free space, using integer division. For example, a screen of 2000, a
        // content bottom of 800 and a keyboard of 700 give 500 minus 100, so 400.
        int distance = distanceAll - distanceAll * 2 / 10;
        // Under 200 nothing changes, and this check also runs when the keyboard hides.
        if (distance < 200) return;
        // The value -1 marks that no height is cached yet; the first call stores the container's
        // current height for restoring later.
        if(pendingRequestCode == -1) pendingRequestCode = rootContainer.getHeight();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootContainer.getLayoutParams();
        // A height of 0 means the keyboard is hidden, so the container is re-anchored above the
        // rules text and the cached height is restored. Otherwise that constraint is dropped and
        // the computed height is used.
        if (keyboardHeight == 0) {
            layoutParams.bottomToTop = R.id.tv_login_rules;
            layoutParams.height = pendingRequestCode;
        } else {
            layoutParams.height = distance;
            layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        }
        rootContainer.setLayoutParams(layoutParams);
    }

}
