/*
 * Backs the private chat settings screen for one target user. Factory passes the target id into
 * the two-argument constructor, which creates the repositories that most methods need; the
 * one-argument constructor leaves them null. getRecommend runs the external-contact and org-member
 * lookups on TaskExecutor and posts the inviter profile. requestFriendInfo fans one member-info
 * source out to two LiveData, and block and unblock report through a ResultCallback. The static
 * accessors are how the anonymous Runnable and lambdas reach private fields and helpers.
 */
package com.qualatec.im.conversation.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import errors.ErrorCodes;
import base.ParamChecker;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.action.query.OrgMemberDetailInfo;
import com.qualatec.im.db.dbentity.GroupMemberInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.disappearingmessage.repository.DisappearMsgRepository;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.imkit.task.UserRepository;
import com.qualatec.imkit.task.MessageSender;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.contacts.ContactsProvider;
import com.qualatec.protocol.utils.TimeFormatter;

import clientholder.ServiceRegistry;

import blocklist.BlockAddUserReq;
import blocklist.BlockRemoveUserReq;

import imservice.ImManagerProvider;

import java.util.Arrays;

import app.org.OrgRepository;

import app.util5.TaskExecutor;

public class PrivateChatSettingViewModel extends AndroidViewModel {

    private static final int HOUR_IN_SECONDS = 3600;

    /**
     * These repositories are set only by the two-argument constructor, so instances must come from
     * Factory before calling methods that use them.
     */
    private UserRepository2 userTask;
    private UserRepository orgTask;
    private GroupRepository groupTask;

    /**
     * Read by requestFriendInfo instead of a method parameter; set only by the two-argument
     * constructor.
     */
    private String targetId;

    private OrgRepository orgSyncTask2B;


    /**
     * 好友关系信息
     */
    private final MediatorLiveData<Resource<OrgMemberDetailInfo>> friendShipInfoLiveData = new MediatorLiveData<>();

    /**
     * Receives the same data, status and code as friendShipInfoLiveData on each requestFriendInfo
     * update.
     */
    private final MediatorLiveData<Resource<OrgMemberDetailInfo>> profileLiveData = new MediatorLiveData<>();

    /**
     * Posted by getRecommend: the target's profile when they are an external contact but not an
     * org member, otherwise null.
     */
    private final MutableLiveData<ProfileInfo> inviterProfile = new MutableLiveData<>();


    /**
     * Holds the formatted kick-out delay posted by getKickOutMessageDelay.
     */
    public MutableLiveData<String> disappearTimeResult = new SingleSourceLiveData<>();

    public PrivateChatSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * @param targetId
     * @param orgCode
     * @return 是否是自己的外部联系人
     */
    private ExternalContactInfoEntity isMyExternalContact(String targetId, String orgCode) {
        String selfUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        // The external-contact lookup uses the user id cached for the current login, not a
        // parameter; getRecommend reads a null result as "not an external contact".
        return ServiceRegistry.INSTANCE.getContactManagerService().getExternalContact(targetId, selfUserId, orgCode);
    }

    /**
     * @param targetId
     * @param orgCode
     * @return 是否是组织成员
     */
    private OrgMemberInfoEntity isOrgMember(String targetId, String orgCode) {
        // getRecommend treats a null result as "not a member of this org".
        return orgTask.getOrgMember(targetId, orgCode);
    }

    /**
     * @return 获取团队名称
     */
    public LiveData<Resource<OrgInfoEntity>> getTeamDetail(String orgCode, String selfUserId, String targetId) {
        return orgSyncTask2B.fetchTeamDetail(orgCode, selfUserId, targetId);
    }

    public void getKickOutMessageDelay(String targetId, String channelId, io.rong.imlib.model.Conversation.ConversationType type) {

        String userId = UserCacheInfoManager.getInstance().getCurrentUserId();

        // The repository hands back the delay as an integer; the callback must return a value for
        // its function type, hence the null.
        DisappearMsgRepository.INSTANCE.getKickOutDelay(targetId, userId, channelId, type, integer -> {

            // postValue lets the callback run on any thread; the integer is formatted as seconds
            // by TimeFormatter.
            disappearTimeResult.postValue(TimeFormatter.formatSeconds(integer));
            return null;
        });
    }

