/*
 * Declares the code cache host interface: three one-way calls that report or clear cached metadata
 * for a URL, and one request, fetchCachedCode, whose reply comes back through
 * FetchCachedCode_Response.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public interface CodeCacheHost extends Interface {
    interface FetchCachedCode_Response extends org.chromium.mojo.bindings.Callbacks.Callback2<Time, BigBuffer> {
    }

    void didGenerateCacheableMetadata(int cacheType, Url url, Time expectedResponseTime, BigBuffer data);

    /**
     * cacheType should be a CodeCacheType value, because the receiving stub rejects any other
     * value while decoding.
     */
    void fetchCachedCode(int cacheType, Url url, FetchCachedCode_Response callback);

    void clearCodeCacheEntry(int cacheType, Url url);

    void didGenerateCacheableMetadataInCacheStorage(Url url, Time expectedResponseTime, BigBuffer data, Origin cacheStorageOrigin, String cacheStorageCacheName);

    public interface Proxy extends CodeCacheHost, Interface.Proxy {
    }
}
