package org.chromium.network.mojom;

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
 * The mojom interface network.mojom.TlsClientSocket. This file was missing from the tree: it is written from TlsClientSocket_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface TlsClientSocket extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<TlsClientSocket, Proxy> MANAGER = TlsClientSocket_Internal.MANAGER;

    interface Proxy extends TlsClientSocket, org.chromium.mojo.bindings.Interface.Proxy {}


}
