/*
 * Fetches contact, team, group and business-card data from a remote contact API and mirrors part
 * of it into the local database, handing results to callers as LiveData or through a callback.
 * Network-only methods pass the server result straight through, often without persisting anything.
 * Network-bound methods write the response through several DAOs and then read back from the
 * database. All requests go through the lazily created service, and all storage goes through the
 * shared database manager, whose DAO getters may return null and are checked on every path. Static
 * relay and accessor helpers let the anonymous resource subclasses reach the repository's save
 * methods and fields.
 */
package contact.sync;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.NetworkBoundResource;
import com.qualatec.baselib.net.resultBean.NetworkBoundResourceWithVersionLiveData;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.PrivateExternalListEntity;
import com.qualatec.contact.core.model.request.AddExternalContactsResult;
import com.qualatec.contact.core.model.request.EditMyBusinessCardRequest;
import com.qualatec.contact.core.model.request.ExternalContactRequestEntity;
import com.qualatec.contact.core.model.response.AddExternalContactSuccessInfo;
import com.qualatec.contact.core.model.response.BaseInfoResponse;
import com.qualatec.contact.core.model.response.DepartmentMembersResponse;
import com.qualatec.contact.core.model.response.GroupListResponseEntity;
import com.qualatec.contact.core.model.response.MyBusinessCardResponse;
import com.qualatec.contact.core.model.response.OtherCardResponse;
import com.qualatec.contact.core.model.response.PrivateExternalContactResponse;
import com.qualatec.contact.core.model.response.PrivateExternalListResponse;
import com.qualatec.contact.core.model.response.RemoveExternalContactsResponse;
import com.qualatec.contact.core.model.response.SubListFilterByUserResponse;
import com.qualatec.contact.core.model.response.TeamListResponseEntity;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.action.query.PrivateExternalContactEntity;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.action.update.GroupPortraitUriEntity;
import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoWithAdd;
import com.qualatec.im.db.action.update.UpdateExternalWithExternalListResponse;
import com.qualatec.im.db.action.update.UpdateGroupElseQrPortraitEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberJoinTimeRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoWithAdd;
import com.qualatec.im.db.action.update.UpdateOrgPartInfo;
import com.qualatec.im.db.action.update.UpdateOrgPartInfoNameEntity;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.action.update.UpdateUserInfoForOrgMember;
import com.qualatec.im.db.action.update.UpdateUserWithExternalContactListResponse;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.ExternalContactEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.ExternalContactStatusType;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.protocol.contacts.interf.ISearchNetWorkCallBack;
import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshGroupData;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshUserData;
import com.qualatec.protocol.userinfo.config.Config;
import com.qualatec.protocol.utils.AvatarUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import app.db.dao.ContactSyncDao;
import app.db.dao.OrgMemberSyncDao;
import app.db.dao.OrgInfoDao2;
import app.db.dao.UserTransactionDao;
import app.db.dao.ExternalContactDao;
import app.db.dao.GroupDao;
import app.db.dao.OrgSyncDao;
import app.db.converter.WorkDatabaseManager;
import config.ApiConstants;
import com.qualatec.baselib.net.HttpClientManager;
import app.cache.UserInfoManagerImpl;
import app.contacts3.NetworkBoundResource2;
import account.AccountManager2;
import clientholder.ServiceRegistry;
import contact.api.ContactApi;

/**
 * Holds no cache of its own beyond the API service; every query reads the database or the network
 * again.
 */
public class ContactRepository {

    /**
     * Application context taken from the shared config; it is only read through getContext, for
     * building default avatars in fetchOtherCard.
     */
    public final Context context = Config.mITaskConfig.getApplicationContext();
    /**
     * Shared database manager; each DAO obtained from it can be null, so every caller falls back
     * to an empty, null or zero result instead of querying.
     */
    public final WorkDatabaseManager database = WorkDatabaseManager.getInstance();
    /**
     * Supplies and stores the group-list version that fetchGroupList uses for versioned fetches.
     */
    public final NetworkDataVersionProvider versionProvider = NetworkDataVersionProvider.getInstance();
    /**
     * Null until the first getService call. Every request in this class goes through getService
     * rather than reading this field directly.
     */
    public ContactApi service;

    /**
     * Network-only search: nothing is saved, and the identity transform hands the caller the whole
     * Result, code included. orgId fills two separate request arguments.
     */
    public LiveData<Resource<Result<SearchResponse>>> searchContacts(String orgId, final String keyword,
                                                                     final String from, final String clientType,
                                                                     final String searchType, final String clientId) {
        return new NetworkOnlyResource<Result<SearchResponse>, Result<SearchResponse>>() {

            @NonNull
            @Override
            public LiveData<Result<SearchResponse>> createCall() {
                return getService().searchUsersLive(ApiConstants.API_PATH, orgId, keyword, from, clientType, searchType, clientId,
                        orgId);
            }

            @Override
            public void saveCallResult(@NonNull Result<SearchResponse> item) {

            }

            @Override
            public Result<SearchResponse> transformRequestType(Result<SearchResponse> result) {
                return result;
            }
        }.asLiveData();
    }

    /**
     * Synchronous variant that blocks the calling thread on call.execute. Each exit path calls the
     * callback exactly once: I/O failure, a null response, a non-2xx status or a null body give
     * NETWORK_ERROR's code; a body that reports failure gives its own code; success gives the
     * result together with clientType.
     */
    public void searchContactsWithCallback(String orgId, final String keyword,
                                           final String from, final String clientType,
                                           final String searchType, final String clientId,
                                           @NonNull final ISearchNetWorkCallBack<SearchResponse> callback) {
        Call<Result<SearchResponse>> call = getService().searchUsers(ApiConstants.API_PATH, orgId, keyword, from, clientType
                , searchType, clientId, orgId);
        Response<Result<SearchResponse>> execute = null;
        try {
            execute = call.execute();

        } catch (IOException e) {
            // The trace is printed after the callback has already been told about the error, and
            // the method then returns without touching the response.
            callback.onError(ErrorCode.NETWORK_ERROR.getCode());
            e.printStackTrace();
            return;
        }
        if (execute == null) {
            callback.onError(ErrorCode.NETWORK_ERROR.getCode());
            return;
        }
        // isSuccessful covers only the HTTP status. Business-level success is checked separately
        // on the body below.
        if (execute.isSuccessful()) {
            Result<SearchResponse> body = execute.body();
            if (body == null) {
                callback.onError(ErrorCode.NETWORK_ERROR.getCode());
                return;
            }
            if (body.isSuccess()) {
                // clientType is passed back unchanged next to the result.
                callback.onSuccess(body.result, clientType);
            } else {
                callback.onError(body.code);
            }
        } else {
            callback.onError(ErrorCode.NETWORK_ERROR.getCode());
        }
    }

