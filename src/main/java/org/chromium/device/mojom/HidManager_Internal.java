/*
 * Carries the HidManager interface's calls and replies as Mojo messages between a caller and an
 * implementation. Proxy puts a call's arguments into a params struct and serializes it under a
 * MessageHeader whose type is the method ordinal: 3 for bind, 0 for getDevicesAndSetClient, 1 for
 * getDevices and 2 for connect. For calls with a reply, Proxy also passes a ForwardToCallback that
 * checks the reply header, decodes the reply struct and calls the user's callback. Stub validates
 * incoming headers, switches on the ordinal, decodes the matching params struct and calls the
 * implementation. It passes a ProxyToResponder that serializes the result under the same ordinal
 * with flags 2 and the request id it received. Each struct's encode and decode must use the same
 * byte offsets.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class HidManager_Internal {
    /**
     * Describes the interface to the bindings: its name, its version, and factories for arrays,
     * proxies and stubs. Stub also passes it to InterfaceControlMessagesHelper for the control
     * ordinals -2 and -1.
     */
    public static final Interface.Manager<HidManager, HidManager.Proxy> MANAGER = new Interface.Manager<HidManager, HidManager.Proxy>() {
        @Override
        public String getName() {
            return "device.mojom.HidManager";
        }

        @Override
        public int getVersion() {
            // This is the same number as the highest version in
            // HidManagerConnectParams.VERSION_ARRAY.
            return 2;
        }

        @Override
        public HidManager[] buildArray(int size) {
            return new HidManager[size];
        }

        @Override
        public HidManager_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new HidManager_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public HidManager_Internal.Stub buildStub(Core core, HidManager impl) {
            return new HidManager_Internal.Stub(core, impl);
        }
    };

    public HidManager_Internal() {}

    /**
     * Payload of bind, ordinal 3. It is a 16-byte struct: the 8-byte struct header, then one
     * non-nullable interface request at offset 8.
     */
    public static final class HidManagerAddReceiverParams extends Struct {
        /**
         * decode accepts only the sizes and versions listed here; this struct has one entry, 16
         * bytes at version 0.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO;
        public InterfaceRequest<HidManager> receiver;

        /**
         * The size is fixed at 16, and the version comes from the decoded header or defaults to 0.
         */
        public HidManagerAddReceiverParams(int version) {
            super(16, version);
        }

        public HidManagerAddReceiverParams() {
            this(0);
        }

        public static HidManagerAddReceiverParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                // decoder.decreaseStackDepth() sits in finally so it always follows decoder.increaseStackDepth(), even when reading
                // a field throws.
                decoder.increaseStackDepth();

                HidManagerAddReceiverParams decoded;
                try {
                    HidManagerAddReceiverParams result = new HidManagerAddReceiverParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // Offset 8 and false here match the values encode() passes to q; the two must
                    // change together.
                    result.receiver = decoder.readInterfaceRequest(8, false);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        /**
         * Stub calls this with messageWithHeader.getPayload(), so the decoder starts at the struct
         * header and not at the message header.
         */
        public static HidManagerAddReceiverParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // getEncoderAtDataOffset writes DEFAULT_STRUCT_INFO and returns an encoder for this
            // struct's bytes. The empty HidManagerGetDevicesParams is 8 bytes, so the header fills
            // bytes 0 to 7 and the first field starts at offset 8.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.receiver, 8, false);
        }

        static {
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }
    }

    /**
     * Turns a connect reply into a call on the caller's callback. It returns false, without
     * calling back, when the header does not pass validateHeader(2, 2) or the body fails to decode.
     */
    public static class HidManagerConnectResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Is called once for each reply that passes both the header check and decoding, and never
         * for a rejected reply.
         */
        public final HidManager.Connect_Response callback;

        public HidManagerConnectResponseParamsForwardToCallback(HidManager.Connect_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Type 2 is the connect ordinal, and flags 2 is the value
                // HidManagerConnectResponseParamsProxyToResponder puts in the reply header.
                if (!header.validateHeader(2, 2)) {
                    return false;
                } else {
                    HidManager_Internal.HidManagerConnectResponseParams response = HidManager_Internal.HidManagerConnectResponseParams.decodeMessage(messageWithHeader.getPayload());
                    // connection is decoded as nullable, so the callback can receive null.
                    this.callback.call(response.connection);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for connect. It keeps the core, the receiver and the request id
     * that Stub captured, so the reply goes back on the same pipe under the same request id.
     */
    public static class HidManagerConnectResponseParamsProxyToResponder implements HidManager.Connect_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public HidManagerConnectResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(HidConnection connection) {
            HidManager_Internal.HidManagerConnectResponseParams _response = new HidManager_Internal.HidManagerConnectResponseParams();
            _response.connection = connection;
            // Header (2, 2, requestId) is the one HidManagerConnectResponseParamsForwardToCallback
            // tests with validateHeader(2, 2).
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(2, 2, this.requestId));
            // The boolean that accept returns is ignored, so a reply that the receiver refuses is
            // dropped without notice.
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply struct for connect: the 8-byte header, then one nullable HidConnection at offset 8, 16
     * bytes in total.
     */
    public static final class HidManagerConnectResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO;
        public HidConnection connection;

        public HidManagerConnectResponseParams(int version) {
            super(16, version);
        }

        public HidManagerConnectResponseParams() {
            this(0);
        }

        public static HidManagerConnectResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                HidManagerConnectResponseParams decoded;
                try {
                    HidManagerConnectResponseParams result = new HidManagerConnectResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // Offset 8, true and HidConnection.MANAGER must match the encode call in encode().
                    result.connection = decoder.readServiceInterface(8, true, HidConnection.MANAGER);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static HidManagerConnectResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.connection, 8, true, HidConnection.MANAGER);
        }

        static {
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }
    }

    /**
     * Payload of connect, ordinal 2, in three versions. deviceId is a pointer at offset 8, client
     * is at 16 and watcher at 24. The two flags share the byte at offset 32 as bits 0 and 1.
     * Version 0 ends at byte 32. Versions 1 and 2 are 40 bytes, because the flag byte is padded to
     * 8.
     */
    public static final class HidManagerConnectParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader DEFAULT_STRUCT_INFO;
        public String deviceId;
        public HidConnectionClient client;
        public HidConnectionWatcher watcher;
        public boolean firstFlag;
        public boolean secondFlag;

        public HidManagerConnectParams(int version) {
            super(40, version);
        }

        public HidManagerConnectParams() {
            // The default is version 2, not 0 as in the other structs, so a struct built by
            // Proxy.connect is in the newest layout.
            this(2);
        }

        public static HidManagerConnectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                HidManagerConnectParams decoded;
                try {
                    int version = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                    HidManagerConnectParams result = new HidManagerConnectParams(version);
                    // deviceId is read as non-nullable, while client and watcher below are read as
                    // nullable and may come back null.
                    result.deviceId = decoder.readString(8, false);
                    result.client = decoder.readServiceInterface(16, true, HidConnectionClient.CLIENT_MANAGER);
                    result.watcher = decoder.readServiceInterface(24, true, HidConnectionWatcher.WATCHER_MANAGER);
                    // The flags are only read when the encoded version carries them.
                    if (version >= 1) {
                        // A version 0 struct is only 32 bytes, so byte 32 lies outside it.
                        // Example: for a version 1 message, firstFlag is read from bit 0 and
                        // secondFlag stays false.
                        result.firstFlag = decoder.readBoolean(32, 0);
                    }

                    if (version >= 2) {
                        result.secondFlag = decoder.readBoolean(32, 1);
                    }

                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static HidManagerConnectParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.deviceId, 8, false);
            encoder1.encode(this.client, 16, true, HidConnectionClient.CLIENT_MANAGER);
            encoder1.encode(this.watcher, 24, true, HidConnectionWatcher.WATCHER_MANAGER);
            // Both flags go into the one byte at offset 32: firstFlag in bit 0 and secondFlag in
            // bit 1. They are always written, because DEFAULT_STRUCT_INFO is the 40-byte version 2
            // header.
            encoder1.encode(this.firstFlag, 32, 0);
            encoder1.encode(this.secondFlag, 32, 1);
        }

        static {
            // Entries are indexed by version: 0, 1, 2. DEFAULT_STRUCT_INFO must stay the last
            // entry for encode() to match the fields it writes at offset 32.
            VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0), new DataHeader(40, 1), new DataHeader(40, 2)};
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[2];
        }
    }

    /**
     * Same as the connect forwarder, but for getDevices: it tests validateHeader(1, 2) and delivers
     * response.devices.
     */
    public static class HidManagerGetDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final HidManager.GetDevices_Response callback;

        public HidManagerGetDevicesResponseParamsForwardToCallback(HidManager.GetDevices_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(1, 2)) {
                    return false;
                } else {
                    HidManager_Internal.HidManagerGetDevicesResponseParams response = HidManager_Internal.HidManagerGetDevicesResponseParams.decodeMessage(messageWithHeader.getPayload());
                    this.callback.call(response.devices);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for getDevices. Its reply header (1, 2, requestId) is the one
     * HidManagerGetDevicesResponseParamsForwardToCallback tests with validateHeader(1, 2).
     */
    public static class HidManagerGetDevicesResponseParamsProxyToResponder implements HidManager.GetDevices_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public HidManagerGetDevicesResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(HidDeviceInfo[] devices) {
            HidManager_Internal.HidManagerGetDevicesResponseParams _response = new HidManager_Internal.HidManagerGetDevicesResponseParams();
            _response.devices = devices;
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(1, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Reply struct for getDevices: at offset 8, a pointer to an array whose elements are
     * themselves pointers to HidDeviceInfo structs.
     */
    public static final class HidManagerGetDevicesResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO;
        public HidDeviceInfo[] devices;

        public HidManagerGetDevicesResponseParams(int version) {
            super(16, version);
        }

        public HidManagerGetDevicesResponseParams() {
            this(0);
        }

        public static HidManagerGetDevicesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                HidManagerGetDevicesResponseParams decoded;
                try {
                    HidManagerGetDevicesResponseParams result = new HidManagerGetDevicesResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // Follows the pointer at offset 8 and returns a decoder positioned at the
                    // array data.
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder.readPointer(8, false);
                    // The -1 here matches the -1 passed to H in encode(). arrayHeader.b is the element
                    // count, and zero yields an empty array.
                    DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                    result.devices = new HidDeviceInfo[arrayHeader.elementsOrVersion];

                    // The array header takes 8 bytes and each element pointer takes 8 more, so
                    // element i sits at 8 + 8 * i. Example: 3 devices are read at offsets 8, 16
                    // and 24, in an array of 32 bytes.
                    for(int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                        org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.devices[i1] = HidDeviceInfo.decode(decoder2);
                    }

                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static HidManagerGetDevicesResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array is written as a null pointer at offset 8, with no array data.
            if (this.devices == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Returns an encoder for the new array's data. The loop then writes element i at 8
                // + 8 * i, the same offsets decode reads.
                Encoder encoder2 = encoder1.encodePointerArray(this.devices.length, 8, -1);

                for(int i0 = 0; i0 < this.devices.length; ++i0) {
                    encoder2.encode(this.devices[i0], 8 + 8 * i0, false);
                }
            }

        }

        static {
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }
    }

    /**
     * Payload of getDevices, ordinal 1: an 8-byte struct that has only its header and no fields.
     */
    public static final class HidManagerGetDevicesParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO;

        public HidManagerGetDevicesParams(int version) {
            super(8, version);
        }

        public HidManagerGetDevicesParams() {
            this(0);
        }

        public static HidManagerGetDevicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                HidManager_Internal.HidManagerGetDevicesParams decoded;
                try {
                    // Only the header is read, so an unknown version or a wrong size still fails
                    // here.
                    decoded = new HidManagerGetDevicesParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static HidManagerGetDevicesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Only the header is written; the returned encoder is not needed because there are no
            // fields.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        static {
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }
    }

    /**
     * Forwarder for getDevicesAndSetClient replies: it tests validateHeader(0, 2) and delivers
     * response.devices.
     */
    public static class HidManagerGetDevicesAndSetClientResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final HidManager.GetDevicesAndSetClient_Response callback;

        public HidManagerGetDevicesAndSetClientResponseParamsForwardToCallback(HidManager.GetDevicesAndSetClient_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(0, 2)) {
                    return false;
                } else {
                    HidManager_Internal.HidManagerGetDevicesAndSetClientResponseParams response = HidManager_Internal.HidManagerGetDevicesAndSetClientResponseParams.decodeMessage(messageWithHeader.getPayload());
                    this.callback.call(response.devices);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for getDevicesAndSetClient. It sends the reply with type 0,
     * flags 2 and the captured request id.
     */
    public static class HidManagerGetDevicesAndSetClientResponseParamsProxyToResponder implements HidManager.GetDevicesAndSetClient_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public HidManagerGetDevicesAndSetClientResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(HidDeviceInfo[] devices) {
            HidManager_Internal.HidManagerGetDevicesAndSetClientResponseParams _response = new HidManager_Internal.HidManagerGetDevicesAndSetClientResponseParams();
            _response.devices = devices;
            ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId));
            this.receiver.accept(_message);
        }
    }

    /**
     * Has the same layout as HidManagerGetDevicesResponseParams, a pointer at offset 8 to an array
     * of HidDeviceInfo pointers, so the two decoders and encoders follow the same steps.
     */
    public static final class HidManagerGetDevicesAndSetClientResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO;
        public HidDeviceInfo[] devices;

        public HidManagerGetDevicesAndSetClientResponseParams(int version) {
            super(16, version);
        }

        public HidManagerGetDevicesAndSetClientResponseParams() {
            this(0);
        }

        public static HidManagerGetDevicesAndSetClientResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                HidManagerGetDevicesAndSetClientResponseParams decoded;
                try {
                    HidManagerGetDevicesAndSetClientResponseParams result = new HidManagerGetDevicesAndSetClientResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    org.chromium.mojo.bindings.Decoder decoder1 = decoder.readPointer(8, false);
                    DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                    result.devices = new HidDeviceInfo[arrayHeader.elementsOrVersion];

                    // Element i is read through its pointer at 8 + 8 * i. A zero count leaves the
                    // array empty and skips the loop.
                    for(int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                        org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.devices[i1] = HidDeviceInfo.decode(decoder2);
                    }

                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static HidManagerGetDevicesAndSetClientResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (this.devices == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                Encoder encoder2 = encoder1.encodePointerArray(this.devices.length, 8, -1);

                // Elements are written in array order at the offsets the decode loop reads.
                for(int i0 = 0; i0 < this.devices.length; ++i0) {
                    encoder2.encode(this.devices[i0], 8 + 8 * i0, false);
                }
            }

        }

        static {
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }
    }

    /**
     * Payload of getDevicesAndSetClient, ordinal 0: one non-nullable client field at offset 8, in
     * a 16-byte struct.
     */
    public static final class HidManagerGetDevicesAndSetClientParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO;
        public AssociatedInterfaceNotSupported client;

        public HidManagerGetDevicesAndSetClientParams(int version) {
            super(16, version);
        }

        public HidManagerGetDevicesAndSetClientParams() {
            this(0);
        }

        public static HidManagerGetDevicesAndSetClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                HidManagerGetDevicesAndSetClientParams decoded;
                try {
                    HidManagerGetDevicesAndSetClientParams result = new HidManagerGetDevicesAndSetClientParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // f here and encode in encode() both use offset 8 and false; they must change together.
                    result.client = decoder.readAssociatedServiceInterfaceNotSupported(8, false);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static HidManagerGetDevicesAndSetClientParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.client, 8, false);
        }

        static {
            DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        }
    }

    /**
     * Dispatches incoming calls to impl. accept takes calls without a reply (ordinals -2 and 3), and
     * acceptWithResponder takes those with a responder (ordinals -1, 0, 1, 2). Unknown ordinals return false.
     */
    public static final class Stub extends Interface.Stub<HidManager> {
        /**
         * Keeps core and impl in the base class. The methods below read them back through
         * getCore() and getImpl().
         */
        public Stub(Core core, HidManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A message without a reply must have flags 0, or 4 when flag 4 is set. A header
                // with any other flags is rejected before the ordinal is looked at.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                } else {
                    int i0 = header.getType();
                    switch(i0) {
                    case -2:
                        // Ordinal -2 is a control message. The helper handles it with this
                        // interface's MANAGER, so the implementation never sees it.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(HidManager_Internal.MANAGER, messageWithHeader);
                    case 3:
                        // bind is the only call here that reaches the implementation. Its payload
                        // is decoded first, and a decoding failure jumps to the catch without
                        // calling bind.
                        HidManager_Internal.HidManagerAddReceiverParams data1 = HidManager_Internal.HidManagerAddReceiverParams.decodeMessage(messageWithHeader.getPayload());
                        ((HidManager)this.getImpl()).bind(data1.receiver);
                        return true;
                    default:
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                // Decoding failures from any case are printed to standard error and reported by
                // returning false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Headers here are checked against 1, or 5 when header.hasFlag(4) holds, whereas accept uses
                // 0 or 4. The Proxy's calls with a reply carry flag 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                } else {
                    int i0 = header.getType();
                    switch(i0) {
                    case -1:
                        // Ordinal -1 is a control message that has a reply. The helper answers it
                        // through the same receiver.
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), HidManager_Internal.MANAGER, messageWithHeader, receiver);
                    case 0:
                        // The value from header.getRequestId() becomes the responder's requestId and comes
                        // back in the reply header.
                        HidManager_Internal.HidManagerGetDevicesAndSetClientParams data1 = HidManager_Internal.HidManagerGetDevicesAndSetClientParams.decodeMessage(messageWithHeader.getPayload());
                        ((HidManager)this.getImpl()).getDevicesAndSetClient(data1.client, new HidManager_Internal.HidManagerGetDevicesAndSetClientResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    case 1:
                        // The decoded struct has no fields and is discarded. Decoding it still
                        // checks the payload's header, so a malformed payload ends in the catch
                        // below instead of calling getDevices.
                        HidManager_Internal.HidManagerGetDevicesParams.decodeMessage(messageWithHeader.getPayload());
                        ((HidManager)this.getImpl()).getDevices(new HidManager_Internal.HidManagerGetDevicesResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    case 2:
                        // For a version 0 or 1 payload, the flags that decode did not read stay
                        // false and are passed on that way.
                        HidManager_Internal.HidManagerConnectParams data3 = HidManager_Internal.HidManagerConnectParams.decodeMessage(messageWithHeader.getPayload());
                        ((HidManager)this.getImpl()).connect(data3.deviceId, data3.client, data3.watcher, data3.firstFlag, data3.secondFlag, new HidManager_Internal.HidManagerConnectResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    // Unknown ordinals, including ones that are valid only through accept, such as
                    // 3, are rejected here.
                    default:
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller side. Calls with a reply send flag 1 and request id 0L through acceptWithResponder, with a forwarder
     * wrapping the callback. bind sends MessageHeader(3) through accept and expects no reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements HidManager.Proxy {
        /**
         * The messageReceiver passed here is the one that every call below sends through, via
         * getProxyHandler().
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void bind(InterfaceRequest<HidManager> receiver) {
            HidManager_Internal.HidManagerAddReceiverParams _message = new HidManager_Internal.HidManagerAddReceiverParams();
            _message.receiver = receiver;
            // MessageHeader(3) carries only the type, with no flags and no request id, and is sent
            // through accept. Stub.accept therefore takes it on its flags-0 path, and no reply is
            // expected.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void getDevicesAndSetClient(AssociatedInterfaceNotSupported client, HidManager.GetDevicesAndSetClient_Response callback) {
            HidManager_Internal.HidManagerGetDevicesAndSetClientParams _message = new HidManager_Internal.HidManagerGetDevicesAndSetClientParams();
            _message.client = client;
            // Type 0, flags 1 and request id 0L. The forwarder passed alongside takes the reply
            // and accepts it only with type 0 and flags 2.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new HidManager_Internal.HidManagerGetDevicesAndSetClientResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDevices(HidManager.GetDevices_Response callback) {
            HidManager_Internal.HidManagerGetDevicesParams _message = new HidManager_Internal.HidManagerGetDevicesParams();
            // The payload is the empty struct, so only its header goes on the wire, under type 1.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new HidManager_Internal.HidManagerGetDevicesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void connect(String deviceId, HidConnectionClient client, HidConnectionWatcher watcher, boolean firstFlag, boolean secondFlag, HidManager.Connect_Response callback) {
            // Every field is set before encoding, and encode() always writes the version 2 layout.
            HidManager_Internal.HidManagerConnectParams _message = new HidManager_Internal.HidManagerConnectParams();
            _message.deviceId = deviceId;
            _message.client = client;
            _message.watcher = watcher;
            _message.firstFlag = firstFlag;
            _message.secondFlag = secondFlag;
            // Type 2 sends to Stub's case 2. The forwarder accepts only a reply with type 2 and
            // flags 2.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new HidManager_Internal.HidManagerConnectResponseParamsForwardToCallback(callback));
        }
    }
}
