/*
 * Connects the blink.mojom.GeolocationService interface to Mojo messages. On the calling side,
 * Proxy.createGeolocation serializes the pipe request and the accuracy flag as type 0 expecting a
 * response. It also registers a ForwardToCallback receiver, which decodes the reply and passes its
 * permission status to the caller's callback. On the serving side, Stub.acceptWithResponder
 * decodes the same params and gives the implementation a ProxyToResponder; its call serializes the
 * status into a response that carries the original request id. The two params structs define the
 * 16-byte request and response layouts that both sides must share.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.Geolocation;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class GeolocationService_Internal {
    /**
     * Gives the bindings the interface name and version 0 and builds Proxy and Stub instances. The
     * Stub also hands it to the control-message helpers.
     */
    public static final Interface.Manager<GeolocationService, GeolocationService.Proxy> MANAGER = new Interface.Manager<GeolocationService, GeolocationService.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.GeolocationService";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public GeolocationService[] buildArray(int i) {
            return new GeolocationService[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, GeolocationService geolocationService) {
            return new Stub(core, geolocationService);
        }
    };

    /**
     * Receives the one reply to a createGeolocation call and forwards it to the caller's callback.
     */
    public static class GeolocationServiceCreateGeolocationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final GeolocationService.CreateGeolocation_Response callback;

        public GeolocationServiceCreateGeolocationResponseParamsForwardToCallback(GeolocationService.CreateGeolocation_Response createGeolocation_Response) {
            this.callback = createGeolocation_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Expects a response message (flag 2) of type 0.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // A payload that fails validation throws and makes accept return false, so the
                // callback is never called. This includes a status that PermissionStatus rejects.
                GeolocationServiceCreateGeolocationResponseParams decode = GeolocationServiceCreateGeolocationResponseParams.decode(messageWithHeader.getPayload());
                // The decoded int is boxed because the callback takes an Integer.
                this.callback.call(Integer.valueOf(decode.permissionStatus));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation in place of a callback. It keeps the core, the responder and
     * the request id so the answer can be sent back later.
     */
    public static class GeolocationServiceCreateGeolocationResponseParamsProxyToResponder implements GeolocationService.CreateGeolocation_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        /**
         * Copied into the response header so the caller can match the reply to its request.
         */
        public final long requestId;

        public GeolocationServiceCreateGeolocationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer num) {
            GeolocationServiceCreateGeolocationResponseParams geolocationServiceCreateGeolocationResponseParams = new GeolocationServiceCreateGeolocationResponseParams();
            geolocationServiceCreateGeolocationResponseParams.permissionStatus = num.intValue();
            // Type 0 with flag 2 marks a response to createGeolocation, and the header carries the
            // stored request id.
            this.messageReceiver.accept(geolocationServiceCreateGeolocationResponseParams.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId)));
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements GeolocationService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void createGeolocation(org.chromium.mojo.bindings.InterfaceRequest<Geolocation> interfaceRequest, boolean highAccuracy, GeolocationService.CreateGeolocation_Response createGeolocation_Response) {
            GeolocationServiceCreateGeolocationParams geolocationServiceCreateGeolocationParams = new GeolocationServiceCreateGeolocationParams();
            geolocationServiceCreateGeolocationParams.geolocationRequest = interfaceRequest;
            geolocationServiceCreateGeolocationParams.highAccuracy = highAccuracy;
            // The request goes out through acceptWithResponder with flag 1 and request id 0. The
            // reply is delivered to a new ForwardToCallback that wraps the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(geolocationServiceCreateGeolocationParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new GeolocationServiceCreateGeolocationResponseParamsForwardToCallback(createGeolocation_Response));
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<GeolocationService> {
        public Stub(Core core, GeolocationService geolocationService) {
            super(core, geolocationService);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message, flag 1 a message expecting a response.
                if (header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    switch (header.getType()) {
                        case -1:
                            return InterfaceControlMessagesHelper.handleRun(getCore(), GeolocationService_Internal.MANAGER, messageWithHeader, messageReceiver);
                        case 0:
                            GeolocationServiceCreateGeolocationParams decode = GeolocationServiceCreateGeolocationParams.decode(messageWithHeader.getPayload());
                            // The responder gets the request id from this header, so each reply
                            // returns to the call that asked for it.
                            getImpl().createGeolocation(decode.geolocationRequest, decode.highAccuracy, new GeolocationServiceCreateGeolocationResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                            return true;
                        default:
                            return false;
                    }
                }
                return false;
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
                if (header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    switch (header.getType()) {
                        case -2:
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(GeolocationService_Internal.MANAGER, messageWithHeader);
                        default:
                            return false;
                    }
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class GeolocationServiceCreateGeolocationParams extends Struct {
        /**
         * 16 bytes: the 8-byte data header, the interface request handle at offset 8, and
         * highAccuracy in bit 0 of the byte at offset 12.
         */
        public static final DataHeader DATA_HEADER = new DataHeader(16, 0);
        public static final DataHeader[] DATA_HEADERS = new DataHeader[]{DATA_HEADER};
        public InterfaceRequest<Geolocation> geolocationRequest;
        public boolean highAccuracy;

        public static GeolocationServiceCreateGeolocationParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static GeolocationServiceCreateGeolocationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                GeolocationServiceCreateGeolocationParams geolocationServiceCreateGeolocationParams = new GeolocationServiceCreateGeolocationParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                // The false argument makes the pipe request required.
                geolocationServiceCreateGeolocationParams.geolocationRequest = decoder.readInterfaceRequest(8, false);
                geolocationServiceCreateGeolocationParams.highAccuracy = decoder.readBoolean(12, 0);
                return geolocationServiceCreateGeolocationParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public GeolocationServiceCreateGeolocationParams(int structVersion) {
            super(16, structVersion);
        }

        public GeolocationServiceCreateGeolocationParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DATA_HEADER);
            dataEncoder.encode(this.geolocationRequest, 8, false);
            dataEncoder.encode(this.highAccuracy, 12, 0);
        }
    }

    public static final class GeolocationServiceCreateGeolocationResponseParams extends Struct {
        /**
         * 16 bytes: the data header, then the int permissionStatus at offset 8, with the last four
         * bytes padding to an 8-byte boundary.
         */
        public static final DataHeader DATA_HEADER = new DataHeader(16, 0);
        public static final DataHeader[] DATA_HEADERS = new DataHeader[]{DATA_HEADER};
        public int permissionStatus;

        public static GeolocationServiceCreateGeolocationResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static GeolocationServiceCreateGeolocationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                GeolocationServiceCreateGeolocationResponseParams geolocationServiceCreateGeolocationResponseParams = new GeolocationServiceCreateGeolocationResponseParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                geolocationServiceCreateGeolocationResponseParams.permissionStatus = decoder.readInt(8);
                // A value that PermissionStatus rejects throws DeserializationException here.
                PermissionStatus.validate(geolocationServiceCreateGeolocationResponseParams.permissionStatus);
                geolocationServiceCreateGeolocationResponseParams.permissionStatus = PermissionStatus.toValue(geolocationServiceCreateGeolocationResponseParams.permissionStatus);
                return geolocationServiceCreateGeolocationResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public GeolocationServiceCreateGeolocationResponseParams(int structVersion) {
            super(16, structVersion);
        }

        public GeolocationServiceCreateGeolocationResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes permissionStatus at offset 8, the same offset that decode reads.
            encoder.getEncoderAtDataOffset(DATA_HEADER).encode(this.permissionStatus, 8);
        }
    }

    public GeolocationService_Internal() {
    }
}
