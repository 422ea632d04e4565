/*
 * Shows the per-conversation ringtone settings screen: a switch turns custom notification sounds
 * on or off, and two rows open RingtoneSettingDialog to pick a message tone or a call tone. The
 * switch state is kept in SharedPreferences under a key built from the conversation type, current
 * user and target. Chosen tones are read from RingtoneStore when the screen is built, and later
 * choices come back as ConversationTarget events over EventBus. Turning the switch off overwrites
 * both stored tones with empty items and shows the default label on both rows.
 */
package com.qualatec.ringtone;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.ringtone.dialog.RingtoneSettingDialog;
import com.qualatec.widget.base.BaseActivity;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import bus.LiveDataBus;

import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

import chat.ConversationHelper;
import chat.ConversationTarget;

import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers pass the conversation type and target id as the intent extras conversationType and
 * targetId.
 */
@Route(path = "/ringtone_setting/message_call_activity")
public class RingtoneSettingActivity extends BaseActivity {
    public CommonDefaultStyleTitleBar titleBar;
    public SharedPreferences preferences;
    /**
     * The switch row, then the two rows whose value text shows the chosen message tone and call
     * tone.
     */
    public SettingItemView useCustomNotificationView, msgNotificationToneView, callNotificationToneView;
    public View divider;
    public TextView callNotificationTitle;
    /**
     * Holds a Conversation.ConversationType value, compared through getValue().
     */
    public int conversationType;

    public String targetId, currentUserId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before any early finish; onDestroy still runs after a finish() from
        // onCreate, so the unregister there always pairs with this call.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_message_ringtone_setting);

        if (getIntent() == null) {
            finish();
            return;
        } else {
            // A missing conversationType extra falls back to PRIVATE.
            conversationType = getIntent().getIntExtra("conversationType", Conversation.ConversationType.PRIVATE.getValue());
            targetId = getIntent().getStringExtra("targetId");
            currentUserId = UserInfoProvider.getInstance().getCurrentUserId();

            String msg = String.format("onCreate = >>>> mCurrentUserId = %s, mTargetId  = %s, mConversationType = %s",
                    currentUserId, targetId, conversationType);
            // Only private, group and E2EE conversations go on; any other type finishes before any
            // view is looked up.
            if (conversationType != Conversation.ConversationType.PRIVATE.getValue() &&
                    conversationType != Conversation.ConversationType.GROUP.getValue() &&
                    conversationType != Conversation.ConversationType.E2EE.getValue()) {
                finish();
                return;
            }
        }

        titleBar = findViewById(R.id.ringtone_setting_title_bar);
        // This must be assigned before initView, which reads it again to decide whether to fill in
        // stored tone titles.
        preferences = getSharedPreferences("sp_key_use_custom_notification", Context.MODE_PRIVATE);
        boolean checkStatus = preferences.getBoolean(getCustomNotificationKey(), false);

        initView();
        useCustomNotificationView.setChecked(checkStatus);

        // Observed with this activity as lifecycle owner, so the updates stop once it is
        // destroyed; a true value keeps the screen on and false clears the flag.
        LiveDataBus.get().with("event_play_audio_message_screen_on", Boolean.class).observe(this, this::setKeepScreenOn);

