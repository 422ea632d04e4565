/*
 * Backs a group settings screen by holding one conversation (type, target id and channel) stored
 * by setParams, passing group actions such as add, quit, dismiss, rename and member loads to
 * GroupRepository, and exposing each outcome as LiveData that the screen observes. Single-request
 * results go through SingleSourceLiveData fields, which each action method feeds with setSource.
 * Member lists are merged into MediatorLiveData fields whose sources are detached once loading
 * ends. Top and notification state come from two places: the conversation read in setParams, and a
 * status listener that is added in the constructor and removed in onCleared. setParams must run
 * before the clear, top and notification calls, because they read the stored type and target id.
 */
package com.qualatec.im.group.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.conversation.model.GroupMemberContacts;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.action.query.GroupSettingEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.model.GroupInfoAndMemberInfoEntity;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.disappearingmessage.repository.DisappearMsgRepository;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.AddGroupMemberResult;
import com.qualatec.imkit.model.GroupResult;
import com.qualatec.imkit.model.OperationResult;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.userinfo.interf.IUserInfoCallBack;
import com.qualatec.protocol.utils.TimeFormatter;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import app.group.role.GroupRole;
import app.group.role.RoleFactory;
import app.mention.EditorManager;
import clientholder.ServiceRegistry;

import bus.LiveDataBus;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationStatus;

import java.util.ArrayList;
import java.util.List;

import util2.DisplayNameUtils;

public class GroupSettingViewModel extends AndroidViewModel {
    /**
     * Result holders that the action methods below feed through setSource; the screen reads them
     * through the getters near the end of the class.
     */
    private SingleSourceLiveData<Resource<Void>> exitGroupResult = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<Void>> dismissGroupResult = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<Void>> transferGroupResult = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GroupResult>> editAliasResult = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<ContactGroupMemberInfo>> groupMemberInfoDes = new SingleSourceLiveData<>();
    /**
     * Output of searchGroupMembers: the whole cached list for an empty keyword, otherwise only the
     * matches. Nothing is posted here while groupMembers is still empty.
     */
    private MediatorLiveData<List<ContactGroupMemberInfo>> filterGroupMembers = new MediatorLiveData<>();
    /**
     * Filled by fetchGroupMembers, or by searchGroupMembers when nothing is cached yet;
     * searchGroupMembers filters against its current value.
     */
    private MediatorLiveData<List<ContactGroupMemberInfo>> groupMembers = new MediatorLiveData<>();
    /**
     * Loaded in the same way as groupMembers but fed only by updateGroupMembers, so a refresh
     * never replaces the list that search filters.
     */
    private MediatorLiveData<List<ContactGroupMemberInfo>> updateGroupMembersLiveData = new MediatorLiveData<>();
    /**
     * Last keyword passed to searchGroupMembers. It is stored even when that call only starts a
     * load, and getFilterMember returns it.
     */
    private String filterMember;
    private MutableLiveData<GroupRole> mRoleTranslationLiveData = new MutableLiveData<>();
    /**
     * Built by setRoleType; it stays null until that runs, and getRoleTranslation returns it as
     * is.
     */
    private GroupRole mRoleTranslation;
    private SingleSourceLiveData<Resource<GroupEntity>> groupInfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<GroupSettingEntity>> groupSettingInfo = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<Result<AddGroupMemberResult>>> groupAddMembersResult = new SingleSourceLiveData<>();
    private SingleSourceLiveData<Resource<Result<AddGroupMemberResult>>> workGroupAddMembersResult = new SingleSourceLiveData<>();
    /**
     * Contacts picked for adding, which getAwaitAddMemberList returns. Each add call replaces the
     * list before its request starts, so it reflects the latest request only.
     */
    private List<BaseSelectContactInfo> awaitAddMemberList;
    private static final int HOUR_IN_SECONDS = 3600;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    /**
     * Set from the orgCode argument of setParams, and used as the channel for the ChannelClient
     * calls and for user info fetches.
     */
    private String mChannelId;

    /**
     * Outcome of the clear, top and notification calls: code 0 on success, otherwise the SDK error
     * value. It is set with postValue because the callbacks may arrive off the main thread.
     */
    MutableLiveData<OperationResult> mOperationResult;
    MutableLiveData<Boolean> mTopStatus;
    MutableLiveData<Conversation.ConversationNotificationStatus> mNotificationStatus;

