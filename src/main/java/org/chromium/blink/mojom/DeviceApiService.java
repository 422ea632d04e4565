/*
 * Declares a Mojo interface of five getters that take no input and return nothing. Each hands its
 * result to a one-argument callback that receives a DeviceAttributeResult union. Proxy combines
 * the interface with Interface.Proxy so the remote end can be called through it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface DeviceApiService extends Interface {

    /**
     * Each *_Response type only fixes the callback's argument type to DeviceAttributeResult, so
     * all five getters report through the same union.
     */
    public interface GetAnnotatedAssetId_Response extends Callbacks.Callback1<DeviceAttributeResult> {
    }

    public interface GetAnnotatedLocation_Response extends Callbacks.Callback1<DeviceAttributeResult> {
    }

    public interface GetDirectoryId_Response extends Callbacks.Callback1<DeviceAttributeResult> {
    }

    public interface GetHostname_Response extends Callbacks.Callback1<DeviceAttributeResult> {
    }

    public interface GetSerialNumber_Response extends Callbacks.Callback1<DeviceAttributeResult> {
    }

    public interface Proxy extends DeviceApiService, Interface.Proxy {
    }

    void getAnnotatedAssetId(GetAnnotatedAssetId_Response callback);

    void getAnnotatedLocation(GetAnnotatedLocation_Response callback);

    void getDirectoryId(GetDirectoryId_Response callback);

    void getHostname(GetHostname_Response callback);

    void getSerialNumber(GetSerialNumber_Response callback);
}
