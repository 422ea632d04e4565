/*
 * Shows one user's profile card: it reads the target user, org and conversation from the fragment
 * arguments, looks up its views, then binds what BusinessCardViewModel delivers through LiveData
 * observers into those views. initData must run readArguments, initView and observeViewModel in
 * that order, because the view-model requests use the argument fields and every observer writes
 * into views that initView assigns. The loaded card response drives the header, phone, register
 * time, custom fields and busy icon, and its privacy config decides which action buttons and
 * setting items appear. The mute, pin, block and clear-history controls call the SDK UI provider
 * and update the UI from its callbacks. A horizontal strip holds up to twelve media messages and
 * is kept current through EventBus. The add and edit actions open the system contacts app.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import errors.ErrorCodes;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.utils.NoScrollLinearLayoutManager;
import com.qualatec.contact.core.model.response.BaseInfoResponse;
import com.qualatec.contact.core.model.response.CustomFieldValuesResponse;
import com.qualatec.contact.core.model.response.FieldValueResponse;
import com.qualatec.contact.core.model.response.OtherCardResponse;
import com.qualatec.contact.core.model.response.PrivacyConfigResponse;
import com.qualatec.contact.core.model.response.TeamInfoResponse;
import com.qualatec.contact.core.model.type.BusinessCustomFiledType;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.BusinessCustomItemAdapter;
import com.qualatec.contact.kit.contactbook.adapter.ContactBusinessCardMediaAdapter;
import com.qualatec.contact.kit.contactbook.modle.AbstractBusinessCardMedia;
import com.qualatec.contact.kit.contactbook.modle.AbstractContactMediaMessageContent;
import com.qualatec.contact.kit.contactbook.modle.ConversationNotificationStatus;
import com.qualatec.contact.kit.contactbook.viewmodule.BusinessCardViewModel;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.protocol.contacts.BusinessDataFrom;
import com.qualatec.protocol.contacts.BusinessDataFromGroup;
import com.qualatec.protocol.org.OrgMemberResolver;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.GetUserStatusUtils;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.IProviderCallBack;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.title.base.BaseThemeTitleBar;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;

import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import dialog.AlertDialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import contactprovider.MediaHistoryCallback;

import app.contact.ui.ContactManagerServiceImpl;
import app.util5.AppContext;
import app.util5.ClipboardUtil;
import app.util5.DateUtils2;
import app.util5.DensityUtils;
import app.util5.PermissionUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

import app.hook.SafeInvoker;

import app.analytics.AnalyticsTracker;

import account.AccountManager2;

import contact.ContactCallBack;

import event.MessageRefreshEvent;

/**
 * 个人名片Fragment
 */
public class PrivateCardFragment extends BaseProfileCardFragment implements ContactBusinessCardMediaAdapter.MediaClickListener {
    /**
     * Read from the "CHANNEL_ID" argument; it goes to the inviter lookup, the custom-notification
     * route and the org lookup behind the recommender avatar.
     */
    public String channelId;
    /**
     * The user whose card is shown, read from "TARGET_UID"; nearly every provider and view-model
     * call is keyed on it, and comparing it with the current user hides the self-only actions.
     */
    public String targetUserId;
    public String orgCode;
    /**
     * Parcelable from "TARGET_DATA_FROM"; only a BusinessDataFromGroup instance has any effect,
     * where it can trigger the inviter lookup in observeViewModel.
     */
    public BusinessDataFrom dataFrom;
    /**
     * Read from "CONVERSATION_TYPE" with a default of 0 and compared with the PRIVATE conversation
     * type value to choose where search appears.
     */
    public int conversationType;
    /**
     * Filled by bindBaseInfo, with a resource URI string for cancelled accounts; if it is still
     * empty when the avatar is tapped, openChatInternal generates one and stores it here for later
     * taps.
     */
    public String avatarUrl;

    /**
     * Obtained from the activity's ViewModelProvider, so it is shared with any other fragment of
     * the same activity that asks for BusinessCardViewModel.
     */
    public BusinessCardViewModel viewModel;

    /**
     * Last known block state, set by the query and after each successful block or unblock request.
     */
    public boolean blocked;

    /**
     * Read from "from_value" with a default of 0; the code only compares it with 7, which gates
     * the single-talk button, the function items and where search is placed.
     */
    public int fromValue;
    /**
     * Set from the user-info observer; it toggles the add button against the edit text and is
     * passed to the invite dialog.
     */
    public boolean isStranger;

    /**
     * All view fields below are assigned in initView and stay null until it runs, so no setter or
     * binder in this class may be called earlier.
     */
    public BaseTitleBar titleBar;
    public Toolbar toolbar;
    public ImageView avatarImage;

    public TextView singleTalkButton;
    public TextView callButton;
    public TextView videoButton;
    public TextView nameText;
    public TextView phoneText;
    public TextView jobText;
    public ImageView busyStatusIcon;
    public TextView registerTimeText;
    public ConstraintLayout recommendLayout;
    public ImageView recommendValue;
    public RecyclerView customItemList;
    /**
     * Built with a bundle that carries only orgCode.
     */
    public BusinessCustomItemAdapter customItemAdapter;
    public ConstraintLayout mediaLayout;
    public SettingItemView blockContactItem;
    public RecyclerView mediaList;
    /**
     * Receives at most twelve media items from loadMediaMessages; MessageRefreshEvent removes
     * single messages from it.
     */
    public ContactBusinessCardMediaAdapter mediaAdapter;
    public SettingItemView privateSearchItem;
    public SettingItemView starredMessagesItem;
    public SettingItemView cleanChatItem;
    public SettingItemView notificationItem;
    public SettingItemView conversationTopItem;
    public TextView searchButton;
    public TextView addButton;
    public NestedScrollView scrollView;
    public View titleBarDivider;
    public View dividerOne;
    public SettingItemView customNotificationItem;

