/*
 * Carries ServiceWorkerFetchResponseCallback calls over a mojo message pipe. On the sending side,
 * Proxy packs each call's arguments into a params struct and serializes it under a header holding
 * the method ordinal. On the receiving side, Stub validates the header, picks a params type by
 * ordinal, deserializes the payload and calls the matching method on the implementation. The
 * manager a ties both ends together by name and version. The ordinal constants and the field
 * offsets in each params struct form the wire contract, so Proxy and Stub work only while both
 * sides use the same values.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

 class ServiceWorkerFetchResponseCallback_Internal {

    /**
     * Exposed as ServiceWorkerFetchResponseCallback.o1; buildProxy wraps an outgoing receiver, and
     * buildStub wraps a local implementation so it can receive messages.
     */
    public static final Interface.Manager<ServiceWorkerFetchResponseCallback, ServiceWorkerFetchResponseCallback.Proxy> a = 
            new Interface.Manager<ServiceWorkerFetchResponseCallback, ServiceWorkerFetchResponseCallback.Proxy>() {

        @Override
        public String getName() {
            // The interface name is passed with the manager into the control-message helpers in
            // Stub.
            return "blink.mojom.ServiceWorkerFetchResponseCallback";
        }

        @Override
        public int getVersion() {
            // Version 0 is also the version every params struct here uses in its DataHeader.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, ServiceWorkerFetchResponseCallback impl) {
            return new Stub(core, impl);
        }

        @Override
        public ServiceWorkerFetchResponseCallback[] buildArray(int size) {
            return new ServiceWorkerFetchResponseCallback[size];
        }
    };

    /**
     * Ordinals are what is written into MessageHeader and read back in Stub.accept; onResponse is
     * 0, onResponseStream is 1 and onFallback is 2. Changing one breaks any peer still using the
     * old number.
     */
    private static final int ON_RESPONSE_ORDINAL = 0;

    private static final int ON_FALLBACK_ORDINAL = 2;

    private static final int ON_RESPONSE_STREAM_ORDINAL = 1;

    public ServiceWorkerFetchResponseCallback_Internal() {}

    /**
     * Each method only builds a params struct, serializes it with its ordinal and hands it to the
     * receiver; no method waits for or reads a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy 
            implements ServiceWorkerFetchResponseCallback.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onFallback(ServiceWorkerFetchEventTiming timing) {
            // The struct is filled field by field before serializeWithHeader, so every argument
            // must be set before that call.
            ServiceWorkerFetchResponseCallbackOnFallbackParams _message = new ServiceWorkerFetchResponseCallbackOnFallbackParams();
            
            _message.timing = timing;
            
            // The core from the proxy handler is passed to serialization alongside the struct and
            // the header.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_FALLBACK_ORDINAL)));
        }

        @Override
        public void onResponse(FetchApiResponse response, ServiceWorkerFetchEventTiming timing) {
            ServiceWorkerFetchResponseCallbackOnResponseParams _message = new ServiceWorkerFetchResponseCallbackOnResponseParams();
            
            _message.response = response;
            
            _message.timing = timing;
            
            // Same pattern as onFallback, with ordinal 0 selecting
            // ServiceWorkerFetchResponseCallbackOnResponseParams on the receiving side.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_RESPONSE_ORDINAL)));
        }

        @Override
        public void onResponseStream(FetchApiResponse response, ServiceWorkerStreamHandle stream, ServiceWorkerFetchEventTiming timing) {
            ServiceWorkerFetchResponseCallbackOnResponseStreamParams _message = new ServiceWorkerFetchResponseCallbackOnResponseStreamParams();
            
            _message.response = response;
            
            _message.stream = stream;
            
            _message.timing = timing;
            
            // Ordinal 1 makes the stub decode
            // ServiceWorkerFetchResponseCallbackOnResponseStreamParams, whose stream slot sits
            // between response and timing.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_RESPONSE_STREAM_ORDINAL)));
        }
    }

    /**
     * Receives messages for a local implementation; accept handles the one-way calls, and
     * acceptWithResponder only handles control messages that expect a reply.
     */
    public static final class Stub extends Interface.Stub<ServiceWorkerFetchResponseCallback> {

        public Stub(Core core, ServiceWorkerFetchResponseCallback impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // asServiceMessage gives access to both the header and the payload used below.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags depend on whether flag 4 is set: with it, the header must
                // carry 4, and without it, 0. Any other combination makes the message rejected
                // before the ordinal is read.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // The header type is the ordinal the Proxy wrote, so the cases below must use the
                // same constants.
                int ordinal = header.getType();
                switch(ordinal) {
                    case -2:
                        // Interface control message, handled by the bindings helper.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ServiceWorkerFetchResponseCallback_Internal.a, messageWithHeader);
                    // The payload is decoded into the params struct first, and only a successful
                    // decode reaches the implementation.
                    case ON_FALLBACK_ORDINAL: {
                        ServiceWorkerFetchResponseCallbackOnFallbackParams data = 
                                ServiceWorkerFetchResponseCallbackOnFallbackParams.deserialize(messageWithHeader.getPayload());
                        // A null timing is passed through unchanged; this stub does not check
                        // argument values.
                        getImpl().onFallback(data.timing);
                        return true;
                    }
                    case ON_RESPONSE_ORDINAL: {
                        ServiceWorkerFetchResponseCallbackOnResponseParams data = 
                                ServiceWorkerFetchResponseCallbackOnResponseParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onResponse(data.response, data.timing);
                        return true;
                    }
                    case ON_RESPONSE_STREAM_ORDINAL: {
                        ServiceWorkerFetchResponseCallbackOnResponseStreamParams data = 
                                ServiceWorkerFetchResponseCallbackOnResponseStreamParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onResponseStream(data.response, data.stream, data.timing);
                        return true;
                    }
                    // An unknown ordinal, for example 3, returns false without calling the
                    // implementation.
                    default:
                        return false;
                    }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and reported as not handled by
                // returning false; the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags are 5 with flag 4 set and 1 without it, so a message
                // lacking the flags that accept() expects is the only kind this path takes.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // None of this interface's methods expects a reply, so only type -1 is handled,
                // and every ordinal, 0 through 2 included, is refused here.
                if(header.getType() != -1) {
                    return false;
                }
                // The helper receives the core, the manager and the responder so it can build and
                // send the reply itself.
                return InterfaceControlMessagesHelper.handleRun(getCore(), ServiceWorkerFetchResponseCallback_Internal.a, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                // Decoding errors on this path are handled the same way as in accept().
                System.err.println(e.toString());
                return false;
            }
        }

    }


     /**
      * 24 bytes: an 8-byte header, the response pointer at 8 and the timing pointer at 16.
      * decode() and encode() use matching offsets.
      */
     public static final class ServiceWorkerFetchResponseCallbackOnResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] e = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader f = e[0];

        public FetchApiResponse response;
        public ServiceWorkerFetchEventTiming timing;

        public ServiceWorkerFetchResponseCallbackOnResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerFetchResponseCallbackOnResponseParams() { this(0); }

        /**
         * Fields are read at the same offsets encode() writes them. A null decoder yields null.
         */
        public static ServiceWorkerFetchResponseCallbackOnResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) return null;

            // Depth tracking surrounds the nested decodes of response and timing, and finally
            // restores it even if one of them throws.
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerFetchResponseCallbackOnResponseParams result;

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(e);
                result = new ServiceWorkerFetchResponseCallbackOnResponseParams(mainDataHeader.elementsOrVersion);

                // Both pointers are read with the nullable flag false, in offset order 8 then 16.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.response = FetchApiResponse.e(decoder1);

                decoder1 = decoder0.readPointer(16, false);
                result.timing = ServiceWorkerFetchEventTiming.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the payload message in a fresh Decoder, so decode() never sees a null decoder on
         * this path.
         */
        public static ServiceWorkerFetchResponseCallbackOnResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // encode() writes the header f first; the field encoders then write relative to the
            // returned encoder at the same offsets decode() reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(f);

            encoder0.encode(response, 8, false);

            encoder0.encode(timing, 16, false);

        }
    }

     /**
      * 16 bytes: an 8-byte header and one pointer slot at 8 for the timing struct.
      */
     public static final class ServiceWorkerFetchResponseCallbackOnFallbackParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Here the array is d and its single entry is e; decode() validates against d and encode()
         * writes e.
         */
        public static final DataHeader[] d = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader e = d[0];

        public ServiceWorkerFetchEventTiming timing;

        public ServiceWorkerFetchResponseCallbackOnFallbackParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerFetchResponseCallbackOnFallbackParams() { this(0); }

        public static ServiceWorkerFetchResponseCallbackOnFallbackParams decode(Decoder decoder0) {
            if (decoder0 == null) return null;

            decoder0.increaseStackDepth();
            try {
                ServiceWorkerFetchResponseCallbackOnFallbackParams result;

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                result = new ServiceWorkerFetchResponseCallbackOnFallbackParams(mainDataHeader.elementsOrVersion);

                // The timing is decoded through ServiceWorkerFetchEventTiming.decode, which
                // validates its own 24-byte header.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.timing = ServiceWorkerFetchEventTiming.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerFetchResponseCallbackOnFallbackParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The header e is written first, then the timing pointer at 8, the offset decode()
            // reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);

            encoder0.encode(timing, 8, false);

        }
    }

     /**
      * 32 bytes: an 8-byte header and three pointer slots, response at 8, stream at 16 and timing
      * at 24.
      */
     public static final class ServiceWorkerFetchResponseCallbackOnResponseStreamParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] f = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader g = f[0];

        public FetchApiResponse response;
        public ServiceWorkerStreamHandle stream;
        public ServiceWorkerFetchEventTiming timing;

        public ServiceWorkerFetchResponseCallbackOnResponseStreamParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerFetchResponseCallbackOnResponseStreamParams() { this(0); }

        public static ServiceWorkerFetchResponseCallbackOnResponseStreamParams decode(Decoder decoder0) {
            if (decoder0 == null) return null;

            decoder0.increaseStackDepth();
            try {
                ServiceWorkerFetchResponseCallbackOnResponseStreamParams result;

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(f);
                result = new ServiceWorkerFetchResponseCallbackOnResponseStreamParams(mainDataHeader.elementsOrVersion);

                // The three slots are read in offset order, and each must match the offset
                // encode() writes for the same field.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.response = FetchApiResponse.e(decoder1);

                decoder1 = decoder0.readPointer(16, false);
                result.stream = ServiceWorkerStreamHandle.e(decoder1);

                decoder1 = decoder0.readPointer(24, false);
                result.timing = ServiceWorkerFetchEventTiming.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ServiceWorkerFetchResponseCallbackOnResponseStreamParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes response, stream and timing at 8, 16 and 24, mirroring decode().
            Encoder encoder0 = encoder.getEncoderAtDataOffset(g);

            encoder0.encode(response, 8, false);

            encoder0.encode(stream, 16, false);

            encoder0.encode(timing, 24, false);

        }
    }

}
