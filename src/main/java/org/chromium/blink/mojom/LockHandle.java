package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface blink.mojom.LockHandle. This file was missing from the tree: it is written from LockHandle_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface LockHandle extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<LockHandle, Proxy> MANAGER = LockHandle_Internal.MANAGER;

    interface Proxy extends LockHandle, org.chromium.mojo.bindings.Interface.Proxy {}


}
