/*
 * Mojo interface of three one-way notifications, none of which takes a reply callback. Its manager
 * is taken from PresentationConnection_Internal, and Proxy joins the interface with
 * Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PresentationConnection extends Interface {

    Manager<PresentationConnection, PresentationConnection.Proxy> manager = PresentationConnection_Internal.manager;

    void onMessage(PresentationConnectionMessage message);

    void onClosed(int reason);

    void onStateChanged(int state);

    interface Proxy extends PresentationConnection, Interface.Proxy {

    }

}
