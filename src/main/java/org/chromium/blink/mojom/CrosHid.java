/*
 * Declares the caller-facing HID contract: accessDevices takes an array of filters and answers
 * with an array of HidDeviceInfo through AccessDevices_Response, and connect takes a device GUID
 * and a client and answers with a HidConnection through Connect_Response.
 */
package org.chromium.blink.mojom;

public interface CrosHid extends
        org.chromium.mojo.bindings.Interface {

    public interface AccessDevices_Response extends
            org.chromium.mojo.bindings.Callbacks.Callback1<
                    org.chromium.device.mojom.HidDeviceInfo[]> {}

    public interface Connect_Response extends
            org.chromium.mojo.bindings.Callbacks.Callback1<
                    org.chromium.device.mojom.HidConnection> {}

    /**
     * Returns a HidConnection to the device.
     */
    void connect(
            String deviceGuid,
            org.chromium.device.mojom.HidConnectionClient connectionClient,
            Connect_Response callback);

    /**
     * Results arrive only through callback.call, never as a return value.
     */
    void accessDevices(
            org.chromium.blink.mojom.HidDeviceFilter[] filters,
            AccessDevices_Response callback);


    /**
     * Proxy joins CrosHid with the bindings' proxy type; CrosHid_Internal.MANAGER builds instances
     * of it.
     */
    public interface Proxy extends
            CrosHid,
            org.chromium.mojo.bindings.Interface.Proxy {}


}
