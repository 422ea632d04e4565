/*
 * Declares the three one-way callbacks of a host resolution client; MANAGER comes from
 * ResolveHostClient_Internal, whose Proxy and Stub carry these calls as messages.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ResolveHostClient extends Interface {

    Manager<ResolveHostClient, ResolveHostClient.Proxy> MANAGER = ResolveHostClient_Internal.MANAGER;

    void onTextResults(String[] text_results);

    void onHostnameResults(HostPortPair[] hosts);

    void onComplete(int result, ResolveErrorInfo resolve_error_info, AddressList resolved_addresses);

    interface Proxy extends ResolveHostClient, org.chromium.mojo.bindings.Interface.Proxy {}
}
