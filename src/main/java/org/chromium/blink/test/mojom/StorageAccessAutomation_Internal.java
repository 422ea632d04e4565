/*
 * Java mojo bindings for a one-method storage-access automation interface. The Proxy turns
 * setStorageAccess calls into serialized messages and hands them to a message receiver along with
 * a ForwardToCallback. The Stub validates incoming messages, decodes the parameters and calls the
 * implementation with a ProxyToResponder. The two Params structs carry the request (two strings
 * and a flag) and the reply (one boolean) in fixed layouts. A call runs Proxy, request struct,
 * Stub, implementation, ProxyToResponder, response struct, ForwardToCallback and then the caller's
 * callback, and the request id from the incoming header is copied into the reply.
 */
package org.chromium.blink.test.mojom;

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

class StorageAccessAutomation_Internal {
    /**
     * The Stub's control-message branches pass this to InterfaceControlMessagesHelper; getVersion
     * reports 0, the only version in either struct's VERSION_ARRAY.
     */
    public static final Interface.Manager<StorageAccessAutomation, StorageAccessAutomation.Proxy> MANAGER =
            new Interface.Manager<StorageAccessAutomation, StorageAccessAutomation.Proxy>() {
                @Override
                public String getName() {
                    return "blink.test.mojom.StorageAccessAutomation";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public StorageAccessAutomation[] buildArray(int supportedVersion) {
                    // Allocates an array whose length is the argument, with every entry starting
                    // as null.
                    return new StorageAccessAutomation[supportedVersion];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
                    return new Proxy(core, messageReceiverWithResponder);
                }

                @Override
                public Stub buildStub(Core core, StorageAccessAutomation impl) {
                    return new Stub(core, impl);
                }
            };

    public StorageAccessAutomation_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements StorageAccessAutomation.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void setStorageAccess(String origin, String embeddingOrigin, boolean enabled,
                       StorageAccessAutomation.SetStorageAccess_Response response) {
            StorageAccessAutomationSetStorageAccessParams mojomParams = new StorageAccessAutomationSetStorageAccessParams();
            mojomParams.origin = origin;
            mojomParams.embeddingOrigin = embeddingOrigin;
            mojomParams.enabled = enabled;
            // Header type 0 selects the setStorageAccess branch in Stub.acceptWithResponder, and
            // flag 1 is the flag that method always expects; the request id is left at 0L here.
            ServiceMessage serviceMessage = mojomParams.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(0, 1, 0L));
            // The wrapper receives the reply message and passes its decoded success value to
            // response; if the reply fails validation or decoding, response is not called.
            getProxyHandler().getMessageReceiver().acceptWithResponder(serviceMessage, new StorageAccessAutomationSetStorageAccessResponseParamsForwardToCallback(response));
        }
    }

    public static final class Stub extends Interface.Stub<StorageAccessAutomation> {
        public Stub(Core core, StorageAccessAutomation impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();
                // The expected flags are 5 when bit 4 is present and 1 otherwise, so bit 4 passes
                // through and flag 1 is always required on this path.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Type -1 goes to the control-message helper, type 0 is setStorageAccess, and any
                // other type is refused with false.
                switch (header.getType()) {
                    default:
                        return false;
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), StorageAccessAutomation_Internal.MANAGER, receivedMessage, messageReceiver);
                    case 0:
                        StorageAccessAutomationSetStorageAccessParams data = StorageAccessAutomationSetStorageAccessParams.decodeMessage(receivedMessage.getPayload());
                        // The responder holds the core, the receiver that takes the reply and this
                        // request's id, so the implementation can answer whenever it has a result.
                        getImpl().setStorageAccess(data.origin, data.embeddingOrigin, data.enabled, new StorageAccessAutomationSetStorageAccessResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();
                // Here the expected flags are 4 when bit 4 is present and 0 otherwise, so a
                // message that needs a response is not handled on this path.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // Only type -2 is handled without a responder; a type 0 message arriving here
                // falls to the default and returns false.
                switch (header.getType()) {
                    default:
                        return false;
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(StorageAccessAutomation_Internal.MANAGER, receivedMessage);
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request layout: after the 8-byte header, origin and embeddingOrigin are string references at
     * offsets 8 and 16, and enabled is bit 0 of the byte at 24; 25 bytes rounded up to a multiple
     * of 8 give 32.
     */
    public static final class StorageAccessAutomationSetStorageAccessParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String origin;
        public String embeddingOrigin;
        public boolean enabled;

        public StorageAccessAutomationSetStorageAccessParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAccessAutomationSetStorageAccessParams() {
            this(0);
        }

        public static StorageAccessAutomation_Internal.StorageAccessAutomationSetStorageAccessParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            // The finally keeps decoder0.decreaseStackDepth() paired with decoder0.increaseStackDepth() even when a field fails to
            // decode.
            try {
                // The version from the validated header becomes the struct's version, and both
                // strings are read with nullable false, so the decoder rejects a null string.
                StorageAccessAutomation_Internal.StorageAccessAutomationSetStorageAccessParams typed_result = new StorageAccessAutomation_Internal.StorageAccessAutomationSetStorageAccessParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                typed_result.origin = decoder0.readString(8, false);
                typed_result.embeddingOrigin = decoder0.readString(16, false);
                typed_result.enabled = decoder0.readBoolean(24, 0);
                return typed_result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static StorageAccessAutomation_Internal.StorageAccessAutomationSetStorageAccessParams decodeMessage(Message message) {
            // The Stub and ForwardToCallback pass the payload of the received service message
            // here, not the message with its header.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // These offsets and flags must match decode; changing one side alone breaks the round
            // trip.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.origin, 8, false);
            encoder0.encode(this.embeddingOrigin, 16, false);
            encoder0.encode(this.enabled, 24, 0);
        }
    }


    /**
     * Reply layout: the 8-byte header, then success as bit 0 of the byte at offset 8; 9 bytes
     * rounded up to a multiple of 8 give 16.
     */
    public static final class StorageAccessAutomationSetStorageAccessResponseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean success;

        public StorageAccessAutomationSetStorageAccessResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public StorageAccessAutomationSetStorageAccessResponseParams() {
            this(0);
        }

        public static StorageAccessAutomation_Internal.StorageAccessAutomationSetStorageAccessResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                StorageAccessAutomation_Internal.StorageAccessAutomationSetStorageAccessResponseParams typed_result = new StorageAccessAutomation_Internal.StorageAccessAutomationSetStorageAccessResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                typed_result.success = decoder0.readBoolean(8, 0);
                return typed_result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static StorageAccessAutomation_Internal.StorageAccessAutomationSetStorageAccessResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.success, 8, 0);
        }
    }

    public static class StorageAccessAutomationSetStorageAccessResponseParamsProxyToResponder implements StorageAccessAutomation.SetStorageAccess_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public StorageAccessAutomationSetStorageAccessResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            // Assigning the Boolean argument to the primitive field unboxes it, so call(null)
            // throws NullPointerException before anything is sent.
            StorageAccessAutomationSetStorageAccessResponseParams _response = new StorageAccessAutomationSetStorageAccessResponseParams();
            _response.success = success;
            // Type 0 with flag 2 is exactly what ForwardToCallback.accept validates, and the
            // request id from the incoming header goes back unchanged.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore,
                                                  new MessageHeader(0,
                                                                    2,
                                                                    this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }

    }

    public static class StorageAccessAutomationSetStorageAccessResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final StorageAccessAutomation.SetStorageAccess_Response mCallback;

        public StorageAccessAutomationSetStorageAccessResponseParamsForwardToCallback(StorageAccessAutomation.SetStorageAccess_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                if (!receivedMessage.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                StorageAccessAutomationSetStorageAccessResponseParams response = StorageAccessAutomationSetStorageAccessResponseParams.decodeMessage(receivedMessage.getPayload());
                this.mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

}
