package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;

public interface FileSystemAccessFileWriter extends Interface  {



    /**
     * Binds proxies and stubs; defined in FileSystemAccessFileWriter_Internal.
     */
    Manager<FileSystemAccessFileWriter, FileSystemAccessFileWriter.Proxy> MANAGER = FileSystemAccessFileWriter_Internal.MANAGER;

    /**
     * write streams its chunk through a data pipe instead of the message, and the consumer handle
     * moves to the callee with the call.
     */
    interface Write_Response extends Callbacks.Callback2<FileSystemAccessError, Long> { }

    // Writes the given chunk to the file at the given offset.
    void write(long offset, DataPipe.ConsumerHandle data, Write_Response callback);


    interface Truncate_Response extends Callbacks.Callback1<FileSystemAccessError> { }

    // Sets the file's length to the given size.
    void truncate(long size, Truncate_Response callback);


    interface Close_Response extends Callbacks.Callback1<FileSystemAccessError> { }

    /**
     * Closes the file, marking that writing is complete.
     */
    void close(Close_Response callback);


    interface Abort_Response extends Callbacks.Callback1<FileSystemAccessError> { }

    /**
     * Aborts the write stream.
     */
    void abort(Abort_Response callback);



    interface Proxy extends FileSystemAccessFileWriter, Interface.Proxy { }
}
