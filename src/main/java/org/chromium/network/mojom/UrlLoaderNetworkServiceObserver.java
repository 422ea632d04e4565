package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.mojom.Url;

/**
 * The mojom interface network.mojom.UrlLoaderNetworkServiceObserver. This file was missing from the tree: it is written from UrlLoaderNetworkServiceObserver_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface UrlLoaderNetworkServiceObserver extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<UrlLoaderNetworkServiceObserver, Proxy> MANAGER = UrlLoaderNetworkServiceObserver_Internal.MANAGER;

    interface Proxy extends UrlLoaderNetworkServiceObserver, org.chromium.mojo.bindings.Interface.Proxy {}

    void onSslCertificateError(Url url, int netError, SslInfo sslInfo, boolean fatal, UrlLoaderNetworkServiceObserver.OnSslCertificateError_Response callback);
    void onClearSiteData(Url url, String header, int loadFlags, CookiePartitionKey cookiePartitionKey, UrlLoaderNetworkServiceObserver.OnClearSiteData_Response callback);
    void onLoadingStateUpdate(LoadInfo info, UrlLoaderNetworkServiceObserver.OnLoadingStateUpdate_Response callback);
    void onDataUseUpdate(int updateType, long bytesReceivedDiff, long bytesSentDiff);
    void onCertificateRequested(UnguessableToken windowId, SslCertRequestInfo certInfo, ClientCertificateResponder response);
    void onAuthRequired(UnguessableToken windowId, int requestId, Url url, boolean firstAuthAttempt, AuthChallengeInfo info, HttpResponseHeaders headers, AuthChallengeResponder authChallengeResponse);
    void clone(InterfaceRequest<UrlLoaderNetworkServiceObserver> observer);

    interface OnClearSiteData_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface OnLoadingStateUpdate_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface OnSslCertificateError_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
}
