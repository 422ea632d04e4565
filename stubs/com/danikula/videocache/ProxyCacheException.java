// Stands in for AndroidVideoCache's ProxyCacheException (com.danikula:videocache, the app's fork; not served by the registry).
package com.danikula.videocache;

/**
 * A cache file could not be read, written or completed.
 */
public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
