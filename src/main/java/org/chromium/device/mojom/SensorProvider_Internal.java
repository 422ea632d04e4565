/*
 * Connects the sensor-provider interface to message pipes. MANAGER names the interface, reports
 * version 0 and builds both ends: Proxy turns a getSensor call into a request message with ordinal
 * 0 and the expects-response flag, registering a forwarder that later decodes the reply and
 * invokes the caller's callback. Stub validates incoming messages, decodes the request, calls the
 * implementation and hands it a responder that serializes the answer back with the same ordinal
 * and the original request id. Control messages of types -1 and -2 go to
 * InterfaceControlMessagesHelper.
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

class SensorProvider_Internal {

    /**
     * Single manager describing the interface; besides building Proxy and Stub for a pipe, it is
     * passed to InterfaceControlMessagesHelper when control messages are handled.
     */
    public static final Interface.Manager<SensorProvider, SensorProvider.Proxy> MANAGER =
            new Interface.Manager<SensorProvider, SensorProvider.Proxy>() {

        @Override
        public String getName() {
            return "device.mojom.SensorProvider";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, SensorProvider impl) {
            return new Stub(core, impl);
        }

        @Override
        public SensorProvider[] buildArray(int size) {
            return new SensorProvider[size];
        }
    };

    /**
     * Message type for getSensor; requests and replies both carry it, and the Stub and the reply
     * forwarder each compare against it.
     */
    private static final int GET_SENSOR_ORDINAL = 0;

    public SensorProvider_Internal() {}

    /**
     * Caller side: each method call becomes an outgoing message on the proxy handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SensorProvider.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getSensor(int type, SensorProvider.GetSensor_Response callback) {
            // The type is not checked here; the receiving Stub validates it against SensorType
            // while decoding.
            SensorProviderGetSensorParams _message = new SensorProviderGetSensorParams();
            _message.type = type;
            // Sending with a responder pairs this request with a fresh forwarder, which decodes
            // the matching reply and calls the given callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                            GET_SENSOR_ORDINAL,
                            MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                            0)),
                            new SensorProviderGetSensorResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service side: decodes incoming messages and dispatches them to the wrapped implementation.
     */
    public static final class Stub extends Interface.Stub<SensorProvider> {

        public Stub(Core core, SensorProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The allowed flag set follows the header's own sync bit: a sync call must carry
                // expects-response plus sync, an async one only expects-response, so both kinds
                // pass but a one-way message does not.
                if (!header.validateHeader(
                        header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                                ? (MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG
                                        | MessageHeader.MESSAGE_IS_SYNC_FLAG)
                                : MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                switch(header.getType()) {
                    case GET_SENSOR_ORDINAL: {

                        SensorProviderGetSensorParams data =
                                SensorProviderGetSensorParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, the reply receiver and this request id,
                        // so the answer the implementation sends through it is addressed to this
                        // call.
                        getImpl().getSensor(data.type, new SensorProviderGetSensorResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Interface control "run" message.
                    case -1: {
                        // The helper answers the control run message, using MANAGER for the
                        // interface's details.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
                    }
                    default: {
                        return false;
                    }
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * One-way path: the header may carry only the sync flag or none. A getSensor request
         * arriving here falls to the default case and is refused, because that method needs a
         * reply.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(
                        header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG)
                                ? MessageHeader.MESSAGE_IS_SYNC_FLAG
                                : MessageHeader.NO_FLAG)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control "run or close pipe" message.
                    case -2: {
                        // The helper's result is returned directly; nothing is sent back on this
                        // path.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);

                    }
                    default: {
                        return false;
                    }
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request payload of 16 bytes: header, int type at offset 8, then 4 bytes of padding.
     */
    @SuppressWarnings("unused")
    public static final class SensorProviderGetSensorParams extends Struct {

        /**
         * Version table with one entry, size 16 at version 0; the header read in decode is checked
         * against it.
         */
        public static final DataHeader[] d =
                new DataHeader[] {
                    new DataHeader(16, 0)
                };
        public static final DataHeader e = d[0];

        public int type;

        public SensorProviderGetSensorParams(int version) {
            super(16, version);
        }

        public SensorProviderGetSensorParams() {
            this(0);
        }

        /**
         * Entry point for the Stub: wraps the message payload in a fresh decoder.
         */
        public static SensorProviderGetSensorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SensorProviderGetSensorParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SensorProviderGetSensorParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                result = new SensorProviderGetSensorParams(mainDataHeader.elementsOrVersion);
                result.type = decoder0.readInt(8);
                // SensorType.validate rejects unknown sensor types before the value reaches the
                // implementation.
                SensorType.validate(result.type);
                result.type = SensorType.toKnownValue(result.type);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
            encoder0.encode(this.type, 8);
        }
    }

    /**
     * Reply path handed to the implementation for one request; it keeps the core, the pipe's
     * receiver and the request id taken from the incoming header.
     */
    public static class SensorProviderGetSensorResponseParamsProxyToResponder implements SensorProvider.GetSensor_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SensorProviderGetSensorResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer result, SensorInitParams initParams) {
            SensorProviderGetSensorResponseParams _response = new SensorProviderGetSensorResponseParams();
            _response.result = result;
            _response.initParams = initParams;
            // The reply reuses ordinal 0, sets the response flag and echoes the request id; the
            // forwarder on the caller side checks the ordinal and the flag.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            GET_SENSOR_ORDINAL,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            // Sent with plain accept, since a response expects no answer of its own.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver created for each getSensor call; it turns the reply message back into a
     * callback invocation.
     */
    @SuppressWarnings("unused")
    public static class SensorProviderGetSensorResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final SensorProvider.GetSensor_Response mCallback;

        public SensorProviderGetSensorResponseParamsForwardToCallback(
                SensorProvider.GetSensor_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Anything other than a response of type 0 is rejected, and the callback is not
                // run.
                if (!header.validateHeader(GET_SENSOR_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }

                SensorProviderGetSensorResponseParams data =
                        SensorProviderGetSensorResponseParams.deserialize(messageWithHeader.getPayload());
                // initParams can be null here, because the response pointer is decoded as
                // nullable.
                mCallback.call(data.result, data.initParams);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike the Stub, decoding errors are not printed; the callback is simply
                // skipped.
                return false;
            }
        }
    }

    @SuppressWarnings("unused")
    public static final class SensorProviderGetSensorResponseParams extends Struct {

        /**
         * Size 24: header, the result int at 8, four bytes of padding, then the initParams pointer
         * at 16.
         */
        public static final DataHeader[] e =
                new DataHeader[] {
                    new DataHeader(24, 0)
                };
        public static final DataHeader f = e[0];

        public int result;

        public SensorInitParams initParams;

        public SensorProviderGetSensorResponseParams(int version) {
            super(24, version);
        }

        public SensorProviderGetSensorResponseParams() {
            this(0);
        }

        public static SensorProviderGetSensorResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static SensorProviderGetSensorResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            SensorProviderGetSensorResponseParams result;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(e);
                result = new SensorProviderGetSensorResponseParams(mainDataHeader.elementsOrVersion);
                result.result = decoder0.readInt(8);
                // The result has to be 0, 1 or 2, since SensorCreationResult accepts nothing else.
                SensorCreationResult.validate(result.result);
                result.result = SensorCreationResult.toKnownValue(result.result);
                // Nullable true, so a null pointer is accepted here, unlike the pointers inside
                // SensorInitParams.
                result.initParams = SensorInitParams.decode(decoder0.readPointer(16, true));
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
            encoder0.encode(this.result, 8);
            // Encoded as nullable to match the decode side.
            encoder0.encode(this.initParams, 16, true);
        }
    }
}
