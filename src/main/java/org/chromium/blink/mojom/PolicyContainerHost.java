/*
 * Declares three calls on a policy container host, none with a reply callback: handing over a
 * keep-alive handle request, adding content security policies, and setting a referrer policy from
 * an int.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.network.mojom.ContentSecurityPolicy;

public interface PolicyContainerHost extends Interface {


    public interface Proxy extends PolicyContainerHost, Interface.Proxy {
    }

    void issueKeepAliveHandle(
            InterfaceRequest<PolicyContainerHostKeepAliveHandle> reader);

    void addContentSecurityPolicies(
            ContentSecurityPolicy[] cps);

    void setReferrerPolicy(int flags);
}
