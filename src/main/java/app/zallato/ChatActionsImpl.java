/*
 * Implements the UI actions the contact module calls back into. Each request becomes a route, an
 * IM client call, a call start, a share intent or a contact-picker launch. Results usually go back
 * through the caller's callback, often wrapped in a small class such as
 * NotificationStatusCallback, SetTopCallback or ClearHistoryCallback that converts the IM client's
 * answer. Picker launches pair SelectContactsLauncher with a filter that decides each row's state.
 * Call actions check permissions first and otherwise defer to a permission callback that repeats
 * the same call. The only held state is the initializer, used to load media history.
 */
package app.zallato;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import contactselect.ArgKeys;
import errors.ErrorCodes;
import contactselect.SelectContactsLauncher;

import app.call2.CallKeyListener;
import app.contact.ui.ContactUiProvider;
import app.contacts2.ContactClickSource;
import app.util5.AppContext;
import app.util5.PermissionUtils;
import app.attribution.AppEventReporter;
import app.attribution.AttributionManager;
import app.common.PermissionLists;
import app.robot.RobotInfoCache;

import stack.ActivityStack;

import app.analytics.AnalyticsTracker;

import blocklist.BlockAddUserReq;
import blocklist.BlockGetItemReq;
import blocklist.BlockRemoveUserReq;
import blocklist.BlockStatusBean;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.InviteShareUrlUtils;
import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.contact.core.model.ContactHierarchyDataEntity;
import com.qualatec.contact.core.model.CustomFieldMemberEntity;
import com.qualatec.contact.core.model.request.ExternalContactRequestEntity;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.contactbook.modle.AbstractBusinessCardMedia;
import com.qualatec.contact.kit.contactbook.modle.ConversationNotificationStatus;
import com.qualatec.im.conversation.ui.BeemRobotSettingActivity;
import com.qualatec.im.conversation.ui.PrivateChatSettingActivity;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.im.jni.PhoneNumberJni;
import com.qualatec.im.mediamodule.ui.MediaListViewActivity;
import com.qualatec.im.profile.ui.ProfilePhotoActivity;
import com.qualatec.im.util.RunnableDispatch;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;
import com.qualatec.protocol.userinfo.interf.IProviderCallBack;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;

import dialogs.PackageChecker;

import selectmode.SelectMode;

import imservice.ImManagerProvider;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import router.RouteNavigator;

import contactprovider.ContactLoadCallback;
import contactprovider.ConversationInfoListener;
import contactprovider.CustomFieldMemberRequest;
import contactprovider.ExternalContactRequest;
import contactprovider.MediaHistoryCallback;

import ui.dialog.NicknameDialogManager;

import router.ConversationRouter;

/**
 * 联系人模块所需 UI 能力的实现
 */
public class ChatActionsImpl implements ContactUiProvider {
    /**
     * Used only to reach loadMediaHistory for selectBusinessCards.
     */
    private final ChatModuleInitializer initializer;

    /**
     * ChatModuleInitializer.setupChatSdk passes itself here, which is how selectBusinessCards
     * reaches its loadMediaHistory.
     */
    public ChatActionsImpl(ChatModuleInitializer initializer) {
        this.initializer = initializer;
    }

    /**
     * Turns picker results into external-contact requests. Rows with an empty user id and users
     * the request already counts as members are dropped, and an empty org code falls back to
     * Consts.DefaultOrgCode. Example: with three picked, one with no id and one already a member,
     * one entity is sent.
     */
    public static void sendExternalContactRequests(ExternalContactRequest request, AppCompatActivity activity, CallbackData data) {
        List<BaseSelectContactInfo> result = data.getContacts();
        List<ExternalContactRequestEntity> items = new ArrayList<>(result.size());
        for (BaseSelectContactInfo info : result) {
            if (TextUtils.isEmpty(info.getUserId())) {
                continue;
            }
            if (!request.isAlreadyMember(info.getUserId())) {
                ExternalContactRequestEntity entity = new ExternalContactRequestEntity();
                String orgCode = info.getOrgCode();
                if (TextUtils.isEmpty(orgCode)) {
                    orgCode = Consts.DefaultOrgCode;
                }
                entity.setExternalOid(orgCode);
                entity.setExternalUid(info.getUserId());
                items.add(entity);
            }
        }

        // When every row was filtered out, the activity is finished and no request is sent.
        if (items.isEmpty()) {
            activity.finish();
        } else {
            request.sendRequests(activity, items);
        }
    }

