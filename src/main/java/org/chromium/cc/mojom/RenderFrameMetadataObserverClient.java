/*
 * Declares a three-method mojo interface taking frame tokens, RenderFrameMetadata and a PointF
 * scroll offset, plus the Proxy subtype that sends those calls over a message pipe.
 */
package org.chromium.cc.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.mojo.bindings.Interface;

public interface RenderFrameMetadataObserverClient extends Interface {

    void onFrameSubmissionForTesting(int frameToken);

    void onRenderFrameMetadataChanged(int frameToken, RenderFrameMetadata metadata);

    void onRootScrollOffsetChanged(PointF rootScrollOffset);

    public interface Proxy extends RenderFrameMetadataObserverClient, Interface.Proxy {
    }
}
