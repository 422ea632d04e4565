package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

/**
 * The mojom interface network.mojom.HostResolver. This file was missing from the tree: it is written from HostResolver_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface HostResolver extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<HostResolver, Proxy> MANAGER = HostResolver_Internal.MANAGER;

    interface Proxy extends HostResolver, org.chromium.mojo.bindings.Interface.Proxy {}

    void listenMdns(HostPortPair host, int queryType, MdnsListenClient client, HostResolver.MdnsListen_Response callback);
    void resolveHost(HostPortPair host, NetworkIsolationKey networkIsolationKey, ResolveHostParameters optionalParameters, ResolveHostClient client);

    interface MdnsListen_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
}
