/*
 * Answers user, user-list, group and organization lookups by reading the local database first and
 * falling back to injected network providers when rows are missing. The public get and refresh
 * methods queue work on TaskExecutor, and the load, fetch and query methods do the lookup on that
 * thread. On a network round trip, the provider callback's onSaveData writes the response through
 * saveUserProfiles, saveGroupInfo or saveTeamInfo. Its onSuccess then rereads the database to
 * build the reply instead of using the response object, so replies reflect what was stored. The
 * providers are plain fields filled by setters after construction, and a lookup that misses the
 * database while its provider is null never reaches the network.
 */
package app.cache;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import account.AccountManager2;
import app.callback.GroupInfoNetCallback;
import app.callback.UserInfoNetCallback;
import app.callback.UserListWithKeyNetCallback;
import app.db.dao.GroupDao;
import app.db.dao.OrgInfoDao2;
import app.db.dao.OrgMemberDao;
import app.db.dao.UserInfoDao;
import app.db.dao.UserTransactionDao;
import app.util5.AppContext;
import app.util5.PinyinMatcher;
import app.util5.TaskExecutor;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.R;
import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.im.db.action.query.DbUser;
import com.qualatec.im.db.action.query.DbUserBaseInfo;
import com.qualatec.im.db.action.query.GroupInfoElseQr;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.GroupNetworkEntity;
import com.qualatec.im.db.model.Organization;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;
import com.qualatec.protocol.userinfo.UserDataProvider;
import com.qualatec.protocol.userinfo.callback.AbstractOrgNetCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.userinfo.responose.TeamInfoResponseEntity;
import com.qualatec.protocol.userinfo.responose.UserProfileListResponse;
import com.qualatec.protocol.utils.DensityUtils;

import contact.ContactModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯模块的总仓库，
 * 1、所有用户信息、联系人信息的获取，都通过这里来取，先访问本地DB，再DB没有的话，再去网络
 * 2、用户信息更新后的写入统一在这里
 */
public class ContactRepository {
    /**
     * Network source for single-user and user-list lookups, read each time a lookup runs. While it
     * is null, loadUserList reports onError on a database miss, and the other user paths stop
     * before any request.
     */
    public UserDataProvider.UserInfoProvider userInfoProvider;
    /**
     * Network source used only by loadGroupInfo after a database miss; while null, that miss ends
     * without a request.
     */
    public UserDataProvider.GroupInfoEntityProvider groupInfoProvider;
    /**
     * Network source used only by loadOrgInfo after a database miss; while null, that miss ends
     * without a request.
     */
    public UserDataProvider.OrgInfoProvider orgInfoProvider;
    /**
     * Shared by every lookup and save. The load, fetch and query methods check it for null, for
     * isOpen and for a null DAO before use and report onError if any check fails. The save methods
     * use it directly.
     */
    public final AbstractUmbrellaWorkDatabase database;

    /**
     * Only the database is set here; all three providers stay null until their setters run, so
     * early lookups can only be answered from local rows.
     */
    public ContactRepository(AbstractUmbrellaWorkDatabase database) {
        this.database = database;
    }

    /**
     * 获取用户信息。
     *
     * <p>先查本地DB，命中则直接回调（附带 From.DATA_FROM_DB）；未命中则走网络，
     * 网络成功后保存到DB并回调（附带 From.DATA_FROM_NET）。</p>
     *
     * @param userId          待查询的用户 Id。
     * @param iContactDataCallBack 结果回调。失败时 {@link IContactDataCallBack#onError()}。
     */
    public void getUser(String userId, IContactDataCallBack<User> iContactDataCallBack) {
        // Queued so that the database read in loadUserInfo runs off the caller's thread; the
        // callback then fires on the executor thread or on the provider's callback thread.
        TaskExecutor.getInstance().execute(() -> {
            loadUserInfo(userId, iContactDataCallBack);
        });
    }


