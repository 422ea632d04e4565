/*
 * Carries the two one-way ConversionHost calls over a mojo message pipe in both directions. On the
 * sending side, Proxy fills a params struct, encodes it under a header whose type is the method
 * ordinal, and hands it to the message receiver. On the receiving side, Stub.accept checks the
 * header, switches on that ordinal, decodes the matching params struct and calls the
 * implementation. MANAGER ties the two together by building a Proxy or a Stub and by naming the
 * interface. Each params struct's encode and decode must use the same field offsets, or a decoded
 * field would read the wrong bytes.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class ConversionHost_Internal {
    /**
     * Factory the bindings use for this interface. buildStub wraps an implementation so it can
     * receive messages, and buildProxy wraps a receiver so calls can be sent. The name and version
     * 0 identify the interface, including to the control-message helper that Stub calls.
     */
    public static final Interface.Manager<ConversionHost, ConversionHost.Proxy> MANAGER = new Interface.Manager<ConversionHost, ConversionHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.ConversionHost";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Stub buildStub(Core core, ConversionHost impl) {
            return new Stub(core, impl);
        }

        @Override
        public ConversionHost[] buildArray(int size) {
            return new ConversionHost[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
    };

    /**
     * Wire form of the registerDataHost arguments: a 16-byte struct at version 0. Its single
     * field, the interface request, sits at offset 8, right after the 8-byte data header.
     */
    public static final class ConversionHostRegisterDataHostParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public InterfaceRequest<AttributionDataHost> dataHostRequest;

        /**
         * Returns null for a null decoder. Otherwise it validates the header against HEADERS,
         * builds the struct with the version the header reports, and reads the request with the
         * non-nullable flag (false), the same flag that encode passes.
         */
        public static ConversionHostRegisterDataHostParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Paired with decoder0.decreaseStackDepth() in the finally block, so that call runs even when a field
            // fails to decode.
            decoder0.increaseStackDepth();
            try {
                ConversionHostRegisterDataHostParams result = new ConversionHostRegisterDataHostParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.dataHostRequest = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ConversionHostRegisterDataHostParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * The size passed to super must stay 16 so that it matches HEADER.
         */
        public ConversionHostRegisterDataHostParams(int version) {
            super(16, version);
        }

        public ConversionHostRegisterDataHostParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            // Fields are written relative to the struct's data offset, so offset 8 here is the
            // same slot that decode reads from.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.dataHostRequest, 8, false);
        }
    }

    /**
     * Arguments of registerDataHostWithSource: 24 bytes, made of the 8-byte header, the request at
     * offset 8 and a pointer to the token struct at offset 16.
     */
    public static final class ConversionHostRegisterNavigationDataHostParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public InterfaceRequest<AttributionDataHost> dataHostRequest;
        public AttributionSrcToken srcToken;

        public static ConversionHostRegisterNavigationDataHostParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ConversionHostRegisterNavigationDataHostParams result = new ConversionHostRegisterNavigationDataHostParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.dataHostRequest = decoder0.readInterfaceRequest(8, false);
                // The token is a nested struct reached through a pointer.
                // AttributionSrcToken.decode builds it from the pointed-to data, read with the
                // same non-nullable flag that encode passes.
                result.srcToken = AttributionSrcToken.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ConversionHostRegisterNavigationDataHostParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public ConversionHostRegisterNavigationDataHostParams(int version) {
            super(24, version);
        }

        public ConversionHostRegisterNavigationDataHostParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.dataHostRequest, 8, false);
            encoder0.encode(this.srcToken, 16, false);
        }
    }

    public ConversionHost_Internal() {
    }

    /**
     * Sending side. Each method serializes its arguments and returns at once, without waiting for
     * any reply, because neither call has a callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ConversionHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void registerDataHost(InterfaceRequest<AttributionDataHost> dataHost) {
            // Fire-and-forget: no callback and no return value. Header ordinal 0 selects case 0 in
            // Stub.accept.
            ConversionHostRegisterDataHostParams _message = new ConversionHostRegisterDataHostParams();
            _message.dataHostRequest = dataHost;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void registerDataHostWithSource(InterfaceRequest<AttributionDataHost> dataHost, AttributionSrcToken srcToken) {
            ConversionHostRegisterNavigationDataHostParams _message = new ConversionHostRegisterNavigationDataHostParams();
            _message.dataHostRequest = dataHost;
            _message.srcToken = srcToken;
            // Ordinal 1 selects case 1 in Stub.accept, which calls registerDataHostWithSource.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * Receiving side: decodes incoming messages and forwards them to the ConversionHost passed to
     * the constructor.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<ConversionHost> {
        public Stub(Core core, ConversionHost impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. Returns true only when a message was dispatched.
         * A failed header check, an unknown type, or a DeserializationException from any decode or
         * enum check all yield false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A failed header check rejects the message with false. The argument is 4 or 0,
                // depending on header.hasFlag(4).
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // The header type is the ordinal set by Proxy. Types 0 and 1 are the two methods,
                // and -2 goes to the shared control-message helper. Anything else, such as 2,
                // falls to default and is rejected.
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ConversionHost_Internal.MANAGER, messageWithHeader);
                    case 0:
                        ConversionHostRegisterDataHostParams data = ConversionHostRegisterDataHostParams.deserialize(messageWithHeader.getPayload());
                        ((ConversionHost) getImpl()).registerDataHost(data.dataHostRequest);
                        return true;
                    case 1:
                        ConversionHostRegisterNavigationDataHostParams data2 = ConversionHostRegisterNavigationDataHostParams.deserialize(messageWithHeader.getPayload());
                        ((ConversionHost) getImpl()).registerDataHostWithSource(data2.dataHostRequest, data2.srcToken);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception is printed to standard error and the message is reported as not
                // handled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. Neither interface method has one, so only type -1
         * is served, by the control-message helper with receiver as the reply target. A type 0 or
         * 1 message arriving here returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected values are one higher than in accept: 5 or 1, versus 4 or 0.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), ConversionHost_Internal.MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
