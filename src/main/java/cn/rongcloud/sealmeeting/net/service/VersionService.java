/*
 * Declares one Retrofit GET that asks for the latest app version, sending platform and versionCode
 * as query parameters.
 */
package cn.rongcloud.sealmeeting.net.service;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.AppVersionInfo;

import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VersionService {

    @GET("appversion/latest")
    LiveData<Result<AppVersionInfo>> checkAppVersion(@Query("platform") String platform, @Query("versionCode") Long versionCode);
}
