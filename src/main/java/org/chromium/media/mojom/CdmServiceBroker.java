/*
 * Declares createService, which sends a FilePath and a CdmService InterfaceRequest with no reply,
 * and the Proxy type that combines both interfaces.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.FilePath;

public interface CdmServiceBroker extends Interface {

    void createService(FilePath cdmPath, InterfaceRequest<CdmService> service);

    interface Proxy extends CdmServiceBroker, Interface.Proxy {}
}
