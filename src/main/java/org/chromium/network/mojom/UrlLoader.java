/*
 * Declares one-way control calls on a URL load in progress: following a redirect, pausing and
 * resuming body reads, and changing priority. None of them takes a callback.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface UrlLoader extends Interface {
    public static final Interface.Manager<UrlLoader, Proxy> MANAGER = UrlLoader_Internal.MANAGER;

    void followRedirect(String[] modifiedRequestHeaders, HttpRequestHeaders modifiedCorsExemptRequestHeaders, HttpRequestHeaders modifiedPrivacySafeRequestHeaders, Url newUrl);

    void pauseReadingBodyFromNet();

    void resumeReadingBodyFromNet();

    void setPriority(int priority, int intraPriorityValue);

    public interface Proxy extends UrlLoader, Interface.Proxy {
    }
}
