/*
 * Declares one call that pushes an input report, a report ID and its bytes, to the client with no
 * reply. CLIENT_MANAGER links it to HidConnectionClient_Internal.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * A HID connection's client interface, which receives input reports.
 */
public interface HidConnectionClient extends Interface {


    
    public static final Interface.Manager<HidConnectionClient, HidConnectionClient.Proxy> CLIENT_MANAGER = HidConnectionClient_Internal.MANAGER;



    void onInputReport(byte reportId, byte[] buffer);


    interface Proxy extends HidConnectionClient, Interface.Proxy {
    }
}
