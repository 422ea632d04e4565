/*
 * Routes requests for group, member, profile and org data to an OrgRepository, a GroupRepository
 * and a UserRepository2, and registers those repositories as data providers with the registry's
 * user info manager. Each LiveData a repository returns is attached to one MediatorLiveData, which
 * a no-op forever observer keeps active, and is detached once it reports SUCCESS or ERROR.
 * initialize must run first, since it creates the repositories and sets imCore. pendingKeys drops
 * repeat member requests while one is in flight. The Async wrappers post source-adding work to the
 * main thread and repository or database work to a background thread.
 */
package com.qualatec.imkit.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.model.GroupNetworkEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.imkit.task.UserRepository2;
import com.qualatec.protocol.org.AvailableOrgListManger;
import com.qualatec.protocol.userinfo.UserDataProvider;
import com.qualatec.protocol.userinfo.interf.INetCallBack;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.protocol.userinfo.responose.TeamInfoResponseEntity;
import com.qualatec.protocol.userinfo.responose.UserProfileListResponse;

import app.db.dao.GroupDao;
import app.db.dao.GroupMemberDao;

import app.db.converter.WorkDatabaseManager;

import app.util5.TaskExecutor;

import bus.LiveDataBus;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import app.org.OrgRepository;

public class IMInfoProvider {
    public static final String KEY_GROUP_APPLY = "group_apply";

    /**
     * Every repository LiveData is added here as a source, and a source is only observed while the
     * mediator has an active observer, which initSources supplies.
     */
    public final MediatorLiveData<Resource> mediator = new MediatorLiveData<>();

    /**
     * No-op body for the forever observer; each value is handled by its source's own callback, not
     * here.
     */
    public static void ignoreResource(Resource status) {
    }

    /**
     * Holds the observer attached in initSources so the registration keeps a reference to it.
     */
    public Observer<Resource> resourceObserver;
    public OrgRepository relationManager;
    public GroupRepository infoTask;
    public UserRepository2 userTask;
    /**
     * Set by initialize after the providers are registered; updateLocalSettings reads it, so
     * calling that before initialize fails on null.
     */
    public WorkDatabaseManager imCore;

    /**
     * Runs off the main thread through fetchUserProfileAsync and hands both ids to the group
     * repository's announcement sync, adding no mediator source.
     */
    public final void queryUserProfile(String accountId, String orgCode) {

        infoTask.syncGroupAnnouncement(accountId, orgCode);

    }

    // 正在加载中的请求，避免重复请求
    public final ArrayList<String> pendingKeys = new ArrayList<>(50);

    /**
     * LOADING leaves the source attached so later updates still arrive; only a final status
     * detaches it.
     */
    public final void removeFinishedSource(LiveData targetSource, Resource target) {

        if (target.status == Status.SUCCESS || target.status == Status.ERROR) {
            mediator.removeSource(targetSource);
        }
    }

    /**
     * No pending key is checked here; the group info source detaches itself after its final
     * status.
     */
    public final void observeUserInfo(String accountId) {

        LiveData<Resource<GroupEntity>> target = infoTask.fetchGroupInfo(accountId);
        mediator.addSource(target, resource -> removeFinishedSource(target, resource));
    }

    /**
     * The source is detached and the key cleared together, so after a final status the same key
     * can be requested again.
     */
    public final void removeFinishedPendingSource(LiveData targetSource, String pendingKey, Resource target) {

        if (target.status == Status.SUCCESS || target.status == Status.ERROR) {
            mediator.removeSource(targetSource);
            pendingKeys.remove(pendingKey);
        }
    }

    public final void observeKeyedSource(String orgCode, String groupId, String accountId) {
        // For orgCode "o1", groupId "g2" and accountId "u3" the key is "o1@g2@u3".
        String pendingKey = orgCode + "@" + groupId + "@" + accountId;
        // A request already in flight for this key is dropped rather than attaching a second
        // source; if a source never reaches a final status its key stays and blocks later calls.
        if (pendingKeys.contains(pendingKey)) {
            return;
        }
        pendingKeys.add(pendingKey);

        LiveData<Resource<ContactGroupMemberInfo>> target = infoTask.fetchGroupMemberInfo(groupId, accountId);

        mediator.addSource(target, resource -> removeFinishedPendingSource(target, pendingKey, resource));

    }

    public final void updateRemoteGroupMember(String accountId, String groupId, String orgCode) {

        infoTask.updateGroupMemberName(accountId, groupId, orgCode);
    }

