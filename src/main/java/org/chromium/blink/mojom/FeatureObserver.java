/*
 * Declares a one-way interface. register hands over a request for an ObservedFeature pipe together
 * with a feature type and expects no reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface FeatureObserver extends Interface {
    public interface Proxy extends org.chromium.blink.mojom.FeatureObserver, Interface.Proxy {
    }

    void register(InterfaceRequest<org.chromium.blink.mojom.ObservedFeature> observer, @ObservedFeatureType.EnumType int type);
}
