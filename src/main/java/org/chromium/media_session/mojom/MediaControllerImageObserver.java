package org.chromium.media_session.mojom;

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

/**
 * The mojom interface media_session.mojom.MediaControllerImageObserver. This file was missing from the tree: it is written from MediaControllerImageObserver_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface MediaControllerImageObserver extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<MediaControllerImageObserver, Proxy> MANAGER = MediaControllerImageObserver_Internal.MANAGER;
    org.chromium.mojo.bindings.Interface.Manager<MediaControllerImageObserver, Proxy> manager = MediaControllerImageObserver_Internal.MANAGER;

    interface Proxy extends MediaControllerImageObserver, org.chromium.mojo.bindings.Interface.Proxy {}

    void onImageChanged(int imageType, MediaImageBitmap bitmap);

}
