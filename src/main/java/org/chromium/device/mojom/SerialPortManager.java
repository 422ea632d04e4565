/*
 * Lists ports, opens one and registers a listener. getDevices answers with a SerialPortInfo array.
 * openPort takes a token, a flag, options and two interface objects, and its result arrives
 * through OpenPort_Response as a SerialPort.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface SerialPortManager extends Interface {
    void getDevices(GetDevices_Response callback);

    void openPort(UnguessableToken token, boolean flag, SerialConnectionOptions options, SerialPortClient client, SerialPortConnectionWatcher watcher, OpenPort_Response callback);

    void setClient(SerialPortManagerClient client);

    public interface Proxy extends SerialPortManager, org.chromium.mojo.bindings.Interface.Proxy {
    }

    public interface GetDevices_Response extends Callbacks.Callback1<SerialPortInfo[]> {
    }

    public interface OpenPort_Response extends Callbacks.Callback1<SerialPort> {
    }
}
