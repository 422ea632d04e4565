/*
 * Carries sensor calls and replies between a client and a service: the Manager in a names the
 * interface "device.mojom.Sensor" at version 0 and builds the Proxy and the Stub. Proxy turns each
 * call into a params struct, serialized under a message header whose type is the method ordinal,
 * and the Stub reads that ordinal, decodes the matching struct and calls the implementation. For
 * the two calls that answer (ordinals 0 and 1), the Stub gives the implementation a
 * ProxyToResponder that serializes the reply with the request id of the incoming header. On the
 * client side a ForwardToCallback checks the reply header before decoding it. Each struct's encode
 * and decode must use the same positions, and both ends must agree on ordinals and flags.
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

class Sensor_Internal {
    /**
     * Shared manager: buildProxy and buildStub create the two ends, and both Stub methods pass it
     * to InterfaceControlMessagesHelper for the control ordinals -1 and -2.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<Sensor, Sensor.Proxy> a = new org.chromium.mojo.bindings.Interface.Manager<Sensor, Sensor.Proxy>() {
        @Override
        public String getName() {
            return "device.mojom.Sensor";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Sensor[] buildArray(int size) {
            return new Sensor[size];
        }

        @Override
        public Sensor_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Sensor_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public Sensor_Internal.Stub buildStub(Core core, Sensor impl) {
            // The Stub forwards each decoded call to impl.
            return new Sensor_Internal.Stub(core, impl);
        }
    };

    public Sensor_Internal() {
    }

    /**
     * Request for addConfiguration (ordinal 1). Its 16 bytes are the 8-byte data header at
     * positions 0 to 7 plus one 8-byte pointer slot at position 8 for configuration.
     */
    public static final class SensorAddConfigurationParams extends Struct {
        public static final DataHeader[] d;
        public static final DataHeader e;
        public SensorConfiguration configuration;

        /**
         * decode passes the header's elementsOrVersion here, so a decoded struct records the
         * version it was sent with; the no-argument constructor uses 0.
         */
        public SensorAddConfigurationParams(int version) {
            super(16, version);
        }

        public SensorAddConfigurationParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise decoder.decreaseStackDepth() sits in finally, so it runs
         * whether decoding completes or throws; every read must stay inside the try.
         */
        public static Sensor_Internal.SensorAddConfigurationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                Sensor_Internal.SensorAddConfigurationParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(d);
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    Sensor_Internal.SensorAddConfigurationParams result = new Sensor_Internal.SensorAddConfigurationParams(elementsOrVersion);
                    // Position 8 and the false flag must match the encode(this.configuration, 8, false) call in
                    // encode(Encoder).
                    result.configuration = SensorConfiguration.decode(decoder.readPointer(8, false));
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static Sensor_Internal.SensorAddConfigurationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoderAtDataOffset) {
            // Writes header e (16 bytes, version 0) first; field positions below count from the
            // start of the struct, header included.
            Encoder encoder0 = encoderAtDataOffset.getEncoderAtDataOffset(e);
            // The false flag marks configuration as not nullable, the same flag the decode side
            // reads with.
            encoder0.encode(this.configuration, 8, false);
        }

        static {
            // The only accepted header. decode checks incoming headers against this array and
            // encode writes its single entry, so a size change must be made here and in the
            // super(16, ...) call together.
            DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(16, 0)};
            d = dataHeaders;
            e = dataHeaders[0];
        }
    }

    /**
     * Reply path for addConfiguration on the service side: Stub.acceptWithResponder builds one per
     * incoming ordinal 1 request and hands it to the implementation, which answers by calling
     * call.
     */
    public static class SensorAddConfigurationResponseParamsProxyToResponder implements Sensor.AddConfiguration_Response {
        public final Core a;
        public final MessageReceiver b;
        public final long c;

        /**
         * requestId is the id from the incoming request header; call copies it into the reply
         * header so the reply carries the same id as the request.
         */
        public SensorAddConfigurationResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }

        @Override
        public void call(Boolean accepted) {
            Sensor_Internal.SensorAddConfigurationResponseParams response = new Sensor_Internal.SensorAddConfigurationResponseParams();
            // accepted is unboxed into a primitive boolean, so passing null throws
            // NullPointerException here and nothing is sent.
            response.accepted = accepted;
            // Ordinal 1 and value 2 must match the validateHeader(1, 2) check in
            // SensorAddConfigurationResponseParamsForwardToCallback, or the reply is rejected
            // there.
            ServiceMessage message = response.serializeWithHeader(this.a, new MessageHeader(1, 2, this.c));
            // Hands the serialized reply to the receiver given by the Stub; the Boolean result of
            // accept is ignored.
            this.b.accept(message);
        }
    }

    /**
     * Wraps the caller's callback. It returns false without invoking the callback when the header
     * fails validateHeader(1, 2) or the payload fails to decode.
     */
    public static class SensorAddConfigurationResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Caller's callback; it is invoked only after a reply passes the header check and decodes.
         */
        public final Sensor.AddConfiguration_Response a;

        public SensorAddConfigurationResponseParamsForwardToCallback(Sensor.AddConfiguration_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                // Any DeserializationException from reading the message or its payload is caught
                // below and turned into false.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(1, 2)) {
                    return false;
                } else {
                    // Decoding runs before the callback, so a reply with a bad payload never
                    // reaches it.
                    Sensor_Internal.SensorAddConfigurationResponseParams response = Sensor_Internal.SensorAddConfigurationResponseParams.deserialize(messageWithHeader.getPayload());
                    // response.accepted is a primitive boolean boxed to Boolean here, so the callback
                    // never receives null.
                    this.a.call(response.accepted);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply for addConfiguration. It is 16 bytes: the header plus byte 8, whose bit 0 holds
     * accepted, padded out to 8 bytes.
     */
    public static final class SensorAddConfigurationResponseParams extends Struct {
        public static final DataHeader[] d;
        public static final DataHeader e;
        public boolean accepted;

        public SensorAddConfigurationResponseParams(int version) {
            super(16, version);
        }

        public SensorAddConfigurationResponseParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; decreaseStackDepth runs in finally whether decoding
         * completes or throws.
         */
        public static Sensor_Internal.SensorAddConfigurationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                Sensor_Internal.SensorAddConfigurationResponseParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(d);
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    Sensor_Internal.SensorAddConfigurationResponseParams result = new Sensor_Internal.SensorAddConfigurationResponseParams(elementsOrVersion);
                    // Reads the flag that encode(Encoder) writes at position 8 with index 0; the two
                    // must stay in step.
                    result.accepted = decoder.readBoolean(8, 0);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static Sensor_Internal.SensorAddConfigurationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoderAtDataOffset) {
            Encoder encoder0 = encoderAtDataOffset.getEncoderAtDataOffset(e);
            // Sets bit 0 of byte 8; the other bits of that byte stay unused.
            encoder0.encode(this.accepted, 8, 0);
        }

        static {
            // decode validates against this array and encode writes its only entry.
            DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(16, 0)};
            d = dataHeaders;
            e = dataHeaders[0];
        }
    }

    /**
     * Request for setEnabled (ordinal 5, one-way). It uses the same one-bit layout as
     * SensorAddConfigurationResponseParams, so 16 bytes with the flag in bit 0 of byte 8.
     */
    public static final class SensorConfigureReadingChangeNotificationsParams extends Struct {
        public static final DataHeader[] d;
        public static final DataHeader e;
        public boolean enabled;

        public SensorConfigureReadingChangeNotificationsParams(int version) {
            super(16, version);
        }

        public SensorConfigureReadingChangeNotificationsParams() {
            this(0);
        }

        public static Sensor_Internal.SensorConfigureReadingChangeNotificationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                Sensor_Internal.SensorConfigureReadingChangeNotificationsParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(d);
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    Sensor_Internal.SensorConfigureReadingChangeNotificationsParams result = new Sensor_Internal.SensorConfigureReadingChangeNotificationsParams(elementsOrVersion);
                    // Must stay at position 8, bit 0, in step with encode(this.enabled, 8, 0)
                    // below.
                    result.enabled = decoder.readBoolean(8, 0);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static Sensor_Internal.SensorConfigureReadingChangeNotificationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoderAtDataOffset) {
            Encoder encoder0 = encoderAtDataOffset.getEncoderAtDataOffset(e);
            // Only bit 0 of byte 8 is written.
            encoder0.encode(this.enabled, 8, 0);
        }

        static {
            // decode validates against this array and encode writes its only entry.
            DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(16, 0)};
            d = dataHeaders;
            e = dataHeaders[0];
        }
    }

    /**
     * Reply path for getDefaultConfiguration; Stub.acceptWithResponder builds one per incoming
     * ordinal 0 request, with that request's id.
     */
    public static class SensorGetDefaultConfigurationResponseParamsProxyToResponder implements Sensor.GetDefaultConfiguration_Response {
        public final Core a;
        public final MessageReceiver b;
        public final long c;

        public SensorGetDefaultConfigurationResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }

        @Override
        public void call(SensorConfiguration configuration) {
            Sensor_Internal.SensorGetDefaultConfigurationResponseParams response = new Sensor_Internal.SensorGetDefaultConfigurationResponseParams();
            // The reply struct encodes configuration with the not-nullable flag, the same flag its
            // decode reads with.
            response.configuration = configuration;
            // Ordinal 0 and value 2 must match the validateHeader(0, 2) check in
            // SensorGetDefaultConfigurationResponseParamsForwardToCallback.
            ServiceMessage message = response.serializeWithHeader(this.a, new MessageHeader(0, 2, this.c));
            // Sends the reply through the receiver that came with the request.
            this.b.accept(message);
        }
    }

    /**
     * Returns false without invoking the callback when the header fails validateHeader(0, 2) or decoding
     * throws.
     */
    public static class SensorGetDefaultConfigurationResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Caller's callback; it runs only for a reply with type 0 and flags 2 that decodes.
         */
        public final Sensor.GetDefaultConfiguration_Response a;

        public SensorGetDefaultConfigurationResponseParamsForwardToCallback(Sensor.GetDefaultConfiguration_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(0, 2)) {
                    return false;
                } else {
                    // A DeserializationException here is caught below, so the callback is skipped
                    // and accept returns false.
                    Sensor_Internal.SensorGetDefaultConfigurationResponseParams response = Sensor_Internal.SensorGetDefaultConfigurationResponseParams.deserialize(messageWithHeader.getPayload());
                    // Passes the decoded configuration straight through.
                    this.a.call(response.configuration);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply for getDefaultConfiguration, laid out like SensorAddConfigurationParams: a 16-byte
     * struct with one pointer at position 8.
     */
    public static final class SensorGetDefaultConfigurationResponseParams extends Struct {
        public static final DataHeader[] d;
        public static final DataHeader e;
        public SensorConfiguration configuration;

        public SensorGetDefaultConfigurationResponseParams(int version) {
            super(16, version);
        }

        public SensorGetDefaultConfigurationResponseParams() {
            this(0);
        }

        public static Sensor_Internal.SensorGetDefaultConfigurationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                Sensor_Internal.SensorGetDefaultConfigurationResponseParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(d);
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    Sensor_Internal.SensorGetDefaultConfigurationResponseParams result = new Sensor_Internal.SensorGetDefaultConfigurationResponseParams(elementsOrVersion);
                    // Position 8 and the false flag must match encode(this.configuration, 8,
                    // false) below.
                    result.configuration = SensorConfiguration.decode(decoder.readPointer(8, false));
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static Sensor_Internal.SensorGetDefaultConfigurationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoderAtDataOffset) {
            Encoder encoder0 = encoderAtDataOffset.getEncoderAtDataOffset(e);
            encoder0.encode(this.configuration, 8, false);
        }

        static {
            // decode validates against this array and encode writes its only entry.
            DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(16, 0)};
            d = dataHeaders;
            e = dataHeaders[0];
        }
    }

    /**
     * Request for getDefaultConfiguration (ordinal 0). It has no fields, so its 8 bytes are the
     * data header alone; here c is the header array and d its only entry.
     */
    public static final class SensorGetDefaultConfigurationParams extends Struct {
        public static final DataHeader[] c;
        public static final DataHeader d;

        public SensorGetDefaultConfigurationParams(int version) {
            super(8, version);
        }

        public SensorGetDefaultConfigurationParams() {
            this(0);
        }

        public static Sensor_Internal.SensorGetDefaultConfigurationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                Sensor_Internal.SensorGetDefaultConfigurationParams decoded;
                try {
                    // Validating the header is the only check, and an empty payload still has to
                    // carry an 8-byte version-0 header.
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(c);
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    Sensor_Internal.SensorGetDefaultConfigurationParams result = new Sensor_Internal.SensorGetDefaultConfigurationParams(elementsOrVersion);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static Sensor_Internal.SensorGetDefaultConfigurationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoderAtDataOffset) {
            // Writes only the 8-byte header; with no fields, the returned encoder is not needed.
            encoderAtDataOffset.getEncoderAtDataOffset(d);
        }

        static {
            DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(8, 0)};
            c = dataHeaders;
            d = dataHeaders[0];
        }
    }

    /**
     * Request for removeConfiguration (ordinal 2, one-way), with the same 16-byte, one-pointer
     * layout as SensorAddConfigurationParams.
     */
    public static final class SensorRemoveConfigurationParams extends Struct {
        public static final DataHeader[] d;
        public static final DataHeader e;
        public SensorConfiguration configuration;

        public SensorRemoveConfigurationParams(int version) {
            super(16, version);
        }

        public SensorRemoveConfigurationParams() {
            this(0);
        }

        public static Sensor_Internal.SensorRemoveConfigurationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                Sensor_Internal.SensorRemoveConfigurationParams decoded;
                try {
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(d);
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    Sensor_Internal.SensorRemoveConfigurationParams result = new Sensor_Internal.SensorRemoveConfigurationParams(elementsOrVersion);
                    // Must stay at position 8 with the not-nullable flag, as written by encode
                    // below.
                    result.configuration = SensorConfiguration.decode(decoder.readPointer(8, false));
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static Sensor_Internal.SensorRemoveConfigurationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoderAtDataOffset) {
            Encoder encoder0 = encoderAtDataOffset.getEncoderAtDataOffset(e);
            // Matches the readPointer(8, false) call in decode.
            encoder0.encode(this.configuration, 8, false);
        }

        static {
            DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(16, 0)};
            d = dataHeaders;
            e = dataHeaders[0];
        }
    }

    /**
     * Request for resume (ordinal 4): an empty 8-byte struct that holds only the header.
     */
    public static final class SensorResumeParams extends Struct {
        public static final DataHeader[] c;
        public static final DataHeader d;

        public SensorResumeParams(int version) {
            super(8, version);
        }

        public SensorResumeParams() {
            this(0);
        }

        public static Sensor_Internal.SensorResumeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                Sensor_Internal.SensorResumeParams decoded;
                try {
                    // Validating the header is the only check on the payload.
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(c);
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    Sensor_Internal.SensorResumeParams result = new Sensor_Internal.SensorResumeParams(elementsOrVersion);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static Sensor_Internal.SensorResumeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoderAtDataOffset) {
            // Writes only the header, because there are no fields.
            encoderAtDataOffset.getEncoderAtDataOffset(d);
        }

        static {
            DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(8, 0)};
            c = dataHeaders;
            d = dataHeaders[0];
        }
    }

    /**
     * Request for suspend (ordinal 3): an empty 8-byte struct that holds only the header.
     */
    public static final class SensorSuspendParams extends Struct {
        public static final DataHeader[] c;
        public static final DataHeader d;

        public SensorSuspendParams(int version) {
            super(8, version);
        }

        public SensorSuspendParams() {
            this(0);
        }

        public static Sensor_Internal.SensorSuspendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                Sensor_Internal.SensorSuspendParams decoded;
                try {
                    // Validating the header is the only check on the payload.
                    DataHeader mainDataHeader = decoder.readAndValidateDataHeader(c);
                    int elementsOrVersion = mainDataHeader.elementsOrVersion;
                    Sensor_Internal.SensorSuspendParams result = new Sensor_Internal.SensorSuspendParams(elementsOrVersion);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static Sensor_Internal.SensorSuspendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoderAtDataOffset) {
            // Writes only the header, because there are no fields.
            encoderAtDataOffset.getEncoderAtDataOffset(d);
        }

        static {
            DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(8, 0)};
            c = dataHeaders;
            d = dataHeaders[0];
        }
    }

    /**
     * Client side. AddConfiguration and GetDefaultConfiguration are sent through acceptWithResponder with a
     * callback wrapper; the other calls go through accept and get no reply.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements Sensor.Proxy {
        /**
         * Both messages and their cores come from the proxy handler that AbstractProxy builds from
         * these arguments.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addConfiguration(SensorConfiguration configuration, Sensor.AddConfiguration_Response callback) {
            Sensor_Internal.SensorAddConfigurationParams _message = new Sensor_Internal.SensorAddConfigurationParams();
            _message.configuration = configuration;
            // Ordinal 1 is sent through acceptWithResponder. The reply goes to the ForwardToCallback wrapper, which
            // accepts only ordinal 1 with value 2.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new Sensor_Internal.SensorAddConfigurationResponseParamsForwardToCallback(callback));
        }

        @Override
        public void removeConfiguration(SensorConfiguration configuration) {
            Sensor_Internal.SensorRemoveConfigurationParams _message = new Sensor_Internal.SensorRemoveConfigurationParams();
            _message.configuration = configuration;
            // One-way header carrying ordinal 2, which matches case 2 in Stub.accept.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Encoded as the one-bit struct; enabled lands in bit 0 of byte 8.
            Sensor_Internal.SensorConfigureReadingChangeNotificationsParams _message = new Sensor_Internal.SensorConfigureReadingChangeNotificationsParams();
            _message.enabled = enabled;
            // Ordinal 5 matches case 5 in Stub.accept.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override
        public void getDefaultConfiguration(Sensor.GetDefaultConfiguration_Response callback) {
            Sensor_Internal.SensorGetDefaultConfigurationParams _message = new Sensor_Internal.SensorGetDefaultConfigurationParams();
            // Ordinal 0 with flags 1. The empty params struct sends only a header, and the reply
            // is accepted only as type 0 with flags 2.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new Sensor_Internal.SensorGetDefaultConfigurationResponseParamsForwardToCallback(callback));
        }

        @Override
        public void suspend() {
            Sensor_Internal.SensorSuspendParams _message = new Sensor_Internal.SensorSuspendParams();
            // Ordinal 3 matches case 3 in Stub.accept.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void resume() {
            Sensor_Internal.SensorResumeParams _message = new Sensor_Internal.SensorResumeParams();
            // Ordinal 4 matches case 4 in Stub.accept.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(4)));
        }
    }

    /**
     * Service side: decodes incoming messages and calls the wrapped implementation. Ordinals 0 and
     * 1 arrive through acceptWithResponder and 2 to 5 through accept. An ordinal that arrives through the other method
     * falls to default and returns false.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<Sensor> {
        public Stub(Core core, Sensor impl) {
            // impl receives every decoded call; core is used to serialize replies and control
            // responses.
            super(core, impl);
        }

        // Handles messages that expect a response; ordinal -1 is an interface control message.
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // If the incoming header has flag 4, the expected flags are 5 (4 plus 1),
                // otherwise 1. So a one-way header with flags 0 fails here and returns false.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                } else {
                    // The type field carries the method ordinal that the Proxy put in its
                    // MessageHeader.
                    int i = header.getType();
                    switch(i) {
                        case -1:
                            // Control request with a reply, answered through receiver using
                            // manager a.
                            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(this.getCore(), Sensor_Internal.a, messageWithHeader, receiver);
                        case 0:
                            // The result is discarded; decoding only rejects a malformed payload
                            // before the implementation runs.
                            SensorGetDefaultConfigurationParams.deserialize(messageWithHeader.getPayload());
                            // The responder gets the request id so its reply can echo it.
                            this.getImpl().getDefaultConfiguration(new SensorGetDefaultConfigurationResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            return true;
                        case 1:
                            // A DeserializationException from this decode skips the implementation
                            // call and ends in the catch below.
                            Sensor_Internal.SensorAddConfigurationParams data = Sensor_Internal.SensorAddConfigurationParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().addConfiguration(data.configuration, new Sensor_Internal.SensorAddConfigurationResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            return true;
                        // Covers ordinals 2 to 5 sent with a responder and any unknown type;
                        // nothing is called.
                        default:
                            return false;
                    }
                }
            } catch (DeserializationException e) {
                // A failed decode is printed to standard error and reported as false.
                System.err.println(e.toString());
                return false;
            }
        }

        // Handles one-way messages; ordinal -2 is an interface control message.
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects flags 0, or 4 when the header carries flag 4. A header with flags 1
                // fails here, so an ordinal 0 or 1 request cannot be run one-way.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                } else {
                    int i = header.getType();
                    switch(i) {
                        case -2:
                            // One-way control message; it needs no core or receiver because no
                            // reply is sent.
                            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(Sensor_Internal.a, messageWithHeader);
                        case 2:
                            // A decode failure here throws before removeConfiguration runs.
                            Sensor_Internal.SensorRemoveConfigurationParams data = Sensor_Internal.SensorRemoveConfigurationParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().removeConfiguration(data.configuration);
                            return true;
                        case 3:
                            // Decoded only so that a bad payload is rejected before suspend() runs; the
                            // same holds for Resume below.
                            Sensor_Internal.SensorSuspendParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().suspend();
                            return true;
                        case 4:
                            Sensor_Internal.SensorResumeParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().resume();
                            return true;
                        case 5:
                            // The decoded bit from byte 8 goes straight to setEnabled.
                            Sensor_Internal.SensorConfigureReadingChangeNotificationsParams notificationsData = Sensor_Internal.SensorConfigureReadingChangeNotificationsParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().setEnabled(notificationsData.enabled);
                            return true;
                        default:
                            // Reached by ordinals 0 and 1 and any unknown type; the implementation
                            // is not called.
                            return false;
                    }
                }
            } catch (DeserializationException e) {
                // As in acceptWithResponder, a failed decode returns false and the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
