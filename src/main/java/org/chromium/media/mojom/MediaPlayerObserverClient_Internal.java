/*
 * Wires up a one-method mojo interface whose only call, getHasPlayedBefore, asks the
 * implementation for a boolean and sends it back. On the calling side, Proxy serializes an empty
 * params struct under ordinal 0 and registers a ForwardToCallback receiver, which decodes the
 * reply and passes the boolean to the caller's callback. On the serving side, Stub validates the
 * header and decodes the params. It then gives the implementation a ProxyToResponder, which
 * serializes the response struct tagged with the original request id and sends it back. MANAGER
 * links the interface name and version 0 to the Proxy and Stub factories, and the two params
 * structs fix the byte layout both sides share.
 */
package org.chromium.media.mojom;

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

class MediaPlayerObserverClient_Internal  {


    /**
     * Supplies the bindings layer with the interface name, version and factories, and is passed to
     * InterfaceControlMessagesHelper in both control-message branches of Stub.
     */
    public static final Interface.Manager<MediaPlayerObserverClient, MediaPlayerObserverClient.Proxy> MANAGER = new Interface.Manager<MediaPlayerObserverClient, MediaPlayerObserverClient.Proxy>() {

      public String getName() {
        return "media.mojom.MediaPlayerObserverClient";
      }

      public int getVersion() {
        return 0;
      }

      public MediaPlayerObserverClient[] buildArray(int size) {
        return new MediaPlayerObserverClient[size];
      }

      public MediaPlayerObserverClient_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
        return new MediaPlayerObserverClient_Internal.Proxy(core, messageReceiver);
      }

