/*
 * Declares a host interface whose one method, close, reports completion through a callback that
 * takes no arguments. G0 is its manager, taken from FileSystemAccessAccessHandleHost_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface FileSystemAccessAccessHandleHost extends Interface {
    Manager<FileSystemAccessAccessHandleHost, FileSystemAccessAccessHandleHost.Proxy> G0 = FileSystemAccessAccessHandleHost_Internal.a;

    interface Proxy extends FileSystemAccessAccessHandleHost, Interface.Proxy {
    }

    void close(Close_Response callback);
    interface Close_Response extends Callbacks.Callback0 {
    }
}