    /**
     * 获取用户信息或通知缺失。
     *
     * <p>先查本地DB，命中则直接回调；未命中则：</p>
     * <ul>
     *   <li>立即回调 {@link IContactDataCallBack#onError()}；</li>
     *   <li>再发起网络请求并把结果入库，该请求不再回调。</li>
     * </ul>
     *
     * @param userId          待查询的用户 Id。
     * @param iContactDataCallBack 回调；DB命中走 {@link IContactDataCallBack#onSuccess}，DB 未命中触发 onError。
     */
    public void getUserOrNotifyMiss(String userId, IContactDataCallBack<User> iContactDataCallBack) {
        // The network request started on a database miss gets a null callback, so this caller
        // hears only the immediate onError and never the later network result.
        TaskExecutor.getInstance().execute(() -> {
            loadUserInfoOrNotifyMiss(userId, iContactDataCallBack);
        });
    }

    /**
     * 强制从网络重新拉取用户信息。
     *
     * <p>不经过 DB 短路。结果会<b>保存到 DB</b>让后续常规 {@link #getUser} 受益。</p>
     *
     * @param userId                 待刷新的用户 Id。
     * @param iContactDataCallBack 结果回调。成功时 {@code From = DATA_FROM_NET}，失败时 {@link IContactDataCallBack#onError()}。
     */
    public void refreshUser(String userId, IContactDataCallBack<User> iContactDataCallBack) {
        // Goes straight to fetchUserOnly, which checks that the database is open before the
        // request because the reply is reread from the user table afterwards.
        TaskExecutor.getInstance().execute(() -> {
            fetchUserOnly(userId, iContactDataCallBack);
        });
    }


    /**
     * loadUserList takes the callback before the id list, the reverse of this method's order.
     */
    public void getUserList(List<String> userIds, IContactDataCallBack<List<User>> iContactDataCallBack) {
        TaskExecutor.getInstance().execute(() -> {
            loadUserList(iContactDataCallBack, userIds);
        });
    }

    /**
     * The key is passed unchanged to both the database query and the network request in
     * queryUserList.
     */
    public void getUserListWithKey(List<String> userIds, String key, IContactDataCallBack<List<User>> callBack) {
        TaskExecutor.getInstance().execute(() -> {
            queryUserList(userIds, key, callBack);
        });
    }

    /**
     * The id list must be non-null because its size decides whether the database answer is
     * complete. A key can make the database return fewer rows than ids, which sends the lookup to
     * the network.
     */
    public final void queryUserList(List<String> userIds, String key, IContactDataCallBack<List<User>> iContactDataCallBack) {
        if (database == null || !database.isOpen() || database.getUserTransactionDao() == null) {
            if (iContactDataCallBack != null) {
                iContactDataCallBack.onError();
            }
            return;
        }
        List<DbUser> dbUsers = database.getUserTransactionDao().getDbUsers(userIds,key);
        // A database hit counts only when the row count equals the id count: for 3 ids and 2 rows,
        // the request goes to the network even though 2 users are known.
        if (dbUsers != null && dbUsers.size() == userIds.size()) {
            List<User> users = new ArrayList<>();
            for (DbUser dbUser : dbUsers) {
                // Rows from this database hit are copied as stored; the cancelled-account avatar
                // swap happens only on the network branch.
                users.add(new User(dbUser.id, dbUser.name,dbUser.localName,dbUser.portraitUrl,dbUser.stranger,dbUser.userStatus));
            }

            if (iContactDataCallBack != null) {
                iContactDataCallBack.onSuccess(users, IContactDataCallBack.DataFrom.DATA_FROM_DB);
            }

        } else {
            if (userInfoProvider == null) {
                return;
            }
            userInfoProvider.getUserInfoList(userIds, key, new UserListWithKeyNetCallback<Resource<UserProfileListResponse>>(userIds,key) {
                @WorkerThread
                @Override
                public void onSuccess(Resource<UserProfileListResponse> item) {
                    // The reply is read back from the DB, not built from item. Without a key, if the
                    // row count still differs from the requested ids, no callback fires.
                    List<DbUser> dbUsers = database.getUserTransactionDao().getDbUsersByIds(values,key);
                    // With a non-empty key, any row count, including zero, is delivered as the
                    // network result.
                    if (dbUsers != null && (!TextUtils.isEmpty(key) || dbUsers.size() == values.size())) {
                        List<User> users = new ArrayList<>();
                        for (DbUser dbUser : dbUsers) {
                            // For a cancelled account, the stored portrait is replaced in the
                            // reply by the bundled cancelled-account avatar resource URI. Only the
                            // in-memory row changes, and if the URI lookup returns null the stored
                            // portrait is kept.
                            if (dbUser.userStatus == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
                                Uri data = DensityUtils.getResourceUri(AppContext.getInstance().getApplication(), R.drawable.beem_contact_ic_conversation_canceled_account_avatar);
                                if (data != null) {
                                    dbUser.portraitUrl = data.toString();
                                }
                            }
                            users.add(new User(dbUser.id, dbUser.name,dbUser.localName,dbUser.portraitUrl,dbUser.stranger,dbUser.userStatus));
                        }

                        if (iContactDataCallBack != null) {
                            iContactDataCallBack.onSuccess(users, IContactDataCallBack.DataFrom.DATA_FROM_NET);
                        }
                    }

                }

                @Override
                public void onError() {
                    if (iContactDataCallBack != null) {
                        iContactDataCallBack.onError();
                    }
                }

                @WorkerThread
                @Override
                public void onSaveData(Resource<UserProfileListResponse> networkData) {
                    // Writes the profiles, their stranger flags and contact links; the onSuccess
                    // reread above depends on these rows.
                    saveUserProfiles(networkData);
                }

                @WorkerThread
                @Override
                public void onSaveVersion(Resource<UserProfileListResponse> networkData, NetworkDataVersionProvider networkDataVersionProvider) {
                    // 暂不处理版本号
                }

            });

        }
    }

