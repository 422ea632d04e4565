/*
 * Shows the profile and settings screen for one contact in a private or end-to-end encrypted
 * conversation. The target, channel, conversation type and an entry value are read from the
 * launching intent. onCreate reads those extras, then initView binds views and picks which rows
 * show, and initViewModel subscribes to LiveData that fill in the name, avatar, mute, pin,
 * recommender, disappearing-message time and recent media. initData then decides whether the
 * profile is the user's own and starts the friend-info and disappear-time requests. One onClick
 * routes every tap, and buttons that depend on the block state, stranger flag or display name act
 * on whatever the latest callback stored in those shared fields.
 */
package com.qualatec.im.conversation.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.SharedElementCallback;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.AppThemeDarkManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.adapter.ProfileMediaAdapter;
import com.qualatec.im.conversation.viewmodel.ConversationSettingViewModel;
import com.qualatec.im.conversation.viewmodel.PrivateChatSettingViewModel;
import com.qualatec.im.conversation.viewmodel.SettingCommonViewModel;
import com.qualatec.im.db.action.query.OrgMemberDetailInfo;
import com.qualatec.im.db.dbentity.GroupMemberInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.im.disappearingmessage.repository.DisappearMsgRepository;
import com.qualatec.im.mediamodule.ui.MediaListViewActivity;
import com.qualatec.im.profile.ui.ProfilePhotoActivity;
import com.qualatec.im.selectmember.ui.SelectMemberActivity;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.OperationResult;
import com.qualatec.imkit.widget.PointLoadingView;
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.protocol.model.event.ContactDataEvent;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.title.base.BaseThemeTitleBar;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.qualatec.widget.utils.ScreenLayoutHelper;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.AnalyticsTracker;
import blocklist.BlockGetItemReq;
import blocklist.BlockStatusBean;
import bus.LiveDataBus;
import errors.ErrorCodes;
import app.im2.CrashReporter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import dialog.AlertDialogBuilder;
import ad.ActivityTopAreaListener;
import event.MessageRefreshEvent;
import app.hook.SafeInvoker;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import imservice.ImManagerProvider;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.IRongCoreCallback;
import router.ConversationRouter;
import app.common.PermissionLists;
import locator.RtcServiceLocator;
import stack.ActivityStack;
import app.ui.util.TextIconAppender;
import app.util5.ClipboardUtil;
import app.util5.DateUtils2;
import app.util5.DensityUtils;
import app.util5.InputMethodLeakFixer;
import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this router path so the screen can be opened by path; launchPrivateChatSetting
 * builds an explicit class intent instead.
 */
@Route(path = "/beem_conversation/private_chat_setting")
public class PrivateChatSettingActivity extends BaseActivity implements View.OnClickListener, ActivityTopAreaListener {
    private BaseTitleBar titleBar;
    private ImageView userImage;
    private ConstraintLayout actionContainer;
    private TextView firstLevelView;
    private TextView secondLevelView;
    private TextView singleTalkView;
    private TextView callTalkView;
    private TextView videoTalkView;
    private TextView addView;
    private TextView tvSearch;
    /**
     * Looked up only when showCallLog has a call log view to add, so it stays null otherwise;
     * hideSettingItems checks for that.
     */
    private FrameLayout callLogContainer;
    private View callLogDivider;
    private NestedScrollView scrollView;
    private View titleBarDivider;
    private View userContactNameDivider;
    private RelativeLayout commonTeamsLayout;
    private RecyclerView mediaRecyclerView;
    private ProfileMediaAdapter mediaAdapter;
    private TextView registerTimeView;
    private ConstraintLayout recommendLayout;
    private ConstraintLayout userTeamLayout;
    private PointLoadingView loadingView;
    private SettingItemView recommenderItem;
    private SettingItemView contactNameItem;
    private SettingItemView notificationItem;
    private SettingItemView topItem;
    private SettingItemView cleanChatItem;
    private SettingItemView starredMessagesItem;
    private SettingItemView customNotificationItem;
    private SettingItemView searchMessagesItem;
    private SettingItemView privateSearchItem;
    private SettingItemView blockContactItem;
    private ImageView recommendValueView;
    private SettingItemView disappearTimeItem;

    private Toolbar toolbar;

    /**
     * Id of the contact whose profile is shown, from the "target_id" extra; it is compared with
     * the current user's id throughout to tell the own profile from someone else's.
     */
    private String targetId;
    private String channelId;
    private String groupId;
    private String currentUserId;
    private Conversation.ConversationType conversationType;

    /**
     * Name shown on the profile and passed to chats, media lists and the contact editor; null
     * until onFriendResource sets it.
     */
    private String displayName;
    /**
     * Local contact name from friend info; when set it wins over the organisation name and is used
     * as the chat title.
     */
    private String localName;
    /**
     * Avatar source shared by the photo viewer, the chat extras and the secret chat request; set
     * in onFriendResource, either from the logo, a generated avatar uri or a drawable resource
     * uri.
     */
    private String portraitUrl;
    /**
     * Set only from friend info; until it arrives refreshBlockStatus does nothing.
     */
    private String userId;
    /**
     * Device contacts row id from friend info, used by editOrInsertContact to build the contact
     * uri; 0 until friend info arrives.
     */
    private long contactId;
    /**
     * Region code and phone number from friend info; the contact intents join them behind a plus,
     * and the profile's phone line formats them.
     */
    private String region;
    private String phoneNumber;
    private PrivateChatSettingViewModel viewModel;
    private ConversationSettingViewModel conversationSettingViewModel;
    /**
     * Mirrors the block-list state: set from the block query in onBlockStatusLoaded and from the
     * success callbacks in setBlockedState. The call buttons and the block row read it.
     */
    private boolean blocked;
    /**
     * Set from the observed user info; it picks which name line shows the phone, whether the add
     * and title buttons show, and which contact intent addToContacts sends.
     */
    private boolean stranger;
    /**
     * Entry value from the "from_value" extra, 0 when absent. The value 7 turns on the chat
     * settings rows, the search icon and the secret-chat row, and 9 skips profile loading.
     */
    private int fromValue;
    private SettingCommonViewModel settingCommonViewModel;
    private final String logTag = "PrivateChatSet";
    /**
     * True only when targetId equals the cached user's id; it makes the avatar tap open the
     * editable logo view.
     */
    private boolean ownProfile = false;
    private RelativeLayout mediaLayout;
    /**
     * Extras passed back by a returning media preview, kept until the next shared element mapping
     * reads them and resets this to null.
     */
    private Bundle reenterBundle = null;
    /**
     * Registered in onCreate and cleared in onDestroy; addToContacts checks it for null before
     * launching the insert-contact screen.
     */
    private ActivityResultLauncher activityResultLauncher;
    /**
     * Set when the secret chat request answers, so the loading indicator posted 300 ms later skips
     * showing if the answer came first.
     */
    private boolean secretChatStarted = false;

    /**
     * Writes the extras onCreate reads. It sets no "group_id" or "call_log_list", so screens
     * opened through it have a null group id and no call log section. conversationType must not be
     * null, since its int value is written. A start failure is logged with its stack trace and
     * sent to the crash reporter rather than thrown to the caller.
     */
    public static void launchPrivateChatSetting(Context context, String targetId, String channelId, Conversation.ConversationType conversationType, int fromValue) {
        Intent intent = new Intent(context, PrivateChatSettingActivity.class);
        intent.putExtra("target_id", targetId);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("conversation_type", conversationType.getValue());
        intent.putExtra("from_value", fromValue);
        try {
            SafeInvoker.safeStartActivity(context, intent);
        } catch (Exception e) {
            String error = Log.getStackTraceString(e);
            UmbrellaLog.i(1, LogTag.COMMON_S, "method|error",
                    "jumpToPrivateChatSetting", error);
            CrashReporter.log(error);
        }

    }

    /**
     * Posts the launch to the main thread; note that fromValue and conversationType come in the
     * opposite parameter order from launchPrivateChatSetting.
     */
    public static void launchPrivateChatSettingAsync(Context context, String targetId, String channelId, int fromValue, Conversation.ConversationType conversationType) {
        TaskExecutor.getInstance().runOnMainThread(() -> launchPrivateChatSetting(context, targetId, channelId, conversationType, fromValue));
    }

