/*
 * Collects a name, an optional portrait and a disappearing-message delay for contacts already
 * picked on an earlier screen, then asks SelectMemberViewModel to create either an ordinary group
 * or a work group. The picked contacts come from the SelectionHolder singleton, not from the
 * intent; if it is empty, initData finishes the activity. Two LiveData observers handle the create
 * results: they open the new group chat and close the earlier picking screens through
 * ActivityStack, or in forward modes pass the new Conversation to the share or forward flow.
 * Portrait uploads go through a MediatorLiveData to an observer registered in initViewModel and
 * removed in onDestroy.
 */
package com.qualatec.im.group.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.embedding.ActivityEmbeddingController;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.widgets.dialog.SelectPictureBottomDialog;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.adapter.BaseSingleChoiceListAdapter;
import com.qualatec.im.conversation.adapter.ViewHolder;
import com.qualatec.im.conversation.model.SelectContactInfo;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.im.feature.forward.ForwardActivity;
import com.qualatec.im.feature.forward.ForwardPopupWindow;
import com.qualatec.im.group.adapter.GroupMemberListAdapter;
import com.qualatec.im.group.viewmodel.CreateGroupViewModel;
import com.qualatec.im.naviconfig.DisappearMsgConfig;
import com.qualatec.im.selectmember.ui.SelectMemberActivity;
import com.qualatec.im.selectmember.viewmodel.SelectMemberViewModel;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ShareInManager;
import com.qualatec.imkit.model.GroupResult;
import com.qualatec.imkit.model.WorkGroupResponse;
import com.qualatec.imkit.picture.SelectImageEntranceDialog;
import com.qualatec.kit.widget.ShareMessageDialog;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.stream.UploadMediaType;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;
import com.qualatec.widget.utils.SoftKeyboardHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.forward.ForwardManager;
import app.forward.MeetingForwarder;

import app.analytics.AnalyticsTracker;
import app.util5.AppInfo;
import app.util5.LanguageUtils;
import app.util5.NetworkUtils;
import util.ResourceUtils;
import util.ToastUtils;
import app.hook.SafeInvoker;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.contacts2.ContactListItemType;
import stack.ActivityStack;
import router.ConversationRouter;
import upload.MediaUploader;
import selectmode.SelectMode;

import io.rong.imlib.model.Conversation;

import app.glide.GlideOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建群
 */
