/*
 * Declares a one-way interface whose navigate call passes a URL and a start time and expects no
 * reply.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.url.mojom.Url;

public interface FencedFrameOwnerHost extends Interface {
    public interface Proxy extends org.chromium.blink.mojom.FencedFrameOwnerHost, Interface.Proxy {
    }

    void navigate(Url url, TimeTicks navigationStart);
}