    /**
     * Live DAO query. When the DAO is missing, the returned MediatorLiveData has no sources, so
     * observers never receive a value.
     */
    public LiveData<List<ExternalContactInfoEntity>> loadExternalContacts(String orgCode, String userName, String userId) {
        ExternalContactDao dao = database.getExternalContactDao();
        if (null != dao) {
            return dao.searchContacts(orgCode, userName, userId);
        }
        return new MediatorLiveData<>();
    }

    /**
     * Network-bound fetch of one page of private external contacts. The response is persisted
     * through the relay, while processResponse takes the paging fields from the response and the
     * contact rows from the database, matched by the IDs the server returned.
     */
    public LiveData<Resource<PrivateExternalListEntity>> fetchPrivateExternalList(
            String orgId,
            String inviteUid) {
        return new NetworkBoundResource2<PrivateExternalListEntity, Result<PrivateExternalListResponse>>() {
            @NonNull
            @Override
            public LiveData<Result<PrivateExternalListResponse>> createCall() {
                return getService().getPrivateExternalList(ApiConstants.API_PATH, orgId, inviteUid, orgId);
            }

            @Override
            public void saveCallResult(@NonNull Result<PrivateExternalListResponse> item) {
                // The base save runs first, then this class's own persistence through
                // saveExternalContactList.
                super.saveCallResult(item);
                relaySaveExternalList(ContactRepository.this, item);
            }

            @Override
            public PrivateExternalListEntity processResponse(Result<PrivateExternalListResponse> response) {
                // A null result leaves hasNext and nextOffset at the entity's defaults and is
                // treated like an empty contact list.
                PrivateExternalListResponse listResponse = response.getResult();
                PrivateExternalListEntity listEntity = new PrivateExternalListEntity();
                if (null != listResponse) {
                    listEntity.setHasNext(listResponse.isHasNext());
                    listEntity.setNextOffset(listResponse.getNextOffset());
                }
                List<PrivateExternalContactResponse> contacts = listResponse == null ? null : listResponse.getContacts();
                if (null == contacts) {
                    contacts = new ArrayList<>();
                }
                // Only the external user IDs are kept from the response. For example, contacts A
                // and B lead to findContactsByIds([A, B], orgId), and whatever rows the database
                // holds for them become the page's contacts.
                ArrayList<String> userIds = new ArrayList<>();
                for (PrivateExternalContactResponse contact :
                        contacts) {
                    userIds.add(contact.getExternalUserId());
                }
                ExternalContactDao dao = getDatabase(ContactRepository.this).getExternalContactDao();
                // Without the DAO, the returned entity carries paging data but its contacts are
                // never set.
                if (null != dao) {
                    List<PrivateExternalContactEntity> dbContacts = dao.findContactsByIds(userIds,
                            orgId);
                    listEntity.setContacts(dbContacts);
                }
                return listEntity;
            }
        }.asLiveData();
    }

    /**
     * Static forwarder that the anonymous resource uses to call saveExternalContactList on the
     * given repository.
     */
    public static void relaySaveExternalList(
            ContactRepository contactRepositroy,
            Result<PrivateExternalListResponse> item) {
        contactRepositroy.saveExternalContactList(item);
    }

    /**
     * Network-bound team list. The request carries no org argument. The response is flattened into
     * six parallel lists and written through the org, membership and user DAOs, and the UI
     * observes the orgs for orgId from the database.
     */
    public LiveData<Resource<List<OrgInfoWithCurrentUserJoinTimeRole>>> fetchTeamList(
            String orgId) {
        return new NetworkBoundResource<List<OrgInfoWithCurrentUserJoinTimeRole>, Result<List<TeamListResponseEntity>>>() {

            @NonNull
            @Override
            public LiveData<Result<List<TeamListResponseEntity>>> createCall() {
                return getService().getTeamList(ApiConstants.PATH);
            }

            @Override
            public void saveCallResult(@NonNull Result<List<TeamListResponseEntity>> item) {
                // A null or empty team list writes nothing, so rows already stored stay as they
                // were.
                if (item.result == null || item.result.size() == 0) {
                    return;
                }
                List<TeamListResponseEntity> listEntityList = item.result;
                // saveTeamList appends one element to each of these six lists for every team, so
                // index i in any list describes the same team.
                ArrayList<UpdateOrgPartInfo> orgPartInfoList = new ArrayList<>();
                ArrayList<OrgInfoEntity> orgInfoEntityList = new ArrayList<>();
                ArrayList<OrgMemberInfoEntity> orgMemberInfoEntityList = new ArrayList<>();
                ArrayList<UpdateOrgMemberJoinTimeRoleEntity> orgMemberJoinTimeRoleEntityList = new ArrayList<>();
                ArrayList<UserInfoEntity> userInfoEntityList = new ArrayList<>();
                ArrayList<UpdateUserInfoForOrgMember> userInfoForOrgMemberList = new ArrayList<>();
                // This must run before the DAO writes below. A number-parsing failure inside it
                // throws before anything is written.
                relaySaveTeamList(ContactRepository.this, orgId, listEntityList, orgPartInfoList, orgInfoEntityList,
                        orgMemberInfoEntityList, orgMemberJoinTimeRoleEntityList, userInfoEntityList, userInfoForOrgMemberList);
                // Each DAO is checked on its own, so a missing one skips only its own pair of
                // lists while the other writes still happen.
                OrgSyncDao dao = getDatabase(ContactRepository.this).getOrgTransactionDao();
                if (null != dao) {
                    dao.insertOrUpdateOrgs(orgInfoEntityList, orgPartInfoList);
                }
                OrgMemberSyncDao dao1 = getDatabase(ContactRepository.this).getOrgMemberInfoTransactionDao();
                if (null != dao1) {
                    dao1.syncMemberJoinTimeRole(orgMemberInfoEntityList, orgMemberJoinTimeRoleEntityList);
                }
                UserTransactionDao dao2 = getDatabase(ContactRepository.this).getUserTransactionDao();
                if (null != dao2) {
                    dao2.updateUsersForOrgMember(userInfoEntityList, userInfoForOrgMemberList);
                }
            }

            @NonNull
            @Override
            public LiveData<List<OrgInfoWithCurrentUserJoinTimeRole>> loadFromDb() {
                OrgInfoDao2 orgDao = getDatabase(ContactRepository.this).getOrgInfoDao();
                // An empty orgId yields a MediatorLiveData that never emits. orgId is also the
                // value that saveTeamList stores as the user ID in member and user rows.
                if (null != orgDao && !TextUtils.isEmpty(orgId)) {
                    return orgDao.observeJoinableOrgsForUser(orgId);
                }
                return new MediatorLiveData<>();
            }
        }.asLiveData();
    }

