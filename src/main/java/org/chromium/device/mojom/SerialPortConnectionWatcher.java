/*
 * Declares an interface with no methods of its own; only its manager and its proxy type are
 * declared.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SerialPortConnectionWatcher extends Interface {
    public static final Interface.Manager<SerialPortConnectionWatcher, SerialPortConnectionWatcher.Proxy> MANAGER = SerialPortConnectionWatcher_Internal.MANAGER;

    public interface Proxy extends SerialPortConnectionWatcher, Interface.Proxy {
    }
}
