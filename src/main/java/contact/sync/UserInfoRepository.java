/*
 * Serves user profiles and invite links by pairing DAOs from WorkDatabaseManager with a lazily
 * built Retrofit UserInfoApi. loadUserProfile uses a version-aware network-bound resource: the
 * stored user version goes into the request, the response is written through saveUserInfo, and the
 * first profile's version is saved back. saveUserInfo turns each returned profile into contact,
 * user and update records, refreshes the in-memory user cache, and commits everything in one DAO
 * call. syncUserInfoList hands local rows to its callback before fetching, then saves and
 * re-queries on the disk IO executor. Invite links are served from a SharedPreferences cache until
 * they expire.
 */
package contact.sync;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.NetworkBoundResourceWithVersion;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshUserData;
import com.qualatec.protocol.userinfo.interf.IContactCallBack;
import com.qualatec.protocol.userinfo.interf.IInviteLinkCallback;
import com.qualatec.protocol.userinfo.responose.InviteLinkResponse;
import com.qualatec.protocol.userinfo.responose.UserProfileListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.security.SharedPrefsHelper;
import app.cache.UserInfoManagerImpl;
import app.db.converter.WorkDatabaseManager;
import app.db.dao.UserInfoDao;
import app.db.dao.UserTransactionDao;
import app.util5.AppInfo;
import app.util5.TaskExecutor;

import contact.api.UserInfoApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import config.ApiConstants;

import account.AccountManager2;

public class UserInfoRepository {
    /**
     * Stays null until getApi builds it, so other code should read it through getApi.
     */
    public UserInfoApi api;
    public final WorkDatabaseManager database = WorkDatabaseManager.getInstance();
    public final NetworkDataVersionProvider versionProvider = NetworkDataVersionProvider.getInstance();

    public UserInfoRepository() {
    }

