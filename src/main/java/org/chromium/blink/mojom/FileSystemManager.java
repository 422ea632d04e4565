package org.chromium.blink.mojom;

import org.chromium.filesystem.mojom.DirectoryEntry;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.FileError;
import org.chromium.mojo_base.mojom.FileInfo;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

/**
 * The mojom interface blink.mojom.FileSystemManager. This file was missing from the tree: it is written from FileSystemManager_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface FileSystemManager extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<FileSystemManager, Proxy> MANAGER = FileSystemManager_Internal.MANAGER;

    interface Proxy extends FileSystemManager, org.chromium.mojo.bindings.Interface.Proxy {}

    void openFileSystem(Origin origin, int type, FileSystemManager.Open_Response callback);
    void resolveUrl(Url filesystemUrl, FileSystemManager.ResolveUrl_Response callback);
    void move(Url srcPath, Url destPath, FileSystemManager.Move_Response callback);
    void copy(Url srcPath, Url destPath, FileSystemManager.Copy_Response callback);
    void remove(Url url, boolean recursive, FileSystemManager.Remove_Response callback);
    void readMetadata(Url url, FileSystemManager.ReadMetadata_Response callback);
    void create(Url url, boolean exclusive, boolean isDirectory, boolean recursive, FileSystemManager.Create_Response callback);
    void exists(Url url, boolean isDirectory, FileSystemManager.Exists_Response callback);
    void readDirectory(Url url, FileSystemOperationListener listener);
    void readDirectorySync(Url url, FileSystemManager.ReadDirectorySync_Response callback);
    void write(Url url, String blobUuid, long position, InterfaceRequest<FileSystemCancellableOperation> cancellable, FileSystemOperationListener listener);
    void writeSync(Url url, String blobUuid, long position, FileSystemManager.WriteSync_Response callback);
    void truncate(Url url, long length, InterfaceRequest<FileSystemCancellableOperation> request, FileSystemManager.Truncate_Response callback);
    void truncateSync(Url url, long length, FileSystemManager.TruncateSync_Response callback);
    void createSnapshotFile(Url url, FileSystemManager.CreateSnapshotFile_Response callback);
    void getPlatformPath(Url url, FileSystemManager.GetPlatformPath_Response callback);
    void registerBlob(String blobUuid, Url fileUrl, long fileSize, Time fileModificationTime, FileSystemManager.RegisterBlob_Response callback);

    interface Copy_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
    interface CreateSnapshotFile_Response extends org.chromium.mojo.bindings.Callbacks.Callback4<FileInfo, FilePath, Integer, ReceivedSnapshotListener> {}
    interface Create_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
    interface Exists_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
    interface GetPlatformPath_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<FilePath> {}
    interface Move_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
    interface Open_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<String, Url, Integer> {}
    interface ReadDirectorySync_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<DirectoryEntry[], Integer> {}
    interface ReadMetadata_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<FileInfo, Integer> {}
    interface RegisterBlob_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<SerializedBlob> {}
    interface Remove_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
    interface ResolveUrl_Response extends org.chromium.mojo.bindings.Callbacks.Callback4<FileSystemInfo, FilePath, Boolean, Integer> {}
    interface TruncateSync_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
    interface Truncate_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
    interface WriteSync_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Long, Integer> {}
}
