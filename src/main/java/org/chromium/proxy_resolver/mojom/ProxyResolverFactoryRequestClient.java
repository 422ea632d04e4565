package org.chromium.proxy_resolver.mojom;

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
import org.chromium.network.mojom.NetworkIsolationKey;

/**
 * The mojom interface proxy_resolver.mojom.ProxyResolverFactoryRequestClient. This file was missing from the tree: it is written from ProxyResolverFactoryRequestClient_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface ProxyResolverFactoryRequestClient extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<ProxyResolverFactoryRequestClient, Proxy> MANAGER = ProxyResolverFactoryRequestClient_Internal.MANAGER;

    interface Proxy extends ProxyResolverFactoryRequestClient, org.chromium.mojo.bindings.Interface.Proxy {}

    void reportResult(int result);
    void resolveDns(String hostname, int operation, NetworkIsolationKey networkIsolationKey, HostResolverRequestClient client);
    void alert(String message);
    void onError(int error, String errorMessage);

}
