/*
 * Fetches robot data over the AppService and writes it into the RobotInfoCache singleton:
 * fetchRobotList saves the fetched list and fetchRobotInfo updates one entry. Both calls are
 * asynchronous and only log their outcome, so callers learn of results by reading the cache
 * instead.
 */
package com.qualatec.imkit.task;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.imkit.api.AppService;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo;
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfoListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import config.ApiConstants;

import app.robot.RobotInfoCache;

public class RobotRepository {

    public static final String TAG = "s";

    public AppService appService;

    /**
     * Created on first use from the shared HTTP client and reused on later calls.
     */
    public AppService getAppService() {
        if (appService == null) {
            appService = HttpClientManager.getInstance().getClient().createService(AppService.class);
        }
        return appService;
    }


    public void fetchRobotList() {
        // The list request sends the app key and an empty string as its second argument.
        getAppService().getRobotList(ApiConstants.APP_KEY,"").enqueue(new Callback<Result<BeemRobotInfoListResponse>>() {
            @Override
            public void onFailure(Call<Result<BeemRobotInfoListResponse>> call, Throwable t) {
                // A network failure only logs, and the cache keeps its earlier contents.
                Logger.get().i(TAG, "robot list onFailure");
            }

            @Override
            public void onResponse(Call<Result<BeemRobotInfoListResponse>> call, Response<Result<BeemRobotInfoListResponse>> response) {
                // A response without a body or without a result leaves the cache untouched and is
                // not logged.
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    Logger.get().i(TAG, "robot list onResponse");
                    // 保存数据到缓存中
                    RobotInfoCache.getInstance().saveRobotInfoList(response.body().getResult());
                }
            }
        });
    }

    
    /**
     * Requests a single robot by id; a successful result updates that robot in the cache rather
     * than saving a whole list.
     */
    public void fetchRobotInfo(String robotId) {

        getAppService().getRobotInfo(ApiConstants.APP_KEY, robotId).enqueue(new Callback<Result<BeemRobotInfo>>() {
            @Override
            public void onFailure(Call<Result<BeemRobotInfo>> call, Throwable t) {
                Logger.get().i(TAG,"single robot onFailure");
            }

            @Override
            public void onResponse(Call<Result<BeemRobotInfo>> call, Response<Result<BeemRobotInfo>> response) {
                if (response != null && response.body() != null && response.body().getResult() != null) {
                    Logger.get().i(TAG,"single robot onResponse");
                    // 保存数据到缓存中
                    RobotInfoCache.getInstance().updateRobotInfo(response.body().getResult());
                }
            }
        });

    }
}
