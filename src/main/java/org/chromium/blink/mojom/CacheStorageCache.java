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
    void batch(BatchOperation[] operations, long id, Batch_Response batch_Response);

    void getAllMatchedEntries(FetchApiRequest fetchApiRequest, CacheQueryOptions cacheQueryOptions, long id, GetAllMatchedEntries_Response getAllMatchedEntries_Response);

    void keys(FetchApiRequest fetchApiRequest, CacheQueryOptions cacheQueryOptions, long id, Keys_Response keys_Response);

    /**
     * Only match takes two boolean flags besides the request and options.
     */
    void match(FetchApiRequest fetchApiRequest, CacheQueryOptions cacheQueryOptions, boolean firstFlag, boolean secondFlag, long id, Match_Response match_Response);

    void matchAll(FetchApiRequest fetchApiRequest, CacheQueryOptions cacheQueryOptions, long id, MatchAll_Response matchAll_Response);

    void writeSideData(Url url, Time time, BigBuffer bigBuffer, long id, WriteSideData_Response writeSideData_Response);
}