    public PrivateChatSettingViewModel(@NonNull Application application, String targetId) {
        super(application);

        userTask = new UserRepository2(application);
        orgTask = new UserRepository();
        groupTask = new GroupRepository();
        orgSyncTask2B = new OrgRepository();

        this.targetId = targetId;
    }

    /**
     * 获取用户信息
     */
    public ProfileInfo getUserInfo(String currentUserId, String targetId) {
        return userTask.getContactProfile(currentUserId, targetId);
    }


    /**
     * @param targetId 获取用户信息
     */
    public LiveData<UserInfoEntity> getUserInfo(String targetId) {
        return userTask.getUserInfoFromDbLiveData(targetId);
    }

    /***
     * 获取是否是外部联系人
     */
    public void getRecommend(String targetId, String orgCode) {

        // Both lookups and getUserInfo are synchronous calls, so they run together on
        // TaskExecutor, and results go out through postValue.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                OrgMemberInfoEntity orgMember = getOrgMemberOf(PrivateChatSettingViewModel.this, targetId, orgCode);
                ExternalContactInfoEntity externalContactInfoEntity = getExternalContactOf(PrivateChatSettingViewModel.this, targetId, orgCode);

                boolean isExternalContact = externalContactInfoEntity != null;

                // Only a target who is an external contact and not an org member gets a profile.
                // For example, an org member who is also an external contact posts null.
                if (orgMember == null && isExternalContact) {

                    String ownerId = UserCacheInfoManager.getInstance().getCurrentUserId();

                    // Uses the two-argument getUserInfo with the cached current user as owner.
                    ProfileInfo profileInfo = getUserInfo(ownerId, targetId);

                    PrivateChatSettingViewModel.getInviterProfileOf(PrivateChatSettingViewModel.this).postValue(profileInfo);
                } else {
                    PrivateChatSettingViewModel.getInviterProfileOf(PrivateChatSettingViewModel.this).postValue(null);
                }
            }
        });
    }

    /**
     * @return 是否是外部联系人推荐人
     */
    public boolean isExternalContactRecommender(String orgCode, String targetId, String currentId) {

        return ContactsProvider.getInstance().isExternalContactRecommender(orgCode, targetId, currentId);
    }

    // ===============================获取liveData 方法================================

    /**
     * 获取好友信息
     */
    public void requestFriendInfo(String currentId) {

        // This uses the targetId passed to the constructor, not a parameter of this method; the
        // callers pass the conversation's org code as currentId.
        LiveData<Resource<OrgMemberDetailInfo>> source = new MessageSender(getApplication()).getOrgMemberInfo(targetId, currentId);

        // Sources are never removed, so every call keeps its source attached, and all of them feed
        // both LiveData.
        friendShipInfoLiveData.addSource(source, resource -> {

            // Resources with null data are dropped, so observers never receive a status without
            // data.
            if (resource != null && resource.data != null) {

                OrgMemberDetailInfo data = resource.data;

                // Each target gets its own new Resource built from the source's status, data and
                // code.
                PrivateChatSettingViewModel.getProfileLiveData(PrivateChatSettingViewModel.this).postValue(new Resource<>(resource.status, data, resource.code));

                PrivateChatSettingViewModel.getFriendShipLiveData(PrivateChatSettingViewModel.this).postValue(new Resource<>(resource.status, data, resource.code));
            }

        });
    }


    /**
     * 单聊拉黑
     */
    public void addBlockList(@NonNull String[] contactDetails, ResultCallback<Void> resultCallback) {

        // Only the first entry is validated, and an empty array throws
        // ArrayIndexOutOfBoundsException before any request is sent.
        ParamChecker.checkBlock(contactDetails[0], "contact_details");

        // Every entry of contactDetails goes into one request, and the result is reported through
        // the change listener.
        ImManagerProvider.INSTANCE.getChatManager().addBlock(new BlockAddUserReq(Arrays.asList(contactDetails)))
                .addChangeListener(result ->
                {
                    if (resultCallback == null)
                        return;
                    // Only state 1 reaches success. A null value reports BLOCK_FAILED, and any
                    // other state reports NETWORK_ERROR whatever the cause.
                    if (result.getState() == 1)
                        if (result.getValue() == null) {
                            resultCallback.onFail(ErrorCodes.BLOCK_FAILED.getCode());
                        } else {
                            resultCallback.onSuccess(null);
                        }
                    else
                        resultCallback.onFail(ErrorCode.NETWORK_ERROR.getCode());
                });
    }

    /**
     * 获取群成员
     */
    public GroupMemberInfoEntity getGroupMember(String targetId, String groupId) {
        return groupTask.getLocalGroupMember(targetId, groupId);
    }

    /**
     * 解除拉黑
     */
    public void unBlockList(@NonNull String[] contactDetails, ResultCallback<Void> resultCallback) {

        // Same validation and result mapping as addBlockList; a null value on removal also reports
        // BLOCK_FAILED.
        ParamChecker.checkUnblock(contactDetails[0], "contact_details");

        ImManagerProvider.INSTANCE.getChatManager().removeBlock(new BlockRemoveUserReq(Arrays.asList(contactDetails)))
                .addChangeListener(result -> {

                    if (resultCallback == null)
                        return;

                    if (result.getState() == 1)
                        if (result.getValue() == null) {
                            resultCallback.onFail(ErrorCodes.BLOCK_FAILED.getCode());
                        } else {
                            resultCallback.onSuccess(null);
                        }
                    else
                        resultCallback.onFail(ErrorCode.NETWORK_ERROR.getCode());
                });
    }

    // 从数据库中获取信息
    public LiveData<OrgInfoEntity> getOrgInfoFromDBLiveData (String orgCode){

      // Observes org info through observeOrgInfo as plain LiveData, while getTeamDetail returns a
      // Resource-wrapped result from fetchTeamDetail.
      return orgSyncTask2B.observeOrgInfo(orgCode);
    }

    /**
     * Raw-typed accessor used by requestFriendInfo's lambda; the raw return type lets postValue
     * take the new Resource without a cast.
     */
    public static MediatorLiveData getFriendShipLiveData(PrivateChatSettingViewModel model) {
        return model.friendShipInfoLiveData;
    }

    /**
     * Static bridge that getRecommend's Runnable calls to reach the private external-contact
     * lookup.
     */
    public static ExternalContactInfoEntity getExternalContactOf(PrivateChatSettingViewModel model, String extId, String orgCode) {
        return model.isMyExternalContact(extId, orgCode);
    }

    public static OrgMemberInfoEntity getOrgMemberOf(PrivateChatSettingViewModel model, String targetId, String orgCode) {
        return model.isOrgMember(targetId, orgCode);
    }

    /**
     * Raw-typed accessor used by getRecommend's Runnable to post the inviter profile or null.
     */
    public static MutableLiveData getInviterProfileOf(PrivateChatSettingViewModel model) {
        return model.inviterProfile;
    }

    public static MediatorLiveData getProfileLiveData(PrivateChatSettingViewModel model) {
        return model.profileLiveData;
    }


    //====================================================liveData========================================================

    public LiveData<Resource<OrgMemberDetailInfo>> getFriendInfo() {
        return friendShipInfoLiveData;
    }

    public MutableLiveData<ProfileInfo> getInviterProfile() {
        return inviterProfile;
    }

    public LiveData<Resource<OrgMemberDetailInfo>> getProfile() {
        return profileLiveData;
    }

    /**
     * Needed because the default factory cannot pass targetId. create only works for classes with
     * a public constructor taking Application and String.
     */
    public static class Factory implements ViewModelProvider.Factory {

        public String targetId;

        public Application application;

        public Factory(Application application, String targetId) {

            this.targetId = targetId;

            this.application = application;
        }

        @SuppressWarnings({"unchecked", "TypeParameterHidesVisibleType"})
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                // Reflection picks the public (Application, String) constructor, which for this
                // class is the one that sets targetId and creates the repositories.
                return modelClass.getConstructor(Application.class, String.class).newInstance(application, targetId);
            } catch (Exception e) {
                // Any failure, such as a missing constructor or one that throws, is wrapped in a
                // RuntimeException naming the class.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
