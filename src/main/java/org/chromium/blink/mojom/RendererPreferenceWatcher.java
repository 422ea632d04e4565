/*
 * Declares a one-way notification that delivers a new RendererPreferences value; Proxy is the
 * sending side.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface RendererPreferenceWatcher extends Interface {

    public interface Proxy extends RendererPreferenceWatcher, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void notifyUpdate(RendererPreferences newPrefs);
}
