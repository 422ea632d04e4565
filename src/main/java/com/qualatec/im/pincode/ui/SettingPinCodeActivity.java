package com.qualatec.im.pincode.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.login.databinding.ActivitySettingPinCodeBinding;

/**
 * The PIN page of My Account once a PIN is set: change it (the old PIN first, type 2) or turn it off
 * (the PIN confirms it, type 3), both through PinLoginActivity.
 */
@Route(path = "/login/setting_pin_code")
public class SettingPinCodeActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingPinCodeBinding binding = ActivitySettingPinCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvChangePin.setOnClickListener(v -> PinLoginActivity.start(this, 2));
        binding.tvDisablePin.setOnClickListener(v -> PinLoginActivity.start(this, 3));
    }
}