    /**
     * Unlike sendExternalContactRequests, no row is filtered: every picked contact becomes an
     * entity, even one with an empty user id, so the activity finishes only when the picker
     * returned nothing.
     */
    public static void sendCustomFieldMembers(CustomFieldMemberRequest request, AppCompatActivity activity, CallbackData data) {
        List<BaseSelectContactInfo> result = data.getContacts();
        ArrayList<CustomFieldMemberEntity> existedIds = new ArrayList<>(result.size());
        for (BaseSelectContactInfo info : result) {
            CustomFieldMemberEntity entity = new CustomFieldMemberEntity();
            String orgCode = info.getOrgCode();
            if (TextUtils.isEmpty(orgCode)) {
                orgCode = Consts.DefaultOrgCode;
            }
            entity.setOrgId(orgCode);
            entity.setUserId(info.getUserId());
            entity.setNickName(info.getDisplayName());
            entity.setAvatarUrl(info.getPortraitUri());

            existedIds.add(entity);
        }
        if (existedIds.isEmpty()) {
            activity.finish();
        } else {
            request.onMembersSelected(activity, existedIds);
        }
    }

    /**
     * Success needs state 1 and a non-null value. State 1 with a null value reports
     * ErrorCodes.BLOCK_FAILED; any other state reports NETWORK_ERROR.
     */
    private static void notifyBlockResult(ResultCallback<Void> callback, FutureResult result) {
        // A null callback means the caller takes no outcome, so the result is ignored.
        if (callback == null) {
            return;
        }

        if (result.getState() == 1) {
            if (result.getValue() == null) {
                callback.onFail(ErrorCodes.BLOCK_FAILED.getCode());
            } else {
                callback.onSuccess(null);
            }
        } else {
            callback.onFail(ErrorCode.NETWORK_ERROR.getCode());
        }
    }

    /**
     * Only the value is read here, not the future's state as in notifyBlockResult. A null value
     * reports false; otherwise the value is cast to BlockStatusBean and its isBlock flag is passed
     * on.
     */
    private static void notifyBlockStatus(IProviderCallBack<Boolean> callback, FutureResult result) {
        if (callback == null) {
            return;
        }

        boolean isBlocked = result.getValue() != null && ((BlockStatusBean) result.getValue()).isBlock();
        callback.callBack(isBlocked);
    }

    public static void forwardCustomFieldMembers(CustomFieldMemberRequest request, AppCompatActivity activity, CallbackData data) {
        sendCustomFieldMembers(request, activity, data);
    }

    public static void forwardExternalContacts(ExternalContactRequest request, AppCompatActivity activity, CallbackData data) {
        sendExternalContactRequests(request, activity, data);
    }

    /**
     * The conversation type is always PRIVATE, whatever the caller's context.
     */
    private static void openPrivateChatSetting(Context context, String targetId, String channelId) {

        PrivateChatSettingActivity.launchPrivateChatSettingAsync(context, targetId, channelId, 11, Conversation.ConversationType.PRIVATE);

    }

    @Override
    public void setConversationNotification(int conversationType, String targetId, String channelId, boolean isDnd, IProviderCallBack<ConversationNotificationStatus> callback) {
        // isDnd true maps to DO_NOT_DISTURB and false maps to NOTIFY. NotificationStatusCallback
        // converts the status reported back into the contact module's enum by its int value.
        Conversation.ConversationNotificationStatus notificationStatus = isDnd ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;

        IMCenter.getInstance().setConversationNotificationStatus(Conversation.ConversationType.setValue(conversationType), targetId, channelId,
                notificationStatus, new NotificationStatusCallback(this, callback));
    }

