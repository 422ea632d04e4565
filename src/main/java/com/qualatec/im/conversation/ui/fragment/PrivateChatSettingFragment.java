/*
 * Builds the settings and profile screen of a one-to-one conversation. It shows a header with
 * name, avatar and registration date, chat, audio and video actions, up to five recent media
 * thumbnails, mute and pin switches, clear history, message search and a block row. initArguments
 * reads the arguments, then finds the views, pads the toolbar, creates the view models and loads
 * data, in that order, because each step reads fields set by the one before. Data arrive
 * asynchronously: friend info fills the header and starts a blacklist check, the media listener
 * fills the thumbnail slots, and conversation LiveData drive the switches. Fields such as userId,
 * userName, portraitUrl, blocked and isSelf are written by these callbacks and read later by the
 * click handlers in onClick.
 */
package com.qualatec.im.conversation.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.common.business.common.model.UserChatMode;
import com.qualatec.common.business.router.BeemRouterUtils;
import com.qualatec.common.business.router.RouterUtils;
import com.qualatec.common.business.rtc.RTCProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;
import com.qualatec.common.business.user.model.UserCacheInfo;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.viewmodel.ConversationSettingViewModel;
import com.qualatec.im.conversation.viewmodel.PrivateChatSettingViewModel;
import com.qualatec.im.conversation.viewmodel.SettingCommonViewModel;
import com.qualatec.im.db.action.query.OrgMemberDetailInfo;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.im.mediamodule.ui.MediaListViewActivity;
import com.qualatec.im.profile.ui.ProfilePhotoActivity;
import com.qualatec.im.selectmember.ui.SelectMemberActivity;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.OperationResult;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.lib.ui.title.custom.BaseTitleBar;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import activitystack.ActivityStackManager;

import app.analytics.AnalyticsTracker;

import avatar.AvatarBitmaps;
import avatar.DrawableUris;

import dialog.AlertDialogBuilder;

import errors.ErrorCodes;

import bus.LiveDataBus;

import imagecache.DiskCacheMode;

import io.rong.common.FileUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import permission.CallPermissions;

import util.DisplayUtils;
import util.KeyboardUtils;
import util.PermissionUtils;
import util.PortraitUrlBuilder;
import app.util5.TaskExecutor;
import util.TimeFormatUtils;
import util.ToastUtils;

public class PrivateChatSettingFragment extends BaseFragment {
    /**
     * Tag passed to Logger for this screen's info and error lines.
     */
    private final String logTag = "PrivateChatSet";
    /**
     * Holds 1000, the same literal that onActivityResult compares against for the member-selection
     * result.
     */
    private final int requestCode = 1000;
    private Toolbar toolbar;
    private BaseTitleBar titleBar;
    private View mediaBottomLine;
    private RelativeLayout departmentItem;
    private RelativeLayout imageLayoutContainer;
    private RelativeLayout mediaLayout;
    private ImageView mediaMoreIcon;
    /**
     * The five thumbnail slots in layout order; slot i shows mediaMessages.get(i), and a click
     * finds its slot again with indexOf.
     */
    private List<ImageView> mediaImageViews;
    private TextView nameText;
    private TextView registerTimeText;
    private ImageView userImage;
    private ImageView onJobIcon;
    private LinearLayout actionContainer;
    private ImageView singleTalkImage;
    private ImageView callTalkImage;
    private ImageView videoTalkImage;
    private SettingItemView contactNameItem;
    private SettingItemView cleanChatItem;
    private ConstraintLayout teamLayout;
    private SettingItemView searchItem;
    private LinearLayoutCompat departmentContainer;
    private SettingItemView phoneNumberItem;
    private SettingItemView recommendarItem;
    private SettingItemView notificationItem;
    private SettingItemView topItem;
    private ConstraintLayout recommendLayout;
    private ImageView recommendValue;
    private RelativeLayout commonTeamsLayout;
    private CircleImageView teamImage;
    private CircleImageView commonTeamImage1;
    private CircleImageView commonTeamImage2;
    private CircleImageView commonTeamImage3;
    private TextView teamName;
    /**
     * The three common-team avatars, kept as a list next to their individual fields.
     */
    private List<CircleImageView> commonTeamImages;
    private PrivateChatSettingViewModel viewModel;
    /**
     * True when friend info had an empty display name; addContact then goes straight to the
     * insert-contact form without checking permissions.
     */
    private boolean noDisplayName;
    private String targetId;
    private String channelId;
    private String alias;
    private String userName;
    private String userId;
    private String region;
    private String phoneNumber;
    private String portraitUrl;
    /**
     * Device contacts row id taken from friend info, used by addContact to build a lookup URI for
     * the edit form.
     */
    private long contactId;
    /**
     * Read from the "from_value" argument with default 0; handleProfileItem and loadUserInfoAsync
     * branch on values 9 and 7.
     */
    private int fromValue;
    private SettingCommonViewModel commonViewModel;
    /**
     * At most five image, sight or GIF messages, in the same order as the slots; the whole list
     * goes to the preview screen with the tapped entry.
     */
    private ArrayList<Message> mediaMessages;
    private String currentUserId;
    private Conversation.ConversationType conversationType;
    private boolean showMediaSection;
    /**
     * Cached blacklist state of the other user, set by checkBlacklistStatus and by the block
     * callbacks; while true, audio and video calls only show a toast.
     */
    private boolean blocked;

    private ConversationSettingViewModel conversationViewModel;
    private ConstraintLayout blockContactLayout;
    private TextView blockContactText;
    private final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * True only when targetId equals the cached current user's id; decides the avatar viewer mode
     * and whether the block row may be shown.
     */
    private boolean isSelf = false;
    private FrameLayout callLogContainer;

