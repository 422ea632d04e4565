/*
 * Shows one user's profile card and the settings for the conversation with that user. Arguments
 * supply the target user, the channel and the conversation type. initView binds the views, and
 * observeViewModel attaches observers to an activity-scoped BusinessCardViewModel that feed the
 * card. A loaded card result goes through bindOtherCard, which binds base info, team info, custom
 * fields and the privacy config in that order. A contact-book entry can later patch the local-name
 * fields and post the same result again through localNameRefresh, which binds the whole card
 * again. One onClick routes clicks by view id to UI provider calls, router paths or the system
 * contacts app.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.qualatec.baselib.model.Resource;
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
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.GetUserStatusUtils;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.interf.IProviderCallBack;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.title.base.BaseThemeTitleBar;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.Subscribe;

import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import app.analytics.AnalyticsTracker;
import account.AccountManager2;
import contact.ContactCallBack;
import app.contact.ui.ContactManagerServiceImpl;
import dialog.AlertDialogBuilder;
import event.MessageRefreshEvent;
import contactprovider.MediaHistoryCallback;
import app.hook.SafeInvoker;
import app.util5.AppContext;
import app.util5.ClipboardUtil;
import app.util5.DateUtils2;
import app.util5.DensityUtils;
import app.util5.PermissionUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

import callback.BiHandler;

import com.qualatec.protocol.org.OrgMemberResolver;

public class BusinessCardFragment extends BaseProfileCardFragment implements ContactBusinessCardMediaAdapter.MediaClickListener {
    /**
     * Assigned in observeViewModel, so onResume, the static accessor and every click that reads a
     * result depend on initData having run first.
     */
    public BusinessCardViewModel viewModel;

    public SettingItemView notificationItem;
    public SettingItemView topItem;
    public SettingItemView privateSearchItem;
    public SettingItemView starredItem;
    public SettingItemView customNotificationItem;
    public SettingItemView disappearItem;
    public SettingItemView cleanChatItem;
    public RecyclerView customItemList;
    public TextView firstLevelName;
    public TextView secondLevelText;
    public TextView jobStatusText;
    public TextView registerTimeText;
    public TextView addButton;
    public NestedScrollView scrollView;
    public TextView searchButton;
    public ContactBusinessCardMediaAdapter mediaAdapter;

    /**
     * Read from the ORG_CODE argument and handed to the custom-field adapter inside a bundle under
     * the same key.
     */
    public String orgCode;

    public RecyclerView mediaList;
    public BaseTitleBar titleBar;
    public Toolbar toolbar;
    public SettingItemView blockItem;
    /**
     * The user whose card is shown. Several rules compare it with the current user id to hide
     * actions that make no sense on one's own card.
     */
    public String targetId;
    public String channelId;
    public TextView singleTalkButton;
    public ConstraintLayout mediaLayout;

    /**
     * Empty until bindBaseInfo runs. Tapping the avatar while it is still empty first builds a
     * default avatar URI from the shown name.
     */
    public String avatarUrl = "";
    public boolean isSelf = false;
    /**
     * Set only to true, and only by bindBaseInfo for a non-self, non-cancelled account. When a
     * channel and target are known, the block row also needs a relation.
     */
    public boolean showBlockItem = false;

    public int conversationType;
    /**
     * Set by the blacklist lookup and by each successful block or unblock call. onClick reads it
     * to choose between unblocking at once and asking before blocking.
     */
    public boolean blocked;
    /**
     * Taken from the user info. It decides the add and edit buttons and is passed on to chat and
     * invite actions.
     */
    public boolean strangerFlag;
    public boolean accountCancelled;
    public ImageView avatarImage;

    public BusinessCustomItemAdapter customItemAdapter;
    public ConstraintLayout recommendLayout;
    public ImageView recommendIcon;
    public View titleBarDivider;
    public View customItemDivider;
    public TextView callTalkButton;
    public TextView videoTalkButton;
    public BusinessDataFrom targetDataFrom;
    /**
     * Several visibility rules compare this with 7. It defaults to 0 when the argument is absent,
     * and 0 never matches those rules.
     */
    public int fromValue;
    public ImageView busyStatusIcon;

    /**
     * Static accessors used by the helper listener and callback classes in this package, which
     * keep only a reference to the fragment.
     */
    public static BusinessCardViewModel getViewModel(BusinessCardFragment fragment) {
        return fragment.viewModel;
    }

    public static String getTargetId(BusinessCardFragment fragment) {
        return fragment.targetId;
    }

    public static SettingItemView getNotificationItem(BusinessCardFragment fragment) {
        return fragment.notificationItem;
    }

    public static SettingItemView getTopItem(BusinessCardFragment fragment) {
        return fragment.topItem;
    }

    /**
     * Forwards to addContactDirect. A contactId of -1 means a new contact.
     */
    public static void addContactWithInfo(BusinessCardFragment fragment, String name, String phone, long contactId) {
        fragment.addContactDirect(name, phone, contactId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_fragment_business_card;
    }

    @Override
    public BaseThemeTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Order matters. readArguments fills the ids and fromValue that the visibility rules at the
     * end of initView read. observeViewModel needs the views bound before any result arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState, Intent intent) {
        readArguments();
        initView();
        observeViewModel();
    }

    /**
     * Only ever hides the button. applyPrivacyConfig later sets the video button's visibility
     * again from its own flag.
     */
    private void hideVideoForSelf() {
        if (TextUtils.equals(targetId, AccountManager2.getInstance().getCurrentUser().getCurrentUserId())) {
            videoTalkButton.setVisibility(View.GONE);
        }
    }

    /**
     * getArguments must be non-null. A missing int key reads as 0 and a missing string key reads
     * as null.
     */
    private void readArguments() {
        channelId = getArguments().getString("CHANNEL_ID");
        targetId = getArguments().getString("TARGET_UID");
        orgCode = getArguments().getString("ORG_CODE");

        conversationType = getArguments().getInt("CONVERSATION_TYPE", 0);
        targetDataFrom = getArguments().getParcelable("TARGET_DATA_FROM");
        fromValue = getArguments().getInt("from_value", 0);
    }

    private void observeViewModel() {
        // The ViewModelProvider is scoped to the activity, so the model is shared with anything
        // else in that activity that asks for the same class. The observers use the fragment as
        // lifecycle owner.
        viewModel = new ViewModelProvider(getActivity()).get(BusinessCardViewModel.class);
        viewModel.disappearTimeResult.observe(this, this::setDisappearValue);
        viewModel.getConversationState(conversationType, targetId, channelId);
        viewModel.getNotificationStatus().observe(this, this::onNotificationStatus);
        // A stranger gets the add button and no edit button. A null entity is ignored and leaves
        // both buttons as they were.
        viewModel.getUserInfo(targetId).observe(this, new Observer<UserInfoEntity>() {
            @Override
            public void onChanged(UserInfoEntity userInfoEntity) {
                if (userInfoEntity == null) {
                    return;
                }

                strangerFlag = userInfoEntity.getStrangerType();
                setAddButtonVisible(strangerFlag);
                updateSearchVisible(strangerFlag);
            }
        });
        viewModel.getTopStatus().observe(this, this::onTopStatus);
        // Prepares each fresh card before binding. The mobile field is flagged so that
        // bindCustomFields moves it into secondLevelText. Local-name fields are emptied so that
        // the contact-info observer can fill them.
        viewModel.getOtherUserInfo().observe(this, new Observer<Resource<com.qualatec.baselib.net.resultBean.Result<OtherCardResponse>>>() {
            @Override
            public void onChanged(Resource<com.qualatec.baselib.net.resultBean.Result<OtherCardResponse>> resourceResult) {
                if (resourceResult.data == null) {
                    return;
                }
                OtherCardResponse otherCardResponse = resourceResult.data.getResult();
                if (otherCardResponse == null) {
                    return;
                }

                CustomFieldValuesResponse customFieldValuesResponse = otherCardResponse.getCustomFieldValues();
                if (customFieldValuesResponse == null) {
                    customFieldValuesResponse = new CustomFieldValuesResponse();
                }
                List<FieldValueResponse> fieldValueResponses = customFieldValuesResponse.getValues();
                if (fieldValueResponses == null) {
                    fieldValueResponses = new ArrayList<>();
                }
                for (FieldValueResponse fieldValueResponse : fieldValueResponses) {
                    if ("mobile".equals(fieldValueResponse.getFieldKey())) {
                        fieldValueResponse.setMobileEncrypted(true);
                    }
                    if (fieldValueResponse.getType() == BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_LOCAL_NAME.getValue()) {
                        ArrayList<String> fieldValues = fieldValueResponse.getFieldValue();
                        if (fieldValues == null) {
                            fieldValues = new ArrayList<>();
                        }

                        fieldValues.clear();
                    }
                }

                // During binding, bindCustomFields removes the flagged mobile entry from this
                // response's own list, so the object passed to setData no longer holds it.
                bindOtherCard(otherCardResponse);
                viewModel.setData(otherCardResponse);
                viewModel.refreshUserLocalName(targetId);
            }
        });
        // Each post binds the whole card again, which also reloads the avatar and runs loadMedia's
        // relation check once more.
        viewModel.getLocalNameRefresh().observe(this, new Observer<OtherCardResponse>() {
            @Override
            public void onChanged(OtherCardResponse otherCardResponse) {
                bindOtherCard(otherCardResponse);
            }
        });
        // A contact-book local name replaces the shown name for anyone except the current user. An
        // empty local name keeps what is already shown.
        viewModel.getContactInfo().observe(this, new Observer<ContactUserInfoEntity>() {
            @Override
            public void onChanged(final ContactUserInfoEntity contactUserInfoEntity) {
                if (contactUserInfoEntity != null) {
                    String localName = contactUserInfoEntity.getLocalName();
                    if (!TextUtils.equals(UserInfoProvider.getInstance().getCurrentUserId(), contactUserInfoEntity.getUserId())) {
                        if (!TextUtils.isEmpty(localName)) {
                            firstLevelName.setText(localName);
                        }
                    }
                }

                // Patching happens on the main thread on the shared result object in place, then
                // postValue hands it to the localNameRefresh observer, which rebinds the whole
                // card. Nothing is patched until the result and its values are stored.
                TaskExecutor.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OtherCardResponse otherCardResponse = viewModel.getResult();
                        if (otherCardResponse == null) {
                            return;
                        }
                        CustomFieldValuesResponse customFieldValuesResponse = otherCardResponse.getCustomFieldValues();
                        if (customFieldValuesResponse == null || customFieldValuesResponse.getValues() == null) {
                            return;
                        }
                        // With no contact-book entry, every local-name field is dropped. For
                        // example, values [localName, department] become [department], and the new
                        // list replaces the old one before the rebind is posted.
                        if (contactUserInfoEntity == null) {
                            List<FieldValueResponse> fieldValueResponses = customFieldValuesResponse.getValues();
                            ArrayList<FieldValueResponse> fieldValueResponseList = new ArrayList<>();
                            for (FieldValueResponse fieldValueResponse : fieldValueResponses) {
                                if (fieldValueResponse.getType() == BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_LOCAL_NAME.getValue()) {
                                    continue;
                                }

                                fieldValueResponseList.add(fieldValueResponse);
                            }

                            customFieldValuesResponse.setValues(fieldValueResponseList);
                            viewModel.getLocalNameRefresh().postValue(viewModel.getResult());
                            return;
                        }

                        // With an entry, each local-name field is cleared and then set to hold
                        // exactly that entry's local name.
                        List<FieldValueResponse> fieldValueResponses = customFieldValuesResponse.getValues();

                        boolean hasLocalNameField = false;
                        for (FieldValueResponse fieldValueResponse : fieldValueResponses) {
                            if (fieldValueResponse.getType() == BusinessCustomFiledType.BUSINESS_CUSTOM_FILED_TYPE_LOCAL_NAME.getValue()) {
                                ArrayList<String> fieldValues = fieldValueResponse.getFieldValue();
                                if (fieldValues == null) {
                                    fieldValues = new ArrayList<>();
                                }
                                hasLocalNameField = true;
                                fieldValues.clear();
                                fieldValues.add(contactUserInfoEntity.getLocalName());
                            }
                        }

                        // A card with no local-name field has nothing to update, so no rebind is
                        // posted.
                        if (!hasLocalNameField) {
                            return;
                        }
                        viewModel.getLocalNameRefresh().postValue(viewModel.getResult());
                    }
                });
            }
        });
        // Errors are ignored, so the media row keeps whatever it showed before.
        viewModel.getMediaMessages(conversationType, targetId, channelId, new MediaHistoryCallback<ArrayList<AbstractBusinessCardMedia>, ArrayList<Parcelable>>() {
            @Override
            public void onSuccess(ArrayList<AbstractBusinessCardMedia> mediaMessageContents, ArrayList<Parcelable> mediaList) {
                if (mediaMessageContents == null) {
                    mediaMessageContents = new ArrayList<>();
                }
                // The row is hidden when there are no items. The full Parcelable list still goes
                // to the adapter for previews: 25 items give 12 listed entries (indexes 0 to 11),
                // while mediaList keeps all 25.
                BusinessCardFragment.this.mediaList.setVisibility(!mediaMessageContents.isEmpty() ? View.VISIBLE : View.GONE);
                // Only the first 12 items are shown
                ArrayList<AbstractBusinessCardMedia> data = new ArrayList<>();
                for (AbstractBusinessCardMedia objects : mediaMessageContents) {
                    if (data.size() < 12) {
                        data.add(objects);
                    } else {
                        break;
                    }
                }
                mediaAdapter.setData(data);
                mediaAdapter.setMediaList(mediaList);
                mediaAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(int code) {

            }
        });
        // Fed only by the getInviteUser request below. Any result with data fills the recommend
        // row through bindAvatar.
        viewModel.inviteUserInfo().observe(this, new Observer<Resource<ProfileInfo>>() {
            @Override
            public void onChanged(Resource<ProfileInfo> resource) {
                if (resource.data == null) {
                    return;
                }

                final ProfileInfo profileInfo = resource.data;
                bindAvatar(profileInfo);
            }
        });

        // Only a group source carries a role and an inviter id. Other sources never request the
        // inviter, so the recommend row stays hidden.
        if (targetDataFrom != null && targetDataFrom instanceof BusinessDataFromGroup) {
            int targetRole = ((BusinessDataFromGroup) targetDataFrom).getTargetRole();
            String inviterId = ((BusinessDataFromGroup) targetDataFrom).getInviterId();
            if (targetRole == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
                viewModel.getInviteUser(channelId, inviterId);
            }
        }

        // Reads the block state independently of the card result.
        fetchBlockStatus(targetId);
    }

    /**
     * Shows the inviter in the recommend row. An http URL is loaded with a placeholder, and
     * anything else gets a default bitmap built from the inviter's id and name. A tap resolves the
     * inviter's org code for the current user and channel, then opens the inviter's profile card
     * with the two resolved values.
     */
    public final void bindAvatar(ProfileInfo profileInfo) {
        String imageUrl = profileInfo.getUserLogo();
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            ((RequestBuilder) Glide.with(recommendIcon)
                    .load(imageUrl)
                    .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder))
                    .into(recommendIcon);
        } else {
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(profileInfo.getUserId(), profileInfo.getUserName());
            ((RequestBuilder) Glide.with(recommendIcon)
                    .load(bitmap)
                    .placeholder(R.mipmap.beem_contact_kit_ic_detault_header_place_holder))
                    .into(recommendIcon);
        }
        recommendIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                OrgMemberResolver.resolveExternalContactOrg(AccountManager2.getInstance().getCurrentUser().getCurrentUserId(), channelId,
                        profileInfo.getUserId(), new BiHandler<String, String>() {
                            @Override
                            public void handle(String inviterOrgCode, String educationalQuantity) {
                                ProfileCardActivity.launchNormalProfileCard(getActivity(), channelId, inviterOrgCode, profileInfo.getUserId(), educationalQuantity, "");
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recommendLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs bindViews first. Three rows (clean chat, notification and pin) are looked up here
     * rather than in bindViews, so they are null until this method runs.
     */
    private void initView() {
        bindViews();
        titleBar.hideRightImage();
        titleBar.setRightTextVisible(false);
        titleBar.setRightTextColor(R.color.beem_contact_kit_color_FF1E242A_night_E6FFFFFF);

        titleBar.setRightTextMargin(16);
        // cardFlag may have been set earlier through setCardFlag, when toolbar was still null and
        // the adjustment was skipped.
        adjustTitleBarHeight(cardFlag);

        mediaLayout.setOnClickListener(this);

        // Hidden until bindBaseInfo and the relation check decide whether blocking applies.
        blockItem.setVisibility(View.GONE);
        blockItem.setOnClickListener(this);

        privateSearchItem.setOnClickListener(this);
        starredItem.setOnClickListener(this);
        customNotificationItem.setOnClickListener(this);
        disappearItem.setOnClickListener(this);

        cleanChatItem = (SettingItemView) findView(R.id.siv_clean_chat_message);
        cleanChatItem.setOnClickListener(this);

        notificationItem = (SettingItemView) findView(R.id.siv_user_notification);
        // User toggles go to the provider. The results come back through MuteStatusCallback and
        // PinToTopCallback.
        notificationItem.setSwitchCheckListener(BusinessCardFragment.this::onMuteChanged);

        topItem = (SettingItemView) findView(R.id.siv_conversation_top);
        topItem.setSwitchCheckListener(BusinessCardFragment.this::onPinChanged);

        // Stays hidden unless an inviter result arrives.
        recommendLayout.setVisibility(View.GONE);
        avatarImage.setOnClickListener(this);
        singleTalkButton.setOnClickListener(this);
        callTalkButton.setOnClickListener(this);
        videoTalkButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        customItemList.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
        Bundle params = new Bundle();
        params.putString("ORG_CODE", orgCode);
        // The custom-field adapter receives the org code only through this bundle.
        customItemAdapter = new BusinessCustomItemAdapter(params);
        customItemList.setAdapter(customItemAdapter);

        // The media row scrolls horizontally.
        mediaList.setLayoutManager(new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        mediaAdapter = new ContactBusinessCardMediaAdapter(getActivity(), this);
        mediaList.setAdapter(mediaAdapter);
        secondLevelText.setOnLongClickListener(this::onNameLongClick);
        // Scrolling down shows the divider and a solid title bar. Scrolling up restores
        // transparency only at scrollY 0, so a partial upward scroll keeps the solid bar.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    titleBarDivider.setVisibility(View.VISIBLE);
                    titleBar.setBackgroundResource(R.color.beem_contact_kit_color_FFFFFFFF_night_FF0F1C24);
                } else if (scrollY < oldScrollY) {
                    if (scrollY == 0) {
                        titleBarDivider.setVisibility(View.GONE);
                        titleBar.setBackgroundColor(Color.TRANSPARENT);
                    }
                }
            }
        });
        // Runs last because it needs both the bound views and the arguments read earlier.
        applyVisibility();
    }

    /**
     * Looks up views by id. Every later method assumes these fields are non-null, so this must run
     * before any binding.
     */
    public final void bindViews() {
        titleBar = (BaseTitleBar) findView(R.id.title_bar);
        toolbar = (Toolbar) findView(R.id.toolbar);

        avatarImage = (ImageView) findView(R.id.iv_user_image);

        singleTalkButton = (TextView) findView(R.id.iv_single_talk);
        callTalkButton = (TextView) findView(R.id.iv_call_talk);
        videoTalkButton = (TextView) findView(R.id.iv_video_talk);
        firstLevelName = (TextView) findView(R.id.profile_tv_first_level);
        secondLevelText = (TextView) findView(R.id.profile_tv_second_level);
        jobStatusText = (TextView) findView(R.id.user_is_on_the_job);
        busyStatusIcon = (ImageView) findView(R.id.iv_call_busy_status);
        registerTimeText = (TextView) findView(R.id.register_time);
        recommendLayout = (ConstraintLayout) findView(R.id.item_recommend);
        recommendIcon = (ImageView) findView(R.id.tv_recommend_value);

        customItemList = (RecyclerView) findView(R.id.rv_custom_item);

        mediaLayout = (ConstraintLayout) findView(R.id.media_layout);
        blockItem = (SettingItemView) findView(R.id.siv_block_contact);

        mediaList = (RecyclerView) findView(R.id.rv_business_card_media);

        privateSearchItem = (SettingItemView) findView(R.id.siv_private_search);

        starredItem = (SettingItemView) findView(R.id.siv_starred_messages);

        addButton = (TextView) findView(R.id.tv_add);
        searchButton = (TextView) findView(R.id.tv_search);
        scrollView = (NestedScrollView) findView(R.id.scrollView);
        titleBarDivider = findView(R.id.title_bar_divider);
        customItemDivider = findView(R.id.custom_item_divider);

        customNotificationItem = (SettingItemView)
                findView(R.id.siv_user_business_custom_notification);

        disappearItem = (SettingItemView) findView(R.id.siv_set_disappear_time_item);
    }

    /**
     * Asks the UI provider's setBlacklist whether userId is blocked. The row is labelled unblock
     * when blocked and block otherwise. Errors are ignored, so blocked stays false and no label is
     * set.
     */
    public final void fetchBlockStatus(final String userId) {
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().setBlacklist(userId, new IProviderCallBack<Boolean>() {
            @Override
            public void callBack(Boolean isBlock) {
                blocked = isBlock;
                if (blocked) {
                    blockItem.setContent(R.string.beem_contact_kit_setings_un_block);
                } else {
                    blockItem.setContent(R.string.beem_contact_kit_setings_block);
                }
            }

            @Override
            public void error(int code) {

            }
        });
    }

    /**
     * Null base info leaves the whole header untouched.
     */
    public final void bindBaseInfo(BaseInfoResponse baseInfoResponse) {
        if (baseInfoResponse == null) {
            return;
        }

        String userId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();

        // A cancelled account never gets the block row. isSelf is recomputed on every bind.
        accountCancelled = baseInfoResponse.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue();
        if (!TextUtils.equals(targetId, userId) && !accountCancelled) {
            showBlockItem = true;
        }
        isSelf = TextUtils.equals(targetId, userId);

        // For a cancelled account, avatarUrl holds a drawable resource URI string instead of the
        // server URL. That keeps it non-empty, so a tap does not generate a default avatar.
        if (baseInfoResponse.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
            avatarUrl = com.qualatec.protocol.utils.DensityUtils.getResourceUri(AppContext.getInstance().getApplication(),
                    com.qualatec.contact.core.R.drawable.beem_contact_ic_conversation_canceled_account_avatar).toString();
        } else {
            avatarUrl = baseInfoResponse.getAvatarUrl();
        }

        // The mobile number goes through the provider's getDisplayName and is then formatted with
        // the region. The title bar's edit listener and the add-contact path both use this form.
        String phone = ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().getDisplayName(baseInfoResponse.getMobile());

        String phoneWithRegion = getString(R.string.beem_contact_kit_phone_number_fomart,
                baseInfoResponse.getRegion(), phone);

        setRightButtonClickWith(baseInfoResponse.getNickName(), phoneWithRegion);

        // Cancelled accounts get the bundled avatar and http URLs are loaded from the network,
        // both circle-cropped. Anything else gets a generated default bitmap, set directly without
        // cropping.
        if (baseInfoResponse.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
            Uri avatarUri = com.qualatec.protocol.utils.DensityUtils.getResourceUri(AppContext.getInstance().getApplication(),
                    com.qualatec.contact.core.R.drawable.beem_contact_ic_conversation_canceled_account_avatar);
            ((RequestBuilder) Glide.with(this).load(avatarUri).circleCrop()).into(avatarImage);
        } else if (!TextUtils.isEmpty(baseInfoResponse.getAvatarUrl()) &&
                baseInfoResponse.getAvatarUrl().startsWith("http")) {
            ((RequestBuilder) Glide.with(this)
                    .load(baseInfoResponse.getAvatarUrl())
                    .circleCrop())
                    .into(avatarImage);
        } else {
            Bitmap bitmap = AvatarUtils.createDefaultAvatar(baseInfoResponse.getUid(), baseInfoResponse.getNickName());
            avatarImage.setImageBitmap(bitmap);
        }

        // Set only when the name is empty, so a contact-book local name shown earlier wins, and a
        // rebind keeps the name already shown.
        if (TextUtils.isEmpty(firstLevelName.getText())) {
            firstLevelName.setText(baseInfoResponse.getNickName());
        }

        // The date pattern uses English month abbreviations whatever the device locale.
        String registerTime = DateUtils2.formatMillis(baseInfoResponse.getRegisterTime(), new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH));
        registerTimeText.setVisibility(View.VISIBLE);
        registerTimeText.setText(getString(R.string.beem_contact_kit_registraton_time, registerTime));
        // Must come after isSelf and showBlockItem are set above, because loadMedia's visibility
        // rules read them.
        loadMedia();

        // The busy icon needs a positive busy status and a target other than the current user.
        if (baseInfoResponse.getBusyStatus() > 0 && !TextUtils.equals(targetId, userId)) {
            busyStatusIcon.setVisibility(View.VISIBLE);
        } else {
            busyStatusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the first mobile field flagged by the card observer and joins its values into one
     * string. It passes that string through getDisplayName and shows it as secondLevelText.
     * Whatever fields remain go to the adapter. Null input changes nothing.
     */
    public final void bindCustomFields(CustomFieldValuesResponse customFieldValuesResponse) {
        if (customFieldValuesResponse == null) {
            return;
        }
        List<FieldValueResponse> valueResponses = customFieldValuesResponse.getValues();
        if (valueResponses == null) {
            valueResponses = new ArrayList<>();
        }
        Iterator<FieldValueResponse> iterator = valueResponses.iterator();
        while (iterator.hasNext()) {
            FieldValueResponse fieldValueResponse = iterator.next();
            if (TextUtils.equals("mobile", fieldValueResponse.getFieldKey()) &&
                    fieldValueResponse.isMobileEncrypted()) {
                ArrayList<String> values = fieldValueResponse.getFieldValue();
                StringBuilder stringBuilder = new StringBuilder();
                for (String text : values) {
                    stringBuilder.append(text);
                }
                String phone = ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().getDisplayName(stringBuilder.toString());
                secondLevelText.setText(phone);
                secondLevelText.setVisibility(View.VISIBLE);
                // Removed through the iterator so the adapter does not list the phone a second
                // time. Only the first flagged mobile entry is moved.
                iterator.remove();
                break;
            }
        }

        // The divider shows only when at least one field remains after the mobile entry is
        // removed.
        customItemAdapter.setList(valueResponses);
        if (valueResponses.size() == 0) {
            customItemDivider.setVisibility(View.GONE);
        } else {
            customItemDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decides the relation-dependent rows. With both a channel and a target id, a background
     * relation check decides them later. Otherwise the disappear row shows for anyone but self and
     * the block row follows showBlockItem, with no relation needed.
     */
    public final void loadMedia() {
        if (!TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(targetId)) {
            TaskExecutor.getInstance().runOnBackground(this::checkRelation);
        } else {
            setDisappearVisible(!isSelf);
            setBlockVisible(showBlockItem);
        }
    }

    /**
     * Stores the flag and resizes the toolbar at once. Before bindViews the resize is skipped
     * because toolbar is null.
     */
    @Override
    public void setCardFlag(boolean flag) {
        cardFlag = flag;
        adjustTitleBarHeight(cardFlag);
    }

    /**
     * Expects a non-null config. The client-function flag drives search and starred, and together
     * with fromValue it drives the conversation switch rows. Call, chat and video each follow
     * their own flag.
     */
    public final void applyPrivacyConfig(PrivacyConfigResponse privacyConfigResponse) {
        boolean isShowFunction = privacyConfigResponse.isShowClientFunction();
        final boolean isShowCall = privacyConfigResponse.isShowCall();
        final boolean isShowChat = privacyConfigResponse.isShowChat();
        final boolean isShowVideo = privacyConfigResponse.isShowVideo();

        setSearchVisible(isShowFunction);
        setStarredVisible(isShowFunction);
        applyFunctionVisibility(isShowFunction);
        setCallVisible(isShowCall);
        setChatVisible(isShowChat);
        setVideoVisible(isShowVideo);
    }

    /**
     * Binding order matters. Base info may set the name only when it is empty, and the custom
     * fields then set the phone line.
     */
    public final void bindOtherCard(OtherCardResponse otherCardResponse) {
        BaseInfoResponse baseInfoResponse = otherCardResponse.getBaseInfo();
        TeamInfoResponse teamInfoResponse = otherCardResponse.getTeamInfo();
        CustomFieldValuesResponse customFieldValuesResponse = otherCardResponse.getCustomFieldValues();
        PrivacyConfigResponse privacyConfigResponse = otherCardResponse.getPrivacyConfig();

        bindBaseInfo(baseInfoResponse);
        bindTeamInfo(teamInfoResponse);
        bindCustomFields(customFieldValuesResponse);
        applyPrivacyConfig(privacyConfigResponse);
    }

    /**
     * Returns early when there is no team info or no display text. Only job state 2 shows the text
     * and hides the add button. The user-info observer also sets the add button, so whichever runs
     * last decides.
     */
    public final void bindTeamInfo(TeamInfoResponse info) {
        if (info == null) {
            return;
        }
        if (TextUtils.isEmpty(info.getJobStateShowText())) {
            return;
        }

        if (info.getJobState() == 2) {
            jobStatusText.setVisibility(View.VISIBLE);
            jobStatusText.setText(info.getJobStateShowText());
            addButton.setVisibility(View.GONE);
        }
    }

    /**
     * The title bar's right button opens the add or edit contact flow with these two values,
     * captured when the card was bound.
     */
    public final void setRightButtonClickWith(final String nickName, final String phoneWithRegion) {
        titleBar.setRightBtnClickListener(new LocalNameClickListener(this, nickName, phoneWithRegion));
    }

    /**
     * For example, another user with no relation gets no disappear, block or custom-notification
     * rows. With a relation, the block row still needs showBlockItem.
     */
    public final void applyRelation(boolean haveRelation) {
        setDisappearVisible(!isSelf && haveRelation);
        setBlockVisible(showBlockItem && haveRelation);
        setCustomNotifyVisible(haveRelation);
    }

    /**
     * The relation lookup runs off the main thread, and its result is applied on the UI thread.
     * applyRelation runs later than the rest of the bind, so its custom-notification visibility
     * can replace the one applyPrivacyConfig set.
     */
    public final void checkRelation() {
        final boolean orgOrExternalRelation = GetUserStatusUtils.isOrgOrExternalRelation(channelId, targetId);
        TaskExecutor.getInstance().runOnUiThread(() -> applyRelation(orgOrExternalRelation));
    }

    /**
     * Index 12 is one past the last listed item (indexes 0 to 11). That position opens startPicker
     * through openProfile, and every other index previews the media list at that index.
     */
    @Override
    public void onMediaClick(AbstractContactMediaMessageContent mediaMessage, ArrayList<Parcelable> list, int index, View view) {
        if (index == 12) {
            openProfile();
        } else {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().previewMedia(getActivity(), list, index, view);
        }
    }

    /**
     * Does nothing until a card result with base info is stored. The nick name becomes the
     * picker's title.
     */
    public final void openProfile() {
        OtherCardResponse otherCardResponse = viewModel.getResult();
        if (otherCardResponse == null || otherCardResponse.getBaseInfo() == null) {
            return;
        }

        String title = otherCardResponse.getBaseInfo().getNickName();

        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().startPicker(getActivity(), title, conversationType, targetId, channelId);
    }

    /**
     * Records mute or unmute first, then hands the new state to the provider. MuteStatusCallback
     * updates the switch from the result.
     */
    @SensorsDataInstrumented
    public final void onMuteChanged(CompoundButton buttonView, boolean isMute) {
        if (isMute) {
            trackOperation("mute");
        } else {
            trackOperation("unmute");
        }
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().setConversationNotification(conversationType, targetId, channelId, isMute, new MuteStatusCallback(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Records pin or unpin, then passes isPin to the provider's addFriend call. PinToTopCallback
     * updates the switch from the result.
     */
    @SensorsDataInstrumented
    public final void onPinChanged(CompoundButton buttonView, boolean isPin) {
        if (isPin) {
            trackOperation("pin_to_top");
        } else {
            trackOperation("unpin");
        }
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().addFriend(conversationType, targetId, channelId, isPin, true, new PinToTopCallback(this));
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Copies the phone line shown in secondLevelText and shows a toast. Returning false leaves the
     * long click unconsumed.
     */
    public final boolean onNameLongClick(View v) {
        if (getContext() != null && !TextUtils.isEmpty(secondLevelText.getText())) {
            ClipboardUtil.copy(getContext(), secondLevelText.getText());
            SafeInvoker.safeShowToast(Toast.makeText(getContext(), R.string.copy_string, Toast.LENGTH_SHORT));
        }
        return false;
    }

    public final void setDisappearValue(String value) {
        disappearItem.setValue(value);
    }

    /**
     * The switch is checked only for DO_NOT_DISTURB, and every other status shows unchecked.
     */
    public final void onNotificationStatus(ConversationNotificationStatus status) {
        notificationItem.setCheckedImmediatelyWithOutEvent(status.equals(ConversationNotificationStatus.DO_NOT_DISTURB));
    }

    public final void onTopStatus(Boolean enable) {
        topItem.setCheckedImmediatelyWithOutEvent(enable);
    }

    /**
     * The video button's enabled state and visibility always move together.
     */
    public final void setVideoVisible(boolean show) {
        int val = show ? View.VISIBLE : View.GONE;
        videoTalkButton.setEnabled(show);
        videoTalkButton.setVisibility(val);
    }

    /**
     * Enabled follows show, but visibility also needs fromValue other than 7. So show true with
     * fromValue 7 gives an enabled but hidden chat button.
     */
    public final void setChatVisible(boolean show) {
        int val = show && fromValue != 7 ? View.VISIBLE : View.GONE;
        singleTalkButton.setEnabled(show);
        singleTalkButton.setVisibility(val);
    }

    /**
     * Hides the chat button, not the call button, for fromValue 7 in a private conversation.
     */
    private void hideCallIfPrivate() {
        if (fromValue == 7 &&
                conversationType == Conversation.ConversationType.PRIVATE.getValue()) {
            singleTalkButton.setVisibility(View.GONE);
        }
    }

    public final void setCallVisible(boolean show) {
        int val = show ? View.VISIBLE : View.GONE;
        callTalkButton.setEnabled(show);
        callTalkButton.setVisibility(val);
    }

    /**
     * Hides the call button on the current user's own card. setCallVisible later sets it again
     * from the privacy config.
     */
    private void hideCallForSelf() {
        if (TextUtils.equals(targetId, AccountManager2.getInstance().getCurrentUser().getCurrentUserId())) {
            callTalkButton.setVisibility(View.GONE);
        }
    }

    public final void setStarredVisible(boolean visible) {
        int val = visible ? View.VISIBLE : View.GONE;
        starredItem.setVisibility(val);
    }

    /**
     * Shows the add button only for strangers.
     */
    private void setAddButtonVisible(boolean visibility) {
        int visible = visibility ? View.VISIBLE : View.GONE;
        addButton.setVisibility(visible);
    }

    public final void setSearchVisible(boolean visible) {
        int val = visible ? View.VISIBLE : View.GONE;
        privateSearchItem.setVisibility(val);
    }

    public final void setBlockVisible(boolean visible) {
        if (visible) {
            blockItem.setVisibility(View.VISIBLE);
        } else {
            blockItem.setVisibility(View.GONE);
        }
    }

    /**
     * applyFunctionVisibility and applyRelation both set this row, so whichever runs last decides.
     */
    public final void setCustomNotifyVisible(boolean visible) {
        if (visible) {
            customNotificationItem.setVisibility(View.VISIBLE);
        } else {
            customNotificationItem.setVisibility(View.GONE);
        }
    }

    public final void setDisappearVisible(boolean visible) {
        if (visible) {
            disappearItem.setVisibility(View.VISIBLE);
        } else {
            disappearItem.setVisibility(View.GONE);
        }
    }

    /**
     * Showing sets the title bar's right text to the edit label. Hiding only hides that text, and
     * the click listener set in bindBaseInfo stays attached.
     */
    public final void setEditVisible(boolean visible) {
        if (visible) {
            showEditButton();
        } else {
            titleBar.setRightTextVisible(false);
        }
    }

    /**
     * The four conversation rows show only when the client-function flag is on and fromValue is 7.
     * For example, the flag on with fromValue 0 hides all four.
     */
    public final void applyFunctionVisibility(boolean visible) {
        int val = visible && (fromValue == 7) ? View.VISIBLE : View.GONE;
        cleanChatItem.setVisibility(val);
        notificationItem.setVisibility(val);
        topItem.setVisibility(val);
        customNotificationItem.setVisibility(val);
    }

    /**
     * Applies the rules that depend only on the arguments and the current user, before any result
     * arrives.
     */
    private void applyVisibility() {
        hideCallIfPrivate();

        hideCallForSelf();

        hideVideoForSelf();

        updateSearchButtons();
    }

    /**
     * The edit button shows only for another user who is not a stranger. An empty targetId hides
     * it.
     */
    private void updateSearchVisible(boolean show) {
        String selfUserId = UserInfoProvider.getInstance().getCurrentUserId();
        setEditVisible(!TextUtils.isEmpty(targetId) && !targetId.equals(selfUserId) && !show);
    }

    /**
     * Only fromValue 7 changes anything here. A private conversation gets the search button
     * instead of the search row, and other types get the row. setSearchVisible later sets the row
     * again from the privacy config.
     */
    private void updateSearchButtons() {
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

    private void showEditButton() {
        titleBar.setRightText(getString(R.string.beem_contact_kit_profile_edit));
        titleBar.setRightTextVisible(true);
    }

    /**
     * The label and `blocked` change only on success. Failures show a toast: BLOCK_FAILED has its own message,
     * and any other code shows network unavailable.
     */
    private void updateBlockStatus(boolean blocked) {
        if (blocked) {
            // The first argument to requestPermissions selects block (true) or unblock (false) for
            // the single target id.
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().requestPermissions(true, new String[]{targetId}, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    BusinessCardFragment.this.blocked = true;
                    blockItem.setContent(R.string.beem_contact_kit_setings_un_block);
                }

                @Override
                public void onFail(int error) {
                    if (error == ErrorCodes.BLOCK_FAILED.getCode()) {
                        ToastUtils.show(ErrorCodes.BLOCK_FAILED.getMessage());
                    } else {
                        ToastUtils.show(R.string.baselib_common_network_unavailable);
                    }
                }
            });
        } else {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().requestPermissions(false, new String[]{targetId}, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    BusinessCardFragment.this.blocked = false;
                    blockItem.setContent(R.string.beem_contact_kit_setings_block);
                }

                @Override
                public void onFail(int error) {
                    if (error == ErrorCodes.BLOCK_FAILED.getCode()) {
                        ToastUtils.show(ErrorCodes.BLOCK_FAILED.getMessage());
                    } else {
                        ToastUtils.show(R.string.baselib_common_network_unavailable);
                    }
                }
            });
        }
    }

    /**
     * Sends one analytics event with at most seven keys: obj_name is added only when non-empty.
     */
    private void trackOperation(String objName) {
        ArrayMap<String, Object> map = new ArrayMap<>(7);
        map.put("team_id", channelId);
        map.put("contact_id", targetId);
        // Always reports 1 here, whatever this card's conversationType is.
        map.put("conversationType", 1);
        map.put("from_page", "contact_details");
        map.put("is_bot", false);
        if (!TextUtils.isEmpty(objName)) {
            map.put("obj_name", objName);
        }
        // is_BU is false only when channelId equals this one fixed code, and true for every other
        // channel, including a null one.
        if (TextUtils.equals("RAUC9MVR", channelId)) {
            map.put("is_BU", false);
        } else {
            map.put("is_BU", true);
        }
        AnalyticsTracker.getInstance().getTracker().track("operationConversationList", map);
    }

    /**
     * Asks for confirmation first. On confirm, it records the action, calls the provider's
     * removeFriend with no callback and empties the media row right away without waiting for a
     * result.
     */
    private void showCleanDialog() {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
        alertDialogBuilder.setMessage(getString(R.string.beem_contact_kit_clean_group_chat_history)).setCancelText(getString(R.string.baselib_cancel))
                .setConfirmText(getString(R.string.baselib_confirm)).setConfirmListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                trackOperation("clear_history");
                ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().removeFriend(conversationType, targetId, channelId, null);
                clearMediaList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Hides the row and gives the adapter empty item and preview lists.
     */
    private void clearMediaList() {
        mediaList.setVisibility(View.GONE);
        mediaAdapter.setData(new ArrayList<>());
        mediaAdapter.setMediaList(new ArrayList<Parcelable>());
    }

    /**
     * With a status bar the height is the status bar height plus 44dp, otherwise 44dp alone. At
     * density 3 with a 72 px status bar, that gives 72 + 132 = 204 px, or 132 px without it.
     */
    private void adjustTitleBarHeight(boolean haveStatusBar) {
        if (toolbar == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            int statusBarHeight = DensityUtils.getStatusBarHeight(activity);
            // The cast requires the toolbar's parent to be a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
            layoutParams.height = haveStatusBar ? (statusBarHeight + DensityUtils.dp2px(requireActivity(), 44)) :
                    DensityUtils.dp2px(requireActivity(), 44);
            toolbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The current user id is read on the main thread. The background job fills avatarUrl when
        // it is empty, then opens the contact setting with a flag telling whether the card is the
        // user's own.
        if (v.getId() == R.id.iv_user_image) {
            String userId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
            TaskExecutor.getInstance().runOnBackground(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(avatarUrl)) {
                        CharSequence text = firstLevelName.getText();
                        avatarUrl = AvatarUtils.getOrCreateAvatarUri(getActivity(), targetId, text.toString());
                    }

                    ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().openContactSetting(
                            BusinessCardFragment.this.getActivity(),
                            avatarUrl, TextUtils.equals(userId, targetId)
                    );
                }
            });
        } else if (v.getId() == R.id.iv_single_talk) {
            // Passes the shown name and the stranger flag along with the ids to the provider's
            // showInviteDialog.
            CharSequence title = firstLevelName.getText();
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider()
                    .showInviteDialog(getActivity(), targetId, channelId, title, strangerFlag);
        } else if (v.getId() == R.id.iv_call_talk) {
            // The call button opens the provider's contact page, and the video button opens its
            // contact detail page.
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider()
                    .openContactPage(getActivity(), targetId, channelId);
        } else if (v.getId() == R.id.iv_video_talk) {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider()
                    .openContactDetailPage(getActivity(), targetId, channelId);
        } else if (v.getId() == R.id.siv_clean_chat_message) {
            showCleanDialog();
        } else if (v.getId() == R.id.siv_private_search || v.getId() == R.id.tv_search) {
            // The click is tracked before the early return, because the tracking at the end of
            // onClick would be skipped.
            OtherCardResponse otherCardResponse = viewModel.getResult();
            if (otherCardResponse == null || otherCardResponse.getBaseInfo() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String name = otherCardResponse.getBaseInfo().getNickName();
            String avatar = otherCardResponse.getBaseInfo().getAvatarUrl();
            Bundle params = new Bundle();
            params.putString("title", name);
            params.putString("portraitUrl", avatar);
            // The conversation opens with the server nick name, avatar and a fixed from value in
            // the bundle.
            params.putInt("from", 1003);
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider()
                    .startConversation(getActivity(), targetId, channelId,
                            Conversation.ConversationType.setValue(conversationType),
                            params,
                            strangerFlag
                    );
        } else if (v.getId() == R.id.media_layout) {
            // Opens the same picker as a tap on media index 12.
            openProfile();
        } else if (v.getId() == R.id.siv_block_contact) {
            // Unblocking needs no confirmation; blocking goes through a dialog. In both cases
            // `blocked` flips only when the provider reports success.
            if (blocked) {
                updateBlockStatus(false);
            } else {
                new AlertDialogBuilder(getActivity())
                        .setMessage(getString(R.string.beem_contact_kit_setings_block_tips))
                        .setTitle(getString(R.string.beem_contact_kit_tip))
                        .setCancelText(getString(R.string.beem_tips_dialog_cancel_text))
                        .setConfirmText(getString(R.string.beem_contact_kit_block_contact))
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                trackClick(v);
                            }
                        })
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                confirmBlock(v);
                            }
                        })
                        .show();
            }
        } else if (v.getId() == R.id.siv_starred_messages) {
            // The starred-messages route reads camelCase keys.
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetId);
            bundle.putString("channelId", channelId);
            bundle.putInt("conversationType", conversationType);
            RouterUtils.routerActivity("/veldator/starred_message_activity", bundle);
        } else if (v.getId() == R.id.tv_add) {
            // With no contact-book entry, the server nick name and region-formatted phone go to a
            // new contact (id -1); an existing entry is opened for editing. Does nothing for a
            // stranger until the card result is loaded.
            viewModel.getContactInfo(targetId, new ContactCallBack<ContactUserInfoEntity>() {
                @Override
                public void callBack(ContactUserInfoEntity contactUserInfoEntity) {
                    if (contactUserInfoEntity == null) {
                        OtherCardResponse otherCardResponse = viewModel.getResult();
                        if (otherCardResponse == null || otherCardResponse.getBaseInfo() == null) {
                            return;
                        }
                        BaseInfoResponse baseInfoResponse = otherCardResponse.getBaseInfo();
                        String mobile = ContactManagerServiceImpl.getInstance()
                                .getSdkConfig().getUiProvider().getDisplayName(baseInfoResponse.getMobile());
                        final String phone = getString(R.string.beem_contact_kit_phone_number_fomart,
                                baseInfoResponse.getRegion(), mobile);
                        final String name = baseInfoResponse.getNickName();
                        addContactDirect(name, phone, -1);
                    } else {
                        final String name = contactUserInfoEntity.getLocalName();
                        final String phone = contactUserInfoEntity.getPhoneNumber();
                        final long contactId = contactUserInfoEntity.getContactId();
                        addContactDirect(name, phone, contactId);
                    }
                }
            });
        } else if (v.getId() == R.id.siv_user_business_custom_notification) {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetId);
            bundle.putString("channelId", channelId);
            // Always sends the private conversation type, whatever this card's conversationType
            // is.
            bundle.putInt("conversationType", Conversation.ConversationType.PRIVATE.getValue());
            RouterUtils.routerActivity("/ringtone_setting/message_call_activity", bundle);
        } else if (v.getId() == R.id.siv_set_disappear_time_item) {
            Bundle bundle = new Bundle();
            // The disappear-setting route reads snake_case keys, unlike the starred and
            // notification routes.
            bundle.putString("target_id", targetId);
            bundle.putString("channel_id", channelId);
            bundle.putInt("conversation_type", conversationType);
            RouterUtils.routerActivity("/restructure/conversation/disappear_setting", bundle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Used by the block dialog's cancel button, which only records the click.
     */
    @SensorsDataInstrumented
    public static void trackClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs when the block dialog is confirmed: it requests blocking, then records the click.
     */
    @SensorsDataInstrumented
    public final void confirmBlock(View view) {
        updateBlockStatus(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A contactId of -1 goes straight to an insert form. An existing id needs the contact
     * permissions, which are requested when missing, and nothing happens unless all of them are
     * granted.
     */
    public final void addContactDirect(final String name, final String phone, final long contactId) {
        if (contactId == -1) {
            insertContact(name, phone);
        } else {
            if (PermissionUtils.hasPermissions(getActivity(), SyncContactManager.getInstance().getPermissions())) {
                addContactNative(name, phone, contactId);
            } else {
                PermissionUtils.requestPermissions(this, SyncContactManager.getInstance()
                        .getPermissions(), new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    @Override
                    public void onAllGranted() {
                        addContactNative(name, phone, contactId);
                    }
                });
            }
        }
    }

    /**
     * If the id no longer resolves to a lookup URI, a prefilled insert form opens with the name
     * trimmed. Otherwise the existing contact opens for editing. The name must be non-null.
     */
    public final void addContactNative(String name, String phone, long contactId) {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        Uri lookupUri = ContactsContract.Contacts.getLookupUri(getActivity().getContentResolver(), contactUri);
        if (lookupUri == null) {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name.trim());
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
            SafeInvoker.safeFragmentStartActivity(this, intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setDataAndType(lookupUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
            // Asks the contacts editor to close itself once the save completes.
            intent.putExtra("finishActivityOnSaveCompleted", true);
            SafeInvoker.safeFragmentStartActivity(this, intent);
        }
    }

    /**
     * The system contacts app performs the insert, so no permission check is made here. Unlike
     * addContactNative, the name is passed untrimmed.
     */
    private void insertContact(String name, String phone) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        SafeInvoker.safeFragmentStartActivity(this, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It removes the refreshed message from the media adapter so the
     * row does not keep it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageRefreshEvent event) {
        mediaAdapter.removeMessage(event.getMessage());
    }

    /**
     * Runs on every resume, and uses viewModel, which initData set.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.getKickOutMessageDelay(targetId, channelId,
                Conversation.ConversationType.setValue(conversationType));
    }
}
