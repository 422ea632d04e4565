/*
 * Declares addMonitor, which takes an IdleMonitor and answers through a callback with an Integer
 * and an IdleState. Proxy combines it with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface IdleManager extends Interface {


    interface AddMonitor_Response extends Callbacks.Callback2<Integer, IdleState> {}


    void addMonitor(IdleMonitor monitor, AddMonitor_Response callback);

    interface Proxy extends IdleManager, Interface.Proxy {}
}
