/*
 * Mojo bindings for a one-way interface with two methods, used to create audio input streams and
 * to associate an input group with an output device. MANAGER links the name and version 0 to Proxy
 * and Stub construction. Proxy sends createStream as ordinal 0 and associateInputAndOutputForAec
 * as ordinal 1, each as a serialized params struct without a reply. Stub.accept checks the header,
 * chooses the params class by ordinal, decodes it and calls the matching implementation method.
 * The numbers that must stay in step are the ordinals on both sides and the field offsets in each
 * struct's encode and decode.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.AudioParameters;
import org.chromium.media.mojom.AudioProcessingConfig;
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
import org.chromium.mojo_base.mojom.UnguessableToken;

class RendererAudioInputStreamFactory_Internal {
    /**
     * Both Stub methods pass this manager to InterfaceControlMessagesHelper, so its name and
     * version 0 are the values that control-message handling sees.
     */
    public static final Interface.Manager<RendererAudioInputStreamFactory, RendererAudioInputStreamFactory.Proxy> MANAGER = new Interface.Manager<RendererAudioInputStreamFactory, RendererAudioInputStreamFactory.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.RendererAudioInputStreamFactory";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public RendererAudioInputStreamFactory[] buildArray(int size) {
            return new RendererAudioInputStreamFactory[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, RendererAudioInputStreamFactory impl) {
            return new Stub(core, impl);
        }
    };

    public RendererAudioInputStreamFactory_Internal() {
    }

    public static final class Proxy extends Interface.AbstractProxy implements RendererAudioInputStreamFactory.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.RendererAudioInputStreamFactory
        public void createStream(RendererAudioInputStreamFactoryClient factoryClientProxy, UnguessableToken sessionId, AudioParameters params, boolean automaticGainControl, int totalSegments, AudioProcessingConfig processingConfig) {
            RendererAudioInputStreamFactoryCreateStreamParams _message = new RendererAudioInputStreamFactoryCreateStreamParams();
            _message.client = factoryClientProxy;
            _message.sessionId = sessionId;
            _message.audioParameters = params;
            _message.autoGainControl = automaticGainControl;
            _message.sharedMemoryCount = totalSegments;
            _message.processingConfig = processingConfig;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override // org.chromium.blink.mojom.RendererAudioInputStreamFactory
        public void associateInputAndOutputForAec(UnguessableToken groupId, String outputDeviceId) {
            RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams _message = new RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams();
            _message.groupId = groupId;
            _message.outputDeviceId = outputDeviceId;
            // Ordinal 1 must stay in step with the else branch of Stub.accept, which decodes the
            // association params only when the type is exactly 1.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    public static final class Stub extends Interface.Stub<RendererAudioInputStreamFactory> {
        public Stub(Core core, RendererAudioInputStreamFactory impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub, org.chromium.mojo.bindings.MessageReceiver, org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 4 when flag 4 is set on the incoming header and 0
                // otherwise; a header that does not pass validateHeader is rejected before its
                // type is read.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int e = header.getType();
                if (e == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(RendererAudioInputStreamFactory_Internal.MANAGER, messageWithHeader);
                }
                if (e == 0) {
                    RendererAudioInputStreamFactoryCreateStreamParams data = RendererAudioInputStreamFactoryCreateStreamParams.decodeMessage(messageWithHeader.getPayload());
                    // The decoded fields are passed in the interface's parameter order. The int
                    // sharedMemoryCount is taken as is, with no range check here.
                    getImpl().createStream(data.client, data.sessionId, data.audioParameters, data.autoGainControl, data.sharedMemoryCount, data.processingConfig);
                    return true;
                } else if (e != 1) {
                    return false;
                } else {
                    RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams data2 = RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams.decodeMessage(messageWithHeader.getPayload());
                    getImpl().associateInputAndOutputForAec(data2.groupId, data2.outputDeviceId);
                    return true;
                }
            } catch (DeserializationException e2) {
                System.err.println(e2.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub, org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 5 when flag 4 is set and 1 otherwise, one higher than the
                // values accept uses.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), RendererAudioInputStreamFactory_Internal.MANAGER, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * The layout fits in 48 bytes: client at 8, the sessionId and audioParameters pointers at 16
     * and 24, autoGainControl as bit 0 of byte 32, sharedMemoryCount as a 4-byte int at 36, and
     * the processingConfig pointer at 40, which ends at 48. Only processingConfig is nullable.
     */
    public static final class RendererAudioInputStreamFactoryCreateStreamParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(48, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public AudioParameters audioParameters;
        public boolean autoGainControl;
        public RendererAudioInputStreamFactoryClient client;
        public AudioProcessingConfig processingConfig;
        public UnguessableToken sessionId;
        public int sharedMemoryCount;

        public RendererAudioInputStreamFactoryCreateStreamParams(int i) {
            super(48, i);
        }

        public RendererAudioInputStreamFactoryCreateStreamParams() {
            this(0);
        }

        /**
         * A null decoder returns null. The stack depth is raised for the nested decodes of
         * sessionId, audioParameters and processingConfig, and lowered in finally, so it stays
         * balanced when decoding throws.
         */
        public static RendererAudioInputStreamFactoryCreateStreamParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version from the validated header is kept in the new struct through its
                // constructor.
                RendererAudioInputStreamFactoryCreateStreamParams result = new RendererAudioInputStreamFactoryCreateStreamParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.client = decoder.readServiceInterface(8, false, RendererAudioInputStreamFactoryClient.n1);
                result.sessionId = UnguessableToken.decode(decoder.readPointer(16, false));
                result.audioParameters = AudioParameters.decode(decoder.readPointer(24, false));
                result.autoGainControl = decoder.readBoolean(32, 0);
                // The boolean and the int share the 8 bytes from 32 to 40: the bit uses byte 32
                // and the int fills bytes 36 to 39.
                result.sharedMemoryCount = decoder.readInt(36);
                result.processingConfig = AudioProcessingConfig.decode(decoder.readPointer(40, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static RendererAudioInputStreamFactoryCreateStreamParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Offsets and nullability here mirror decode one for one; moving a field on only one
            // side breaks the wire format between the two ends.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.client, 8, false, RendererAudioInputStreamFactoryClient.n1);
            encoder0.encode(this.sessionId, 16, false);
            encoder0.encode(this.audioParameters, 24, false);
            encoder0.encode(this.autoGainControl, 32, 0);
            encoder0.encode(this.sharedMemoryCount, 36);
            encoder0.encode(this.processingConfig, 40, true);
        }
    }

    /**
     * The layout fits in 24 bytes: a non-nullable groupId pointer at 8 and a non-nullable string
     * pointer at 16, which ends at 24.
     */
    public static final class RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public UnguessableToken groupId;
        public String outputDeviceId;

        public RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams(int i) {
            super(24, i);
        }

        public RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams() {
            this(0);
        }

        /**
         * Same pattern as the other decode methods: null in gives null out, and the depth is
         * lowered in finally even when readString or the token decode throws.
         */
        public static RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams result = new RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.groupId = UnguessableToken.decode(decoder.readPointer(8, false));
                result.outputDeviceId = decoder.readString(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static RendererAudioInputStreamFactoryAssociateInputAndOutputForAecParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes groupId and outputDeviceId as non-nullable at offsets 8 and 16, the same
            // offsets and nullability that decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.groupId, 8, false);
            encoder0.encode(this.outputDeviceId, 16, false);
        }
    }
}
