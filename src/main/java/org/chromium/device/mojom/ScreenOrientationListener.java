/*
 * Declares isAutoRotateEnabledByUser, whose answer arrives through a callback taking one Boolean,
 * and the matching Proxy type.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface ScreenOrientationListener extends Interface {
    public interface IsAutoRotateEnabledByUser_Response extends Callbacks.Callback1<Boolean> {}


    public interface Proxy extends ScreenOrientationListener, Interface.Proxy {}


    void isAutoRotateEnabledByUser(IsAutoRotateEnabledByUser_Response callback);
}