    /**
     * Static forwarder to saveTeamList. The list arguments are output parameters that it fills in
     * place.
     */
    public static void relaySaveTeamList(
            ContactRepository contactRepositroy,
            String orgId,
            List<TeamListResponseEntity> listEntityList,
            ArrayList<UpdateOrgPartInfo> orgPartInfoList,
            ArrayList<OrgInfoEntity> orgInfoEntityList,
            ArrayList<OrgMemberInfoEntity> orgMemberInfoEntityList,
            ArrayList<UpdateOrgMemberJoinTimeRoleEntity> orgMemberJoinTimeRoleEntityList,
            ArrayList<UserInfoEntity> userInfoEntityList,
            ArrayList<UpdateUserInfoForOrgMember> userInfoForOrgMemberList) {
        contactRepositroy.saveTeamList(orgId, listEntityList, orgPartInfoList, orgInfoEntityList
                , orgMemberInfoEntityList, orgMemberJoinTimeRoleEntityList, userInfoEntityList, userInfoForOrgMemberList);
    }

    /**
     * Network-only add. The body holds the org, the contacts to add and type. transformRequestType
     * unwraps result.result, so saveCallResult receives the AddExternalContactsResult itself
     * rather than the wrapper.
     */
    public LiveData<Resource<AddExternalContactsResult>> addExternalContacts(
            String orgId,
            List<ExternalContactRequestEntity> externalContacts, int type) {
        return new NetworkOnlyResource<AddExternalContactsResult, Result<AddExternalContactsResult>>() {
            @NonNull
            @Override
            public LiveData<Result<AddExternalContactsResult>> createCall() {
                // Each key becomes a top-level field of the JSON body built by createJsonRequest.
                Map<String, Object> map = new HashMap<>(3);
                map.put("oid", orgId);
                map.put("outerContacts", externalContacts);
                map.put("type", type);
                // This request uses the literal path segment "v3" where most other requests in
                // this class use an ApiConstants path.
                return getService().addExternalContacts("v3", RetrofitUtil.createJsonRequest(map), orgId);
            }

            @Override
            public void saveCallResult(@NonNull AddExternalContactsResult item) {
                // Local rows are written only when the server reports the operation as successful.
                // Otherwise the database is left unchanged.
                if (!item.isOperateSuccess()) {
                    return;
                }
                relaySaveAddedContacts(ContactRepository.this, item, orgId);
            }

            @Override
            public AddExternalContactsResult transformRequestType(Result<AddExternalContactsResult> result) {
                return result.result;
            }
        }.asLiveData();
    }

    /**
     * Static forwarder to saveAddedExternalContacts.
     */
    public static void relaySaveAddedContacts(
            ContactRepository contactRepositroy,
            AddExternalContactsResult item, String orgCode) {
        contactRepositroy.saveAddedExternalContacts(item, orgCode);
    }

    /**
     * Turns each successfully added contact into four rows: a full external-contact row, a partial
     * contact update, a full org-member row and a partial member update. All four carry the same
     * values. The rows are written in one DAO call, and the chat config is then notified for the
     * org. A missing DAO returns before both the write and the notification.
     */
    public final void saveAddedExternalContacts(AddExternalContactsResult item,
                                                String orgCode) {
        ContactSyncDao contact3Dao = getDatabase(ContactRepository.this).getExternalContactTransactionDao();
        if (null == contact3Dao) {
            return;
        }
        AccountManager2 instance = AccountManager2.getInstance();
        // The signed-in user is stored as the inviter on every new contact row.
        String userId = instance.getCurrentUser().getCurrentUserId();
        List<AddExternalContactSuccessInfo> contactSuccessInf = item.getSuccessList();
        List<ExternalContactEntity> contactEntities = new ArrayList<>();
        List<UpdateExternalContactPartInfoWithAdd> partContactEntities = new ArrayList<>();
        List<OrgMemberInfoEntity> memberEntities = new ArrayList<>();
        List<UpdateOrgMemberPartInfoWithAdd> partMemberEntities = new ArrayList<>();
        // Example: two success entries give two elements in each of the four lists, all for
        // orgCode with status 1, and the member rows get the personal-external-contact role.
        for (AddExternalContactSuccessInfo info : contactSuccessInf) {
            ExternalContactEntity contact = new ExternalContactEntity();
            contact.setOrgCode(orgCode);
            contact.setExternalUserId(info.getExternalUid());
            contact.setInviteUserId(userId);
            contact.setType(0L);
            contact.setExternalOrgId(info.getExternalOid());
            contact.setStatus(1);
            contactEntities.add(contact);
            UpdateExternalContactPartInfoWithAdd partContact =
                    new UpdateExternalContactPartInfoWithAdd();
            partContact.setOrgCode(orgCode);
            partContact.setExternalUserId(info.getExternalUid());
            partContact.setInviteUserId(userId);
            partContact.setType(0L);
            partContact.setExternalOrgId(info.getExternalOid());
            partContact.setStatus(1);
            partContactEntities.add(partContact);

            OrgMemberInfoEntity member = new OrgMemberInfoEntity();
            member.setOrgCode(orgCode);
            member.setUserId(info.getExternalUid());
            member.setStatus(1);
            member.setRole(OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue());
            memberEntities.add(member);
            UpdateOrgMemberPartInfoWithAdd partMember = new UpdateOrgMemberPartInfoWithAdd();
            partMember.setOrgCode(orgCode);
            partMember.setUserId(info.getExternalUid());
            partMember.setStatus(1);
            partMember.setRole(OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue());
            partMemberEntities.add(partMember);
        }
        // All four lists go to the DAO together, so contacts and their member rows are written in
        // the same call.
        contact3Dao.updateContactsAndMembers(contactEntities,
                partContactEntities, memberEntities, partMemberEntities);
        // The notification runs after the write, and it also runs when the success list is empty.
        AccountManager2.getInstance().getChatConfig().onExternalContactAdded(orgCode);
    }

