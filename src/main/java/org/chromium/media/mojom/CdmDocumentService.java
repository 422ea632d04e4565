/*
 * Declares a two-method asynchronous service: each method takes its arguments plus a response
 * callback, which receives the results in the order of that callback's type parameters.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface CdmDocumentService extends Interface {

    interface GetStorageId_Response extends Callbacks.Callback2<Integer, byte[]> {}

    void getStorageId(int version, GetStorageId_Response callback);

    interface ChallengePlatform_Response extends Callbacks.Callback4<Boolean, String, String, String> {}

    void challengePlatform(String serviceId, String challenge, ChallengePlatform_Response callback);

    interface Proxy extends CdmDocumentService, Interface.Proxy {
    }
}