    /**
     * Maps the view model's notification status onto the mute switch: only DO_NOT_DISTURB checks
     * it, and NOTIFY unchecks it.
     */
    private void onNotificationStatusChanged(
            Conversation.ConversationNotificationStatus notificationStatus) {
        boolean isChecked =
                notificationStatus.equals(
                        Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        notificationItem.setCheckedImmediatelyWithOutEvent(isChecked);
    }

    /**
     * Mirrors the pin state from the top-status LiveData onto the pin switch without going through
     * its check listener.
     */
    private void onTopStatusChanged(Boolean isTop) {
        topItem.setCheckedImmediatelyWithOutEvent(isTop);
    }

    private void onOperationResult(OperationResult operationResult) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_private_chat_setting;
    }

    /**
     * Values come from getArguments(), not the bundle parameter, and must be read before
     * initViewModels, which passes targetId, channelId and conversationType to the factories.
     */
    @Override
    public void initArguments(Bundle bundle, Intent intent) {
        Bundle argument = getArguments();
        targetId = argument.getString("target_id");
        channelId = argument.getString("channel_id");
        fromValue = argument.getInt("from_value", 0);
        // Current user id from the IM client; handleProfileItem compares it with targetId to spot
        // one's own profile.
        currentUserId = RongIMClient.getInstance().getCurrentUserId();
        conversationType =
                (Conversation.ConversationType) argument.getSerializable("conversation_type");

        // initViews must run first, since adjustToolbarPadding reads the toolbar field and
        // initData uses titleBar and the call buttons it finds.
        initViews();
        adjustToolbarPadding();
        initViewModels();
        initData();
    }

    /**
     * Pushes the toolbar below the status bar by setting its top margin to the status bar height;
     * the cast assumes the toolbar's parent is a FrameLayout.
     */
    private void adjustToolbarPadding() {
        int statusHeight = DisplayUtils.getStatusBarHeight(getActivity());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        params.topMargin = statusHeight;
        // Fixes the toolbar height at 50dp, converted to pixels for the current screen density.
        params.height = DisplayUtils.dp2px(getActivity(), 50.0F);
        toolbar.setLayoutParams(params);
    }

