/*
 * Declares a Mojo interface with one parameterless method that takes no reply callback, and takes
 * its binding manager from CompositingModeWatcher_Internal.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.Interface;

public interface CompositingModeWatcher extends Interface {



    Manager<CompositingModeWatcher, CompositingModeWatcher.Proxy> manager = CompositingModeWatcher_Internal.manager;


    void compositingModeFallbackToSoftware();

    interface Proxy extends CompositingModeWatcher, Interface.Proxy {}

}
