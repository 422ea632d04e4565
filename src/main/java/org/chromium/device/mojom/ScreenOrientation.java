/*
 * Declares lockOrientation, which answers through a callback taking one Integer, the one-way
 * unlockOrientation, and the combined Proxy type.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface ScreenOrientation extends Interface {
    public interface LockOrientation_Response extends Callbacks.Callback1<Integer> {}


    public interface Proxy extends ScreenOrientation, Interface.Proxy {}


    void lockOrientation(int orientation, LockOrientation_Response callback);

    void unlockOrientation();
}
