package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.RectF;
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
 * The mojom interface blink.mojom.FindInPage. This file was missing from the tree: it is written from FindInPage_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface FindInPage extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<FindInPage, Proxy> MANAGER = FindInPage_Internal.a;

    interface Proxy extends FindInPage, org.chromium.mojo.bindings.Interface.Proxy {}

    void find(int i, String str, FindOptions findOptions);
    void stopFinding(int i);
    void clearActiveFindMatch();
    void setClient(FindInPageClient findInPageClient);
    void getNearestFindResult(PointF pointF, FindInPage.GetNearestFindResult_Response getNearestFindResult_Response);
    void activateNearestFindResult(int i, PointF pointF);
    void findMatchRects(int i, FindInPage.FindMatchRects_Response findMatchRects_Response);

    interface FindMatchRects_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<Integer, RectF[], RectF> {}
    interface GetNearestFindResult_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Float> {}
}
