/*
 * Callback interface that receives a closed socket together with an int type code and the related
 * URL.
 */
package com.danikula.videocache;

import java.net.Socket;

public interface SocketChangeListener {
    void socketClosed(Socket socket, int type,String url);
}