public class CreateGroupActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = CreateGroupActivity.class.getSimpleName();


    /**
     * Ids sent as members to createGroup or createWorkGroup, filled once in initData; in the two
     * ToB modes, team external contacts go to externalContactIds instead.
     */
    public final List<String> memberIds = new ArrayList<>();

    /**
     * Resolved from a router path in initData; used only as a target for
     * ActivityStack.finishActivity when leaving for the chat.
     */
    public Class<?> contactActivityClass;

    public SelectMemberViewModel selectMemberViewModel;
    public CreateGroupViewModel createGroupViewModel;

    /**
     * Read from the "TYPE" extra; it stays null if that extra is not a SelectMode, and then falls
     * to the non-ToB, non-forward branches everywhere it is compared.
     */
    public SelectMode mode;
    /**
     * Trimmed name captured by submitGroup; the non-forward success paths open the chat with this
     * value rather than the view model's name.
     */
    public String groupName;
    /**
     * Team code taken from the first selected contact. A value equal to Consts.DefaultOrgCode
     * makes submitGroup use createGroup even in ToB modes, and makes reportGroupComplete send
     * is_BU false.
     */
    public String orgCode;
    /**
     * Set from the create result; onDestroy uses it to open the chat if a forward send is
     * cancelled there.
     */
    public String groupId;

    public ConstraintLayout portraitLayout;
    public ImageView portraitView;//群头像
    public RecyclerView memberList;//群成员列表
    public CommonTextStyleTitleBar titleBar;
    public BottomSheetDialog disappearDialog;
    public GroupMemberListAdapter memberAdapter;

    public EditText groupNameEdit;//群名称
    /**
     * Only created in the ToB modes; elsewhere it stays null, and it is passed only to
     * createWorkGroup, which only those modes reach.
     */
    public List<String> externalContactIds;
    public SettingItemView disappearItem;
    /**
     * Chosen disappearing option; while null, submitGroup sends a delay of 0 and no setting event.
     */
    public DisappearMsgConfig disappearConfig;
    /**
     * Uploaded portrait URL; an empty value is sent as null, and a success result overwrites it
     * with the group's logo.
     */
    public String portraitUrl;

    public ShareMessageDialog forwardDialog;
    public SelectPictureBottomDialog pictureDialog;
    public MediaUploader imageUploader;


    /**
     * Relays each upload's LOADING, SUCCESS and ERROR states to portraitObserver; uploadPortrait
     * adds the uploader's LiveData as a temporary source.
     */
    public MediatorLiveData<Resource<String>> portraitLiveData = new MediatorLiveData<>();

    /**
     * Delay of the current choice, starting at 0; setupDisappearList compares it with each option
     * to highlight the previous choice when the dialog is reopened.
     */
    public long delayTime = 0L;

    /**
     * Finishes first, then reports the click to the Sensors auto-track helper, as every click
     * handler here does.
     */
    @SensorsDataInstrumented
    private void onBackClick(View view) {
        CreateGroupActivity.this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null mode becomes SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH. The contact list does not go
     * into the intent, so SelectionHolder.shared().setModels must be called before this.
     */
    public static void start(Context context, SelectMode selectMode){
        Intent groupAction = new Intent(context, CreateGroupActivity.class);
        if (selectMode == null) {
            selectMode = SelectMode.SELECT_MODE_GROUP_CREATE_NEW_AND_FINISH;
        }
        groupAction.putExtra("TYPE", selectMode);
        SafeInvoker.safeStartActivity(context, groupAction);
    }

    /**
     * Reads the mode and the shared selection, splits the selected ids into member lists, derives
     * orgCode, and hands the selection to the member list adapter.
     */
    private void initData(){
        if (getIntent().getSerializableExtra("TYPE") instanceof SelectMode) {
            mode = (SelectMode) getIntent().getSerializableExtra("TYPE");
        }

        // The holder keeps the list through a WeakReference, so a list with no other strong
        // reference may already be gone here; null and empty both finish the screen. onCreate
        // still goes on to initViewModel after this return.
        List<SelectModel<?>> selectedList = SelectionHolder.shared().getModels();
        if (selectedList == null || selectedList.size() == 0) {
            finish();
            return;
        }
        // In ToB modes each item wraps a BaseSelectContactInfo and is split by contact type; for
        // example three picks, one of them TeamExternalContact, give two memberIds and one
        // externalContactId.
        if (mode == SelectMode.SELECT_MODE_TOB_NEW_GROUP || mode == SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD_TOB) {
            orgCode = ((BaseSelectContactInfo) selectedList.get(0).getData()).getOrgCode();
            externalContactIds = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                BaseSelectContactInfo contactInfo = ((BaseSelectContactInfo) selectedList.get(i).getData());
                if (ContactListItemType.TeamExternalContact.equals(contactInfo.getContactType())) {
                    externalContactIds.add(selectedList.get(i).getSelectId());
                } else {
                    memberIds.add(selectedList.get(i).getSelectId());
                }
            }
        } else {
            // Other modes wrap SelectContactInfo and send every id as a member; an empty team code
            // falls back to the default code.
            orgCode = ((SelectContactInfo) selectedList.get(0).getData()).getContactUserInfo().getOrgCode();
            if (TextUtils.isEmpty(orgCode)) {
                orgCode = Consts.DefaultOrgCode;
            }
            for (int i = 0; i < selectedList.size(); i++) {
                memberIds.add(selectedList.get(i).getSelectId());
            }
        }

        // memberAdapter already exists here because onCreate runs initView before initData.
        if (memberAdapter != null) {
            memberAdapter.setDataList(selectedList);
        }
        imageUploader = new MediaUploader();
        contactActivityClass = BeemRouterUtils.getClass("/contact_pub/SelectContactActivity");
    }

    /**
     * Binds the views and click handlers; the title bar's right button is the create action and
     * starts disabled until the name holds a non-blank character.
     */
    private void initView() {
        // 群成员参与消息消失的时间
        disappearItem = (SettingItemView) findViewById(R.id.siv_set_disappear_time_item);
        disappearItem.setOnClickListener(this);

        titleBar = findViewById(R.id.create_group_title_bar);
        titleBar.setBackBtnClickListener(this::onBackClick);
        titleBar.setRightTextEnable(false);
        titleBar.setRightTextColor(R.color.baselib_title_right_text_color_un_enable);
        titleBar.setRightBtnClickListener(this::onRightClick);

        portraitLayout = findViewById(R.id.cl_create_group_portrait);
        portraitLayout.setOnClickListener(this);
        portraitView = findViewById(R.id.iv_create_group_portrait);

        groupNameEdit = findViewById(R.id.et_creat_group_name);
        groupNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only the trimmed text is measured. For example, 70 typed characters are cut to
                // the first 64 trimmed ones; setText fires this watcher again, and the second pass
                // sees 64 characters and changes nothing.
                String trimInput =  s.toString().trim();
                if(trimInput.length() > 0) {

                    int maxLen = 64;
                    if (trimInput.length() > maxLen) {
                        trimInput = trimInput.substring(0, maxLen);

                        // Replacing the text also drops any leading or trailing spaces;
                        // setSelection puts the cursor back at the end.
                        groupNameEdit.setText(trimInput);
                        groupNameEdit.setSelection(trimInput.length());
                    }

                    titleBar.setRightTextEnable(true);
                    titleBar.setRightTextColor(R.color.baselib_title_right_text_color_enable);
                } else {
                    titleBar.setRightTextColor(R.color.baselib_title_right_text_color_un_enable);
                    titleBar.setRightTextEnable(false);
                }
            }
        });

        // Runs showKeyboard on the view's handler 500 ms after layout setup.
        groupNameEdit.postDelayed(this::showKeyboard, 500);
        // Installs filterInput, which blocks a single space typed into an empty field.
        setInputFilter();

        this.memberList = (RecyclerView) findViewById(R.id.lv_group_persons);
        this.memberAdapter = new GroupMemberListAdapter(this);
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(this, RecyclerView.VERTICAL, false);
        memberList.setLayoutManager(linearLayoutManager);
        memberList.setAdapter(memberAdapter);
    }

    /**
     * Both view models come from this activity's ViewModelStore, so they survive configuration
     * changes for this screen.
     */
    private void initViewModel() {
        selectMemberViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(SelectMemberViewModel.class);
        createGroupViewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(CreateGroupViewModel.class);

        // Work-group result. SUCCESS passes the data on, and handleWorkGroupResponse dismisses the
        // loading dialog on its non-forward path. Any other status besides LOADING dismisses the
        // dialog, then turns the create button back on, because onRightClick disabled it, and
        // shows the message.
        selectMemberViewModel.getCreateWorkGroupResult().observe(this, new Observer<Resource<WorkGroupResponse>>() {
            @Override
            public void onChanged(Resource<WorkGroupResponse> groupResultResource) {
                if (groupResultResource.status == Status.SUCCESS) {
                    WorkGroupResponse groupResult = groupResultResource.data;
                    handleWorkGroupResponse(groupResult);

                } else if (groupResultResource.status == Status.LOADING) {
                    showLoadingDialog(ResourceUtils.getStringRes(R.string.beem_contact_loading));
                } else {
                    dismissLoadingDialog(new Runnable() {
                        @Override
                        public void run() {
                            titleBar.setRightTextEnable(true);
                            titleBar.setRightTextColor(R.color.baselib_title_right_text_color_enable);
                            showToast(groupResultResource.message);
                        }
                    });
                }
            }
        });

        // Ordinary-group result. Unlike the work-group observer, SUCCESS dismisses the loading
        // dialog at once before handling the result; failure restores the create button the same
        // way.
        selectMemberViewModel.getCreateGroupResult().observe(this, new Observer<Resource<GroupResult>>() {
            @Override
            public void onChanged(Resource<GroupResult> groupResultResource) {
                if (groupResultResource.status == Status.SUCCESS) {

                    dismissLoadingDialogNow(null);
                    GroupResult groupResult = groupResultResource.data;
                    handleGroupResult(groupResult);

                } else if (groupResultResource.status == Status.LOADING) {
                    showLoadingDialog("loading...");
                } else {
                    dismissLoadingDialog(new Runnable() {
                        @Override
                        public void run() {
                            titleBar.setRightTextEnable(true);
                            titleBar.setRightTextColor(R.color.baselib_title_right_text_color_enable);
                            showToast(groupResultResource.message);
                        }
                    });
                }
            }
        });

        // Stops once the activity is finishing or destroyed. SUCCESS stores the URL and shows it
        // circle-cropped with a placeholder; any status besides SUCCESS and LOADING shows the
        // upload-failure toast after the dialog closes.
        portraitObserver = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                Logger.get().d(TAG, "portrait upLoadResult onChanged stringResource.status = " + stringResource.status + " data=" + stringResource.data);
                if (isFinishing() || isDestroyed()) {
                    Logger.get().d(TAG, "up load observer isFinishing or isDestroyed");
                    return;
                }
                if (stringResource.status == Status.SUCCESS) {
                    dismissLoadingDialog(null);
                    portraitUrl = stringResource.data;
                    Glide.with(CreateGroupActivity.this).load(portraitUrl).apply(GlideOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.ic_detault_group_header_place_holder).into(portraitView);
                } else if (stringResource.status == Status.LOADING) {
                    showLoadingDialog("loading...");
                } else {
                    dismissLoadingDialog(new Runnable() {
                        @Override
                        public void run() {
                            showToast(R.string.info_img_upload_fail);
                        }
                    });
                }
            }
        };

        // observeForever is not tied to the lifecycle, so the observer also gets updates while
        // stopped; onDestroy removes it.
        portraitLiveData.observeForever(portraitObserver);
    }

    /**
     * Builds a single-choice list over createGroupViewModel.getDisappearMsgConfig(). While
     * binding, the row whose delay equals delayTime is marked selected and becomes
     * disappearConfig, so on the first open, with delayTime 0, an option with delay 0 (if the list
     * has one) is preselected.
     */
    public final void setupDisappearList(View view) {
        RecyclerView disappearList = view.findViewById(R.id.rv_disappear_time);
        BaseSingleChoiceListAdapter<DisappearMsgConfig> adapter = new BaseSingleChoiceListAdapter<DisappearMsgConfig>(this) {
            @Override
            public int getItemLayoutId() {
                return R.layout.beem_dialog_limit_time_item;
            }

            @Override
            public void bindItemView(@NonNull View holder, DisappearMsgConfig data, int position) {
                if (data.getDelayTime() == CreateGroupActivity.this.delayTime) {
                    CreateGroupActivity.this.disappearConfig = data;
                    CreateGroupActivity.this.delayTime = data.getDelayTime();
                    setSelectedPosition(position);
                }
                TextView limitTime = holder.findViewById(R.id.tv_limit_time);
                // The Arabic label is shown when the app language is Arabic, otherwise the English
                // one.
                limitTime.setText(LanguageUtils.isArabic() ? data.getAr() : data.getEn());
            }
        };
        adapter.setOnStatusChangeListener(this::onDisappearSelected);
        adapter.setData(createGroupViewModel.getDisappearMsgConfig());
        disappearList.setAdapter(adapter);
        disappearList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Stores the tapped option and closes the dialog; the dismiss listener set in
     * showDisappearDialog then shows its label in the setting row.
     */
    public final void onDisappearSelected(ViewHolder holder, DisappearMsgConfig disappearMsgConfig) {
        this.disappearConfig = disappearMsgConfig;
        delayTime = disappearMsgConfig.getDelayTime();
        disappearDialog.dismiss();
    }

    /**
     * A blank name does nothing. Otherwise the button is disabled after submitting, so another tap
     * cannot send a second create request; the error branches of the result observers turn it back
     * on.
     */
    @SensorsDataInstrumented
    public final void onRightClick(View view) {
        String groupName = groupNameEdit.getText().toString().trim();

        if(!TextUtils.isEmpty(groupName)){
            submitGroup();
            titleBar.setRightTextEnable(false);
            titleBar.setRightTextColor(R.color.baselib_title_right_text_color_un_enable);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void showKeyboard() {
        groupNameEdit.requestFocus();
        SoftKeyboardHelper.INSTANCE.showKeyboard(groupNameEdit);
    }

    /**
     * InputFilter contract: returning "" drops the inserted text, and returning null keeps it
     * unchanged. Only a lone space entered while the field is empty is rejected.
     */
    public final CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 名称为空时不允许输入空格开头
        if (TextUtils.isEmpty(groupNameEdit.getText().toString()) && source.equals(" ")) {
            return "";
        }

        return null;
    }

    /**
     * Dismiss listener; if no option was ever chosen, the row keeps its current value.
     */
    public final void updateDisappearText(DialogInterface dialog) {
        if (disappearConfig != null) {
            disappearItem.setValue(LanguageUtils.isArabic() ? disappearConfig.getAr() : disappearConfig.getEn());
        }
    }

    /**
     * setFilters replaces the field's whole filter array, so this is the only filter on the group
     * name.
     */
    public final void setInputFilter() {
        InputFilter filter = (s, start, end, dest, dstart, dend) -> filterInput(s, start, end, dest, dstart, dend);

        groupNameEdit.setFilters(new InputFilter[]{filter});
    }

    /**
     * Forward-mode ending after the group is created. With ForwardManager.sharing set, the shared
     * messages go to the new group, either sent directly or through ShareMessageDialog; without
     * it, ForwardManager.conversations targets the new group and the forward is started. Paths
     * that open the chat also close the conversation, member-picking, forward and contact screens.
     */
    public final void openGroupConversation(String targetId, String groupName, String portraitUrl) {
        dismissLoadingDialog(null);

        // The conversation's channel is the team code, so the same group id is tied to orgCode.
        Conversation conversation = Conversation.obtain(Conversation.ConversationType.GROUP, targetId, selectMemberViewModel.getGroupName() == null ? "" : groupName);
        conversation.setChannelId(orgCode);
        conversation.setPortraitUrl(portraitUrl);

        if (ForwardManager.sharing) {
            // Shares that did not come from WhatsApp and hold exactly one message are sent
            // straight away, with no dialog, after the chat is opened.
            if (!ForwardManager.fromWhatsApp && ForwardManager.whatsAppMessages.size() == 1) {
                //回退栈到会话列表
                ConversationRouter.ensureLoaded();
                ActivityStack.getInstance().finishActivity(ConversationRouter.getActivityClass("ConversationActivity"));
                ActivityStack.getInstance().finishActivity(SelectMemberActivity.class);
                ActivityStack.getInstance().finishActivity(ForwardActivity.class);
                ActivityStack.getInstance().finishActivity(contactActivityClass);
                IMCenter.getInstance().startGroupChat(CreateGroupActivity.this, targetId, orgCode, groupName);

                ShareInManager.getInstance().sendShareMessage(this, groupName, Conversation.ConversationType.GROUP, targetId, orgCode, ForwardManager.whatsAppMessages.get(0));
                finish();
            } else {
                ArrayList<Conversation> list = new ArrayList<>();
                list.add(conversation);
                // Other shares go through a dialog that lists only the new conversation;
                // alreadyShared is set from fromWhatsApp before the dialog is built.
                ShareMessageDialog.alreadyShared = ForwardManager.fromWhatsApp;
                forwardDialog = new ShareMessageDialog(this, list, ForwardManager.whatsAppMessages);
                forwardDialog.show();

                forwardDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog only leaves for the chat when a send is in
                        // progress; a cancel before sending leaves this screen open.
                        if (forwardDialog.isSending()) {
                            forwardDialog.cancelSending();
                            //回退栈到会话列表
                            ConversationRouter.ensureLoaded();
                            ActivityStack.getInstance().finishActivity(ConversationRouter.getActivityClass("ConversationActivity"));
                            ActivityStack.getInstance().finishActivity(SelectMemberActivity.class);
                            ActivityStack.getInstance().finishActivity(ForwardActivity.class);
                            ActivityStack.getInstance().finishActivity(contactActivityClass);
                            IMCenter.getInstance().startGroupChat(CreateGroupActivity.this, targetId, orgCode, groupName);
                            CreateGroupActivity.this.finish();
                        }
                    }
                });
            }
        } else {
            // Replaces any earlier forward targets with just the new group; onStop clears and
            // nulls this shared list again.
            ForwardManager.conversations = new ArrayList<>();
            ForwardManager.conversations.add(conversation);
            // A single meeting invite is forwarded through MeetingForwarder; every other message
            // set goes through ForwardPopupWindow.
            if (ForwardManager.messages.size() == 1 && ForwardManager.messages.get(0).getContent() instanceof MeetingInviteMessage) {
                MeetingForwarder.getInstance().forward(0, ForwardManager.conversations, ForwardManager.messages, false);
            } else {
                ForwardPopupWindow.forwardMessage(null);
            }

            //回退栈到会话列表
            ActivityStack.getInstance().finishActivity(ConversationRouter.getActivityClass("ConversationActivity"));
            ActivityStack.getInstance().finishActivity(SelectMemberActivity.class);
            ActivityStack.getInstance().finishActivity(ForwardActivity.class);
            ActivityStack.getInstance().finishActivity(contactActivityClass);
            IMCenter.getInstance().startGroupChat(CreateGroupActivity.this, targetId, orgCode, groupName);
            finish();
        }

    }

    /**
     * A new bottom sheet is built on every open; its container is made transparent so only the
     * inflated layout's own background shows.
     */
    public final void showDisappearDialog() {
        disappearDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_disppearing_time_selector, null);
        setupDisappearList(view);
        disappearDialog.setContentView(view);
        ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        disappearDialog.show();
        disappearDialog.setOnDismissListener(dialog -> updateDisappearText(dialog));
    }

    /**
     * The upload starts only when the network is available; otherwise a toast is shown and the
     * picked image is dropped.
     */
    public final void showPictureSelector() {
        pictureDialog = SelectImageEntranceDialog.newInstanceDefault(this, 0, true, new SelectPictureBottomDialog.PictureSelectListener() {
            @Override
            public void onPictureSelected(String picPath, Uri uri) {
                if (NetworkUtils.isNetworkAvailable()) {
                    uploadPortrait(uri, UploadMediaType.AVATAR);
                } else {
                    ToastUtils.show(CreateGroupActivity.this, R.string.baselib_common_network_unavailable);
                }
            }
        });
        pictureDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Assigned in initViewModel and removed in onDestroy, so both must refer to this same
     * instance.
     */
    public Observer<Resource<String>> portraitObserver;
    /**
     * Emits LOADING at once, then follows the uploader's LiveData. The source's own LOADING
     * updates are not passed on; ERROR becomes an error with the same code and no data, and
     * SUCCESS passes the URL. Each call adds its own source, so overlapping uploads each report
     * separately.
     */
    public void uploadPortrait(final Uri imageUri, final UploadMediaType mediaType) {
        portraitLiveData.setValue(Resource.loading(null));

        final LiveData<Resource<String>> source = imageUploader.upload(imageUri, mediaType);
        portraitLiveData.addSource(source, new Observer<Resource<String>>() {
            @Override
            public void onChanged(@Nullable Resource<String> imageUrlResource) {
                // The source is removed on its first final status, so later emissions from that
                // upload are ignored.
                if (imageUrlResource.status != Status.LOADING) {
                    portraitLiveData.removeSource(source);
                }

                if (imageUrlResource.status == Status.ERROR) {
                    // The failure is logged with the app version and the inputs before the error
                    // is passed on.
                    UmbrellaLog.e(0, LogTag.COMMON_S, "ver|tag|method", AppInfo.getVersionName(CreateGroupActivity.this), TAG, "uploadImage() ERROR : parmes[imageUri=" + imageUri + " mediaType=" + mediaType + "] reason:" + imageUrlResource.message);
                    portraitLiveData.setValue(Resource.error(imageUrlResource.code, null));
                } else if (imageUrlResource.status == Status.SUCCESS) {
                    portraitLiveData.setValue(Resource.success(imageUrlResource.data));
                }
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    /**
     * Routes portrait taps to the picture picker and setting-row taps to the delay dialog; other
     * views are only tracked.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cl_create_group_portrait) {   //群头像
            showPictureSelector();
        } else if (view.getId() == R.id.siv_set_disappear_time_item) {  //点击消息消失时间
            showDisappearDialog();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * initView must run before initData, which fills the adapter, and initViewModel registers
     * observers only after the data is read.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        initView();
        initData();
        initViewModel();
    }

    /**
     * If the share dialog is still sending when the screen is destroyed, the send is cancelled and
     * the group chat opened with the stored groupId; the forever observer is always removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (forwardDialog != null && forwardDialog.isShowing()) {
            if (forwardDialog.isSending()) {
                forwardDialog.cancelSending();
                //回退栈到会话列表
                ConversationRouter.ensureLoaded();
                ActivityStack.getInstance().finishActivity(ConversationRouter.getActivityClass("ConversationActivity"));
                ActivityStack.getInstance().finishActivity(SelectMemberActivity.class);
                ActivityStack.getInstance().finishActivity(ForwardActivity.class);
                ActivityStack.getInstance().finishActivity(contactActivityClass);
                IMCenter.getInstance().startGroupChat(CreateGroupActivity.this, groupId, orgCode, selectMemberViewModel.getGroupName());
                finish();
            }
        }

        portraitLiveData.removeObserver(portraitObserver);
    }

    /**
     * Each stop empties and nulls the shared forward targets, so a later forward cannot reuse this
     * group as its target.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (ForwardManager.conversations != null) {
            ForwardManager.conversations.clear();
            ForwardManager.conversations = null;
        }
    }

    @Override
    public void setCutOutHeight(int height) {
        super.setCutOutHeight(height);
    }

    /**
     * Skipped when orgCode or groupId is empty. is_BU is false only when orgCode equals the
     * default code; for example, a work team's code gives is_BU true.
     */
    public final void reportGroupComplete(String groupId, String source) {
        if (TextUtils.isEmpty(orgCode) || TextUtils.isEmpty(groupId)) {
            return;
        }
        ArrayMap<String, Object> param1 = new ArrayMap<String, Object>(4);
        param1.put("team_id", orgCode);
        param1.put("GroupClassification", source);
        param1.put("group_id", groupId);

        if (TextUtils.equals(Consts.DefaultOrgCode,orgCode)) {
            param1.put("is_BU", false);
        } else {
            param1.put("is_BU", true);
        }
        AnalyticsTracker.getInstance().getTracker().track("GroupComplete", param1);
    }

    /**
     * Reads the trimmed name again, so a blank field sends nothing. In ToB modes with a
     * non-default team code, a work group is created with the external contacts; every other case
     * creates an ordinary group with type "2". The delay is cast to int, and a null choice sends
     * 0.
     */
    public final void submitGroup() {
        this.groupName = groupNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        String imageUrl = TextUtils.isEmpty(portraitUrl) ? null : portraitUrl;

        // The setting event is only tracked when an option with an English label was chosen.
        if (disappearConfig != null && disappearConfig.getEn() != null) {
            Map<String, Object> properties = new HashMap<String, Object>(8);
            properties.put("disappearing_location", "Group");
            properties.put("disappearing_time", disappearConfig.getEn());
            AnalyticsTracker.getInstance().getTracker().track("disappearingMessagesSetting", properties);
        }
        if (mode == SelectMode.SELECT_MODE_TOB_NEW_GROUP || mode == SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD_TOB) {
            if (Consts.DefaultOrgCode.equals(orgCode)) {
                selectMemberViewModel.createGroup(groupName, imageUrl, orgCode, "2", memberIds, disappearConfig == null ? 0 : (int) disappearConfig.getDelayTime());
            } else {
                selectMemberViewModel.createWorkGroup(groupName, imageUrl, orgCode, memberIds, externalContactIds, disappearConfig == null ? 0 : (int) disappearConfig.getDelayTime());
            }
        } else {
            selectMemberViewModel.createGroup(groupName, imageUrl, orgCode, "2", memberIds, disappearConfig == null ? 0 : (int) disappearConfig.getDelayTime());
        }
    }

    /**
     * With isFinish true, an activity shown in an embedded split returns without closing anything.
     * Otherwise it closes the picking screens, and in work chat mode NewGroupActivity as well,
     * then this activity.
     */
    public final void exitToChat(boolean isFinish) {
        if (isFinish) {
            if (ActivityEmbeddingController.getInstance(this).isActivityEmbedded(this)) {
                return;
            }
        }

        if (UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK) {
            ActivityStack.getInstance().finishActivity(NewGroupActivity.class);
        }
        ActivityStack.getInstance().finishActivity(SelectMemberActivity.class);
        ActivityStack.getInstance().finishActivity(ForwardActivity.class);
        ActivityStack.getInstance().finishActivity(contactActivityClass);
        CreateGroupActivity.this.finish();
    }

    /**
     * Success with data: forward modes go to openGroupConversation and report "other group", while
     * other modes open the chat, close the screens and report "new group". Null data only closes
     * the screens, with isFinish false, so the embedded-split check is skipped.
     */
    public final void handleGroupResult(GroupResult groupResult) {
        if (groupResult != null) {
            groupId = groupResult.getGrpId();
            portraitUrl = groupResult.getLogo();
            String source = "other group";
            Logger.get().d(TAG, "getGroupPortraitSync getCreateGroupResult() onChanged mGroupPortraitUri=" + portraitUrl);
            groupResult.setName(selectMemberViewModel.getGroupName());

            if (SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD.equals(mode) || SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD_TOB.equals(mode)) {
                dismissLoadingDialogNow(null);
                openGroupConversation(groupId, selectMemberViewModel.getGroupName(), portraitUrl);

            } else {

                IMCenter.getInstance().startGroupChat(CreateGroupActivity.this, groupId, orgCode, groupName);
                dismissLoadingDialogNow(null);
                exitToChat(true);
                source = "new group";
            }
            reportGroupComplete(groupId, source);
        } else {
            dismissLoadingDialogNow(null);
            exitToChat(false);
        }
    }

    /**
     * This works like handleGroupResult for work groups, except the analytics source is always
     * "new group". In forward modes the loading dialog is left to openGroupConversation, and with
     * a null result it is left to the screens being closed.
     */
    public final void handleWorkGroupResponse(WorkGroupResponse workGroupResponse) {
        if (workGroupResponse != null) {
            groupId = workGroupResponse.getGrpId();
            portraitUrl = workGroupResponse.getLogo();
            Logger.get().d(TAG, "getGroupPortraitSync getCreateGroupResult() onChanged mGroupPortraitUri=" + portraitUrl);

            if (SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD.equals(mode) || SelectMode.SELECT_MODE_NEW_GROUP_WITH_FORWARD_TOB.equals(mode)) {
                openGroupConversation(groupId, selectMemberViewModel.getGroupName(), portraitUrl);

            } else {
                // Uses the name captured by submitGroup, unlike the forward branch, which reads it
                // from the view model.
                IMCenter.getInstance().startGroupChat(CreateGroupActivity.this, groupId, orgCode, groupName);
                dismissLoadingDialogNow(null);
                exitToChat(true);
            }
            reportGroupComplete(groupId, "new group");
        } else {
            exitToChat(false);
        }
    }

    /**
     * Process-wide singleton, built through the holder-class idiom, that passes the selected
     * contacts to this screen. It keeps only a WeakReference, so the caller must hold the list
     * strongly until initData reads it.
     */
    public static class SelectionHolder {
        public WeakReference<List<SelectModel<?>>> models = null;

        public static final class InstanceHolder {
            public static final SelectionHolder instance = new SelectionHolder();

            public static SelectionHolder getHolderInstance() {
                return instance;
            }
        }

        public SelectionHolder() {

        }

        public static SelectionHolder shared() {
            return SelectionHolder.InstanceHolder.getHolderInstance();
        }

        public List<SelectModel<?>> getModels() {
            if (models == null) {
                return null;
            }
            return models.get();
        }

        /**
         * Replaces any earlier selection; a null list gives a reference whose get returns null,
         * which makes initData finish.
         */
        public void setModels(List<SelectModel<?>> list) {
            models = new WeakReference<>(list);
        }
    }
}
