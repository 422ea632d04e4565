/*
 * Keeps the local user and organisation records in step with the server. Reads go to DAOs from the
 * WorkDatabaseManager. Remote calls go through a lazily created UserService wrapped in
 * NetworkOnlyResource, whose saveCallResult writes the server's answer back to the database.
 * Uploading a portrait chains two steps: the MediaUploader upload, then a profile-logo edit whose
 * save step updates the current user's record and the ImManager user cache.
 */
package com.qualatec.imkit.task;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.im.db.action.query.UserInfoWithOrgEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.imkit.api.UserService;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.model.EditResult;
import com.qualatec.imkit.model.OrgBaseInfo;
import com.qualatec.protocol.stream.UploadMediaType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import config.ApiConstants;

import upload.MediaUploader;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.OrgInfoDao2;
import app.db.dao.OrgMemberDao;
import app.db.dao.UserInfoDao;

public class UserRepository {
    public final WorkDatabaseManager dbHelper;
    public UserService userService;
    public MediaUploader mediaUploader;

    public UserRepository() {
        dbHelper = WorkDatabaseManager.getInstance();
    }

    public LiveData<OrgInfoEntity> getOrgInfo(String orgCode) {

        OrgInfoDao2 orgInfoDao = dbHelper.getOrgInfoDao();
        // Without an org DAO the caller still gets a LiveData, holding null.
        return orgInfoDao != null ? orgInfoDao.observeOrg(orgCode) : new MutableLiveData<>(null);
    }

    public OrgMemberInfoEntity getOrgMember(String orgCode, String userId) {

        OrgMemberDao orgMemberDao = dbHelper.getOrgMemberInfoTransactionDao();
        // Returns null when the DAO is missing.
        return orgMemberDao != null ? orgMemberDao.getOrgMember(orgCode, userId) : null;
    }

    /**
     * Kicks the given members out of an org on the server, then marks them locally in the
     * database.
     */
    public LiveData<Resource<OrgBaseInfo>> kickOrgMembers(final String orgCode, List<String> members) {
        return new NetworkOnlyResource<OrgBaseInfo, Resource<OrgBaseInfo>>() {

            @NonNull
            @Override
            public LiveData<Resource<OrgBaseInfo>> createCall() {
                // The request body is JSON of the form {"members": [ids]}.
                Map<String, Object> params = new HashMap<>();
                params.put("members", members);
                RequestBody requestBody = RetrofitUtil.createJsonRequest(params);
                return getUserService().kickOrgMembers(ApiConstants.APP_KEY, requestBody);
            }

            @Override
            public OrgBaseInfo transformRequestType(Resource<OrgBaseInfo> response) {
                return response.data;
            }

            @Override
            public void saveCallResult(@NonNull OrgBaseInfo item) {


                // The org version is written only when the org row can be read right now through
                // observeOrg(...).getValue(). The version string is parsed as a long; for example,
                // "17" becomes 17.
                if (item != null) {
                    String orgVersion = item.getVersion();
                    OrgInfoDao2 orgInfoDao = WorkDatabaseManager.getInstance().getOrgInfoDao();
                    if (orgInfoDao != null) {
                        OrgInfoEntity load = orgInfoDao.observeOrg(orgCode).getValue();
                        if (load != null) {
                            orgInfoDao.setOrgVersion(orgCode, Long.parseLong(orgVersion));
                        }
                    }
                }
                OrgMemberDao orgMemberDao = getDatabase().getOrgMemberInfoTransactionDao();
                if (orgMemberDao != null) {
                    // Each kicked id that has a member row in this org is given status 3, and ids
                    // with no row are skipped.
                    for (String member : members) {
                        OrgMemberInfoEntity orgBaseInfo = orgMemberDao.getOrgMember(orgCode, member);
                        if (orgBaseInfo != null) {
                            orgMemberDao.setMemberStatus(member, orgCode, 3);
                        }
                    }
                }

            }
        }.asLiveData();
    }

    /**
     * Passes null as the name so the stored name is kept, and uses the default org code from
     * ImManager.
     */
    public void updateUserInfo(String userId, String portraitUri) {
        String orgCode = ImManager.getInstance().getDefaultOrgCode2();
        saveUserInfo(userId, orgCode, null, portraitUri);
    }

