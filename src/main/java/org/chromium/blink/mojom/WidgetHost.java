/*
 * Declares the calls a widget's host receives: requests to set up a compositor frame sink and a
 * frame metadata observer, a first-paint notice, and updates to the cursor, window title, tooltip,
 * text input state and visual properties. Every method returns void and takes no response
 * callback, so the caller never waits for a result. Proxy adds Interface.Proxy so that a remote
 * implementation can be called through the same method set.
 */
package org.chromium.blink.mojom;

import org.chromium.cc.mojom.RenderFrameMetadataObserver;
import org.chromium.cc.mojom.RenderFrameMetadataObserverClient;
import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.ui.mojom.Cursor;
import org.chromium.ui.mojom.TextInputState;
import org.chromium.viz.mojom.CompositorFrameSink;
import org.chromium.viz.mojom.CompositorFrameSinkClient;

public interface WidgetHost extends Interface {
    void createCompositorFrameSink(InterfaceRequest<CompositorFrameSink> interfaceRequest, CompositorFrameSinkClient compositorFrameSinkClient);

    void onFirstPaint();

    void registerFrameMetadataObserver(InterfaceRequest<RenderFrameMetadataObserverClient> interfaceRequest, RenderFrameMetadataObserver renderFrameMetadataObserver);

    void setCursor(Cursor cursor);

    void setWindowTitle(String16 string16, int i);

    void showTooltip(String16 string16, int i, Rect rect);

    void updateTextInputState(TextInputState textInputState);

    void updateVisualProperties(Rect rect, int i, Rect rect2, int i2, Rect rect3, boolean z);

    public interface Proxy extends WidgetHost, Interface.Proxy {
    }
}
