/*
 * Carries SerialPortManager calls over Mojo messages. The Proxy packs each call's arguments into a
 * params struct and sends it under a header that holds the method ordinal; the Stub reads that
 * ordinal, decodes the matching params struct and calls the implementation. getDevices and
 * openPort go through acceptWithResponder with a ProxyToResponder object, which later sends the
 * reply under the original request id, while setClient goes through accept and gets no reply. On
 * the calling side, a ForwardToCallback receiver checks the reply header, decodes the response
 * struct and passes its value to the caller's callback. Each struct's encode and decode must agree
 * on offsets, nullability and size, so a change to one needs the same change to the other.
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
import org.chromium.mojo_base.mojom.UnguessableToken;

class SerialPortManager_Internal {

    /**
     * Gives the bindings the interface name, version 0 and factories for the Proxy and Stub below;
     * decoders of other structs pass their own interfaces' MANAGER to readServiceInterface in the
     * same way.
     */
    public static final Interface.Manager<SerialPortManager, SerialPortManager.Proxy> MANAGER = new Interface.Manager<SerialPortManager, SerialPortManager.Proxy>() {

        @Override
        public String getName() {
            return "device.mojom.SerialPortManager";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SerialPortManager[] buildArray(int size) {
            return new SerialPortManager[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, SerialPortManager impl) {
            return new Stub(core, impl);
        }
    };

    public SerialPortManager_Internal() {}

    /**
     * Receives messages for a local SerialPortManager implementation and turns each one into a
     * method call on getImpl().
     */
    public static final class Stub extends Interface.Stub<SerialPortManager> {

        public Stub(Core core, SerialPortManager impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply: ordinal 1 (getDevices), ordinal 2 (openPort) and
         * control messages of type -1. Any other type returns false, and so does a
         * DeserializationException, after it is printed to stderr.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The flags that validateHeader expects depend on whether flag 4 is set; a header
                // that fails the check is rejected before any payload is decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                if (type != -1) {
                    if (type != 1) {
                        switch (type) {
                            case 2:
                                SerialPortManagerOpenPortParams data =
                                        SerialPortManagerOpenPortParams.deserialize(messageWithHeader.getPayload());
                                // The responder holds getCore(), the receiver and the request id from
                                // header.getRequestId(), so the reply can be sent after this method returns
                                // and still match the request.
                                getImpl().openPort(data.token, data.openFlag, data.options, data.client,
                                        data.watcher, new SerialPortManagerOpenPortResponseParamsProxyToResponder(
                                                getCore(), receiver, header.getRequestId()));
                                return true;
                            default:
                                return false;
                        }
                    } else {
                        // The getDevices params struct has no fields, but decoding it still checks
                        // the payload's data header; a bad header throws, the catch below returns
                        // false, and getDevices is never called.
                        SerialPortManagerGetDevicesParams unusedData = SerialPortManagerGetDevicesParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getDevices(new SerialPortManagerGetDevicesResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                } else {
                    // Interface control messages are handled by the bindings helper.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that need no reply: ordinal 0 (setClient) and control messages of type
         * -2; any other type, or a decoding failure, returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The same flag-4 switch as in acceptWithResponder, but with the expected values
                // for the no-reply path (4 when set, 0 otherwise).
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                if (type != -2) {
                    switch (type) {
                        case 0:
                            SerialPortManagerSetClientParams data =
                                    SerialPortManagerSetClientParams.deserialize(messageWithHeader.getPayload());
                            getImpl().setClient(data.client);
                            return true;
                        default:
                            return false;
                    }
                } else {
                    // Unlike acceptWithResponder, this path has no receiver to reply through.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller-side implementation that serializes each call and hands it to the message receiver;
     * replies come back through the ForwardToCallback objects passed with each request.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SerialPortManager.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getDevices(SerialPortManager.GetDevices_Response callback) {
            SerialPortManagerGetDevicesParams data = new SerialPortManagerGetDevicesParams();
            // Ordinal 1 must match case 1 in Stub.acceptWithResponder and the ordinal that the response reader
            // checks with validateHeader(1, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(data.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(1, 1, 0L)), new SerialPortManagerGetDevicesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void openPort(UnguessableToken token, boolean openFlag,
                SerialConnectionOptions options, SerialPortClient client,
                SerialPortConnectionWatcher watcher, SerialPortManager.OpenPort_Response callback) {
            SerialPortManagerOpenPortParams data = new SerialPortManagerOpenPortParams();
            data.token = token;
            data.openFlag = openFlag;
            data.options = options;
            data.client = client;
            data.watcher = watcher;
            // Ordinal 2 must match case 2 in Stub.acceptWithResponder and the validateHeader(2, 2) check in the response reader.
            getProxyHandler().getMessageReceiver().acceptWithResponder(data.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(2, 1, 0L)), new SerialPortManagerOpenPortResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setClient(SerialPortManagerClient client) {
            SerialPortManagerSetClientParams data = new SerialPortManagerSetClientParams();
            data.client = client;
            // Ordinal 0 is sent through accept with no responder, so no reply comes back. It must
            // match case 0 in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(data.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Payload for setClient: one non-nullable SerialPortManagerClient handle.
     */
    public static final class SerialPortManagerSetClientParams extends Struct {

        /**
         * 16 bytes: the 8-byte data header, then the interface field at offset 8.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPortManagerClient client;

        /**
         * The version read from the incoming data header is passed here, so a decoded struct
         * records the version it was sent with.
         */
        public SerialPortManagerSetClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerSetClientParams() {
            this(0);
        }

        public static SerialPortManagerSetClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static SerialPortManagerSetClientParams decode(Decoder decoder0) {
            // A null decoder gives a null result instead of an exception.
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() and decreaseStackDepth() bracket every decode. The finally block makes decreaseStackDepth() run even when decoding
            // throws.
            decoder0.increaseStackDepth();
            try {
                // The header must match an entry of VERSION_ARRAY, whose only entry is size 16,
                // version 0; if it does not, the read throws, and the finally block still lowers
                // the stack depth.
                SerialPortManagerSetClientParams result = new SerialPortManagerSetClientParams(decoder0.readAndValidateDataHeader(
                        VERSION_ARRAY).elementsOrVersion);

                // Offset 8 and nullable false must match the encoder call in encode(Encoder).
                result.client = decoder0.readServiceInterface(8, false,
                        SerialPortManagerClient.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Offsets passed to encoder0 count from the start of this struct, where the data
            // header comes first, so the first field is at 8.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.client,8,false,SerialPortManagerClient.MANAGER);
        }
    }

    /**
     * Empty payload for getDevices, which takes no arguments.
     */
    public static final class SerialPortManagerGetDevicesParams extends Struct {

        /**
         * 8 bytes: just the data header, with no fields after it.
         */
        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPortManagerGetDevicesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerGetDevicesParams() {
            this(0);
        }

        public static SerialPortManagerGetDevicesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static SerialPortManagerGetDevicesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SerialPortManagerGetDevicesParams result = new SerialPortManagerGetDevicesParams(decoder0.readAndValidateDataHeader(
                        VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the data header is written; the returned encoder is not kept because there are
            // no fields to write.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Service-side reply object for getDevices; the Stub creates one per request, so each one
     * holds its own core, receiver and request id.
     */
    public static class SerialPortManagerGetDevicesResponseParamsProxyToResponder implements SerialPortManager.GetDevices_Response {

        public final Core core;

        public final MessageReceiver messageReceiver;

        public final long requestId;

        public SerialPortManagerGetDevicesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(SerialPortInfo[] ports) {
            SerialPortManagerGetDevicesResponseParams response = new SerialPortManagerGetDevicesResponseParams();
            response.ports = ports;
            ServiceMessage serviceMessage =
                    response.serializeWithHeader(core, new MessageHeader(1, 2, requestId));
            messageReceiver.accept(serviceMessage);
        }
    }

    /**
     * Caller-side receiver that turns a getDevices reply message back into a call on the caller's
     * callback.
     */
    public static class SerialPortManagerGetDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final SerialPortManager.GetDevices_Response callback;

        public SerialPortManagerGetDevicesResponseParamsForwardToCallback(
                SerialPortManager.GetDevices_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A reply with a different ordinal or different flags returns false, and the
                // callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                SerialPortManagerGetDevicesResponseParams response =
                        SerialPortManagerGetDevicesResponseParams.deserialize(messageWithHeader.getPayload());
                callback.call(response.ports);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static final class SerialPortManagerGetDevicesResponseParams extends Struct {

        /**
         * 16 bytes: the data header plus the pointer to the ports array at offset 8.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPortInfo[] ports;

        public SerialPortManagerGetDevicesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerGetDevicesResponseParams() {
            this(0);
        }

        public static SerialPortManagerGetDevicesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static SerialPortManagerGetDevicesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SerialPortManagerGetDevicesResponseParams result = new SerialPortManagerGetDevicesResponseParams(decoder0.readAndValidateDataHeader(
                        VERSION_ARRAY).elementsOrVersion);

                {
                    // The ports pointer is read as non-nullable, so a null pointer here fails
                    // decoding.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // -1: no expected array length
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.ports = new SerialPortInfo[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // The array has its own 8-byte header, so element i's pointer is at 8*i +
                        // 8; for example, element 0 is at 8 and element 2 is at 24.
                        Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                        result.ports[i1] = SerialPortInfo.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (ports != null) {
                // Writes the length with 8-byte elements. -1 matches the readDataHeaderForPointerArray(-1) used when decoding,
                // meaning no fixed length is expected.
                Encoder encoder1 = encoder0.encodePointerArray(ports.length, 8, -1);
                for (int i0 = 0; i0 < ports.length; ++i0) {
                    // Uses the same 8*i + 8 offsets as decode, and each element is written as
                    // non-nullable.
                    encoder1.encode(ports[i0], 8 * i0 + 8, false);
                }
            } else {
                // A null ports array is written as a null pointer in the slot at offset 8.
                encoder0.encodeNullPointer(8, false);
            }
        }
    }

    public static final class SerialPortManagerOpenPortParams extends Struct {

        /**
         * 48 bytes: the 8-byte header, then five 8-byte slots at offsets 8, 16, 24, 32 and 40; the
         * last slot ends at 40 + 8 = 48.
         */
        private static final int STRUCT_SIZE = 48;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnguessableToken token;

        public boolean openFlag;

        public SerialConnectionOptions options;

        public SerialPortClient client;

        public SerialPortConnectionWatcher watcher;

        public SerialPortManagerOpenPortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerOpenPortParams() {
            this(0);
        }

        public static SerialPortManagerOpenPortParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static SerialPortManagerOpenPortParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SerialPortManagerOpenPortParams result = new SerialPortManagerOpenPortParams(decoder0.readAndValidateDataHeader(
                        VERSION_ARRAY).elementsOrVersion);

                {
                    // token is a non-nullable pointer to a nested UnguessableToken struct, decoded
                    // by that struct's own decode.
                    result.token = UnguessableToken.decode(decoder0.readPointer(8, false));
                }
                // openFlag is bit 0 of the byte at offset 16. The encoder uses encode(openFlag, 16, 0),
                // so both sides must change together.
                result.openFlag = decoder0.readBoolean(16, 0);
                // options is a non-nullable pointer at offset 24, decoded by
                // SerialConnectionOptions.decode.
                result.options = SerialConnectionOptions.decode(decoder0.readPointer(24, false));
                result.client = decoder0.readServiceInterface(32, false,
                        SerialPortClient.MANAGER);
                // watcher is the only nullable field here (true), matching encode(watcher, 40,
                // true, ...) below; client at 32 is non-nullable.
                result.watcher = decoder0.readServiceInterface(40, true,
                        SerialPortConnectionWatcher.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Each offset and nullability flag must match the reads in decode.
            encoder0.encode(this.token,8,false);
            encoder0.encode(this.openFlag,16,0);
            encoder0.encode(this.options,24,false);
            encoder0.encode(this.client,32,false,SerialPortClient.MANAGER);
            encoder0.encode(this.watcher,40,true,SerialPortConnectionWatcher.MANAGER);
        }
    }

    /**
     * Service-side reply object for openPort, built per request by the Stub with that request's
     * id.
     */
    public static class SerialPortManagerOpenPortResponseParamsProxyToResponder implements SerialPortManager.OpenPort_Response {

        public final Core core;

        public final MessageReceiver messageReceiver;

        public final long requestId;

        public SerialPortManagerOpenPortResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(SerialPort port) {
            SerialPortManagerOpenPortResponseParams response = new SerialPortManagerOpenPortResponseParams();
            response.port = port;
            ServiceMessage serviceMessage =
                    response.serializeWithHeader(core, new MessageHeader(2, 2, requestId));
            messageReceiver.accept(serviceMessage);
        }
    }

    public static class SerialPortManagerOpenPortResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final SerialPortManager.OpenPort_Response callback;

        public SerialPortManagerOpenPortResponseParamsForwardToCallback(
                SerialPortManager.OpenPort_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only ordinal 2 with flags 2 is accepted; anything else returns false and the
                // callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                SerialPortManagerOpenPortResponseParams response =
                        SerialPortManagerOpenPortResponseParams.deserialize(messageWithHeader.getPayload());
                callback.call(response.port);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static final class SerialPortManagerOpenPortResponseParams extends Struct {

        /**
         * 16 bytes: the data header plus the nullable SerialPort handle at offset 8.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPort port;

        public SerialPortManagerOpenPortResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortManagerOpenPortResponseParams() {
            this(0);
        }

        public static SerialPortManagerOpenPortResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        public static SerialPortManagerOpenPortResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SerialPortManagerOpenPortResponseParams result = new SerialPortManagerOpenPortResponseParams(decoder0.readAndValidateDataHeader(
                        VERSION_ARRAY).elementsOrVersion);

                // Decoded as nullable (true), matching encode(port, 8, true, ...) in encode(Encoder).
                result.port = decoder0.readServiceInterface(8, true,
                        SerialPort.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.port,8,true,SerialPort.MANAGER);
        }
    }
}
