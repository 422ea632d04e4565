/*
 * Syncs groups, external contacts and team members from the server into the local database; each
 * request sends a locally stored version as ver, and the returned version is stored after the
 * save. Groups use a LiveData-driven network-bound resource that also serves the local
 * active-group query and refreshes ImManager's group cache. External contacts and team members use
 * enqueued Retrofit calls whose work runs on TaskExecutor before a SyncResultCallback hears of it.
 * syncTeamMembers reads the version for the orgCode, sends orgCode both as the oid query and as
 * the ocode header, and hands each page to TeamMemberCallback.
 */
package soldezo;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.resultBean.NetworkBoundResourceWithVersionLiveData;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contacts2b.contactmanager.SyncResultCallback;
import com.qualatec.contacts2b.net.response.GroupListResponseEntity;
import com.qualatec.contacts2b.net.response.TeamExternalContactResponseEntity;
import com.qualatec.contacts2b.net.response.TeamMemberResponseEntity;
import com.qualatec.im.db.action.update.GroupPortraitUriEntity;
import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateGroupElseQrPortraitEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoInExternalEntity;
import com.qualatec.im.db.action.update.UpdateOrgPartInfoNameEntity;
import com.qualatec.im.db.action.update.UpdateUserWithExternalSync;
import com.qualatec.im.db.dbentity.ExternalContactEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.livedatabus.enums.ExternalContactChangeType;
import com.qualatec.im.livedatabus.event.ExternalContactChangeEvent;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;

import config.ApiConstants;
import bus.LiveDataBus;
import app.db.converter.WorkDatabaseManager;
import app.db.dao.ContactSyncDao;
import app.db.dao.GroupDao;
import app.db.dao.OrgMemberSyncDao;
import app.db.dao.OrgSyncDao;
import app.db.dao.UserTransactionDao;