    /**
     * Stays registered from the constructor until onCleared. It keeps only the statuses for the
     * conversation stored by setParams and updates just the fields whose keys carry a value.
     */
    private RongIMClient.ConversationStatusListener mConversationStatusListener = new RongIMClient.ConversationStatusListener() {
        @Override
        public void onStatusChanged(ConversationStatus[] conversationStatuses) {
            if (conversationStatuses != null) {

                for (ConversationStatus conversationStatus : conversationStatuses) {
                    // A status counts only if both its type and its target id match the stored
                    // ones; before setParams runs, mTargetId is null and equals returns false, so
                    // nothing is posted.
                    if (conversationStatus.getConversationType() == mConversationType && conversationStatus.getTargetId().equals(mTargetId)) {

                        // The top flag is posted only when the status map holds a non-empty entry
                        // under key "2", and the notification state only for key "1"; a status
                        // that carries only one of them leaves the other LiveData unchanged.
                        if (conversationStatus.getStatus() != null && !TextUtils.isEmpty(conversationStatus.getStatus().get("2"))) {

                            mTopStatus.postValue(conversationStatus.isTop());
                        }

                        if (conversationStatus.getStatus() != null && !TextUtils.isEmpty(conversationStatus.getStatus().get("1"))) {
                            mNotificationStatus.postValue(conversationStatus.getNotifyStatus());
                        }
                    }
                }
            }
        }
    };
    private GroupRepository groupTask;
    private UserRepository2 userTask;
    public MutableLiveData<String> disappearTimeResult= new SingleSourceLiveData<>();

    /**
     * Constructor.
     *
     * @param application The application associated with this ViewModel.
     */
    public GroupSettingViewModel(@NonNull Application application) {
        // The listener added here is an inner class that holds this view model, and it stays
        // registered until onCleared removes it.
        super(application);
        groupTask = new GroupRepository();
        userTask = new UserRepository2(application);
        mOperationResult = new MutableLiveData<>();
        mTopStatus = new MutableLiveData<>();
        mNotificationStatus = new MutableLiveData<>();
        IMCenter.getInstance().addConversationStatusListener(mConversationStatusListener);


    }


    /**
     * Stores the picked contacts, then starts the request. Only groupMemberIds is sent, the
     * contact list stays local, and the outcome arrives in groupAddMembersResult.
     */
    public void addGroupMembers(String orgCode, String groupId, List<String> groupMemberIds,  List<BaseSelectContactInfo> awaitAddMemberList) {
        this.awaitAddMemberList = awaitAddMemberList;
        groupAddMembersResult.setSource(groupTask.addGroupMembers(orgCode, groupId, groupMemberIds));
    }

    /**
     * Work-group variant: it also sends department ids and reports through
     * workGroupAddMembersResult instead of groupAddMembersResult.
     */
    public void addWorkGroupMembers(String orgCode, String groupId, List<String> groupMemberIds, List<String> departIds,  List<BaseSelectContactInfo> awaitAddMemberList) {
        this.awaitAddMemberList = awaitAddMemberList;
        workGroupAddMembersResult.setSource(groupTask.addWorkGroupMembers(orgCode, groupId, groupMemberIds, departIds));
    }