    /**
     * Looks up every view, attaches listeners and hides rows that depend on later data; all click
     * handling except the media slots and the two switches goes through this fragment's onClick.
     */
    private void initViews() {
        mediaImageViews = new ArrayList<>();
        mediaImageViews.add((ImageView) findView(R.id.imv_private_chat_setting_media_item_1));
        mediaImageViews.add((ImageView) findView(R.id.imv_private_chat_setting_media_item_2));
        mediaImageViews.add((ImageView) findView(R.id.imv_private_chat_setting_media_item_3));
        mediaImageViews.add((ImageView) findView(R.id.imv_private_chat_setting_media_item_4));
        mediaImageViews.add((ImageView) findView(R.id.imv_private_chat_setting_media_item_5));

        // One listener per slot; each finds its own position with indexOf, so the slots must stay
        // in the same order as mediaMessages.
        for (ImageView imageView : mediaImageViews) {
            imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Index 0 to 4 for the five slots, matching the position of the
                            // message that filled that slot.
                            int index = mediaImageViews.indexOf(v);
                            if (mediaMessages == null
                                    || mediaMessages.size() == 0
                                    || mediaMessages.size() < index) {
                                // The click is still reported to the analytics helper before
                                // returning, so taps on empty slots are counted too.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            // Opens the preview with the full media list and the tapped message;
                            // the trailing 2 is passed on unchanged.
                            MediaPreviewActivity.start(
                                    getActivity(), mediaMessages, mediaMessages.get(index), 2);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
        }

        blockContactLayout = (ConstraintLayout) findView(R.id.cl_block_contact_private_chat_setting);
        blockContactText = (TextView) findView(R.id.tv_block_contact_private_chat_setting);
        // The block row's click is handled in onClick, where blocking asks for confirmation and
        // unblocking does not.
        blockContactLayout.setOnClickListener(this);

        toolbar = (Toolbar) findView(R.id.toolbar);
        titleBar = (BaseTitleBar) findView(R.id.title_bar);
        nameText = (TextView) findView(R.id.profile_tv_user_name);
        onJobIcon = (ImageView) findView(R.id.user_is_on_the_job);
        userImage = (ImageView) findView(R.id.iv_user_image);
        actionContainer = (LinearLayout) findView(R.id.layout_action_container);
        singleTalkImage = (ImageView) findView(R.id.iv_single_talk);
        callTalkImage = (ImageView) findView(R.id.iv_call_talk);
        videoTalkImage = (ImageView) findView(R.id.iv_video_talk);
        commonTeamsLayout = (RelativeLayout) findView(R.id.your_common_teams);
        commonTeamImage1 = (CircleImageView) findView(R.id.common_team_top1);
        commonTeamImage2 = (CircleImageView) findView(R.id.common_team_top2);
        commonTeamImage3 = (CircleImageView) findView(R.id.common_team_top3);
        phoneNumberItem = (SettingItemView) findView(R.id.siv_user_phone_number);
        recommendLayout = (ConstraintLayout) findView(R.id.item_recommend);
        recommendValue = (ImageView) findView(R.id.tv_recommend_value);
        commonTeamImages = new ArrayList<>();
        commonTeamImages.add(commonTeamImage1);
        commonTeamImages.add(commonTeamImage2);
        commonTeamImages.add(commonTeamImage3);

        teamLayout = (ConstraintLayout) findView(R.id.siv_user_team);
        teamName = (TextView) findView(R.id.team_name);
        teamImage = (CircleImageView) findView(R.id.team_image);

        recommendarItem = (SettingItemView) findView(R.id.siv_user_recommendar);
        registerTimeText = (TextView) findView(R.id.register_time);

        contactNameItem = (SettingItemView) findView(R.id.siv_user_contact_name);
        // Hidden until onFriendInfoChanged receives a non-empty local name.
        contactNameItem.setVisibility(View.GONE);

        userImage.setOnClickListener(this);
        singleTalkImage.setOnClickListener(this);
        callTalkImage.setOnClickListener(this);
        videoTalkImage.setOnClickListener(this);
        findView(R.id.siv_search_messages).setOnClickListener(this);
        searchItem = (SettingItemView) findView(R.id.siv_private_search);
        searchItem.setOnClickListener(this);
        cleanChatItem = (SettingItemView) findView(R.id.siv_clean_chat_message);
        cleanChatItem.setOnClickListener(this);

        mediaLayout = (RelativeLayout) findView(R.id.media_layout);
        mediaBottomLine = findView(R.id.media_bottom_line);
        imageLayoutContainer = (RelativeLayout) findView(R.id.image_layout_container);
        mediaMoreIcon = (ImageView) findView(R.id.ic_media_more1);
        mediaLayout.setOnClickListener(this);

        notificationItem = (SettingItemView) findView(R.id.siv_user_notification);
        // Checked sends DO_NOT_DISTURB and unchecked sends NOTIFY for channelId, after recording
        // "mute" or "unmute" through trackOperation.
        notificationItem.setSwitchCheckListener(
                (buttonView, isChecked) -> {
                    if (isChecked) {
                        trackOperation("mute");
                    } else {
                        trackOperation("unmute");
                    }
                    // conversationViewModel is only created later in initViewModels, but the
                    // listener runs only on a toggle, after that has happened.
                    conversationViewModel.setNotificationStatus(
                            channelId,
                            isChecked
                                    ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                                    : Conversation.ConversationNotificationStatus.NOTIFY);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                });
        topItem = (SettingItemView) findView(R.id.siv_conversation_top);
        topItem.setSwitchCheckListener(
                (buttonView, isChecked) -> {
                    if (isChecked) {
                        trackOperation("pin_to_top");
                    } else {
                        trackOperation("unpin");
                    }
                    // Sends the new pin state for channelId, with the third argument true, after
                    // recording "pin_to_top" or "unpin".
                    conversationViewModel.setConversationTop(channelId, isChecked, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                });

        departmentItem = (RelativeLayout) findView(R.id.siv_user_department);
        departmentContainer = (LinearLayoutCompat) findView(R.id.department_container);

        // Runs after the other views are found; it adds the call log view only when the arguments
        // carry call log content.
        addCallLogView();

        // In chat mode the common-teams, team and recommender rows are hidden.
        if (UserChatModeManager.getInstance(getActivity()).getUserChatMode()
                == UserChatMode.USER_CHAT_MODE_CHAT) {
            hideChatOnlyItems();
        }
    }

    /**
     * Reads the "call_log_list" argument and asks RTCProvider to build a view from it; an empty
     * argument or a null view is logged and leaves the container empty.
     */
    private void addCallLogView() {
        String callLogContent = getArguments().getString("call_log_list");
        if (TextUtils.isEmpty(callLogContent)) {
            Logger.get().i(logTag, "Get call_log content is empty from RTCProvider, return");
            return;
        }
        View callLogListView =
                RTCProvider.getInstance().getCallLogListView(getActivity(), callLogContent);
        if (callLogListView == null) {
            Logger.get().i(logTag, "Get callLogListView is null from RTCProvider, return");
            return;
        }
        // The container is looked up only when there is a view to add to it, so callLogContainer
        // stays null otherwise.
        callLogContainer = (FrameLayout) findView(R.id.call_log_container);
        callLogContainer.addView(callLogListView);
    }

    /**
     * Only called in chat mode; hides the three rows tied to team and recommender data.
     */
    private void hideChatOnlyItems() {
        commonTeamsLayout.setVisibility(View.GONE);
        teamLayout.setVisibility(View.GONE);
        recommendarItem.setVisibility(View.GONE);
    }

    /**
     * The private-chat view model is scoped to this fragment and built by a factory that receives
     * the application, targetId and conversationType.
     */
    private void initViewModels() {
        viewModel =
                new ViewModelProvider(
                        this,
                        new PrivateChatSettingViewModel.Factory(
                                getActivity().getApplication(), targetId, conversationType))
                        .get(PrivateChatSettingViewModel.class);
        viewModel.getFriendInfo().observe(this, this::onFriendInfoChanged);

        // AndroidViewModelFactory.create builds a new instance each call without storing it in a
        // ViewModelStore, so this field holds the only reference to it.
        commonViewModel =
                ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())
                        .create(SettingCommonViewModel.class);
        // Receives media history; a non-empty list shows the media row and fills up to five slots,
        // and an empty or null list hides the row.
        commonViewModel.setListener(
                new SettingCommonViewModel.OnMediaMessagesListener() {
                    @Override
                    public void onMediaMessages(List<Message> messages) {
                        // Example: messages [text, image, file, sight, gif, image, image, image]
                        // give mediaMessages [image, sight, gif, image, image]; text and file are
                        // skipped and the last image is ignored because the cap of five is
                        // reached.
                        if (messages != null && messages.size() > 0) {
                            mediaLayout.setVisibility(View.VISIBLE);
                            updateMediaSection();
                            mediaMessages = new ArrayList<>();
                            // Set once at least one image, video or GIF message was collected.
                            boolean load = false;
                            for (int i = 0; i < messages.size(); i++) {
                                // The cap matches the five slots; later messages are still
                                // iterated but nothing more is added.
                                if (mediaMessages.size() < 5) {
                                    Message message = messages.get(i);
                                    if (message.getContent() instanceof ImageMessage) {
                                        mediaMessages.add(message);
                                    } else if (message.getContent() instanceof SightMessage) {
                                        mediaMessages.add(message);
                                    } else if (message.getContent() instanceof GIFMessage) {
                                        mediaMessages.add(message);
                                    } else {
                                        continue;
                                    }
                                    load = true;
                                }
                            }
                            // When messages exist but none is image, sight or GIF, the row stays
                            // visible with the more icon and no thumbnail strip.
                            if (load) {
                                imageLayoutContainer.setVisibility(View.VISIBLE);
                                mediaMoreIcon.setVisibility(View.GONE);
                            } else {
                                mediaMoreIcon.setVisibility(View.VISIBLE);
                                imageLayoutContainer.setVisibility(View.GONE);
                            }
                            if (mediaImageViews != null) {
                                for (int i = 0; i < mediaMessages.size(); i++) {
                                    Message message = mediaMessages.get(i);
                                    if (message.getContent() instanceof ImageMessage) {
                                        ImageMessage imageMessage =
                                                (ImageMessage) message.getContent();
                                        // Each type prefers its local file when it exists on disk
                                        // and otherwise uses its remote URI; images use
                                        // getThumUri, sights getThumbUri and GIFs their media URL,
                                        // all loaded with b(), h0(true) and the MEDIA_THUMB disk
                                        // cache mode.
                                        Glide.with(mediaImageViews.get(i))
                                                .b()
                                                .h0(true)
                                                .g(DiskCacheMode.MEDIA_THUMB)
                                                .load(
                                                        pickExistingUri(
                                                                imageMessage.getLocalPath(),
                                                                imageMessage.getThumUri()))
                                                .into(mediaImageViews.get(i));
                                    } else if (message.getContent() instanceof SightMessage) {
                                        SightMessage sightMessage =
                                                (SightMessage) message.getContent();
                                        Glide.with(mediaImageViews.get(i))
                                                .b()
                                                .h0(true)
                                                .g(DiskCacheMode.MEDIA_THUMB)
                                                .load(
                                                        pickExistingUri(
                                                                sightMessage.getLocalPath(),
                                                                sightMessage.getThumbUri()))
                                                .into(mediaImageViews.get(i));
                                    } else if (message.getContent() instanceof GIFMessage) {
                                        // GIF content is read through its MediaMessageContent base
                                        // type for the local path and media URL.
                                        MediaMessageContent gifMessage =
                                                (MediaMessageContent) message.getContent();
                                        Glide.with(mediaImageViews.get(i))
                                                .b()
                                                .h0(true)
                                                .g(DiskCacheMode.MEDIA_THUMB)
                                                .load(
                                                        pickExistingUri(
                                                                gifMessage.getLocalPath(),
                                                                gifMessage.getMediaUrl()))
                                                .into(mediaImageViews.get(i));
                                    }
                                    // Every filled slot gets the media background and is made
                                    // visible, which undoes an earlier hide by resetMediaSection.
                                    mediaImageViews
                                            .get(i)
                                            .setBackground(
                                                    getActivity()
                                                            .getDrawable(
                                                                    R.drawable
                                                                            .media_img_background));
                                    mediaImageViews.get(i).setVisibility(View.VISIBLE);
                                }
                                // Slots past the last filled one become INVISIBLE, keeping their
                                // layout space; with three media messages, slots 3 and 4 are
                                // hidden.
                                if (load && mediaMessages.size() < mediaImageViews.size()) {
                                    for (int i = mediaMessages.size();
                                          i < mediaImageViews.size(); i++) {
                                        if (mediaImageViews.get(i).getVisibility() == View.VISIBLE) {
                                            mediaImageViews.get(i).setVisibility(View.INVISIBLE);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Without messages the whole media row goes, and updateMediaSection
                            // then has no visible row to draw a divider for.
                            mediaLayout.setVisibility(View.GONE);
                            updateMediaSection();
                        }
                    }

                    // A failed fetch leaves the media row exactly as it was.
                    @Override
                    public void onFailed() {
                    }
                });
        // First fetch of media history, always asked for as PRIVATE whatever conversationType
        // holds; results come back through the listener set above.
        commonViewModel.getMediaCombineHistoryMessage(
                Conversation.ConversationType.PRIVATE, targetId, channelId);

        // Scoped to this fragment and keyed by type, target and channel; its notification, top and
        // operation LiveData are observed right below.
        conversationViewModel =
                new ViewModelProvider(
                        this,
                        new ConversationSettingViewModel.Factory(
                                getActivity().getApplication(),
                                conversationType,
                                targetId,
                                channelId))
                        .get(ConversationSettingViewModel.class);
        conversationViewModel
                .getNotificationStatus()
                .observe(this, this::onNotificationStatusChanged);
        conversationViewModel.getTopStatus().observe(this, this::onTopStatusChanged);
        conversationViewModel
                .getOperationResult()
                .observe(
                        this,
                        result -> {
                            onOperationResult(result);
                        });

        // Reacts to getRecommend: a null profile hides the recommender row; otherwise a logo
        // starting with "http" is loaded by URL, and any other logo is replaced by a generated
        // bitmap.
        viewModel.getInviterProfile().observe(this, new Observer<ProfileInfo>() {
            @Override
            public void onChanged(ProfileInfo profileInfo) {
                if (profileInfo == null) {
                    recommendLayout.setVisibility(View.GONE);
                } else {
                    recommendLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(profileInfo.getUserLogo())
                            && profileInfo.getUserLogo().startsWith("http")) {
                        Glide.with(recommendValue)
                                .load(profileInfo.getUserLogo())
                                .Y(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                                .into(recommendValue);
                    } else {
                        // The fallback avatar is generated from the recommender's user id and user
                        // name; Y sets the same placeholder for both paths.
                        Bitmap bitmap = AvatarBitmaps.create(
                                profileInfo.getUserId(), profileInfo.getUserName());
                        Glide.with(recommendValue)
                                .load(bitmap)
                                .Y(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                                .into(recommendValue);
                    }
                }
            }
        });

        // Registered after commonViewModel exists, because the observer re-fetches media through
        // it.
        registerMediaPreviewObserver();
        handleProfileItem();
        loadRecommend();
    }

    /**
     * The checks run in order and the first match wins; only when fromValue is not 9, the target
     * is not the current user, the channel is not the default org code and both ids are non-empty
     * does it call loadUserInfoAsync.
     */
    private void handleProfileItem() {
        if (fromValue == 9) {
            Logger.get().d("From contact card ,do nothing");
        } else if (TextUtils.equals(currentUserId, targetId)) {
            Logger.get().d("My profile ,do nothing");
        } else if (TextUtils.equals(Consts.DefaultOrgCode, channelId)) {
            Logger.get().d("My profile ,do nothing");
        } else if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(targetId)) {
            Logger.get().e(logTag, "handleProfileItem channelId[" + channelId + "] "
                    + "or targetId[" + targetId + "] must not be null");
        } else {
            loadUserInfoAsync();
        }
    }

    /**
     * For every channel except one fixed code this asks for the recommender, whose profile arrives
     * through getInviterProfile; for that code the row is hidden at once.
     */
    private void loadRecommend() {
        if (!TextUtils.equals(channelId, "RAUC9MVR")) {
            viewModel.getRecommend(channelId, targetId);
        } else {
            recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the view model's synchronous lookups on a worker thread; showRegisterTime moves the UI
     * update back to the main thread itself.
     */
    private void loadUserInfoAsync() {
        TaskExecutor.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                ProfileInfo info = viewModel.getUserInfo(targetId, channelId);
                if (info != null) {
                    showRegisterTime(info.getCreateTime());
                }
                // The org info lookup and bindOrgInfo happen only when fromValue is 7, and only if
                // an entity is found for channelId.
                if (fromValue == 7) {
                    OrgInfoEntity orgInfo = viewModel.getOrgInfoFromDB(channelId);
                    if (orgInfo != null) {
                        bindOrgInfo(
                                orgInfo.getShortName(),
                                orgInfo.getOrgName(),
                                orgInfo.getLogoUrl(),
                                orgInfo.getOrgCode());
                    }
                }
            }
        });
    }

    private void bindOrgInfo(
            String shortName,
            String orgName,
            String logoUrl,
            String orgCode) {
    }

    /**
     * Starts the friend-info request, whose result reaches onFriendInfoChanged through the
     * observer set in initViewModels, then decides isSelf and the button states.
     */
    private void initData() {
        UserCacheInfo cacheInfo =
                UserCacheInfoManager.getInstance(getActivity()).getUserCacheInfo();

        // The request is keyed by channelId alone; the target comes from the factory that built
        // the view model.
        viewModel.requestFriendInfo(channelId);

        // A different user gets the more button, which runs addContact, and enabled call buttons.
        if (!TextUtils.isEmpty(targetId)) {
            if (!targetId.equals(cacheInfo.getUserId())) {
                isSelf = false;
                titleBar.setRightBtnImg(R.mipmap.ic_contact_detail_more);
                titleBar.setRightBtnClickListener(
                        new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                addContact();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                callTalkImage.setEnabled(true);
                videoTalkImage.setEnabled(true);
            } else {
                // On one's own profile calls are disabled and the block row is hidden;
                // checkBlacklistStatus will not show it again because it checks isSelf.
                isSelf = true;
                callTalkImage.setEnabled(false);
                videoTalkImage.setEnabled(false);
                blockContactLayout.setVisibility(View.GONE);
            }
        } else {
            // With no target, calls are disabled and the block row is hidden; the non-empty target
            // check in checkBlacklistStatus keeps it hidden.
            isSelf = false;
            callTalkImage.setEnabled(false);
            videoTalkImage.setEnabled(false);

            blockContactLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the system contacts app either on a new-contact form filled from this profile or on
     * the existing contact's edit screen.
     */
    private void addContact() {
        // The name is taken from the header text; the phone is "+" and region followed by the
        // number, so region "1" and number "5550100" give "+15550100", and an empty region gives
        // just the number.
        if (noDisplayName) {
            Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            intent.putExtra(
                    ContactsContract.Intents.Insert.NAME, nameText.getText().toString().trim());
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(region)) {
                builder.append("+").append(region);
            }
            if (!TextUtils.isEmpty(phoneNumber)) {
                builder.append(phoneNumber);
            }
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, builder.toString());
            startActivity(intent);
        } else {
            // Editing an existing contact needs the contact permissions supplied by
            // SyncContactManager.
            boolean hasPermissions =
                    PermissionUtils.hasPermissions(
                            getActivity(), SyncContactManager.getInstance().getContactPermissions());
            // Without them the permission request is started and nothing else happens, so the user
            // has to tap the more button again.
            if (!hasPermissions) {
                PermissionUtils.requestPermissions(
                        this,
                        SyncContactManager.getInstance().getContactPermissions(),
                        SyncContactManager.getInstance().getPermissionRequestCode());
            } else {
                // Builds a contacts URI from contactId and resolves it to a lookup URI through the
                // content resolver.
                Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                Uri lookupUri = ContactsContract.Contacts.getLookupUri(
                        getActivity().getContentResolver(), uri);
                // When no lookup URI is found, it falls back to the same prefilled insert form as
                // the no-display-name path.
                if (lookupUri == null) {
                    Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                    intent.putExtra(
                            ContactsContract.Intents.Insert.NAME,
                            nameText.getText().toString().trim());
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(region)) {
                        builder.append("+").append(region);
                    }
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        builder.append(phoneNumber);
                    }
                    intent.putExtra(ContactsContract.Intents.Insert.PHONE, builder.toString());
                    startActivity(intent);
                } else {
                    // An existing contact opens in the contacts app's edit screen through its
                    // lookup URI.
                    Intent intent = new Intent(Intent.ACTION_EDIT);
                    intent.setDataAndType(lookupUri, "vnd.android.cursor.item/contact");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Only when showMediaSection is set and the media row is visible does it show the divider
     * under the row; in every other case the divider is left as it is.
     */
    private void updateMediaSection() {
        if (showMediaSection) {
            if (mediaLayout.getVisibility() == View.VISIBLE
                    && searchItem.getVisibility() == View.VISIBLE) {
                mediaBottomLine.setVisibility(View.VISIBLE);
            } else if (mediaLayout.getVisibility() == View.VISIBLE) {
                mediaBottomLine.setVisibility(View.VISIBLE);
            } else if (mediaLayout.getVisibility() == View.VISIBLE) {
                mediaBottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    // Prefers the local file while it still exists, otherwise the remote thumbnail.
    private Uri pickExistingUri(Uri localPath, Uri cachedPath) {
        // A null local path skips the file check and returns cachedPath, which itself may be null.
        if (localPath != null
                && FileUtils.isFileExistsWithUri(getActivity(), localPath)) {
            return localPath;
        }
        return cachedPath;
    }

    /**
     * Runs right after history is cleared. The slots are hidden, and the cached media messages
     * are dropped.
     */
    private void resetMediaSection() {
        mediaLayout.setVisibility(View.GONE);
        if (mediaImageViews != null) {
            for (ImageView view : mediaImageViews) {
                view.setVisibility(View.INVISIBLE);
            }
        }
        if (mediaMessages != null) {
            mediaMessages.clear();
        }
    }

    /**
     * Fills the header from the friend-info resource; a null data field returns early and leaves
     * every row as it was.
     */
    private void onFriendInfoChanged(Resource<OrgMemberDetailInfo> resource) {
        OrgMemberDetailInfo userInfo = resource.data;
        if (userInfo == null) {
            return;
        }
        // The contact-name row is shown only when a local name exists, and it is hidden again when
        // a later update brings none.
        String localName = userInfo.getLocalName();
        if (TextUtils.isEmpty(localName)) {
            contactNameItem.setVisibility(View.GONE);

        } else {
            contactNameItem.setValue(localName);
            contactNameItem.setVisibility(View.VISIBLE);
        }
        String displayName = userInfo.getDisplayName();
        // userId must be set before checkBlacklistStatus, which skips the query while it is empty.
        userId = userInfo.getUserId();

        checkBlacklistStatus();

        contactId = userInfo.getContactId();
        region = userInfo.getRegion();
        phoneNumber = userInfo.getPhoneNumber();
        // The phone row is only updated for a non-empty number; an empty region is formatted as ""
        // in the region_phone_number string.
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumberItem.setValue(
                    getString(
                            R.string.region_phone_number,
                            TextUtils.isEmpty(region) ? "" : region,
                            !TextUtils.isEmpty(phoneNumber) ? phoneNumber : ""));
        }

        alias = userInfo.getAlias();

        // An empty display name falls back to the user name and sets noDisplayName; userName is
        // later used for the chat title, search and the media list.
        if (TextUtils.isEmpty(displayName)) {
            noDisplayName = true;
            nameText.setText(userInfo.getUserName());
            userName = userInfo.getUserName();
        } else {
            noDisplayName = false;
            nameText.setText(displayName);
            userName = displayName;
        }
        showRegisterTime(userInfo.getCreateTime());

        // A cancelled account shows a fixed avatar and stores a resource URI of a different
        // drawable as portraitUrl, which the photo viewer then receives; no Glide load happens.
        if (userInfo.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
            userImage.setImageResource(R.mipmap.ic_private_chat_setting_canceled_account_avatar);
            Uri uri = DrawableUris.toUri(
                    getActivity(), R.drawable.ic_conversation_canceled_account_avatar);
            if (uri != null) {
                portraitUrl = uri.toString();
            }
        } else {
            portraitUrl = userInfo.getUserLogo();
            // An empty logo, or one not starting with "http", is replaced by a URL that
            // PortraitUrlBuilder builds from userId and userName.
            if (TextUtils.isEmpty(portraitUrl)
                    || !portraitUrl.startsWith("http")) {
                portraitUrl = PortraitUrlBuilder.build(getActivity(), userId, userName);
            }
            // Loading with the fragment ties the request to this fragment's lifecycle.
            Glide.with(this).load(portraitUrl).into(userImage);
        }
    }

    /**
     * Called from the worker thread in loadUserInfoAsync and from the main thread in
     * onFriendInfoChanged, so it runs the update directly or posts it to the main thread.
     */
    private void showRegisterTime(final long registerTime) {
        // Zero or negative times are logged and ignored, so the registration row keeps its earlier
        // state.
        if (registerTime <= 0) {
            Logger.get().e(logTag,
                    "showRegisterTime : The param of createTime["
                            + registerTime + "] is less than zero");
            return;
        }

        Runnable task = () -> {
            updateRegisterTimeText(registerTime);
        };
        // Runs inline on the main thread to avoid an extra post; otherwise TaskExecutor moves it
        // to the main thread.
        if (TaskExecutor.getInstance().isMainThread()) {
            task.run();
        } else {
            TaskExecutor.getInstance().runOnMainThread(task);
        }
    }

    /**
     * Formats with a day/month/four-digit-year pattern in the English locale and shows the row
     * before setting the text.
     */
    private void updateRegisterTimeText(long createTime) {
        String registerTimeStr =
                TimeFormatUtils.format(
                        createTime, new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH));
        registerTimeText.setVisibility(View.VISIBLE);
        registerTimeText.setText(getString(R.string.registraton_time, registerTimeStr));
    }

    /**
     * Routes every click wired to this fragment by view id; each branch reads fields that the
     * async callbacks may not have filled yet.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_user_image) {
            // Own profile opens the photo viewer in "PERSONAL_LOGO" mode and anyone else's in
            // "UN_EDIT" mode; portraitUrl stays null until friend info has been processed.
            if (isSelf) {
                ProfilePhotoActivity.start(
                        getActivity(), "PERSONAL_LOGO", portraitUrl, "person_profile_view");
            } else {
                ProfilePhotoActivity.start(
                        getActivity(), "UN_EDIT", portraitUrl, "person_profile_view");
            }
        } else if (id == R.id.iv_single_talk) {
            // Nothing happens until target, channel and userName are all known, so a tap before
            // friend info arrives is ignored.
            if (!TextUtils.isEmpty(targetId)
                    && !TextUtils.isEmpty(channelId)
                    && !TextUtils.isEmpty(userName)) {
                // Clears the activity stack with finishAllExcept before opening the chat, passing
                // the main activity and, in the array, the meeting activity class.
                ActivityStackManager.getInstance().finishAllExcept(
                        BeemRouterUtils.getClassByPath("/main_app/main_activity"),
                        new Class[]{BeemRouterUtils.getClassByPath("/meeting/BeemMeetingActivity")});
                // A non-empty alias is preferred over userName as the chat title.
                if (!TextUtils.isEmpty(alias)) {
                    IMCenter.getInstance()
                            .startPrivateChat(
                                    getActivity(),
                                    targetId,
                                    channelId,
                                    alias);
                } else {
                    IMCenter.getInstance()
                            .startPrivateChat(
                                    getActivity(),
                                    targetId,
                                    channelId,
                                    userName);
                }
            }
        } else if (id == R.id.iv_call_talk) {
            // A blocked contact only gets a toast; no permission request or call happens.
            if (blocked) {
                ToastUtils.show(getString(R.string.beem_you_have_blocked_the_contact));
            } else {
                // The audio call starts only when checkAndRequest returns true for the permissions
                // CallPermissions requires.
                if (PermissionUtils.checkAndRequest(this, CallPermissions.getRequired())) {
                    RTCProvider.getInstance()
                            .startSingleCall(
                                    getActivity(),
                                    targetId,
                                    channelId,
                                    CallMediaType.CALL_MEDIA_TYPE_AUDIO,
                                    false,
                                    "details_click",
                                    "details_info");
                }
            }
        } else if (id == R.id.iv_video_talk) {
            if (blocked) {
                ToastUtils.show(getString(R.string.beem_you_have_blocked_the_contact));
            } else {
                if (PermissionUtils.checkAndRequest(this, CallPermissions.getRequired())) {
                    RTCProvider.getInstance()
                            .startSingleCall(
                                    getActivity(),
                                    targetId,
                                    channelId,
                                    CallMediaType.CALL_MEDIA_TYPE_VIDEO,
                                    false,
                                    "details_click",
                                    "details_info");
                }
            }
        } else if (id == R.id.siv_clean_chat_message) {
            showClearHistoryDialog();
        } else if (id == R.id.siv_search_messages
                || id == R.id.siv_private_search) {
            openSearchMessages();
        } else if (id == R.id.media_layout) {
            // Opens the full media list with userName as the title, always as a PRIVATE
            // conversation.
            MediaListViewActivity.start(
                    getActivity(), userName, Conversation.ConversationType.PRIVATE, targetId, channelId);
        } else if (id == R.id.cl_block_contact_private_chat_setting) {
            // Unblocking happens without confirmation, while blocking asks first. The local flag
            // and the row label change only in the success callback.
            if (blocked) {
                setBlockedRemote(false);
            } else {
                new AlertDialogBuilder(getActivity())
                        .setMessage(getString(R.string.beem_private_chat_setings_block_tips))
                        .setTitle(getString(R.string.beem_tips_dialog_default_title))
                        .setCancelText(getString(R.string.activity_enterteamcode_tip_cancle_text))
                        .setConfirmText(getString(R.string.beem_block_contact))
                        .setCancelListener((v) -> {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        })
                        .setConfirmListener((v) -> {
                            // Confirming the dialog sends the block request; cancelling only
                            // records the tap.
                            setBlockedRemote(true);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        })
                        .show();
            }
        }
        // Every click, whichever branch ran, is reported once more here to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Clearing history happens only after confirmation in the dialog.
     */
    private void showClearHistoryDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(getActivity());
        dialog.setMessage(getString(R.string.profile_clean_group_chat_history))
                .setCancelText(getString(R.string.rc_cancel))
                .setConfirmText(getString(R.string.rc_confirm))
                .setConfirmListener(
                        new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                trackOperation("clear_history");
                                // Clears channelId's messages with 0L and true passed unchanged,
                                // then resets the media row at once without waiting for the
                                // result.
                                conversationViewModel.clearMessages(channelId, 0L, true);
                                // Hides the media row right away so stale thumbnails do not stay
                                // after the clear.
                                resetMediaSection();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
        dialog.show();
    }

    /**
     * Builds the arguments that the "/search/conversation_message" route reads and opens it.
     */
    private void openSearchMessages() {
        Bundle arguments = new Bundle();
        arguments.putString("targetId", targetId);
        arguments.putString("channelId", channelId);
        arguments.putSerializable("conversationType", conversationType);
        // name and portraitUrl are sent as they currently are, which may be null before friend
        // info has loaded.
        arguments.putString("name", userName);
        arguments.putString("portraitUrl", portraitUrl);
        RouterUtils.routerActivity(getActivity(), "/search/conversation_message", arguments);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 1000 matches the field of the same value. The
        // target is appended to the returned ids before member selection opens.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> ids = data.getStringArrayListExtra("id_list");
            ids.add(targetId);
            Intent intent = new Intent(getActivity(), SelectMemberActivity.class);
            intent.putExtra("id_list", ids);
            startActivity(intent);
        }
    }

    /**
     * The parameter shadows the blocked field, so the callbacks write the field through
     * PrivateChatSettingFragment.this.
     */
    private void setBlockedRemote(boolean blocked) {
        // The requested state is posted on the "BLOCK_STATUS" bus before the remote call, so
        // observers get it even when the request later fails.
        LiveDataBus.getInstance().channel("BLOCK_STATUS").post(blocked);
        if (blocked) {
            String[] blockIds = new String[]{userId};
            viewModel.addBlockList(
                    blockIds,
                    new ResultCallback<Void>() {
                        @Override
                        public void onFail(int errorCode) {
                            // BLOCK_FAILED shows its own message resource; any other error code
                            // shows the network-unavailable toast.
                            if (errorCode == ErrorCodes.BLOCK_FAILED.getCode()) {
                                ToastUtils.showShort(
                                        ErrorCodes.BLOCK_FAILED.getMessageResId());
                            } else {
                                ToastUtils.showShort(
                                        R.string.baselib_common_network_unavailable);
                            }
                        }

                        @Override
                        public void onSuccess(Void data) {
                            // Only success updates the flag and swaps the row label to the unblock
                            // text, so a failure leaves the screen as it was.
                            PrivateChatSettingFragment.this.blocked = true;
                            blockContactText.setText(
                                    R.string.beem_private_chat_setings_un_block);
                        }
                    });
        } else {
            String[] unblockIds = new String[]{userId};
            viewModel.unBlockList(
                    unblockIds,
                    new ResultCallback<Void>() {
                        @Override
                        public void onFail(int errorCode) {
                            if (errorCode == ErrorCodes.BLOCK_FAILED.getCode()) {
                                ToastUtils.showShort(
                                        ErrorCodes.BLOCK_FAILED.getMessageResId());
                            } else {
                                ToastUtils.showShort(
                                        R.string.baselib_common_network_unavailable);
                            }
                        }

                        @Override
                        public void onSuccess(Void data) {
                            PrivateChatSettingFragment.this.blocked = false;
                            blockContactText.setText(R.string.beem_private_chat_setings_block);
                        }
                    });
        }
    }

    /**
     * Asks the IM client whether userId is blacklisted and updates blocked, the block row and its
     * label from the answer.
     */
    private void checkBlacklistStatus() {
        // Skipped while userId is empty, which holds until onFriendInfoChanged has run.
        if (!TextUtils.isEmpty(userId)) {
            RongIMClient.getInstance()
                    .getBlacklistStatus(
                            userId,
                            new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                                @Override
                                public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                                    // Any other status leaves blocked unchanged, but the row is
                                    // still shown, unless it is one's own profile or the target is
                                    // empty, with a label that matches the flag.
                                    switch (blacklistStatus) {
                                        case IN_BLACK_LIST:
                                            blocked = true;
                                            break;
                                        case NOT_IN_BLACK_LIST:
                                            blocked = false;
                                            break;
                                    }
                                    // The row is shown only for another user's profile with a
                                    // target; initData has already hidden it in the other cases.
                                    if (!isSelf && !TextUtils.isEmpty(targetId)) {
                                        blockContactLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (blocked) {
                                        blockContactText.setText(R.string.beem_private_chat_setings_un_block);
                                    } else {
                                        blockContactText.setText(R.string.beem_private_chat_setings_block);
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    // On a query error the whole block row is hidden, so the user
                                    // cannot toggle a state that is unknown.
                                    blockContactLayout.setVisibility(View.GONE);
                                }
                            });
        }
    }

    /**
     * Queries the blacklist again on each resume; before friend info arrives userId is empty and
     * the check returns at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkBlacklistStatus();
    }

    /**
     * Refreshes the media thumbnails when the preview screen posts a deleted message on the bus;
     * the observer is bound to this fragment's lifecycle.
     */
    private void registerMediaPreviewObserver() {
        LiveDataBus.getInstance()
                .with(
                        "MEDIA_PREVIEW_DELETE_NOTIFY_REFRESH",
                        Message.class)
                .observe(
                        this,
                        new Observer<Message>() {
                            @Override
                            public void onChanged(@Nullable Message message) {
                                // Re-fetches only when both ids are present; results come back
                                // through the media listener set in initViewModels.
                                if (commonViewModel != null
                                        && !TextUtils.isEmpty(targetId)
                                        && !TextUtils.isEmpty(channelId)) {
                                    commonViewModel.getMediaCombineHistoryMessage(
                                            Conversation.ConversationType.PRIVATE,
                                            targetId,
                                            channelId);
                                }
                            }
                        });
    }

    /**
     * Hides the soft keyboard and detaches the media listener, whose callbacks touch this
     * fragment's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KeyboardUtils.hideSoftInput(getActivity());
        commonViewModel.setListener(null);
    }

    /**
     * Logs and reports an "operationConversationList" event for the toggles and clear history,
     * with operation as obj_name.
     */
    private void trackOperation(String operation) {
        Logger.get()
                .d(
                        "operationConversationList",
                        "buriedPointSensorsData \n channelId = "
                                + channelId
                                + "\n targetId = "
                                + targetId
                                + "\n objName = "
                                + operation);
        // Capacity 7 matches the most keys ever put: team_id, contact_id, conversationType,
        // from_page, is_bot, obj_name and is_BU.
        ArrayMap<String, Object> data = new ArrayMap<>(7);
        data.put("team_id", channelId);
        data.put("contact_id", targetId);
        data.put("conversationType", 1);
        data.put("from_page", "contact_details");
        data.put("is_bot", false);
        if (!TextUtils.isEmpty(operation)) {
            data.put("obj_name", operation);
        }
        // is_BU is false only for the default org code channel and true for every other channel,
        // including an empty one.
        if (TextUtils.equals(Consts.DefaultOrgCode, channelId)) {
            data.put("is_BU", false);
        } else {
            data.put("is_BU", true);
        }
        AnalyticsTracker.getInstance().getReporter().track("operationConversationList", data);
    }
}
