package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface device.mojom.WakeLockProvider. This file was missing from the tree: it is written from WakeLockProvider_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface WakeLockProvider extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<WakeLockProvider, Proxy> MANAGER = WakeLockProvider_Internal.manager;

    interface Proxy extends WakeLockProvider, org.chromium.mojo.bindings.Interface.Proxy {}

    void getWakeLock(int type, int reason, String description, InterfaceRequest<WakeLock> wakeLockRequest);
    void addObserver(int type, WakeLockObserver observer);
    void getWakeLockContext(int contextId, InterfaceRequest<WakeLockContext> contextRequest);
    void getActiveWakeLocksForTests(int type, WakeLockProvider.GetActiveWakeLocksForTests_Response callback);

    interface GetActiveWakeLocksForTests_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
}