    /**
     * 清除聊天记录
     */
    public void clearMessages(String orgCode, long recordTime, boolean clearRemote) {
        // On success, the unread state is cleared, a CLEAR_CONVERSATION_MESSAGES result with code
        // 0 is posted and the target id is broadcast on the "clear_chat_history" bus channel. On
        // error, the SDK error value is posted with the same action.
        IMCenter.getInstance().cleanHistoryMessages(mConversationType, mTargetId, orgCode, recordTime, clearRemote, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mOperationResult.postValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, errorCode.getValue()));
            }

            @Override
            public void onSuccess() {
                // The static accessors read the fields when the callback runs, not when
                // clearMessages was called, so a setParams call in between changes the target.
                IMCenter.getInstance().clearMessagesUnreadStatus(getConversationTypeOf(GroupSettingViewModel.this), getTargetIdOf(GroupSettingViewModel.this), orgCode, null);
                mOperationResult.postValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, 0));
                LiveDataBus.get().with("clear_chat_history").post(getTargetIdOf(GroupSettingViewModel.this));
            }
        });
        // These two calls run at once, without waiting for the callback above. They use mChannelId
        // from setParams rather than the orgCode argument.
        io.rong.imlib.ChannelClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, mChannelId, null);
        io.rong.imlib.ChannelClient.getInstance().cleanHistoryMessages(mConversationType, mTargetId, mChannelId, recordTime, clearRemote, null);

    }

    public void dismissGroup(String groupId) {
        dismissGroupResult.setSource(groupTask.dismissGroup2(groupId));
    }

    public void editGroupAlias(String groupId, String alias) {
        editAliasResult.setSource(groupTask.editGroupAlias2(groupId, alias));
    }

    public LiveData<Resource<GroupResult>> editGroupNameOrLogo(String groupId, String membersName, String logo) {
        return groupTask.editGroupInfo(groupId, membersName, logo);
    }

    /**
     * Each call adds a new source. LOADING emissions are still posted, so partial data can show.
     * Once the status leaves LOADING the source is detached, and the final data is posted even on
     * error, where it may be null.
     */
    public void fetchGroupMembers(String groupId, String orgCode, String groupMemberRole) {
        LiveData<Resource<List<ContactGroupMemberInfo>>> listLiveData = groupTask.loadGroupMembers(groupId, orgCode, groupMemberRole);
        groupMembers.addSource(listLiveData, new Observer<Resource<List<ContactGroupMemberInfo>>>() {
            @Override
            public void onChanged(Resource<List<ContactGroupMemberInfo>> listResource) {
                if (listResource.status != Status.LOADING) {
                    getGroupMembersOf(GroupSettingViewModel.this).removeSource(listLiveData);
                }

                getGroupMembersOf(GroupSettingViewModel.this).postValue(listResource.data);
            }
        });
    }

    /**
     * Raw-typed accessor that the anonymous observers use to reach groupMembers, so their
     * postValue calls are unchecked.
     */
    public static MediatorLiveData getGroupMembersOf(GroupSettingViewModel groupSettingViewModel) {
        return groupSettingViewModel.groupMembers;
    }

    public static MediatorLiveData getUpdateGroupMembersOf(GroupSettingViewModel groupSettingViewModel) {
        return groupSettingViewModel.updateGroupMembersLiveData;
    }

    /**
     * Returns null, not an empty map, for a null or empty list. Entries are keyed by user id, so
     * when ids repeat the last member wins, and every entry gets the same orgCode.
     */
    public ArrayMap<String, GroupMemberContacts> getExistMemberMap(List<ContactGroupMemberInfo> existMemberList, String orgCode) {
        if (existMemberList == null || existMemberList.size() <= 0) {
            return null;
        }

        ArrayMap<String, GroupMemberContacts> existMemberMap = new ArrayMap<>();
        for (ContactGroupMemberInfo selectContactInfo : existMemberList) {
            GroupMemberContacts existMember = new GroupMemberContacts(selectContactInfo.getPortraitUri(), selectContactInfo.getName(),
                    selectContactInfo.getUserId(), orgCode);

            existMemberMap.put(existMember.getUserId(), existMember);
        }

        return existMemberMap;
    }

    public SingleSourceLiveData<Resource<GroupEntity>> getGroupInfo() {
        return groupInfo;
    }

    /**
     * Looks up the current user's member row in this group, using the id from the user cache.
     */
    public LiveData<GroupInfoAndMemberInfoEntity> getGroupMemberRole(String groupId) {
        String currentId = UserCacheInfoManager.getInstance().getCurrentUserId();
        return groupTask.getGroupMemberWithInfo(groupId, currentId);
    }

    public SingleSourceLiveData<Resource<GroupSettingEntity>> getGroupSettingInfo() {
        return groupSettingInfo;
    }

    public LiveData<Resource<List<ContactGroupMemberInfo>>> getGroupSettingMembers(String groupId, String orgCode) {
        return groupTask.loadGroupMemberListSimple(groupId, orgCode);
    }

    /**
     * Looks up the kick-out delay in seconds for the current user, then posts it, formatted by
     * TimeFormatter, into disappearTimeResult. The lambda returns null to satisfy the callback's
     * return type.
     */
    public void getKickOutMessageDelay(String orgCode, String group_member_kickout, Conversation.ConversationType type) {
        DisappearMsgRepository.INSTANCE.getKickOutDelay(orgCode, UserCacheInfoManager.getInstance().getCurrentUserId(), group_member_kickout, type, seconds -> {
            disappearTimeResult.postValue(TimeFormatter.formatSeconds(seconds));
            return null;
        });
    }

    public GroupRole getRoleTranslation() {
        return mRoleTranslation;
    }

    public void getStrangerUserInfo(final List<String> asList, IUserInfoCallBack<List<UserInfoWithContactOrgEntity>> callBack) {
        // Fetches profiles for the given ids within the channel stored by setParams; results go
        // straight to the caller's callback, not to a LiveData here.
        new com.qualatec.imkit.task.MessageSender(getApplication()).fetchUserInfos(asList, mChannelId, callBack);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        IMCenter.getInstance().removeConversationStatusListener(mConversationStatusListener);
    }

    public void quitGroup(String orgCode, String groupId) {
        exitGroupResult.setSource(groupTask.quitGroup(orgCode, groupId));
    }

    /**
     * The member's details arrive in groupMemberInfoDes.
     */
    public void requestMemberInfoDes(String userId, String groupId) {
        // The screen passes the group id first and the user id second.
        groupMemberInfoDes.setSource(groupTask.fetchGroupMemberInfo(userId, groupId));
    }

    /**
     * With no members cached, this only starts a load into groupMembers and posts nothing to
     * filterGroupMembers, so the search must be run again after the list arrives. With members
     * cached, an empty keyword reposts the whole list.
     */
    public void searchGroupMembers(String keyword, String groupId, String orgCode, String groupMemberRole) {
        filterMember = keyword;
        if (groupMembers.getValue() == null || groupMembers.getValue().size() == 0) {
            LiveData<Resource<List<ContactGroupMemberInfo>>> listLiveData = groupTask.loadGroupMembers(groupId, orgCode, groupMemberRole);
            groupMembers.addSource(listLiveData, new Observer<Resource<List<ContactGroupMemberInfo>>>() {
                @Override
                public void onChanged(Resource<List<ContactGroupMemberInfo>> listResource) {
                    if (listResource.status != Status.LOADING) {
                        getGroupMembersOf(GroupSettingViewModel.this).removeSource(listLiveData);
                    }
                    getGroupMembersOf(GroupSettingViewModel.this).postValue(listResource.data);
                }
            });
        } else {
            if (TextUtils.isEmpty(keyword)) {
                filterGroupMembers.postValue(groupMembers.getValue());
            } else {
                String currentId = UserCacheInfoManager.getInstance().getCurrentUserId();
                ArrayList<ContactGroupMemberInfo> filterList = new ArrayList<>();
                for (ContactGroupMemberInfo bean : groupMembers.getValue()) {
                    // Matching uses the group nickname, replaced by the local name for other users
                    // when they have one; the current user is always matched on the nickname.
                    String title = bean.getGroupNickName();
                    if (!TextUtils.equals(currentId, bean.getUserId()) && !TextUtils.isEmpty(bean.getLocalName())) {
                        title = bean.getLocalName();
                    }
                    // Case-insensitive substring match through toUpperCase; members with no name
                    // to match are skipped. Example: keyword "an" matches "Dan" because "DAN"
                    // contains "AN".
                    if (title != null && title.toUpperCase().contains(keyword.toUpperCase())) {
                        filterList.add(bean);
                    }
                }
                filterGroupMembers.postValue(filterList);
            }
        }
    }

    public void setALLMention() {
        EditorManager.getInstance().mentionAll();
    }

    /**
     * The sync flag is passed through unchanged. The outcome is posted as SET_TOP: 0 on success,
     * otherwise the core error value.
     */
    public void setConversationTop(String orgCode, boolean top, boolean sync) {
        IMCenter.getInstance().setConversationToTop(mConversationType, mTargetId, orgCode, top, sync, new IRongCoreCallback.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                mOperationResult.postValue(new OperationResult(OperationResult.Action.SET_TOP, 0));
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                mOperationResult.postValue(new OperationResult(OperationResult.Action.SET_TOP, errorCode.getValue()));
            }
        });
    }

    /**
     * Adds each member as a mention candidate. The name is chosen in this order: local name, then
     * group nickname, then the display name from the user info manager. An empty or null portrait
     * becomes an empty string.
     */
    public void setMembersMention(List<ContactGroupMemberInfo> data) {
        for (int i = 0; i < data.size(); i++) {
            // The log sits inside the loop, so it prints once per member, each time with the full
            // list size.
            Logger.get().d("GroupMemberMention", "setMembersMention size:" + data.size() + " thread id" + Thread.currentThread().getId());

            ContactGroupMemberInfo bean = data.get(i);
            String url = bean.getPortraitUri();
            String remark = bean.getGroupNickName();
            if (!TextUtils.isEmpty(bean.getLocalName())) {
                remark = bean.getLocalName();
            }
            // Fall back to the user's display name when no nickname is set
            if (TextUtils.isEmpty(remark)) {
                // Only reached when both the local name and the nickname are empty; if the lookup
                // returns no user or an empty display name, the empty name is kept.
                User friendInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(bean.getUserId(), null);
                if (friendInfo != null && !TextUtils.isEmpty(DisplayNameUtils.getDisplayName(friendInfo))) {
                    remark = DisplayNameUtils.getDisplayName(friendInfo);
                }
            }
            User user;
            if (TextUtils.isEmpty(url)) {
                user = new User(bean.getUserId(), remark, "", "", 0);
            } else {
                user = new User(bean.getUserId(), remark, "", url, 0);
            }
            EditorManager.getInstance().addMentionMember(user);
        }

    }

    /**
     * Posts SET_NOTIFICATION_STATUS with 0 on success, otherwise the core error value; the
     * returned status itself is not used.
     */
    public void setNotificationStatus(String orgCode, Conversation.ConversationNotificationStatus notificationStatus) {
        IMCenter.getInstance().setConversationNotificationStatus(mConversationType, mTargetId, orgCode, notificationStatus, new IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                mOperationResult.postValue(new OperationResult(OperationResult.Action.SET_NOTIFICATION_STATUS, 0));
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                mOperationResult.postValue(new OperationResult(OperationResult.Action.SET_NOTIFICATION_STATUS, errorCode.getValue()));
            }
        });
    }

    /**
     * Stores the keys that the other calls read, then loads the conversation once to fill
     * mTopStatus and mNotificationStatus. A null result or an error leaves both unset, and later
     * changes arrive through the status listener.
     */
    public void setParams(Conversation.ConversationType mConversationType, String mTargetId, String orgCode) {
        this.mConversationType = mConversationType;
        this.mTargetId = mTargetId;
        // orgCode also serves as the channel id for every ChannelClient call and for
        // getStrangerUserInfo.
        this.mChannelId = orgCode;
        Logger.get().d("OnLogInfo", "ConversationListViewModel setParams");
        io.rong.imlib.ChannelClient.getInstance().getConversation(mConversationType, mTargetId, orgCode, new IRongCoreCallback.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation != null) {
                    mTopStatus.postValue(conversation.isTop());
                    mNotificationStatus.postValue(conversation.getNotificationStatus());
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });

    }

    /**
     * Builds the role from the enum's value and the pattern, keeps it for getRoleTranslation and
     * posts it to observers.
     */
    public void setRoleType(@NonNull GroupMemberRoleType memberRole, int pattern) {
        mRoleTranslation = RoleFactory.getInstance().createRole(memberRole.getValue(), pattern);
        mRoleTranslationLiveData.postValue(mRoleTranslation);
    }

    /**
     * Same load-and-detach pattern as fetchGroupMembers, but results go to
     * updateGroupMembersLiveData. The third argument is passed in the position where the other
     * calls pass the member role.
     */
    public void updateGroupMembers(String id, String orgCode, String members) {
        LiveData<Resource<List<ContactGroupMemberInfo>>> listLiveData = groupTask.loadGroupMembers(id, orgCode, members);
        updateGroupMembersLiveData.addSource(listLiveData, new Observer<Resource<List<ContactGroupMemberInfo>>>() {
            @Override
            public void onChanged(Resource<List<ContactGroupMemberInfo>> listResource) {
                if (listResource.status != Status.LOADING) {
                    getUpdateGroupMembersOf(GroupSettingViewModel.this).removeSource(listLiveData);
                }

                getUpdateGroupMembersOf(GroupSettingViewModel.this).postValue(listResource.data);
            }
        });
    }

    public void getGroupInfo(String groupId) {
        groupInfo.setSource(groupTask.fetchGroupInfo(groupId));
    }

    public void getGroupSettingInfo(String id) {
        groupSettingInfo.setSource(groupTask.fetchGroupSetting(id));
    }

    /**
     * Org-scoped variant with the same name fallback. The User gets the raw group nickname in the
     * position where the other variant puts the chosen name, and the chosen name in the next
     * position; it is registered through addMentionMemberInOrg under orgCode.
     */
    public void setMembersMention(List<ContactGroupMemberInfo> data, String orgCode) {
        for (int i = 0; i < data.size(); i++) {
            Logger.get().d("GroupMemberMention", "setMembersMention size:" + data.size() + " thread id" + Thread.currentThread().getId());

            ContactGroupMemberInfo bean = data.get(i);
            String url = bean.getPortraitUri();
            String remark = bean.getGroupNickName();
            if (!TextUtils.isEmpty(bean.getLocalName())) {
                remark = bean.getLocalName();
            }
            // Fall back to the user's display name when no nickname is set
            if (TextUtils.isEmpty(remark)) {
                User friendInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(bean.getUserId(), null);
                if (friendInfo != null && !TextUtils.isEmpty(DisplayNameUtils.getDisplayName(friendInfo))) {
                    remark = DisplayNameUtils.getDisplayName(friendInfo);
                }
            }
            User user;
            if (TextUtils.isEmpty(url)) {
                user = new User(bean.getUserId(), bean.getGroupNickName(), remark, "", 0);
            } else {
                user = new User(bean.getUserId(), bean.getGroupNickName(), remark, url, 0);
            }
            EditorManager.getInstance().addMentionMemberInOrg(user, orgCode);
        }
    }

    public List<BaseSelectContactInfo> getAwaitAddMemberList() {
        return awaitAddMemberList;
    }


    public LiveData<Resource<Void>> getDismissGroupResult() {
        return dismissGroupResult;
    }

    public SingleSourceLiveData<Resource<GroupResult>> getEditAliasResult() {
        return editAliasResult;
    }

    public LiveData<Resource<Void>> getExitGroupResult() {
        return exitGroupResult;
    }

    public LiveData<List<ContactGroupMemberInfo>> getFilterGroupMembers() {
        return filterGroupMembers;
    }

    public String getFilterMember() {
        return filterMember;
    }


    public SingleSourceLiveData<Resource<Result<AddGroupMemberResult>>> getGroupAddMembersResult() {
        return groupAddMembersResult;
    }

    public LiveData<Resource<ContactGroupMemberInfo>> getGroupMemberInfoDes() {
        return groupMemberInfoDes;
    }

    public LiveData<List<ContactGroupMemberInfo>> getGroupMembers() {
        return groupMembers;
    }

    public MutableLiveData<Conversation.ConversationNotificationStatus> getNotificationStatus() {
        return mNotificationStatus;
    }


    public MutableLiveData<OperationResult> getOperationResult() {
        return mOperationResult;
    }

    public MutableLiveData<GroupRole> getRoleTranslationLiveData() {
        return mRoleTranslationLiveData;
    }

    public MutableLiveData<Boolean> getTopStatus() {
        return mTopStatus;
    }

    public SingleSourceLiveData<Resource<Void>> getTransferGroupResult() {
        return transferGroupResult;
    }

    public MediatorLiveData<List<ContactGroupMemberInfo>> getUpdateGroupMembersLiveData() {
        return updateGroupMembersLiveData;
    }

    public SingleSourceLiveData<Resource<Result<AddGroupMemberResult>>> getWorkGroupAddMemberResult() {
        return workGroupAddMembersResult;
    }

    /**
     * Static accessors used by the anonymous callbacks in clearMessages to read the current target
     * fields.
     */
    public static String getTargetIdOf(GroupSettingViewModel vm) {
        return vm.mTargetId;
    }

    public static Conversation.ConversationType getConversationTypeOf(GroupSettingViewModel vm) {
        return vm.mConversationType;
    }

}
