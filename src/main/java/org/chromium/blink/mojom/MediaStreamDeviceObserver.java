/*
 * Declares the four notifications an observer receives about media stream devices. Each one is
 * tagged with a label and carries MediaStreamDevice values, and Proxy joins this interface with
 * the bindings proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface MediaStreamDeviceObserver extends Interface {
    public interface Proxy extends MediaStreamDeviceObserver, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void onDeviceReplaced(String label, MediaStreamDevice oldDevice, MediaStreamDevice newDevice);

    void onDeviceStarted(String label, MediaStreamDevice device);

    void onDeviceStopped(String label, MediaStreamDevice device);

    void onDeviceUpdated(String label, MediaStreamDevice device, int state);
}
