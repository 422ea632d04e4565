package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface SerialPortManager extends Interface {
    /**
     * The reply arrives through GetDevices_Response as an array of SerialPortInfo.
     */
    void getDevices(GetDevices_Response getDevices_Response);

    /**
     * The caller supplies its own SerialPortClient and SerialPortConnectionWatcher with the open
     * request, and the opened port comes back through OpenPort_Response.
     */
    void openPort(UnguessableToken unguessableToken, boolean flag, SerialConnectionOptions serialConnectionOptions, SerialPortClient serialPortClient, SerialPortConnectionWatcher serialPortConnectionWatcher, OpenPort_Response openPort_Response);

    void setClient(SerialPortManagerClient serialPortManagerClient);

    public interface Proxy extends SerialPortManager, org.chromium.mojo.bindings.Interface.Proxy {
    }

    public interface GetDevices_Response extends Callbacks.Callback1<SerialPortInfo[]> {
    }

    public interface OpenPort_Response extends Callbacks.Callback1<SerialPort> {
    }
}
