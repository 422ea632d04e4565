package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

/**
 * Every request method passes a long id before its reply callback, and each reply interface
 * delivers exactly one value of the type in its Callback1 parameter.
 */
public interface CacheStorageCache extends Interface {

    public interface Batch_Response extends Callbacks.Callback1<CacheStorageVerboseError> {}

    public interface GetAllMatchedEntries_Response extends Callbacks.Callback1<GetAllMatchedEntriesResult> {}

    public interface Keys_Response extends Callbacks.Callback1<CacheKeysResult> {}

    public interface MatchAll_Response extends Callbacks.Callback1<MatchAllResult> {}

    public interface Match_Response extends Callbacks.Callback1<MatchResult> {}

    public interface Proxy extends CacheStorageCache, Interface.Proxy {
    }

    /**
     * This is the only reply here that is a boxed Integer rather than a struct.
     */
    public interface WriteSideData_Response extends Callbacks.Callback1<Integer> {}

    /**
     * The reply is a CacheStorageVerboseError, whose int field is range-checked against
     * CacheStorageError while decoding.
     */
    void batch(BatchOperation[] operations, long id, Batch_Response callback);

    void getAllMatchedEntries(FetchApiRequest request, CacheQueryOptions options, long id, GetAllMatchedEntries_Response callback);

    void keys(FetchApiRequest request, CacheQueryOptions options, long id, Keys_Response callback);

    /**
     * Only match takes two boolean flags besides the request and options.
     */
    void match(FetchApiRequest request, CacheQueryOptions options, boolean firstFlag, boolean secondFlag, long id, Match_Response callback);

    void matchAll(FetchApiRequest request, CacheQueryOptions options, long id, MatchAll_Response callback);

    void writeSideData(Url url, Time expectedResponseTime, BigBuffer data, long id, WriteSideData_Response callback);
}