    public interface GroupMembersCallback {
        void onMembersLoaded(List<UserInfo> members);
    }

    /**
     * The source and key are cleared before the result is mapped, and the listener gets nothing on
     * ERROR or when SUCCESS carries null data.
     */
    public final void onGroupMembersLoaded(LiveData targetSource, String pendingKey, GroupMembersCallback listener, Resource resource) {

        if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
            mediator.removeSource(targetSource);
            pendingKeys.remove(pendingKey);
        }

        if (resource.status == Status.SUCCESS && resource.data != null) {
            List<UserInfo> userInfoList = new ArrayList<>();
            List<ContactGroupMemberInfo> contactGroupMemberInfoList = (List<ContactGroupMemberInfo>) resource.data;

            for (ContactGroupMemberInfo contactGroupMemberInfo : contactGroupMemberInfoList) {
                String groupNickName = contactGroupMemberInfo.getGroupNickName();
                // An empty group nickname falls back to the member's name: nickname "" and name
                // "Ann" give the display name "Ann".
                if (TextUtils.isEmpty(groupNickName)) {
                    groupNickName = contactGroupMemberInfo.getName();
                }
                // An empty portrait string becomes a null Uri instead of being parsed.
                userInfoList.add(new UserInfo(contactGroupMemberInfo.getUserId(), groupNickName,
                        TextUtils.isEmpty(contactGroupMemberInfo.getPortraitUri()) ? null : Uri.parse(contactGroupMemberInfo.getPortraitUri())));
            }

            if (listener != null) {
                listener.onMembersLoaded(userInfoList);
            }
        }
    }

    /**
     * pendingKey is both the dedupe key and the first argument to loadGroupMemberListSimple;
     * queryGroupMembersAsync passes its groupId in that slot.
     */
    public final void loadGroupMembers(String pendingKey, String groupId, GroupMembersCallback listener) {
        if (pendingKeys.contains(pendingKey)) {
            return;
        }
        pendingKeys.add(pendingKey);

        LiveData<Resource<List<ContactGroupMemberInfo>>> targetSource = infoTask.loadGroupMemberListSimple(pendingKey, groupId);

        mediator.addSource(targetSource, resource -> onGroupMembersLoaded(targetSource, pendingKey, listener, resource));
    }

    public void addOrgMembers(List<String> accountIds, String orgCode) {

        // The current user's id goes to quitOrgs as the supervisor id.
        String supervisorId = IMCenter.getInstance().getCurrentUserId();
        relationManager.quitOrgs(accountIds, orgCode, supervisorId);
    }

    public void removeOrgMembers(List<String> accountIds, String orgId) {
        String accountId = IMCenter.getInstance().getCurrentUserId();

        relationManager.disbandOrgs(accountIds, orgId, accountId);
    }

    public void joinOrgGroupIfMissing(String orgCode) {
        // The org code lookup runs on a background thread, and the join is then posted back to the
        // main thread.
        TaskExecutor.getInstance().runOnBackground(new Runnable() {
            @Override
            public void run() {
                List<String> orgCodes = IMInfoProvider.this.relationManager.getOrgCodes();
                // A null list is treated like a list without the code, so the join still happens.
                if (orgCodes != null && orgCodes.contains(orgCode)) {
                    Logger.get().d("IMInfoProvider", "org_group add notification orgcode is in DB");
                } else {
                    Logger.get().d("IMInfoProvider", "org_group add notification orgcode is not in DB");
                    List<String> orgCodeList = new ArrayList<>();
                    orgCodeList.add(orgCode);
                    TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            //加入租户
                            AvailableOrgListManger.getInstance().joinOrg(orgCodeList);

                        }
                    });
                }
            }
        });
    }

    public void resetState() {

    }

    public void onContactAccountCancelled(String cancelUserId) {
        Logger.get().d("IMInfoProvider", "updateContactAeemccountStatus  cancelUserId=" + cancelUserId);
        // Empty ids are ignored, as is any call made before initialize, while userTask is still
        // null.
        if (!TextUtils.isEmpty(cancelUserId) && userTask != null) {
            userTask.cancelAccountSafely(cancelUserId, UserAccountStatusType.TYPE_STATUS_CANCELLATION);
        }
    }

    public void refreshCurrentUserCache2(UserCacheInfo updateCache) {
        ServiceRegistry.INSTANCE.getUserInfoManager().refreshCurrentUserCache(updateCache);
    }

    public void joinOrgs(List<String> orgCodes) {

        // A null or empty list posts nothing.
        if (orgCodes != null && orgCodes.size() > 0) {
            TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    //加入租户
                    AvailableOrgListManger.getInstance().joinOrg(orgCodes);
                }
            });
        }
    }

    /** The user left the group or was taken out of it: the stored member becomes inactive. */
    public void removeGroupMember(String orgCode, String groupId, String userId) {
        // The database write runs on a background thread, and a null DAO skips it without error.
        TaskExecutor.getInstance().runOnBackground(() -> {
            GroupMemberDao dao = WorkDatabaseManager.getInstance().getGroupMemberDao();
            if (dao != null) {
                dao.markMemberInactive(groupId, userId);
            }
        });
    }

    /** The member's alias in the group changed. */
    public void updateMemberAlias(String alias, String groupId, String userId) {
        TaskExecutor.getInstance().runOnBackground(() -> infoTask.updateGroupMemberName(userId, groupId, alias));
    }

    /** The member's role in the group changed (GroupMemberRoleType value). */
    public void updateMemberRole(String userId, String groupId, int role) {
        TaskExecutor.getInstance().runOnBackground(() -> {
            GroupMemberDao dao = WorkDatabaseManager.getInstance().getGroupMemberDao();
            if (dao != null) {
                dao.updateMemberRole(groupId, userId, role);
            }
        });
    }

    /**
     * Someone applied to join a group this user manages: a signal on "group_apply" tells the
     * screen listing the applications to fetch them again.
     */
    public void onGroupApply() {
        LiveDataBus.get().with(KEY_GROUP_APPLY, Boolean.class).post(Boolean.TRUE);
    }

    /** Fetches the admin lists of the orgs again; the repository stores what comes. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void refreshOrgAdmins(List<String> orgCodes) {
        // Posted to the main thread because MediatorLiveData.addSource must run there; orgCodes
        // must be non-null, since the posted task iterates it.
        TaskExecutor.getInstance().runOnMainThread(() -> {
            for (String orgCode : orgCodes) {
                LiveData target = relationManager.fetchTeamAdminList(orgCode);
                // Each admin-list source detaches itself after its final status.
                mediator.addSource(target, resource -> removeFinishedSource(target, (Resource) resource));
            }
        });
    }

    /**
     * The background wrappers serve calls that do repository or database work without touching the
     * mediator.
     */
    public void fetchUserProfileAsync(String userId, String orgId) {
        TaskExecutor.getInstance().runOnBackground(() -> queryUserProfile(userId, orgId));
    }

    /**
     * The main-thread wrappers serve calls that add mediator sources, which must happen on the
     * main thread.
     */
    public void observeUserInfoAsync(String userId) {
        TaskExecutor.getInstance().runOnMainThread(() -> observeUserInfo(userId));
    }

    public void observeKeyedSourceAsync(String orgId, String groupId, String userId) {
        TaskExecutor.getInstance().runOnMainThread(() -> observeKeyedSource(orgId, groupId, userId));
    }

    public void updateRemoteGroupMemberAsync(String userId, String groupId, String orgId) {
        TaskExecutor.getInstance().runOnBackground(() -> updateRemoteGroupMember(userId, groupId, orgId));
    }

    public void updateUserSetting(String userId, String orgId, int sticky) {
        userTask.setConversationFlag(userId, orgId, sticky);
    }

    public void queryGroupMembersAsync(String groupId, String orgId, GroupMembersCallback callback) {
        // Passes groupId as loadGroupMembers' pending key and orgId as its group id.
        TaskExecutor.getInstance().runOnMainThread(() -> loadGroupMembers(groupId, orgId, callback));
    }

    public void updateLocalSettingsAsync(String userId) {
        TaskExecutor.getInstance().runOnBackground(() -> updateLocalSettings(userId));
    }

    public void queryProfileAsync(String userId, UserInfoLoader.UserInfoListener listener) {
        TaskExecutor.getInstance().runOnMainThread(() -> queryProfile(userId, listener));
    }

    public void initialize(Context context) {
        // Order matters: the providers registered next call into the repositories that initSources
        // creates.
        initSources(context);
        registerProviders();

        imCore = WorkDatabaseManager.getInstance();
    }

    public final void registerProviders() {

        // Each provider forwards to a repository. The single-user lookup wraps its id in a
        // one-element list, and the overload without an org uses Consts.DefaultOrgCode.
        ServiceRegistry.INSTANCE.getUserInfoManager().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public void getUserInfo(String userId, String orgCode, INetCallBack<Resource<UserProfileListResponse>> callback) {
                ArrayList<String> userIds = new ArrayList<>();
                userIds.add(userId);
                IMInfoProvider.this.userTask.requestUserInfos(userIds, orgCode, callback);
            }

            @Override
            public void getUserInfoList(List<String> userIds, String orgCode, INetCallBack<Resource<UserProfileListResponse>> callback) {
                IMInfoProvider.this.userTask.requestUserInfos(userIds, orgCode, callback);
            }

            @Override
            public void getUserInfoList(List<String> userIds, INetCallBack<Resource<UserProfileListResponse>> callback) {
                IMInfoProvider.this.userTask.requestUserInfos(userIds, Consts.DefaultOrgCode, callback);
            }
        });

        ServiceRegistry.INSTANCE.getUserInfoManager().setGroupInfoProvider(new UserDataProvider.GroupInfoEntityProvider() {
            @Override
            public void getGroupInfo(String groupId, INetCallBack<Result<GroupNetworkEntity>> callback) {
                IMInfoProvider.this.infoTask.syncGroupInfo(groupId, callback);
            }
        });

        ServiceRegistry.INSTANCE.getUserInfoManager().setOrgInfoProvider(new UserDataProvider.OrgInfoProvider() {
            @Override
            public void getOrgInfo(String orgCode, INetCallBack<Result<TeamInfoResponseEntity>> callback) {
                IMInfoProvider.this.relationManager.fetchTeamInfo(orgCode, callback);
            }
        });
    }

    public final void initSources(Context context) {
        relationManager = new OrgRepository();
        infoTask = new GroupRepository();
        userTask = new UserRepository2(context.getApplicationContext());

        // 空观察者让 mediator 保持活跃，其数据源才会被订阅
        if (TaskExecutor.getInstance().isMainThread()) {
            resourceObserver = (Observer<Resource>) r -> ignoreResource(r);
            mediator.observeForever(resourceObserver);
        } else {
            TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    IMInfoProvider.this.resourceObserver = (Observer<Resource>) r -> ignoreResource(r);
                    IMInfoProvider.this.mediator.observeForever(IMInfoProvider.this.resourceObserver);
                }
            });

        }
    }


    /**
     * Treats conversationId as a group id: it marks that group deleted and marks the current
     * user's membership in it inactive. Each step is skipped when its DAO is null, and imCore must
     * already be set by initialize.
     */
    public final void updateLocalSettings(String conversationId) {

        GroupDao groupMessageDao = imCore.getGroupMessageDao();
        if (groupMessageDao != null) {
            groupMessageDao.markDeleted(conversationId);
        }

        GroupMemberDao groupMemberDao = imCore.getGroupMemberDao();
        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        if (groupMemberDao != null) {
            groupMemberDao.markMemberInactive(conversationId, currentUserId);
        }
    }

    /**
     * The listener is called for LOADING as well as SUCCESS whenever data is present, so it can
     * fire more than once per query, and it must not be null. Only SUCCESS or ERROR detaches the
     * source, and ERROR never reaches the listener.
     */
    public final void onProfileLoaded(UserInfoLoader.UserInfoListener listener, LiveData targetSource, Resource resource) {
        if (resource.status == Status.SUCCESS || resource.status == Status.LOADING) {
            if (resource.data != null) {
                ProfileInfo item = (ProfileInfo) resource.data;
                List<UserInfo> result = new ArrayList<>();

                String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();

                // The local name is shown only when it is set and the profile is not the current
                // user's: local name "Boss" on another user gives "Boss", while the current user's
                // own profile always shows the user name.
                result.add(new UserInfo(item.getUserId(), (!TextUtils.isEmpty(item.getLocalName()) && !TextUtils.equals(item.getUserId(), currentUserId) ? item.getLocalName() : item.getUserName()), (TextUtils.isEmpty(item.getUserLogo()) ? null : Uri.parse(item.getUserLogo()))));
                listener.onUserInfoLoaded(result);

            }

        }

        if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
            mediator.removeSource(targetSource);
        }
    }

    public final void queryProfile(String userId, UserInfoLoader.UserInfoListener listener) {

        // Profiles are always read under Consts.DefaultOrgCode.
        LiveData<Resource<ProfileInfo>> target = userTask.getUserProfileLive(userId, Consts.DefaultOrgCode);
        mediator.addSource(target, r -> onProfileLoaded(listener, target, r));

    }
}
