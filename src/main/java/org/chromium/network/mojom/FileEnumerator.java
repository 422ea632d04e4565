/*
 * Declares a mojo interface with one method, getNext, which takes an int and answers through a
 * callback carrying an array of FileEnumerationEntry and two Booleans. Proxy combines it with
 * Interface.Proxy.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface FileEnumerator extends Interface {
    public interface GetNext_Response extends Callbacks.Callback3<FileEnumerationEntry[], Boolean, Boolean> {
    }

    public interface Proxy extends FileEnumerator, Interface.Proxy {
    }

    void getNext(int i, GetNext_Response getNext_Response);
}
