package org.chromium.network.mojom;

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
 * The mojom interface network.mojom.MdnsResponder. This file was missing from the tree: it is written from MdnsResponder_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface MdnsResponder extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<MdnsResponder, Proxy> MANAGER = MdnsResponder_Internal.a;

    interface Proxy extends MdnsResponder, org.chromium.mojo.bindings.Interface.Proxy {}

    void removeNameForAddress(IpAddress address, RemoveNameForAddress_Response callback);
    void createNameForAddress(IpAddress address, CreateNameForAddress_Response callback);

    interface CreateNameForAddress_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<String, Boolean> {}
    interface RemoveNameForAddress_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Boolean, Boolean> {}
}
