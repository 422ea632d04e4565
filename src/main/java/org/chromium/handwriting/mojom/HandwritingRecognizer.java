package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DeserializationException;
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
 * The mojom interface handwriting.mojom.HandwritingRecognizer. This file was missing from the tree: it is written from HandwritingRecognizer_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface HandwritingRecognizer extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<HandwritingRecognizer, Proxy> MANAGER = HandwritingRecognizer_Internal.MANAGER;

    interface Proxy extends HandwritingRecognizer, org.chromium.mojo.bindings.Interface.Proxy {}

    void getPrediction(HandwritingStroke[] strokes, HandwritingHints hints, HandwritingRecognizer.GetPrediction_Response callback);

    interface GetPrediction_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<HandwritingPrediction[]> {}
}
