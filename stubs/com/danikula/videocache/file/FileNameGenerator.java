// Stands in for AndroidVideoCache's FileNameGenerator (com.danikula:videocache, the app's fork; not served by the registry).
package com.danikula.videocache.file;

/**
 * Names the cache file of a url; the two-argument form also takes the file's own name.
 */
public interface FileNameGenerator {

    String generate(String url);

    String generate(String url, String key);
}
