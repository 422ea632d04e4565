/*
 * Mojo interface with two one-way calls, cancel and prefetch, neither taking a response callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface NoStatePrefetchProcessor extends Interface {

    void cancel();

    void prefetch(PrerenderAttributes attributes);

    interface Proxy extends NoStatePrefetchProcessor, Interface.Proxy {}
}