    @Override
    public void selectContacts(Activity activity, String channelId, ExternalContactRequest request) {
        Bundle bundle = new Bundle();
        // Picker for adding contacts to an org. Private contacts and whole departments are
        // selectable, external contacts are left out, and the org given by channelId is excluded.
        // GroupMemberSelectFilter hides the current user and makes existing or synced members
        // unselectable.
        SelectContactsParams params = new SelectContactsParams.Builder()
                .setFrom(ContactClickSource.Others)
                .setIncludePrivateContacts(true)
                .setCanSelectDepartmentAllMembers(true)
                .setCanSelectExternalAllMembers(false)
                .setIncludeExternal(false)
                .setExcludeOrgCode(channelId)
                .build();
        bundle.putParcelable(ArgKeys.KEY_PARAMS, params);

        SelectContactsLauncher.launch(
                activity, bundle,
                new ExternalContactSelectCallback(request),
                new GroupMemberSelectFilter(this, request, channelId));
    }

    @Override
    public void bindActivity(FragmentActivity fragmentActivity) {
        // The attribution event and the NewGroup analytics event with from_page my_groups are sent
        // before any navigation, so both fire in either chat mode.
        AttributionManager.getInstance().logEvent(AttributionManager.getInstance().getEvents().getNewGroupClickEvent());

        Map<String, Object> parameter = new HashMap<>(2);
        parameter.put("from_page", "my_groups");
        AnalyticsTracker.getInstance().getTracker().trackEvent("NewGroup", parameter);
        // Work mode opens the new-group screen directly. Every other mode goes through the member
        // picker in SELECT_MODE_NEW_GROUP with a fixed channel id.
        if (UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK) {
            RouterUtils.routerActivity("/conversation/new_group_activity");
        } else {
            RouteNavigator.getInstance()
                    .build("/conversation/select_member")
                    .withString("GROUP_ADD_MEMBERS_CHANNEL_ID", "RAUC9MVR")
                    .withSerializable("TYPE", SelectMode.SELECT_MODE_NEW_GROUP)
                    .navigation(AppContext.getInstance().getApplication());
        }
    }

    @Override
    public void openContactPage(Activity activity, String callerId, String channelId) {
        // Audio call. When any permission in the full list is missing, the permission request runs
        // first and AudioCallPermissionCallback starts the call once all are granted. Otherwise
        // the call starts here with identical arguments.
        if (!PermissionUtils.hasPermissions(activity, PermissionLists.getAllPermissions())) {
            PermissionUtils.requestPermissions(activity, PermissionLists.getAllPermissions(), new AudioCallPermissionCallback(this,activity,callerId,channelId));
        } else {
            RTCProvider.INSTANCE.startSingleCall(activity, callerId, channelId, CallMediaType.CALL_MEDIA_TYPE_AUDIO, false, "details_click", "details_info", true);
        }
    }

    @Override
    public void openSelectMembers(Activity activity, String content,CallKeyListener listener) {
        // Shares content through the system SMS app, and the listener is passed on as given.
        InviteShareUrlUtils.startSystemSmsShare(activity,content,listener);
    }

    @Override
    public void setContactListener(ContactLoadCallback callback) {
        // With a null callback nothing is queried, since no one could receive the list.
        if (callback == null) {
            return;
        }
        ContactDataUtils.loadConversationList(callback);
    }

