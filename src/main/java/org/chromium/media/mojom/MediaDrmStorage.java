package org.chromium.media.mojom;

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
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * The mojom interface media.mojom.MediaDrmStorage. This file was missing from the tree: it is written from MediaDrmStorage_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface MediaDrmStorage extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<MediaDrmStorage, Proxy> MANAGER = MediaDrmStorage_Internal.MANAGER;

    interface Proxy extends MediaDrmStorage, org.chromium.mojo.bindings.Interface.Proxy {}

    void onProvisioned(MediaDrmStorage.OnProvisioned_Response callback);
    void loadPersistentSession(String sessionId, MediaDrmStorage.LoadPersistentSession_Response callback);
    void savePersistentSession(String sessionId, SessionData sessionData, MediaDrmStorage.SavePersistentSession_Response callback);
    void removePersistentSession(String sessionId, MediaDrmStorage.RemovePersistentSession_Response callback);
    void initialize(MediaDrmStorage.Initialize_Response callback);

    interface Initialize_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Boolean, UnguessableToken> {}
    interface LoadPersistentSession_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<SessionData> {}
    interface OnProvisioned_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}
    interface RemovePersistentSession_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}
    interface SavePersistentSession_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}
}
