/*
 * Repository for teams (orgs) and their members. Each public method does one of three things: it
 * wraps a server call in a NetworkOnlyResource or NetworkBoundResource exposed as LiveData, it
 * enqueues a Retrofit call with a callback, or it reads the local database through
 * WorkDatabaseManager's DAOs. In the bound resources, createCall issues the request,
 * saveCallResult maps the response into org, member, user or contact rows, and loadFromDb supplies
 * the local LiveData the caller observes. The ApiService is created lazily and shared by all calls
 * on one instance. Most DAO lookups are null-checked, and a missing DAO turns that step into a
 * no-op, an empty result or null.
 */
package app.org;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.NetworkBoundResource;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.org.net.request.TeamMemberJoinRequestEntity;
import com.qualatec.baselib.org.net.response.CreateTeamAllowResponseEntity;
import com.qualatec.baselib.org.net.response.CreateTeamResponseEntity;
import com.qualatec.baselib.org.net.response.DisbandCountDownResult;
import com.qualatec.baselib.org.net.response.DisbandVerifyCodeResult;
import com.qualatec.baselib.org.net.response.JoinOrgResponseEntity;
import com.qualatec.baselib.org.net.response.SimpleOrgInfoResponseEntity;
import com.qualatec.baselib.org.net.response.TeamAdminListResponseEntity;
import com.qualatec.baselib.org.net.response.TeamInviteCodeAndQrCodeResponseEntity;
import com.qualatec.baselib.org.net.response.TeamListResponseEntity;
import com.qualatec.baselib.org.net.response.TeamOtherDetailResponseEntity;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;
import com.qualatec.im.db.action.query.OrgMemberJoinUserEntity;
import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoWithAdd;
import com.qualatec.im.db.action.update.UpdateOrgMemberJoinTimeRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgPartInfo;
import com.qualatec.im.db.action.update.UpdateUserInfoForOrgMember;
import com.qualatec.im.db.dbentity.ExternalContactEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.OrgDetailUpdateOrgPartInfo;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.db.model.type.OrgMemberStatusType;
import com.qualatec.im.db.model.type.OrgOwnerType;
import com.qualatec.im.db.model.type.OrgStatusType;
import com.qualatec.protocol.contacts.ContactsProvider;
import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;
import com.qualatec.protocol.userinfo.interf.INetCallBack;
import com.qualatec.protocol.userinfo.responose.TeamInfoResponseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.api.ApiService;

import config.ApiConstants;

import app.db.converter.WorkDatabaseManager;

import app.db.dao.ContactSyncDao;
import app.db.dao.OrgSyncDao;
import app.db.dao.OrgMemberSyncDao;
import app.db.dao.OrgInfoDao2;
import app.db.dao.UserTransactionDao;
import app.db.dao.OrgMemberDao;
import app.db.dao.GroupDao;

import app.util5.KeyValueStore;
import app.util5.TaskExecutor;

import org.evsarix.DataObserver;
import org.evsarix.ResultCallback2;

public class OrgRepository {

    private static final String TAG = "a";

    /**
     * Database and version-provider singletons, fetched once at construction. The package-private
     * callbacks reach the database through getDbManager.
     */
    private final WorkDatabaseManager dbManager = WorkDatabaseManager.getInstance();
    private final NetworkDataVersionProvider dataVersionProvider = NetworkDataVersionProvider.getInstance();
    /**
     * Null until getApiServiceInstance first runs.
     */
    private ApiService apiService;

