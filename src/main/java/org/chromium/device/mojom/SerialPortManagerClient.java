/*
 * Declares two one-way notifications, each carrying one SerialPortInfo and declaring no response
 * callback.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SerialPortManagerClient extends Interface {
    public static final Interface.Manager<SerialPortManagerClient, SerialPortManagerClient.Proxy> MANAGER = SerialPortManagerClient_Internal.MANAGER;
    void onPortAdded(SerialPortInfo serialPortInfo);

    void onPortRemoved(SerialPortInfo serialPortInfo);

    public interface Proxy extends SerialPortManagerClient, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