    public void saveUserInfo(String userId, String orgCode, String name, String portraitUri) {

        UserInfoDao userInfoDao = dbHelper.getUserDao();
        if (userInfoDao != null) {
            UserInfoWithOrgEntity userInfoWithOrgEntity = userInfoDao.getUserInfoWithOrg(userId, orgCode);
            // A null name or portrait keeps the stored value, or becomes "" when the user has no
            // record. For example, saveUserInfo(u, org, null, "p.png") keeps u's stored name and
            // sets the new portrait.
            if (name == null) {
                name = userInfoWithOrgEntity == null ? "" : userInfoWithOrgEntity.getName();
            }
            if (portraitUri == null) {
                portraitUri = userInfoWithOrgEntity == null ? "" : userInfoWithOrgEntity.getPortraitUri();
            }
            // The name is passed both as the name argument and as the spelling argument.
            int update = userInfoDao.updateNameSpellingAndPortrait(userId, name, name, portraitUri);
            // When no row was updated, a new record is inserted, with stranger set to 1 if the
            // user is not a contact and 0 otherwise.
            if (update <= 0) {
                UserInfoEntity userInfo = new UserInfoEntity();
                userInfo.setUserId(userId);
                userInfo.setName(name);
                userInfo.setPortraitUri(portraitUri);
                if (userInfoDao.getContactByUserId(userId) == null) {
                    userInfo.setStranger(1);
                } else {
                    userInfo.setStranger(0);
                }
                userInfoDao.insertUserInfoReplace(userInfo);
            }
            // An empty portrait string gives the cache a null Uri instead of being parsed.
            ImManager.getInstance().updateUserCache(userId, orgCode, name, TextUtils.isEmpty(portraitUri) ? null : Uri.parse(portraitUri));
        }
    }

    /**
     * 介绍：上传头像
     *
     * @param uri       uri
     * @param mediaType 媒体类型
     * @return liveData
     */
    public LiveData<Resource<String>> uploadMedia(final Uri uri, final UploadMediaType mediaType) {
        // The returned LiveData starts at loading and changes only through the two observed
        // sources below.
        final MediatorLiveData<Resource<String>> result = new MediatorLiveData<>();
        result.setValue(Resource.loading(null));
        final LiveData<Resource<String>> source = getMediaUploader().upload(uri, mediaType);
        result.addSource(source, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> uploadResult) {
                // Each source is dropped once it leaves LOADING, so any later emissions from it
                // are ignored.
                if (uploadResult.status != Status.LOADING) {
                    result.removeSource(source);
                }
                if (uploadResult.status == Status.ERROR) {
                    result.setValue(Resource.error(uploadResult.code, null));
                } else if (uploadResult.status == Status.SUCCESS) {
                    // 上传成功后，更新资料头像
                    final LiveData<Resource<EditResult>> data = startLogoUpload(uploadResult.data);
                    result.addSource(data, new Observer<Resource<EditResult>>() {
                        @Override
                        public void onChanged(Resource<EditResult> editResultResource) {
                            if (editResultResource.status != Status.LOADING) {
                                result.removeSource(data);
                            }
                            if (editResultResource.status == Status.ERROR) {
                                result.setValue(Resource.error(editResultResource.code, null));
                            } else if (editResultResource.status == Status.SUCCESS) {
                                // Final success carries the upload's result string, not the edit
                                // result. For example, upload success "u1" followed by edit
                                // success yields success("u1"), while an edit error yields an
                                // error with the edit's code.
                                result.setValue(Resource.success(uploadResult.data));
                            }
                        }
                    });
                }
            }
        });
        return result;
    }

    /**
     * Returns the same manager held in dbHelper; kickOrgMembers uses it for the member DAO.
     */
    private WorkDatabaseManager getDatabase() {
        return dbHelper;
    }

    private LiveData<Resource<EditResult>> startLogoUpload(String uri) {
        return uploadProfileLogo(uri);
    }

    /**
     * Sends the new logo to the server under the default org code. Once the call succeeds, it
     * writes the logo as the current user's portrait through updateUserInfo.
     */
    public final LiveData<Resource<EditResult>> uploadProfileLogo(final String logoUrl) {

        return new NetworkOnlyResource<EditResult, Resource<EditResult>>() {
            @NonNull
            @Override
            public LiveData<Resource<EditResult>> createCall() {
                return getUserService().editProfileLogo(ApiConstants.APP_KEY, Consts.DefaultOrgCode, logoUrl, Consts.DefaultOrgCode);
            }

            @Override
            public void saveCallResult(@NonNull EditResult item) {
                // The user id is read from ImManager when the result is saved, not when the call
                // is created.
                String uid = ImManager.getInstance().getCurrentUserId2();
                updateUserInfo(uid, logoUrl);
            }

            @Override
            public EditResult transformRequestType(Resource<EditResult> response) {
                return response.data;
            }
        }.asLiveData();
    }

    /**
     * Created on first use from the shared HTTP client and reused on later calls; getMediaUploader
     * follows the same pattern.
     */
    public final UserService getUserService() {
        if (userService == null) {
            userService = HttpClientManager.getInstance().getClient().createService(UserService.class);
        }
        return userService;
    }

    public final MediaUploader getMediaUploader() {
        if (mediaUploader == null) {
            mediaUploader = new MediaUploader();
        }
        return mediaUploader;
    }
}