import app.runtime.RuntimeStateProvider;
import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoldeZoRepository {

    /**
     * Public so that TeamMemberCallback can reach the database and the version provider through
     * its repository reference; all three come from shared singletons and are set once in the
     * constructor.
     */
    public final SoldeZoApi mApi;
    public final WorkDatabaseManager mDatabase;
    public final NetworkDataVersionProvider mVersionProvider;

    /**
     * The repository keeps no other state, so separate instances share the same client, database
     * manager and version provider.
     */
    public SoldeZoRepository() {
        // 使用 HttpClientManager 创建 API 客户端
        mApi = HttpClientManager.getInstance().getClient().createService(SoldeZoApi.class);
        mDatabase = WorkDatabaseManager.getInstance();
        mVersionProvider = NetworkDataVersionProvider.getInstance();
    }

    /**
     * Returns the LiveData of an anonymous NetworkBoundResourceWithVersionLiveData. The overrides
     * below supply the request, the local query, the save step and the group-list version storage,
     * and asLiveData exposes the resulting Resource stream.
     */
    public LiveData<Resource<List<GroupWithOrgEntity>>> fetchGroups() {
        return new NetworkBoundResourceWithVersionLiveData<List<GroupWithOrgEntity>, Result<GroupListResponseEntity>, NetworkDataVersionProvider>() {
            @NonNull
            @Override
            public LiveData<Result<GroupListResponseEntity>> createCall(long localVersion) {
                // The current user id goes out as the uid header and localVersion as the ver
                // query, so a localVersion of 12 is sent as ver="12".
                String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                return mApi.fetchGroupList(ApiConstants.API_PATH, userId, String.valueOf(localVersion));
            }

            @Override
            public void createAndUpdateLogo(Result<GroupListResponseEntity> item) {
                super.createAndUpdateLogo(item);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return mVersionProvider;
            }

            @Override
            public LiveData<Long> safeLoadVersion(NetworkDataVersionProvider versionProvider) {
                // Reads the group-list version as LiveData from the provider passed in, not from
                // mVersionProvider directly.
                return versionProvider.getGroupListVersionLiveDataV2();
            }

            @NonNull
            @Override
            public LiveData<List<GroupWithOrgEntity>> loadFromDb() {
                GroupDao dao = mDatabase.getGroupMessageDao();
                // A missing GroupDao still yields a LiveData, one that already holds null, so
                // observers get a null list rather than a null LiveData.
                if (dao != null) {
                    return dao.observeActiveGroups();
                }
                return new MutableLiveData<>(null);
            }

            @Override
            public void saveCallResult(@NonNull Result<GroupListResponseEntity> item, NetworkDataVersionProvider versionProvider) {
                GroupListResponseEntity result = item.getResult();
                // A null result, null list or empty list writes nothing and skips the group cache
                // refresh below. When the result exists but its list is null or empty, saveVersion
                // still stores the version, because it checks only the result.
                if (result == null || result.getGroupList() == null || result.getGroupList().size() == 0){
                    return;
                }
                List<GroupListResponseEntity.OrgGroupEntity> groupList = result.getGroupList();

                // Each server group yields a full GroupEntity and a partial update row with the
                // same fields; a third list gets a portrait row only for groups whose logo passes
                // the check below.
                List<GroupEntity> groupEntities = new ArrayList<>();
                ArrayList<UpdateOrgPartInfoNameEntity> updateOrgPartInfoNameEntities = new ArrayList<>();
                ArrayList<OrgInfoEntity> orgInfoEntities = new ArrayList<>();
                List<UpdateGroupElseQrPortraitEntity> updateGroupElseQrPortraitEntities = new ArrayList<>();
                List<GroupPortraitUriEntity> groupPortraitUriEntities = new ArrayList<>();

                // The DAO is fetched once before the loop and may be null; the loop still builds
                // every list, and only the writes check for it.
                GroupDao dao = mDatabase.getGroupMessageDao();
                for (GroupListResponseEntity.OrgGroupEntity orgGroupEntity : groupList) {
                    GroupEntity groupEntity = new GroupEntity();
                    UpdateGroupElseQrPortraitEntity updateGroupElseQrPortraitEntity = new UpdateGroupElseQrPortraitEntity();
                    String logo = orgGroupEntity.getLogo();
                    // Any logo starting with http passes, so https addresses pass too. An empty or
                    // relative logo leaves the GroupEntity's portrait unset and adds no portrait
                    // row for that group.
                    if (!TextUtils.isEmpty(logo) && logo.startsWith("http")){
                        groupEntity.setPortraitUri(logo);//头像是http的地址的时候才保存
                        GroupPortraitUriEntity groupPortraitUriEntity = new GroupPortraitUriEntity();
                        groupPortraitUriEntity.setId(orgGroupEntity.getGroupId());
                        groupPortraitUriEntity.setOrgCode(orgGroupEntity.getOrgCode());
                        groupPortraitUriEntity.setPortraitUri(logo);
                        groupPortraitUriEntities.add(groupPortraitUriEntity);
                    }
                    groupEntity.setOrgCode(orgGroupEntity.getOrgCode());
                    groupEntity.setId(orgGroupEntity.getGroupId());
                    groupEntity.setVersion(orgGroupEntity.getVersion());
                    groupEntity.setMemberCount(orgGroupEntity.getCount());
                    groupEntity.setStatus(orgGroupEntity.getStatus());
                    groupEntity.setName(orgGroupEntity.getName());
                    groupEntity.setType(orgGroupEntity.getType());
                    groupEntity.setRole(orgGroupEntity.getRole());
                    groupEntity.setMemberCount(orgGroupEntity.getCount());
                    groupEntity.setCreateTime(orgGroupEntity.getCreateTime());
                    groupEntity.setCreateUserId(orgGroupEntity.getCreateUserId());
                    groupEntity.setIsDelete(orgGroupEntity.getIsDelete());
                    groupEntity.setKickOutMessageDelay(orgGroupEntity.getKickOutMessageDelay());

                    updateGroupElseQrPortraitEntity.setOrgCode(orgGroupEntity.getOrgCode());
                    updateGroupElseQrPortraitEntity.setId(orgGroupEntity.getGroupId());
                    updateGroupElseQrPortraitEntity.setVersion(orgGroupEntity.getVersion());
                    updateGroupElseQrPortraitEntity.setMemberCount(orgGroupEntity.getCount());
                    updateGroupElseQrPortraitEntity.setStatus(orgGroupEntity.getStatus());
                    updateGroupElseQrPortraitEntity.setName(orgGroupEntity.getName());
                    updateGroupElseQrPortraitEntity.setType(orgGroupEntity.getType());
                    updateGroupElseQrPortraitEntity.setRole(orgGroupEntity.getRole());
                    updateGroupElseQrPortraitEntity.setMemberCount(orgGroupEntity.getCount());
                    updateGroupElseQrPortraitEntity.setCreateTime(orgGroupEntity.getCreateTime());
                    updateGroupElseQrPortraitEntity.setCreateUserId(orgGroupEntity.getCreateUserId());
                    updateGroupElseQrPortraitEntity.setIsDelete(orgGroupEntity.getIsDelete());
                    updateGroupElseQrPortraitEntity.setKickOutMessageDelay(orgGroupEntity.getKickOutMessageDelay());

                    groupEntities.add(groupEntity);
                    updateGroupElseQrPortraitEntities.add(updateGroupElseQrPortraitEntity);
                }
                // All three group writes are skipped together when the DAO is missing: the full
                // rows are inserted first, then the partial rows and the portrait rows are
                // applied, each row carrying orgCode and group id.
                if (dao != null){
                    dao.insertAll(groupEntities);
                    dao.updatePortraitElseQr(updateGroupElseQrPortraitEntities);
                    dao.updatePortraitUris(groupPortraitUriEntities);
                }
                OrgSyncDao orgTransactionDao = mDatabase.getOrgTransactionDao();
                if (orgTransactionDao != null){
                    orgTransactionDao.updateOrgNames(orgInfoEntities,updateOrgPartInfoNameEntities);
                }
                // The cache refresh walks every stored group from getAllGroups, not only those in
                // this response, and pushes id, name, portrait, type and member count into
                // ImManager.
                if (dao != null){
                    List<GroupEntity> allGroups = dao.getAllGroups();
                    for (GroupEntity allGroup : allGroups) {
                        String portraitUri = allGroup.getPortraitUri();
                        // An empty or null portrait becomes a null Uri, which also keeps Uri.parse
                        // from being handed null.
                        ImManager.getInstance().updateGroupCache(allGroup.getId(),allGroup.getName(), TextUtils.isEmpty(portraitUri)?null:Uri.parse(portraitUri),allGroup.getType(),allGroup.getMemberCount());
                    }
                }
            }


            @Override
            public void saveVersion(Result<GroupListResponseEntity> item, NetworkDataVersionProvider versionProvider) {
                // Stores the version whenever a result is present, even when saveCallResult found
                // no groups, so the stored group-list version advances for an empty list too.
                if (item.getResult() != null) {
                    versionProvider.saveGroupListVersion(item.getResult().getVersion());
                }
            }
        }.asLiveData();
    }

    /**
     * Example: a stored version of 57 sends ver=57, with the oid passed as both query and ocode
     * header. When a body arrives, onSuccess follows the saves. On network failure, or a response
     * without a body, onError is called.
     */
    public void syncExternalContacts(String oid, SyncResultCallback<Result<TeamExternalContactResponseEntity>, Throwable> callback) {
        // 首先从 mVersionProvider 中获取本地的版本号 ver
        long localVersion = mVersionProvider.getOrganizationExternalContactListVersion(oid);
        
        // 使用 mApi 创建对 fetchExternalContacts 接口的调用
        Call<Result<TeamExternalContactResponseEntity>> call = mApi.fetchExternalContacts(
            ApiConstants.API_PATH, 
            oid, 
            String.valueOf(localVersion), 
            oid
        );
        
        // 异步调用接口
        call.enqueue(new Callback<Result<TeamExternalContactResponseEntity>>() {
            // Runs whenever a response arrives, whatever its status code; only the presence of a
            // body decides between the save path and the error path.
            @Override
            public void onResponse(Call<Result<TeamExternalContactResponseEntity>> call, Response<Result<TeamExternalContactResponseEntity>> response) {
                // Retrofit leaves body null for non-2xx responses. Those are reported through
                // onFailure, with no save and no version change.
                if (response.body() != null) {
                    // Logs the current runtime state each time a body arrives, before any work is
                    // queued.
                    Logger.get().d("当前网络回调 "+RuntimeStateProvider.getInstance().getCurrentState());
                    // Saving, the version write and onSuccess run on TaskExecutor, off the thread
                    // Retrofit uses for callbacks, which on Android is the main thread by default.
                    TaskExecutor.INSTANCE.execute(new Runnable() {
                        @Override
                        public void run() {
                            // If saving throws, the version is not stored and onSuccess is not
                            // called, because the three steps run in sequence inside one Runnable.
                            saveExternalContacts(response.body());
                            saveVersion(response.body());
                            if (callback != null) {
                                callback.onSuccess(response.body());
                            }
                        }

                        // Writes one page of external contacts and then announces the change. An
                        // absent result or an empty list returns before any write, so no change
                        // event is posted for that response.
                        private void saveExternalContacts(@NonNull Result<TeamExternalContactResponseEntity> item) {
                            TeamExternalContactResponseEntity result = item.getResult();
                            if (result == null || result.getMemberResponseEntities() == null || result.getMemberResponseEntities().size() == 0) {
                                return;
                            }
                            List<TeamExternalContactResponseEntity.ExternalContactResponseEntity> externalContactResponseEntities = result.getMemberResponseEntities();

                            ArrayList<ExternalContactEntity> externalContactEntities = new ArrayList<>();
                            ArrayList<OrgMemberInfoEntity> orgMemberInfoEntityList = new ArrayList<>();
                            ArrayList<UpdateOrgMemberPartInfoInExternalEntity> updateOrgMemberPartInfoEntityList = new ArrayList<>();
                            List<UpdateExternalContactPartInfoEntity>  updateExternalContactPartInfoEntityList = new ArrayList<>();
                            List<UpdateUserWithExternalSync> updateUserWithExternalSyncs = new ArrayList<>();
                            List<UserInfoEntity> userInfoEntityList = new ArrayList<>();
                            // Each contact yields membership rows, external-contact rows and, when
                            // the current user invited it, user rows; each comes as a full entity
                            // plus a partial update carrying the same fields.
                            for (TeamExternalContactResponseEntity.ExternalContactResponseEntity externalContactResponseEntity : externalContactResponseEntities) {
                                OrgMemberInfoEntity orgMemberInfoEntity = new OrgMemberInfoEntity();
                                // The role is fixed to the personal external contact type for
                                // every entry rather than read from the response; status, user id,
                                // org code and create time come from the response.
                                OrgMemberRoleType orgMemberRole = OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT;
                                orgMemberInfoEntity.setRole(orgMemberRole.value);
                                orgMemberInfoEntity.setStatus(externalContactResponseEntity.getStatus());
                                orgMemberInfoEntity.setUserId(externalContactResponseEntity.getUserId());
                                orgMemberInfoEntity.setOrgCode(externalContactResponseEntity.getOrgCode());
                                orgMemberInfoEntity.setCreateTime(externalContactResponseEntity.getCreateTime());
                                orgMemberInfoEntityList.add(orgMemberInfoEntity);

                                UpdateOrgMemberPartInfoInExternalEntity updateOrgMemberPartInfoInExternalEntity = new UpdateOrgMemberPartInfoInExternalEntity();
                                updateOrgMemberPartInfoInExternalEntity.setRole(orgMemberRole.value);
                                updateOrgMemberPartInfoInExternalEntity.setStatus(externalContactResponseEntity.getStatus());
                                updateOrgMemberPartInfoInExternalEntity.setUserId(externalContactResponseEntity.getUserId());
                                updateOrgMemberPartInfoInExternalEntity.setOrgCode(externalContactResponseEntity.getOrgCode());
                                updateOrgMemberPartInfoInExternalEntity.setCreateTime(externalContactResponseEntity.getCreateTime());
                                updateOrgMemberPartInfoEntityList.add(updateOrgMemberPartInfoInExternalEntity);
                                //处理用户的外部联系人的信息
                                String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
                                // TextUtils.equals is null-safe and treats two nulls as equal, so
                                // a contact with no invite uid is still added to the user lists
                                // when no current user id is cached either.
                                String inviteUid = externalContactResponseEntity.getInviteUid();
                                if (TextUtils.equals(inviteUid,currentUserId)){
                                    //当前用户是外部联系人的邀请人时，外部联系人基本信息添加到用户列表中
                                    UserInfoEntity userInfoEntity = new UserInfoEntity();
                                    userInfoEntity.setName(externalContactResponseEntity.getName());
                                    userInfoEntity.setPortraitUri(externalContactResponseEntity.getLogo());
                                    // User rows take their user id from the external uid, whereas
                                    // the membership rows above use getUserId.
                                    userInfoEntity.setUserId(externalContactResponseEntity.getExternalUid());
                                    userInfoEntity.setCreateTime(externalContactResponseEntity.getRegisterTime());
                                    userInfoEntity.setRegion(externalContactResponseEntity.getRegion());
                                    userInfoEntity.setPhoneNumber(externalContactResponseEntity.getMobile());
                                    userInfoEntityList.add(userInfoEntity);

                                    UpdateUserWithExternalSync updateUserWithExternalSync = new UpdateUserWithExternalSync();
                                    updateUserWithExternalSync.setUserName(externalContactResponseEntity.getName());
                                    updateUserWithExternalSync.setUserLogo(externalContactResponseEntity.getLogo());
                                    updateUserWithExternalSync.setUserId(externalContactResponseEntity.getExternalUid());
                                    updateUserWithExternalSync.setCreateTime(externalContactResponseEntity.getRegisterTime());
                                    updateUserWithExternalSync.setRegion(externalContactResponseEntity.getRegion());
                                    updateUserWithExternalSync.setPhoneNumber(externalContactResponseEntity.getMobile());
                                    updateUserWithExternalSyncs.add(updateUserWithExternalSync);

                                }


                                // Every contact gets an external-contact row, whoever invited it,
                                // carrying both the inviting user id and the external org id.
                                ExternalContactEntity externalContactEntity = new ExternalContactEntity();
                                externalContactEntity.setCreateTime(externalContactResponseEntity.getCreateTime());
                                externalContactEntity.setExternalUserId(externalContactResponseEntity.getExternalUid());
                                externalContactEntity.setExternalOrgId(externalContactResponseEntity.getExternalOid());
                                externalContactEntity.setOrgCode(externalContactResponseEntity.getOrgCode());
                                externalContactEntity.setStatus(externalContactResponseEntity.getStatus());
                                externalContactEntity.setType(externalContactResponseEntity.getType());
                                externalContactEntity.setUpdateTime(externalContactResponseEntity.getUpdateTime());
                                externalContactEntity.setInviteUserId(externalContactResponseEntity.getInviteUid());
                                externalContactEntities.add(externalContactEntity);
                                //更新部分信息的值
                                UpdateExternalContactPartInfoEntity updateExternalContactPartInfoEntity = new UpdateExternalContactPartInfoEntity();
                                updateExternalContactPartInfoEntity.setCreateTime(externalContactResponseEntity.getCreateTime());
                                updateExternalContactPartInfoEntity.setExternalUserId(externalContactResponseEntity.getExternalUid());
                                updateExternalContactPartInfoEntity.setExternalOrgId(externalContactResponseEntity.getExternalOid());
                                updateExternalContactPartInfoEntity.setOrgCode(externalContactResponseEntity.getOrgCode());
                                updateExternalContactPartInfoEntity.setStatus(externalContactResponseEntity.getStatus());
                                updateExternalContactPartInfoEntity.setType(externalContactResponseEntity.getType());
                                updateExternalContactPartInfoEntity.setUpdateTime(externalContactResponseEntity.getUpdateTime());
                                updateExternalContactPartInfoEntity.setInviteUserId(externalContactResponseEntity.getInviteUid());
                                updateExternalContactPartInfoEntityList.add(updateExternalContactPartInfoEntity);
                            }

                            // The three writes are guarded separately, so a missing DAO skips only
                            // its own table while the other tables are still written.
                            OrgMemberSyncDao orgMemberInfoTransactionDao = mDatabase.getOrgMemberInfoTransactionDao();
                            if (orgMemberInfoTransactionDao != null){
                                orgMemberInfoTransactionDao.syncMemberPartInfoExternal(orgMemberInfoEntityList,updateOrgMemberPartInfoEntityList);
                            }
                            //更新外部联系人的数据表格
                            ContactSyncDao externalContactTransactionDao = mDatabase.getExternalContactTransactionDao();
                            if (externalContactTransactionDao != null){
                                externalContactTransactionDao.updateExternalContactsPartInfo(externalContactEntities,updateExternalContactPartInfoEntityList);
                            }
                            //更新用户的信息
                            UserTransactionDao userTransactionDao = mDatabase.getUserTransactionDao();
                            if (userTransactionDao != null){
                                userTransactionDao.updateUsersWithExternalSync(userInfoEntityList,updateUserWithExternalSyncs);
                            }
                            //发送外部联系人变更的事件
                            ExternalContactChangeEvent megge = new ExternalContactChangeEvent(ExternalContactChangeType.CHANGE_TYPE_ADD,oid,"");
                            // After the writes, the event goes out with the add type and this oid
                            // on the change_external_contact channel. It is sent even if some DAOs
                            // were missing, and whether the rows were new or changed.
                            LiveDataBus.getInstance().with("change_external_contact", ExternalContactChangeEvent.class).post(megge);
                        }

                        // Stores the response version under this oid as a string, whether or not
                        // any contacts were saved; a returned version of 63 is saved as "63", and
                        // a null result leaves the stored version unchanged.
                        private void saveVersion(Result<TeamExternalContactResponseEntity> item) {
                            if (item.getResult() != null) {
                                long version = item.getResult().getVersion();
                                mVersionProvider.saveOrganizationExternalContactListVersion(oid, String.valueOf(version));
                            }
                        }
                    });
                } else {
                    // A bodyless response becomes an Exception whose message is HTTP plus the
                    // status code, for example HTTP 500, and takes the same onFailure path as a
                    // network error.
                    onFailure(call, new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<Result<TeamExternalContactResponseEntity>> call, Throwable t) {
                // onError is also posted to TaskExecutor, so the callback hears of both outcomes
                // on that executor rather than on Retrofit's callback thread; with a null callback
                // the error is dropped.
                TaskExecutor.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onError(t);
                        }
                    }
                });


            }
        });
    }

    /**
     * 同步组织结构的成员
     *
     * @param orgCode 组织编码
     * @param initial 是否初始
     * @param callback 回调
     */
    public void syncTeamMembers(String orgCode, boolean initial, SyncResultCallback<Result<TeamMemberResponseEntity>, Throwable> callback) {
        // 首先从 mVersionProvider 中获取本地的版本号 ver
        long localVersion = mVersionProvider.getOrganizationMemberListVersion(orgCode);

        // 使用 mApi 创建对 fetchTeamMembers 接口的调用
        Call<Result<TeamMemberResponseEntity>> call = mApi.fetchTeamMembers(
            ApiConstants.API_PATH, 
            initial, 
            orgCode, 
            String.valueOf(localVersion), 
            orgCode
        );
        
        // 异步调用接口
        call.enqueue(new TeamMemberCallback(this, callback, orgCode, initial));
    }
}
