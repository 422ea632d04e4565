/*
 * Carries the cancel call over message pipes. MANAGER builds a Proxy or a Stub. Proxy.cancel sends
 * an empty request with flag 1, and Stub.acceptWithResponder gives the implementation a
 * ProxyToResponder that answers with an int error code, flag 2 and the incoming request id. On the
 * caller side ForwardToCallback decodes that reply, checking the code with FileError.validate, and
 * calls the user's callback. Stub.accept dispatches only the one-way control message type.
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
import org.chromium.mojo_base.mojom.FileError;

class FileSystemCancellableOperation_Internal {


    /**
     * getName returns the qualified interface name and getVersion returns 0. The same object is
     * passed to the control-message helpers in Stub.
     */
    public static final Interface.Manager<FileSystemCancellableOperation, FileSystemCancellableOperation.Proxy> MANAGER = new Interface.Manager<FileSystemCancellableOperation, FileSystemCancellableOperation.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.FileSystemCancellableOperation";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public FileSystemCancellableOperation[] buildArray(int size) {
            return new FileSystemCancellableOperation[size];
        }

        @Override
        public FileSystemCancellableOperation.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(
                Core core, FileSystemCancellableOperation impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Type shared by the cancel request and its reply.
     */
    private static final int CANCEL_ORDINAL = 0;

    public FileSystemCancellableOperation_Internal() {}


    /**
     * Request body with no fields: just the 8-byte header, version 0.
     */
    public static final class FileSystemCancellableOperationCancelParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];

        public FileSystemCancellableOperationCancelParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemCancellableOperationCancelParams() {
            this(0);
        }

        /**
         * A null decoder yields null. Otherwise only the header is read and checked against the
         * single known version.
         */
        public static FileSystemCancellableOperationCancelParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The finally block lowers the depth counter even when header validation throws.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemCancellableOperationCancelParams result = new FileSystemCancellableOperationCancelParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileSystemCancellableOperationCancelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder1) {
            // Writes only the header, since there are no fields.
            encoder1.getEncoderAtDataOffset(VERSION_HEADER);
        }

    }

    /**
     * Registered with acceptWithResponder by Proxy.cancel. It turns the reply message back into a
     * call on the user's callback.
     */
    public static class FileSystemCancellableOperationCancelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileSystemCancellableOperation.Cancel_Response mCallback;

        public FileSystemCancellableOperationCancelResponseParamsForwardToCallback(
                FileSystemCancellableOperation.Cancel_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only a reply with flag 2 and type CANCEL_ORDINAL is accepted. Any other header
                // returns false and the callback is not called.
                if (!header.validateHeader(CANCEL_ORDINAL, 2)) {
                    return false;
                }
                FileSystemCancellableOperationCancelResponseParams response = FileSystemCancellableOperationCancelResponseParams.deserialize(messageWithHeader.getPayload());

                // The int error is autoboxed to Integer for Callback1<Integer>.
                mCallback.call(response.error);

                return true;
            } catch (DeserializationException e) {
                // A DeserializationException while decoding the reply ends here as false, without
                // calling the callback.
                return false;
            }
        }
    }

    /**
     * Callback handed to the implementation's cancel. It keeps the core, the receiver to reply
     * through and the request id from the incoming header.
     */
    public static class FileSystemCancellableOperationCancelResponseParamsProxyToResponder implements FileSystemCancellableOperation.Cancel_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FileSystemCancellableOperationCancelResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer error) {

            FileSystemCancellableOperationCancelResponseParams _response = new FileSystemCancellableOperationCancelResponseParams();
            _response.error = error;
            // Serialized with CANCEL_ORDINAL, flag 2 and the saved request id, which is what
            // ForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(CANCEL_ORDINAL,
                    2, mRequestId));
            mMessageReceiver.accept(_message);
        }


    }

    /**
     * Reply body. The 8 header bytes plus a 4-byte int at offset 8 round up to STRUCT_SIZE 16.
     */
    public static final class FileSystemCancellableOperationCancelResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
        public int error;

        public FileSystemCancellableOperationCancelResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemCancellableOperationCancelResponseParams() {
            this(0);
        }

        public static FileSystemCancellableOperationCancelResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                FileSystemCancellableOperationCancelResponseParams result = new FileSystemCancellableOperationCancelResponseParams(mainDataHeader.elementsOrVersion);

                // The assignment inside the call stores the raw int first. FileError.validate then
                // checks it, and toKnownValue replaces it.
                FileError.validate(result.error = decoder0.readInt(8));
                result.error = FileError.toKnownValue(result.error);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileSystemCancellableOperationCancelResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder1) {
            Encoder encoder0 = encoder1.getEncoderAtDataOffset(VERSION_HEADER);

            // Writes the int at offset 8 as it is; the FileError check happens only when decoding.
            encoder0.encode(error, 8);
        }

    }


    /**
     * Service-side dispatcher. acceptWithResponder handles cancel and the reply-expecting control
     * message, while accept handles only the one-way control message.
     */
    public static final class Stub extends Interface.Stub<FileSystemCancellableOperation> {

        public Stub(Core core, FileSystemCancellableOperation impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1 marks a request that expects a reply. When the 4 bit is present the
                // expected value becomes 5, which is 4 plus 1.
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                int type = messageWithHeader.getHeader().getType();
                switch(type) {
                    // Type -1 is a control message, answered through the same receiver by
                    // handleRun.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);

                    case CANCEL_ORDINAL: {

                        // The result is discarded because the struct is empty, but decoding still
                        // validates the header and can throw before cancel runs.
                        FileSystemCancellableOperationCancelParams.deserialize(messageWithHeader.getPayload());

                        // The request id from this header travels with the responder, so the reply
                        // can be paired with this request.
                        FileSystemCancellableOperationCancelResponseParamsProxyToResponder proxyResponder =
                            new FileSystemCancellableOperationCancelResponseParamsProxyToResponder(
                                    getCore(), receiver,
                                    header.getRequestId());
                        getImpl().cancel(proxyResponder);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported as false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages expect flag 0, or 4 when that bit is present.
                int flags = !header.hasFlag(4) ? 0 : 4;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                int type = messageWithHeader.getHeader().getType();
                switch(type) {
                    // Only type -2 is handled. Every other type returns false, including
                    // CANCEL_ORDINAL sent without a responder.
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
     * Caller-side implementation that serializes the request with the proxy handler's core and
     * pushes it to the handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FileSystemCancellableOperation.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void cancel(Cancel_Response callback) {

            FileSystemCancellableOperationCancelParams _message = new FileSystemCancellableOperationCancelParams();

            // Sent with flag 1 and request id 0. The reply is routed to a ForwardToCallback
            // wrapping the given callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    CANCEL_ORDINAL,
                                    1,
                                    0L)),
                    new FileSystemCancellableOperationCancelResponseParamsForwardToCallback(callback));
        }
    }

}
