/*
 * Builds JSON request bodies from one shared Gson instance and turns Retrofit call outcomes into
 * values checked by code. disposeFailure logs the failed request, then gives the callback a Result
 * holding the network error code. disposeResponse logs bodies with a nonzero code, remaps Result
 * codes per host through ApiErrorCodeMap, and swaps an unsuccessful response for a new Result with
 * the mapped HTTP status. Both cast that Result to R unchecked, so R must be Result or a supertype
 * of it.
 */
package com.qualatec.baselib.net;

import com.qualatec.baselib.common.ApiErrorCodeMap;
import com.qualatec.baselib.common.log.LogParamUtils;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import app.util5.AppInfo;

public class RetrofitUtil {
    /**
     * JSON type with an explicit UTF-8 charset, so OkHttp encodes the string as UTF-8 and sends
     * exactly this Content-Type.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");
    /**
     * Shared by every createJsonRequest overload; being public and non-final, reassigning it
     * changes serialization for all later calls.
     */
    public static Gson sGson = new Gson();

    /**
     * Gson turns an empty map into {} and a null map into the text null; the JSON is logged at
     * debug level before wrapping.
     */
    public static RequestBody createJsonRequest(HashMap<String, Object> map) {
        String jsonStr = sGson.toJson(map);
        Logger.get().d(RetrofitUtil.class.getSimpleName(), "json: " + jsonStr);
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
        return body;
    }

    /**
     * OkHttp appends a UTF-8 charset to a media type that lacks one, and a null media type gives a
     * body with no Content-Type.
     */
    public static RequestBody createJsonRequest(HashMap<String, Object> map, MediaType mediaType) {
        String jsonStr = sGson.toJson(map);
        Logger.get().d(RetrofitUtil.class.getSimpleName(), "json: " + jsonStr);
        RequestBody body = RequestBody.create(mediaType, jsonStr);
        return body;
    }

    public static RequestBody createJsonRequest(Object obj) {
        String jsonStr = sGson.toJson(obj);
        Logger.get().d(RetrofitUtil.class.getSimpleName(), "json: " + jsonStr);
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, jsonStr);
        return body;
    }

    /**
     * The callback's return value is ignored; it gets the same network-error Result whatever the
     * throwable was.
     */
    public static <R> void disposeFailure(Call<R> call, Throwable throwable, Function1<R, Void> onResponse) {
        StringBuilder headerBuild = new StringBuilder();
        Headers headers = call.request().headers();
        int headerSize = headers.size();
        // Each header adds " Name: value", so two headers give " A: 1 B: 2" with a leading space.
        for (int i = 0; i < headerSize; i++) {
            headerBuild.append(" ");
            headerBuild.append(headers.name(i));
            headerBuild.append(": ");
            headerBuild.append(headers.value(i));
        }
        String body = LogParamUtils.getBodyToString(call.request());
        // The pipe-separated labels name the following arguments in order; the header text fills
        // the param slot, and getMessage() may be null.
        UmbrellaLog.e(1, LogTag.API_E, "ver|url|desc|param|requestBody", AppInfo.getAppVersionName(), call.request().url().toString(), throwable.getMessage(), headerBuild.toString(), body);
        Result _result = new Result<R>();
        _result.setCode(ErrorCode.NETWORK_ERROR.getCode());
        onResponse.invoke((R) _result);
    }

    /**
     * Returns the body unchanged, the body with a remapped code, a fresh error Result, or null for
     * a successful response with no body such as a 204.
     */
    public static <R> R disposeResponse(Call<R> call, Response<R> response) {
        R _result = response.body();
        String domain = call.request().url().host();
        // Retrofit leaves the body null on non-2xx responses, so HTTP errors reach the else
        // branch.
        if (_result != null || response.isSuccessful()) {
            if (_result instanceof Result) {
                Result resourceResult = (Result) _result;
                if (resourceResult.code != 0) {
                    StringBuilder headerBuild = new StringBuilder();
                    Headers headers = call.request().headers();
                    int headerSize = headers.size();
                    for (int i = 0; i < headerSize; i++) {
                        headerBuild.append(" ");
                        headerBuild.append(headers.name(i));
                        headerBuild.append(": ");
                        headerBuild.append(headers.value(i));
                    }
                    String body = LogParamUtils.getBodyToString(call.request());
                    // Logs the raw server code before the next line replaces it with the
                    // host-specific mapped code.
                    UmbrellaLog.e(1, LogTag.API_E, "ver|url|code|desc|param|requestBody", AppInfo.getAppVersionName(), call.request().url().toString(), resourceResult.code, resourceResult.msg, headerBuild, body);
                    resourceResult.setCode(ApiErrorCodeMap.getApiErrorCode(domain, resourceResult.code));
                }
            } else if (_result instanceof Resource) {
                Resource resourceResult = (Resource) _result;
                // Resource bodies are only logged, never remapped, and only when no status
                // accompanies the nonzero code.
                if (resourceResult.code != 0 && resourceResult.status == null) {
                    StringBuilder headerBuild = new StringBuilder();
                    Headers headers = call.request().headers();
                    int headerSize = headers.size();
                    for (int i = 0; i < headerSize; i++) {
                        headerBuild.append(" ");
                        headerBuild.append(headers.name(i));
                        headerBuild.append(": ");
                        headerBuild.append(headers.value(i));
                    }
                    String body = LogParamUtils.getBodyToString(call.request());
                    UmbrellaLog.e(1, LogTag.API_E, "ver|url|desc|param|requestBody", AppInfo.getAppVersionName(), call.request().url().toString(), resourceResult.message, headerBuild, body);
                }
            }

        } else {
            // For example a 500 from host h becomes a Result whose code is
            // ApiErrorCodeMap.getApiErrorCode(h, 500).
            Result _resultStatus = new Result<>();
            _result = (R) _resultStatus;
            _resultStatus.setCode(ApiErrorCodeMap.getApiErrorCode(domain, response.code()));

            StringBuilder headerBuild = new StringBuilder();
            Headers headers = call.request().headers();
            int headerSize = headers.size();
            for (int i = 0; i < headerSize; i++) {
                headerBuild.append(" ");
                headerBuild.append(headers.name(i));
                headerBuild.append(": ");
                headerBuild.append(headers.value(i));
            }
            String body = LogParamUtils.getBodyToString(call.request());
            UmbrellaLog.e(1, LogTag.API_E, "ver|url|code|param|requestBody", AppInfo.getAppVersionName(), call.request().url().toString(), response.code(), headerBuild.toString(), body);
        }
        return _result;
    }
}
