/*
 * Declares the operations on a USB device, each returning its result through a callback instead of
 * a return value. The nested Response interfaces fix each callback's argument types. Boolean is
 * used for releaseInterface, reset, setConfiguration, setInterfaceAlternateSetting and clearHalt,
 * and Integer for claimInterface, open and the control and generic out transfers. The in transfers
 * get an Integer plus a ReadOnlyBuffer, and the isochronous transfers get UsbIsochronousPacket
 * arrays. Proxy joins this interface with Interface.Proxy for the calling side.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

public interface UsbDevice extends Interface {

    void claimInterface(byte interfaceNumber, ClaimInterface_Response callback);

    void clearHalt(int direction, byte endpointNumber, ClearHalt_Response callback);

    void close(Close_Response callback);

    /**
     * Non-isochronous in transfers take an int length and return a buffer with an Integer; the
     * matching out transfers take a ReadOnlyBuffer and return only an Integer.
     */
    void controlTransferIn(UsbControlTransferParams params, int length, int timeout, ControlTransferIn_Response callback);

    void controlTransferOut(UsbControlTransferParams params, ReadOnlyBuffer data, int timeout, ControlTransferOut_Response callback);

    void genericTransferIn(byte endpointNumber, int length, int timeout, GenericTransferIn_Response callback);

    void genericTransferOut(byte endpointNumber, ReadOnlyBuffer data, int timeout, GenericTransferOut_Response callback);

    /**
     * Isochronous calls take an int[] of packet lengths in both directions, and their responses
     * carry UsbIsochronousPacket arrays rather than an Integer.
     */
    void isochronousTransferIn(byte endpointNumber, int[] packetLengths, int timeout, IsochronousTransferIn_Response callback);

    void isochronousTransferOut(byte endpointNumber, ReadOnlyBuffer data, int[] packetLengths, int timeout, IsochronousTransferOut_Response callback);

    void open(Open_Response callback);

    void releaseInterface(byte interfaceNumber, ReleaseInterface_Response callback);

    void reset(Reset_Response callback);

    void setConfiguration(byte value, SetConfiguration_Response callback);

    void setInterfaceAlternateSetting(byte interfaceNumber, byte alternateSetting, SetInterfaceAlternateSetting_Response callback);

    public interface ClaimInterface_Response extends Callbacks.Callback1<Integer> {
    }

    /**
     * Close_Response takes no arguments, so close reports only that it finished.
     */
    public interface Close_Response extends Callbacks.Callback0 {
    }

    public interface Open_Response extends Callbacks.Callback1<Integer> {
    }

    public interface Proxy extends UsbDevice, Interface.Proxy {
    }

    public interface ReleaseInterface_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface Reset_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface SetConfiguration_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface SetInterfaceAlternateSetting_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface ControlTransferIn_Response extends Callbacks.Callback2<Integer, ReadOnlyBuffer> {
    }

    public interface ControlTransferOut_Response extends Callbacks.Callback1<Integer> {
    }

    public interface ClearHalt_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface GenericTransferIn_Response extends Callbacks.Callback2<Integer, ReadOnlyBuffer> {
    }

    public interface GenericTransferOut_Response extends Callbacks.Callback1<Integer> {
    }

    public interface IsochronousTransferIn_Response extends Callbacks.Callback2<ReadOnlyBuffer, UsbIsochronousPacket[]> {
    }

    public interface IsochronousTransferOut_Response extends Callbacks.Callback1<UsbIsochronousPacket[]> {
    }
}
