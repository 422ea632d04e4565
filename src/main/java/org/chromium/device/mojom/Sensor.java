/*
 * Declares the sensor interface. addConfiguration answers through a Boolean callback and
 * getDefaultConfiguration through a SensorConfiguration callback. removeConfiguration, resume,
 * setEnabled and suspend take no callback, and Proxy combines the interface with Interface.Proxy.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface Sensor extends Interface {
    public static final Interface.Manager<Sensor, Proxy> MANAGER = Sensor_Internal.a;

    void addConfiguration(SensorConfiguration configuration, AddConfiguration_Response callback);

    void getDefaultConfiguration(GetDefaultConfiguration_Response callback);

    void removeConfiguration(SensorConfiguration configuration);

    void resume();

    void setEnabled(boolean enabled);

    void suspend();

    public interface AddConfiguration_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface GetDefaultConfiguration_Response extends Callbacks.Callback1<SensorConfiguration> {
    }

    public interface Proxy extends Sensor, Interface.Proxy {
    }
}
