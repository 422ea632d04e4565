/*
 * Carries AudioLogFactory.createAudioLog over a message pipe. The Proxy packs component, logId and
 * the AudioLog interface request into one 24-byte struct and sends it under ordinal 0 without a
 * reply. The Stub validates the header, decodes that struct, checks component against
 * AudioLogComponent's range and forwards all three values to the implementation. The request is
 * encoded as a handle rather than plain data, so its pipe travels with the message. MANAGER builds
 * either side and is shared with the control-message helper.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * A class providing the bindings implementation for media.mojom.AudioLogFactory.
 */
class AudioLogFactory_Internal {


    /**
     * Shared factory for proxies and stubs. Both Stub switches also pass it to
     * InterfaceControlMessagesHelper for the control types.
     */
    public static final Interface.Manager<AudioLogFactory, AudioLogFactory.Proxy> MANAGER =
            new Interface.Manager<AudioLogFactory, AudioLogFactory.Proxy>() {


                @Override
                public String getName() {
                    return "media.mojom.AudioLogFactory";
                }


                @Override
                public int getVersion() {
                    return 0;
                }


                @Override
                public AudioLogFactory[] buildArray(int size) {
                    return new AudioLogFactory[size];
                }


                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }


                @Override
                public Stub buildStub(Core core, AudioLogFactory impl) {
                    return new Stub(core, impl);
                }
    };

    /**
     * The only method ordinal. The Proxy header and the Stub case must use the same value.
     */
    private static final int CREATE_AUDIO_LOG_ORDINAL = 0;

    public AudioLogFactory_Internal() {}

    public static final class Stub extends Interface.Stub<AudioLogFactory> {


        public Stub(Core core, AudioLogFactory impl) {
            super(core, impl);
        }


        /**
         * createAudioLog has no reply, so only control type -1 is served here and ordinal 0
         * returns false. The expected flags are 5 with the sync flag set and 1 without it.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader =
                    message.asServiceMessage();
                MessageHeader receivedHeader = messageWithHeader.getHeader();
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
                return false;
            }
        }


        /**
         * Accepts only no-reply messages: the expected flags are 4 with the sync flag set and 0
         * otherwise.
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
                    // A component outside 0 to 2 makes decode throw, so createAudioLog is skipped
                    // and the catch below returns false.
                    case CREATE_AUDIO_LOG_ORDINAL:
                        AudioLogFactoryCreateAudioLogParams data = 
                                AudioLogFactoryCreateAudioLogParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        getImpl().createAudioLog(
                            data.component,
                            data.logId,
                            data.request);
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


    public static final class Proxy extends Interface.AbstractProxy implements AudioLogFactory.Proxy {


        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        /**
         * component is sent unchecked; only the receiving decode validates it. The log request is
         * stored in the struct and encoded as a handle at offset 16.
         */
        @Override
        public void createAudioLog(int component, int logId,
                InterfaceRequest<AudioLog> log) {
            AudioLogFactoryCreateAudioLogParams _message = 
                    new AudioLogFactoryCreateAudioLogParams();

            _message.component = component;


            _message.logId = logId;


            _message.request = log;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(CREATE_AUDIO_LOG_ORDINAL)));

        }

    }


    public static final class AudioLogFactoryCreateAudioLogParams extends Struct {


        /**
         * 24 bytes: the 8-byte header, component at 8, logId at 12, the request's 4-byte handle at
         * 16, then 4 bytes of padding.
         */
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Wire value of AudioLogComponent; decode accepts only 0 to 2.
         */
        public int component;

        public int logId;

        public InterfaceRequest<AudioLog> request;
        public AudioLogFactoryCreateAudioLogParams(int version) {
            super(STRUCT_SIZE, version);
        }


        public AudioLogFactoryCreateAudioLogParams() {
            this(0);
        }


        /**
         * Returns null for a null decoder. The stack depth is restored in finally even when a
         * check below throws.
         */
        public static AudioLogFactoryCreateAudioLogParams decode(Decoder decoder) {
            if (decoder == null) {
                 return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                AudioLogFactoryCreateAudioLogParams result =
                        new AudioLogFactoryCreateAudioLogParams(mainDataHeader.elementsOrVersion);

                // For example, a wire value of 3 fails AudioLogComponent.validate and throws
                // DeserializationException, while 0, 1 or 2 pass through toValue unchanged.
                result.component = decoder.readInt(8);
                AudioLogComponent.validate(result.component);
                result.component = AudioLogComponent.toValue(result.component);

                // logId has no range check, so any int is accepted.
                result.logId = decoder.readInt(12);

                // The false argument marks the request as non-nullable, so a message without a
                // valid handle here fails to decode.
                result.request =
                    decoder.readInterfaceRequest(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AudioLogFactoryCreateAudioLogParams decodeMessage(Message message) {
            return decode(new Decoder(message));
       }


        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // These offsets, 8, 12 and 16, must mirror the ones decode reads, or the two sides
            // will misread each other's fields.
            encoder0.encode(component, 8);


            encoder0.encode(logId, 12);


            encoder0.encode(request, 16, false);

        }
    }

}
