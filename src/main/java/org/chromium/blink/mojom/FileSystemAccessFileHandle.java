/*
 * Declares the Mojo interface for one file handle, where each operation takes its arguments plus a
 * typed response callback and results arrive asynchronously through that callback, not as return
 * values. Most responses put a FileSystemAccessError first, then the result values. Clients call
 * through Proxy, the type MANAGER is parameterized with.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.FileInfo;

public interface FileSystemAccessFileHandle extends Interface  {



    /**
     * Shared manager taken from FileSystemAccessFileHandle_Internal; its type parameters tie this
     * interface to its Proxy.
     */
    Manager<FileSystemAccessFileHandle, FileSystemAccessFileHandle.Proxy> MANAGER = FileSystemAccessFileHandle_Internal.MANAGER;

    /**
     * Carries only an Integer status and no error value, unlike the other responses here.
     */
    interface GetPermissionStatus_Response extends Callbacks.Callback1<Integer> { }

    void getPermissionStatus(boolean writable, GetPermissionStatus_Response callback);


    interface RequestPermission_Response extends Callbacks.Callback2<FileSystemAccessError, Integer> { }

    void requestPermission(boolean writable, RequestPermission_Response callback);


    interface CreateFileWriter_Response extends Callbacks.Callback2<FileSystemAccessError, FileSystemAccessFileWriter> { }

    /**
     * Creates a new writer that can write to a file.
     */
    void createFileWriter(boolean keepExistingData, boolean autoClose, CreateFileWriter_Response callback);


    /**
     * Reports three values together: an error, a FileInfo and a SerializedBlob.
     */
    interface AsBlob_Response extends Callbacks.Callback3<FileSystemAccessError, FileInfo, SerializedBlob> { }

    void asBlob(AsBlob_Response callback);


    interface IsSameEntry_Response extends Callbacks.Callback2<FileSystemAccessError, Boolean> { }

    void isSameEntry(FileSystemAccessTransferToken other, IsSameEntry_Response callback);


    interface Rename_Response extends Callbacks.Callback1<FileSystemAccessError> { }

    void rename(String newName, Rename_Response callback);


    interface Move_Response extends Callbacks.Callback1<FileSystemAccessError> { }

    void move(FileSystemAccessTransferToken destination, String newName, Move_Response callback);


    interface Remove_Response extends Callbacks.Callback1<FileSystemAccessError> { }

    void remove(Remove_Response callback);


    interface OpenAccessHandle_Response extends Callbacks.Callback3<FileSystemAccessError, FileSystemAccessAccessHandleFile, FileSystemAccessAccessHandleHost> { }

    /**
     * Attempts to open an access handle for this file.
     */
    void openAccessHandle(OpenAccessHandle_Response callback);


    /**
     * Takes no callback: the caller passes the request end for a FileSystemAccessTransferToken,
     * the type that isSameEntry and move accept.
     */
    void getTransferToken(InterfaceRequest<FileSystemAccessTransferToken> token);


    interface Proxy extends FileSystemAccessFileHandle, Interface.Proxy { }
}
