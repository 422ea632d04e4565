/*
 * Declares the calls a client makes on an open HID connection. No method returns a value; each one
 * delivers its results through the callback type declared just above it. MANAGER ties the
 * interface to HidConnection_Internal, which builds its proxies and stubs.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

/**
 * A connection to a HID device for reading and writing reports.
 */
public interface HidConnection extends Interface {


    
    public static final Interface.Manager<HidConnection, HidConnection.Proxy> MANAGER = HidConnection_Internal.MANAGER;


    /**
     * read takes no arguments and gets three values back: a Boolean, a Byte and a byte array.
     */
    interface Read_Response extends Callbacks.Callback3<Boolean, Byte, byte[]>{ }

    void read(Read_Response callback);

    interface Write_Response extends Callbacks.Callback1<Boolean>{ }

    void write(byte reportId, byte[] buffer, Write_Response callback);

    interface SendFeatureReport_Response extends Callbacks.Callback1<Boolean>{ }

    void sendFeatureReport(byte reportId, byte[] buffer, SendFeatureReport_Response callback);

    interface GetFeatureReport_Response extends Callbacks.Callback2<Boolean, byte[]>{ }

    void getFeatureReport(byte reportId, GetFeatureReport_Response callback);


    interface Proxy extends HidConnection, Interface.Proxy {
    }
}
