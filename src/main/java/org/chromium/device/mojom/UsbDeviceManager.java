/*
 * Declares a six-method mojo interface that uses UsbDeviceInfo; getDevices,
 * enumerateDevicesAndSetClient and refreshDeviceInfo answer through one-argument callbacks, and
 * the other three return nothing.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface UsbDeviceManager extends Interface {

    /**
     * Proxy joins the interface with Interface.Proxy, so a remote end is called through these same
     * methods.
     */
    public interface Proxy extends UsbDeviceManager, Interface.Proxy {
    }

    interface GetDevices_Response extends Callbacks.Callback1<UsbDeviceInfo[]> {
    }


    void getDevices(UsbEnumerationOptions options, GetDevices_Response callback);


    void getSecurityKeyDevice(String guid, InterfaceRequest<UsbDevice> deviceRequest, UsbDeviceClient deviceClient);


    void setClient(
            AssociatedInterfaceNotSupported client);


    interface EnumerateDevicesAndSetClient_Response extends Callbacks.Callback1<UsbDeviceInfo[]> {
    }


    void enumerateDevicesAndSetClient(
            AssociatedInterfaceNotSupported client, EnumerateDevicesAndSetClient_Response callback);


    void getDevice(String guid, byte[] rawId, InterfaceRequest<UsbDevice> deviceRequest, UsbDeviceClient deviceClient);


    interface RefreshDeviceInfo_Response extends Callbacks.Callback1<UsbDeviceInfo> {
    }


    /**
     * Unlike the two list calls, this callback carries a single UsbDeviceInfo rather than an
     * array.
     */
    void refreshDeviceInfo(String guid, RefreshDeviceInfo_Response callback);

}
