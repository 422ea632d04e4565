/*
 * Declares a USB service interface. getPermission, getDevices and forgetDevice answer through
 * callback objects that return one UsbDeviceInfo, an array of them, or nothing. getDevice binds a
 * UsbDevice interface request for a device given by its guid. setClient takes an
 * AssociatedInterfaceNotSupported value.
 */
package org.chromium.blink.mojom;

public interface WebUsbService extends org.chromium.mojo.bindings.Interface {


    /**
     * Callback1 delivers exactly one value, here a single UsbDeviceInfo for the device the filters
     * led to.
     */
    interface GetPermission_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<org.chromium.device.mojom.UsbDeviceInfo> { }

    interface GetDevices_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<org.chromium.device.mojom.UsbDeviceInfo[]> { }

    /**
     * Callback0 carries no value; running it only signals that forgetDevice has finished.
     */
    interface ForgetDevice_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 { }

    public interface Proxy extends WebUsbService, org.chromium.mojo.bindings.Interface.Proxy {

    }

    void getPermission(org.chromium.device.mojom.UsbDeviceFilter[] filters, GetPermission_Response callback);

    void getDevices(GetDevices_Response callback);

    void forgetDevice(String guid, ForgetDevice_Response callback);

    void getDevice(String guid, org.chromium.mojo.bindings.InterfaceRequest<org.chromium.device.mojom.UsbDevice> deviceRequest);

    void setClient(org.chromium.mojo.bindings.AssociatedInterfaceNotSupported associatedInterfaceParamNotSupported);

}
