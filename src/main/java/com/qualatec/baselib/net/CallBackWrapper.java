/*
 * Adapts a Retrofit callback for Result-wrapped responses into a ResultCallback. Transport
 * failures, missing bodies and non-200 result codes become onFail codes, and the payload goes to
 * onSuccess. Every outcome is also logged under LogTag.API_E with the app version and the request
 * URL.
 */
package com.qualatec.baselib.net;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util5.AppInfo;

/**
 * 回调接口包装类
 */
public class CallBackWrapper<R> implements Callback<Result<R>> {
    private ResultCallback<R> mCallBack;

    public CallBackWrapper(ResultCallback<R> callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onFailure(Call<Result<R>> call, Throwable t) {
        UmbrellaLog.e(1, LogTag.API_E, "ver|url|desc",
                AppInfo.getAppVersionName(),
                call.request().url().toString(),
                null == t ? "" : t.getMessage());
        // Every transport failure reports NETWORK_ERROR, whatever the throwable was.
        mCallBack.onFail(ErrorCode.NETWORK_ERROR.getCode());
    }

    @Override
    public void onResponse(Call<Result<R>> call, Response<Result<R>> response) {
        // Retrofit gives a null body for non-2xx HTTP replies or an undecodable body, and that
        // case falls through to API_ERR_OTHER.
        Result<R> result = response.body();
        if (null != result) {
            int code = result.getCode();
            // Success is judged by the code inside the body, not the HTTP status, so an HTTP 200
            // carrying result code 401 goes to onFail(401).
            if (code == 200) {
                mCallBack.onSuccess(result.getResult());
            } else {
                mCallBack.onFail(code);
            }
            // This log runs after the callback, so an exception thrown from onSuccess or onFail
            // skips it.
            UmbrellaLog.e(1, LogTag.API_E, "ver|url|code|content",
                    AppInfo.getAppVersionName(),
                    call.request().url().toString(),
                    result.getCode());
        } else {
            UmbrellaLog.e(1, LogTag.API_E, "ver|url|content",
                    AppInfo.getAppVersionName(),
                    call.request().url().toString(),
                    "no response body");
            mCallBack.onFail(ErrorCode.API_ERR_OTHER.getCode());
        }
    }
}
