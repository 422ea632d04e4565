/*
 * Turns calls on the media.mojom.AudioDecoder interface into mojo messages and back again. Proxy
 * packs each call's arguments into one of the Params structs and sends it. Stub parses incoming
 * messages into the same structs and calls the AudioDecoder implementation. The message type
 * numbers link the two ends: 0 attachAssociated, 1 initialize, 2 setDataPipe, 3 decode, 4 reset.
 * For the three calls that get replies, a ProxyToResponder on the serving side encodes the reply
 * with the caller's request id, and a ForwardToCallback on the calling side checks that reply and
 * passes its values to the user's callback.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo_base.mojom.UnguessableToken;

class AudioDecoder_Internal {
    
    /**
     * Bindings look up this manager to build the Proxy for a caller and the Stub for an
     * implementation; control-message handling in Stub also passes it to
     * InterfaceControlMessagesHelper.
     */
    public static final Interface.Manager<AudioDecoder, AudioDecoder.Proxy> MANAGER = new Interface.Manager<AudioDecoder, AudioDecoder.Proxy>() {

        @Override
        public String getName() {
            // Both ends of a pipe must use this same interface name for the binding to match.
            return "media.mojom.AudioDecoder";
        }

        @Override
        public int getVersion() {
            // Version 0 agrees with the VERSIONS tables below, each of which lists only a
            // version-0 header.
            return 0;
        }

        @Override
        public AudioDecoder[] buildArray(int size) {
            return new AudioDecoder[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AudioDecoder impl) {
            return new Stub(core, impl);
        }
    };

    public AudioDecoder_Internal() {}

    /**
     * Serving-side reply object for reset. The implementation calls it once it has finished, and
     * it sends an empty response back through the receiver that delivered the request.
     */
    public static class AudioDecoderResetResponseParamsProxyToResponder implements AudioDecoder.Reset_Response {

        public final Core core;
        public final MessageReceiver receiver;
        /**
         * Request id copied from the incoming request header, so the caller's router can match
         * this reply to the waiting callback.
         */
        public final long requestId;

        public AudioDecoderResetResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call() {
            // A reset reply has no fields, so the serialized message is just the message header
            // plus an 8-byte struct header.
            AudioDecoderResetResponseParams _response = new AudioDecoderResetResponseParams();
            // Reset ordinal (4), response flag (2).
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(4,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Calling-side receiver for the reset reply. It only checks the header and then runs the
     * user's callback with no arguments.
     */
    public static class AudioDecoderResetResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final AudioDecoder.Reset_Response callback;

        public AudioDecoderResetResponseParamsForwardToCallback(AudioDecoder.Reset_Response callback) {
            this.callback = callback;
        }

    
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();
                MessageHeader header = response.getHeader();
                // The message is accepted only if its header has type 4 and the is-response flag
                // 2; any other header returns false and the callback does not run.
                if (!header.validateHeader(4,
                        2)) {
                    return false;
                }
                // The payload is not parsed because an empty reply has nothing to read.
                callback.call();
                return true;
            } catch (DeserializationException e) {
                
                // A malformed message is reported to the caller as unhandled by returning false,
                // and the callback is not invoked.
                return false;
            }
        }
    }

    /**
     * Reply struct for reset: 8 bytes holding only the data header (size 8, version 0).
     */
    public static final class AudioDecoderResetResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSIONS = new DataHeader[] {
                new DataHeader(8, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        public AudioDecoderResetResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioDecoderResetResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writing the header at the data offset is the whole encoding, since there are no
            // fields after it.
            encoder0.getEncoderAtDataOffset(HEADER);
        }

    }

    /**
     * Request struct for reset. Like the reset reply, it is only an 8-byte header with no fields.
     */
    public static final class AudioDecoderResetParams extends Struct {
            private static final int STRUCT_SIZE = 8;
            public static final DataHeader[] VERSIONS = new DataHeader[] { new DataHeader(8, 0) };
         public static final DataHeader HEADER = VERSIONS[0];
    
        public AudioDecoderResetParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public AudioDecoderResetParams() {
            this(0);
        }
    
        /**
         * Returns null for a null decoder. Otherwise it reads the header, checks it against
         * VERSIONS and builds the struct with the version found there.
         */
        public static AudioDecoderResetParams fromDecoder(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // The depth counter goes up before nested reading. The finally block below always
            // lowers it again, so a DeserializationException thrown while reading still leaves the
            // counter balanced.
            decoder.increaseStackDepth();
            try {
                // readAndValidateDataHeader checks the size and version against the VERSIONS
                // table. The header's elementsOrVersion becomes the version of the new struct.
                DataHeader si = decoder.readAndValidateDataHeader(VERSIONS);
                            return new AudioDecoderResetParams(si.elementsOrVersion);
                        } finally {
                decoder.decreaseStackDepth();
            }
        }
    
        public static AudioDecoderResetParams fromMessage(Message message) {
            return fromDecoder(new Decoder(message));
        }
    
        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER);
                    }
    }


    /**
     * Serving-side reply object for decode. It wraps the implementation's DecoderStatus in a
     * type-3 response that carries the original request id.
     */
    public static class AudioDecoderDecodeResponseParamsProxyToResponder implements AudioDecoder.Decode_Response {

        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public AudioDecoderDecodeResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(DecoderStatus status) {
            AudioDecoderDecodeResponseParams _response = new AudioDecoderDecodeResponseParams();
            // The status becomes the reply struct's only field, and encode writes it as a pointer
            // at offset 8.
            _response.status = status;
            // Decode ordinal (3), response flag (2).
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(3,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Calling-side receiver for the decode reply. It checks the header, decodes the status and
     * passes it to the user's callback.
     */
    public static class AudioDecoderDecodeResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final AudioDecoder.Decode_Response callback;

        public AudioDecoderDecodeResponseParamsForwardToCallback(AudioDecoder.Decode_Response callback) {
            this.callback = callback;
        }

    
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();
                MessageHeader header = response.getHeader();
                // Only type 3 with the is-response flag 2 is accepted, so a reply to another
                // method sent to this receiver returns false.
                if (!header.validateHeader(3,
                        2)) {
                    return false;
                }
                // fromMessage may throw DeserializationException on a bad payload. The catch below
                // turns that into a false return, and the callback is skipped.
                AudioDecoderDecodeResponseParams response1 =
                        AudioDecoderDecodeResponseParams.fromMessage(response.getPayload());
                callback.call(
                        response1.status);
                return true;
            } catch (DeserializationException e) {
                
                return false;
            }
        }
    }

    /**
     * Decode reply layout: an 8-byte header, then an 8-byte pointer at offset 8 to the
     * DecoderStatus struct, for 16 bytes in total.
     */
    public static final class AudioDecoderDecodeResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSIONS = new DataHeader[] {
                new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        public DecoderStatus status;


        public AudioDecoderDecodeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioDecoderDecodeResponseParams() {
            this(0);
        }

        public static AudioDecoderDecodeResponseParams fromDecoder(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader si = decoder.readAndValidateDataHeader(VERSIONS);
                AudioDecoderDecodeResponseParams result = new AudioDecoderDecodeResponseParams(si.elementsOrVersion);
                {
                    
                    // The false argument makes the pointer non-nullable, so a null status pointer
                    // is rejected while reading rather than giving a null field.
                    result.status = DecoderStatus.decode(decoder.readPointer(8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AudioDecoderDecodeResponseParams fromMessage(Message message) {
            return fromDecoder(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoderCompleter = encoder0.getEncoderAtDataOffset(HEADER);
            
            // The encode offset 8 and nullability false match what fromDecoder reads, so an
            // encoded reply decodes back to the same layout.
            encoderCompleter.encode(status, 8, false);
        }
    }

    /**
     * Decode request: a non-nullable pointer at offset 8 to the DecoderBuffer to decode, for 16
     * bytes in total.
     */
    public static final class AudioDecoderDecodeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSIONS = new DataHeader[] {
                new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        public DecoderBuffer buffer;


        public AudioDecoderDecodeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioDecoderDecodeParams() {
            this(0);
        }

        public static AudioDecoderDecodeParams fromDecoder(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader si = decoder.readAndValidateDataHeader(VERSIONS);
                AudioDecoderDecodeParams result = new AudioDecoderDecodeParams(si.elementsOrVersion);
                {
                    
                    // The buffer is required: false marks the pointer non-nullable, so the
                    // implementation never receives a null buffer from a payload that decoded
                    // successfully.
                    result.buffer = DecoderBuffer.decode(decoder.readPointer(8, false));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AudioDecoderDecodeParams fromMessage(Message message) {
            return fromDecoder(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoderCompleter = encoder0.getEncoderAtDataOffset(HEADER);
            
            encoderCompleter.encode(buffer, 8, false);
        }
    }

    /**
     * setDataPipe request: one data-pipe consumer handle stored in the slot at offset 8.
     */
    public static final class AudioDecoderSetDataSourceParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSIONS = new DataHeader[] {
                new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        /**
         * Starts as the invalid-handle singleton rather than null, so a struct built without a
         * handle still holds a handle object.
         */
        public DataPipe.ConsumerHandle dataSource = InvalidHandle.INSTANCE;


        public AudioDecoderSetDataSourceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioDecoderSetDataSourceParams() {
            this(0);
        }

        public static AudioDecoderSetDataSourceParams fromDecoder(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader si = decoder.readAndValidateDataHeader(VERSIONS);
                AudioDecoderSetDataSourceParams result = new AudioDecoderSetDataSourceParams(si.elementsOrVersion);
                {
                    
                    // The handle is read as non-nullable, so a message without a valid consumer
                    // handle fails to decode instead of giving the implementation an invalid one.
                    result.dataSource = decoder.readConsumerHandle(8, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AudioDecoderSetDataSourceParams fromMessage(Message message) {
            return fromDecoder(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoderCompleter = encoder0.getEncoderAtDataOffset(HEADER);
            
            encoderCompleter.encode(dataSource, 8, false);
        }
    }


    /**
     * Serving-side reply object for initialize. It packs status, success and type into a type-1
     * response that carries the original request id.
     */
    public static class AudioDecoderInitializeResponseParamsProxyToResponder implements AudioDecoder.Initialize_Response {

        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public AudioDecoderInitializeResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(DecoderStatus status, Boolean success, Integer type) {
            AudioDecoderInitializeResponseParams _response = new AudioDecoderInitializeResponseParams();
            _response.status = status;
            _response.success = success;
            // success and type arrive as Boolean and Integer and are unboxed into the reply's
            // primitive fields.
            _response.type = type;
            // Initialize ordinal (1), response flag (2).
            ServiceMessage _message = _response.serializeWithHeader(core,
                    new MessageHeader(1,
                            2,
                            requestId));
            receiver.accept(_message);
        }

    }

    /**
     * Calling-side receiver for the initialize reply. It checks for a type-1 response, decodes the
     * three values and passes them to the user's callback in the same order as the reply struct.
     */
    public static class AudioDecoderInitializeResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final AudioDecoder.Initialize_Response callback;

        public AudioDecoderInitializeResponseParamsForwardToCallback(AudioDecoder.Initialize_Response callback) {
            this.callback = callback;
        }

    
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage response = message.asServiceMessage();
                MessageHeader header = response.getHeader();
                if (!header.validateHeader(1,
                        2)) {
                    return false;
                }
                // The payload is parsed only after the header passes its check, so a wrongly typed
                // message never reaches the decoding step.
                AudioDecoderInitializeResponseParams response1 =
                        AudioDecoderInitializeResponseParams.fromMessage(response.getPayload());
                callback.call(
                        response1.status,
                        response1.success,
                        response1.type);
                return true;
            } catch (DeserializationException e) {
                
                return false;
            }
        }
    }

    /**
     * Initialize reply layout: an 8-byte header, a status pointer at byte 8, success in bit 0 of
     * byte 16, and type as a 4-byte int at bytes 20 to 23, giving 24 bytes in total.
     */
    public static final class AudioDecoderInitializeResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSIONS = new DataHeader[] {
                new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        public DecoderStatus status;
        public boolean success;
        public int type;


        public AudioDecoderInitializeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioDecoderInitializeResponseParams() {
            this(0);
        }

        public static AudioDecoderInitializeResponseParams fromDecoder(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader si = decoder.readAndValidateDataHeader(VERSIONS);
                AudioDecoderInitializeResponseParams result = new AudioDecoderInitializeResponseParams(si.elementsOrVersion);
                {
                    
                    result.status = DecoderStatus.decode(decoder.readPointer(8, false));
                }
                {
                    
                    // The arguments are a byte offset and a bit index: success takes bit 0 of byte
                    // 16, and the other bits of that byte are not read.
                    result.success = decoder.readBoolean(16, 0);
                }
                
                // The raw int is checked as an AudioDecoderType value before it is kept. normalize
                // then maps it to the form stored in result.type.
                AudioDecoderType.validate(result.type = decoder.readInt(20));
                result.type = AudioDecoderType.normalize(result.type);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AudioDecoderInitializeResponseParams fromMessage(Message message) {
            return fromDecoder(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoderCompleter = encoder0.getEncoderAtDataOffset(HEADER);
            
            encoderCompleter.encode(status, 8, false);
            encoderCompleter.encode(success, 16, 0);
            // The three writes use the same offsets that fromDecoder reads: 8, 16 bit 0, and 20.
            encoderCompleter.encode(type, 20);
        }
    }

    /**
     * Initialize request: a required AudioDecoderConfig pointer at byte 8 and an UnguessableToken
     * pointer at byte 16, giving 24 bytes.
     */
    public static final class AudioDecoderInitializeParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSIONS = new DataHeader[] {
                new DataHeader(24, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        public AudioDecoderConfig config;
        public UnguessableToken token;


        public AudioDecoderInitializeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioDecoderInitializeParams() {
            this(0);
        }

        public static AudioDecoderInitializeParams fromDecoder(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader si = decoder.readAndValidateDataHeader(VERSIONS);
                AudioDecoderInitializeParams result = new AudioDecoderInitializeParams(si.elementsOrVersion);
                {
                    
                    result.config = AudioDecoderConfig.decode(decoder.readPointer(8, false));
                }
                {
                    
                    // The true argument makes the token pointer nullable, so a message without a
                    // token decodes with a null token, while config stays required.
                    result.token = UnguessableToken.decode(decoder.readPointer(16, true));
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AudioDecoderInitializeParams fromMessage(Message message) {
            return fromDecoder(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoderCompleter = encoder0.getEncoderAtDataOffset(HEADER);
            
            encoderCompleter.encode(config, 8, false);
            // The token is encoded as nullable, matching the read above; the config at offset 8 is
            // not nullable.
            encoderCompleter.encode(token, 16, true);
        }
    }


    /**
     * Type-0 message that carries an AssociatedInterfaceNotSupported value in the slot at offset
     * 8.
     */
    public static final class AudioDecoderConstructParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSIONS = new DataHeader[] {
                new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];

        public AssociatedInterfaceNotSupported associatedInterface;


        public AudioDecoderConstructParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AudioDecoderConstructParams() {
            this(0);
        }

        public static AudioDecoderConstructParams fromDecoder(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader si = decoder.readAndValidateDataHeader(VERSIONS);
                AudioDecoderConstructParams result = new AudioDecoderConstructParams(si.elementsOrVersion);
                {
                    
                    // Read as non-nullable from offset 8, matching the encode below.
                    result.associatedInterface = decoder.readAssociatedInterfaceNotSupported(8, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AudioDecoderConstructParams fromMessage(Message message) {
            return fromDecoder(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoderCompleter = encoder0.getEncoderAtDataOffset(HEADER);
            
            encoderCompleter.encode(associatedInterface, 8, false);
        }
    }

    /**
     * Calling-side implementation of AudioDecoder. Each method fills a Params struct and sends it
     * through the proxy handler's receiver. Methods with a callback use acceptWithResponder, so
     * the reply goes to the matching ForwardToCallback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AudioDecoder.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void attachAssociated(AssociatedInterfaceNotSupported associatedInterface) {
            AudioDecoderConstructParams _message = new AudioDecoderConstructParams();
            
            _message.associatedInterface = associatedInterface;
            
        
            // The one-argument header gives type 0 with no flags and no request id, because
            // attachAssociated expects no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(0)));
        }
        @Override
        public void decode(DecoderBuffer buffer, Decode_Response callback) {
            AudioDecoderDecodeParams _message = new AudioDecoderDecodeParams();
            
            // The request id in the header below is 0. The receiver's acceptWithResponder is what
            // links the eventual reply to the ForwardToCallback passed with it.
            _message.buffer = buffer;
            

            // Decode ordinal (3), expects-response flag (1).
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        3,
                        1,
                        0)),
                new AudioDecoderDecodeResponseParamsForwardToCallback(callback));
        }
        @Override
        public void reset(Reset_Response callback) {
            
            // Reset sends an empty request struct; only the header's type 4 and flag 1 carry
            // meaning.
            AudioDecoderResetParams _message = new AudioDecoderResetParams();

            // Reset ordinal (4), expects-response flag (1).
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        4,
                        1,
                        0)),
                new AudioDecoderResetResponseParamsForwardToCallback(callback));
        }
        @Override
        public void setDataPipe(DataPipe.ConsumerHandle dataSource) {
            AudioDecoderSetDataSourceParams _message = new AudioDecoderSetDataSourceParams();
            
            _message.dataSource = dataSource;
            
        
            // Type 2 with no flags: setDataPipe is fire-and-forget, so there is no callback and no
            // responder.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(2)));
        }
        @Override
        public void initialize(AudioDecoderConfig config, UnguessableToken token, Initialize_Response callback) {
            // Both config and token travel in one type-1 request. The reply's three values come
            // back through the initialize ForwardToCallback.
            AudioDecoderInitializeParams _message = new AudioDecoderInitializeParams();
            
            _message.config = config;
            

            _message.token = token;
            

            // Initialize ordinal (1), expects-response flag (1).
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                        1,
                        1,
                        0)),
                new AudioDecoderInitializeResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Serving-side dispatcher. accept handles messages that expect no reply, and
     * acceptWithResponder handles requests that do; both choose the implementation method by the
     * header's type.
     */
    public static final class Stub extends Interface.Stub<AudioDecoder> {

        public Stub(Core core, AudioDecoder impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages without a response may only carry the sync flag (4).
                int flags = header.hasFlag(4) ? 4 : 0;
                // The expected flags copy the header's own sync bit. For example, a header with
                // flags 4 is checked against 4 and one with 0 is checked against 0, so only the
                // response bits decide the outcome.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Negative types are interface control messages. Type -2 does not expect a
                    // reply, so it is handled here with MANAGER and no responder.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    // attachAssociated is called with whatever associatedInterface value decoded
                    // from the payload.
                    case 0:
                        {
                            AudioDecoderConstructParams data =
                                    AudioDecoderConstructParams.fromMessage(messageWithHeader.getPayload());
                            getImpl().attachAssociated(
                                data.associatedInterface);
                            return true;
                        }

                    // The decoded consumer handle is passed directly to the implementation.
                    case 2:
                        {
                            AudioDecoderSetDataSourceParams data =
                                    AudioDecoderSetDataSourceParams.fromMessage(messageWithHeader.getPayload());
                            getImpl().setDataPipe(
                                data.dataSource);
                            return true;
                        }

                    // Types not listed here, including the reply-bearing types 1, 3 and 4, return
                    // false, so they are only served through acceptWithResponder.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as unhandled by
                // returning false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * The responder receiver is given to each ProxyToResponder, so the implementation replies
         * through the same channel the request arrived on.
         */
        @Override
    
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests must expect a response (1) and may also be sync (4).
                int flags = header.hasFlag(4) ? 5 : 1;
                // The expected value is 1, or 5 when the sync bit 4 is also set, so a request is
                // accepted only if it has the expects-response flag.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    // Type -1 is the interface control message that expects a reply.
                    // InterfaceControlMessagesHelper answers it through the same receiver.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER,
                                messageWithHeader,
                                receiver);
                    case 1:

                        {
                            AudioDecoderInitializeParams data =
                                    AudioDecoderInitializeParams.fromMessage(messageWithHeader.getPayload());
                            // The request id from this header is stored in the responder, so the
                            // reply built by the implementation's callback matches the caller's
                            // pending request.
                            getImpl().initialize(
                                data.config,
                                    data.token,
                                new AudioDecoderInitializeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case 3:

                        {
                            AudioDecoderDecodeParams data =
                                    AudioDecoderDecodeParams.fromMessage(messageWithHeader.getPayload());
                            getImpl().decode(
                                data.buffer,
                                new AudioDecoderDecodeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    case 4:

                        {
                            
                            // The empty payload is still parsed so that a bad struct header throws
                            // DeserializationException before reset reaches the implementation.
                            // The parsed struct itself is not used.
                            AudioDecoderResetParams.fromMessage(messageWithHeader.getPayload()); 
                            getImpl().reset(
                                new AudioDecoderResetResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                            return true;
                        }

                    // Any other type, including 0 and 2, returns false here.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // As in accept, the exception is printed and false is returned, and no responder
                // is created for the failed request.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