      public MediaPlayerObserverClient_Internal.Stub buildStub(Core core, MediaPlayerObserverClient impl) {
        return new MediaPlayerObserverClient_Internal.Stub(core, impl);
      }
    };


    /**
     * Used as the message type by the Stub switch, the Proxy request header, ProxyToResponder and
     * ForwardToCallback validation, so a reply only matches its request while all four agree.
     */
    private static final int GET_HAS_PLAYED_BEFORE_ORDINAL = 0;


    public static final class Stub extends Interface.Stub<MediaPlayerObserverClient> {

        public Stub(Core core, MediaPlayerObserverClient impl) {
            super(core, impl);
        }

        /**
         * Handles messages that come with a receiver for a reply; an invalid header, an unknown
         * ordinal or a payload that fails to decode all return false, meaning the message was not
         * handled.
         */
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message; the expected flags include it when set.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int ordinal  = header.getType();
                switch (ordinal) {

                    // Interface control "run" message.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                MANAGER, messageWithHeader, receiver);

                    case MediaPlayerObserverClient_Internal.GET_HAS_PLAYED_BEFORE_ORDINAL:
                        // The result is discarded because the struct has no fields, but decoding
                        // still validates the payload header; a malformed one throws
                        // DeserializationException, which the catch turns into false.
                        MediaPlayerObserverClientGetHasPlayedBeforeParams.decodeMessage(messageWithHeader.getPayload());
                        // The request id copied from the incoming header travels inside the
                        // responder, so the reply is routed to the matching pending call even if
                        // the implementation answers after this method has returned true.
                        getImpl().getHasPlayedBefore(
                                new MediaPlayerObserverClient_Internal.MediaPlayerObserverClientGetHasPlayedBeforeResponseParamsProxyToResponder(getCore(),
                                        receiver, header.getRequestId()));
                        return true;

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch (header.getType()) {

                    // Interface control "run or close pipe" message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }
 

    public static final class Proxy extends Interface.AbstractProxy implements MediaPlayerObserverClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Returns at once after sending; the callback runs only when a reply with the right
         * ordinal and response flag arrives and decodes.
         */
        public void getHasPlayedBefore(MediaPlayerObserverClient.GetHasPlayedBefore_Response callback) {

            // The request carries no arguments, so only the struct header is serialized.
            MediaPlayerObserverClientGetHasPlayedBeforeParams _message = new MediaPlayerObserverClientGetHasPlayedBeforeParams();

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(GET_HAS_PLAYED_BEFORE_ORDINAL,
                          MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0))
                    , new MediaPlayerObserverClient_Internal.MediaPlayerObserverClientGetHasPlayedBeforeResponseParamsForwardToCallback(
                            callback));
      }

    }
    public MediaPlayerObserverClient_Internal() {}


    public static final class MediaPlayerObserverClientGetHasPlayedBeforeParams
            extends Struct {

        /**
         * Eight bytes covers just the data header, as the request struct has no fields.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public MediaPlayerObserverClientGetHasPlayedBeforeParams(int version) {
            super(STRUCT_SIZE, version);
        }


        public MediaPlayerObserverClientGetHasPlayedBeforeParams() {
            this(0);
        }


        public static MediaPlayerObserverClientGetHasPlayedBeforeParams decode(Decoder decoder0) {
            // A null decoder yields null rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it stays balanced even
            // when header validation throws.
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The constructor receives the version read from the wire after it was checked
                // against VERSION_ARRAY.
                MediaPlayerObserverClientGetHasPlayedBeforeParams result = new MediaPlayerObserverClientGetHasPlayedBeforeParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }


        public static MediaPlayerObserverClientGetHasPlayedBeforeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        public final void encode(Encoder encoder1) {    
            // Requesting the encoder with DEFAULT_STRUCT_INFO is the only encoding step, since
            // there are no fields to write after it.
            Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }



    }

    public static final class MediaPlayerObserverClientGetHasPlayedBeforeResponseParams
            extends Struct {

        /**
         * An 8-byte data header plus 8 bytes of body that hold the single boolean, keeping the
         * struct size a multiple of 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean hasPlayedBefore;

        public MediaPlayerObserverClientGetHasPlayedBeforeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaPlayerObserverClientGetHasPlayedBeforeResponseParams() {
            this(0);
        }

        public static MediaPlayerObserverClientGetHasPlayedBeforeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                MediaPlayerObserverClientGetHasPlayedBeforeResponseParams result = new MediaPlayerObserverClientGetHasPlayedBeforeResponseParams(mainDataHeader.elementsOrVersion);

                // Reads bit 0 of the byte at offset 8, right after the header; encode writes the
                // same offset and bit, so the two must change together.
                result.hasPlayedBefore = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaPlayerObserverClientGetHasPlayedBeforeResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }


        public final void encode(Encoder encoder1) {
            Encoder encoder0 = encoder1.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(hasPlayedBefore, 8, 0);
        }

    }


    /**
     * Handed to the implementation in place of a direct return value; it keeps the core, receiver
     * and request id taken from the request, so it can answer later.
     */
    public static class MediaPlayerObserverClientGetHasPlayedBeforeResponseParamsProxyToResponder implements MediaPlayerObserverClient.GetHasPlayedBefore_Response {

        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public MediaPlayerObserverClientGetHasPlayedBeforeResponseParamsProxyToResponder(Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean hasPlayedBefore) {
            MediaPlayerObserverClientGetHasPlayedBeforeResponseParams _response = new MediaPlayerObserverClientGetHasPlayedBeforeResponseParams();
            // The Boolean is unboxed into the primitive field, so a null argument throws
            // NullPointerException before anything is sent.
            _response.hasPlayedBefore = hasPlayedBefore;
            // The response flag together with the saved request id lets the calling side pair this
            // reply with its waiting ForwardToCallback.
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(GET_HAS_PLAYED_BEFORE_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Registered by Proxy as the responder for a single getHasPlayedBefore request; it only wraps
     * the caller's callback.
     */
    public static class MediaPlayerObserverClientGetHasPlayedBeforeResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final MediaPlayerObserverClient.GetHasPlayedBefore_Response mCallback;

        public MediaPlayerObserverClientGetHasPlayedBeforeResponseParamsForwardToCallback(
                MediaPlayerObserverClient.GetHasPlayedBefore_Response callback) {
            this.mCallback = callback;
        }

        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Anything other than a response with this ordinal is rejected, and the callback
                // is not called.
                if (!messageWithHeader.getHeader().validateHeader(GET_HAS_PLAYED_BEFORE_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                MediaPlayerObserverClientGetHasPlayedBeforeResponseParams response = MediaPlayerObserverClientGetHasPlayedBeforeResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The primitive field is boxed to match the callback's Boolean parameter.
                mCallback.call(response.hasPlayedBefore);
                return true;
            } catch (DeserializationException e) {
                // Unlike Stub, this path prints nothing on a decoding failure; it returns false
                // and the callback never runs.
                return false;
            }
        }

    }

}
