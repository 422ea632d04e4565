/*
 * Declares the interface type taken by NetworkContext.setNetworkContextClient, whose methods the
 * context can call on its client. Methods with a *_Response parameter expect an answer later
 * through that callback, with the listed types.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.ReadOnlyFile;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public interface NetworkContextClient extends Interface {


    public static interface Proxy extends NetworkContextClient, Interface.Proxy {
    }
    /**
     * The answer is two values, an Integer followed by a String.
     */
    interface OnGenerateHttpNegotiateAuthToken_Response extends Callbacks.Callback2<Integer, String> { }

    void onGenerateHttpNegotiateAuthToken(String serverAuthToken, boolean canDelegate, String authScheme, String siteForCookies, OnGenerateHttpNegotiateAuthToken_Response callback);

    /**
     * The answer is an Integer plus an array of ReadOnlyFile.
     */
    interface OnFileUploadRequested_Response extends Callbacks.Callback2<Integer, ReadOnlyFile[]> { }

    void onFileUploadRequested(int processId, boolean allowDirectories, FilePath[] fileState, OnFileUploadRequested_Response callback);

    interface OnCanSendDomainReliabilityUpload_Response extends Callbacks.Callback1<Boolean> { }

    void onCanSendDomainReliabilityUpload(Url origin, OnCanSendDomainReliabilityUpload_Response callback);

    /**
     * The only method here with no reply type, so it is a one-way notification.
     */
    void onNewSctAuditingReportSent();

    interface OnCanSendReportingReports_Response extends Callbacks.Callback1<Origin[]> { }

    void onCanSendReportingReports(Origin[] origins, OnCanSendReportingReports_Response callback);

    interface OnCanSendSctAuditingReport_Response extends Callbacks.Callback1<Boolean> { }

    void onCanSendSctAuditingReport(OnCanSendSctAuditingReport_Response callback);

    interface OnTrustTokenIssuanceDivertedToSystem_Response extends Callbacks.Callback1<FulfillTrustTokenIssuanceAnswer> { }

    void onFulfillTrustTokenIssuance(FulfillTrustTokenIssuanceRequest request, OnTrustTokenIssuanceDivertedToSystem_Response callback);

    /**
     * Interface fields are implicitly public static final; this one shares
     * NetworkContextClient_Internal's manager, which is typed over the interface and its Proxy.
     */
    static final Manager<NetworkContextClient, NetworkContextClient.Proxy> MANAGER = NetworkContextClient_Internal.MANAGER;
}
