package com.qualatec.imkit.task;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.api.UserService;
import com.qualatec.imkit.model.FeedBackResult;
import com.qualatec.imkit.model.appVersion.AppVersion;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.NetworkBoundResourceWithVersionLiveData;
import com.qualatec.im.common.R;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.im.db.model.type.UserStrangerType;
import com.qualatec.imkit.model.ContactGroupResult;
import com.qualatec.protocol.contacts.ContactsProvider;
import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshUserData;
import com.qualatec.protocol.userinfo.interf.INetCallBack;
import com.qualatec.protocol.userinfo.responose.UserProfileListResponse;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.protocol.utils.DensityUtils;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.GroupMemberDao;
import app.db.dao.UserInfoDao;
import app.db.dao.UserTransactionDao;
import app.util5.TaskExecutor;
import clientholder.ServiceRegistry;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.ArrayList;
import java.util.List;

import config.ApiConstants;
import okhttp3.RequestBody;

/**
 * The signed-in user's requests to the app's own backend (profile, IM token, feedback, version
 * history, PIN status), each through UserService; results arrive as Resource LiveData.
 * It also reads and updates users in the local database (profiles, org profile, conversation
 * flags, cancelled accounts). Not complete yet: search history and the account-deletion and
 * PC-logout requests are still to be added.
 */
public class UserRepository2 {

    private final Context context;
    private final UserService userService;
    private final WorkDatabaseManager dbManager = WorkDatabaseManager.getInstance();
    private final NetworkDataVersionProvider versionProvider = NetworkDataVersionProvider.getInstance();

    public UserRepository2(Context context) {
        this.context = context;
        this.userService = HttpClientManager.getInstance().getClient().createService(UserService.class);
    }

    /**
     * Renames the user in the organisation orgCode; the server answers with the new profile.
     */
    public LiveData<Resource<ProfileInfo>> editProfileName(String orgCode, String newName) {
        return userService.editProfileName(ApiConstants.appCode, orgCode, newName, orgCode);
    }

    /**
     * A new IM token for the current user, who sends portrait and name with the request.
     */
    public LiveData<Resource<String>> getImToken2(String portraitUri, String name) {
        return new NetworkOnlyResource<String, Result<String>>() {
            @NonNull
            @Override
            public LiveData<Result<String>> createCall() {
                return userService.getImToken(ApiConstants.appCode, portraitUri, name);
            }
        }.asLiveData();
    }

    public LiveData<Resource<FeedBackResult>> submitFeedback(RequestBody feedBackParam) {
        return new NetworkOnlyResource<FeedBackResult, Result<FeedBackResult>>() {
            @NonNull
            @Override
            public LiveData<Result<FeedBackResult>> createCall() {
                return userService.feedback(ApiConstants.appCode, feedBackParam);
            }
        }.asLiveData();
    }

    /**
     * The versions released after the installed one, newest as the server orders them.
     */
    public LiveData<Resource<List<AppVersion>>> getLatestAppVersion() {
        String version = getAppVersionName(context);
        return new NetworkOnlyResource<List<AppVersion>, Result<ArrayList<AppVersion>>>() {
            @NonNull
            @Override
            public LiveData<Result<ArrayList<AppVersion>>> createCall() {
                return userService.whatNewVersion(ApiConstants.appCode, version);
            }
        }.asLiveData();
    }

    /**
     * Whether the current user has set a PIN code.
     */
    public LiveData<Resource<Boolean>> getPincodeStatus2() {
        return new NetworkOnlyResource<Boolean, Result<Boolean>>() {
            @NonNull
            @Override
            public LiveData<Result<Boolean>> createCall() {
                return userService.getPincodeStatus(ApiConstants.appCode);
            }
        }.asLiveData();
    }

