/*
 * Carries six request/reply operations of BluetoothSystem over a Mojo message pipe, with message
 * types 0 to 5 linking each Proxy method to one Stub switch case. On the calling side, a Proxy
 * method encodes an empty or one-field params struct behind a header of that type with flags 1,
 * and sends it with a ForwardToCallback for the same type. On the serving side,
 * Stub.acceptWithResponder validates the header, decodes the params and calls the implementation
 * with a ProxyToResponder that keeps the request id. respond encodes the result struct behind a
 * header with the same type, flags 2 and that id, and ForwardToCallback.accept checks exactly that
 * pair before decoding and calling the user callback. Each struct's encode and decode must agree
 * on sizes and offsets.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * Declares no instance fields; the work is done by the static MANAGER and the nested classes.
 */
class BluetoothSystem_Internal {
    /**
     * Factory handed to the bindings library and, inside Stub, to InterfaceControlMessagesHelper;
     * it ties the interface name and version to the Proxy and Stub classes below, so a pipe can be
     * wrapped from either end.
     */
    public static final Interface.Manager<BluetoothSystem, BluetoothSystem.Proxy> MANAGER = new Interface.Manager<BluetoothSystem, BluetoothSystem.Proxy>() {

        @Override
        public String getName() {
            return "device.mojom.BluetoothSystem";
        }

        // Reports interface version 0; every params and response struct here also lists only a
        // version-0 DataHeader.
        @Override
        public int getVersion() {
            return 0;
        }

        // Allocates an array of the given length with every slot null; a negative size throws
        // NegativeArraySizeException, as for any Java array.
        @Override
        public BluetoothSystem[] buildArray(int size) {
            return new BluetoothSystem[size];
        }

        // Wraps the outgoing receiver in a new Proxy on each call; calls on that Proxy become
        // messages sent through messageReceiverWithResponder.
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        // Builds a new Stub on each call, with no caching; that Stub decodes incoming messages and
        // forwards them to the given implementation.
        @Override
        public Stub buildStub(Core core, BluetoothSystem bluetoothSystem) {
            return new Stub(core, bluetoothSystem);
        }
    };

    public BluetoothSystem_Internal() {
    }

    /**
     * Server-side reply object for getAvailableDevices. Stub creates one per request with the
     * request id from the incoming header, and the implementation calls respond to send the device
     * list back over receiver.
     */
    public static class BluetoothSystemGetAvailableDevicesResponseParamsProxyToResponder
    implements BluetoothSystem.GetAvailableDevices_Response {
        /**
         * Core used by serializeWithHeader when respond builds the reply message.
         */
        public final Core core;
        /**
         * Receiver that Stub was handed for this request; respond passes the finished reply to it.
         */
        public final MessageReceiver receiver;
        /**
         * Set once in the constructor from header.getRequestId(); because it is final, every
         * respond call on this object uses the same id.
         */
        public final long requestId;

        public BluetoothSystemGetAvailableDevicesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.receiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void respond(BluetoothDeviceInfo[] devices) {
            // A fresh response struct is built on each call, so calling respond twice sends two
            // separate messages with the same request id.
            BluetoothSystemGetAvailableDevicesResponseParams bluetoothSystemGetAvailableDevicesResponseParams = new BluetoothSystemGetAvailableDevicesResponseParams();
            // The array reference is stored as given; encode writes each element, and it writes a
            // null array as a null pointer instead.
            bluetoothSystemGetAvailableDevicesResponseParams.devices = devices;
            // 5 is the type Stub.acceptWithResponder dispatches getAvailableDevices on, and requestId is the value
            // Stub read from the incoming header, so the reply carries it back unchanged. The
            // second argument is 2 here and 1 in the Proxy request. ForwardToCallback accepts only
            // the pair (5, 2).
            ServiceMessage message = bluetoothSystemGetAvailableDevicesResponseParams.serializeWithHeader(this.core, new MessageHeader(5, 2, this.requestId));
            // The boolean returned by accept is ignored, so respond gives the implementation no
            // sign of whether the reply was taken.
            this.receiver.accept(message);
        }
    }

    /**
     * This is the client-side receiver for a getAvailableDevices reply. It holds only the callback
     * and calls it at most once per accept call.
     */
    public static class BluetoothSystemGetAvailableDevicesResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        /**
         * Set in the constructor and never replaced; accept passes it the decoded devices array.
         */
        public final BluetoothSystem.GetAvailableDevices_Response callback;

        public BluetoothSystemGetAvailableDevicesResponseParamsForwardToCallback(BluetoothSystem.GetAvailableDevices_Response getAvailableDevices_Response) {
            this.callback = getAvailableDevices_Response;
        }

