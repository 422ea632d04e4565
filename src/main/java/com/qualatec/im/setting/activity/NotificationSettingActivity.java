/*
 * Drives a notification settings screen with switches for showing notifications, message previews
 * and new-contact notifications, a battery-optimization row, and ringtone rows per conversation
 * type. Each switch tap is checked for connectivity: offline it is reverted locally, online it is
 * passed to the view model or sent as a remote update. Results come back through LiveData
 * observers or callbacks, which set the switch without firing its listener and cache the value.
 * Ringtone rows live in a SparseArray keyed by conversation type value, so picker results arriving
 * over EventBus can find their row. The notification switch enables or disables every ringtone row
 * except the call ringtone. initView must run before initViewModel, because the observers and
 * fetches use the view model and switches that initView creates.
 */
package com.qualatec.im.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.privacy.PrivacySettingResult;
import com.qualatec.im.setting.dialog.ringtone.RingtoneSoundDialog;
import com.qualatec.im.setting.viewmodel.NotificationSettingViewModel;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.imkit.manager.IMCenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.attribution.AttributionManager;
import app.battery.BatteryAnalytics;
import app.battery.PowerLimitManager;
import app.robot.NewContactNotificationSettings;

import bus.LiveDataBus;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import app.util5.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

import ringtoneevent.RingtoneSelectEvent;

import app.hook.SafeInvoker;

import app.ui.util.TextIconAppender;

/**
 * Registered under this router path, so the screen can be opened by path as well as through start.
 */
@Route(path = "/setting/notification_setting_activity")
public class NotificationSettingActivity extends BaseActivity {
    /**
     * Created in initView, so it is null until onCreate has run; the switch handlers check it for
     * null before use.
     */
    public NotificationSettingViewModel viewModel;
    public SettingItemView notificationSwitch;
    public SettingItemView previewSwitch;
    public SettingItemView batterySwitch;
    public TextView batteryTipView;
    public SettingItemView newContactSwitch;
    public TextView newContactTipView;

    /**
     * Static accessor that the anonymous callback in fetchNewContactSetting uses to reach the
     * new-contact switch.
     */
    public static SettingItemView getNewContactSwitch(NotificationSettingActivity activity) {
        return activity.newContactSwitch;
    }

    /**
     * Maps a ConversationType value to its ringtone row; setupSoundItem fills it with three
     * entries (private, group and call). Putting a second row under the same key would replace the
     * first.
     */
    public final SparseArray<SettingItemView> soundItems = new SparseArray<>();

