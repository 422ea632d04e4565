/*
 * A menu screen with two entries: the account item opens MyAccountActivity, and the business card
 * item routes by path to the business card screen.
 */
package com.qualatec.im.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.hook.SafeInvoker;

import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.protocol.router.RouterUtils;

/**
 * 账号与组织
 */
public class AccountAndOrgsActivity extends BaseActivity implements View.OnClickListener {

    private void initView() {
        findViewById(R.id.item_my_account).setOnClickListener(this);
        findViewById(R.id.item_my_business_card).setOnClickListener(this);
    }

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, AccountAndOrgsActivity.class);
        SafeInvoker.safeStartActivity(ctx, intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_orgs);
        // The layout must be set before initView looks up the two items.
        initView();
    }

    @Override
    public void setCutOutHeight(int cutoutHeight) {
        super.setCutOutHeight(cutoutHeight);
    }

    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        if (itemId == R.id.item_my_account) {
            MyAccountActivity.start(this);
        } else if (itemId == R.id.item_my_business_card) {
            // Opens the screen registered under this router path without referring to its class
            // directly.
            RouterUtils.routerActivity("/contact_pub/MyBusinessCardActivity");
        }
    }
}
