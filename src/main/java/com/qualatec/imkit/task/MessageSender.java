/*
 * Connects the user-profile REST service with the local databases. Most methods read a DAO
 * directly, post a DB write to TaskExecutor, or wrap a UserService call in a NetworkBoundResource
 * or NetworkOnlyResource exposed as LiveData. The profile fetches repeat one merge for each
 * returned ProfileInfo: re-link the contact with the same phone and region to the profile's user
 * id unless the account is cancelled, and generate an avatar when the logo is empty or not an http
 * URL. Then refresh the in-memory user cache and write the user row with a stranger flag of 1 when
 * no contact has that user id. Versioned fetches send the stored per-user version as ver and save
 * the returned one afterwards.
 */
package com.qualatec.imkit.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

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
import com.qualatec.im.common.R;
import com.qualatec.im.db.action.query.ContactUserInfo;
import com.qualatec.im.db.action.query.OrgMemberDetailInfo;
import com.qualatec.im.db.action.query.UserInfoWithMemberRole;
import com.qualatec.im.db.action.query.UserInfoWithOrgEntity;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.OrgInfoAndUserInfo;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.im.db.model.type.UserStrangerType;
import com.qualatec.imkit.api.UserService;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.model.CheckAccountResult;
import com.qualatec.imkit.model.ContactGroupResult;
import com.qualatec.imkit.model.FeedBackResult;
import com.qualatec.imkit.model.appVersion.AppVersion;
import com.qualatec.protocol.contacts.ContactsProvider;
import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshUserData;
import com.qualatec.protocol.userinfo.interf.INetCallBack;
import com.qualatec.protocol.userinfo.interf.IUserInfoCallBack;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.protocol.userinfo.responose.UserProfileListResponse;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.protocol.utils.DensityUtils;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.GroupMemberDao;
import app.db.dao.OrgMemberDao;
import app.db.dao.UserInfoDao;
import app.db.dao.UserTransactionDao;
import app.hook.ProviderInitializer;
import app.util5.TaskExecutor;

import clientholder.ServiceRegistry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import config.ApiConstants;

public class MessageSender {
    /**
     * Application context set in the constructor. It is used for avatar generation, drawable URIs
     * and package lookups.
     */
    public final Context context;

    /**
     * Shared database manager. Its DAO getters can return null, so many callers check the result
     * before use.
     */
    public final WorkDatabaseManager dbManager;

    /**
     * Stays null until the first getService call, which creates and caches it. Read it through
     * getService, not directly.
     */
    public UserService userService;

    /**
     * Shared per-user data-version store. Versioned requests read it before they go out and write
     * it after they return.
     */
    public final NetworkDataVersionProvider versionProvider;

    /**
     * Keeps the application context rather than the one passed in, so a long-lived sender does not
     * hold on to an Activity.
     */
    public MessageSender(final Context context) {
        this.context = context.getApplicationContext();
        this.dbManager = WorkDatabaseManager.getInstance();
        this.versionProvider = NetworkDataVersionProvider.getInstance();
    }

