/*
 * Carries the eight AudioLog calls across a message pipe. On the sending side, each Proxy method
 * copies its arguments into a params struct and serializes it under a MessageHeader whose type is
 * that method's ordinal, from 0 to 7. It then hands the message to the proxy handler's receiver
 * with no responder, so nothing comes back. On the receiving side, Stub.accept validates the
 * header, switches on that type, decodes the matching struct from the payload and only then calls
 * the same method on getImpl(). The ordinals and the byte offsets passed to each struct's encode
 * and decode form the contract between the two ends, and MANAGER joins Proxy, Stub and the
 * control-message helper.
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
 * Wire side of AudioLog: the Manager, a Proxy that turns each call into a message, a Stub that
 * turns messages back into calls on getImpl(), and one params struct per method.
 */
class AudioLog_Internal {

    /**
     * Both Stub methods pass this single Manager to InterfaceControlMessagesHelper, so the name
     * and version it reports are what control messages see; buildProxy and buildStub are how a
     * Core is paired with the Proxy and Stub below.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<AudioLog, AudioLog.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<AudioLog, AudioLog.Proxy>() {
                @Override
                public String getName() {
                    return "media.mojom.AudioLog";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public AudioLog[] buildArray(int size) {
                    // Lets generic code make a typed AudioLog array of the requested size, which
                    // Java cannot create from a type parameter.
                    return new AudioLog[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
                    // A new Proxy is created on every call; nothing is cached or shared between
                    // proxies.
                    return new Proxy(core, messageReceiverWithResponder);
                }

                @Override
                public Stub buildStub(Core core, AudioLog impl) {
                    // impl is handed to the Stub, which later reaches it through getImpl() in
                    // accept.
                    return new Stub(core, impl);
                }
            };

    /**
     * Every method is one-way: it sends through getMessageReceiver().accept, supplies no responder
     * and returns void without waiting.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements AudioLog.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void onCreated(AudioParameters params, String input_stream_unique_name) {
            // input_stream_unique_name travels in streamId and reaches the remote onCreated as its
            // second argument; params is written as a pointer at offset 8 and the name as a
            // pointer at offset 16.
            AudioLogOnCreatedParams _message = new AudioLogOnCreatedParams();
            _message.audioParameters = params;
            _message.streamId = input_stream_unique_name;
            // Ordinal 0 must equal case 0 in Stub.accept. If only one side is renumbered, the call
            // reaches another method's handler or the default rejection.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void onStarted() {
            // The struct has no fields but is still serialized, so the receiver gets an 8-byte
            // body whose header it can validate.
            AudioLogOnStartedParams _message = new AudioLogOnStartedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void onStopped() {
            // Ordinal 2 pairs with case 2 in Stub.accept, which calls onStopped after checking the
            // empty body.
            AudioLogOnStoppedParams _message = new AudioLogOnStoppedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void onClosed() {
            // Ordinal 3 pairs with case 3 in Stub.accept; the body is again just the 8-byte
            // header.
            AudioLogOnClosedParams _message = new AudioLogOnClosedParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void onError() {
            // Ordinal 4 pairs with case 4; like the other argument-free calls, it sends a
            // header-only struct.
            AudioLogOnErrorParams _message = new AudioLogOnErrorParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
        public void onSetVolume(double volume) {
            // Example: onSetVolume(0.5) stores 0.5 in volume, encode writes it at offset 8 of the
            // 16-byte struct, and Stub.accept case 5 reads it with readDouble(8) and calls
            // onSetVolume(0.5); neither side checks the range.
            AudioLogOnSetVolumeParams _message = new AudioLogOnSetVolumeParams();
            _message.volume = volume;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));    
        }

        @Override
        public void onProcessingStateChanged(String message) {
            // The argument named message is carried in the state field and arrives as the only
            // argument of onProcessingStateChanged on the receiving end.
            AudioLogOnProcessingStateChangedParams _message = new AudioLogOnProcessingStateChangedParams();
            _message.state = message;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
        public void onLogMessage(String message) {
            // The text goes into logMessage, which is written as a non-nullable string pointer at
            // offset 8 and sent with ordinal 7.
            AudioLogOnLogMessageParams _message = new AudioLogOnLogMessageParams();
            _message.logMessage = message;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7)));
        }

    }

    /**
     * Dispatches incoming messages by ordinal to the implementation returned by getImpl().
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<AudioLog> {

        /**
         * impl is kept by the base Stub and returned by getImpl() in accept.
         */
        public Stub(Core core, AudioLog impl) {
            super(core, impl);
        }
        /**
         * Returns false and leaves getImpl() uncalled for an unknown ordinal, a header that fails the k
         * check, or a body that throws DeserializationException.
         */
        @Override
        public boolean accept(Message message) {
            try {
                // The same ServiceMessage supplies both the header checked below and, through
                // getPayload, the body that each decodeMessage call reads.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The value passed to k is 4 when hasFlag(4) holds and 0 otherwise. acceptWithResponder uses 5 and 1 for
                // the same test.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }

                // The type is the ordinal chosen by the Proxy method, so each case must name the
                // same number and params class as its Proxy counterpart.
                switch (header.getType()) {

                    // Interface control message.
                    case -2:
                        // Ordinal -2 is answered by the helper with MANAGER and never reaches getImpl().
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(AudioLog_Internal.MANAGER, messageWithHeader);

                    case 0: {
                        // The whole body is decoded before getImpl() is called, so a decode failure
                        // leaves the implementation untouched.
                        AudioLogOnCreatedParams data = AudioLogOnCreatedParams.decodeMessage(messageWithHeader.getPayload());
                        // data.streamId holds the name that Proxy.onCreated took as
                        // input_stream_unique_name.
                        getImpl().onCreated(data.audioParameters, data.streamId);
                        return true; 
                    }

                    case 1: {
                        // The decoded struct is discarded; decoding still validates its header,
                        // and a failure throws before onStarted runs.
                        AudioLogOnStartedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onStarted();
                        return true; 
                    }

                    case 2: {
                        // Same pattern as case 1: a bad body throws into the catch below, and
                        // onStopped is not called.
                        AudioLogOnStoppedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onStopped();
                        return true; 
                    }

                    case 3: {
                        AudioLogOnClosedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onClosed();
                        return true;
                    }

                    case 4: {
                        AudioLogOnErrorParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onError();
                        return true; 
                    }

                    case 5: {
                        AudioLogOnSetVolumeParams data = AudioLogOnSetVolumeParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onSetVolume(data.volume);
                        return true;
                    }

                    case 6: {
                        // data.state is the string that Proxy.onProcessingStateChanged placed in
                        // the message, passed on unchanged.
                        AudioLogOnProcessingStateChangedParams data = AudioLogOnProcessingStateChangedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onProcessingStateChanged(data.state);
                        return true;
                    }

                    case 7: {
                        // logMessage is read at offset 8, the same offset that
                        // AudioLogOnLogMessageParams.encode writes.
                        AudioLogOnLogMessageParams data = AudioLogOnLogMessageParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onLogMessage(data.logMessage);
                        return true;
                    }

                    // Any type without a case is rejected here, including -1, which only
                    // acceptWithResponder serves.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception text goes to standard error and is not rethrown, so the caller
                // only sees false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * The Proxy in this file sends all eight calls through accept, so ordinals 0 to 7 arriving
         * here return false; only control type -1 is answered.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value is 5 when hasFlag(4) holds and 1 otherwise, one above the 4 and 0
                // that accept uses.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }

                // Only interface control messages expect a response.
                if (header.getType() != -1) {
                    return false;
                }
                // handleRun gets the Core, MANAGER and the responder, and its boolean becomes this
                // method's result.
                return InterfaceControlMessagesHelper.handleRun(getCore(), AudioLog_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public AudioLog_Internal() {}

    /**
     * 24 bytes on the wire: the 8-byte header, a pointer to the AudioParameters struct at offset 8
     * and a pointer to the string at offset 16.
     */
    public static final class AudioLogOnCreatedParams extends org.chromium.mojo.bindings.Struct {

        /**
         * Holds one entry, version 0 with size 24, which readAndValidateDataHeader takes as the
         * known layout when decoding.
         */
        public static final DataHeader[] VERSION_ARRAY;

        /**
         * The same DataHeader object as VERSION_ARRAY[0]; encode writes it at the start of every
         * outgoing struct.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO;

        public AudioParameters audioParameters;

        public String streamId;

        static {
            // The header is created once when the class loads and is shared by both constants, so
            // they cannot disagree.
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(24, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        /**
         * Size is fixed at 24; version is whatever the decoded header reported, or 0 through the
         * no-argument constructor.
         */
        public AudioLogOnCreatedParams(int version) {
            super(24, version);
        }

        public AudioLogOnCreatedParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. decreaseStackDepth() is in finally so it is paired with increaseStackDepth() even when a
         * field read throws.
         */
        public static AudioLogOnCreatedParams decode(Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            // The depth is raised before any read, so the nested AudioParameters.decode below runs
            // while this level is still counted.
            decoder0.increaseStackDepth();
            try {
                // Header validation comes first, so a malformed header throws
                // DeserializationException before any field is read; Stub.accept turns that into
                // false.
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                AudioLogOnCreatedParams result = new AudioLogOnCreatedParams(elementsOrVersion);
                // The 8 and 16 read here must match the 8 and 16 written in encode(Encoder); changing
                // one side alone misreads every onCreated message.
                result.audioParameters = AudioParameters.decode(decoder0.readPointer(8, false));
                // false marks the string as non-nullable, so a null pointer at offset 16 fails
                // decoding.
                result.streamId = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioLogOnCreatedParams decodeMessage(Message message) {
            // Wraps the given message in a fresh Decoder; Stub.accept passes the payload, not the
            // full message with its header.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Offsets passed below count from the start of the struct, header included, which is
            // why the first field sits at 8.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.audioParameters, 8, false);
            encoder0.encode(this.streamId, 16, false);
        }
    }
    
    /**
     * Header-only 8-byte struct: the call has no arguments, so encode writes just the header and
     * decode just validates it.
     */
    public static final class AudioLogOnStartedParams extends org.chromium.mojo.bindings.Struct {

        public static final DataHeader[] VERSION_ARRAY;

        public static final DataHeader DEFAULT_STRUCT_INFO;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(8, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        public AudioLogOnStartedParams(int version) {
            super(8, version);
        }

        public AudioLogOnStartedParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise the result records only the version from the
         * validated header.
         */
        public static AudioLogOnStartedParams decode(Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                return new AudioLogOnStartedParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioLogOnStartedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is not kept because no field follows; the call itself is what
            // writes the 8-byte header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
    
    /**
     * Same header-only shape as AudioLogOnStartedParams, sent with ordinal 2.
     */
    public static final class AudioLogOnStoppedParams extends org.chromium.mojo.bindings.Struct {

        public static final DataHeader[] VERSION_ARRAY;

        public static final DataHeader DEFAULT_STRUCT_INFO;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(8, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        public AudioLogOnStoppedParams(int version) {
            super(8, version);
        }

        public AudioLogOnStoppedParams() {
            this(0);
        }

        public static AudioLogOnStoppedParams decode(Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                return new AudioLogOnStoppedParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioLogOnStoppedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
    
    /**
     * Header-only struct for ordinal 3, built and read exactly like AudioLogOnStartedParams.
     */
    public static final class AudioLogOnClosedParams extends org.chromium.mojo.bindings.Struct {

        public static final DataHeader[] VERSION_ARRAY;

        public static final DataHeader DEFAULT_STRUCT_INFO;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(8, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        public AudioLogOnClosedParams(int version) {
            super(8, version);
        }

        public AudioLogOnClosedParams() {
            this(0);
        }

        public static AudioLogOnClosedParams decode(Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                return new AudioLogOnClosedParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioLogOnClosedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
    
    /**
     * Header-only struct for ordinal 4, with no fields to read or write.
     */
    public static final class AudioLogOnErrorParams extends org.chromium.mojo.bindings.Struct {

        public static final DataHeader[] VERSION_ARRAY;

        public static final DataHeader DEFAULT_STRUCT_INFO;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(8, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        public AudioLogOnErrorParams(int version) {
            super(8, version);
        }

        public AudioLogOnErrorParams() {
            this(0);
        }

        public static AudioLogOnErrorParams decode(Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                return new AudioLogOnErrorParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioLogOnErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
    
    /**
     * 16 bytes: the 8-byte header and one 8-byte double at offset 8.
     */
    public static final class AudioLogOnSetVolumeParams extends org.chromium.mojo.bindings.Struct {

        public static final DataHeader[] VERSION_ARRAY;

        public static final DataHeader DEFAULT_STRUCT_INFO;

        /**
         * Stays 0.0 until Proxy.onSetVolume sets it; any double, including NaN or a negative
         * value, is encoded as given.
         */
        public double volume;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(16, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        public AudioLogOnSetVolumeParams(int version) {
            super(16, version);
        }

        public AudioLogOnSetVolumeParams() {
            this(0);
        }

        public static AudioLogOnSetVolumeParams decode(Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                AudioLogOnSetVolumeParams result = new AudioLogOnSetVolumeParams(elementsOrVersion);
                // The 8 here must match the 8 written in encode(Encoder).
                result.volume = decoder0.readDouble(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioLogOnSetVolumeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Unlike the pointer fields elsewhere, a double takes no nullability flag.
            encoder0.encode(this.volume, 8);
        }
    }
    
    /**
     * 16 bytes: the header and one string pointer at offset 8, declared non-nullable in both
     * encode and decode.
     */
    public static final class AudioLogOnProcessingStateChangedParams extends org.chromium.mojo.bindings.Struct {

        public static final DataHeader[] VERSION_ARRAY;

        public static final DataHeader DEFAULT_STRUCT_INFO;

        /**
         * null after construction; Proxy.onProcessingStateChanged sets it from its argument before
         * serializing.
         */
        public String state;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(16, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        public AudioLogOnProcessingStateChangedParams(int version) {
            super(16, version);
        }

        public AudioLogOnProcessingStateChangedParams() {
            this(0);
        }

        public static AudioLogOnProcessingStateChangedParams decode(Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                AudioLogOnProcessingStateChangedParams result = new AudioLogOnProcessingStateChangedParams(elementsOrVersion);
                // The 8 and false must match encode(Encoder), or every processing-state message is
                // misread or rejected.
                result.state = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioLogOnProcessingStateChangedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.state, 8, false);
        }
    }
    
    /**
     * Same layout as AudioLogOnProcessingStateChangedParams, with one non-nullable string at
     * offset 8, used for ordinal 7.
     */
    public static final class AudioLogOnLogMessageParams extends org.chromium.mojo.bindings.Struct {

        public static final DataHeader[] VERSION_ARRAY;

        public static final DataHeader DEFAULT_STRUCT_INFO;

        public String logMessage ;

        static {
            DataHeader[] dataHeaderArr = new DataHeader[1];
            DataHeader dataHeader = new DataHeader(16, 0);
            DEFAULT_STRUCT_INFO = dataHeader;
            dataHeaderArr[0] = dataHeader;
            VERSION_ARRAY = dataHeaderArr;
        }

        public AudioLogOnLogMessageParams(int version) {
            super(16, version);
        }

        public AudioLogOnLogMessageParams() {
            this(0);
        }

        public static AudioLogOnLogMessageParams decode(Decoder decoder0) {
            int elementsOrVersion;
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                AudioLogOnLogMessageParams result = new AudioLogOnLogMessageParams(elementsOrVersion);
                // Offset 8 must equal the one written in encode(Encoder).
                result.logMessage = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AudioLogOnLogMessageParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.logMessage, 8, false);
        }
    }
    
}
