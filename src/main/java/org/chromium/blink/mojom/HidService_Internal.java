/*
 * Carries HidService calls across a message pipe. The caller side is Proxy, and the implementation
 * side is Stub. Each Proxy method fills a params struct and serializes it under a header whose
 * type is the method's ordinal: 0 registerClient, 1 getDevices, 2 requestDevice, 3 connect, 4
 * forget. Stub reads that type and decodes the matching struct, then calls the implementation. For
 * calls that reply, a ProxyToResponder encodes the reply under the same ordinal and the original
 * request id. The matching ForwardToCallback validates and decodes the reply on the caller side
 * and hands its fields to the user callback. MANAGER ties both sides together and is also passed
 * to the control-message helpers.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.HidConnection;
import org.chromium.device.mojom.HidConnectionClient;
import org.chromium.device.mojom.HidDeviceInfo;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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

class HidService_Internal {
    /**
     * Factory and descriptor shared by Proxy and Stub. The control-message helpers receive it to
     * answer queries about the interface, and getVersion reports 0.
     */
    public static final Interface.Manager<HidService, HidService.Proxy> MANAGER =
            new Interface.Manager<HidService, HidService.Proxy>() {
                @Override
                public Stub buildStub(Core core, HidService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public HidService[] buildArray(int size) {
                    return new HidService[size];
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public String getName() {
                    return "blink.mojom.HidService";
                }
            };

    /**
     * Client-side endpoint. Each call builds a fresh params struct, serializes it with the pipe's
     * Core and pushes it into the proxy handler's receiver. Only registerClient returns no reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements HidService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void requestDevice(HidDeviceFilter[] filters, HidDeviceFilter[] exclusionFilters, RequestDevice_Response callback) {
            HidServiceRequestDeviceParams hidServiceRequestDeviceParams = new HidServiceRequestDeviceParams();
            hidServiceRequestDeviceParams.filters = filters;
            hidServiceRequestDeviceParams.exclusionFilters = exclusionFilters;
            // Type 2 with flag 1 is what Stub.acceptWithResponder requires. The ForwardToCallback
            // wrapper is registered with the responder so the reply, which carries this request's
            // id, is decoded and passed to callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(hidServiceRequestDeviceParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new HidServiceRequestDeviceResponseParamsForwardToCallback(callback));
        }

        @Override
        public void connect(String deviceId, HidConnectionClient client, Connect_Response callback) {
            HidServiceConnectParams hidServiceConnectParams = new HidServiceConnectParams();
            hidServiceConnectParams.deviceId = deviceId;
            hidServiceConnectParams.client = client;
            // Ordinal 3. The client interface is encoded with HidConnectionClient.CLIENT_MANAGER
            // inside HidServiceConnectParams.encode, so its handle travels in the message rather
            // than as a plain value.
            getProxyHandler().getMessageReceiver().acceptWithResponder(hidServiceConnectParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0)), new HidServiceConnectResponseParamsForwardToCallback(callback));
        }

        @Override
        public void forget(HidDeviceInfo deviceInfo, Forget_Response callback) {
            HidServiceForgetParams hidServiceForgetParams = new HidServiceForgetParams();
            hidServiceForgetParams.deviceInfo = deviceInfo;
            // Ordinal 4. The reply carries no fields, so the callback is only told that forget
            // finished.
            getProxyHandler().getMessageReceiver().acceptWithResponder(hidServiceForgetParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new HidServiceForgetResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDevices(GetDevices_Response callback) {
            HidServiceGetDevicesParams hidServiceGetDevicesParams = new HidServiceGetDevicesParams();
            // Ordinal 1 with an empty struct. Only the 8-byte header is written, yet the message
            // still needs flag 1 so the stub routes it through acceptWithResponder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(hidServiceGetDevicesParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new HidServiceGetDevicesResponseParamsForwardToCallback(callback));
        }

        @Override
        public void registerClient(AssociatedInterfaceNotSupported client) {
            HidServiceRegisterClientParams hidServiceRegisterClientParams = new HidServiceRegisterClientParams();
            hidServiceRegisterClientParams.client = client;
            // A header with no flags sends this message through Stub.accept, which answers
            // nothing, so no response wrapper is attached.
            getProxyHandler().getMessageReceiver().accept(hidServiceRegisterClientParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Server-side endpoint. accept handles only messages that need no reply, and
     * acceptWithResponder handles the rest. Both return false on a bad header, an unknown type or
     * a DeserializationException, and leave the reaction to that result to the caller.
     */
    public static final class Stub extends Interface.Stub<HidService> {
        public Stub(Core core, HidService impl) {
            super(core, impl);
        }

        /**
         * Handles only fire-and-forget traffic: the pipe control message -2 and registerClient.
         * Any message whose header carries a response flag fails validation here.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync flag (4) is allowed in addition to the expected flags.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // -2 is the interface control "run or close pipe" message.
                if (type == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(HidService_Internal.MANAGER, messageWithHeader);
                }
                // Ordinals 1 to 4 all expect replies, so reaching this method with them is
                // rejected rather than dispatched without a responder.
                if (type != 0) {
                    return false;
                }
                // Decoding must succeed before the implementation is touched. A malformed payload
                // throws into the catch below, and registerClient is never invoked.
                HidServiceRegisterClientParams data = HidServiceRegisterClientParams.decodeMessage(messageWithHeader.getPayload());
                getImpl().registerClient(data.client);
                return true;
            } catch (DeserializationException e) {
                // The error is only printed. The false return is the sole signal back to the pipe.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Dispatch for messages that expect a reply. Each branch passes the request id from the
         * header into a ProxyToResponder, so the eventual reply can be matched by the caller.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requires flag 1 (expects response), optionally combined with the sync flag 4,
                // giving 5.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // -1 is the interface control "run" message.
                if (type != -1) {
                    if (type == 1) {
                        // The result is discarded. Decoding still validates the empty struct's
                        // header, so a malformed getDevices request is rejected before the
                        // implementation runs.
                        HidServiceGetDevicesParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getDevices(new HidServiceGetDevicesResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    } else if (type == 2) {
                        HidServiceRequestDeviceParams data = HidServiceRequestDeviceParams.decodeMessage(messageWithHeader.getPayload());
                        // Both filter arrays come straight from the decoded struct, in the same
                        // order the Proxy wrote them.
                        getImpl().requestDevice(data.filters, data.exclusionFilters, new HidServiceRequestDeviceResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    } else if (type == 3) {
                        HidServiceConnectParams data = HidServiceConnectParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().connect(data.deviceId, data.client, new HidServiceConnectResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    } else if (type != 4) {
                        return false;
                    } else {
                        HidServiceForgetParams data = HidServiceForgetParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().forget(data.deviceInfo, new HidServiceForgetResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                } else {
                    // -1 is the interface control "run" message, answered by the helper through
                    // the same responder.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), HidService_Internal.MANAGER, messageWithHeader, messageReceiver);
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request body for getDevices. It has no fields, so its size is just the 8-byte struct header.
     */
    public static final class HidServiceGetDevicesParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public HidServiceGetDevicesParams(int version) {
            super(8, version);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Reserves the header and writes no fields.
            encoder0.getEncoderAtDataOffset(HEADER);
        }

        public HidServiceGetDevicesParams() {
            this(0);
        }

        /**
         * A null decoder yields null instead of throwing. The version recorded on the result is
         * whatever the incoming header carries in elementsOrVersion.
         */
        public static HidServiceGetDevicesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth tracking bounds how deeply nested structs may recurse. The finally keeps the
            // counter balanced even when header validation throws.
            decoder0.increaseStackDepth();
            try {
                return new HidServiceGetDevicesParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HidServiceGetDevicesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Reply body for getDevices. The size of 16 is the 8-byte header plus one 8-byte pointer to
     * the devices array.
     */
    public static final class HidServiceGetDevicesResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public HidDeviceInfo[] devices;

        public HidServiceGetDevicesResponseParams(int version) {
            super(16, version);
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            HidDeviceInfo[] deviceArray = this.devices;
            if (deviceArray != null) {
                // Opens a pointer array of devices.length slots, referenced from field offset 8.
                // Passing -1 means no fixed length is required.
                Encoder arrayEncoder = encoder1.encoderForArrayOfPointers(deviceArray.length, 8, -1);
                int i0 = 0;
                while (true) {
                    HidDeviceInfo[] currentDevices = this.devices;
                    if (i0 >= currentDevices.length) {
                        return;
                    }
                    // Slot i sits after the array's 8-byte header, so for example element 2 is
                    // written at 2 * 8 + 8 = 24. Each element is marked non-nullable.
                    arrayEncoder.encode(currentDevices[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                // With no array, a null pointer is written into the field at offset 8. The
                // non-nullable flag passed here matches the non-nullable read in decode.
                encoder1.encodeNullPointer(8, false);
            }
        }

        public HidServiceGetDevicesResponseParams() {
            this(0);
        }

        public static HidServiceGetDevicesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HidServiceGetDevicesResponseParams result = new HidServiceGetDevicesResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Follows the pointer at field offset 8 as non-nullable, then reads the array
                // header to learn the element count.
                Decoder decoder1 = decoder0.readPointer(8, false);
                DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                // The Java array is sized from the wire count, so an empty array on the wire
                // decodes to a zero-length array, not null.
                result.devices = new HidDeviceInfo[arrayHeader.elementsOrVersion];
                for (int i0 = 0; i0 < arrayHeader.elementsOrVersion; i0++) {
                    // Uses the same 8 + i * 8 slot offsets as encode, and decodes each element as
                    // a non-nullable HidDeviceInfo.
                    result.devices[i0] = HidDeviceInfo.decode(decoder1.readPointer((i0 * 8) + 8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HidServiceGetDevicesResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Given to the implementation as the getDevices callback. It holds what is needed to send one
     * reply: the Core for serialization, the pipe's receiver and the id of the request being
     * answered.
     */
    public static class HidServiceGetDevicesResponseParamsProxyToResponder implements HidService.GetDevices_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public HidServiceGetDevicesResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(HidDeviceInfo[] devices) {
            HidServiceGetDevicesResponseParams _response = new HidServiceGetDevicesResponseParams();
            _response.devices = devices;
            // Type 1 with flag 2 marks this as the getDevices reply. Reusing requestId lets the
            // caller's responder route it to the right ForwardToCallback.
            ServiceMessage _result = _response.serializeWithHeader(this.core, new MessageHeader(1, 2, this.requestId));
            this.receiver.accept(_result);
        }
    }

    /**
     * Registered by Proxy.getDevices as the responder for one request. It turns the reply message
     * back into a devices array for the user's callback.
     */
    public static class HidServiceGetDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final HidService.GetDevices_Response callback;

        public HidServiceGetDevicesResponseParamsForwardToCallback(HidService.GetDevices_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only a type 1 message flagged as a response. Anything else returns false
                // without invoking the callback.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                HidServiceGetDevicesResponseParams response = HidServiceGetDevicesResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The callback runs only after the whole payload decoded. A
                // DeserializationException skips it and yields false.
                this.callback.call(response.devices);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for requestDevice. It holds two pointer fields, filters at offset 8 and
     * exclusionFilters at 16, after the 8-byte header, for 24 bytes in all.
     */
    public static final class HidServiceRequestDeviceParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public HidDeviceFilter[] exclusionFilters;
        public HidDeviceFilter[] filters;

        public HidServiceRequestDeviceParams(int version) {
            super(24, version);
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            HidDeviceFilter[] filterArray = this.filters;
            if (filterArray != null) {
                // The filters array hangs off field offset 8, and its elements are placed at 8 + i
                // * 8 inside that array.
                Encoder arrayEncoder = encoder1.encoderForArrayOfPointers(filterArray.length, 8, -1);
                int i0 = 0;
                while (true) {
                    HidDeviceFilter[] currentFilters = this.filters;
                    if (i0 >= currentFilters.length) {
                        break;
                    }
                    arrayEncoder.encode(currentFilters[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                encoder1.encodeNullPointer(8, false);
            }
            HidDeviceFilter[] exclusionFilterArray = this.exclusionFilters;
            if (exclusionFilterArray != null) {
                // The second array hangs off field offset 16. Element offsets restart inside it,
                // so exclusion element 1 still sits at 1 * 8 + 8 = 16 within its own array.
                Encoder exclusionArrayEncoder = encoder1.encoderForArrayOfPointers(exclusionFilterArray.length, 16, -1);
                int i1 = 0;
                while (true) {
                    HidDeviceFilter[] currentExclusionFilters = this.exclusionFilters;
                    if (i1 >= currentExclusionFilters.length) {
                        // Returning here ends encoding. Nothing follows the last field, so the
                        // early return skips no work.
                        return;
                    }
                    exclusionArrayEncoder.encode(currentExclusionFilters[i1], (i1 * 8) + 8, false);
                    i1++;
                }
            } else {
                encoder1.encodeNullPointer(16, false);
            }
        }

        public HidServiceRequestDeviceParams() {
            this(0);
        }

        public static HidServiceRequestDeviceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HidServiceRequestDeviceParams result = new HidServiceRequestDeviceParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Fields are read in offset order, filters first and then exclusionFilters. Both
                // are non-nullable pointers to arrays of non-nullable structs.
                Decoder decoder1 = decoder0.readPointer(8, false);
                DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.filters = new HidDeviceFilter[arrayHeader.elementsOrVersion];
                for (int i0 = 0; i0 < arrayHeader.elementsOrVersion; i0++) {
                    result.filters[i0] = HidDeviceFilter.decode(decoder1.readPointer((i0 * 8) + 8, false));
                }
                // The second pointer is read from the outer struct's decoder, not from the filters
                // array decoder, because offset 16 belongs to the outer struct.
                Decoder exclusionDecoder = decoder0.readPointer(16, false);
                DataHeader exclusionArrayHeader = exclusionDecoder.readDataHeaderForPointerArray(-1);
                result.exclusionFilters = new HidDeviceFilter[exclusionArrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < exclusionArrayHeader.elementsOrVersion; i1++) {
                    result.exclusionFilters[i1] = HidDeviceFilter.decode(exclusionDecoder.readPointer((i1 * 8) + 8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HidServiceRequestDeviceParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Reply body for requestDevice. It has the same 16-byte layout as the getDevices reply, one
     * devices array at offset 8, but is kept as a separate type.
     */
    public static final class HidServiceRequestDeviceResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public HidDeviceInfo[] devices;

        public HidServiceRequestDeviceResponseParams(int version) {
            super(16, version);
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            HidDeviceInfo[] deviceArray = this.devices;
            if (deviceArray != null) {
                // Same array layout as the getDevices reply: slots at 8 + i * 8 after the array
                // header.
                Encoder arrayEncoder = encoder1.encoderForArrayOfPointers(deviceArray.length, 8, -1);
                int i0 = 0;
                while (true) {
                    HidDeviceInfo[] currentDevices = this.devices;
                    if (i0 >= currentDevices.length) {
                        return;
                    }
                    arrayEncoder.encode(currentDevices[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                encoder1.encodeNullPointer(8, false);
            }
        }

        public HidServiceRequestDeviceResponseParams() {
            this(0);
        }

        public static HidServiceRequestDeviceResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HidServiceRequestDeviceResponseParams result = new HidServiceRequestDeviceResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The devices pointer is non-nullable, and each element is decoded as a
                // HidDeviceInfo at its 8 + i * 8 slot.
                Decoder decoder1 = decoder0.readPointer(8, false);
                DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.devices = new HidDeviceInfo[arrayHeader.elementsOrVersion];
                for (int i0 = 0; i0 < arrayHeader.elementsOrVersion; i0++) {
                    result.devices[i0] = HidDeviceInfo.decode(decoder1.readPointer((i0 * 8) + 8, false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HidServiceRequestDeviceResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Callback handed to the implementation for requestDevice. It sends one reply carrying the
     * original request id.
     */
    public static class HidServiceRequestDeviceResponseParamsProxyToResponder implements HidService.RequestDevice_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public HidServiceRequestDeviceResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(HidDeviceInfo[] devices) {
            HidServiceRequestDeviceResponseParams _response = new HidServiceRequestDeviceResponseParams();
            _response.devices = devices;
            // Type 2 with flag 2 marks the requestDevice reply. The forwarder on the other side
            // checks exactly this pair.
            ServiceMessage _result = _response.serializeWithHeader(this.core, new MessageHeader(2, 2, this.requestId));
            this.receiver.accept(_result);
        }
    }

    /**
     * Caller-side responder for a single requestDevice call. It decodes the devices array and
     * passes it on.
     */
    public static class HidServiceRequestDeviceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final HidService.RequestDevice_Response callback;

        public HidServiceRequestDeviceResponseParamsForwardToCallback(HidService.RequestDevice_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any message that is not a type 2 response before decoding.
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                HidServiceRequestDeviceResponseParams response = HidServiceRequestDeviceResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.callback.call(response.devices);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for connect. The string is at offset 8 and the client interface at 16, for 24
     * bytes in all.
     */
    public static final class HidServiceConnectParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public HidConnectionClient client;
        public String deviceId;

        public HidServiceConnectParams(int version) {
            super(24, version);
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // Both fields are non-nullable. The client is encoded through its manager, which
            // places an interface handle in the message instead of struct data.
            encoder1.encode(this.deviceId, 8, false);
            encoder1.encode(this.client, 16, false, HidConnectionClient.CLIENT_MANAGER);
        }

        public HidServiceConnectParams() {
            this(0);
        }

        public static HidServiceConnectParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HidServiceConnectParams result = new HidServiceConnectParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Reads in the same offset order as encode. The client is rebuilt from the handle
                // through HidConnectionClient.CLIENT_MANAGER.
                result.deviceId = decoder0.readString(8, false);
                result.client = decoder0.readServiceInterface(16, false, HidConnectionClient.CLIENT_MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HidServiceConnectParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Reply body for connect. Its single field is the one nullable field in these messages, so the
     * implementation may answer with no connection.
     */
    public static final class HidServiceConnectResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public HidConnection connection;

        public HidServiceConnectResponseParams(int version) {
            super(16, version);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // The true argument allows a null connection to be encoded.
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.connection, 8, true, HidConnection.MANAGER);
        }

        public HidServiceConnectResponseParams() {
            this(0);
        }

        public static HidServiceConnectResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HidServiceConnectResponseParams result = new HidServiceConnectResponseParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Reads the connection as nullable, so a null handle decodes to a null field
                // rather than an error.
                result.connection = decoder0.readServiceInterface(8, true, HidConnection.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HidServiceConnectResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Callback passed to the implementation for connect. It wraps the resulting connection,
     * possibly null, into one reply.
     */
    public static class HidServiceConnectResponseParamsProxyToResponder implements HidService.Connect_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public HidServiceConnectResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(HidConnection connection) {
            HidServiceConnectResponseParams _response = new HidServiceConnectResponseParams();
            _response.connection = connection;
            // Type 3 with flag 2 and the stored request id pair this reply with its request.
            ServiceMessage _result = _response.serializeWithHeader(this.core, new MessageHeader(3, 2, this.requestId));
            this.receiver.accept(_result);
        }
    }

    /**
     * Caller-side responder for connect. It passes the decoded, possibly null, connection to the
     * user callback.
     */
    public static class HidServiceConnectResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final HidService.Connect_Response callback;

        public HidServiceConnectResponseParamsForwardToCallback(HidService.Connect_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a type 3 response passes. Other messages return false and the callback is
                // not called.
                if (!messageWithHeader.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                HidServiceConnectResponseParams response = HidServiceConnectResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.callback.call(response.connection);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request body for forget. It holds a single non-nullable HidDeviceInfo pointer at offset 8,
     * for 16 bytes in all.
     */
    public static final class HidServiceForgetParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public HidDeviceInfo deviceInfo;

        public HidServiceForgetParams(int version) {
            super(16, version);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the device info as a nested struct pointed to from offset 8.
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.deviceInfo, 8, false);
        }

        public HidServiceForgetParams() {
            this(0);
        }

        public static HidServiceForgetParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HidServiceForgetParams result = new HidServiceForgetParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // A non-nullable pointer, decoded as a HidDeviceInfo struct.
                result.deviceInfo = HidDeviceInfo.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HidServiceForgetParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Empty reply body for forget: just the 8-byte header. It defines encode only, since the
     * receiving side never decodes a payload.
     */
    public static final class HidServiceForgetResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public HidServiceForgetResponseParams(int version) {
            super(8, version);
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(HEADER);
        }

        public HidServiceForgetResponseParams() {
            this(0);
        }
    }

    /**
     * Callback for forget. Calling it with no arguments sends an empty reply for the stored
     * request id.
     */
    public static class HidServiceForgetResponseParamsProxyToResponder implements HidService.Forget_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public HidServiceForgetResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call() {
            // A fresh empty struct is serialized under type 4 with flag 2 and the stored request
            // id.
            ServiceMessage _result = new HidServiceForgetResponseParams().serializeWithHeader(this.core, new MessageHeader(4, 2, this.requestId));
            this.receiver.accept(_result);
        }
    }

    /**
     * Caller-side responder for forget. Only the header is checked, because the reply has no
     * fields to decode.
     */
    public static class HidServiceForgetResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final HidService.Forget_Response callback;

        public HidServiceForgetResponseParamsForwardToCallback(HidService.Forget_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                // The payload is not decoded. A valid type 4 response header is enough to invoke
                // the callback.
                if (!message.asServiceMessage().getHeader().validateHeader(4, 2)) {
                    return false;
                }
                this.callback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Message body for registerClient. It holds one associated-interface field at offset 8, for 16
     * bytes in all.
     */
    public static final class HidServiceRegisterClientParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public AssociatedInterfaceNotSupported client;

        public HidServiceRegisterClientParams(int version) {
            super(16, version);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Encodes the client as a non-nullable value at offset 8.
            encoder0.getEncoderAtDataOffset(HEADER).encode(this.client, 8, false);
        }

        public HidServiceRegisterClientParams() {
            this(0);
        }

        public static HidServiceRegisterClientParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HidServiceRegisterClientParams result = new HidServiceRegisterClientParams(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Reads the field through the decoder's associated-interface path, as
                // non-nullable, producing an AssociatedInterfaceNotSupported value.
                result.client = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HidServiceRegisterClientParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
    }

    public HidService_Internal() {
    }
}
