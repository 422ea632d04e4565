/*
 * Carries openDictionary across a Mojo message pipe. The Proxy wraps the locale in a params
 * struct, sends it expecting a reply and routes that reply to a ForwardToCallback, which decodes
 * the file and hands it to the caller. The Stub checks the header, decodes the locale and calls
 * the implementation with a ProxyToResponder that writes the file back under the request's ID.
 * Requests and replies pair up through the shared ordinal and a fixed flag value on each side, and
 * MANAGER links the two ends.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.ReadOnlyFile;

class Hyphenation_Internal {
    /**
     * Identifies the interface by name and version 0 and builds the Proxy and Stub defined below.
     */
    public static final Interface.Manager<Hyphenation, Hyphenation.Proxy>
            MANAGER = new Interface.Manager<Hyphenation, Hyphenation.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.Hyphenation";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Hyphenation[] buildArray(int size) {
            return new Hyphenation[size];
        }

        @Override
        public Hyphenation_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Hyphenation_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public Hyphenation_Internal.Stub buildStub(Core core, Hyphenation impl) {
            return new Hyphenation_Internal.Stub(core, impl);
        }
    };


    /**
     * Request and reply headers and the Stub's switch use this ordinal, while the reply receiver
     * checks a literal 0, so the two must stay equal.
     */
    private static final int OPEN_DICTIONARY_ORDINAL = 0;

    public Hyphenation_Internal() {}


    public static final class Proxy extends Interface.AbstractProxy implements Hyphenation.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        /**
         * The locale is encoded as a non-nullable string, so it must be set. The header carries
         * flags 1 and request ID 0, and the callback is wrapped so it runs only after a reply
         * decodes.
         */
        @Override
        public void openDictionary(String locale, OpenDictionary_Response callback) {

            HyphenationOpenDictionaryParams _message = new HyphenationOpenDictionaryParams();

            _message.locale = locale;

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                            OPEN_DICTIONARY_ORDINAL,
                            1,
                    0L)),
                    new HyphenationOpenDictionaryResponseParamsForwardToCallback(callback));
        }
    }

    public static final class Stub extends Interface.Stub<Hyphenation> {
        public Stub(Core core, Hyphenation impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();

                MessageHeader header = messageWithHeader.getHeader();
                // Flags must be 1, or 5 when bit 4 is set; any other value is rejected before
                // decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }

                switch (header.getType()) {
                    // Interface control message.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER,
                                messageWithHeader,
                                responder);

                    // Returning true means the request reached the implementation; the file is
                    // sent later through the responder bound to this request's ID.
                    case OPEN_DICTIONARY_ORDINAL: {

                        HyphenationOpenDictionaryParams data =
                                HyphenationOpenDictionaryParams.decode(messageWithHeader.getPayload());

                        getImpl().openDictionary(data.locale,
                                new HyphenationOpenDictionaryResponseParamsProxyToResponder(
                                        getCore(), responder,
                                        header.getRequestId()));
                        return true;
                    }

                    // Types other than the control type and ordinal 0 are reported as unhandled.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages without a responder must have flags 0 or 4. Only control type -2 is
                // served here, so an openDictionary request arriving this way returns false.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client-side reply receiver. It requires type 0 and flags exactly 6, which is 2 plus 4, so a
     * reply flagged only 2 is refused. It decodes the response and passes the file to the
     * callback, and a failure returns false without invoking it.
     */
    public static class HyphenationOpenDictionaryResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final Hyphenation.OpenDictionary_Response mCallback;

        public HyphenationOpenDictionaryResponseParamsForwardToCallback(
                Hyphenation.OpenDictionary_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(0, 6)) {
                    return false;
                }
                HyphenationOpenDictionaryResponseParams response = HyphenationOpenDictionaryResponseParams.decode(messageWithHeader.getPayload());

                mCallback.call(response.file);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Responder given to the implementation. It stores the core, the receiver and the request ID
     * so that a later call can address the reply.
     */
    public static class HyphenationOpenDictionaryResponseParamsProxyToResponder
            implements Hyphenation.OpenDictionary_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public HyphenationOpenDictionaryResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(ReadOnlyFile file) {
            HyphenationOpenDictionaryResponseParams _response = new HyphenationOpenDictionaryResponseParams();

            _response.file = file;
            ServiceMessage _rawMessage = _response.serializeWithHeader(mCore, new MessageHeader(
                    OPEN_DICTIONARY_ORDINAL,
                    6,
                    mRequestId));
            mMessageReceiver.accept(_rawMessage);
        }
    }


    /**
     * Request payload of 16 bytes: the header, then at offset 8 a pointer to the locale string.
     */
    public static final class HyphenationOpenDictionaryParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String locale;


        public HyphenationOpenDictionaryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HyphenationOpenDictionaryParams() {
            this(0);
        }

        public static HyphenationOpenDictionaryParams decode(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder returns null. The depth counter is restored in finally, even if a read
         * throws.
         */
        public static HyphenationOpenDictionaryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HyphenationOpenDictionaryParams result = new HyphenationOpenDictionaryParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                // false makes the string non-nullable, so a null locale pointer fails decoding.
                result.locale = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(locale, 8, false);
        }

    }

    /**
     * Reply payload of 16 bytes: the header, then at offset 8 a nullable pointer to the
     * ReadOnlyFile struct.
     */
    public static final class HyphenationOpenDictionaryResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ReadOnlyFile file;


        public HyphenationOpenDictionaryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public HyphenationOpenDictionaryResponseParams() {
            this(0);
        }

        public static HyphenationOpenDictionaryResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static HyphenationOpenDictionaryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HyphenationOpenDictionaryResponseParams result = new HyphenationOpenDictionaryResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                // The pointer is read as nullable, so a null offset is accepted here instead of
                // failing validation.
                Decoder decoder1 = decoder0.readPointer(8, true);
                result.file = ReadOnlyFile.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Encoded as nullable to match decode, so a null file is written as a null pointer.
            encoder1.encode(file, 8, true);
        }

    }
}
