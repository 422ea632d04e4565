/*
 * Carries the single didStartRecording notification of AudioInputStreamObserver across a message
 * pipe. The Proxy serializes an empty params struct under ordinal 0 and sends it without waiting
 * for a reply. The Stub validates the header, decodes that empty struct to check its layout, then
 * calls didStartRecording on the wrapped implementation. MANAGER builds either side for a Core and
 * is shared with the control-message helper for types -1 and -2.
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
 * A class providing the bindings implementation for media.mojom.AudioInputStreamObserver.
 */
class AudioInputStreamObserver_Internal {
    /**
     * Shared factory for proxies and stubs. Both Stub switches also pass it to
     * InterfaceControlMessagesHelper.
     */
    public static final Interface.Manager<AudioInputStreamObserver, AudioInputStreamObserver.Proxy>
            MANAGER = new Interface.Manager<AudioInputStreamObserver, AudioInputStreamObserver.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.AudioInputStreamObserver";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public AudioInputStreamObserver[] buildArray(int size) {
                    return new AudioInputStreamObserver[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, AudioInputStreamObserver impl) {
                    return new Stub(core, impl);
                }
    };
    /**
     * The only method ordinal. The Proxy header and the Stub case must use the same value.
     */
    private static final int DID_START_RECORDING_ORDINAL = 0;

    public AudioInputStreamObserver_Internal() {}


    public static final class Proxy extends Interface.AbstractProxy implements AudioInputStreamObserver.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * There are no arguments, so the body is just the empty struct's 8-byte header. It is sent
         * through accept with no responder.
         */
        @Override
        public void didStartRecording() {
                AudioInputStreamObserverDidStartRecordingParams _message =
            new AudioInputStreamObserverDidStartRecordingParams();

                getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                        getProxyHandler().getCore(),
                        new MessageHeader(DID_START_RECORDING_ORDINAL)));
        }

    }

    public static final class Stub extends Interface.Stub<AudioInputStreamObserver> {
        public Stub(Core core, AudioInputStreamObserver impl) {
            super(core, impl);
        }

        /**
         * didStartRecording has no reply, so only control type -1 is served here and ordinal 0
         * falls to default. The expected flags are 5 with the sync flag set and 1 without it.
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
                // A deserialization failure is printed to stderr and the message is reported as
                // unhandled.
                System.err.println(e.toString());
                return false;
            }

        }

        /**
         * Accepts only messages that expect no reply: the expected flags are 4 if the sync flag is
         * set and 0 otherwise.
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
                    case -2:
                            return
                                InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                            MANAGER, messageWithHeader);
                    // The decoded struct is discarded, but decodeMessage still validates the
                    // header. A malformed body therefore throws and didStartRecording is skipped.
                    case DID_START_RECORDING_ORDINAL:
                            AudioInputStreamObserverDidStartRecordingParams.decodeMessage(
                                    messageWithHeader.getPayload());
                            getImpl().didStartRecording();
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

    /**
     * ---------------------------------------------------------------------
     * Struct definition for AudioInputStreamObserver.DidStartRecording()
     * ---------------------------------------------------------------------
     */
    public static final class AudioInputStreamObserverDidStartRecordingParams extends Struct {

        /**
         * 8 bytes is the header alone, because the struct has no fields.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AudioInputStreamObserverDidStartRecordingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioInputStreamObserverDidStartRecordingParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it only validates the header against
         * VERSION_ARRAY, and finally keeps the stack depth balanced on failure.
         */
        public static AudioInputStreamObserverDidStartRecordingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                AudioInputStreamObserverDidStartRecordingParams result =
                        new AudioInputStreamObserverDidStartRecordingParams(mainDataHeader.elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioInputStreamObserverDidStartRecordingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
       }

        @Override
        public final void encode(Encoder encoder) {
            // Only the header is set up here, because there are no fields to write.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }
    
}
