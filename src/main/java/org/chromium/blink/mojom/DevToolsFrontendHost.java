/*
 * Declares DevToolsFrontendHost, whose single call takes a DeprecatedDictionaryValue; Proxy
 * combines it with Interface.Proxy for callers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.DeprecatedDictionaryValue;

public interface DevToolsFrontendHost extends Interface {
    void dispatchEmbedderMessage(DeprecatedDictionaryValue message);

    public interface Proxy extends DevToolsFrontendHost, Interface.Proxy {
    }
}
