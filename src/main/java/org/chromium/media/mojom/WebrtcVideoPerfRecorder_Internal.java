/*
 * Carries the one-way updateRecord call of WebrtcVideoPerfRecorder across a message pipe. The
 * Proxy packs features and stats into a params struct and sends it with a plain header and no
 * responder, so the caller gets no reply or confirmation. The Stub's accept decodes that struct
 * and calls the implementation. Its acceptWithResponder serves only the run control message.
 * MANAGER ties the name, version and both ends together.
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

class WebrtcVideoPerfRecorder_Internal {
    /**
     * Builds the Stub or Proxy for this interface. Both Stub methods also hand it to the
     * control-message helpers.
     */
    public static final Interface.Manager<WebrtcVideoPerfRecorder, WebrtcVideoPerfRecorder.Proxy> MANAGER = new Interface.Manager<WebrtcVideoPerfRecorder, WebrtcVideoPerfRecorder.Proxy>() {

        @Override
        public Stub buildStub(Core core,
                      WebrtcVideoPerfRecorder impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public int getVersion() {
            return VERSION;
        }

        @Override
        public String getName() {
            return NAME;
        }

        @Override
        public WebrtcVideoPerfRecorder[] buildArray(int size) {
            return new WebrtcVideoPerfRecorder[size];
        }
    };


    private static final int VERSION = 0;

    private static final String NAME = "media.mojom.WebrtcVideoPerfRecorder";

    /**
     * Message type for updateRecord. The Proxy's header and the Stub's accept switch must use the
     * same value.
     */
    private static final int UPDATE_RECORD_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements WebrtcVideoPerfRecorder.Proxy {
        public Proxy(Core core,
                     MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }



        /**
         * Uses accept rather than acceptWithResponder, with a header built from the ordinal alone.
         * The message therefore expects no answer, and the method returns as soon as the message
         * is handed to the receiver.
         */
        @Override
        public void updateRecord(
                WebrtcPredictionFeatures features,
                WebrtcVideoStats stats) {


            WebrtcVideoPerfRecorderUpdateRecordParams _message =
                new WebrtcVideoPerfRecorderUpdateRecordParams();

            _message.features = features;
            _message.stats = stats;

            getProxyHandler().getMessageReceiver()
                .accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                     UPDATE_RECORD_ORDINAL)));
        }

    }


    public static final class Stub extends Interface.Stub<WebrtcVideoPerfRecorder> {
        public Stub(Core core, WebrtcVideoPerfRecorder impl) {
            super(core, impl);
        }

        /**
         * Handles messages that need no response. Flags must be exactly 0, or 4 when bit 4 is set.
         * Besides the run-or-close-pipe control message, updateRecord is the one type dispatched
         * here, and any other type returns false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // interface control message without a response
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);


                    // Both structs are decoded before the implementation is called. A bad payload
                    // therefore throws before updateRecord runs, and the catch reports false.
                    case UPDATE_RECORD_ORDINAL: {

                        WebrtcVideoPerfRecorderUpdateRecordParams data =
                                WebrtcVideoPerfRecorderUpdateRecordParams.fromMessage(messageWithHeader.getPayload());
                        getImpl().updateRecord(
                                data.features,
                                data.stats);
                        return true;
                    }

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Failures are printed and turned into false rather than thrown.
                System.err.println(e.toString());
                return false;
            }
        }



        /**
         * Only the run control message is served here, and flags must be 1, or 5 with bit 4 set.
         * An updateRecord sent with a responder is rejected by the default branch.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // interface control message expecting a response
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);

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
     * Wire form of updateRecord's arguments: an 8-byte header, the features pointer at offset 8
     * and the stats pointer at 16, for 24 bytes in all.
     */
    public static final class WebrtcVideoPerfRecorderUpdateRecordParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(24, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WebrtcPredictionFeatures features;
        public WebrtcVideoStats stats;

        public WebrtcVideoPerfRecorderUpdateRecordParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WebrtcVideoPerfRecorderUpdateRecordParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. The stack depth is raised while the two nested structs
         * are decoded, and finally restores it even if either one fails.
         */
        public static WebrtcVideoPerfRecorderUpdateRecordParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                WebrtcVideoPerfRecorderUpdateRecordParams result = new WebrtcVideoPerfRecorderUpdateRecordParams(dataHeader.elementsOrVersion);



                {
                    // Both pointers are read as non-nullable, so a missing features or stats
                    // struct fails decoding.
                    result.features = WebrtcPredictionFeatures.decode(decoder.readPointer(8, false));
                }


                {
                    result.stats = WebrtcVideoStats.decode(decoder.readPointer(16, false));
                }


                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static WebrtcVideoPerfRecorderUpdateRecordParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * The offsets 8 and 16 written here must match the ones read in decode.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder fieldEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);



            fieldEncoder.encode(features, 8, false);


            fieldEncoder.encode(stats, 16, false);

        }

    }
}
