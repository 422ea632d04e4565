/*
 * Carries calls on the Renderer interface across a message pipe. Proxy turns each method call into
 * a params struct, serializes it with the method's ordinal, and sends it. Stub checks the header,
 * decodes the payload and calls the implementation. Initialize (0), flush (1) and setCdm (5)
 * expect replies: Stub hands the implementation a ProxyToResponder that sends the reply, and Proxy
 * registers a ForwardToCallback that decodes it and calls the caller's callback. StartPlayingFrom
 * (2), setPlaybackRate (3) and setVolume (4) are one-way. Ordinals, flags and field offsets must
 * agree between each sending side and its matching receiving side.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Holds only static members and nested types; the manager a builds Proxy and Stub instances, and
 * Stub passes it to the control-message helpers.
 */
class Renderer_Internal {

    /**
     * Gives the interface name and version 0, and creates a Proxy or Stub bound to the given Core.
     * Stub passes this same object to InterfaceControlMessagesHelper on both the responder path
     * and the one-way path.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<Renderer, Renderer.Proxy> a = new org.chromium.mojo.bindings.Interface.Manager<Renderer, Renderer.Proxy>() {

         @Override public java.lang.String getName() {
             return "media.mojom.Renderer";
         }

         @Override public int getVersion() {
             return 0;
         }

        @Override public Renderer[] buildArray(int size) {
            return new Renderer[size];
        }

         @Override public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
             return new Proxy(core, messageReceiver);
         }

         @Override public Stub buildStub(Core core, Renderer impl) {
             return new Stub(core, impl);
         }
    };

    public Renderer_Internal() {
    }

    /**
     * Reply sender that Stub hands to setCdm: a, b and c keep the Core, the receiver that came
     * with the request, and that request's id, and each call sends one reply through them.
     */
    public static class RendererSetCdmResponseParamsProxyToResponder implements Renderer.SetCdm_Response {

         public final Core a;
         public final org.chromium.mojo.bindings.MessageReceiver b;
         public final long c;

         public RendererSetCdmResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
             a = core;
             b = receiver;
             c = requestId;
         }


