/*
 * Declares the WidgetCompositor mojo interface with one call, requestVisualState, whose reply
 * carries no values through a Callbacks.Callback0 callback.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface WidgetCompositor extends Interface {


    interface Proxy extends WidgetCompositor, Interface.Proxy {
    }


    interface VisualStateRequest_Response extends Callbacks.Callback0 {}

    void requestVisualState(
            VisualStateRequest_Response callback);

}
