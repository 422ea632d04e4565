/*
 * Wire bindings for CdmFile's two calls, read (ordinal 0) and write (ordinal 1). Proxy turns each
 * call into a params struct and sends it with a per-call ForwardToCallback receiver, which
 * validates and decodes the reply before running the caller's callback. Stub validates an incoming
 * request, decodes its params, and calls the implementation with a ProxyToResponder that encodes
 * the result and echoes the request id. Both reply structs reject status values outside 0..1
 * through CdmFile.Status, so such a status never reaches a callback.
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

class CdmFile_Internal {

    /**
     * Builds Proxy and Stub for this interface and reports version 0 and the interface name. The
     * Stub also passes it to the control-message helper.
     */
    public static final Interface.Manager<CdmFile, CdmFile.Proxy> MANAGER =
            new Interface.Manager<CdmFile, CdmFile.Proxy>() {

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CdmFile impl) {
            return new Stub(core, impl);
        }

        @Override
        public CdmFile[] buildArray(int size) {
            return new CdmFile[size];
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getName() {
            return "media.mojom.CdmFile";
        }

    };

    /**
     * Ordinals shared by request headers, the Stub's switch and the reply headers; each reply must
     * carry the ordinal of its own call.
     */
    private static final int READ_ORDINAL = 0;

    private static final int WRITE_ORDINAL = 1;

    public CdmFile_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements CdmFile.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        /**
         * read takes no arguments, yet an empty params struct is still serialized to carry the
         * header.
         */
        @Override
        public void read(CdmFile.Read_Response callback) {
            CdmFileReadParams _message = new CdmFileReadParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    READ_ORDINAL,
                                    1,
                                    0L)),
                    new CdmFileReadResponseParamsForwardToCallback(callback));
        }


        /**
         * Same pattern as read, with the bytes placed in CdmFileWriteParams and the reply routed
         * to the write wrapper.
         */
        @Override
        public void write(byte[] data, CdmFile.Write_Response callback) {
            CdmFileWriteParams _message = new CdmFileWriteParams();
            _message.data = data;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    WRITE_ORDINAL,
                                    1,
                                    0L)),
                    new CdmFileWriteResponseParamsForwardToCallback(callback));
        }

    }

    public static final class Stub extends Interface.Stub<CdmFile> {

        public Stub(Core core, CdmFile impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // With flag 4 set, the required flags are 5 (4 plus 1), otherwise 1. Anything else
                // is refused.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Type -1 is a control message, answered by the helper rather than by the
                    // implementation.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    case CdmFile_Internal.READ_ORDINAL: {
                        // The decoded struct has no fields and is discarded. The call still
                        // validates the payload, so a malformed one throws and read is not
                        // invoked.
                        CdmFileReadParams.deserialize(messageWithHeader.getPayload());

                        getImpl().read(new CdmFileReadResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case CdmFile_Internal.WRITE_ORDINAL: {
                        CdmFileWriteParams data =
                                CdmFileWriteParams.deserialize(messageWithHeader.getPayload());

                        // The responder keeps the request id so that the reply can be matched to
                        // this write.
                        getImpl().write(data.data, new CdmFileWriteResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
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

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Base flag value 0, or 4 with flag 4 set. Both calls here expect replies, so only
                // control type -2 is handled on this path.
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
     * Empty request for read: only the 8-byte header, so STRUCT_SIZE is 8.
     */
    public static final class CdmFileReadParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] PACK_39_VERSION_ARRAY = {
            new DataHeader(8, 0)};
        public static final DataHeader PACK_39_DEFAULT_VERSION =
                PACK_39_VERSION_ARRAY[0];


        public CdmFileReadParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmFileReadParams() {
            this(0);
        }

        public static CdmFileReadParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            CdmFileReadParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(PACK_39_VERSION_ARRAY).elementsOrVersion;
                result = new CdmFileReadParams(version);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CdmFileReadParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Called only so the header is written; no fields follow it.
            encoder0.getEncoderAtDataOffset(PACK_39_DEFAULT_VERSION);
        }
    }

    /**
     * Read reply: the status int at offset 8, padded to its 8-byte slot, and a byte-array pointer
     * at 16, for 8 + 8 + 8 = 24 bytes.
     */
    public static final class CdmFileReadResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] PACK_39_VERSION_ARRAY = {
            new DataHeader(24, 0)};
        public static final DataHeader PACK_39_DEFAULT_VERSION =
                PACK_39_VERSION_ARRAY[0];
        public int status;
        public byte[] data;

        public CdmFileReadResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmFileReadResponseParams() {
            this(0);
        }

        public static CdmFileReadResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            CdmFileReadResponseParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(PACK_39_VERSION_ARRAY).elementsOrVersion;
                result = new CdmFileReadResponseParams(version);

                // The assignment inside the call stores the raw int and validates it in one step.
                // A value such as 2 throws DeserializationException and aborts the whole decode.
                CdmFile.Status.checkValid(result.status = decoder0.readInt(8));
                result.status = CdmFile.Status.getValue(result.status);


                // Flag 0 and expected length -1: the array is required and may be of any length.
                // encode uses the same arguments.
                result.data = decoder0.readBytes(16, 0, -1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CdmFileReadResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(PACK_39_DEFAULT_VERSION);

            encoder1.encode(status, 8);


            encoder1.encode(data, 16, 0, -1);
        }
    }

    /**
     * Server-side read callback: it encodes status and data into a reply with flag value 2 and the
     * saved request id.
     */
    public static class CdmFileReadResponseParamsProxyToResponder implements CdmFile.Read_Response {

        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public CdmFileReadResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer status, byte[] data) {
            CdmFileReadResponseParams _response = new CdmFileReadResponseParams();
            // status is an Integer, so a null here throws NullPointerException on unboxing before
            // anything is sent.
            _response.status = status;
            _response.data = data;
            ServiceMessage _result = _response.serializeWithHeader(core,
                    new MessageHeader(READ_ORDINAL,
                            2,
                            requestId));
            messageReceiver.accept(_result);
        }
    }

    /**
     * Client-side receiver for the read reply. It holds only the caller's callback.
     */
    public static class CdmFileReadResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final CdmFile.Read_Response mCallback;

        public CdmFileReadResponseParamsForwardToCallback(
                CdmFile.Read_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 0 and flag value 2; anything else is refused without decoding.
                if (!messageWithHeader.getHeader().validateHeader(READ_ORDINAL, 2)) {
                    return false;
                }
                CdmFileReadResponseParams response =
                        CdmFileReadResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status, response.data);
                return true;
            } catch (DeserializationException e) {
                // A status outside 0..1 or a malformed payload ends here: false is returned and
                // the callback is not run.
                return false;
            }
        }

    }

    /**
     * Write request: one byte-array pointer at offset 8, so STRUCT_SIZE is 16.
     */
    public static final class CdmFileWriteParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] PACK_39_VERSION_ARRAY = {
            new DataHeader(16, 0)};
        public static final DataHeader PACK_39_DEFAULT_VERSION =
                PACK_39_VERSION_ARRAY[0];
        public byte[] data;

        public CdmFileWriteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmFileWriteParams() {
            this(0);
        }

        public static CdmFileWriteParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            CdmFileWriteParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(PACK_39_VERSION_ARRAY).elementsOrVersion;
                result = new CdmFileWriteParams(version);

                // Same required, any-length array rule as the read reply, mirrored by encode.
                result.data = decoder0.readBytes(8, 0, -1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CdmFileWriteParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(PACK_39_DEFAULT_VERSION);

            encoder1.encode(data, 8, 0, -1);
        }
    }

    /**
     * Write reply: the status int at offset 8, padded to a 16-byte struct.
     */
    public static final class CdmFileWriteResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] PACK_39_VERSION_ARRAY = {
            new DataHeader(16, 0)};
        public static final DataHeader PACK_39_DEFAULT_VERSION =
                PACK_39_VERSION_ARRAY[0];
        public int status;

        public CdmFileWriteResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmFileWriteResponseParams() {
            this(0);
        }

        public static CdmFileWriteResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            CdmFileWriteResponseParams result;
            try {
                int version = decoder0.readAndValidateDataHeader(PACK_39_VERSION_ARRAY).elementsOrVersion;
                result = new CdmFileWriteResponseParams(version);

                // Same range check as the read reply: only 0 and 1 decode, and any other value
                // throws.
                CdmFile.Status.checkValid(result.status = decoder0.readInt(8));
                result.status = CdmFile.Status.getValue(result.status);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static CdmFileWriteResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(PACK_39_DEFAULT_VERSION);

            encoder1.encode(status, 8);
        }
    }

    /**
     * Server-side write callback: it builds the reply from the status alone, under the write
     * ordinal and the saved request id.
     */
    public static class CdmFileWriteResponseParamsProxyToResponder implements CdmFile.Write_Response {

        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public CdmFileWriteResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer status) {
            CdmFileWriteResponseParams _response = new CdmFileWriteResponseParams();
            // A null Integer throws NullPointerException here on unboxing.
            _response.status = status;
            ServiceMessage _result = _response.serializeWithHeader(core,
                    new MessageHeader(WRITE_ORDINAL,
                            2,
                            requestId));
            messageReceiver.accept(_result);
        }
    }

    public static class CdmFileWriteResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final CdmFile.Write_Response mCallback;

        public CdmFileWriteResponseParamsForwardToCallback(
                CdmFile.Write_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 1 and flag value 2, so a read reply arriving here is refused.
                if (!messageWithHeader.getHeader().validateHeader(WRITE_ORDINAL, 2)) {
                    return false;
                }
                CdmFileWriteResponseParams response =
                        CdmFileWriteResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }

    }

}
