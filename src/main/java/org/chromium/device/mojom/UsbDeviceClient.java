/*
 * Declares the two notifications a USB device client receives; MANAGER is the same object as
 * UsbDeviceClient_Internal.MANAGER, which builds its proxies and stubs.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface UsbDeviceClient extends Interface {
    public static final Interface.Manager<UsbDeviceClient, UsbDeviceClient.Proxy> MANAGER = UsbDeviceClient_Internal.MANAGER;

    void onDeviceClosed();

    void onDeviceOpened();

    public interface Proxy extends UsbDeviceClient, Interface.Proxy {
    }
}
