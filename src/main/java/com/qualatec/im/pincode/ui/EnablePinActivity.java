/*
 * Prompt screen reached through the /login/enable_pin_login route; enable starts the first PIN
 * entry step and closes this prompt.
 */
package com.qualatec.im.pincode.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.login.R;

@Route(path = "/login/enable_pin_login")
public class EnablePinActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_enable_pin);
    }

    public void enable(View view) {
        FirstEnterPinCodeActivity.start(this);
        // Finishing here means pressing back from the PIN entry does not return to this prompt.
        finish();
    }
}
