/*
 * Declares a static prepareCache hook taking a cache listener, a cache root directory, a URL and
 * an int count.
 */
package com.danikula.videocache;

import java.io.File;

public final class CacheHelper {
    public static void prepareCache(CacheListener listener, File cacheRoot, String url, int cacheAvailable) {
    }
}