         @Override
         public void call(Boolean result) {
            // The Boolean is unboxed into a primitive field, so call needs a non-null result; null
            // throws NullPointerException before anything is serialized or sent.
            RendererSetCdmResponseParams _response = new RendererSetCdmResponseParams();
            _response.result = result;
            // Ordinal 5 (SetCdm), response flag 2.
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(a,
                    new org.chromium.mojo.bindings.MessageHeader(5, 2, c));
            // The reply goes to b, the receiver Stub got with the request; the boolean returned by
            // accept is ignored.
            b.accept(_message);
         }


    }



    /**
     * Proxy.setCdm registers this as the responder for its request, and it turns the reply message
     * back into a call on the caller's callback a.
     */
    public static class RendererSetCdmResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final Renderer.SetCdm_Response a;

        public RendererSetCdmResponseParamsForwardToCallback(Renderer.SetCdm_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Only a header with ordinal 5 and response flag 2 passes; a reply tagged with
                // ordinal 0, for example, returns false here and never reaches a.
                if (!messageWithHeader.getHeader().validateHeader(5, 2)) {
                    return false;
                }
                // If the payload fails to decode, the DeserializationException is caught below and
                // accept returns false, so a is called only with a fully decoded result.
                RendererSetCdmResponseParams response =
                        RendererSetCdmResponseParams.deserialize(messageWithHeader.getPayload());
                a.call(response.result);
                return true;
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Reply payload of setCdm: the struct header, then one 8-byte slot whose first bit holds the
     * boolean, for 16 bytes in all.
     */
    public static final class RendererSetCdmResponseParams extends org.chromium.mojo.bindings.Struct {

        /**
         * Version table passed to readAndValidateDataHeader; its one entry gives version 0 a size
         * of 16. Field e is the same entry, written by encode.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] d =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];

        public boolean result;


        /**
         * Stores the version, so decode can keep the one read from the received header instead of
         * 0.
         */
        public RendererSetCdmResponseParams(int version) {
            super(16, version);
        }

        public RendererSetCdmResponseParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. The try/finally pairs decoder0.increaseStackDepth() with decoder0.decreaseStackDepth(),
         * so the closing call runs even when decoding throws.
         */
        public static RendererSetCdmResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RendererSetCdmResponseParams result = new RendererSetCdmResponseParams(elementsOrVersion);

                {

                    // Reads bit 0 of the byte at offset 8, the first byte after the header; encode
                    // writes the same offset and bit.
                    result.result = decoder0.readBoolean(8, 0);

                }


                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Decodes from the start of the message it is given, so callers pass the payload alone, as
         * ForwardToCallback does with getPayload.
         */
        public static RendererSetCdmResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Encoding header e returns an encoder placed at this struct, so offsets below count
            // from the struct start, just as in decode.
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(e);


            encoderCast.encode(result, 8, 0);

        }
    }

    /**
     * Request payload of setCdm: the header, then at offset 8 a pointer to an UnguessableToken.
     */
    public static final class RendererSetCdmParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] d =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];

        public UnguessableToken cdmId;


        public RendererSetCdmParams(int version) {
            super(16, version);
        }

        public RendererSetCdmParams() {
            this(0);
        }

        public static RendererSetCdmParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RendererSetCdmParams result = new RendererSetCdmParams(elementsOrVersion);

                {

                    // The true marks this pointer as nullable, unlike startTime in
                    // RendererStartPlayingFromParams.
                    result.cdmId = UnguessableToken.decode(decoder0.readPointer(8, true));

                }


                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RendererSetCdmParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(e);


            // Offset 8 and nullable true must stay equal to the read in decode, or messages from
            // one side will not decode on the other.
            encoderCast.encode(cdmId, 8, true);

        }
    }

    /**
     * One-way setVolume payload: a 4-byte float at offset 8, padded out to a 16-byte struct.
     */
    public static final class RendererSetVolumeParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] d =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];

        public float volume;


        public RendererSetVolumeParams(int version) {
            super(16, version);
        }

        public RendererSetVolumeParams() {
            this(0);
        }

        public static RendererSetVolumeParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RendererSetVolumeParams result = new RendererSetVolumeParams(elementsOrVersion);

                {

                    // The offset must match encode(volume, 8); for example, a read at 12 would
                    // return the padding bytes instead of the volume.
                    result.volume = decoder0.readFloat(8);

                }


                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RendererSetVolumeParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(e);


            encoderCast.encode(volume, 8);

        }
    }

    /**
     * One-way setPlaybackRate payload: an 8-byte double filling bytes 8 to 15, so the size is 16.
     */
    public static final class RendererSetPlaybackRateParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] d =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];

        public double playbackRate;


        public RendererSetPlaybackRateParams(int version) {
            super(16, version);
        }

        public RendererSetPlaybackRateParams() {
            this(0);
        }

        public static RendererSetPlaybackRateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RendererSetPlaybackRateParams result = new RendererSetPlaybackRateParams(elementsOrVersion);

                {

                    result.playbackRate = decoder0.readDouble(8);

                }


                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RendererSetPlaybackRateParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(e);


            encoderCast.encode(playbackRate, 8);

        }
    }

    /**
     * One-way startPlayingFrom payload: the header, then at offset 8 a pointer to a TimeDelta.
     */
    public static final class RendererStartPlayingFromParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] d =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];

        public TimeDelta startTime;


        public RendererStartPlayingFromParams(int version) {
            super(16, version);
        }

        public RendererStartPlayingFromParams() {
            this(0);
        }

        public static RendererStartPlayingFromParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RendererStartPlayingFromParams result = new RendererStartPlayingFromParams(elementsOrVersion);

                {

                    // False marks this pointer as non-nullable, and encode passes the same flag.
                    result.startTime = TimeDelta.decode(decoder0.readPointer(8, false));

                }


                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RendererStartPlayingFromParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(e);


            encoderCast.encode(startTime, 8, false);

        }
    }

    /**
     * Reply sender for flush: a, b and c hold the Core, the reply receiver and the request id, as
     * in the setCdm responder.
     */
    public static class RendererFlushResponseParamsProxyToResponder implements Renderer.Flush_Response {

         public final Core a;
         public final org.chromium.mojo.bindings.MessageReceiver b;
         public final long c;

         public RendererFlushResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
             a = core;
             b = receiver;
             c = requestId;
         }


         @Override
         public void call() {
            // The reply carries no values, but an empty 8-byte struct still goes out, so the
            // client gets a message with ordinal 1 and flag 2.
            RendererFlushResponseParams _response = new RendererFlushResponseParams();
            // Ordinal 1 (Flush), response flag 2.
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(a,
                    new org.chromium.mojo.bindings.MessageHeader(1, 2, c));
            b.accept(_message);
         }


    }



    /**
     * Proxy.flush registers this wrapper; when the reply arrives, it calls callback a with no
     * arguments.
     */
    public static class RendererFlushResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final Renderer.Flush_Response a;

        public RendererFlushResponseParamsForwardToCallback(Renderer.Flush_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Only the header is checked: RendererFlushResponseParams has no decode, so the
                // payload is never read before a is called.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                a.call();
                return true;
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Reply struct of flush: the 8-byte header alone, with no fields.
     */
    public static final class RendererFlushResponseParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] c =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader d = c[0];



        public RendererFlushResponseParams(int version) {
            super(8, version);
        }

        public RendererFlushResponseParams() {
            this(0);
        }


        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Only the header is written; no fields follow it.
            encoder.getEncoderAtDataOffset(d);
        }
    }

    /**
     * Request payload of flush: the header with no fields. Decode exists so that Stub can still
     * check that header.
     */
    public static final class RendererFlushParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] c =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader d = c[0];



        public RendererFlushParams(int version) {
            super(8, version);
        }

        public RendererFlushParams() {
            this(0);
        }

        public static RendererFlushParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // With no fields, checking the header against table c is the only work decode
                // does.
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(c);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RendererFlushParams result = new RendererFlushParams(elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RendererFlushParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(d);
        }
    }

    /**
     * Reply sender for initialize: it keeps the Core, the receiver and the request id, and sends
     * the boolean result with ordinal 0.
     */
    public static class RendererInitializeResponseParamsProxyToResponder implements Renderer.Initialize_Response {

         public final Core a;
         public final org.chromium.mojo.bindings.MessageReceiver b;
         public final long c;

         public RendererInitializeResponseParamsProxyToResponder(
                Core core,
                org.chromium.mojo.bindings.MessageReceiver receiver,
                long requestId) {
             a = core;
             b = receiver;
             c = requestId;
         }


         @Override
         public void call(Boolean result) {
            RendererInitializeResponseParams _response = new RendererInitializeResponseParams();
            // As in the setCdm responder, a null result throws when it is unboxed here.
            _response.result = result;
            // Ordinal 0 (Initialize), response flag 2.
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(a,
                    new org.chromium.mojo.bindings.MessageHeader(0, 2, c));
            b.accept(_message);
         }


    }



    public static class RendererInitializeResponseParamsForwardToCallback
            extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final Renderer.Initialize_Response a;

        /**
         * Proxy.initialize registers this wrapper to turn the reply with ordinal 0 back into a
         * call on callback a.
         */
        public RendererInitializeResponseParamsForwardToCallback(Renderer.Initialize_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // A payload that fails to decode is caught below as false, so a never sees a
                // partly read reply.
                RendererInitializeResponseParams response =
                        RendererInitializeResponseParams.deserialize(messageWithHeader.getPayload());
                a.call(response.result);
                return true;
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

    }

    /**
     * Reply payload of initialize: the same layout as the setCdm reply, with a boolean in bit 0 of
     * offset 8 in a 16-byte struct.
     */
    public static final class RendererInitializeResponseParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] d =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];

        public boolean result;


        public RendererInitializeResponseParams(int version) {
            super(16, version);
        }

        public RendererInitializeResponseParams() {
            this(0);
        }

        public static RendererInitializeResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                RendererInitializeResponseParams result = new RendererInitializeResponseParams(elementsOrVersion);

                {

                    // Bit 0 of the byte at offset 8 must match encode(result, 8, 0).
                    result.result = decoder0.readBoolean(8, 0);

                }


                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RendererInitializeResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(e);


            encoderCast.encode(result, 8, 0);

        }
    }

    /**
     * Request payload of initialize, 32 bytes: the header, the associated-interface slot at 8, the
     * DemuxerStream array pointer at 16 and the MediaUrlParams pointer at 24.
     */
    public static final class RendererInitializeParams extends org.chromium.mojo.bindings.Struct {

        public static final org.chromium.mojo.bindings.DataHeader[] f =
                new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(32, 0)};
        public static final org.chromium.mojo.bindings.DataHeader g = f[0];

        /**
         * Read and written at offset 8 with nullable false, and passed as the first argument of
         * initialize.
         */
        public AssociatedInterfaceNotSupported c;
        public DemuxerStream[] streams;
        public MediaUrlParams urlParams;


        public RendererInitializeParams(int version) {
            super(32, version);
        }

        public RendererInitializeParams() {
            this(0);
        }

        public static RendererInitializeParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(f);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The received version is kept; the table f has only version 0 with size 32.
                RendererInitializeParams result = new RendererInitializeParams(elementsOrVersion);

                {

                    // Nullable false here and in encode.
                    result.c = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);

                }

                {
                    // These arguments (16, 1, -1, DemuxerStream.q2) must equal those passed to B
                    // in encode(). Otherwise an encoded message will not decode.
                    result.streams = decoder0.readServiceInterfaces(16, 1, -1, DemuxerStream.MANAGER);
                }

                {

                    // true here and in encode(); the other two fields pass false.
                    result.urlParams = MediaUrlParams.decode(decoder0.readPointer(24, true));

                }


                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RendererInitializeParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Each offset written here (8, 16, 24) must equal the one decode reads; moving one
            // field on one side only breaks every message of this type.
            org.chromium.mojo.bindings.Encoder encoderCast = encoder.getEncoderAtDataOffset(g);


            encoderCast.encode(c, 8, false);



            encoderCast.encode(streams, 16, 1, -1, DemuxerStream.MANAGER);

            encoderCast.encode(urlParams, 24, true);

        }
    }

    /**
     * Dispatches incoming messages to the Renderer implementation. Requests that expect a reply
     * (0, 1, 5) are handled in acceptWithResponder, and one-way ones (2, 3, 4) in accept. A message arriving on the
     * other path falls to default and returns false.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<Renderer> {

        public Stub(Core core, Renderer impl) {
            super(core, impl);
        }

        /**
         * Each case decodes its payload before calling the implementation, so a malformed message
         * reaches the catch below and the implementation is not called.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Accepted flags are 5 when flag 4 is set, otherwise 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1))
                   return false;

                // The header type is the method ordinal; it must agree with the ordinals Proxy
                // puts in its headers.
                switch(header.getType()) {
                    // Ordinal -1 is the control message that expects a reply. It goes to handleRun
                    // with manager a and the responder, not to the implementation.
                    case -1:
                    {
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(this.getCore(),
                                Renderer_Internal.a, messageWithHeader, receiver);
                    }
                    case 0:
                     {
                         // Field data.c is the associated interface read at offset 8; it is passed
                         // first, followed by the streams and the URL parameters.
                         RendererInitializeParams data =
                             RendererInitializeParams.deserialize(messageWithHeader.getPayload());

                            // The responder copies header.getRequestId() into its reply header, so the reply
                            // carries the value from this request.
                            getImpl().initialize(data.c, data.streams,data.urlParams, new RendererInitializeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                     }
                    case 1:
                     {
                         // The decoded struct is thrown away, but decoding still checks its
                         // header; a bad header throws into the catch instead of reaching flush.
                         RendererFlushParams.deserialize(messageWithHeader.getPayload());

                            getImpl().flush(new RendererFlushResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                     }
                    case 5:
                     {
                         RendererSetCdmParams data =
                             RendererSetCdmParams.deserialize(messageWithHeader.getPayload());

                            // The nullable cdmId is passed as decoded.
                            getImpl().setCdm(data.cdmId,new RendererSetCdmResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                     }
                    // Ordinals with no case here, such as 6, return false without touching the
                    // implementation.
                    default:
                        return false;
                }
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                // The exception text goes to standard error, and false tells the caller that the
                // message was not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Accepted flags are 4 when flag 4 is set, otherwise 0.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0))
                   return false;

                switch(header.getType()) {
                    // -2 is the control ordinal on this path; -1 is handled in acceptWithResponder.
                    case -2:
                    {
                        // Ordinal -2 goes to handleRunOrClosePipe with manager a; there is no
                        // responder on this path.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                Renderer_Internal.a, messageWithHeader);
                    }
                    case 3:
                     {
                         RendererSetPlaybackRateParams data =
                             RendererSetPlaybackRateParams.deserialize(messageWithHeader.getPayload());

                            // One-way call: there is no responder, so nothing is sent back to the
                            // sender.
                            getImpl().setPlaybackRate(data.playbackRate);
                        return true;
                     }
                    case 4:
                     {
                         RendererSetVolumeParams data =
                             RendererSetVolumeParams.deserialize(messageWithHeader.getPayload());

                            getImpl().setVolume(data.volume);
                        return true;
                     }
                    case 2:
                     {
                         RendererStartPlayingFromParams data =
                             RendererStartPlayingFromParams.deserialize(messageWithHeader.getPayload());

                            // Since startTime is read as non-nullable, startPlayingFrom gets
                            // whatever TimeDelta.decode returned for that pointer.
                            getImpl().startPlayingFrom(data.startTime);
                        return true;
                     }
                    default:
                        // Unknown ordinals, and the reply-expecting ordinals 0, 1 and 5 arriving
                        // without a responder, end here as false.
                        return false;
                }
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                // As in acceptWithResponder, a decoding failure is printed and reported as false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side: each method fills the matching params struct, serializes it with the Core of
     * the proxy handler, and sends it through that handler's receiver.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements Renderer.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void initialize(AssociatedInterfaceNotSupported associatedInterface,DemuxerStream[] streams,MediaUrlParams urlParams,Renderer.Initialize_Response callback) {
            RendererInitializeParams _message = new RendererInitializeParams();
            // The associated interface goes into field c, which encode writes at offset 8.
            _message.c = associatedInterface;
            _message.streams = streams;
            _message.urlParams = urlParams;

            // Header (ordinal 0, flag 1, 0L). Flag 1 is what Stub.acceptWithResponder accepts when flag 4 is clear.
            // The wrapper checks the reply against ordinal 0 with flag 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            0,
                            1,
                            0L)),
                new RendererInitializeResponseParamsForwardToCallback(callback));
        }
        @Override
        public void flush(Renderer.Flush_Response callback) {
            // Flush takes no arguments, but an empty RendererFlushParams is still sent so that
            // Stub's decode has a header to check.
            RendererFlushParams _message = new RendererFlushParams();

            // Ordinal 1 with flag 1 matches case 1 of Stub.acceptWithResponder; the wrapper
            // accepts only a reply with ordinal 1 and flag 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            1,
                            1,
                            0L)),
                new RendererFlushResponseParamsForwardToCallback(callback));
        }
        @Override
        public void setCdm(UnguessableToken cdmId,Renderer.SetCdm_Response callback) {
            RendererSetCdmParams _message = new RendererSetCdmParams();
            _message.cdmId = cdmId;

            // Ordinal 5 with flag 1 reaches case 5 of Stub.acceptWithResponder; the wrapper
            // accepts only the reply with ordinal 5 and flag 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            5,
                            1,
                            0L)),
                new RendererSetCdmResponseParamsForwardToCallback(callback));
        }
        @Override
        public void setPlaybackRate(double playbackRate) {
            RendererSetPlaybackRateParams _message = new RendererSetPlaybackRateParams();
            // The double is written at offset 8, where Stub's decode reads it back with
            // readDouble.
            _message.playbackRate = playbackRate;

            // One-way: the header is built from the ordinal alone and sent through accept, matching
            // case 3 of Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(3)));
        }
        @Override
        public void setVolume(float volume) {
            RendererSetVolumeParams _message = new RendererSetVolumeParams();
            _message.volume = volume;

            // Ordinal 4 goes through accept with no responder and reaches case 4 of Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(4)));
        }
        @Override
        public void startPlayingFrom(TimeDelta startTime) {
            RendererStartPlayingFromParams _message = new RendererStartPlayingFromParams();
            // Encode writes startTime as a non-nullable pointer, so callers pass a non-null value.
            _message.startTime = startTime;

            // Ordinal 2, sent one-way, reaches case 2 of Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(2)));
        }
    }

}
