package org.chromium.blink.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface blink.mojom.PeerConnectionManager. This file was missing from the tree: it is written from PeerConnectionManager_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface PeerConnectionManager extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<PeerConnectionManager, Proxy> MANAGER = PeerConnectionManager_Internal.MANAGER;

    interface Proxy extends PeerConnectionManager, org.chromium.mojo.bindings.Interface.Proxy {}

    void onSuspend();
    void onThermalStateChange(int thermalState);
    void onSpeedLimitChange(int speedLimit);
    void startEventLog(int logId, int maxFileSize);
    void stopEventLog(int logId);
    void getStandardStats();
    void getLegacyStats();

}
