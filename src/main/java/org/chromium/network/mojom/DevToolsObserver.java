/*
 * Declares a mojo interface through which network events reach an observer: CORS preflights and
 * errors, raw request and response headers, private network requests, trust token operations, and
 * subresource web bundle metadata and inner responses. Every method returns void and none takes a
 * reply callback, so callers get nothing back. MANAGER, taken from DevToolsObserver_Internal,
 * supplies the wire handling.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public interface DevToolsObserver extends Interface {

    Manager<DevToolsObserver, DevToolsObserver.Proxy> MANAGER = DevToolsObserver_Internal.MANAGER;

    void onSubresourceWebBundleMetadata(String devToolsRequestId, Url[] urls);

    /**
     * The preflight methods key their events by an UnguessableToken, while the other methods take
     * a devToolsRequestId string.
     */
    void onCorsPreflightRequestCompleted(UnguessableToken token, UrlLoaderCompletionStatus status);

    void onRawRequest(
            String devToolsRequestId,
            CookieWithAccessResult[] cookiesWithAccessResult,
            HttpRawHeaderPair[] headers,
            TimeTicks timestamp,
            ClientSecurityState securityState);

    /**
     * type and code are plain ints here; nothing in this declaration limits their values.
     */
    void onRawResponse(
            String devToolsRequestId,
            CookieAndLineWithAccessResult[] cookiesWithAccessResult,
            HttpRawHeaderPair[] headers,
            String rawResponseHeaders,
            int type,
            int code);

    void onSubresourceWebBundleMetadataError(String devToolsRequestId, String message);

    /**
     * clone takes an InterfaceRequest for another DevToolsObserver, the same shape as
     * DataPipeGetter.clone.
     */
    void clone(InterfaceRequest<DevToolsObserver> receiver);

    void onSubresourceWebBundleInnerResponse(String devToolsRequestId, Url url, String info);

    void onPrivateNetworkRequest(
            String devToolsRequestId,
            Url url,
            boolean flag,
            int type,
            ClientSecurityState securityState);

    void onCorsPreflightResponse(UnguessableToken token, Url url, UrlResponseHeadDevToolsInfo info);

    void onCorsError(
            String devToolsRequestId,
            Origin initiatorOrigin,
            ClientSecurityState securityState,
            Url url,
            CorsErrorStatus status,
            boolean flag);

    void onTrustTokenOperationDone(
            String devToolsRequestId, TrustTokenOperationResult result);

    void onCorsPreflightRequest(
            UnguessableToken token,
            HttpRequestHeaders requestHeaders,
            UrlRequestDevToolsInfo info,
            Url url,
            String value);

    void onSubresourceWebBundleInnerResponseError(String devToolsRequestId, Url innerRequestUrl, String first, String second);

    interface Proxy extends DevToolsObserver, Interface.Proxy {}
}
