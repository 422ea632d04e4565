/*
 * Hosts one chat screen. It reads the target id, channel id and conversation type from the
 * launching intent, builds the title bar, tip, announcement and stranger views, and places a
 * ConversationFragment that shows the messages. initViewModel then connects ConversationViewModel
 * LiveData and many LiveDataBus channels to the title bar (avatar, name, member count, last-seen
 * and typing text), to the block state and to group membership. The block state lives in
 * blockStatus, which an asynchronous blacklist lookup fills in and which the voice and video call
 * handlers check before they start a call. onNewIntent reuses the same instance for another
 * conversation by running initView and initViewModel again with isNewIntent set, and onDestroy
 * undoes the listener registrations made in onCreate.
 */
package com.qualatec.im.conversation.ui;

import dao.ContactDbService;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import userinfo.GroupInfoCallback;
import userinfo.UserInfoCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.ConversationInfo;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.utils.ScreenCaptureUtil;
import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.common.business.common.model.UserChatMode;
import com.qualatec.common.business.contacts.ContactsProvider;
import com.qualatec.common.business.encrypted.model.RCEncryptedSession;
import com.qualatec.common.business.im.message.lastseen.BeemLastSeenMessage;
import com.qualatec.common.business.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.common.business.router.BeemRouterUtils;
import com.qualatec.common.business.router.RouterUtils;
import com.qualatec.common.business.rtc.RTCProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;
import com.qualatec.common.business.rtc.model.RongCallCommon;
import com.qualatec.common.business.widget.keyboard.SoftKeyBoardManager;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.contactbook.ui.ProfileCardActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.RongExtensionViewModel;
import com.qualatec.im.conversation.model.TypingInfo;
import com.qualatec.im.conversation.net.result.ScreenCaptureResult;
import com.qualatec.im.conversation.ui.fragment.ConversationFragment;
import com.qualatec.im.conversation.viewmodel.ConversationViewModel;
import com.qualatec.im.conversation.viewmodel.PrivateChatSettingViewModel;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.im.group.ui.GroupSettingActivity;
import com.qualatec.im.group.viewmodel.GroupManagementViewModel;
import com.qualatec.im.livedatabus.event.GroupOperationKicked;
import com.qualatec.im.privacy.LastSeenResult;
import com.qualatec.im.privacy.PrivacySettingResult;
import com.qualatec.im.veldator.ui.VeldaTorActivity;
import com.qualatec.im.widget.AnnouceView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.IMConnector;
import com.qualatec.kit.model.GroupConversationTextData;
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import dialog.DialogBuilder;

import callback.OriginCallback;
import callback.ValueCallback;

import routing.PathBuilder;

import userdata.NetworkErrors;
import userdata.UserInfoProvider2;

import chatstate.BadgeManager;
import chatstate.CurrentChatStore;

import utils.AppContextHolder;
import utils.ConversationNotifyManager;
import utils.DateUtils;
import chat.media.CommonUtils;
import util.ResourceUtils;
import app.util5.PermissionUtils;
import utils.RedTipManager;
import utils.SpHelper;
import app.util5.TaskExecutor;
import utils.TimeFormatUtils;
import util.ToastUtils;

import badge.BadgeUtils;

import async.AsyncRunner;

import io.rong.common.RLog;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import mi.h_2;

import emoji.EmojiManager;

import origin.BlockReporter;
import origin.OriginCodeQuery;

import screenshot.ScreenshotPopup;

import stack.ActivityStack;

import app.analytics.AnalyticsTracker;

import resource.DrawableUriHelper;

import robot.RobotEventBus;
import app.robot.RobotInfoCache;

import bus.LiveDataBus;

import encrypted.EncryptedChatManager;

import permission.PermissionSets;

import appservice.AppServiceLocator;

/**
 * The router reaches this screen through the path on the annotation. While it is registered with
 * EmojiManager (from initViewModel until onDestroy) it supplies emoji image spans, and it finishes
 * itself whenever the user chat mode changes.
 */
