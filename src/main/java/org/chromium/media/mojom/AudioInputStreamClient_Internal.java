/*
 * Implements the message-pipe side of the AudioInputStreamClient interface. A Proxy turns
 * onMuteChanged and onError calls into serialized params structs, each sent under its method
 * ordinal. A Stub reads incoming messages, checks their header flags, decodes the matching struct
 * and calls the same method on the wrapped implementation. MANAGER builds either side for a given
 * Core, and it is also passed to the control-message helper for message types -1 and -2. Neither
 * method has a reply, so ordinary calls are dispatched only in accept, while acceptWithResponder
 * serves the control type -1 alone.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * A class providing the bindings implementation for media.mojom.AudioInputStreamClient.
 */
class AudioInputStreamClient_Internal {
    /**
     * Shared factory for this interface. Both Stub switches pass it to
     * InterfaceControlMessagesHelper, so the name and version returned here are the ones the
     * helper works with.
     */
    public static final Interface.Manager<AudioInputStreamClient, AudioInputStreamClient.Proxy>
            MANAGER = new Interface.Manager<AudioInputStreamClient, AudioInputStreamClient.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.AudioInputStreamClient";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public AudioInputStreamClient[] buildArray(int size) {
                    return new AudioInputStreamClient[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, AudioInputStreamClient impl) {
                    return new Stub(core, impl);
                }
    };
    /**
     * These are the message type numbers on the wire: the Proxy writes them into MessageHeader and
     * the Stub switch matches on them, so both sides must change together. onError is 0 and
     * onMuteChanged is 1, whatever order they are declared in here.
     */
    private static final int ON_MUTE_CHANGED_ORDINAL = 1;
    private static final int ON_ERROR_ORDINAL = 0;

    public AudioInputStreamClient_Internal() {}


    public static final class Proxy extends Interface.AbstractProxy implements AudioInputStreamClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The muted flag is copied into a fresh params struct, serialized behind a header with
         * ordinal 1 and handed to accept, so nothing waits for a reply.
         */
        @Override
        public void onMuteChanged(boolean muted) {
                AudioInputStreamClientOnMutedStateChangedParams _message =
            new AudioInputStreamClientOnMutedStateChangedParams();

                _message.muted = muted;
                getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                        getProxyHandler().getCore(),
                        new MessageHeader(ON_MUTE_CHANGED_ORDINAL)));
        }

        /**
         * errorCode is sent without any check on this side; only the receiving decode passes it
         * through InputStreamErrorCode.validate.
         */
        @Override
        public void onError(int errorCode) {
                AudioInputStreamClientOnErrorParams _message =
            new AudioInputStreamClientOnErrorParams();

                _message.errorCode = errorCode;
                getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                        getProxyHandler().getCore(),
                        new MessageHeader(ON_ERROR_ORDINAL)));
        }

    }

    public static final class Stub extends Interface.Stub<AudioInputStreamClient> {
        public Stub(Core core, AudioInputStreamClient impl) {
            super(core, impl);
        }

        /**
         * Neither interface method has a reply, so only control type -1 is served here. Ordinals 0
         * and 1 fall to default and return false. The expected flags are 5 when the sync flag is
         * set and 1 otherwise, and a header that fails the check is refused before the switch.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader =
                    message.asServiceMessage();
                MessageHeader receivedHeader =
                    messageWithHeader.getHeader();
                // Flag 4 marks a sync message; 1 means a response is expected.
                if (!receivedHeader.validateHeader(
                        receivedHeader.hasFlag(4)
                        ? 5
                        : 1)) {
                    return false;
                }
                switch(receivedHeader.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, messageReceiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed header or payload is printed to stderr and reported as unhandled by
                // returning false, instead of propagating.
                System.err.println(e.toString());
                return false;
            }

        }

        /**
         * Handles messages that expect no reply. The expected flags are 4 when the sync flag is
         * set and 0 otherwise, and any header failing validateHeader returns false before decoding
         * starts.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                    message.asServiceMessage();
                MessageHeader receivedHeader =
                    messageWithHeader.getHeader();
                if (!receivedHeader.validateHeader(
                        receivedHeader.hasFlag(4)
                        ? 4
                        : 0)) {
                    return false;
                }
                switch(receivedHeader.getType()) {
                    // Type -2 is handed to handleRunOrClosePipe together with MANAGER, and the
                    // helper's result becomes this method's return value.
                    case -2:
                            return
                                InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                            MANAGER, messageWithHeader);
                    // The payload is decoded before the implementation is called, so a body that
                    // fails validation throws DeserializationException and onMuteChanged is never
                    // invoked.
                    case ON_MUTE_CHANGED_ORDINAL:
                        AudioInputStreamClientOnMutedStateChangedParams data0 =
                            AudioInputStreamClientOnMutedStateChangedParams.decodeMessage(
                                    messageWithHeader.getPayload());
                            getImpl().onMuteChanged(
                               data0.muted);
                        return true;
                    // errorCode has already passed InputStreamErrorCode.validate inside decode by
                    // the time onError receives it.
                    case ON_ERROR_ORDINAL:
                        AudioInputStreamClientOnErrorParams data1 =
                            AudioInputStreamClientOnErrorParams.decodeMessage(
                                    messageWithHeader.getPayload());
                            getImpl().onError(
                               data1.errorCode);
                        return true;

                    // Any other type returns false without touching the implementation.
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
     * ---------------------------------------------------------------------
     * Struct definition for AudioInputStreamClient.OnMutedStateChanged()
     * ---------------------------------------------------------------------
     */
    public static final class AudioInputStreamClientOnMutedStateChangedParams extends Struct {

        /**
         * 16 bytes in total: the 8-byte struct header, then one 8-byte slot whose first byte holds
         * the boolean at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 at size 16 is listed, and readAndValidateDataHeader checks the incoming
         * header against this array.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

                /**
                 * bool muted
                 */

            public boolean muted;

        public AudioInputStreamClientOnMutedStateChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioInputStreamClientOnMutedStateChangedParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. The stack depth is raised before reading and lowered in
         * finally, so it stays balanced even when header validation throws.
         */
        public static AudioInputStreamClientOnMutedStateChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                AudioInputStreamClientOnMutedStateChangedParams result =
                        new AudioInputStreamClientOnMutedStateChangedParams(mainDataHeader.elementsOrVersion);
                // Reads bit 0 of the byte at offset 8, the same position that encode writes with
                // encode(muted, 8, 0).
                result.muted = decoder0.readBoolean(8, 0);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * The Stub passes getPayload(), so the decoder starts at this struct's header and not at
         * the message header.
         */
        public static AudioInputStreamClientOnMutedStateChangedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
       }

        @Override
        public final void encode(Encoder encoder) {
            // Gets an encoder for this struct's data using the version-0 header. The field offsets
            // below must match the ones decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(muted, 8, 0);

        }


    }
    /**
     * ---------------------------------------------------------------------
     * Struct definition for AudioInputStreamClient.OnError()
     * ---------------------------------------------------------------------
     */
    public static final class AudioInputStreamClientOnErrorParams extends Struct {

        /**
         * Same 16-byte layout: header, then the int errorCode at offset 8, followed by 4 bytes of
         * padding.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

                /**
                 * InputStreamErrorCode errorCode
                 */

            public int errorCode;

        public AudioInputStreamClientOnErrorParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioInputStreamClientOnErrorParams() {
            this(0);
        }

        public static AudioInputStreamClientOnErrorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                AudioInputStreamClientOnErrorParams result =
                        new AudioInputStreamClientOnErrorParams(mainDataHeader.elementsOrVersion);
                // The raw int at offset 8 goes through InputStreamErrorCode.validate before
                // toValue stores it, so only values that pass that check reach onError.
                result.errorCode = decoder0.readInt(8);
                InputStreamErrorCode.validate(result.errorCode);
                result.errorCode = InputStreamErrorCode.toValue(result.errorCode);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioInputStreamClientOnErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
       }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(errorCode, 8);

        }


    }

}
