package org.chromium.device.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface HidManager extends Interface {

    /**
     * Each response callback delivers exactly one value: the device array for the two listing
     * calls, or the connection for connect.
     */
    interface GetDevicesAndSetClient_Response extends Callbacks.Callback1<HidDeviceInfo[]>{}

    interface GetDevices_Response extends Callbacks.Callback1<HidDeviceInfo[]>{}

    interface Connect_Response extends Callbacks.Callback1<HidConnection>{}

    void bind(InterfaceRequest<HidManager> interfaceRequest);

    void getDevicesAndSetClient(AssociatedInterfaceNotSupported associatedInterfaceNotSupported, GetDevicesAndSetClient_Response getDevicesAndSetClient_Response);

    void getDevices(GetDevices_Response getDevices_Response);

    void connect(String deviceId, HidConnectionClient hidConnectionClient, HidConnectionWatcher hidConnectionWatcher, boolean firstOption, boolean secondOption, Connect_Response connect_Response);

    public interface Proxy extends HidManager, Interface.Proxy {
    }
}