    /**
     * Same flow as openContactPage, but starts a video call.
     */
    @Override
    public void openContactDetailPage(Activity activity, String callerId, String channelId) {
        // Both this request branch and the direct branch use CALL_MEDIA_TYPE_VIDEO, so keep them
        // and VideoCallPermissionCallback in step.
        if (!PermissionUtils.hasPermissions(activity, PermissionLists.getAllPermissions())) {
            PermissionUtils.requestPermissions(activity, PermissionLists.getAllPermissions(), new VideoCallPermissionCallback(this,activity,callerId,channelId));
        } else {
            RTCProvider.INSTANCE.startSingleCall(activity, callerId, channelId, CallMediaType.CALL_MEDIA_TYPE_VIDEO, false, "details_click", "details_info", true);
        }
    }

    @Override
    public void showContactHierarchy(ContactHierarchyDataEntity entity) {
        Bundle bundle = new Bundle();
        // The invite-team-members screen receives the department id under ORGCODE and
        // contacts_list as from_page.
        bundle.putString("ORGCODE", entity.getDepartmentId());
        bundle.putString("from_page", "contacts_list");
        RouterUtils.routerActivity("/beem_org/team/InviteTeamMembersActivity",bundle);
    }

    @Override
    public void showInviteDialog(Context context, String channelId, String renamePin, CharSequence leaveCustomField, boolean shouldHide) {
        // channelId, renamePin and leaveCustomField must all be non-empty. Otherwise nothing opens
        // and the activity stack is left as it is.
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(renamePin) || TextUtils.isEmpty(leaveCustomField)) {
            return;
        }
        // Sets the main activity as the stack root with the normal-activity filter before the chat
        // opens, the same setup that startConversation does.
        ActivityStack.getInstance().setRootAndFilter(BeemRouterUtils.getClassByPath("/main_app/main_activity")
                , BeemRouterUtils.getFilterNormalActivity());

