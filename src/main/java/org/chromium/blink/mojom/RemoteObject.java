package org.chromium.blink.mojom;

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
 * The mojom interface blink.mojom.RemoteObject. This file was missing from the tree: it is written from RemoteObject_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface RemoteObject extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<RemoteObject, Proxy> MANAGER = RemoteObject_Internal.a;

    interface Proxy extends RemoteObject, org.chromium.mojo.bindings.Interface.Proxy {}

    void Im(String methodName, RemoteObject.HasMethod_Response callback);
    void Ru(String methodName, RemoteInvocationArgument[] arguments, RemoteObject.InvokeMethod_Response callback);
    void Yp();
    void rn(RemoteObject.GetMethods_Response callback);

    interface GetMethods_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<String[]> {}
    interface HasMethod_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}
    interface InvokeMethod_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<RemoteInvocationResult> {}
}
