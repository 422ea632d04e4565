package com.qualatec.im.pincode.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.widgets.pinview.PinEditText;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.login.R;
import com.qualatec.imkit.task.MessageSender;

import app.hook.SafeInvoker;
import router.RouteNavigator;

/**
 * Second of two PIN entry steps: the PIN is typed again; when it matches the first step's, it is
 * set (type 2: changed from the old PIN) on the server and My Account opens again.
 */
public class SecondEnterPinCodeActivity extends BaseActivity {

    public PinEditText pinEditText;
    public TextView notMatchText;
    public String firstPinCode;
    public String oldPinCode;
    public int type;

    public static void start(Context context, String pinCode) {
        startWithType(context, pinCode, null, -1);
    }

    public static void startWithType(Context context, String pinCode, String oldPinCode, int type) {
        Intent intent = new Intent(context, SecondEnterPinCodeActivity.class);
        intent.putExtra("pinCode", pinCode);
        intent.putExtra("oldPincode", oldPinCode);
        intent.putExtra("type", type);
        SafeInvoker.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_pin_code);
        firstPinCode = getIntent().getStringExtra("pinCode");
        oldPinCode = getIntent().getStringExtra("oldPincode");
        type = getIntent().getIntExtra("type", -1);
        ((TextView) findViewById(R.id.tv_enter_pin_code_tip)).setText(R.string.beem_app_second_enter_pin_tip);
        notMatchText = findViewById(R.id.tv_pin_not_match);
        notMatchText.setVisibility(View.GONE);
        findViewById(R.id.tv_next).setVisibility(View.GONE);
        pinEditText = findViewById(R.id.et_pin_code);
        pinEditText.requestFocus();
        pinEditText.setOnTextChangedListener(new PinEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence) {
                if (charSequence.length() > 0) {
                    notMatchText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInputCompleted(CharSequence charSequence) {
                submit(charSequence.toString());
            }
        });
    }

    public final void submit(String pinCode) {
        if (!pinCode.equals(firstPinCode)) {
            pinEditText.setText("");
            notMatchText.setVisibility(View.VISIBLE);
            return;
        }
        MessageSender userTask = new MessageSender(this);
        LiveData<Resource<Void>> result = type == 2
                ? userTask.modifyPinCode2(oldPinCode, pinCode) : userTask.setPinCode2(pinCode);
        result.observe(this, response -> {
            if (response == null || response.status == Status.LOADING) {
                return;
            }
            if (response.status == Status.SUCCESS) {
                RouteNavigator.getInstance().build("/main/my_account")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation(SecondEnterPinCodeActivity.this);
                finish();
            } else {
                pinEditText.setText("");
                notMatchText.setText(response.message);
                notMatchText.setVisibility(View.VISIBLE);
            }
        });
    }
}
