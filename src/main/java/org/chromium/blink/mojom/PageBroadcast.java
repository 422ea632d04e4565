/*
 * Declares eight methods for one message interface. setPageLifecycleState and
 * activatePrerenderedPage each take a response callback with no arguments. The other six methods
 * take no callback. Proxy combines the interface with Interface.Proxy, so a proxy type can be used
 * wherever PageBroadcast is expected.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.skia.mojom.SkColor;

public interface PageBroadcast extends Interface {
    void setHistoryOffsetAndLength(int first, int second);

    void audioStateChanged(boolean enabled);

    void setInsidePortal(boolean enabled);

    void setPageBaseBackgroundColor(SkColor color);

    void setPageLifecycleState(PageLifecycleState state, PageRestoreParams restoreParams, PageBroadcast.SetPageLifecycleState_Response callback);

    void updateRendererPreferences(RendererPreferences preferences);

    void updateWebPreferences(WebPreferences preferences);

    void activatePrerenderedPage(PrerenderPageActivationParams params, PageBroadcast.ActivatePrerenderedPage_Response callback);

    public interface SetPageLifecycleState_Response extends Callbacks.Callback0 {
    }

    public interface ActivatePrerenderedPage_Response extends Callbacks.Callback0 {
    }

    public interface Proxy extends PageBroadcast, Interface.Proxy {
    }
}
