/*
 * Interface with one method, whose reply is delivered as a LeakDetectionResult to a one-argument
 * callback; Proxy joins it with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface LeakDetector extends Interface  {
    public interface PerformLeakDetection_Response extends Callbacks.Callback1<LeakDetectionResult> {}

    void performLeakDetection(PerformLeakDetection_Response callback);


    public interface Proxy extends LeakDetector, Interface.Proxy {}
}