    /**
     * Network-only card edit. The body holds the org, the card version and the custom field
     * values. Nothing is stored locally, and the caller receives only success or failure wrapped
     * in a Resource.
     */
    public LiveData<Resource<Void>> editMyBusinessCard(String orgId, final long version,
                                                       final Collection<EditMyBusinessCardRequest> customFieldValues) {
        return new NetworkOnlyResource<Void, Result<Void>>() {
            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                // The signed-in user's ID is read when the call is built and sent as the user path
                // argument.
                String inviteUid =
                        AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
                Map<String, Object> map = new HashMap<>(3);
                map.put("oid", orgId);
                map.put("version", version);
                map.put("customFieldValues", customFieldValues);
                return getService().editMyProfile(ApiConstants.API_PATH, inviteUid,
                        RetrofitUtil.createJsonRequest(map), orgId);
            }

            @Override
            public void saveCallResult(@NonNull Void item) {

            }

            @Override
            public Void transformRequestType(Result<Void> result) {
                return result.result;
            }
        }.asLiveData();
    }

    /**
     * Version-aware network-bound group list. The request sends the current user and a version.
     * Groups from the response are written through saveGroupList, the response's version is stored
     * separately, and the UI observes active groups from the database.
     */
    public LiveData<Resource<List<GroupWithOrgEntity>>> fetchGroupList() {
        return new NetworkBoundResourceWithVersionLiveData<List<GroupWithOrgEntity>, Result<GroupListResponseEntity>, NetworkDataVersionProvider>() {

            @NonNull
            @Override
            public LiveData<Result<GroupListResponseEntity>> createCall(long version) {
                AccountManager2 instance = AccountManager2.getInstance();
                String userId = instance.getCurrentUser().getCurrentUserId();
                // The numeric version is sent as its decimal string.
                return getService().getGroupList(ApiConstants.PATH, userId, String.valueOf(version));
            }

            @Override
            public void createAndUpdateLogo(Result<GroupListResponseEntity> item) {
                super.createAndUpdateLogo(item);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProviderOf(ContactRepository.this);
            }

            // Reads the stored group-list version as LiveData from the provider given as argument,
            // not from the field.
            @Override
            public LiveData<Long> safeLoadVersion(NetworkDataVersionProvider versionProvider) {
                return versionProvider.getGroupListVersionLiveDataV2();
            }

            @NonNull
            @Override
            public LiveData<List<GroupWithOrgEntity>> loadFromDb() {
                // Without the DAO this falls back to a MutableLiveData created with null.
                // Observers receive null once, unlike the MediatorLiveData fallbacks elsewhere,
                // which never emit.
                GroupDao dao = getDatabase(ContactRepository.this).getGroupMessageDao();
                if (null != dao) {
                    return dao.observeActiveGroups();
                }
                return new MutableLiveData<>(null);
            }

            @Override
            public void saveCallResult(@NonNull Result<GroupListResponseEntity> item, NetworkDataVersionProvider versionProvider) {
                // A null entity, a null list or an empty list skips all group writes.
                GroupListResponseEntity list = item.getResult();
                if (null == list || null == list.getGroupList() ||
                        list.getGroupList().size() == 0) {
                    return;
                }
                //更新本地群组
                List<GroupListResponseEntity.OrgGroupEntity> groupList = list.getGroupList();
                relaySaveGroupList(ContactRepository.this, groupList);
            }

            @Override
            public void saveVersion(Result<GroupListResponseEntity> item, NetworkDataVersionProvider versionProvider) {
                if (item.getResult() != null) {
                    versionProvider.saveGroupListVersion(item.getResult().getVersion());
                }
            }
        }.asLiveData();
    }

    /**
     * Created on first call from the shared HTTP client and reused after that.
     */
    public ContactApi getService() {
        if (null == service) {
            service = HttpClientManager.getInstance().getClient().createService(ContactApi.class);
        }
        return service;
    }

    /**
     * Static accessor used by the anonymous resource classes to reach this repository's database
     * manager.
     */
    public static WorkDatabaseManager getDatabase(ContactRepository contactRepositroy) {
        return contactRepositroy.database;
    }

    /**
     * Static accessor for the repository's version provider, used by fetchGroupList.
     */
    public static NetworkDataVersionProvider versionProviderOf(ContactRepository contactRepositroy) {
        return contactRepositroy.versionProvider;
    }

    /**
     * Static forwarder to saveGroupList.
     */
    public static void relaySaveGroupList(ContactRepository contactRepository, List<GroupListResponseEntity.OrgGroupEntity> groupList) {
        contactRepository.saveGroupList(groupList);
    }

    /**
     * Static accessor for the stored application context.
     */
    public static Context getContext(ContactRepository contactRepositroy) {
        return contactRepositroy.context;
    }

    /**
     * Network-only department member list. Nothing is saved, and the whole Result is returned.
     * orgId fills two request arguments around the department id.
     */
    public LiveData<Resource<Result<DepartmentMembersResponse>>> fetchDepartmentMembers(String orgId, String id) {
        return new NetworkOnlyResource<Result<DepartmentMembersResponse>, Result<DepartmentMembersResponse>>() {
            @NonNull
            @Override
            public LiveData<Result<DepartmentMembersResponse>> createCall() {
                return getService().getDepartmentMembers(ApiConstants.API_PATH, orgId
                        , id, orgId);
            }

            @Override
            public void saveCallResult(@NonNull Result<DepartmentMembersResponse> item) {

            }

            @Override
            public Result<DepartmentMembersResponse> transformRequestType(Result<DepartmentMembersResponse> result) {
                return result;
            }
        }.asLiveData();
    }

    /**
     * One-shot list of the active external contacts that inviterId brought into orgCode, oldest
     * first. Empty when the DAO is unavailable.
     */
    public List<ExternalContactInfoEntity> queryExternalContacts(String orgCode, String inviterId) {
        ExternalContactDao dao = database.getExternalContactDao();
        if (null != dao) {
            return dao.listContacts(orgCode, inviterId);
        }
        // Returns a new mutable empty list, so callers can add to it without affecting anything
        // shared.
        return new java.util.ArrayList<>();
    }

    /**
     * The external contact targetUid that inviterId holds in orgCode, whatever its status; null
     * when there is no row or no DAO.
     */
    public ExternalContactInfoEntity findExternalContact(String orgCode, String inviterId, String targetUid) {
        ExternalContactDao dao = database.getExternalContactDao();
        if (null != dao) {
            // The DAO takes the target before the inviter, the reverse of this method's parameter
            // order.
            return dao.findContactInfo(orgCode, targetUid, inviterId);
        }
        return null;
    }

    /**
     * True when targetUid is an active external contact of inviterId in orgCode.
     */
    public boolean hasExternalContact(String orgCode, String inviterId, String targetUid) {
        ExternalContactDao dao = database.getExternalContactDao();
        if (null != dao) {
            // Same swapped argument order as findExternalContact. Any count above zero counts as
            // present.
            return dao.countActiveContacts(orgCode, targetUid, inviterId) > 0;
        }
        return false;
    }

    /**
     * Returns the active contact userId that myId holds in orgId, or null when there is no match
     * or no DAO. Unlike the two methods above, the arguments are passed in the same order the DAO
     * takes them.
     */
    public ExternalContactInfoEntity getExternalContactInfo(String orgId, String userId, String myId) {
        ExternalContactDao dao = database.getExternalContactDao();
        if (null != dao) {
            return dao.findActiveContactInfo(orgId, userId, myId);
        }
        return null;
    }

    /**
     * Synchronous count of the active contacts myId invited into orgCode. It is zero when the DAO
     * is missing.
     */
    public int countExternalContacts(String orgCode, String myId) {
        ExternalContactDao dao = database.getExternalContactDao();
        if (null != dao) {
            return dao.countActiveContactsForInviter(orgCode, myId);
        }
        return 0;
    }

    /**
     * The fallback MutableLiveData has no initial value, so observers see no count rather than
     * zero.
     */
    public LiveData<Integer> countExternalContactsLive(String orgCode, String myId) {
        ExternalContactDao dao = database.getExternalContactDao();
        if (null != dao) {
            return dao.observeContactCount(orgCode, myId);
        }
        return new MutableLiveData<>();
    }

    /**
     * Live list of contacts for the org and inviter. The fallback never emits.
     */
    public LiveData<List<ExternalContactInfoEntity>> observeExternalContacts(String orgCode, String inviteUid) {
        ExternalContactDao dao = database.getExternalContactDao();
        if (null != dao) {
            return dao.observeContacts(orgCode, inviteUid);
        }
        return new MediatorLiveData<>();
    }

    /**
     * Network-only fetch of the user's own card. Nothing is stored, and the Result wrapper is
     * removed before the value reaches the caller.
     */
    public LiveData<Resource<MyBusinessCardResponse>> fetchMyBusinessCard(String orgId) {
        return new NetworkOnlyResource<MyBusinessCardResponse, Result<MyBusinessCardResponse>>() {
            @NonNull
            @Override
            public LiveData<Result<MyBusinessCardResponse>> createCall() {
                return getService().getPersonalProfile(ApiConstants.API_PATH, orgId, orgId);
            }

            @Override
            public void saveCallResult(@NonNull MyBusinessCardResponse item) {

            }

            @Override
            public MyBusinessCardResponse transformRequestType(Result<MyBusinessCardResponse> result) {
                return result.result;
            }
        }.asLiveData();
    }

    /**
     * Network-only sub-list query. orgCode fills two request arguments, the save step only
     * delegates to the base class, and the caller receives the unwrapped result.
     */
    public LiveData<Resource<SubListFilterByUserResponse>> fetchSubListFilterByUser(String orgCode, String id,
                                                                                    String parId) {
        return new NetworkOnlyResource<SubListFilterByUserResponse, Result<SubListFilterByUserResponse>>() {
            @NonNull
            @Override
            public LiveData<Result<SubListFilterByUserResponse>> createCall() {
                return getService().getSubListFilterByUser(ApiConstants.API_PATH, orgCode, id,
                        parId, orgCode);
            }

            @Override
            public void saveCallResult(@NonNull SubListFilterByUserResponse item) {
                super.saveCallResult(item);
            }

            @Override
            public SubListFilterByUserResponse transformRequestType(Result<SubListFilterByUserResponse> result) {
                return result.getResult();
            }
        }.asLiveData();
    }

    /**
     * Unlike the other loaders, this returns null when the DAO is missing, so callers must check
     * before observing.
     */
    @Nullable
    public LiveData<List<OrgInfoEntity>> loadOrgList() {
        OrgInfoDao2 dao = database.getOrgInfoDao();
        if (null != dao) {
            return dao.observeVisibleOrgs();
        }
        return null;
    }

    /**
     * Fills the six output lists in step, one element per team. createTime, role and joinTime must
     * be numeric strings: a non-numeric or null value throws NumberFormatException, which stops
     * the loop and leaves the lists partly filled.
     */
    public final void saveTeamList(String orgId, List<TeamListResponseEntity> listEntityList,
                                   ArrayList<UpdateOrgPartInfo> orgPartInfoList,
                                   ArrayList<OrgInfoEntity> orgInfoEntityList,
                                   ArrayList<OrgMemberInfoEntity> orgMemberInfoEntityList,
                                   ArrayList<UpdateOrgMemberJoinTimeRoleEntity> orgMemberJoinTimeRoleEntityList,
                                   ArrayList<UserInfoEntity> userInfoEntityList,
                                   ArrayList<UpdateUserInfoForOrgMember> userInfoForOrgMemberList) {
        for (TeamListResponseEntity entity : listEntityList) {
            // The partial org update keeps createTime as the server's string, while the full org
            // entity below parses it to a long.
            UpdateOrgPartInfo orgPartInfo = new UpdateOrgPartInfo();
            orgPartInfo.setDescription(entity.getDescription());
            orgPartInfo.setCreateTime(entity.getCreateTime());
            orgPartInfo.setStatus(entity.getStatus());
            orgPartInfo.setOrgCode(entity.getOrgCode());
            orgPartInfo.setOrgName(entity.getOrgName());
            orgPartInfo.setLogo(entity.getLogo());
            orgPartInfo.setOrderNumber(entity.getOrderNumber());
            orgPartInfo.setShortName(entity.getShortName());
            orgPartInfo.setVersion(entity.getVersion());
            // The approval flag is stored as its string form, and the owner flag is fixed at 0 in
            // both org objects.
            orgPartInfo.setOrgApprove(String.valueOf(entity.getIsNeedApprove()));
            orgPartInfo.setOrgOwner(0);
            orgPartInfoList.add(orgPartInfo);

            OrgInfoEntity entity1 = new OrgInfoEntity();
            entity1.setDescription(entity.getDescription());
            entity1.setCreateTime(Long.parseLong(entity.getCreateTime()));
            entity1.setStatus(entity.getStatus());
            entity1.setOrgCode(entity.getOrgCode());
            entity1.setOrgName(entity.getOrgName());
            entity1.setLogoUrl(entity.getLogo());
            entity1.setOrderNumber(entity.getOrderNumber());
            entity1.setShortName(entity.getShortName());
            entity1.setVersion(entity.getVersion());
            entity1.setOrgApprove(String.valueOf(entity.getIsNeedApprove()));
            entity1.setOrgOwner(0);
            orgInfoEntityList.add(entity1);

            // Member rows take orgId as their user ID, the team's role parsed to an int, and the
            // join time as their create time.
            OrgMemberInfoEntity entity2 = new OrgMemberInfoEntity();
            entity2.setUserId(orgId);
            entity2.setOrgCode(entity.getOrgCode());
            entity2.setRole(Integer.parseInt(entity.getRole()));
            entity2.setCreateTime(Long.parseLong(entity.getJoinTime()));
            orgMemberInfoEntityList.add(entity2);

            UpdateOrgMemberJoinTimeRoleEntity entity3 = new UpdateOrgMemberJoinTimeRoleEntity();
            entity3.setUserId(orgId);
            entity3.setOrgCode(entity.getOrgCode());
            entity3.setRole(Integer.parseInt(entity.getRole()));
            entity3.setCreateTime(Long.parseLong(entity.getJoinTime()));
            orgMemberJoinTimeRoleEntityList.add(entity3);

            // The user rows carry only orgId as their user ID. The DAO receives them together with
            // the matching partial updates.
            UserInfoEntity entity4 = new UserInfoEntity();
            entity4.setUserId(orgId);
            userInfoEntityList.add(entity4);

            UpdateUserInfoForOrgMember entity5 = new UpdateUserInfoForOrgMember();
            entity5.setUserId(orgId);
            userInfoForOrgMemberList.add(entity5);
        }
    }

    /**
     * Fetches another user's card and syncs it locally. A local phone contact found by mobile and
     * region supplies a local name and an updated phone row. The in-memory user cache is
     * refreshed, and the user row and status are written. The caller receives the whole Result.
     */
    public LiveData<Resource<Result<OtherCardResponse>>> fetchOtherCard(String orgId, String id,
                                                                        String userId, String fieldId) {
        return new NetworkOnlyResource<Result<OtherCardResponse>, Result<OtherCardResponse>>() {

            @NonNull
            @Override
            public LiveData<Result<OtherCardResponse>> createCall() {
                return getService().getOtherCardInfo(ApiConstants.PATH, orgId, id,
                        userId, orgId, fieldId);
            }

            @Override
            public void saveCallResult(@NonNull Result<OtherCardResponse> result) {
                // A missing result or base info writes nothing and leaves the user cache
                // untouched.
                if (result == null || result.result == null || result.result.getBaseInfo() == null) {
                    return;
                }
                BaseInfoResponse baseInfo = result.result.getBaseInfo();
                final ProfileInfo info = new ProfileInfo();
                info.setUserId(baseInfo.getUid());
                info.setUserName(baseInfo.getNickName());
                info.setRegion(baseInfo.getRegion());
                info.setUserLogo(baseInfo.getAvatarUrl());
                info.setUserStatus(baseInfo.getUserStatus());
                info.setStatus(baseInfo.getStatus());
                // The decoded number is used both for the local phone lookup and as the stored
                // phone number.
                String mobile = UserInfoProvider.getInstance().decodePhoneNumber(baseInfo.getMobile());
                info.setPhoneNumber(mobile);
                UserTransactionDao dao = getDatabase(ContactRepository.this).getUserTransactionDao();
                // Without the user DAO, the user cache is not refreshed either.
                if (null == dao) {
                    return;
                }
                final String finalName = info.getUserName();
                String uid = info.getUserId();
                String myUid = UserInfoProvider.getInstance().getCurrentUserId();
                final String mCountry = info.getRegion();
                String nw_logo = info.getUserLogo();
                // The local contact is matched by phone number and region, not by user ID.
                final ContactUserInfoEntity userEntity = dao.getContactByPhone(mobile, mCountry);
                String portraitUrl = nw_logo;
                String unCheckedName = finalName;
                // Cancelled accounts skip the local-contact merge entirely, so their avatar is not
                // generated here either.
                if (info.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()
                        && ((userEntity != null))) {
                    // Another user's local name is preferred for avatar generation, but the server
                    // nickname is kept for the user's own card.
                    if (!info.getUserId().equals(myUid) &&
                            !TextUtils.isEmpty(userEntity.getLocalName())) {
                        unCheckedName = userEntity.getLocalName();
                    }
                    // Example: an empty logo, or one such as "/img/a.png" that does not start with
                    // http, is replaced by a generated avatar for uid and the chosen name. A value
                    // beginning with http is kept as it is.
                    if (TextUtils.isEmpty(portraitUrl) ||
                            !portraitUrl.startsWith("http")) {
                        portraitUrl = AvatarUtils.getOrCreateAvatarUri(getContext(ContactRepository.this),uid, unCheckedName);//获取默认头像
                    }

                    userEntity.setRegion(mCountry);//替换成新的
                    userEntity.setPhoneNumber(mobile);//替换成新的
                    userEntity.setUserId(uid);
                    // The row returned by the lookup is written back with the new region, phone
                    // and user ID. The result is only logged.
                    int result4 = dao.updateContactUser(userEntity);
                    Logger.get().d("getOrgMemberInfo 更新通讯录  结果  " + result4 + userEntity);
                }
                final String finalPortraitUrl = portraitUrl;
                ServiceRegistry.INSTANCE.getUserInfoManager()
                        .refreshUserCache(new AbstractRefreshUserData(info.getUserId()) {
                            @Override
                            public void refresh(User user) {
                                // The cache gets stranger 0 only when the phone lookup found a
                                // contact whose user ID is non-empty. The name in the cache is
                                // always the server nickname.
                                user.stranger = userEntity != null && !TextUtils.isEmpty(userEntity.getUserId()) ? 0 : 1;
                                user.name = finalName;
                                user.portraitUrl = TextUtils.isEmpty(finalPortraitUrl) ? "" : finalPortraitUrl;
                                user.setUserStatus(info.getUserStatus());
                            }
                        });
                UserInfoEntity userInfoEntity = new UserInfoEntity(info);
                UpdateUserInfo entity = new UpdateUserInfo(info);
                // The stored stranger flag comes from a separate lookup by user ID, not from the
                // phone lookup used for the cache.
                if (dao.getContactByUserId(userInfoEntity.getUserId()) == null) {
                    userInfoEntity.setStranger(1);
                    entity.setStranger(1);
                } else {
                    userInfoEntity.setStranger(0);
                    entity.setStranger(0);
                }
                dao.updateUserInfo(userInfoEntity, entity);//更新用户名
                // Account status and the separate status field are written by different DAO calls.
                dao.updateUserStatus(info.getUserId(), info.getStatus());
            }

            @Override
            public Result<OtherCardResponse> transformRequestType(Result<OtherCardResponse> result) {
                return result;
            }

        }.asLiveData();
    }

    /**
     * Rebuilds the in-memory cache entry of every group stored in the database, not just groups
     * changed by the last response. A null DAO does nothing.
     */
    public final void refreshGroupCaches(@Nullable GroupDao dao) {
        if (null != dao) {
            List<GroupEntity> groupBaseEntityList = dao.getAllGroups();
            for (final GroupEntity entity :
                    groupBaseEntityList) {
                // The portrait value is read before the callback is created. A null or empty value
                // becomes an empty string in the cache.
                final String portraitUri = entity.getPortraitUri();
                UserInfoManagerImpl.getInstance().refreshGroupCache(new AbstractRefreshGroupData(entity.getId()) {
                    @Override
                    public void refresh(Group group) {
                        group.portraitUrl = TextUtils.isEmpty(portraitUri) ? "" : portraitUri;
                        group.name = entity.getName();
                        group.type = entity.getType();
                        group.memberCount = entity.getMemberCount();
                    }
                });

            }
        }
    }

    /**
     * Network-only removal. The body names the org, the external user, that user's org and type.
     * On success the local contact is updated for the current user and the chat config is
     * notified. The whole Result is returned either way.
     */
    public LiveData<Resource<Result<RemoveExternalContactsResponse>>> removeExternalContacts(String orgCode, final String externalId, final String externalOrgCode, final int type) {
        return new NetworkOnlyResource<Result<RemoveExternalContactsResponse>, Result<RemoveExternalContactsResponse>>() {
            @NonNull
            @Override
            public LiveData<Result<RemoveExternalContactsResponse>> createCall() {
                Map<String, Object> map = new HashMap<>(4);
                map.put("oid", orgCode);
                map.put("externalUid", externalId);
                map.put("externalOid", externalOrgCode);
                map.put("type", type);
                return getService().removeExternalContacts(ApiConstants.PATH,
                        RetrofitUtil.createJsonRequest(map), orgCode);
            }

            @Override
            public void saveCallResult(@NonNull Result<RemoveExternalContactsResponse> item) {
                // A failed response leaves the local contact row and the chat config untouched.
                if (item.isSuccess()) {
                    ContactSyncDao dao = getDatabase(ContactRepository.this).getExternalContactTransactionDao();
                    if (null == dao) {
                        return;
                    }
                    AccountManager2 instance = AccountManager2.getInstance();
                    String userId = instance.getCurrentUser().getCurrentUserId();
                    // The contact is identified by org, external user and the current user as
                    // inviter, and the remove status value is passed along with them.
                    dao.deleteByConversation(orgCode, externalId, userId
                            , ExternalContactStatusType.TYPE_REMOVE.getValue());
                    AccountManager2.getInstance().getChatConfig().onExternalContactRemoved(orgCode, externalId);
                }
            }

            @Override
            public Result<RemoveExternalContactsResponse> transformRequestType(Result<RemoveExternalContactsResponse> result) {
                return result;
            }
        }.asLiveData();
    }

    /**
     * Converts server groups into full rows and partial updates, plus portrait updates only for
     * groups whose logo is an http URL. It writes them through the group DAO, then the org DAO,
     * and finally refreshes every group's cache entry from the database.
     */
    public final void saveGroupList(List<GroupListResponseEntity.OrgGroupEntity> groupList) {
        List<GroupEntity> insertGroupList = new ArrayList<>();
        ArrayList<UpdateOrgPartInfoNameEntity> orgUpdateList = new ArrayList<>();
        ArrayList<OrgInfoEntity> orgInfoInsertList = new ArrayList<>();
        List<UpdateGroupElseQrPortraitEntity> elseQrPortraitEntityList = new ArrayList<>();
        List<GroupPortraitUriEntity> groupPortraitUriEntityList = new ArrayList<>();
        GroupDao dao = database.getGroupMessageDao();
        for (GroupListResponseEntity.OrgGroupEntity m : groupList) {
            GroupEntity g = new GroupEntity();
            UpdateGroupElseQrPortraitEntity e = new UpdateGroupElseQrPortraitEntity();
            String url = m.getLogo();
            // Example: a logo starting with http sets the full row's portrait and adds a portrait
            // update. An empty logo leaves the portrait unset and adds no portrait update.
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                g.setPortraitUri(url);
                GroupPortraitUriEntity entity = new GroupPortraitUriEntity();
                entity.setId(m.getGroupId());
                entity.setOrgCode(m.getOrgCode());
                entity.setPortraitUri(url);
                groupPortraitUriEntityList.add(entity);
            }
            g.setOrgCode(m.getOrgCode());
            g.setId(m.getGroupId());
            g.setVersion(m.getVersion());
            g.setMemberCount(m.getCount());
            g.setStatus(m.getStatus());
            g.setName(m.getName());
            g.setType(m.getType());
            g.setRole(m.getRole());
            g.setMemberCount(m.getCount());
            g.setCreateTime(m.getCreateTime());
            g.setCreateUserId(m.getCreateUserId());
            g.setIsDelete(m.getIsDelete());
            g.setKickOutMessageDelay(m.getKickOutMessageDelay());

            // The partial update copies the same server fields as the full row, but never a
            // portrait.
            e.setOrgCode(m.getOrgCode());
            e.setId(m.getGroupId());
            e.setVersion(m.getVersion());
            e.setMemberCount(m.getCount());
            e.setStatus(m.getStatus());
            e.setName(m.getName());
            e.setType(m.getType());
            e.setRole(m.getRole());
            e.setMemberCount(m.getCount());
            e.setCreateTime(m.getCreateTime());
            e.setCreateUserId(m.getCreateUserId());
            e.setIsDelete(m.getIsDelete());
            e.setKickOutMessageDelay(m.getKickOutMessageDelay());
            insertGroupList.add(g);
            elseQrPortraitEntityList.add(e);
        }
        // Writes run in a fixed order: insert the full rows, apply the non-portrait updates, then
        // apply the portrait updates.
        if (null != dao) {
            dao.insertAll(insertGroupList);
            dao.updatePortraitElseQr(elseQrPortraitEntityList);
            dao.updatePortraitUris(groupPortraitUriEntityList);
        }
        OrgSyncDao orgSyncDao = database.getOrgTransactionDao();
        if (null != orgSyncDao) {
            orgSyncDao.updateOrgNames(orgInfoInsertList, orgUpdateList);
        }
        // Runs even when the DAO is null, in which case refreshGroupCaches does nothing.
        refreshGroupCaches(dao);
    }

    /**
     * Mirrors one page of private external contacts into the contact and user tables. A null
     * result, a missing contact DAO or a missing user DAO returns before anything is written, so a
     * partial write cannot happen.
     */
    public final void saveExternalContactList(Result<PrivateExternalListResponse> item) {
        PrivateExternalListResponse response = item.result;
        if (null == response) {
            return;
        }
        ContactSyncDao dao = database.getExternalContactTransactionDao();
        if (null == dao) {
            return;
        }
        UserTransactionDao userDao = database.getUserTransactionDao();
        if (null == userDao) {
            return;
        }
        List<PrivateExternalContactResponse> contacts = response.getContacts();
        // A null contact list is treated as empty, so both DAO calls below still run, with empty
        // lists.
        if (null == contacts) {
            contacts = new ArrayList<>();
        }
        List<UpdateExternalWithExternalListResponse> updateContactList = new ArrayList<>();
        ArrayList<ExternalContactEntity> externalContactEntityList = new ArrayList<>();
        ArrayList<UserInfoEntity> userInfoEntityList = new ArrayList<>();
        ArrayList<UpdateUserWithExternalContactListResponse> updateUserList = new ArrayList<>();
        for (
                PrivateExternalContactResponse c : contacts) {
            // Contact rows and their partial updates carry only the org, the external org, the
            // external user and the inviter. No status or type is set here.
            ExternalContactEntity entity = new ExternalContactEntity();
            entity.setExternalOrgId(c.getExternalOrgCode());
            entity.setExternalUserId(c.getExternalUserId());
            entity.setOrgCode(c.getOrgCode());
            entity.setInviteUserId(c.getInviteUid());
            externalContactEntityList.add(entity);

            UpdateExternalWithExternalListResponse entity1 = new UpdateExternalWithExternalListResponse();
            entity1.setExternalOrgId(c.getExternalOrgCode());
            entity1.setExternalUserId(c.getExternalUserId());
            entity1.setOrgCode(c.getOrgCode());
            entity1.setInviteUserId(c.getInviteUid());
            updateContactList.add(entity1);

            // User rows take the nickname and avatar URL as given, with no http check or fallback
            // avatar.
            UserInfoEntity entity2 = new UserInfoEntity();
            entity2.setUserId(c.getExternalUserId());
            entity2.setName(c.getNickName());
            entity2.setPortraitUri(c.getAvatarUrl());
            userInfoEntityList.add(entity2);

            UpdateUserWithExternalContactListResponse entity3 = new UpdateUserWithExternalContactListResponse();
            entity3.setUserId(c.getExternalUserId());
            entity3.setUserName(c.getNickName());
            entity3.setUserLogo(c.getAvatarUrl());
            updateUserList.add(entity3);
        }
        // Contacts are written first, then the users, each as a full row list paired with a
        // partial-update list.
        dao.updateExternalContactsWithList(externalContactEntityList, updateContactList);
        userDao.updateUsersWithExternalContactList(userInfoEntityList, updateUserList);
    }

}
