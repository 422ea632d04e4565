package org.chromium.service_manager.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo.system.MessagePipeHandle;

/**
 * The mojom interface service_manager.mojom.Service. This file was missing from the tree: it is written from Service_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface Service extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<Service, Proxy> MANAGER = Service_Internal.serviceManager;

    interface Proxy extends Service, org.chromium.mojo.bindings.Interface.Proxy {}

    void onStart(Identity identity, Service.OnStart_Response callback);
    void onBindInterface(BindSourceInfo sourceInfo, String interfaceName, MessagePipeHandle messagePipe, Service.OnBindInterface_Response callback);
    void createPackagedServiceInstance(Identity identity, InterfaceRequest<Service> serviceRequest, ProcessMetadata metadata);

    interface OnBindInterface_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface OnStart_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<InterfaceRequest<Connector>, AssociatedInterfaceRequestNotSupported> {}
}
