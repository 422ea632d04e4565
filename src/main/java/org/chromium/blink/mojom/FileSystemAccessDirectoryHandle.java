/*
 * Declares the mojo interface for a directory handle, with methods for permission queries,
 * listing, moving, renaming, opening child files and directories, resolving and removal. Every
 * method except bindTransferToken and listEntries takes a response callback. Those two return
 * nothing, and listEntries reports through the listener object it is given. Each nested callback
 * interface fixes the types of one reply, and most of them start with a FileSystemAccessError.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface FileSystemAccessDirectoryHandle extends Interface {
    public static final Interface.Manager<FileSystemAccessDirectoryHandle, FileSystemAccessDirectoryHandle.Proxy> MANAGER = FileSystemAccessDirectoryHandle_Internal.MANAGER;

    /**
     * Takes an InterfaceRequest, so the caller supplies the receiving end of a
     * FileSystemAccessTransferToken pipe to be bound.
     */
    void bindTransferToken(InterfaceRequest<FileSystemAccessTransferToken> transferToken);

    void listEntries(FileSystemAccessDirectoryEntriesListener listener);

    void getPermissionStatus(boolean writable, FileSystemAccessDirectoryHandle.GetPermissionStatus_Response callback);

    void requestPermission(boolean writable, FileSystemAccessDirectoryHandle.RequestPermission_Response callback);

    /**
     * The destination is passed as a FileSystemAccessTransferToken, not as a directory handle.
     */
    void move(FileSystemAccessTransferToken destinationDirectory, String newEntryName, FileSystemAccessDirectoryHandle.Move_Response callback);

    void rename(String newEntryName, FileSystemAccessDirectoryHandle.Rename_Response callback);

    void getFile(String basename, boolean createIfMissing, FileSystemAccessDirectoryHandle.GetFile_Response callback);

    void getDirectory(String basename, boolean createIfMissing, FileSystemAccessDirectoryHandle.GetDirectory_Response callback);

    void resolve(FileSystemAccessTransferToken possibleChild, FileSystemAccessDirectoryHandle.Resolve_Response callback);

    void removeEntry(String basename, boolean recurse, FileSystemAccessDirectoryHandle.RemoveEntry_Response callback);

    void remove(boolean recurse, FileSystemAccessDirectoryHandle.Remove_Response callback);

    interface Remove_Response extends Callbacks.Callback1<FileSystemAccessError> {
    }

    interface RemoveEntry_Response extends Callbacks.Callback1<FileSystemAccessError> {
    }

    /**
     * Replies with an error plus an array of strings.
     */
    interface Resolve_Response extends Callbacks.Callback2<FileSystemAccessError, String[]> {
    }

    /**
     * Replies with an error together with the directory handle, and GetFile_Response below does
     * the same with a file handle.
     */
    interface GetDirectory_Response extends Callbacks.Callback2<FileSystemAccessError, FileSystemAccessDirectoryHandle> {
    }

    interface GetFile_Response extends Callbacks.Callback2<FileSystemAccessError, FileSystemAccessFileHandle> {
    }

    interface Rename_Response extends Callbacks.Callback1<FileSystemAccessError> {
    }

    interface Move_Response extends Callbacks.Callback1<FileSystemAccessError> {
    }

    /**
     * RequestPermission replies with an error and an Integer, while GetPermissionStatus below
     * replies with the Integer alone.
     */
    interface RequestPermission_Response extends Callbacks.Callback2<FileSystemAccessError, Integer> {
    }

    interface GetPermissionStatus_Response extends Callbacks.Callback1<Integer> {
    }

    public interface Proxy extends FileSystemAccessDirectoryHandle, Interface.Proxy {
    }
}
