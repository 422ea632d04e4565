/*
 * Declares the BytesProvider Mojo interface. requestAsReply and requestAsFile report back through
 * single-argument callbacks that carry a byte array or a Time, while sendPipe takes a data pipe
 * producer handle and has no callback. MANAGER is taken from BytesProvider_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo_base.mojom.Time;

public interface BytesProvider extends Interface {

    static final Interface.Manager<BytesProvider, BytesProvider.Proxy> MANAGER = BytesProvider_Internal.MANAGER;

    void requestAsReply(RequestAsReply_Response callback);

    void sendPipe(DataPipe.ProducerHandle data);

    void requestAsFile(long start, long length, org.chromium.mojo_base.mojom.File fileToBeModified, long fileOffset, RequestAsFile_Response callback);

    interface RequestAsReply_Response extends Callbacks.Callback1<byte[]> {
    }

    interface RequestAsFile_Response extends Callbacks.Callback1<Time> {
    }

    interface Proxy extends BytesProvider, Interface.Proxy {
    }
}
