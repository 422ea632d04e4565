/*
 * Carries the calls of a WebTransport interface as Mojo messages, with Proxy on the sending side
 * and Stub on the receiving side. Proxy fills a params struct, serializes it under a header
 * holding the method ordinal and hands it to its message receiver. Stub validates that header,
 * decodes the payload by ordinal and calls the implementation. For the four calls with replies, a
 * ProxyToResponder lets the implementation send its reply under the request id, and a
 * ForwardToCallback decodes that reply for the caller's callback. Ordinals, header flag values,
 * byte offsets and nullability flags must agree on both sides.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;
import org.chromium.mojo_base.mojom.TimeDelta;

/* package */ class WebTransport_Internal {
    /**
     * Manager shared by both sides. It builds Proxy and Stub objects, and the Stub hands it to
     * InterfaceControlMessagesHelper when a control message arrives (ordinal -1 or -2), so its
     * name and version are what those helpers work with.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<WebTransport, WebTransport.Proxy> a = new org.chromium.mojo.bindings.Interface.Manager<WebTransport, WebTransport.Proxy>() {
        @Override
        public String getName() {
            // The interface name as fixed text. Changing it changes what this manager reports to
            // the control-message helpers called from the Stub.
            return "network.mojom.WebTransport";
        }

        @Override
        public int getVersion() {
            // Interface version 0. Every struct in this class likewise declares only a version-0
            // layout in its DataHeader array.
            return 0;
        }

        @Override
        public WebTransport[] buildArray(int size) {
            // Typed array factory, used by the bindings in place of generic array creation, which
            // Java does not allow.
            return new WebTransport[size];
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            // The Proxy wraps the given receiver, and every call made on the Proxy is serialized
            // and sent through it.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, WebTransport impl) {
            // The Stub keeps impl and passes each decoded call on to it.
            return new Stub(core, impl);
        }
    };

    public WebTransport_Internal() {}

    /**
     * Params of the one-way close call, ordinal 8. The 16 bytes are an 8-byte struct header
     * followed by one 8-byte pointer at offset 8 to the closeInfo struct.
     */
    public static final class WebTransportCloseParams extends org.chromium.mojo.bindings.Struct {
        /**
         * Known layouts, one per version. It holds a single entry, 16 bytes at version 0, and
         * readAndValidateDataHeader checks each incoming header against it.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] d = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        /**
         * The same header as d[0], set in the static block. encode passes it to
         * getEncoderAtDataOffset to write the struct header.
         */
        public static final org.chromium.mojo.bindings.DataHeader e;
        public WebTransportCloseInfo closeInfo;

        public WebTransportCloseParams(int version) {
            // Reserves 16 bytes for this version, the size declared in d[0]. The two must stay
            // equal or encoded and expected sizes differ.
            super(16, version);
        }

        public WebTransportCloseParams() {
            this(0);
        }

        /**
         * Reads and validates the header, then each field at its fixed offset. It returns null
         * only when the decoder itself is null. Bad data surfaces as a DeserializationException.
         */
        public static WebTransportCloseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                // Nesting depth is raised before any read and lowered in the finally, so the count
                // stays balanced even when a read throws.
                decoder.increaseStackDepth();

                WebTransportCloseParams decoded;
                try {
                    // The version read from the incoming header, not a constant, is stored on the
                    // result.
                    WebTransportCloseParams result = new WebTransportCloseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                    // Offset 8 holds a pointer that true marks as nullable, so closeInfo can come
                    // back null. The nested decoder it yields is passed to
                    // WebTransportCloseInfo.e.
                    result.closeInfo = WebTransportCloseInfo.e(decoder.readPointer(8, true));
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportCloseParams deserialize(Message message) {
            // Builds a Decoder over the given message. Callers pass the payload after the message
            // header, as the Stub does with getPayload.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes the 16-byte struct header and returns an encoder whose offsets count from the
            // start of this struct, header included, which is why the first field sits at 8.
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(e);
            // The nullable flag matches decode: both use true at offset 8, so a null closeInfo can
            // be sent.
            encoderForStruct.encode(this.closeInfo, 8, true);
        }

        static {
            // Static initializers run in textual order, so d is already filled when this copies
            // its only element.
            e = d[0];
        }
    }

    /**
     * Params of ordinal 7, which Stub.accept passes to setIdleTimeout. The only field is a pointer
     * at offset 8 to a TimeDelta struct.
     */
    public static final class WebTransportSetOutgoingDatagramExpirationDurationParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] d = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e;
        public TimeDelta duration;

        public WebTransportSetOutgoingDatagramExpirationDurationParams(int version) {
            super(16, version);
        }

        public WebTransportSetOutgoingDatagramExpirationDurationParams() {
            this(0);
        }

        public static WebTransportSetOutgoingDatagramExpirationDurationParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportSetOutgoingDatagramExpirationDurationParams decoded;
                try {
                    WebTransportSetOutgoingDatagramExpirationDurationParams result = new WebTransportSetOutgoingDatagramExpirationDurationParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                    // false marks the duration pointer as not nullable, unlike closeInfo. encode
                    // uses the same flag at the same offset.
                    result.duration = TimeDelta.decode(decoder.readPointer(8, false));
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportSetOutgoingDatagramExpirationDurationParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(e);
            // Writes the duration pointer where decode reads it. Offset and flag must change
            // together in both methods.
            encoderForStruct.encode(this.duration, 8, false);
        }

        static {
            e = d[0];
        }
    }

    /**
     * Params of the one-way ordinal 6. streamId is a 4-byte int at offset 8 and code one byte at
     * 12, so 8 + 4 + 1 = 13 bytes are used and the struct is padded to the declared 16.
     */
    public static final class WebTransportStopSendingParams extends org.chromium.mojo.bindings.Struct {
        /**
         * In this class e is the layout array and f the single header, unlike the one-field
         * structs where those roles fall to d and e.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader f;
        public int streamId;
        public byte code;

        public WebTransportStopSendingParams(int version) {
            super(16, version);
        }

        public WebTransportStopSendingParams() {
            this(0);
        }

        public static WebTransportStopSendingParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportStopSendingParams decoded;
                try {
                    WebTransportStopSendingParams result = new WebTransportStopSendingParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);
                    // The offsets must match encode exactly: int at 8, then byte at 12. Swapping
                    // them would read the code's byte as part of the id.
                    result.streamId = decoder.readInt(8);
                    result.code = decoder.readByte(12);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportStopSendingParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(f);
            encoderForStruct.encode(this.streamId, 8);
            encoderForStruct.encode(this.code, 12);
        }

        static {
            f = e[0];
        }
    }

    /**
     * Same 16-byte layout as WebTransportStopSendingParams, with streamId at 8 and code at 12, but
     * sent as ordinal 5 and passed to abortStream.
     */
    public static final class WebTransportAbortStreamParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader f;
        public int streamId;
        public byte code;

        public WebTransportAbortStreamParams(int version) {
            super(16, version);
        }

        public WebTransportAbortStreamParams() {
            this(0);
        }

        public static WebTransportAbortStreamParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportAbortStreamParams decoded;
                try {
                    WebTransportAbortStreamParams result = new WebTransportAbortStreamParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);
                    result.streamId = decoder.readInt(8);
                    result.code = decoder.readByte(12);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportAbortStreamParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(f);
            // Writes the same two offsets that decode reads. Writing code at 12 leaves bytes 13 to
            // 15 as padding.
            encoderForStruct.encode(this.streamId, 8);
            encoderForStruct.encode(this.code, 12);
        }

        static {
            f = e[0];
        }
    }

    /**
     * Params of the one-way ordinal 4, which Stub.accept passes to closeStream. Only streamId is
     * stored, at offset 8, so bytes 12 to 15 are padding.
     */
    public static final class WebTransportSendFinParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] d = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e;
        public int streamId;

        public WebTransportSendFinParams(int version) {
            super(16, version);
        }

        public WebTransportSendFinParams() {
            this(0);
        }

        public static WebTransportSendFinParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportSendFinParams decoded;
                try {
                    WebTransportSendFinParams result = new WebTransportSendFinParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                    result.streamId = decoder.readInt(8);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportSendFinParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(e);
            encoderForStruct.encode(this.streamId, 8);
        }

        static {
            e = d[0];
        }
    }

    /**
     * Given to the implementation as the reply callback of acceptUnidirectionalStream. It keeps
     * the core for serializing, the receiver to send through and the id of the request it answers.
     */
    public static class WebTransportAcceptUnidirectionalStreamResponseParamsProxyToResponder implements WebTransport.AcceptUnidirectionalStream_Response {
        public final org.chromium.mojo.bindings.MessageReceiver b;
        /**
         * Request id copied from the incoming header. It goes into the reply header so the
         * caller's side can match the reply to its request.
         */
        public final long c;
        public final org.chromium.mojo.system.Core a;

        public WebTransportAcceptUnidirectionalStreamResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }

        @Override
        public void call(Integer streamId, DataPipe.ConsumerHandle readPipe) {
            WebTransportAcceptUnidirectionalStreamResponseParams response = new WebTransportAcceptUnidirectionalStreamResponseParams();
            response.streamId = streamId;
            response.readPipe = readPipe;
            // Header (3, 2, c): ordinal 3 with flag value 2, exactly what the unidirectional
            // ForwardToCallback checks. Any other pair would make the caller's side refuse the
            // reply.
            org.chromium.mojo.bindings.ServiceMessage message = response.serializeWithHeader(this.a, new org.chromium.mojo.bindings.MessageHeader(3, 2, this.c));
            // The boolean that accept returns is not used, so call reports nothing back to the
            // implementation.
            this.b.accept(message);
        }
    }

    /**
     * Installed by Proxy.acceptUnidirectionalStream as the responder for the reply. It validates
     * the reply, decodes it and passes its fields to the caller's callback.
     */
    public static class WebTransportAcceptUnidirectionalStreamResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final WebTransport.AcceptUnidirectionalStream_Response a;

        public WebTransportAcceptUnidirectionalStreamResponseParamsForwardToCallback(WebTransport.AcceptUnidirectionalStream_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a header with ordinal 3 and flag value 2 is taken. Anything else returns
                // false and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(3, 2)) {
                    return false;
                } else {
                    // Decodes from the payload after the message header. A
                    // DeserializationException from here is caught below, and the callback is
                    // skipped.
                    WebTransportAcceptUnidirectionalStreamResponseParams response = WebTransportAcceptUnidirectionalStreamResponseParams.deserialize(messageWithHeader.getPayload());
                    // The int streamId is boxed to Integer for the callback. The handle object is
                    // passed on as it was decoded.
                    this.a.call(response.streamId, response.readPipe);
                    return true;
                }
            } catch (DeserializationException e) {
                // Unlike the Stub, a decoding failure here is not printed. The false return alone
                // reports it.
                return false;
            }
        }
    }

    /**
     * Reply of ordinal 3. streamId is at offset 8 and a consumer handle at 12, each 4 bytes, so 8
     * + 4 + 4 fills the 16 bytes exactly.
     */
    public static final class WebTransportAcceptUnidirectionalStreamResponseParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader f;
        public int streamId;
        /**
         * Defaults to InvalidHandle.INSTANCE rather than Java null, so a struct whose pipe was
         * never set still holds a handle object.
         */
        public DataPipe.ConsumerHandle readPipe = InvalidHandle.INSTANCE;

        public WebTransportAcceptUnidirectionalStreamResponseParams(int version) {
            super(16, version);
        }

        public WebTransportAcceptUnidirectionalStreamResponseParams() {
            this(0);
        }

        public static WebTransportAcceptUnidirectionalStreamResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportAcceptUnidirectionalStreamResponseParams decoded;
                try {
                    WebTransportAcceptUnidirectionalStreamResponseParams result = new WebTransportAcceptUnidirectionalStreamResponseParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);
                    result.streamId = decoder.readInt(8);
                    // false marks this handle as not nullable. encode writes it with the same flag
                    // at the same offset.
                    result.readPipe = decoder.readConsumerHandle(12, false);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportAcceptUnidirectionalStreamResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(f);
            encoderForStruct.encode(this.streamId, 8);
            encoderForStruct.encode(this.readPipe, 12, false);
        }

        static {
            f = e[0];
        }
    }

    /**
     * Request params of ordinal 3. The struct is only its 8-byte header and carries no fields.
     */
    public static final class WebTransportAcceptUnidirectionalStreamParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] c = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        /**
         * Set inline instead of in a static block. It still runs after c because static fields
         * initialize in textual order.
         */
        public static final org.chromium.mojo.bindings.DataHeader d = c[0];

        public WebTransportAcceptUnidirectionalStreamParams(int version) {
            super(8, version);
        }

        public WebTransportAcceptUnidirectionalStreamParams() {
            this(0);
        }

        public static WebTransportAcceptUnidirectionalStreamParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportAcceptUnidirectionalStreamParams decoded;
                try {
                    // Only the header is read and checked. A bad header still throws, which makes
                    // the Stub refuse the message.
                    WebTransportAcceptUnidirectionalStreamParams result = new WebTransportAcceptUnidirectionalStreamParams(decoder.readAndValidateDataHeader(c).elementsOrVersion);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportAcceptUnidirectionalStreamParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Only the header is written. The returned encoder is not kept because there are no
            // fields to write.
            encoder.getEncoderAtDataOffset(d);
        }
    }

    /**
     * Reply sender for acceptBidirectionalStream. It works like the unidirectional responder but
     * also carries a producer handle for the write side.
     */
    public static class WebTransportAcceptBidirectionalStreamResponseParamsProxyToResponder implements WebTransport.AcceptBidirectionalStream_Response {
        public final org.chromium.mojo.bindings.MessageReceiver b;
        public final long c;
        public final org.chromium.mojo.system.Core a;

        public WebTransportAcceptBidirectionalStreamResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }

        @Override
        public void call(Integer streamId, DataPipe.ConsumerHandle readPipe, DataPipe.ProducerHandle writePipe) {
            WebTransportAcceptBidirectionalStreamResponseParams response = new WebTransportAcceptBidirectionalStreamResponseParams();
            response.streamId = streamId;
            response.readPipe = readPipe;
            response.writePipe = writePipe;
            // Header (2, 2, c) pairs with the (2, 2) check in the bidirectional ForwardToCallback.
            org.chromium.mojo.bindings.ServiceMessage message = response.serializeWithHeader(this.a, new org.chromium.mojo.bindings.MessageHeader(2, 2, this.c));
            this.b.accept(message);
        }
    }

    public static class WebTransportAcceptBidirectionalStreamResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final WebTransport.AcceptBidirectionalStream_Response a;

        public WebTransportAcceptBidirectionalStreamResponseParamsForwardToCallback(WebTransport.AcceptBidirectionalStream_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only ordinal 2 with flag value 2. A reply for another method returns
                // false without running the callback.
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                } else {
                    WebTransportAcceptBidirectionalStreamResponseParams response = WebTransportAcceptBidirectionalStreamResponseParams.deserialize(messageWithHeader.getPayload());
                    // All three decoded fields go to the callback in struct order: id, read pipe,
                    // then write pipe.
                    this.a.call(response.streamId, response.readPipe, response.writePipe);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply of ordinal 2: streamId at 8, readPipe at 12 and writePipe at 16. That is 8 + 4 + 4 + 4
     * = 20 bytes, rounded up to the 24 declared here and in the super call.
     */
    public static final class WebTransportAcceptBidirectionalStreamResponseParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] f = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader g;
        public int streamId;
        public DataPipe.ConsumerHandle readPipe;
        public DataPipe.ProducerHandle writePipe;

        public WebTransportAcceptBidirectionalStreamResponseParams(int version) {
            super(24, version);
            // Both handles start as InvalidHandle.INSTANCE. They are set in the constructor, so
            // the no-argument path through this(0) gets them too.
            this.readPipe = InvalidHandle.INSTANCE;
            this.writePipe = InvalidHandle.INSTANCE;
        }

        public WebTransportAcceptBidirectionalStreamResponseParams() {
            this(0);
        }

        public static WebTransportAcceptBidirectionalStreamResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportAcceptBidirectionalStreamResponseParams decoded;
                try {
                    WebTransportAcceptBidirectionalStreamResponseParams result = new WebTransportAcceptBidirectionalStreamResponseParams(decoder.readAndValidateDataHeader(f).elementsOrVersion);
                    result.streamId = decoder.readInt(8);
                    result.readPipe = decoder.readConsumerHandle(12, false);
                    // Offset 16 lies beyond the first 16 bytes, which is why this struct is 24
                    // bytes while the unidirectional reply is 16.
                    result.writePipe = decoder.readProducerHandle(16, false);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportAcceptBidirectionalStreamResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(g);
            encoderForStruct.encode(this.streamId, 8);
            encoderForStruct.encode(this.readPipe, 12, false);
            encoderForStruct.encode(this.writePipe, 16, false);
        }

        static {
            g = f[0];
        }
    }

    /**
     * Request params of ordinal 2. Like the unidirectional request, it is only a header.
     */
    public static final class WebTransportAcceptBidirectionalStreamParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] c = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader d = c[0];

        public WebTransportAcceptBidirectionalStreamParams(int version) {
            super(8, version);
        }

        public WebTransportAcceptBidirectionalStreamParams() {
            this(0);
        }

        public static WebTransportAcceptBidirectionalStreamParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportAcceptBidirectionalStreamParams decoded;
                try {
                    WebTransportAcceptBidirectionalStreamParams result = new WebTransportAcceptBidirectionalStreamParams(decoder.readAndValidateDataHeader(c).elementsOrVersion);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportAcceptBidirectionalStreamParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(d);
        }
    }

    /**
     * Reply sender for createStream. Both success and streamId come from the implementation.
     */
    public static class WebTransportCreateStreamResponseParamsProxyToResponder implements WebTransport.CreateStream_Response {
        public final org.chromium.mojo.bindings.MessageReceiver b;
        public final long c;
        public final org.chromium.mojo.system.Core a;

        public WebTransportCreateStreamResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }

        @Override
        public void call(Boolean success, Integer streamId) {
            WebTransportCreateStreamResponseParams response = new WebTransportCreateStreamResponseParams();
            response.success = success;
            response.streamId = streamId;
            // Header (1, 2, c) is the pair that the createStream ForwardToCallback checks.
            org.chromium.mojo.bindings.ServiceMessage message = response.serializeWithHeader(this.a, new org.chromium.mojo.bindings.MessageHeader(1, 2, this.c));
            this.b.accept(message);
        }
    }

    public static class WebTransportCreateStreamResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final WebTransport.CreateStream_Response a;

        public WebTransportCreateStreamResponseParamsForwardToCallback(WebTransport.CreateStream_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only ordinal 1 with flag value 2.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                } else {
                    WebTransportCreateStreamResponseParams response = WebTransportCreateStreamResponseParams.deserialize(messageWithHeader.getPayload());
                    this.a.call(response.success, response.streamId);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply of ordinal 1. success is bit 0 of the byte at offset 8 and streamId the int at 12, so
     * bytes 9 to 11 are padding and the total is 16.
     */
    public static final class WebTransportCreateStreamResponseParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader f;
        public boolean success;
        public int streamId;

        public WebTransportCreateStreamResponseParams(int version) {
            super(16, version);
        }

        public WebTransportCreateStreamResponseParams() {
            this(0);
        }

        public static WebTransportCreateStreamResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportCreateStreamResponseParams decoded;
                try {
                    WebTransportCreateStreamResponseParams result = new WebTransportCreateStreamResponseParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);
                    // readBoolean(8, 0) reads bit 0 of byte 8. encode writes the same bit, so more
                    // booleans could share this byte at bits 1 to 7.
                    result.success = decoder.readBoolean(8, 0);
                    result.streamId = decoder.readInt(12);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportCreateStreamResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(f);
            encoderForStruct.encode(this.success, 8, 0);
            encoderForStruct.encode(this.streamId, 12);
        }

        static {
            f = e[0];
        }
    }

    /**
     * Params of ordinal 1: a consumer handle at offset 8 and a producer handle at 12, 16 bytes in
     * all.
     */
    public static final class WebTransportCreateStreamParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader f;
        public DataPipe.ConsumerHandle readPipe;
        public DataPipe.ProducerHandle writePipe;

        public WebTransportCreateStreamParams(int version) {
            super(16, version);
            this.readPipe = InvalidHandle.INSTANCE;
            this.writePipe = InvalidHandle.INSTANCE;
        }

        public WebTransportCreateStreamParams() {
            this(0);
        }

        public static WebTransportCreateStreamParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportCreateStreamParams decoded;
                try {
                    WebTransportCreateStreamParams result = new WebTransportCreateStreamParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);
                    result.readPipe = decoder.readConsumerHandle(8, false);
                    // writePipe is decoded as nullable (true) while readPipe is not (false).
                    // encode uses the same two flags, so only the write pipe may be sent as an
                    // invalid handle.
                    result.writePipe = decoder.readProducerHandle(12, true);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportCreateStreamParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(f);
            encoderForStruct.encode(this.readPipe, 8, false);
            encoderForStruct.encode(this.writePipe, 12, true);
        }

        static {
            f = e[0];
        }
    }

    /**
     * Reply sender for sendDatagram. It carries one boolean result back under the request id.
     */
    public static class WebTransportSendDatagramResponseParamsProxyToResponder implements WebTransport.SendDatagram_Response {
        public final org.chromium.mojo.bindings.MessageReceiver b;
        public final long c;
        public final org.chromium.mojo.system.Core a;

        public WebTransportSendDatagramResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }

        @Override
        public void call(Boolean sent) {
            WebTransportSendDatagramResponseParams response = new WebTransportSendDatagramResponseParams();
            response.sent = sent;
            // Header (0, 2, c) pairs with the sendDatagram ForwardToCallback check of ordinal 0
            // and flag value 2.
            org.chromium.mojo.bindings.ServiceMessage message = response.serializeWithHeader(this.a, new org.chromium.mojo.bindings.MessageHeader(0, 2, this.c));
            this.b.accept(message);
        }
    }

    public static class WebTransportSendDatagramResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final WebTransport.SendDatagram_Response a;

        public WebTransportSendDatagramResponseParamsForwardToCallback(WebTransport.SendDatagram_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only ordinal 0 with flag value 2.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                } else {
                    WebTransportSendDatagramResponseParams response = WebTransportSendDatagramResponseParams.deserialize(messageWithHeader.getPayload());
                    this.a.call(response.sent);
                    return true;
                }
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply of ordinal 0: one boolean in bit 0 of byte 8, with the rest of the 16 bytes padding.
     */
    public static final class WebTransportSendDatagramResponseParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] d = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e;
        public boolean sent;

        public WebTransportSendDatagramResponseParams(int version) {
            super(16, version);
        }

        public WebTransportSendDatagramResponseParams() {
            this(0);
        }

        public static WebTransportSendDatagramResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportSendDatagramResponseParams decoded;
                try {
                    WebTransportSendDatagramResponseParams result = new WebTransportSendDatagramResponseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                    result.sent = decoder.readBoolean(8, 0);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportSendDatagramResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(e);
            encoderForStruct.encode(this.sent, 8, 0);
        }

        static {
            e = d[0];
        }
    }

    /**
     * Params of ordinal 0: a pointer at offset 8 to a ReadOnlyBuffer struct.
     */
    public static final class WebTransportSendDatagramParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] d = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e;
        public ReadOnlyBuffer data;

        public WebTransportSendDatagramParams(int version) {
            super(16, version);
        }

        public WebTransportSendDatagramParams() {
            this(0);
        }

        public static WebTransportSendDatagramParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                WebTransportSendDatagramParams decoded;
                try {
                    WebTransportSendDatagramParams result = new WebTransportSendDatagramParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                    // ReadOnlyBuffer.decode reads the nested struct the pointer leads to. false
                    // forbids a null pointer, matching the flag in encode.
                    result.data = ReadOnlyBuffer.decode(decoder.readPointer(8, false));
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static WebTransportSendDatagramParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderForStruct = encoder.getEncoderAtDataOffset(e);
            encoderForStruct.encode(this.data, 8, false);
        }

        static {
            e = d[0];
        }
    }

    /**
     * Receiving side. acceptWithResponder serves calls that expect a reply and passes replies back through the
     * receiver it is given. accept serves one-way calls.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<WebTransport> {
        /**
         * impl is the WebTransport implementation that receives every decoded call, with or
         * without a reply.
         */
        public Stub(org.chromium.mojo.system.Core core, WebTransport impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // acceptWithResponder and accept test the header against different type values (5 or 1 here, 4 or 0 in
                // accept). A message that reaches the wrong entry point is refused with false before
                // any ordinal is looked at.
                int type = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(type)) {
                    return false;
                } else {
                    // The header's type field is the method ordinal: 0 to 3 for calls with
                    // replies, and -1 for control messages.
                    switch(header.getType()) {
                    case -1:
                        // Control message: answered by the helper with the manager a. Any reply
                        // goes through the same messageReceiver as ordinary replies.
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), WebTransport_Internal.a, messageWithHeader, messageReceiver);
                    case 0: {
                        WebTransportSendDatagramParams data = WebTransportSendDatagramParams.deserialize(messageWithHeader.getPayload());
                        // A new responder is built for each request and carries this request's id.
                        // The implementation sends its reply by calling it.
                        this.getImpl().sendDatagram(data.data, new WebTransport_Internal.WebTransportSendDatagramResponseParamsProxyToResponder(this.getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case 1: {
                        WebTransportCreateStreamParams data = WebTransportCreateStreamParams.deserialize(messageWithHeader.getPayload());
                        // Handles leave the decoded params in read-then-write order, the same
                        // order Proxy.createStream puts them in.
                        this.getImpl().createStream(data.readPipe, data.writePipe, new WebTransport_Internal.WebTransportCreateStreamResponseParamsProxyToResponder(this.getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case 2:
                        // The decoded empty struct is dropped. Decoding still checks its header
                        // and throws on a malformed payload, which skips the implementation call.
                        WebTransportAcceptBidirectionalStreamParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().acceptBidirectionalStream(new WebTransport_Internal.WebTransportAcceptBidirectionalStreamResponseParamsProxyToResponder(this.getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    case 3:
                        WebTransportAcceptUnidirectionalStreamParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().acceptUnidirectionalStream(new WebTransport_Internal.WebTransportAcceptUnidirectionalStreamResponseParamsProxyToResponder(this.getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    // Any other ordinal returns false. This includes ordinals 4 to 8 when they
                    // arrive with flags that expect a reply.
                    default:
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                // The exception text goes to standard error, and false tells the caller the
                // message was not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                int type = header.hasFlag(4) ? 4 : 0;
                // A request sent with a response flag fails here, so a call expecting a reply
                // never reaches a one-way case.
                if (!header.validateHeader(type)) {
                    return false;
                } else {
                    switch(header.getType()) {
                    case -2:
                        // Ordinal -2 is the one-way control message, handled with the manager a
                        // and without a responder.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(WebTransport_Internal.a, messageWithHeader);
                    case 4: {
                        WebTransportSendFinParams data = WebTransportSendFinParams.deserialize(messageWithHeader.getPayload());
                        // Ordinal 4 carries WebTransportSendFinParams, and its stream id is
                        // dispatched to closeStream.
                        this.getImpl().closeStream(data.streamId);
                        return true;
                    }
                    case 5: {
                        WebTransportAbortStreamParams data = WebTransportAbortStreamParams.deserialize(messageWithHeader.getPayload());
                        // Ordinal 5 forwards the stream id and byte code to abortStream.
                        this.getImpl().abortStream(data.streamId, data.code);
                        return true;
                    }
                    case 6: {
                        WebTransportStopSendingParams data = WebTransportStopSendingParams.deserialize(messageWithHeader.getPayload());
                        // Ordinal 6 has the same fields as ordinal 5 but is passed to stopSending.
                        this.getImpl().stopSending(data.streamId, data.code);
                        return true;
                    }
                    case 7: {
                        WebTransportSetOutgoingDatagramExpirationDurationParams data = WebTransportSetOutgoingDatagramExpirationDurationParams.deserialize(messageWithHeader.getPayload());
                        // Ordinal 7 carries a TimeDelta, which is passed to setIdleTimeout.
                        this.getImpl().setIdleTimeout(data.duration);
                        return true;
                    }
                    case 8: {
                        WebTransportCloseParams data = WebTransportCloseParams.deserialize(messageWithHeader.getPayload());
                        // closeInfo may be null here, because its pointer is decoded as nullable.
                        this.getImpl().close(data.closeInfo);
                        return true;
                    }
                    default:
                        // No one-way ordinal above 8 is handled here, so anything else returns
                        // false.
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                // Same handling as in acceptWithResponder: log, refuse, and skip the implementation call.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Sending side. The four calls with callbacks go through acceptWithResponder with a callback adapter. The five
     * one-way calls go through accept and return without waiting for a reply.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements WebTransport.Proxy {
        /**
         * The receiver given here carries every message: calls with replies use its
         * acceptWithResponder, and one-way calls use its accept.
         */
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void sendDatagram(ReadOnlyBuffer data, WebTransport.SendDatagram_Response callback) {
            WebTransportSendDatagramParams _message = new WebTransportSendDatagramParams();
            // data is encoded as a non-nullable pointer, so it must be set before serializing.
            _message.data = data;
            // Ordinal 0 with 1 as the second header argument pairs with case 0 of Stub.acceptWithResponder. The
            // callback adapter accepts only the (0, 2) reply.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0, 1, 0L)), new WebTransport_Internal.WebTransportSendDatagramResponseParamsForwardToCallback(callback));
        }

        @Override
        public void createStream(DataPipe.ConsumerHandle readPipe, DataPipe.ProducerHandle writePipe, WebTransport.CreateStream_Response callback) {
            WebTransportCreateStreamParams _message = new WebTransportCreateStreamParams();
            _message.readPipe = readPipe;
            _message.writePipe = writePipe;
            // Ordinal 1 pairs with case 1 of Stub.acceptWithResponder. The pipes are moved into the params struct
            // in the same order the stub passes them back out: read pipe first, then write pipe.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1, 1, 0L)), new WebTransport_Internal.WebTransportCreateStreamResponseParamsForwardToCallback(callback));
        }

        @Override
        public void acceptBidirectionalStream(WebTransport.AcceptBidirectionalStream_Response callback) {
            WebTransportAcceptBidirectionalStreamParams _message = new WebTransportAcceptBidirectionalStreamParams();
            // The request carries no fields, only the header. Ordinal 2 pairs with case 2 of
            // Stub.acceptWithResponder.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(2, 1, 0L)), new WebTransport_Internal.WebTransportAcceptBidirectionalStreamResponseParamsForwardToCallback(callback));
        }

        @Override
        public void acceptUnidirectionalStream(WebTransport.AcceptUnidirectionalStream_Response callback) {
            WebTransportAcceptUnidirectionalStreamParams _message = new WebTransportAcceptUnidirectionalStreamParams();
            // The request carries no fields. Ordinal 3 pairs with case 3 of Stub.acceptWithResponder and with the
            // (3, 2) reply check.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(3, 1, 0L)), new WebTransport_Internal.WebTransportAcceptUnidirectionalStreamResponseParamsForwardToCallback(callback));
        }

        @Override
        public void abortStream(int streamId, byte code) {
            // Stream id and code land at offsets 8 and 12 of the 16-byte params, the layout
            // Stub.accept decodes for ordinal 5.
            WebTransportAbortStreamParams _message = new WebTransportAbortStreamParams();
            _message.streamId = streamId;
            _message.code = code;
            // One-way call: the header holds only ordinal 5 and goes through accept, so no callback is
            // kept. Stub.accept case 5 receives it.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(5)));
        }

        @Override
        public void stopSending(int streamId, byte code) {
            WebTransportStopSendingParams _message = new WebTransportStopSendingParams();
            _message.streamId = streamId;
            _message.code = code;
            // One-way, ordinal 6. It is received by Stub.accept case 6.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(6)));
        }

        @Override
        public void closeStream(int streamId) {
            WebTransportSendFinParams _message = new WebTransportSendFinParams();
            _message.streamId = streamId;
            // One-way, ordinal 4. It is received by Stub.accept case 4.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(4)));
        }

        @Override
        public void setIdleTimeout(TimeDelta duration) {
            // The duration goes into the struct that case 7 of Stub.accept decodes and passes to
            // setIdleTimeout. Its pointer is not nullable, so duration must be set.
            WebTransportSetOutgoingDatagramExpirationDurationParams _message = new WebTransportSetOutgoingDatagramExpirationDurationParams();
            _message.duration = duration;
            // One-way, ordinal 7. It is received by Stub.accept case 7.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(7)));
        }

        @Override
        public void close(WebTransportCloseInfo closeInfo) {
            WebTransportCloseParams _message = new WebTransportCloseParams();
            // closeInfo may be null, since the params encode it as a nullable pointer.
            _message.closeInfo = closeInfo;
            // One-way, ordinal 8. It is received by Stub.accept case 8.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(8)));
        }
    }
}