    /**
     * Set once the local contact name row is shown. Together with recommendShown it decides
     * whether dividerOne is visible.
     */
    public boolean localNameShown = false;
    public boolean recommendShown = false;


    /**
     * Called at the end of initView, after every view it touches has been found. Each switch
     * listener reports an analytics action, sends the new state to the UI provider, and then sets
     * the switch again from the value the provider returns.
     */
    private void addListener() {
        notificationItem.setSwitchCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    reportContactAction("mute");
                } else {
                    reportContactAction("unmute");
                }

                // The provider's status decides the final switch state: DO_NOT_DISTURB means
                // checked. setCheckedImmediatelyWithOutEvent is used so that this listener does
                // not fire again for its own correction.
                ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().setConversationNotification(conversationType, targetUserId,
                        orgCode, isChecked, new IProviderCallBack<ConversationNotificationStatus>() {
                            @Override
                            public void callBack(ConversationNotificationStatus status) {
                                notificationItem.setCheckedImmediatelyWithOutEvent(status.equals(ConversationNotificationStatus.DO_NOT_DISTURB));
                            }

                            // Errors are ignored, so the switch keeps the position the user chose
                            // even if the change was not applied.
                            @Override
                            public void error(int errorCode) {

                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        conversationTopItem.setSwitchCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @SensorsDataInstrumented
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    reportContactAction("pin_to_top");
                } else {
                    reportContactAction("unpin");
                }

                // Pinning goes through addFriend with the new checked state and true. The Boolean
                // it returns sets the switch without an event, so the listener does not loop.
                ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().addFriend(conversationType, targetUserId,
                        orgCode, isChecked, true, new IProviderCallBack<Boolean>() {
                            @Override
                            public void callBack(Boolean pinStatus) {
                                conversationTopItem.setCheckedImmediatelyWithOutEvent(pinStatus);

                            }

                            @Override
                            public void error(int errorCode) {
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // These views share this fragment as listener, and onClick tells them apart by view id.
        avatarImage.setOnClickListener(this);
        singleTalkButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

    }

    private void setAddButtonVisible(boolean visibleAddButton) {

        if (visibleAddButton) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }
    }

    /**
     * Enabled state follows visible, but when fromValue is 7 the button is GONE even though
     * allowed: visible=true with fromValue 7 gives an enabled, hidden button.
     */
    private void setSingleTalkButtonVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (visible && fromValue == 7) {
            visibility = View.GONE;
        }
        singleTalkButton.setEnabled(visible);
        singleTalkButton.setVisibility(visibility);

    }

    private void setCallButtonVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        callButton.setEnabled(visible);
        callButton.setVisibility(visibility);

    }

    private void setVideoButtonVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        videoButton.setEnabled(visible);
        videoButton.setVisibility(visibility);

    }

    /**
     * Items show only when the flag is true and fromValue is 7. For example, visible=true with
     * fromValue 0 still hides clear-chat, mute and pin.
     */
    private void setFunctionItemsVisible(boolean visible) {
        int visibility = View.GONE;
        if (visible && fromValue == 7) {
            visibility = View.VISIBLE;
        }
        cleanChatItem.setVisibility(visibility);
        notificationItem.setVisibility(visibility);
        conversationTopItem.setVisibility(visibility);

    }

    private void setCustomNotificationVisible(boolean visible) {
        if (visible) {
            customNotificationItem.setVisibility(View.VISIBLE);

        } else {
            customNotificationItem.setVisibility(View.GONE);

        }


    }

    /**
     * The block item starts GONE in initView and is shown only through updateBlockVisibility once
     * base info arrives.
     */
    private void setBlockItemVisible(boolean visible) {
        if (visible) {
            blockContactItem.setVisibility(View.VISIBLE);
        } else {
            blockContactItem.setVisibility(View.GONE);
        }
    }

