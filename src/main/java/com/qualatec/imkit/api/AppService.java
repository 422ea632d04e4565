/*
 * Declares the Retrofit endpoints for app-level configuration, a health probe and robot lookups.
 * Each method only describes a request. The Retrofit instance that builds this interface supplies
 * the base URL and turns each return type into either a Call, which the caller executes or
 * enqueues, or a LiveData, which needs a matching call adapter. Most paths take a {path} segment
 * that the caller fills in.
 */
package com.qualatec.imkit.api;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.baselib.model.GuideConfigInfo;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.model.BusinessConfigResponse;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfoListResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * app应用端
 */
public interface AppService {
    @GET("/config/{path}/app/version")
    Call<Resource<AppVersionInfo>> getAppVersion(@Path("path")String path);

    //全局配置信息
    @GET("/config/{path}/config/global")
    Call<Resource<VersionConfigInfo>> getGlobalConfig(@Path("path")String path, @Query("version")String version);

    //业务配置信息
    @GET("/regulation/config/all")
    Call<List<BusinessConfigResponse>> getBusinessConfig();

    //引导信息
    @GET("/config/{path}/config/guide")
    Call<Resource<GuideConfigInfo>> getGuideConfig(@Path("path") String path, @Header("lang") String lang);

    //服务健康检查
    @GET("/actuator/health")
    Call<Resource<String>> sniff();

    /**
     * This path has no leading slash, so it resolves under the base URL's own path: with a base
     * path of /api/ it becomes /api/robot/{path}/info. The leading slash on getRobotList sends
     * that request to /robot/{path}/list at the host root instead.
     */
    @GET("robot/{path}/info")
    Call<Result<BeemRobotInfo>> getRobotInfo(@Path("path") String path, @Query("robotId") String robotId);

    /**
     * Same URL and query as getRobotInfo, but delivered as LiveData for observers instead of a
     * Call.
     */
    @GET("robot/{path}/info")
    LiveData<Result<BeemRobotInfo>> getRobotInfoLiveData(@Path("path") String path, @Query("robotId") String robotId);

    @GET("/robot/{path}/list")
    Call<Result<BeemRobotInfoListResponse>> getRobotList(@Path("path") String path, @Query("oid")String oid);
}
