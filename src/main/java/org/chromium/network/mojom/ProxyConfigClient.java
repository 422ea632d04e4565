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
 * The mojom interface network.mojom.ProxyConfigClient. This file was missing from the tree: it is written from ProxyConfigClient_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface ProxyConfigClient extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<ProxyConfigClient, Proxy> MANAGER = ProxyConfigClient_Internal.proxyConfigClientManager;

    interface Proxy extends ProxyConfigClient, org.chromium.mojo.bindings.Interface.Proxy {}

    void flushProxyConfig(FlushProxyConfig_Response flushProxyConfig_Response);
    void onProxyConfigUpdated(ProxyConfigWithAnnotation proxyConfigWithAnnotation);

    interface FlushProxyConfig_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
}
