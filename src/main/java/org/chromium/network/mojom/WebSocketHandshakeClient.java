package org.chromium.network.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;

/**
 * The mojom interface network.mojom.WebSocketHandshakeClient. This file was missing from the tree: it is written from WebSocketHandshakeClient_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface WebSocketHandshakeClient extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<WebSocketHandshakeClient, Proxy> MANAGER = WebSocketHandshakeClient_Internal.MANAGER;

    interface Proxy extends WebSocketHandshakeClient, org.chromium.mojo.bindings.Interface.Proxy {}

    void onOpeningHandshakeStarted(WebSocketHandshakeRequest request);
    void onFailure(String message, int errorCode, int errorCodeExtra);
    void onConnectionEstablished(WebSocket webSocket, InterfaceRequest<WebSocketClient> clientRequest, WebSocketHandshakeResponse response, DataPipe.ConsumerHandle receivingStream, DataPipe.ProducerHandle sendingStream);

}
