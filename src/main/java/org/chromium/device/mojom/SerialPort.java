/*
 * Declares the requests a client can make on an open serial port. Each request that returns
 * something takes a response callback that the implementation completes later. Close, drain and
 * flush answer with no value, configurePort and setControlSignals answer with a Boolean, and the
 * two getters answer with a struct. Reading and writing take data pipe handles and declare no
 * callback, so bytes travel through the pipes rather than through these calls.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;

public interface SerialPort extends Interface {
    public static final Interface.Manager<SerialPort, SerialPort.Proxy> MANAGER = SerialPort_Internal.MANAGER;
    void close(boolean flag, Close_Response callback);

    void configurePort(SerialConnectionOptions options, ConfigurePort_Response callback);

    void drain(Drain_Response callback);

    void flush(int mode, Flush_Response callback);

    void getControlSignals(GetControlSignals_Response callback);

    void getPortInfo(GetPortInfo_Response callback);

    void setControlSignals(SerialHostControlSignals signals, SetControlSignals_Response callback);

    void startReading(DataPipe.ProducerHandle producer);

    void startWriting(DataPipe.ConsumerHandle consumer);

    public interface Proxy extends SerialPort, Interface.Proxy {
    }

    public interface Close_Response extends Callbacks.Callback0 {
    }

    public interface Drain_Response extends Callbacks.Callback0 {
    }

    public interface Flush_Response extends Callbacks.Callback0 {
    }

    public interface GetControlSignals_Response extends Callbacks.Callback1<SerialPortControlSignals> {
    }

    public interface GetPortInfo_Response extends Callbacks.Callback1<SerialConnectionInfo> {
    }

    public interface ConfigurePort_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface SetControlSignals_Response extends Callbacks.Callback1<Boolean> {
    }
}
