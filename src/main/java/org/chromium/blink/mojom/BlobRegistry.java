package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.url.internal.mojom.Origin;

/**
 * The mojom interface blink.mojom.BlobRegistry. This file was missing from the tree: it is written from BlobRegistry_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface BlobRegistry extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<BlobRegistry, Proxy> MANAGER = BlobRegistry_Internal.MANAGER;

    interface Proxy extends BlobRegistry, org.chromium.mojo.bindings.Interface.Proxy {}

    void register(InterfaceRequest<Blob> blob, String uuid, String contentType, String contentDisposition, DataElement[] elements, BlobRegistry.Register_Response callback);
    void registerFromStream(String uuid, String contentType, long size, DataPipe.ConsumerHandle stream, AssociatedInterfaceNotSupported associated, BlobRegistry.RegisterFromStream_Response callback);
    void getBlobFromUuid(InterfaceRequest<Blob> blob, String uuid, BlobRegistry.GetBlobFromUuid_Response callback);
    void bindOrigin(Origin origin, AssociatedInterfaceRequestNotSupported request);

    interface GetBlobFromUuid_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface RegisterFromStream_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<SerializedBlob> {}
    interface Register_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
}
