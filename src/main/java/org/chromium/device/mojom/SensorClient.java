/*
 * Declares two argument-less client notifications, one for errors and one for changed readings.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface SensorClient extends Interface {

    void onRaiseError();

    void onSensorReadingChanged();

    public interface Proxy extends SensorClient, Interface.Proxy {
    }
}
