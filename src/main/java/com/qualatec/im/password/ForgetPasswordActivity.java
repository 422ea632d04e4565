/*
 * Screen for the forgotten-password flow. It inflates its view binding, uses the binding root as
 * its layout and makes the title bar's back button close the activity.
 */
package com.qualatec.im.password;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.login.databinding.ActivityForgetPasswordBinding;

import app.util5.StatusBarUtils;

public class ForgetPasswordActivity extends BaseActivity {

    public ActivityForgetPasswordBinding binding;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Done once the window is attached, so the transparent status bar is applied to a window
        // that already exists.
        StatusBarUtils.setTransparentStatusBar(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityForgetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.forgetPwdTitlebar.setBackBtnClickListener(v -> finish());
    }

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        // Only forwards to BaseActivity, with no extra cut-out handling here.
        super.setCutOutHeight(cutOutHeight);
    }
}
