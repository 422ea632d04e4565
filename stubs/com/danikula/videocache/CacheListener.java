// Stands in for AndroidVideoCache's CacheListener (com.danikula:videocache, the app's fork; not served by the registry).
package com.danikula.videocache;

import java.io.File;

/**
 * Progress of a file that HttpProxyCacheServer caches. Until the file is complete, cacheFile is
 * the partial file (ending in ".download").
 */
public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);

    /** The download of url stopped with an error at percentsAvailable. */
    void onError(File cacheFile, String url, int percentsAvailable);
}