    /**
     * Reads a profile for the default organization through the user DAO and passes the user id to
     * getProfileInfoByPhone. Returns null when the DAO is unavailable.
     */
    public ProfileInfo getProfile(String userId) {
        UserInfoDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            return userDao.getProfileInfoByPhone(userId, Consts.DefaultOrgCode);
        }
        return null;
    }

    /**
     * Same lookup as getProfile, but through the transaction DAO and for the given organization
     * code. Null when that DAO is unavailable.
     */
    public ProfileInfo getContactProfile(String userId, final String orgCode) {
        UserInfoDao userDao = dbManager.getUserTransactionDao();
        if (userDao != null) {
            return userDao.getProfileInfoByPhone(userId, orgCode);
        }
        return null;
    }

    /**
     * Observes one user row. With no DAO it returns a MediatorLiveData that has no sources, so it
     * never emits.
     */
    public LiveData<UserInfoEntity> getUserInfoLive(final String userId) {
        UserInfoDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            return userDao.observeUserInfo(userId);
        }
        return new MediatorLiveData<>();
    }


    /**
     * Delivers the local contacts first through onLoading, then asks the server for the same ids.
     * UserInfoListCallback handles the reply: it saves it and reports onSuccess only when the
     * server returned someone missing from that local list. The request always carries the default
     * organization code and version 0; orgCode is used only for the local contact queries.
     */
    public void fetchUserInfos(final List<String> userIds, final String orgCode, final IUserInfoCallBack<List<UserInfoWithContactOrgEntity>> callBack) {
        // 1. 获取本地数据并触发加载回调
        List<UserInfoWithContactOrgEntity> contacts = getContactsForUsers(userIds, orgCode);

        if (callBack != null) {
            callBack.onLoading(contacts);
        }

        // 2. 准备请求参数
        HashMap<String, Object> request = new HashMap<>();
        request.put("uids", userIds);
        request.put("ocode", Consts.DefaultOrgCode);
        request.put("ver", String.valueOf(0));

        // 4. 发起网络请求
        getService().getUserInfoSync(
                ApiConstants.APP_KEY,
                RetrofitUtil.createJsonRequest(request),
                Consts.DefaultOrgCode)
                .enqueue(new UserInfoListCallback(this, contacts, userIds, orgCode, callBack));
    }

    /**
     * Asynchronous variant that leaves saving to the caller. On a response with a body it calls
     * onSaveData, onSuccess and onSaveVersion, in that order, on a TaskExecutor thread. A response
     * with a null body reaches none of the callback methods, and a transport failure calls
     * onError.
     */
    public void requestUserInfos(final List<String> userIds, final String orgCode, final INetCallBack<Resource<UserProfileListResponse>> callback) {
        // 2. 准备请求参数
        HashMap<String, Object> request = new HashMap<>();
        request.put("uids", userIds);
        request.put("ocode", orgCode);

        // Always version 0 here; no stored version is read.
        long version = 0L;
        request.put("ver", String.valueOf(version));

        getService().getUserInfoSync(ApiConstants.APP_KEY, RetrofitUtil.createJsonRequest(request), orgCode)
                .enqueue(new Callback<Resource<UserProfileListResponse>>() {
                    @Override
                    public void onFailure(Call<Resource<UserProfileListResponse>> call, Throwable t) {
                        if (callback != null) {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onResponse(Call<Resource<UserProfileListResponse>> call, final Response<Resource<UserProfileListResponse>> response) {
                        if (response.body() != null) {
                            // Moves the callback work off the Retrofit delivery thread so
                            // onSaveData can write to the database.
                            TaskExecutor.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (callback != null) {
                                        callback.onSaveData(response.body());
                                        callback.onSuccess(response.body());
                                        callback.onSaveVersion(response.body(), versionProvider);
                                    }
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Blocking fetch and merge for a list of users. It calls execute, so it must run off the main
     * thread. Returns the stored profiles for userIds and orgCode after merging. Returns null for
     * a null or empty id list, an IOException, a missing body or data, an empty profile list, a
     * missing transaction DAO, or an empty final query.
     */
    public List<ProfileInfo> syncUserInfos(final List<String> userIds, final String orgCode) {
        if (userIds != null && userIds.size() > 0) {
            try {
                // 2. 准备请求参数
                HashMap<String, Object> request = new HashMap<>();
                request.put("uids", userIds);
                request.put("ocode", orgCode);
                request.put("ver", "0");

                Response<Resource<UserProfileListResponse>> response = getService().getUserInfoSync(ApiConstants.APP_KEY,
                        RetrofitUtil.createJsonRequest(request),
                        orgCode)
                        .execute();

                UserProfileListResponse data;
                // The assignment inside the condition reads data only once the response and body
                // are known to be non-null.
                if (response == null || response.body() == null || (data = response.body().data) == null) {
                    return null;
                }

                // An empty profile list skips the merge and returns null without re-reading the
                // database.
                if (data.getUserInfoList() != null && data.getUserInfoList().length > 0) {
                    // A missing DAO returns null before any cache refresh or write happens.
                    UserTransactionDao transactionDao = dbManager.getUserTransactionDao();
                    if (transactionDao == null) {
                        return null;
                    }
                    // Current user id, used so the signed-in user never takes a contact's local
                    // name.
                    final String uid = UserCacheInfoManager.getInstance().getCurrentUserId();
                    for (ProfileInfo pi : data.getUserInfoList()) {
                        // Null entries in the server array are skipped instead of failing the
                        // whole batch.
                        if (pi == null) {
                            continue;
                        }
                        // Stamped with the requested organization code so the stored row belongs
                        // to that organization.
                        pi.setOrgCode(orgCode);
                        String userNickName = pi.getUserName();
                        String newUserId = pi.getUserId();
                        String phone = pi.getPhoneNumber();
                        String region = pi.getRegion();
                        // Contacts are matched by phone and region, not by user id. This lets a
                        // contact without a user id be linked to the server account.
                        ContactUserInfoEntity cuie = transactionDao.getContactByPhone(phone, region);
                        String localName = "";
                        String userAvatar = pi.getUserLogo();
                        // Cancelled accounts leave their contact row untouched. Profiles with no
                        // matching contact skip this branch too.
                        if (pi.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()
                                && cuie != null) {
                            String localName1;
                            // localName1 is the name used for a generated avatar; localName is
                            // what the cache receives. For the current user, or a contact with no
                            // local name, the avatar uses the nickname and localName stays empty.
                            if (!pi.getUserId().equals(uid) && !TextUtils.isEmpty(cuie.getLocalName())) {
                                localName1 = cuie.getLocalName();
                                localName = cuie.getLocalName();
                            } else {
                                localName1 = userNickName;
                            }
                            // Server logos are kept only when they start with http. Otherwise an
                            // avatar is generated from the new user id and the display name chosen
                            // above.
                            if (TextUtils.isEmpty(userAvatar) || !userAvatar.startsWith("http")) {
                                userAvatar = AvatarUtils.getOrCreateAvatarUri(context, newUserId, localName1);
                            }
                            // Re-links the contact to the server's user id and rewrites its phone
                            // and region before saving it.
                            cuie.setRegion(region);
                            cuie.setPhoneNumber(phone);
                            cuie.setUserId(newUserId);
                            // Written for each contact right away, so the getContactByUserId
                            // lookup further down can already see the new link.
                            int updateRows = transactionDao.updateContactUser(cuie);
                            Logger.get().d("getUserInfoListSync " + "更新通讯录  结果  " + updateRows + cuie);
                        }

                        // Effectively final copies so the anonymous refresher below can capture
                        // them.
                        String finalLocalName = localName;
                        String finalUserAvatar = userAvatar;
                        AbstractRefreshUserData refreshUserData = new AbstractRefreshUserData(newUserId) {
                            @Override
                            public void refresh(User user) {
                                // Evaluated when refresh runs, after cuie may have had its user id
                                // set above. A matched, non-cancelled contact therefore counts as
                                // non-stranger whenever the server user id is non-empty.
                                user.stranger = cuie == null || TextUtils.isEmpty(cuie.getUserId()) ? 1 : 0;
                                user.name = userNickName;
                                user.localName = finalLocalName;
                                // A null or empty avatar is cached as an empty string, never as
                                // null.
                                user.portraitUrl = TextUtils.isEmpty(finalUserAvatar) ? "" : finalUserAvatar;
                                user.setUserStatus(pi.getUserStatus());
                            }
                        };

                        // The in-memory cache is refreshed before the database write below.
                        ServiceRegistry.INSTANCE.getUserInfoManager().refreshUserCache(refreshUserData);
                        UserInfoEntity userInfoEntity = new UserInfoEntity(pi);
                        UpdateUserInfo updateUserInfo = new UpdateUserInfo(pi);
                        // The database stranger flag has its own rule: it is 0 only when some
                        // contact already carries this user id. That can include a contact
                        // re-linked just above.
                        if (transactionDao.getContactByUserId(userInfoEntity.getUserId()) == null) {
                            userInfoEntity.setStranger(1);
                            updateUserInfo.setStranger(1);
                        } else {
                            userInfoEntity.setStranger(0);
                            updateUserInfo.setStranger(0);
                        }

                        transactionDao.updateUserInfo(userInfoEntity, updateUserInfo);
                        // Status is written from getStatus, a field separate from the
                        // getUserStatus value given to the cache.
                        transactionDao.updateUserStatus(pi.getUserId(), pi.getStatus());
                    }
                    // Re-reads the requested ids from the database instead of returning the server
                    // objects.
                    List<ProfileInfo> entities = transactionDao.getProfileInfoList(userIds, orgCode);
                    if (entities != null && entities.size() > 0) {
                        return entities;
                    }

                }
            } catch (IOException e) {
                // An I/O failure is only printed; the method then returns null like the other
                // failure cases.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Membership test by user id only; the mapped entity is not inspected.
     */
    public static boolean isInMap(Map<String, UserInfoWithContactOrgEntity> map, ProfileInfo pi) {
        return map.containsKey(pi.getUserId());
    }

    /**
     * Returns true when every profile the server sent has a user id present among the local
     * entries. For example, local {a, b} with server {a} gives true, and server {a, c} gives
     * false; an empty server list gives true. Two local entries with the same user id make
     * Collectors.toMap throw IllegalStateException on API 24 and above, while the loop branch
     * keeps the last one.
     */
    public final boolean containsAllUsers(List<UserInfoWithContactOrgEntity> localUsers, UserProfileListResponse data) {
        // Streams need API 24; older devices take the explicit loop, which gives the same answer
        // for distinct ids.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Map<String, UserInfoWithContactOrgEntity> localUserMap = localUsers.stream()
                    .collect(Collectors.toMap(UserInfoWithContactOrgEntity::getUserId, Function.identity()));

            return Arrays.asList(data.getUserInfoList()).stream()
                    .allMatch(pi -> isInMap(localUserMap, pi));
        } else {
            Map<String, UserInfoWithContactOrgEntity> localUserMap = new HashMap<>(localUsers.size());
            for (UserInfoWithContactOrgEntity user : localUsers) {
                localUserMap.put(user.getUserId(), user);
            }

            ProfileInfo[] users = data.getUserInfoList();
            for (ProfileInfo pi : users) {
                if (!localUserMap.containsKey(pi.getUserId())) {
                    return false; // 立即终止遍历
                }
            }
            return true;
        }
    }

    /**
     * 获取用户信息的LiveData（包含成员角色和联系信息）
     * 
     * @param userId 用户ID
     * @param orgCode 组织代码
     * @return 用户信息LiveData
     */
    public LiveData<Resource<UserInfoWithMemberRole>> getUserWithMemberRole(final String userId, final String orgCode) {
        // Observes the user joined with member role from the database and refreshes it from the
        // server using the version stored for userId. saveCallResult merges only the first
        // returned profile.
        return new NetworkBoundResourceWithVersionLiveData<UserInfoWithMemberRole,
                Resource<ContactGroupResult.UserProfileListResp>, NetworkDataVersionProvider>() {
            @Override
            public @NonNull LiveData<Resource<ContactGroupResult.UserProfileListResp>> createCall(final long version) {
                HashMap<String, Object> req = new HashMap<>();
                List<String> uids = new ArrayList<>();
                uids.add(userId);
                req.put("uids", uids);
                req.put("ocode", orgCode);
                req.put("ver", String.valueOf(version));
                return getService().getUserInfoPost(ApiConstants.APP_KEY, RetrofitUtil.createJsonRequest(req), orgCode);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }

            @Override
            public LiveData<Long> safeLoadVersion(NetworkDataVersionProvider provider) {
                // Versions are tracked per user id, so each user's profile is refreshed on its own
                // version.
                return provider.getUserVersionLiveData(userId);
            }



            @Override
            public void saveCallResult(@NonNull Resource<ContactGroupResult.UserProfileListResp> item, final NetworkDataVersionProvider provider) {
                // A missing or empty profile list leaves both the database and the cache
                // untouched.
                if (item.data != null && item.data.getUserInfoList() != null && item.data.getUserInfoList().length != 0) {
                    ProfileInfo pi = item.data.getUserInfoList()[0];
                    String uid = UserCacheInfoManager.getInstance().getCurrentUserId();

                    UserTransactionDao uerTransactionDao = dbManager.getUserTransactionDao();
                    String userNickName = pi.getUserName();
                    String newUserId = pi.getUserId();
                    String phone = pi.getPhoneNumber();
                    String region = pi.getRegion();
                    String userAvatar = pi.getUserLogo();
                    ContactUserInfoEntity cuie = uerTransactionDao.getContactByPhone(phone, region);
                    // The display name for a generated avatar is the contact's local name, except
                    // for the signed-in user or when that name is empty; then the server nickname
                    // is used.
                    if (pi.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue() && cuie != null) {
                        String localName = "";
                        if (!pi.getUserId().equals(uid) && !TextUtils.isEmpty(cuie.getLocalName())) {
                            localName = cuie.getLocalName();
                        } else {
                            localName = userNickName;
                        }
                        if (TextUtils.isEmpty(userAvatar) || !userAvatar.startsWith("http")) {
                            userAvatar = AvatarUtils.getOrCreateAvatarUri(context, newUserId, localName);
                        }
                        cuie.setRegion(region);
                        cuie.setPhoneNumber(phone);
                        cuie.setUserId(newUserId);
                        int updateRows = uerTransactionDao.updateContactUser(cuie);
                        Logger.get().d("getUserInfoWithRole " + "更新通讯录  结果  " + updateRows + cuie);
                    }

                    String finalUserAvatar = userAvatar;
                    // Unlike the list merges, this refresher leaves the cached localName as it
                    // was.
                    ServiceRegistry.INSTANCE.getUserInfoManager().refreshUserCache(new AbstractRefreshUserData(newUserId) {
                        @Override
                        public void refresh(User user) {
                            user.stranger = cuie == null || TextUtils.isEmpty(cuie.getUserId()) ? 1 : 0;
                            user.name = userNickName;
                            user.portraitUrl = (TextUtils.isEmpty(finalUserAvatar) ? "" : finalUserAvatar);
                            user.setUserStatus(pi.getUserStatus());
                        }
                    });

                    UserInfoEntity userInfoEntity = new UserInfoEntity(pi);
                    UpdateUserInfo updateUserInfo = new UpdateUserInfo(pi);
                    if (uerTransactionDao.getContactByUserId(userInfoEntity.getUserId()) == null) {
                        userInfoEntity.setStranger(1);
                        updateUserInfo.setStranger(1);
                    } else {
                        userInfoEntity.setStranger(0);
                        updateUserInfo.setStranger(0);
                    }

                    // Unlike syncUserInfos and getUserInfo, this merge does not write the
                    // getStatus field.
                    uerTransactionDao.updateUserInfo(userInfoEntity, updateUserInfo);
                }


            }

            @NonNull
            @Override
            public LiveData<UserInfoWithMemberRole> loadFromDb() {
                // Observes the joined user-and-role row. With no DAO the result never emits.
                UserInfoDao userDao = dbManager.getUserDao();
                if (userDao != null) {
                    return userDao.observeUserInfoWithMemberRole(userId, orgCode);
                }
                return new MediatorLiveData<>();
            }

            @Override
            public void saveVersion(Resource<ContactGroupResult.UserProfileListResp> result, NetworkDataVersionProvider provider) {
                // Stores the first profile's version under the requested userId, not under the id
                // the server returned.
                if ((result.data != null) && result.data.getUserInfoList() != null && result.data.getUserInfoList().length > 0) {
                    provider.saveUserVersion(userId, result.data.getUserInfoList()[0].getVersion());
                }
            }
        }.asLiveData();
    }


    /**
     * Same as getContactProfile, but through the user DAO.
     */
    public ProfileInfo getOrgProfile(String userId, final String orgCode) {
        UserInfoDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            return userDao.getProfileInfoByPhone(userId, orgCode);
        }
        return null;
    }

    /**
     * Versioned single-user profile load that still runs when the transaction DAO is missing. In
     * that case the cache is refreshed and only the contact and user-row writes are skipped.
     */
    public LiveData<Resource<ProfileInfo>> getUserProfileLive(final String userId, final String orgCode) {
        return new NetworkBoundResourceWithVersionLiveData<ProfileInfo,
                Resource<ContactGroupResult.UserProfileListResp>, NetworkDataVersionProvider>() {
            @Override
            public @NonNull LiveData<Resource<ContactGroupResult.UserProfileListResp>> createCall(final long version) {
                HashMap<String, Object> req = new HashMap<>();
                List<String> uids = new ArrayList<>();
                uids.add(userId);
                req.put("uids", uids);
                req.put("ocode", orgCode);
                req.put("ver", String.valueOf(version));
                return getService().getUserInfoPost(ApiConstants.APP_KEY, RetrofitUtil.createJsonRequest(req), orgCode);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }

            @Override
            public LiveData<Long> safeLoadVersion(NetworkDataVersionProvider provider) {
                return provider.getUserVersionLiveData(userId);
            }
            @Override
            public void saveCallResult(@NonNull Resource<ContactGroupResult.UserProfileListResp> item, final NetworkDataVersionProvider provider) {
                if (item.data != null && item.data.getUserInfoList() != null && item.data.getUserInfoList().length != 0) {
                    ProfileInfo pi = item.data.getUserInfoList()[0];
                    String uid = UserCacheInfoManager.getInstance().getCurrentUserId();
                    UserTransactionDao uerTransactionDao = dbManager.getUserTransactionDao();
                    if (uerTransactionDao != null) {
                        String userAvatar = pi.getUserLogo();
                        // An empty server logo is replaced up front with an avatar generated from
                        // the nickname and written back into pi, so the stored row gets it too.
                        if (TextUtils.isEmpty(userAvatar)) {
                            userAvatar = AvatarUtils.getOrCreateAvatarUri(context, pi.getUserId(), pi.getUserName());
                        }
                        pi.setUserLogo(userAvatar);
                    }

                    String localName = null;
                    String userNickName = pi.getUserName();
                    String newUserId = pi.getUserId();
                    String phone = pi.getPhoneNumber();
                    String region = pi.getRegion();
                    // Read after the write-back, so it holds the generated avatar when the server
                    // sent none. The http check below can still replace it using the contact's
                    // name.
                    String userAvatar = pi.getUserLogo();
                    // A null DAO makes the contact null. That skips the re-link branch and marks
                    // the cached user as a stranger.
                    ContactUserInfoEntity cuie = uerTransactionDao == null ? null : uerTransactionDao.getContactByPhone(phone, region);
                    if (pi.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue() && cuie != null) {
                        if (!pi.getUserId().equals(uid) && !TextUtils.isEmpty(cuie.getLocalName())) {
                            localName = cuie.getLocalName();
                        } else {
                            localName = userNickName;
                        }
                        if (TextUtils.isEmpty(userAvatar) || !userAvatar.startsWith("http")) {
                            userAvatar = AvatarUtils.getOrCreateAvatarUri(context, newUserId, localName);
                        }
                        cuie.setRegion(region);
                        cuie.setPhoneNumber(phone);
                        cuie.setUserId(newUserId);
                        int updateRows = uerTransactionDao.updateContactUser(cuie);
                        Logger.get().d("getUserProfileInfo " + "更新通讯录  结果  " + updateRows + cuie);
                    }

                    String finalUserAvatar = userAvatar;
                    ServiceRegistry.INSTANCE.getUserInfoManager().refreshUserCache(new AbstractRefreshUserData(newUserId) {
                        @Override
                        public void refresh(User user) {
                            user.stranger = cuie == null || TextUtils.isEmpty(cuie.getUserId()) ? 1 : 0;
                            user.name = userNickName;
                            user.portraitUrl = TextUtils.isEmpty(finalUserAvatar) ? "" : finalUserAvatar;
                            user.setUserStatus(pi.getUserStatus());
                        }
                    });

                    // From here on the transaction DAO is required.
                    if (uerTransactionDao == null){
                        return;
                    }
                    UserInfoEntity userInfoEntity = new UserInfoEntity(pi);
                    UpdateUserInfo updateUserInfo = new UpdateUserInfo(pi);
                    if (uerTransactionDao.getContactByUserId(userInfoEntity.getUserId()) == null) {
                        userInfoEntity.setStranger(1);
                        updateUserInfo.setStranger(1);
                    } else {
                        userInfoEntity.setStranger(0);
                        updateUserInfo.setStranger(0);
                    }

                    uerTransactionDao.updateUserInfo(userInfoEntity, updateUserInfo);
                }

            }

            @NonNull
            @Override
            public LiveData<ProfileInfo> loadFromDb() {
                UserInfoDao userDao = dbManager.getUserDao();
                if (userDao != null) {
                    return userDao.observeProfileInfo(userId, orgCode);
                }
                return new MediatorLiveData<>();
            }

            @Override
            public void saveVersion(Resource<ContactGroupResult.UserProfileListResp> result, NetworkDataVersionProvider provider) {
                if ((result.data != null) && result.data.getUserInfoList() != null && result.data.getUserInfoList().length > 0) {
                    provider.saveUserVersion(userId, result.data.getUserInfoList()[0].getVersion());
                }
            }
        }.asLiveData();
    }

    /**
     * Creates the Retrofit service from the shared HTTP client on the first call and returns the
     * same instance afterwards.
     */
    public UserService getService() {
        if (userService == null) {
            userService = HttpClientManager.getInstance().getClient().createService(UserService.class);
        }
        return userService;
    }

    /**
     * Marks a user as cancelled in the database and the cache, then resyncs private contacts. The
     * cache gets the cancelled status, stranger status, and the canceled-account drawable as
     * portrait when its URI resolves. When a phone is known, the name becomes region plus phone
     * and the local name is cleared; for example, region 1 and phone 5550100 give the name
     * 15550100.
     */
    @WorkerThread
    public final void markAccountCanceled(String uid, UserAccountStatusType type) {
        UserTransactionDao transactionDao = dbManager.getUserTransactionDao();
        if (transactionDao == null) {
            return;
        }
        ContactUserInfoEntity cuie = transactionDao.getContactByUserId(uid);
        UserInfoEntity uie = transactionDao.getUserInfo(uid);

        // Prefers the contact's region and phone. It falls back to the user row when that gives an
        // empty string, which always happens when there is no contact.
        String userPhone = cuie == null ? "" : cuie.getRegion() + cuie.getPhoneNumber();
        if (TextUtils.isEmpty(userPhone) && uie != null) {
            userPhone = uie.getRegion() + uie.getPhoneNumber();
        }

        transactionDao.handleUserCancellation(uid, type.getValue());
        String finalUserPhone = userPhone;
        ServiceRegistry.INSTANCE.getUserInfoManager().refreshUserCache(new AbstractRefreshUserData(uid) {
            @Override
            public void refresh(User user) {
                user.setUserStatus(UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue());
                // A null URI leaves the cached portrait unchanged.
                Uri uri = DensityUtils.getDrawableUri(context, R.drawable.ic_conversation_canceled_account_avatar);
                if (uri != null) {
                    user.setPortraitUrl(uri.toString());
                }
                // Without a known phone, the cached name and local name are kept.
                if (!TextUtils.isEmpty(finalUserPhone)) {
                    user.setName(finalUserPhone);
                    user.setLocalName("");
                }
                user.stranger = UserStrangerType.TYPE_STATUS_STRANGER.getValue();
            }
        });
        ContactsProvider.getInstance().syncPrivateContact();
    }

    /**
     * Deletes all search history through the user DAO on the calling thread. It posts success only
     * when the DAO reports exactly 1; 0 or any other count posts error code 0. The DAO is not
     * null-checked here; getLoginStatusLive calls this from a TaskExecutor runnable.
     */
    public final void postLoginStatus(final MediatorLiveData<Resource<?>> liveData) {
        final UserInfoDao imUserService = dbManager.getUserDao();
        int ret = imUserService.deleteAllSearchHistory();
        if (ret == 1) {
            liveData.postValue(Resource.success((Object) null));
        } else {
            liveData.postValue(Resource.error(0, (Object) null));
        }
    }

    /**
     * Runs markAccountCanceled on the calling thread; cancelAccountSafely is the variant that
     * moves off the main thread.
     */
    public final void cancelAccount(String uid, UserAccountStatusType type) {
        markAccountCanceled(uid, type);
    }

    /**
     * Local contacts for the given ids, used for the onLoading list in fetchUserInfos and for the
     * re-query after a save. Returns a new empty list when the user DAO is unavailable.
     */
    public List<UserInfoWithContactOrgEntity> getContactsForUsers(List<String> userIds, String orgCode) {
        UserInfoDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            return userDao.getUserInfosWithContactOrg(userIds, orgCode);
        }
        return new ArrayList<>();
    }

    /**
     * Sends the user ids as an array under ids with an explicit JSON content type; the result has
     * no payload.
     */
    public LiveData<Resource<Void>> logoutPcSessions(final ArrayList<String> userIds) {
        return new NetworkOnlyResource<Void, Result<Void>>() {
            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                String[] ids = new String[userIds.size()];
                for (int i = 0; i < userIds.size(); i++) {
                    ids[i] = userIds.get(i);
                }
                HashMap<String, Object> request = new HashMap<>();
                request.put("ids", ids);
                RequestBody body = RetrofitUtil.createJsonRequest(request);
                return getService().logoutPc(ApiConstants.APP_KEY, "application/json", body);
            }

            @Override
            public Void transformRequestType(Result<Void> demoData) {
                return demoData.getResult();
            }
        }.asLiveData();
    }

    /**
     * Network-only call with no save or transform override here.
     */
    public LiveData<Resource<Void>> modifyPinCode2(final String oldPinCode, final String newPinCode) {
        return new NetworkOnlyResource<Void, Result<Void>>() {
            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                return getService().modifyPinCode(ApiConstants.APP_KEY, oldPinCode, newPinCode);
            }
        }.asLiveData();
    }

    /**
     * Sends the installed versionName, or an empty string when it cannot be read, and yields the
     * returned AppVersion list.
     */
    public LiveData<Resource<List<AppVersion>>> getLatestAppVersion() {
        return new NetworkOnlyResource<List<AppVersion>, Result<ArrayList<AppVersion>>>() {
            @NonNull
            @Override
            public LiveData<Result<ArrayList<AppVersion>>> createCall() {
                return getService().whatNewVersion(ApiConstants.APP_KEY, getAppVersionName(context));
            }

            @Override
            public List<AppVersion> transformRequestType(Result<ArrayList<AppVersion>> result) {
                return result.getResult();
            }
        }.asLiveData();
    }

    /**
     * Posts an insertSearchHistory call for the given entity to a TaskExecutor thread and returns
     * immediately. The DAO is not null-checked inside the runnable.
     */
    public void deleteSearchHistory(final SearchHistoryEntity searchHistoryEntity) {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                dbManager.getUserDao().insertSearchHistory(searchHistoryEntity);
            }
        });

    }

    public LiveData<Resource<Void>> setPinCode2(final String pinCode) {
        return new NetworkOnlyResource<Void, Result<Void>>() {
            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                return getService().setPinCode(ApiConstants.APP_KEY, pinCode);
            }
        }.asLiveData();
    }

    /**
     * Updates the member role for the pair on a background thread; the DAO receives targetId
     * first, then userId. A missing DAO skips the update without notice.
     */
    public void setConversationFlag(final String userId, final String targetId, final int conversationFlag) {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                GroupMemberDao orgDao = dbManager.getGroupMemberDao();
                if (orgDao != null) {
                    orgDao.updateMemberRole(targetId, userId, conversationFlag);
                }
            }
        });
    }

    /**
     * Same pattern as setConversationFlag, but writes the member status instead of the role.
     */
    public void setConversationOption(final String userId, final String targetId, final int conversationOption) {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                GroupMemberDao orgDao = dbManager.getGroupMemberDao();
                if (orgDao != null) {
                    orgDao.updateMemberStatus(targetId, userId, conversationOption);
                }
            }
        });
    }

    /**
     * Stores the given timestamp on the user's search-history entry on a background thread.
     */
    public void updateUserTime(final String userId, final long searchHistoryCurrentTime) {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                dbManager.getUserDao().updateSearchHistoryTime(userId, searchHistoryCurrentTime);
            }
        });
    }

    /**
     * Keeps the cancellation off the main thread. Called from the main thread, it posts
     * cancelAccount to TaskExecutor and returns at once; from any other thread, it runs
     * markAccountCanceled synchronously.
     */
    public void cancelAccountSafely(String uid, UserAccountStatusType type) {
        if (TaskExecutor.getInstance().isMainThread()) {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    cancelAccount(uid, type);
                }
            });
        } else {
            markAccountCanceled(uid, type);
        }
    }

    /**
     * Checks a PIN for uid and yields the server's string result.
     */
    public LiveData<Resource<String>> verifyPincode2(final String pinCode, final String uid) {
        return new NetworkOnlyResource<String, Result<String>>() {
            @NonNull
            @Override
            public LiveData<Result<String>> createCall() {
                return getService().verifyPincode(ApiConstants.APP_KEY, pinCode, uid);
            }

            @Override
            public String transformRequestType(Result<String> result) {
                return result.getResult();
            }
        }.asLiveData();
    }

    /**
     * Posts the body the caller built, unchanged.
     */
    public LiveData<Resource<FeedBackResult>> submitFeedback(final RequestBody body) {
        return new NetworkOnlyResource<FeedBackResult, Result<FeedBackResult>>() {
            @NonNull
            @Override
            public LiveData<Result<FeedBackResult>> createCall() {
                return getService().feedback(ApiConstants.APP_KEY, body);
            }
        }.asLiveData();
    }

    public LiveData<Resource<Void>> disablePinCode2(final String pinCode) {
        return new NetworkOnlyResource<Void, Result<Void>>() {
            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                return getService().disablePinCode(ApiConstants.APP_KEY, pinCode);
            }
        }.asLiveData();
    }

    /**
     * Wraps the token in a JSON object under the key token; this call sends no app key.
     */
    public LiveData<Resource<Void>> confirmDeleteAccount(final String token) {
        return new NetworkOnlyResource<Void, Result<Void>>() {
            @NonNull
            @Override
            public LiveData<Result<Void>> createCall() {
                HashMap<String, Object> requestMap = new HashMap<>();
                requestMap.put("token", token);
                RequestBody body = RetrofitUtil.createJsonRequest(requestMap);
                return getService().confirmDeletingAccount(body);
            }
        }.asLiveData();
    }

    /**
     * Sends region and phone under the keys region and mobile.
     */
    public LiveData<Resource<CheckAccountResult>> checkAccountNumber(final String region, final String phone) {
        return new NetworkOnlyResource<CheckAccountResult, Result<CheckAccountResult>>() {
            @NonNull
            @Override
            public LiveData<Result<CheckAccountResult>> createCall() {
                HashMap<String, Object> requestMap = new HashMap<>();
                requestMap.put("region", region);
                requestMap.put("mobile", phone);
                RequestBody body = RetrofitUtil.createJsonRequest(requestMap);
                return getService().deleteAccountCheckNum(body);
            }
        }.asLiveData();
    }

    /**
     * Returns immediately. The value arrives later from postLoginStatus on a TaskExecutor thread,
     * which is why postValue is used there.
     */
    public MediatorLiveData<Resource<?>> getLoginStatusLive() {
        final MediatorLiveData<Resource<?>> liveData = new MediatorLiveData();
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                postLoginStatus(liveData);
            }
        });

        return liveData;
    }

    /**
     * Sends name and portrait for userId, which is passed in two parameters. On success, the
     * current user's portrait column is set to the requested portraitUri, not to anything the
     * server returned.
     */
    public LiveData<Resource<ProfileInfo>> editProfile(final String userId, final String name, final String portraitUri) {
        return new NetworkOnlyResource<ProfileInfo, Resource<ProfileInfo>>() {

            @NonNull
            @Override
            public LiveData<Resource<ProfileInfo>> createCall() {
                return getService().editProfileAll(ApiConstants.APP_KEY, userId, name, portraitUri, userId);
            }

            @Override
            public void saveCallResult(@NonNull ProfileInfo item) {

                final UserInfoDao db = dbManager.getUserDao();
                if (db != null) {
                    Logger.get().d("更新数据库的头像");
                    db.updatePortraitUri(UserCacheInfoManager.getInstance().getCurrentUserId(), portraitUri);
                }
            }

            @Override
            public ProfileInfo transformRequestType(Resource<ProfileInfo> demoData) {
                return demoData.data;
            }
        }.asLiveData();
    }

    /**
     * Renames on the server, then stores the new name for the current user with an empty spelling.
     * When the stored portrait is empty or not an http URL, a new avatar is generated from the new
     * name and written to the database and the user cache.
     */
    public LiveData<Resource<ProfileInfo>> editProfileName(final String userId, final String name) {
        return new NetworkOnlyResource<ProfileInfo, Resource<ProfileInfo>>() {
            @NonNull
            @Override
            public LiveData<Resource<ProfileInfo>> createCall() {
                return getService().editProfileName(ApiConstants.APP_KEY, userId, name, userId);
            }

            @Override
            public void saveCallResult(@NonNull ProfileInfo item) {
                final UserInfoDao db = dbManager.getUserDao();
                if (db == null){
                    return;
                }
                // Fetched before the rename; its portrait decides whether a new avatar is needed.
                UserInfoWithOrgEntity userInfoWithOrgEntity = db.getUserInfoWithOrg(UserCacheInfoManager.getInstance().getCurrentUserId(), userId);
                db.updateNameAndSpelling(UserCacheInfoManager.getInstance().getCurrentUserId(), name, "");

                String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
                String avatar = userInfoWithOrgEntity.getPortraitUri();
                // Server-hosted portraits are kept; an empty or local one is regenerated from the
                // new name.
                if (TextUtils.isEmpty(avatar) || !avatar.startsWith("http")) {
                    avatar = AvatarUtils.getOrCreateAvatarUri(context, currentUserId, name);
                    Logger.get().d("头像  更新数据库里 新的  头像  " + avatar);
                    db.updatePortraitUri(UserCacheInfoManager.getInstance().getCurrentUserId(), avatar);
                    UserCacheInfo userCache = UserCacheInfoManager.getInstance().getUserCacheInfo();
                    // defName is copied only in this branch, and only when the server returned a
                    // profile.
                    if (item != null) {
                        userCache.setDefName(item.isDefName());
                    }
                    userCache.setPortraitUri(avatar);
                    UserCacheInfoManager.getInstance().saveUserCache(userCache);
                }
            }

            @Override
            public ProfileInfo transformRequestType(Resource<ProfileInfo> demoData) {
                return demoData.data;
            }
        }.asLiveData();
    }


    /**
     * Versioned batch profile load. The version sent is the one stored for the first id only, so
     * an empty userIds list fails with IndexOutOfBoundsException when that version is loaded.
     * saveVersion then stores each returned profile's own version.
     */
    public LiveData<Resource<List<ProfileInfo>>> getUserProfilesLive(final List<String> userIds, final String orgCode) {
        return new NetworkBoundResourceWithVersionLiveData<List<ProfileInfo>, Resource<ContactGroupResult.UserProfileListResp>, NetworkDataVersionProvider>() {

            @Override
            public @NonNull LiveData<Resource<ContactGroupResult.UserProfileListResp>> createCall(final long version) {
                HashMap<String, Object> req = new HashMap<>();
                req.put("uids", userIds);
                req.put("ocode", orgCode);
                req.put("ver", String.valueOf(version));

                return getService().getUserInfoPost(ApiConstants.APP_KEY, RetrofitUtil.createJsonRequest(req), orgCode);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }

            @Override
            public LiveData<Long> safeLoadVersion(NetworkDataVersionProvider provider) {
                // The whole batch uses the first id's stored version.
                return provider.getUserVersionLiveData(userIds.get(0));
            }

            @Override
            public void saveCallResult(@NonNull Resource<ContactGroupResult.UserProfileListResp> item, final NetworkDataVersionProvider provider) {
                // Merges every returned profile. Contacts to re-link and user rows are collected
                // and written in two calls at the end.
                if (item.data != null && item.data.getUserInfoList() != null && item.data.getUserInfoList().length != 0) {
                    List<UserInfoEntity> userInfoList = new ArrayList<>();
                    List<UpdateUserInfo> userUpdateList = new ArrayList<>();
                    List<ContactUserInfoEntity> contactList = new ArrayList<>();
                    final UserTransactionDao uerTransactionDao = dbManager.getUserTransactionDao();
                    final String uid = UserCacheInfoManager.getInstance().getCurrentUserId();
                    for (ProfileInfo pi : item.data.getUserInfoList()) {
                        String userNickName = pi.getUserName();
                        String newUserId = pi.getUserId();
                        String phone = pi.getPhoneNumber();
                        String region = pi.getRegion();
                        String userAvatar = pi.getUserLogo();
                        // oldUserAvatar is what gets stored on pi, and userAvatar is what the
                        // cache gets; the two can differ.
                        String oldUserAvatar = pi.getUserLogo();
                        String localName = null;
                        boolean stranger = false;
                        // Stranger status is decided here from the contact as found, before any
                        // re-link. A contact that matched by phone but had no user id therefore
                        // stays a stranger in the cache for this round.
                        ContactUserInfoEntity cuie = uerTransactionDao == null ? null : uerTransactionDao.getContactByPhone(phone, region);
                        if (cuie != null) {
                            localName = cuie.getLocalName();
                            stranger = TextUtils.isEmpty(cuie.getUserId());
                        }

                        // An empty logo is replaced with an avatar named after the local name when
                        // present, else the nickname, and written to pi. Unlike the single-user
                        // merges, the current user is not excluded here.
                        if (TextUtils.isEmpty(oldUserAvatar)) {
                            String newNickName1 = TextUtils.isEmpty(localName) ? userNickName : localName;
                            oldUserAvatar = AvatarUtils.getOrCreateAvatarUri(context, pi.getUserId(), newNickName1);
                        }
                        pi.setUserLogo(oldUserAvatar);

                        // For a matched, non-cancelled contact, the cache avatar may be
                        // regenerated and the contact is queued for re-linking. Otherwise the
                        // cache gets the raw server logo, or an empty string when that is empty.
                        if (pi.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue() && cuie != null) {
                            String newNickName = !pi.getUserId().equals(uid) && !TextUtils.isEmpty(localName) ? localName : userNickName;
                            if (TextUtils.isEmpty(userAvatar) || !userAvatar.startsWith("http")) {
                                userAvatar = AvatarUtils.getOrCreateAvatarUri(context, newUserId, newNickName);
                            }
                            cuie.setRegion(region);
                            cuie.setPhoneNumber(phone);
                            cuie.setUserId(newUserId);
                            contactList.add(cuie);
                        }

                        String finalOldUserAvatar = userAvatar;
                        boolean finalStranger = stranger;
                        ServiceRegistry.INSTANCE.getUserInfoManager().refreshUserCache(new AbstractRefreshUserData(newUserId) {
                            @Override
                            public void refresh(User user) {
                                user.stranger = finalStranger ? 1 : 0;
                                user.name = userNickName;
                                user.portraitUrl = TextUtils.isEmpty(finalOldUserAvatar) ? "" : finalOldUserAvatar;
                                user.setUserStatus(pi.getUserStatus());
                            }
                        });

                        UserInfoEntity userInfoEntity = new UserInfoEntity(pi);
                        UpdateUserInfo updateUserInfo = new UpdateUserInfo(pi);
                        // A missing DAO marks every row as a stranger, but those rows are then not
                        // written.
                        if (uerTransactionDao == null || uerTransactionDao.getContactByUserId(userInfoEntity.getUserId()) == null) {
                            userInfoEntity.setStranger(1);
                            updateUserInfo.setStranger(1);
                        } else {
                            userInfoEntity.setStranger(0);
                            updateUserInfo.setStranger(0);
                        }
                        userInfoList.add(userInfoEntity);
                        userUpdateList.add(updateUserInfo);
                    }

                    // The cache refreshes above have already happened even when the DAO is
                    // missing.
                    if (uerTransactionDao == null){
                        return;
                    }
                    // Contacts are written before user rows. The stranger flags were computed
                    // earlier in the loop, so this order does not change them.
                    uerTransactionDao.updateContactUsers(contactList);

                    uerTransactionDao.updateUsersInfo(userInfoList, userUpdateList);
                }

            }

            @Override
            public void saveVersion(Resource<ContactGroupResult.UserProfileListResp> result, NetworkDataVersionProvider provider) {
                // Saves one version per returned profile, skipping profiles with an empty user id.
                if ((result.data != null) && (result.data.getUserInfoList() != null)) {
                    for (ProfileInfo profileInfo : result.data.getUserInfoList()) {
                        String uid = profileInfo.getUserId();
                        long version = profileInfo.getVersion();
                        if (!TextUtils.isEmpty(uid)){
                            provider.saveUserVersion(uid, version);
                        }
                    }
                }
            }

            @NonNull
            @Override
            public LiveData<List<ProfileInfo>> loadFromDb() {
                // A one-shot snapshot: the DAO is queried immediately and the list is posted once,
                // so later database changes are not observed.
                MutableLiveData<List<ProfileInfo>> data = new MutableLiveData<>();
                UserInfoDao userDao = dbManager.getUserDao();
                if (userDao != null) {
                    data.postValue(userDao.getProfileInfosByUserIds(userIds, orgCode));
                } else {
                    data.postValue(new ArrayList<>());
                }
                return data;
            }
        }.asLiveData();
    }

    /**
     * Returns the installed versionName, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    public String getAppVersionName(Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        String appVersionName = "";

        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = ProviderInitializer.getCachedPackageInfo(pm,packageName, 0,"com.qualatec.imkit.task.UserTask");
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return appVersionName;
    }

    /**
     * Observes profiles for the ids in the default organization. Unlike the other observers, it
     * returns null when the user DAO is unavailable, so callers must check.
     */
    public LiveData<List<ProfileInfo>> getUsersLive(List<String> userIds) {
        UserInfoDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            return userDao.observeProfilesByIds(userIds, Consts.DefaultOrgCode);
        }
        return null;
    }

    /**
     * Emits the first contact list observed for kitUserId, wrapped as success, then detaches the
     * source, so later database changes do not reach the result. The user DAO is not null-checked.
     */
    public LiveData<Resource<List<ContactUserInfo>>> getContactUserInfoUpdates(String kitUserId) {
        Logger.get().d("getContactUserInfoUpdateData", " 查询开始 -- ");
        final MediatorLiveData<Resource<List<ContactUserInfo>>> result = new MediatorLiveData<>();
        final UserInfoDao imUserService = dbManager.getUserDao();

        final LiveData<List<ContactUserInfo>> source = imUserService.observeContactUserInfos(kitUserId);
        result.addSource(source, new Observer<List<ContactUserInfo>>() {
            @Override
            public void onChanged(List<ContactUserInfo> contactUserInfos) {
                Logger.get().d("getContactUserInfoUpdateData", " 查询结束 -- ");
                // Removing the source inside its own observer limits the result to a single
                // emission.
                result.removeSource(source);
                result.postValue(Resource.success(contactUserInfos));
            }
        });
        return result;
    }

    /**
     * Fetches an IM token. saveCallResult is overridden to store nothing, so the token only
     * travels through the returned LiveData.
     */
    public LiveData<Resource<String>> getImToken2(final String userId, final String pinCode) {
        return new NetworkOnlyResource<String, Result<String>>() {
            @NonNull
            @Override
            public LiveData<Result<String>> createCall() {
                return getService().getImToken(ApiConstants.APP_KEY, userId, pinCode);
            }

            @Override
            public void saveCallResult(@NonNull String item) {

            }

            @Override
            public String transformRequestType(Result<String> result) {
                return result.getResult();
            }
        }.asLiveData();
    }

    /**
     * Versioned single-user refresh whose local view comes from the organization member DAO.
     * Unlike the LiveData-based variant, it reads its stored version as a plain long.
     */
    public LiveData<Resource<OrgMemberDetailInfo>> getOrgMemberInfo(final String userId, final String orgCode) {
        return new NetworkBoundResourceWithVersion<OrgMemberDetailInfo,
                Resource<ContactGroupResult.UserProfileListResp>, NetworkDataVersionProvider>() {
            @Override
            public @NonNull LiveData<Resource<ContactGroupResult.UserProfileListResp>> createCall(final long version) {
                HashMap<String, Object> req = new HashMap<>();
                List<String> uids = new ArrayList<>();
                uids.add(userId);
                req.put("uids", uids);
                req.put("ocode", orgCode);
                req.put("ver", String.valueOf(version));
                return getService().getUserInfoPost(ApiConstants.APP_KEY, RetrofitUtil.createJsonRequest(req), orgCode);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }

            @Override
            public long safeLoadVersion(NetworkDataVersionProvider provider) {
                // Version read synchronously, per user id.
                return provider.getUserVersion(userId);
            }

            @Override
            public void saveCallResult(@NonNull Resource<ContactGroupResult.UserProfileListResp> item, NetworkDataVersionProvider provider) {
                if (item.data != null && item.data.getUserInfoList() != null && item.data.getUserInfoList().length != 0) {
                    ProfileInfo pi = item.data.getUserInfoList()[0];
                    // Without the transaction DAO nothing is merged, not even the cache.
                    final UserTransactionDao uerTransactionDao = dbManager.getUserTransactionDao();
                    if (uerTransactionDao == null){
                        return;
                    }
                    String avatar = pi.getUserLogo();
                    pi.setUserLogo(avatar);
                    String userNickName = pi.getUserName();
                    String newUserId = pi.getUserId();
                    String uid = UserCacheInfoManager.getInstance().getCurrentUserId();
                    String phone = pi.getPhoneNumber();
                    String region = pi.getRegion();
                    String userAvatar = pi.getUserLogo();
                    ContactUserInfoEntity cuie = uerTransactionDao.getContactByPhone(phone, region);
                    if (pi.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue() && cuie != null) {
                        String localName = "";
                        if (!pi.getUserId().equals(uid) && !TextUtils.isEmpty(cuie.getLocalName())) {
                            localName = cuie.getLocalName();
                        } else {
                            localName = userNickName;
                        }
                        if (TextUtils.isEmpty(userAvatar) || !userAvatar.startsWith("http")) {
                            userAvatar = AvatarUtils.getOrCreateAvatarUri(context, newUserId, localName);
                        }
                        cuie.setRegion(region);
                        cuie.setPhoneNumber(phone);
                        cuie.setUserId(newUserId);
                        int updateRows = uerTransactionDao.updateContactUser(cuie);
                        Logger.get().d("getOrgMemberInfo " + "更新通讯录  结果  " + updateRows + cuie);
                    }

                    String finalUserAvatar = userAvatar;
                    ServiceRegistry.INSTANCE.getUserInfoManager().refreshUserCache(new AbstractRefreshUserData(pi.getUserId()) {
                        @Override
                        public void refresh(User user) {
                            user.stranger = cuie == null || TextUtils.isEmpty(cuie.getUserId()) ? 1 : 0;
                            user.name = userNickName;
                            user.portraitUrl = TextUtils.isEmpty(finalUserAvatar) ? "" : finalUserAvatar;
                            user.setUserStatus(pi.getUserStatus());
                        }
                    });

                    UserInfoEntity userInfoEntity = new UserInfoEntity(pi);
                    UpdateUserInfo updateUserInfo = new UpdateUserInfo(pi);
                    if (uerTransactionDao.getContactByUserId(userInfoEntity.getUserId()) == null) {
                        userInfoEntity.setStranger(1);
                        updateUserInfo.setStranger(1);
                    } else {
                        userInfoEntity.setStranger(0);
                        updateUserInfo.setStranger(0);
                    }
                    uerTransactionDao.updateUserInfo(userInfoEntity, updateUserInfo);
                    // Also writes getStatus, as syncUserInfos does.
                    uerTransactionDao.updateUserStatus(pi.getUserId(), pi.getStatus());
                }

            }

            @Override
            public void saveVersion(Resource<ContactGroupResult.UserProfileListResp> result, NetworkDataVersionProvider provider) {
                if ((result.data != null) && result.data.getUserInfoList() != null && result.data.getUserInfoList().length > 0) {
                    provider.saveUserVersion(userId, result.data.getUserInfoList()[0].getVersion());
                }
            }

            @NonNull
            @Override
            public LiveData<OrgMemberDetailInfo> loadFromDb() {
                OrgMemberDao orgMemberDao = dbManager.getOrgMemberInfoTransactionDao();
                if (orgMemberDao != null) {
                    return orgMemberDao.observeMemberDetail(userId, orgCode);
                }
                // With no DAO, the result is an empty MutableLiveData with no value.
                return new MutableLiveData<>();
            }
        }.asLiveData();
    }

    /**
     * Passes the organization code to the DAO first, the reverse of this method's parameter order.
     * Returns null when the user DAO is unavailable.
     */
    public OrgInfoAndUserInfo getOrgInfoAndUserInfo(String currentUserId, String originOrgCode) {
        UserInfoDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            return userDao.getOrgInfoAndUserInfo(originOrgCode, currentUserId);
        }
        return null;
    }

    /**
     * Reads whether a PIN is set and unwraps the Boolean result.
     */
    public LiveData<Resource<Boolean>> getPincodeStatus2() {
        return new NetworkOnlyResource<Boolean, Result<Boolean>>() {
            @NonNull
            @Override
            public LiveData<Result<Boolean>> createCall() {
                return getService().getPincodeStatus(ApiConstants.APP_KEY);
            }

            @Override
            public Boolean transformRequestType(Result<Boolean> demoData) {
                return demoData.getResult();
            }
        }.asLiveData();
    }

    /**
     * Loads the signed-in user's profile for the default organization and refreshes it from the
     * server without versioning. saveCallResult writes the user cache, the user row and the group
     * helper's copy.
     */
    public LiveData<Resource<ProfileInfo>> getCurrentUserProfile() {
        return new NetworkBoundResource<ProfileInfo, Result<ProfileInfo>>() {
            @NonNull
            @Override
            public LiveData<Result<ProfileInfo>> createCall() {
                return getService().getProfile(ApiConstants.APP_KEY, Consts.DefaultOrgCode, Consts.DefaultOrgCode);
            }

            @Override
            public void saveCallResult(@NonNull Result<ProfileInfo> item) {
                final UserCacheInfo cacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                ProfileInfo pro = item.getResult();
                // A result without a profile leaves the cache and the database as they were.
                if (pro == null) {
                    return;
                }
                String userName = pro.getUserName();
                String portraitUri = cacheInfo.getPortraitUri();
                // A server logo is used as is. With no logo, the cached portrait is kept unless
                // the name changed, the cached path is empty, or no file exists there. For
                // example, a rename from Ann to Bea regenerates the avatar, while an unchanged
                // name with an existing file keeps it.
                if (TextUtils.isEmpty(pro.getUserLogo())) {
                    if (!TextUtils.equals(userName, cacheInfo.getName()) || TextUtils.isEmpty(portraitUri) || !new File(portraitUri).exists()) {
                        portraitUri = AvatarUtils.getOrCreateAvatarUri(context, cacheInfo.getUserId(), userName);
                    }
                } else {
                    portraitUri = pro.getUserLogo();
                }
                cacheInfo.setPortraitUri(portraitUri);
                cacheInfo.setName(userName);
                cacheInfo.setDefName(pro.isDefName());
                UserCacheInfoManager.getInstance().saveUserCache(cacheInfo);
                UserInfoDao userDao = dbManager.getUserDao();
                if (userDao != null) {
                    // A fresh entity built from the fields set here, with stranger 0, is inserted
                    // with replace.
                    UserInfoEntity userInfoEntity = new UserInfoEntity();
                    userInfoEntity.setName(userName);
                    userInfoEntity.setPortraitUri(portraitUri);
                    userInfoEntity.setUserId(cacheInfo.getUserId());
                    userInfoEntity.setCreateTime(pro.getCreateTime());
                    userInfoEntity.setPhoneNumber(pro.getPhoneNumber());
                    userInfoEntity.setRegion(pro.getRegion());
                    userInfoEntity.setStranger(0);
                    userDao.insertUserInfoReplace(userInfoEntity);
                }

                // Runs after the cache is saved, so the group helper receives the updated values.
                ImManager.getInstance().getGroupHelper().refreshCurrentUserCache2(cacheInfo);
            }

            @NonNull
            @Override
            public LiveData<ProfileInfo> loadFromDb() {
                UserInfoDao userDao = dbManager.getUserDao();
                // Uses the cached user id, so this observes whoever is signed in when loadFromDb
                // runs.
                UserCacheInfo cacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
                if (userDao != null) {
                    return userDao.observeProfileInfo(cacheInfo.getUserId(), Consts.DefaultOrgCode);
                }
                return new MutableLiveData<>(null);
            }
        }.asLiveData();
    }

    /**
     * Observes one profile. With no DAO, the MediatorLiveData never emits.
     */
    public LiveData<ProfileInfo> getProfileLive(String userId, String orgCode) {
        UserInfoDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            return userDao.observeProfileInfo(userId, orgCode);
        }
        return new MediatorLiveData<>();
    }

    /**
     * Observes recent search history. With no DAO, the result is an empty MutableLiveData.
     */
    public LiveData<List<SearchHistoryEntity>> getSearchHistory() {
        UserInfoDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            return userDao.observeRecentSearchHistory();
        }
        return new MutableLiveData<>();
    }

    /**
     * Same fetch and merge as getOrgMemberInfo, but the local view is the user's profile from the
     * user DAO.
     */
    public LiveData<Resource<ProfileInfo>> getUserInfo(String userId, String orgCode) {
        return new NetworkBoundResourceWithVersion<ProfileInfo,
                Resource<ContactGroupResult.UserProfileListResp>, NetworkDataVersionProvider>() {
            @Override
            public @NonNull LiveData<Resource<ContactGroupResult.UserProfileListResp>> createCall(final long version) {
                HashMap<String, Object> req = new HashMap<>();
                List<String> uids = new ArrayList<>();
                uids.add(userId);
                req.put("uids", uids);
                req.put("ocode", orgCode);
                req.put("ver", String.valueOf(version));
                return getService().getUserInfoPost(ApiConstants.APP_KEY, RetrofitUtil.createJsonRequest(req), orgCode);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }

            @Override
            public long safeLoadVersion(NetworkDataVersionProvider provider) {
                return provider.getUserVersion(userId);
            }

            @Override
            public void saveCallResult(@NonNull Resource<ContactGroupResult.UserProfileListResp> item, NetworkDataVersionProvider provider) {
                if (item.data != null && item.data.getUserInfoList() != null && item.data.getUserInfoList().length != 0) {
                    ProfileInfo pi = item.data.getUserInfoList()[0];
                    final UserTransactionDao uerTransactionDao = dbManager.getUserTransactionDao();
                    if (uerTransactionDao == null){
                        return;
                    }
                    String avatar = pi.getUserLogo();
                    pi.setUserLogo(avatar);
                    String userNickName = pi.getUserName();
                    String newUserId = pi.getUserId();
                    String uid = UserCacheInfoManager.getInstance().getCurrentUserId();
                    String phone = pi.getPhoneNumber();
                    String region = pi.getRegion();
                    String userAvatar = pi.getUserLogo();
                    ContactUserInfoEntity cuie = uerTransactionDao.getContactByPhone(phone, region);
                    if (pi.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue() && cuie != null) {
                        String localName = "";
                        if (!pi.getUserId().equals(uid) && !TextUtils.isEmpty(cuie.getLocalName())) {
                            localName = cuie.getLocalName();
                        } else {
                            localName = userNickName;
                        }
                        if (TextUtils.isEmpty(userAvatar) || !userAvatar.startsWith("http")) {
                            userAvatar = AvatarUtils.getOrCreateAvatarUri(context, newUserId, localName);
                        }
                        cuie.setRegion(region);
                        cuie.setPhoneNumber(phone);
                        cuie.setUserId(newUserId);
                        int updateRows = uerTransactionDao.updateContactUser(cuie);
                        Logger.get().d("getUserInfo " + "更新通讯录  结果  " + updateRows + cuie);
                    }
                    String finalUserAvatar = userAvatar;
                    ServiceRegistry.INSTANCE.getUserInfoManager().refreshUserCache(new AbstractRefreshUserData(newUserId) {
                        @Override
                        public void refresh(User user) {
                            user.stranger = cuie == null || TextUtils.isEmpty(cuie.getUserId()) ? 1 : 0;
                            user.name = userNickName;
                            user.portraitUrl = TextUtils.isEmpty(finalUserAvatar) ? "" : finalUserAvatar;
                            user.setUserStatus(pi.getUserStatus());
                        }
                    });

                    UserInfoEntity userInfoEntity = new UserInfoEntity(pi);
                    UpdateUserInfo updateUserInfo = new UpdateUserInfo(pi);
                    if (uerTransactionDao.getContactByUserId(userInfoEntity.getUserId()) == null) {
                        userInfoEntity.setStranger(1);
                        updateUserInfo.setStranger(1);
                    } else {
                        userInfoEntity.setStranger(0);
                        updateUserInfo.setStranger(0);
                    }
                    uerTransactionDao.updateUserInfo(userInfoEntity, updateUserInfo);
                    uerTransactionDao.updateUserStatus(pi.getUserId(), pi.getStatus());
                }

            }

            @Override
            public void saveVersion(Resource<ContactGroupResult.UserProfileListResp> result, NetworkDataVersionProvider provider) {
                if ((result.data != null) && result.data.getUserInfoList() != null && result.data.getUserInfoList().length > 0) {
                    // Stores the first profile's version under the requested userId.
                    provider.saveUserVersion(userId, result.data.getUserInfoList()[0].getVersion());
                }
            }

            @NonNull
            @Override
            public LiveData<ProfileInfo> loadFromDb() {
                UserInfoDao userDao = dbManager.getUserDao();
                if (userDao != null) {
                    return userDao.observeProfileInfo(userId, orgCode);
                }
                return new MutableLiveData<>();
            }
        }.asLiveData();
    }
}
