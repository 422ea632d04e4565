/*
 * Declares a mojo interface with one request, addObserver, whose reply carries a single Integer to
 * the AddObserver_Response callback; Proxy is the form that combines it with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface ComputePressureHost extends Interface {

    void addObserver(ComputePressureObserver observer, ComputePressureQuantization quantization, AddObserver_Response callback);

    public interface AddObserver_Response extends Callbacks.Callback1<Integer> {
    }

    public interface Proxy extends ComputePressureHost, Interface.Proxy {
    }
}
