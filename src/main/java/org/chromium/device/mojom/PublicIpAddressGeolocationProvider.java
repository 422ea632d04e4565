/*
 * Declares the one-way createGeolocation call, which takes a traffic annotation and a pending
 * Geolocation request, plus a Proxy type combining it with Interface.Proxy.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.network.mojom.MutablePartialNetworkTrafficAnnotationTag;

public interface PublicIpAddressGeolocationProvider extends Interface {
    public interface Proxy extends PublicIpAddressGeolocationProvider, Interface.Proxy {}


    void createGeolocation(MutablePartialNetworkTrafficAnnotationTag annotation, InterfaceRequest<Geolocation> request);
}
