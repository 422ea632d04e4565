/*
 * Declares a mojo interface for setting and getting a file's length and for reading and writing
 * byte ranges at an offset, each answering through a callback whose types are fixed below.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo_base.mojom.BigBuffer;

public interface FileSystemAccessFileDelegateHost extends Interface {
    public static final Interface.Manager<FileSystemAccessFileDelegateHost, FileSystemAccessFileDelegateHost.Proxy> MANAGER = FileSystemAccessFileDelegateHost_Internal.manager;

    void setLength(long length, FileSystemAccessFileDelegateHost.SetLength_Response callback);

    void getLength(FileSystemAccessFileDelegateHost.GetLength_Response callback);

    void read(long offset, long bytesToRead, FileSystemAccessFileDelegateHost.Read_Response callback);

    /**
     * The bytes to write arrive through a data pipe consumer handle, while read replies with a
     * BigBuffer.
     */
    void write(long offset, DataPipe.ConsumerHandle data, FileSystemAccessFileDelegateHost.Write_Response callback);

    interface Write_Response extends Callbacks.Callback2<Integer, Integer> {
    }

    /**
     * Read replies with the buffer followed by two Integers, and Write_Response above replies with
     * two Integers.
     */
    interface Read_Response extends Callbacks.Callback3<BigBuffer, Integer, Integer> {
    }

    interface GetLength_Response extends Callbacks.Callback2<Integer, Long> {
    }

    interface SetLength_Response extends Callbacks.Callback1<Integer> {
    }

    public interface Proxy extends FileSystemAccessFileDelegateHost, Interface.Proxy {
    }
}
