/*
 * Keeps a local copy of group data in step with the group HTTP service: groups, members, users, QR
 * codes and announcements. It hands that data to callers as LiveData, either plain DAO queries or
 * Resource wrappers. Read paths mostly build an anonymous NetworkBoundResource variant whose hooks
 * observe a DAO query, call GroupService and write the response into the group, member and user
 * tables. The versioned variants also keep the server version in the shared
 * NetworkDataVersionProvider, keyed by group id (and member id for single members). Write paths
 * use NetworkOnlyResource and mirror a successful server change into the tables. Several also push
 * the new name and portrait into ImManager's group or user cache. The service and uploader are
 * created on first use and then reused, while DAOs are fetched from dbManager on every call.
 */
package com.qualatec.imkit.task;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.GroupAnnouncementDao;
import app.db.dao.GroupDao;
import app.db.dao.GroupMemberDao;
import app.db.dao.UserInfoDao;
import app.util.Logger2;
import app.util5.PinyinMatcher;
import config.ApiConstants;
import upload.MediaUploader;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.NetworkBoundResource;
import com.qualatec.baselib.net.resultBean.NetworkBoundResourceWithVersion;
import com.qualatec.baselib.net.resultBean.NetworkBoundResourceWithVersionLiveData;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.action.query.GroupInfoElseQr;
import com.qualatec.im.db.action.query.GroupSettingEntity;
import com.qualatec.im.db.action.query.OrgInfoAndGroupInfo;
import com.qualatec.im.db.action.query.SearchGroupMember;
import com.qualatec.im.db.action.update.UpdateGroupMemberInfoEntity;
import com.qualatec.im.db.action.update.UpdateUserWithGroupMemberEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.GroupAnnouncementEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.dbentity.GroupMemberInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.GroupInfoAndMemberInfoEntity;
import com.qualatec.im.db.model.GroupMemberSimpleInfo;
import com.qualatec.im.db.model.GroupNetworkEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.GroupMemberStatusType;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.qualatec.imkit.api.GroupService;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.model.AddGroupMemberResult;
import com.qualatec.imkit.model.GroupAnnouncementResult;
import com.qualatec.imkit.model.GroupMemberInfoResult;
import com.qualatec.imkit.model.GroupResult;
import com.qualatec.imkit.model.JoinGroupQrEntity;
import com.qualatec.imkit.model.WorkGroupResponse;
import com.qualatec.protocol.db.model.SingleGroupMemberInfo;
import com.qualatec.protocol.stream.UploadMediaType;
import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;
import com.qualatec.protocol.userinfo.interf.INetCallBack;
import com.qualatec.protocol.userinfo.interf.INetWorkDataCallBack;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no constructor logic of its own: each public method asks dbManager for the DAOs it needs at
 * the moment it runs, so a DAO getter that returns null only disables the steps that check for it.
 * Every anonymous resource below captures the method's arguments (groupId, orgCode and so on) and
 * reads them later from its hooks.
 */
public class GroupRepository {

    /**
     * Log tag passed to Logger and Logger2 in createGroup, createWorkGroup, fetchGroupMemberInfo
     * and getGroupMessageDeliverList.
     */
    public final String tag = GroupRepository.class.getSimpleName();

    /**
     * Stays null until getUploader first runs; code that reads the field directly instead of
     * calling getUploader can see null.
     */
    public MediaUploader uploader;
    /**
     * Stays null until getService first runs; every network call in this class goes through
     * getService so the same Retrofit service object is reused.
     */
    public GroupService service;
    /**
     * Captured once at construction; the DAO getters on it are called per operation, and many
     * paths skip their database step when a getter returns null.
     */
    public WorkDatabaseManager dbManager = WorkDatabaseManager.getInstance();
    /**
     * One shared store of server data versions: member-list versions per group, group-info
     * versions per group and member-info versions per group and member pair. The saveVersion hooks
     * write these and the safeLoadVersion hooks and sync methods read them.
     */
    public final NetworkDataVersionProvider versionProvider = NetworkDataVersionProvider.getInstance();

    /**
     * 获取群成员列表
     */
    public LiveData<Resource<List<ContactGroupMemberInfo>>> loadGroupMembers(
            String groupId, String orgCode, String memberNameQuery) {
        // The name query decides both the local query and whether the network is used. For
        // example, null or "" observes the whole sorted member list and allows a fetch, while "zh"
        // observes only members matched by name and never fetches, because shouldFetch returns
        // false.
        return new NetworkBoundResourceWithVersion<List<ContactGroupMemberInfo>, Result<GroupMemberInfoResult>, NetworkDataVersionProvider>() {

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }


            // Synchronous long form of the version lookup, unlike the LiveData form used by
            // loadGroupMembersByIds and the filtered loaders.
            @Override
            public long safeLoadVersion(NetworkDataVersionProvider versionProvider) {
                // Reads the member-list version stored for this group, the value that saveVersion
                // below writes under the same groupId.
                return versionProvider.getGroupMembersListVersion(groupId);
            }

            // Converts each server member into three rows: a user row, a user update carrying the
            // alias and a group-member row. It then writes them in that batch order: members, then
            // users, then the user updates.
            @Override
            public void saveCallResult(@NonNull Result<GroupMemberInfoResult> item, NetworkDataVersionProvider networkDataVersionProvider) {
                // A response without a result writes nothing here, and saveVersion also skips it,
                // so the stored version stays as before.
                if (item.getResult() == null) {
                    return;
                }
                GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                // GroupDao for the group table; it is only used at the end to record the
                // member-list version on the group row.
                GroupDao groupDao = dbManager.getGroupMessageDao();
                UserInfoDao userInfoDao = dbManager.getUserDao();
                GroupMemberInfoResult memberInfoResult = item.getResult();
                List<GroupMemberInfoResult.MembersBean> originMembers = memberInfoResult.getMembers();
                List<GroupMemberInfoEntity> members = new ArrayList<>();
                List<UpdateUserWithGroupMemberEntity> updateUserList = new ArrayList<>();
                List<UserInfoEntity> userList = new ArrayList<>();
                Logger.get().d("执行处理成员数据的时间  -------  ");
                // A null or empty member list writes nothing. No delete is issued anywhere in this
                // hook, so local members missing from the response keep their rows.
                if (originMembers != null && originMembers.size() != 0) {
                    for (GroupMemberInfoResult.MembersBean member : originMembers) {
                        String portraitUri = member.getLogo();
                        UserInfoEntity userInfoEntity = new UserInfoEntity();
                        // The display name falls back to the alias when the server name is null or
                        // empty. For example, name "" with alias "A" gives "A", and name "B" with
                        // alias "A" gives "B". The same value then fills the user name, the
                        // update's name and alias, and the member nickname.
                        String name = TextUtils.isEmpty(member.getName()) ? member.getAlias() : member.getName();
                        userInfoEntity.setName(name);
                        userInfoEntity.setUserId(member.getUid());
                        userInfoEntity.setPortraitUri(portraitUri);
                        userList.add(userInfoEntity);
                        // The update entity repeats uid, name and portrait and also sets alias, so
                        // updateUsersWithGroupMember can refresh user rows with the group-side
                        // name.
                        UpdateUserWithGroupMemberEntity updateUser = new UpdateUserWithGroupMemberEntity();
                        updateUser.setUserId(member.getUid());
                        updateUser.setName(name);
                        updateUser.setPortraitUri(portraitUri);
                        updateUser.setAlias(name);
                        updateUserList.add(updateUser);
                        GroupMemberInfoEntity memberInfoEntity = new GroupMemberInfoEntity();
                        memberInfoEntity.setGroupId(groupId);
                        memberInfoEntity.setNickName(name);
                        // Nickname pinyin keys are stored alongside the nickname so members can be
                        // matched by spelling as well as by characters.
                        memberInfoEntity.setNickNameSpelling(PinyinMatcher.buildPinyinKeys(name));
                        memberInfoEntity.setUserId(member.getUid());
                        memberInfoEntity.setRole(member.getRole());
                        memberInfoEntity.setStatus(member.getStatus());
                        memberInfoEntity.setCreateTime(member.getCrtTime());
                        memberInfoEntity.setInviterId(member.getInviter());
                        memberInfoEntity.setOriginOrgCode(member.getOriginOrgCode());
                        members.add(memberInfoEntity);
                    }
                    // The member rows are written before the user rows; each DAO batch is skipped
                    // on its own when its getter returned null.
                    if (groupMemberDao != null) {
                        Logger.get().d("执行插入群组成员数据的时间  -------  ");
                        groupMemberDao.insertMembers(members);
                    }
                    if (userInfoDao != null) {
                        Logger.get().d("执行插入用户成员数据的时间  -------  ");
                        // The insert and the update get parallel lists built in the same loop, so
                        // they cover the same users in the same order.
                        userInfoDao.insertUserInfos(userList);
                        userInfoDao.updateUsersWithGroupMember(updateUserList);
                        Logger.get().d("执行更新用户成员数据的时间  -------  ");
                    }
                    //群组
                    long version = memberInfoResult.getVersion();
                    // The server version is also recorded on the group row. When
                    // updateMemberListVersion returns -1, a bare GroupEntity holding only the id
                    // is inserted instead, and the version is not set on that new row here.
                    int code = groupDao.updateMemberListVersion(groupId, version);
                    if (code == -1) {
                        GroupEntity groupEntity = new GroupEntity();
                        groupEntity.setId(groupId);
                        groupDao.insert(groupEntity);
                    }
                }
            }

            // Runs with the same response as saveCallResult and stores its version under groupId
            // only when a result is present.
            @Override
            public void saveVersion(Result<GroupMemberInfoResult> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() != null) {
                    long version = item.getResult().getVersion();
                    networkDataVersionProvider.saveGroupMembersListVersion(groupId, version);
                }
            }

            // No DAO means a LiveData that already holds null, so observers get one null value
            // instead of waiting forever.
            @NonNull
            @Override
            public LiveData<List<ContactGroupMemberInfo>> loadFromDb() {
                GroupMemberDao dao = dbManager.getGroupMemberDao();
                if (dao != null) {
                    // An empty query uses the sorted full list; any other text switches to the
                    // by-name query for the same group.
                    if (TextUtils.isEmpty(memberNameQuery)) {
                        return dao.observeSortedGroupMembers(groupId);
                    } else {
                        return dao.observeMembersByName(groupId, memberNameQuery);
                    }
                }
                return new MutableLiveData<>(null);
            }

            // Ignores the cached data entirely: the decision rests only on whether a name query
            // was given.
            @Override
            public boolean shouldFetch(@Nullable List<ContactGroupMemberInfo> data) {
                return TextUtils.isEmpty(memberNameQuery);
            }

            // The version argument is sent as its decimal string, for example 42 becomes "42".
            // orgCode fills both trailing arguments of getGroupMemberList.
            @NonNull
            @Override
            public LiveData<Result<GroupMemberInfoResult>> createCall(long version) {
                return getService().getGroupMemberList(ApiConstants.appKey, groupId, String.valueOf(version),orgCode,orgCode);
            }

