/*
 * Declares one asynchronous call that takes a CdmConfig and answers through a callback with a
 * module, its CdmContext and a String.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface CdmFactory extends Interface {

    interface CreateCdm_Response extends Callbacks.Callback3<ContentDecryptionModule, CdmContext, String> {}

    void createCdm(CdmConfig cdmConfig, CreateCdm_Response callback);

    interface Proxy extends CdmFactory, Interface.Proxy {
    }
}