        /**
         * Returns true only after the callback has run. A header other than (type 5, flags 2), or
         * a payload that fails to decode, returns false without calling it.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(5, 2)) {
                    return false;
                }
                // Decodes only the payload, using
                // BluetoothSystemGetAvailableDevicesResponseParams.decode, so its element layout
                // must match what respond encoded on the serving side.
                BluetoothSystemGetAvailableDevicesResponseParams params = BluetoothSystemGetAvailableDevicesResponseParams.deserialize(serviceMessage.getPayload());
                // Only DeserializationException is handled below, so a runtime exception thrown by
                // the callback itself is not caught here.
                this.callback.call(params.devices);
                return true;
            }
            catch (DeserializationException deserializationException) {
                // A decoding failure becomes false instead of propagating, so a malformed reply
                // never reaches the callback.
                return false;
            }
        }
    }

    /**
     * Reply payload for getAvailableDevices: a pointer to an array of BluetoothDeviceInfo
     * pointers. The size 16 covers the 8 header bytes, which the empty 8-byte params structs
     * consist of, plus one 8-byte slot at offset 8.
     */
    public static final class BluetoothSystemGetAvailableDevicesResponseParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        /**
         * Aliases the only HEADERS entry; encode positions its writer with it.
         */
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * Left null by both constructors. If it is still null when encode runs, a null pointer is
         * written at offset 8.
         */
        public BluetoothDeviceInfo[] devices;

        /**
         * decode passes the version read from the incoming header; the no-argument constructor
         * passes 0.
         */
        public BluetoothSystemGetAvailableDevicesResponseParams(int version) {
            super(16, version);
        }

        /**
         * Reads the header, follows the pointer at offset 8 to the array, then decodes each
         * element in order. A null decoder gives null rather than an exception.
         */
        public static BluetoothSystemGetAvailableDevicesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth is raised once for this struct, and the finally block lowers it on every
            // exit, including a thrown DeserializationException, so the count stays balanced for
            // the caller.
            decoder.increaseStackDepth();
            try {
                // The struct records whatever version the validated header declares, as the
                // elementsOrVersion field.
                BluetoothSystemGetAvailableDevicesResponseParams bluetoothSystemGetAvailableDevicesResponseParams = new BluetoothSystemGetAvailableDevicesResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // false is passed for the nullable argument here, and again for each element
                // below.
                Decoder arrayDecoder = decoder.readPointer(8, false);
                // The element count comes from the array's own header; -1 is passed here, and the
                // same -1 is given to encodePointerArray in encode.
                int count = arrayDecoder.readDataHeaderForPointerArray(-1).elementsOrVersion;
                // Once this line runs, devices is a new non-null array, and a count of 0 gives an
                // empty array. So if decode returns, devices is never null, even when the sender
                // took the null branch in encode(Encoder).
                bluetoothSystemGetAvailableDevicesResponseParams.devices = new BluetoothDeviceInfo[count];
                // A count of 0 skips the loop, and the array stays empty.
                for (int i = 0; i < count; ++i) {
                    // Element offsets start after the first 8 bytes and step by 8, so element 0 is
                    // at 8, element 1 at 16 and element 4 at 40. This formula must stay identical
                    // to the one in encode(Encoder).
                    Decoder decoder2 = arrayDecoder.readPointer(i * 8 + 8, false);
                    // Elements are filled in index order; if one fails, the exception leaves
                    // decode and the partly filled struct is never returned.
                    bluetoothSystemGetAvailableDevicesResponseParams.devices[i] = BluetoothDeviceInfo.decode(decoder2);
                }
                return bluetoothSystemGetAvailableDevicesResponseParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the given message in a new Decoder and decodes from its start; in this code,
         * callers pass the payload, not the message that carries the header.
         */
        public static BluetoothSystemGetAvailableDevicesResponseParams deserialize(Message message) {
            return BluetoothSystemGetAvailableDevicesResponseParams.decode(new Decoder(message));
        }

        /**
         * Writes the layout decode reads: the header, then either an array pointer at offset 8 or
         * a null pointer there.
         */
        @Override
        public final void encode(Encoder encoder) {
            // The writer returned for HEADER replaces the parameter, so every offset below is
            // relative to this struct.
            encoder = encoder.getEncoderAtDataOffset(HEADER);
            BluetoothDeviceInfo[] devices = this.devices;
            if (devices != null) {
                // Creates the pointer array for devices.length entries, linked from offset 8; for
                // example, 3 devices take element slots at 8, 16 and 24 of the array.
                Encoder encoder2 = encoder.encodePointerArray(devices.length, 8, -1);
                int i = 0;
                // this.devices is read again on each pass, so the loop stops at the array's
                // current length; elements are written in index order.
                while (true) {
                    devices = this.devices;
                    if (i >= devices.length) break;
                    // Element i goes to offset i*8+8, so i=2 lands at 24; false again marks the
                    // element as non-nullable, like readPointer in decode.
                    encoder2.encode(devices[i], i * 8 + 8, false);
                    ++i;
                }
                return;
            }
            // Reached only when devices is null: the slot at offset 8 gets a null pointer.
            encoder.encodeNullPointer(8, false);
        }

        public BluetoothSystemGetAvailableDevicesResponseParams() {
            this(0);
        }
    }

