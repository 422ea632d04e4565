/*
 * Shows the settings screen for one robot conversation. It reads the target id, channel id and
 * conversation type from the launching Intent and shows the robot's name from RobotInfoCache. It
 * also binds a do-not-disturb switch and a pin-to-top switch to a ConversationSettingViewModel.
 * The view model's LiveData sets the switch states, while a user toggle first records an analytics
 * event and then asks the view model for the change. launchSettings writes the same extra keys
 * that onCreate reads. Whether the title bar sizes itself for the status bar depends on whether
 * the top-area view is attached.
 */
package com.qualatec.im.conversation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.AppThemeDarkManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.viewmodel.ConversationSettingViewModel;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.imkit.model.OperationResult;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;

import app.robot.RobotInfoCache;

import app.util5.DensityUtils;

import app.hook.SafeInvoker;

import app.analytics.AnalyticsTracker;

public class BeemRobotSettingActivity extends BaseActivity{

    public Toolbar toolbar;
    public String targetId;
    public BaseTitleBar titleBar;
    public String channelId;
    public Conversation.ConversationType conversationType;

    public TextView userNameView;
    public SettingItemView notificationSwitch;
    public SettingItemView topSwitch;
    public ConversationSettingViewModel viewModel;

    /**
     * The extra keys must match the ones read in onCreate; the conversation type travels as a
     * Serializable and is cast back there.
     */
    public static void launchSettings(Context context, String targetId, String channelId, Conversation.ConversationType conversationType) {
        Intent intent = new Intent(context, BeemRobotSettingActivity.class);
        intent.putExtra("target_id", targetId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("conversation_type", conversationType);
        SafeInvoker.safeStartActivity(context, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_robot_chat_setting);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        targetId = intent.getStringExtra("target_id");
        channelId = intent.getStringExtra("channel_id");
        // If the extra is absent this is null, and that null is passed on to the view model
        // factory.
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
        // The order matters: initView looks up the toolbar that adjustToolbarPadding resizes, and
        // the observers set up in initViewModel update switches that initView found.
        initView();
        adjustToolbarPadding();
        initViewModel();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        userNameView = findViewById(R.id.profile_tv_user_name);
        titleBar = findViewById(R.id.title_bar);
        // The title bar manages its own status-bar height only when no top-area view is attached
        // yet; the attach and detach callbacks below switch this later.
        titleBar.setAutoStatusBarHeight(!isAttachedToTopAreaNewView);

        notificationSwitch = findViewById(R.id.siv_user_notification);
        notificationSwitch.setSwitchCheckListener((switchView, isChecked) -> onNotificationSwitchChanged(switchView, isChecked));
        topSwitch = findViewById(R.id.siv_conversation_top);
        topSwitch.setSwitchCheckListener((switchView, isChecked) -> onTopSwitchChanged(switchView, isChecked));

        // The name is read from the cache once here and is not refreshed while the screen is open.
        userNameView.setText(RobotInfoCache.getInstance().getTargetRobotName(targetId));
    }

    private void initViewModel() {
        // The factory receives the type, target id and channel id, so the view model works on this
        // conversation; ViewModelProvider keeps the same instance across configuration changes.
        viewModel = new ViewModelProvider(
                this,
                new ConversationSettingViewModel.Factory(
                        getApplication(),
                        conversationType,
                        targetId,
                        channelId))
                .get(ConversationSettingViewModel.class);

        viewModel.getNotificationStatus().observe(this, status -> {
            updateNotificationSwitch(status);
        });

        viewModel.getTopStatus().observe(this, isTop -> {
            updateTopSwitch(isTop);
        });

        viewModel.getOperationResult().observe(this, result -> {
            onOperationResult(result);
        });
    }

    @Override
    public void attachedToTopAreaNewView(RelativeLayout topAreaNewRoot, View newTopAreaView) {
        super.attachedToTopAreaNewView(topAreaNewRoot, newTopAreaView);
        // This guard covers a call that arrives before initView has set titleBar.
        if (titleBar == null) {
            return;
        }
        titleBar.setAutoStatusBarHeight(false);
    }


    @Override
    public void detachedFromTopAreaNewView() {
        super.detachedFromTopAreaNewView();
        if (titleBar == null) {
            return;
        }
        titleBar.setAutoStatusBarHeight(true);
    }

    /**
     * Builds one operationConversationList event. conversationType is fixed at 1, from_page at
     * contact_details and is_bot at true. obj_name is added only for a non-empty value. is_BU is
     * false only when channelId equals Consts.DefaultOrgCode. The capacity 7 matches the largest
     * possible key count.
     */
    public final void trackBuriedPoint(String value) {
        Logger.get().d("operationConversationList", "buriedPointSensorsData \n channelId = " + channelId + "\n targetId = " + targetId + "\n objName = " + value);
        ArrayMap<String, Object> arrayMap = new ArrayMap<>(7);
        arrayMap.put("team_id", channelId);
        arrayMap.put("contact_id", targetId);
        arrayMap.put("conversationType", 1);
        arrayMap.put("from_page", "contact_details");
        arrayMap.put("is_bot", true);
        if (!TextUtils.isEmpty(value)) {
            //[mute：消息免打扰]  [unmute：消息取消免打扰]  [pin_to_top：设置会话置顶]  [unpin：取消会话置顶]
            arrayMap.put("obj_name", value);
        }
        if (TextUtils.equals(Consts.DefaultOrgCode, channelId)) {
            arrayMap.put("is_BU", false);
        } else {
            arrayMap.put("is_BU", true);
        }
        AnalyticsTracker.getInstance().getTracker().track("operationConversationList", arrayMap);
    }

    public static void onOperationResult(OperationResult result) {
    }

    /**
     * Moves the toolbar below the status bar by setting its top margin to the status bar height,
     * and fixes its height at 50dp; the cast requires the toolbar's parent to use FrameLayout
     * params.
     */
    public final void adjustToolbarPadding() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbar.getLayoutParams();

        params.topMargin = statusBarHeight;
        params.height = DensityUtils.dpToPx(this, 50.0F);
        toolbar.setLayoutParams(params);
    }

