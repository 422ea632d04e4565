package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface blink.mojom.AssociatedInterface. This file was missing from the tree: it is written from AssociatedInterface_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface AssociatedInterface extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<AssociatedInterface, Proxy> MANAGER = AssociatedInterface_Internal.associatedInterfaceManager;

    interface Proxy extends AssociatedInterface, org.chromium.mojo.bindings.Interface.Proxy {}


}
