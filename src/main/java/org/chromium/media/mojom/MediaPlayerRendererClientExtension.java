package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * The mojom interface media.mojom.MediaPlayerRendererClientExtension. This file was missing from the tree: it is written from MediaPlayerRendererClientExtension_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface MediaPlayerRendererClientExtension extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<MediaPlayerRendererClientExtension, Proxy> MANAGER = MediaPlayerRendererClientExtension_Internal.MANAGER;

    interface Proxy extends MediaPlayerRendererClientExtension, org.chromium.mojo.bindings.Interface.Proxy {}

    void onDurationChange(TimeDelta duration);
    void onVideoSizeChange(Size size);

}
