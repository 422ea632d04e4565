/*
 * Declares a Mojo interface for opening, listing, renaming and deleting files and for requesting a
 * capacity change. Each method takes a *_Response callback whose type parameters are the values
 * delivered with the reply. openFile also takes an InterfaceRequest<NativeIoFileHost> for the
 * per-file host.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface NativeIoHost extends Interface {

    interface OpenFile_Response extends Callbacks.Callback3<org.chromium.mojo_base.mojom.File, Long, NativeIoError> {}

    interface RequestCapacityChange_Response extends Callbacks.Callback1<Long> {}

    interface GetAllFileNames_Response extends Callbacks.Callback2<Boolean, String[]> {}

    interface RenameFile_Response extends Callbacks.Callback1<NativeIoError> {}

    interface DeleteFile_Response extends Callbacks.Callback2<NativeIoError, Long> {}

    void openFile(
            String fileName,
            InterfaceRequest<NativeIoFileHost> receiver,
            OpenFile_Response callback);

    void requestCapacityChange(
            long addedCapacity,
            RequestCapacityChange_Response callback);

    void getAllFileNames(
            GetAllFileNames_Response callback);

    void renameFile(
            String oldName,
            String newName,
            RenameFile_Response callback);

    void deleteFile(
            String fileName,
            DeleteFile_Response callback);


    /**
     * Combines the interface with Interface.Proxy so a sending-side object offers both the methods
     * and pipe control.
     */
    interface Proxy extends NativeIoHost, Interface.Proxy {}
}
