/*
 * Shows a result layout whose single button leaves the flow: when the main activity is in the
 * stack, every activity not in the router's normal-activity filter is finished; otherwise only
 * this screen closes. onNewIntent runs the same setup again on a reused instance.
 */
package com.qualatec.team.ui;

import stack.ActivityStack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.team.R;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;
import java.util.HashSet;

public class SendJoinOrgResultActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_join_org_result);
        initView();
        initViewModel();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Views are not inflated again on a new intent; only the listener is set again on the
        // existing button.
        initView();
        initViewModel();
    }

    private void initView() {

        Button btnSure = findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
    }

    private void initViewModel() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure) {
            // The main activity is looked up by the class the router maps to its path.
            Activity mainActivity = ActivityStack.getInstance().findActivity(BeemRouterUtils.getClass("/main_app/main_activity"));
            if (mainActivity != null) {
                HashSet filter = new HashSet<>(Arrays.asList(BeemRouterUtils.getFilterNormalActivity()));
                // Activities whose classes are in the filter are kept, and all others in the stack
                // are finished.
                ActivityStack.getInstance().finishAllExcept(filter);
            } else {
                // The isFinishing check keeps a repeated tap from calling finish a second time.
                if (!isFinishing()) {
                    finish();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
