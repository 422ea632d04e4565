/*
 * Declares the server socket interface whose request listen sends. accept takes an observer and
 * reports through five values: an Integer result, an IpEndPoint, the connected socket, and the
 * receive and send pipe ends.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;

public interface TcpServerSocket extends Interface {

    public interface Accept_Response extends Callbacks.Callback5<Integer, IpEndPoint, TcpConnectedSocket, DataPipe.ConsumerHandle, DataPipe.ProducerHandle> {
    }

    public interface Proxy extends TcpServerSocket, Interface.Proxy {
    }

    void accept(SocketObserver observer, Accept_Response callback);
}
