/*
 * Declares a mojo interface with two boolean setters, setScrollObserving and
 * setSubmissionObserving, a Proxy subtype, and a shared manager taken from the internal class.
 */
package org.chromium.cc.mojom;

import org.chromium.mojo.bindings.Interface;

public interface RenderFrameMetadataObserver extends Interface {
    public static final Interface.Manager<RenderFrameMetadataObserver, Proxy> manager = RenderFrameMetadataObserver_Internal.MANAGER;

    void setScrollObserving(boolean enabled);

    void setSubmissionObserving(boolean enabled);

    public interface Proxy extends RenderFrameMetadataObserver, Interface.Proxy {
    }
}
