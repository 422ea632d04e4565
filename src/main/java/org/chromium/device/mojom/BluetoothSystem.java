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
 * The mojom interface device.mojom.BluetoothSystem. This file was missing from the tree: it is written from BluetoothSystem_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface BluetoothSystem extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<BluetoothSystem, Proxy> MANAGER = BluetoothSystem_Internal.MANAGER;

    interface Proxy extends BluetoothSystem, org.chromium.mojo.bindings.Interface.Proxy {}

    void getAvailableDevices(BluetoothSystem.GetAvailableDevices_Response callback);
    void getScanState(BluetoothSystem.GetScanState_Response callback);
    void getState(BluetoothSystem.GetState_Response callback);
    void setPowered(boolean powered, BluetoothSystem.SetPowered_Response callback);
    void startScan(BluetoothSystem.StartScan_Response callback);
    void stopScan(BluetoothSystem.StopScan_Response callback);

    interface GetAvailableDevices_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface GetScanState_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface GetState_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface SetPowered_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface StartScan_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface StopScan_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
}
