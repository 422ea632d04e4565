/*
 * Carries SpeechRecognizer calls over a Mojo message pipe in both directions. When sending,
 * Proxy.startRecognition wraps its argument in a SpeechRecognizerStartParams, serializes it under
 * message ordinal 0 and hands it to the pipe's receiver without asking for a reply. When
 * receiving, Stub.accept checks the header, decodes the same struct from the payload and calls
 * startRecognition on the wrapped implementation. Interface control messages go to
 * InterfaceControlMessagesHelper instead. MANAGER builds the Proxy and the Stub, and supplies the
 * interface name and version that those helpers are given.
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

class SpeechRecognizer_Internal {

    /**
     * This factory holds no state, and buildProxy and buildStub only wrap their arguments. Stub
     * passes this instance to both control-message helpers, so getName and getVersion are the
     * values those paths work with.
     */
    public static final Interface.Manager<SpeechRecognizer, SpeechRecognizer.Proxy> MANAGER = new Interface.Manager<SpeechRecognizer, SpeechRecognizer.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.SpeechRecognizer";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SpeechRecognizer[] buildArray(int size) {
            return new SpeechRecognizer[size];
        }

        @Override
        public Proxy buildProxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder receiver) {
            return new Proxy(core, receiver);
        }

        @Override
        public Stub buildStub(Core core, SpeechRecognizer impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Wire form of startRecognition's arguments: an 8-byte struct header, then one 8-byte pointer
     * slot at offset 8. That gives the total of 16 used in DEFAULT_STRUCT_INFO and in the
     * constructor.
     */
    public static final class SpeechRecognizerStartParams extends Struct {

        public static final DataHeader[] DEFAULT_STRUCT_INFO = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO_HEADER = DEFAULT_STRUCT_INFO[0];
        public StartSpeechRecognitionRequestParams request;

        public SpeechRecognizerStartParams() {
            this(0);
        }

        public SpeechRecognizerStartParams(int version) {
            super(16, version);
        }

        /**
         * fromMessage always builds a fresh Decoder, so decode's null branch is not taken from
         * here. The result is non-null unless decoding throws.
         */
        public static SpeechRecognizerStartParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null instead of throwing. decreaseStackDepth() sits in finally, so it still runs
         * after increaseStackDepth() when a nested decode throws.
         */
        public static SpeechRecognizerStartParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header is checked against DEFAULT_STRUCT_INFO before any field is read, and
                // its elementsOrVersion becomes the new struct's version.
                SpeechRecognizerStartParams result = new SpeechRecognizerStartParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // request is read from offset 8, the same slot that encode(Encoder) writes.
                StartSpeechRecognitionRequestParams request = StartSpeechRecognitionRequestParams.decode(decoder0.readPointer(8, false));
                result.request = request;
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO_HEADER);
            // The false flag here and the one decode passes to readPointer must agree, since both
            // describe whether this pointer may be null.
            encoder0.encode(this.request, 8, false);
        }
    }

    /**
     * Sending half: each call becomes one serialized message, handed to the receiver supplied at
     * construction.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SpeechRecognizer.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void startRecognition(StartSpeechRecognitionRequestParams request) {
            // Ordinal 0 below is this interface's only method ordinal. Stub.accept dispatches it
            // through case 0.
            SpeechRecognizerStartParams _message = new SpeechRecognizerStartParams();
            _message.request = request;
            // accept is used rather than acceptWithResponder, so no response is expected or routed
            // back for this call.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Receiving half: dispatches each incoming message by its header type to the wrapped
     * SpeechRecognizer.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SpeechRecognizer> {

        public Stub(Core core, SpeechRecognizer impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy bit 4 from the header itself, so that bit may be set or
                // clear. acceptWithResponder uses 1 and 5 instead, which adds bit 1.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(SpeechRecognizer_Internal.MANAGER, messageWithHeader);
                    case 0:
                        {
                            SpeechRecognizerStartParams data = SpeechRecognizerStartParams.fromMessage(messageWithHeader.getPayload());
                            // This line runs only after the whole payload has decoded, so a
                            // malformed message never reaches the implementation.
                            getImpl().startRecognition(data.request);
                            return true;
                        }
                    default:
                        // Unknown types are refused by returning false rather than by throwing.
                        return false;
                }
            } catch (DeserializationException _e) {
                // Decoding errors are printed to standard error and turned into a false result, so
                // the caller learns only that the message was refused.
                System.err.println(_e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only interface control messages expect a response
                if (header.getType() != -1) {
                    return false;
                }
                // Type -1 is answered through responder, while type -2 in accept is the control
                // path that sends no reply.
                return InterfaceControlMessagesHelper.handleRun(getCore(), SpeechRecognizer_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException _e) {
                System.err.println(_e.toString());
                return false;
            }
        }
    }

    public SpeechRecognizer_Internal() {
    }
}
