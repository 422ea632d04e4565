package org.chromium.blink.test.mojom;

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
 * The mojom interface blink.test.mojom.StorageAccessAutomation. This file was missing from the tree: it is written from StorageAccessAutomation_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface StorageAccessAutomation extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<StorageAccessAutomation, Proxy> MANAGER = StorageAccessAutomation_Internal.MANAGER;

    interface Proxy extends StorageAccessAutomation, org.chromium.mojo.bindings.Interface.Proxy {}

    void setStorageAccess(String origin, String embeddingOrigin, boolean enabled, StorageAccessAutomation.SetStorageAccess_Response response);

    interface SetStorageAccess_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}
}
