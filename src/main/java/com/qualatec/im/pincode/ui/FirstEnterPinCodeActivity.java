/*
 * First step of setting a six-digit PIN. initData reads an optional type and old PIN from the
 * launch extras. The PIN editor disables the next button while fewer than six characters are
 * entered. On completion it stores the code and opens SecondEnterPinCodeActivity, which the next
 * button also does. A type of 2 forwards the old PIN and type to the second step, and any other
 * type passes only the new PIN.
 */
package com.qualatec.im.pincode.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.AppThemeDarkManager;
import com.qualatec.baselib.widgets.pinview.PinEditText;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.login.R;

import app.util5.StatusBarUtils;

import app.hook.SafeInvoker;

public class FirstEnterPinCodeActivity extends BaseActivity {

    public TextView nextText;
    public PinEditText pinEditText;
    public LinearLayout pinLayout;
    public int type;
    public String oldPinCode;


    public String pinCode;

    private void initView() {
        nextText = findViewById(R.id.tv_next);
        pinEditText = findViewById(R.id.et_pin_code);
        pinLayout = findViewById(R.id.ll_first_enter_pin_code);

    }


    public static void start(Context context) {
        // Starts without a type or old PIN, so the second step receives only the new PIN.
        Intent intent2 = new Intent();
        Bundle bundle = new Bundle();
        intent2.putExtras(bundle);
        intent2.setClass(context, FirstEnterPinCodeActivity.class);
        SafeInvoker.safeStartActivity(context,intent2);
    }

    /**
     * Used when an existing PIN is being replaced; PinLoginActivity passes type 2 and the PIN it
     * just verified as oldPincode.
     */
    public static void startWithType(Context context, int type,String oldPinCode) {
        Intent intent2 = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("oldPincode", oldPinCode);
        intent2.putExtras(bundle);
        intent2.setClass(context, FirstEnterPinCodeActivity.class);
        SafeInvoker.safeStartActivity(context,intent2);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing type reads as -1, and with no extras at all type stays 0. Either way
            // openSecondEnterPinCode takes the non-2 branch.
            type = bundle.getInt("type", -1);
            oldPinCode = bundle.getString("oldPincode");
        }



    }

    // Opens the confirmation step, passing the old pin code when changing it
    public final void openSecondEnterPinCode() {
        if (type==2){
            SecondEnterPinCodeActivity.startWithType(FirstEnterPinCodeActivity.this,pinCode,oldPinCode,type);
        }else {
            SecondEnterPinCodeActivity.start(FirstEnterPinCodeActivity.this,pinCode);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor2(this, getResources().getColor(R.color.kit_conversation_status_bar_color));
        StatusBarUtils.setStatusBarDarkMode(this, !AppThemeDarkManager.isNightMode(this), false);
        setContentView(R.layout.activity_enter_pin_code);
        initView();
        initData();
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSecondEnterPinCode();
            }
        });

        pinEditText.requestFocus();
        pinEditText.setOnTextChangedListener(new PinEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence) {
                // Only disables the button; it is enabled again in onInputCompleted once six
                // characters are in.
                if (charSequence.length()<6){
                    nextText.setEnabled(false);
                }
            }
            @Override
            public void onInputCompleted(CharSequence charSequence) {
                    // Completion moves straight to the second step, and next stays enabled so the
                    // same code can be resubmitted after coming back.
                    nextText.setEnabled(true);
                pinCode = charSequence.toString();
                    openSecondEnterPinCode();
            }
        });
    }


}
