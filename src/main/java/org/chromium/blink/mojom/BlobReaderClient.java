/*
 * Declares callbacks for a blob reader: onProgress with progress and total, and onComplete with a
 * status and data length. MANAGER comes from BlobReaderClient_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface BlobReaderClient extends Interface {
    public static final Interface.Manager<BlobReaderClient, Proxy> MANAGER = BlobReaderClient_Internal.manager;

    void onComplete(int status, long dataLength);

    void onProgress(long progress, long total);

    public interface Proxy extends BlobReaderClient, Interface.Proxy {
    }
}
