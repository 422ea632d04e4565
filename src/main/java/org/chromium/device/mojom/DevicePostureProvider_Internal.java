/*
 * Carries DevicePostureProvider's addListenerAndGetCurrentPosture request and its reply across a
 * Mojo message pipe. The Proxy serializes the client interface into a params struct and sends it
 * with the expects-response flag, attaching a ForwardToCallback receiver. On the other side the
 * Stub decodes the params and calls the implementation with the client and a ProxyToResponder that
 * remembers the request id. When the implementation calls that responder with a posture, a
 * response struct goes back under the same ordinal with the is-response flag. ForwardToCallback
 * then decodes it, validates the posture and invokes the caller's callback.
 */
package org.chromium.device.mojom;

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

class DevicePostureProvider_Internal {

    /**
     * Reports the interface name and version 0, and creates Proxy and Stub instances bound to a
     * Core and a pipe.
     */
    public static final Interface.Manager<DevicePostureProvider, DevicePostureProvider.Proxy> MANAGER =
            new Interface.Manager<DevicePostureProvider, DevicePostureProvider.Proxy>() {
        @Override
        public String getName() {
            return "device.mojom.DevicePostureProvider";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public DevicePostureProvider[] buildArray(int size) {
            return new DevicePostureProvider[size];
        }

        @Override
        public DevicePostureProvider_Internal.Proxy buildProxy(Core core,
                MessageReceiverWithResponder messageReceiver) {
            return new DevicePostureProvider_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public DevicePostureProvider_Internal.Stub buildStub(Core core, DevicePostureProvider impl) {
            return new DevicePostureProvider_Internal.Stub(core, impl);
        }
    };

    /**
     * Header type shared by the request and its response; the Proxy, the Stub and ProxyToResponder
     * all use it.
     */
    private static final int ADD_LISTENER_AND_GET_CURRENT_POSTURE_ORDINAL = 0;

    public DevicePostureProvider_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements DevicePostureProvider.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
        @Override
        public void addListenerAndGetCurrentPosture(DevicePostureProviderClient client, AddListenerAndGetCurrentPosture_Response callback) {
            DevicePostureProviderAddListenerAndGetCurrentPostureParams _message = new DevicePostureProviderAddListenerAndGetCurrentPostureParams();
            _message.client = client;
            // The ForwardToCallback passed with the message holds the callback that the reply is
            // handed to; the header sets only the expects-response flag, with request id 0L.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                            ADD_LISTENER_AND_GET_CURRENT_POSTURE_ORDINAL,
                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0L)),
                    new DevicePostureProviderAddListenerAndGetCurrentPostureResponseParamsForwardToCallback(callback));
        }
    }

    public static final class Stub extends Interface.Stub<DevicePostureProvider> {

        public Stub(Core core, DevicePostureProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Besides the sync flag (4), no flag may be set on a message without a response.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // The posture request always needs a reply, so if it arrives through accept,
                // without a responder, it falls to default and is refused.
                switch(header.getType()) {
                    // Interface control message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects the response flag (1), optionally together with the sync flag (4).
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case ADD_LISTENER_AND_GET_CURRENT_POSTURE_ORDINAL:
                        DevicePostureProviderAddListenerAndGetCurrentPostureParams data =
                                DevicePostureProviderAddListenerAndGetCurrentPostureParams.deserialize(messageWithHeader.getPayload());
                        // The request id from the incoming header is kept in the responder so the
                        // reply can be tagged with it; the implementation may call the responder
                        // later, after this method has returned.
                        getImpl().addListenerAndGetCurrentPosture(data.client,
                                new DevicePostureProviderAddListenerAndGetCurrentPostureResponseParamsProxyToResponder(
                                        getCore(), responder, header.getRequestId()));
                        // Returns true once the implementation has been handed the request, before
                        // any reply has been sent.
                        return true;
                    // Interface control message.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, responder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed params struct is logged to standard error and refused.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Receives the reply message on the calling side and turns it into a call on the stored
     * callback.
     */
    public static class DevicePostureProviderAddListenerAndGetCurrentPostureResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final DevicePostureProvider.AddListenerAndGetCurrentPosture_Response mCallback;

        public DevicePostureProviderAddListenerAndGetCurrentPostureResponseParamsForwardToCallback(
                DevicePostureProvider.AddListenerAndGetCurrentPosture_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejected unless the header validates against type 0, which is the request's
                // ordinal, and flags 2; nothing is called when validation fails.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams response =
                        DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams.deserialize(messageWithHeader.getPayload());
                // A posture outside DevicePostureType's 0 to 2 range throws during deserialize, so
                // the callback only ever receives a checked value.
                mCallback.call(response.posture);
                return true;
            } catch (DeserializationException e) {
                // Unlike in the Stub, a decoding failure here is not logged; the callback is
                // simply never called.
                return false;
            }
        }
    }

    /**
     * Handed to the implementation in place of a callback; calling it serializes the posture into
     * a reply through the responder that came with the request.
     */
    public static class DevicePostureProviderAddListenerAndGetCurrentPostureResponseParamsProxyToResponder
            implements DevicePostureProvider.AddListenerAndGetCurrentPosture_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied from the request header so that the reply carries the same id.
         */
        public final long mRequestId;

        public DevicePostureProviderAddListenerAndGetCurrentPostureResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer posture) {
            DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams _response = new DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams();
            // The Integer is unboxed into the int field, so a null posture throws
            // NullPointerException before anything is sent.
            _response.posture = posture;
            // Reuses the request ordinal together with the is-response flag and the stored id; the
            // posture is not range-checked here, only when the caller decodes it.
            mMessageReceiver.accept(_response.serializeWithHeader(mCore,
                    new MessageHeader(
                            ADD_LISTENER_AND_GET_CURRENT_POSTURE_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId)));
        }
    }

    public static final class DevicePostureProviderAddListenerAndGetCurrentPostureParams extends Struct {

        /**
         * 16 bytes: the data header, then the client interface at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DevicePostureProviderClient client;

        public DevicePostureProviderAddListenerAndGetCurrentPostureParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DevicePostureProviderAddListenerAndGetCurrentPostureParams() {
            this(0);
        }

        public static DevicePostureProviderAddListenerAndGetCurrentPostureParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DevicePostureProviderAddListenerAndGetCurrentPostureParams decode(Decoder decoder0) {
            // A null decoder returns null; otherwise the stack depth is raised before reading and
            // lowered in finally, so it stays balanced when decoding throws.
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevicePostureProviderAddListenerAndGetCurrentPostureParams result =
                        new DevicePostureProviderAddListenerAndGetCurrentPostureParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The client is read from offset 8 through DevicePostureProviderClient.MANAGER,
                // which yields a client object that the implementation can later call
                // onPostureChanged on.
                result.client = decoder0.readServiceInterface(8, false, DevicePostureProviderClient.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the client at offset 8 with the same false flag and MANAGER that decode uses,
            // so both sides agree on the layout.
            encoder0.encode(client, 8, false, DevicePostureProviderClient.MANAGER);
        }
    }

    public static final class DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams extends Struct {

        /**
         * Same 16-byte layout as the client's posture params: the header, then the posture int at
         * offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int posture;

        public DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams() {
            this(0);
        }

        public static DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams result =
                        new DevicePostureProviderAddListenerAndGetCurrentPostureResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Read from offset 8 and then validated; for example, 2 passes unchanged, while 3
                // throws DeserializationException, which ForwardToCallback turns into a false
                // return.
                result.posture = decoder0.readInt(8);
                org.chromium.device.mojom.DevicePostureType.validate(result.posture);
                result.posture = org.chromium.device.mojom.DevicePostureType.toValue(result.posture);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encodes the posture at offset 8, matching decode.
            encoder0.encode(posture, 8);
        }
    }
}
