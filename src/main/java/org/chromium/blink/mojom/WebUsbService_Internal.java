/*
 * Serialization and dispatch glue for the blink.mojom.WebUsbService mojo interface. Each Params
 * struct writes one request's or reply's fields at fixed byte offsets after an 8-byte header, and
 * its decode reads them back at the same offsets. Proxy turns each method call into a
 * ServiceMessage whose header ordinal names the method (0 getDevices, 1 getDevice, 2
 * getPermission, 3 forgetDevice, 4 setClient), and Stub switches on that ordinal to call the
 * implementation. For methods with replies, Stub gives the implementation a ProxyToResponder that
 * sends the reply with the caller's request id. On the calling side, a ForwardToCallback checks
 * that reply's header and passes its fields to the caller's callback.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.UsbDevice;
import org.chromium.device.mojom.UsbDeviceFilter;
import org.chromium.device.mojom.UsbDeviceInfo;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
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

/**
 * Holds only nested types and the MANAGER constant; instances carry no state.
 */
class WebUsbService_Internal {

    public WebUsbService_Internal() {}

    /**
     * Request payload for getDevices. It has no fields, so the struct is only its 8-byte header,
     * which is why STRUCT_SIZE is 8.
     */
    public static final class WebUsbServiceGetDevicesParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader in decode checks incoming headers
         * against this single size and version pair.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * decode passes the elementsOrVersion value from the decoded header; the no-argument
         * constructor passes 0 when a message is being built.
         */
        public WebUsbServiceGetDevicesParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WebUsbServiceGetDevicesParams() {
            this(0);
        }

