package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

/**
 * The manager comes from UrlLoader_Internal. None of these methods takes a response callback.
 */
public interface UrlLoader extends Interface {
    public static final Interface.Manager<UrlLoader, Proxy> MANAGER = UrlLoader_Internal.MANAGER;

    void followRedirect(String[] strArr, HttpRequestHeaders httpRequestHeaders, HttpRequestHeaders httpRequestHeaders2, Url url);

    void pauseReadingBodyFromNet();

    void resumeReadingBodyFromNet();

    void setPriority(int i, int i2);

    public interface Proxy extends UrlLoader, Interface.Proxy {
    }
}
