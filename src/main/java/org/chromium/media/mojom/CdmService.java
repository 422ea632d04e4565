/*
 * Declares CdmService, whose one call bindCdmFactory takes a CdmFactory request together with a
 * FrameInterfaceFactory and has no reply callback.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface CdmService
        extends
                Interface {

    void bindCdmFactory(
            InterfaceRequest<CdmFactory> cdmFactory,
            FrameInterfaceFactory frameInterfaces);

    interface Proxy
            extends CdmService, Interface.Proxy {}

}
