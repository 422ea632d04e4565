/*
 * Declares the InputTargetClient Mojo interface, whose one method frameSinkIdAt takes a point and
 * a trace id and replies through a two-value callback with a FrameSinkId and a PointF.
 */
package org.chromium.viz.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface InputTargetClient extends Interface {
    void frameSinkIdAt(PointF point, long traceId, FrameSinkIdAt_Response callback);

    public interface FrameSinkIdAt_Response extends Callbacks.Callback2<FrameSinkId, PointF> {
    }

    public interface Proxy extends InputTargetClient, Interface.Proxy {
    }
}
