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

import java.util.ArrayList;
import java.util.List;

import config.ApiConstants;
import okhttp3.RequestBody;

/**
 * The signed-in user's requests to the app's own backend (profile, IM token, feedback, version
 * history, PIN status), each through UserService; results arrive as Resource LiveData.
 * Not complete yet: the members that read the local database (profiles, org, search history,
 * conversation flags) and the account-deletion and PC-logout requests are still to be added.
 */
public class UserRepository2 {

    private final Context context;
    private final UserService userService;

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
}
