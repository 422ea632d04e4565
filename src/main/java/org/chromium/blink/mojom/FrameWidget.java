package org.chromium.blink.mojom;

import org.chromium.cc.mojom.TouchAction;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo_base.mojom.TextDirection;
import org.chromium.ui.mojom.DragOperation;
import org.chromium.ui.mojom.MenuSourceType;

/**
 * The mojom interface blink.mojom.FrameWidget. This file was missing from the tree: it is written from FrameWidget_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface FrameWidget extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<FrameWidget, Proxy> MANAGER = FrameWidget_Internal.MANAGER;

    interface Proxy extends FrameWidget, org.chromium.mojo.bindings.Interface.Proxy {}

    void dragTargetDragEnter(DragData dragData, org.chromium.gfx.mojom.PointF point, org.chromium.gfx.mojom.PointF screenPoint, AllowedDragOperations allowedOperations, int keyModifiers, FrameWidget.DragTargetDragEnter_Response callback);
    void dragTargetDragOver(org.chromium.gfx.mojom.PointF point, org.chromium.gfx.mojom.PointF screenPoint, AllowedDragOperations allowedOperations, int keyModifiers, FrameWidget.DragTargetDragOver_Response callback);
    void dragTargetDragLeave(org.chromium.gfx.mojom.PointF point, org.chromium.gfx.mojom.PointF screenPoint);
    void dragTargetDrop(DragData dragData, org.chromium.gfx.mojom.PointF point, org.chromium.gfx.mojom.PointF screenPoint, int keyModifiers, FrameWidget.DragTargetDrop_Response callback);
    void dragSourceEndedAt(org.chromium.gfx.mojom.PointF clientPoint, org.chromium.gfx.mojom.PointF screenPoint, int operation, FrameWidget.DragSourceEndedAt_Response callback);
    void dragSourceSystemDragEnded();
    void setBackgroundOpaque(boolean opaque);
    void setTextDirection(int direction);
    void setActive(boolean active);
    void setInheritedEffectiveTouchActionForSubFrame(int touchAction);
    void updateRenderThrottlingStatusForSubFrame(boolean isThrottled, boolean subtreeThrottled, boolean isDisplayed);
    void setIsInertForSubFrame(boolean inert);
    void showContextMenu(int menuSourceType, org.chromium.gfx.mojom.Point location);
    void enableDeviceEmulation(DeviceEmulationParams parameters);
    void disableDeviceEmulation();
    void bindWidgetCompositor(org.chromium.mojo.bindings.InterfaceRequest<WidgetCompositor> receiver);
    void bindInputTargetClient(org.chromium.mojo.bindings.InterfaceRequest<org.chromium.viz.mojom.InputTargetClient> receiver);
    void setViewportIntersection(ViewportIntersectionState viewportIntersectionState, VisualProperties visualProperties);

    interface DragSourceEndedAt_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface DragTargetDragEnter_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface DragTargetDragOver_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface DragTargetDrop_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
}
