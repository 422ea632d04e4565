/*
 * Declares a one-call interface, release, taking no arguments, plus its proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface AnnotationAgent extends Interface {

    void release();

    interface Proxy extends AnnotationAgent, Interface.Proxy {
    }
}
