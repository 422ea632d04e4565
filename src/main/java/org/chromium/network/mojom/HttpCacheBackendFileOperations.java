/*
 * Declares file operations on a cache backend directory: existence checks, directory creation and
 * cleanup, opening, renaming, inspecting and deleting files, and enumeration. Each method except
 * enumerateFiles reports its outcome through a typed callback. enumerateFiles instead takes an
 * InterfaceRequest, so the results arrive through the FileEnumerator bound to that request. Proxy
 * joins this interface with the bindings' proxy type.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.File;

public interface HttpCacheBackendFileOperations extends Interface {

    public interface DirectoryExists_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}

    public interface CreateDirectory_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}

    /**
     * Two-value callback: the opened File and an Integer status.
     */
    public interface OpenFile_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<File, Integer> {}

    public interface RenameFile_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}

    public interface GetFileInfo_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<org.chromium.mojo_base.mojom.FileInfo> {}

    public interface DeleteFile_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}

    public interface PathExists_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}

    public interface CleanupDirectory_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}

    void directoryExists(org.chromium.mojo_base.mojom.FilePath path, DirectoryExists_Response callback);

    void createDirectory(org.chromium.mojo_base.mojom.FilePath path, CreateDirectory_Response callback);

    void openFile(org.chromium.mojo_base.mojom.FilePath path, int fileFlags, OpenFile_Response callback);

    void renameFile(org.chromium.mojo_base.mojom.FilePath srcPath, org.chromium.mojo_base.mojom.FilePath targetPath, RenameFile_Response callback);

    void getFileInfo(org.chromium.mojo_base.mojom.FilePath path, GetFileInfo_Response callback);

    void cleanupDirectory(org.chromium.mojo_base.mojom.FilePath path, CleanupDirectory_Response callback);

    /**
     * mode is annotated with HttpCacheBackendDeleteFileMode, whose only valid values are 0 and 1.
     */
    void deleteFile(org.chromium.mojo_base.mojom.FilePath path, @HttpCacheBackendDeleteFileMode.EnumType int mode, DeleteFile_Response callback);

    /**
     * Has no callback; the caller keeps the other end of request to receive the enumeration.
     */
    void enumerateFiles(org.chromium.mojo_base.mojom.FilePath path, InterfaceRequest<FileEnumerator> request);

    void pathExists(org.chromium.mojo_base.mojom.FilePath path, PathExists_Response callback);


    public interface Proxy extends HttpCacheBackendFileOperations, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
