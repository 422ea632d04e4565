/*
 * Thin wrapper over LastSeenService: each call uses ApiConstants.PATH, and online and offline also
 * read the current user id at call time. online and syncOnlineStatus hand the Retrofit enqueue to
 * TaskExecutor, while offline enqueues directly on the calling thread. Each call is asynchronous,
 * and the caller's callback receives the result.
 */
package com.qualatec.im.lastseen;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.Callback;

import app.util5.TaskExecutor;

import config.ApiConstants;

public class LastSeenTask {

    /**
     * Created when the task is constructed, so the HTTP client must already be set up by then.
     */
    private final LastSeenService lastSeenService = HttpClientManager.getInstance().getClient().createService
            (LastSeenService.class);

    public void offline(Callback<Result<Void>> callback) {
        lastSeenService.offline(ApiConstants.PATH, UserCacheInfoManager.getInstance().getCurrentUserId()).enqueue(callback);
    }

    public void online(Callback<Result<Void>> callback) {
        // The user id is read inside the runnable, so it reflects whoever is logged in when the
        // task runs, not when online was called.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                lastSeenService.online(ApiConstants.PATH, UserCacheInfoManager.getInstance().getCurrentUserId()).enqueue(callback);
            }
        });
    }

    /*同步设备在线情况*/
    public void syncOnlineStatus(Callback<Result<PCOnlineEntity>> callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                lastSeenService.syncPCOnline(ApiConstants.PATH).enqueue(callback);
            }
        });
    }

}