    /**
     * Sends one analytics event named operationConversationList, with conversationType always 1
     * and a fixed from_page. The map is sized for its at most seven keys: team_id, contact_id,
     * conversationType, from_page, is_bot, obj_name and is_BU. obj_name is left out when the name
     * is empty.
     */
    private void trackOperation(String operationName) {
        Logger.get().d("operationConversationList", "buriedPointSensorsData \n channelId = " + channelId + "\n mGroupId = " + groupId + "\n targetId = " + targetId + "\n objName = " + operationName);
        ArrayMap<String, Object> properties = new ArrayMap<>(7);
        properties.put("team_id", channelId);
        properties.put("contact_id", targetId);
        properties.put("conversationType", 1);
        properties.put("from_page", "contact_details");
        properties.put("is_bot", false);
        if (!TextUtils.isEmpty(operationName)) {
            properties.put("obj_name", operationName);
        }
        // is_BU is false only for the default organisation channel; any other channel id reports
        // true.
        if(TextUtils.equals(Consts.DefaultOrgCode,channelId)){
            properties.put("is_BU", false);
        }else {
            properties.put("is_BU", true);
        }
        AnalyticsTracker.getInstance().getTracker().track("operationConversationList", properties);
    }

    /**
     * Runs after initView and initViewModel, because it calls viewModel and changes views those
     * two prepared. The own-profile check here compares against the cached user info object rather
     * than the currentUserId field.
     */
    private void initData() {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        viewModel.requestFriendInfo(channelId);

        if (TextUtils.isEmpty(targetId)) {
            // if targetId is empty, hide the title bar right button and the call options
            titleBar.setRightTextVisible(false);
            blockContactItem.setVisibility(View.GONE);
            callTalkView.setEnabled(false);
            videoTalkView.setEnabled(false);
            ownProfile = false;
        } else if (!targetId.equals(userCacheInfo.getUserId())) {
            ownProfile = false;
            callTalkView.setEnabled(true);
            videoTalkView.setEnabled(true);
        } else {
            // On the own profile there is nothing to block or call, so the row is hidden and both
            // call buttons are disabled.
            ownProfile = true;
            blockContactItem.setVisibility(View.GONE);
            callTalkView.setEnabled(false);
            videoTalkView.setEnabled(false);
        }
        // The adapter is created here, after initViewModel has already registered the message
        // listener that fills it.
        mediaAdapter = new ProfileMediaAdapter(this);
        mediaAdapter.setOnItemClickListener(new ProfileMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Message message, int position, View view) {
                // The item at adapter position 12 opens the full media list; any other item opens
                // that message's preview, with the tapped view passed on for the transition.
                if (position == 12) {
                    MediaListViewActivity.start(PrivateChatSettingActivity.this, displayName, conversationType, targetId, channelId);
                } else {
                    ConversationRouter.openMediaPreview(PrivateChatSettingActivity.this, null, message, 2, view);
                }
            }
        });
        // Horizontal strip of media thumbnails.
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mediaRecyclerView.setAdapter(mediaAdapter);
        mediaRecyclerView.setLayoutManager(layoutManager);
        // update disappeared time
        viewModel.getKickOutMessageDelay(targetId, channelId, conversationType);
    }

    /**
     * Reads targetId, conversationType and fromValue, so onCreate must set those from the intent
     * first. The switch listeners added here call conversationSettingViewModel, which
     * initViewModel creates afterwards; they only run when the user toggles a switch.
     */
    private void initView() {
        disappearTimeItem = (SettingItemView) findViewById(R.id.siv_set_disappear_time_item);
        // The disappear-time row is made visible for anyone but the current user; for the own
        // profile it keeps its layout visibility.
        if (!targetId.equals(UserCacheInfoManager.getInstance().getCurrentUserId())) {
            disappearTimeItem.setVisibility(View.VISIBLE);
        }
        disappearTimeItem.setOnClickListener(this);
        blockContactItem = (SettingItemView) findViewById(R.id.siv_block_contact_private_chat_setting);
        blockContactItem.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        titleBar = (BaseTitleBar) findViewById(R.id.title_bar);
        titleBar.setRightTextVisible(false);
        // When the screen sits in the top-area host view the title bar gets no status bar padding;
        // attachedToTopAreaNewView and detachedFromTopAreaNewView redo this when that changes.
        boolean autoStatusBarHeight = !isAttachedToTopAreaNewView;
        titleBar.setAutoStatusBarHeight(autoStatusBarHeight);
        setTitleBarHeight(autoStatusBarHeight);
        userImage = (ImageView) findViewById(R.id.iv_user_image);
        actionContainer = (ConstraintLayout) findViewById(R.id.layout_action_container);
        singleTalkView = (TextView) findViewById(R.id.iv_single_talk);
        callTalkView = (TextView) findViewById(R.id.iv_call_talk);
        videoTalkView = (TextView) findViewById(R.id.iv_video_talk);
        addView = (TextView) findViewById(R.id.tv_add);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        callLogDivider = findViewById(R.id.call_log_divider);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        titleBarDivider = findViewById(R.id.title_bar_divider);
        userContactNameDivider = findViewById(R.id.user_contact_name_divider);
        commonTeamsLayout = (RelativeLayout) findViewById(R.id.your_common_teams);
        firstLevelView = (TextView) findViewById(R.id.profile_tv_first_level);
        secondLevelView = (TextView) findViewById(R.id.profile_tv_second_level);
        mediaRecyclerView = (RecyclerView) findViewById(R.id.rv_media);
        recommendLayout = (ConstraintLayout) findViewById(R.id.item_recommend);
        recommendValueView = (ImageView) findViewById(R.id.tv_recommend_value);
        userTeamLayout = (ConstraintLayout) findViewById(R.id.siv_user_team);
        recommenderItem = (SettingItemView) findViewById(R.id.siv_user_recommendar);
        registerTimeView = (TextView) findViewById(R.id.register_time);
        contactNameItem = (SettingItemView) findViewById(R.id.siv_user_contact_name);
        // The contact name row starts hidden and is shown by onFriendResource only when a local
        // name exists.
        contactNameItem.setVisibility(View.GONE);
        userContactNameDivider.setVisibility(View.GONE);
        loadingView = (PointLoadingView) findViewById(R.id.loading_view);

        userImage.setOnClickListener(this);
        singleTalkView.setOnClickListener(this);
        callTalkView.setOnClickListener(this);
        videoTalkView.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        addView.setOnClickListener(this);

        searchMessagesItem = (SettingItemView) findViewById(R.id.siv_search_messages);
        searchMessagesItem.setOnClickListener(this);
        privateSearchItem = (SettingItemView) findViewById(R.id.siv_private_search);
        privateSearchItem.setOnClickListener(this);
        SettingItemView startSecretChatItem = (SettingItemView) findViewById(R.id.siv_start_secret_chat);
        View secretChatDivider = findViewById(R.id.secret_chat_divider);
        // The secret-chat row shows only for a plain private conversation opened with entry value
        // 7 and a target other than the user; only then does it get a click listener.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE) && fromValue == 7 && !targetId.equals(currentUserId)) {
            startSecretChatItem.setOnClickListener(this);
            startSecretChatItem.setVisibility(View.VISIBLE);
            secretChatDivider.setVisibility(View.VISIBLE);
        } else {
            startSecretChatItem.setVisibility(View.GONE);
            secretChatDivider.setVisibility(View.GONE);
        }

        cleanChatItem = (SettingItemView) findViewById(R.id.siv_clean_chat_message);
        cleanChatItem.setOnClickListener(this);
        mediaLayout = findViewById(R.id.media_layout);
        mediaLayout.setOnClickListener(this);

        starredMessagesItem = (SettingItemView) findViewById(R.id.siv_starred_messages);
        starredMessagesItem.setOnClickListener(this);
        customNotificationItem = (SettingItemView) findViewById(R.id.siv_user_setting_custom_notification);
        customNotificationItem.setOnClickListener(this);
        notificationItem = (SettingItemView) findViewById(R.id.siv_user_notification);
        // Switching on means do-not-disturb and off means notify; the analytics event is sent
        // before the status is written.
        notificationItem.setSwitchCheckListener((buttonView, isChecked) -> {
            if (isChecked) {
                trackOperation("mute");
            } else {
                trackOperation("unmute");
            }
            conversationSettingViewModel.setNotificationStatus(channelId, isChecked
                    ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        topItem = (SettingItemView) findViewById(R.id.siv_conversation_top);
        // The pin state is written with true as the third argument, after the tracking event.
        topItem.setSwitchCheckListener((buttonView, isChecked) -> {

            if (isChecked) {
                trackOperation("pin_to_top");
            } else {
                trackOperation("unpin");
            }
            conversationSettingViewModel.setConversationTop(channelId, isChecked, true);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        // add call log view
        showCallLog();

        // In chat mode the team-related rows are hidden.
        boolean isChatMode = UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_CHAT;
        if (isChatMode) {
            hideTeamItems();
        }

        // Gives the title bar a background and divider once the content scrolls down. Scrolling
        // back up changes nothing until the top is reached. For example, moving from 120 to 40
        // keeps the background, and only a change that ends at 0 removes the divider and makes the
        // bar transparent again.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    titleBarDivider.setVisibility(View.VISIBLE);
                    titleBar.setBackgroundResource(R.color.beem_conversation_color_FFFFFFFF_night_FF0F1C24);
                } else if (scrollY < oldScrollY) {
                    if (scrollY == 0) {
                        titleBarDivider.setVisibility(View.GONE);
                        titleBar.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
        });
        // Long-press copy and the visibility passes need every view above to be bound, so they run
        // last.
        setProfileLongClickListeners();
        refreshActionVisibility();
        updateSettingVisibility();
    }

    /**
     * Creates the view models and registers every LiveData observer with this activity as owner,
     * so updates stop with its lifecycle. settingCommonViewModel comes from the application
     * factory's create rather than a provider get, so each call of this method builds a new
     * instance.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this, new PrivateChatSettingViewModel.Factory(getApplication(), targetId)).get(PrivateChatSettingViewModel.class);
        viewModel.getUserInfo(targetId).observe(this, new Observer<UserInfoEntity>() {
            @Override
            public void onChanged(UserInfoEntity userInfoEntity) {
                // Null user info leaves stranger and both buttons as they were.
                if (userInfoEntity == null) {
                    return;
                }
                stranger = userInfoEntity.getStrangerType();
                setAddButtonVisible(stranger);
                updateRightButton(stranger);
            }
        });
        viewModel.disappearTimeResult.observe(this, text -> onDisappearTimeResult(text));
        viewModel.getFriendInfo().observe(this, (resource) -> onFriendResource(resource));
        settingCommonViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(SettingCommonViewModel.class);
        settingCommonViewModel.setListener(new SettingCommonViewModel.MessageLoadListener() {
            @Override
            public void onMessagesLoaded(List<Message> messages, boolean isFirstLoad) {
                // A first load replaces the strip's contents and later loads append. An empty
                // result hides the strip only when nothing is shown yet, so an empty later page
                // keeps the earlier thumbnails.
                if (isFirstLoad) {
                    mediaAdapter.clear();
                }
                if (messages == null || messages.isEmpty()) {
                    if (mediaAdapter.getItemCount() == 0) {
                        mediaRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    mediaRecyclerView.setVisibility(View.VISIBLE);
                    mediaAdapter.addMessages(messages);
                }
            }
        });
        settingCommonViewModel.getMediaCombineHistoryMessage(conversationType, targetId, channelId);
        // Keyed by type, target and channel through its factory; the mute, pin and operation
        // results below come from it.
        conversationSettingViewModel = new ViewModelProvider(this, new ConversationSettingViewModel.Factory(
                getApplication(),
                conversationType,
                targetId,
                channelId
        )).get(ConversationSettingViewModel.class);

        conversationSettingViewModel.getNotificationStatus().observe(this, conversationNotificationStatus -> onNotificationStatus(conversationNotificationStatus));
        conversationSettingViewModel.getTopStatus().observe(this, aBoolean -> onTopStatusChanged(aBoolean));
        conversationSettingViewModel.getOperationResult().observe(this, result -> onOperationResult(result));
        viewModel.getInviterProfile().observe(this, new Observer<ProfileInfo>() {
            @Override
            public void onChanged(ProfileInfo profileInfo) {
                // No inviter profile hides the recommend row.
                if (profileInfo == null) {
                    recommendLayout.setVisibility(View.GONE);
                    return;
                }
                recommendLayout.setVisibility(View.VISIBLE);
                // Only logos starting with http are loaded as URLs; anything else is replaced by a
                // default avatar bitmap built from the inviter's id and name.
                if (!TextUtils.isEmpty(profileInfo.getUserLogo()) && profileInfo.getUserLogo().startsWith("http")) {
                    Glide.with(recommendValueView).load(profileInfo.getUserLogo()).placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder).into(recommendValueView);
                } else {
                    Bitmap defaultAvatar = AvatarUtils.createDefaultAvatar(profileInfo.getUserId(), profileInfo.getUserName());
                    Glide.with(recommendValueView).load(defaultAvatar).placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder).into(recommendValueView);
                }
            }
        });
        // These run after all view models exist, since handleProfileItem and loadRecommend call
        // viewModel.
        observeMediaPreviewRefresh();
        handleProfileItem();
        loadRecommend();
    }

    private void onDisappearTimeResult(String text) {
        disappearTimeItem.setValue(text);
    }

    /**
     * Applies friend info to the name lines, contact row, avatar and registration time, and stores
     * userId, contactId, region and phone for later clicks. A resource without data is ignored, so
     * earlier values stay in place.
     */
    private void onFriendResource(Resource<OrgMemberDetailInfo> resourceTmp) {
        OrgMemberDetailInfo friendInfo = resourceTmp.data;
        if (friendInfo == null) {
            return;
        }
        boolean isSelfContact = TextUtils.equals(currentUserId, friendInfo.getUserId());
        localName = friendInfo.getLocalName();
        if (TextUtils.isEmpty(localName)) {
            contactNameItem.setVisibility(View.GONE);
            userContactNameDivider.setVisibility(View.GONE);
        } else {
            contactNameItem.setValue(localName);
            contactNameItem.setVisibility(View.VISIBLE);
            userContactNameDivider.setVisibility(View.VISIBLE);
        }
        String orgName = friendInfo.getDisplayName();

        userId = friendInfo.getUserId();

        // Called after userId is set, since refreshBlockStatus needs it.
        refreshBlockStatus();
        contactId = friendInfo.getContactId();
        region = friendInfo.getRegion();
        phoneNumber = friendInfo.getPhoneNumber();
        // For the user's own contact, or when there is no local name, the organisation display
        // name wins, then the user name. Otherwise the local name is used. For example, local name
        // Sam and display name Samuel for another person gives Sam.
        if (isSelfContact || TextUtils.isEmpty(localName)) {
            if (!TextUtils.isEmpty(orgName)) {
                displayName = orgName;
            } else {
                displayName = friendInfo.getUserName();
            }
        } else {
            displayName = localName;
        }
        // A null region or phone becomes an empty string in the formatted phone line.
        String phone = getString(R.string.region_phone_number, TextUtils.isEmpty(region) ? "" : region, TextUtils.isEmpty(phoneNumber) ? "" : phoneNumber);
        setProfileNameViews(displayName, phone);

        // Other subscribers receive the resolved id and name.
        EventBus.getDefault().post(new ContactDataEvent(userId, displayName));

        // show registration time
        showRegisterTime(friendInfo.getCreateTime());

        // Cancelled accounts get a fixed avatar, and portraitUrl points at a drawable resource uri
        // so the photo viewer and chat extras show the same image.
        if (friendInfo.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
            userImage.setImageResource(R.mipmap.ic_private_chat_setting_canceled_account_avatar);
            Uri uri = com.qualatec.protocol.utils.DensityUtils.getResourceUri(this, R.drawable.ic_conversation_canceled_account_avatar);
            if (uri != null) {
                portraitUrl = uri.toString();
            }
        } else {
            portraitUrl = friendInfo.getUserLogo();
            // A missing or non-http logo is replaced by a generated avatar uri, but only when a
            // display name exists; otherwise the original value is loaded as it is.
            if (TextUtils.isEmpty(portraitUrl) || !portraitUrl.startsWith("http")) {
                if (!TextUtils.isEmpty(displayName)) {
                    portraitUrl = AvatarUtils.getOrCreateAvatarUri(this, userId, displayName);
                }
            }
            Glide.with(this).load(portraitUrl).circleCrop().into(userImage);
        }
    }

    /**
     * The stored status is applied through setCheckedImmediatelyWithOutEvent rather than the
     * toggle path, because the check listener set in initView tracks an event and writes the
     * status back whenever it fires.
     */
    private void onNotificationStatus(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
        boolean checked = conversationNotificationStatus.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        notificationItem.setCheckedImmediatelyWithOutEvent(checked);
    }

    private void hideAddButton() {
        setAddButtonVisible(false);
    }

    private void hideLoadingViewNow() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The secret chat callbacks use this; runOnUiThread hides at once when already on the main
     * thread and posts the hide otherwise.
     */
    private void hideLoadingViewOnUiThread() {
        runOnUiThread((Runnable) () -> hideLoadingViewNow());
    }

    /**
     * The pattern gives an abbreviated English month, a two-digit day and a four-digit year
     * whatever the device locale. It touches a view, so it must run on the main thread.
     */
    private void showRegisterTimeInternal(long createTime) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        String time = DateUtils2.formatMillis(createTime, format);
        registerTimeView.setVisibility(View.VISIBLE);
        registerTimeView.setText(getString(R.string.registraton_time, time));
    }

    private void onOperationResult(OperationResult opeResult) {

    }

    /**
     * 是否隐藏语音通话按钮
     */
    private void hideCallTalkIfSelf() {
        // Hidden only for the own id; otherwise the button keeps its layout visibility, and
        // initData decides whether it is enabled.
        if (TextUtils.equals(targetId, currentUserId)) {
            callTalkView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否隐藏视频通话按钮
     */
    private void hideVideoTalkIfSelf() {
        // Same rule as the voice button: hidden only when the target is the current user.
        if (TextUtils.equals(targetId, currentUserId)) {
            videoTalkView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置title标题高度
     *
     * @param meet
     */
    private void setTitleBarHeight(boolean meet) {
        // With meet true the toolbar height is the status bar height plus 44 dp, otherwise 44 dp
        // alone. For example, a 72 px status bar at density 3 gives 72 + 132 = 204 px. The cast
        // requires the toolbar to sit in a FrameLayout.
        int statusHeight = DensityUtils.getStatusBarHeight(
                PrivateChatSettingActivity.this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.height = meet ? (statusHeight + DensityUtils.dp2px(this, 44.0F)) :
                DensityUtils.dp2px(this, 44.0F);
        toolbar.setLayoutParams(layoutParams);
    }

    /**
     * Set the visibility of the add button
     *
     * @param visiable
     */
    private void setAddButtonVisible(boolean visiable) {
        addView.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    private void showRegisterTime(final long createTime) {

        // Zero or negative times are logged and skipped, so the registration row keeps its layout
        // visibility.
        if (createTime <= 0L) {
            Logger.get().e(logTag, "showRegisterTime : The param of createTime[" + createTime + "] is less than zero");
            return;
        }

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                showRegisterTimeInternal(createTime);
            }
        };
        // Runs inline on the main thread and posts otherwise, because loadUserProfile calls this
        // from a background task.
        if (TaskExecutor.getInstance().isMainThread()) {
            runnable.run();
        } else {
            TaskExecutor.getInstance().runOnMainThread(runnable);
        }
    }

    /**
     * Used when the view model reports the target as an external contact recommender. It posts to
     * the main thread because LiveData observe must be called there. The team detail it fetches is
     * only logged and changes no view.
     */
    private void showProfileInfoWithExternal(final ProfileInfo targetInfo, final ProfileInfo inviterInfo) {
        if (null == targetInfo) {
            Logger.get().e("showAllProfileInfoWithExternal targetInfo is null");
            return;
        }
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // show registration time
                showRegisterTime(targetInfo.getCreateTime());

                if (inviterInfo != null) {
                    viewModel.getTeamDetail(targetId, inviterInfo.getUserId(), channelId).observe(PrivateChatSettingActivity.this, (Resource<OrgInfoEntity> resourceTmp) -> {
                        final OrgInfoEntity teamInfo = resourceTmp.data;
                        if (null == teamInfo) {
                            Logger.get().e("showAllProfileInfoWithExternal getTeamDetail TeamOtherDetailListResponseEntity is null");
                            return;
                        }
                        if (Consts.DefaultOrgCode.equals(teamInfo.getOrgCode())) {
                            Logger.get().d("showAllProfileInfoWithExternal getTeamDetail : the contact is from private contacts book");
                        }

                    });
                }
            }
        };
        TaskExecutor.getInstance().runOnMainThread(runnable);
    }

    /**
     * Hides the common teams, user team and recommender rows.
     */
    private void hideTeamItems() {
        commonTeamsLayout.setVisibility(View.GONE);
        userTeamLayout.setVisibility(View.GONE);
        recommenderItem.setVisibility(View.GONE);
    }

    private void hideSingleTalkIfPrivate() {
        // Hides the message button when the screen was opened with entry value 7 for a private or
        // encrypted chat.
        if (fromValue == 7 && (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.E2EE)) {
            singleTalkView.setVisibility(View.GONE);
        }
    }

    private void refreshActionVisibility() {
        hideSingleTalkIfPrivate();
        hideCallTalkIfSelf();
        hideVideoTalkIfSelf();
        updateSearchVisibility();
    }

    /**
     * For other entry values the search views keep their layout visibility. With value 7, private
     * and encrypted chats get the search icon in the action bar, and other types get the two
     * search rows instead.
     */
    private void updateSearchVisibility() {
        if (fromValue == 7) {
            if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.E2EE) {
                tvSearch.setVisibility(View.VISIBLE);
                searchMessagesItem.setVisibility(View.GONE);
                privateSearchItem.setVisibility(View.GONE);
            } else {
                tvSearch.setVisibility(View.GONE);
                searchMessagesItem.setVisibility(View.VISIBLE);
                privateSearchItem.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The chat-level rows (clear, mute, pin and custom notification) appear only for entry value
     * 7.
     */
    private void updateSettingVisibility() {
        if (fromValue == 7) {
            cleanChatItem.setVisibility(View.VISIBLE);
            notificationItem.setVisibility(View.VISIBLE);
            topItem.setVisibility(View.VISIBLE);
            customNotificationItem.setVisibility(View.VISIBLE);
        } else {
            cleanChatItem.setVisibility(View.GONE);
            notificationItem.setVisibility(View.GONE);
            topItem.setVisibility(View.GONE);
            customNotificationItem.setVisibility(View.GONE);
        }
    }

    /**
     * For a stranger the phone number goes on the first line and the name below; for a contact it
     * is the other way round. The phone line is forced left-to-right so digits and a leading plus
     * keep their order in right-to-left locales. stranger is read as it stands when friend info
     * arrives.
     */
    private void setProfileNameViews(String name, String phone) {
        if (stranger) {
            firstLevelView.setText(phone);
            firstLevelView.setTextDirection(TextView.TEXT_DIRECTION_LTR);
            secondLevelView.setText(name);
        } else {
            secondLevelView.setText(phone);
            secondLevelView.setTextDirection(TextView.TEXT_DIRECTION_LTR);
            firstLevelView.setText(name);
        }
        // append e2ee icon
        if (conversationType.equals(Conversation.ConversationType.E2EE)) {
            // The icon is appended to whatever the first line now holds, name or phone.
            TextIconAppender.INSTANCE.appendIcon(firstLevelView, firstLevelView.getText().toString(), R.drawable.e2ee_conversation_profile_icon);
        }
    }

    private void setProfileLongClickListeners() {
        // long press copies the name or the phone number
        firstLevelView.setOnLongClickListener(view -> onTitleLongClick(view));
        secondLevelView.setOnLongClickListener(view -> onSubtitleLongClick(view));
    }

    /**
     * 进入搜索处理
     */
    private void startSearchConversation() {
        // Outside an embedded layout the activity stack is popped back to the main activity first,
        // so the conversation opens on top of it.
        if (!ScreenLayoutHelper.INSTANCE.isActivityEmbedded(this)) {
            Class<? extends Activity> mainCls = BeemRouterUtils.getClassByPath("/main_app/main_activity");
            ActivityStack.getInstance().popToActivity(mainCls, BeemRouterUtils.getFilterNormalActivity());
        }
        Bundle extraBundle = new Bundle();
        extraBundle.putString("name", displayName);
        extraBundle.putString("portraitUrl", portraitUrl);
        // The title prefers the local name and falls back to displayName, which is still null if
        // friend info has not arrived.
        extraBundle.putString("title", TextUtils.isEmpty(localName) ? displayName : localName);
        extraBundle.putString("portrait_url", portraitUrl);
        // Marks the origin as 1003 here; the message button's bundle carries is_stranger instead.
        extraBundle.putInt("from", 1003);
        IMCenter.getInstance().startConversation(this, conversationType, targetId, channelId, null, 0L, false, extraBundle);
    }

    private void updateRightButton(boolean updateStranger) {
        // the right button is shown only for a contact who is neither a stranger nor the current user
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        titleBar.setRightTextVisible(!updateStranger && !targetId.equals(userCacheInfo.getUserId()));
        // The listener is replaced on every user info update; it calls addToContacts, which checks
        // the stranger flag at tap time.
        titleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                addToContacts();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Empties the strip right after the clear is requested, without waiting for its result.
     */
    private void clearMediaList() {
        mediaRecyclerView.setVisibility(View.GONE);
        if (mediaAdapter != null) {
            mediaAdapter.clear();
        }
    }

    /**
     * Asks for confirmation first; only the confirm button tracks, clears the channel's messages
     * and empties the media strip.
     */
    private void showClearHistoryDialog() {
        String title = getString(R.string.profile_clean_group_chat_history);
        String cancel = getString(R.string.rc_cancel);
        String confirm = getString(R.string.rc_confirm);
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setMessage(title).setCancelText(cancel).setConfirmText(confirm).setConfirmListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                trackOperation("clear_history");
                conversationSettingViewModel.clearMessages(channelId, 0L, true);
                clearMediaList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Used for a contact the view model does not report as an external contact recommender. It
     * hides the action bar and chat settings, then either shows the inviter as recommender for a
     * personal external contact or hides the recommender row once org info is found. roleType is
     * null when no group member row exists, and that case takes the org branch.
     */
    private void dealWithOthersExternalContacts(final ProfileInfo targetInfo, final ProfileInfo inviterInfo, final GroupMemberRoleType roleType) {
        if (null == targetInfo) {
            return;
        }
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                hideSettingItems();

                // show registration time
                showRegisterTime(targetInfo.getCreateTime());

                if (GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT == roleType) {
                    if (inviterInfo != null) {
                        String imageUrl = inviterInfo.getUserLogo();
                        if (TextUtils.isEmpty(imageUrl) || !imageUrl.startsWith("http")) {
                            imageUrl = AvatarUtils.getOrCreateAvatarUri(PrivateChatSettingActivity.this, inviterInfo.getUserId(), inviterInfo.getUserName());
                        }
                        recommenderItem.setVisibility(View.VISIBLE);
                        recommenderItem.setValueImageSize(DensityUtils.dpToPx(32.0F), DensityUtils.dpToPx(32.0F));
                        // Glide cannot start a load for a destroyed activity, and this runnable is
                        // posted from a background task, so the activity may already be closing.
                        if (!PrivateChatSettingActivity.this.isFinishing() && !PrivateChatSettingActivity.this.isDestroyed()) {
                            Glide.with(PrivateChatSettingActivity.this).load(imageUrl).transform(new CircleCrop()).placeholder(R.drawable.ic_detault_header_place_holder).into(recommenderItem.getValueImageView());
                        }

                        // The team detail is only logged here and changes no view.
                        viewModel.getTeamDetail(targetId, inviterInfo.getUserId(), channelId).observe(PrivateChatSettingActivity.this, (resourceTmp) -> {
                            final OrgInfoEntity teamInfo = resourceTmp.data;
                            if (null == teamInfo) {
                                Logger.get().e("dealWithOthersExternalContacts getTeamDetail TeamOtherDetailListResponseEntity is null");
                                return;
                            }
                            if (Consts.DefaultOrgCode.equals(teamInfo.getOrgCode())) {
                                Logger.get().e("dealWithOthersExternalContacts getTeamDetail : the contact is from private contacts book");
                            }
                        });
                    }
                } else {
                    viewModel.getOrgInfoFromDBLiveData(channelId).observe(PrivateChatSettingActivity.this, new Observer<OrgInfoEntity>() {
                        // loaded makes the observer act once. Null emissions keep it waiting, and
                        // the first non-null org hides the row and causes later emissions to be
                        // ignored.
                        private boolean loaded = false;

                        @Override
                        public void onChanged(OrgInfoEntity orgInfoEntity) {
                            Logger.get().i(logTag, "orgInfoEntity=" + orgInfoEntity);
                            if (loaded) {
                                return;
                            }
                            if (orgInfoEntity != null) {
                                loaded = true;
                                recommenderItem.setVisibility(View.GONE);
                            }
                        }
                    });
                }

            }
        };

        TaskExecutor.getInstance().runOnMainThread(runnable);
    }

    /**
     * Strips the screen to plain profile info: actions, call log, title button, teams, media,
     * search, pin, mute, clear and block all go.
     */
    private void hideSettingItems() {
        actionContainer.setVisibility(View.GONE);
        if (null != callLogContainer) {
            callLogContainer.setVisibility(View.GONE);
        }
        titleBar.setRightTextVisible(false);
        commonTeamsLayout.setVisibility(View.GONE);
        mediaLayout.setVisibility(View.GONE);
        privateSearchItem.setVisibility(View.GONE);
        topItem.setVisibility(View.GONE);
        notificationItem.setVisibility(View.GONE);
        cleanChatItem.setVisibility(View.GONE);
        blockContactItem.setVisibility(View.GONE);
    }

    /**
     * 处理个人信息投项
     */
    private void handleProfileItem() {
        // Branches are checked in order and the first match wins. A contact-card entry (value 9),
        // the own profile and the default organisation channel load nothing extra, and a missing
        // channel or target is only logged. Every other case loads the profile in the background.
        if (fromValue == 9) {
            //show this contact details which come from contact card
            Logger.get().d("From contact card ,do nothing");
        } else if (TextUtils.equals(currentUserId, targetId)) {
            // show my profile
            Logger.get().d("My profile ,do nothing");
        } else if (TextUtils.equals(Consts.DefaultOrgCode, channelId)) {
            // get contacts from private contact book
            Logger.get().d("My profile ,do nothing");
        } else if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(targetId)) {
            Logger.get().e(logTag, "handleProfileItem channelId[" + channelId + "] or targetId[" + targetId + "] must not be null");
        } else {
            loadUserProfile();
        }
    }

    private void loadUserProfile() {
        // The database lookups run off the main thread; the show methods called here post their
        // view work back.
        TaskExecutor.getInstance().runOnBackground(new Runnable() {
            @Override
            public void run() {

                ProfileInfo targetInfo = viewModel.getUserInfo(targetId, channelId);
                if (null != targetInfo) {
                    showRegisterTime(targetInfo.getCreateTime());
                }

                // With entry value 7 only the registration time is needed, so group and inviter
                // lookups are skipped.
                if (fromValue == 7) {
                    return;
                }
                GroupMemberInfoEntity groupMembers = viewModel.getGroupMember(targetId, groupId);

                // Without a group member row the inviter id stays empty and the role stays null;
                // the inviter lookup is still made with the empty id.
                String inviterId = "";
                GroupMemberRoleType groupMemberRoleType = null;
                if (groupMembers != null) {
                    inviterId = groupMembers.getInviterId();
                    int role = groupMembers.getRole();
                    groupMemberRoleType = GroupMemberRoleType.getRole(role);
                }

                final ProfileInfo inviterInfo = viewModel.getUserInfo(inviterId, channelId);//销售/邀请人
                ProfileInfo otherInfo = viewModel.getUserInfo(targetId, channelId);
                if (viewModel.isExternalContactRecommender(channelId, targetId, currentUserId)) {
                    showProfileInfoWithExternal(otherInfo, inviterInfo);
                } else {
                    dealWithOthersExternalContacts(otherInfo, inviterInfo, groupMemberRoleType);
                }
            }
        });
    }

    private void loadRecommend() {
        // A recommendation is requested for every channel except the one fixed id in this literal,
        // for which the row is hidden.
        if (!TextUtils.equals(channelId, "RAUC9MVR")) {
            viewModel.getRecommend(channelId, targetId);
        } else {
            recommendLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Only records the tap for analytics; nothing is changed.
     */
    @SensorsDataInstrumented
    private static void onBlockCancelled(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBlockConfirmed(View view) {
        // The blocked flag is set in the request's success callback.
        setBlockedState(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * When a media preview deletes a message the strip is reloaded, but only once both ids are
     * known.
     */
    private void observeMediaPreviewRefresh() {
        LiveDataBus.getInstance().getTypedChannel("MEDIA_PREVIEW_DELETE_NOTIFY_REFRESH", Message.class).observe(this, new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                if (settingCommonViewModel != null && !TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(channelId)) {
                    settingCommonViewModel.reloadHistoryMessage(conversationType, targetId, channelId);
                }
            }
        });
    }

    /**
     * Routes every click registered in initView by view id; each branch falls through to the
     * analytics call at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_user_image) {
            // The own profile opens the logo in editable mode and anyone else's read-only; both
            // pass the current portraitUrl.
            if (ownProfile) {
                ProfilePhotoActivity.start(this, "PERSONAL_LOGO", portraitUrl,
                        "person_profile_view");
            } else {
                ProfilePhotoActivity.start(this, "UN_EDIT", portraitUrl,
                        "person_profile_view");
            }
        } else if (id == R.id.iv_single_talk) {
            // Nothing happens until friend info has set displayName.
            if (!TextUtils.isEmpty(targetId)
                    && !TextUtils.isEmpty(channelId)
                    && !TextUtils.isEmpty(displayName)) {
                Class<? extends Activity> mainCls = BeemRouterUtils.getClassByPath("/main_app/main_activity");
                ActivityStack.getInstance().popToActivity(mainCls, BeemRouterUtils.getFilterNormalActivity());

                // The portrait is sent under both portraitUrl and portrait_url keys, and the title
                // prefers the local name.
                Bundle extraBundle = new Bundle();
                extraBundle.putString("name", displayName);
                extraBundle.putString("portraitUrl", portraitUrl);
                extraBundle.putString("title", TextUtils.isEmpty(localName) ? displayName : localName);
                extraBundle.putString("portrait_url", portraitUrl);
                extraBundle.putBoolean("is_stranger", stranger);
                IMCenter.getInstance().startConversation(this, conversationType, targetId, channelId, null, 0L, false, extraBundle);
            }
        } else if (id == R.id.iv_call_talk) {
            // A blocked contact cannot be called; a toast says so instead.
            if (blocked) {
                ToastUtils.showText(getString(R.string.beem_you_have_blocked_the_contact));
            } else if (PermissionUtils.hasPermissions(PrivateChatSettingActivity.this, PermissionLists.getAllPermissions())) {
                // jump into call activity
                boolean nonE2ee = conversationType != Conversation.ConversationType.E2EE;
                // The E2EE flag and nonE2ee are always opposites. Without every permission in the
                // list, the same call starts only after all of them are granted.
                RTCProvider.INSTANCE.startSingleCall(this, targetId, channelId, CallMediaType.CALL_MEDIA_TYPE_AUDIO, conversationType == Conversation.ConversationType.E2EE, "details_click", "details_info", nonE2ee);
            } else {
                PermissionUtils.requestPermissions(PrivateChatSettingActivity.this, PermissionLists.getAllPermissions(), new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    @Override
                    public void onAllGranted() {
                        boolean nonE2ee = conversationType != Conversation.ConversationType.E2EE;
                        RTCProvider.INSTANCE.startSingleCall(PrivateChatSettingActivity.this, targetId, channelId, CallMediaType.CALL_MEDIA_TYPE_AUDIO, conversationType == Conversation.ConversationType.E2EE, "details_click", "details_info", nonE2ee);
                    }
                });
            }
        } else if (id == R.id.iv_video_talk) {
            // Same flow as the voice call, with the video media type.
            if (blocked) {
                ToastUtils.showText(getString(R.string.beem_you_have_blocked_the_contact));
            } else if (PermissionUtils.hasPermissions(PrivateChatSettingActivity.this, PermissionLists.getAllPermissions())) {
                // jump into video call activity
                boolean nonE2ee = conversationType != Conversation.ConversationType.E2EE;
                RTCProvider.INSTANCE.startSingleCall(this, targetId, channelId, CallMediaType.CALL_MEDIA_TYPE_VIDEO, conversationType == Conversation.ConversationType.E2EE, "details_click", "details_info", nonE2ee);
            } else {
                PermissionUtils.requestPermissions(PrivateChatSettingActivity.this, PermissionLists.getAllPermissions(), new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    @Override
                    public void onAllGranted() {
                        boolean nonE2ee = conversationType != Conversation.ConversationType.E2EE;
                        RTCProvider.INSTANCE.startSingleCall(PrivateChatSettingActivity.this, targetId, channelId, CallMediaType.CALL_MEDIA_TYPE_VIDEO, conversationType == Conversation.ConversationType.E2EE, "details_click", "details_info", nonE2ee);
                    }
                });
            }
        } else if (id == R.id.siv_clean_chat_message) {
            showClearHistoryDialog();
        } else if (id == R.id.siv_search_messages || id == R.id.siv_private_search || id == R.id.tv_search) {
            startSearchConversation();
        } else if (id == R.id.media_layout) {
            MediaListViewActivity.start(this, displayName, conversationType, targetId, channelId);
        } else if (id == R.id.siv_block_contact_private_chat_setting) {
            // Unblocking applies at once; blocking first asks for confirmation in a dialog.
            if (blocked) {
                setBlockedState(false);
            } else {
                new AlertDialogBuilder(this).
                        setMessage(getString(R.string.beem_private_chat_setings_block_tips)).
                        setTitle(getString(R.string.beem_tips_dialog_default_title)).
                        setCancelText(getString(R.string.activity_enterteamcode_tip_cancle_text)).
                        setConfirmText(getString(R.string.beem_block_contact)).
                        setCancelListener((view1) -> onBlockCancelled(view1)).
                        setConfirmListener((view1) -> onBlockConfirmed(view1)).
                        show();
            }
        } else if (id == R.id.siv_starred_messages) {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetId);
            bundle.putString("channelId", channelId);
            bundle.putInt("conversationType", conversationType.getValue());
            RouterUtils.routerActivity("/veldator/starred_message_activity", bundle);
        } else if (id == R.id.tv_add) {
            addToContacts();
        } else if (id == R.id.siv_user_setting_custom_notification) {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetId);
            bundle.putString("channelId", channelId);
            bundle.putInt("conversationType", conversationType.getValue());
            RouterUtils.routerActivity("/ringtone_setting/message_call_activity", bundle);
        } else if (id == R.id.siv_start_secret_chat) {
            // The flag is cleared and the loading indicator is scheduled 300 ms later, so a quick
            // answer never flashes it. For example, an answer at 120 ms sets the flag first and
            // showLoadingView returns without showing; an answer at 800 ms hides an indicator that
            // is already visible.
            secretChatStarted = false;
            showLoadingDelayed();
            // The request gets the current portraitUrl and localName, which may still be null
            // before friend info arrives.
            IMCenter.getInstance().startE2EESecretChat(this, targetId, channelId, portraitUrl, localName, new IRongCoreCallback.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    // On success any floating call window is hidden and this screen closes.
                    RtcServiceLocator.getInstance().getCallService().hideFloatView();
                    secretChatStarted = true;
                    hideLoadingViewOnUiThread();
                    finish();
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                    // An error also marks the answer as received, so the delayed indicator will
                    // not appear, and the screen stays open.
                    secretChatStarted = true;
                    hideLoadingViewOnUiThread();
                    // Network and version errors get their own messages; any other code gets the
                    // generic failure text.
                    if (errorCode.equals(IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE)) {
                        ToastUtils.showToast(PrivateChatSettingActivity.this, ResourceUtils.getStringRes(R.string.baselib_network_unavailable));
                    } else if (errorCode.equals(IRongCoreEnum.CoreErrorCode.TARGET_VERSION_NOT_MATCH)) {
                        ToastUtils.showToast(PrivateChatSettingActivity.this, ResourceUtils.getStringRes(R.string.baselib_version_not_support));
                    } else {
                        ToastUtils.showToast(PrivateChatSettingActivity.this, ResourceUtils.getStringRes(R.string.baselib_request_failed));
                    }
                }
            });
        } else if (id == R.id.siv_set_disappear_time_item) {
            // Unlike the starred and ringtone routes above, the disappear setting route takes
            // snake_case keys.
            Bundle bundle = new Bundle();
            bundle.putString("target_id", targetId);
            bundle.putString("channel_id", channelId);
            bundle.putInt("conversation_type", conversationType.getValue());
            RouterUtils.routerActivity("/restructure/conversation/disappear_setting", bundle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Adds the contact to the block list or removes it from there
     *
     * @param stateApplied
     */
    private void setBlockedState(boolean stateApplied) {
        LiveDataBus.getInstance().getChannel("BLOCK_STATUS").post(stateApplied);
        if (stateApplied) {
            // BLOCK_STATUS is posted before the request completes and is reverted if it fails, both
            // ways. The blocked flag changes only on success, together with the row label.
            viewModel.addBlockList(new String[]{userId}, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    blocked = true;
                    blockContactItem.setContent(R.string.beem_private_chat_setings_un_block);
                }

                @Override
                public void onFail(int code) {
                    // On failure the row label is left as it was and BLOCK_STATUS is reverted. A
                    // toast is shown: the block-failure message for that code, otherwise the
                    // network-unavailable text.
                    LiveDataBus.getInstance().getChannel("BLOCK_STATUS").post(false);
                    if (code == ErrorCodes.BLOCK_FAILED.getCode()) {
                        ToastUtils.show(ErrorCodes.BLOCK_FAILED.getMessage());
                    } else {
                        ToastUtils.show(R.string.baselib_common_network_unavailable);
                    }
                }
            });
        } else {
            // On success the row label goes back to the block text.
            viewModel.unBlockList(new String[]{userId}, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    blocked = false;
                    blockContactItem.setContent(R.string.beem_private_chat_setings_block);
                }

                @Override
                public void onFail(int code) {
                    LiveDataBus.getInstance().getChannel("BLOCK_STATUS").post(true);
                    if (code == ErrorCodes.BLOCK_FAILED.getCode()) {
                        ToastUtils.show(ErrorCodes.BLOCK_FAILED.getMessage());
                    } else {
                        ToastUtils.show(R.string.baselib_common_network_unavailable);
                    }
                }
            });
        }
    }

    /**
     * A stranger gets a new-contact screen filled with the name and the phone as plus, region and
     * number; for example, region 1 and number 5550100 give +15550100, and a missing region leaves
     * out the plus. It goes through the result launcher so onContactActivityResult can hide the
     * add button. A known contact needs the contact permission and goes to editOrInsertContact.
     */
    private void addToContacts() {
        if (stranger) {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType("vnd.android.cursor.dir/raw_contact");
            intent.putExtra("name", displayName);
            StringBuilder phoneBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(region)) {
                phoneBuilder.append("+");
                phoneBuilder.append(region);
            }
            if (!TextUtils.isEmpty(phoneNumber)) {
                phoneBuilder.append(phoneNumber);
            }
            intent.putExtra("phone", phoneBuilder.toString());
            // If no app handles the insert, or the launcher is already cleared, only the log line
            // below records it; a launch exception is sent to the crash reporter.
            if (intent.resolveActivity(getPackageManager()) != null) {
                ActivityResultLauncher launcher = activityResultLauncher;
                if (launcher != null) {
                    try {
                        launcher.launch(intent);
                        return;
                    } catch (Exception e) {
                        CrashReporter.log(Log.getStackTraceString(e));
                        return;
                    }
                }
            }
            Logger.get().d("[isStranger] can not find activity to add contact");
        } else {
            if (!PermissionUtils.hasPermissions(this, PermissionUtils.getContactPermissions())) {
                PermissionUtils.requestPermissions(this, PermissionUtils.getContactPermissions(), new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    @Override
                    public void onAllGranted() {
                        editOrInsertContact();
                    }
                });
                return;
            }
            editOrInsertContact();
        }
    }

    /**
     * Resolves the stored contactId to a lookup uri; getLookupUri returns null when that row does
     * not exist, and then a new contact is offered with the same name and phone fields as
     * addToContacts. Otherwise the existing contact opens for editing, with a flag asking the
     * editor to close after saving. Activities here start directly, so no result reaches
     * onContactActivityResult.
     */
    private void editOrInsertContact() {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        Uri lookupUri = ContactsContract.Contacts.getLookupUri(getContentResolver(), contactUri);
        if (lookupUri == null) {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType("vnd.android.cursor.dir/raw_contact");
            intent.putExtra("name", displayName);
            StringBuilder phoneBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(region)) {
                phoneBuilder.append("+");
                phoneBuilder.append(region);
            }
            if (!TextUtils.isEmpty(phoneNumber)) {
                phoneBuilder.append(phoneNumber);
            }
            intent.putExtra("phone", phoneBuilder.toString());
            if (intent.resolveActivity(getPackageManager()) != null) {
                SafeInvoker.safeStartActivity(this, intent);
            } else {
                Logger.get().d("can not find activity to add contact");
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setDataAndType(lookupUri, "vnd.android.cursor.item/contact");
            intent.putExtra("finishActivityOnSaveCompleted", true);
            if (intent.resolveActivity(getPackageManager()) != null) {
                try {
                    SafeInvoker.safeStartActivity(this, intent);
                } catch (Exception e) {
                    CrashReporter.log(Log.getStackTraceString(e));
                }
            } else {
                Logger.get().d("can not find activity to edit contact");
            }
        }
    }

    /**
     * Registers with EventBus and the disappearing-message repository before the intent check, so
     * even the finish path is undone by onDestroy. The init order matters: initView needs the
     * extras, initViewModel the bound views, and initData the view models. The result launcher is
     * registered here because registerForActivityResult must be called before the activity is
     * started.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_chat_setting);
        EventBus.getDefault().register(this);
        DisappearMsgRepository.INSTANCE.addListener("PrivateChatSettingActivity", this);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        targetId = intent.getStringExtra("target_id");
        channelId = intent.getStringExtra("channel_id");
        groupId = intent.getStringExtra("group_id");
        fromValue = intent.getIntExtra("from_value", 0);
        currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        // A missing type extra falls back to value 1.
        conversationType = Conversation.ConversationType.setValue(intent.getIntExtra("conversation_type", 1));
        initView();
        initViewModel();
        initData();
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onContactActivityResult);
        setupSharedElementCallback();
    }

    /**
     * A successful return from the contact screen hides the add button half a second later.
     */
    private void onContactActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            addView.postDelayed(() -> PrivateChatSettingActivity.this.hideAddButton(), 500L);
        }
    }

    /**
     * Re-queries the block state so that returning to the screen shows the current value.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        refreshBlockStatus();
    }

    /**
     * Clearing the launcher stops addToContacts from launching, and removing the message listener
     * and the repository registration drops their references to this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activityResultLauncher = null;
        EventBus.getDefault().unregister(this);
        InputMethodLeakFixer.clearInputViews(this);
        settingCommonViewModel.setListener(null);
        DisappearMsgRepository.INSTANCE.removeListener("PrivateChatSettingActivity", this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Keeps the extras from a returning media preview for onMapSharedElements, which reads them
     * when the return transition is mapped.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (data != null) {
            reenterBundle = new Bundle(data.getExtras());
        }
    }

    /**
     * Maps the return transition to the thumbnail of the previewed message. The messageId extra is
     * matched against each adapter message: with ids 40 and 42 and messageId 42, index 1 matches,
     * and if that row is on screen and is an image, GIF or sight message, its thumbnail is mapped
     * under the name 42. When nothing matches, the cleared maps leave no shared element. The
     * bundle is reset to null every time after it is read.
     */
    private void setupSharedElementCallback() {
        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                if (reenterBundle == null) {
                    return;
                }
                int itemPosition = reenterBundle.getInt("messageId", -1);
                if (itemPosition == -1) {
                    reenterBundle = null;
                    return;
                }
                int lastIndex = mediaAdapter.getMessageList().size() - 1;
                sharedElements.clear();
                names.clear();
                int i = 0;
                int num = lastIndex;
                // An empty adapter gives lastIndex -1, so the loop never runs.
                while (num >= 0 && i <= num) {
                    Message message = mediaAdapter.getMessageList().get(i);
                    if (itemPosition == message.getMessageId()) {
                        // findViewByPosition returns null for rows scrolled off screen, and then
                        // nothing is mapped.
                        View itemView = mediaRecyclerView.getLayoutManager().findViewByPosition(i);
                        MessageType typeOf = MessageType.typeOf(message.getObjectName());
                        if (itemView != null && typeOf != null) {
                            View targetView = null;
                            switch (typeOf) {
                                case GIF:
                                case SIGHT:
                                case IMAGE:
                                    targetView = itemView.findViewById(R.id.siv_media_thumb);
                                    break;
                            }
                            if (targetView != null) {
                                View view = ConversationRouter.transitionViewFor(targetView.getContext(), targetView);
                                names.add(String.valueOf(itemPosition));
                                sharedElements.put(String.valueOf(itemPosition), view);
                            }
                        }
                        break;
                    }
                    i++;
                }
                reenterBundle = null;
            }

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames,
                                           List<View> sharedElements,
                                           List<View> sharedElementSnapshots) {
                if (sharedElements == null) {
                    return;
                }
                // After the transition each shared view is removed from its parent; the cast needs
                // every element to have a ViewGroup parent.
                for (View sharedElement : sharedElements) {
                    ViewGroup group = (ViewGroup) sharedElement.getParent();
                    group.removeView(sharedElement);
                }
            }
        });
    }

    /**
     * Returns false; this activity sizes its own toolbar for the status bar in setTitleBarHeight.
     */
    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    @Override
    public int statusBarColor() {
        return R.color.transparent;
    }

    @Override
    public int padViewColor() {
        return R.color.beem_conversation_color_FFFFFFFF_night_FF0F1C24;
    }

    /**
     * Makes the status bar transparent; the text colour flag passed is true outside night mode and
     * false in it.
     */
    @Override
    public void statusBarMode() {
        transparencyBar(this);
        setStatusBarTextColor(!AppThemeDarkManager.isNightMode(this));
    }

    /**
     * Inside the top-area host the status bar space is dropped: the title bar stops adding its own
     * and the toolbar shrinks to 44 dp. The null check covers a call before initView has bound
     * titleBar.
     */
    @Override
    public void attachedToTopAreaNewView(RelativeLayout view, @Nullable View targetView) {
        super.attachedToTopAreaNewView(view, targetView);
        BaseThemeTitleBar titleBarTmp = titleBar;
        if (null == titleBarTmp) {
            return;
        }
        titleBarTmp.setAutoStatusBarHeight(false);
        setTitleBarHeight(false);
    }

    /**
     * Leaving the host restores the status bar padding and the taller toolbar.
     */
    @Override
    public void detachedFromTopAreaNewView() {
        super.detachedFromTopAreaNewView();
        BaseThemeTitleBar titleBarTmp = titleBar;
        if (null == titleBarTmp) {
            return;
        }
        titleBarTmp.setAutoStatusBarHeight(true);
        setTitleBarHeight(true);
    }

    /**
     * Copies the first line if it has text and confirms with a toast; returning false leaves the
     * long press unconsumed.
     */
    private boolean onTitleLongClick(View v) {
        if (!TextUtils.isEmpty(firstLevelView.getText())) {
            ClipboardUtil.copy(this, firstLevelView.getText());
            Toast toast = Toast.makeText(this, R.string.copy_string, Toast.LENGTH_SHORT);
            SafeInvoker.safeShowToast(toast);
        }
        return false;
    }

    /**
     * Same as the title long press, for the second line.
     */
    private boolean onSubtitleLongClick(View v) {
        if (!TextUtils.isEmpty(secondLevelView.getText())) {
            ClipboardUtil.copy(this, secondLevelView.getText());
            Toast toast = Toast.makeText(this, R.string.copy_string, Toast.LENGTH_SHORT);
            SafeInvoker.safeShowToast(toast);
        }
        return false;
    }

    /**
     * Request 1000 adds this contact's id to the returned id list and opens member selection with
     * it; other requests and non-OK results do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (Activity.RESULT_OK == resultCode) {
                    final ArrayList<String> idList = data.getStringArrayListExtra("id_list");
                    idList.add(targetId);
                    Intent intent = new Intent(this, SelectMemberActivity.class);
                    intent.putExtra("id_list", idList);
                    SafeInvoker.safeStartActivity(this, intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so the adapter is changed directly; the subscription is
     * registered in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageRefreshEvent event) {
        mediaAdapter.removeMessage(event.getMessage());
    }

    /**
     * Skipped before friend info sets userId and for the user's own id, so the block row stays as
     * the layout and initData left it.
     */
    private void refreshBlockStatus() {
        if (!TextUtils.isEmpty(userId) && !TextUtils.equals(userId, currentUserId)) {

            ImManagerProvider.INSTANCE.getChatManager().getBlock(new BlockGetItemReq(userId)).addChangeListener(future -> onBlockStatusLoaded(future));

        }
    }

    /**
     * A future in state 2 hides the block row. Any other state shows it, treats a null value as
     * not blocked and sets the row label to match.
     */
    private void onBlockStatusLoaded(FutureResult<? extends BlockStatusBean> future) {
        if (future.getState() == 2) {
            blockContactItem.setVisibility(View.GONE);
            return;
        }
        blocked = future.getValue() != null && future.getValue().isBlock();
        blockContactItem.setVisibility(View.VISIBLE);
        if (blocked) {
            blockContactItem.setContent(R.string.beem_private_chat_setings_un_block);
        } else {
            blockContactItem.setContent(R.string.beem_private_chat_setings_block);
        }
    }

    @Override
    public void onDisappearingChanged(@NonNull String fromId, @NonNull String toId,
                                      @NonNull Conversation.ConversationType type, @Nullable String chatId, @Nullable String countdown, int seconds) {
        // Only a change for this exact conversation refreshes the time: the type, the channel as
        // sender and the combined id built from channel, type, current user and target must all
        // match.
        String combineId = PrivateChatStatus.Companion.getCombineTargetId(
                channelId, conversationType.getValue(),
                UserCacheInfoManager.getInstance().getCurrentUserId(), targetId);
        if (conversationType != type || !channelId.equals(fromId) || !combineId.equals(toId)) {
            return;
        }
        // update disappeared time
        viewModel.getKickOutMessageDelay(targetId, channelId, conversationType);
    }

    /**
     * The call log list arrives as the call_log_list extra and is turned into a view by the RTC
     * provider; with no content or no view the section stays hidden and callLogContainer stays
     * null.
     */
    private void showCallLog() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String content = intent.getStringExtra("call_log_list");
        if (TextUtils.isEmpty(content)) {
            Logger.get().i(logTag, "Get call_log content is empty from RTCProvider, return");
            return;
        }
        View callLogListView = RTCProvider.INSTANCE.getCallLogListView(this, content);
        if (callLogListView == null) {
            Logger.get().i(logTag, "Get callLogListView is null from RTCProvider, return");
            return;
        }
        callLogContainer = findViewById(R.id.call_log_container);
        callLogContainer.setVisibility(View.VISIBLE);
        callLogDivider.setVisibility(View.VISIBLE);
        callLogContainer.addView(callLogListView);
    }

    /**
     * Does nothing once the secret chat request has answered or the activity is closing, since
     * this runs from a delayed post.
     */
    private void showLoadingView() {
        final boolean activityClosed;
        if (isFinishing() || isDestroyed()) {
            activityClosed = true;
        } else {
            activityClosed = false;
        }
        if (secretChatStarted || activityClosed) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    private void showLoadingDelayed() {
        loadingView.postDelayed(() -> PrivateChatSettingActivity.this.showLoadingView(), 300L);
    }

    /**
     * The pin state is applied through setCheckedImmediatelyWithOutEvent for the same reason as
     * the mute switch.
     */
    private void onTopStatusChanged(Boolean value) {
        topItem.setCheckedImmediatelyWithOutEvent(value);
    }
}
