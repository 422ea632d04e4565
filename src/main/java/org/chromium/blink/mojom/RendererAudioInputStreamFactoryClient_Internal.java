/*
 * Mojo bindings for a one-way interface with one method, which reports a newly created audio input
 * stream. MANAGER links the interface name and version 0 to factory methods that build a Proxy or
 * a Stub. A Proxy call packs its five arguments into the params struct and sends them as message
 * ordinal 0. On the receiving side, Stub.accept checks the header, decodes the same struct and
 * passes its fields to the implementation. encode and decode must use the same offsets, because
 * the struct layout is the only thing both ends share.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.AudioInputStream;
import org.chromium.media.mojom.AudioInputStreamClient;
import org.chromium.media.mojom.ReadOnlyAudioDataPipe;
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
import org.chromium.mojo_base.mojom.UnguessableToken;

class RendererAudioInputStreamFactoryClient_Internal {
    /**
     * Both Stub methods pass this manager to InterfaceControlMessagesHelper, so its name and
     * version 0 are the values that control-message handling works with.
     */
    public static final Interface.Manager<RendererAudioInputStreamFactoryClient, RendererAudioInputStreamFactoryClient.Proxy> MANAGER = new Interface.Manager<RendererAudioInputStreamFactoryClient, RendererAudioInputStreamFactoryClient.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.RendererAudioInputStreamFactoryClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public RendererAudioInputStreamFactoryClient[] buildArray(int size) {
            return new RendererAudioInputStreamFactoryClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, RendererAudioInputStreamFactoryClient impl) {
            return new Stub(core, impl);
        }
    };

    public RendererAudioInputStreamFactoryClient_Internal() {
    }

    public static final class Proxy extends Interface.AbstractProxy implements RendererAudioInputStreamFactoryClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.RendererAudioInputStreamFactoryClient
        public void streamCreated(AudioInputStream audioInputStream, InterfaceRequest<AudioInputStreamClient> audioInputStreamClientRequest, ReadOnlyAudioDataPipe pipe, boolean initiallyMuted, UnguessableToken streamId) {
            RendererAudioInputStreamFactoryClientStreamCreatedParams _message = new RendererAudioInputStreamFactoryClientStreamCreatedParams();
            _message.stream = audioInputStream;
            _message.clientRequest = audioInputStreamClientRequest;
            _message.dataPipe = pipe;
            _message.muted = initiallyMuted;
            _message.groupId = streamId;
            // Ordinal 0 here must match the e == 0 branch in Stub.accept; with any other number
            // the receiving Stub would return false.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<RendererAudioInputStreamFactoryClient> {
        public Stub(Core core, RendererAudioInputStreamFactoryClient impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub, org.chromium.mojo.bindings.MessageReceiver, org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 4 when the incoming header has flag 4 set and 0
                // otherwise, and validateHeader checks the header against that value.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int e = header.getType();
                // Type -2 goes to the interface-control helper together with MANAGER, not to the
                // implementation.
                if (e == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(RendererAudioInputStreamFactoryClient_Internal.MANAGER, messageWithHeader);
                }
                if (e != 0) {
                    return false;
                }
                // A malformed payload throws DeserializationException here; the catch below prints
                // it to stderr and returns false, so the implementation is never called.
                RendererAudioInputStreamFactoryClientStreamCreatedParams data = RendererAudioInputStreamFactoryClientStreamCreatedParams.decodeMessage(messageWithHeader.getPayload());
                getImpl().streamCreated(data.stream, data.clientRequest, data.dataPipe, data.muted, data.groupId);
                return true;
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
                // The expected flags here are one higher than in accept: 5 when flag 4 is set,
                // otherwise 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), RendererAudioInputStreamFactoryClient_Internal.MANAGER, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * The layout fits in 40 bytes: stream at offset 8, clientRequest at 16, muted as bit 0 of byte
     * 20, and the dataPipe and groupId pointers at 24 and 32, so 32 + 8 = 40 ends the struct. Only
     * groupId is read and written as nullable.
     */
    public static final class RendererAudioInputStreamFactoryClientStreamCreatedParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(40, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public InterfaceRequest<AudioInputStreamClient> clientRequest;
        public ReadOnlyAudioDataPipe dataPipe;
        public UnguessableToken groupId;
        public boolean muted;
        public AudioInputStream stream;

        public RendererAudioInputStreamFactoryClientStreamCreatedParams(int i) {
            super(40, i);
        }

        public RendererAudioInputStreamFactoryClientStreamCreatedParams() {
            this(0);
        }

        /**
         * A null decoder returns null instead of throwing. The depth is raised before reading and
         * lowered in finally, so a DeserializationException part-way through still leaves the
         * decoder's depth balanced.
         */
        public static RendererAudioInputStreamFactoryClientStreamCreatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version from the validated header goes into the constructor, so the decoded
                // struct records what the sender declared.
                RendererAudioInputStreamFactoryClientStreamCreatedParams result = new RendererAudioInputStreamFactoryClientStreamCreatedParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.stream = decoder.readServiceInterface(8, false, AudioInputStream.i2);
                result.clientRequest = decoder.readInterfaceRequest(16, false);
                result.muted = decoder.readBoolean(20, 0);
                result.dataPipe = ReadOnlyAudioDataPipe.decode(decoder.readPointer(24, false));
                result.groupId = UnguessableToken.decode(decoder.readPointer(32, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static RendererAudioInputStreamFactoryClientStreamCreatedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Each field is written at the same offset and with the same nullability that decode
            // reads; changing one side alone breaks the other.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.stream, 8, false, AudioInputStream.i2);
            encoder0.encode(this.clientRequest, 16, false);
            encoder0.encode(this.muted, 20, 0);
            encoder0.encode(this.dataPipe, 24, false);
            encoder0.encode(this.groupId, 32, true);
        }
    }
}
