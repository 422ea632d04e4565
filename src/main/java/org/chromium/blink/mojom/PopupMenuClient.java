/*
 * Declares the PopupMenuClient calls for accepted indices or a cancel, and takes MANAGER from
 * PopupMenuClient_Internal for binding.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PopupMenuClient extends Interface {
    public static final Interface.Manager<PopupMenuClient, PopupMenuClient.Proxy> MANAGER = PopupMenuClient_Internal.MANAGER;

    void didAcceptIndices(int[] indices);

    void didCancel();

    public interface Proxy extends PopupMenuClient, Interface.Proxy {
    }
}
