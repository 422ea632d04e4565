/*
 * Client-facing interface: getSensor takes an int sensor type and answers later through a callback
 * with an Integer result and SensorInitParams.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface SensorProvider extends Interface {

    public interface GetSensor_Response extends Callbacks.Callback2<Integer, SensorInitParams> { }

    void getSensor(
            int type, GetSensor_Response callback);

    public interface Proxy extends SensorProvider, Interface.Proxy { }
}