            // Adds nothing to the base behaviour; it only forwards to super.
            @Override
            public void createAndUpdateLogo(Result<GroupMemberInfoResult> response) {
                super.createAndUpdateLogo(response);
            }
        }.asLiveData();
    }

    /**
     * 获取群成员列表
     */
    public LiveData<Resource<List<ContactGroupMemberInfo>>> loadGroupMembersByIds(
            String groupId, String orgCode, Collection<String> memberIds) {
        // Watches only the members whose ids are in memberIds, but a fetch still brings back and
        // stores the whole member list of the group. No shouldFetch override is given here, so the
        // base class decides when to fetch.
        return new NetworkBoundResourceWithVersionLiveData<List<ContactGroupMemberInfo>, Result<GroupMemberInfoResult>, NetworkDataVersionProvider>() {

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }


            // LiveData form of the version lookup, so the stored member-list version is delivered
            // as an observable value rather than read once.
            @Override
            public LiveData<Long> safeLoadVersion(NetworkDataVersionProvider versionProvider) {
                return versionProvider.getGroupMembersListVersionLiveData(groupId);
            }

            // Same conversion and write order as in loadGroupMembers: member rows, then user rows,
            // then user updates, then the version on the group row.
            @Override
            public void saveCallResult(@NonNull Result<GroupMemberInfoResult> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() == null) {
                    return;
                }
                GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                GroupDao groupDao = dbManager.getGroupMessageDao();
                UserInfoDao userInfoDao = dbManager.getUserDao();
                GroupMemberInfoResult memberInfoResult = item.getResult();
                List<GroupMemberInfoResult.MembersBean> originMembers = memberInfoResult.getMembers();
                List<GroupMemberInfoEntity> members = new ArrayList<>();
                List<UpdateUserWithGroupMemberEntity> updateUserList = new ArrayList<>();
                List<UserInfoEntity> userList = new ArrayList<>();
                Logger.get().d("执行处理成员数据的时间  -------  ");
                // An empty or null server list leaves the local member rows untouched.
                if (originMembers != null && originMembers.size() != 0) {
                    for (GroupMemberInfoResult.MembersBean member : originMembers) {
                        String portraitUri = member.getLogo();
                        UserInfoEntity userInfoEntity = new UserInfoEntity();
                        // Name falls back to alias when empty, the same rule as in
                        // loadGroupMembers.
                        String name = TextUtils.isEmpty(member.getName()) ? member.getAlias() : member.getName();
                        userInfoEntity.setName(name);
                        userInfoEntity.setUserId(member.getUid());
                        userInfoEntity.setPortraitUri(portraitUri);
                        userList.add(userInfoEntity);
                        UpdateUserWithGroupMemberEntity updateUser = new UpdateUserWithGroupMemberEntity();
                        updateUser.setUserId(member.getUid());
                        updateUser.setName(name);
                        updateUser.setPortraitUri(portraitUri);
                        updateUser.setAlias(name);
                        updateUserList.add(updateUser);
                        GroupMemberInfoEntity memberInfoEntity = new GroupMemberInfoEntity();
                        memberInfoEntity.setGroupId(groupId);
                        memberInfoEntity.setNickName(name);
                        memberInfoEntity.setNickNameSpelling(PinyinMatcher.buildPinyinKeys(name));
                        memberInfoEntity.setUserId(member.getUid());
                        memberInfoEntity.setRole(member.getRole());
                        memberInfoEntity.setStatus(member.getStatus());
                        memberInfoEntity.setCreateTime(member.getCrtTime());
                        memberInfoEntity.setInviterId(member.getInviter());
                        memberInfoEntity.setOriginOrgCode(member.getOriginOrgCode());
                        members.add(memberInfoEntity);
                    }
                    if (groupMemberDao != null) {
                        Logger.get().d("执行插入群组成员数据的时间  -------  ");
                        groupMemberDao.insertMembers(members);
                    }
                    if (userInfoDao != null) {
                        Logger.get().d("执行插入用户成员数据的时间  -------  ");
                        userInfoDao.insertUserInfos(userList);
                        userInfoDao.updateUsersWithGroupMember(updateUserList);
                        Logger.get().d("执行更新用户成员数据的时间  -------  ");
                    }
                    //群组
                    long version = memberInfoResult.getVersion();
                    // A return of -1 leads to a bare group row holding only the id, so later group
                    // queries find a row for this group.
                    int code = groupDao.updateMemberListVersion(groupId, version);
                    if (code == -1) {
                        GroupEntity groupEntity = new GroupEntity();
                        groupEntity.setId(groupId);
                        groupDao.insert(groupEntity);
                    }
                }
            }

            // Stores the response version under groupId only when a result exists.
            @Override
            public void saveVersion(Result<GroupMemberInfoResult> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() != null) {
                    networkDataVersionProvider.saveGroupMembersListVersion(groupId, item.getResult().getVersion());
                }
            }

            @NonNull
            @Override
            public LiveData<List<ContactGroupMemberInfo>> loadFromDb() {
                GroupMemberDao dao = dbManager.getGroupMemberDao();
                if (dao != null) {
                    // Only rows of this group whose user id is in memberIds are observed; the
                    // stored list itself is not narrowed.
                    return dao.observeMembersByIds(groupId, memberIds);
                }
                return new MutableLiveData<>(null);
            }

            @NonNull
            @Override
            public LiveData<Result<GroupMemberInfoResult>> createCall(long version) {
                // Same request as the other member-list loaders: version as a string and orgCode
                // sent twice.
                return getService().getGroupMemberList(ApiConstants.appKey, groupId, String.valueOf(version),orgCode,orgCode);
            }

            @Override
            public void createAndUpdateLogo(Result<GroupMemberInfoResult> response) {
                super.createAndUpdateLogo(response);
            }
        }.asLiveData();
    }

    /**
     *同步群成员列表
     */
    public void fetchGroupMembers(String groupId, String orgCode, INetWorkDataCallBack<List<ContactGroupMemberInfo>> dataCallBack) {
        // Delivers data through a callback instead of LiveData. It first hands the locally stored
        // members to onLoading, then enqueues the server call. The local read happens
        // synchronously on the caller's thread.
        GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
        if (groupMemberDao != null) {
            List<ContactGroupMemberInfo> localGroupMembers = groupMemberDao.getGroupMemberList(groupId);
            // onLoading never receives null here: a null query result or a missing DAO becomes an
            // empty list.
            dataCallBack.onLoading(localGroupMembers == null ? new ArrayList<>() : localGroupMembers);
        } else {
            dataCallBack.onLoading(new ArrayList<>());
        }
        // Read synchronously right before the request, so the request carries the version stored
        // at call time.
        long version = versionProvider.getGroupMembersListVersion(groupId);
        // GroupMembersCallback receives this repository, the caller's callback and groupId and
        // handles the response asynchronously.
        getService().getGroupMemberCallBack(ApiConstants.appKey, groupId, String.valueOf(version),orgCode,orgCode)
                .enqueue(new GroupMembersCallback(this, dataCallBack, groupId));
    }

    /**
     * Chooses among three local queries by the last two arguments. For example, (null, true)
     * observes active members, (null, false) observes all members, and ("u1", either) observes
     * everyone but "u1", with activeOnly ignored.
     */
    public LiveData<Resource<List<ContactGroupMemberInfo>>> loadGroupMembersFiltered(
            String groupId, String orgCode, String excludeMemberId, boolean activeOnly) {
        return new NetworkBoundResourceWithVersionLiveData<List<ContactGroupMemberInfo>, Result<GroupMemberInfoResult>, NetworkDataVersionProvider>() {

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }


            @Override
            public LiveData<Long> safeLoadVersion(NetworkDataVersionProvider versionProvider) {
                return versionProvider.getGroupMembersListVersionLiveData(groupId);
            }

            // Writes the fetched list the same way as loadGroupMembers; the filtering applies only
            // to what loadFromDb observes.
            @Override
            public void saveCallResult(@NonNull Result<GroupMemberInfoResult> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() == null) {
                    return;
                }
                GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                GroupDao groupDao = dbManager.getGroupMessageDao();
                UserInfoDao userInfoDao = dbManager.getUserDao();
                GroupMemberInfoResult memberInfoResult = item.getResult();
                List<GroupMemberInfoResult.MembersBean> originMembers = memberInfoResult.getMembers();
                List<GroupMemberInfoEntity> members = new ArrayList<>();
                List<UpdateUserWithGroupMemberEntity> updateUserList = new ArrayList<>();
                List<UserInfoEntity> userList = new ArrayList<>();
                Logger.get().d("执行处理成员数据的时间  -------  ");
                // An empty or null server list writes nothing, version included.
                if (originMembers != null && originMembers.size() != 0) {
                    for (GroupMemberInfoResult.MembersBean member : originMembers) {
                        String portraitUri = member.getLogo();
                        UserInfoEntity userInfoEntity = new UserInfoEntity();
                        String name = TextUtils.isEmpty(member.getName()) ? member.getAlias() : member.getName();
                        userInfoEntity.setName(name);
                        userInfoEntity.setUserId(member.getUid());
                        userInfoEntity.setPortraitUri(portraitUri);
                        userList.add(userInfoEntity);
                        UpdateUserWithGroupMemberEntity updateUser = new UpdateUserWithGroupMemberEntity();
                        updateUser.setUserId(member.getUid());
                        updateUser.setName(name);
                        updateUser.setPortraitUri(portraitUri);
                        updateUser.setAlias(name);
                        updateUserList.add(updateUser);
                        GroupMemberInfoEntity memberInfoEntity = new GroupMemberInfoEntity();
                        memberInfoEntity.setGroupId(groupId);
                        memberInfoEntity.setNickName(name);
                        memberInfoEntity.setNickNameSpelling(PinyinMatcher.buildPinyinKeys(name));
                        memberInfoEntity.setUserId(member.getUid());
                        memberInfoEntity.setRole(member.getRole());
                        memberInfoEntity.setStatus(member.getStatus());
                        memberInfoEntity.setCreateTime(member.getCrtTime());
                        memberInfoEntity.setInviterId(member.getInviter());
                        memberInfoEntity.setOriginOrgCode(member.getOriginOrgCode());
                        members.add(memberInfoEntity);
                    }
                    if (groupMemberDao != null) {
                        Logger.get().d("执行插入群组成员数据的时间  -------  ");
                        groupMemberDao.insertMembers(members);
                    }
                    if (userInfoDao != null) {
                        Logger.get().d("执行插入用户成员数据的时间  -------  ");
                        userInfoDao.insertUserInfos(userList);
                        userInfoDao.updateUsersWithGroupMember(updateUserList);
                        Logger.get().d("执行更新用户成员数据的时间  -------  ");
                    }
                    //群组
                    long version = memberInfoResult.getVersion();
                    // Records the version on the group row, or inserts a bare row when the DAO
                    // returns -1.
                    int code = groupDao.updateMemberListVersion(groupId, version);
                    if (code == -1) {
                        GroupEntity groupEntity = new GroupEntity();
                        groupEntity.setId(groupId);
                        groupDao.insert(groupEntity);
                    }
                }
            }

            // Stores the fetched member-list version for groupId when a result exists.
            @Override
            public void saveVersion(Result<GroupMemberInfoResult> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() != null) {
                    networkDataVersionProvider.saveGroupMembersListVersion(groupId, item.getResult().getVersion());
                }
            }

            @NonNull
            @Override
            public LiveData<List<ContactGroupMemberInfo>> loadFromDb() {
                GroupMemberDao dao = dbManager.getGroupMemberDao();
                if (dao != null) {
                    // The exclusion check runs first, so a non-empty excludeMemberId overrides
                    // activeOnly.
                    if (TextUtils.isEmpty(excludeMemberId)) {
                        return activeOnly ? dao.observeActiveMembers(groupId) : dao.observeGroupMemberList(groupId);
                    } else {
                        // The member given in excludeMemberId is left out of this group's list,
                        // and activeOnly plays no part here.
                        return dao.observeMembersExcludingId(groupId, excludeMemberId);
                    }
                }
                return new MutableLiveData<>(null);
            }

            // Same request shape as the other member-list loaders.
            @NonNull
            @Override
            public LiveData<Result<GroupMemberInfoResult>> createCall(long version) {
                return getService().getGroupMemberList(ApiConstants.appKey, groupId, String.valueOf(version),orgCode,orgCode);
            }

            @Override
            public void createAndUpdateLogo(Result<GroupMemberInfoResult> response) {
                super.createAndUpdateLogo(response);
            }
        }.asLiveData();
    }

    /**
     * Null exclusion with activeOnly true, so only the active-member query of
     * loadGroupMembersFiltered is observed.
     */
    public LiveData<Resource<List<ContactGroupMemberInfo>>> loadAllGroupMembers(String groupId, String orgCode) {
        return loadGroupMembersFiltered(groupId, orgCode, null, true);
    }

    /**
     * Its hooks match loadGroupMembersFiltered: same fetch, same write, same three-way choice of
     * local query.
     */
    public LiveData<Resource<List<ContactGroupMemberInfo>>> loadGroupMembersByFlag(
            String groupId, String orgCode, String excludeMemberId, boolean activeOnly) {
        return new NetworkBoundResourceWithVersionLiveData<List<ContactGroupMemberInfo>, Result<GroupMemberInfoResult>, NetworkDataVersionProvider>() {

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }


            @Override
            public LiveData<Long> safeLoadVersion(NetworkDataVersionProvider versionProvider) {
                return versionProvider.getGroupMembersListVersionLiveData(groupId);
            }

            // Same write path as the other member-list loaders.
            @Override
            public void saveCallResult(@NonNull Result<GroupMemberInfoResult> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() == null) {
                    return;
                }
                GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                GroupDao groupDao = dbManager.getGroupMessageDao();
                UserInfoDao userInfoDao = dbManager.getUserDao();
                GroupMemberInfoResult memberInfoResult = item.getResult();
                List<GroupMemberInfoResult.MembersBean> originMembers = memberInfoResult.getMembers();
                List<GroupMemberInfoEntity> members = new ArrayList<>();
                List<UpdateUserWithGroupMemberEntity> updateUserList = new ArrayList<>();
                List<UserInfoEntity> userList = new ArrayList<>();
                Logger.get().d("执行处理成员数据的时间  -------  ");
                if (originMembers != null && originMembers.size() != 0) {
                    for (GroupMemberInfoResult.MembersBean member : originMembers) {
                        String portraitUri = member.getLogo();
                        UserInfoEntity userInfoEntity = new UserInfoEntity();
                        String name = TextUtils.isEmpty(member.getName()) ? member.getAlias() : member.getName();
                        userInfoEntity.setName(name);
                        userInfoEntity.setUserId(member.getUid());
                        userInfoEntity.setPortraitUri(portraitUri);
                        userList.add(userInfoEntity);
                        UpdateUserWithGroupMemberEntity updateUser = new UpdateUserWithGroupMemberEntity();
                        updateUser.setUserId(member.getUid());
                        updateUser.setName(name);
                        updateUser.setPortraitUri(portraitUri);
                        updateUser.setAlias(name);
                        updateUserList.add(updateUser);
                        GroupMemberInfoEntity memberInfoEntity = new GroupMemberInfoEntity();
                        memberInfoEntity.setGroupId(groupId);
                        memberInfoEntity.setNickName(name);
                        memberInfoEntity.setNickNameSpelling(PinyinMatcher.buildPinyinKeys(name));
                        memberInfoEntity.setUserId(member.getUid());
                        memberInfoEntity.setRole(member.getRole());
                        memberInfoEntity.setStatus(member.getStatus());
                        memberInfoEntity.setCreateTime(member.getCrtTime());
                        memberInfoEntity.setInviterId(member.getInviter());
                        memberInfoEntity.setOriginOrgCode(member.getOriginOrgCode());
                        members.add(memberInfoEntity);
                    }
                    if (groupMemberDao != null) {
                        Logger.get().d("执行插入群组成员数据的时间  -------  ");
                        groupMemberDao.insertMembers(members);
                    }
                    if (userInfoDao != null) {
                        Logger.get().d("执行插入用户成员数据的时间  -------  ");
                        userInfoDao.insertUserInfos(userList);
                        userInfoDao.updateUsersWithGroupMember(updateUserList);
                        Logger.get().d("执行更新用户成员数据的时间  -------  ");
                    }
                    //群组
                    long version = memberInfoResult.getVersion();
                    // -1 from updateMemberListVersion triggers the insert of a bare group row
                    // holding only the id.
                    int code = groupDao.updateMemberListVersion(groupId, version);
                    if (code == -1) {
                        GroupEntity groupEntity = new GroupEntity();
                        groupEntity.setId(groupId);
                        groupDao.insert(groupEntity);
                    }
                }
            }

            @Override
            public void saveVersion(Result<GroupMemberInfoResult> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() != null) {
                    networkDataVersionProvider.saveGroupMembersListVersion(groupId, item.getResult().getVersion());
                }
            }

            // Same selection as in loadGroupMembersFiltered: exclusion first, then activeOnly.
            @NonNull
            @Override
            public LiveData<List<ContactGroupMemberInfo>> loadFromDb() {
                GroupMemberDao dao = dbManager.getGroupMemberDao();
                if (dao != null) {
                    if (TextUtils.isEmpty(excludeMemberId)) {
                        // With no exclusion, true observes active members and false observes the
                        // whole list.
                        return activeOnly ? dao.observeActiveMembers(groupId) : dao.observeGroupMemberList(groupId);
                    } else {
                        return dao.observeMembersExcludingId(groupId, excludeMemberId);
                    }
                }
                return new MutableLiveData<>(null);
            }

            @NonNull
            @Override
            public LiveData<Result<GroupMemberInfoResult>> createCall(long version) {
                return getService().getGroupMemberList(ApiConstants.appKey, groupId, String.valueOf(version),orgCode,orgCode);
            }

            @Override
            public void createAndUpdateLogo(Result<GroupMemberInfoResult> response) {
                super.createAndUpdateLogo(response);
            }
        }.asLiveData();
    }

    /**
     * Null exclusion with activeOnly false, so the full group member list is observed.
     */
    public LiveData<Resource<List<ContactGroupMemberInfo>>> loadGroupMembersNoFilter(
            String groupId, String orgCode) {
        return loadGroupMembersByFlag(groupId, orgCode, null, false);
    }

    /**
     * Builds the same network-bound resource as loadGroupMembersNoFilter, through
     * loadGroupMembersFiltered instead of loadGroupMembersByFlag.
     */
    public LiveData<Resource<List<ContactGroupMemberInfo>>> loadCachedGroupMembers(
            String groupId, String orgCode) {
        return loadGroupMembersFiltered(groupId, orgCode, null, false);
    }

    /**
     * A non-empty nameQuery turns fetching off inside loadGroupMembers, so this becomes a local
     * search.
     */
    public LiveData<Resource<List<ContactGroupMemberInfo>>> loadGroupMembersByName(
            String groupId, String orgCode, String nameQuery) {
        return loadGroupMembers(groupId, orgCode, nameQuery);
    }

    /**
     * Parameters are (userId, groupId) while the DAO takes (groupId, userId); the call swaps them
     * back. The query runs synchronously on the caller's thread.
     */
    public GroupMemberInfoEntity getLocalGroupMember(String userId, String groupId) {
        return dbManager.getGroupMemberDao().getGroupMember(groupId, userId);
    }

    /**
     * Synchronous query of the lightweight member projection for one group.
     */
    public List<GroupMemberSimpleInfo> getGroupMemberSimpleList(String groupId) {
        return dbManager.getGroupMemberDao().getMemberSimpleEntityByGroupAndUserId(groupId);
    }

    /**
     * 获取二维码过期时间与群二维码
     */
    public LiveData<Resource<GroupEntity>> fetchGroupQrInfo(String groupId) {
        // Unversioned: the QR data carries no version, so it is not tracked in versionProvider.
        return new NetworkBoundResource<GroupEntity, Result<JoinGroupQrEntity>>() {
            // Writes only the QR URL and expiry; other columns of an existing group row are left
            // as stored.
            @Override
            public void saveCallResult(@NonNull Result<JoinGroupQrEntity> item) {
                if (item.getResult() == null) {
                    return;
                }
                GroupDao groupDao = dbManager.getGroupMessageDao();
                JoinGroupQrEntity entity = item.getResult();
                if (groupDao != null && entity != null) {
                    //更新二维码信息
                    int code = groupDao.updateQrCodeAndExpiration(groupId, entity.getUrl(), entity.getExpire());
                    // An update count of 0 means no row matched this groupId, so a new row
                    // carrying id, URL and expiry is inserted instead.
                    Logger.get().d("当前更新 二维码的数据  " + code);
                    if (code == 0) {
                        GroupEntity groupEntity = new GroupEntity();
                        groupEntity.setId(groupId);
                        groupEntity.setExpirationTime(entity.getExpire());
                        groupEntity.setQrCodeUrl(entity.getUrl());
                        groupDao.insert(groupEntity);
                    }
                }
            }

            @NonNull
            @Override
            public LiveData<GroupEntity> loadFromDb() {
                // Observes the full group row, which includes the QR URL and expiry written above.
                GroupDao groupDao = dbManager.getGroupMessageDao();
                if (groupDao != null) {
                    return groupDao.getGroupInfo(groupId);
                }
                return new MutableLiveData<>(null);
            }

            @NonNull
            @Override
            public LiveData<Result<JoinGroupQrEntity>> createCall() {
                // Takes no version argument, so each call asks the server for the current QR data.
                return getService().getGroupQRInfo(ApiConstants.appKey, groupId);
            }
        }.asLiveData();
    }

    /**
     * Lazy creation with no locking. Two threads calling this together could each build a service,
     * and the last assignment stays in the field.
     */
    public final GroupService getService() {
        if (service == null) {
            service = HttpClientManager.getInstance().getClient().createService(GroupService.class);
        }
        return service;
    }

    /**
     * Keyed by the group-info version. It observes only the settings projection, while a fetch
     * rewrites the whole group row and the ImManager cache.
     */
    public LiveData<Resource<GroupSettingEntity>> fetchGroupSetting(String groupId) {
        return new NetworkBoundResourceWithVersionLiveData<GroupSettingEntity, Result<GroupNetworkEntity>, NetworkDataVersionProvider>() {

            @NonNull
            @Override
            public LiveData<Result<GroupNetworkEntity>> createCall(long version) {
                return getService().getGroupInfo(ApiConstants.appKey, groupId, version);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }


            // The response passes through unchanged.
            @Override
            public Result<GroupNetworkEntity> processResponse(Result<GroupNetworkEntity> response) {
                return response;
            }

            // Reads the group-info version for this group as LiveData, the same key that
            // saveVersion writes.
            @Override
            public LiveData<Long> safeLoadVersion(NetworkDataVersionProvider versionProvider) {
                return versionProvider.getGroupInfoVersionLiveData(groupId);
            }

            @NonNull
            @Override
            public LiveData<GroupSettingEntity> loadFromDb() {
                GroupDao dao = dbManager.getGroupMessageDao();
                // No DAO gives a LiveData already holding null.
                return dao != null ? dao.observeGroupSetting(groupId) : new MutableLiveData<>(null);
            }

            // Builds a GroupEntity from the network data and fills in the fields the server does
            // not send. Depending on whether the group exists locally, it then inserts the new row
            // or updates the stored one.
            @Override
            public void saveCallResult(@NonNull Result<GroupNetworkEntity> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() == null) {
                    return;
                }
                GroupNetworkEntity result = item.getResult();
                // Fields not set from the response, or from the DAO below, keep whatever the
                // GroupEntity(GroupNetworkEntity) constructor gives them.
                GroupEntity entity = new GroupEntity(result);
                GroupDao dao = dbManager.getGroupMessageDao();
                if (dao != null) {
                    //处理group 设置信息
                    int inContact = dao.getIsInContact(groupId);
                    // inContact and regularClearState come only from the local row, so they are
                    // read before the entity is written and copied onto it. This stops a fetch
                    // from resetting them.
                    int regularClearState = dao.getRegularClearState(groupId);
                    // A null portrait becomes "" so the http prefix checks below never see null.
                    if (TextUtils.isEmpty(entity.getPortraitUri())) {
                        entity.setPortraitUri("");
                    }
                    entity.setOrgCode(result.getOrgCode());
                    // Three name fields: searchable pinyin keys, a pinyin string and the raw name
                    // used for ordering.
                    entity.setNameSpelling(PinyinMatcher.buildPinyinKeys(entity.getName()));
                    entity.setNameSpellingInitial(PinyinMatcher.toPinyinString(entity.getName()));
                    entity.setOrderSpelling(entity.getName());
                    entity.setIsInContact(inContact);
                    entity.setRegularClearState(regularClearState);
                    entity.setBulletin(result.getBulletin());
                    entity.setKickOutMessageDelay(result.getKickOutMessageDelay());
                    // Picks insert or update: a missing row gets the full entity, while an
                    // existing row is updated through the GroupInfoElseQr projection, which leaves
                    // the QR fields alone.
                    GroupEntity dbGroup = dao.getGroupById(groupId);
                    if (dbGroup == null) {
                        dao.insert(entity);
                    } else {
                        //处理group 本身的信息,更新
                        GroupInfoElseQr groupInfo = new GroupInfoElseQr(entity);
                        // An http-prefixed server portrait replaces the stored one. Anything else
                        // keeps the stored portrait; for example, a server "" with a stored http
                        // address keeps the stored address.
                        if (!TextUtils.isEmpty(entity.getPortraitUri()) && entity.getPortraitUri().startsWith("http")) {
                            //当-->主动上传Url,直接刷新
                            groupInfo.setPortraitUri(entity.getPortraitUri());
                        } else {
                            //当-->没有上传URL,就用本地的url
                            groupInfo.setPortraitUri(dbGroup.getPortraitUri());
                            // Copying the stored portrait back onto entity keeps the ImManager
                            // cache update below consistent with what stays in the table.
                            entity.setPortraitUri(dbGroup.getPortraitUri());
                        }
                        // The bulletin is written on this update path; fetchGroupInfo's otherwise
                        // matching update does not set it.
                        groupInfo.setBulletin(result.getBulletin());
                        int code = dao.updateGroupInfo(groupInfo);
                        Logger.get().d("当前更新 二维码的数据  " + code);
                    }
                }
                // Runs even when there is no GroupDao, so the IM cache still gets the server name,
                // type and count. An empty portrait is passed as a null Uri.
                ImManager.getInstance().updateGroupCache(
                        entity.getId(),
                        entity.getName(),
                        TextUtils.isEmpty(entity.getPortraitUri()) ? null : Uri.parse(entity.getPortraitUri()),
                        entity.getType(),
                        entity.getMemberCount()
                );
            }

            @Override
            public void saveVersion(Result<GroupNetworkEntity> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() != null) {
                    // Stores the group-info version under groupId only when a result exists.
                    networkDataVersionProvider.saveGroupInfoVersion(groupId, item.getResult().getVersion());
                }
            }
        }.asLiveData();
    }

    /**
     * Synchronous joined lookup of organisation and group; null when no GroupDao is available.
     */
    public OrgInfoAndGroupInfo getOrgGroupInfo(String orgCode, String groupId) {
        GroupDao groupDao = dbManager.getGroupMessageDao();
        if (groupDao != null) {
            return groupDao.getOrgInfoAndGroup(orgCode, groupId);
        }
        return null;
    }

    public LiveData<Resource<Result<Long>>> joinGroupByQr(
            String groupId, String qrCode, long timestamp, int operatorType) {
        // Network only: the local side is updated only after a successful join, and
        // transformRequestType returns the whole Result so the caller sees code and data.
        return new NetworkOnlyResource<Result<Long>, Result<Long>>() {
            @Override
            public void saveCallResult(@NonNull Result<Long> item) {
                // On success the group row's status is set to 1. On failure only the code is
                // logged and nothing local changes.
                if (item.isSuccess()) {
                    GroupDao groupDao = dbManager.getGroupMessageDao();
                    if (groupDao != null) {
                        groupDao.updateStatus(groupId, 1);
                        Logger2.verbose("GroupTask", "Join group success");
                    }
                } else {
                    Logger2.verbose("GroupTask", "Join group failed code " + item.code);
                }
            }

            @Override
            public Result<Long> transformRequestType(Result<Long> requestType) {
                return requestType;
            }

            @NonNull
            @Override
            public LiveData<Result<Long>> createCall() {
                // qrCode, timestamp and operatorType are passed through unchanged to the join
                // request.
                return getService().joinGroupByQrCode(ApiConstants.appKey, groupId, qrCode, timestamp, operatorType);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Result>> kickGroupMembers(String groupId, List<String> members) {
        // Sends one JSON body for all members, and on success marks the same ids inactive locally
        // instead of deleting their rows.
        return new NetworkOnlyResource<Result, Result>() {
            @Override
            public void saveCallResult(@NonNull Result item) {
                if (item.isSuccess()) {
                    GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                    if (groupMemberDao != null) {
                        // Uses the members list captured from the call, not anything from the
                        // response.
                        groupMemberDao.markMembersInactive(groupId, members);
                    }
                }
            }

            @Override
            public Result transformRequestType(Result requestType) {
                return requestType;
            }

            @NonNull
            @Override
            public LiveData<Result> createCall() {
                // The body keys are grpId and members; RetrofitUtil turns the map into a JSON
                // request body.
                Map<String, Object> params = new HashMap<>();
                params.put("grpId", groupId);
                params.put("members", members);
                return getService().kickMember(ApiConstants.appKey, RetrofitUtil.createJsonRequest(params));
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> quitGroup(String groupId, String quiterId) {
        // Typed as a bound resource with a Void local side: loadFromDb only ever yields null, so
        // only the network result and the local writes matter.
        return new NetworkBoundResource<Void, Result>() {
            @Override
            public void saveCallResult(@NonNull Result item) {
                // This hook checks no success flag. The group is marked deleted, then the current
                // user's member row is marked inactive.
                GroupDao groupDao = dbManager.getGroupMessageDao();
                if (groupDao != null) {
                    groupDao.markDeleted(groupId);
                }
                GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                if (groupMemberDao != null) {
                    // The member marked inactive is the current user from UserCacheInfoManager,
                    // not quiterId.
                    String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                    groupMemberDao.markMemberInactive(groupId, userId);
                }
            }

            @NonNull
            @Override
            public LiveData<Void> loadFromDb() {
                // A fresh LiveData holding null; there is nothing local to observe for a quit.
                return new MutableLiveData<>(null);
            }

            @NonNull
            @Override
            public LiveData<Result> createCall() {
                return getService().quitGroup(ApiConstants.appKey, groupId, quiterId);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Result<Void>>> removeGroupAdmins(String groupId, String[] adminIds) {
        // Only the server call; no local member or role row is changed here, so local roles change
        // only when members are fetched again.
        return new NetworkOnlyResource<Result<Void>, Result<Void>>() {

            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                Map<String, Object> params = new HashMap<>();
                params.put("grpId", groupId);
                // adminUids is sent as the array given, together with grpId.
                params.put("adminUids", adminIds);
                RequestBody body = RetrofitUtil.createJsonRequest(params);
                return getService().removeGroupAdmin(ApiConstants.appKey, body);
            }
        }.asLiveData();
    }

    /**
     * Searches through GroupDao rather than GroupMemberDao; the getter result is used without a
     * null check.
     */
    public LiveData<List<SearchGroupMember>> searchGroupMembers(String content) {
        return dbManager.getGroupMessageDao().searchGroupMembers(content);
    }

    /**
     * Delegates to the lazily created MediaUploader and returns its resource unchanged.
     */
    public LiveData<Resource<String>> uploadGroupLogo(Uri uri, UploadMediaType mediaType) {
        return getUploader().upload(uri, mediaType);
    }

    /**
     * Sets the status column of the announcement row. fetchGroupAnnouncement and
     * syncGroupAnnouncement reset that status to 0 whenever the announcement text changes.
     */
    public void updateGroupFlag(String groupId, int flag) {
        GroupAnnouncementDao groupExtDao = dbManager.getGroupExtDao();
        if (groupExtDao != null) {
            groupExtDao.updateStatus(groupId, flag);
        }
    }

    /**
     * Local only: updates the member nickname, the IM user cache and the group alias for this
     * user, with no server call.
     */
    public void updateGroupMemberName(String userId, String groupId, String name) {
        GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
        GroupDao groupDao = dbManager.getGroupMessageDao();
        if (groupMemberDao != null) {
            // The update count is only logged; the code below runs whatever it is.
            int code = groupMemberDao.updateNickname(name, groupId, userId);
            Logger.get().d("更新   群成员信息结果 " + (code));
            // The stored member is read back only to get its portrait for the IM cache; without a
            // row the cache is not touched.
            ContactGroupMemberInfo memberInfo = groupMemberDao.getMemberInfo(groupId, userId);
            if (memberInfo != null) {
                String uri = memberInfo.getPortraitUri();
                // A null portrait becomes "", and an empty one is sent to the cache as Uri.EMPTY.
                if (uri == null) {
                    uri = "";
                }
                // The cache entry is keyed with Consts.DefaultOrgCode, whatever organisation the
                // group belongs to.
                ImManager.getInstance().updateUserCache(
                        userId,
                        Consts.DefaultOrgCode,
                        name,
                        TextUtils.isEmpty(uri) ? Uri.EMPTY : Uri.parse(uri)
                );
            }
        }
        if (groupDao != null) {
            // Runs separately from the member update above, so it still happens when
            // GroupMemberDao is missing.
            int code = groupDao.updateGroupAlias(name, groupId, userId);
            Logger.get().d("更新   成员群信息描述结果 " + code + "");
        }
    }

    /**
     * Only the server call; local roles are not changed here.
     */
    public LiveData<Resource<Result<Void>>> addGroupAdmins(String groupId, String[] adminIds) {
        return new NetworkOnlyResource<Result<Void>, Result<Void>>() {


            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                Map<String, Object> params = new HashMap<>();
                params.put("grpId", groupId);
                params.put("adminUids", adminIds);
                RequestBody body = RetrofitUtil.createJsonRequest(params);
                return getService().addGroupAdmin(ApiConstants.appKey, body);
            }
        }.asLiveData();
    }

    /** Makes adminIds the group's admins (the owner stays owner, other admins become members). */
    public LiveData<Resource<Result<Void>>> manageGroupAdmins(String groupId, String[] adminIds) {
        // Sends the grpId and adminUids JSON body to manageGroupAdmins; it has no local write, so
        // stored roles change only on a later member fetch.
        return new NetworkOnlyResource<Result<Void>, Result<Void>>() {
            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                Map<String, Object> params = new HashMap<>();
                params.put("grpId", groupId);
                params.put("adminUids", adminIds);
                return getService().manageGroupAdmins(ApiConstants.appKey, RetrofitUtil.createJsonRequest(params));
            }
        }.asLiveData();
    }

    /**
     * Adds rows locally only for ids the server did not report in removed. For example, members
     * [a, b, c] with removed [b] insert rows for a and c.
     */
    public LiveData<Resource<Result<AddGroupMemberResult>>> addGroupMembers(String groupId, String orgCode, List<String> members) {
        return new NetworkOnlyResource<Result<AddGroupMemberResult>, Result<AddGroupMemberResult>>() {

            @Override
            public void saveCallResult(@NonNull Result<AddGroupMemberResult> item) {
                // A local write requires a successful result whose removed list is non-null; a
                // null removed list skips the local insert entirely.
                if (item.isSuccess() && item.result != null && item.getResult().getRemoved() != null) {
                    GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                    if (groupMemberDao != null) {
                        ArrayList<GroupMemberInfoEntity> addList = new ArrayList<>();
                        // Rows come from the requested ids, so they carry no names or portraits
                        // until members are fetched again.
                        for (String memberId : members) {
                            if (item.getResult().getRemoved().contains(memberId)) {
                                continue;
                            }
                            GroupMemberInfoEntity entity = new GroupMemberInfoEntity();
                            entity.setGroupId(groupId);
                            // Literal role 10 and status 1 are stored, with the creation time
                            // taken from the device clock.
                            entity.setRole(10);
                            entity.setStatus(1);
                            entity.setUserId(memberId);
                            entity.setCreateTime(System.currentTimeMillis());
                            addList.add(entity);
                        }
                        // When every id was removed, no insert call is made.
                        if (addList.size() == 0) {
                            return;
                        }
                        groupMemberDao.insertMembers(addList);
                    }
                }
            }

            @Override
            public Result<AddGroupMemberResult> transformRequestType(Result<AddGroupMemberResult> requestType) {
                return requestType;
            }

            @NonNull
            @Override
            public LiveData<Result<AddGroupMemberResult>> createCall() {
                Map<String, Object> params = new HashMap<>();
                params.put("grpId", groupId);
                params.put("members", members);
                params.put("ocode", orgCode);
                // orgCode goes both in the body as ocode and as a separate argument to
                // addGroupMember.
                return getService()
                        .addGroupMember(ApiConstants.appKey, RetrofitUtil.createJsonRequest(params), orgCode);
            }
        }.asLiveData();
    }

    /**
     * Like addGroupMembers, but external ids are also sent. Only ids from members get local rows.
     */
    public LiveData<Resource<Result<AddGroupMemberResult>>> addWorkGroupMembers(String groupId, String orgCode,
                                                                                List<String> members, List<String> externals) {
        return new NetworkOnlyResource<Result<AddGroupMemberResult>, Result<AddGroupMemberResult>>() {

            @Override
            public void saveCallResult(@NonNull Result<AddGroupMemberResult> item) {
                // Unlike addGroupMembers, a null removed list does not block the local insert; it
                // just means no id is skipped.
                if (item.isSuccess() && item.result != null) {
                    GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                    if (groupMemberDao != null) {
                        ArrayList<GroupMemberInfoEntity> addList = new ArrayList<>();
                        for (String memberId : members) {
                            if (item.getResult().getRemoved() != null
                                    && item.getResult().getRemoved().contains(memberId)) {
                                continue;
                            }
                            GroupMemberInfoEntity entity = new GroupMemberInfoEntity();
                            entity.setGroupId(groupId);
                            // Role and status come from the enum values TYPE_NORMAL and TYPE_ADD
                            // rather than literal numbers.
                            entity.setRole(GroupMemberRoleType.TYPE_NORMAL.getValue());
                            entity.setStatus(GroupMemberStatusType.TYPE_ADD.getValue());
                            entity.setUserId(memberId);
                            entity.setCreateTime(System.currentTimeMillis());
                            addList.add(entity);
                        }
                        if (addList.size() == 0) {
                            return;
                        }
                        groupMemberDao.insertMembers(addList);
                    }
                }
            }

            @Override
            public Result<AddGroupMemberResult> transformRequestType(Result<AddGroupMemberResult> requestType) {
                return requestType;
            }

            @NonNull
            @Override
            public LiveData<Result<AddGroupMemberResult>> createCall() {
                Map<String, Object> params = new HashMap<>();
                params.put("grpId", groupId);
                params.put("members", members);
                // The externals list is sent under the key external and is not stored locally.
                params.put("external", externals);
                params.put("ocode", orgCode);
                return getService()
                        .addWorkGroupMember(ApiConstants.appKey, RetrofitUtil.createJsonRequest(params), orgCode);
            }

        }.asLiveData();
    }

    /**
     * Creates the group on the server. On success it stores the group, its members and their users
     * locally and updates the IM group cache. type must be a decimal integer string, because
     * Integer.parseInt throws NumberFormatException otherwise.
     */
    public LiveData<Resource<GroupResult>> createGroup(
            String name, String portrait, String orgCode, String type,
            List<String> members, final int delayTime
    ) {
        // The resource exposes the unwrapped GroupResult; transformRequestType strips the Result
        // wrapper before saveCallResult sees it.
        return new NetworkOnlyResource<GroupResult, Result<GroupResult>>() {
            @Override
            public void saveCallResult(@NonNull GroupResult item) {
                // A null result, or a null or empty group id, stores nothing locally.
                if (item != null && item.getGrpId() != null && item.getGrpId().length() > 0) {
                    GroupDao groupDao = dbManager.getGroupMessageDao();
                    GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                    UserInfoDao userDao = dbManager.getUserDao();
                    GroupEntity entity = new GroupEntity();
                    entity.setId(item.getGrpId());
                    entity.setName(name);
                    entity.setPortraitUri(item.getLogo());
                    // Missing cached user info is replaced by an empty UserCacheInfo so the
                    // creator fields become "" instead of throwing.
                    UserCacheInfo cacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                    if (cacheInfo == null) {
                        cacheInfo = new UserCacheInfo();
                    }
                    entity.setCreatorId(cacheInfo.getUserId() == null ? "" : cacheInfo.getUserId());
                    entity.setCreateUserId(cacheInfo.getUserId() == null ? "" : cacheInfo.getUserId());
                    // The requested member count plus one for the creator; for example, 3 invited
                    // members give 4.
                    int memberCount = members.size() + 1;
                    entity.setMemberCount(memberCount);
                    entity.setOrgCode(orgCode);
                    // Version 0 is stored on the new row; the creator is given the owner role.
                    entity.setType(Integer.parseInt(type));
                    entity.setRole(GroupMemberRoleType.TYPE_OWNER.getValue());
                    entity.setVersion(0L);
                    entity.setKickOutMessageDelay(item.getKickOutMessageDelay());
                    groupDao.insert(entity);
                    Logger.get().d(tag, "getGroupPortraitSync 存储群用户 start");
                    // The stored member rows come from the server's member list in the response,
                    // not from the requested ids.
                    List<GroupMemberInfoResult.MembersBean> memberList = item.getMembers();
                    Logger.get().d(tag, "getGroupPortraitSync 存储群用户 start members.size=" + memberList.size());
                    // With an empty server list, only the group row and the IM cache are written.
                    if (memberList.size() > 0) {
                        List<UserInfoEntity> userInfoList = new ArrayList<>();
                        List<UpdateUserWithGroupMemberEntity> updateUserWithMemberList = new ArrayList<>();
                        List<GroupMemberInfoEntity> groupMemberList = new ArrayList<>();
                        for (GroupMemberInfoResult.MembersBean bean : memberList) {
                            String logo = bean.getLogo();
                            UserInfoEntity userEntity = new UserInfoEntity();
                            String userName = TextUtils.isEmpty(bean.getName()) ? bean.getAlias() : bean.getName();
                            userEntity.setName(userName);
                            userEntity.setUserId(bean.getUid());
                            userEntity.setPortraitUri(logo);
                            userInfoList.add(userEntity);
                            UpdateUserWithGroupMemberEntity updateEntity = new UpdateUserWithGroupMemberEntity();
                            updateEntity.setUserId(bean.getUid());
                            updateEntity.setName(userName);
                            updateEntity.setPortraitUri(logo);
                            updateEntity.setAlias(userName);
                            updateUserWithMemberList.add(updateEntity);

                            //添加群组成员表
                            GroupMemberInfoEntity memberEntity = new GroupMemberInfoEntity();
                            memberEntity.setGroupId(item.getGrpId());
                            memberEntity.setNickName(userName);
                            memberEntity.setNickNameSpelling(PinyinMatcher.buildPinyinKeys(userName));
                            memberEntity.setUserId(bean.getUid());
                            memberEntity.setRole(bean.getRole());
                            memberEntity.setStatus(bean.getStatus());
                            memberEntity.setCreateTime(bean.getCrtTime());
                            memberEntity.setOriginOrgCode(bean.getOriginOrgCode());
                            groupMemberList.add(memberEntity);
                        }
                        if (groupMemberDao != null) {
                            Logger.get().d("执行插入群组成员数据的时间  -------  ");
                            groupMemberDao.insertMembers(groupMemberList);
                        }
                        if (userDao != null) {
                            Logger.get().d("执行插入用户成员数据的时间  -------  ");
                            userDao.insertUserInfos(userInfoList);
                            userDao.updateUsersWithGroupMember(updateUserWithMemberList);
                            Logger.get().d("执行更新用户成员数据的时间  -------  ");
                        }
                    }
                    Logger.get().d(tag, "getGroupPortraitSync 存储群用户 end");
                    // The cache gets the locally computed count and the parsed type; an empty logo
                    // is passed as a null Uri.
                    ImManager.getInstance().updateGroupCache(
                            item.getGrpId(),
                            name,
                            TextUtils.isEmpty(item.getLogo()) ? null : Uri.parse(item.getLogo()),
                            Integer.parseInt(type),
                            memberCount
                    );
                }
                Logger.get().d(tag, "getGroupPortraitSync saveCallResult return" + Thread.currentThread().getName());
            }

            @Override
            public GroupResult transformRequestType(Result<GroupResult> requestType) {
                Logger.get().d(tag, "getGroupPortraitSync transformRequestType return " + Thread.currentThread().getName());
                // May return null when the server sends no result, which the null check in
                // saveCallResult handles.
                return requestType.result;
            }

            @NonNull
            @Override
            public LiveData<Result<GroupResult>> createCall() {
                // The body carries ocode, name, logo, type, members and kickOutMessageDelay;
                // delayTime is sent as given.
                Map<String, Object> params = new HashMap<>();
                params.put("ocode", orgCode);
                params.put("name", name);
                params.put("logo", portrait);
                params.put("type", type);
                params.put("members", members);
                params.put("kickOutMessageDelay", delayTime);
                RequestBody requestBody = RetrofitUtil.createJsonRequest(params);
                Logger.get().d(tag, "getGroupPortraitSync createCall return " + Thread.currentThread().getName());
                // orgCode is also passed as a separate argument to createGroup, besides ocode in
                // the body.
                return getService().createGroup(ApiConstants.appKey, requestBody, orgCode);
            }
        }.asLiveData();
    }

    /**
     * Work-group form of createGroup: the type is fixed to TYPE_WORK, external ids are sent too,
     * and the local count includes them.
     */
    public LiveData<Resource<WorkGroupResponse>> createWorkGroup(
            String name, String portrait, String orgCode,
            List<String> members, List<String> externals, final int delayTime
    ) {
        return new NetworkOnlyResource<WorkGroupResponse, Result<WorkGroupResponse>>() {
            @Override
            public void saveCallResult(@NonNull WorkGroupResponse item) {
                if (item != null && item.getGrpId() != null && item.getGrpId().length() > 0) {
                    GroupDao groupDao = dbManager.getGroupMessageDao();
                    GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                    UserInfoDao userDao = dbManager.getUserDao();
                    GroupEntity entity = new GroupEntity();
                    entity.setId(item.getGrpId());
                    entity.setName(name);
                    entity.setPortraitUri(item.getLogo());
                    UserCacheInfo cacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                    if (cacheInfo == null) {
                        cacheInfo = new UserCacheInfo();
                    }
                    entity.setCreatorId(cacheInfo.getUserId() == null ? "" : cacheInfo.getUserId());
                    entity.setCreateUserId(cacheInfo.getUserId() == null ? "" : cacheInfo.getUserId());
                    // Members, externals and the creator are all counted; for example, 2 members
                    // and 1 external give 4.
                    int memberCount = members.size() + externals.size() + 1;
                    entity.setMemberCount(memberCount);
                    entity.setOrgCode(orgCode);
                    // The type comes from OrgGroupType.TYPE_WORK instead of a parsed argument, so
                    // there is no parse step here.
                    entity.setType(OrgGroupType.TYPE_WORK.getValue());
                    entity.setRole(GroupMemberRoleType.TYPE_OWNER.getValue());
                    entity.setVersion(0L);
                    entity.setKickOutMessageDelay(item.getKickOutMessageDelay());
                    groupDao.insert(entity);
                    Logger.get().d(tag, "getGroupPortraitSync 存储群用户 start");
                    // Member rows come from the response's MembersDTO list. Unlike createGroup, no
                    // origin org code is set on them.
                    List<WorkGroupResponse.MembersDTO> memberList = item.getMembers();
                    Logger.get().d(tag, "getGroupPortraitSync 存储群用户 start members.size=" + memberList.size());
                    if (memberList.size() > 0) {
                        List<UserInfoEntity> userInfoList = new ArrayList<>();
                        List<UpdateUserWithGroupMemberEntity> updateUserWithMemberList = new ArrayList<>();
                        List<GroupMemberInfoEntity> groupMemberList = new ArrayList<>();
                        for (WorkGroupResponse.MembersDTO bean : memberList) {
                            String logo = bean.getLogo();
                            UserInfoEntity userEntity = new UserInfoEntity();
                            String userName = TextUtils.isEmpty(bean.getName()) ? bean.getAlias() : bean.getName();
                            userEntity.setName(userName);
                            userEntity.setUserId(bean.getUid());
                            userEntity.setPortraitUri(logo);
                            userInfoList.add(userEntity);

                            UpdateUserWithGroupMemberEntity updateEntity = new UpdateUserWithGroupMemberEntity();
                            updateEntity.setUserId(bean.getUid());
                            updateEntity.setName(userName);
                            updateEntity.setPortraitUri(logo);
                            updateEntity.setAlias(userName);
                            updateUserWithMemberList.add(updateEntity);

                            //添加群组成员表
                            GroupMemberInfoEntity memberEntity = new GroupMemberInfoEntity();
                            memberEntity.setGroupId(item.getGrpId());
                            memberEntity.setNickName(userName);
                            memberEntity.setNickNameSpelling(PinyinMatcher.buildPinyinKeys(userName));
                            memberEntity.setUserId(bean.getUid());
                            memberEntity.setRole(bean.getRole());
                            memberEntity.setStatus(bean.getStatus());
                            memberEntity.setCreateTime(bean.getCrtTime());
                            groupMemberList.add(memberEntity);
                        }
                        if (groupMemberDao != null) {
                            Logger.get().d("执行插入群组成员数据的时间  -------  ");
                            groupMemberDao.insertMembers(groupMemberList);
                        }
                        if (userDao != null) {
                            Logger.get().d("执行插入用户成员数据的时间  -------  ");
                            userDao.insertUserInfos(userInfoList);
                            userDao.updateUsersWithGroupMember(updateUserWithMemberList);
                            Logger.get().d("执行更新用户成员数据的时间  -------  ");
                        }
                    }
                    Logger.get().d(tag, "getGroupPortraitSync 存储群用户 end");
                    // The IM cache gets TYPE_WORK and the locally computed count.
                    ImManager.getInstance().updateGroupCache(
                            item.getGrpId(),
                            name,
                            TextUtils.isEmpty(item.getLogo()) ? null : Uri.parse(item.getLogo()),
                            OrgGroupType.TYPE_WORK.getValue(),
                            memberCount
                    );
                }
                Logger.get().d(tag, "getGroupPortraitSync saveCallResult return" + Thread.currentThread().getName());
            }

            @Override
            public WorkGroupResponse transformRequestType(Result<WorkGroupResponse> requestType) {
                Logger.get().d(tag, "getGroupPortraitSync transformRequestType return " + Thread.currentThread().getName());
                return requestType.result;
            }

            @NonNull
            @Override
            public LiveData<Result<WorkGroupResponse>> createCall() {
                Map<String, Object> params = new HashMap<>();
                params.put("ocode", orgCode);
                params.put("name", name);
                params.put("logo", portrait);
                // Externals go in the body under external, next to members.
                params.put("external", externals);
                params.put("members", members);
                params.put("kickOutMessageDelay", delayTime);
                RequestBody requestBody = RetrofitUtil.createJsonRequest(params);
                Logger.get().d(tag, "getGroupPortraitSync createCall return " + Thread.currentThread().getName());
                // orgCode is sent both as ocode in the body and as a separate argument.
                return getService().createWorkGroup(ApiConstants.appKey, requestBody, orgCode);
            }
        }.asLiveData();
    }

    /**
     * After the server call, every member row of the group is marked inactive, the group is marked
     * deleted and its IM conversation is cleared.
     */
    public LiveData<Resource<Void>> dismissGroup2(String groupId) {
        return new NetworkBoundResource<Void, Result>() {
            @Override
            public void saveCallResult(@NonNull Result item) {
                // The member rows are changed first, and only when a GroupMemberDao is available.
                GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                if (groupMemberDao != null) {
                    groupMemberDao.markGroupMembersInactive(groupId);
                }
                GroupDao groupDao = dbManager.getGroupMessageDao();
                if (groupDao != null) {
                    groupDao.markDeleted(groupId);
                    // The org code for clearing the conversation is read from the stored group row
                    // after markDeleted has run on it.
                    GroupEntity group = groupDao.findGroupById(groupId);
                    // The conversation is cleared as a GROUP conversation under the stored group's
                    // org code.
                    ImManager.getInstance().clearConversation(groupId, group.getOrgCode(), Conversation.ConversationType.GROUP);
                }
            }

            @NonNull
            @Override
            public LiveData<Void> loadFromDb() {
                // Nothing local to observe for a dismissal; a fresh LiveData holding null.
                return new MutableLiveData<>(null);
            }

            @NonNull
            @Override
            public LiveData<Result> createCall() {
                return getService().dismissGroup(ApiConstants.appKey, groupId);
            }
        }.asLiveData();
    }

    /**
     * Sets the current user's alias in the group on the server. A non-null reply then applies the
     * same alias locally through updateGroupMemberName.
     */
    public LiveData<Resource<GroupResult>> editGroupAlias2(String groupId, String alias) {
        return new NetworkOnlyResource<GroupResult, Resource<GroupResult>>() {
            @Override
            public void saveCallResult(@NonNull GroupResult item) {
                if (item != null) {
                    String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                    // Reuses the local update path: member nickname, IM user cache and group
                    // alias.
                    updateGroupMemberName(userId, groupId, alias);
                }
            }

            @Override
            public GroupResult transformRequestType(Resource<GroupResult> requestType) {
                // The service already wraps its reply in a Resource; the data field is taken as
                // the result.
                return requestType.data;
            }

            @NonNull
            @Override
            public LiveData<Resource<GroupResult>> createCall() {
                return getService().editGroupAlias(ApiConstants.appKey, groupId, alias);
            }
        }.asLiveData();
    }

    /**
     * On success the new text is inserted as the group's announcement row, with the current IM
     * user as editor.
     */
    public LiveData<Resource<Result<Void>>> editGroupAnnouncement2(String orgCode, String groupId, String content) {
        return new NetworkOnlyResource<Result<Void>, Result<Void>>() {
            @Override
            public void saveCallResult(@NonNull Result<Void> item) {
                // Only a successful Result writes the announcement locally.
                if (item != null && item.isSuccess()) {
                    GroupAnnouncementDao groupExtDao = dbManager.getGroupExtDao();
                    if (groupExtDao != null) {
                        GroupAnnouncementEntity entity = new GroupAnnouncementEntity();
                        entity.setGroupId(groupId);
                        entity.setOrgCode(orgCode);
                        entity.setAnnouncement(content);
                        // The editor id comes from IMCenter's current user, not from
                        // UserCacheInfoManager as in other methods.
                        entity.setEditorId(IMCenter.getInstance().getCurrentUserId());
                        groupExtDao.insert(entity);
                    }
                }
            }

            @Override
            public Result<Void> transformRequestType(Result<Void> requestType) {
                return requestType;
            }

            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                return getService().editGroupAnnouncement(ApiConstants.appKey, groupId, content);
            }
        }.asLiveData();
    }

    /**
     * Sends either a name change or a logo change, with the name taking priority. It then stores
     * the reply's version and the given name or avatar locally.
     */
    public LiveData<Resource<GroupResult>> editGroupInfo(String groupId, String name, String avatar) {
        return new NetworkOnlyResource<GroupResult, Resource<GroupResult>>() {
            @Override
            public void saveCallResult(@NonNull GroupResult item) {
                if (item != null) {
                    GroupDao groupDao = dbManager.getGroupMessageDao();
                    // The group row's version is set from the reply's ver field before the name
                    // and portrait are written.
                    groupDao.updateVersion(groupId, item.getVer());
                    if (!TextUtils.isEmpty(name)) {
                        // The name is written with a null spelling argument, so no pinyin is
                        // computed here.
                        groupDao.updateNameAndSpelling(groupId, name, null);
                    }
                    // The avatar string is written as given.
                    if (!TextUtils.isEmpty(avatar)) {
                        groupDao.updatePortraitUrl(groupId, avatar);
                    }
                }
            }

            @Override
            public GroupResult transformRequestType(Resource<GroupResult> requestType) {
                return requestType.data;
            }

            @NonNull
            @Override
            public LiveData<Resource<GroupResult>> createCall() {
                // A non-empty name chooses editGroupName; the logo call is used only when the name
                // is empty.
                if (!TextUtils.isEmpty(name)) {
                    return getService().editGroupName(ApiConstants.appKey, groupId, name);
                } else if (!TextUtils.isEmpty(avatar)) {
                    return getService().editGroupLogo(ApiConstants.appKey, groupId, avatar);
                }
                return null;
            }
        }.asLiveData();
    }

    public LiveData<List<GroupEntity>> getGroupList() {
        GroupDao dao = dbManager.getGroupMessageDao();
        if (dao == null) {
            return new MutableLiveData<>(null);
        }
        // Observes the same kick-out group query as getAllDisappearingGroup.
        return dao.observeKickOutGroups();
    }

    /**
     * Lazy creation with no locking, like getService.
     */
    public final MediaUploader getUploader() {
        if (uploader == null) {
            uploader = new MediaUploader();
        }
        return uploader;
    }

    /**
     * 加载群公告信息
     */
    public LiveData<Resource<GroupAnnouncementEntity>> fetchGroupAnnouncement(String orgCode, String groupId) {
        // Unversioned announcement load. saveCallResult merges the server text into the stored
        // row, and loadFromDb observes that row.
        return new NetworkBoundResource<GroupAnnouncementEntity, Result<GroupAnnouncementResult>>() {
            @Override
            public void saveCallResult(@NonNull Result<GroupAnnouncementResult> item) {
                // A null response or a null result leaves the stored announcement unchanged.
                if (item != null && item.getResult() != null) {
                    GroupAnnouncementResult result = item.getResult();
                    GroupAnnouncementDao dao = dbManager.getGroupExtDao();
                    if (dao != null) {
                        GroupAnnouncementEntity groupAnnouncement =
                                dao.getByGroupId(groupId);
                        // An existing row keeps its status unless the text differs. For example,
                        // stored "A" with server "B" stores "B" with status 0, while the same text
                        // leaves the status as it was.
                        if (groupAnnouncement != null) {
                            if (!TextUtils.equals(result.getAnnouncement(), groupAnnouncement.getAnnouncement())) {
                                groupAnnouncement.setAnnouncement(result.getAnnouncement());
                                groupAnnouncement.setStatus(0);
                            }
                        } else {
                            // A new row gets orgCode, groupId and the text; its status stays at
                            // the entity's default.
                            groupAnnouncement = new GroupAnnouncementEntity();
                            groupAnnouncement.setOrgCode(orgCode);
                            groupAnnouncement.setGroupId(groupId);
                            groupAnnouncement.setAnnouncement(result.getAnnouncement());
                        }
                        // insert is used for both the changed existing row and the new row.
                        dao.insert(groupAnnouncement);
                    }
                }
            }

            @NonNull
            @Override
            public LiveData<Result<GroupAnnouncementResult>> createCall() {
                return getService().getGroupAnnouncement(ApiConstants.appKey, groupId);
            }

            @NonNull
            @Override
            public LiveData<GroupAnnouncementEntity> loadFromDb() {
                GroupAnnouncementDao dao = dbManager.getGroupExtDao();
                if (dao != null) {
                    return dao.observeByGroupId(groupId);
                }
                // Without a DAO this returns a LiveData subclass that is never given a value, so
                // observers receive nothing.
                return new LiveData<GroupAnnouncementEntity>() {
                };
            }
        }.asLiveData();
    }

    /**
     * Fire-and-forget form of fetchGroupAnnouncement: it applies the same merge rules from a
     * Retrofit callback and returns nothing to the caller.
     */
    public void syncGroupAnnouncement(String orgCode, String groupId) {
        getService().getGroupAnnouncementSync(ApiConstants.appKey, groupId).enqueue(new Callback<Result<GroupAnnouncementResult>>() {
            @Override
            public void onResponse(Call<Result<GroupAnnouncementResult>> call, Response<Result<GroupAnnouncementResult>> response) {
                // Only a non-null body that is successful and carries a result is applied.
                if (response.body() != null && response.body().isSuccess() && response.body().getResult() != null) {
                    GroupAnnouncementResult result = response.body().getResult();
                    GroupAnnouncementDao dao = dbManager.getGroupExtDao();
                    if (dao != null) {
                        GroupAnnouncementEntity groupAnnouncement =
                                dao.getByGroupId(groupId);
                        // Text changes reset the status to 0, and the same text keeps the current
                        // status, as in fetchGroupAnnouncement.
                        if (groupAnnouncement != null) {
                            if (!TextUtils.equals(result.getAnnouncement(), groupAnnouncement.getAnnouncement())) {
                                groupAnnouncement.setAnnouncement(result.getAnnouncement());
                                groupAnnouncement.setStatus(0);
                            }
                        } else {
                            groupAnnouncement = new GroupAnnouncementEntity();
                            groupAnnouncement.setOrgCode(orgCode);
                            groupAnnouncement.setGroupId(groupId);
                            groupAnnouncement.setAnnouncement(result.getAnnouncement());
                        }
                        // The row is written back whether or not anything changed.
                        dao.insert(groupAnnouncement);
                    }
                }
            }

            // A network failure leaves the stored announcement as it is.
            @Override
            public void onFailure(Call<Result<GroupAnnouncementResult>> call, Throwable t) {

            }
        });
    }

    /**
     * Same fetch and write as fetchGroupSetting, but it observes the full group row and does not
     * set the bulletin on either write path.
     */
    public LiveData<Resource<GroupEntity>> fetchGroupInfo(String groupId) {
        return new NetworkBoundResourceWithVersionLiveData<GroupEntity, Result<GroupNetworkEntity>, NetworkDataVersionProvider>() {

            @NonNull
            @Override
            public LiveData<Result<GroupNetworkEntity>> createCall(long version) {
                return getService().getGroupInfo(ApiConstants.appKey, groupId, version);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }


            @Override
            public Result<GroupNetworkEntity> processResponse(Result<GroupNetworkEntity> response) {
                return response;
            }

            @Override
            public LiveData<Long> safeLoadVersion(NetworkDataVersionProvider versionProvider) {
                return versionProvider.getGroupInfoVersionLiveData(groupId);
            }

            @NonNull
            @Override
            public LiveData<GroupEntity> loadFromDb() {
                GroupDao groupDao = dbManager.getGroupMessageDao();
                // No DAO gives a LiveData already holding null.
                return groupDao != null ? groupDao.getGroupInfo(groupId) : new MutableLiveData<>(null);
            }


            @Override
            public void saveCallResult(@NonNull Result<GroupNetworkEntity> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() == null) {
                    return;
                }
                GroupNetworkEntity result = item.getResult();
                GroupEntity entity = new GroupEntity(result);
                GroupDao dao = dbManager.getGroupMessageDao();
                if (dao != null) {
                    //处理group 设置信息
                    int inContact = dao.getIsInContact(groupId);
                    int regularClearState = dao.getRegularClearState(groupId);
                    if (TextUtils.isEmpty(entity.getPortraitUri())) {
                        entity.setPortraitUri("");
                    }
                    entity.setOrgCode(result.getOrgCode());
                    entity.setNameSpelling(PinyinMatcher.buildPinyinKeys(entity.getName()));
                    entity.setNameSpellingInitial(PinyinMatcher.toPinyinString(entity.getName()));
                    entity.setOrderSpelling(entity.getName());
                    entity.setIsInContact(inContact);
                    entity.setRegularClearState(regularClearState);
                    // The kick-out delay comes from the server result, as in fetchGroupSetting.
                    entity.setKickOutMessageDelay(result.getKickOutMessageDelay());
                    GroupEntity dbGroup = dao.getGroupById(groupId);
                    if (dbGroup == null) {
                        dao.insert(entity);
                    } else {
                        //处理group 本身的信息,更新
                        GroupInfoElseQr groupInfo = new GroupInfoElseQr(entity);
                        // An http-prefixed server portrait is stored; otherwise the stored
                        // portrait is kept and copied onto entity for the IM cache.
                        if (!TextUtils.isEmpty(entity.getPortraitUri()) && entity.getPortraitUri().startsWith("http")) {
                            //当-->主动上传Url,直接刷新
                            groupInfo.setPortraitUri(entity.getPortraitUri());
                        } else {
                            //当-->没有上传URL,就用本地的url
                            groupInfo.setPortraitUri(dbGroup.getPortraitUri());
                            entity.setPortraitUri(dbGroup.getPortraitUri());
                        }
                        // Updates through GroupInfoElseQr, so the stored QR fields are not
                        // touched.
                        dao.updateGroupInfo(groupInfo);
                    }
                }

                // Runs even without a DAO; an empty portrait is passed as a null Uri.
                ImManager.getInstance().updateGroupCache(
                        entity.getId(),
                        entity.getName(),
                        TextUtils.isEmpty(entity.getPortraitUri()) ? null : Uri.parse(entity.getPortraitUri()),
                        entity.getType(),
                        entity.getMemberCount()
                );
            }

            @Override
            public void saveVersion(Result<GroupNetworkEntity> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() != null) {
                    networkDataVersionProvider.saveGroupInfoVersion(groupId, item.getResult().getVersion());
                }
            }
        }.asLiveData();
    }

    /**
     * Unlike most observers here, this returns null rather than a LiveData when no DAO is
     * available.
     */
    public LiveData<GroupInfoAndMemberInfoEntity> getGroupMemberWithInfo(String groupId, String userId) {
        GroupMemberDao dao = dbManager.getGroupMemberDao();
        if (dao != null) {
            return dao.observeMemberWithGroupInfo(groupId, userId);
        }
        // Callers must handle a null return here.
        return null;
    }

    /**
     * Observes the full stored group row, or a LiveData holding null without a DAO.
     */
    public LiveData<GroupEntity> getGroupLiveData(String groupId) {
        GroupDao dao = dbManager.getGroupMessageDao();
        if (dao == null) {
            return new MutableLiveData<>(null);
        }
        return dao.getGroupInfo(groupId);
    }

    /**
     * Callback form of the group-info fetch, using the version stored at call time.
     */
    public void syncGroupInfo(String groupId, INetCallBack<Result<GroupNetworkEntity>> callBack) {
        long version = versionProvider.getGroupInfoVersion(groupId);
        // GroupInfoCallback receives this repository and the caller's callback and handles the
        // reply asynchronously.
        getService().getGroupInfoSync(ApiConstants.appKey, groupId, version).enqueue(new GroupInfoCallback(this, callBack));
    }

    /**
     * Synchronous read on the caller's thread; null when there is no DAO or no row.
     */
    public GroupEntity getLocalGroup(String groupId) {
        GroupDao dao = dbManager.getGroupMessageDao();
        if (dao == null) {
            return null;
        }
        return dao.getGroupById(groupId);
    }

    /**
     * Groups whose kick-out (disappearing) delay is set; emits again on every write to the group
     * table. Without a database the live data holds null.
     */
    public LiveData<List<GroupEntity>> getAllDisappearingGroup() {
        GroupDao dao = dbManager.getGroupMessageDao();
        if (dao == null) {
            return new MutableLiveData<>(null);
        }
        return dao.observeKickOutGroups();
    }

    /**
     * Always asks the server with version 0 and writes the whole entity with insert instead of the
     * update path used by fetchGroupInfo, so the stored QR fields and bulletin are not preserved
     * by a projection here.
     */
    public LiveData<Resource<GroupEntity>> refreshGroupInfo(String groupId) {
        return new NetworkBoundResource<GroupEntity, Result<GroupNetworkEntity>>() {

            @Override
            public void saveCallResult(@NonNull Result<GroupNetworkEntity> item) {
                if (item.getResult() == null) {
                    return;
                }
                GroupNetworkEntity result = item.getResult();
                GroupEntity entity = new GroupEntity(result);
                GroupDao dao = dbManager.getGroupMessageDao();
                if (dao != null) {
                    //处理group 设置信息
                    int inContact = dao.getIsInContact(groupId);
                    int regularClearState = dao.getRegularClearState(groupId);

                    // 检查本地头像信息，避免清空已有头像
                    String currentPortraitUri = entity.getPortraitUri();
                    // A portrait that is empty or not http-prefixed is replaced by the stored one.
                    // For example, a server "x.png" with a stored http address keeps the stored
                    // address, and with no stored row the portrait becomes "".
                    if (TextUtils.isEmpty(currentPortraitUri) || !currentPortraitUri.startsWith("http")) {
                        // 如果网络返回的不是有效URL，尝试保持本地头像
                        GroupEntity existingEntity = dao.getGroupById(groupId);
                        // The stored portrait may itself be null when the row exists.
                        if (existingEntity != null) {
                            entity.setPortraitUri(existingEntity.getPortraitUri());
                        } else {
                            entity.setPortraitUri("");
                        }
                    }

                    entity.setOrgCode(result.getOrgCode());
                    entity.setNameSpelling(PinyinMatcher.buildPinyinKeys(entity.getName()));
                    entity.setNameSpellingInitial(PinyinMatcher.toPinyinString(entity.getName()));
                    entity.setOrderSpelling(entity.getName());
                    entity.setIsInContact(inContact);
                    entity.setRegularClearState(regularClearState);
                    entity.setKickOutMessageDelay(result.getKickOutMessageDelay());
                    // Written with insert whether or not the group row already existed.
                    dao.insert(entity);
                }

                ImManager.getInstance().updateGroupCache(
                        entity.getId(),
                        entity.getName(),
                        TextUtils.isEmpty(entity.getPortraitUri()) ? null : Uri.parse(entity.getPortraitUri()),
                        entity.getType(),
                        entity.getMemberCount()
                );
            }

            @NonNull
            @Override
            public LiveData<Result<GroupNetworkEntity>> createCall() {
                // Version 0L is sent instead of a stored version; this method neither reads nor
                // saves versionProvider.
                return getService().getGroupInfo(ApiConstants.appKey, groupId, 0L);
            }

            @NonNull
            @Override
            public LiveData<GroupEntity> loadFromDb() {
                GroupDao groupDao = dbManager.getGroupMessageDao();
                return groupDao != null ? groupDao.getGroupInfo(groupId) : new MutableLiveData<>(null);
            }
        }.asLiveData();
    }

    /**
     * Synchronous query of group ids by admin, staff inviter and org code; the DAO getter is used
     * without a null check.
     */
    public List<String> queryGroupIds(String adminId, String staffId, String orgCode) {
        return dbManager.getGroupMessageDao().getGroupIdsByMemberAndInviter(adminId, staffId, orgCode);
    }

    /**
     * Versioned by the group and member pair. A fetch stores the member's role, status and
     * version, adds or refreshes the user's portrait, and updates the IM user cache.
     */
    public LiveData<Resource<ContactGroupMemberInfo>> fetchGroupMemberInfo(String groupId, String memberId) {
        return new NetworkBoundResourceWithVersion<ContactGroupMemberInfo, Result<SingleGroupMemberInfo>, NetworkDataVersionProvider>() {

            @NonNull
            @Override
            public LiveData<Result<SingleGroupMemberInfo>> createCall(long version) {
                return getService().getGroupMemberInfoDes(ApiConstants.appKey, groupId, memberId, version);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }


            @Override
            public long safeLoadVersion(NetworkDataVersionProvider versionProvider) {
                // Synchronous read of the version kept for this group and member, the key
                // saveVersion writes.
                return versionProvider.getGroupMemberInfoVersion(groupId, memberId);
            }

            @Override
            public void saveCallResult(@NonNull Result<SingleGroupMemberInfo> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() == null) {
                    return;
                }
                String portraitUri = item.getResult().getLogo();
                String name = item.getResult().getName();
                // Needed to stop the current user's own contact note from replacing their own
                // group name.
                String currUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
                //有备注取备注
                ContactUserInfoEntity contact = dbManager.getUserDao().getContactByUserId(memberId);
                // A contact's local name wins for other users. For example, local name X with
                // server name Y gives X, while for the current user's own id it stays Y.
                String maybeLocalName = (contact != null
                        && !TextUtils.isEmpty(contact.getLocalName())
                        && !memberId.equals(currUserId))
                        ? contact.getLocalName() : name;
                UserInfoDao userDao = dbManager.getUserDao();
                SingleGroupMemberInfo entity = item.getResult();
                // Group and member ids are set on the result object itself, because the member
                // rows below read the id back from it.
                entity.setGroupId(groupId);
                entity.setMemberId(memberId);
                GroupMemberInfoEntity member = new GroupMemberInfoEntity();
                member.setGroupId(groupId);
                member.setNickName(maybeLocalName);
                member.setUserId(entity.getMemberId());
                member.setRole(entity.getRole());
                member.setStatus(entity.getStatus());
                member.setCreateTime(entity.getCreateTime());
                member.setOriginOrgCode(entity.getOriginOrgCode());
                // The server version is stored on the member row as well as in versionProvider.
                member.setMemberVersion(entity.getVersion());
                UpdateGroupMemberInfoEntity updateEntity = new UpdateGroupMemberInfoEntity();
                updateEntity.setGroupId(groupId);
                updateEntity.setNickName(maybeLocalName);
                updateEntity.setUserId(entity.getMemberId());
                updateEntity.setRole(entity.getRole());
                updateEntity.setStatus(entity.getStatus());
                updateEntity.setCreateTime(entity.getCreateTime());
                updateEntity.setOriginOrgCode(entity.getOriginOrgCode());
                updateEntity.setMemberVersion(entity.getVersion());
                if (userDao != null) {
                    // A missing user gets a new row marked as a stranger (1) when there is no
                    // contact and 0 otherwise. An existing user only gets its portrait updated;
                    // its name is left as stored.
                    if (userDao.getUserInfo(entity.getMemberId()) == null) {
                        UserInfoEntity userEntity = new UserInfoEntity();
                        userEntity.setName(maybeLocalName);
                        userEntity.setUserId(entity.getMemberId());
                        userEntity.setPortraitUri(portraitUri);
                        if (contact == null) {
                            userEntity.setStranger(1);
                        } else {
                            userEntity.setStranger(0);
                        }
                        userDao.insertUserInfoReplace(userEntity);
                    } else {
                        // Only the portrait changes for an existing user; the update count is
                        // logged.
                        int result = userDao.updatePortraitUri(entity.getMemberId(), portraitUri);
                        Logger2.debug(tag, "userDao.updatePortrait  result" + result);
                    }

                }
                GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                if (groupMemberDao != null) {
                    // An existing member row is updated through UpdateGroupMemberInfoEntity;
                    // otherwise the full member row is inserted.
                    if (groupMemberDao.getDbGroupMember(groupId, entity.getMemberId()) != null) {
                        groupMemberDao.updateMemberInfo(updateEntity);
                    } else {
                        groupMemberDao.insertMember(member);
                    }
                }
                // The IM cache gets the server name, not the contact's local name, and an empty
                // org code. An empty portrait is passed as Uri.EMPTY.
                ImManager.getInstance().updateUserCache(
                        item.getResult().getMemberId(),
                        "",
                        name,
                        TextUtils.isEmpty(portraitUri) ? Uri.EMPTY : Uri.parse(portraitUri)
                );
            }

            @Override
            public void saveVersion(Result<SingleGroupMemberInfo> item, NetworkDataVersionProvider networkDataVersionProvider) {
                if (item.getResult() != null) {
                    long version = item.getResult().getVersion();
                    // Saves the version under the group and member pair when a result exists.
                    networkDataVersionProvider.saveGroupMemberInfoVersion(groupId, memberId, version);
                }
            }

            @NonNull
            @Override
            public LiveData<ContactGroupMemberInfo> loadFromDb() {
                GroupMemberDao groupMemberDao = dbManager.getGroupMemberDao();
                if (groupMemberDao != null) {
                    // Observes the joined contact view of this one member.
                    return groupMemberDao.observeMemberInfo(groupId, memberId);
                }
                return new MutableLiveData<>(null);
            }


        }.asLiveData();
    }

    /**
     * A null query means the full sorted list and a network fetch, through loadGroupMembers.
     */
    public LiveData<Resource<List<ContactGroupMemberInfo>>> loadGroupMemberListSimple(String groupId, String orgCode) {
        return loadGroupMembers(groupId, orgCode,null);
    }

    /**
     * The group's member count and the members whose device got the current user's message with this
     * UId, from the IM service; nothing is called back when it fails.
     */
    public void getGroupMessageDeliverList(String groupId, String channelId, String messageUid,
                                           kotlin.jvm.functions.Function2<Integer, List<io.rong.imlib.model.GroupMessageDeliverUser>, kotlin.Unit> callback) {
        // Goes straight to the IM client's native layer, bypassing GroupService and the DAOs, and
        // caches nothing.
        io.rong.imlib.NativeClient.getInstance().getGroupMessageDeliverList(groupId, messageUid,
                new io.rong.imlib.NativeClient.IResultCallback<Map.Entry<Integer, List<io.rong.imlib.model.GroupMessageDeliverUser>>>() {
                    @Override
                    public void onSuccess(Map.Entry<Integer, List<io.rong.imlib.model.GroupMessageDeliverUser>> delivered) {
                        // The entry's key is passed as the count and its value as the member list,
                        // in that order.
                        callback.invoke(delivered.getKey(), delivered.getValue());
                    }

                    @Override
                    public void onError(int code) {
                        Logger.get().e(tag, "getGroupMessageDeliverList error " + code);
                    }
                });
    }
}
