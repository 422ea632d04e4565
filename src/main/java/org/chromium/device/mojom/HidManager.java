/*
 * Declares the HID manager interface carried over Mojo bindings. Callers list devices, optionally
 * registering a client at the same time, and open a connection to one device. Each result arrives
 * through one of the single-argument callback types declared here.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface HidManager extends Interface {

    interface GetDevicesAndSetClient_Response extends Callbacks.Callback1<HidDeviceInfo[]>{}

    interface GetDevices_Response extends Callbacks.Callback1<HidDeviceInfo[]>{}

    interface Connect_Response extends Callbacks.Callback1<HidConnection>{}

    void bind(InterfaceRequest<HidManager> receiver);

    void getDevicesAndSetClient(AssociatedInterfaceNotSupported client, GetDevicesAndSetClient_Response callback);

    void getDevices(GetDevices_Response callback);

    /**
     * The new HidConnection reaches the caller through callback rather than as a return value.
     */
    void connect(String deviceId, HidConnectionClient client, HidConnectionWatcher watcher, boolean firstOption, boolean secondOption, Connect_Response callback);

    public interface Proxy extends HidManager, Interface.Proxy {
    }
}
