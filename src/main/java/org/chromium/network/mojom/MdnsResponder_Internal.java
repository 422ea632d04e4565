/*
 * Carries the two MdnsResponder calls, createNameForAddress and removeNameForAddress, across a
 * Mojo message pipe in both directions. On the calling side, Proxy packs the IpAddress into a
 * params struct and sends it with the method's ordinal and flags 1. It also registers a
 * ForwardToCallback that later validates the reply, decodes the response struct and invokes the
 * caller's callback. On the serving side, Stub validates the header, dispatches by ordinal to the
 * implementation and hands it a ProxyToResponder, which encodes the results and sends them back
 * with flags 2 and the original request id. Each struct reads and writes its fields at fixed byte
 * offsets that both ends must agree on.
 */
package org.chromium.network.mojom;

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

class MdnsResponder_Internal {
    /**
     * Describes the interface to the bindings: the name and version 0 identify it, and buildProxy
     * and buildStub are the factories that attach a pipe end to a Proxy or a Stub. Stub also
     * passes this manager to the control-message helper.
     */
    public static final Interface.Manager<MdnsResponder, MdnsResponder.Proxy> a =
            new Interface.Manager<MdnsResponder, MdnsResponder.Proxy>() {
                @Override
                public String getName() {
                    return "network.mojom.MdnsResponder";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public MdnsResponder[] buildArray(int size) {
                    return new MdnsResponder[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, MdnsResponder impl) {
                    return new Stub(core, impl);
                }
            };

    public MdnsResponder_Internal() {}


    /**
     * Client-side end: each method builds a params struct, serializes it with a header and passes
     * it to the message receiver together with a separate receiver that will handle the reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements MdnsResponder.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void removeNameForAddress(IpAddress address, RemoveNameForAddress_Response callback) {

            MdnsResponder_Internal.MdnsResponderRemoveNameForAddressParams _message = new MdnsResponder_Internal.MdnsResponderRemoveNameForAddressParams();

            _message.address = address;
            // The header carries the remove ordinal (1), flags 1 and request id 0. The Stub's
            // acceptWithResponder accepts only flags 1, or 5 when flag 4 is set, so both ends must
            // change together. The ForwardToCallback object receives the reply and unpacks it for
            // the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                            MdnsResponder_Internal.MDNS_RESPONDER_REMOVE_NAME_FOR_ADDRESS_ORDINAL,
                            1, 0)),
                    new MdnsResponder_Internal.MdnsResponderRemoveNameForAddressResponseParamsForwardToCallback(callback));
        }

        @Override
        public void createNameForAddress(IpAddress address, CreateNameForAddress_Response callback) {

            MdnsResponder_Internal.MdnsResponderCreateNameForAddressParams _message = new MdnsResponder_Internal.MdnsResponderCreateNameForAddressParams();

            _message.address = address;
            // Same pattern as removeNameForAddress but with ordinal 0, so the reply is handled by
            // the create response struct and callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                            MdnsResponder_Internal.MDNS_RESPONDER_CREATE_NAME_FOR_ADDRESS_ORDINAL,
                            1, 0)),
                    new MdnsResponder_Internal.MdnsResponderCreateNameForAddressResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side end: decodes incoming messages and calls the wrapped implementation, returning
     * false for anything it cannot validate, decode or recognize.
     */
    public static final class Stub extends Interface.Stub<MdnsResponder> {
        public Stub(Core core, MdnsResponder impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A request with flag 4 set must carry flags 5, and any other request must carry
                // exactly 1. A header that fails this check is rejected before any payload is
                // read.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Control messages are handled by the bindings helper.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MdnsResponder_Internal.a, messageWithHeader, responder);
                    case MdnsResponder_Internal.MDNS_RESPONDER_CREATE_NAME_FOR_ADDRESS_ORDINAL: {

                        // deserialize can throw DeserializationException on a malformed payload,
                        // which the catch below turns into a false return.
                        MdnsResponder_Internal.MdnsResponderCreateNameForAddressParams data =
                                MdnsResponder_Internal.MdnsResponderCreateNameForAddressParams
                                        .deserialize(messageWithHeader.getPayload());
                        // The responder and request id are captured so the implementation can
                        // reply later; the reply goes out only when it invokes the callback.
                        getImpl().createNameForAddress(data.address, new MdnsResponderCreateNameForAddressResponseParamsProxyToResponder(
                                                getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case MdnsResponder_Internal.MDNS_RESPONDER_REMOVE_NAME_FOR_ADDRESS_ORDINAL: {

                        MdnsResponder_Internal.MdnsResponderRemoveNameForAddressParams data =
                                MdnsResponder_Internal.MdnsResponderRemoveNameForAddressParams
                                        .deserialize(messageWithHeader.getPayload());
                        getImpl().removeNameForAddress(data.address, new MdnsResponderRemoveNameForAddressResponseParamsProxyToResponder(
                                                 getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as a rejected
                // message; nothing is rethrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 0, or 4 when bit 4 is set, which is the same rule as in
                // acceptWithResponder minus flag bit 1.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Only the control message without a response is accepted here.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MdnsResponder_Internal.a, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request payload for createNameForAddress: the 8-byte header is followed by one pointer to
     * the IpAddress at offset 8, so the struct is 8 + 8 = 16 bytes.
     */
    public static final class MdnsResponderCreateNameForAddressParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Version 0 is the only layout listed; readAndValidateDataHeader checks incoming headers
         * against this array.
         */
        public static final DataHeader[] d =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader e = d[0];

        public IpAddress address;


        public MdnsResponderCreateNameForAddressParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MdnsResponderCreateNameForAddressParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads and validates the header, then
         * follows the pointer at offset 8, which the false argument marks as non-nullable.
         */
        public static MdnsResponderCreateNameForAddressParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // decoder0.increaseStackDepth() is paired with decoder0.decreaseStackDepth() in finally, so the pairing holds even when
            // a field throws.
            decoder0.increaseStackDepth();
            try {
                MdnsResponderCreateNameForAddressParams result =
                        new MdnsResponderCreateNameForAddressParams(
                                decoder0.readAndValidateDataHeader(d).elementsOrVersion);

                    {

                        Decoder decoder1 = decoder0.readPointer(8, false);
                        result.address = IpAddress.decode(decoder1);
                    }

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message in a new Decoder, so decoding starts at the beginning of the payload.
         */
        public static MdnsResponderCreateNameForAddressParams deserialize(Message
         message) {
            return MdnsResponderCreateNameForAddressParams.decode(
                    new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);


            // Must use the same offset 8 and nullability as decode, or the two ends disagree on
            // where the address pointer lives.
            encoder0.encode(this.address, 8, false);
        }

    }


    /**
     * Ordinal 0 is shared by the request header, the Stub switch and the reply header, which is
     * how a reply is tied to this method.
     */
    private static final int MDNS_RESPONDER_CREATE_NAME_FOR_ADDRESS_ORDINAL = 0;


    /**
     * Reply for createNameForAddress: a string pointer at offset 8 and a boolean in bit 0 of byte
     * 16. The boolean still takes an 8-byte slot, giving 8 + 8 + 8 = 24 bytes.
     */
    public static final class MdnsResponderCreateNameForAddressResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] e =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader f = e[0];

        public String name;
        public boolean found;


        public MdnsResponderCreateNameForAddressResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MdnsResponderCreateNameForAddressResponseParams() {
            this(0);
        }

        public static MdnsResponderCreateNameForAddressResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MdnsResponderCreateNameForAddressResponseParams result =
                        new MdnsResponderCreateNameForAddressResponseParams(
                                decoder0.readAndValidateDataHeader(e).elementsOrVersion);

                    {
                        // Read as non-nullable, matching the false passed when name is encoded.
                        result.name = decoder0.readString(8, false);
                    }

                    {
                        result.found = decoder0.readBoolean(16, 0);
                    }

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MdnsResponderCreateNameForAddressResponseParams deserialize(Message
         message) {
            return MdnsResponderCreateNameForAddressResponseParams.decode(
                    new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(f);


            encoder0.encode(this.name, 8, false);

            // Offset 16 and bit 0 must match the readBoolean call in decode.
            encoder0.encode(this.found, 16, 0);
        }

    }

    /**
     * Given to the implementation by Stub. It holds the core (a), the reply receiver (b) and the
     * request id (c) so that a later call is routed back to the waiting caller.
     */
    public static class MdnsResponderCreateNameForAddressResponseParamsProxyToResponder implements MdnsResponder.CreateNameForAddress_Response {

        public final org.chromium.mojo.system.Core a;
        public final org.chromium.mojo.bindings.MessageReceiver b;
        public final long c;

        public MdnsResponderCreateNameForAddressResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }


        /**
         * Each call builds and sends one reply message with ordinal 0, flags 2 and the saved
         * request id.
         */
        @Override
        public void call(String name, Boolean found) {
            MdnsResponderCreateNameForAddressResponseParams _response = new MdnsResponderCreateNameForAddressResponseParams();
            _response.name = name;
            _response.found = found;
            ServiceMessage _result = _response.serializeWithHeader(a, new MessageHeader(
                            MdnsResponder_Internal.MDNS_RESPONDER_CREATE_NAME_FOR_ADDRESS_ORDINAL,
                            2, this.c));
            b.accept(_result);
        }

    }

    /**
     * Reply handler registered by Proxy. It checks that the message is the create reply, decodes
     * it and passes name and found to the caller's callback.
     */
    public static class MdnsResponderCreateNameForAddressResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {

        public final MdnsResponder.CreateNameForAddress_Response a;

        public MdnsResponderCreateNameForAddressResponseParamsForwardToCallback(MdnsResponder.CreateNameForAddress_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 0 with flags 2, matching what the ProxyToResponder sends;
                // anything else is refused without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(0, 2))  {
                    return false;
                }
                MdnsResponderCreateNameForAddressResponseParams response = MdnsResponderCreateNameForAddressResponseParams.deserialize(messageWithHeader.getPayload());

                a.call(response.name, response.found);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply returns false and the callback is not invoked.
                return false;
            }
        }
    }


    /**
     * Request payload for removeNameForAddress, laid out like the create request: the header plus
     * one IpAddress pointer at offset 8.
     */
    public static final class MdnsResponderRemoveNameForAddressParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] d =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader e = d[0];

        public IpAddress address;


        public MdnsResponderRemoveNameForAddressParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MdnsResponderRemoveNameForAddressParams() {
            this(0);
        }

        public static MdnsResponderRemoveNameForAddressParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MdnsResponderRemoveNameForAddressParams result =
                        new MdnsResponderRemoveNameForAddressParams(
                                decoder0.readAndValidateDataHeader(d).elementsOrVersion);

                    {

                        Decoder decoder1 = decoder0.readPointer(8, false);
                        result.address = IpAddress.decode(decoder1);
                    }

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MdnsResponderRemoveNameForAddressParams deserialize(Message
         message) {
            return MdnsResponderRemoveNameForAddressParams.decode(
                    new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);


            encoder0.encode(this.address, 8, false);
        }

    }


    /**
     * Ordinal 1 ties together the remove request, the Stub case and the validateHeader(1, 2) check
     * in the reply handler.
     */
    private static final int MDNS_RESPONDER_REMOVE_NAME_FOR_ADDRESS_ORDINAL = 1;


    /**
     * Reply for removeNameForAddress: status and found are packed as bits 0 and 1 of byte 8. Both
     * fit in one 8-byte slot, so the struct is 16 bytes.
     */
    public static final class MdnsResponderRemoveNameForAddressResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] e =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader f = e[0];

        public boolean status;
        public boolean found;


        public MdnsResponderRemoveNameForAddressResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MdnsResponderRemoveNameForAddressResponseParams() {
            this(0);
        }

        public static MdnsResponderRemoveNameForAddressResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MdnsResponderRemoveNameForAddressResponseParams result =
                        new MdnsResponderRemoveNameForAddressResponseParams(
                                decoder0.readAndValidateDataHeader(e).elementsOrVersion);

                    {
                        result.status = decoder0.readBoolean(8, 0);
                    }

                    {
                        // Same byte as status but bit 1. The encoder must use the same byte and bit
                        // pairs.
                        result.found = decoder0.readBoolean(8, 1);
                    }

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MdnsResponderRemoveNameForAddressResponseParams deserialize(Message
         message) {
            return MdnsResponderRemoveNameForAddressResponseParams.decode(
                    new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(f);


            // Offsets and bits must match decode: status is bit 0 and found is bit 1 of byte 8.
            encoder0.encode(this.status, 8, 0);

            encoder0.encode(this.found, 8, 1);
        }

    }

    /**
     * Counterpart of the create responder for removeNameForAddress: it keeps the same three fields
     * and sends its reply with ordinal 1 and flags 2.
     */
    public static class MdnsResponderRemoveNameForAddressResponseParamsProxyToResponder implements MdnsResponder.RemoveNameForAddress_Response {

        public final org.chromium.mojo.system.Core a;
        public final org.chromium.mojo.bindings.MessageReceiver b;
        public final long c;

        public MdnsResponderRemoveNameForAddressResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }


        @Override
        public void call(Boolean status, Boolean found) {
            MdnsResponderRemoveNameForAddressResponseParams _response = new MdnsResponderRemoveNameForAddressResponseParams();
            _response.status = status;
            _response.found = found;
            ServiceMessage _result = _response.serializeWithHeader(a, new MessageHeader(
                            MdnsResponder_Internal.MDNS_RESPONDER_REMOVE_NAME_FOR_ADDRESS_ORDINAL,
                            2, this.c));
            b.accept(_result);
        }

    }

    public static class MdnsResponderRemoveNameForAddressResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {

        public final MdnsResponder.RemoveNameForAddress_Response a;

        public MdnsResponderRemoveNameForAddressResponseParamsForwardToCallback(MdnsResponder.RemoveNameForAddress_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 1 with flags 2 before decoding, then passes status and found to
                // the callback.
                if (!messageWithHeader.getHeader().validateHeader(1, 2))  {
                    return false;
                }
                MdnsResponderRemoveNameForAddressResponseParams response = MdnsResponderRemoveNameForAddressResponseParams.deserialize(messageWithHeader.getPayload());

                a.call(response.status, response.found);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

}