    public void getGroupInfo(String groupId, IContactDataCallBack<Group> callBack) {
        TaskExecutor.getInstance().execute(() -> {
            loadGroupInfo(groupId, callBack);
        });
    }

    /**
     * 获取团队信息
     * @param orgCode 团队orgCode
     * @param callBack 回调
     */
    public void getOrgInfo(String orgCode, IContactDataCallBack<Organization> callBack) {
        TaskExecutor.getInstance().execute(() -> {
            loadOrgInfo(orgCode, callBack);
        });
    }

    /**
     * 存储团队信息
     *
     * @param model 团队信息
     */
    public final void saveTeamInfo(@Nullable Result<TeamInfoResponseEntity> model) {
        // A null wrapper or null result writes nothing, leaving the organization and member rows
        // as they were.
        if (model == null || model.result == null) {
            return;
        }
        TeamInfoResponseEntity data = model.result;
        String orgOwnerId = data.getOrgOwnerId();
        String orgCode = data.getOrgCode();
        // The organization row found by getActiveOrg is updated in place; if none is found, a new
        // entity keyed by orgCode is filled and inserted instead.
        OrgInfoDao2 teamInfoHandler = database.getOrgInfoDao();
        if (teamInfoHandler != null) {
            OrgInfoEntity orgInfoEntity = teamInfoHandler.getActiveOrg(orgCode);
            if (orgInfoEntity == null) {
                orgInfoEntity = new OrgInfoEntity();
                orgInfoEntity.setOrgCode(orgCode);
            }
            orgInfoEntity.setOrgName(data.getOrgName());
            orgInfoEntity.setShortName(data.getShortName());
            // The logo is replaced only by a value starting with "http". For example, "logo.png"
            // keeps the stored logo, or leaves a new row without one.
            if (!TextUtils.isEmpty(data.getLogo()) && data.getLogo().startsWith("http")){
                orgInfoEntity.setLogoUrl(data.getLogo());
            }
            // The member count, the create and update times and the status must be numeric
            // strings. parseInt and parseLong throw on anything else, and the organization insert
            // and every member write after it are then skipped.
            orgInfoEntity.setMemberCount(Integer.parseInt(data.getMemberCount()));
            orgInfoEntity.setCreateTime(Long.parseLong(data.getOrgCreateTime()));
            orgInfoEntity.setUpdateTime(Long.parseLong(data.getOrgUpdateTime()));
            orgInfoEntity.setStatus(Integer.parseInt(data.getStatus()));
            orgInfoEntity.setOrgApprove(data.getOrgApprove());
            // An empty owner id leaves the stored creator unchanged and also skips the owner role
            // writes below.
            if (!TextUtils.isEmpty(orgOwnerId)) {
                orgInfoEntity.setCreateUser(data.getOrgOwnerId());
            }
            teamInfoHandler.insertOrg(orgInfoEntity);
        }
        //获取当前用户加入时间，角色
        int role = data.getRole();
        long joinTime = data.getJoinTime();
        // update org member info
        OrgMemberDao orgMemberInfoHandler = database.getOrgMemberDao();
        if (orgMemberInfoHandler != null) {
            // The current user's id is read here, before the owner block, so that the join time
            // and role from the response are written to that user's member row.
            String userId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
            if (!TextUtils.isEmpty(orgOwnerId)) {
                OrgMemberInfoEntity ownerInfo = orgMemberInfoHandler.getOrgMemberByUser(orgCode, orgOwnerId);
                // If the owner's row already has the owner role, the owner and admin writes below
                // are skipped, but the current user's role update still runs.
                if (ownerInfo == null || ownerInfo.getRole() != OrgMemberRoleType.TYPE_OWNER.value) {

                // Whichever row getAdminMember returns is demoted to the normal role before the
                // owner row is written. If that row belongs to the owner, the owner write comes
                // last and its owner role wins.
                OrgMemberInfoEntity memberEntity = orgMemberInfoHandler.getAdminMember(orgCode);
                if (memberEntity != null) {
                    memberEntity.setRole(OrgMemberRoleType.TYPE_NORMAL.value);

                    orgMemberInfoHandler.insertMember(memberEntity);
                }

                if (ownerInfo == null) {
                     // A missing owner row is created with this organization code and status 1 so
                     // that the owner role has a row to live on.
                     ownerInfo = new OrgMemberInfoEntity();
                    ownerInfo.setUserId(orgOwnerId);
                    ownerInfo.setOrgCode(orgCode);
                    ownerInfo.setStatus(1);
                }
                ownerInfo.setRole(OrgMemberRoleType.TYPE_OWNER.value);

                orgMemberInfoHandler.insertMember(ownerInfo);
                }
            }
            // The current user's row is touched only when both role and join time are positive; a
            // response with role 0 or join time 0 leaves it unchanged. Because this runs after the
            // owner block, a current user who is the owner gets the response's role written over
            // the owner role.
            if (role > 0 && joinTime > 0) {
                OrgMemberInfoEntity ownerInfo = orgMemberInfoHandler.getOrgMemberByUser(orgCode, userId);
                if (ownerInfo == null) {
                    ownerInfo = new OrgMemberInfoEntity();
                    ownerInfo.setUserId(userId);
                    ownerInfo.setOrgCode(orgCode);
                    ownerInfo.setStatus(1);
                }
                ownerInfo.setRole(role);
                // The join time from the response is stored as the member row's create time.
                ownerInfo.setCreateTime(joinTime);
                orgMemberInfoHandler.insertMember(ownerInfo);
            }

        }
    }

