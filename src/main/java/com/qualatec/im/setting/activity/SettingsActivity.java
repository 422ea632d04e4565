/*
 * Acts as the settings hub: each row opens a sub-screen, and several rows show or hide according
 * to cached or fetched state. The About red dot stays visible until the About row is opened once,
 * and the drive row depends on the loaded organization list. The calendar row depends on work mode
 * and the organization's config status. The notifications dot reflects battery exemption and is
 * re-checked on every resume. The screen registers as a chat mode listener in onCreate and
 * unregisters in onDestroy, recomputing the calendar row on each mode change.
 */
package com.qualatec.im.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.im.main.R;
import com.qualatec.im.privacy.activity.PrivacyActivity;
import com.qualatec.imkit.task.SaveToDriveManager;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.model.OrgBusinessConfigInfo;
import com.qualatec.protocol.router.RouterUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.battery.PowerLimitManager;

import bus.LiveDataBus;

import callback.OrgDataCallBack;

import app.hook.SafeInvoker;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, UserChatModeManager.UserChatModeChangedListener {
    public View notificationPoint;
    public View driveItem;
    public View aboutRedPoint;
    public View calendarItem;

    private void initView() {
        findViewById(R.id.item_setting_chat).setOnClickListener(this);
        findViewById(R.id.item_setting_notifications).setOnClickListener(this);
        findViewById(R.id.item_setting_privacy).setOnClickListener(this);
        findViewById(R.id.item_setting_about).setOnClickListener(this);
        findViewById(R.id.item_setting_linked_devices).setOnClickListener(this);
        notificationPoint = findViewById(R.id.notification_point);
        driveItem = findViewById(R.id.item_setting_drive);
        driveItem.setOnClickListener(this);
        aboutRedPoint = findViewById(R.id.about_red_point);
        calendarItem = findViewById(R.id.item_setting_calendar);
        calendarItem.setOnClickListener(this);
        // The cache flag becomes true when the About row is clicked, after which the dot stays
        // hidden.
        if (GlobalConfigCache.getInstance().getRedPointLookCache()) {
            aboutRedPoint.setVisibility(View.GONE);
        } else {
            aboutRedPoint.setVisibility(View.VISIBLE);
        }

        // The drive entry is only shown when more than one organization is available
        SaveToDriveManager.INSTANCE.loadOrgBusinessList(data -> {
            if (data != null && data.size() > 1) {
                driveItem.setVisibility(View.VISIBLE);
            } else {
                driveItem.setVisibility(View.GONE);
            }
            // The loader's callback expects a return value, and nothing is needed here.
            return null;
        });

        refreshWorkModeItem();
    }

    /**
     * In work mode the calendar row waits for the organization config: status 0 hides it, any
     * other status shows it, and null data leaves it as it was. Outside work mode the row is
     * hidden at once.
     */
    public void refreshWorkModeItem() {
        if (UserChatModeManager.getInstance().isUserWorkMode()) {
            BusinessConfig.getInstance().getMaxOrgBusinessConfigInfo(new OrgDataCallBack<OrgBusinessConfigInfo>() {
                @Override
                public void onCallBack(OrgBusinessConfigInfo data) {
                    if (null != data) {
                        calendarItem.setVisibility(data.getStatus() == 0 ? View.GONE : View.VISIBLE);
                    }
                }
            });
        } else {
            calendarItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCutOutHeight(int height) {
        super.setCutOutHeight(height);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches on the view id; a click whose id matches no branch is still tracked at the
        // end.
        if (v.getId() == R.id.item_setting_chat) {
            ChatSettingsActivity.start(this);
        } else if (v.getId() == R.id.item_setting_notifications) {
            NotificationSettingActivity.start(this);
        } else if (v.getId() == R.id.item_setting_privacy) {
            PrivacyActivity.start(this);
        } else if (v.getId() == R.id.item_setting_calendar) {
            Bundle bundle = new Bundle();
            // Tells the calendar screen it was opened from settings.
            bundle.putString("from_page", "settings_page");
            RouterUtils.routerActivity("/calendar/setting_main/", bundle);
        } else if (v.getId() == R.id.item_setting_about) {
            AboutActivity.start(this);
            // Marks the About dot as seen, hides it here, and posts FALSE on the shared channel so
            // other observers can hide their version dots too.
            GlobalConfigCache.getInstance().setRedPointLookCache(true);
            aboutRedPoint.setVisibility(View.GONE);
            LiveDataBus.getInstance().channel("update_version_red_point_event").post(Boolean.FALSE);
        } else if (v.getId() == R.id.item_setting_linked_devices) {
            LinkedDevicesActivity.start(this);
        } else if (v.getId() == R.id.item_setting_drive) {
            SafeInvoker.safeStartActivity(this, new Intent(getApplicationContext(), DriveSettingsActivity.class));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initView();
        UserChatModeManager.getInstance().registerUserChatModeChangedListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, which mirrors the registration made in onCreate.
        UserChatModeManager.getInstance().unregisterUserChatModeChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume, so the dot updates after returning from battery settings.
        notificationPoint.setVisibility(PowerLimitManager.INSTANCE.needsBatteryOptimizationExemption() ?
                View.VISIBLE : View.GONE);
    }

    @Override
    public void onUserChatModeChanged(UserChatMode oldMode, UserChatMode newMode) {
        refreshWorkModeItem();
    }
}
