// Stands in for AndroidVideoCache's HeaderInjector (com.danikula:videocache, the app's fork; not served by the registry).
package com.danikula.videocache.headers;

import java.util.Map;

/**
 * Extra request headers for a url.
 */
public interface HeaderInjector {

    Map<String, String> addHeaders(String url);
}