    /**
     * The database hit uses getSimpleGroupById, the same query that the network onSuccess rereads
     * after saveGroupInfo has written the row.
     */
    public final void loadGroupInfo(String groupId, IContactDataCallBack<Group> callBack) {
        if (database == null || !database.isOpen() || database.getGroupDao() == null) {
            if (callBack != null) {
                callBack.onError();
            }
            return;
        }
        GroupDao dao = database.getGroupDao();

        Group group = dao.getSimpleGroupById(groupId);
        if (group != null) {
            if (callBack != null) {
                callBack.onSuccess(group, IContactDataCallBack.DataFrom.DATA_FROM_DB);
            }

        } else {
            if (groupInfoProvider == null) {
                return;
            }
            // The group id is also captured by onSuccess and onSaveVersion below, so the reread
            // and the stored version use the requested id rather than one taken from the response.
            groupInfoProvider.getGroupInfo(groupId, new GroupInfoNetCallback<Result<GroupNetworkEntity>>(groupId) {
                @Override
                public void onError() {
                    if (callBack != null) {
                        callBack.onError();
                    }
                }

                @WorkerThread
                @Override
                public void onSuccess(Result<GroupNetworkEntity> item) {
                    {
                        if (callBack != null) {
                            // The reread happens only when a callback exists; the result is passed
                            // on as read.
                            Group group = dao.getSimpleGroupById(groupId);
                            callBack.onSuccess(group, IContactDataCallBack.DataFrom.DATA_FROM_NET);
                        }
                    }
                }

                @WorkerThread
                @Override
                public void onSaveData(Result<GroupNetworkEntity> networkData) {
                    saveGroupInfo(networkData);
                }

                @WorkerThread
                @Override
                public void onSaveVersion(Result<GroupNetworkEntity> networkData, NetworkDataVersionProvider networkDataVersionProvider) {
                    // Unlike the user and organization callbacks, this one stores a version, keyed
                    // by the requested group id, but only when the response holds a result.
                    String version = null;
                    GroupNetworkEntity model = null;
                    if (networkData != null) {
                        model = networkData.getResult();
                    }
                    if (model != null) {
                        version = model.getVersion();
                        networkDataVersionProvider.saveGroupInfoVersion(groupId, version);
                    }
                }
            });

        }
    }

