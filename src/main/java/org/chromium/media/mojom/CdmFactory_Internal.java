/*
 * Wire bindings for the CdmFactory interface, whose one call createCdm sends a CdmConfig and gets
 * back a module, a context and an error string. On the calling side, Proxy packs the config into
 * CdmFactoryCreateCdmParams and serializes it under ordinal 0. It also registers a
 * ForwardToCallback receiver that decodes the reply and runs the caller's callback. On the serving
 * side, Stub validates and decodes the request, then calls the implementation with a
 * ProxyToResponder that encodes the answer as CdmFactoryCreateCdmResponseParams tagged with the
 * request's id. MANAGER links Proxy and Stub and is also handed to the control-message helper.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class CdmFactory_Internal {

    /**
     * Factory handed to the bindings layer: it builds a Proxy or a Stub for a pipe and reports
     * interface version 0 and the name of this interface.
     */
    public static final Interface.Manager<CdmFactory, CdmFactory.Proxy> MANAGER =
            new Interface.Manager<CdmFactory, CdmFactory.Proxy>() {

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CdmFactory impl) {
            return new Stub(core, impl);
        }

        @Override
        public CdmFactory[] buildArray(int size) {
            return new CdmFactory[size];
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getName() {
            return "media.mojom.CdmFactory";
        }

    };

    /**
     * Message type of createCdm. Proxy writes it into the request header and Stub switches on it.
     * The reply path reuses it, so the reply header matches what ForwardToCallback validates.
     */
    private static final int CREATE_CDM_ORDINAL = 0;

    public CdmFactory_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements CdmFactory.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        /**
         * Sends the request with flag value 1 and request id 0. The reply is not returned here but
         * routed to the ForwardToCallback wrapper, so the callback runs only if a reply arrives
         * and decodes.
         */
        @Override
        public void createCdm(CdmConfig cdmConfig, CdmFactory.CreateCdm_Response callback) {
            CdmFactoryCreateCdmParams _message = new CdmFactoryCreateCdmParams();
            _message.cdmConfig = cdmConfig;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    CREATE_CDM_ORDINAL,
                                    1,
                                    0L)),
                    new CdmFactoryCreateCdmResponseParamsForwardToCallback(callback));
        }

    }

    public static final class Stub extends Interface.Stub<CdmFactory> {

        public Stub(Core core, CdmFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 may accompany the expected flag: with it set, the required value is 5 (4
                // plus 1), otherwise 1. Any other header fails here and the message is refused.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Type -1 is a control message, answered by the helper rather than by the
                    // implementation.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    case CdmFactory_Internal.CREATE_CDM_ORDINAL: {
                        // Decoding happens before the implementation is called, so a malformed
                        // payload throws, lands in the catch below, and createCdm is never
                        // invoked.
                        CdmFactoryCreateCdmParams data =
                                CdmFactoryCreateCdmParams.deserialize(messageWithHeader.getPayload());

                        // The responder captures the incoming request id so that the reply can be
                        // matched to this request.
                        getImpl().createCdm(data.cdmConfig, new CdmFactoryCreateCdmResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Only control messages of type -2 arrive without a responder. createCdm always expects a
         * reply, so every other type is refused here.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same check as in acceptWithResponder but with base flag value 0, which becomes 4
                // when flag 4 is set.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(MANAGER, messageWithHeader);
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
     * Request payload: an 8-byte header followed by one 8-byte pointer slot at offset 8, for a
     * STRUCT_SIZE of 16.
     */
    public static final class CdmFactoryCreateCdmParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 with size 16 is listed, so readAndValidateDataHeader checks every
         * incoming header against that pair.
         */
        public static final DataHeader[] PACK_39_VERSION_ARRAY = {
            new DataHeader(16, 0)};
        public static final DataHeader PACK_39_DEFAULT_VERSION =
                PACK_39_VERSION_ARRAY[0];
        public CdmConfig cdmConfig;

        public CdmFactoryCreateCdmParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmFactoryCreateCdmParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads and checks the header, then decodes
         * the config through its pointer. The false argument makes a missing config a decoding
         * error.
         */
        public static CdmFactoryCreateCdmParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Paired with decreaseStackDepth in the finally block, so the depth count stays
            // balanced even when a nested decode throws.
            decoder0.increaseStackDepth();
            CdmFactoryCreateCdmParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(PACK_39_VERSION_ARRAY).elementsOrVersion;
                result = new CdmFactoryCreateCdmParams(version);
                result.cdmConfig = CdmConfig.decode(decoder0.readPointer(8, false));
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CdmFactoryCreateCdmParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(PACK_39_DEFAULT_VERSION);

            // Writes the config pointer at offset 8, where decode reads it. The false argument
            // marks it non-nullable, as in decode.
            encoder1.encode(cdmConfig, 8, false);
        }
    }

    /**
     * Reply payload in 8-byte slots after the header: the module interface at 8, the context
     * pointer at 16 and the error string pointer at 24. 24 plus 8 gives the STRUCT_SIZE of 32.
     */
    public static final class CdmFactoryCreateCdmResponseParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] PACK_39_VERSION_ARRAY = {
            new DataHeader(32, 0)};
        public static final DataHeader PACK_39_DEFAULT_VERSION =
                PACK_39_VERSION_ARRAY[0];
        public ContentDecryptionModule contentDecryptionModule;
        public CdmContext cdmContext;
        public String errorMessage;

        public CdmFactoryCreateCdmResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmFactoryCreateCdmResponseParams() {
            this(0);
        }

        public static CdmFactoryCreateCdmResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            CdmFactoryCreateCdmResponseParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(PACK_39_VERSION_ARRAY).elementsOrVersion;
                result = new CdmFactoryCreateCdmResponseParams(version);
                // Module and context are read as nullable (true), so a reply may carry neither.
                // errorMessage is read as non-nullable and must be present.
                result.contentDecryptionModule = decoder0.readServiceInterface(8, true, ContentDecryptionModule.MANAGER);
                result.cdmContext = CdmContext.decode(decoder0.readPointer(16, true));
                result.errorMessage = decoder0.readString(24, false);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CdmFactoryCreateCdmResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(PACK_39_DEFAULT_VERSION);

            // Offsets and nullability match decode field for field; changing one side alone breaks
            // the other.
            encoder1.encode(contentDecryptionModule, 8, true, ContentDecryptionModule.MANAGER);
            encoder1.encode(cdmContext, 16, true);
            encoder1.encode(errorMessage, 24, false);
        }
    }

    /**
     * Server-side callback: the implementation calls it with its results, and it serializes them
     * as a reply carrying the saved request id.
     */
    public static class CdmFactoryCreateCdmResponseParamsProxyToResponder implements CdmFactory.CreateCdm_Response {

        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public CdmFactoryCreateCdmResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(ContentDecryptionModule contentDecryptionModule, CdmContext cdmContext, String errorMessage) {
            CdmFactoryCreateCdmResponseParams _response = new CdmFactoryCreateCdmResponseParams();
            _response.contentDecryptionModule = contentDecryptionModule;
            _response.cdmContext = cdmContext;
            _response.errorMessage = errorMessage;
            // Flag value 2 and the createCdm ordinal are exactly what ForwardToCallback.accept
            // requires of a reply.
            ServiceMessage _result = _response.serializeWithHeader(core,
                    new MessageHeader(CREATE_CDM_ORDINAL,
                            2,
                            requestId));
            messageReceiver.accept(_result);
        }
    }

    /**
     * Client-side receiver for the createCdm reply. It holds only the caller's callback.
     */
    public static class CdmFactoryCreateCdmResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final CdmFactory.CreateCdm_Response mCallback;

        public CdmFactoryCreateCdmResponseParamsForwardToCallback(
                CdmFactory.CreateCdm_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header with another ordinal or other flags is refused before decoding, and the
                // callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(CREATE_CDM_ORDINAL, 2)) {
                    return false;
                }
                CdmFactoryCreateCdmResponseParams response =
                        CdmFactoryCreateCdmResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.contentDecryptionModule, response.cdmContext, response.errorMessage);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }

}
