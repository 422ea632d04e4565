/*
 * Declares the two calls on a shared worker: start, and attachPort with a port id and a
 * descriptor. Proxy adds the sending side.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SharedWorker extends Interface {
    void start();

    void attachPort(int portId, MessagePortDescriptor portDescriptor);

    interface Proxy extends SharedWorker, Interface.Proxy {
    }
}
