/*
 * Declares one call, cancel, whose callback receives an Integer status, plus the Proxy form used
 * on the calling side.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface FileSystemCancellableOperation extends Interface {

    public interface Cancel_Response extends Callbacks.Callback1<Integer> { }

    void cancel(Cancel_Response callback);

    interface Proxy extends FileSystemCancellableOperation, Interface.Proxy {

    }

}
