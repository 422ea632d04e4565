/*
 * Declares a one-way interface for registering attribution data hosts. Both methods take a request
 * for an AttributionDataHost, the second also takes an AttributionSrcToken, and neither defines a
 * reply callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ConversionHost
        extends
            Interface {
    interface Proxy
            extends
                org.chromium.blink.mojom.ConversionHost,
                Interface.Proxy { }


    void registerDataHost(
            org.chromium.mojo.bindings.InterfaceRequest<org.chromium.blink.mojom.AttributionDataHost> dataHost);


    void registerDataHostWithSource(
            org.chromium.mojo.bindings.InterfaceRequest<org.chromium.blink.mojom.AttributionDataHost> dataHost,
            org.chromium.blink.mojom.AttributionSrcToken srcToken);

}