    private void setPrivateSearchVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        privateSearchItem.setVisibility(visibility);
    }

    private void setStarredMessagesVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        starredMessagesItem.setVisibility(visibility);
    }

    /**
     * Acts only when fromValue is 7: a PRIVATE conversation uses the top search button and hides
     * the search row, and any other type does the reverse. For other fromValue values both keep
     * their current visibility.
     */
    private void updateSearchVisibility() {
        if (fromValue == 7) {
            if (conversationType == Conversation.ConversationType.PRIVATE.getValue()) {
                searchButton.setVisibility(View.VISIBLE);
                privateSearchItem.setVisibility(View.GONE);
            } else {
                searchButton.setVisibility(View.GONE);
                privateSearchItem.setVisibility(View.VISIBLE);
            }
        }
    }


    private void updateEditRightText(boolean show) {
        if (show) {
            titleBar.setRightText(getString(R.string.beem_contact_kit_profile_edit));
            titleBar.setRightTextVisible(true);
        } else {
            titleBar.setRightTextVisible(false);
        }
    }

    /**
     * The edit text shows only for another, non-stranger user: an empty target, the current user
     * or a stranger (who gets the add button instead) all hide it.
     */
    private void updateTitleEditVisibility(boolean visibleAddButton) {
        String currentUserId = UserInfoProvider.getInstance().getCurrentUserId();
        if (TextUtils.isEmpty(targetUserId)) {
            updateEditRightText(false);
        } else if (targetUserId.equals(currentUserId)) {
            updateEditRightText(false);
        } else {
            if (visibleAddButton) {
                updateEditRightText(false);
            } else {
                updateEditRightText(true);
            }
        }
    }
    /**
     * Used after clearing history: it hides the strip and empties both the item list and the
     * preview URL list, so later clicks cannot preview cleared media.
     */
    private void clearMedia(){
        mediaList.setVisibility(View.GONE);
        mediaAdapter.setData(new ArrayList<>());
        mediaAdapter.setMediaList(new ArrayList<>());
    }

    /**
     * Without an org or target there is no relation check: the argument alone decides the block
     * item, and the custom-notification row is left unchanged.
     */
    public final void updateBlockVisibility(boolean shouldShowBlock) {
        if (TextUtils.isEmpty(orgCode) || TextUtils.isEmpty(targetUserId)) {
            setBlockItemVisible(shouldShowBlock);
            return;
        }

        // The relation lookup runs off the main thread and the result is applied back on it. Block
        // then needs both the caller's flag and the relation, while custom notification needs only
        // the relation.
        TaskExecutor.getInstance().runOnBackground(() -> {
            boolean isRelation = GetUserStatusUtils.isOrgOrExternalRelation(orgCode, targetUserId);
            TaskExecutor.getInstance().runOnMainThread(() -> {
                setBlockItemVisible(shouldShowBlock && isRelation);
                setCustomNotificationVisible(isRelation);

            });
        });
    }


    /**
     * Builds one analytics event; the map is sized for its seven possible keys, and obj_name is
     * left out when empty.
     */
    private void reportContactAction(String obj_name) {
        ArrayMap<String, Object> params = new ArrayMap<>(7);
        params.put("team_id", orgCode);
        params.put("contact_id", targetUserId);
        // Reported as the constant 1, not the conversationType field.
        params.put("conversationType", 1);
        params.put("from_page", "contact_details");
        params.put("is_bot", false);
        String beemId = "RAUC9MVR";
        if (!TextUtils.isEmpty(obj_name))
            params.put("obj_name", obj_name);
        // True whenever orgCode differs from the fixed id, including when orgCode is null, because
        // equals(null) returns false.
        params.put("is_BU", !beemId.equals(orgCode));
        AnalyticsTracker.getInstance().getTrackService().track("operationConversationList", params);

    }

    /**
     * Compares the target with the current account's id and hides the call button on one's own
     * card.
     */
    private void hideCallButtonForSelf() {
        if (TextUtils.equals(targetUserId, AccountManager2.getInstance().getCurrentUser().getCurrentUserId())) {
            callButton.setVisibility(View.GONE);
        }
    }

    /**
     * Despite the other self checks, this one does not compare users: it hides the button whenever
     * fromValue is 7 and the conversation is PRIVATE.
     */
    private void hideSingleTalkButtonForSelf() {
        if (fromValue == 7 && conversationType == Conversation.ConversationType.PRIVATE.getValue()) {
            singleTalkButton.setVisibility(View.GONE);
        }
    }

    private void hideVideoButtonForSelf() {
        if (TextUtils.equals(targetUserId, AccountManager2.getInstance().getCurrentUser().getCurrentUserId())) {
            videoButton.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once at the end of initView. applyPrivacyConfig, run later when card data arrives, sets
     * the same buttons' visibility again from the privacy flags, so the final state follows
     * whichever ran last.
     */
    private void applyVisibilityRules() {
        hideSingleTalkButtonForSelf();
        hideCallButtonForSelf();
        hideVideoButtonForSelf();
        updateSearchVisibility();
    }

    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_fragment_private_card;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here pairs with unregistration in onDestroy, so events reach this fragment
        // for its whole lifetime, not only while its view exists.
        super.onCreate(savedInstanceState);
        // 订阅事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 事件解绑
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageRefreshEvent event) {
        // Delivered on the main thread; it drops the message carried by the event from the media
        // strip.
        mediaAdapter.removeMessage(event.getMessage());
    }

    @Override
    public BaseThemeTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void initData(Bundle savedInstanceState, Intent intent) {
        // Order matters: the arguments must be read before views are bound, and views must exist
        // before observers start writing into them.
        readArguments();
        initView();
        observeViewModel();

    }

    private void readArguments() {
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle. Missing int keys fall back to 0.
        channelId = getArguments().getString("CHANNEL_ID");
        targetUserId = getArguments().getString("TARGET_UID");
        orgCode = getArguments().getString("ORG_CODE");
        conversationType = getArguments().getInt("CONVERSATION_TYPE", 0);
        dataFrom = getArguments().getParcelable("TARGET_DATA_FROM");
        fromValue = getArguments().getInt("from_value", 0);
    }

    private void initView() {
        titleBar = findView(R.id.title_bar);

        toolbar = findView(R.id.toolbar);
        avatarImage = findView(R.id.iv_user_image);

        singleTalkButton = findView(R.id.iv_single_talk);
        callButton = findView(R.id.iv_call_talk);
        videoButton = findView(R.id.iv_video_talk);

        nameText = findView(R.id.profile_tv_first_level);
        phoneText = findView(R.id.profile_tv_second_level);
        jobText = findView(R.id.user_is_on_the_job);
        busyStatusIcon = findView(R.id.iv_call_busy_status);
        registerTimeText = findView(R.id.register_time);
        recommendLayout = findView(R.id.item_recommend);
        recommendValue = findView(R.id.tv_recommend_value);
        customItemList = findView(R.id.rv_custom_item);
        mediaLayout = findView(R.id.media_layout);
        blockContactItem = findView(R.id.siv_block_contact);
        mediaList = findView(R.id.rv_business_card_media);
        privateSearchItem = findView(R.id.siv_private_search);
        starredMessagesItem = findView(R.id.siv_starred_messages);

        searchButton = findView(R.id.tv_search);
        addButton = findView(R.id.tv_add);
        scrollView = findView(R.id.scrollView);
        titleBarDivider = findView(R.id.title_bar_divider);
        dividerOne = findView(R.id.divider_one);
        customNotificationItem = findView(R.id.siv_user_private_custom_notification);

        // The edit text is prepared but hidden; updateTitleEditVisibility shows it once the
        // stranger state is known.
        titleBar.setRightText(getString(R.string.beem_contact_kit_profile_edit));
        titleBar.setRightTextVisible(false);
        titleBar.setRightTextMargin(16);
        titleBar.setRightTextColor(R.color.beem_contact_kit_color_FF1E242A_night_E6FFFFFF);
        titleBar.hideRightImage();
        // Applies the inherited card flag now that the toolbar exists, since setCardFlag calls
        // made before initView could not resize it.
        adjustToolbarHeight(cardFlag);

        //业务区域媒体卡片
        mediaLayout.setOnClickListener(this);

        // Hidden until bindBaseInfo and the relation check decide whether blocking applies.
        blockContactItem.setVisibility(View.GONE);
        blockContactItem.setOnClickListener(this);
        privateSearchItem.setOnClickListener(this);
        starredMessagesItem.setOnClickListener(this);
        customNotificationItem.setOnClickListener(this);

        // These three items must be found before addListener runs at the end of this method,
        // because it attaches listeners to notificationItem and conversationTopItem.
        cleanChatItem = findView(R.id.siv_clean_chat_message);
        cleanChatItem.setOnClickListener(this);
        notificationItem = findView(R.id.siv_user_notification);
        conversationTopItem = findView(R.id.siv_conversation_top);
        // The recommender row stays hidden until bindProfileInfo fills it with the inviter.
        recommendShown = false;
        recommendLayout.setVisibility(View.GONE);
        customItemList.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        Bundle bundle = new Bundle();
        bundle.putString("ORG_CODE", orgCode);
        customItemAdapter = new BusinessCustomItemAdapter(bundle);
        customItemList.setAdapter(customItemAdapter);
        mediaList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mediaAdapter = new ContactBusinessCardMediaAdapter(getActivity(), this);
        mediaList.setAdapter(mediaAdapter);


        // A long press copies the phone text and shows a toast. With no context or empty text
        // nothing happens, and returning false leaves the long click unconsumed.
        phoneText.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (getContext() == null || TextUtils.isEmpty(phoneText.getText())) {
                    return false;
                }
                ClipboardUtil.copy(getContext(), phoneText.getText());
                Toast toast = Toast.makeText(getContext(), R.string.copy_string, Toast.LENGTH_SHORT);
                SafeInvoker.safeShowToast(toast);
                return false;
            }
        });

        // Scrolling down makes the title bar opaque and shows its divider. Scrolling up resets
        // them only on reaching the top: from 120 to 80 nothing changes, from 30 to 0 the bar
        // turns transparent (0x00000000) and the divider hides.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    titleBarDivider.setVisibility(View.VISIBLE);
                    titleBar.setBackgroundResource(R.color.beem_contact_kit_color_FFFFFFFF_night_FF0F1C24);
                } else if (scrollY < oldScrollY) {
                    if (scrollY == 0){
                        titleBarDivider.setVisibility(View.GONE);
                        titleBar.setBackgroundColor(0x00000000);
                    }
                }

            }
        });
        addListener();
        applyVisibilityRules();
    }

    private void observeViewModel() {
        // Looked up here because only the local-name observer below and updateContactName use this
        // row.
        SettingItemView userContactName = findView(R.id.siv_user_contact_name);
        //viewModel用于观察数据
        viewModel = new ViewModelProvider(requireActivity()).get(BusinessCardViewModel.class);
        // Starts the conversation-state load whose results reach the notification and top-status
        // observers below; LiveData hands the latest value to observers attached afterwards.
        viewModel.getConversationState(conversationType, targetUserId, orgCode);

        //通知设置
        viewModel.getNotificationStatus().observe(this, status -> notificationItem.setCheckedImmediatelyWithOutEvent(status.equals(ConversationNotificationStatus.DO_NOT_DISTURB)));
        //是否陌生人状态获取
        viewModel.getUserInfo(targetUserId).observe(this, new Observer<UserInfoEntity>() {
            @Override
            public void onChanged(UserInfoEntity userInfoEntity) {
                if (null == userInfoEntity) {
                    return;
                }
                isStranger = userInfoEntity.getStrangerType();

                setAddButtonVisible(isStranger);
                updateTitleEditVisibility(isStranger);
            }
        });
        //会话置顶
        viewModel.getTopStatus().observe(this, status -> conversationTopItem.setCheckedImmediatelyWithOutEvent(status));

        observeOtherUserInfo();

        //本地名称
        viewModel.getLocalUserInfo().observe(this, (ContactUserInfoEntity info) -> {
            if (null == info) {
                return;
            }
            userContactName.setValue(info.getLocalName());
            userContactName.setVisibility(View.VISIBLE);
            updateContactName(info.getUserId());
            localNameShown = true;
            updateDividerVisibility();
        });
        // Requested after the observer is attached; the result arrives through getLocalUserInfo.
        viewModel.requestLocalUserInfo(targetUserId);

        loadMediaMessages();


        // The inviter's profile, when one is returned, becomes the recommender row through
        // bindProfileInfo.
        viewModel.inviteUserInfo().observe(this, data -> {
            if (null == data.data) {
                return;
            }
            bindProfileInfo(data.data);
        });

        // Only cards opened from a group for a personal external contact fetch their inviter;
        // every other source leaves the recommender row hidden.
        if (dataFrom instanceof BusinessDataFromGroup) {
            int targetRole = ((BusinessDataFromGroup) dataFrom).getTargetRole();
            String inviterId = ((BusinessDataFromGroup) dataFrom).getInviterId();
            //判断对方是否外部联系人
            if (targetRole == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
                //获取邀请人信息
                viewModel.getInviteUser(channelId, inviterId);
            }
        }
        // Run last, so the block label reflects the server state even before base info decides
        // whether the item is shown.
        queryBlockStatus(targetUserId);

    }

    /**
     * Despite its name, setBlacklist is used here to read the current state: its Boolean sets
     * blocked and the label, which names the action a tap will perform (unblock when blocked).
     * Errors leave both unchanged.
     */
    private void queryBlockStatus(String userId) {

        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().setBlacklist(userId, new IProviderCallBack<Boolean>() {
            @Override
            public void callBack(Boolean data) {
                blocked = data;
                if (blocked) {
                    blockContactItem.setContent(R.string.beem_contact_kit_setings_un_block);
                } else {
                    blockContactItem.setContent(R.string.beem_contact_kit_setings_block);
                }
            }

            @Override
            public void error(int errorCode) {

            }
        });
    }

    /**
     * Does nothing until the view model holds a card with base info; its nickname is passed with
     * the conversation keys to startPicker.
     */
    private void openCardDetail() {
        OtherCardResponse cardResult = viewModel.getResult();
        if (null == cardResult || null == cardResult.getBaseInfo()) {
            return;
        }
        String nickName = cardResult.getBaseInfo().getNickName();
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().startPicker(getActivity(), nickName, conversationType, targetUserId, orgCode);
    }

    /**
     * Independent id checks run in sequence and each id matches at most one branch; every click
     * ends in the analytics call.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_user_image) {
            postOpenChat();
        }

        // Passes the header text, which may be the local contact name instead of the nickname,
        // together with the stranger flag.
        if (v.getId() == R.id.iv_single_talk) {
            CharSequence name = nameText.getText();
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().showInviteDialog(getActivity(), targetUserId, orgCode, name, isStranger);
        }
        if (v.getId() == R.id.iv_call_talk) {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().openContactPage(getActivity(), targetUserId, orgCode);
        }
        if (v.getId() == R.id.iv_video_talk) {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().openContactDetailPage(getActivity(), targetUserId, orgCode);
        }
        if (v.getId() == R.id.siv_clean_chat_message) {
            showClearHistoryDialog();
        }
        if (v.getId() == R.id.siv_private_search) {
            openChatSearch();
        }
        if (v.getId() == R.id.media_layout) {
            openCardDetail();
        }
        if (v.getId() == R.id.siv_block_contact) {
            // Unblocking needs no confirmation, while blocking goes through a dialog. In both
            // paths the flag is set in the request's success callback.
            if (blocked) {
                requestBlockChange(false);
            } else {
                showBlockDialog();
            }

        }

        // Prefers the locally saved contact's name, phone and id over card data, so an existing
        // contact opens in the editor instead of a new insert form.
        if (v.getId() == R.id.tv_add) {
            viewModel.getContactInfo(targetUserId, new ContactCallBack<ContactUserInfoEntity>() {
                @Override
                public void callBack(ContactUserInfoEntity data) {
                    // With no local contact, the insert form is filled from the loaded card.
                    // Nothing happens until a card with base info has been loaded.
                    if (null == data) {
                        OtherCardResponse cardResult = viewModel.getResult();
                        if (null == cardResult || null == cardResult.getBaseInfo()) {
                            return;
                        }
                        BaseInfoResponse baseInfo = cardResult.getBaseInfo();
                        String mobile = ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().getDisplayName(baseInfo.getMobile());
                        String phone = getString(R.string.beem_contact_kit_phone_number_fomart, baseInfo.getRegion(), mobile);
                        saveContact(baseInfo.getNickName(), phone, -1);
                    } else {
                        saveContact(data.getLocalName(), data.getPhoneNumber(), data.getContactId());
                    }
                }
            });

        }

        // Routes to the ringtone settings with the PRIVATE conversation type, whatever the field
        // conversationType holds.
        if (v.getId() == R.id.siv_user_private_custom_notification) {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetUserId);
            bundle.putString("channelId", channelId);
            bundle.putInt("conversationType", Conversation.ConversationType.PRIVATE.getValue());
            RouterUtils.routerActivity("/ringtone_setting/message_call_activity", bundle);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The current user id is read on the calling thread, and the rest of the work is then posted
     * to a background thread.
     */
    public final void postOpenChat() {
        String currentUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
        TaskExecutor.getInstance().runOnBackground(
                () -> {
                    openChatInternal(currentUserId);
                }
        );
    }

    /**
     * If no avatar URL has been bound yet, one is generated from the target id and header name and
     * kept in avatarUrl. The last argument tells the provider whether the card is the viewer's
     * own.
     */
    public final void openChatInternal(String currentUserId) {

        if (TextUtils.isEmpty(avatarUrl)) {
            CharSequence name = nameText.getText();
            avatarUrl = AvatarUtils.getOrCreateAvatarUri(getActivity(), targetUserId, name.toString());
        }
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().openContactSetting(getActivity(), avatarUrl, TextUtils.equals(currentUserId, targetUserId));

    }

    /**
     * Only the confirm button blocks; cancel only records the click. Unblocking skips this dialog
     * entirely, as onClick shows.
     */
    public final void showBlockDialog() {
        new AlertDialogBuilder(getActivity())
                .setMessage(getString(R.string.beem_contact_kit_setings_block_tips))
                .setTitle(getString(R.string.beem_contact_kit_tip))
                .setCancelText(getString(R.string.baselib_cancel))
                .setConfirmText(getString(R.string.beem_contact_kit_block_contact))
                .setCancelListener(PrivateCardFragment::trackClick)
                .setConfirmListener(v -> {
                    requestBlockChange(true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                })
                .show();

    }

    /**
     * Static so that it can serve as a method-reference listener for the dialog's cancel button.
     */
    @SensorsDataInstrumented
    public static void trackClick(View v) {
        // 插桩统计回调
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * After confirmation, removeFriend is called with a null callback and the local media strip is
     * cleared right away, without waiting for any result.
     */
    private void showClearHistoryDialog() {
        new AlertDialogBuilder(getActivity())
                .setMessage(getString(R.string.beem_contact_kit_clean_group_chat_history))
                .setCancelText(getString(R.string.baselib_cancel))
                .setConfirmText(getString(R.string.baselib_confirm))
                .setConfirmListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        reportContactAction("clear_history");
                        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().removeFriend(conversationType, targetUserId,
                                orgCode, null);
                        clearMedia();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .show();

    }

    /**
     * Needs loaded base info; the card's nickname and avatar are passed as the name and avatar
     * arguments of openGroupManage.
     */
    public final void openChatSearch() {
        OtherCardResponse cardResult = viewModel.getResult();
        if (null == cardResult || null == cardResult.getBaseInfo()) {
            return;
        }
        String groupName = cardResult.getBaseInfo().getNickName();
        String groupAvatarUrl = cardResult.getBaseInfo().getAvatarUrl();
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().openGroupManage(getActivity(), targetUserId, orgCode, conversationType, groupName, groupAvatarUrl);
    }

    /**
     * true blocks and false unblocks, both through requestPermissions with a one-element array
     * holding the target. Only success changes blocked and the label. On failure, BLOCK_FAILED
     * shows its own message and any other code shows the network-unavailable text.
     */
    private void requestBlockChange(boolean state) {
        if (state) {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().requestPermissions(true, new String[]{targetUserId}, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    blocked = true;
                    blockContactItem.setContent(R.string.beem_contact_kit_setings_un_block);
                }

                @Override
                public void onFail(int errorCode) {
                    if (errorCode == ErrorCodes.BLOCK_FAILED.getCode()) {
                        ToastUtils.show(ErrorCodes.BLOCK_FAILED.getMessage());
                    } else {
                        ToastUtils.show(R.string.baselib_common_network_unavailable);
                    }

                }
            });

        } else {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().requestPermissions(false, new String[]{targetUserId}, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    blocked = false;
                    blockContactItem.setContent(R.string.beem_contact_kit_setings_block);

                }

                @Override
                public void onFail(int errorCode) {
                    if (errorCode == ErrorCodes.BLOCK_FAILED.getCode()) {
                        ToastUtils.show(ErrorCodes.BLOCK_FAILED.getMessage());
                    } else {
                        ToastUtils.show(R.string.baselib_common_network_unavailable);
                    }
                }
            });
        }
    }

    /**
     * Fills the recommender row with the inviter. A logo starting with "http" (which also covers
     * https) is loaded from the network; otherwise an avatar is generated from id and name.
     * Tapping it opens that user's card.
     */
    private void bindProfileInfo(ProfileInfo info) {
        if (!TextUtils.isEmpty(info.getUserLogo()) && info.getUserLogo().startsWith("http")) {
            Glide.with(recommendValue).load(info.getUserLogo()).placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder).into(recommendValue);
        } else {
            Bitmap avatarBitmap = AvatarUtils.createDefaultAvatar(info.getUserId(), info.getUserName());
            Glide.with(recommendValue)
                    .load(avatarBitmap)
                    .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder)
                    .into(recommendValue);
        }
        recommendValue.setOnClickListener(v -> onAvatarClicked(info, v));
        // Marking the row shown before updateDividerVisibility makes the divider appear even if no
        // local name exists.
        recommendShown = true;
        recommendLayout.setVisibility(View.VISIBLE);
        updateDividerVisibility();
    }

    /**
     * The lambda parameter orgCode shadows the field: the card opens with the org codes the lookup
     * returns, not the ones this fragment was given.
     */
    @SensorsDataInstrumented
    public final void onAvatarClicked(ProfileInfo info, View view) {
        // The profile card opens only once the org lookup calls back with both users' org codes.
        OrgMemberResolver.resolveExternalContactOrg(AccountManager2.getInstance().getCurrentUser().getCurrentUserId(), channelId, info.getUserId(),
                (orgCode, targetOrgCode) -> ProfileCardActivity.launchNormalProfileCard(getActivity(), channelId, orgCode, info.getUserId(), targetOrgCode, ""));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The divider is visible when either the local-name row or the recommender row has been shown,
     * and hidden only when neither has.
     */
    public final void updateDividerVisibility() {
        if ((!localNameShown) && (!recommendShown)) {
            dividerOne.setVisibility(View.GONE);
        } else {
            dividerOne.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a non-empty job-state text with job state 2 shows jobText and hides the add button; any
     * other state leaves both as they were.
     */
    private void bindTeamInfo(TeamInfoResponse teamInfo) {
        if (null == teamInfo) {
            return;
        }
        if (TextUtils.isEmpty(teamInfo.getJobStateShowText())) {
            return;
        }
        if (teamInfo.getJobState() == 2) {
            jobText.setVisibility(View.VISIBLE);
            jobText.setText(teamInfo.getJobStateShowText());
            setAddButtonVisible(false);
        }
    }

    /**
     * The name and formatted phone are captured now, so each newly bound card replaces the
     * listener with its own values.
     */
    private void bindRightButton(String nickName, String phoneNumber) {
        titleBar.setRightBtnClickListener(v -> onRightButtonClicked(nickName, phoneNumber, v));
    }

    /**
     * Unlike the add button, this always uses the card's nickname and phone. Only the contact id
     * comes from the local lookup: -1 when none exists, which leads to the insert form.
     */
    @SensorsDataInstrumented
    public final void onRightButtonClicked(String nickName, String phoneNumber, View view) {
        viewModel.getContactInfo(targetUserId, entity -> {
            if (entity == null) {
                saveContact(nickName, phoneNumber, -1L);
            } else {
                saveContact(nickName, phoneNumber, entity.getContactId());
            }
        });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * is_Show_Block is true only for another user whose account is not cancelled. Cancelled
     * accounts also get a bundled placeholder avatar URI in place of the server URL.
     */
    private void bindBaseInfo(BaseInfoResponse baseInfo) {
        if (null == baseInfo) {
            return;
        }
        String currentUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
        boolean is_Show_Block = !TextUtils.equals(targetUserId, currentUserId) && baseInfo.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue();

        if (baseInfo.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
            avatarUrl = com.qualatec.protocol.utils.DensityUtils.getResourceUri(AppContext.getInstance().getApplication(), com.qualatec.contact.core.R.drawable.beem_contact_ic_conversation_canceled_account_avatar).toString();
        } else {
            avatarUrl = baseInfo.getAvatarUrl();
        }
        // The mobile number goes through the provider's getDisplayName and is then combined with
        // the region in a format string; this same text is shown, copied on long press and used
        // for the save contact actions.
        String phoneNumber = ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().getDisplayName(baseInfo.getMobile());
        phoneNumber = getString(R.string.beem_contact_kit_phone_number_fomart, baseInfo.getRegion(), phoneNumber);
        phoneText.setText(phoneNumber);
        phoneText.setVisibility(View.VISIBLE);
        bindRightButton(baseInfo.getNickName(), phoneNumber);
        loadAvatar(baseInfo);
        nameText.setText(baseInfo.getNickName());
        // Runs after the nickname is set, so a visible local contact name still takes the header.
        updateContactName(baseInfo.getUid());
        // Formats the registration time in English as abbreviated month, two-digit day and
        // four-digit year.
        String date = DateUtils2.formatMillis(baseInfo.getRegisterTime(), new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH));
        registerTimeText.setVisibility(View.VISIBLE);
        registerTimeText.setText(getString(R.string.beem_contact_kit_registraton_time, date));

        updateBlockVisibility(is_Show_Block);

        // The busy icon needs a positive busy status and a card other than one's own.
        if (baseInfo.getBusyStatus() > 0 && !TextUtils.equals(targetUserId, currentUserId)) {
            busyStatusIcon.setVisibility(View.VISIBLE);
        } else {
            busyStatusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A missing values list is treated as empty, which hides the list; at least one value shows
     * it.
     */
    private void bindCustomFields(CustomFieldValuesResponse customFieldValuesResponse) {
        if (null == customFieldValuesResponse) {
            return;
        }
        List<FieldValueResponse> customFieldValueResponses = customFieldValuesResponse.getValues();
        if (null == customFieldValueResponses) {
            customFieldValueResponses = new ArrayList<>();
        }

        customItemAdapter.setList(customFieldValueResponses);
        if (customFieldValueResponses.size() == 0) {
            customItemList.setVisibility(View.GONE);
        } else {
            customItemList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dereferenced without a null check, so the card response must carry a privacy config. One
     * flag drives private search, starred messages and the function items, and the last of these
     * additionally require fromValue 7.
     */
    private void applyPrivacyConfig(PrivacyConfigResponse privacyConfig) {
        boolean showClientFunction = privacyConfig.isShowClientFunction();
        boolean showCall = privacyConfig.isShowCall();
        boolean showChat = privacyConfig.isShowChat();
        boolean showVideo = privacyConfig.isShowVideo();

        setPrivateSearchVisible(showClientFunction);
        setStarredMessagesVisible(showClientFunction);
        setFunctionItemsVisible(showClientFunction);
        setCallButtonVisible(showCall);
        setSingleTalkButtonVisible(showChat);
        setVideoButtonVisible(showVideo);

    }

    /**
     * Parts are bound in this order; team info comes after base info, so a job state of 2 hides
     * the add button last.
     */
    private void bindCardResponse(OtherCardResponse studentProfileFieldResponse) {

        BaseInfoResponse baseInfo = studentProfileFieldResponse.getBaseInfo();
        TeamInfoResponse teamInfo = studentProfileFieldResponse.getTeamInfo();
        CustomFieldValuesResponse customFieldValuesResponse = studentProfileFieldResponse.getCustomFieldValues();
        PrivacyConfigResponse privacyConfig = studentProfileFieldResponse.getPrivacyConfig();

        bindBaseInfo(baseInfo);
        bindTeamInfo(teamInfo);
        bindCustomFields(customFieldValuesResponse);
        applyPrivacyConfig(privacyConfig);

    }


    /**
     * Responses without data or result are ignored. Each custom field with key "mobile" is flagged
     * encrypted, and each local-name field has its value list emptied. The card is then bound to
     * the views and handed to the view model for the click handlers that read it back.
     */
    public final void observeOtherUserInfo() {

        viewModel.getOtherUserInfo().observe(this, result -> {

            if (Objects.isNull(result.data) || Objects.isNull(result.data.getResult())) {
                return;
            }
            OtherCardResponse cardResponse = result.data.getResult();
            CustomFieldValuesResponse customInfoData = cardResponse.getCustomFieldValues();
            if (null == customInfoData) {
                customInfoData = new CustomFieldValuesResponse();
            }
            List<FieldValueResponse> list = customInfoData.getValues();
            if (null == list) {
                list = new ArrayList<>();
            }
            for (FieldValueResponse response : list) {
                if (Objects.equals(response.getFieldKey(), "mobile")) {
                    response.setMobileEncrypted(true);
                }
                if (response.getType() == BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_LOCAL_NAME.getValue()) {
                    List<String> values = response.getFieldValue();
                    if (null == values) {
                        values = new ArrayList<>();
                    }
                    // Clears the list returned by getFieldValue, so the custom item list gets the
                    // field without its stored values.
                    values.clear();

                }
            }
            bindCardResponse(cardResponse);
            viewModel.setData(cardResponse);
        });
    }

    /**
     * contactId -1 means no system contact, so the insert form opens without a permission check.
     * An existing id needs the contacts permissions from SyncContactManager; if they are missing,
     * the editor opens only after all are granted.
     */
    private void saveContact(String nickName, String phoneNumber, long contactId) {
        if (contactId == -1) {
            insertContact(nickName, phoneNumber);
        } else {
            if (!PermissionUtils.hasPermissions(getActivity(), SyncContactManager.getInstance().getPermissions())) {
                PermissionUtils.requestPermissions(this, SyncContactManager.getInstance().getPermissions(), new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    @Override
                    public void onAllGranted() {
                        openContactEditor(nickName, phoneNumber, contactId);
                    }
                });
                return;
            }
            openContactEditor(nickName, phoneNumber, contactId);
        }
    }

    /**
     * The header name is replaced only when the card is not the current user's and the local-name
     * row exists, is visible and holds a non-empty value.
     */
    public final void updateContactName(String userId) {
        boolean equal = TextUtils.equals(UserInfoProvider.getInstance().getCurrentUserId(), userId);
        SettingItemView siv_user_contact_name = findView(R.id.siv_user_contact_name);

        if (!equal && siv_user_contact_name != null && !TextUtils.isEmpty(siv_user_contact_name.getValue()) && siv_user_contact_name.getVisibility() == View.VISIBLE) {
            nameText.setText(siv_user_contact_name.getValue());
        }
    }

    /**
     * Builds the contact URI from the id and resolves its lookup URI. If none resolves, the insert
     * form is used instead; otherwise the editor opens on that contact.
     */
    private void openContactEditor(String displayName, String inputPhoneNumber, long contactId) {
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        Uri lookupUri = ContactsContract.Contacts.getLookupUri(getActivity().getContentResolver(), uri);
        if (null == lookupUri) {
            insertContact(displayName, inputPhoneNumber);
        } else {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setDataAndType(lookupUri, "vnd.android.cursor.item/contact");
            SafeInvoker.safeFragmentStartActivity(this, intent);
        }
    }

    /**
     * Opens the system insert form for a new raw contact, with the name and phone filled in for
     * the user to confirm.
     */
    private void insertContact(String displayName, String inputPhoneNumber) {
        Intent insertContact = new Intent(Intent.ACTION_INSERT);
        insertContact.setType("vnd.android.cursor.dir/raw_contact");
        insertContact.putExtra(ContactsContract.Intents.Insert.NAME, displayName);
        insertContact.putExtra(ContactsContract.Intents.Insert.PHONE, inputPhoneNumber);
        SafeInvoker.safeFragmentStartActivity(this, insertContact);
    }


    /**
     * 加载媒体消息
     */
    public final void loadMediaMessages() {
        // A null list counts as empty. Only the first twelve items go to the adapter (twenty in
        // gives twelve), while the preview URL list is passed unchanged. Errors are ignored.
        viewModel.getMediaMessages(conversationType, targetUserId, orgCode, new MediaHistoryCallback<ArrayList<AbstractBusinessCardMedia>, ArrayList<Parcelable>>() {
            @Override
            public void onSuccess(ArrayList<AbstractBusinessCardMedia> mediaList, ArrayList<Parcelable> urlList) {
                if (null == mediaList) {
                    mediaList = new ArrayList<>();
                }
                // Visibility is decided from the full list before it is capped.
                int visibility = mediaList.isEmpty() ? View.GONE : View.VISIBLE;
                PrivateCardFragment.this.mediaList.setVisibility(visibility);
                ArrayList<AbstractBusinessCardMedia> realMedia = new ArrayList<>();
                for (AbstractBusinessCardMedia item : mediaList) {
                    if (realMedia.size() < 12) {
                        realMedia.add(item);
                    } else {
                        break;
                    }
                }
                mediaAdapter.setData(realMedia);
                mediaAdapter.setMediaList(urlList);
                mediaAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int errorCode) {

            }
        });

    }


    /**
     * Casts to FrameLayout.LayoutParams, so the toolbar's parent must be a FrameLayout. In card
     * mode the status bar height is added: 44 dp is 132 px at density 3, and with a 72 px status
     * bar the toolbar becomes 204 px.
     */
    private void adjustToolbarHeight(boolean isCardMode) {
        if (null == toolbar) {
            return;
        }
        int statusBarHeight = DensityUtils.getStatusBarHeight(getActivity());
        FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarParams.height = isCardMode ?
                statusBarHeight + DensityUtils.dp2px(requireActivity(), 44.0f) :
                DensityUtils.dp2px(requireActivity(), 44.0f);

        toolbar.setLayoutParams(toolbarParams);
    }


    @Override
    public void setCardFlag(boolean cardFlag) {
        // The flag is always stored; before initView the toolbar is null, so the resize happens
        // later when initView calls adjustToolbarHeight.
        this.cardFlag = cardFlag;
        adjustToolbarHeight(cardFlag);
    }

    @Override
    public void onMediaClick(AbstractContactMediaMessageContent data, ArrayList<Parcelable> urlList, int position, View v) {
        // Index 12 is one past the last slot loadMediaMessages can fill (it keeps at most twelve
        // items, indices 0 to 11), so that index opens the card detail instead of a preview.
        if (position == 12) {
            openCardDetail();
        } else {
            // 点击了大图
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().previewMedia(getActivity(), urlList, position, v);
        }
    }

    /**
     * Cancelled accounts get the bundled placeholder. Otherwise an avatar URL starting with "http"
     * is loaded through Glide, and anything else gets an avatar generated from uid and nickname,
     * set directly as a bitmap.
     */
    public final void loadAvatar(BaseInfoResponse baseInfo) {
        if (baseInfo.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
            Uri uri = com.qualatec.protocol.utils.DensityUtils.getResourceUri(AppContext.getInstance().getApplication(), com.qualatec.contact.core.R.drawable.beem_contact_ic_conversation_canceled_account_avatar);
            Glide.with(PrivateCardFragment.this).load(uri).into(avatarImage);
        } else if (!TextUtils.isEmpty(baseInfo.getAvatarUrl())
                && baseInfo.getAvatarUrl().startsWith("http")) {
            Glide.with(PrivateCardFragment.this).load(baseInfo.getAvatarUrl()).into(avatarImage);
        } else {
            Bitmap startBitmap = AvatarUtils.createDefaultAvatar(baseInfo.getUid(), baseInfo.getNickName());
            avatarImage.setImageBitmap(startBitmap);
        }
    }
}
