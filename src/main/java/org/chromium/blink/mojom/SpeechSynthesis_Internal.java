/*
 * Carries the speech-synthesis interface's five one-way calls over a Mojo message pipe. Each Proxy
 * method fills a params struct and sends it under its own ordinal (0 add observer, 1 speak, 2
 * pause, 3 resume, 4 cancel) with no responder. Stub checks the header, switches on the same
 * ordinal, decodes the matching struct and calls the bound implementation. Pause, resume and
 * cancel carry empty 8-byte structs, so only the ordinal tells them apart. The ordinals in Proxy
 * and Stub must stay identical: changing one side alone would route calls to the wrong method or
 * get them rejected.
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

class SpeechSynthesis_Internal {
    /**
     * Shared descriptor and factory; Stub passes it to InterfaceControlMessagesHelper, and getName
     * and getVersion describe the interface to control messages.
     */
    public static final Interface.Manager<SpeechSynthesis, SpeechSynthesis.Proxy> MANAGER = new Interface.Manager<SpeechSynthesis, SpeechSynthesis.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.SpeechSynthesis";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 header each params struct accepts.
            return 0;
        }

        @Override
        public SpeechSynthesis[] buildArray(int i) {
            // Used by generic binding code to allocate typed arrays; buildArray(2) gives two null
            // slots.
            return new SpeechSynthesis[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, SpeechSynthesis speechSynthesis) {
            return new Stub(core, speechSynthesis);
        }
    };

    /**
     * Sending end: every method serializes its arguments and returns at once, because none of the
     * calls has a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SpeechSynthesis.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void addVoiceListObserver(SpeechSynthesisVoiceListObserver observer) {
            SpeechSynthesisAddVoiceListObserverParams _request = new SpeechSynthesisAddVoiceListObserverParams();
            _request.observer = observer;
            // Ordinal 0 must match case 0 in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_request.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void speak(SpeechSynthesisUtterance utterance, SpeechSynthesisClient client) {
            SpeechSynthesisSpeakParams _request = new SpeechSynthesisSpeakParams();
            _request.utterance = utterance;
            _request.client = client;
            // Ordinal 1 must match case 1 in Stub.accept; the struct encodes utterance and client
            // at fixed offsets whatever order they are set in.
            getProxyHandler().getMessageReceiver().accept(_request.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void pause() {
            // The struct has no fields; it is sent so the receiver can validate an empty body.
            Struct _request = new SpeechSynthesisPauseParams();
            // Ordinal 2 is pause; resume and cancel below use 3 and 4 with the same empty layout.
            getProxyHandler().getMessageReceiver().accept(_request.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void resume() {
            Struct _request = new SpeechSynthesisResumeParams();
            getProxyHandler().getMessageReceiver().accept(_request.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void cancel() {
            Struct _request = new SpeechSynthesisCancelParams();
            getProxyHandler().getMessageReceiver().accept(_request.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }
    }

    /**
     * Wire form of the add-observer call: an 8-byte header plus one 8-byte interface slot at
     * offset 8, 16 bytes in all.
     */
    public static final class SpeechSynthesisAddVoiceListObserverParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public SpeechSynthesisVoiceListObserver observer;

        @Override
        public final void encode(Encoder encoder) {
            // false marks the observer non-nullable; the MANAGER argument tells the encoder which
            // interface is being passed.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.observer, 8, false, SpeechSynthesisVoiceListObserver.MANAGER);
        }

        public SpeechSynthesisAddVoiceListObserverParams(int i) {
            super(16, i);
        }

        public SpeechSynthesisAddVoiceListObserverParams() {
            this(0);
        }

        public static SpeechSynthesisAddVoiceListObserverParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder; otherwise reads the header, then the observer slot
         * written by encode.
         */
        public static SpeechSynthesisAddVoiceListObserverParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised for this struct and lowered in finally even if reading fails, which
            // limits how deeply decoding can nest.
            decoder.increaseStackDepth();
            try {
                // The version read from the header is stored in the new struct through its int
                // constructor.
                SpeechSynthesisAddVoiceListObserverParams speechSynthesisAddVoiceListObserverParams = new SpeechSynthesisAddVoiceListObserverParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Reads the interface slot at offset 8 as non-nullable and binds it through the
                // observer MANAGER.
                speechSynthesisAddVoiceListObserverParams.observer = decoder.readServiceInterface(8, false, SpeechSynthesisVoiceListObserver.MANAGER);
                return speechSynthesisAddVoiceListObserverParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }
    }

    /**
     * Wire form of cancel: only the 8-byte header, no fields.
     */
    public static final class SpeechSynthesisCancelParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        @Override
        public final void encode(Encoder encoder) {
            // Only positions past the header; nothing follows it for a field-less struct.
            encoder.getEncoderAtDataOffset(HEADER);
        }

        public SpeechSynthesisCancelParams(int i) {
            super(8, i);
        }

        public SpeechSynthesisCancelParams() {
            this(0);
        }

        public static SpeechSynthesisCancelParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Decoding only checks the header against version 0; there are no fields to read.
         */
        public static SpeechSynthesisCancelParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new SpeechSynthesisCancelParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }
    }

    /**
     * Wire form of pause, laid out the same way as cancel, header only.
     */
    public static final class SpeechSynthesisPauseParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER);
        }

        public SpeechSynthesisPauseParams(int i) {
            super(8, i);
        }

        public SpeechSynthesisPauseParams() {
            this(0);
        }

        public static SpeechSynthesisPauseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisPauseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new SpeechSynthesisPauseParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }
    }

    /**
     * Wire form of resume, also header only.
     */
    public static final class SpeechSynthesisResumeParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER);
        }

        public SpeechSynthesisResumeParams(int i) {
            super(8, i);
        }

        public SpeechSynthesisResumeParams() {
            this(0);
        }

        public static SpeechSynthesisResumeParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static SpeechSynthesisResumeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new SpeechSynthesisResumeParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }
    }

    /**
     * Wire form of speak: 8-byte header, utterance pointer at 8 and client interface slot at 16,
     * 24 bytes in all.
     */
    public static final class SpeechSynthesisSpeakParams extends Struct {
        public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        /**
         * Fields are declared in a different order from the wire layout; offsets in encode and
         * decode fix the layout, not declaration order.
         */
        public SpeechSynthesisClient client;
        public SpeechSynthesisUtterance utterance;

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
            // The utterance is written as a pointer to a nested struct; false marks it
            // non-nullable.
            dataEncoder.encode(this.utterance, 8, false);
            // The client goes into the 8-byte interface slot at 16, encoded through the client
            // interface's MANAGER.
            dataEncoder.encode(this.client, 16, false, SpeechSynthesisClient.MANAGER);
        }

        public SpeechSynthesisSpeakParams(int i) {
            super(24, i);
        }

        public SpeechSynthesisSpeakParams() {
            this(0);
        }

        public static SpeechSynthesisSpeakParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Reads the fields back at the offsets encode used: utterance at 8, client at 16.
         */
        public static SpeechSynthesisSpeakParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                SpeechSynthesisSpeakParams speechSynthesisSpeakParams = new SpeechSynthesisSpeakParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // readPointer with false requires a non-null utterance before it is decoded as a
                // nested struct.
                speechSynthesisSpeakParams.utterance = SpeechSynthesisUtterance.decode(decoder.readPointer(8, false));
                // Binds the client interface at 16 as non-nullable.
                speechSynthesisSpeakParams.client = decoder.readServiceInterface(16, false, SpeechSynthesisClient.MANAGER);
                return speechSynthesisSpeakParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }
    }

    /**
     * Receiving end: turns each accepted message into a call on the bound implementation.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SpeechSynthesis> {
        public Stub(Core core, SpeechSynthesis speechSynthesis) {
            super(core, speechSynthesis);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Bit 1 marks a message that expects a response and bit 4 the sync flag; a sync
                // request must carry 5, any other 1.
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // -1 is the Run control message; everything else is refused on this path.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), SpeechSynthesis_Internal.MANAGER, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                // A malformed message is logged to stderr and refused by returning false, not by
                // throwing.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                boolean hasSyncFlag;
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Starts with no required flags and adds the sync bit 4 only when the header has
                // it, so a message expecting a response fails validation.
                int flags = 0;
                if (header.hasFlag(4)) {
                    hasSyncFlag = true;
                } else {
                    hasSyncFlag = false;
                }
                if (hasSyncFlag) {
                    flags = 4;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Each case decodes its own params type before calling the implementation, so a
                // malformed payload throws before any call is made.
                switch (header.getType()) {
                    case 0:
                        // Ordinal 0 carries the observer interface handle, which is unpacked and
                        // passed on.
                        SpeechSynthesisAddVoiceListObserverParams observerParams = SpeechSynthesisAddVoiceListObserverParams.decode(serviceMessage.getPayload());
                        getImpl().addVoiceListObserver(observerParams.observer);
                        return true;
                    case 1:
                        // Ordinal 1 carries both the utterance and the client, passed on in that
                        // order.
                        SpeechSynthesisSpeakParams speakParams = SpeechSynthesisSpeakParams.decode(serviceMessage.getPayload());
                        getImpl().speak(speakParams.utterance, speakParams.client);
                        return true;
                    case 2:
                        // Pause, resume and cancel decode their empty structs only to check the
                        // header; the result is discarded.
                        SpeechSynthesisPauseParams.decode(serviceMessage.getPayload());
                        getImpl().pause();
                        return true;
                    case 3:
                        SpeechSynthesisResumeParams.decode(serviceMessage.getPayload());
                        getImpl().resume();
                        return true;
                    case 4:
                        SpeechSynthesisCancelParams.decode(serviceMessage.getPayload());
                        getImpl().cancel();
                        return true;
                    default:
                        // Type -2 is an interface control message.
                        if (header.getType() != -2) {
                            return false;
                        }
                        // The control helper's result is returned as this method's result.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(SpeechSynthesis_Internal.MANAGER, serviceMessage);
                }
            } catch (DeserializationException e) {
                // Decoding errors from any case above end here: logged to stderr, then false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public SpeechSynthesis_Internal() {
    }
}
