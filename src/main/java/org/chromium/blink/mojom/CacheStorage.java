/*
 * Interface contract for a cache storage service: each call takes an id and a one-argument
 * callback that receives the result. MANAGER delegates to CacheStorage_Internal, which builds the
 * proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.String16;

public interface CacheStorage extends Interface {
    public static final Interface.Manager<CacheStorage, Proxy> MANAGER = CacheStorage_Internal.MANAGER;

    /**
     * The delete and has calls report their outcome as an Integer.
     */
    public interface Delete_Response extends Callbacks.Callback1<Integer> {
    }

    void keys(long id, Keys_Response callback);

    void open(String16 cacheName, long id, Open_Response callback);

    void match(FetchApiRequest request, MultiCacheQueryOptions options, boolean firstFlag, boolean secondFlag, long id, Match_Response callback);

    void delete(String16 cacheName, long id, Delete_Response callback);

    void has(String16 cacheName, long id, Has_Response callback);

    public interface Has_Response extends Callbacks.Callback1<Integer> {
    }

    public interface Keys_Response extends Callbacks.Callback1<String16[]> {
    }

    public interface Match_Response extends Callbacks.Callback1<MatchResult> {
    }

    public interface Open_Response extends Callbacks.Callback1<OpenResult> {
    }

    public interface Proxy extends CacheStorage, Interface.Proxy {
    }
}
