/*
 * Carries the request-reply call getDebugInfoForRequest of
 * media_session.mojom.AudioFocusManagerDebug over a Mojo pipe. The Proxy serializes the request id
 * under ordinal 0 with the expects-response flag and registers a ForwardToCallback receiver for
 * the answer. The Stub decodes the params and calls the implementation with a ProxyToResponder.
 * That responder serializes the MediaSessionDebugInfo reply under ordinal 0 with the is-response
 * flag and the incoming request id. ForwardToCallback decodes the reply and invokes the caller's
 * callback; the call needs a reply, so the Stub's accept handles only the -2 control message.
 */
package org.chromium.media_session.mojom;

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

class AudioFocusManagerDebug_Internal {
    /**
     * Name and version 0 describe the interface to the bindings, and buildProxy and buildStub
     * create the two ends defined below.
     */
    public static final Interface.Manager<AudioFocusManagerDebug, AudioFocusManagerDebug.Proxy> MANAGER = new Interface.Manager<AudioFocusManagerDebug, AudioFocusManagerDebug.Proxy>() {
        @Override
        public String getName() {
            return "media_session.mojom.AudioFocusManagerDebug";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public AudioFocusManagerDebug[] buildArray(int size) {
            return new AudioFocusManagerDebug[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AudioFocusManagerDebug impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Client end: each call sends one message and returns at once, and the reply arrives later on
     * the forwarder.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AudioFocusManagerDebug.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getDebugInfoForRequest(UnguessableToken requestId, AudioFocusManagerDebug.GetDebugInfoForRequest_Response callback) {
            AudioFocusManagerDebugGetDebugInfoForRequestParams _message = new AudioFocusManagerDebugGetDebugInfoForRequestParams();
            _message.requestId = requestId;
            // Header (0, 1, 0L) pairs ordinal 0 with the value 1 that Stub.acceptWithResponder checks for. The
            // forwarder passed alongside receives the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new AudioFocusManagerDebugGetDebugInfoForRequestResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Client-side receiver for the single reply to one getDebugInfoForRequest call; it passes the
     * decoded info to the stored callback.
     */
    public static class AudioFocusManagerDebugGetDebugInfoForRequestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final AudioFocusManagerDebug.GetDebugInfoForRequest_Response mCallback;

        public AudioFocusManagerDebugGetDebugInfoForRequestResponseParamsForwardToCallback(AudioFocusManagerDebug.GetDebugInfoForRequest_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only ordinal 0 with the is-response flag 2 counts as the reply; any other header
                // is rejected without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                AudioFocusManagerDebugGetDebugInfoForRequestResponseParams response = AudioFocusManagerDebugGetDebugInfoForRequestResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The callback runs once per accepted reply; a DeserializationException skips it
                // and returns false, and unlike the Stub nothing is printed.
                this.mCallback.call(response.info);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * The reply side, built in Stub.acceptWithResponder. It holds the incoming request id so that the reply can be
     * matched to its call.
     */
    public static class AudioFocusManagerDebugGetDebugInfoForRequestResponseParamsProxyToResponder implements AudioFocusManagerDebug.GetDebugInfoForRequest_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public AudioFocusManagerDebugGetDebugInfoForRequestResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(MediaSessionDebugInfo info) {
            AudioFocusManagerDebugGetDebugInfoForRequestResponseParams _response = new AudioFocusManagerDebugGetDebugInfoForRequestResponseParams();
            _response.info = info;
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload: an 8-byte header plus one pointer slot at offset 8 for requestId, 16 bytes
     * in all.
     */
    public static final class AudioFocusManagerDebugGetDebugInfoForRequestParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public UnguessableToken requestId;

        public AudioFocusManagerDebugGetDebugInfoForRequestParams(int version) {
            super(16, version);
        }

        public static AudioFocusManagerDebugGetDebugInfoForRequestParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The finally makes decoder.decreaseStackDepth() follow decoder.increaseStackDepth() even when decoding throws.
            decoder.increaseStackDepth();
            try {
                // readAndValidateDataHeader checks the header against HEADERS, and its
                // elementsOrVersion becomes the struct version.
                AudioFocusManagerDebugGetDebugInfoForRequestParams result = new AudioFocusManagerDebugGetDebugInfoForRequestParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Offset 8 and the false flag must match the writer in encode(Encoder).
                result.requestId = UnguessableToken.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Each call decodes the payload from its start with a fresh Decoder.
         */
        public static AudioFocusManagerDebugGetDebugInfoForRequestParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the 16-byte version-0 header, then requestId is
            // written with nullable false at offset 8.
            Encoder headerEncoder = encoder.getEncoderAtDataOffset(HEADER);
            headerEncoder.encode(this.requestId, 8, false);
        }

        public AudioFocusManagerDebugGetDebugInfoForRequestParams() {
            this(0);
        }
    }

    /**
     * Reply payload with the same 16-byte layout as the request. The MediaSessionDebugInfo pointer
     * at offset 8 is non-nullable on both encode and decode, so a null info fails to encode.
     */
    public static final class AudioFocusManagerDebugGetDebugInfoForRequestResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public MediaSessionDebugInfo info;

        public AudioFocusManagerDebugGetDebugInfoForRequestResponseParams(int version) {
            super(16, version);
        }

        public static AudioFocusManagerDebugGetDebugInfoForRequestResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before the nested MediaSessionDebugInfo is read and lowered in the
            // finally, even when that nested decode throws.
            decoder.increaseStackDepth();
            try {
                AudioFocusManagerDebugGetDebugInfoForRequestResponseParams result = new AudioFocusManagerDebugGetDebugInfoForRequestResponseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.info = MediaSessionDebugInfo.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AudioFocusManagerDebugGetDebugInfoForRequestResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder headerEncoder = encoder.getEncoderAtDataOffset(HEADER);
            headerEncoder.encode(this.info, 8, false);
        }

        public AudioFocusManagerDebugGetDebugInfoForRequestResponseParams() {
            this(0);
        }
    }

    /**
     * Service end: accept takes messages that expect no reply and acceptWithResponder those that
     * want one; both return false to reject.
     */
    public static final class Stub extends Interface.Stub<AudioFocusManagerDebug> {
        public Stub(Core core, AudioFocusManagerDebug impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 is the sync flag, so the accepted flag set is 4 with it and 0 without,
                // meaning no expects-response flag.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // getDebugInfoForRequest always needs a reply, so only the -2 control ordinal is
                // handled here; an ordinal-0 message without the expects-response flag passes the
                // header check but still returns false.
                if (header.getType() == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(AudioFocusManagerDebug_Internal.MANAGER, messageWithHeader);
                }
                return false;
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
                // Requires the expects-response flag 1, plus the sync flag 4 when that is set,
                // giving 1 or 5.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // -1 is the control ordinal that is answered through the responder, and 0 is
                // getDebugInfoForRequest; other ordinals return false.
                switch (header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), AudioFocusManagerDebug_Internal.MANAGER, messageWithHeader, receiver);
                    case 0:
                        // A malformed payload throws here, before the implementation is called,
                        // and ends in the catch below.
                        AudioFocusManagerDebugGetDebugInfoForRequestParams data = AudioFocusManagerDebugGetDebugInfoForRequestParams.decodeMessage(messageWithHeader.getPayload());
                        // The value from header.getRequestId() becomes the responder's request id, which its
                        // reply header echoes back.
                        getImpl().getDebugInfoForRequest(data.requestId, new AudioFocusManagerDebugGetDebugInfoForRequestResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        // true means the message was taken, not that the reply was sent; the
                        // implementation replies later through the responder.
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public AudioFocusManagerDebug_Internal() {
    }
}
