/*
 * Retrofit GET endpoints built under a path segment. online and offline report presence for the
 * user named in the uid header; syncPCOnline fetches the PC device list and sends no uid header.
 */
package com.qualatec.im.lastseen;

import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Description：最后一次在线状态 service
 */
public interface LastSeenService {

    @GET("/lastSeen/{path}/status/online")
    Call<Result<Void>> online(@Path("path") String path, @Header("uid") String uid);

    @GET("/lastSeen/{path}/status/offline")
    Call<Result<Void>> offline(@Path("path") String path, @Header("uid") String uid);

    @GET("/user/{path}/device/pc")
    Call<Result<PCOnlineEntity>> syncPCOnline(@Path("path") String path);
}
