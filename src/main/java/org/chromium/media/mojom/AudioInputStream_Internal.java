/*
 * Carries the record and setVolume calls of AudioInputStream over a message pipe. The Proxy packs
 * each call's arguments into a params struct and sends it under its ordinal without expecting a
 * reply. The Stub validates the header flags, decodes the struct to check its layout and forwards
 * the call to the wrapped implementation. MANAGER builds either side for a Core and is shared with
 * the control-message helper for types -1 and -2. Both params structs must be encoded and decoded
 * at the same offsets on each side.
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
 * A class providing the bindings implementation for media.mojom.AudioInputStream.
 */
class AudioInputStream_Internal {
    /**
     * Shared factory for this interface. Both Stub switches also hand it to
     * InterfaceControlMessagesHelper.
     */
    public static final Interface.Manager<AudioInputStream, AudioInputStream.Proxy>
            MANAGER = new Interface.Manager<AudioInputStream, AudioInputStream.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.AudioInputStream";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public AudioInputStream[] buildArray(int size) {
                    return new AudioInputStream[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, AudioInputStream impl) {
                    return new Stub(core, impl);
                }
    };
    /**
     * Wire type numbers: record is 0 and setVolume is 1. The Proxy headers and the Stub cases must
     * agree on them.
     */
    private static final int RECORD_ORDINAL = 0;
    private static final int SET_VOLUME_ORDINAL = 1;

    public AudioInputStream_Internal() {}


    public static final class Proxy extends Interface.AbstractProxy implements AudioInputStream.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * volume is sent as given. Neither this Proxy nor the Stub's decode checks its range, so
         * any double, including NaN or a negative value, reaches the implementation.
         */
        @Override
        public void setVolume(double volume) {
                AudioInputStreamSetVolumeParams _message =
            new AudioInputStreamSetVolumeParams();

                _message.volume = volume;
                getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                        getProxyHandler().getCore(),
                        new MessageHeader(SET_VOLUME_ORDINAL)));
        }

        /**
         * The body is the empty record struct, header only, sent under ordinal 0 through accept
         * with no responder.
         */
        @Override
        public void record() {
                AudioInputStreamRecordParams _message =
            new AudioInputStreamRecordParams();

                getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                        getProxyHandler().getCore(),
                        new MessageHeader(RECORD_ORDINAL)));
        }

    }

    public static final class Stub extends Interface.Stub<AudioInputStream> {
        public Stub(Core core, AudioInputStream impl) {
            super(core, impl);
        }

        /**
         * Neither method has a reply, so only control type -1 is served here and ordinals 0 and 1
         * return false. The expected flags are 5 with the sync flag set and 1 without it.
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
                System.err.println(e.toString());
                // Deserialization failures are printed to stderr and reported as unhandled instead
                // of propagating.
                return false;
            }

        }

        /**
         * Handles messages that expect no reply: the expected flags are 4 if the sync flag is set
         * and 0 otherwise. A header that fails validation returns false before decoding starts.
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
                    // The result is discarded, but decoding still validates the 8-byte header. A
                    // malformed body therefore throws and record is never called.
                    case RECORD_ORDINAL:
                            AudioInputStreamRecordParams.decodeMessage(
                                    messageWithHeader.getPayload());
                            getImpl().record();
                        return true;
                    // The struct is decoded fully before setVolume runs, so a bad header stops the
                    // call.
                    case SET_VOLUME_ORDINAL:
                        AudioInputStreamSetVolumeParams data1 = 
                            AudioInputStreamSetVolumeParams.decodeMessage(
                                    messageWithHeader.getPayload());
                            getImpl().setVolume(
                               data1.volume);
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
     * Struct definition for AudioInputStream.SetVolume()
     * ---------------------------------------------------------------------
     */
    public static final class AudioInputStreamSetVolumeParams extends Struct {

        /**
         * 16 bytes: the 8-byte header plus the 8-byte double at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

                /**
                 * double volume
                 */

            public double volume;

        public AudioInputStreamSetVolumeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioInputStreamSetVolumeParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. The stack depth raised here is restored in finally even
         * when readAndValidateDataHeader throws.
         */
        public static AudioInputStreamSetVolumeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                AudioInputStreamSetVolumeParams result =
                        new AudioInputStreamSetVolumeParams(mainDataHeader.elementsOrVersion);
                // Offset 8 matches encode(volume, 8) below.
                result.volume = decoder0.readDouble(8);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioInputStreamSetVolumeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
       }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
                encoder0.encode(volume, 8);

        }


    }
    /**
     * ---------------------------------------------------------------------
     * Struct definition for AudioInputStream.Record()
     * ---------------------------------------------------------------------
     */
    public static final class AudioInputStreamRecordParams extends Struct {

        /**
         * 8 bytes is the header alone, because record takes no arguments.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public AudioInputStreamRecordParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioInputStreamRecordParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it only validates the header, keeping the
         * stack depth balanced through finally.
         */
        public static AudioInputStreamRecordParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                AudioInputStreamRecordParams result =
                        new AudioInputStreamRecordParams(mainDataHeader.elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioInputStreamRecordParams decodeMessage(Message message) {
            return decode(new Decoder(message));
       }

        @Override
        public final void encode(Encoder encoder) {
            // Only the header is prepared, because there are no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }
    
}