    /**
     * Request payload for getAvailableDevices, with no fields: its 8-byte size is the header
     * alone.
     */
    public static final class BluetoothSystemGetAvailableDevicesParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public BluetoothSystemGetAvailableDevicesParams(int version) {
            super(8, version);
        }

        /**
         * Only the header is read and validated, so that header check is the only validation this
         * request gets before Stub calls the implementation.
         */
        public static BluetoothSystemGetAvailableDevicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new BluetoothSystemGetAvailableDevicesParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Stub's type-5 case calls this and discards the result.
         */
        public static BluetoothSystemGetAvailableDevicesParams deserialize(Message message) {
            return BluetoothSystemGetAvailableDevicesParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Positioning the writer at HEADER is all that happens here; the returned Encoder is
            // unused because there are no fields.
            encoder.getEncoderAtDataOffset(HEADER);
        }

        public BluetoothSystemGetAvailableDevicesParams() {
            this(0);
        }
    }

    /**
     * Server-side reply object for stopScan. respond wraps the result code in a header with type
     * 4, flags 2 and the request id that Stub took from the incoming header.
     */
    public static class BluetoothSystemStopScanResponseParamsProxyToResponder
    implements BluetoothSystem.StopScan_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public BluetoothSystemStopScanResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.receiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * Assigning to the int field unboxes result, so a null Integer throws NullPointerException
         * before any message is built.
         */
        @Override
        public void respond(Integer result) {
            BluetoothSystemStopScanResponseParams bluetoothSystemStopScanResponseParams = new BluetoothSystemStopScanResponseParams();
            bluetoothSystemStopScanResponseParams.result = result;
            // Type 4 must equal the type Proxy.stopScan sends and the type the stopScan
            // ForwardToCallback validates.
            ServiceMessage message = bluetoothSystemStopScanResponseParams.serializeWithHeader(this.core, new MessageHeader(4, 2, this.requestId));
            this.receiver.accept(message);
        }
    }

    /**
     * Client-side receiver for the stopScan reply; Proxy.stopScan pairs a new one with each
     * request it sends.
     */
    public static class BluetoothSystemStopScanResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final BluetoothSystem.StopScan_Response callback;

        public BluetoothSystemStopScanResponseParamsForwardToCallback(BluetoothSystem.StopScan_Response stopScan_Response) {
            this.callback = stopScan_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Only a header of type 4 with flags 2 passes; a reply for another operation that
                // lands here is rejected with false.
                if (!serviceMessage.getHeader().validateHeader(4, 2)) {
                    return false;
                }
                BluetoothSystemStopScanResponseParams params = BluetoothSystemStopScanResponseParams.deserialize(serviceMessage.getPayload());
                // params.result was already mapped by toKnownValue in decode, and it is boxed to
                // Integer for the callback.
                this.callback.call(params.result);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Reply payload for stopScan: one int result code at offset 8, in a 16-byte struct.
     */
    public static final class BluetoothSystemStopScanResponseParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * Holds a StopScanResult code. decode checks and maps it before anyone sees it, while
         * encode writes it unchecked.
         */
        public int result;

        public BluetoothSystemStopScanResponseParams(int version) {
            super(16, version);
        }

        public static BluetoothSystemStopScanResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BluetoothSystemStopScanResponseParams bluetoothSystemStopScanResponseParams = new BluetoothSystemStopScanResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Reads the int at offset 8, the same slot encode writes.
                bluetoothSystemStopScanResponseParams.result = decoder.readInt(8);
                // validate runs on the raw wire value before mapping; anything it throws leaves
                // through the finally block, and no struct is returned.
                BluetoothSystem.StopScanResult.validate(bluetoothSystemStopScanResponseParams.result);
                // The raw value is replaced, not kept, so callers see only what toKnownValue
                // returns.
                bluetoothSystemStopScanResponseParams.result = BluetoothSystem.StopScanResult.toKnownValue(bluetoothSystemStopScanResponseParams.result);
                return bluetoothSystemStopScanResponseParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BluetoothSystemStopScanResponseParams deserialize(Message message) {
            return BluetoothSystemStopScanResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes result at offset 8 with no validation; StopScanResult is checked only in the
            // receiver's decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8);
        }

        public BluetoothSystemStopScanResponseParams() {
            this(0);
        }
    }

    /**
     * Request payload for stopScan: empty, just an 8-byte header.
     */
    public static final class BluetoothSystemStopScanParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public BluetoothSystemStopScanParams(int version) {
            super(8, version);
        }

        public static BluetoothSystemStopScanParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new BluetoothSystemStopScanParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Stub's type-4 case calls this only for the header check; the returned struct is dropped.
         */
        public static BluetoothSystemStopScanParams deserialize(Message message) {
            return BluetoothSystemStopScanParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // There is nothing to write after the header, so the returned Encoder is discarded.
            encoder.getEncoderAtDataOffset(HEADER);
        }

        public BluetoothSystemStopScanParams() {
            this(0);
        }
    }

    /**
     * Server-side reply object for startScan, built in Stub's type-3 case; respond sends the
     * result with type 3, flags 2 and the stored request id.
     */
    public static class BluetoothSystemStartScanResponseParamsProxyToResponder
    implements BluetoothSystem.StartScan_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public BluetoothSystemStartScanResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.receiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * A null Integer fails when it is unboxed into result, before serializeWithHeader runs.
         */
        @Override
        public void respond(Integer result) {
            BluetoothSystemStartScanResponseParams bluetoothSystemStartScanResponseParams = new BluetoothSystemStartScanResponseParams();
            bluetoothSystemStartScanResponseParams.result = result;
            // The (3, 2) pair here must match the check in the startScan ForwardToCallback, or the
            // caller's callback never runs.
            ServiceMessage message = bluetoothSystemStartScanResponseParams.serializeWithHeader(this.core, new MessageHeader(3, 2, this.requestId));
            this.receiver.accept(message);
        }
    }

    /**
     * Client-side receiver for startScan replies, handed to acceptWithResponder by
     * Proxy.startScan.
     */
    public static class BluetoothSystemStartScanResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final BluetoothSystem.StartScan_Response callback;

        public BluetoothSystemStartScanResponseParamsForwardToCallback(BluetoothSystem.StartScan_Response startScan_Response) {
            this.callback = startScan_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Rejects everything except type 3 with flags 2, before any attempt to decode the
                // payload.
                if (!serviceMessage.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                BluetoothSystemStartScanResponseParams params = BluetoothSystemStartScanResponseParams.deserialize(serviceMessage.getPayload());
                // The callback runs only after decode has validated and mapped result; if decoding
                // fails, control goes to the catch and the callback is skipped.
                this.callback.call(params.result);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Reply payload for startScan, laid out like the stopScan reply: 16 bytes, with an int result
     * at offset 8.
     */
    public static final class BluetoothSystemStartScanResponseParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * Holds a StartScanResult code, mapped through toKnownValue on decode.
         */
        public int result;

        public BluetoothSystemStartScanResponseParams(int version) {
            super(16, version);
        }

        public static BluetoothSystemStartScanResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BluetoothSystemStartScanResponseParams bluetoothSystemStartScanResponseParams = new BluetoothSystemStartScanResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Offset 8 is the first byte after the struct header, and encode uses the same
                // offset.
                bluetoothSystemStartScanResponseParams.result = decoder.readInt(8);
                BluetoothSystem.StartScanResult.validate(bluetoothSystemStartScanResponseParams.result);
                // A raw value that passes validate is stored as the result of toKnownValue, so the
                // wire value and the field can differ.
                bluetoothSystemStartScanResponseParams.result = BluetoothSystem.StartScanResult.toKnownValue(bluetoothSystemStartScanResponseParams.result);
                return bluetoothSystemStartScanResponseParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BluetoothSystemStartScanResponseParams deserialize(Message message) {
            return BluetoothSystemStartScanResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Mirrors the read at offset 8 in decode; changing one offset without the other would
            // make decode read a different slot.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8);
        }

        public BluetoothSystemStartScanResponseParams() {
            this(0);
        }
    }

    /**
     * Request payload for startScan: no fields, so the struct is the 8-byte header only.
     */
    public static final class BluetoothSystemStartScanParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public BluetoothSystemStartScanParams(int version) {
            super(8, version);
        }

        public static BluetoothSystemStartScanParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new BluetoothSystemStartScanParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Stub's type-3 case calls this and discards the result.
         */
        public static BluetoothSystemStartScanParams deserialize(Message message) {
            return BluetoothSystemStartScanParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // As in the other empty params, only the writer is positioned at HEADER, and nothing
            // follows.
            encoder.getEncoderAtDataOffset(HEADER);
        }

        public BluetoothSystemStartScanParams() {
            this(0);
        }
    }

    /**
     * Server-side reply object for getScanState; respond sends the scan-state code with type 2,
     * flags 2 and the stored request id.
     */
    public static class BluetoothSystemGetScanStateResponseParamsProxyToResponder
    implements BluetoothSystem.GetScanState_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public BluetoothSystemGetScanStateResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.receiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * scanState is unboxed on assignment, so null is not accepted here.
         */
        @Override
        public void respond(Integer scanState) {
            BluetoothSystemGetScanStateResponseParams bluetoothSystemGetScanStateResponseParams = new BluetoothSystemGetScanStateResponseParams();
            bluetoothSystemGetScanStateResponseParams.scanState = scanState;
            // Type 2 is shared with Proxy.getScanState and the getScanState ForwardToCallback, and
            // all three must change together.
            ServiceMessage message = bluetoothSystemGetScanStateResponseParams.serializeWithHeader(this.core, new MessageHeader(2, 2, this.requestId));
            this.receiver.accept(message);
        }
    }

    /**
     * Client-side receiver that turns a getScanState reply into a call on the user's callback.
     */
    public static class BluetoothSystemGetScanStateResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final BluetoothSystem.GetScanState_Response callback;

        public BluetoothSystemGetScanStateResponseParamsForwardToCallback(BluetoothSystem.GetScanState_Response getScanState_Response) {
            this.callback = getScanState_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Accepts only type 2 with flags 2; when it returns false, the callback is not
                // called.
                if (!serviceMessage.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                BluetoothSystemGetScanStateResponseParams params = BluetoothSystemGetScanStateResponseParams.deserialize(serviceMessage.getPayload());
                // scanState has already been through ScanState.validate and toKnownValue in
                // decode.
                this.callback.call(params.scanState);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Reply payload for getScanState: 16 bytes, with one int scan state at offset 8.
     */
    public static final class BluetoothSystemGetScanStateResponseParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * Holds a ScanState code; decode maps it through ScanState.toKnownValue before it is
         * exposed.
         */
        public int scanState;

        public BluetoothSystemGetScanStateResponseParams(int version) {
            super(16, version);
        }

        public static BluetoothSystemGetScanStateResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BluetoothSystemGetScanStateResponseParams bluetoothSystemGetScanStateResponseParams = new BluetoothSystemGetScanStateResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Read from offset 8, where encode writes it.
                bluetoothSystemGetScanStateResponseParams.scanState = decoder.readInt(8);
                BluetoothSystem.ScanState.validate(bluetoothSystemGetScanStateResponseParams.scanState);
                // The validated raw value is overwritten with its mapped form, and the raw int is
                // not kept anywhere.
                bluetoothSystemGetScanStateResponseParams.scanState = BluetoothSystem.ScanState.toKnownValue(bluetoothSystemGetScanStateResponseParams.scanState);
                return bluetoothSystemGetScanStateResponseParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BluetoothSystemGetScanStateResponseParams deserialize(Message message) {
            return BluetoothSystemGetScanStateResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes scanState at offset 8 unchecked; checks happen only on the decoding side.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.scanState, 8);
        }

        public BluetoothSystemGetScanStateResponseParams() {
            this(0);
        }
    }

    /**
     * Request payload for getScanState: no fields, an 8-byte header only.
     */
    public static final class BluetoothSystemGetScanStateParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public BluetoothSystemGetScanStateParams(int version) {
            super(8, version);
        }

        public static BluetoothSystemGetScanStateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new BluetoothSystemGetScanStateParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Stub's type-2 case calls this and discards the result.
         */
        public static BluetoothSystemGetScanStateParams deserialize(Message message) {
            return BluetoothSystemGetScanStateParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER);
        }

        public BluetoothSystemGetScanStateParams() {
            this(0);
        }
    }

    /**
     * Server-side reply object for setPowered; respond sends the result with type 1, flags 2 and
     * the stored request id.
     */
    public static class BluetoothSystemSetPoweredResponseParamsProxyToResponder
    implements BluetoothSystem.SetPowered_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public BluetoothSystemSetPoweredResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.receiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * As with the other responders, a null Integer throws on unboxing, and each call sends a
         * new message.
         */
        @Override
        public void respond(Integer result) {
            BluetoothSystemSetPoweredResponseParams bluetoothSystemSetPoweredResponseParams = new BluetoothSystemSetPoweredResponseParams();
            bluetoothSystemSetPoweredResponseParams.result = result;
            // Type 1 here matches the setPowered case in Stub and the check in the setPowered
            // ForwardToCallback.
            ServiceMessage message = bluetoothSystemSetPoweredResponseParams.serializeWithHeader(this.core, new MessageHeader(1, 2, this.requestId));
            this.receiver.accept(message);
        }
    }

    /**
     * Client-side receiver for setPowered replies; Proxy.setPowered gives a new one to
     * acceptWithResponder on each call.
     */
    public static class BluetoothSystemSetPoweredResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final BluetoothSystem.SetPowered_Response callback;

        public BluetoothSystemSetPoweredResponseParamsForwardToCallback(BluetoothSystem.SetPowered_Response setPowered_Response) {
            this.callback = setPowered_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Rejects any header other than type 1 with flags 2.
                if (!serviceMessage.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                BluetoothSystemSetPoweredResponseParams params = BluetoothSystemSetPoweredResponseParams.deserialize(serviceMessage.getPayload());
                // result reaches the callback already mapped by SetPoweredResult.toKnownValue.
                this.callback.call(params.result);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Reply payload for setPowered: 16 bytes, holding one int result code at offset 8.
     */
    public static final class BluetoothSystemSetPoweredResponseParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int result;

        public BluetoothSystemSetPoweredResponseParams(int version) {
            super(16, version);
        }

        public static BluetoothSystemSetPoweredResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BluetoothSystemSetPoweredResponseParams bluetoothSystemSetPoweredResponseParams = new BluetoothSystemSetPoweredResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Read from offset 8, the same offset encode uses.
                bluetoothSystemSetPoweredResponseParams.result = decoder.readInt(8);
                // Validation runs on the raw wire value, and mapping follows only if validate
                // returns.
                BluetoothSystem.SetPoweredResult.validate(bluetoothSystemSetPoweredResponseParams.result);
                bluetoothSystemSetPoweredResponseParams.result = BluetoothSystem.SetPoweredResult.toKnownValue(bluetoothSystemSetPoweredResponseParams.result);
                return bluetoothSystemSetPoweredResponseParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BluetoothSystemSetPoweredResponseParams deserialize(Message message) {
            return BluetoothSystemSetPoweredResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes result without checking it against SetPoweredResult.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8);
        }

        public BluetoothSystemSetPoweredResponseParams() {
            this(0);
        }
    }

    /**
     * Request payload for setPowered. It is the only request struct here that carries a field, so
     * it is 16 bytes instead of 8.
     */
    public static final class BluetoothSystemSetPoweredParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * Set by Proxy.setPowered before serializing, and read by Stub's type-1 case after
         * deserializing.
         */
        public boolean powered;

        public BluetoothSystemSetPoweredParams(int version) {
            super(16, version);
        }

        /**
         * Unlike the empty request structs, this decode result is used by Stub: its powered flag
         * is passed to the implementation.
         */
        public static BluetoothSystemSetPoweredParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BluetoothSystemSetPoweredParams bluetoothSystemSetPoweredParams = new BluetoothSystemSetPoweredParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The value is read at offset 8 with the same second argument, 0, that encode(Encoder)
                // writes with. Change both together.
                bluetoothSystemSetPoweredParams.powered = decoder.readBoolean(8, 0);
                return bluetoothSystemSetPoweredParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Stub's type-1 case calls this and keeps the result for its powered field.
         */
        public static BluetoothSystemSetPoweredParams deserialize(Message message) {
            return BluetoothSystemSetPoweredParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The offset and the second argument must match decode's readBoolean(8, 0), or the flag will be
            // read from the wrong place.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.powered, 8, 0);
        }

        public BluetoothSystemSetPoweredParams() {
            this(0);
        }
    }

    /**
     * Server-side reply object for getState; respond sends the state with type 0, flags 2 and the
     * stored request id.
     */
    public static class BluetoothSystemGetStateResponseParamsProxyToResponder
    implements BluetoothSystem.GetState_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public BluetoothSystemGetStateResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.receiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * state is unboxed into the int field, so a null Integer throws before anything is sent.
         */
        @Override
        public void respond(Integer state) {
            BluetoothSystemGetStateResponseParams bluetoothSystemGetStateResponseParams = new BluetoothSystemGetStateResponseParams();
            bluetoothSystemGetStateResponseParams.state = state;
            // Type 0 must equal the type Proxy.getState sends and the type the getState
            // ForwardToCallback validates.
            ServiceMessage message = bluetoothSystemGetStateResponseParams.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId));
            this.receiver.accept(message);
        }
    }

    /**
     * Client-side receiver for getState replies, created once per call by Proxy.getState.
     */
    public static class BluetoothSystemGetStateResponseParamsForwardToCallback
    extends SideEffectFreeCloseable
    implements MessageReceiver {
        public final BluetoothSystem.GetState_Response callback;

        public BluetoothSystemGetStateResponseParamsForwardToCallback(BluetoothSystem.GetState_Response getState_Response) {
            this.callback = getState_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Only type 0 with flags 2 passes; anything else returns false, and the callback
                // is not called.
                if (!serviceMessage.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                BluetoothSystemGetStateResponseParams params = BluetoothSystemGetStateResponseParams.deserialize(serviceMessage.getPayload());
                // state arrives already mapped by State.toKnownValue.
                this.callback.call(params.state);
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * Reply payload for getState: 16 bytes, with one int state at offset 8.
     */
    public static final class BluetoothSystemGetStateResponseParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int state;

        public BluetoothSystemGetStateResponseParams(int version) {
            super(16, version);
        }

        public static BluetoothSystemGetStateResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                BluetoothSystemGetStateResponseParams bluetoothSystemGetStateResponseParams = new BluetoothSystemGetStateResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Read from offset 8, as encode writes it.
                bluetoothSystemGetStateResponseParams.state = decoder.readInt(8);
                BluetoothSystem.State.validate(bluetoothSystemGetStateResponseParams.state);
                // The mapped value replaces the raw one before the struct is returned.
                bluetoothSystemGetStateResponseParams.state = BluetoothSystem.State.toKnownValue(bluetoothSystemGetStateResponseParams.state);
                return bluetoothSystemGetStateResponseParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        public static BluetoothSystemGetStateResponseParams deserialize(Message message) {
            return BluetoothSystemGetStateResponseParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes state at offset 8 with no check against State.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.state, 8);
        }

        public BluetoothSystemGetStateResponseParams() {
            this(0);
        }
    }

    /**
     * Request payload for getState: no fields, 8 bytes.
     */
    public static final class BluetoothSystemGetStateParams
    extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public BluetoothSystemGetStateParams(int version) {
            super(8, version);
        }

        public static BluetoothSystemGetStateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new BluetoothSystemGetStateParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Stub's type-0 case calls this and discards the result.
         */
        public static BluetoothSystemGetStateParams deserialize(Message message) {
            return BluetoothSystemGetStateParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER);
        }

        public BluetoothSystemGetStateParams() {
            this(0);
        }
    }

    /**
     * Caller-side implementation of BluetoothSystem. Each method builds its params struct,
     * serializes it with the header (type, 1, 0) and sends it together with a ForwardToCallback
     * that handles the reply for that type.
     */
    public static final class Proxy
    extends Interface.AbstractProxy
    implements BluetoothSystem.Proxy {
        /**
         * The receiver given here, reached through getProxyHandler, is the one every method below
         * sends through.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void getAvailableDevices(BluetoothSystem.GetAvailableDevices_Response callback) {
            BluetoothSystemGetAvailableDevicesParams params = new BluetoothSystemGetAvailableDevicesParams();
            // The request id written here is 0. Proxy stores nothing about the request; the
            // ForwardToCallback passed alongside holds the callback.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(5, 1, 0L)), new BluetoothSystemGetAvailableDevicesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getScanState(BluetoothSystem.GetScanState_Response callback) {
            BluetoothSystemGetScanStateParams params = new BluetoothSystemGetScanStateParams();
            // Type 2 on the request pairs with the getScanState ForwardToCallback, which checks
            // for type 2 on the reply.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new BluetoothSystemGetScanStateResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getState(BluetoothSystem.GetState_Response callback) {
            BluetoothSystemGetStateParams params = new BluetoothSystemGetStateParams();
            // getState uses type 0; its empty params struct makes the payload header-only.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new BluetoothSystemGetStateResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setPowered(boolean powered, BluetoothSystem.SetPowered_Response callback) {
            BluetoothSystemSetPoweredParams bluetoothSystemSetPoweredParams = new BluetoothSystemSetPoweredParams();
            // powered is the only argument in this interface that travels in a request payload.
            bluetoothSystemSetPoweredParams.powered = powered;
            // Uses type 1 with the setPowered reply receiver; the powered flag goes into the
            // 16-byte struct at offset 8.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(bluetoothSystemSetPoweredParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new BluetoothSystemSetPoweredResponseParamsForwardToCallback(callback));
        }

        @Override
        public void startScan(BluetoothSystem.StartScan_Response callback) {
            BluetoothSystemStartScanParams params = new BluetoothSystemStartScanParams();
            // startScan uses type 3, both for the request and for the reply it expects.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)), new BluetoothSystemStartScanResponseParamsForwardToCallback(callback));
        }

        @Override
        public void stopScan(BluetoothSystem.StopScan_Response callback) {
            BluetoothSystemStopScanParams params = new BluetoothSystemStopScanParams();
            // stopScan uses type 4; its callback receives a StopScanResult code.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(params.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(4, 1, 0L)), new BluetoothSystemStopScanResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side dispatcher. It checks each incoming message's header, decodes the request and
     * calls the matching implementation method with a responder bound to the message's request id.
     */
    public static final class Stub
    extends Interface.Stub<BluetoothSystem> {
        public Stub(Core core, BluetoothSystem bluetoothSystem) {
            super(core, bluetoothSystem);
        }

        /**
         * Handles messages that expect a reply. It returns true once a request has been handed to
         * the implementation, and false on a bad header, an unknown type or a decoding failure;
         * the reply is sent later, when the implementation calls respond.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Which flag value is accepted depends on the hasFlag(4) test of the same header. A
                // header that fails k is dropped before its type is read.
                int flags = header.hasFlag(4) ? 5 : 1;
                // For example, a request from Proxy carries flags 1, which lacks flag 4, so it
                // must pass validateHeader(1).
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // The type selects the implementation method: 0 getState, 1 setPowered, 2
                // getScanState, 3 startScan, 4 stopScan and 5 getAvailableDevices, the same
                // numbers Proxy writes.
                int type = header.getType();
                switch (type) {
                    // Any type not listed, including -2, is refused here; -2 is handled only by
                    // accept.
                    default: {
                        return false;
                    }
                    case 5: {
                        // The decoded struct is not used. The call stays so that a payload that
                        // fails to decode throws DeserializationException here, before
                        // getAvailableDevices runs, and acceptWithResponder returns false from the catch.
                        BluetoothSystemGetAvailableDevicesParams.deserialize(serviceMessage.getPayload());
                        // header.getRequestId() becomes the responder's requestId and is written back into
                        // the reply header by respond.
                        this.getImpl().getAvailableDevices(new BluetoothSystemGetAvailableDevicesResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Same shape as case 5: decode to check the payload, then pass the
                    // implementation a stopScan responder that carries the request id.
                    case 4: {
                        BluetoothSystemStopScanParams.deserialize(serviceMessage.getPayload());
                        this.getImpl().stopScan(new BluetoothSystemStopScanResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 3: {
                        BluetoothSystemStartScanParams.deserialize(serviceMessage.getPayload());
                        this.getImpl().startScan(new BluetoothSystemStartScanResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 2: {
                        BluetoothSystemGetScanStateParams.deserialize(serviceMessage.getPayload());
                        this.getImpl().getScanState(new BluetoothSystemGetScanStateResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 1: {
                        // The only case whose decoded struct is used: powered is read from it and
                        // passed to the implementation.
                        BluetoothSystemSetPoweredParams bluetoothSystemSetPoweredParams = BluetoothSystemSetPoweredParams.deserialize(serviceMessage.getPayload());
                        this.getImpl().setPowered(bluetoothSystemSetPoweredParams.powered, new BluetoothSystemSetPoweredResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case 0: {
                        BluetoothSystemGetStateParams.deserialize(serviceMessage.getPayload());
                        this.getImpl().getState(new BluetoothSystemGetStateResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Type -1 has an empty case at the end of the switch, so control leaves the
                    // switch and reaches the handleRun return below; every other type returns
                    // inside the switch.
                    case -1: 
                }
                // Interface control message expecting a response.
                return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, serviceMessage, receiver);
            }
            catch (DeserializationException deserializationException) {
                // The exception is printed to standard error and the message is refused; the
                // implementation is not called for it.
                System.err.println(deserializationException.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect no reply. It refuses every method type from 0 to 5 and
         * passes only type -2 on to the helper.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The flag set accepted here differs from the one in acceptWithResponder, so the two entry points
                // accept disjoint kinds of message.
                int flags = header.hasFlag(4) ? 4 : 0;
                // A header that fails this check is refused before its type is looked at.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only interface control messages without a response are accepted here.
                if (header.getType() != -2) {
                    return false;
                }
                // Returns whatever handleRunOrClosePipe returns for the control message, with
                // MANAGER passed for this interface.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, serviceMessage);
            }
            catch (DeserializationException deserializationException) {
                // Handled as in acceptWithResponder: the exception is printed and false is
                // returned.
                System.err.println(deserializationException.toString());
                return false;
            }
        }
    }

}
