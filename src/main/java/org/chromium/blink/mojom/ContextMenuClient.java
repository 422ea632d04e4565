package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

/**
 * Both methods are one-way. Neither takes a callback, so nothing answers them.
 */
public interface ContextMenuClient extends Interface {
    public interface Proxy extends ContextMenuClient, Interface.Proxy { }

    // Runs a custom context menu action.
    void customContextMenuAction(int action);

    // Reports that the context menu was closed.
    void contextMenuClosed(Url link);
}
