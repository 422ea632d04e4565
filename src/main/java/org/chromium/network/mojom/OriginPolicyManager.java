/*
 * Declares an interface whose retrieveOriginPolicy takes an origin, isolation info and a
 * reporting-source string, and replies through a callback with one OriginPolicy. Proxy joins it
 * with Interface.Proxy for the calling end.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.url.internal.mojom.Origin;

public interface OriginPolicyManager extends Interface  {
    public interface RetrieveOriginPolicy_Response extends Callbacks.Callback1<OriginPolicy> { }

    void retrieveOriginPolicy(
            Origin origin,
            IsolationInfo isolation_info,
            String reporting_source,
            RetrieveOriginPolicy_Response callback);

    void Ws(
            Origin origin);

    interface Proxy extends OriginPolicyManager, Interface.Proxy {
    }
}
