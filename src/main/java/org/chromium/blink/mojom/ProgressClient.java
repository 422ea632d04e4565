/*
 * Declares a message interface with one call, onProgress, which carries a single long.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ProgressClient extends Interface {

    void onProgress(long progress);

    public interface Proxy extends ProgressClient, Interface.Proxy {
    }
}