    WorkDatabaseManager getDbManager() {
        return dbManager;
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Static bridge that lets ExternalOrgSyncRunnable call the private queryOrgMemberRoles after a
     * sync has been saved.
     */
    static List<OrgInfoWithMemberRoleEntity> getOrgMemberRoles(OrgRepository repository, String userId) {
        return repository.queryOrgMemberRoles(userId);
    }

    /**
     * Posts the scanned code in a JSON body under the key qrCode. This resource overrides no save
     * step.
     */
    public LiveData<Resource<JoinOrgResponseEntity>> joinOrgByQrCode(String code) {

        return new NetworkOnlyResource<JoinOrgResponseEntity, Result<JoinOrgResponseEntity>>() {

            @NonNull
            @Override
            public LiveData<Result<JoinOrgResponseEntity>> createCall() {
                Map<String, Object> paramsKeys = new HashMap<>();
                paramsKeys.put("qrCode", code);

                RequestBody requestBody = RetrofitUtil.createJsonRequest(paramsKeys);
                return getApiService().joinOrgByQrCode(ApiConstants.baseUrl, requestBody);
            }
        }.asLiveData();
    }

    /**
     * Returns getOwnedOrgs(userId) from the org DAO. When the DAO is missing it returns a new
     * empty list, so this method never hands back null.
     */
    private List<OrgInfoWithMemberRoleEntity> queryOrgMemberRoles(String userId) {
        OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
        if (orgInfoDao != null) {
            return orgInfoDao.getOwnedOrgs(userId);
        }
        return new ArrayList<>();
    }

    /**
     * Local bookkeeping after members leave orgCode (rules in handleQuitOrDisband). disbandOrgs
     * takes the same path with the disband flag set.
     */
    public void quitOrgs(List<String> memberId, String orgCode, String myId) {
        handleQuitOrDisband(memberId, orgCode, myId, false);
    }

    /**
     * Fetches a summary string for code. The code is passed as both arguments of getOrgSummary.
     */
    public LiveData<Resource<String>> fetchOrgSummary(String code) {
        return new NetworkOnlyResource<String, Result<String>>() {

            @NonNull
            @Override
            public LiveData<Result<String>> createCall() {
                return getApiService().getOrgSummary(ApiConstants.baseUrl, code, code);
            }
        }.asLiveData();
    }

    /**
     * Sends oid and deviceCode in a JSON body. transformRequestType unwraps the payload from
     * Result, so the resource carries the payload itself, which is null if the server sent none.
     */
    public LiveData<Resource<DisbandVerifyCodeResult>> requestDisbandVerifyCode(
            String orgCode, String deviceCode) {

        return new NetworkOnlyResource<DisbandVerifyCodeResult, Result<DisbandVerifyCodeResult>>() {
            @Override
            public DisbandVerifyCodeResult transformRequestType(Result<DisbandVerifyCodeResult> result) {
                return result.getResult();
            }

            @NonNull
            @Override
            public LiveData<Result<DisbandVerifyCodeResult>> createCall() {
                Map<String, Object> paramsKeys = new ArrayMap<>();
                paramsKeys.put("oid", orgCode);
                paramsKeys.put("deviceCode", deviceCode);
                return getApiService().getDisbandVerifyCode(ApiConstants.baseUrl, RetrofitUtil.createJsonRequest(paramsKeys));
            }
        }.asLiveData();
    }

    /**
     * Sends oid and verifyCode in a JSON body and unwraps the countdown payload the same way
     * requestDisbandVerifyCode does.
     */
    public LiveData<Resource<DisbandCountDownResult>> requestDisbandCountDown(
            String orgCode, String verifyCode) {

        return new NetworkOnlyResource<DisbandCountDownResult, Result<DisbandCountDownResult>>() {
            @Override
            public DisbandCountDownResult transformRequestType(Result<DisbandCountDownResult> result) {
                return result.getResult();
            }

            @NonNull
            @Override
            public LiveData<Result<DisbandCountDownResult>> createCall() {
                Map<String, Object> paramsKeys = new ArrayMap<>();
                paramsKeys.put("oid", orgCode);
                paramsKeys.put("verifyCode", verifyCode);
                return getApiService().getDisbandCountDown(ApiConstants.baseUrl, RetrofitUtil.createJsonRequest(paramsKeys));
            }
        }.asLiveData();
    }

    /**
     * Enqueues the disband request and reports through callback. A network failure gives
     * NETWORK_ERROR, body code 0 gives onSuccess(null), and any other body code goes to onFail. A
     * null response or body reaches neither method, so the caller gets no answer in that case.
     */
    public void disbandOrg(String orgCode, ResultCallback<Void> callback) {
        Map<String, Object> paramsKeys = new ArrayMap<>();
        paramsKeys.put("oid", orgCode);

        getApiServiceInstance().disbandOrg(ApiConstants.baseUrl, RetrofitUtil.createJsonRequest(paramsKeys))
                .enqueue(new Callback<Resource<Void>>() {

                    @Override
                    public void onFailure(Call<Resource<Void>> call, Throwable t) {
                        if (callback != null) {
                            callback.onFail(ErrorCode.NETWORK_ERROR.getCode());
                        }
                    }

                    @Override
                    public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                        if (response != null && response.body() != null) {
                            if (callback != null) {
                                if (response.body().code == 0) {
                                    callback.onSuccess(null);
                                } else {
                                    callback.onFail(response.body().code);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Team-list sync whose local side is the observeVisibleOrgs LiveData. Each team becomes a full
     * OrgInfoEntity row plus a matching UpdateOrgPartInfo, both with orgOwner 0, and the two lists
     * go to insertOrUpdateOrgs together.
     */
    public LiveData<Resource<List<OrgInfoEntity>>> syncMyOrgList() {
        return new NetworkBoundResource<List<OrgInfoEntity>, Result<List<TeamListResponseEntity>>>() {

            @Override
            public void saveCallResult(@NonNull Result<List<TeamListResponseEntity>> item) {
                // A null result skips every write, so the stored rows stay as they are.
                if (item.getResult() == null) {
                    return;
                }

                List<TeamListResponseEntity> teamListResponseEntityList = item.getResult();
                List<UpdateOrgPartInfo> updateOrgPartInfos = new ArrayList<>();
                List<OrgInfoEntity> orgInfoEntities = new ArrayList<>();
                for (TeamListResponseEntity teamListResponseEntity : teamListResponseEntityList) {

                    UpdateOrgPartInfo updateOrgPartInfo = new UpdateOrgPartInfo();
                    updateOrgPartInfo.setDescription(teamListResponseEntity.getDescription());
                    updateOrgPartInfo.setCreateTime(teamListResponseEntity.getCreateTime());
                    updateOrgPartInfo.setStatus(teamListResponseEntity.getStatus());
                    updateOrgPartInfo.setOrgCode(teamListResponseEntity.getOrgCode());
                    updateOrgPartInfo.setOrgName(teamListResponseEntity.getOrgName());
                    updateOrgPartInfo.setLogo(teamListResponseEntity.getLogo());
                    updateOrgPartInfo.setOrderNumber(teamListResponseEntity.getOrderNumber());
                    updateOrgPartInfo.setShortName(teamListResponseEntity.getShortName());
                    updateOrgPartInfo.setVersion(teamListResponseEntity.getVersion());
                    updateOrgPartInfo.setOrgApprove(String.valueOf(teamListResponseEntity.getIsNeedApprove()));
                    updateOrgPartInfo.setOrgOwner(0);
                    updateOrgPartInfos.add(updateOrgPartInfo);

                    OrgInfoEntity orgInfoEntity = new OrgInfoEntity();
                    orgInfoEntity.setDescription(teamListResponseEntity.getDescription());
                    // The full row stores createTime as a long, while the partial update above
                    // keeps the server string. A non-numeric value throws NumberFormatException
                    // here. All parsing precedes the first database call, so the whole save is
                    // abandoned with nothing written.
                    orgInfoEntity.setCreateTime(Long.parseLong(teamListResponseEntity.getCreateTime()));
                    orgInfoEntity.setStatus(teamListResponseEntity.getStatus());
                    orgInfoEntity.setOrgCode(teamListResponseEntity.getOrgCode());
                    orgInfoEntity.setOrgName(teamListResponseEntity.getOrgName());
                    orgInfoEntity.setLogoUrl(teamListResponseEntity.getLogo());
                    orgInfoEntity.setOrderNumber(teamListResponseEntity.getOrderNumber());
                    orgInfoEntity.setShortName(teamListResponseEntity.getShortName());
                    orgInfoEntity.setVersion(teamListResponseEntity.getVersion());
                    orgInfoEntity.setOrgApprove(String.valueOf(teamListResponseEntity.getIsNeedApprove()));
                    orgInfoEntity.setOrgOwner(0);
                    orgInfoEntities.add(orgInfoEntity);
                }


                // Without the transaction DAO the method returns before clearing or inserting
                // anything.
                OrgSyncDao orgSyncDao = dbManager.getOrgTransactionDao();
                if (orgSyncDao == null) {
                    return;
                }
                Logger.get().d("getOrgLIst", "isEmpty:" + teamListResponseEntityList);
                // Only an empty list clears the stored orgs; a non-empty list is upserted.
                // Example: with A and B stored, a response of [B] upserts B and leaves A
                // untouched, while a response of [] calls clearOrgs and then upserts nothing.
                if (teamListResponseEntityList.isEmpty()) {
                    Logger.get().d("ORG_SYNC", " teamListSync saveCallResult deleteMyOrgListElseDefaultOrg");
                    orgSyncDao.clearOrgs();
                }
                orgSyncDao.insertOrUpdateOrgs(orgInfoEntities, updateOrgPartInfos);
            }

            @NonNull
            @Override
            public LiveData<Result<List<TeamListResponseEntity>>> createCall() {
                return getApiService().getTeamList(ApiConstants.baseUrl);
            }

            @NonNull
            @Override
            public LiveData<List<OrgInfoEntity>> loadFromDb() {
                // Without the DAO an empty MediatorLiveData is returned. It has no source, so it
                // never emits.
                OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
                if (orgInfoDao != null) {
                    return orgInfoDao.observeVisibleOrgs();
                }
                return new MediatorLiveData<>();
            }
        }.asLiveData();
    }

    /**
     * Callback variant of the team-list sync. TeamListSyncCallback saves the list in the
     * background, reads the joined orgs back and delivers them through TeamListSuccessRunnable.
     */
    public void syncOrgListWithCallback(ResultCallback2<List<OrgInfoEntity>> callback) {
        getApiServiceInstance().getTeamListCall(ApiConstants.baseUrl).enqueue(new TeamListSyncCallback(this, callback));
    }

    /**
     * Works like syncMyOrgList, but each team also produces a member row for currentUserId with
     * the server role and join time, plus a user row for currentUserId. The writes go in this
     * order: orgs, then member join time and role, then user rows.
     */
    public LiveData<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> syncOrgWithJoinTimeRole(
            String currentUserId) {

        return new NetworkBoundResource<List<OrgInfoWithCurrentUserJoinTimeRole>, Result<List<TeamListResponseEntity>>>() {

            @Override
            public void saveCallResult(@NonNull Result<List<TeamListResponseEntity>> item) {
                if (item.getResult() == null) {
                    return;
                }
                Logger.get().d("ORG_SYNC", "-- teamListSyncWithCurrentUserJoinTimeRole saveCallResult --");
                List<TeamListResponseEntity> teamListResponseEntityList = item.getResult();
                List<UpdateOrgPartInfo> updateOrgPartInfos = new ArrayList<>();
                List<OrgInfoEntity> orgInfoEntities = new ArrayList<>();
                // The member and user lists run in step with the team list, so with three teams
                // the user lists hold currentUserId three times.
                List<OrgMemberInfoEntity> members = new ArrayList<>();
                List<UpdateOrgMemberJoinTimeRoleEntity> updateJoinTimeRoles = new ArrayList<>();
                List<UserInfoEntity> userInfoEntities = new ArrayList<>();
                List<UpdateUserInfoForOrgMember> updateUserInfoForOrgMembers = new ArrayList<>();

                for (TeamListResponseEntity teamListResponseEntity : teamListResponseEntityList) {
                    // partInfo
                    UpdateOrgPartInfo updateOrgPartInfo = new UpdateOrgPartInfo();
                    updateOrgPartInfo.setDescription(teamListResponseEntity.getDescription());
                    updateOrgPartInfo.setCreateTime(teamListResponseEntity.getCreateTime());
                    updateOrgPartInfo.setStatus(teamListResponseEntity.getStatus());
                    updateOrgPartInfo.setOrgCode(teamListResponseEntity.getOrgCode());
                    updateOrgPartInfo.setOrgName(teamListResponseEntity.getOrgName());
                    updateOrgPartInfo.setLogo(teamListResponseEntity.getLogo());
                    updateOrgPartInfo.setOrderNumber(teamListResponseEntity.getOrderNumber());
                    updateOrgPartInfo.setShortName(teamListResponseEntity.getShortName());
                    updateOrgPartInfo.setVersion(teamListResponseEntity.getVersion());
                    updateOrgPartInfo.setOrgApprove(String.valueOf(teamListResponseEntity.getIsNeedApprove()));
                    updateOrgPartInfo.setOrgOwner(0);
                    updateOrgPartInfos.add(updateOrgPartInfo);
                    // org
                    OrgInfoEntity orgInfoEntity = new OrgInfoEntity();
                    orgInfoEntity.setDescription(teamListResponseEntity.getDescription());
                    orgInfoEntity.setCreateTime(Long.parseLong(teamListResponseEntity.getCreateTime()));
                    orgInfoEntity.setStatus(teamListResponseEntity.getStatus());
                    orgInfoEntity.setOrgCode(teamListResponseEntity.getOrgCode());
                    orgInfoEntity.setOrgName(teamListResponseEntity.getOrgName());
                    orgInfoEntity.setLogoUrl(teamListResponseEntity.getLogo());
                    orgInfoEntity.setOrderNumber(teamListResponseEntity.getOrderNumber());
                    orgInfoEntity.setShortName(teamListResponseEntity.getShortName());
                    orgInfoEntity.setVersion(teamListResponseEntity.getVersion());
                    orgInfoEntity.setOrgApprove(String.valueOf(teamListResponseEntity.getIsNeedApprove()));
                    orgInfoEntity.setOrgOwner(0);
                    orgInfoEntities.add(orgInfoEntity);
                    // MemberInfo
                    OrgMemberInfoEntity orgMemberInfoEntity = new OrgMemberInfoEntity();
                    orgMemberInfoEntity.setUserId(currentUserId);
                    orgMemberInfoEntity.setOrgCode(teamListResponseEntity.getOrgCode());
                    // Role and join time are parsed with Integer.parseInt and Long.parseLong. Any
                    // non-numeric value throws before the first write, like createTime above.
                    orgMemberInfoEntity.setRole(Integer.parseInt(teamListResponseEntity.getRole()));
                    orgMemberInfoEntity.setCreateTime(Long.parseLong(teamListResponseEntity.getJoinTime()));
                    members.add(orgMemberInfoEntity);
                    // MemberJoinTime
                    UpdateOrgMemberJoinTimeRoleEntity updateOrgMemberJoinTimeRoleEntity =
                            new UpdateOrgMemberJoinTimeRoleEntity();
                    updateOrgMemberJoinTimeRoleEntity.setUserId(currentUserId);
                    updateOrgMemberJoinTimeRoleEntity.setOrgCode(teamListResponseEntity.getOrgCode());
                    updateOrgMemberJoinTimeRoleEntity.setRole(Integer.parseInt(teamListResponseEntity.getRole()));
                    updateOrgMemberJoinTimeRoleEntity.setCreateTime(Long.parseLong(teamListResponseEntity.getJoinTime()));
                    updateJoinTimeRoles.add(updateOrgMemberJoinTimeRoleEntity);
                    // UserInfo
                    UserInfoEntity userInfoEntity = new UserInfoEntity();
                    // Only the user id is set on these user objects.
                    userInfoEntity.setUserId(currentUserId);
                    userInfoEntities.add(userInfoEntity);
                    UpdateUserInfoForOrgMember updateUserInfoForOrgMember = new UpdateUserInfoForOrgMember();
                    updateUserInfoForOrgMember.setUserId(currentUserId);
                    updateUserInfoForOrgMembers.add(updateUserInfoForOrgMember);
                }

                OrgSyncDao orgSyncDao = dbManager.getOrgTransactionDao();
                if (orgSyncDao == null) {
                    return;
                }
                Logger.get().d("getOrgLIst", "isEmpty:" + teamListResponseEntityList);
                // As in syncMyOrgList, only an empty list calls clearOrgs. The member and user
                // writes that follow then run with empty lists.
                if (teamListResponseEntityList.isEmpty()) {
                    Logger.get().d("ORG_SYNC", " teamListSyncWithCurrentUserJoinTimeRole deleteMyOrgListElseDefaultOrg");
                    orgSyncDao.clearOrgs();
                }
                // The member DAO and the user DAO are each skipped when missing, so the org write
                // can succeed while the other two are dropped.
                orgSyncDao.insertOrUpdateOrgs(orgInfoEntities, updateOrgPartInfos);
                OrgMemberSyncDao orgMemberSyncDao = dbManager.getOrgMemberInfoTransactionDao();
                if (orgMemberSyncDao != null) {
                    orgMemberSyncDao.syncMemberJoinTimeRole(members, updateJoinTimeRoles);
                }
                UserTransactionDao userTransactionDao = dbManager.getUserTransactionDao();
                if (userTransactionDao != null) {
                    userTransactionDao.updateUsersForOrgMember(userInfoEntities, updateUserInfoForOrgMembers);
                }
            }

            @NonNull
            @Override
            public LiveData<Result<List<TeamListResponseEntity>>> createCall() {
                return getApiService().getTeamList(ApiConstants.baseUrl);
            }

            @NonNull
            @Override
            public LiveData<List<OrgInfoWithCurrentUserJoinTimeRole>> loadFromDb() {
                OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
                // An empty or null currentUserId returns an empty MediatorLiveData that never
                // emits, instead of querying with no user.
                if (orgInfoDao != null && !TextUtils.isEmpty(currentUserId)) {
                    return orgInfoDao.observeJoinableOrgsForUser(currentUserId);
                }
                return new MediatorLiveData<>();
            }
        }.asLiveData();
    }

    /**
     * Posts the member list and oid in a JSON body, with orgCode also passed as a separate
     * argument. transformRequestType returns the whole Result object rather than only its payload.
     */
    public LiveData<Resource<Result<Void>>> addTeamMembers(
            String orgCode, List<TeamMemberJoinRequestEntity> memeber) {

        return new NetworkOnlyResource<Result<Void>, Result<Void>>() {

            @Override
            public Result<Void> transformRequestType(Result<Void> result) {
                return result;
            }

            @Override
            public void saveCallResult(@NonNull Result<Void> item) {
                // Nothing is stored locally for this request.
            }

            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {

                Map<String, Object> paramsKeys = new HashMap<>();
                paramsKeys.put("members", memeber);
                paramsKeys.put("oid", orgCode);

                RequestBody requestBody = RetrofitUtil.createJsonRequest(paramsKeys);
                return getApiService().addTeamMembers(ApiConstants.baseUrl, requestBody, orgCode);
            }

        }.asLiveData();
    }

    /**
     * Fetches the org ids where the current user may create broadcasts and stores them as a string
     * set in KeyValueStore. The key is can_create_broadcast_ followed by the user id, so for user
     * u1 it is can_create_broadcast_u1.
     */
    public void syncBroadcastPermissions() {
        getApiServiceInstance().getBroadcastPermissions(ApiConstants.baseUrl).enqueue(new Callback<Result<List<String>>>() {
            @Override
            public void onResponse(Call<Result<List<String>>> call, Response<Result<List<String>>> response) {
                // The stored set stays unchanged when the response, body or result is missing,
                // when the cached user id is empty, or when the request fails.
                if (response == null || response.body() == null || response.body().getResult() == null) {
                    return;
                }
                String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                if (userId.isEmpty()) {
                    return;
                }
                List<String> orgIds = response.body().getResult();
                String key = "can_create_broadcast_" + userId;
                Set<String> result = new HashSet<>();
                // Copying into a HashSet drops duplicate ids. An empty list from the server stores
                // an empty set under the key.
                result.addAll(orgIds);
                KeyValueStore.getDefault().putStringSet(key, result);
            }

            @Override
            public void onFailure(Call<Result<List<String>>> call, Throwable t) {
            }
        });
    }

    /**
     * Creates a team from name, short name and timeDiff sent in a JSON body. Here saveCallResult
     * receives the unwrapped CreateTeamResponseEntity and inserts it as a new org row.
     */
    public LiveData<Resource<CreateTeamResponseEntity>> createTeam(
            String orgName, String shortName, long timeDiff) {

        return new NetworkOnlyResource<CreateTeamResponseEntity, Result<CreateTeamResponseEntity>>() {

            @NonNull
            @Override
            public LiveData<Result<CreateTeamResponseEntity>> createCall() {
                Map<String, Object> paramsKeys = new HashMap<>();
                paramsKeys.put("name", orgName);
                paramsKeys.put("shortName", shortName);
                paramsKeys.put("timeDiff", timeDiff);
                RequestBody requestBody = RetrofitUtil.createJsonRequest(paramsKeys);
                return getApiService().createTeam(ApiConstants.baseUrl, requestBody);
            }

            @Override
            public void saveCallResult(@NonNull CreateTeamResponseEntity item) {
                if (item != null) {
                    OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
                    if (orgInfoDao != null) {
                        OrgInfoEntity orgInfoEntity = new OrgInfoEntity();
                        orgInfoEntity.setOrgCode(item.getOrgCode());
                        orgInfoEntity.setOrgName(item.getOrgName());
                        orgInfoEntity.setShortName(item.getOrgShortName());
                        orgInfoEntity.setCreateUser(item.getCreateUid());
                        orgInfoEntity.setOrderNumber(item.getOrderNum());
                        orgInfoEntity.setVersion(item.getVersion());
                        // The invite code and QR fields are filled only when the response has
                        // invite info. The single expire time is used for both expirations.
                        if (item.getInviteInfo() != null) {
                            orgInfoEntity.setInviteCode(item.getInviteInfo().getInviteCode());
                            orgInfoEntity.setQrcodeUri(item.getInviteInfo().getOrgQrUrl());
                            orgInfoEntity.setInviteCodeExpirationTime(item.getInviteInfo().getExpireTime());
                            orgInfoEntity.setQrcodeUriExpirationTime(item.getInviteInfo().getExpireTime());
                        }
                        // The row's createTime is the device clock at save time, not a server
                        // value.
                        orgInfoEntity.setCreateTime(System.currentTimeMillis());
                        orgInfoDao.insertOrg(orgInfoEntity);
                    }
                }
            }
        }.asLiveData();
    }

    /**
     * Asks the server whether the user may create a team. The Retrofit Call is built inside the
     * Callable handed to asyncCreateResultCall, not directly in createCall.
     */
    public LiveData<Resource<CreateTeamAllowResponseEntity>> checkCreateTeamAllowed() {
        return new NetworkOnlyResource<CreateTeamAllowResponseEntity, Result<CreateTeamAllowResponseEntity>>() {

            @NonNull
            @Override
            public LiveData<Result<CreateTeamAllowResponseEntity>> createCall() {
                return asyncCreateResultCall(new Callable<Call<Result<CreateTeamAllowResponseEntity>>>() {
                    @Override
                    public Call<Result<CreateTeamAllowResponseEntity>> call() throws Exception {
                        return getApiService().checkCreateTeamAllowed(ApiConstants.baseUrl);
                    }
                });
            }
        }.asLiveData();
    }

    public void disbandOrgs(List<String> memberId, String orgCode, String myId) {
        handleQuitOrDisband(memberId, orgCode, myId, true);
    }

    /**
     * Marks the org with this code deleted and returns the DAO's int result, or 0 when the DAO is
     * missing.
     */
    public int markOrgQuit(String code) {
        OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
        if (orgInfoDao != null) {
            return orgInfoDao.markOrgDeleted(code);
        }
        return 0;
    }

    /**
     * Nothing happens unless memberId is non-empty and both orgCode and myId are non-empty. If
     * myId is in the list, the local org row is marked archived (disband) or deleted (quit) and
     * the org's groups are removed. Otherwise ContactsProvider re-syncs the org's data. In both
     * cases every listed member is set to the quit status. Example: memberId [u1, u2] with myId u3
     * leaves the org row and groups alone, triggers syncOrgData and marks u1 and u2 quit.
     */
    private void handleQuitOrDisband(List<String> memberId, String orgCode, String myId, boolean isDisband) {
        if (memberId != null && memberId.size() > 0 && !TextUtils.isEmpty(orgCode)
                && !TextUtils.isEmpty(myId)) {

            if (memberId.contains(myId)) {
                OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
                if (orgInfoDao != null) {
                    if (isDisband) {
                        Logger.get().d("ORG_SYNC", "deleteQuitOrKickedDBInfo updateDisbandOrgInfoByCode --");
                        orgInfoDao.markOrgArchived(orgCode);
                    } else {
                        Logger.get().d("ORG_SYNC", "deleteQuitOrKickedDBInfo updateQuitOrgInfoByCode --");
                        orgInfoDao.markOrgDeleted(orgCode);
                    }
                }

                GroupDao groupDao = dbManager.getGroupDao();
                if (groupDao != null) {
                    groupDao.deleteByOrgCode(orgCode);
                }
            } else {
                ContactsProvider.getInstance().syncOrgData(orgCode);
            }

            OrgMemberDao orgMemberDao = dbManager.getOrgMemberInfoTransactionDao();
            if (orgMemberDao != null) {
                orgMemberDao.setMembersStatus(orgCode, memberId, OrgMemberStatusType.TYPE_QUIT.getValue());
            }
        }
    }

    /**
     * When isFirst is true, the cached org-role list is queried on the calling thread and sent to
     * observer.onChanged before the request starts. The request then goes through
     * ExternalOrgSyncCallback, which saves the external orgs and reports either the re-read list
     * through onSuccess or a failure through onFailure.
     */
    public void loadOrgMemberRoles(String myId, DataObserver<List<OrgInfoWithMemberRoleEntity>> observer, boolean isFirst) {

        if (isFirst) {
            List<OrgInfoWithMemberRoleEntity> orgInfoWithMemberRoleEntityList = queryOrgMemberRoles(myId);
            if (observer != null) {
                observer.onChanged(orgInfoWithMemberRoleEntityList);
            }
        }

        getApiServiceInstance().getExternalContactOrgList(ApiConstants.baseUrl).enqueue(new ExternalOrgSyncCallback(this, myId, observer));
    }

    /**
     * Builds the ApiService on first use and returns the same instance afterwards. getApiService
     * only delegates here.
     */
    private ApiService getApiServiceInstance() {
        if (apiService == null) {
            apiService = HttpClientManager.getInstance().getClient().createService(ApiService.class);
        }
        return apiService;
    }

    private ApiService getApiService() {
        return getApiServiceInstance();
    }

    /**
     * Returns null, not an empty list, when the DAO is missing.
     */
    public List<String> getOrgCodes() {
        OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
        if (orgInfoDao != null) {
            return orgInfoDao.getVisibleOrgCodes();
        }
        return null;
    }

    /**
     * Fetches team info, passing code as both arguments. A non-null body is handed to callback on
     * a background task in the order onSaveData, onSuccess, onSaveVersion. A null body calls
     * nothing, and a network failure calls onError.
     */
    public void fetchTeamInfo(String code, final INetCallBack<Result<TeamInfoResponseEntity>> callback) {
        getApiServiceInstance().getTeamInfoCall(ApiConstants.baseUrl, code, code).enqueue(new Callback<Result<TeamInfoResponseEntity>>() {
            @Override
            public void onResponse(Call<Result<TeamInfoResponseEntity>> call,
                                   final Response<Result<TeamInfoResponseEntity>> response) {

                if (response.body() != null) {
                    final Result<TeamInfoResponseEntity> result = response.body();
                    TaskExecutor.getInstance().runInBackground(new Runnable() {

                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSaveData(result);
                                callback.onSuccess(result);
                                callback.onSaveVersion(result, dataVersionProvider);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<Result<TeamInfoResponseEntity>> call, Throwable t) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    /**
     * Reads the active org row for orgCode, or returns null when the DAO is missing.
     */
    public OrgInfoEntity getOrgInfo(String orgCode) {
        OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
        if (orgInfoDao != null) {
            return orgInfoDao.getActiveOrg(orgCode);
        }
        return null;
    }

    public LiveData<OrgInfoEntity> observeOrgInfo(String orgCode) {
        return dbManager.getOrgInfoDao().observeOrg(orgCode);
    }

    /**
     * Refreshes one org from the team-info endpoint and observes the org joined with userId's
     * member row. saveCallResult first hands the payload to callback, then upserts the org row,
     * then sets the owner role, and finally updates userId's own membership.
     */
    public LiveData<Resource<OrgMemberJoinUserEntity>> syncTeamInfo(
            String orgCode, String userId, ResultCallback2<TeamInfoResponseEntity> callback) {

        return new NetworkBoundResource<OrgMemberJoinUserEntity, Result<TeamInfoResponseEntity>>() {

            @Override
            public void saveCallResult(@NonNull Result<TeamInfoResponseEntity> item) {
                if (item == null || item.getResult() == null) {
                    return;
                }
                TeamInfoResponseEntity responseEntity = item.getResult();
                // callback hears about the payload before any database write, so it has already
                // run even if a later parse throws.
                if (callback != null) {
                    callback.onSuccess(responseEntity);
                }

                String orgOwnerId = responseEntity.getOrgOwnerId();
                OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
                if (orgInfoDao != null) {
                    // Starts from the stored active row so that fields the response does not carry
                    // are kept. A new row keyed by orgCode is used when none comes back.
                    OrgInfoEntity orgInfoEntity = orgInfoDao.getActiveOrg(orgCode);
                    if (orgInfoEntity == null) {
                        orgInfoEntity = new OrgInfoEntity();
                        orgInfoEntity.setOrgCode(orgCode);
                    }
                    orgInfoEntity.setOrgName(responseEntity.getOrgName());
                    orgInfoEntity.setShortName(responseEntity.getShortName());
                    // Only a non-empty logo starting with http replaces the stored logo. Any other
                    // value keeps the old one.
                    if (!TextUtils.isEmpty(responseEntity.getLogo())) {
                        // 本地资源不更新
                        if (responseEntity.getLogo().startsWith("http")) {
                            orgInfoEntity.setLogoUrl(responseEntity.getLogo());
                        }
                    }
                    // These four strings are parsed with Integer.parseInt or Long.parseLong. A
                    // non-numeric value throws before insertOrg, which skips both the org row and
                    // the member updates below after the callback has already run.
                    orgInfoEntity.setMemberCount(Integer.parseInt(responseEntity.getMemberCount()));
                    orgInfoEntity.setCreateTime(Long.parseLong(responseEntity.getOrgCreateTime()));
                    orgInfoEntity.setUpdateTime(Long.parseLong(responseEntity.getOrgUpdateTime()));
                    orgInfoEntity.setStatus(Integer.parseInt(responseEntity.getStatus()));
                    orgInfoEntity.setOrgApprove(responseEntity.getOrgApprove());
                    // The creator is overwritten only when the server names an owner.
                    if (!TextUtils.isEmpty(orgOwnerId)) {
                        orgInfoEntity.setCreateUser(responseEntity.getOrgOwnerId());
                    }
                    orgInfoDao.insertOrg(orgInfoEntity);
                }

                int roleCode = responseEntity.getRole();
                long joinTime = responseEntity.getJoinTime();
                OrgMemberDao orgMemberDao = dbManager.getOrgMemberInfoTransactionDao();
                if (orgMemberDao != null) {
                    // 更新拥有者
                    if (!TextUtils.isEmpty(orgOwnerId)) {
                        OrgMemberInfoEntity ownerInfo = orgMemberDao.getOrgMemberByUser(orgCode, orgOwnerId);
                        // If the owner's row already has the owner role, the owner writes below
                        // are skipped, but the current user's update further down still runs.
                        if (ownerInfo == null || ownerInfo.getRole() != OrgMemberRoleType.TYPE_OWNER.value) {
                            // 旧的拥有者信息
                            OrgMemberInfoEntity orgMemberInfoEntity =
                                    orgMemberDao.getMemberByRole(orgCode, OrgMemberRoleType.TYPE_OWNER.value);
                            // The member currently holding the owner role, if any, is demoted to
                            // normal before the named owner is promoted. Example: with A stored as
                            // owner and B named by the server, A's row becomes normal and B's row,
                            // created if absent, becomes owner.
                            if (orgMemberInfoEntity != null) {
                                // 更新为普通成员
                                orgMemberInfoEntity.setRole(OrgMemberRoleType.TYPE_NORMAL.value);
                                orgMemberDao.insertMember(orgMemberInfoEntity);
                            }
                            // 新的拥有者
                            if (ownerInfo == null) {
                                // A new owner row gets only the two keys and status 1. An existing
                                // row keeps its other fields.
                                ownerInfo = new OrgMemberInfoEntity();
                                ownerInfo.setUserId(orgOwnerId);
                                ownerInfo.setOrgCode(orgCode);
                                ownerInfo.setStatus(1);
                            }
                            ownerInfo.setRole(OrgMemberRoleType.TYPE_OWNER.value);
                            orgMemberDao.insertMember(ownerInfo);
                        }
                    }
                    // 更新当前用户信息
                    if (roleCode > 0 && joinTime > 0) {
                        // The current user's row is written only when both role and join time are
                        // positive. This step runs after the owner step, so when userId is also
                        // the owner, the server's roleCode is the value left in the row.
                        OrgMemberInfoEntity memberInfo = orgMemberDao.getOrgMemberByUser(orgCode, userId);
                        if (memberInfo == null) {
                            memberInfo = new OrgMemberInfoEntity();
                            memberInfo.setUserId(userId);
                            memberInfo.setOrgCode(orgCode);
                            memberInfo.setStatus(1);
                        }
                        memberInfo.setRole(roleCode);
                        memberInfo.setCreateTime(joinTime);
                        orgMemberDao.insertMember(memberInfo);
                    }
                }
            }

            @NonNull
            @Override
            public LiveData<Result<TeamInfoResponseEntity>> createCall() {
                return getApiService().getTeamInfo(ApiConstants.baseUrl, orgCode, orgCode);
            }

            @NonNull
            @Override
            public LiveData<OrgMemberJoinUserEntity> loadFromDb() {
                // Without the DAO an empty MutableLiveData is returned, which never emits.
                OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
                if (orgInfoDao != null) {
                    return orgInfoDao.observeOrgMemberJoinUser(orgCode, userId);
                }
                return new MutableLiveData<>();
            }
        }.asLiveData();
    }

    /**
     * Returns null when the DAO is missing.
     */
    public List<OrgInfoEntity> getOrgsByCodes(List<String> orgIds) {
        OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
        if (orgInfoDao != null) {
            return orgInfoDao.getOrgsByCodes(orgIds);
        }
        return null;
    }

    /**
     * Returns the member DAO's observeMemberUserIds LiveData for userId, or null when the DAO is
     * missing. Callers must check for null before observing.
     */
    public LiveData<List<String>> observeMemberOrgCodes(String userId) {
        OrgMemberDao orgMemberDao = dbManager.getOrgMemberInfoTransactionDao();
        if (orgMemberDao != null) {
            return orgMemberDao.observeMemberUserIds(userId);
        }
        return null;
    }

    /**
     * Returns null when the DAO is missing.
     */
    public OrgMemberInfoEntity getOrgMember(String orgCode, String userId) {
        OrgMemberDao orgMemberDao = dbManager.getOrgMemberInfoTransactionDao();
        if (orgMemberDao != null) {
            return orgMemberDao.getOrgMember(orgCode, userId);
        }
        return null;
    }

    /**
     * groupOrOrg selects the endpoint: 1 asks for simple group info and 2 for simple org info.
     */
    public LiveData<Resource<SimpleOrgInfoResponseEntity>> fetchSimpleOrgInfo(
            String orgCode, int groupOrOrg) {

        return new NetworkOnlyResource<SimpleOrgInfoResponseEntity, Result<SimpleOrgInfoResponseEntity>>() {
            // Only defers to the default transform.
            @Override
            public SimpleOrgInfoResponseEntity transformRequestType(
                    Result<SimpleOrgInfoResponseEntity> result) {
                return super.transformRequestType(result);
            }

            @NonNull
            @Override
            public LiveData<Result<SimpleOrgInfoResponseEntity>> createCall() {
                if (groupOrOrg == 1) {
                    return getApiService().getSimpleGroupInfo(ApiConstants.baseUrl, orgCode);
                } else if (groupOrOrg == 2) {
                    return getApiService().getSimpleOrgInfo(ApiConstants.baseUrl, orgCode);
                }
                // Any other value returns an empty MutableLiveData, so no request is made and
                // nothing is emitted.
                return new MutableLiveData<>();
            }
        }.asLiveData();
    }

    /**
     * orgCode is passed as both arguments of getTeamAdminList.
     */
    public LiveData<Resource<TeamAdminListResponseEntity>> fetchTeamAdminList(String orgCode) {
        return new NetworkOnlyResource<TeamAdminListResponseEntity, Result<TeamAdminListResponseEntity>>() {

            @NonNull
            @Override
            public LiveData<Result<TeamAdminListResponseEntity>> createCall() {
                return getApiService().getTeamAdminList(ApiConstants.baseUrl, orgCode, orgCode);
            }
        }.asLiveData();
    }

    /**
     * Loads the detail of a team reached through an external contact, identified by
     * externalUserId, inviteUserId and orgCode. saveCallResult writes one external-contact row and
     * one org row, and loadFromDb observes the org by the same three values.
     */
    public LiveData<Resource<OrgInfoEntity>> fetchTeamDetail(
            String externalUserId, String inviteUserId, String orgCode) {

        return new NetworkBoundResource<OrgInfoEntity, Result<TeamOtherDetailResponseEntity>>() {

            @Override
            public void saveCallResult(@NonNull Result<TeamOtherDetailResponseEntity> item) {
                if (item.getResult() != null) {
                    OrgSyncDao orgSyncDao = dbManager.getOrgTransactionDao();
                    if (orgSyncDao == null) {
                        return;
                    }
                    TeamOtherDetailResponseEntity entity = item.getResult();
                    List<OrgDetailUpdateOrgPartInfo> updateOrgPartInfos = new ArrayList<>();
                    List<OrgInfoEntity> orgInfoEntities = new ArrayList<>();
                    List<OrgInfoEntity> quitListInfos = new ArrayList<>();

                    List<ExternalContactEntity> externalEntity = new ArrayList<>();
                    List<UpdateExternalContactPartInfoWithAdd> externalUpdateEntity = new ArrayList<>();

                    // The contact row links the caller's orgCode to the response's org code,
                    // stored as the external org id. It is written both as a full row and as a
                    // partial update with the same values.
                    ExternalContactEntity contactEntity = new ExternalContactEntity();
                    contactEntity.setOrgCode(orgCode);
                    contactEntity.setExternalUserId(externalUserId);
                    contactEntity.setInviteUserId(inviteUserId);
                    contactEntity.setType(0L);
                    contactEntity.setExternalOrgId(entity.getOrgCode());
                    contactEntity.setStatus(1);
                    externalEntity.add(contactEntity);

                    UpdateExternalContactPartInfoWithAdd updateEntity = new UpdateExternalContactPartInfoWithAdd();
                    updateEntity.setOrgCode(orgCode);
                    updateEntity.setExternalUserId(externalUserId);
                    updateEntity.setInviteUserId(inviteUserId);
                    updateEntity.setType(0L);
                    updateEntity.setExternalOrgId(entity.getOrgCode());
                    updateEntity.setStatus(1);
                    externalUpdateEntity.add(updateEntity);

                    OrgDetailUpdateOrgPartInfo updateOrgPartInfo = new OrgDetailUpdateOrgPartInfo();
                    updateOrgPartInfo.setOrgCode(entity.getOrgCode());
                    updateOrgPartInfo.setTeamName(entity.getTeamName());
                    updateOrgPartInfo.setTeamLogo(entity.getTeamLogo());
                    updateOrgPartInfo.setShortName(entity.getShortName());

                    OrgInfoEntity orgInfoEntity = new OrgInfoEntity();
                    orgInfoEntity.setOrgCode(entity.getOrgCode());
                    orgInfoEntity.setOrgName(entity.getTeamName());
                    orgInfoEntity.setLogoUrl(entity.getTeamLogo());
                    orgInfoEntity.setShortName(entity.getShortName());
                    orgInfoEntity.setStatus(entity.getOrgStatus());

                    // An org already stored with the MY owner type keeps that type. Every other
                    // case, including no stored row, is marked OTHER.
                    OrgInfoEntity oldOrg = orgSyncDao.getActiveOrg(entity.getOrgCode());
                    if (oldOrg != null
                            && oldOrg.getOrgOwner() == OrgOwnerType.ORG_OWNER_TYPE_MY.getValue()) {
                        // 我的企业
                        updateOrgPartInfo.setOrgOwner(oldOrg.getOrgOwner());
                        orgInfoEntity.setOrgOwner(oldOrg.getOrgOwner());
                    } else {
                        updateOrgPartInfo.setOrgOwner(OrgOwnerType.ORG_OWNER_TYPE_OTHER.getValue());
                        orgInfoEntity.setOrgOwner(OrgOwnerType.ORG_OWNER_TYPE_OTHER.getValue());
                    }

                    updateOrgPartInfos.add(updateOrgPartInfo);

                    // Each response org lands in exactly one list: the quit list when its status
                    // is not-in-team or disbanded, the upsert list otherwise. The partial-update
                    // list holds it in both cases.
                    if (entity.getOrgStatus() == OrgStatusType.TYPE_NOT_IN_TEAM.getValue()
                            || entity.getOrgStatus() == OrgStatusType.TYPE_DISBANDED.getValue()) {
                        quitListInfos.add(orgInfoEntity);
                    } else {
                        orgInfoEntities.add(orgInfoEntity);
                    }
                    // The org writes happen before the contact write. The contact DAO is skipped
                    // if missing.
                    orgSyncDao.insertOrUpdateDeleteOrgs(orgInfoEntities, updateOrgPartInfos, quitListInfos);

                    ContactSyncDao contactSyncDao = dbManager.getExternalContactTransactionDao();
                    if (contactSyncDao != null) {
                        contactSyncDao.updateExternalContactsWithAdd(externalEntity, externalUpdateEntity);
                    }
                }
            }

            @NonNull
            @Override
            public LiveData<Result<TeamOtherDetailResponseEntity>> createCall() {
                return getApiService().getTeamOtherDetail(ApiConstants.baseUrl, externalUserId, inviteUserId, orgCode, orgCode);
            }

            @NonNull
            @Override
            public LiveData<OrgInfoEntity> loadFromDb() {
                OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
                if (orgInfoDao != null) {
                    return orgInfoDao.observeOrgByExternalContact(orgCode, externalUserId, inviteUserId);
                }
                return new MutableLiveData<>();
            }
        }.asLiveData();
    }

    /**
     * isCreate chooses between creating a new invite code (posting oid in a JSON body) and reading
     * the current one. Both results update the same stored row.
     */
    public LiveData<Resource<OrgInfoEntity>> fetchInviteCode(String orgCode, boolean isCreate) {

        return new NetworkBoundResource<OrgInfoEntity, Result<TeamInviteCodeAndQrCodeResponseEntity>>() {
            @Override
            public void saveCallResult(@NonNull Result<TeamInviteCodeAndQrCodeResponseEntity> item) {
                if (item != null && item.getResult() != null) {
                    TeamInviteCodeAndQrCodeResponseEntity entity = item.getResult();
                    String inviteCode = entity.getInviteCode();
                    String qrCode = entity.getQrCodeUrl();
                    String expireTime = entity.getExpireTime();
                    String dbOrgCode = entity.getOrgCode();

                    // Saving needs a non-empty invite code, org code and expire time; the QR url
                    // may be empty. Only an existing active row for the response's org code is
                    // updated, so when no row exists nothing is stored. The single expire time is
                    // used for both expirations.
                    if (!TextUtils.isEmpty(inviteCode) && !TextUtils.isEmpty(dbOrgCode)
                            && !TextUtils.isEmpty(expireTime)) {
                        OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
                        if (orgInfoDao == null) {
                            return;
                        }
                        OrgInfoEntity orgInfoEntity = orgInfoDao.getActiveOrg(dbOrgCode);
                        if (orgInfoEntity != null) {
                            orgInfoEntity.setInviteCode(inviteCode);
                            orgInfoEntity.setInviteCodeExpirationTime(expireTime);
                            orgInfoEntity.setQrcodeUri(qrCode);
                            orgInfoEntity.setQrcodeUriExpirationTime(expireTime);
                            orgInfoDao.insertOrg(orgInfoEntity);
                        }
                    }
                }
            }

            @NonNull
            @Override
            public LiveData<Result<TeamInviteCodeAndQrCodeResponseEntity>> createCall() {
                if (isCreate) {
                    Map<String, Object> paramsKeys = new HashMap<>();
                    paramsKeys.put("oid", orgCode);
                    RequestBody requestBody = RetrofitUtil.createJsonRequest(paramsKeys);
                    return getApiService().createInviteCode(ApiConstants.baseUrl, requestBody, orgCode);
                } else {
                    return getApiService().getInviteCode(ApiConstants.baseUrl, orgCode, orgCode);
                }
            }

            @NonNull
            @Override
            public LiveData<OrgInfoEntity> loadFromDb() {
                // Observes by the requested orgCode, while the save above looks the row up by the
                // org code from the response.
                OrgInfoDao2 orgInfoDao = dbManager.getOrgInfoDao();
                if (orgInfoDao != null) {
                    return orgInfoDao.observeOrg(orgCode);
                }
                return new MutableLiveData<>();
            }
        }.asLiveData();
    }

    /**
     * Posts the code in a JSON body under the key inviteCode.
     */
    public LiveData<Resource<JoinOrgResponseEntity>> joinOrgByInviteCode(String code) {

        return new NetworkOnlyResource<JoinOrgResponseEntity, Result<JoinOrgResponseEntity>>() {

            @NonNull
            @Override
            public LiveData<Result<JoinOrgResponseEntity>> createCall() {
                Map<String, Object> paramsKeys = new HashMap<>();
                paramsKeys.put("inviteCode", code);
                RequestBody requestBody = RetrofitUtil.createJsonRequest(paramsKeys);
                return getApiService().joinOrgByInviteCode(ApiConstants.baseUrl, requestBody);
            }
        }.asLiveData();
    }

    /**
     * The current user leaves orgCode on the server. The local rows are left to the caller
     * (markOrgQuit / quitOrgs).
     */
    public LiveData<Resource<Void>> quitOrg(String orgCode) {
        return new NetworkOnlyResource<Void, Result<Void>>() {

            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                Map<String, Object> paramsKeys = new ArrayMap<>();
                paramsKeys.put("oid", orgCode);
                return getApiService().quitOrg(ApiConstants.baseUrl, RetrofitUtil.createJsonRequest(paramsKeys), orgCode);
            }
        }.asLiveData();
    }

    /**
     * Cancels the disband countdown of orgCode. Reports like disbandOrg: NETWORK_ERROR on a network
     * failure, onSuccess(null) for server code 0, any other code to onFail.
     */
    public void undoDisbandOrg(String orgCode, ResultCallback<Void> callback) {
        Map<String, Object> paramsKeys = new ArrayMap<>();
        paramsKeys.put("oid", orgCode);

        getApiServiceInstance().undoDisbandOrg(ApiConstants.baseUrl, RetrofitUtil.createJsonRequest(paramsKeys))
                .enqueue(new Callback<Resource<Void>>() {

                    @Override
                    public void onFailure(Call<Resource<Void>> call, Throwable t) {
                        if (callback != null) {
                            callback.onFail(ErrorCode.NETWORK_ERROR.getCode());
                        }
                    }

                    @Override
                    public void onResponse(Call<Resource<Void>> call, Response<Resource<Void>> response) {
                        // A null response or body sends nothing to the callback.
                        if (response != null && response.body() != null && callback != null) {
                            if (response.body().code == 0) {
                                callback.onSuccess(null);
                            } else {
                                callback.onFail(response.body().code);
                            }
                        }
                    }
                });
    }
}
