/*
 * Declares an interface with one call, dispatchBeforeUnload, which takes a boolean and replies
 * with a Boolean and two TimeTicks. Its Proxy combines the interface with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.TimeTicks;

public interface HighPriorityLocalFrame extends Interface {
    void dispatchBeforeUnload(boolean flag, DispatchBeforeUnload_Response callback);

    public interface DispatchBeforeUnload_Response extends Callbacks.Callback3<Boolean, TimeTicks, TimeTicks> {
    }

    public interface Proxy extends HighPriorityLocalFrame, Interface.Proxy {
    }
}