        /**
         * Wraps the message in a new Decoder; Stub calls this on each getDevices request payload.
         */
        public static WebUsbServiceGetDevicesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null rather than an exception.
         */
        public static WebUsbServiceGetDevicesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // decoder0.increaseStackDepth() is paired with decoder0.decreaseStackDepth() in the finally block, so every path out of
            // decode runs both, including an exception.
            decoder0.increaseStackDepth();
            WebUsbServiceGetDevicesParams result = null;
            try {
                // The header is validated before the object is created; with no fields, nothing
                // else is read.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new WebUsbServiceGetDevicesParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(Encoder encoder0) {
            // Only writes the header; the returned encoder is not kept because there are no fields
            // to write.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }


    /**
     * Reply payload for getDevices: 16 bytes, made of the 8-byte header plus one pointer at offset
     * 8 to an array of device-info pointers.
     */
    public static final class WebUsbServiceGetDevicesResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * decode fills this with one entry per array element; the responder sends whatever array
         * the implementation passes in.
         */
        public UsbDeviceInfo[] devices;

        public WebUsbServiceGetDevicesResponseParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WebUsbServiceGetDevicesResponseParams() {
            this(0);
        }

        public static WebUsbServiceGetDevicesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceGetDevicesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            WebUsbServiceGetDevicesResponseParams result = null;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new WebUsbServiceGetDevicesResponseParams(mainDataHeader.elementsOrVersion);
                {

                    // false marks the array pointer as not nullable; this flag must agree with the
                    // false passed to encodeNullPointer(8, false) in encode.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // The array header supplies the element count. The same -1 is passed to
                    // encodePointerArray in encode, so both sides use the same expected-length
                    // value.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.devices = new UsbDeviceInfo[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                        // Each element pointer sits in an 8-byte slot after the array's own 8-byte
                        // header, so element 2 is read at 8 + 8 * 2 = 24.
                        Decoder decoder2 = decoder1.readPointer(8 + ((8 * i1)), false);

                        result.devices[i1] = UsbDeviceInfo.decode(decoder2);
                    }
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null array takes the else branch, which writes at offset 8 with the same false
            // flag the decoder passes to readPointer(8, false).
            if (devices != null) {
                // Writes an array header for devices.length pointers, reached through the pointer
                // at struct offset 8, and returns an encoder positioned on the array body.
                Encoder encoder2 = encoder1.encodePointerArray(devices.length, 8, -1);
                for (int i0 = 0; i0 < devices.length; ++i0) {

                    // Slot offsets match decode's 8 + 8 * i, so a 3-element array fills slots 8,
                    // 16 and 24. false marks elements as non-nullable, as decode also reads them.
                    encoder2.encode((devices[i0]), 8 + ((8 * i0)), false);
                }
            } else {
                encoder1.encodeNullPointer(8, false);
            }
        }

    }


    /**
     * Request payload for getDevice: 24 bytes, made of the header, a string pointer at offset 8
     * and the interface request at offset 16.
     */
    public static final class WebUsbServiceGetDeviceParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Written and read with the nullable flag false on both sides, so the string is treated as
         * required.
         */
        public String guid;
        /**
         * Stub.accept hands this to impl.getDevice unchanged together with guid.
         */
        public InterfaceRequest<UsbDevice> request;

        public WebUsbServiceGetDeviceParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WebUsbServiceGetDeviceParams() {
            this(0);
        }

        public static WebUsbServiceGetDeviceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceGetDeviceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            WebUsbServiceGetDeviceParams result = null;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new WebUsbServiceGetDeviceParams(mainDataHeader.elementsOrVersion);

                // Offsets 8 and 16 here must match encoder1.encode and encoder1.encode in encode(Encoder).
                result.guid = decoder0.readString(8, false);

                result.request = decoder0.readInterfaceRequest(16, false);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(guid, 8, false);

            encoder1.encode(request, 16, false);
        }

    }


    /**
     * Request payload for getPermission: header plus a non-nullable pointer at offset 8 to an
     * array of filter pointers, laid out the same way as the getDevices reply.
     */
    public static final class WebUsbServiceGetPermissionParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UsbDeviceFilter[] filters;

        public WebUsbServiceGetPermissionParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WebUsbServiceGetPermissionParams() {
            this(0);
        }

        public static WebUsbServiceGetPermissionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceGetPermissionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            WebUsbServiceGetPermissionParams result = null;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new WebUsbServiceGetPermissionParams(mainDataHeader.elementsOrVersion);
                {

                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // The element count comes from the array header, and filter i is read at 8 + 8
                    // * i, so the first filter's pointer is at offset 8.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.filters = new UsbDeviceFilter[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                        Decoder decoder2 = decoder1.readPointer(8 + ((8 * i1)), false);

                        result.filters[i1] = UsbDeviceFilter.decode(decoder2);
                    }
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // A null filters array writes at offset 8 with false, matching readPointer(8, false) in decode.
            if (filters != null) {
                // Writes filters.length pointer slots, and slot i is written at 8 + 8 * i, the
                // same offsets that decode reads.
                Encoder encoder2 = encoder1.encodePointerArray(filters.length, 8, -1);
                for (int i0 = 0; i0 < filters.length; ++i0) {

                    encoder2.encode((filters[i0]), 8 + ((8 * i0)), false);
                }
            } else {
                encoder1.encodeNullPointer(8, false);
            }
        }

    }


    /**
     * Reply payload for getPermission: header plus one pointer at offset 8 to a single device
     * info.
     */
    public static final class WebUsbServiceGetPermissionResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * May be null, because both encode and decode pass the nullable flag true for it.
         */
        public UsbDeviceInfo deviceInfo;

        public WebUsbServiceGetPermissionResponseParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WebUsbServiceGetPermissionResponseParams() {
            this(0);
        }

        public static WebUsbServiceGetPermissionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceGetPermissionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            WebUsbServiceGetPermissionResponseParams result = null;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new WebUsbServiceGetPermissionResponseParams(mainDataHeader.elementsOrVersion);

                // This is the only field here that passes true where the others pass false. D(8,
                // true) and encode(deviceInfo, 8, true) must keep the same flag.
                Decoder decoder1 = decoder0.readPointer(8, true);
                result.deviceInfo = UsbDeviceInfo.decode(decoder1);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(deviceInfo, 8, true);
        }

    }


    /**
     * Request payload for forgetDevice: header plus a string pointer at offset 8.
     */
    public static final class WebUsbServiceForgetDeviceParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String deviceToken;

        public WebUsbServiceForgetDeviceParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WebUsbServiceForgetDeviceParams() {
            this(0);
        }

        public static WebUsbServiceForgetDeviceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceForgetDeviceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            WebUsbServiceForgetDeviceParams result = null;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new WebUsbServiceForgetDeviceParams(mainDataHeader.elementsOrVersion);

                // Both sides pass false for this string, so it is treated as required, and offset
                // 8 must match encode(deviceToken, 8, false).
                result.deviceToken = decoder0.readString(8, false);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(deviceToken, 8, false);
        }

    }


    /**
     * Reply payload for forgetDevice: header only, 8 bytes. Only the responder builds it; the
     * forwarding callback checks the reply header and never reads this payload.
     */
    public static final class WebUsbServiceForgetDeviceResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WebUsbServiceForgetDeviceResponseParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WebUsbServiceForgetDeviceResponseParams() {
            this(0);
        }


        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }


    /**
     * A local proxy to a remote service implementation. Allows to make remote
     * calls as if the proxy was a local service.
     */
    public static final class Proxy extends Interface.AbstractProxy implements WebUsbService.Proxy {

        /**
         * Each call builds its message with getProxyHandler().getCore() and sends it through
         * getProxyHandler().getMessageReceiver().
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getDevices(WebUsbService.GetDevices_Response callback) {
            WebUsbServiceGetDevicesParams _message = new WebUsbServiceGetDevicesParams();
            // Header values are ordinal 0, then 1, then request id 0. Calls that expect a reply
            // pass 1 as the second value. Their replies are built with 2 and checked with
            // validateHeader(ordinal, 2).
            ServiceMessage _request = _message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            0,
                            1,
                            0));
            // Calls with a reply go through acceptWithResponder, and the wrapper object receives the reply message.
            getProxyHandler().getMessageReceiver()
                             .acceptWithResponder(_request,
                                     new WebUsbServiceGetDevicesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDevice(
                String guid, InterfaceRequest<org.chromium.device.mojom.UsbDevice> request) {
            WebUsbServiceGetDeviceParams _message = new WebUsbServiceGetDeviceParams();
            _message.guid = guid;
            _message.request = request;
            // getDevice has no reply. It goes through accept with a header that carries only ordinal
            // 1, and no callback is registered.
            getProxyHandler().getMessageReceiver()
                             .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                                     new org.chromium.mojo.bindings.MessageHeader(1)));
        }

        @Override
        public void getPermission(
                UsbDeviceFilter[] filters, WebUsbService.GetPermission_Response callback) {
            WebUsbServiceGetPermissionParams _message = new WebUsbServiceGetPermissionParams();
            _message.filters = filters;
            // Ordinal 2 matches case 2 in Stub.acceptWithResponder and the validateHeader(2, 2) check in the permission reply
            // handler.
            ServiceMessage _request = _message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            2,
                            1,
                            0));
            getProxyHandler().getMessageReceiver()
                             .acceptWithResponder(_request,
                                     new WebUsbServiceGetPermissionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setClient(AssociatedInterfaceNotSupported client) {
            WebUsbServiceSetClientParams _message = new WebUsbServiceSetClientParams();
            _message.client = client;
            // setClient, ordinal 4, also has no reply and is handled in Stub.accept.
            getProxyHandler().getMessageReceiver()
                             .accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                                     new org.chromium.mojo.bindings.MessageHeader(4)));
        }

        @Override
        public void forgetDevice(String deviceToken, WebUsbService.ForgetDevice_Response callback) {
            WebUsbServiceForgetDeviceParams _message = new WebUsbServiceForgetDeviceParams();
            _message.deviceToken = deviceToken;
            // Ordinal 3 matches case 3 in Stub.acceptWithResponder and the validateHeader(3, 2) check in the forgetDevice reply
            // handler.
            ServiceMessage _request = _message.serializeWithHeader(getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                            3,
                            1,
                            0));
            getProxyHandler().getMessageReceiver()
                             .acceptWithResponder(_request,
                                     new WebUsbServiceForgetDeviceResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Dispatches incoming messages to the registered implementation.
     */
    public static final class Stub extends Interface.Stub<WebUsbService> {

        /**
         * impl receives each decoded call, and core is used by the ProxyToResponder objects to
         * serialize replies.
         */
        public Stub(Core core, WebUsbService impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The accepted value depends on header.hasFlag(4): 4 when it holds, otherwise 0. Stub.acceptWithResponder
                // uses 5 and 1, one more in each branch.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // The negative ordinal is a control message, handled through MANAGER and not
                    // passed to impl.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    case 1:
                        {

                            // A malformed payload throws DeserializationException here, and the
                            // catch below returns false before impl is called.
                            WebUsbServiceGetDeviceParams data =
                                    WebUsbServiceGetDeviceParams.deserialize(messageWithHeader.getPayload());

                            getImpl().getDevice(data.guid, data.request);
                            return true;
                        }
                    case 4:
                        {

                            WebUsbServiceSetClientParams data =
                                    WebUsbServiceSetClientParams.deserialize(messageWithHeader.getPayload());

                            getImpl().setClient(data.client);
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The failure reaches the caller only as false plus a line on standard error; impl
                // is never called for that message.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, responder);
                    case 0:
                        {

                            // getDevices takes no arguments, but the payload is still
                            // deserialized, so a malformed one throws and the call is refused
                            // through the catch below.
                            WebUsbServiceGetDevicesParams.deserialize(messageWithHeader.getPayload());

                            // header.getRequestId() is passed as the request id, so the reply built by the
                            // responder carries the id the caller sent.
                            WebUsbService.GetDevices_Response callback =
                                    new WebUsbServiceGetDevicesResponseParamsProxyToResponder(
                                            getCore(),
                                            responder,
                                            header.getRequestId());
                            getImpl().getDevices(callback);
                            return true;
                        }
                    case 2:
                        {

                            WebUsbServiceGetPermissionParams data =
                                    WebUsbServiceGetPermissionParams.deserialize(messageWithHeader.getPayload());

                            WebUsbService.GetPermission_Response callback =
                                    new WebUsbServiceGetPermissionResponseParamsProxyToResponder(
                                            getCore(),
                                            responder,
                                            header.getRequestId());
                            // filters is passed through as decoded; the reply is sent only when
                            // impl invokes callback.
                            getImpl().getPermission(data.filters, callback);
                            return true;
                        }
                    case 3:
                        {

                            WebUsbServiceForgetDeviceParams data =
                                    WebUsbServiceForgetDeviceParams.deserialize(messageWithHeader.getPayload());

                            WebUsbService.ForgetDevice_Response callback =
                                    new WebUsbServiceForgetDeviceResponseParamsProxyToResponder(
                                            getCore(),
                                            responder,
                                            header.getRequestId());
                            // The reply is sent only when impl invokes callback, and it carries
                            // the request id taken from this header.
                            getImpl().forgetDevice(data.deviceToken, callback);
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Proxy.getDevices registers one of these per request, and accept is invoked with the reply
     * message.
     */
    public static class WebUsbServiceGetDevicesResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final WebUsbService.GetDevices_Response mCallback;

        public WebUsbServiceGetDevicesResponseParamsForwardToCallback(WebUsbService.GetDevices_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 0 with flag 2, the values written by
                // WebUsbServiceGetDevicesResponseParamsProxyToResponder.call; any other header
                // returns false and mCallback is not run.
                if (!messageWithHeader.getHeader().validateHeader(
                        0, 2)) {
                    return false;
                }
                WebUsbServiceGetDevicesResponseParams response =
                        WebUsbServiceGetDevicesResponseParams.deserialize(messageWithHeader.getPayload());

                // The callback receives devices as decoded, with one entry per array element.
                mCallback.call(response.devices);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A bad payload returns false without calling mCallback, so the caller's callback
                // is never run for that reply.
                return false;
            }
        }
    }

    /**
     * Given to the implementation as its getDevices callback. It holds the responder and the
     * request id from the incoming header, so the reply can be matched to its request.
     */
    public static class WebUsbServiceGetDevicesResponseParamsProxyToResponder
            implements WebUsbService.GetDevices_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WebUsbServiceGetDevicesResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(UsbDeviceInfo[] devices) {
            WebUsbServiceGetDevicesResponseParams _response = new WebUsbServiceGetDevicesResponseParams();
            _response.devices = devices;
            ServiceMessage _result =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(0,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Proxy.getPermission registers one of these per request; accept checks the header for ordinal
     * 2 with flag 2 before decoding.
     */
    public static class WebUsbServiceGetPermissionResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final WebUsbService.GetPermission_Response mCallback;

        public WebUsbServiceGetPermissionResponseParamsForwardToCallback(WebUsbService.GetPermission_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(
                        2, 2)) {
                    return false;
                }
                WebUsbServiceGetPermissionResponseParams response =
                        WebUsbServiceGetPermissionResponseParams.deserialize(messageWithHeader.getPayload());

                // deviceInfo may be null, because the reply struct reads it with the nullable flag
                // true.
                mCallback.call(response.deviceInfo);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to impl.getPermission as its callback. Each call sends one reply with ordinal 2, flag
     * 2 and the stored request id.
     */
    public static class WebUsbServiceGetPermissionResponseParamsProxyToResponder
            implements WebUsbService.GetPermission_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WebUsbServiceGetPermissionResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(UsbDeviceInfo deviceInfo) {
            WebUsbServiceGetPermissionResponseParams _response = new WebUsbServiceGetPermissionResponseParams();
            _response.deviceInfo = deviceInfo;
            ServiceMessage _result =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(2,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Proxy.forgetDevice registers one of these per request, and accept is invoked with the reply
     * message.
     */
    public static class WebUsbServiceForgetDeviceResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final WebUsbService.ForgetDevice_Response mCallback;

        public WebUsbServiceForgetDeviceResponseParamsForwardToCallback(WebUsbService.ForgetDevice_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only the header is checked; the reply has no fields, so the payload is never
                // decoded.
                if (!messageWithHeader.getHeader().validateHeader(
                        3, 2)) {
                    return false;
                }

                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to impl.forgetDevice as its callback. Each call sends one empty reply with ordinal 3,
     * flag 2 and the stored request id.
     */
    public static class WebUsbServiceForgetDeviceResponseParamsProxyToResponder
            implements WebUsbService.ForgetDevice_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WebUsbServiceForgetDeviceResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            // The empty reply struct encodes to just its 8-byte header.
            WebUsbServiceForgetDeviceResponseParams _response = new WebUsbServiceForgetDeviceResponseParams();
            ServiceMessage _result =
                    _response.serializeWithHeader(mCore,
                            new MessageHeader(3,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Request payload for setClient: header plus one 8-byte slot at offset 8 for client, so
     * STRUCT_SIZE is 16.
     */
    public static final class WebUsbServiceSetClientParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Stub.accept passes this to impl.setClient unchanged.
         */
        public AssociatedInterfaceNotSupported client;

        public WebUsbServiceSetClientParams(int elementsOrVersion) {
            super(STRUCT_SIZE, elementsOrVersion);
        }

        public WebUsbServiceSetClientParams() {
            this(0);
        }

        public static WebUsbServiceSetClientParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebUsbServiceSetClientParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            WebUsbServiceSetClientParams result = null;
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new WebUsbServiceSetClientParams(mainDataHeader.elementsOrVersion);

                // Offset 8 and false must match encoder1.encode in encode(Encoder).
                result.client = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }


        @Override
        public final void encode(Encoder encoder0) {
            // Offset 8 and the flag false match the readAssociatedServiceInterfaceNotSupported(8,
            // false) call in decode.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(client, 8, false);
        }

    }

    /**
     * Binds the interface name to the Proxy and Stub defined above. buildArray(size) only allocates an
     * array of that length.
     */
    public static final Interface.Manager<WebUsbService, WebUsbService.Proxy> MANAGER =
            new Interface.Manager<WebUsbService, WebUsbService.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.WebUsbService";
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
                public Stub buildStub(Core core, WebUsbService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WebUsbService[] buildArray(int size) {
                    return new WebUsbService[size];
                }
            };
}
