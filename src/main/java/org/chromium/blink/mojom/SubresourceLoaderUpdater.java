package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * One-way interface. Its only method takes no callback, so no reply is ever sent.
 */
public interface SubresourceLoaderUpdater extends Interface {

    /**
     * Replaces the URL loader factories used for subresources.
     */
    void updateSubresourceLoaderFactories(UrlLoaderFactoryBundle subresourceLoaderFactories);


    /**
     * The Proxy for SubresourceLoaderUpdater.
     */
    public interface Proxy extends SubresourceLoaderUpdater, Interface.Proxy {
    }
}
