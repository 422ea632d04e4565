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
 * The mojom interface blink.mojom.KeepAliveHandle. This file was missing from the tree: it is written from KeepAliveHandle_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface KeepAliveHandle extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<KeepAliveHandle, Proxy> MANAGER = KeepAliveHandle_Internal.a;

    interface Proxy extends KeepAliveHandle, org.chromium.mojo.bindings.Interface.Proxy {}


}
