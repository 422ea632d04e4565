/*
 * Declares the Widget mojo interface. Methods that take a *_Response callback, whose types extend
 * Callbacks.Callback0, get a reply carrying no values, and the other methods are one-way. Proxy
 * combines Widget with Interface.Proxy, so a remote endpoint is called through the same methods.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface Widget extends Interface {


    interface Proxy extends Widget, Interface.Proxy {
    }


    interface ForceRedraw_Response extends Callbacks.Callback0 {}

    void forceRedraw(
            ForceRedraw_Response callback);


    /**
     * UpdateScreenRects_Response is the callback type for updateScreenRects below;
     * updateVisualProperties takes no callback.
     */
    interface UpdateScreenRects_Response extends Callbacks.Callback0 {}

    void updateVisualProperties(
            VisualProperties properties);


    void updateScreenRects(
            Rect viewScreenRect, Rect windowScreenRect, UpdateScreenRects_Response callback);


    void getWidgetInputHandler(
            InterfaceRequest<WidgetInputHandler> request, WidgetInputHandlerHost host);


    void flush();

    void commitPending();

    void wasShown(
            boolean record, RecordContentToVisibleTimeRequest requestNextFrameOrValue);


    void requestPresentationTimeForNextFrame(
            RecordContentToVisibleTimeRequest request);

}