    /**
     * 获取团队信息
     * @param orgCode 团队orgCode
     * @param callBack 回调
     */
    public final void loadOrgInfo(String orgCode, IContactDataCallBack<Organization> callBack) {
        if (database == null || !database.isOpen() || database.getOrgInfoDao() == null ) {
            if (callBack != null) {
                callBack.onError();
            }
            return;
        }
        // The same getActiveOrg lookup decides both whether this is a database hit and which row
        // saveTeamInfo updates, so a saved organization is found again by the reread in onSuccess.
        OrgInfoDao2 notificationService = database.getOrgInfoDao();
        //查询本地记录
        OrgInfoEntity info = notificationService.getActiveOrg(orgCode);
        if (info != null) {
            // The reply carries only the code, name, short name and logo; counts, times and member
            // roles stay in the database.
            Organization teamInfo = new Organization(info.getOrgCode(), info.getOrgName(), info.getShortName(), info.getLogoUrl());

            if (callBack != null) {
                callBack.onSuccess(teamInfo, IContactDataCallBack.DataFrom.DATA_FROM_DB);
            }

        } else {
            //本地没有记录需要向服务器请求
            if (orgInfoProvider == null) {
                return;
            }
            orgInfoProvider.getOrgInfo(orgCode, new AbstractOrgNetCallBack<Result<TeamInfoResponseEntity>>(orgCode) {
                @Override
                public void onError() {
                    if (callBack != null) {
                        callBack.onError();
                    }
                }

                @WorkerThread
                @Override
                public void onSuccess(Result<TeamInfoResponseEntity> item) {
                    {
                        // A reply is sent only if the reread finds a row; if saveTeamInfo wrote
                        // nothing, the caller receives neither onSuccess nor onError.
                        OrgInfoEntity info = notificationService.getActiveOrg(orgCode);
                        if (info != null) {
                            Organization teamInfo = new Organization(info.getOrgCode(), info.getOrgName(), info.getShortName(), info.getLogoUrl());
                            if (callBack != null) {
                                callBack.onSuccess(teamInfo, IContactDataCallBack.DataFrom.DATA_FROM_NET);
                            }
                        }
                    }
                }

                @WorkerThread
                @Override
                public void onSaveData(Result<TeamInfoResponseEntity> networkData) {
                    // Runs saveTeamInfo, which also updates the owner's and the current user's
                    // member rows.
                    saveTeamInfo(networkData);
                }

                @WorkerThread
                @Override
                public void onSaveVersion(Result<TeamInfoResponseEntity> networkData, NetworkDataVersionProvider versionProvider) {
                }
            });
        }
    }


