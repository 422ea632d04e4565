/*
 * Java mojo bindings for an encoder interface with three request-reply calls: Initialize (ordinal
 * 0), Encode (1) and Flush (2). On the calling side the Proxy serializes a params struct with flag
 * 1 and registers a ForwardToCallback receiver. On the serving side the Stub decodes the params
 * and calls the implementation. It hands the implementation a ProxyToResponder that serializes the
 * result with flag 2 and the original request id. The matching ForwardToCallback checks the
 * ordinal and the flag, decodes the EncoderStatus and runs the callback. Each struct's encode and
 * decode must agree on sizes and offsets.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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

class AudioEncoder_Internal {


    /**
     * Both the Stub's accept and its acceptWithResponder pass this manager to InterfaceControlMessagesHelper for the
     * control ordinals -2 and -1.
     */
    public static final Interface.Manager<AudioEncoder, AudioEncoder.Proxy> a = new Interface.Manager<AudioEncoder, AudioEncoder.Proxy>() {
        
        @Override
        public String getName() {
            return "media.mojom.AudioEncoder";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public AudioEncoder[] buildArray(int size) {
            return new AudioEncoder[size];
        }

        @Override
        public AudioEncoder_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new AudioEncoder_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AudioEncoder impl) {
            return new Stub(core, impl);
        }
    };

    public AudioEncoder_Internal() {}

    /**
     * Each method builds a params struct and hands it to getProxyHandler().getMessageReceiver().acceptWithResponder together with a wrapper that
     * routes the reply to the given callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AudioEncoder.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The associated client goes to offset 8 and config to offset 16 of
         * AudioEncoderInitializeParams. callback is not run here but only when the forwarding
         * receiver later accepts a reply.
         */
        @Override
        public void initialize(AssociatedInterfaceNotSupported associatedInterface, AudioEncoderConfig config,  final AudioEncoder.Initialize_Response callback) {

            AudioEncoderInitializeParams _message = new AudioEncoderInitializeParams();

            _message.client = associatedInterface;
            _message.config = config;

            // Ordinal 0, flag 1: a request that expects a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new AudioEncoderInitializeResponseParamsForwardToCallback(callback));
        }

        /**
         * The ordinal 1 in the header below is what both the Stub's case 1 and the Encode
         * receiver's validateHeader(1, 2) rely on.
         */
        @Override
        public void encode(AudioBuffer buffer, final AudioEncoder.Encode_Response callback) {

            AudioEncoderEncodeParams _message = new AudioEncoderEncodeParams();
            _message.buffer = buffer;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new AudioEncoderEncodeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void flush(final AudioEncoder.Flush_Response callback) {

            // Flush has no arguments, yet an 8-byte params struct is still sent, so the Stub's
            // case 2 has a payload to decode.
            AudioEncoderFlushParams _message = new AudioEncoderFlushParams();

            // Header (2, 1, 0L) means ordinal 2, with flag 1 so the message passes the Stub's
            // acceptWithResponder check.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new AudioEncoderFlushResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving side: turns each request back into a call on the implementation. Each call gets a
     * responder built from this Stub's core, the reply receiver and the request id.
     */
    public static final class Stub extends Interface.Stub<AudioEncoder> {

        public Stub(Core core, AudioEncoder impl) {
            super(core, impl);
        }

        /**
         * All three methods expect replies, so only the control ordinal -2 is handled here.
         * Ordinals 0, 1 and 2 sent without a responder reach default and return false.
         */
        @Override
        public boolean accept(Message message) {

            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
    
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }

                switch (header.getType()) {

                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(AudioEncoder_Internal.a, messageWithHeader);

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {

            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
    
                // A request with flag 1 alone is checked against 1. With flag 4 also set it is
                // checked against 5.
                int type = header.hasFlag(4) ? 5 : 1;

                if (!header.validateHeader(type)) {
                    return false;
                }

                switch (header.getType()) {

                    // Initialize.
                    case 0: {

                        // A payload that fails to decode throws DeserializationException, which is
                        // caught below. initialize is then not called and false is returned.
                        AudioEncoderInitializeParams data = 
                    
                            AudioEncoderInitializeParams.deserialize(messageWithHeader.getPayload());

                        // header.getRequestId() from the request becomes the responder's requestId, which it
                        // copies into the reply header.
                        this.getImpl().initialize(data.client, data.config, new AudioEncoderInitializeResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));

                        return true;
                    }

                    // Encode.
                    case 1: {

                        AudioEncoderEncodeParams data = 
                    
                            AudioEncoderEncodeParams.deserialize(messageWithHeader.getPayload());

                        // Same pattern as case 0: the request id is captured now and returned
                        // later in the reply header with ordinal 1.
                        this.getImpl().encode(data.buffer, new AudioEncoderEncodeResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));

                        return true;
                    }

                    // Flush.
                    case 2: {

                        AudioEncoderFlushParams data = 
                    
                            AudioEncoderFlushParams.deserialize(messageWithHeader.getPayload());

                        // The empty params are still decoded, so a malformed header is rejected
                        // before flush runs.
                        this.getImpl().flush(new AudioEncoderFlushResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));

                        return true;
                    }

                    // Interface control message that expects a response.
                    case -1:
                        // Control messages that need a reply are answered through
                        // InterfaceControlMessagesHelper, using this file's manager a.
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), AudioEncoder_Internal.a, messageWithHeader, receiver);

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
     * Calling-side receiver for the Initialize reply. It accepts only when validateHeader(0, 2) holds, which
     * pairs with the MessageHeader(0, 2, ...) the responder builds. A decode failure returns false
     * and the callback is not run.
     */
    public static class AudioEncoderInitializeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        
        /**
         * The Proxy makes a new receiver for each call, so each receiver wraps exactly one
         * callback.
         */
        public final AudioEncoder.Initialize_Response a;

        public AudioEncoderInitializeResponseParamsForwardToCallback(AudioEncoder.Initialize_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                if (!header.validateHeader(0, 2)) {
                    return false;
                }

                // A decode error jumps to the catch, which returns false without running a.
                AudioEncoderInitializeResponseParams response = AudioEncoderInitializeResponseParams.deserialize(messageWithHeader.getPayload());
                this.a.call(response.status);
                return true;
            } catch (DeserializationException e) {
                // Unlike the Stub, this path prints nothing when decoding fails.
                return false;
            }
        }
    }

    /**
     * Serving-side reply for Initialize. It keeps the core, the reply receiver and the request id
     * from the Stub so call can build the response later. Example: a request with id 7 gives c =
     * 7, and call(status) then sends MessageHeader(0, 2, 7), which the caller's receiver accepts
     * through validateHeader(0, 2).
     */
    public static class AudioEncoderInitializeResponseParamsProxyToResponder implements AudioEncoder.Initialize_Response {

        public final Core a;
        public final MessageReceiver b;
        public final long c;

        public AudioEncoderInitializeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override
        public void call(EncoderStatus status) {

            AudioEncoderInitializeResponseParams _response = new AudioEncoderInitializeResponseParams();
            // status is stored as given and encoded at offset 8 as non-nullable.
            _response.status = status;
            // Flag 2 marks the message as a response.
            ServiceMessage _message = _response.serializeWithHeader(this.a, new MessageHeader(0, 2, this.c));
            this.b.accept(_message);
        }
    }

    /**
     * 16 bytes: an 8-byte header plus one pointer slot at offset 8 for status.
     */
    public static final class AudioEncoderInitializeResponseParams extends Struct {

        public static final DataHeader[] d = new DataHeader[]{ new DataHeader(16, 0)};

        public static final DataHeader e = d[0];

        public EncoderStatus status;

        public AudioEncoderInitializeResponseParams() {
            this(0);
        }

        public AudioEncoderInitializeResponseParams(int version) {
            super(16, version);
        }

        /**
         * A null decoder gives null. increaseStackDepth() and decreaseStackDepth() bracket the reads, and the finally runs decreaseStackDepth() even
         * when a read throws, in which case no result is returned.
         */
        public static AudioEncoderInitializeResponseParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }

            AudioEncoderInitializeResponseParams result;
            decoder0.increaseStackDepth();

            try {
                
                DataHeader header = decoder0.readAndValidateDataHeader(d);
                AudioEncoderInitializeResponseParams AudioEncoderInitializeResponseParams = new AudioEncoderInitializeResponseParams(header.elementsOrVersion);
                // false makes status required. EncoderStatus.decode reads the struct it points to.
                AudioEncoderInitializeResponseParams.status = EncoderStatus.decode(decoder0.readPointer(8, false));

                result = AudioEncoderInitializeResponseParams;
            } finally {

                decoder0.decreaseStackDepth();
            }

            return result;
        }

        public static AudioEncoderInitializeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);

            // Written at offset 8 as non-nullable, matching the read in decode.
            encoder0.encode(status, 8, false);
        }
    }

    /**
     * Works like the Initialize receiver but for ordinal 1. validateHeader(1, 2) must stay in step with the
     * MessageHeader(1, 2, ...) built by the Encode responder.
     */
    public static class AudioEncoderEncodeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        
        public final AudioEncoder.Encode_Response a;

        public AudioEncoderEncodeResponseParamsForwardToCallback(AudioEncoder.Encode_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                if (!header.validateHeader(1, 2)) {
                    return false;
                }

                AudioEncoderEncodeResponseParams response = AudioEncoderEncodeResponseParams.deserialize(messageWithHeader.getPayload());
                this.a.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for Encode. The ordinal 1 in its header must match the caller's validateHeader(1, 2) check.
     */
    public static class AudioEncoderEncodeResponseParamsProxyToResponder implements AudioEncoder.Encode_Response {

        /**
         * Core, reply receiver and request id come from the Stub's case 1. c goes back unchanged
         * in the reply header.
         */
        public final Core a;
        public final MessageReceiver b;
        public final long c;

        public AudioEncoderEncodeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override
        public void call(EncoderStatus status) {

            AudioEncoderEncodeResponseParams _response = new AudioEncoderEncodeResponseParams();
            _response.status = status;
            // The reply carries the stored request id back along with ordinal 1 and flag 2.
            ServiceMessage _message = _response.serializeWithHeader(this.a, new MessageHeader(1, 2, this.c));
            this.b.accept(_message);
        }
    }

    /**
     * Receiver for the Flush reply. validateHeader(2, 2) pairs with the MessageHeader(2, 2, ...) built in the
     * Flush responder.
     */
    public static class AudioEncoderFlushResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        
        public final AudioEncoder.Flush_Response a;

        public AudioEncoderFlushResponseParamsForwardToCallback(AudioEncoder.Flush_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                if (!header.validateHeader(2, 2)) {
                    return false;
                }

                AudioEncoderFlushResponseParams response = AudioEncoderFlushResponseParams.deserialize(messageWithHeader.getPayload());
                // A Flush reply carries only a status, and it is passed straight to the callback.
                this.a.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for Flush. It works like the Encode responder but uses ordinal 2, which must
     * match validateHeader(2, 2) in the Flush receiver.
     */
    public static class AudioEncoderFlushResponseParamsProxyToResponder implements AudioEncoder.Flush_Response {

        public final Core a;
        public final MessageReceiver b;
        public final long c;

        public AudioEncoderFlushResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override
        public void call(EncoderStatus status) {

            AudioEncoderFlushResponseParams _response = new AudioEncoderFlushResponseParams();
            _response.status = status;
            // Ordinal 2 and flag 2 mark a Flush reply. The request id is the one captured in the
            // Stub's case 2.
            ServiceMessage _message = _response.serializeWithHeader(this.a, new MessageHeader(2, 2, this.c));
            this.b.accept(_message);
        }
    }

    /**
     * 24 bytes: an 8-byte header, the associated client slot at offset 8 and the config pointer at
     * offset 16.
     */
    public static final class AudioEncoderInitializeParams extends Struct {

        public static final DataHeader[] e = new DataHeader[]{ new DataHeader(24, 0)};

        public static final DataHeader f = e[0];

        public AssociatedInterfaceNotSupported client;
        public AudioEncoderConfig config;

        public AudioEncoderInitializeParams() {
            this(0);
        }

        public AudioEncoderInitializeParams(int version) {
            super(24, version);
        }

        public static AudioEncoderInitializeParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }

            AudioEncoderInitializeParams result;
            decoder0.increaseStackDepth();

            try {
                
                DataHeader header = decoder0.readAndValidateDataHeader(e);
                AudioEncoderInitializeParams AudioEncoderInitializeParams = new AudioEncoderInitializeParams(header.elementsOrVersion);
                // false makes the client required. The Proxy writes it at the same offset, 8.
                AudioEncoderInitializeParams.client = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
                // AudioEncoderConfig.decode reads its own header and fields and passes the codec
                // value through AudioCodec.validate and normalize before initialize runs.
                AudioEncoderInitializeParams.config = AudioEncoderConfig.decode(decoder0.readPointer(16, false));

                result = AudioEncoderInitializeParams;
            } finally {

                decoder0.decreaseStackDepth();
            }

            return result;
        }

        public static AudioEncoderInitializeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(f);

            // These offsets, 8 and 16, must equal those read in decode. Swapping them would
            // misread the message.
            encoder0.encode(this.client, 8, false);

            encoder0.encode(this.config, 16, false);
        }
    }

    /**
     * 16 bytes: a header plus a non-nullable AudioBuffer pointer at offset 8.
     */
    public static final class AudioEncoderEncodeParams extends Struct {

        public static final DataHeader[] d = new DataHeader[]{ new DataHeader(16, 0)};

        public static final DataHeader e = d[0];

        public AudioBuffer buffer;

        public AudioEncoderEncodeParams() {
            this(0);
        }

        public AudioEncoderEncodeParams(int version) {
            super(16, version);
        }

        public static AudioEncoderEncodeParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }

            AudioEncoderEncodeParams result;
            decoder0.increaseStackDepth();

            try {
                
                DataHeader header = decoder0.readAndValidateDataHeader(d);
                AudioEncoderEncodeParams AudioEncoderEncodeParams = new AudioEncoderEncodeParams(header.elementsOrVersion);
                // false rejects a null pointer. AudioBuffer.decode reads the struct it points to.
                AudioEncoderEncodeParams.buffer = AudioBuffer.decode(decoder0.readPointer(8, false));

                result = AudioEncoderEncodeParams;
            } finally {

                decoder0.decreaseStackDepth();
            }

            return result;
        }

        public static AudioEncoderEncodeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);

            encoder0.encode(this.buffer, 8, false);
        }
    }

    /**
     * Same 16-byte layout as the Initialize and Flush response structs: a single status pointer at
     * offset 8.
     */
    public static final class AudioEncoderEncodeResponseParams extends Struct {

        public static final DataHeader[] d = new DataHeader[]{ new DataHeader(16, 0)};

        public static final DataHeader e = d[0];

        public EncoderStatus status;

        public AudioEncoderEncodeResponseParams() {
            this(0);
        }

        public AudioEncoderEncodeResponseParams(int version) {
            super(16, version);
        }

        public static AudioEncoderEncodeResponseParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }

            AudioEncoderEncodeResponseParams result;
            decoder0.increaseStackDepth();

            try {
                
                DataHeader header = decoder0.readAndValidateDataHeader(d);
                AudioEncoderEncodeResponseParams AudioEncoderEncodeResponseParams = new AudioEncoderEncodeResponseParams(header.elementsOrVersion);
                AudioEncoderEncodeResponseParams.status = EncoderStatus.decode(decoder0.readPointer(8, false));

                result = AudioEncoderEncodeResponseParams;
            } finally {

                decoder0.decreaseStackDepth();
            }

            return result;
        }

        public static AudioEncoderEncodeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);

            encoder0.encode(status, 8, false);
        }
    }

    /**
     * 8 bytes, header only, since Flush has no arguments.
     */
    public static final class AudioEncoderFlushParams extends Struct {

        public static final DataHeader[] c = new DataHeader[]{ new DataHeader(8, 0)};

        public static final DataHeader d = c[0];

        public AudioEncoderFlushParams() {
            this(0);
        }

        public AudioEncoderFlushParams(int version) {
            super(8, version);
        }

        public static AudioEncoderFlushParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }

            AudioEncoderFlushParams result;
            decoder0.increaseStackDepth();

            try {
                
                // Only the header is read, and it is validated against c.
                DataHeader header = decoder0.readAndValidateDataHeader(c);
                AudioEncoderFlushParams AudioEncoderFlushParams = new AudioEncoderFlushParams(header.elementsOrVersion);

                result = AudioEncoderFlushParams;
            } finally {

                decoder0.decreaseStackDepth();
            }

            return result;
        }

        public static AudioEncoderFlushParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(d);
        }
    }

    /**
     * Reply struct for Flush. Its decode mirrors the other two responses: a required status at
     * offset 8.
     */
    public static final class AudioEncoderFlushResponseParams extends Struct {

        public static final DataHeader[] d = new DataHeader[]{ new DataHeader(16, 0)};

        public static final DataHeader e = d[0];

        public EncoderStatus status;

        public AudioEncoderFlushResponseParams() {
            this(0);
        }

        public AudioEncoderFlushResponseParams(int version) {
            super(16, version);
        }

        public static AudioEncoderFlushResponseParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }

            AudioEncoderFlushResponseParams result;
            decoder0.increaseStackDepth();

            try {
                
                DataHeader header = decoder0.readAndValidateDataHeader(d);
                AudioEncoderFlushResponseParams AudioEncoderFlushResponseParams = new AudioEncoderFlushResponseParams(header.elementsOrVersion);
                AudioEncoderFlushResponseParams.status = EncoderStatus.decode(decoder0.readPointer(8, false));

                result = AudioEncoderFlushResponseParams;
            } finally {

                decoder0.decreaseStackDepth();
            }

            return result;
        }

        public static AudioEncoderFlushResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);

            encoder0.encode(status, 8, false);
        }
    }
}
