/*
 * Declares two one-way notifications, each carrying a single int error code and declaring no
 * response callback.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SerialPortClient extends Interface {
    public static final Interface.Manager<SerialPortClient, SerialPortClient.Proxy> MANAGER = SerialPortClient_Internal.MANAGER;
    void onReadError(int error);

    void onSendError(int error);

    public interface Proxy extends SerialPortClient, Interface.Proxy {
    }
}
