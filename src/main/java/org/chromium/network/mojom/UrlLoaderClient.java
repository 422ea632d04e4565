/*
 * Declares the notifications a URL load sends to its client, from redirects and early hints
 * through the response and its body pipe to completion.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo_base.mojom.BigBuffer;

public interface UrlLoaderClient extends Interface {
    public static final Interface.Manager<UrlLoaderClient, Proxy> MANAGER = UrlLoaderClient_Internal.MANAGER;

    void onComplete(UrlLoaderCompletionStatus urlLoaderCompletionStatus);

    void onReceiveCachedMetadata(BigBuffer bigBuffer);

    void onReceiveEarlyHints(EarlyHints earlyHints);

    void onReceiveRedirect(UrlRequestRedirectInfo urlRequestRedirectInfo, UrlResponseHead urlResponseHead);

    void onResponseReceived(UrlResponseHead urlResponseHead, DataPipe.ConsumerHandle consumerHandle);

    void onStartLoadingResponseBody(DataPipe.ConsumerHandle consumerHandle);

    void onTransferSizeUpdated(int i);

    /**
     * The only method here with a reply. Callback0 carries no value, so the caller learns only
     * that a response arrived.
     */
    void onUploadProgress(long j, long j2, OnUploadProgress_Response onUploadProgress_Response);

    public interface OnUploadProgress_Response extends Callbacks.Callback0 {
    }

    public interface Proxy extends UrlLoaderClient, Interface.Proxy {
    }
}