    public final void loadUserInfo(String userId, IContactDataCallBack<User> iContactDataCallBack) {
        if (database == null || !database.isOpen() || database.getUserInfoDao() == null) {
            if (iContactDataCallBack != null) {
                iContactDataCallBack.onError();
            }
            return;
        }
        UserInfoDao dao = database.getUserInfoDao();
        // A base-info row for the id counts as a hit and is passed through deliverUserInfo, so
        // database and network replies go through the same intercept step.
        DbUserBaseInfo info = dao.getUserBaseInfo(userId);
        if (info != null) {
            deliverUserInfo(info, iContactDataCallBack, IContactDataCallBack.DataFrom.DATA_FROM_DB);
        } else {
            fetchUserFromNet(userId, dao, iContactDataCallBack);
        }
    }

    public final void loadUserInfoOrNotifyMiss(String userId, IContactDataCallBack<User> iContactDataCallBack) {
        if (database == null || !database.isOpen() || database.getUserInfoDao() == null) {
            if (iContactDataCallBack != null) {
                iContactDataCallBack.onError();
            }
            return;
        }
        UserInfoDao dao = database.getUserInfoDao();
        DbUserBaseInfo info = dao.getUserBaseInfo(userId);
        if (info != null) {
            deliverUserInfo(info, iContactDataCallBack, IContactDataCallBack.DataFrom.DATA_FROM_DB);
        } else {
            if (iContactDataCallBack != null) {
                iContactDataCallBack.onError();
            }

            // The null callback makes the request only refresh the database: fetchUserFromNet's
            // onError and onSuccess both skip delivery.
            fetchUserFromNet(userId, dao, null);
        }
    }

    /**
     * 强制走网络拉取用户信息，跳过本地 DB 短路。
     *
     * <p>成功后把资料写回 DB，让稍后的常规 {@link #getUser} 也能命中；失败时回调 {@link IContactDataCallBack#onError()}。</p>
     */
    public final void fetchUserOnly(String userId, IContactDataCallBack<User> iContactDataCallBack) {
        if (database == null || !database.isOpen() || database.getUserInfoDao() == null) {
            if (iContactDataCallBack != null) {
                iContactDataCallBack.onError();
            }
            return;
        }
        UserInfoDao dao = database.getUserInfoDao();
        // No database read is made before the request; the DAO is passed along so that onSuccess
        // can reread the row written by saveUserProfiles.
        fetchUserFromNet(userId, dao, iContactDataCallBack);
    }

    /**
     * Requires an open database and a usable DAO, which every caller here checks first.
     */
    public final void fetchUserFromNet(String userId, UserInfoDao dao, IContactDataCallBack<User> iContactDataCallBack) {
        if (userInfoProvider == null) {
            return;
        }
        userInfoProvider.getUserInfo(userId, "RAUC9MVR", new UserInfoNetCallback<Resource<UserProfileListResponse>>(userId) {
                    @Override
                    public void onError() {
                        if (iContactDataCallBack != null) {
                            iContactDataCallBack.onError();
                        }
                    }

                    @WorkerThread
                    @Override
                    public void onSuccess(Resource<UserProfileListResponse> item) {
                        {
                                // The reply comes from the stored row after saveUserProfiles has
                                // written it; if no row exists for the id, no callback fires.
                                DbUserBaseInfo info = dao.getUserBaseInfo(userId);
                                if (info != null) {
                                    deliverUserInfo(info, iContactDataCallBack, IContactDataCallBack.DataFrom.DATA_FROM_NET);
                            }
                        }
                    }

                    @WorkerThread
                    @Override
                    public void onSaveData(Resource<UserProfileListResponse> networkData) {
                        saveUserProfiles(networkData);
                    }

                    @WorkerThread
                    @Override
                    public void onSaveVersion(Resource<UserProfileListResponse> networkData, NetworkDataVersionProvider versionboxProvider) {
                    }

                }
        );
    }