    @SensorsDataInstrumented
    public final void onNotificationSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        // The analytics event is sent before the view model call. Checked means DO_NOT_DISTURB and
        // unchecked means NOTIFY.
        if (isChecked) {
            //消息免打扰
            trackBuriedPoint("mute");
        } else {
            //消息取消免打扰
            trackBuriedPoint("unmute");
        }
        viewModel.setNotificationStatus(channelId,
                isChecked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB :
                        Conversation.ConversationNotificationStatus.NOTIFY);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    @SensorsDataInstrumented
    public final void onTopSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            //设置会话置顶
            trackBuriedPoint("pin_to_top");
        } else {
            //取消会话置顶
            trackBuriedPoint("unpin");
        }
        // Passes the channel id and the new pinned state, with the event already recorded above.
        viewModel.setConversationTop(channelId, isChecked, true);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    public final void updateNotificationSwitch(Conversation.ConversationNotificationStatus status) {
        // Driven by the view model's LiveData. It uses the no-event setter, while user taps reach
        // onNotificationSwitchChanged through the check listener. The switch is on only for
        // DO_NOT_DISTURB.
        notificationSwitch.setCheckedImmediatelyWithOutEvent(status.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
    }

    public final void updateTopSwitch(Boolean isChecked) {
        topSwitch.setCheckedImmediatelyWithOutEvent(isChecked);
    }


    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }


    @Override
    public int statusBarColor() {
        // A transparent status bar works with adjustToolbarPadding, which reserves the status bar
        // space by margin instead.
        return R.color.transparent;
    }

    @Override
    public boolean autoStatusBarHeight() {
        // Returns false because the toolbar margin set in adjustToolbarPadding already accounts
        // for the status bar height.
        return false;
    }

    @Override
    public void statusBarMode() {
        //默认状态栏字体颜色为黑色
        //深色主题时设置状态栏字体颜色为白色
        transparencyBar(this);
        // The status bar text is dark in the day theme and light in night mode.
        setStatusBarTextColor(!AppThemeDarkManager.isNightMode(this));
    }
}
