/*
 * Declares one-way calls on a WebSocket connection, none returning a value; the manager field
 * refers to WebSocket_Internal.MANAGER, an Interface.Manager for this interface's proxies and
 * stubs.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

/**
* Mojo interface for a WebSocket connection.
*/


public interface WebSocket extends Interface {

    Interface.Manager<WebSocket, WebSocket.Proxy> manager = WebSocket_Internal.MANAGER;


    void startReceiving();
    
    void setQuota(int quota, long size);
    
    void closeWithCode(short code, String reason);

    interface Proxy extends WebSocket, Interface.Proxy {}

}