    /**
     * Raw types let any list and callback through unchecked, and the id list must be non-null for
     * the size comparison. A closed database, a null provider and a network error all end in
     * deliverListError.
     */
    public final void loadUserList(IContactDataCallBack iContactDataCallBack, List userIds) {
        if (database == null || !database.isOpen() || database.getUserTransactionDao() == null) {
            deliverListError(iContactDataCallBack);
            return;
        }
        List<User> result = database.getUserTransactionDao().getUsers(userIds);
        // Same completeness rule as queryUserList: the database answer is used only when the row
        // count equals the id count, for example 4 rows for 4 ids.
        if (result != null && result.size() == userIds.size()) {
            if (iContactDataCallBack != null) {
                iContactDataCallBack.onSuccess(result, IContactDataCallBack.DataFrom.DATA_FROM_DB);
            }

        } else {
            if (userInfoProvider == null) {
                deliverListError(iContactDataCallBack);
                return;
            }
            userInfoProvider.getUserInfoList(userIds, new StringListCallback<Resource<UserProfileListResponse>>(userIds) {
                @Override
                public void onError() {
                    deliverListError(iContactDataCallBack);
                }

                @WorkerThread
                @Override
                public void onSuccess(Resource<UserProfileListResponse> item) {
                    {
                        // Reread by id after the save; if the count still differs from the
                        // requested ids, no reply is sent.
                        List<User> userList = database.getUserTransactionDao().getUsersByIds(values);
                        if (userList != null && userList.size() == values.size()) {
                            List<User> users = new ArrayList<>();
                            for (User user : userList) {
                                // A cancelled account's portrait is swapped for the bundled avatar
                                // URI on the object returned by the DAO, and that object is then
                                // copied into a new User for the reply.
                                if (user.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
                                    Uri data = DensityUtils.getResourceUri(AppContext.getInstance().getApplication(), R.drawable.beem_contact_ic_conversation_canceled_account_avatar);
                                    if (data != null) {
                                        user.portraitUrl = data.toString();
                                    }
                                }
                                users.add(new User(user.getUserId(), user.name ,user.localName,user.portraitUrl ,user.stranger,user.getUserStatus()));
                            }

                            if (iContactDataCallBack != null) {
                                iContactDataCallBack.onSuccess(users, IContactDataCallBack.DataFrom.DATA_FROM_NET);
                            }
                        }
                    }
                }

                @WorkerThread
                @Override
                public void onSaveData(Resource<UserProfileListResponse> networkData) {
                    saveUserProfiles(networkData);
                }

                @WorkerThread
                @Override
                public void onSaveVersion(Resource<UserProfileListResponse> networkData, NetworkDataVersionProvider versionProvider) {
                }
            });

        }
    }

    public final void deliverUserInfo(DbUserBaseInfo info, IContactDataCallBack<User> callBack, IContactDataCallBack.DataFrom from) {
        // Built from the base-info row, then passed through the user repository's intercept, whose
        // returned User is what the caller receives. Intercept runs even when the callback is
        // null.
        User user = new User(info.id, info.name, info.localName, info.portraitUrl, info.stranger,info.userStatus);
        User interceptUser = ContactModule.getInstance().getUserRepository().intercept(user);
        if (callBack != null) {
            callBack.onSuccess(interceptUser, from);
        }
    }

    /**
     * Lets each error branch in loadUserList call this without checking for a null callback first.
     */
    public final void deliverListError(IContactDataCallBack<List<User>> callBack) {
        if (callBack == null) {
            return;
        }
        callBack.onError();
    }


