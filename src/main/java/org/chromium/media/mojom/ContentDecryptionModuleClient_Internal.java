/*
 * Carries ContentDecryptionModuleClient calls over a message pipe in both directions. Proxy turns
 * each call into a params struct, serializes it under a message header holding the method's
 * ordinal, and hands it to the message receiver without waiting for a reply. Stub does the
 * reverse: it validates the header, picks the params class by ordinal, decodes it and invokes the
 * implementation. The four params classes share one layout rule, an 8-byte data header followed by
 * fields at fixed offsets that encode and decode must agree on. MANAGER ties the name, version,
 * Proxy and Stub together.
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

class ContentDecryptionModuleClient_Internal {
    /**
     * Proxy writes these values into each header and Stub's switch dispatches on them, so a value
     * here must match on both ends of the pipe. The numbering does not follow the declaration
     * order in ContentDecryptionModuleClient.
     */
    private static final int ON_SESSION_MESSAGE_ORDINAL = 0;

    private static final int ON_SESSION_CLOSED_ORDINAL = 1;

    private static final int ON_SESSION_KEYS_CHANGE_ORDINAL = 2;

    private static final int ON_SESSION_EXPIRATION_UPDATE_ORDINAL = 3;

    /**
     * Factory that builds a Proxy around a sending receiver or a Stub around a local
     * implementation, and allocates typed arrays of the interface.
     */
    public static final Interface.Manager<ContentDecryptionModuleClient, ContentDecryptionModuleClient.Proxy> MANAGER =
            new Interface.Manager<ContentDecryptionModuleClient, ContentDecryptionModuleClient.Proxy>() {

                @Override
                public String getName() {
                    // Name string for this interface. It is available to anything holding MANAGER,
                    // including the two control-message helpers in Stub.
                    return "media.mojom.ContentDecryptionModuleClient";
                }

                @Override
                public int getVersion() {
                    // Version 0, matching the single version-0 DataHeader that each params struct
                    // declares.
                    return 0;
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, ContentDecryptionModuleClient impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ContentDecryptionModuleClient[] buildArray(int size) {
                    return new ContentDecryptionModuleClient[size];
                }
            };

    

    /**
     * Sending side. Every method is fire-and-forget, since each header is built from an ordinal
     * alone and nothing waits for a response.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements ContentDecryptionModuleClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }



        @Override
        public void onSessionKeysChange(String sessionId, boolean hasAdditionalUsableKey, CdmKeyInformation[] keysInfo) {
            ContentDecryptionModuleClientOnSessionKeysChangeParams _message = new ContentDecryptionModuleClientOnSessionKeysChangeParams();
            _message.sessionId = sessionId;
            _message.hasAdditionalUsableKey = hasAdditionalUsableKey;
            _message.keysInfo = keysInfo;
            // Serialization runs inside this call, before accept. A null in a non-nullable field
            // such as sessionId therefore fails here rather than at the receiver.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SESSION_KEYS_CHANGE_ORDINAL)));
        }

        @Override
        public void onSessionExpirationUpdate(String sessionId, double newExpiryTime) {
            ContentDecryptionModuleClientOnSessionExpirationUpdateParams _message = new ContentDecryptionModuleClientOnSessionExpirationUpdateParams();
            _message.sessionId = sessionId;
            _message.newExpiryTime = newExpiryTime;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SESSION_EXPIRATION_UPDATE_ORDINAL)));
        }

        @Override
        public void onSessionMessage(String sessionId, int messageType, byte[] message) {
            ContentDecryptionModuleClientOnSessionMessageParams _message = new ContentDecryptionModuleClientOnSessionMessageParams();
            _message.sessionId = sessionId;
            _message.messageType = messageType;
            _message.message = message;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SESSION_MESSAGE_ORDINAL)));
        }

        @Override
        public void onSessionClosed(String sessionId, int reason) {
            ContentDecryptionModuleClientOnSessionClosedParams _message = new ContentDecryptionModuleClientOnSessionClosedParams();
            _message.sessionId = sessionId;
            _message.reason = reason;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_SESSION_CLOSED_ORDINAL)));
        }

    }

    /**
     * Receiving side. It decodes messages for the implementation given at construction, and its
     * boolean result reports whether a message was handled; false means it was rejected.
     */
    public static final class Stub extends Interface.Stub<ContentDecryptionModuleClient> {

        public Stub(Core core, ContentDecryptionModuleClient impl) {
            super(core, impl);
        }


        /**
         * Used for messages that expect a reply. None of the four notifications does, so
         * everything except control messages ends at the final return false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // 5 and 1 are the values accept uses (4 and 0) with bit 0 set.
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }

                // Only interface control messages (ordinal -1) are answered with a responder.
                if (header.getType() == -1) {
                    return InterfaceControlMessagesHelper.handleRun(
                            getCore(), MANAGER, messageWithHeader, responder);
                }

            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }

            return false;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // Flag 4 is copied from the header, so it passes whether set or clear. Any other
                // set bit, such as bit 0 that acceptWithResponder requires, makes validation fail.
                int flags = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flags)) {
                    return false;
                }

                switch(header.getType()) {

                    // Ordinal -2 is an interface control message, which the shared helper handles
                    // using MANAGER.
                    case -2:
                      return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);

                    // Each case decodes the payload into its params class and calls the
                    // implementation with the fields in interface order. A malformed payload
                    // throws DeserializationException before the implementation is reached.
                    case ON_SESSION_MESSAGE_ORDINAL:
                        {
                            ContentDecryptionModuleClientOnSessionMessageParams data =
                                    ContentDecryptionModuleClientOnSessionMessageParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onSessionMessage(data.sessionId, data.messageType, data.message);
                        return true;
                    }

                    case ON_SESSION_CLOSED_ORDINAL:
                        {
                            ContentDecryptionModuleClientOnSessionClosedParams data =
                                    ContentDecryptionModuleClientOnSessionClosedParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onSessionClosed(data.sessionId, data.reason);
                        return true;
                    }

                    case ON_SESSION_KEYS_CHANGE_ORDINAL:
                        {
                            ContentDecryptionModuleClientOnSessionKeysChangeParams data =
                                    ContentDecryptionModuleClientOnSessionKeysChangeParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onSessionKeysChange(data.sessionId, data.hasAdditionalUsableKey, data.keysInfo);
                        return true;
                    }

                    case ON_SESSION_EXPIRATION_UPDATE_ORDINAL:
                        {
                            ContentDecryptionModuleClientOnSessionExpirationUpdateParams data =
                                    ContentDecryptionModuleClientOnSessionExpirationUpdateParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onSessionExpirationUpdate(data.sessionId, data.newExpiryTime);
                        return true;
                    }

                    // Unknown ordinals are rejected rather than ignored.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as rejection, and the
                // implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

    }

    

    /**
     * Params for onSessionMessage, 32 bytes in all: the 8-byte header, the sessionId pointer at 8,
     * the messageType int at 16 (padded to 24), and the message byte-array pointer at 24.
     */
    public static final class ContentDecryptionModuleClientOnSessionMessageParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        /**
         * The only accepted header, size 32 and version 0. decode checks the incoming header
         * against this list and passes its version to the constructor.
         */
        public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

        public String sessionId;

        @CdmMessageType.EnumType public int messageType;

        public byte[] message;

        public ContentDecryptionModuleClientOnSessionMessageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleClientOnSessionMessageParams() {
            this(0);
        }

        public static ContentDecryptionModuleClientOnSessionMessageParams deserialize(Message message) {
            // Wraps the whole payload message in a Decoder and decodes from its start.
            return decode(new Decoder(message));
        }

        public static ContentDecryptionModuleClientOnSessionMessageParams decode(Decoder decoder) {
            // A null decoder yields a null struct instead of throwing.
            if (decoder == null) {
              return null;
            }
            // Depth is raised before decoding and lowered in finally. Nested decodes are therefore
            // bounded, and the count stays balanced even when a read throws.
            decoder.increaseStackDepth();
            try {
                ContentDecryptionModuleClientOnSessionMessageParams result = new ContentDecryptionModuleClientOnSessionMessageParams(decoder.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion);
                // false marks the field non-nullable, so a null sessionId pointer fails decoding.
                result.sessionId = decoder.readString(8, false);
                CdmMessageType.checkValid(result.messageType = decoder.readInt(16));

                result.messageType = CdmMessageType.getValue(result.messageType);

                // Flag 0 makes the array non-nullable and -1 leaves its length unchecked, so any
                // byte count is accepted.
                result.message = decoder.readBytes(24, 0, -1);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the header from DEFAULT_STRUCT_INFO and returns an encoder for the struct
            // body. The offsets below must match those in decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(sessionId, 8, false);

            encoder0.encode(messageType, 16);

            encoder0.encode(message, 24, 0, -1);
        }

    }

    /**
     * Params for onSessionKeysChange, 32 bytes: the header, sessionId at 8, the boolean as bit 0
     * of byte 16, and at 24 a pointer to an array of struct pointers.
     */
    public static final class ContentDecryptionModuleClientOnSessionKeysChangeParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

        public String sessionId;

        public boolean hasAdditionalUsableKey;

        public CdmKeyInformation[] keysInfo;

        public ContentDecryptionModuleClientOnSessionKeysChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleClientOnSessionKeysChangeParams() {
            this(0);
        }

        public static ContentDecryptionModuleClientOnSessionKeysChangeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentDecryptionModuleClientOnSessionKeysChangeParams decode(Decoder decoder) {
            if (decoder == null) {
              return null;
            }
            decoder.increaseStackDepth();
            try {
                ContentDecryptionModuleClientOnSessionKeysChangeParams result = new ContentDecryptionModuleClientOnSessionKeysChangeParams(decoder.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion);
                result.sessionId = decoder.readString(8, false);

                result.hasAdditionalUsableKey = decoder.readBoolean(16, 0);

                {
                    // Non-nullable, so a missing keysInfo array fails decoding. An empty list has
                    // to be sent as a zero-length array.
                    Decoder arrayDecoder = decoder.readPointer(24, false);
                    // -1 leaves the element count unchecked, and the count read here sizes the
                    // result array.
                    DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                    result.keysInfo = new CdmKeyInformation[arrayHeader.elementsOrVersion];
                    for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                        
                        // Each element is an 8-byte pointer placed after the 8-byte array header,
                        // so element 0 is at offset 8 and element 2 at 24. Elements are
                        // non-nullable too.
                        Decoder decoder1 = arrayDecoder.readPointer(i * 8 + 8, false);
                        result.keysInfo[i] = CdmKeyInformation.decode(decoder1);
                    }
                }

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(sessionId, 8, false);

            encoder0.encode(hasAdditionalUsableKey, 16, 0);

            // A null array is written as a null pointer marked non-nullable, which the encoder
            // rejects instead of sending.
            if (keysInfo == null) {
                encoder0.encodeNullPointer(24, false);
            } else {
                // Reserves keysInfo.length pointer slots, then encodes each entry as a nested
                // struct at the same offsets that decode reads.
                Encoder encoder1 = encoder0.encodePointerArray(keysInfo.length, 24, -1);
                for (int i = 0; i < keysInfo.length; ++i) {
                    
                    encoder1.encode(keysInfo[i], i * 8 + 8, false);
                }
            }
        }

    }

    /**
     * Params for onSessionExpirationUpdate, 24 bytes: the header, sessionId at 8, and an 8-byte
     * double at 16 that ends at byte 24.
     */
    public static final class ContentDecryptionModuleClientOnSessionExpirationUpdateParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

        public String sessionId;

        public double newExpiryTime;

        public ContentDecryptionModuleClientOnSessionExpirationUpdateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleClientOnSessionExpirationUpdateParams() {
            this(0);
        }

        public static ContentDecryptionModuleClientOnSessionExpirationUpdateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentDecryptionModuleClientOnSessionExpirationUpdateParams decode(Decoder decoder) {
            if (decoder == null) {
              return null;
            }
            decoder.increaseStackDepth();
            try {
                ContentDecryptionModuleClientOnSessionExpirationUpdateParams result = new ContentDecryptionModuleClientOnSessionExpirationUpdateParams(decoder.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion);
                result.sessionId = decoder.readString(8, false);

                result.newExpiryTime = decoder.readDouble(16);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(sessionId, 8, false);

            encoder0.encode(newExpiryTime, 16);
        }

    }

    /**
     * Params for onSessionClosed, 24 bytes: the header, sessionId at 8, and the reason int at 16,
     * padded to the next 8-byte boundary.
     */
    public static final class ContentDecryptionModuleClientOnSessionClosedParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

        public String sessionId;

        @CdmSessionClosedReason.EnumType public int reason;

        public ContentDecryptionModuleClientOnSessionClosedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ContentDecryptionModuleClientOnSessionClosedParams() {
            this(0);
        }

        public static ContentDecryptionModuleClientOnSessionClosedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ContentDecryptionModuleClientOnSessionClosedParams decode(Decoder decoder) {
            if (decoder == null) {
              return null;
            }
            decoder.increaseStackDepth();
            try {
                ContentDecryptionModuleClientOnSessionClosedParams result = new ContentDecryptionModuleClientOnSessionClosedParams(decoder.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion);
                result.sessionId = decoder.readString(8, false);
                CdmSessionClosedReason.checkValid(result.reason = decoder.readInt(16));

                result.reason = CdmSessionClosedReason.ofValue(result.reason);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(sessionId, 8, false);

            encoder0.encode(reason, 16);
        }

    }

}
