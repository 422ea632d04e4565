/*
 * Rewrites the request base URL when ChangeBaseUrlUtils returns a replacement, then sends it. For
 * text or JSON responses it reads the whole body, parses it as JSON and hands any top-level "code"
 * to CodeInterceptorManager. It then returns a copy of the response built from the same bytes,
 * because the original body stream has been consumed. Other bodies pass through untouched.
 */
package com.qualatec.baselib.net.interceptor;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.ChangeBaseUrlUtils;
import com.qualatec.baselib.net.code.CodeInterceptorManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import kotlin.io.ByteStreamsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络拦截器，统一处理从服务器返回的code
 */
public class HttpCodeInterceptor implements Interceptor {

    private final static String TAG = "HttpCodeInterceptor";
    private final static Charset UTF8 = StandardCharsets.UTF_8;

    /**
     * Uses the content type's declared charset, else UTF-8, including when there is no content
     * type.
     */
    private static Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        if (charset == null) {
            charset = UTF8;
        }

        return charset;
    }

    private static boolean isPlaintext(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }

        String type = mediaType.type();
        if (type.equals("text")) {
            return true;
        }

        String subtype = mediaType.subtype();
        subtype = subtype.toLowerCase();
        if (subtype.contains("json")) {
            return true;
        }

        return false;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Request tempRequest = ChangeBaseUrlUtils.getInstanse().checkRequestBaseUrl(request);
        // A null result from checkRequestBaseUrl means the original request is sent unchanged.
        tempRequest = tempRequest != null ? tempRequest : request;

        Response response = chain.proceed(tempRequest);
        //获取到原始的body
        ResponseBody originalBody = response.newBuilder().build().body();
        // Responses without a body, or whose status promises none (for example HEAD or 204), are
        // returned as is.
        if (originalBody == null || !HttpHeaders.promisesBody(response)) {
            return response;
        }

        if (isPlaintext(originalBody.contentType())) {
            byte[] bytes;
            try {
                // The whole body is loaded into memory; the finally block closes the original body
                // even if reading fails.
                bytes = ByteStreamsKt.readBytes(originalBody.byteStream());
            } finally {
                originalBody.close();
            }
            String body = new String(bytes, getCharset(originalBody.contentType()));
            // Bodies that are not a JSON object, or whose code is not a number, are only printed,
            // and the response is still rebuilt below.
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.has("code")) {
                    int code = jsonObject.getInt("code");
                    // 解析结果
                    CodeInterceptorManager.onIntercept(code);
                    Logger.get().d(TAG, "code=" + code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Required because the original stream is spent; callers further up read these saved
            // bytes instead.
            ResponseBody responseBody = ResponseBody.create(bytes, originalBody.contentType());
            return response.newBuilder().body(responseBody).build();

        } else {
            Logger.get().d(TAG, "body: maybe [binary body], omitted!");
        }

        return response;
    }
}
