package org.chromium.blink.mojom;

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

/**
 * The mojom interface blink.mojom.FileSystemAccessManager. This file was missing from the tree: it is written from FileSystemAccessManager_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface FileSystemAccessManager extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<FileSystemAccessManager, Proxy> MANAGER = FileSystemAccessManager_Internal.MANAGER;

    interface Proxy extends FileSystemAccessManager, org.chromium.mojo.bindings.Interface.Proxy {}

    void getSandboxedFileSystem(GetSandboxedFileSystem_Response callback);
    void chooseEntries(FilePickerOptions options, CommonFilePickerOptions commonOptions, ChooseEntries_Response callback);
    void getFileHandleFromToken(FileSystemAccessTransferToken token, InterfaceRequest<FileSystemAccessFileHandle> handle);
    void getDirectoryHandleFromToken(FileSystemAccessTransferToken token, InterfaceRequest<FileSystemAccessDirectoryHandle> handle);
    void getEntryFromDataTransferToken(FileSystemAccessDataTransferToken token, GetEntryFromDataTransferToken_Response callback);

    interface ChooseEntries_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<FileSystemAccessError, FileSystemAccessEntry[]> {}
    interface GetEntryFromDataTransferToken_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<FileSystemAccessEntry> {}
    interface GetSandboxedFileSystem_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<FileSystemAccessError, FileSystemAccessDirectoryHandle> {}
}