    /**
     * When the body is present, the callbacks run in the order onSaveData, onSuccess,
     * onSaveVersion. A null body ends the call with neither success nor error.
     */
    public void requestUserInfos(final List<String> userIds, final String orgCode, final INetCallBack<Resource<UserProfileListResponse>> callback) {
        // 2. 准备请求参数
        HashMap<String, Object> request = new HashMap<>();
        request.put("uids", userIds);
        request.put("ocode", orgCode);

        long version = 0L;
        request.put("ver", String.valueOf(version));

        userService.getUserInfoSync(ApiConstants.APP_KEY, RetrofitUtil.createJsonRequest(request), orgCode)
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
                            // Posted to TaskExecutor so the save work leaves the Retrofit callback
                            // thread. cancelAccountSafely relies on post running off the main
                            // thread in the same way.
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

    public ProfileInfo getOrgProfile(String userId, final String orgCode) {
        UserInfoDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            return userDao.getProfileInfoByPhone(userId, orgCode);
        }
        return null;
    }

    public ProfileInfo getContactProfile(String userId, final String orgCode) {
        UserInfoDao userDao = dbManager.getUserTransactionDao();
        if (userDao != null) {
            return userDao.getProfileInfoByPhone(userId, orgCode);
        }
        return null;
    }

    /** The signed-in user's profile from the server, its name and portrait kept in the user cache (MessageSender's). */
    public LiveData<Resource<ProfileInfo>> getCurrentUserProfile() {
        return new MessageSender(context).getCurrentUserProfile();
    }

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
                return userService.getUserInfoPost(ApiConstants.APP_KEY, RetrofitUtil.createJsonRequest(req), orgCode);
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
                        // An empty logo is filled from the server name before the contact step, so
                        // pi is persisted with a portrait even when no contact matches.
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
                    String userAvatar = pi.getUserLogo();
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

                    // The memory cache is refreshed even without a DAO. Only the DB write is
                    // skipped.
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
     * Only the contact is looked up by userId here. The display phone is region followed by
     * number, e.g. region "+1" and number "5550100" give "+15550100". It comes from the contact
     * first and from the user row when the contact yields an empty string.
     */
    @WorkerThread
    public final void markAccountCanceled(String uid, UserAccountStatusType type) {
        UserTransactionDao transactionDao = dbManager.getUserTransactionDao();
        if (transactionDao == null) {
            return;
        }
        ContactUserInfoEntity cuie = transactionDao.getContactByUserId(uid);
        UserInfoEntity uie = transactionDao.getUserInfo(uid);

        String userPhone = cuie == null ? "" : cuie.getRegion() + cuie.getPhoneNumber();
        if (TextUtils.isEmpty(userPhone) && uie != null) {
            userPhone = uie.getRegion() + uie.getPhoneNumber();
        }

        // The DB is marked cancelled before the cache refresh and the contact sync, so both see
        // the new status.
        transactionDao.handleUserCancellation(uid, type.getValue());
        String finalUserPhone = userPhone;
        ServiceRegistry.INSTANCE.getUserInfoManager().refreshUserCache(new AbstractRefreshUserData(uid) {
            @Override
            public void refresh(User user) {
                user.setUserStatus(UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue());
                Uri uri = DensityUtils.getDrawableUri(context, R.drawable.ic_conversation_canceled_account_avatar);
                if (uri != null) {
                    user.setPortraitUrl(uri.toString());
                }
                // The name becomes the phone number only when one was found. Otherwise the cached
                // name stays as it is.
                if (!TextUtils.isEmpty(finalUserPhone)) {
                    user.setName(finalUserPhone);
                    user.setLocalName("");
                }
                user.stranger = UserStrangerType.TYPE_STATUS_STRANGER.getValue();
            }
        });
        ContactsProvider.getInstance().syncPrivateContact();
    }

    public final void cancelAccount(String uid, UserAccountStatusType type) {
        markAccountCanceled(uid, type);
    }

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
     * markAccountCanceled is a worker-thread method, so a call from the main thread is re-posted
     * to TaskExecutor and other threads run it directly.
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
     * The installed version name, "" when the package can't be read.
     */
    public String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The user's row from the local database, observed; a LiveData that never emits when there
     * is no database.
     */
    public LiveData<UserInfoEntity> getUserInfoFromDbLiveData(final String userId) {
        UserInfoDao userDao = dbManager.getUserDao();
        if (userDao != null) {
            return userDao.observeUserInfo(userId);
        }
        return new MediatorLiveData<>();
    }
}
