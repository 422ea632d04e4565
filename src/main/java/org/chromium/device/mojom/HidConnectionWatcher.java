/*
 * Declares an interface with no methods of its own. WATCHER_MANAGER links it to
 * HidConnectionWatcher_Internal, so only interface control messages can reach an implementation.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface HidConnectionWatcher extends Interface {
    static final Interface.Manager<HidConnectionWatcher, HidConnectionWatcher.Proxy>
            WATCHER_MANAGER = HidConnectionWatcher_Internal.MANAGER;

    interface Proxy extends HidConnectionWatcher, Interface.Proxy {}
}