        // Both tone rows are clickable only while the switch is on.
        setSettingItemEnabled(msgNotificationToneView, checkStatus);
        setSettingItemEnabled(callNotificationToneView, checkStatus);
    }

    /**
     * Passing the same flag as value and mask sets just that one bit and leaves the other window
     * flags as they are.
     */
    private void setKeepScreenOn(Boolean b) {
        if (b) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void initView() {
        useCustomNotificationView = findViewById(R.id.ringtone_setting_use_custom_notification);
        msgNotificationToneView = findViewById(R.id.ringtone_setting_msg_notification_tone);
        callNotificationToneView = findViewById(R.id.ringtone_setting_call_notification_tone);
        divider = findViewById(R.id.ringtone_setting_divider);
        callNotificationTitle = findViewById(R.id.ringtone_setting_call_notification_title);


        useCustomNotificationView.setSwitchCheckListener((button, checked) -> {
            onSwitchChanged(button, checked);
        });

        final String msgTitle = getString(R.string.beem_ringtone_setting_msg_notification_tone_title);
        msgNotificationToneView.setOnClickListener(v -> {
            onMsgNotificationToneClick(msgTitle, v);
        });

        final String callTitle = getString(R.string.beem_ringtone_setting_call_notification_tone_title);
        callNotificationToneView.setOnClickListener(v -> {
            onCallNotificationToneClick(callTitle, v);
        });

        // Private chats show the call row with its title and divider and group chats hide them;
        // for E2EE neither branch runs, so the layout's own visibility stays.
        if (conversationType == Conversation.ConversationType.PRIVATE.getValue()) {
            divider.setVisibility(View.VISIBLE);
            callNotificationTitle.setVisibility(View.VISIBLE);
            callNotificationToneView.setVisibility(View.VISIBLE);
        } else if (conversationType == Conversation.ConversationType.GROUP.getValue()) {
            divider.setVisibility(View.GONE);
            callNotificationTitle.setVisibility(View.GONE);
            callNotificationToneView.setVisibility(View.GONE);
        }

        // Stored titles are shown only while custom notifications are on. The message key uses
        // this conversation's type with position 2, the call key uses RTC_ROOM with position 1;
        // onSwitchChanged resets these same two keys. A missing item or an empty title leaves the
        // row's value as set by the layout.
        if (preferences.getBoolean(getCustomNotificationKey(), false)) {
            String msgKey = ConversationHelper.buildKey(String.valueOf(conversationType), currentUserId, targetId, 2);
            RingtoneItem item = RingtoneStore.getInstance().queryRingtone(msgKey);
            if (item != null && !TextUtils.isEmpty(item.getTitle())) {
                msgNotificationToneView.setValue(item.getTitle());
            }

            String callKey = ConversationHelper.buildKey(String.valueOf(Conversation.ConversationType.RTC_ROOM.getValue()), currentUserId, targetId, 1);
            RingtoneItem callItem = RingtoneStore.getInstance().queryRingtone(callKey);
            if (callItem != null && !TextUtils.isEmpty(callItem.getTitle())) {
                callNotificationToneView.setValue(callItem.getTitle());
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns off both clicks and the enabled state, and greys both the content text and the value
     * text, so a disabled row cannot open the dialog.
     */
    public final void setSettingItemEnabled(SettingItemView settingItemView, boolean enabled) {
        settingItemView.setClickable(enabled);
        settingItemView.setEnabled(enabled);
        if (enabled) {
            settingItemView.setContentColor(getResources().getColor(R.color.beem_conversation_color_FF1E242A_night_E6FFFFFF));
            settingItemView.getValueView().setTextColor(getResources().getColor(R.color.beem_conversation_color_FF1E242A_night_E6FFFFFF));
        } else {
            settingItemView.setContentColor(getResources().getColor(R.color.beem_ringtone_setting_ringtone_disable_color));
            settingItemView.getValueView().setTextColor(getResources().getColor(R.color.beem_ringtone_setting_ringtone_disable_color));
        }
    }

    /**
     * The same key is read in onCreate and initView and written in onSwitchChanged, so all three
     * see one stored switch state per conversation and user.
     */
    public final String getCustomNotificationKey() {
        return String.format("%s_%s_%s_$s", conversationType, currentUserId, targetId, "sp_key_use_custom_notification");
    }

    /**
     * Delivered on the main thread. The dialog posts its ringtone type, which is PRIVATE for the
     * message row and RTC_ROOM for the call row, so a group conversation's choice still arrives as
     * PRIVATE and updates the message row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConversationTarget u) {
        int t = u.getType();
        if (t == Conversation.ConversationType.PRIVATE.getValue() || t == Conversation.ConversationType.GROUP.getValue()) {
            msgNotificationToneView.setValue(u.getTargetId());
        } else if (t == Conversation.ConversationType.RTC_ROOM.getValue()) {
            callNotificationToneView.setValue(u.getTargetId());
        }
    }

    @SensorsDataInstrumented
    private void onSwitchChanged(CompoundButton button, boolean isChecked) {
        setSettingItemEnabled(msgNotificationToneView, isChecked);
        setSettingItemEnabled(callNotificationToneView, isChecked);
        // apply() writes asynchronously; the value in memory is updated at once, so a later read
        // in this process sees it.
        preferences.edit().putBoolean(getCustomNotificationKey(), isChecked).apply();

        // On switch-off each stored tone becomes an empty item; initView treats an empty title as
        // nothing to show, and both rows show the default label.
        if (!isChecked) {
            String msgKey = ConversationHelper.buildKey(String.valueOf(conversationType), currentUserId, targetId, 2);
            RingtoneStore.getInstance().storeRingtone(msgKey, new RingtoneItem("", "", false));

            String callKey = ConversationHelper.buildKey(String.valueOf(Conversation.ConversationType.RTC_ROOM.getValue()), currentUserId, targetId, 1);
            RingtoneStore.getInstance().storeRingtone(callKey, new RingtoneItem("", "", false));

            msgNotificationToneView.setValue(getString(R.string.rc_cs_default));
            callNotificationToneView.setValue(getString(R.string.rc_cs_default));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
    }

    @SensorsDataInstrumented
    public final void onMsgNotificationToneClick(final String title, View view) {
        // The message dialog gets this conversation's type as the key type and PRIVATE as the
        // ringtone type, which the dialog maps to notification sounds.
        RingtoneSettingDialog.show(RingtoneSettingActivity.this, title, currentUserId, targetId, String.valueOf(conversationType), Conversation.ConversationType.PRIVATE.getValue());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onCallNotificationToneClick(final String title, View view) {
        // The call dialog gets RTC_ROOM both as key type and as ringtone type, so it lists phone
        // ringtones and its event updates the call row.
        RingtoneSettingDialog.show(RingtoneSettingActivity.this, title, currentUserId, targetId, String.valueOf(Conversation.ConversationType.RTC_ROOM.getValue()), Conversation.ConversationType.RTC_ROOM.getValue());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
