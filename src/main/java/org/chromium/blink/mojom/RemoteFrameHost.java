package org.chromium.blink.mojom;

import org.chromium.cc.mojom.TouchAction;
import org.chromium.gfx.mojom.Rect;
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
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * The mojom interface blink.mojom.RemoteFrameHost. This file was missing from the tree: it is written from RemoteFrameHost_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface RemoteFrameHost extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<RemoteFrameHost, Proxy> MANAGER = RemoteFrameHost_Internal.MANAGER;

    interface Proxy extends RemoteFrameHost, org.chromium.mojo.bindings.Interface.Proxy {}

    void openUrl(OpenUrlParams openUrl);
    void synchronizeVisualProperties(FrameVisualProperties visualProperties);
    void updateViewportIntersection(ViewportIntersectionState intersectionState, FrameVisualProperties compositingRect);
    void detach();
    void printCrossProcessSubframe(Rect rect, int documentCookie);
    void routeMessageEvent(LocalFrameToken sourceFrameToken, String16 sourceOrigin, String16 targetOrigin, TransferableMessage message);
    void setIsInert(boolean inert);
    void didChangeOpener(LocalFrameToken openerFrameToken);
    void advanceFocus(int focusType, LocalFrameToken sourceFrameToken);
    void capturePaintPreviewOfCrossProcessSubframe(Rect clipRect, UnguessableToken guid);
    void checkCompleted();
    void didFocusFrame();
    void visibilityChanged(int visibility);
    void updateRenderThrottlingStatus(boolean isThrottled, boolean subtreeThrottled, boolean displayNone);
    void setInheritedEffectiveTouchAction(int touchAction);

}
