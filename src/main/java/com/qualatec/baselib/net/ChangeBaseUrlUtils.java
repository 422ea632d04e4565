/*
 * Rewrites an OkHttp request's scheme, host and port to a configured alternate base URL when its
 * origin matches a stored default and the matching flag in BaseUrlConfig is on.
 * checkRequestBaseUrl decides which server, if any, the request belongs to, and changeRequestHost
 * builds the new request. Requests that match nothing, or whose alternate URL is empty, are
 * returned unchanged.
 */
package com.qualatec.baselib.net;

import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class ChangeBaseUrlUtils {

    private static final String TAG = ChangeBaseUrlUtils.class.getSimpleName();

    private ChangeBaseUrlUtils() {

    }

    public static ChangeBaseUrlUtils getInstanse() {
        return ChangeBaseUrlUtils.Holder.getInstance();
    }

    public static class Holder {

        private static ChangeBaseUrlUtils instanse = new ChangeBaseUrlUtils();

        public static ChangeBaseUrlUtils getInstance() {
            return instanse;
        }

        private Holder() {
        }
    }

    public Request checkRequestBaseUrl(Request request) {
        Logger.get().d(TAG, "checkRequestBaseUrl start");
        // A null request passes straight through to the final return.
        if (request != null && request.url() != null) {
            HttpUrl url = request.url();
            // The match is plain string equality, so the stored default must take exactly this
            // "<scheme>://<host>" form with nothing appended.
            String oldBaseUrl = url.scheme() + "://" + url.host();
            Logger.get().d(TAG, "checkRequestBaseUrl oldBaseUrl=" + oldBaseUrl);
            if (BaseUrlConfig.getInstance().isUseDynamicDomainAppServer() && TextUtils.equals(oldBaseUrl, BaseUrlConfig.getInstance().getDefaultAppServerBaseUrl())) {
                Logger.get().d(TAG, "checkRequestBaseUrl oldBaseUrl=" + oldBaseUrl + " 是appserver接口请求， 需要替换baseUrl");
                return changeRequestHost(request, BaseUrlConfig.getInstance().getSniffAppServerBaseUrl());
            } else if (BaseUrlConfig.getInstance().isUseDynamicDomainQrServer() && TextUtils.equals(oldBaseUrl, BaseUrlConfig.getInstance().getDefaultQRBaseUrl())) {
                Logger.get().d(TAG, "checkRequestBaseUrl oldBaseUrl=" + oldBaseUrl + " 是扫码登录PC接口登录请求， 需要替换baseUrl");
                return changeRequestHost(request, BaseUrlConfig.getInstance().getSniffQRBaseUrl());
            } else {
                Logger.get().d(TAG, "checkRequestBaseUrl oldBaseUrl=" + oldBaseUrl + " 不需要替换");
            }
        }
        return request;
    }

    private Request changeRequestHost(Request request, String baseUrl) {
        Logger.get().d(TAG, "changeRequestHost baseUrl=" + baseUrl);
        // An empty target leaves nothing to switch to, so the request goes out as it came.
        if (request == null || TextUtils.isEmpty(baseUrl)) {
            return request;
        }
        // newBuilder keeps the method, headers and body, so only the URL changes.
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl oldUrl = request.url();
        // The stored alternate has to be a complete URL with a scheme, because HttpUrl.parse
        // returns null for a string it cannot parse.
        HttpUrl newUrl = HttpUrl.parse(baseUrl);
        HttpUrl.Builder builder = oldUrl.newBuilder();
        builder.scheme(newUrl.scheme());
        builder.host(newUrl.host());
        // The port comes from the alternate URL, which is its scheme default when none is written
        // (443 for https), while the path, query and fragment stay from the original URL.
        builder.port(newUrl.port());
        return requestBuilder.url(builder.build()).build();
    }
}
