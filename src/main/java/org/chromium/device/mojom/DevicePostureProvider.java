package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface device.mojom.DevicePostureProvider. This file was missing from the tree: it is written from DevicePostureProvider_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface DevicePostureProvider extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<DevicePostureProvider, Proxy> MANAGER = DevicePostureProvider_Internal.MANAGER;

    interface Proxy extends DevicePostureProvider, org.chromium.mojo.bindings.Interface.Proxy {}

    void addListenerAndGetCurrentPosture(DevicePostureProviderClient client, AddListenerAndGetCurrentPosture_Response callback);

    interface AddListenerAndGetCurrentPosture_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
}
