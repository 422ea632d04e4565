/*
 * Declares a mojo interface for HID devices with five calls: forget, connect, requestDevice,
 * getDevices and registerClient. The first four each take a response callback. forget's callback
 * carries no value, connect's carries a HidConnection, and requestDevice's and getDevices' carry a
 * HidDeviceInfo array. registerClient has no reply. Proxy joins the interface with the generic
 * proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.HidConnection;
import org.chromium.device.mojom.HidConnectionClient;
import org.chromium.device.mojom.HidDeviceInfo;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface HidService
        extends Interface {

    interface Forget_Response extends Callbacks.Callback0 { }
    void forget(HidDeviceInfo device,
            Forget_Response callback);

    interface Connect_Response extends Callbacks.Callback1<HidConnection> { }
    void connect(String deviceGuid,
            HidConnectionClient connectionClient,
            Connect_Response callback);

    interface RequestDevice_Response extends Callbacks.Callback1<HidDeviceInfo[]> { }
    void requestDevice(HidDeviceFilter[] filters, HidDeviceFilter[] exclusionFilters,
            RequestDevice_Response callback);

    interface GetDevices_Response extends Callbacks.Callback1<HidDeviceInfo[]> { }
    void getDevices(
            GetDevices_Response callback);


    void registerClient(AssociatedInterfaceNotSupported iface);

    interface Proxy
            extends HidService, Interface.Proxy {
    }
}
