/*
 * Carries the three AudioOutputStreamObserver callbacks over a message pipe. Proxy puts each call
 * into its own params struct and sends it one-way with a header type of 0 for onStartedPlaying, 1
 * for onStoppedPlaying and 2 for onAudibleStateChanged. Stub.accept validates the header, switches
 * on that type, decodes the struct and then calls the matching method on getImpl(). These ordinals
 * follow neither the method order in the interface nor the order in Proxy, so the numbers, not the
 * order, tie each sender to its receiver. Control messages of types -2 and -1 go to
 * InterfaceControlMessagesHelper with MANAGER.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/**
 * All fields and nested classes are static; the public constructor creates an instance that
 * carries no state.
 */
class AudioOutputStreamObserver_Internal {

    /**
     * Both Stub methods pass this object to InterfaceControlMessagesHelper; buildProxy and
     * buildStub create a new Proxy or Stub on every call.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<AudioOutputStreamObserver, AudioOutputStreamObserver.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<AudioOutputStreamObserver, AudioOutputStreamObserver.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.AudioOutputStreamObserver";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public AudioOutputStreamObserver[] buildArray(int size) {
                    // Typed array factory for generic code that cannot create an
                    // AudioOutputStreamObserver[] from a type parameter.
                    return new AudioOutputStreamObserver[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
                    return new Proxy(core, messageReceiverWithResponder);
                }

                @Override
                public Stub buildStub(Core core, AudioOutputStreamObserver impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Each method builds a fresh params struct, so no state is shared between calls, and none of
     * them waits for a reply.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements AudioOutputStreamObserver.Proxy {

        /**
         * The constructor only forwards to AbstractProxy, whose handler supplies the Core and
         * receiver used by each method.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void onStartedPlaying() {
            // The struct has no fields; the 8-byte header alone carries the call.
            AudioOutputStreamObserverDidStartPlayingParams _message =
                    new AudioOutputStreamObserverDidStartPlayingParams();
            // Ordinal 0 pairs with case 0 in Stub.accept.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(0)));
        }
    
        /**
         * Ordinal 2, although this method is declared second. Stub.accept case 2 decodes it back into
         * onAudibleStateChanged.
         */
        @Override
        public void onAudibleStateChanged(boolean isAudible) {
            AudioOutputStreamObserverDidChangeAudibleStateParams _message =
                    new AudioOutputStreamObserverDidChangeAudibleStateParams();
            // isAudible is copied into audible, which encode writes as bit 0 of the byte at offset
            // 8.
            _message.audible = isAudible;
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(2)));
        }
    
        @Override
        public void onStoppedPlaying() {
            // Ordinal 1 pairs with case 1 in Stub.accept, so stopping is numbered below the
            // audible change although it is declared after it.
            AudioOutputStreamObserverDidStopPlayingParams _message =
                    new AudioOutputStreamObserverDidStopPlayingParams();
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(1)));
        }

    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<AudioOutputStreamObserver> {

        /**
         * impl is kept by the base Stub and returned by getImpl() in accept.
         */
        public Stub(Core core, AudioOutputStreamObserver impl) {
            super(core, impl);
        }

        /**
         * Returns false and leaves getImpl() uncalled for an unknown ordinal, a failed k check, or a
         * body that throws DeserializationException.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The value passed to k is 4 when hasFlag(4) holds and 0 otherwise, against 5 and 1 in
                // acceptWithResponder.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // A case added here needs the same number in Proxy; types with no case fall to
                // default and return false.
                switch (header.getType()) {
                    // Interface control message.
                    case -2:
                        // The helper handles type -2 using MANAGER; the implementation is not
                        // consulted.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                AudioOutputStreamObserver_Internal.MANAGER, messageWithHeader);
                    case 0:
                        {
                            // The result is thrown away; decoding only confirms the 8-byte header
                            // before onStartedPlaying runs.
                            AudioOutputStreamObserverDidStartPlayingParams
                                    .decodeMessage(messageWithHeader.getPayload());
                            getImpl().onStartedPlaying();
                            return true;
                        }
                    case 1:
                        {
                            // A bad header throws into the catch below, so onStoppedPlaying is not
                            // called.
                            AudioOutputStreamObserverDidStopPlayingParams
                                    .decodeMessage(messageWithHeader.getPayload());
                            getImpl().onStoppedPlaying();
                            return true;
                        }
                    case 2:
                        {
                            // audible is decoded in full before getImpl() is called.
                            AudioOutputStreamObserverDidChangeAudibleStateParams
                                    data =
                                            AudioOutputStreamObserverDidChangeAudibleStateParams
                                                    .decodeMessage(messageWithHeader.getPayload());
                            // Example: Proxy.onAudibleStateChanged(true) sets bit 0 at offset 8,
                            // readBoolean(8, 0) returns true, and this line calls
                            // onAudibleStateChanged(true).
                            getImpl().onAudibleStateChanged(data.audible);
                            return true;
                        }
                    default:
                        // Any other type is rejected here, including -1, which only
                        // acceptWithResponder serves.
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception is printed to standard error and not rethrown, so the caller sees
                // only false.
                System.err.println(e.toString());
                return false;
            }
        }
    
        /**
         * Proxy sends all three callbacks through accept, so only control type -1 is served here,
         * and every other type returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A failed header check returns false before the type is looked at.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only interface control messages expect a response.
                if (header.getType() != -1) {
                    return false;
                }
                // handleRun receives the Core, MANAGER and responder; its result is returned as
                // is.
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(), AudioOutputStreamObserver_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

    public AudioOutputStreamObserver_Internal() {}

    /**
     * Header-only 8-byte struct for ordinal 0: encode writes the header, and decode validates it
     * and records its version.
     */
    public static final class AudioOutputStreamObserverDidStartPlayingParams
            extends org.chromium.mojo.bindings.Struct {

        /**
         * Both constants refer to the one DataHeader of size 8 and version 0 created in the static
         * block below.
         */
        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader DEFAULT_STRUCT_INFO;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(8, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        public AudioOutputStreamObserverDidStartPlayingParams(int version) {
            super(8, version);
        }

        public AudioOutputStreamObserverDidStartPlayingParams() {
            this(0);
        }

        /**
         * A null decoder gives null; the stack-depth increase and decrease bracket the header read
         * even when it throws.
         */
        public static AudioOutputStreamObserverDidStartPlayingParams decode(
                Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Validation against VERSION_ARRAY happens before the struct is built, so a bad
                // header yields no object.
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                return new AudioOutputStreamObserverDidStartPlayingParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioOutputStreamObserverDidStartPlayingParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is not kept, since no field follows the header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }
    
    /**
     * 16 bytes: the 8-byte header plus one 8-byte slot at offset 8 whose bit 0 holds audible;
     * encode writes no other bit there.
     */
    public static final class AudioOutputStreamObserverDidChangeAudibleStateParams
            extends org.chromium.mojo.bindings.Struct {

        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader DEFAULT_STRUCT_INFO;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(16, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        public AudioOutputStreamObserverDidChangeAudibleStateParams(int version) {
            // Size stays 16 whatever version the decoded header reports.
            super(16, version);
        }

        public AudioOutputStreamObserverDidChangeAudibleStateParams() {
            this(0);
        }

        public static AudioOutputStreamObserverDidChangeAudibleStateParams decode(
                Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header is validated before any field is read, so a malformed header leaves
                // audible unread.
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                AudioOutputStreamObserverDidChangeAudibleStateParams result =
                        new AudioOutputStreamObserverDidChangeAudibleStateParams(
                                elementsOrVersion);
                // The (8, 0) read here must match the (8, 0) written in encode(Encoder).
                result.audible = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioOutputStreamObserverDidChangeAudibleStateParams decodeMessage(
                Message message) {
            // Wraps the message in a new Decoder; Stub.accept passes the payload rather than the
            // full message.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.audible, 8, 0);
        }

        /**
         * Declaring the field after encode() has no effect on the wire; its position comes from the
         * arguments in decode and encode().
         */
        public boolean audible;

    }

    /**
     * Header-only struct for ordinal 1, laid out like
     * AudioOutputStreamObserverDidStartPlayingParams.
     */
    public static final class AudioOutputStreamObserverDidStopPlayingParams
            extends org.chromium.mojo.bindings.Struct {

        public static final DataHeader[] VERSION_ARRAY;
        public static final DataHeader DEFAULT_STRUCT_INFO;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(8, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        public AudioOutputStreamObserverDidStopPlayingParams(int version) {
            super(8, version);
        }

        public AudioOutputStreamObserverDidStopPlayingParams() {
            this(0);
        }

        public static AudioOutputStreamObserverDidStopPlayingParams decode(
                Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // With no fields to read, decoding succeeds or fails on the header alone.
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                return new AudioOutputStreamObserverDidStopPlayingParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioOutputStreamObserverDidStopPlayingParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }
    
}
