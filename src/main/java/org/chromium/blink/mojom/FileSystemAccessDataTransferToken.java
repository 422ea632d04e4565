package org.chromium.blink.mojom;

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
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * The mojom interface blink.mojom.FileSystemAccessDataTransferToken. This file was missing from the tree: it is written from FileSystemAccessDataTransferToken_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface FileSystemAccessDataTransferToken extends org.chromium.mojo.bindings.Interface {

    interface Proxy extends FileSystemAccessDataTransferToken, org.chromium.mojo.bindings.Interface.Proxy {}

    void getInternalId(FileSystemAccessDataTransferToken.GetInternalId_Response callback);
    void bind(InterfaceRequest<FileSystemAccessDataTransferToken> tokenRequest);

    interface GetInternalId_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<UnguessableToken> {}
}
