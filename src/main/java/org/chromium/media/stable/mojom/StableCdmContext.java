/*
 * Mojo interface with no methods of its own; its Proxy type and the manager from
 * StableCdmContext_Internal let it be bound and passed over a message pipe.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.Interface;

public interface StableCdmContext extends Interface {

    public interface Proxy extends StableCdmContext, Interface.Proxy {}

    Manager<StableCdmContext, StableCdmContext.Proxy> stableCdmContextManager =
            StableCdmContext_Internal.stableCdmContextManager;
}
