/*
 * Carries two one-way playback notifications, each holding an int context id, between a caller and
 * an AudioContextManager implementation over Mojo messages. The Proxy wraps the id in a small
 * params struct, serializes it behind a header whose type is the method ordinal, and passes it to
 * its message receiver. The Stub validates the header, picks the params class by ordinal, decodes
 * the payload and calls the same-named method on the implementation. MANAGER ties both sides to
 * the interface name and version, and the Stub hands messages with types -1 and -2 to
 * InterfaceControlMessagesHelper.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.MessageReceiverWithResponder;

class AudioContextManager_Internal {

    /**
     * getName and getVersion report the interface name and version 0. buildProxy wraps a Core with
     * an outgoing message receiver, and buildStub wraps a Core with a local implementation. The
     * Stub passes this same object to both control-message helpers, so they answer for this
     * interface.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<AudioContextManager, AudioContextManager.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<AudioContextManager, AudioContextManager.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.AudioContextManager";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public AudioContextManager[] buildArray(int size) { return new AudioContextManager[size]; }

                @Override
                public Proxy buildProxy(org.chromium.mojo.system.Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(org.chromium.mojo.system.Core core, AudioContextManager impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Ordinals are the header types that pair Proxy and Stub. For example,
     * notifyPlaybackStopped(7) sends a message of type 1, and the Stub's case 1 decodes contextId
     * 7 and calls notifyPlaybackStopped(7) on the implementation. Changing a value on one side
     * only would route a call to the other method, or to the default branch, which returns false.
     */
    private static final int NOTIFY_PLAYBACK_STOPPED_ORDINAL = 1;

    private static final int NOTIFY_PLAYBACK_STARTED_ORDINAL = 0;

    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements AudioContextManager.Proxy {
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void notifyPlaybackStopped(int contextId) {

            AudioContextManagerAudioContextAudiblePlaybackStoppedParams _message = new AudioContextManagerAudioContextAudiblePlaybackStoppedParams();

            _message.contextId = contextId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(NOTIFY_PLAYBACK_STOPPED_ORDINAL)));

        }

        @Override
        public void notifyPlaybackStarted(int contextId) {

            // Same steps as notifyPlaybackStopped, differing only in the params class and the
            // ordinal 0 in the header.
            AudioContextManagerAudioContextAudiblePlaybackStartedParams _message = new AudioContextManagerAudioContextAudiblePlaybackStartedParams();

            _message.contextId = contextId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(NOTIFY_PLAYBACK_STARTED_ORDINAL)));

        }

    }

    /**
     * Turns incoming messages into calls on the wrapped implementation; unknown types, failed
     * header checks and DeserializationException all end in a false return.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<AudioContextManager> {
        public Stub(org.chromium.mojo.system.Core core, AudioContextManager impl) {
            super(core, impl);
        }

        /**
         * Only control messages of type -1 are handled here. The two notify ordinals fall to the
         * default branch and return false, since neither method takes a reply.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();

                // A header that fails validation is refused before its type is read, so no helper
                // runs for it.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The error is printed to standard error and turned into a false return instead of
                // propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();

                // One-way messages are validated with a different argument than
                // acceptWithResponder passes. A failing header returns false without decoding the
                // payload.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case NOTIFY_PLAYBACK_STOPPED_ORDINAL:
                    {

                        // If decoding the payload throws DeserializationException, the catch below
                        // returns false and the implementation is never called.
                        AudioContextManagerAudioContextAudiblePlaybackStoppedParams data =
                                AudioContextManagerAudioContextAudiblePlaybackStoppedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().notifyPlaybackStopped(data.contextId);
                        return true;
                    }
                    case NOTIFY_PLAYBACK_STARTED_ORDINAL:
                    {

                        AudioContextManagerAudioContextAudiblePlaybackStartedParams data =
                                AudioContextManagerAudioContextAudiblePlaybackStartedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().notifyPlaybackStarted(data.contextId);
                        return true;
                    }
                    // Type -2 goes to handleRunOrClosePipe with MANAGER; any other type not
                    // matched above returns false.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public AudioContextManager_Internal() {}


    /**
     * Params for the stopped notification: a 16-byte, version-0 struct whose only field,
     * contextId, is read and written at offset 8.
     */
    public static final class AudioContextManagerAudioContextAudiblePlaybackStoppedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(16, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];

        public int contextId;

        /**
         * decode passes the version read from the header. The no-argument constructor uses 0,
         * which matches the only entry in DATA_HEADERS.
         */
        public AudioContextManagerAudioContextAudiblePlaybackStoppedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioContextManagerAudioContextAudiblePlaybackStoppedParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. decoder0.increaseStackDepth() and decoder0.decreaseStackDepth() are paired by
         * try/finally, so decreaseStackDepth() runs even when reading throws. DATA_HEADERS lists only version 0,
         * and the version from the header is kept on the result.
         */
        public static AudioContextManagerAudioContextAudiblePlaybackStoppedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                AudioContextManagerAudioContextAudiblePlaybackStoppedParams result = new AudioContextManagerAudioContextAudiblePlaybackStoppedParams(mainDataHeader.elementsOrVersion);

                result.contextId = decoder0.readInt(8);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the whole payload message in a fresh Decoder, so decoding starts at the struct's
         * own header.
         */
        public static AudioContextManagerAudioContextAudiblePlaybackStoppedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // encoder0 is positioned by DEFAULT_STRUCT_INFO (size 16, version 0). contextId goes
            // to offset 8, the same offset decode reads, so the two must change together.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.contextId, 8);
        }


    }
    /**
     * Started params share the Stopped layout exactly; only the ordinal in the message header
     * tells the Stub which class to decode the payload with.
     */
    public static final class AudioContextManagerAudioContextAudiblePlaybackStartedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(16, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];

        public int contextId;

        public AudioContextManagerAudioContextAudiblePlaybackStartedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioContextManagerAudioContextAudiblePlaybackStartedParams() {
            this(0);
        }

        /**
         * Mirrors the stopped-params decode step for step, reading contextId from offset 8.
         */
        public static AudioContextManagerAudioContextAudiblePlaybackStartedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                AudioContextManagerAudioContextAudiblePlaybackStartedParams result = new AudioContextManagerAudioContextAudiblePlaybackStartedParams(mainDataHeader.elementsOrVersion);

                result.contextId = decoder0.readInt(8);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioContextManagerAudioContextAudiblePlaybackStartedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.contextId, 8);
        }


    }

}
