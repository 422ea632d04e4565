/*
 * A shared Closeable whose close() calls CacheCleaner.release(), so the single INSTANCE can be
 * used in try-with-resources.
 */
package app.cache.version;

import java.io.Closeable;

public final class CacheCloseable implements Closeable {
    @SuppressWarnings("WeakerAccess")
    public static final CacheCloseable INSTANCE = new CacheCloseable();

    @SuppressWarnings("SameReturnValue")
    @Override
    public void close() {
        CacheCleaner.release();
    }
}