    /**
     * 加载用户信息
     */
    @NonNull
    public LiveData<Resource<ProfileInfo>> loadUserProfile(String uid, String ocode) {
        // Each override fills one hook of NetworkBoundResourceWithVersion, and callers observe the
        // LiveData returned by asLiveData.
        return new NetworkBoundResourceWithVersion<ProfileInfo, Resource<UserProfileListResponse>, NetworkDataVersionProvider>() {
            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }

            @Override
            public long safeLoadVersion(NetworkDataVersionProvider networkDataVersionProvider) {
                // The version is kept per uid only, so two ocode values for the same uid share one
                // stored version.
                return networkDataVersionProvider.getUserVersion(uid);
            }

            @Override
            public void saveVersion(Resource<UserProfileListResponse> item, NetworkDataVersionProvider request) {
                UserProfileListResponse profileListResponse = item.data;
                if (profileListResponse != null) {
                    ProfileInfo[] userInfoEntities = profileListResponse.getUserInfoList();
                    if (userInfoEntities != null && userInfoEntities.length > 0) {
                        // Only the first profile's version is stored. createCall asks for a single
                        // uid, so that is the requested profile; for example, one profile with
                        // version 7 stores 7 under uid.
                        long version = profileListResponse.getUserInfoList()[0].getVersion();
                        request.saveUserVersion(uid, version);
                    }
                }
            }

            @NonNull
            @Override
            public LiveData<Resource<UserProfileListResponse>> createCall(long requestType) {
                Map<String, Object> param = new HashMap<>(3);
                List<String> uids = new ArrayList<>();
                uids.add(uid);
                param.put("uids", uids);
                param.put("ocode", ocode);
                // requestType is sent as a decimal string, so 12 becomes "12". The ocode goes both
                // in the JSON body and as a separate call argument.
                param.put("ver", String.valueOf(requestType));
                return getApi().getUserInfoPost(ApiConstants.API_PATH, RetrofitUtil.createJsonRequest(param), ocode);
            }

            @Override
            public void saveCallResult(@NonNull Resource<UserProfileListResponse> item, NetworkDataVersionProvider request) {
                // Uses the same writer as syncUserInfoList, so both paths update the database in
                // the same way.
                saveUserInfo(item);
            }

            @NonNull
            @Override
            public LiveData<ProfileInfo> loadFromDb() {
                UserInfoDao userInfoDao = database.getUserDao();
                if (userInfoDao != null) {
                    return userInfoDao.observeProfileInfo(uid, ocode);
                }
                // Without a DAO this returns an empty MutableLiveData that holds no value, so the
                // database side emits nothing.
                return new MutableLiveData<>();
            }
        }.asLiveData();
    }

    public LiveData<UserInfoEntity> getUserInfo(String userId) {
        UserInfoDao userInfoDao = database.getUserDao();
        if (userInfoDao != null) {
            return userInfoDao.observeUserInfo(userId);
        }
        // Without a DAO this falls back to a MediatorLiveData with no sources, which never emits.
        return new MediatorLiveData<>();
    }


    public UserInfoApi getApi() {
        if (api == null) {
            // Built once from the shared HTTP client and reused by every request in this
            // repository.
            api = HttpClientManager.getInstance().getClient().createService(UserInfoApi.class);
        }
        return api;
    }

    public void saveUserInfo(@NonNull Resource<UserProfileListResponse> item) {
        // Nothing is written when the payload is missing or the profile list is null or empty.
        if (item.data == null || item.data.getUserInfoList() == null || item.data.getUserInfoList().length == 0) {
            return;
        }
        ArrayList<ContactUserInfoEntity> contactUserInfoEntities = new ArrayList<>();
        UserTransactionDao userTransactionDao = database.getUserTransactionDao();
        // Without the transaction DAO there is nowhere to commit, so the whole batch is dropped.
        if (userTransactionDao == null) {
            return;
        }
        ArrayList<UserInfoEntity> userInfoEntities = new ArrayList<>();
        ArrayList<UpdateUserInfo> updateUserInfos = new ArrayList<>();
        for (ProfileInfo profile : item.data.getUserInfoList()) {
            // This is read on each iteration, and each profile is compared against the current
            // account id.
            String currentUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
            String uid = profile.getUserId();
            String phone = profile.getPhoneNumber();
            String region = profile.getRegion();
            // Contacts are matched by phone and region, not by user id. A profile whose phone has
            // no contact row gets null here and is treated as a stranger.
            ContactUserInfoEntity contactByPhone = userTransactionDao.getContactByPhone(phone, region);
            String logo = profile.getUserLogo();


            String localName = "";
            // Cancelled accounts never touch the contact table and never keep a local name.
            if (profile.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
                //如果是联系人信息的话需要更新本地联系人表
                //这里不需要更新与自己相关的信息
                if (contactByPhone != null) {
                    if (!profile.getUserId().equals(currentUserId)) {
                        //如果该联系人有备注名那么需要保留备注名
                        if (!TextUtils.isEmpty(contactByPhone.getLocalName())) {
                            // The remark name is kept only for contacts other than the signed-in
                            // user. For the user's own profile, localName stays empty.
                            localName = contactByPhone.getLocalName();//更新
                        }
                    }
                    // The matched contact is relinked to this profile's user id, phone and region
                    // before it is queued for the batch update.
                    contactByPhone.setRegion(region);
                    contactByPhone.setPhoneNumber(phone);
                    contactByPhone.setUserId(uid);
                    contactUserInfoEntities.add(contactByPhone);
                }
            }
            // The lambda below needs an effectively final copy of localName.
            String finalLocalName = localName;
            // The cache stranger flag reads the contact's user id, which was just set for
            // non-cancelled profiles. For a cancelled profile whose contact already holds a
            // non-empty id, the cache gets 0 while the rows below get 1.
            UserInfoManagerImpl.getInstance().refreshUserCache(new AbstractRefreshUserData(uid) {
                @Override
                public void refresh(User data) {
                    // 此时需要判断该用户是否在联系人中
                    data.stranger = contactByPhone == null || TextUtils.isEmpty(
                            contactByPhone.getUserId()) ? 1 : 0;
                    data.name = profile.getUserName();
                    data.localName=finalLocalName;
                    data.portraitUrl = logo;
                    data.setUserStatus(profile.getUserStatus());
                }
            });
            UserInfoEntity userInfoEntity = new UserInfoEntity();
            userInfoEntity.setUserId(profile.getUserId());
            userInfoEntity.setName(profile.getUserName());
            userInfoEntity.setPortraitUri(profile.getUserLogo());
            userInfoEntity.setRegion(profile.getRegion());
            userInfoEntity.setPhoneNumber(profile.getPhoneNumber());
            userInfoEntity.setAlias(profile.getAlias());
            userInfoEntity.setUserStatus(profile.getUserStatus());
            userInfoEntities.add(userInfoEntity);

            UpdateUserInfo userInfo = new UpdateUserInfo(profile);
            // An active profile with a matching contact gets stranger 0 on both records. A
            // cancelled profile, or any profile without a contact, gets 1.
            if (profile.getUserStatus() != UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue() && contactByPhone != null) {
                userInfoEntity.setStranger(0);
                userInfo.setStranger(0);
            } else {
                userInfoEntity.setStranger(1);
                userInfo.setStranger(1);
            }
            updateUserInfos.add(userInfo);
        }

        // Contacts, user rows and update records are handed over together in one call, after every
        // profile has been processed.
        userTransactionDao.updateContactsAndUsers(contactUserInfoEntities, userInfoEntities, updateUserInfos);
    }


    public void syncUserInfoList(List<String> userIds, String currentUserOcode, IContactCallBack
            <List<UserInfoWithContactOrgEntity>> callBack) {
        // Local rows are queried on the calling thread and passed to onLoading before any network
        // work starts.
        List<UserInfoWithContactOrgEntity> localUserInfo = queryUserInfoWithContact(userIds, currentUserOcode);
        if (callBack != null) {
            callBack.onLoading(localUserInfo);
        }
        // The request uses this fixed ocode; currentUserOcode is used only for the local queries.
        String ocode = "RAUC9MVR";
        Map<String, Object> param = new HashMap<>(3);
        param.put("uids", userIds);
        param.put("ocode", ocode);
        // The version sent here is always 0, as the string "0".
        long version = 0;
        param.put("ver", String.valueOf(version));
        getApi().getUserInfoSync(ApiConstants.API_PATH, RetrofitUtil.createJsonRequest(param), ocode).enqueue(new Callback<Resource<UserProfileListResponse>>() {
            @Override
            public void onResponse(@NonNull Call<Resource<UserProfileListResponse>> call, @NonNull Response<Resource<UserProfileListResponse>> response) {
                // A null body calls onError.
                if (response.body() != null) {
                    // Saving and re-querying run on the disk IO executor, so onSuccess receives
                    // rows read after this response was written.
                    TaskExecutor.getInstance().runOnDiskIo(() -> {
                        saveUserInfo(response.body());
                        List<UserInfoWithContactOrgEntity> userProfiles = queryUserInfoWithContact(userIds, currentUserOcode);
                        if (callBack != null) {
                            callBack.onSuccess(userProfiles);
                            // For the log, each row adds userId, name and portraitUri separated by
                            // commas, followed by a space. An empty result logs an empty string.
                            StringBuilder stringBuilder = new StringBuilder();
                            if (userProfiles.size() > 0) {
                                for (UserInfoWithContactOrgEntity entity : userProfiles) {
                                    stringBuilder.append(entity.getUserId());
                                    stringBuilder.append(',');
                                    stringBuilder.append(entity.getName());
                                    stringBuilder.append(',');
                                    stringBuilder.append(entity.getPortraitUri());
                                    stringBuilder.append(' ');
                                }
                            }
                            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|method|params|result", AppInfo.getAppVersionName(), "getUserInfoListCallBack",
                                    userIds.size(), "result = " + stringBuilder);
                        }
                    });
                } else if (callBack != null) {
                    // Errors are delivered from the disk IO executor as well, the same executor
                    // onSuccess uses.
                    TaskExecutor.getInstance().runOnDiskIo(() -> callBack.onError());
                }
            }

            @Override
            public void onFailure(@NonNull Call<Resource<UserProfileListResponse>> call, @NonNull Throwable t) {
                if (callBack != null) {
                    TaskExecutor.getInstance().runOnDiskIo(() -> {
                        // The failure is logged only when a callback exists, because the log call
                        // sits inside the same block.
                        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|method|params|result", AppInfo.getAppVersionName(), "getUserInfoListCallBack",
                                userIds.size(), "onFailure CallBack");
                        callBack.onError();
                    });
                }
            }
        });
    }

    /**
     * 获取邀请链接
     *
     * @param uid      用户id
     * @param callBack 回调接口
     */
    public void fetchInviteLink(String uid, String source, IInviteLinkCallback callBack) {
        new StringBuilder().append("getInviteLinkCallBack: uid =").append(uid).append(" sourceVal =").append(source);
        // The cache-or-network lookup runs on the network IO executor, so onLoading and a cache
        // hit reach the callback from that executor.
        TaskExecutor.getInstance().runOnNetworkIo(() -> loadInviteLink(callBack, uid, source));
    }

    public final void loadInviteLink(IInviteLinkCallback callBack, String uid, String source) {
        if (callBack != null) {
            // onLoading fires on every call, before the cache is read.
            callBack.onLoading();
        }
        SharedPreferences sharedPreferences = SharedPrefsHelper.getSharedPreferences("invite_link", 0,
                SharedPrefsHelper.EncryptionType.NO_ENCRYPTION);
        // The key is uid followed directly by source, so "a1" and "qr" give "a1qr". It matches the
        // key InviteLinkResponseCallback writes.
        String inviteLinkJson = sharedPreferences.getString(uid + source, null);
        InviteLinkResponse response = InviteLinkResponse.Companion.fromJson(inviteLinkJson);
        // A cached link is used only while its expire time is later than the current epoch
        // milliseconds and a callback exists. Otherwise, including when the callback is null, the
        // request goes to the network.
        if (response != null && response.getExpireTime() > System.currentTimeMillis() && callBack != null) {
            callBack.onSuccess(response);
            return;
        }

        // The response handler gets the same preferences and key parts, so a fresh link overwrites
        // the expired entry.
        getApi().getInviteLink(ApiConstants.API_PATH, uid, source).enqueue(new InviteLinkResponseCallback(this, sharedPreferences, uid, source, callBack));
    }

    public List<UserInfoWithContactOrgEntity> queryUserInfoWithContact(List<String> userIds, String ocode) {
        UserInfoDao userInfoDao = database.getUserDao();
        if (userInfoDao != null) {
            return userInfoDao.getUserInfosWithContactOrg(userIds, ocode);
        }
        // Without a DAO the caller gets an empty list rather than null.
        return new ArrayList<>();
    }
}