@Route(path = "/conversation/conversation_activity")
public class ConversationActivity extends RongBaseActivity
                                implements EmojiManager.SpanProvider, UserChatModeManager.UserChatModeChangedListener {
    private static final String TAG = "ConversationActivity";
    public String channelId;
    /**
     * For encrypted chats the code splits this on ";;;" and uses the second part as the peer's
     * user id. The whole value is still used for sessions, call notices, the fragment and the
     * current-chat store.
     */
    public String targetId;
    public String title;
    public Conversation.ConversationType conversationType;

    /**
     * In initFragment this is either a fresh instance or the one found by tag. It is also
     * registered as a soft-keyboard observer, and that registration is removed before each swap
     * and in onDestroy.
     */
    public ConversationFragment conversationFragment;
    public RongExtensionViewModel extensionViewModel;

    /**
     * The "from" extra. A value of 1001 keeps VeldaTorActivity on exit, and the value is
     * reset to 0 when a new intent has no extras.
     */
    public int fromSource;
    /**
     * Set only through onInGroupChanged, which is fed by the view model's in-group LiveData and by
     * the group-kicked event. It gates the call red tip and the visibility of last-seen.
     */
    public boolean isInGroup;

    /**
     * isGroupOwner and isGroupManager are kept by the group management observers in initViewModel.
     * Each change broadcasts their OR on the "is_group_manager" channel.
     */
    public boolean isGroupOwner;
    public boolean isGroupManager;
    public boolean isKeyboardShown = false;

    public GroupManagementViewModel groupManagementViewModel;
    public LinearLayout tipsContainer;
    public ConversationViewModel conversationViewModel;
    public LinearLayout groupCallContainer;
    public View groupCallNoticeView;

    public AnnouceView announceView;
    public View strangerContainer;
    public TextView addToContactView;
    public TextView teamContactTipView;
    public TextView blockContactView;
    /**
     * Registered with IMCenter in onCreate and removed in onDestroy. On a recall it tells the
     * fragment to refresh the read status of the recalled message.
     */
    public RongIMClient.OnRecallMessageListener recallListener;
    /**
     * These listener fields keep the call callbacks strongly reachable, because
     * BlacklistStatusCallback holds them only through WeakReferences. Without the fields, a
     * pending blacklist reply could find its callback already collected.
     */
    public ConversationCommonStyleTitleBar.OnTitleClickListener titleClickListener;
    public ConversationCommonStyleTitleBar.OnSuccessCallback titleCallListener;
    public ConversationCommonStyleTitleBar.OnFailCallback titleVideoCallListener;
    public DialogBuilder confirmDialog;
    /**
     * Registered with UserInfoProvider2 in onCreate and removed in onDestroy.
     */
    public GroupInfoListener groupInfoListener;
    /**
     * Used for the delayed dismissal of the screenshot popup. onDestroy clears all of its pending
     * callbacks.
     */
    public ActivityHandler handler;
    public PrivateChatSettingViewModel privateChatSettingViewModel;
    /**
     * Despite its name, the global-layout listener sets this to true while the content view is
     * shrunk by more than 100 px. It is used to spot the moment the keyboard closes.
     */
    public boolean isGroupCallPopupShown = false;

    /**
     * isKeyboardVisible is driven by the extension board state observer. The keyboard listener
     * reads it to decide whether the screenshot popup may stay open when the content height
     * recovers.
     */
    public boolean isExtensionBoardOpen = false;
    public boolean isKeyboardVisible = false;
    /**
     * Holds the first positive extension board state received. It is assigned nowhere else, so the
     * screenshot popup is triggered from that observer at most once per activity instance.
     */
    public int extensionBoardState;
    /**
     * Static, so it is shared by every instance in the process. It records the media ids already
     * offered in the screenshot popup, so each screenshot is offered once at most and the list
     * only grows.
     */
    public static List<String> recentScreenshotPaths = new ArrayList<>();
    public ScreenshotPopup screenshotPopup;

    public UserInfoListener userInfoListener;
    public RobotEventBus robotEventBus;
    /**
     * Request codes that onRequestPermissionsResult matches to choose which denial tip to show.
     */
    public final int storagePermissionRequestCode = 118;
    public final int cameraPermissionRequestCode = 119;

    public String[] permissionsStorage = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * True when the peer id (the second ";;;" part for encrypted chats) is the current user. It
     * suppresses the stranger banner and the stranger tag.
     */
    public boolean isSelfConversation = false;
    public ScreenCaptureUtil screenCaptureUtil;

    /**
     * Set in updateTeamText to whether the organization short name is non-empty. It is read by
     * showStrangerBotTag.
     */
    public boolean isPermissionGranted = false;
    public final int contactRequestCode = 10352;
    public String orgShortName;
    /**
     * Filled asynchronously in initViewModel for private and group chats with the current user's
     * origin org code.
     */
    public String originOrgCode;
    /**
     * The last avatar URL loaded for the header. It is passed to the group settings screen.
     */
    public String avatarUrl = "";
    /**
     * Kept by onGroupUpdated when the updated group is this conversation, and reloaded into the
     * header in onStart.
     */
    public String avatarUrlFromGroupSetting = "";
    /**
     * -1 means not yet known, 0 means not blocked, and 1 means blocked or the lookup failed.
     * BlacklistStatusCallback and the BLOCK_STATUS channel write it. The call handlers read it to
     * decide whether to query, refuse or start a call.
     */
    public volatile int blockStatus = -1;
    /**
     * Counts the blacklist queries started by the call handlers. Both handlers increment it, and
     * once it is above zero checkBlacklistAndAct returns early.
     */
    public int titleLoadCount = 0;
    /**
     * True only while onNewIntent runs initView and initViewModel. It makes initFragment create a
     * new fragment and makes initViewModel reset the typing state.
     */
    public boolean isNewIntent;

    @Override
    public int padViewColor() {
        return R.color.base_lib_conversation_activity_title_background_color;
    }

    /**
     * A static class with a WeakReference, so delayed runnables posted through it do not pin the
     * activity. Its message handling only forwards to the base class.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference<ConversationActivity> activityRef;

        public ActivityHandler(ConversationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            super.handleMessage(msg);
        }
    }

    /**
     * Static, and it reaches the activity through a WeakReference, so the registration with
     * UserInfoProvider2 does not keep a finished activity alive.
     */
    public static class GroupInfoListener implements GroupInfoCallback {
        public WeakReference<ConversationActivity> activityRef;

        public GroupInfoListener(ConversationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void groupInfoUpdate(Group group) {
            Logger.get().d(TAG, "onGroupUpdate");
            if (activityRef == null) {
                return;
            }
            // The activity may already have been collected. In that case the group update is
            // dropped.
            if (activityRef.get() == null) {
                return;
            }
            activityRef.get().onGroupUpdated(group);
        }
    }

    /**
     * Same weak-reference pattern as GroupInfoListener. It forwards user updates to
     * onUserInfoChanged.
     */
    public static class UserInfoListener implements UserInfoCallback {
        public WeakReference<ConversationActivity> activityRef;

        public UserInfoListener(ConversationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onUserInfoUpdate(User user) {
            if (activityRef == null) {
                return;
            }
            // If the activity is gone, the update is ignored.
            if (activityRef.get() == null) {
                return;
            }

            activityRef.get().onUserInfoChanged(user);
        }
    }

    /**
     * Clicking the red tip view clears it through hideCallRedTip, which also stores the tip as
     * seen, and then reports the click to the analytics helper.
     */
    @SensorsDataInstrumented
    private void onCallRedTipClick(View view) {
        hideCallRedTip();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Called at the end of the onBackPressed chain. The base-class back handling runs first. Then
     * any PC-logout screen is closed, the main screen is routed to if it is not in the activity
     * stack, and VeldaTorActivity is finished unless fromSource is 1001.
     */
    private void exitConversation() {
        super.onBackPressed();
        finishPcLogoutActivity();
        // Go back to the main screen if it is no longer in the activity stack
        Activity mainActivity = ActivityStack.getInstance().findActivity(PathBuilder.getClassByName("MainActivity"));
        if (mainActivity == null) {
            RLog.d(TAG, "back to MainActivity invoke");
            // channelId is forwarded as the "orgCode" extra, and only when it is non-empty.
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(channelId)) {
                bundle.putString("orgCode", channelId);
            }
            RouterUtils.routeToMainActivity(this, bundle);
        }
        // Unless the screen was opened with "from" 1001, any VeldaTorActivity still in the
        // stack is finished as well.
        if (fromSource != 1001) {
            ActivityStack.getInstance().finishActivity(VeldaTorActivity.class);
        }
    }

    /**
     * Looks up the activity class behind the "/login/pc_logout" route in the activity stack and
     * finishes it when it is present.
     */
    public final void finishPcLogoutActivity() {
        Activity activity = ActivityStack.getInstance().findActivity(BeemRouterUtils.getClassByPath("/login/pc_logout"));
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Driven by the "event_play_audio_message_screen_on" channel. true adds FLAG_KEEP_SCREEN_ON to
     * the window and false clears it.
     */
    private void setKeepScreenOn(Boolean screenOn) {
        if (screenOn) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    /**
     * Returns local midnight of the current day in the default time zone. For example, at
     * 15:42:10.500 it gives the millisecond value of 00:00:00.000 the same day. formatLastSeen
     * uses it as the boundary for "today".
     */
    public static long getTodayStartMillis() {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now.getTimeInMillis();
    }

    /**
     * Action 1 posts a video call and action 0 posts a voice call through AsyncRunner, each tagged
     * "missed_push". Any other value is ignored.
     */
    public void onMissedPushAction(int action) {
        if (action == 1) {
            AsyncRunner.post(this::handleMissedPushVideo);
        } else if (action == 0) {
            AsyncRunner.post(this::handleMissedPushVoice);
        }
    }

    /**
     * For private chats the external-contact lookup reads the database, so it runs on
     * TaskExecutor. A match shows the external tag; otherwise the team text comes from
     * orgInfoEntity. Both results reach the UI through runOnUiThread. Other conversation types go
     * straight to updateTeamText, which does nothing when orgInfoEntity is null.
     */
    public final void loadOrgInfo(OrgInfoEntity orgInfoEntity) {
        if (conversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) {
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    String currentUserId = UserCacheInfoManager.getInstance(ConversationActivity.this).getCurrentUserId();
                    ExternalContactInfoEntity externalContactInfoEntity = ContactsProvider.getInstance().getExternalContactFromDB(channelId, currentUserId, targetId);
                    if (externalContactInfoEntity != null) {
                        showExternalTag(externalContactInfoEntity);
                    } else {
                        updateTeamText(orgInfoEntity);
                    }
                }
            });
        } else {
            updateTeamText(orgInfoEntity);
        }
    }

    /**
     * Splits on Consts.EncryptTargetDelimiter (used as a regex by String.split) and returns the
     * second part. A null or empty input, or one without the delimiter, comes back unchanged.
     * Unlike the direct split(";;;")[1] calls elsewhere, this never throws on a missing separator.
     */
    public final String extractTargetId(String targetIdStr) {
        String currentTargetId = targetIdStr;
        if (!TextUtils.isEmpty(targetIdStr)) {
            String[] split = targetIdStr.split(Consts.EncryptTargetDelimiter);
            if (split.length > 1) {
                currentTargetId = split[1];
            }
        }
        return currentTargetId;
    }

    /**
     * Must run on the main thread. Removes every tip view and hides the container; addTipView
     * makes it visible again.
     */
    @MainThread
    public void clearTipsContainer() {
        tipsContainer.removeAllViews();
        tipsContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the stranger banner and last-seen, and turns on the call container unless the
     * conversation is with oneself. updateCallContainerVisibility still hides it for robots. The
     * avatar becomes clickable and the title click listener built in initTitleBar is attached
     * again.
     */
    public void showCallControls() {
        strangerContainer.setVisibility(View.VISIBLE);
        titleBar.setLastSeenVisible(View.VISIBLE);
        if (TextUtils.equals(targetId, IMCenter.getInstance().getCurrentUserId())) {
            updateCallContainerVisibility(false);
        } else {
            updateCallContainerVisibility(true);
        }
        titleBar.setVideoCallVisible(true);
        titleBar.getAvatarView().setClickable(true);
        titleBar.setOnTitleClickListener(titleClickListener);
    }

    /**
     * Loads logoUrl into the title-bar avatar with Glide. isPrivate chooses the person or group
     * placeholder resource.
     */
    public final void loadAvatar(String logoUrl, boolean isPrivate) {
        Logger.get().d(TAG, "setAvatar avatarUrl=" + logoUrl + " ; isPrivate ? " + isPrivate);
        // For groups, a non-empty URL that is not http(s), does not contain the group id and is
        // not "DefaultGroupPortrait" is ignored. For example, with targetId "g1", "cache/a.png" is
        // skipped but "cache/g1.png" is loaded. An empty URL passes this check, which is how
        // initTitleBar requests the group placeholder.
        if (conversationType == Conversation.ConversationType.GROUP
                && !TextUtils.isEmpty(logoUrl)
                && !logoUrl.startsWith("http")
                && !logoUrl.contains(targetId)
                && !TextUtils.equals(logoUrl, "DefaultGroupPortrait")) {
            return;
        }
        Glide.with(this)
                .w(logoUrl.startsWith("android.resource://") ? Uri.parse(logoUrl) : logoUrl)
                .h()
                .a(new h_2()
                        .Z(titleBar.getAvatarView().getDrawable())
                )
                .Y(isPrivate ? R.mipmap.ic_detault_header_place_holder : R.mipmap.ic_detault_group_header_place_holder)
                .j(isPrivate ? R.mipmap.ic_detault_header_place_holder : R.mipmap.ic_detault_group_header_place_holder)
                .z0(titleBar.getAvatarView());
    }

    /**
     * Registered once in onCreate and not again in onNewIntent. The difference between the root
     * height and the content height is taken as the keyboard height.
     */
    public void registerKeyboardListener() {
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A large height difference means the soft keyboard is shown
                int screenHeight = contentView.getRootView().getHeight();
                // For example, a root of 2400 px with content of 1500 px gives 900, above the 100
                // px threshold, so the keyboard counts as shown. A difference of 0 to 100 counts
                // as closed.
                int keypadHeight = screenHeight - contentView.getHeight();
                if (keypadHeight > 100) {
                    isGroupCallPopupShown = true;
                } else {
                    // Acts only on the shown-to-closed transition. If the extension board did not
                    // mark the keyboard visible, an open screenshot popup is dismissed along with
                    // the keyboard.
                    if (isGroupCallPopupShown) {
                        if (!isKeyboardVisible && screenshotPopup != null && screenshotPopup.isShowing()) {
                            screenshotPopup.dismiss();
                        }
                        isGroupCallPopupShown = false;
                    }
                }
            }
        });
    }

    /**
     * Encrypted ids are compared by their second ";;;" part and other types by the raw targetId,
     * against the cached current user id. An encrypted id without ";;;" throws here.
     */
    public final void updateSelfConversationFlag() {
        String currentTargetId;
        if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            currentTargetId = targetId.split(";;;")[1];
        } else {
            currentTargetId = targetId;
        }
        if (TextUtils.equals(currentTargetId, UserCacheInfoManager.getInstance(this).getCurrentUserId())) {
            isSelfConversation = true;
        } else {
            isSelfConversation = false;
        }
    }

    /**
     * The reverse of showCallControls, minus the listener work. It hides the banner, last-seen,
     * the call container and the video call button.
     */
    public void hideStrangerBanner() {
        strangerContainer.setVisibility(View.GONE);
        titleBar.setLastSeenVisible(View.GONE);
        updateCallContainerVisibility(false);
        titleBar.setVideoCallVisible(false);
    }

    /**
     * Private and encrypted chats only. Each change to the peer's stored user info rechecks the
     * stranger flag.
     */
    public final void observeBlacklistStatus() {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return;
        }
        conversationViewModel.getUserInfoLiveData(targetId).observe(this, new Observer<UserInfoEntity>() {
            @Override
            public void onChanged(UserInfoEntity userInfoEntity) {
                if (userInfoEntity == null) {
                    return;
                }
                if (userInfoEntity.getStranger() == 1) {
                    // A stranger is checked against the IM client blacklist. If the stranger is
                    // not on it, the view model is unblocked. In both cases the stranger flag is
                    // then set, which refreshes the banner through its observer. Lookup errors
                    // leave everything as it was.
                    RongIMClient.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>(){
                        @Override
                        public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus){
                            if (blacklistStatus == RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST) {
                                conversationViewModel.unBlock();
                            }
                            conversationViewModel.setStranger(true);
                        }
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode){
                        }
                    });

                } else {
                    conversationViewModel.setStranger(false);
                }
            }
        });
    }

    /**
     * The banner is shown only for non-group chats where the peer is a stranger and is not
     * blocked, the chat is not with oneself and the peer is not a robot. Both LiveData flags must
     * already hold values, because they are unboxed here.
     */
    public final void updateStrangerBanner() {
        boolean notMyFriend = conversationType != Conversation.ConversationType.GROUP;
        Boolean isStranger = conversationViewModel.getIsStranger().getValue();
        Boolean isBlocked = conversationViewModel.getIsBlocked().getValue();
        if (notMyFriend && !isBlocked && isStranger && !isSelfConversation && !isRobotConversation()) {
            strangerContainer.setVisibility(View.VISIBLE);
        } else {
            strangerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the banner views and picks the button layout. The click handlers are attached every
     * time this runs, including on each new intent.
     */
    public final void initStrangerViews() {
        strangerContainer = findViewById(R.id.rong_stranger_container);
        addToContactView = findViewById(R.id.tv_add_to_contact);
        teamContactTipView = findViewById(R.id.tv_team_contact_tip);
        blockContactView = findViewById(R.id.tv_block_contact);
        strangerContainer.setVisibility(View.GONE);
        titleBar.setBotVisible(false);
        // In private orgs and in non-private chats, the banner offers add and block. Otherwise it
        // offers add plus the team contact tip.
        if (UserChatModeManager.getInstance(this).isPrivateOrg(channelId) || conversationType != Conversation.ConversationType.PRIVATE) {
            teamContactTipView.setVisibility(View.GONE);
            blockContactView.setVisibility(View.VISIBLE);
        } else {
            // Whatever the variable names suggest, the team tip gets weight 1.18 and the
            // add-to-contact button 0.82. They split the row about 59/41 while the block button is
            // gone.
            LinearLayout.LayoutParams addParams = (LinearLayout.LayoutParams) teamContactTipView.getLayoutParams();
            addParams.weight = 1.18F;
            LinearLayout.LayoutParams blockParams = (LinearLayout.LayoutParams) addToContactView.getLayoutParams();
            blockParams.weight = 0.82F;
            blockContactView.setVisibility(View.GONE);
            teamContactTipView.setVisibility(View.VISIBLE);
        }

        // Add-to-contact works only in private and encrypted chats. It opens the system contact
        // editor pre-filled with the peer's name and phone number.
        addToContactView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.ENCRYPTED) {
                    // Without contact permission, a request is made and the click ends there. The
                    // user must tap again after granting.
                    if(! PermissionUtils.hasPermissions(ConversationActivity.this, SyncContactManager.getInstance().getContactPermissions())) {
                        PermissionUtils.checkAndRequest(ConversationActivity.this, SyncContactManager.getInstance().getContactPermissions(), SyncContactManager.getInstance().getPermissionRequestCode());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The user profile is read off the main thread before the insert intent is
                    // built.
                    TaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            String conversationTargetId = conversationType != Conversation.ConversationType.ENCRYPTED ? targetId : targetId.split(";;;")[1];
                            ProfileInfo userInfo = conversationViewModel.getUserInfo(conversationTargetId, channelId);
                            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, userInfo.getUserName());
                            // The phone number is "+" plus the region, followed by the number,
                            // with either part skipped when empty. For example, region "1" and
                            // number "5550100" give "+15550100".
                            StringBuilder phoneFullNumber = new StringBuilder();
                            if (! TextUtils.isEmpty(userInfo.getRegion())) {
                                phoneFullNumber.append("+")
                                        .append(userInfo.getRegion());
                            }
                            if (! TextUtils.isEmpty(userInfo.getPhoneNumber())) {
                                phoneFullNumber.append(userInfo.getPhoneNumber());
                            }
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneFullNumber.toString());
                            // The intent starts only when some app can handle it, and any
                            // exception from startActivity is ignored.
                            if (null != intent.resolveActivity(getPackageManager())) {
                                try {
                                    startActivity(intent);
                                } catch (Exception ignored) { }
                            }
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Block works only in private and encrypted chats. It adds the peer to the block list and
        // then rechecks the blacklist state.
        blockContactView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.ENCRYPTED) {
                    String conversationTargetId = conversationType != Conversation.ConversationType.ENCRYPTED ? targetId : targetId.split(";;;")[1];
                    // The block report uses the raw targetId, while the block list gets the peer
                    // id (the second ";;;" part for encrypted chats).
                    BlockReporter.reportBlock(targetId, "conversation_details");
                    conversationViewModel.addBlockList(new String[]{conversationTargetId}, new ResultCallback<Void>() {
                        @Override
                        public void onFail(int code) {
                            // A failure code that equals NetworkErrors.Codes shows that entry's
                            // message. Any other code shows the generic network-unavailable toast.
                            if (code == NetworkErrors.Codes.getCode()) {
                                ToastUtils.showToast(NetworkErrors.Codes.getMessageRes());
                            } else {
                                ToastUtils.showToast(R.string.baselib_common_network_unavailable);
                            }
                        }

                        @Override
                        public void onSuccess(Void result) {
                            // Rechecks the blacklist without callbacks. Because
                            // checkBlacklistAndAct returns early once titleLoadCount is above
                            // zero, this recheck happens only if no call handler has queried yet.
                            checkBlacklistAndAct(null, null);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Robots and groups the user has not joined lose the whole second title line. Otherwise
     * last-seen and the typing views are shown as opposites.
     */
    public final void updateLastSeenVisibility(boolean shouldDisplay) {
        Logger.get().i(TAG, "setLastSeenVisible =" + isRobotConversation());
        if (isRobotConversation() || isGroupNotJoined()) {
            titleBar.getSecondTextContainerView().setVisibility(View.GONE);
            return;
        }

        boolean mStatus;
        // While the peer is typing, last-seen is hidden whatever the caller asks. When the typing
        // LiveData changes, its observer calls back in with the right value.
        if (conversationViewModel != null && conversationViewModel.getIsTyping().getValue()) {
            mStatus = false;
        } else {
            mStatus = shouldDisplay;
        }

        if (mStatus) {
            if (!isRobotConversation()) {
                titleBar.setLastSeenVisible(View.VISIBLE);
                mStatus = true;
            } else {
                titleBar.setLastSeenVisible(View.GONE);
                mStatus = false;
            }
        } else {
            titleBar.setLastSeenVisible(View.GONE);
            mStatus = false;
        }

        // The typing text and typing action are the inverse of last-seen. For example,
        // shouldDisplay false hides last-seen and shows both typing views.
        titleBar.setTypingVisible(mStatus ? View.GONE : View.VISIBLE);
        titleBar.setTypingActionVisible(mStatus ? View.GONE : View.VISIBLE);
    }

    /**
     * The stranger tag is visible in non-group chats with no organization short name
     * (isPermissionGranted false), unless the chat is with oneself. The text, color and background
     * are set even when the tag stays hidden.
     */
    public final void showStrangerBotTag() {
        boolean stranger = conversationType != Conversation.ConversationType.GROUP && !isPermissionGranted;
        titleBar.setBotVisible(stranger && !isSelfConversation);
        titleBar.setBotText(getString(R.string.beem_stranger));
        titleBar.setBotTextColor(R.color.congversation_activity_titlrbar_stranger_text_color);
        titleBar.setBotBackground(R.drawable.bg_beem_stranger_mark);
    }

    /**
     * Asks the IM client whether the peer is blacklisted and hands the answer to
     * BlacklistStatusCallback. That callback updates blockStatus, the fragment's sending state and
     * the isBlocked LiveData, then calls one of the given callbacks. It is called from onCreate
     * with no callbacks, from the call handlers with a callback that re-enters them, and after a
     * successful block. Group chats are skipped.
     */
    public final void checkBlacklistAndAct(ConversationCommonStyleTitleBar.OnFailCallback onFailCallback, ConversationCommonStyleTitleBar.OnSuccessCallback onSuccessCallback) {
        if (conversationType == Conversation.ConversationType.GROUP) {
            return;
        }
        // Only the first query gets through. Once titleLoadCount is above zero, every later call
        // returns here without asking the server, and blockStatus keeps the value it already has.
        // handleVideoCall and handleVoiceCall increment the counter after they call in.
        if (titleLoadCount > 0) {
            return;
        }
        // Encrypted chats query the second ";;;" part of the id. The callback is also given that
        // id, and uses it only for logging.
        String tempTargetId;
        if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            tempTargetId = targetId.split(";;;")[1];
        } else {
            tempTargetId = targetId;
        }
        UmbrellaLog.i(1, LogTag.IM_R, "currentTime|mConversationType|mTargetId|userId",
                System.currentTimeMillis(), conversationType.getValue(), targetId, tempTargetId);
        RongIMClient.getInstance().getBlacklistStatus(tempTargetId, new BlacklistStatusCallback(ConversationActivity.this, onSuccessCallback, onFailCallback, tempTargetId));
    }

    /**
     * Static, and it holds the activity and both callbacks through WeakReferences, so a slow
     * server reply does not keep the screen alive. A collected activity makes the reply a no-op,
     * and a collected or null callback is skipped.
     */
    private static class BlacklistStatusCallback extends RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> {
        WeakReference<ConversationActivity> conversationActivityRef;
        WeakReference<ConversationCommonStyleTitleBar.OnFailCallback> onFailCallbackRef;
        WeakReference<ConversationCommonStyleTitleBar.OnSuccessCallback> onSuccessCallbackRef;
        String currentUserId;

        public BlacklistStatusCallback(ConversationActivity conversationActivity,
                                       ConversationCommonStyleTitleBar.OnSuccessCallback onSuccessCallback,
                                       ConversationCommonStyleTitleBar.OnFailCallback onFailCallback,
                                       String currentUserId) {
            this.conversationActivityRef = new WeakReference<>(conversationActivity);
            this.onFailCallbackRef = new WeakReference<>(onFailCallback);
            this.onSuccessCallbackRef = new WeakReference<>(onSuccessCallback);
            this.currentUserId = currentUserId;
        }

        /**
         * A failed lookup is handled like a block: blockStatus becomes 1, isBlocked becomes true
         * and the fail callback runs.
         */
        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            UmbrellaLog.i(1, LogTag.IM_R, "isBlock#|userId|errorCode",
                    true, currentUserId, errorCode);
            if (conversationActivityRef == null) {
                return;
            }
            if (conversationActivityRef.get() == null) {
                return;
            }

            conversationActivityRef.get().blockStatus = 1;
            conversationActivityRef.get().conversationFragment.setSending(true);
            conversationActivityRef.get().conversationViewModel.getIsBlocked().setValue(true);
            if (onFailCallbackRef != null && onFailCallbackRef.get() != null) {
                onFailCallbackRef.get().onFail();
            }
        }

        @Override
        public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
            UmbrellaLog.i(1, LogTag.IM_R, "isBlock#|userId|blacklistStatus.getValue()",
                    (blacklistStatus.getValue() == 1), currentUserId, blacklistStatus.getValue());
            if (conversationActivityRef == null) {
                return;
            }
            if (conversationActivityRef.get() == null) {
                return;
            }

            // A status value of 1 is handled as blocked. Any other value sets blockStatus to 0 and
            // runs the success callback.
            if (blacklistStatus.getValue() == 1) {
                conversationActivityRef.get().blockStatus = 1;
                conversationActivityRef.get().conversationFragment.setSending(true);
                conversationActivityRef.get().conversationViewModel.getIsBlocked().setValue(true);
                if (onFailCallbackRef != null && onFailCallbackRef.get() != null) {
                    onFailCallbackRef.get().onFail();
                }
            } else {
                conversationActivityRef.get().conversationFragment.setSending(false);
                conversationActivityRef.get().blockStatus = 0;
                conversationActivityRef.get().conversationViewModel.getIsBlocked().setValue(false);
                if (onSuccessCallbackRef != null && onSuccessCallbackRef.get() != null) {
                    onSuccessCallbackRef.get().onSuccess();
                }
            }
        }
    }

    /**
     * Chooses the wording by age. Today and yesterday use their own labels. Recent days use
     * formatRecentDay. Older times in the current year use "MMM d", and earlier years use "MMM d
     * yyyy". The time of day is always added through the same offline format string.
     */
    public String formatLastSeen(long lastSeen) {
        String result;
        long todayStart = getTodayStartMillis();
        // If today started at T, a lastSeen of T + 9 h gets the today label and T − 3 h the
        // yesterday label. T − 30 h falls through to the isLongAgo test.
        if (lastSeen >= todayStart) {
            String todayStr = ResourceUtils.getString(R.string.beem_app_last_seen_today);
            String timeStr = TimeFormatUtils.formatTime(lastSeen, AppContextHolder.getInstance().getContext());
            result = ResourceUtils.formatString(R.string.beem_app_last_seen_offline, todayStr, timeStr);
        } else if (lastSeen >= todayStart - 24 * 3600 * 1000L) {
            String yesStr = ResourceUtils.getString(R.string.beem_app_last_seen_yesterday);
            String timeStr = TimeFormatUtils.formatTime(lastSeen, AppContextHolder.getInstance().getContext());
            result = ResourceUtils.formatString(R.string.beem_app_last_seen_offline, yesStr, timeStr);
        } else if (!TimeFormatUtils.isLongAgo(lastSeen)) {
            String dateStr = TimeFormatUtils.formatRecentDay(lastSeen, this);
            String timeStr = TimeFormatUtils.formatTime(lastSeen, AppContextHolder.getInstance().getContext());
            result = ResourceUtils.formatString(R.string.beem_app_last_seen_offline, dateStr, timeStr);
        } else if (!DateUtils.isThisYear(lastSeen)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d yyyy", Locale.ENGLISH);
            String dateStr = DateUtils.format(lastSeen, simpleDateFormat);
            String timeStr = TimeFormatUtils.formatTime(lastSeen, AppContextHolder.getInstance().getContext());
            result = ResourceUtils.formatString(R.string.beem_app_last_seen_offline, dateStr, timeStr);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d", Locale.ENGLISH);
            String dateStr = DateUtils.format(lastSeen, simpleDateFormat);
            String timeStr = TimeFormatUtils.formatTime(lastSeen, AppContextHolder.getInstance().getContext());
            result = ResourceUtils.formatString(R.string.beem_app_last_seen_offline, dateStr, timeStr);
        }

        return result;
    }

    /**
     * Starts a one-to-one video call after three gates: the block state must be known, the peer
     * must not be blocked, and the video-call permissions must be granted.
     */
    public final void handleVideoCall(String messageInfo) {
        // On the first tap while the state is unknown, a query is started with titleCallListener
        // as its success callback, counted, and the method returns. If the answer is "not
        // blocked", that callback posts handleVideoCall("message_info"), which then passes the
        // gates. So the retry always carries "message_info", whatever the first tag was.
        if ((blockStatus == -1) && (titleLoadCount < 1)) {
            checkBlacklistAndAct(null, titleCallListener);
            titleLoadCount++;
            return;
        }

        // Only 1 reaches here in the shown code and shows the blocked toast. Once one query has
        // been counted, a status still at -1 lets the call proceed.
        if ((blockStatus != 0) && (blockStatus != -1)) {
            if (blockStatus == 1) {
                ToastUtils.showMessage(getString(R.string.beem_you_have_blocked_the_contact));
            } else {
                ToastUtils.showMessage(getString(R.string.app_common_load_failed));
            }

            return;
        }
        // If the permissions are missing they are requested and the call is dropped. The result is
        // reported under cameraPermissionRequestCode.
        if(! PermissionUtils.checkAndRequest(ConversationActivity.this, PermissionSets.videoCallPermissions(), cameraPermissionRequestCode)) {
            return;
        }
        switch (conversationType.getValue()) {
            // Value 1 is PRIVATE in the IM library's conversation types. The call is started with
            // the encrypted flag false.
            case 1: {
                RTCProvider.getInstance().startSingleCall(ConversationActivity.this, targetId, channelId, CallMediaType.CALL_MEDIA_TYPE_VIDEO, false, "message_info_click", messageInfo);
                break;
            }
            // Encrypted chats (type value 11) start an encrypted call only when the session exists
            // and its status is 3. Otherwise nothing happens and nothing is shown.
            case 11: {
                RCEncryptedSession encryptedSession = EncryptedChatManager.getInstance().getSession(targetId);
                if (encryptedSession != null && encryptedSession.getEncStatus() == 3) {
                    RTCProvider.getInstance().startSingleCall(ConversationActivity.this, targetId, channelId, CallMediaType.CALL_MEDIA_TYPE_VIDEO, true, "message_info_click", messageInfo);
                }
                break;
            }
        }
    }

    /**
     * Asks the view model to work out the title. The result arrives through getTitleStr, which
     * observeTitleStr watches. It does nothing before initViewModel has created the view model.
     */
    public final void updateTitleByConversation(String mTargetId, String mChannelId, Conversation.ConversationType mConversationType, String title) {
        if (conversationViewModel != null) {
            Logger.get().d(TAG, "标题 -- getTitleByConversation --- ");
            conversationViewModel.getTitleByConversation(mTargetId, mChannelId, mConversationType, title);
        }
    }

    /**
     * Groups open the group call starter and clear the call red tip. Other chats go through the
     * same block gate as video, with titleVideoCallListener passed as the fail callback.
     */
    public final void handleVoiceCall(String messageInfo) {
        if (conversationType == Conversation.ConversationType.GROUP) {
            RTCProvider.getInstance().showStartCallFromGroup(ConversationActivity.this, targetId, RongCallCommon.CallMediaType.VIDEO, channelId, "message_info_click", "group_messages_list");
            hideCallRedTip();
        } else {
            // If the first query reports blocked or fails, the fail callback posts
            // handleVoiceCall("message_info"), which then shows the blocked toast. If the peer is
            // not blocked, no callback is passed, so the call starts on the next tap.
            if ((blockStatus == -1) && (titleLoadCount < 1)) {
                checkBlacklistAndAct(titleVideoCallListener, null);
                titleLoadCount++;
                return;
            }

            if ((blockStatus != 0) && (blockStatus != -1)) {
                if (blockStatus == 1) {
                    ToastUtils.showMessage(getString(R.string.beem_you_have_blocked_the_contact));
                } else {
                    ToastUtils.showMessage(getString(R.string.app_common_load_failed));
                }

                return;
            }

            // Each type requests its own permission set under cameraPermissionRequestCode and
            // returns if the set is not granted. Encrypted calls also need a session with status
            // 3.
            switch (conversationType.getValue()) {
                case 1: {
                    if(! PermissionUtils.checkAndRequest(ConversationActivity.this, PermissionSets.voiceCallPermissions(), cameraPermissionRequestCode)) {
                        return;
                    }
                    RTCProvider.getInstance().startSingleCall(ConversationActivity.this, targetId, channelId, CallMediaType.CALL_MEDIA_TYPE_AUDIO, false, "message_info_click" ,messageInfo);
                    break;
                }
                case 11: {
                    if(! PermissionUtils.checkAndRequest(ConversationActivity.this, PermissionSets.encryptedVoiceCallPermissions(), cameraPermissionRequestCode)) {
                        return;
                    }
                    RCEncryptedSession encryptedSession = EncryptedChatManager.getInstance().getSession(targetId);
                    if (encryptedSession != null && encryptedSession.getEncStatus() == 3) {
                        RTCProvider.getInstance().startSingleCall(ConversationActivity.this, targetId, channelId, CallMediaType.CALL_MEDIA_TYPE_AUDIO, true, "message_info_click" ,messageInfo);
                    }
                    break;
                }
                case 3: {
                    RTCProvider.getInstance().showStartCallFromGroup(ConversationActivity.this, targetId, RongCallCommon.CallMediaType.VIDEO, channelId, "message_info_click", "group_messages_list");
                    break;
                }
            }
        }
    }

    /**
     * These helpers bind a fixed tag to the call handlers: "message_info" for the title-bar
     * buttons and "missed_push" for onMissedPushAction. They post through AsyncRunner when the
     * call should not run inside the current callback.
     */
    private void runVoiceCallAsync() {
        AsyncRunner.post(this::handleMessageInfoVoiceCall);
    }

    private void handleMessageInfoVoiceCall() {
        handleVoiceCall("message_info");
    }

    private void sendMessageInfoCheck() {
        handleVideoCall("message_info");
    }

    private void runMessageInfoCheckAsync() {
        AsyncRunner.post(this::sendMessageInfoCheck);
    }

    private void handleMissedPushVideo() {
        handleVideoCall("missed_push");
    }

    private void handleMissedPushVoice() {
        handleVoiceCall("missed_push");
    }

    /**
     * Order matters. The title bar comes first, the tip and announcement containers and stranger
     * views bind their ids, and the fragment is placed last. All of these need setContentView to
     * have run.
     */
    public final void initView() {
        initTitleBar(conversationType, targetId, channelId);
        initTipsContainer();
        initAnnounceView();
        initStrangerViews();
        initFragment();
    }

    /**
     * Builds the title bar from the intent values. It runs before initViewModel, so the title and
     * avatar set here are placeholders until the view model's LiveData overrides them.
     */
    public final void initTitleBar(Conversation.ConversationType conversationType, String targetId, String orgCode) {
        // With a title extra, private and encrypted chats get a generated portrait bitmap from the
        // peer id and the title, so the header is not empty while the real avatar loads.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);

            if (conversationType == Conversation.ConversationType.PRIVATE) {
                Bitmap avatar = CommonUserInfoUtils.userCommonPortraitBitmap(targetId, title);
                titleBar.getAvatarView().setImageBitmap(avatar);
            } else if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
                Bitmap avatar = CommonUserInfoUtils.userCommonPortraitBitmap(extractTargetId(targetId), title);
                titleBar.getAvatarView().setImageBitmap(avatar);
            }
        }

        // Sends an empty URL through loadAvatar, which gets past its group filter and shows the
        // group placeholder.
        if (conversationType == Conversation.ConversationType.GROUP) {
            loadAvatar("", false);
        }

        if ((conversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue()) && isRobotConversation()) {
            loadRobotAvatar();
        }

        if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            titleBar.showEncryptedMark();
        } else {
            titleBar.hideEncryptedMark();
        }

        titleBar.resetCallViews();

        titleBar.setBotVisible(false);


        // The call container is hidden when the raw targetId is the current user. For robots,
        // updateCallContainerVisibility hides it anyway.
        if (TextUtils.equals(targetId, IMCenter.getInstance().getCurrentUserId())) {
            updateCallContainerVisibility(false);
        } else {
            updateCallContainerVisibility(true);
            titleBar.setCallVisible(true);
        }
        // Groups have a single call icon, which runs handleVoiceCall and so opens the group call
        // starter. The red tip click handler is also attached here.
        if (conversationType == Conversation.ConversationType.GROUP) {
            titleBar.setVideoCallVisible(false);
            titleBar.setCallIcon(getDrawable(R.drawable.common_business_ic_title_call_detail));
            titleBar.setOnCallIconClickListener(createTitleVideoCallListener());
            callRedTipView.setOnClickListener(this::onCallRedTipClick);
        } else if (conversationType == Conversation.ConversationType.PRIVATE) {
            titleBar.setVideoCallVisible(true);
            titleBar.setCallVisible(true);
            titleBar.setCallIcon(getDrawable(R.drawable.common_business_ic_title_single_call));
            titleBar.setVideoCallIcon(getDrawable(R.drawable.common_business_ic_title_video_call));
            titleBar.setOnVideoCallIconClickListener(createTitleCallListener());
            titleBar.setOnCallIconClickListener(createTitleVideoCallListener());
        } else if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            RCEncryptedSession encryptedSession = EncryptedChatManager.getInstance().getSession(targetId);
            boolean isVisible = encryptedSession != null && encryptedSession.getEncStatus() == 3;
            titleBar.setVideoCallVisible(isVisible);
            titleBar.setCallVisible(isVisible);
            if (isVisible) {
                titleBar.setCallIcon(getDrawable(R.drawable.common_business_ic_title_single_call));
                titleBar.setVideoCallIcon(getDrawable(R.drawable.common_business_ic_title_video_call));
                titleBar.setOnVideoCallIconClickListener(createTitleCallListener());
                titleBar.setOnCallIconClickListener(createTitleVideoCallListener());
            }
        }

        // The right view starts hidden and is given cancel text and no drawables.
        titleBar.setRightVisible(false);
        titleBar.getRightView().setText(getResources().getString(R.string.baselib_cancel));
        titleBar.getRightView().setTextColor(getResources().getColor(R.color.baselib_main_title_text_color));
        titleBar.getRightView().setCompoundDrawables(null, null, null, null);
        // A title tap opens the settings screen, except in encrypted chats. The listener is kept
        // in a field so showCallControls and the group status observer can attach it again after
        // it was cleared.
        titleClickListener = new ConversationCommonStyleTitleBar.OnTitleClickListener() {
            @Override
            public void onTitleClick(View view) {
                if (conversationType.getValue() != Conversation.ConversationType.ENCRYPTED.getValue()) {
                    AsyncRunner.post(() -> openConversationSetting(conversationType, targetId, orgCode));
                }
            }
        };
        titleBar.setOnTitleClickListener(titleClickListener);
        // The back arrow first lets the fragment's handleBackPressed act, and it calls
        // onBackPressed only when that returns false.
        titleBar.setOnBackClickListener(new ConversationCommonStyleTitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                if (conversationFragment != null && !conversationFragment.handleBackPressed()) {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Opens the settings or profile screen that fits the conversation type.
     */
    public final void openConversationSetting(Conversation.ConversationType conversationType, String targetId, String orgCode) {
        if ((conversationType == Conversation.ConversationType.PUBLIC_SERVICE || conversationType == Conversation.ConversationType.APP_PUBLIC_SERVICE)) {
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName)
                    .buildUpon()
                    .appendPath("publicServiceProfile")
                    .appendPath(conversationType.getName().toLowerCase())
                    .appendQueryParameter("targetId", targetId)
                    .build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } else {
            // For private and encrypted chats, the fragment enters edit mode first. Then robots go
            // to the robot settings screen, private orgs to the private chat settings, and
            // everyone else to the profile card once the target's origin org code is known.
            if ((conversationType == Conversation.ConversationType.PRIVATE)
                    || conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
                if (conversationFragment != null) {
                    conversationFragment.setInEditMode(true);
                }
                if (isRobotConversation()) {
                    BeemRobotSettingActivity.start(this, targetId, channelId, Conversation.ConversationType.PRIVATE);
                } else if (UserChatModeManager.getInstance(this).isPrivateOrg(channelId)) {
                    PrivateChatSettingActivity.start(this, targetId, channelId);
                } else {
                    OriginCodeQuery.queryTargetOriginOrgCode(UserCacheInfoManager.getInstance(this).getCurrentUserId(), channelId, targetId, new OriginCallback<String, String>() {
                        @Override
                        public void onResult(String originOrgCode, String destOrgCode) {
                            Logger.get().d("target origin originCode  " + destOrgCode);
                            ProfileCardActivity.start(ConversationActivity.this, channelId, originOrgCode, targetId, destOrgCode);
                        }
                    });
                }
            } else if (conversationType == Conversation.ConversationType.GROUP) {
                // Group settings receive the last loaded avatarUrl and the current title.
                if (conversationFragment != null) {
                    conversationFragment.setInEditMode(true);
                }
                GroupSettingActivity.start(this,targetId,orgCode,avatarUrl,title, Conversation.ConversationType.GROUP);
            }
        }
    }


    /**
     * Robots never show the member count, whatever the caller passes.
     */
    public final void updateGroupMemberCountVisibility(boolean shouldDisplay) {
        titleBar.setGroupMemberCountContainerVisible(shouldDisplay && !isRobotConversation());
    }

    /**
     * Robots never show the call container, whatever the caller passes.
     */
    public final void updateCallContainerVisibility(boolean shouldDisplay) {
        titleBar.setCallContainerVisible(shouldDisplay && !isRobotConversation());
    }

    /**
     * Uses the cached robot info. When there is none or its logo is empty, a local robot image is
     * shown; otherwise the logo URL is loaded with Glide.
     */
    public final void loadRobotAvatar() {
        BeemRobotInfo beemRobotInfo = RobotInfoCache.getInstance().findRobotInfo(targetId);
        if (beemRobotInfo == null || TextUtils.isEmpty(beemRobotInfo.getLogo())) {
            titleBar.getAvatarView().setImageResource(R.mipmap.ic_robot_photo);
        } else {
            Glide.with(this)
                    .x(beemRobotInfo.getLogo())
                    .h()
                    .Y(R.mipmap.ic_detault_header_place_holder)
                    .j(R.mipmap.ic_detault_header_place_holder)
                    .z0(titleBar.getAvatarView());
        }
    }

    /**
     * Applies a group membership change to the red tip, the "IN_GROUP_STATUS" channel, the
     * fragment's selection mode, the call container, the member count and last-seen.
     */
    public final void onInGroupChanged(boolean borStatus) {
        isInGroup = borStatus;
        // showCallRedTip acts only when isInGroup is true, so calling it first and then hiding on
        // false leaves the tip shown only for members.
        showCallRedTip();
        if (!isInGroup) {
            hideCallRedTip();
        }
        LiveDataBus.getInstance().channel("IN_GROUP_STATUS").post(borStatus);
        if (conversationFragment != null) {
            conversationFragment.setMessageSelectMode(borStatus);
            updateCallContainerVisibility(borStatus);
        }
        updateGroupMemberCountVisibility(borStatus);
        updateLastSeenVisibility(borStatus);
    }

    /**
     * Shows the tip only for members, only while RedTipManager still has tip 3, and only if the
     * view is not already visible.
     */
    public final void showCallRedTip() {
        if (isInGroup && RedTipManager.getInstance().hasRedTip(3) && callRedTipView.getVisibility() != View.VISIBLE) {
            titleBar.setCallRedTipVisible(true);
            callRedTipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when the tip view is visible. It also stores tip 3 as off, so the tip does not
     * come back. onDestroy calls this too, so closing the screen while the tip shows also stores
     * it as seen.
     */
    public final void hideCallRedTip() {
        if (callRedTipView.getVisibility() == View.VISIBLE) {
            RedTipManager.getInstance().setRedTip(3, false);
            titleBar.setCallRedTipVisible(false);
            callRedTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts hidden. addTipView shows the container, and clearTipsContainer hides it again.
     */
    public final void initTipsContainer() {
        tipsContainer = findViewById(R.id.tips_container);
        tipsContainer.setVisibility(View.GONE);
    }

    public final void initAnnounceView() {
        announceView = findViewById(R.id.view_annouce);
        announceView.setVisibility(View.GONE);
        announceView.setOnAnnounceClickListener(new AnnouceView.OnAnnounceClickListener() {
            @Override
            public void onAnnounceClick(View view, String content) {
                String lowerCase = content.toLowerCase();
                if (!TextUtils.isEmpty(lowerCase) && !lowerCase.startsWith("http")) {
                    lowerCase.startsWith("https");
                }
            }
        });
    }

    /**
     * Puts the message fragment into R.id.rong_content under a tag equal to the fragment's
     * canonical class name, and connects the extension board state to the screenshot popup.
     */
    public final void initFragment() {
        // The old fragment is unregistered from the keyboard manager before a new one replaces it,
        // so keyboard events do not go to a fragment that was removed.
        if(conversationFragment != null){
            SoftKeyBoardManager.getInstance().removeSoftKeyBoardObserver(conversationFragment);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A new intent always gets a fresh fragment. In other cases a fragment restored by the
        // fragment manager is reused by tag, so a recreated activity does not stack a second one.
        if(isNewIntent) {
            conversationFragment = new ConversationFragment();
        }else {
            try {
                conversationFragment = (ConversationFragment) fragmentManager.findFragmentByTag(ConversationFragment.class.getCanonicalName());
            } catch (Exception e) {
                // ignore
            }
            if (conversationFragment == null) {
                conversationFragment = new ConversationFragment();
            }
        }
        SoftKeyBoardManager.getInstance().addSoftKeyBoardObserver(conversationFragment);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the replace go through even when onNewIntent runs after the
        // state has been saved.
        transaction.replace(R.id.rong_content, conversationFragment, ConversationFragment.class.getCanonicalName());
        transaction.commitAllowingStateLoss();

        extensionViewModel = new ViewModelProvider(this).get(RongExtensionViewModel.class);
        extensionViewModel.getExtensionBoardState().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A positive state marks the keyboard area as visible. The first positive value is
                // stored and passed to the screenshot popup as its bottom offset. Zero or negative
                // clears the visible flag unless the board was marked open.
                if (integer > 0) {
                    isKeyboardVisible = true;
                    if (extensionBoardState == 0) {
                        extensionBoardState = integer;
                        showRecentScreenshotPopup(extensionBoardState);
                    }
                } else {
                    if (!isExtensionBoardOpen) {
                        isKeyboardVisible = false;
                    }
                    isExtensionBoardOpen = false;
                }
            }
        });
    }

    /**
     * Called once, from onCreate. The notice view fills the container's width and wraps its
     * height. onNewIntent only updates its info instead of adding a second view.
     */
    public final void initGroupCallNotice() {
        groupCallContainer = findViewById(R.id.group_call_container);
        groupCallNoticeView = RTCProvider.getInstance().getIMGroupCallNoticeView(this);
        RTCProvider.getInstance().setIMGroupCallNoticeViewInfo(groupCallNoticeView, conversationType, targetId);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        groupCallContainer.addView(groupCallNoticeView, params);
    }

    /**
     * Used when the last-seen setting is 2. The peer's contact row is read off the main thread. If
     * the peer has one with a user id, last-seen is subscribed on the UI thread. If there is no
     * row, the neutral text is shown. A missing service locator or database service ends quietly.
     */
    public final void loadLastSeenFromCache() {

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppServiceLocator appServiceLocator = AppServiceLocator.getInstance();
                if (appServiceLocator == null) {
                    return;
                }
                ContactDbService contactDbService = appServiceLocator.getContactDbService();
                if (contactDbService == null) {
                    return;
                }

                // Encrypted chats look up the second ";;;" part of the id.
                ContactUserInfoEntity contactUserInfoEntity =
                        contactDbService.getContactUserInfo(conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() ? targetId.split(";;;")[1] : targetId);
                if (contactUserInfoEntity != null) {
                    // A contact row whose user id is empty leaves the current text as it is.
                    if (!TextUtils.isEmpty(contactUserInfoEntity.getUserId())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                subscribeLastSeenStatus();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleBar.setLastSeenText(ResourceUtils.getString(R.string.beem_app_last_seen_normal));
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches the user's privacy setting, caches its last-seen value and version under
     * "privacy_config_cache", and applies it in the same way initViewModel applies a cached value.
     */
    public final void fetchPrivacySettings() {
        conversationViewModel.getPrivacySettingResult(new ResultCallback<PrivacySettingResult>() {
            @Override
            public void onSuccess(PrivacySettingResult privacySettingResult) {
                int lastSeenConfig = privacySettingResult.getLastSeen();
                // -1 is neither cached nor applied, and the neutral text is shown. For example, a
                // reply of 2 with version 7 stores both and then checks whether the peer is a
                // contact.
                if(lastSeenConfig != -1){
                    SpHelper.getInstance("privacy_config_cache").putInt("last_seen_status",lastSeenConfig);
                    SpHelper.getInstance("privacy_config_cache").putLong("last_seen_version",privacySettingResult.getVer());
                    if (lastSeenConfig == 3) {
                        titleBar.setLastSeenText(ResourceUtils.getString(R.string.beem_app_last_seen_normal));
                    } else if (lastSeenConfig == 2) {
                        loadLastSeenFromCache();
                    } else {
                        subscribeLastSeenStatus();
                    }
                } else {
                    titleBar.setLastSeenText(ResourceUtils.getString(R.string.beem_app_last_seen_normal));
                }
            }

            // On failure nothing changes, so the neutral text set in initViewModel stays.
            @Override
            public void onFail(int errorCode) {
            }
        });
    }

    /**
     * Subscribes to the peer's online status for the current user. onDestroy unsubscribes with the
     * same peer id.
     */
    public final void subscribeLastSeenStatus() {
        String currentTargetId;
        if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            currentTargetId = targetId.split(";;;")[1];
        } else {
            currentTargetId = targetId;
        }
        conversationViewModel.subscribeLastSeen(currentTargetId, RongIMClient.getInstance().getCurrentUserId(), new ResultCallback<LastSeenResult>() {
            @Override
            public void onSuccess(LastSeenResult lastSeenResult) {
                updateLastSeenVisibility(true);
                // Status 0 shows the online text, and 1 or 2 shows formatLastSeen of the
                // timestamp. Other values leave the text as it was, although last-seen has already
                // been made visible.
                if (lastSeenResult.getStatus() == 0) {
                    titleBar.setLastSeenText(ResourceUtils.getString(R.string.beem_app_last_seen_online));
                } else if (lastSeenResult.getStatus() == 1 || lastSeenResult.getStatus() == 2) {
                    String result = formatLastSeen(lastSeenResult.getTs());
                    titleBar.setLastSeenText(result);
                }
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.get().d(TAG, "Activity onAttachedToWindow");
    }

    /**
     * Each fragment step must return true before exiting. false from handleBackPressed2 or
     * exitEditModeIfNeeded ends the back press there. The exit runnable is handed to
     * hideKeyboardThen, and it runs here directly only when that call returns false.
     */
    @Override
    public void onBackPressed() {
        Runnable exit = () -> exitConversation();
        if (conversationFragment == null) {
            exit.run();
            return;
        }
        if (!conversationFragment.handleBackPressed2()) {
            return;
        }
        if (!conversationFragment.exitEditModeIfNeeded()) {
            return;
        }
        if (!conversationFragment.hideKeyboardThen(exit)) {
            exit.run();
        }
    }

    /**
     * Parses the intent, builds the views, wires the view models and starts the first blacklist
     * lookup. The steps run in a fixed order, and the elapsed-time logs around them mark each
     * stage.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long beginTime = System.currentTimeMillis();
        // The theme must be set before super.onCreate so the window and layout use it.
        setTheme(R.style.ConversationStyle);
        super.onCreate(savedInstanceState);
        Logger.get().d(TAG, "Activity onCreate");
        Logger.get().d("ListEmpty", "+++!!! ConversationActivity onCreate hashCode = " + hashCode());
        Intent intent = getIntent();
        // Without an intent there is nothing to show, so the activity finishes before any field is
        // set.
        if (intent == null) {
            finish();
            return;
        }
        Logger.get().d("ConversationActivityCost", "Activity onCreate  stage1  duration:" + (System.currentTimeMillis() - beginTime));

        targetId = getIntent().getStringExtra("targetId");
        channelId = getIntent().getStringExtra("channelId");
        String type = getIntent().getStringExtra("ConversationType");
        // A missing type leaves the type NONE and schedules a back press 50 ms later, skipping all
        // view setup. An unknown type name makes valueOf throw IllegalArgumentException.
        if (TextUtils.isEmpty(type)) {
            conversationType = Conversation.ConversationType.NONE;
            exitWithDelay();
            return;
        }
        conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        Logger.get().d("ConversationActivityCost", "Activity onCreate  stage2  duration:" + (System.currentTimeMillis() - beginTime));
        updateSelfConversationFlag();

        // The exposure event reports the raw targetId. Private and encrypted chats are sent as
        // conversationType 1, groups as 3, and other types without that key.
        ArrayMap<String, Object> params = new ArrayMap<>(2);
        params.put("contact_id", targetId);

        if (conversationType.getValue() == Conversation.ConversationType.PRIVATE.getValue() || conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            params.put("conversationType", 1);
        } else if (conversationType.getValue() == Conversation.ConversationType.GROUP.getValue()) {
            params.put("conversationType", 3);
        }
        AnalyticsTracker.getInstance().getTracker().track("conversationDetailsViewExposure", params);

        // title may be missing from the extras
        Bundle bundle = intent.getExtras();
        // "from" defaults to 0 when missing, and title stays null.
        if (bundle != null) {
            title = bundle.getString("title");
            fromSource = bundle.getInt("from");
        }
        Logger.get().d("ConversationActivityCost", "Activity onCreate  stage3  duration:" + (System.currentTimeMillis() - beginTime));
        Logger.get().d("ConversationActivityCost", "Activity onCreate  before  duration:" + (System.currentTimeMillis() - beginTime));
        long startTime = System.currentTimeMillis();
        // The layout must be set before initView and initGroupCallNotice, because both look up
        // views by id.
        setContentView(R.layout.activity_conversation_conversation);
        Logger.get().d("ConversationActivityCost", "Activity onCreate  layout  duration:" + (System.currentTimeMillis() - startTime));
        long getUserInfoTime = System.currentTimeMillis();
        UserCacheInfoManager.getInstance(this).getUserCacheInfo();
        Logger.get().d("ConversationActivityCost", "Activity onCreate  getUserInfo duration:" + (System.currentTimeMillis() - getUserInfoTime));
        long startListener = System.currentTimeMillis();
        robotEventBus = RobotEventBus.getInstance();
        // The handler and the keyboard listener must exist before initView, because the fragment's
        // board state can lead to the screenshot popup, which posts to handler.
        handler = new ActivityHandler(this);
        registerKeyboardListener();
        Logger.get().d("ConversationActivityCost", "Activity onCreate  Listener duration:" + (System.currentTimeMillis() - startListener));
        long startView = System.currentTimeMillis();
        initView();
        initGroupCallNotice();
        Logger.get().d("ConversationActivityCost", "Activity onCreate  initView duration:" + (System.currentTimeMillis() - startView));
        // initViewModel needs the title bar and the fragment that initView created.
        initViewModel();
        Logger.get().d("ConversationActivityCost", "Activity onCreate  viewModel duration:" + (System.currentTimeMillis() - beginTime));
        // The first blacklist lookup runs after initViewModel, because its callback writes to
        // conversationViewModel and conversationFragment.
        checkBlacklistAndAct(null, null);
        Logger.get().d("ConversationActivityCost", "Activity onCreate  block duration:" + (System.currentTimeMillis() - beginTime));

        recallListener = new RongIMClient.OnRecallMessageListener() {
            @Override
            public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
                conversationFragment.onReadStatusChanged(message.getMessageId());
                return false;
            }
        };
        IMCenter.getInstance().addOnRecallMessageListener(recallListener);
        // The chat-mode listener is registered with the application context's manager, and
        // onDestroy removes it from the manager obtained with this activity.
        UserChatModeManager.getInstance(this.getApplicationContext()).registerUserChatModeChangedListener(this);
        groupInfoListener = new GroupInfoListener(ConversationActivity.this);
        UserInfoProvider2.getInstance().addGroupInfoCallback(groupInfoListener);
        userInfoListener = new UserInfoListener(ConversationActivity.this);
        UserInfoProvider2.getInstance().addUserInfoCallback(userInfoListener);
        // Audio playback events turn the window's keep-screen-on flag on or off.
        LiveDataBus.getInstance().typedChannel("event_play_audio_message_screen_on", Boolean.class).observe(this, aBoolean -> setKeepScreenOn(aBoolean));
        Logger.get().d("ConversationActivityCost", "Activity onCreate duration:" + (System.currentTimeMillis() - beginTime) + " queue size:" + TaskExecutor.getInstance().getQueueSize());

    }

    /**
     * Dismisses any open dialog first, so at most one confirm-only tip dialog is shown at a time.
     * The confirm button only closes it.
     */
    public final void showTipDialog(String message) {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        confirmDialog = new DialogBuilder(this)
                .setTitleText(getResources().getString(R.string.tip))
                .setMessage(message)
                .setConfirmText(getString(R.string.rc_confirm))
                .hideCancelButton()
                .build()
                .setConfirmClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

        confirmDialog.show();
    }

    /**
     * Connects the view model and event channels to the title bar and the block and group state.
     * It runs again on each new intent; the same ViewModel instance comes back from the
     * ViewModelProvider, and the observers are added again.
     */
    public final void initViewModel() {
        long startViewModel = System.currentTimeMillis();
        Logger.get().d("标题 -- getTitleByConversation --- initViewModel");
        conversationViewModel = new ViewModelProvider(this).get(ConversationViewModel.class);

        // A new intent clears the typing state left by the previous conversation.
        if (isNewIntent) {
            conversationViewModel.resetTypingStatusInfo();
        }

        // Private chats use OriginCodeQuery and groups use the view model to fill originOrgCode.
        // Errors leave it unchanged.
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            OriginCodeQuery.queryMyOriginOrgCode(UserCacheInfoManager.getInstance(this).getCurrentUserId(), channelId, targetId, new ValueCallback<String>() {
                @Override
                public void onSuccess(String orgCode) {
                    Logger.get().d("my origin orgCode  " + orgCode);
                    originOrgCode = orgCode;
                }

                @Override
                public void onError(int code) {
                }
            });
        } else if (conversationType == Conversation.ConversationType.GROUP) {
            String currentUserId = UserCacheInfoManager.getInstance(this).getCurrentUserId();
            conversationViewModel.getMyOriginOrgCode(currentUserId, targetId, new ValueCallback<String>() {
                @Override
                public void onSuccess(String value) {
                    Logger.get().d("my origin orgCode  " + value);
                    originOrgCode = value;
                }

                @Override
                public void onError(int errorCode) {
                }
            });
        }

        // From here until onDestroy, EmojiManager gets its image spans from getImageSpan.
        EmojiManager.getInstance().register(this);
        Logger.get().d("标题 -- getAvatarStr --- 请求");
        // An empty avatar string is ignored. Groups and other shared types load it as a URL.
        conversationViewModel.getAvatarStr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String avatar) {
                Logger.get().d(TAG, "activity getAvatarStr() onChanged avatar=" + avatar);
                Logger.get().d("标题 -- getAvatarStr --- 返回数据接收 " + avatar);
                if (TextUtils.isEmpty(avatar)) {
                    return;
                }
                if (conversationType != Conversation.ConversationType.PRIVATE
                        && conversationType.getValue() != Conversation.ConversationType.ENCRYPTED.getValue()) {
                    avatarUrl = avatar;
                    loadAvatar(avatar, false);
                } else {
                    // For private and encrypted chats, a string that starts with
                    // Consts.DefaultConversationAvatarStr carries text after that prefix. A
                    // portrait bitmap is generated from that text and the peer id. Any other
                    // string is loaded as a URL.
                    int paramIndex = avatar.indexOf(Consts.DefaultConversationAvatarStr, 0);
                    if (paramIndex == 0) {
                        String paramStr = avatar.substring(Consts.DefaultConversationAvatarStr.length(),avatar.length());
                        Bitmap paramBitmap;
                        String conversationTargetId = conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() ? extractTargetId(targetId) : targetId;
                        paramBitmap = CommonUserInfoUtils.userCommonPortraitBitmap(conversationTargetId, paramStr);
                        titleBar.getAvatarView().setImageBitmap(paramBitmap);
                    } else {
                        avatarUrl = avatar;
                        loadAvatar(avatar, true);
                    }
                }
            }
        });

        // A cancelled account replaces the avatar with a bundled drawable, loaded through its
        // android.resource URI.
        conversationViewModel.getUserAccountStatusType().observe(this, new Observer<UserAccountStatusType>() {
            @Override
            public void onChanged(UserAccountStatusType userAccountStatusType) {
                if (userAccountStatusType != null) {
                    if (userAccountStatusType == UserAccountStatusType.TYPE_STATUS_CANCELLATION) { // cancelled account: show the default avatar
                        Uri uri = DrawableUriHelper.getResourceUri(ConversationActivity.this, R.drawable.ic_conversation_canceled_account_avatar);
                        if (uri != null) {
                            loadAvatar(uri.toString(), true);
                        }
                    }
                }
            }
        });

        // The team mark is hidden for the default org code. For every other channel, org info
        // changes update orgShortName and go through loadOrgInfo.
        if (!Consts.DefaultOrgCode.equals(channelId)) {
            conversationViewModel.getOrgInfoLiveData(channelId).observe(this, new Observer<OrgInfoEntity>() {
                @Override
                public void onChanged(OrgInfoEntity orgInfoEntity) {
                    if (orgInfoEntity != null) {
                        orgShortName = orgInfoEntity.getShortName();
                    }
                    loadOrgInfo(orgInfoEntity);
                }
            });
        } else {
            titleBar.getTeamMarkView().setVisibility(View.GONE);
        }

        // Despite its name, this holds the peer id, which for encrypted chats is the second ";;;"
        // part.
        String type = conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() ? targetId.split(";;;")[1] : targetId;
        updateTitleByConversation(type, channelId,  conversationType, title);
        titleBar.setConversationType(conversationType);
        Logger.get().i("会话页面的会话类型 -- " + conversationType);
        if (conversationType == Conversation.ConversationType.GROUP) {
            Logger.get().i("会话页面的会话类型 -- 查询群成员的数量");
            conversationViewModel.getGroupMemberCount().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String memberCount) {
                    Logger.get().i("标题 -- 会话页面的会话类型 --  查询群成员数量的返回 --- " + memberCount);
                    titleBar.setCount(memberCount);
                }
            });
        }
        // Starts with last-seen visible and the neutral text, until the privacy setting or a
        // subscription gives a better value.
        updateLastSeenVisibility(true);
        titleBar.setLastSeenText(ResourceUtils.getString(R.string.beem_app_last_seen_normal));
        // For private and encrypted chats, the cached last-seen setting is used unless the version
        // in "last_seen_version_notice" is newer than the stored one. For example, stored 5 and
        // notice 7 trigger a fetch, and a notice of 0 keeps the cache.
        if (conversationType == Conversation.ConversationType.PRIVATE || conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            int lastSeenStatus = SpHelper.getInstance("privacy_config_cache").getInt("last_seen_status",-1);
            long localVersion = SpHelper.getInstance("privacy_config_cache").getLong("last_seen_version");
            long serverVersion = SpHelper.getInstance("privacy_config_cache").getLong("last_seen_version_notice");
            if(serverVersion > 0 && serverVersion > localVersion) {
                fetchPrivacySettings();
            }else if (lastSeenStatus != -1) { // -1 means nothing has been cached yet
                if (lastSeenStatus == 3) {
                    titleBar.setLastSeenText(ResourceUtils.getString(R.string.beem_app_last_seen_normal));
                } else if (lastSeenStatus == 2) {
                    loadLastSeenFromCache();
                } else {
                    subscribeLastSeenStatus();
                }
            } else {
                fetchPrivacySettings();
            }
        }

        // Any change to the block state recomputes the stranger banner.
        conversationViewModel.getIsBlocked().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBlocked) {
                updateStrangerBanner();
            }
        });
        // In a private org, a stranger who is not a robot gets the stranger tag. A robot gets the
        // robot tag. Everyone else has no tag. The banner is recomputed in all cases.
        conversationViewModel.getIsStranger().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStranger) {
                Logger.get().d("target用户是陌生人getIsStranger：" + isStranger);
                if (isStranger && !isRobotConversation() && UserChatModeManager.getInstance(ConversationActivity.this).isPrivateOrg(channelId)) {
                    showStrangerBotTag();
                } else {
                    if (isRobotConversation()) {
                        titleBar.setBotVisible(true);
                        titleBar.setBotText(getResources().getString(R.string.beem_robot_conversation_tag));
                        titleBar.setBotTextColor(R.color.congversation_activity_titlrbar_bot_text_color);
                        titleBar.setBotBackground(R.drawable.bg_beem_robot_mark);
                    } else {
                        titleBar.setBotVisible(false);
                    }
                }
                updateStrangerBanner();
            }
        });
        // Must come after the isStranger observer, because it writes that flag.
        observeBlacklistStatus();

        MediatorLiveData<ConversationViewModel.GroupStatus> groupStatusLiveData = conversationViewModel.getGroupStatusCode();
        MediatorLiveData<RongIMClient.ErrorCode> groupErrorCodeMediatorLiveData = IMCenter.getInstance().getErrorCodeMediatorLiveData();
        // MediatorLiveData.addSource throws when the same source is added again with a different
        // observer. Removing the source first lets this run again on every new intent.
        groupStatusLiveData.removeSource(groupErrorCodeMediatorLiveData);
        groupStatusLiveData.addSource(groupErrorCodeMediatorLiveData, new Observer<RongIMClient.ErrorCode>() {
            @Override
            public void onChanged(RongIMClient.ErrorCode errorCode) {
                // Each error code from IMCenter rechecks the group status. A deleted group inserts
                // a local "left group" notice. In work mode, a user who is not a member inserts a
                // "removed" notice.
                if(ConversationViewModel.GroupStatus.GROUP_DELETE == groupStatusLiveData.getValue()){
                    insertInfoMessage(getString(R.string.leave_group_already));
                }
                if (UserChatModeManager.getInstance(ConversationActivity.this).getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK
                        && ConversationViewModel.GroupStatus.MEMBER_NOT_IN_GROUP == groupStatusLiveData.getValue()) {
                    insertInfoMessage(getString(R.string.you_have_been_removed));
                }
            }
        });
        // Group chats also follow membership and the kick event. A kick counts only when both the
        // channel id and the target id match this screen.
        if (conversationType == Conversation.ConversationType.GROUP) {
            conversationViewModel.getInGroup().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean inGroup) {
                    onInGroupChanged(inGroup);
                }
            });
            LiveDataBus.getInstance().typedChannel("key_group_operation_kicked", GroupOperationKicked.class)
                    .observe(this, new Observer<GroupOperationKicked>() {
                        @Override
                        public void onChanged(GroupOperationKicked event) {
                            if(event != null){
                                if(TextUtils.equals(event.getChannelId(), channelId) && TextUtils.equals(targetId, event.getTargetId())){
                                    onInGroupChanged(false);
                                    if(conversationFragment != null) {
                                        conversationFragment.dismissExtension();
                                    }
                                }
                            }
                        }
                    });
        }
        // A deleted group loses the right view, the call container and title clicks. Being a
        // member again brings the stored title click listener back.
        groupStatusLiveData.observe(this, new Observer<ConversationViewModel.GroupStatus>() {
            @Override
            public void onChanged(ConversationViewModel.GroupStatus status) {
                if (groupStatusLiveData.getValue() == ConversationViewModel.GroupStatus.GROUP_DELETE) {
                    titleBar.setRightVisible(false);
                    updateCallContainerVisibility(false);
                    titleBar.setOnTitleClickListener(null);
                } else if (groupStatusLiveData.getValue() == ConversationViewModel.GroupStatus.MEMBER_IN_GROUP) {
                    if (titleClickListener != null)
                        titleBar.setOnTitleClickListener(titleClickListener);
                }
            }
        });

        // When an encrypted session is set up for this target, both call buttons are turned on
        // with the same mapping as initTitleBar, and the extension plugins are refreshed.
        LiveDataBus.getInstance().typedChannel("ENCRYP_ESTABLISH", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String targetId1) {
                if (TextUtils.equals(targetId1, targetId)) {
                    titleBar.setVideoCallVisible(true);
                    titleBar.setCallVisible(true);
                    titleBar.setCallIcon(getDrawable(R.drawable.common_business_ic_title_single_call));
                    titleBar.setVideoCallIcon(getDrawable(R.drawable.common_business_ic_title_video_call));
                    titleBar.setOnCallIconClickListener(createTitleVideoCallListener());
                    titleBar.setOnVideoCallIconClickListener(createTitleCallListener());
                    conversationFragment.getRongExtension().refreshPlugins();
                }
            }
        });

        // When the encrypted session for this target is removed, both call buttons are hidden and
        // the plugins are refreshed.
        LiveDataBus.getInstance().typedChannel("DELETE_ENCRPY", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String targetId1) {
                if (TextUtils.equals(targetId1, targetId)) {
                    titleBar.setCallVisible(false);
                    titleBar.setVideoCallVisible(false);
                    conversationFragment.getRongExtension().refreshPlugins();
                }
            }
        });

        // blockStatus is updated for every type, but only non-group chats push the value to the
        // fragment, the LiveData and the banner.
        LiveDataBus.getInstance().typedChannel("BLOCK_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBlocked) {
                blockStatus = isBlocked ? 1 : 0;
                if (conversationType == Conversation.ConversationType.GROUP) {
                    return;
                }
                conversationFragment.setSending(isBlocked);
                conversationViewModel.getIsBlocked().setValue(isBlocked);
                updateStrangerBanner();
            }
        });

        // Online-status pushes are applied only in private and encrypted chats, and only when the
        // pushed uid is the peer id. The status values map the same way as in
        // subscribeLastSeenStatus.
        LiveDataBus.getInstance().typedChannel("last_seen", BeemLastSeenMessage.class).observe(this, new Observer<BeemLastSeenMessage>() {
            @Override
            public void onChanged(BeemLastSeenMessage beemLastSeenMessage) {
                Logger.get().d("ConversationActivityCost", "LAST_SEEN message");
                String currentTargetId = conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() ? targetId.split(";;;")[1] : targetId;
                if (beemLastSeenMessage != null
                        && ((Conversation.ConversationType.PRIVATE.getValue() == conversationType.getValue()) || (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()))
                        && beemLastSeenMessage.getUid().equals(currentTargetId)) {
                    updateLastSeenVisibility(true);
                    if (beemLastSeenMessage.getOnlineStatus() == 0) {
                        titleBar.setLastSeenText(ResourceUtils.getString(R.string.beem_app_last_seen_online));
                    } else if (beemLastSeenMessage.getOnlineStatus() == 1 || beemLastSeenMessage.getOnlineStatus() == 2) {
                        String result = formatLastSeen(beemLastSeenMessage.getTs());
                        titleBar.setLastSeenText(result);
                    }
                }

            }
        });
        Logger.get().d("标题 -- getTitleByConversation --- initTitleViewModel");
        observeTitleStr();

        // A group notification message requests the title again and attaches the title observer
        // again.
        LiveDataBus.getInstance().channel("receive_group_notification_msg").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
                    updateTitleByConversation(targetId.split(";;;")[1], channelId, conversationType, title);
                } else {
                    updateTitleByConversation(targetId, channelId, conversationType, title);
                }
                observeTitleStr();
            }
        });

        // The event's boolean picks the meeting media type: true passes 1 and false passes 0.
        LiveDataBus.getInstance().typedChannel("click_video_call_event", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isVideo) {
                RTCProvider.getInstance().startMeeting(ConversationActivity.this, "", conversationType, targetId, null, channelId, isVideo ? 1 : 0, "join_button", "conversation_details");
            }
        });


        // Only a true event starts an encrypted chat with this target.
        LiveDataBus.getInstance().typedChannel("click_encrypt_chat_event", Boolean.class).observe(this, isFirst -> {
            if (!isFirst) return;
            EncryptedChatManager.getInstance().startEncryptedChat(targetId, channelId);
        });

        LiveDataBus.getInstance().channel("click_voice_call_event").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                RTCProvider.getInstance().showStartCallFromGroup(ConversationActivity.this, targetId, RongCallCommon.CallMediaType.AUDIO, channelId, "pop_up_window_click", "group_messages_list");
            }
        });

        // The organization-limit event shows its message in the single tip dialog.
        LiveDataBus.getInstance().typedChannel("event_user_org_count_limit", String.class).observe(this, message -> showTipDialog(message));

        // A null TypingInfo clears typing. Otherwise only info for this conversation type and this
        // exact targetId is used.
        conversationViewModel.getTypingStatusInfo().observe(this, new Observer<TypingInfo>() {
            @Override
            public void onChanged(TypingInfo typingInfo) {
                if(typingInfo == null){
                    conversationViewModel.setIsTyping(false);
                    return;
                }
                // A null typingList means nobody is typing, and last-seen comes back. A non-null
                // list hides last-seen and shows the last entry's action.
                if (typingInfo.conversationType.equals(conversationType) && typingInfo.targetId.equals(targetId)) {
                    if (typingInfo.typingList == null) {
                        conversationViewModel.setIsTyping(false);
                        updateLastSeenVisibility(true);
                    } else if (typingInfo.typingList != null) {
                        conversationViewModel.setIsTyping(true);
                        updateLastSeenVisibility(false);
                    }
                    if (typingInfo.typingList == null) {
                        return;
                    }
                    // Show the most recent typing state
                    TypingInfo.Typing currentTyping = typingInfo.typingList.get(typingInfo.typingList.size() - 1);
                    // Private chats show fixed typing or speaking text without the action view.
                    // Other chats show the typing user's name through showTypingIndicator.
                    if (currentTyping.type == TypingInfo.Typing.Type.text) {

                        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            titleBar.setTypingText(R.string.umbrella_conversation_remote_side_is_typing);
                            titleBar.setTypingActionVisible(View.GONE);
                        } else {
                            showTypingIndicator(currentTyping.userId, currentTyping.type);
                        }
                    } else if (currentTyping.type == TypingInfo.Typing.Type.voice) {
                        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            titleBar.setTypingText(R.string.umbrella_conversation_remote_side_speaking);
                            titleBar.setTypingActionVisible(View.GONE);
                        } else {
                            showTypingIndicator(currentTyping.userId, currentTyping.type);
                        }
                    }
                }
            }
        });
        // Tells the view model which conversation the typing events should be filtered for.
        conversationViewModel.setCurrentTypingInfo(channelId, targetId, conversationType);
        // Group text data from the view model is passed to the fragment.
        conversationViewModel.getGroupTextLiveData().observe(this, new Observer<GroupConversationTextData>() {
            @Override
            public void onChanged(GroupConversationTextData data) {
                if (data != null) {
                    conversationFragment.addGroupText(data);
                }
            }
        });
        // Group chats get a GroupManagementViewModel, created with a factory, that reports the
        // owner and the managers. Both are compared with the current IM user id, and
        // groupMemberInfo starts the load.
        if (conversationType == Conversation.ConversationType.GROUP) {
            groupManagementViewModel = new ViewModelProvider(this, new GroupManagementViewModel.Factory(targetId, channelId, getApplication())).get(GroupManagementViewModel.class);

            groupManagementViewModel.getGroupOwner().observe(this, new Observer<ContactGroupMemberInfo>() {
                @Override
                public void onChanged(ContactGroupMemberInfo contactGroupMemberInfo) {
                    if (contactGroupMemberInfo != null && contactGroupMemberInfo.getUserId().equals(IMConnector.getInstance().getCurrentUserId())) {
                        isGroupOwner = true;
                    } else {
                        isGroupOwner = false;
                    }
                    LiveDataBus.getInstance().channel("is_group_manager").broadcast(isGroupManager || isGroupOwner);
                }
            });

            groupManagementViewModel.getGroupManagements().observe(this, new Observer<Resource<List<ContactGroupMemberInfo>>>() {
                @Override
                public void onChanged(Resource<List<ContactGroupMemberInfo>> listResource) {
                    if (listResource.data == null) {
                        return;
                    }

                    // The list is scanned until the current user is found. A null data list leaves
                    // isGroupManager unchanged.
                    boolean isManager = false;
                    for (ContactGroupMemberInfo contactGroupMemberInfo : listResource.data) {
                        if (contactGroupMemberInfo.getUserId().equals(IMConnector.getInstance().getCurrentUserId())) {
                            isManager = true;
                            break;
                        }
                    }
                    isGroupManager = isManager;
                    LiveDataBus.getInstance().channel("is_group_manager").broadcast(isGroupManager || isGroupOwner);
                }
            });

            groupManagementViewModel.groupMemberInfo(targetId, channelId);
        }

        // Private and group chats follow the screen-capture setting. A successful result with
        // status 1 requests storage permission, which showRecentScreenshotPopup needs.
        if(conversationType == Conversation.ConversationType.GROUP || conversationType == Conversation.ConversationType.PRIVATE){
            privateChatSettingViewModel = new ViewModelProvider(this, new PrivateChatSettingViewModel.Factory(getApplication(), targetId, conversationType)).get(PrivateChatSettingViewModel.class);
            privateChatSettingViewModel.getScreenCaptureStatusResult().observe(this, new Observer<Resource<ScreenCaptureResult>>() {
                @Override
                public void onChanged(Resource<ScreenCaptureResult> resource) {
                    if (resource.status == Status.SUCCESS) {
                        if (resource.data != null && resource.data.status == 1) {
                            PermissionUtils.checkAndRequest(ConversationActivity.this, permissionsStorage, storagePermissionRequestCode);
                        }
                    }
                }
            });
        }


        Logger.get().d("ConversationActivityCost", "initViewModel duration:" + (System.currentTimeMillis() - startViewModel));

    }

    /**
     * Called by EmojiManager while this activity is registered, to render an emoji string as an
     * ImageSpan.
     */
    @Override
    public ImageSpan getImageSpan(String emoji) {
        return EmojiManager.getInstance().createImageSpan(emoji, this);
    }

    /**
     * Observes the title text from the view model. It is called again after group notifications
     * and on each new intent.
     */
    public final void observeTitleStr() {
        // Removing this activity's observers first keeps a single title observer however often the
        // method runs.
        conversationViewModel.getTitleStr().removeObservers(this);
        conversationViewModel.getTitleStr().observe(this, new Observer<String>() {

            @Override
            public void onChanged(String title) {
                // An empty title falls back to the robot name for private robot chats. Otherwise a
                // default string for the type is shown and passed to the extension as the target's
                // name.
                if (TextUtils.isEmpty(title)) {
                    if (conversationType == null) {
                        return;
                    }
                    if (conversationType.equals(Conversation.ConversationType.PRIVATE)
                            && RobotInfoCache.getInstance().isRobotId(targetId)) {
                        title = RobotInfoCache.getInstance().getTargetRobotName(targetId);
                        titleBar.setTitle(title);
                    } else {
                        int titleRes;
                        if (conversationType.equals(Conversation.ConversationType.DISCUSSION)) {
                            titleRes = R.string.umbrella_conversation_title_discussion_group;
                        } else if (conversationType.equals(Conversation.ConversationType.CUSTOMER_SERVICE)) {
                            titleRes = R.string.umbrella_conversation_title_feedback;
                        } else {
                            titleRes = R.string.umbrella_conversation_title_defult;
                        }

                        titleBar.setTitle(titleRes);
                        String titleStr = getString(titleRes);
                        setFragmentTargetName(titleStr);
                    }
                } else if (conversationType == Conversation.ConversationType.GROUP) {
                    // A group title holding Consts.Delimiter is split at its last occurrence. The
                    // part before becomes the title, and the text starting one character after it
                    // becomes the member count. For example, "Team" + delimiter + "12" shows
                    // "Team" and the formatted count for "12". This path leaves the extension's
                    // target name unchanged.
                    if(title.contains(Consts.Delimiter)){
                        int idx = title.lastIndexOf(Consts.Delimiter);
                        String firstStr = title.substring(0, idx);
                        String secondStr = title.substring(idx + 1);
                        if(!TextUtils.isEmpty(firstStr)){
                            titleBar.setTitle(firstStr);
                        }
                        if(!TextUtils.isEmpty(secondStr)){
                            String memberCount = getString(R.string.beem_group_member_count, secondStr);
                            titleBar.setCount(memberCount);
                        }
                    }else{
                        setFragmentTargetName(title);
                        titleBar.setTitle(title);
                    }
                } else {
                    setFragmentTargetName(title);
                    titleBar.setTitle(title);
                }
            }
        });
    }

    /**
     * Skipped when the fragment or its extension is not ready yet.
     */
    public final void setFragmentTargetName(String name) {
        if (conversationFragment != null && conversationFragment.getRongExtension() != null) {
            conversationFragment.getRongExtension().setTargetDisplayName(name);
        }
    }

    /**
     * Undoes what onCreate and initViewModel set up: the emoji provider, the notification flag,
     * the queued tasks, the last-seen subscription, the listeners and the keyboard observer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EmojiManager.getInstance().unregister();

        Logger.get().d("ListEmpty", "+++!!! ConversationActivity onDestroy hashCode = " + hashCode());
        Logger.get().e("initView", "onDestroy111");
        Logger.get().d(TAG, "Activity onDestroy");
        if (screenCaptureUtil != null) {
            screenCaptureUtil.release();
        }
        // Do-not-disturb is set from the conversation in onResume and is reset here.
        ConversationNotifyManager.getInstance().setDoNotDisturb(false);
        // TaskExecutor.getInstance() returns a shared instance, and clear() is called on it.
        TaskExecutor.getInstance().clear();
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            // Last-seen is unsubscribed for PRIVATE chats with the raw targetId, and for encrypted
            // chats with the peer part of the id.
            conversationViewModel.unSubscribeLastSeen(targetId, RongIMClient.getInstance().getCurrentUserId());
        } else if (conversationType != null && conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            conversationViewModel.unSubscribeLastSeen(targetId.split(";;;")[1], RongIMClient.getInstance().getCurrentUserId());
        }
        // onResume reports the conversation as opened, and this reports it as closed with the same
        // raw targetId.
        IMConnector.getInstance().onConversationClosed(targetId);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Each registration made in onCreate is removed here, so the shared managers no longer
        // call into this activity.
        IMCenter.getInstance().removeOnRecallMessageListener(recallListener);
        UserInfoProvider2.getInstance().removeGroupInfoCallback(groupInfoListener);
        UserInfoProvider2.getInstance().removeUserInfoCallback(userInfoListener);
        UserChatModeManager.getInstance(this).unregisterUserChatModeChangedListener(this);
        hideCallRedTip();
        SoftKeyBoardManager.getInstance().removeSoftKeyBoardObserver(conversationFragment);
    }

    /**
     * Switches this instance to the conversation in the new intent. The intent is parsed the same
     * way as in onCreate, and initView and initViewModel run again with isNewIntent set.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The previous ids are saved before the fields are overwritten, so the previous
        // conversation can be announced below.
        String mPreChannelId = channelId;
        String mPreTargetId = targetId;
        Conversation.ConversationType mPreConversationType = conversationType;
        setIntent(intent);
        RTCProvider.getInstance().closeStartCallDialog();
        Logger.get().d("ListEmpty", "+++!!! ConversationActivity onNewIntent hashCode = " + hashCode());
        Logger.get().d(TAG, "Activity onNewIntent");
        LiveDataBus.getInstance().channel("GALLERY_DIALOG_NOTIFY_CLOSE").broadcast(true);
        // Closes the gallery dialog and broadcasts "conversation_finish", as finish does, before
        // the screen switches.
        LiveDataBus.getInstance().channel("conversation_finish").post(true);
        Intent newIntent = getIntent();
        if (newIntent == null) {
            finish();
            return;
        }
        // isNewIntent must be set before initView, so initFragment builds a fresh fragment and
        // initViewModel resets typing.
        isNewIntent = true;
        targetId = getIntent().getStringExtra("targetId");
        channelId = getIntent().getStringExtra("channelId");
        String type = getIntent().getStringExtra("ConversationType");
        if (TextUtils.isEmpty(type)) {
            conversationType = Conversation.ConversationType.NONE;
            exitWithDelay();
            return;
        }
        conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));

        updateSelfConversationFlag();

        if (conversationFragment != null) {
            conversationFragment.dismissSelectPopup();
        }
        // The previous conversation is announced when channelId or targetId changed.
        if (!TextUtils.isEmpty(mPreChannelId) && !TextUtils.isEmpty(mPreTargetId) && mPreConversationType != null
                && (!TextUtils.equals(mPreChannelId, channelId) || !TextUtils.equals(mPreTargetId, targetId))) {
            // Apart from the id change, the previous channel id and target id must be non-empty
            // and the previous type non-null for the announcement to be sent.
            ConversationInfo conversationInfo = new ConversationInfo();
            conversationInfo.setChannelId(mPreChannelId);
            conversationInfo.setTargetId(mPreTargetId);
            conversationInfo.setConversationType(mPreConversationType);
            LiveDataBus.getInstance().channel("CURRENT_INTO_CONVERSATION").post(conversationInfo);
        }
        // title may be missing from the extras
        Bundle bundle = newIntent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            fromSource = bundle.getInt("from");
        } else {
            fromSource = 0;
        }
        UserCacheInfoManager.getInstance(this).getUserCacheInfo();
        robotEventBus = RobotEventBus.getInstance();
        // The old handler is replaced without clearing it, so a popup dismissal posted earlier can
        // still run.
        handler = new ActivityHandler(this);
        initView();
        initViewModel();
        // The group call notice view, added once in onCreate, is pointed at the new conversation.
        if (groupCallNoticeView != null) {
            RTCProvider.getInstance().setIMGroupCallNoticeViewInfo(groupCallNoticeView, conversationType, targetId);
        }
        // Reset so later initFragment calls, for example from a recreated screen, reuse the tagged
        // fragment again.
        isNewIntent = false;
    }

    /**
     * Releases the screen capture helper, cancels toasts and clears the current chat, so new
     * messages for this target are no longer treated as being read.
     */
    @Override
    public void onPause() {
        super.onPause();
        Logger.get().d("ListEmpty", "+++!!! ConversationActivity onPause hashCode = " + hashCode());
        Logger.get().d(TAG, "onPause");
        if (screenCaptureUtil != null) {
            screenCaptureUtil.release();
        }
        ToastUtils.cancelToast();
        CurrentChatStore.getInstance().setCurrentTargetId(null);
    }

    /**
     * A fully granted result needs no action. A denial shows a tip matching the request code, with
     * the app name filled into the message.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.isAllGranted(grantResults)) {
            return;
        }
        if (requestCode == storagePermissionRequestCode) {
            PermissionUtils.showDeniedTip(this, permissions, grantResults, ResourceUtils.formatString(R.string.kit_permission_storage_required_toast, "Talkwave"));
        } else if (requestCode == cameraPermissionRequestCode) {
            PermissionUtils.showDeniedTip(this, permissions, grantResults, ResourceUtils.formatString(R.string.kit_permission_camera_required_toast, "Talkwave"));
        } else if (requestCode == 102) {
            // Request code 102 shows the storage denial tip, like storagePermissionRequestCode.
            PermissionUtils.showDeniedTip(this, permissions, grantResults, ResourceUtils.formatString(R.string.kit_permission_storage_required_toast, "Talkwave"));
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Logger.get().d("ListEmpty", "+++!!! ConversationActivity onRestart hashCode = " + hashCode());
        Logger.get().d(TAG, "ConversationActivity onRestart ------------------------");
    }

    /**
     * Makes this the current chat, cancels every notification of the app, clears the badges and
     * reports the conversation as opened. Then it reads the conversation's notification status to
     * set do-not-disturb.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.get().d("ListEmpty", "+++!!! ConversationActivity onResume hashCode = " + hashCode());
        // onPause clears this value again, so it is set only while the screen is in the
        // foreground.
        CurrentChatStore.getInstance().setCurrentTargetId(targetId);
        long startTime = System.currentTimeMillis();
        Logger.get().d(TAG, "Activity onResume");
        View rootView = getWindow().getDecorView();
        rootView.requestLayout();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        BadgeManager.getInstance().clearBadge();
        BadgeUtils.resetBadge(ConversationActivity.this, getNotificationIcon(ConversationActivity.this));
        IMConnector.getInstance().onConversationOpened(targetId, conversationType);
        Logger.get().d("OnLogInfo", "ConversationActivity onResume");
        // Encrypted chats look up the conversation by the second ";;;" part of the id. Errors and
        // a null conversation leave do-not-disturb unchanged.
        ChannelClient.getInstance().getConversation(conversationType, conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() ? targetId.split(";;;")[1] : targetId, channelId, new IRongCoreCallback.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null)
                    ConversationNotifyManager.getInstance().setDoNotDisturb(conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {

            }
        });

        Logger.get().d("ConversationActivityCost", "Activity onResume duration: " + (System.currentTimeMillis() - startTime) + " thread name:" + Thread.currentThread().getName());
    }

    /**
     * Every start with a stored group avatar URL loads it again, because onGroupUpdated never
     * clears it after use.
     */
    @Override
    public void onStart() {
        super.onStart();
        Logger.get().d("ListEmpty", "+++!!! ConversationActivity onStart hashCode = " + hashCode());
        Logger.get().d(TAG, "onStart avatarUrlFromGroupSetting=" + avatarUrlFromGroupSetting);
        if (!TextUtils.isEmpty(avatarUrlFromGroupSetting)) {
            avatarUrl = avatarUrlFromGroupSetting;
            loadAvatar(avatarUrl, false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.get().d("ListEmpty", "+++!!! ConversationActivity onStop hashCode = " + hashCode());
        Logger.get().d("syncConversationTag", " +++!!! ConversationActivity onStop hashCode = " + hashCode());
    }


    /**
     * After the base finish, the current conversation is posted on "CURRENT_INTO_CONVERSATION" and
     * "conversation_finish" is posted, so listeners know it has been left.
     */
    @Override
    public void finish() {
        super.finish();
        Logger.get().d("ListEmpty", "+++!!! ConversationActivity finish hashCode = " + hashCode());
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setChannelId(channelId);
        conversationInfo.setTargetId(targetId);
        conversationInfo.setConversationType(conversationType);
        LiveDataBus.getInstance().channel("CURRENT_INTO_CONVERSATION").post(conversationInfo);
        LiveDataBus.getInstance().channel("conversation_finish").post(true);
    }

    /**
     * Request code 35073 with RESULT_OK sends one image, taken from the "url" extra, to this
     * conversation. The "orgin" boolean extra is passed along as the last argument. data must not
     * be null on this path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 35073 && resultCode == Activity.RESULT_OK) {
            // send the picked image
            Logger.get().d("onActivityResult", "send***" + data.getStringExtra("url") + "***" + data.getBooleanExtra("orgin", false));
            IMConnector.getInstance().sendImages(conversationType, targetId,
                    Collections.singletonList(Uri.parse(data.getStringExtra("url"))),
                    data.getBooleanExtra("orgin", false));
        }

    }

    /**
     * Inserts a local information message as outgoing in this conversation, without sending it to
     * anyone.
     */
    public final void insertInfoMessage(String infoStr) {
        InformationNotificationMessage infoMessage = InformationNotificationMessage.obtain(infoStr);
        IMCenter.getInstance().insertOutgoingMessage(conversationType, targetId, channelId, null, infoMessage, null);
    }

    /**
     * Keeps the portrait URL only when the updated group is this group chat. Any other update
     * clears it, so onStart will not reload an avatar that belongs to another group.
     */
    public void onGroupUpdated(Group group) {
        Logger.get().d(TAG, "flashSaveAvatarUrl");
        if (group == null) {
            return;
        }

        if (conversationType == Conversation.ConversationType.GROUP) {
            if (targetId.equals(group.getId())) {
                avatarUrlFromGroupSetting = group.getPortraitUrl();
                Logger.get().d(TAG, "flashSaveAvatarUrl avatarUrlFromGroupSetting=" + avatarUrlFromGroupSetting);
            } else {
                avatarUrlFromGroupSetting = "";
                Logger.get().d(TAG, "flashSaveAvatarUrl avatarUrlFromGroupSetting=null");
            }
        } else {
            avatarUrlFromGroupSetting = "";
            Logger.get().d(TAG, "flashSaveAvatarUrl avatarUrlFromGroupSetting=null");
        }
    }

    /**
     * Asks RobotInfoCache about the raw targetId and logs every call. Many visibility checks
     * depend on it.
     */
    public boolean isRobotConversation() {
        Logger.get().i(TAG, "isRobotConversation mTargetId=" + targetId);
        return RobotInfoCache.getInstance().isRobotId(targetId);
    }

    /**
     * Private chats only, and only for updates about the peer. The title and the extension's
     * target name are set through TaskExecutor, with the same steps on either thread branch.
     */
    public final void onUserInfoChanged(User user) {
        if (conversationType == Conversation.ConversationType.PRIVATE && targetId.equals(user.getUserId())) {
            Logger.get().d("用户信息更新了  单聊 + " + CommonUserInfoUtils.userDisplayName(user));
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    boolean isTaskExecutorThread = TaskExecutor.getInstance().isMainThread();
                    if (isTaskExecutorThread) {
                        String title = CommonUserInfoUtils.userDisplayName(user);
                        Logger.get().d("用户信息更新了  单聊  主线程 + " + CommonUserInfoUtils.userDisplayName(user));
                        titleBar.setTitle(title);
                        setFragmentTargetName(title);
                    } else {
                        Logger.get().d("用户信息更新了  单聊  也是主线程 + " + CommonUserInfoUtils.userDisplayName(user));
                        String title = CommonUserInfoUtils.userDisplayName(user);
                        titleBar.setTitle(title);
                        setFragmentTargetName(title);
                    }
                    if (user != null) {
                        if (user.isStranger()) {
                            // A stranger is set as a stranger and unblocked only when the
                            // blacklist lookup says the peer is not on the list. A non-stranger
                            // clears the flag at once.
                            RongIMClient.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                                @Override
                                public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                                    if (blacklistStatus == RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST) {
                                        conversationViewModel.unBlock();
                                        conversationViewModel.setStranger(true);
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                }
                            });
                        } else {
                            conversationViewModel.setStranger(false);
                        }

                    }
                }
            });
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            // Free Glide's memory cache when memory runs low
            Logger.get().d(TAG, "TRIM_MEMORY_RUNNING_LOW");
            Glide.c(this).b();
        }
    }

    /**
     * Looks up a drawable named "notification_small_icon" in this package. getIdentifier returns 0
     * when it is missing, and then the app icon is used.
     */
    public final int getNotificationIcon(Context context) {
        int resId = context.getResources().getIdentifier("notification_small_icon", "drawable", context.getPackageName());

        return resId <= 0 ? context.getApplicationInfo().icon : resId;
    }

    /**
     * The 50 ms delay lets onCreate or onNewIntent return before the back-press chain closes the
     * screen.
     */
    public final void exitWithDelay() {
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 50);
    }

    /**
     * Must run on the main thread. The container is shown as soon as any tip is added.
     */
    @MainThread
    public void addTipView(View tipsView, LinearLayout.LayoutParams layoutParams) {
        tipsContainer.addView(tipsView, layoutParams);
        tipsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows "<name> is typing" or "<name> is speaking" in the title bar's typing views. If
     * UserInfoProvider2 has no user for the id, nothing is shown.
     */
    public final void showTypingIndicator(String userId, TypingInfo.Typing.Type actionType) {
        User userInfo = UserInfoProvider2.getInstance().getUser(userId, null);
        if (userInfo == null) {
            return;
        }

        TextView actionView = titleBar.findViewById(R.id.tool_bar_middle_typing);
        TextView indicatorView = titleBar.findViewById(R.id.tool_bar_middle_typing_action);
        indicatorView.setVisibility(View.VISIBLE);

        if (actionType == TypingInfo.Typing.Type.text) {
            actionView.setText(CommonUserInfoUtils.userDisplayName(userInfo));
            indicatorView.setText(getString(R.string.kit_conversation_remote_side_group_typing));
        } else if (actionType == TypingInfo.Typing.Type.voice) {
            actionView.setText(CommonUserInfoUtils.userDisplayName(userInfo));
            indicatorView.setText(getString(R.string.kit_conversation_remote_side_group_speaking));
        }
    }

    /**
     * 展示最近的截屏
     */
    public final void showRecentScreenshotPopup(int bottom) {
        // The popup appears only when all of these hold: a capture helper exists, storage
        // permission is granted, there is a latest media item, its id has not been offered before,
        // and it was added in the last 30 seconds.
        Logger.get().d("showRencentPicturePop", bottom + "***");
        if (screenCaptureUtil == null) {
            return;
        }
        if (!PermissionUtils.checkAndRequest(this, permissionsStorage, storagePermissionRequestCode)) {
            return;
        }
        ScreenCaptureUtil.MediaItem latest = screenCaptureUtil.getLatestMediaItem(this);
        if (latest == null) {
            return;
        }
        Logger.get().d("ConverSationActivity", latest.toString());

        // The id is recorded before the age test, so an old screenshot is also marked as offered
        // and is not checked again.
        if (recentScreenshotPaths.contains(latest.id)) {
            return;
        }
        // addTime is in seconds, hence the factor of 1000. For example, an item added 45 s ago
        // gives 45000 ms, above 30000, so it is skipped.
        recentScreenshotPaths.add(latest.id);
        // Only screenshots taken within the last 30 seconds are offered
        if (System.currentTimeMillis() - latest.addTime * 1000L > 30 * 1000L) {
            return;
        }

        // One popup is reused, and only its image changes. It sits above the navigation bar and
        // closes itself after 30 s if still open.
        if (screenshotPopup == null) {
            screenshotPopup = new ScreenshotPopup(this);
        }
        screenshotPopup.setImageUri(latest.uri);
        if (!screenshotPopup.isShowing()) {
            screenshotPopup.showAtBottom(bottom + CommonUtils.getNavigationBarHeight(this));

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (screenshotPopup != null && screenshotPopup.isShowing()) {
                        screenshotPopup.dismiss();
                    }
                }
            }, 30 * 1000L);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Any change of chat mode closes the screen, whichever modes are involved.
     */
    @Override
    public void onUserChatModeChanged(UserChatMode oldMode, UserChatMode newMode) {
        finish();
    }

    /**
     * Builds the OnSuccessCallback that posts handleVideoCall("message_info"). It is stored in
     * titleCallListener so the weak reference inside BlacklistStatusCallback stays valid.
     */
    public final ConversationCommonStyleTitleBar.OnSuccessCallback createTitleCallListener() {
        titleCallListener = () -> {
            runMessageInfoCheckAsync();
        };
        return titleCallListener;
    }

    /**
     * Builds the OnFailCallback that posts handleVoiceCall("message_info"). It is stored in
     * titleVideoCallListener for the same weak-reference reason.
     */
    public final ConversationCommonStyleTitleBar.OnFailCallback createTitleVideoCallListener() {
        titleVideoCallListener = () -> {
            runVoiceCallAsync();
        };
        return titleVideoCallListener;
    }

    /**
     * Runs on the UI thread because loadOrgInfo can call it from a TaskExecutor task. A null
     * orgInfoEntity changes nothing.
     */
    public final void updateTeamText(OrgInfoEntity orgInfoEntity){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (orgInfoEntity != null) {
                    String orgShortName = orgInfoEntity.getShortName();
                    ConversationActivity.this.orgShortName = orgShortName;
                    // A non-empty short name counts as "permission granted". It hides the tag for
                    // non-robot chats and makes showStrangerBotTag keep the stranger tag hidden.
                    isPermissionGranted = ! TextUtils.isEmpty(ConversationActivity.this.orgShortName);
                    titleBar.setTeamText(ConversationActivity.this.orgShortName);

                    if (!isRobotConversation()) {
                        if (isPermissionGranted) {
                            titleBar.setBotVisible(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Called from a background task in loadOrgInfo, so the title bar is updated on the UI thread.
     * The entity's fields are not used.
     */
    public final void showExternalTag(ExternalContactInfoEntity externalContactInfoEntity){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.setExternalText(getString(R.string.external_str));
            }
        });
    }

    /**
     * True when the current user is the group owner or one of its managers, as last reported by
     * GroupManagementViewModel.
     */
    public boolean isGroupAdminOrOwner(){
        return isGroupManager || isGroupOwner;
    }

    /**
     * True only for group chats where onInGroupChanged last reported that the user is not a
     * member.
     */
    public boolean isGroupNotJoined(){
        return conversationType == Conversation.ConversationType.GROUP && ! isInGroup;
    }
}
