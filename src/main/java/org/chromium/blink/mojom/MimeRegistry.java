/*
 * Declares one request that sends a String and gets a String back through a one-argument callback;
 * Proxy joins it with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface MimeRegistry extends Interface {

    interface GetMimeTypeFromExtension_Response extends Callbacks.Callback1<String> {}

    void getMimeTypeFromExtension(String extension, GetMimeTypeFromExtension_Response callback);

    interface Proxy extends MimeRegistry, Interface.Proxy {
    }

}
