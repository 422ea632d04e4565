/*
 * Carries calls of the voice-list observer interface over a Mojo message pipe in both directions.
 * On the sending side, Proxy wraps a voice array in the params struct, serializes it under ordinal
 * 0 and hands it to the pipe's receiver without waiting for a reply. On the receiving side, Stub
 * checks the header, decodes the same struct and passes the array to the bound implementation.
 * MANAGER names the interface, reports version 0 and builds either end; Stub also passes it to the
 * control-message helper. Encode and decode must agree on one layout: a 16-byte struct whose only
 * field is a pointer at offset 8.
 */
package org.chromium.blink.mojom;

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

class SpeechSynthesisVoiceListObserver_Internal {
    /**
     * Shared factory and descriptor for this interface; both Stub entry points hand it to
     * InterfaceControlMessagesHelper, so the name and version returned here are what control
     * messages see.
     */
    public static final Interface.Manager<SpeechSynthesisVoiceListObserver, SpeechSynthesisVoiceListObserver.Proxy> MANAGER = new Interface.Manager<SpeechSynthesisVoiceListObserver, SpeechSynthesisVoiceListObserver.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.SpeechSynthesisVoiceListObserver";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 entry in the params HEADERS, the only header
            // the decoder accepts.
            return 0;
        }

        @Override
        public SpeechSynthesisVoiceListObserver[] buildArray(int i) {
            // Lets generic binding code make typed arrays of this interface; buildArray(3) gives
            // an array of three null slots.
            return new SpeechSynthesisVoiceListObserver[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, SpeechSynthesisVoiceListObserver speechSynthesisVoiceListObserver) {
            return new Stub(core, speechSynthesisVoiceListObserver);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements SpeechSynthesisVoiceListObserver.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void onVoicesChanged(SpeechSynthesisVoice[] voices) {
            // A fresh params struct is built for each call, so calls share no state.
            SpeechSynthesisVoiceListObserverOnSetVoiceListParams speechSynthesisVoiceListObserverOnSetVoiceListParams = new SpeechSynthesisVoiceListObserverOnSetVoiceListParams();
            speechSynthesisVoiceListObserverOnSetVoiceListParams.voices = voices;
            // Ordinal 0 with no flags makes this a one-way message: no responder is passed, and
            // the header is written ahead of the struct payload.
            getProxyHandler().getMessageReceiver().accept(speechSynthesisVoiceListObserverOnSetVoiceListParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class SpeechSynthesisVoiceListObserverOnSetVoiceListParams extends Struct {
        /**
         * 16 bytes is the 8-byte struct header plus one 8-byte pointer slot for the voices array.
         */
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public SpeechSynthesisVoice[] voices;

        @Override
        public final void encode(Encoder encoder) {
            // Moves the encoder past the struct header; the offsets below are counted from the
            // struct start, so the first field sits at 8.
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
            if (this.voices != null) {
                // Writes a pointer at field offset 8 to an array of voices.length element
                // pointers; -1 means no fixed length is required.
                Encoder arrayEncoder = dataEncoder.encodePointerArray(this.voices.length, 8, -1);
                for (int i = 0; i < this.voices.length; i++) {
                    // Each element slot is 8 bytes after the array's own 8-byte header, so element
                    // 2 lands at 2*8+8 = 24; false marks each element non-nullable.
                    arrayEncoder.encode(this.voices[i], (i * 8) + 8, false);
                }
                // Returning here skips the null-pointer write, which applies only when voices is
                // null.
                return;
            }
            dataEncoder.encodeNullPointer(8, false);
        }

        /**
         * i is the version read from the data header, or 0 from the no-argument constructor; the
         * size stays fixed at 16.
         */
        public SpeechSynthesisVoiceListObserverOnSetVoiceListParams(int i) {
            super(16, i);
        }

        public SpeechSynthesisVoiceListObserverOnSetVoiceListParams() {
            this(0);
        }

        public static SpeechSynthesisVoiceListObserverOnSetVoiceListParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder; otherwise reads the header and each field at the same
         * offsets encode wrote.
         */
        public static SpeechSynthesisVoiceListObserverOnSetVoiceListParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth rises for this nested struct and is lowered in finally, so it is restored even
            // when a DeserializationException escapes.
            decoder.increaseStackDepth();
            try {
                SpeechSynthesisVoiceListObserverOnSetVoiceListParams speechSynthesisVoiceListObserverOnSetVoiceListParams = new SpeechSynthesisVoiceListObserverOnSetVoiceListParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // false makes the array pointer required: a null pointer here fails decoding.
                Decoder arrayDecoder = decoder.readPointer(8, false);
                // -1 accepts any element count; the count read here sizes the result array.
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                speechSynthesisVoiceListObserverOnSetVoiceListParams.voices = new SpeechSynthesisVoice[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Uses the same slot formula as encode, (i*8)+8, and decodes each voice as a
                    // nested struct.
                    speechSynthesisVoiceListObserverOnSetVoiceListParams.voices[i] = SpeechSynthesisVoice.decode(arrayDecoder.readPointer((i * 8) + 8, false));
                }
                return speechSynthesisVoiceListObserverOnSetVoiceListParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SpeechSynthesisVoiceListObserver> {
        public Stub(Core core, SpeechSynthesisVoiceListObserver speechSynthesisVoiceListObserver) {
            super(core, speechSynthesisVoiceListObserver);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Bit 1 marks a message that expects a response and bit 4 the sync flag, so a sync
                // request must carry 5 and any other must carry 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // -1 is the Run control message handled by handleRun; every other type is
                // rejected.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), SpeechSynthesisVoiceListObserver_Internal.MANAGER, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                // Malformed input is logged to stderr and reported by returning false instead of
                // throwing to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // No response bit is allowed here; only the sync bit 4 is passed through when
                // present.
                int flags = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Type -2 is an interface control message.
                if (header.getType() != -2) {
                    if (header.getType() != 0) {
                        return false;
                    }
                    // Decodes the payload and forwards only its voices array; a decode failure
                    // throws and is caught below.
                    getImpl().onVoicesChanged(SpeechSynthesisVoiceListObserverOnSetVoiceListParams.decode(serviceMessage.getPayload()).voices);
                    return true;
                }
                // The helper's result becomes this method's return value.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(SpeechSynthesisVoiceListObserver_Internal.MANAGER, serviceMessage);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public SpeechSynthesisVoiceListObserver_Internal() {
    }
}
