/*
 * Serializes and dispatches the five one-way StorageAreaObserver calls over a Mojo message pipe.
 * On the sending side, Proxy copies each call's arguments into the matching params struct. It
 * serializes the struct with a message header carrying the call's ordinal and hands it to the
 * message receiver without waiting for a reply. On the receiving side, Stub validates the header,
 * picks the params struct by that ordinal, decodes the payload and invokes the same method on the
 * wrapped implementation. MANAGER ties the two together and serves interface control messages, so
 * Proxy and Stub must keep the same ordinals and struct layouts.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class StorageAreaObserver_Internal {
    /**
     * Factory and descriptor for this interface: it reports the interface name and version 0,
     * builds typed arrays, wraps a message receiver in a Proxy for callers, and wraps an
     * implementation in a Stub for incoming messages; the Stub also passes it to
     * InterfaceControlMessagesHelper when handling control messages.
     */
    public static final Interface.Manager<
            StorageAreaObserver, StorageAreaObserver.Proxy> MANAGER = new Interface.Manager<StorageAreaObserver, StorageAreaObserver.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.StorageAreaObserver";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public StorageAreaObserver[] buildArray(int size) {
            return new StorageAreaObserver[size];
        }

        @Override
            public Proxy buildProxy(Core core,
                                                     MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, StorageAreaObserver impl) {
            return new Stub(core, impl);
        }

    };

    /**
     * Message ordinals 0 to 4 are written into each outgoing header by Proxy and matched in
     * Stub.accept; changing a value on only one side would route a message to the wrong method or
     * have it refused as unknown.
     */
    private static final int KEY_CHANGED_ORDINAL = 0;

    private static final int KEY_CHANGE_FAILED_ORDINAL = 1;

    private static final int KEY_DELETED_ORDINAL = 2;

    private static final int ALL_DELETED_ORDINAL = 3;

    private static final int SHOULD_SEND_OLD_VALUE_ON_MUTATIONS_ORDINAL = 4;

    /**
     * Client-side end of the interface: each method only serializes and sends, so a call returns
     * before the remote side has seen it and no result or error comes back.
     */
    public static final class Proxy
            extends Interface.AbstractProxy
            implements StorageAreaObserver.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Copies the four arguments into a KeyChangedParams struct and sends it with ordinal 0;
         * oldValue is encoded as nullable, whereas key, newValue and source are encoded as
         * non-nullable.
         */
        @Override
        public void keyChanged(byte[] key, byte[] newValue, byte[] oldValue, String source) {

            StorageAreaObserverKeyChangedParams _message = new StorageAreaObserverKeyChangedParams();
            _message.key = key;
            _message.newValue = newValue;
            _message.oldValue = oldValue;
            _message.source = source;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(KEY_CHANGED_ORDINAL)));
        }

        /**
         * Sends key and source under ordinal 1; both are encoded as non-nullable fields.
         */
        @Override
        public void keyChangeFailed(byte[] key, String source) {

            StorageAreaObserverKeyChangeFailedParams _message = new StorageAreaObserverKeyChangeFailedParams();
            _message.key = key;
            _message.source = source;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(KEY_CHANGE_FAILED_ORDINAL)));
        }

        /**
         * Sends under ordinal 2; as in keyChanged, only oldValue is encoded as nullable.
         */
        @Override
        public void keyDeleted(byte[] key, byte[] oldValue, String pageUrl) {

            StorageAreaObserverKeyDeletedParams _message = new StorageAreaObserverKeyDeletedParams();
            _message.key = key;
            _message.oldValue = oldValue;
            _message.pageUrl = pageUrl;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(KEY_DELETED_ORDINAL)));
        }

        /**
         * Sends the flag and sourceUrl under ordinal 3; the boolean occupies bit 0 of the first
         * field slot.
         */
        @Override
        public void allDeleted(boolean flag, String sourceUrl) {

            StorageAreaObserverAllDeletedParams _message = new StorageAreaObserverAllDeletedParams();
            _message.flag = flag;
            _message.sourceUrl = sourceUrl;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(ALL_DELETED_ORDINAL)));
        }

        /**
         * Sends the single boolean under ordinal 4, in a 16-byte struct with the flag at bit 0 of
         * offset 8.
         */
        @Override
        public void shouldSendOldValueOnMutations(boolean shouldSendOldValue) {

            StorageAreaObserverShouldSendOldValueOnMutationsParams _message = new StorageAreaObserverShouldSendOldValueOnMutationsParams();
            _message.shouldSendOldValue = shouldSendOldValue;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(SHOULD_SEND_OLD_VALUE_ON_MUTATIONS_ORDINAL)));
        }
    }

    /**
     * Receiving end that turns incoming messages back into calls on the wrapped implementation; it
     * returns false for any message it does not recognize or cannot decode, and true once a call
     * has been delivered.
     */
    public static final class Stub extends Interface.Stub<StorageAreaObserver> {

        public Stub(Core core, StorageAreaObserver impl) {
            super(core, impl);
        }

        /**
         * Entry point for messages that expect a response. None of the five observer methods has a
         * response, so only the interface control message of type -1 is handled here, through
         * InterfaceControlMessagesHelper.handleRun; every other type, including the observer
         * ordinals, returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The expected flags are 1 here, versus 0 in accept; when flag 4 is present it is
                // added to the expectation, giving 1 + 4 = 5.
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 may be set in addition to the expected flags.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry point for one-way messages: the header must carry no flags other than flag 4, then
         * the ordinal selects which params struct decodes the payload and which implementation
         * method receives its fields.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 may be set in addition to the expected flags.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int ordinal = header.getType();
                switch(ordinal) {
                    // Type -2 is an interface control message passed to
                    // InterfaceControlMessagesHelper.handleRunOrClosePipe, whose boolean result is
                    // returned as is.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    // Each observer case decodes the whole payload before calling the
                    // implementation, so a DeserializationException from a malformed payload is
                    // caught below before any method runs.
                    case KEY_CHANGED_ORDINAL:
                        {
                            StorageAreaObserverKeyChangedParams data =
                                    StorageAreaObserverKeyChangedParams.decodeMessage(messageWithHeader.getPayload());
                            getImpl().keyChanged(data.key, data.newValue, data.oldValue, data.source);
                            return true;
                        }
                    case KEY_CHANGE_FAILED_ORDINAL:
                        {
                            StorageAreaObserverKeyChangeFailedParams data =
                                    StorageAreaObserverKeyChangeFailedParams.decodeMessage(messageWithHeader.getPayload());
                            getImpl().keyChangeFailed(data.key, data.source);
                            return true;
                        }
                    case KEY_DELETED_ORDINAL:
                        {
                            StorageAreaObserverKeyDeletedParams data =
                                    StorageAreaObserverKeyDeletedParams.decodeMessage(messageWithHeader.getPayload());
                            getImpl().keyDeleted(data.key, data.oldValue, data.pageUrl);
                            return true;
                        }
                    case ALL_DELETED_ORDINAL:
                        {
                            StorageAreaObserverAllDeletedParams data =
                                    StorageAreaObserverAllDeletedParams.decodeMessage(messageWithHeader.getPayload());
                            getImpl().allDeleted(data.flag, data.sourceUrl);
                            return true;
                        }
                    case SHOULD_SEND_OLD_VALUE_ON_MUTATIONS_ORDINAL:
                        {
                            StorageAreaObserverShouldSendOldValueOnMutationsParams data =
                                    StorageAreaObserverShouldSendOldValueOnMutationsParams.decodeMessage(messageWithHeader.getPayload());
                            getImpl().shouldSendOldValueOnMutations(data.shouldSendOldValue);
                            return true;
                        }
                    // Unknown ordinals are refused with false rather than thrown.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public StorageAreaObserver_Internal() {}

    /**
     * Wire form of keyChanged's arguments: an 8-byte data header followed by four 8-byte pointer
     * slots at offsets 8, 16, 24 and 32, giving STRUCT_SIZE 8 + 4 × 8 = 40.
     */
    public static final class StorageAreaObserverKeyChangedParams extends
            Struct {

        private static final int STRUCT_SIZE = 40;

        /**
         * Only version 0 is listed; readAndValidateDataHeader checks an incoming header against
         * this table, and encode writes VERSION_0_INFO.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader VERSION_0_INFO = VERSION_ARRAY[0];

        public byte[] key;

        public byte[] newValue;

        public byte[] oldValue;

        public String source;

        public StorageAreaObserverKeyChangedParams() {
            this(0);
        }

        public StorageAreaObserverKeyChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns an instance of StorageAreaObserverKeyChangedParams decoded from the given
         * message.
         */
        public static StorageAreaObserverKeyChangedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            // Wraps the message in a fresh Decoder and decodes the struct from it.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Returns an instance of StorageAreaObserverKeyChangedParams decoded from the given
         * decoder.
         */
        public static StorageAreaObserverKeyChangedParams decode(Decoder decoder) {
            // A null decoder yields a null struct instead of an exception.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so it is restored even when a
            // read throws.
            decoder.increaseStackDepth();
            try {
                // The header's elementsOrVersion becomes the struct's version, so a decoded struct
                // records the version it arrived with.
                int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                StorageAreaObserverKeyChangedParams result =
                        new StorageAreaObserverKeyChangedParams(
                                elementsOrVersion);
                // Offsets and nullability mirror encode: the second argument 0 marks key and
                // newValue non-nullable and 1 lets oldValue be null, while -1 places no fixed
                // length on any of the byte arrays.
                result.key = decoder.readBytes(8, 0, -1);
                result.newValue = decoder.readBytes(16, 0, -1);
                result.oldValue = decoder.readBytes(24, 1, -1);
                // source is read as a non-nullable string from the last slot, at offset 32.
                result.source = decoder.readString(32, false);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // encoder1 writes into this struct's data section; each field goes to the offset and
            // with the nullability that decode reads, so the two methods must change together.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(VERSION_0_INFO);
            encoder1.encode(key, 8, 0, -1);
            encoder1.encode(newValue, 16, 0, -1);
            encoder1.encode(oldValue, 24, 1, -1);
            encoder1.encode(source, 32, false);
        }
    }

    /**
     * Wire form of keyChangeFailed's arguments: header plus two pointer slots at 8 and 16, so
     * STRUCT_SIZE is 8 + 2 × 8 = 24.
     */
    public static final class StorageAreaObserverKeyChangeFailedParams extends
            Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader VERSION_0_INFO = VERSION_ARRAY[0];

        public byte[] key;

        public String source;

        public StorageAreaObserverKeyChangeFailedParams() {
            this(0);
        }

        public StorageAreaObserverKeyChangeFailedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns an instance of StorageAreaObserverKeyChangeFailedParams decoded from the given
         * message.
         */
        public static StorageAreaObserverKeyChangeFailedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Returns an instance of StorageAreaObserverKeyChangeFailedParams decoded from the given
         * decoder.
         */
        public static StorageAreaObserverKeyChangeFailedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                StorageAreaObserverKeyChangeFailedParams result =
                        new StorageAreaObserverKeyChangeFailedParams(
                                elementsOrVersion);
                // Both fields are read as non-nullable; key has no fixed length.
                result.key = decoder.readBytes(8, 0, -1);
                result.source = decoder.readString(16, false);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(VERSION_0_INFO);
            encoder1.encode(key, 8, 0, -1);
            encoder1.encode(source, 16, false);
        }
    }

    /**
     * Wire form of keyDeleted's arguments: header plus three pointer slots, 8 + 3 × 8 = 32 bytes,
     * with only oldValue at offset 16 read and written as nullable.
     */
    public static final class StorageAreaObserverKeyDeletedParams extends
            Struct {

        private static final int STRUCT_SIZE = 32;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader VERSION_0_INFO = VERSION_ARRAY[0];

        public byte[] key;

        public byte[] oldValue;

        public String pageUrl;

        public StorageAreaObserverKeyDeletedParams() {
            this(0);
        }

        public StorageAreaObserverKeyDeletedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns an instance of StorageAreaObserverKeyDeletedParams decoded from the given message.
         */
        public static StorageAreaObserverKeyDeletedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Returns an instance of StorageAreaObserverKeyDeletedParams decoded from the given decoder.
         */
        public static StorageAreaObserverKeyDeletedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                StorageAreaObserverKeyDeletedParams result =
                        new StorageAreaObserverKeyDeletedParams(
                                elementsOrVersion);
                result.key = decoder.readBytes(8, 0, -1);
                result.oldValue = decoder.readBytes(16, 1, -1);
                result.pageUrl = decoder.readString(24, false);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(VERSION_0_INFO);
            encoder1.encode(key, 8, 0, -1);
            encoder1.encode(oldValue, 16, 1, -1);
            encoder1.encode(pageUrl, 24, false);
        }
    }

    /**
     * Wire form of allDeleted's arguments: the boolean sits at bit 0 of the slot at offset 8,
     * padded to 8 bytes, and sourceUrl's pointer follows at 16, giving 24 bytes.
     */
    public static final class StorageAreaObserverAllDeletedParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader VERSION_0_INFO = VERSION_ARRAY[0];

        public boolean flag;

        public String sourceUrl;

        public StorageAreaObserverAllDeletedParams() {
            this(0);
        }

        public StorageAreaObserverAllDeletedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns an instance of StorageAreaObserverAllDeletedParams decoded from the given message.
         */
        public static StorageAreaObserverAllDeletedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Returns an instance of StorageAreaObserverAllDeletedParams decoded from the given decoder.
         */
        public static StorageAreaObserverAllDeletedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                StorageAreaObserverAllDeletedParams result =
                        new StorageAreaObserverAllDeletedParams(elementsOrVersion);
                // Booleans are read as single bits, here bit 0 of the byte at offset 8, matching
                // encode(flag, 8, 0).
                result.flag = decoder.readBoolean(8, 0);
                result.sourceUrl = decoder.readString(16, false);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(VERSION_0_INFO);
            encoder1.encode(flag, 8, 0);
            encoder1.encode(sourceUrl, 16, false);
        }
    }

    /**
     * Wire form of shouldSendOldValueOnMutations: a lone boolean at bit 0 of offset 8, padded to a
     * full 8-byte slot, so 8 + 8 = 16 bytes.
     */
    public static final class StorageAreaObserverShouldSendOldValueOnMutationsParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader VERSION_0_INFO = VERSION_ARRAY[0];

        public boolean shouldSendOldValue;

        public StorageAreaObserverShouldSendOldValueOnMutationsParams() {
            this(0);
        }

        public StorageAreaObserverShouldSendOldValueOnMutationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns an instance of StorageAreaObserverShouldSendOldValueOnMutationsParams decoded from
         * the given message.
         */
        public static StorageAreaObserverShouldSendOldValueOnMutationsParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * Returns an instance of StorageAreaObserverShouldSendOldValueOnMutationsParams decoded from
         * the given decoder.
         */
        public static StorageAreaObserverShouldSendOldValueOnMutationsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
                StorageAreaObserverShouldSendOldValueOnMutationsParams result =
                        new StorageAreaObserverShouldSendOldValueOnMutationsParams(elementsOrVersion);
                result.shouldSendOldValue = decoder.readBoolean(8, 0);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(VERSION_0_INFO);
            encoder1.encode(shouldSendOldValue, 8, 0);
        }
    }
}
