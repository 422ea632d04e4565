/*
 * Shows the chat settings screen, whose only wired entry opens ChatWallPaperActivity and records
 * the click in analytics.
 */
package com.qualatec.im.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.hook.SafeInvoker;

public class ChatSettingsActivity extends BaseActivity {


    public static void start(Context context) {
        Intent intent = new Intent(context, ChatSettingsActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_settings);
        initView();
    }

    private void initView() {
        // The wallpaper row is the only view given a click handler here.
        findViewById(R.id.setting_chat_wall_paper_entrance).setOnClickListener(this::onWallPaperClick);
    }

    @SensorsDataInstrumented
    private void onWallPaperClick(View v) {
        ChatWallPaperActivity.start(ChatSettingsActivity.this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