    private void initView() {
        notificationSwitch = findViewById(R.id.siv_show_notification);
        previewSwitch = findViewById(R.id.siv_show_preview);
        newContactSwitch = findViewById(R.id.siv_show_new_contact_notification);
        newContactTipView = findViewById(R.id.tv_new_contact_notification_tip);
        setupSoundItem(findViewById(R.id.siv_one_on_one_sound), getString(R.string.setting_notification_one_on_one_sound_title), Conversation.ConversationType.PRIVATE.getValue());
        setupSoundItem(findViewById(R.id.siv_group_sound), getString(R.string.setting_notification_group_sound_title), Conversation.ConversationType.GROUP.getValue());
        setupSoundItem(findViewById(R.id.siv_call_notification_sound), getString(R.string.setting_notification_ringtone_title), Conversation.ConversationType.RTC_ROOM.getValue());
        notificationSwitch.post(this::refreshSoundItemsEnabled);
        batterySwitch = findViewById(R.id.siv_battery);
        batteryTipView = findViewById(R.id.tv_battery);
        // The switch graphic does not react to taps; the row's click listener set in
        // refreshBatteryStatus opens the system battery settings instead.
        batterySwitch.setSwitchClickable(false);
        // Battery optimization settings exist only from API 23, so the battery section stays
        // hidden on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById(R.id.battery_layout).setVisibility(View.VISIBLE);
            String tip = getString(R.string.beem_main_power_limit_setting_des);
            TextIconAppender.INSTANCE.appendIcon(batteryTipView, tip, R.mipmap.main_ic_red_slices);
        }
        viewModel = new ViewModelProvider(this).get(NotificationSettingViewModel.class);
        // Seeds the switches from cached or locally stored values without firing listeners, so the
        // last known state shows before the network results arrive.
        notificationSwitch.setCheckedImmediatelyWithOutEvent(viewModel.getCachedShowNotificationStatus());
        previewSwitch.setCheckedImmediatelyWithOutEvent(viewModel.getCachedShowPreviewStatus());
        newContactSwitch.setCheckedImmediatelyWithOutEvent(NewContactNotificationSettings.getInstance().isNotificationEnabled());
        newContactTipView.setText(getString(R.string.beem_setting_new_contact_receive_notification_tips, "Chatterly"));
        // Listeners are attached only after the initial states are set, so seeding the switches
        // does not send any update.
        notificationSwitch.setSwitchCheckListener(this::onShowNotificationSwitchChanged);
        previewSwitch.setSwitchCheckListener(this::onShowPreviewSwitchChanged);
        newContactSwitch.setSwitchCheckListener(this::onNewContactSwitchChanged);
    }

    /**
     * Subscribes to preview status from both the library and network sources, asks the view model
     * for the library value, then fetches the new-contact setting through a callback.
     */
    private void initViewModel() {
        observeNotificationsStatus();
        viewModel.getShowPreviewStatus().observe(this, this::onShowPreviewStatusChanged);
        viewModel.getShowPreviewNetLiveData().observe(this, this::onShowPreviewNetChanged);
        viewModel.getShowPreviewStatusFromLib();
        fetchNewContactSetting();
    }

    private void observeNotificationsStatus() {
        viewModel.getShowNotificationsStatus().observe(this, this::onShowNotificationsChanged);
    }

    private void refreshSoundItemsEnabled() {
        setSoundItemsEnabled(notificationSwitch.isChecked());
    }

    /**
     * Only SUCCESS and ERROR are handled; any other status leaves the screen unchanged. On success
     * with non-null data it logs an attribution event with the value, sets the switch, broadcasts
     * on the shared channel and caches the value. Null data returns without any change.
     */
    public final void onShowNotificationsChanged(Resource<Boolean> res) {
        if (res.status == Status.SUCCESS) {
            Boolean showNotifications = res.data;
            if (showNotifications == null) {
                return;
            }
            Logger.get().d("mira", showNotifications + "");
            Map<String, Object> prop = new HashMap<>();
            prop.put(AttributionManager.getInstance().getParams().swtichParam(), showNotifications);
            AttributionManager.getInstance().logEventAndLog(AttributionManager.getInstance().getEvents().getShowNotificationClickEvent(), prop);
            notificationSwitch.setCheckedImmediatelyWithOutEvent(showNotifications);
            LiveDataBus.getInstance().channel("message_not_distrub_update").post(showNotifications);
            viewModel.cacheShowNotificationStatus(showNotifications);
        } else if (res.status == Status.ERROR) {
            // Undoes the tap. The tap handler has already enabled or disabled the sound rows, so
            // they are refreshed too: turning notifications off greys the rows, and an error
            // switches them back on and re-enables the rows.
            notificationSwitch.setCheckedImmediatelyWithOutEvent(!notificationSwitch.isChecked());
            refreshSoundItemsEnabled();
            showToast(getResources().getString(R.string.main_set_message_not_disturb_error_tip));
        }
    }

    /**
     * Same success and error handling as the notifications observer. It logs the preview
     * attribution event but broadcasts nothing, and does not touch the sound rows.
     */
    public final void onShowPreviewStatusChanged(Resource<Boolean> res) {
        if (res.status == Status.SUCCESS) {
            Boolean showPreviewStatus = res.data;
            Logger.get().d("mira", showPreviewStatus.booleanValue() + "");
            Map<String, Object> prop = new HashMap<>();
            prop.put(AttributionManager.getInstance().getParams().swtichParam(), showPreviewStatus);
            AttributionManager.getInstance().logEventAndLog(AttributionManager.getInstance().getEvents().getShowPreviewClickEvent(), prop);
            previewSwitch.setCheckedImmediatelyWithOutEvent(showPreviewStatus);
            viewModel.cacheShowPreviewStatus(showPreviewStatus);
        } else if (res.status == Status.ERROR) {
            previewSwitch.setCheckedImmediatelyWithOutEvent(!previewSwitch.isChecked());
            showToast(getResources().getString(R.string.main_set_message_not_disturb_error_tip));
        }
    }

    /**
     * Network-sourced preview status: it sets and caches the switch like the library source but
     * logs no attribution event.
     */
    public final void onShowPreviewNetChanged(Resource<Boolean> res) {
        if (res.status == Status.SUCCESS) {
            Boolean showPreviewStatus = res.data;
            Logger.get().d("mira", showPreviewStatus.booleanValue() + "");
            previewSwitch.setCheckedImmediatelyWithOutEvent(showPreviewStatus);
            viewModel.cacheShowPreviewStatus(showPreviewStatus);
        } else if (res.status == Status.ERROR) {
            previewSwitch.setCheckedImmediatelyWithOutEvent(!previewSwitch.isChecked());
            showToast(getResources().getString(R.string.main_set_message_not_disturb_error_tip));
        }
    }

    @SensorsDataInstrumented
    public final void onShowPreviewSwitchChanged(@NonNull CompoundButton v, boolean isChecked) {
        // Offline: the toggle is flipped back and a toast shown, nothing is sent, and the click is
        // still tracked before returning.
        if (!NetworkUtils.isNetworkConnected(this)) {
            v.setChecked(!isChecked);
            showToast(getResources().getString(R.string.main_set_message_not_disturb_error_tip));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (viewModel != null) {
            viewModel.setShowPreviewStatus(isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onShowNotificationSwitchChanged(@NonNull CompoundButton v, boolean isChecked) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            v.setChecked(!isChecked);
            showToast(getResources().getString(R.string.main_set_message_not_disturb_error_tip));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (viewModel != null) {
            viewModel.setShowNotificationsStatus(isChecked);
        }
        // The sound rows follow the new value at once, without waiting for the result;
        // onShowNotificationsChanged restores them if the update fails.
        setSoundItemsEnabled(isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNewContactSwitchChanged(@NonNull CompoundButton v, boolean isChecked) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            v.setChecked(!isChecked);
            // Unlike the other switches, this offline path shows the generic network-unavailable
            // message.
            showToast(getResources().getString(R.string.baselib_common_network_unavailable));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        updateNewContactNotification(isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends 1 for enabled and 0 for disabled, with the current user id. Only success writes the
     * local setting and posts the new value on the status channel. On failure the local setting
     * still holds the previous value, so the switch is reset from it and the error message for the
     * code is shown.
     */
    public final void updateNewContactNotification(final boolean enabled) {
        viewModel.updateNewContactNotificationStatus(enabled ? 1 : 0, IMCenter.getInstance().getCurrentUserId(), new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                NewContactNotificationSettings.getInstance().setNotificationEnabled(enabled);
                LiveDataBus.getInstance().channel("new_contact_notification_status", Boolean.class).post(enabled);
            }

            @Override
            public void onFail(int errorCode) {
                newContactSwitch.setCheckedImmediatelyWithOutEvent(NewContactNotificationSettings.getInstance().isNotificationEnabled());
                showToast(ErrorCode.fromCode(errorCode).getMessage());
            }
        });
    }

    public final void openSoundDialog(String conversationName, int type) {
        // The call ringtone stays selectable even when notifications are off
        if (type == Conversation.ConversationType.RTC_ROOM.getValue() || notificationSwitch.isChecked()) {
            RingtoneSoundDialog.showDialog(this, conversationName, type);
        }
    }

    /**
     * The store is keyed by the type value as a decimal string; a type value of 3, for example, is
     * looked up as "3". An empty title leaves the row's value text as it was.
     */
    public final void loadSoundValue(SettingItemView item, int conversationType) {
        RingtoneItem ringtoneItem = RingtoneStore.getInstance().queryRingtone(String.valueOf(conversationType));
        if (!TextUtils.isEmpty(ringtoneItem.getTitle())) {
            item.setValue(ringtoneItem.getTitle());
        }
    }

    public final void updateSoundItemValue(RingtoneSelectEvent event) {
        int conversationType = event.getConversationType();
        // Passing null as the default means an event for a type with no row is ignored.
        SettingItemView item = soundItems.get(conversationType, null);
        if (item != null) {
            item.setValue(event.getDisplayName());
        }
    }

    /**
     * Walks the rows by index. The call ringtone row is skipped, so it stays usable whatever the
     * notification switch says. Disabled rows use the disable color for both title and value, and
     * enabled rows get the same colors that setupSoundItem applies.
     */
    public final void setSoundItemsEnabled(boolean enabled) {
        int size = soundItems.size();
        for (int i = 0; i < size; i++) {
            int conversationType = soundItems.keyAt(i);
            if (conversationType == Conversation.ConversationType.RTC_ROOM.getValue()) {
                continue;
            }
            SettingItemView item = soundItems.get(conversationType, null);
            if (item == null) {
                continue;
            }
            item.setClickable(enabled);
            item.setEnabled(enabled);
            if (enabled) {
                item.setContentColor(getResources().getColor(R.color.default_text_color));
                item.getValueView().setTextColor(getResources().getColor(R.color.beem_setting_color_8c959e_night_66ffffff));
            } else {
                item.setContentColor(getResources().getColor(R.color.beem_seeting_ringtone_disable_color));
                item.getValueView().setTextColor(getResources().getColor(R.color.beem_seeting_ringtone_disable_color));
            }
        }
    }

    /**
     * The server value 1 means enabled and any other value means disabled; both the local setting
     * and the switch are written without firing the listener.
     */
    public final void fetchNewContactSetting() {
        viewModel.getNewContactSettingResult(new ResultCallback<PrivacySettingResult>() {
            @Override
            public void onSuccess(PrivacySettingResult data) {
                if (data.getContactNotify() == 1) {
                    NewContactNotificationSettings.getInstance().setNotificationEnabled(true);
                    getNewContactSwitch(NotificationSettingActivity.this).setCheckedImmediatelyWithOutEvent(true);
                } else {
                    NewContactNotificationSettings.getInstance().setNotificationEnabled(false);
                    getNewContactSwitch(NotificationSettingActivity.this).setCheckedImmediatelyWithOutEvent(false);
                }
            }

            @Override
            public void onFail(int errorCode) {
                // Failures while the network is down are silent; a toast is shown only when a
                // connection exists.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                showToast(ErrorCode.fromCode(errorCode).getMessage());
            }
        });
    }

    /**
     * Hides the row image, applies the enabled colors, shows the saved ringtone title, wires the
     * click to the dialog, and registers the row so setSoundItemsEnabled and updateSoundItemValue
     * can reach it.
     */
    public final void setupSoundItem(SettingItemView item, String conversationName, final int conversationType) {
        item.setImageVisibility(View.GONE);
        item.setContentColor(getResources().getColor(R.color.default_text_color));
        item.getValueView().setTextColor(getResources().getColor(R.color.beem_setting_color_8c959e_night_66ffffff));
        loadSoundValue(item, conversationType);
        item.setOnClickListener(v -> onSoundItemClick(conversationName, conversationType, v));
        soundItems.put(conversationType, item);
    }

    @SensorsDataInstrumented
    public final void onSoundItemClick(String conversationName, int conversationType, View v) {
        openSoundDialog(conversationName, conversationType);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationSettingActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        // Paired with the unregister in onDestroy, so ringtone selection events reach this screen
        // while it exists.
        EventBus.getDefault().register(this);
        initView();
        initViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the exemption status now and again one second later on the switch's message
        // queue, so a status that changes shortly after resume is still shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            refreshBatteryStatus();
            batterySwitch.postDelayed(this::refreshBatteryStatusDelayed, 1000L);
        }
    }

    public final void refreshBatteryStatusDelayed() {
        refreshBatteryStatus();
    }

    @SensorsDataInstrumented
    public final void onBatteryClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerLimitManager.INSTANCE.openBatterySettings(NotificationSettingActivity.this);
            BatteryAnalytics.INSTANCE.trackAdaptiveBatteryNotificationSetting();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns early when finishing, because the delayed call can run after the screen is closing.
     * When exemption is needed the switch shows off and the row is enabled, and a click opens
     * battery settings; otherwise the switch shows on and the row is disabled.
     */
    public final void refreshBatteryStatus() {
        if (isFinishing()) {
            return;
        }
        boolean isExempt = PowerLimitManager.INSTANCE.needsBatteryOptimizationExemption();
        batterySwitch.setChecked(!isExempt);
        batterySwitch.setClickable(isExempt);
        batterySwitch.setEnabled(isExempt);
        batterySwitch.setOnClickListener(view -> {
            onBatteryClick(view);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RingtoneSelectEvent event) {
        updateSoundItemValue(event);
    }

    @Override
    public void setCutOutHeight(int height) {
        super.setCutOutHeight(height);
    }
}
