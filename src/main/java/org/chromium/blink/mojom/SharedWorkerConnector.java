/*
 * Declares one call, connect. It passes worker info, a SharedWorkerClient, a creation context
 * type, a port descriptor, a blob token and a long. Proxy adds the sending side.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SharedWorkerConnector extends Interface {
    void connect(SharedWorkerInfo info, SharedWorkerClient client, int creationContextType, MessagePortDescriptor messagePort, BlobUrlToken blobUrlToken, long devtoolsToken);

    interface Proxy extends SharedWorkerConnector, Interface.Proxy {
    }
}
