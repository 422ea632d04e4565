/*
 * Acts as a placeholder launcher: onCreate finishes this activity at once and, unless it was only
 * brought to the front, passes its intent to routeToRealMainActivityIfNeed. That method schedules
 * a route to the real main screen 200 ms later, carrying the intent's extras plus any data URI
 * under "deep_link".
 */
package com.qualatec.im.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.router.RouterUtils;

import app.util5.TaskExecutor;

public class MainActivityProxy extends AppCompatActivity {

    public final void routeToRealMainActivityIfNeed(final Intent intent) {
        if (intent == null) {
            Logger.get().d("MainActivityProxy", "routeToRealMainActivityIfNeed intent is null");
            return;
        }

        // An intent with neither extras nor a data URI has nothing to forward, so no route is
        // scheduled.
        if ((intent.getExtras() == null || intent.getExtras().isEmpty()) && intent.getData() == null) {
            Logger.get().d("MainActivityProxy", "routeToRealMainActivityIfNeed intent.getExtras() is empty");
            return;
        }

        // 延迟路由跳转界面
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts from the intent's extras, or from an empty bundle when only a data URI
                // was supplied.
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }

                if (!TextUtils.isEmpty(intent.getDataString())) {
                    bundle.putString("deep_link", intent.getDataString());
                }

                RouterUtils.routeToMainActivity(MainActivityProxy.this, bundle);
            }
        }, 200);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing activity was brought forward rather
        // than newly launched, so this finishes without routing.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Logger.get().d("MainActivityProxy", "abnormal start, direct finish");
            finish();
        } else {
            // 当前页面表面上是主界面，实际上是占位页面。重要！
            finish();

            routeToRealMainActivityIfNeed(getIntent());
        }
    }
}
