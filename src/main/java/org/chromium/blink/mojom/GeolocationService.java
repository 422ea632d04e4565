/*
 * Declares the createGeolocation call. It takes a request for a Geolocation pipe and a
 * high-accuracy flag, and later reports one Integer to its CreateGeolocation_Response callback. In
 * GeolocationService_Internal that Integer carries a PermissionStatus value.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.Geolocation;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface GeolocationService extends Interface {
    void createGeolocation(InterfaceRequest<Geolocation> interfaceRequest, boolean highAccuracy, CreateGeolocation_Response createGeolocation_Response);

    public interface CreateGeolocation_Response extends Callbacks.Callback1<Integer> {
    }

    public interface Proxy extends GeolocationService, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