    /**
     * networkData itself must be non-null, and a missing or empty profile array writes nothing.
     * Each profile is matched to a local contact by phone and region, which decides its stranger
     * flag. Matched contacts are collected and written once, in a single batch after the loop.
     */
    public void saveUserProfiles(@NonNull Resource<UserProfileListResponse> networkData) {
        if (networkData.data == null || networkData.data.getUserInfoList() == null || networkData.data.getUserInfoList().length == 0) {
            return;
        }
        ArrayList<ContactUserInfoEntity> contactUserInfoEntities = new ArrayList<>();
        UserTransactionDao dao = database.getUserTransactionDao();
        for(ProfileInfo profileInfo : networkData.data.getUserInfoList()) {
            ContactUserInfoEntity contactUserInfoEntity = null; //更新通讯录信息
            String userId = profileInfo.getUserId();
            String phone = profileInfo.getPhoneNumber();
            String region = profileInfo.getRegion();
            contactUserInfoEntity = dao.getContactByPhone(phone,region);
            // A cancelled account keeps the contact lookup result for its stranger flag, but the
            // contact row is not relinked to its user id.
            if (profileInfo.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()&& contactUserInfoEntity != null){
                contactUserInfoEntity.setRegion(region);
                contactUserInfoEntity.setPhoneNumber(phone);
                contactUserInfoEntity.setUserId(userId);
                contactUserInfoEntities.add(contactUserInfoEntity);
            }

            UserInfoEntity userInfoEntity = new UserInfoEntity(profileInfo);
            UpdateUserInfo updateUserInfo = new UpdateUserInfo(profileInfo);
            // The stranger flag depends only on whether a contact matched, not on account status.
            // For example, a cancelled profile whose phone matches a contact is stored with
            // stranger 0, while an unmatched profile gets 1.
            if (contactUserInfoEntity == null) {
                userInfoEntity.setStranger(1);
                updateUserInfo.setStranger(1);
            } else {
                userInfoEntity.setStranger(0);
                updateUserInfo.setStranger(0);
            }

            //更新用户信息库
            dao.updateUserInfo(userInfoEntity,updateUserInfo);
        }

        // Runs once per call, even when no contact matched and the list is empty.
        dao.updateContactUsersBatch(contactUserInfoEntities);
    }
    public void saveGroupInfo(@NonNull Result<GroupNetworkEntity> result) {
        // A response without a result writes nothing and sends no store event.
        if (result.getResult() == null) {
            return;
        }
        GroupNetworkEntity groupNetworkEntity = result.getResult();
        GroupEntity groupEntity = new GroupEntity(groupNetworkEntity);

        final GroupDao groupNicknameReadyOnlyDao = database.getGroupDao();
        if (groupNicknameReadyOnlyDao != null) {

            groupEntity.setOrgCode(groupNetworkEntity.getOrgCode());
            // Search fields are derived from the group name: pinyin keys, the pinyin initials
            // string, and the raw name as the sort value.
            groupEntity.setNameSpelling(PinyinMatcher.buildPinyinKeys(groupEntity.getName()));
            groupEntity.setNameSpellingInitial(PinyinMatcher.toPinyinString(groupEntity.getName()));
            groupEntity.setOrderSpelling(groupEntity.getName());
            // A new id is inserted as a full entity; an existing id gets a partial update through
            // GroupInfoElseQr.
            GroupEntity oldGroupEntity = groupNicknameReadyOnlyDao.getGroupById(groupEntity.getId());
            if (oldGroupEntity == null) {
                groupNicknameReadyOnlyDao.insert(groupEntity);
            } else {
                GroupInfoElseQr groupInfoElseQr = new GroupInfoElseQr(groupEntity);
                // A portrait not starting with "http" is replaced by the stored one in both the
                // update and the entity, so the store event below carries the kept portrait too.
                if (!TextUtils.isEmpty(groupEntity.getPortraitUri()) && groupEntity.getPortraitUri().startsWith("http")) {
                    groupInfoElseQr.setPortraitUri(groupEntity.getPortraitUri());
                }else {
                    groupInfoElseQr.setPortraitUri(oldGroupEntity.getPortraitUri());
                    groupEntity.setPortraitUri(oldGroupEntity.getPortraitUri());
                }
                // The updated-row count is used only for the debug log line.
                int i = groupNicknameReadyOnlyDao.updateGroupInfo(groupInfoElseQr);
                Logger.get().d("当前更新 二维码的数据  " +i);
            }
            // Fires for both insert and update, and only when the group DAO exists.
            ContactModule.getInstance().getContactStore().onEvent(groupEntity);
        }
    }

    public void setGroupInfoProvider(UserDataProvider.GroupInfoEntityProvider groupInfoProvider) {
        this.groupInfoProvider = groupInfoProvider;
    }

    public void setOrgInfoProvider(UserDataProvider.OrgInfoProvider orgInfoProvider) {
        this.orgInfoProvider = orgInfoProvider;
    }

    /**
     * Can be replaced at any time; each lookup reads the field when it runs, not when it was
     * queued.
     */
    public void setUserInfoProvider(UserDataProvider.UserInfoProvider userInfoProvider) {
        this.userInfoProvider = userInfoProvider;
    }
}
