/*
 * Carries CrosHid calls over a message pipe in both directions. On the calling side, Proxy fills a
 * params struct, serializes it with a header and passes it to a MessageReceiverWithResponder
 * together with a ForwardToCallback adapter, which later decodes the reply struct and calls the
 * user's callback. On the serving side, Stub reads the header's type, decodes the matching params
 * struct and calls the implementation with a ProxyToResponder, which encodes the result into a
 * reply carrying the original request id. The type numbers 0 for AccessDevices and 1 for Connect
 * must agree in Proxy headers, Stub cases and reply headers. MANAGER ties the interface name to
 * the Proxy and Stub builders.
 */
package org.chromium.blink.mojom;

class CrosHid_Internal {


    /**
     * Factory the bindings use to name the interface and to build Proxy, Stub and arrays; Stub
     * also passes it to the interface-control helpers so they can answer for this interface.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<
            CrosHid, CrosHid.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<
                    CrosHid, CrosHid.Proxy>() {

        @Override
        public String getName() {
            // Kept exactly as written; its letter case differs from the Java type name, so it is
            // not derived from the class name.
            return "blink.mojom.CrosHID";
        }

        @Override
        public int getVersion() {
            // Only version 0 exists, matching the single version-0 DataHeader in each params
            // struct below.
            return 0;
        }

        @Override
        public Proxy buildProxy(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(
                org.chromium.mojo.system.Core core, CrosHid impl) {
            return new Stub(core, impl);
        }

        @Override
        public CrosHid[] buildArray(int size) {
            return new CrosHid[size];
        }
    };




    /**
     * Calling side: each method returns as soon as the request is handed to the receiver, before
     * any reply exists.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements CrosHid.Proxy {
        public Proxy(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void connect(
                String deviceGuid,
                org.chromium.device.mojom.HidConnectionClient connectionClient,
                Connect_Response callback) {
            CrosHidConnectParams _message =
                    new CrosHidConnectParams();
            // Both fields must be set before serializeWithHeader, which encodes whatever the
            // struct holds at that moment.
            _message.deviceGuid = deviceGuid;
            _message.connectionClient = connectionClient;
            // Type 1 in the header is the value Stub.acceptWithResponder routes to case 1, which
            // decodes CrosHidConnectParams; the adapter passed alongside handles the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1, 1, 0L)),
                    new CrosHidConnectResponseParamsForwardToCallback(callback));
        }

        @Override
        public void accessDevices(
                org.chromium.blink.mojom.HidDeviceFilter[] filters,
                AccessDevices_Response callback) {
            CrosHidAccessDevicesParams _message =
                    new CrosHidAccessDevicesParams();
            _message.filters = filters;
            // Type 0 routes to Stub case 0, and the reply is checked for type 0 by
            // CrosHidAccessDevicesResponseParamsForwardToCallback before the callback runs.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0, 1, 0L)),
                    new CrosHidAccessDevicesResponseParamsForwardToCallback(callback));
        }

        
    }

    /**
     * Serving side: wraps an implementation and turns incoming messages into calls on it.
     */
    public static final class Stub
            extends org.chromium.mojo.bindings.Interface.Stub<CrosHid> {
        public Stub(
                org.chromium.mojo.system.Core core,
                CrosHid impl) {
            super(core, impl);
        }

        /**
         * Returns true only after a known type has been decoded and handed on; a failed header
         * check, an unknown type or a DeserializationException all give false.
         */
        @Override
        public boolean acceptWithResponder(
                org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // A header that fails this check is rejected before the payload is read.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Ordinals: -1 interface control, 0 AccessDevices, 1 Connect.
                switch (header.getType()) {
                    // Type -1 goes to InterfaceControlMessagesHelper.handleRun with MANAGER and
                    // the receiver, so control queries get answered without reaching the
                    // implementation.
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRun(
                                        getCore(),
                                        MANAGER,
                                        messageWithHeader,
                                        receiver);
                    case 0:  {

                        // If the payload is malformed, deserialize throws
                        // DeserializationException, which the catch below turns into false; the
                        // implementation is then never called.
                        CrosHidAccessDevicesParams data =
                                CrosHidAccessDevicesParams.deserialize(messageWithHeader.getPayload());

                        // The responder carries the request id from header.getRequestId(), so the reply goes
                        // out tagged with this request's id.
                        getImpl().accessDevices(data.filters, 
                                new CrosHidAccessDevicesResponseParamsProxyToResponder(getCore(), receiver, 
                            header.getRequestId()));
                        // True means only that the call was handed off; the reply is sent later,
                        // whenever the implementation invokes the responder.
                        return true;
                    }
                    case 1:  {

                        // Same pattern as case 0: decode first, and a failure skips the
                        // implementation entirely.
                        CrosHidConnectParams data =
                                CrosHidConnectParams.deserialize(messageWithHeader.getPayload());

                        getImpl().connect(data.deviceGuid, data.connectionClient, 
                                new CrosHidConnectResponseParamsProxyToResponder(getCore(), receiver, 
                            header.getRequestId()));
                        return true;
                    }
                    // Any type other than -1, 0 or 1 is refused.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The exception is printed to standard error and not rethrown; the caller sees
                // only false.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages without a reply. Only ordinal -2 is accepted. AccessDevices and Connect
         * return false here, because their replies need the responder that only acceptWithResponder builds.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -2 is handed to handleRunOrClosePipe with MANAGER; all other types are
                    // refused on this path.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER,
                                messageWithHeader);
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
     * Request payload for AccessDevices. Its size is 16: an 8-byte data header, then one 8-byte
     * pointer at offset 8 to the filter array.
     */
    public static final class CrosHidAccessDevicesParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                        new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        /**
         * When null, encode writes a null pointer at offset 8; otherwise each element is encoded
         * by HidDeviceFilter's own encoder.
         */
        public org.chromium.blink.mojom.HidDeviceFilter[] filters;

        /**
         * decode passes in the version read from the wire header; the no-argument constructor uses
         * 0.
         */
        public CrosHidAccessDevicesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosHidAccessDevicesParams() {
            this(0);
        }

        /**
         * Wraps the message in a fresh Decoder and delegates to decode.
         */
        public static CrosHidAccessDevicesParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static CrosHidAccessDevicesParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder yields a null struct instead of an exception.
            if (decoder0 == null) {
                return null;
            }
            // Balanced by decoder0.decreaseStackDepth() in the finally block.
            decoder0.increaseStackDepth();
            CrosHidAccessDevicesParams result;
            try {
                // Checks the header against VERSION_ARRAY, whose single entry is size 16 at
                // version 0.
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosHidAccessDevicesParams(mainDataHeader.elementsOrVersion);
                // decoder1 reads relative to the array block that the pointer at offset 8 leads
                // to, and the pointer is read as non-nullable.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                // Passing -1 as the expected length accepts an array of any element count.
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                // The Java array is sized from the element count in the array header; for example,
                // 3 filters on the wire give a length-3 array.
                result.filters = new org.chromium.blink.mojom.HidDeviceFilter[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                        // The array block starts with its own 8-byte header, so element i's
                        // pointer sits at 8 + 8 * i: element 0 at 8, element 2 at 24.
                        org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        
                        result.filters[i1] = org.chromium.blink.mojom.HidDeviceFilter.decode(decoder2);
                    
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Every offset written below must equal the offset decode reads, or the other side
            // will read the wrong bytes.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            if (filters == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // Writes the array pointer at offset 8 and returns an encoder for the array block,
                // whose slots use the same 8 + 8 * i offsets that decode reads.
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(filters.length, 8, -1);
                for (int i0 = 0; i0 < filters.length; ++i0) {
                    
                        encoder1.encode(filters[i0], 8 + 8 * i0, false);
                    
                }
            }
        }

        
    }

    /**
     * Reply payload for AccessDevices, with the same 16-byte layout as the request: one pointer at
     * offset 8 to an array of HidDeviceInfo.
     */
    public static final class CrosHidAccessDevicesResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                        new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        /**
         * A null array is written as a null pointer; the elements are encoded by HidDeviceInfo.
         */
        public org.chromium.device.mojom.HidDeviceInfo[] devices;

        public CrosHidAccessDevicesResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosHidAccessDevicesResponseParams() {
            this(0);
        }

        public static CrosHidAccessDevicesResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static CrosHidAccessDevicesResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Balanced by decoder0.decreaseStackDepth() in the finally block.
            decoder0.increaseStackDepth();
            CrosHidAccessDevicesResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosHidAccessDevicesResponseParams(mainDataHeader.elementsOrVersion);
                // Same layout as CrosHidAccessDevicesParams.decode: array pointer at 8, element
                // i's pointer at 8 + 8 * i in the array block.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.devices = new org.chromium.device.mojom.HidDeviceInfo[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                        org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        
                        result.devices[i1] = org.chromium.device.mojom.HidDeviceInfo.decode(decoder2);
                    
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            if (devices == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                // The array pointer goes at offset 8, mirroring the read in decode.
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(devices.length, 8, -1);
                for (int i0 = 0; i0 < devices.length; ++i0) {
                    
                        encoder1.encode(devices[i0], 8 + 8 * i0, false);
                    
                }
            }
        }

        
    }

    /**
     * Calling-side adapter that Proxy.accessDevices registers for the reply; it decodes the
     * devices and hands them to the user's callback.
     */
    public static class CrosHidAccessDevicesResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final CrosHid.AccessDevices_Response mCallback;

        public CrosHidAccessDevicesResponseParamsForwardToCallback(CrosHid.AccessDevices_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Response to ordinal 0 (AccessDevices).
                if (!header.validateHeader(0, 2)) {
                    return false;
                }
                // If the reply cannot be decoded, the catch returns false and the callback is
                // never called.
                CrosHidAccessDevicesResponseParams response =
                        CrosHidAccessDevicesResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.devices);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }

        
    }

    /**
     * Implementation side: sends the devices back with header (0, 2, request id), which is what
     * validateHeader(0, 2) in the forwarding adapter checks for.
     */
    public static class CrosHidAccessDevicesResponseParamsProxyToResponder
            implements CrosHid.AccessDevices_Response {

        /**
         * Used to serialize the reply message.
         */
        public final org.chromium.mojo.system.Core mCore;
        /**
         * Receiver the reply is sent through; Stub passes in the one it got with the request.
         */
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Copied from the request header so the reply can be matched to its request.
         */
        public final long mRequestId;

        public CrosHidAccessDevicesResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                org.chromium.device.mojom.HidDeviceInfo[] devices) {
            // A version-0 struct; only its devices field is filled.
            CrosHidAccessDevicesResponseParams _response = new CrosHidAccessDevicesResponseParams();
            _response.devices = devices;
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            0,
                            2,
                            mRequestId));
            // call returns nothing, so the result of accept is not reported back to the
            // implementation.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload for Connect. It takes 24 bytes: an 8-byte header, the string pointer at 8,
     * and the interface handle at 16, which fills 8 bytes and ends at 24.
     */
    public static final class CrosHidConnectParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                        new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        public String deviceGuid;

        public org.chromium.device.mojom.HidConnectionClient connectionClient;

        public CrosHidConnectParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosHidConnectParams() {
            this(0);
        }

        public static CrosHidConnectParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static CrosHidConnectParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Balanced by decoder0.decreaseStackDepth() in the finally block.
            decoder0.increaseStackDepth();
            CrosHidConnectParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosHidConnectParams(mainDataHeader.elementsOrVersion);
                // Both fields are read with the non-nullable flag, at the offsets encode writes
                // them to.
                result.deviceGuid = decoder0.readString(8, false);
                // CLIENT_MANAGER turns the received handle into a usable HidConnectionClient;
                // encode uses the same manager at offset 16.
                result.connectionClient = decoder0.readServiceInterface(16, false, org.chromium.device.mojom.HidConnectionClient.CLIENT_MANAGER);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder0.encode(deviceGuid, 8, false);
            encoder0.encode(connectionClient, 16, false, org.chromium.device.mojom.HidConnectionClient.CLIENT_MANAGER);
        }

        
    }

    /**
     * Reply payload for Connect: a single interface handle at offset 8, giving a size of 16.
     */
    public static final class CrosHidConnectResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                        new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                VERSION_ARRAY[0];

        public org.chromium.device.mojom.HidConnection connection;

        public CrosHidConnectResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrosHidConnectResponseParams() {
            this(0);
        }

        public static CrosHidConnectResponseParams deserialize(
                org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static CrosHidConnectResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Balanced by decoder0.decreaseStackDepth() in the finally block.
            decoder0.increaseStackDepth();
            CrosHidConnectResponseParams result;
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new CrosHidConnectResponseParams(mainDataHeader.elementsOrVersion);
                // The true flag makes this handle nullable, unlike the request fields, so a reply
                // may carry no connection.
                result.connection = decoder0.readServiceInterface(8, true, org.chromium.device.mojom.HidConnection.MANAGER);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Written with the same offset, nullability and manager that decode uses.
            encoder0.encode(connection, 8, true, org.chromium.device.mojom.HidConnection.MANAGER);
        }

        
    }

    /**
     * Calling-side adapter that Proxy.connect registers for the reply; it decodes the connection
     * and hands it to the user's callback.
     */
    public static class CrosHidConnectResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {
        public final CrosHid.Connect_Response mCallback;

        public CrosHidConnectResponseParamsForwardToCallback(CrosHid.Connect_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // Response to ordinal 1 (Connect).
                if (!header.validateHeader(1, 2)) {
                    return false;
                }
                CrosHidConnectResponseParams response =
                        CrosHidConnectResponseParams.deserialize(messageWithHeader.getPayload());
                // Because the field is decoded as nullable, the callback can receive null.
                mCallback.call(response.connection);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A decoding failure returns false without calling the callback.
                return false;
            }
        }

        
    }

    /**
     * Implementation side for Connect: replies with header (1, 2, request id), matching the validateHeader(1,
     * 2) check in the forwarding adapter.
     */
    public static class CrosHidConnectResponseParamsProxyToResponder
            implements CrosHid.Connect_Response {

        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        /**
         * Request id taken from the incoming header by Stub, so the reply is tagged for the
         * matching request.
         */
        public final long mRequestId;

        public CrosHidConnectResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                org.chromium.device.mojom.HidConnection connection) {
            // A version-0 struct whose only field is the connection.
            CrosHidConnectResponseParams _response = new CrosHidConnectResponseParams();
            _response.connection = connection;
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            1,
                            2,
                            mRequestId));
            // The outcome of accept is not reported to the implementation.
            mMessageReceiver.accept(_message);
        }
    }

    public CrosHid_Internal() {}

}