        // When renamePin is a private org, Consts.DefaultOrgCode is passed in its place. Otherwise
        // renamePin itself goes to startConversation, with leaveCustomField as text.
        if (UserChatModeManager.getInstance().isPrivateOrg(renamePin)) {
            IMCenter.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, channelId, Consts.DefaultOrgCode, leaveCustomField.toString(), 0L, false, null, shouldHide);
        } else {
            IMCenter.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, channelId, renamePin, leaveCustomField.toString(), 0L, false, null, shouldHide);
        }
    }

    @Override
    public void selectCustomFieldMembers(Activity activity, String orgCode, String orgName,
            CustomFieldMemberRequest<Activity, ArrayList<CustomFieldMemberEntity>, String> request) {
        Bundle bundle = new Bundle();
        // Picker limited to one org's internal members, with no private or external contacts and
        // no whole-department selection. It is given a total of 3 and the number of ids the
        // request already holds; for example, two preselected ids give an existed count of 2.
        SelectContactsParams params = new SelectContactsParams.Builder()
                .setFrom(ContactClickSource.Others)
                .setIncludePrivateContacts(false)
                .setCanSelectDepartmentAllMembers(false)
                .setCanSelectExternalAllMembers(false)
                .setIncludeExternal(false)
                .setTotalMembers(3)
                .setExistedMembers(request.getSelectedUserIds().size())
                .setOrgCode(orgCode)
                .setOrgName(orgName)
                .build();
        bundle.putParcelable(ArgKeys.KEY_PARAMS, params);

        // CustomFieldSelectFilter marks ids the request already holds as not selectable again.
        SelectContactsLauncher.launch(
                activity, bundle,
                new CustomFieldMemberSelectCallback(request),
                new CustomFieldSelectFilter(this,request));
    }

    @Override
    public void openGroupManage(Activity activity, String channelId, String targetId, int type, String name, String portraitUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("targetId", channelId);
        bundle.putString("channelId", targetId);
        // The int type is converted to the IM enum and stored as a Serializable under
        // conversationType.
        bundle.putSerializable("conversationType", Conversation.ConversationType.setValue(type));
        bundle.putString("name", name);
        bundle.putString("portraitUrl", portraitUrl);
        RouterUtils.routerActivity(activity,"/search/conversation_message",bundle);
    }

    @Override
    public void addFriend(int conversationType, String targetId, String channelId, boolean flag, boolean e, IProviderCallBack<Boolean> callback) {
        // Pins or unpins the conversation according to flag. SetTopCallback reports true when the
        // state the IM client returns equals flag.
        IMCenter.getInstance().setConversationToTop(Conversation.ConversationType.setValue(conversationType), targetId, channelId, flag, e, new SetTopCallback(this,callback,flag));
    }

    @Override
    public void selectBusinessCards(int conversationType, String targetId, String channelId,
            MediaHistoryCallback<ArrayList<AbstractBusinessCardMedia>, ArrayList<Parcelable>> callback) {
        // The initializer fetches recent image, sight and GIF messages and returns at most 13 that
        // have a local file, as two parallel lists.
        initializer.loadMediaHistory(conversationType,targetId,channelId,callback);
    }

    @Override
    public boolean showPrivacyDialog(Activity activity, DialogInterface.OnDismissListener dismissListener) {
        // Returns NicknameDialogManager's answer unchanged and hands dismissListener to it.
        return NicknameDialogManager.getInstance().showIfNeeded(activity, dismissListener);
    }

    @Override
    public String getInviteContent() {
        return InviteShareUrlUtils.getSystemShareDefaultContent();
    }

    @Override
    public void requestPermissions(boolean flag, String[] ids, ResultCallback<Void> callback) {
        // flag is posted on the BLOCK_STATUS bus before the server call, so listeners see the new
        // value even if the request later fails. True adds and false removes a block for every id
        // in ids, and notifyBlockResult maps the future's outcome onto callback.
        bus.LiveDataBus.get().with("BLOCK_STATUS").post(flag);

        (flag
                ? ImManagerProvider.INSTANCE.getChatManager().addBlock(new BlockAddUserReq(Arrays.asList(ids)))
                : ImManagerProvider.INSTANCE.getChatManager().removeBlock(new BlockRemoveUserReq(Arrays.asList(ids))))
                .addChangeListener(result -> notifyBlockResult(callback, result));
    }

    @Override
    public void setPageMode(int count) {
        // The count is only forwarded to AppEventReporter as the number of contacts.
        AppEventReporter.getInstance().reportContactsNum(count);
    }

    @Override
    public String getDisplayName(String indexName) {
        // Decodes indexName through native code and returns that result as the display name.
        return PhoneNumberJni.decodePhoneNumber(indexName);
    }

    @Override
    public boolean isInviteFriendsEnable() {
        // The switch is read from the app config on every call, so a config update applies on the
        // next call.
        return SwitchManager.getInstance().getAppConfig().isInviteFriendsEnable();
    }

    /** The invite page of the address book (the empty picker's invite-friends row opens it). */
    @Override
    public void openNewFriends(Context context, String userName) {
        RouterUtils.routerActivity("/contact_pub/InviteMoreContactActivity");
    }

    @Override
    public String getInviteUrl() {
        return "com.whatsapp";
    }

    @Override
    public void openContactInfo(Activity activity, String content) {
        // Shares content through the system share sheet, the same way openUserCard does with a
        // Context.
        InviteShareUrlUtils.startSystemShare(activity,content);
    }

    @Override
    public void startConversation(Context context, String channelId, String callerId, Conversation.ConversationType chatMode, Bundle criteria, boolean shouldHide) {
        // Both callerId and channelId must be non-empty, or nothing happens.
        if (TextUtils.isEmpty(callerId) || TextUtils.isEmpty(channelId)) {
            return;
        }

        // Same activity-stack setup as showInviteDialog.
        ActivityStack.getInstance().setRootAndFilter(BeemRouterUtils.getClassByPath("/main_app/main_activity")
                , BeemRouterUtils.getFilterNormalActivity());

        // A null criteria is replaced by a new Bundle, so is_stranger can always be written into
        // it.
        if (criteria == null) {
            criteria = new Bundle();
        }

        // shouldHide is stored as is_stranger in both branches. A private-org callerId is replaced
        // by Consts.DefaultOrgCode when the conversation starts.
        if (UserChatModeManager.getInstance().isPrivateOrg(callerId)) {
            criteria.putBoolean("is_stranger",shouldHide);
            IMCenter.getInstance().startConversation(context, chatMode, channelId, Consts.DefaultOrgCode, null, 0L, false, criteria);
        } else {
            criteria.putBoolean("is_stranger",shouldHide);
            IMCenter.getInstance().startConversation(context, chatMode, channelId, callerId, null, 0L, false, criteria);
        }
    }

    @Override
    public void clearCache() {
        // Only navigates to the search activity route.
        RouteNavigator.getInstance().build("/search/search_activity").navigation();
    }

    @Override
    public void removeFriend(int conversationType, String targetId, String channelId, IProviderCallBack<Void> callback) {
        // History is cleaned twice. The IMCenter call passes timestamp 0, and its
        // ClearHistoryCallback then clears the unread status and reports to callback. The
        // ChannelClient call cleans up to the current time with no callback. The second call does
        // not wait for the first.
        IMCenter.getInstance().cleanHistoryMessages(Conversation.ConversationType.setValue(conversationType), targetId, channelId, 0, true, new ClearHistoryCallback(this,conversationType,targetId,channelId,callback));

        io.rong.imlib.ChannelClient.getInstance().cleanHistoryMessages(Conversation.ConversationType.setValue(conversationType), targetId, channelId, System.currentTimeMillis(), true, null);
    }

    @Override
    public void openGroupInfo(Context fragmentActivity, String callerId, String channelId) {
        // Robot ids open the robot settings at once. Any other id opens the private chat settings
        // through RunnableDispatch rather than inline.
        if (RobotInfoCache.getInstance().isRobotId(callerId)) {
            BeemRobotSettingActivity.launchSettings(fragmentActivity, callerId, channelId, Conversation.ConversationType.PRIVATE);
        } else {
            RunnableDispatch.dispatchRunnable(()-> {
                openPrivateChatSetting(fragmentActivity, callerId, channelId);
            });
        }
    }

    @Override
    public void queryGroupMembers(String channelId, String subscriptionId, ContactLoadCallback callback, boolean recursive) {
        // With a null callback no member load starts.
        if (callback == null) {
            return;
        }
        ContactDataUtils.loadGroupMembers(channelId, subscriptionId,callback, recursive);
    }

    @Override
    public void startPicker(Activity activity, String targetId, int type, String targetName, String content) {
        // type is an int conversation type, converted with setValue before the media list opens.
        MediaListViewActivity.start(activity, targetId, Conversation.ConversationType.setValue(type), targetName, content);
    }

    @Override
    public void openUserCard(Context context, String content) {
        // Same system share as openContactInfo, taking a Context instead of an Activity.
        InviteShareUrlUtils.startSystemShare(context,content);
    }

    @Override
    public void setBlacklist(String callerId, IProviderCallBack<Boolean> callback) {
        // Looks up the block state for callerId. notifyBlockStatus passes false when no value
        // comes back.
        ImManagerProvider.INSTANCE.getChatManager()
                .getBlock(new BlockGetItemReq(callerId))
                .addChangeListener(result -> notifyBlockStatus(callback, result));
    }

    @Override
    public void openGroupCard(Context context, String content, String extra) {
        // Like openUserCard, but extra is passed along to the share as well.
        InviteShareUrlUtils.startSystemShare(context,content,extra);
    }

    @Override
    public void handleMediaResult(ConversationInfoListener listener, int conversationType, String targetId, String channelId) {
        // ConversationInfoCallback pushes the conversation's pinned flag and notification status
        // into listener. Nothing reaches listener if the lookup fails or returns null.
        io.rong.imlib.ChannelClient.getInstance().getConversation(Conversation.ConversationType.setValue(conversationType), targetId, channelId, new ConversationInfoCallback(this, listener));
    }

    @Override
    public void onRequestPermissionsResult(Context context, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // granted is read from the current state of the contact-sync permission list, not from
        // grantResults.
        boolean granted = PermissionUtils.hasPermissions(context, SyncContactManager.getInstance().getPermissions());
        // Only a requestCode equal to the value of SyncContactManager.getBatchSize() is handled.
        // Any other code returns without tracking.
        if (requestCode == SyncContactManager.getInstance().getBatchSize()) {
            ArrayMap<String,Object> map = new ArrayMap<>();
            // If granted, a contact sync starts. If denied, onPermissionDenied shows the
            // contacts-required text. Either way contact_auth is tracked with authorization true
            // or false.
            if (granted) {
                map.put("authorization", true);
                Logger.get().d("首页默认加载数据   联系人 信息 刷新 MainActivity  onRequestPermissionsResult");
                Logger.get().d("Contact_book","同步联系人 permissionGranted");
                SyncContactManager.getInstance().syncContacts();
            } else {
                map.put("authorization", false);
                PermissionUtils.onPermissionDenied(context,permissions,grantResults,context.getString(com.qualatec.im.common.R.string.kit_permission_contacts_required_toast));
            }
            AnalyticsTracker.getInstance().getTracker().trackEvent("contact_auth", map);
        }
    }

    @Override
    public boolean handleLink(Context context, String callerId) {
        // callerId is used as a package name, and the result is whether that package is installed.
        return PackageChecker.INSTANCE.isPackageInstalled(context, callerId);
    }

    @Override
    public void showGroupOrganization(GroupWithOrgEntity groupWithOrg) {
        Bundle bundle = new Bundle();
        bundle.putString("title", groupWithOrg.getName());
        // Opens the group chat. The type is GROUP's name in lower case, targetId is the group id,
        // channelId is its org code, and both sender fields are empty strings.
        ConversationRouter.build(bundle)
                .withString("ConversationType", Conversation.ConversationType.GROUP.getName().toLowerCase())
                .withString("targetId", groupWithOrg.getId())
                .withString("channelId", groupWithOrg.getOrgCode())
                .withString("senderId", "")
                .withString("senderName", "")
                .navigation(AppContext.getInstance().getApplication());
    }

    @Override
    public void previewMedia(Context context, ArrayList<Parcelable> parcelableEntities, int position, View view) {
        // Returns early for a null or empty list and when position is past the end; for example,
        // size 3 with position 3 opens nothing.
        if (parcelableEntities == null || parcelableEntities.isEmpty() || parcelableEntities.size() <= position){
            return;
        }
        ArrayList<Message> messageModels = new ArrayList<>();
        // Only Message entries go into the preview list, and any other parcelable is skipped.
        for (Parcelable parcelableEntity : parcelableEntities) {
            if (parcelableEntity instanceof Message) {
                messageModels.add((Message) parcelableEntity);
            }
        }
        Parcelable selected = parcelableEntities.get(position);
        // The selected entry must itself be a Message. For example, with [Message, other,
        // Message], position 1 returns, and position 2 opens the two-message list on the last one.
        if (!(selected instanceof Message)) {
            return;
        }
        ConversationRouter.openMediaPreview(context, messageModels, (Message) selected, 2, view);
    }

    @Override
    public void openContactSetting(Activity activity, String callerId, boolean isBusiness) {
        // isBusiness opens the profile photo page in PERSONAL_LOGO mode and otherwise in UN_EDIT
        // mode. Both are tagged person_profile_view.
        if (isBusiness) {
            ProfilePhotoActivity.launch(activity, "PERSONAL_LOGO", callerId, "person_profile_view");
        } else {
            ProfilePhotoActivity.launch(activity, "UN_EDIT", callerId, "person_profile_view");
        }
    }
}
