package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Vector2d;
import org.chromium.gfx.mojom.Vector2dF;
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
import org.chromium.skia.mojom.BitmapN32;

/**
 * The mojom interface blink.mojom.FrameWidgetHost. This file was missing from the tree: it is written from FrameWidgetHost_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface FrameWidgetHost extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<FrameWidgetHost, Proxy> MANAGER = FrameWidgetHost_Internal.MANAGER;

    interface Proxy extends FrameWidgetHost, org.chromium.mojo.bindings.Interface.Proxy {}

    void zoomToFindInPageRect(Rect rect);
    void autoscrollEnd();
    void setHasTouchEventConsumers(TouchEventConsumers consumers);
    void animateDoubleTapZoom(Point point, Rect rect);
    void intrinsicSizingInfoChanged(IntrinsicSizingInfo sizingInfo);
    void autoscrollStart(PointF position);
    void autoscrollFling(Vector2dF velocity);
    void startDragging(DragData dragData, AllowedDragOperations allowedOps, BitmapN32 targetBitmap, Vector2d targetOffset, DragEventSourceInfo dragEventSourceInfo);

}
