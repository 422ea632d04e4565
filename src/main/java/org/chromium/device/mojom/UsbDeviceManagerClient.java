/*
 * Declares a two-method mojo interface whose calls each carry one UsbDeviceInfo and expect no
 * reply.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface UsbDeviceManagerClient extends Interface {

    public interface Proxy extends UsbDeviceManagerClient, Interface.Proxy {
    }


    void onDeviceAdded(
            UsbDeviceInfo device);


    void onDeviceRemoved(
            UsbDeviceInfo device);

}
