/*
 * Mojo wire bindings for the USB device manager interface. The Proxy turns each Java call into a
 * serialized message whose header type is the method's ordinal (0 to 5). On the receiving side,
 * the Stub validates the header, decodes the matching params struct and calls the implementation.
 * Ordinals 0, 1 and 4 expect replies: the proxy pairs the request with a ForwardToCallback
 * receiver that decodes the response for the caller's callback, while the stub gives the
 * implementation a ProxyToResponder that encodes the result under the same ordinal and request id.
 * Each params struct keeps encode and decode symmetric at fixed byte offsets after an 8-byte
 * header.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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

/**
 * Holds no instance state; MANAGER and every nested type are static.
 */
class UsbDeviceManager_Internal {
    /**
     * Ties the interface name, version 0 and the stub and proxy factories together; the stub
     * passes it to the interface control-message helpers.
     */
    public static final Interface.Manager<UsbDeviceManager, UsbDeviceManager.Proxy> MANAGER = new Interface.Manager<UsbDeviceManager, UsbDeviceManager.Proxy>() {
        @Override
        public UsbDeviceManager[] buildArray(int i) {
            return new UsbDeviceManager[i];
        }

        @Override
        public String getName() {
            return "device.mojom.UsbDeviceManager";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Stub buildStub(Core core, UsbDeviceManager usbDeviceManager) {
            return new Stub(core, usbDeviceManager);
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }
    };

    /**
     * Client side: each method fills a params struct, serializes it with a header naming the
     * method ordinal, and hands it to the message receiver held by the proxy handler; results
     * never come back through a return value.
     */
    public static final class Proxy extends Interface.AbstractProxy implements UsbDeviceManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void enumerateDevicesAndSetClient(AssociatedInterfaceNotSupported associatedInterfaceNotSupported, UsbDeviceManager.EnumerateDevicesAndSetClient_Response enumerateDevicesAndSetClient_Response) {
            // The caller's client is copied into the request as is; the proxy does no checking of
            // its own, so encoding rules decide what is accepted.
            UsbDeviceManagerEnumerateDevicesAndSetClientParams usbDeviceManagerEnumerateDevicesAndSetClientParams = new UsbDeviceManagerEnumerateDevicesAndSetClientParams();
            usbDeviceManagerEnumerateDevicesAndSetClientParams.client = associatedInterfaceNotSupported;
            // Header (0, 1, 0) means ordinal 0, flag 1 for "reply expected", and request id 0. The
            // reply goes to a ForwardToCallback wrapper, which checks for ordinal 0 before calling
            // the caller's callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(usbDeviceManagerEnumerateDevicesAndSetClientParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new UsbDeviceManagerEnumerateDevicesAndSetClientResponseParamsForwardToCallback(enumerateDevicesAndSetClient_Response));
        }

        @Override
        public void getSecurityKeyDevice(String guid, InterfaceRequest<UsbDevice> interfaceRequest, UsbDeviceClient usbDeviceClient) {
            UsbDeviceManagerGetSecurityKeyDeviceParams usbDeviceManagerGetSecurityKeyDeviceParams = new UsbDeviceManagerGetSecurityKeyDeviceParams();
            usbDeviceManagerGetSecurityKeyDeviceParams.guid = guid;
            usbDeviceManagerGetSecurityKeyDeviceParams.deviceRequest = interfaceRequest;
            usbDeviceManagerGetSecurityKeyDeviceParams.client = usbDeviceClient;
            // Only ordinal 3 is set and there are no flags, and the message goes through accept
            // rather than acceptWithResponder. No reply comes back, and the stub dispatches it
            // from its accept method.
            getProxyHandler().getMessageReceiver().accept(usbDeviceManagerGetSecurityKeyDeviceParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void getDevices(UsbEnumerationOptions usbEnumerationOptions, UsbDeviceManager.GetDevices_Response getDevices_Response) {
            UsbDeviceManagerGetDevicesParams usbDeviceManagerGetDevicesParams = new UsbDeviceManagerGetDevicesParams();
            usbDeviceManagerGetDevicesParams.options = usbEnumerationOptions;
            // Ordinal 1 with the expects-reply flag. Options may be null, because GetDevicesParams
            // encodes them as a nullable pointer.
            getProxyHandler().getMessageReceiver().acceptWithResponder(usbDeviceManagerGetDevicesParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new UsbDeviceManagerGetDevicesResponseParamsForwardToCallback(getDevices_Response));
        }

        @Override
        public void getDevice(String guid, byte[] rawId, InterfaceRequest<UsbDevice> interfaceRequest, UsbDeviceClient usbDeviceClient) {
            UsbDeviceManagerGetDeviceParams usbDeviceManagerGetDeviceParams = new UsbDeviceManagerGetDeviceParams();
            usbDeviceManagerGetDeviceParams.guid = guid;
            usbDeviceManagerGetDeviceParams.rawId = rawId;
            usbDeviceManagerGetDeviceParams.deviceRequest = interfaceRequest;
            usbDeviceManagerGetDeviceParams.client = usbDeviceClient;
            // Ordinal 2 with no reply. GetDeviceParams encodes guid as non-nullable and client as
            // nullable, so only the client may be left out.
            getProxyHandler().getMessageReceiver().accept(usbDeviceManagerGetDeviceParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void refreshDeviceInfo(String guid, UsbDeviceManager.RefreshDeviceInfo_Response refreshDeviceInfo_Response) {
            UsbDeviceManagerRefreshDeviceInfoParams usbDeviceManagerRefreshDeviceInfoParams = new UsbDeviceManagerRefreshDeviceInfoParams();
            usbDeviceManagerRefreshDeviceInfoParams.guid = guid;
            // Ordinal 4 with flag 1. The single-record reply is decoded by the RefreshDeviceInfo
            // ForwardToCallback receiver.
            getProxyHandler().getMessageReceiver().acceptWithResponder(usbDeviceManagerRefreshDeviceInfoParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new UsbDeviceManagerRefreshDeviceInfoResponseParamsForwardToCallback(refreshDeviceInfo_Response));
        }

        @Override
        public void setClient(AssociatedInterfaceNotSupported associatedInterfaceNotSupported) {
            UsbDeviceManagerSetClientParams usbDeviceManagerSetClientParams = new UsbDeviceManagerSetClientParams();
            usbDeviceManagerSetClientParams.client = associatedInterfaceNotSupported;
            // Ordinal 5 with no flags. The body has the same one-field layout as ordinal 0, but
            // nothing is sent back.
            getProxyHandler().getMessageReceiver().accept(usbDeviceManagerSetClientParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }
    }

    public UsbDeviceManager_Internal() {
    }

    /**
     * Service side: receives messages, checks the header flags, decodes the params struct chosen
     * by the header type, and calls the implementation returned by getImpl(). Returning false
     * tells the caller the message was not accepted.
     */
    public static final class Stub extends Interface.Stub<UsbDeviceManager> {
        public Stub(Core core, UsbDeviceManager usbDeviceManager) {
            super(core, usbDeviceManager);
        }

        // Dispatches messages that expect a response by ordinal; -1 is an interface control message.
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The expected flags are 1, or 5 when flag 4 is present; for example, a header
                // with flags 1 and 4 is checked against 5. Anything that fails this check is
                // refused before any payload is decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Ordinal 0 maps to enumerateDevicesAndSetClient, 1 to getDevices and 4 to
                // refreshDeviceInfo. Any other type falls through to the final false, including
                // the no-reply ordinals 2, 3 and 5.
                int type = header.getType();
                if (type != -1) {
                    if (type != 0) {
                        if (type != 1) {
                            if (type == 4) {
                                UsbDeviceManagerRefreshDeviceInfoParams params = UsbDeviceManagerRefreshDeviceInfoParams.decode(serviceMessage.getPayload());
                                // The responder captures the core, the reply channel and this
                                // request's id. Whenever the implementation calls it, the reply
                                // carries the id of the request it answers.
                                getImpl().refreshDeviceInfo(params.guid, new UsbDeviceManagerRefreshDeviceInfoResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                                return true;
                            }
                        } else {
                            // Options are passed on as decoded and may be null, because the params
                            // struct reads them through a nullable pointer.
                            UsbDeviceManagerGetDevicesParams params = UsbDeviceManagerGetDevicesParams.decode(serviceMessage.getPayload());
                            getImpl().getDevices(params.options, new UsbDeviceManagerGetDevicesResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                            return true;
                        }
                    } else {
                        // Only the client field is read from the ordinal 0 request; the device
                        // list goes back later through the responder.
                        UsbDeviceManagerEnumerateDevicesAndSetClientParams params = UsbDeviceManagerEnumerateDevicesAndSetClientParams.decode(serviceMessage.getPayload());
                        getImpl().enumerateDevicesAndSetClient(params.client, new UsbDeviceManagerEnumerateDevicesAndSetClientResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                } else if (InterfaceControlMessagesHelper.handleRun(getCore(), UsbDeviceManager_Internal.MANAGER, serviceMessage, messageReceiver)) {
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                // A malformed payload is printed to standard error and reported as not accepted;
                // the exception does not propagate to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        // Dispatches fire-and-forget messages by ordinal; -2 is an interface control message.
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // No-reply messages must carry no flags (expected 0), or only flag 4 (expected 4).
                // A message marked as expecting a reply is refused here, because
                // acceptWithResponder handles those.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                if (type == -2) {
                    // The helper's boolean result decides acceptance, unchanged.
                    if (InterfaceControlMessagesHelper.handleRunOrClosePipe(UsbDeviceManager_Internal.MANAGER, serviceMessage)) {
                        return true;
                    }
                    return false;
                } else if (type != 5) {
                    if (type != 2) {
                        if (type == 3) {
                            UsbDeviceManagerGetSecurityKeyDeviceParams params = UsbDeviceManagerGetSecurityKeyDeviceParams.decode(serviceMessage.getPayload());
                            getImpl().getSecurityKeyDevice(params.guid, params.deviceRequest, params.client);
                            return true;
                        }
                        return false;
                    }
                    // Type 2 reaches this point after failing the type-3 test. The guid, raw id,
                    // device request and nullable client all go straight to the implementation.
                    UsbDeviceManagerGetDeviceParams params = UsbDeviceManagerGetDeviceParams.decode(serviceMessage.getPayload());
                    getImpl().getDevice(params.guid, params.rawId, params.deviceRequest, params.client);
                    return true;
                } else {
                    UsbDeviceManagerSetClientParams params = UsbDeviceManagerSetClientParams.decode(serviceMessage.getPayload());
                    getImpl().setClient(params.client);
                    return true;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Reply receiver the proxy registers for ordinal 0. It decodes the device list and passes it
     * to the caller's callback, and reports false when the header or payload does not fit.
     */
    public static class UsbDeviceManagerEnumerateDevicesAndSetClientResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDeviceManager.EnumerateDevicesAndSetClient_Response mCallback;

        public UsbDeviceManagerEnumerateDevicesAndSetClientResponseParamsForwardToCallback(UsbDeviceManager.EnumerateDevicesAndSetClient_Response enumerateDevicesAndSetClient_Response) {
            this.mCallback = enumerateDevicesAndSetClient_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // The reply must have type 0 and flag 2, which marks a response. A reply for
                // another method, or one without the response flag, is refused and the callback
                // does not run.
                if (!serviceMessage.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // decode(Message) wraps the payload in a fresh Decoder; only the deviceInfos field
                // reaches the callback.
                this.mCallback.call(UsbDeviceManagerEnumerateDevicesAndSetClientResponseParams.decode(serviceMessage.getPayload()).deviceInfos);
                return true;
            } catch (DeserializationException e) {
                // A payload that fails to decode is dropped without printing anything, so the
                // callback never fires for that request.
                return false;
            }
        }
    }

    /**
     * Given to the implementation as its reply callback. call() serializes the result as a type-0
     * response and sends it back through the receiver that delivered the request.
     */
    public static class UsbDeviceManagerEnumerateDevicesAndSetClientResponseParamsProxyToResponder implements UsbDeviceManager.EnumerateDevicesAndSetClient_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied from the incoming request header and repeated in the reply header, so the
         * requester can match the reply to its pending callback.
         */
        public final long mRequestId;

        public UsbDeviceManagerEnumerateDevicesAndSetClientResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(UsbDeviceInfo[] usbDeviceInfoArr) {
            UsbDeviceManagerEnumerateDevicesAndSetClientResponseParams usbDeviceManagerEnumerateDevicesAndSetClientResponseParams = new UsbDeviceManagerEnumerateDevicesAndSetClientResponseParams();
            usbDeviceManagerEnumerateDevicesAndSetClientResponseParams.deviceInfos = usbDeviceInfoArr;
            // Flag 2 marks the message as a response; with ordinal 0 it passes the check in the
            // ForwardToCallback receiver on the other side.
            ServiceMessage serviceMessage = usbDeviceManagerEnumerateDevicesAndSetClientResponseParams.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId));
            // The boolean returned by accept is not looked at, so a refused reply goes unnoticed
            // here.
            this.mMessageReceiver.accept(serviceMessage);
        }
    }

    /**
     * Request body of ordinal 0: a 16-byte struct made of the 8-byte header followed by the client
     * field at offset 8.
     */
    public static final class UsbDeviceManagerEnumerateDevicesAndSetClientParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO2 = DEFAULT_STRUCT_INFO[0];
        public AssociatedInterfaceNotSupported client;

        public UsbDeviceManagerEnumerateDevicesAndSetClientParams() {
            // Outgoing structs use version 0; decode instead passes the version read from the
            // incoming header.
            this(0);
        }

        public UsbDeviceManagerEnumerateDevicesAndSetClientParams(int i) {
            super(16, i);
        }

        public static UsbDeviceManagerEnumerateDevicesAndSetClientParams decode(Decoder decoder) {
            // A null decoder gives a null struct, which is how an absent nested struct comes back
            // as null.
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so nesting stays bounded and
            // the count stays balanced even when a read throws.
            decoder.increaseStackDepth();
            try {
                // The incoming header is checked against the 16-byte version-0 layout, and its
                // elementsOrVersion value becomes the new object's version.
                UsbDeviceManagerEnumerateDevicesAndSetClientParams usbDeviceManagerEnumerateDevicesAndSetClientParams = new UsbDeviceManagerEnumerateDevicesAndSetClientParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Offset 8 and nullable false must match encode exactly.
                usbDeviceManagerEnumerateDevicesAndSetClientParams.client = decoder.readAssociatedInterfaceNotSupported(8, false);
                return usbDeviceManagerEnumerateDevicesAndSetClientParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerEnumerateDevicesAndSetClientParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Encode and decode must agree on offset 8 and nullability; changing one side alone
            // breaks every message of this ordinal.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO2).encode(this.client, 8, false);
        }
    }

    /**
     * Same layout as the ordinal 0 request (client at offset 8 in a 16-byte struct), but used by
     * ordinal 5, which gets no reply.
     */
    public static final class UsbDeviceManagerSetClientParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO2 = DEFAULT_STRUCT_INFO[0];
        public AssociatedInterfaceNotSupported client;

        public UsbDeviceManagerSetClientParams() {
            this(0);
        }

        public UsbDeviceManagerSetClientParams(int i) {
            super(16, i);
        }

        public static UsbDeviceManagerSetClientParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceManagerSetClientParams usbDeviceManagerSetClientParams = new UsbDeviceManagerSetClientParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                usbDeviceManagerSetClientParams.client = decoder.readAssociatedInterfaceNotSupported(8, false);
                return usbDeviceManagerSetClientParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerSetClientParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO2).encode(this.client, 8, false);
        }
    }

    /**
     * Same flow as the ordinal 0 receiver, but the reply must have type 1. On success the decoded
     * array goes to the GetDevices callback.
     */
    public static class UsbDeviceManagerGetDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDeviceManager.GetDevices_Response mCallback;

        public UsbDeviceManagerGetDevicesResponseParamsForwardToCallback(UsbDeviceManager.GetDevices_Response getDevices_Response) {
            this.mCallback = getDevices_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                this.mCallback.call(UsbDeviceManagerGetDevicesResponseParams.decode(serviceMessage.getPayload()).deviceInfos);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceManagerGetDevicesResponseParamsProxyToResponder implements UsbDeviceManager.GetDevices_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceManagerGetDevicesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(UsbDeviceInfo[] usbDeviceInfoArr) {
            UsbDeviceManagerGetDevicesResponseParams usbDeviceManagerGetDevicesResponseParams = new UsbDeviceManagerGetDevicesResponseParams();
            usbDeviceManagerGetDevicesResponseParams.deviceInfos = usbDeviceInfoArr;
            // Header (1, 2, id) is exactly what the GetDevices receiver checks for on the calling
            // side.
            ServiceMessage serviceMessage = usbDeviceManagerGetDevicesResponseParams.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId));
            this.mMessageReceiver.accept(serviceMessage);
        }
    }

    /**
     * Reply body for ordinal 1: a 16-byte struct whose offset 8 holds a pointer to an array of
     * pointers, one per UsbDeviceInfo.
     */
    public static final class UsbDeviceManagerGetDevicesResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO2 = DEFAULT_STRUCT_INFO[0];
        public UsbDeviceInfo[] deviceInfos;

        public UsbDeviceManagerGetDevicesResponseParams() {
            this(0);
        }

        public UsbDeviceManagerGetDevicesResponseParams(int i) {
            super(16, i);
        }

        public static UsbDeviceManagerGetDevicesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceManagerGetDevicesResponseParams usbDeviceManagerGetDevicesResponseParams = new UsbDeviceManagerGetDevicesResponseParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // The array pointer is read as non-nullable, so a reply with no list fails to
                // decode; a zero-length list is still read.
                Decoder arrayDecoder = decoder.readPointer(8, false);
                // -1 places no fixed length on the array; the element count comes from the array
                // header's elementsOrVersion.
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                usbDeviceManagerGetDevicesResponseParams.deviceInfos = new UsbDeviceInfo[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Element pointers follow the 8-byte array header, one 8-byte slot each;
                    // element 2, for instance, sits at 8 + 2*8 = 24. Each slot is read as
                    // non-nullable.
                    usbDeviceManagerGetDevicesResponseParams.deviceInfos[i] = UsbDeviceInfo.decode(arrayDecoder.readPointer((i * 8) + 8, false));
                }
                return usbDeviceManagerGetDevicesResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerGetDevicesResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO2);
            UsbDeviceInfo[] infos = this.deviceInfos;
            // When deviceInfos is set, a pointer array of infos.length slots is allocated at
            // offset 8 and filled slot by slot. The null branch writes a null pointer at offset 8
            // instead.
            if (infos != null) {
                Encoder arrayEncoder = dataEncoder.encodePointerArray(infos.length, 8, -1);
                int i = 0;
                while (true) {
                    UsbDeviceInfo[] currentInfos = this.deviceInfos;
                    if (i >= currentInfos.length) {
                        return;
                    }
                    // Slot offsets mirror decode; for three devices the pointers land at 8, 16 and
                    // 24 within the array.
                    arrayEncoder.encode(currentInfos[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                dataEncoder.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Request body of ordinal 1: one nullable pointer at offset 8 to the enumeration options.
     */
    public static final class UsbDeviceManagerGetDevicesParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO2 = DEFAULT_STRUCT_INFO[0];
        public UsbEnumerationOptions options;

        public UsbDeviceManagerGetDevicesParams() {
            this(0);
        }

        public UsbDeviceManagerGetDevicesParams(int i) {
            super(16, i);
        }

        public static UsbDeviceManagerGetDevicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceManagerGetDevicesParams usbDeviceManagerGetDevicesParams = new UsbDeviceManagerGetDevicesParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // The pointer is read as nullable (true), so a request that carries no options is
                // not refused by this read.
                usbDeviceManagerGetDevicesParams.options = UsbEnumerationOptions.decode(decoder.readPointer(8, true));
                return usbDeviceManagerGetDevicesParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerGetDevicesParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO2).encode(this.options, 8, true);
        }
    }

    /**
     * Receiver for ordinal 4 replies; it passes the single decoded device record to the callback.
     */
    public static class UsbDeviceManagerRefreshDeviceInfoResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final UsbDeviceManager.RefreshDeviceInfo_Response mCallback;

        public UsbDeviceManagerRefreshDeviceInfoResponseParamsForwardToCallback(UsbDeviceManager.RefreshDeviceInfo_Response refreshDeviceInfo_Response) {
            this.mCallback = refreshDeviceInfo_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // The reply must have type 4 and the response flag 2.
                if (!serviceMessage.getHeader().validateHeader(4, 2)) {
                    return false;
                }
                this.mCallback.call(UsbDeviceManagerRefreshDeviceInfoResponseParams.decode(serviceMessage.getPayload()).deviceInfo);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class UsbDeviceManagerRefreshDeviceInfoResponseParamsProxyToResponder implements UsbDeviceManager.RefreshDeviceInfo_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public UsbDeviceManagerRefreshDeviceInfoResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(UsbDeviceInfo usbDeviceInfo) {
            UsbDeviceManagerRefreshDeviceInfoResponseParams usbDeviceManagerRefreshDeviceInfoResponseParams = new UsbDeviceManagerRefreshDeviceInfoResponseParams();
            usbDeviceManagerRefreshDeviceInfoResponseParams.deviceInfo = usbDeviceInfo;
            // Header (4, 2, id) matches the check in the RefreshDeviceInfo receiver. The record is
            // encoded as a nullable pointer, so a null deviceInfo is allowed.
            ServiceMessage serviceMessage = usbDeviceManagerRefreshDeviceInfoResponseParams.serializeWithHeader(this.mCore, new MessageHeader(4, 2, this.mRequestId));
            this.mMessageReceiver.accept(serviceMessage);
        }
    }

    /**
     * Reply body for ordinal 4: a nullable pointer at offset 8 to one UsbDeviceInfo.
     */
    public static final class UsbDeviceManagerRefreshDeviceInfoResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO2 = DEFAULT_STRUCT_INFO[0];
        public UsbDeviceInfo deviceInfo;

        public UsbDeviceManagerRefreshDeviceInfoResponseParams() {
            this(0);
        }

        public UsbDeviceManagerRefreshDeviceInfoResponseParams(int i) {
            super(16, i);
        }

        public static UsbDeviceManagerRefreshDeviceInfoResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceManagerRefreshDeviceInfoResponseParams usbDeviceManagerRefreshDeviceInfoResponseParams = new UsbDeviceManagerRefreshDeviceInfoResponseParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Nullable (true): the reply may carry no device record without failing this read.
                usbDeviceManagerRefreshDeviceInfoResponseParams.deviceInfo = UsbDeviceInfo.decode(decoder.readPointer(8, true));
                return usbDeviceManagerRefreshDeviceInfoResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerRefreshDeviceInfoResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO2).encode(this.deviceInfo, 8, true);
        }
    }

    /**
     * Request body of ordinal 4: a string guid at offset 8 in a 16-byte struct.
     */
    public static final class UsbDeviceManagerRefreshDeviceInfoParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO2 = DEFAULT_STRUCT_INFO[0];
        public String guid;

        public UsbDeviceManagerRefreshDeviceInfoParams() {
            this(0);
        }

        public UsbDeviceManagerRefreshDeviceInfoParams(int i) {
            super(16, i);
        }

        public static UsbDeviceManagerRefreshDeviceInfoParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceManagerRefreshDeviceInfoParams usbDeviceManagerRefreshDeviceInfoParams = new UsbDeviceManagerRefreshDeviceInfoParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Nullable false makes the guid required; a null string pointer fails the decode.
                usbDeviceManagerRefreshDeviceInfoParams.guid = decoder.readString(8, false);
                return usbDeviceManagerRefreshDeviceInfoParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerRefreshDeviceInfoParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO2).encode(this.guid, 8, false);
        }
    }

    /**
     * Request body of ordinal 2, 40 bytes long: the header, the guid pointer at 8, the rawId
     * pointer at 16, the device request handle at 24 and the client interface at 28. The client
     * takes eight bytes (handle plus version), so the data ends at 36 and is padded to 40.
     */
    public static final class UsbDeviceManagerGetDeviceParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(40, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO2 = DEFAULT_STRUCT_INFO[0];
        public InterfaceRequest<UsbDevice> deviceRequest;
        public String guid;
        public UsbDeviceClient client;

        public byte[] rawId;

        public UsbDeviceManagerGetDeviceParams() {
            this(0);
        }

        public UsbDeviceManagerGetDeviceParams(int i) {
            super(40, i);
        }

        public static UsbDeviceManagerGetDeviceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceManagerGetDeviceParams usbDeviceManagerGetDeviceParams = new UsbDeviceManagerGetDeviceParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                usbDeviceManagerGetDeviceParams.guid = decoder.readString(8, false);
                // rawId is read as a byte array with flags 0 and no fixed length (-1).
                usbDeviceManagerGetDeviceParams.rawId = decoder.readBytes(16, 0, -1);
                // The device request handle is required; the client at offset 28 is read as
                // nullable, so a request may omit it.
                usbDeviceManagerGetDeviceParams.deviceRequest = decoder.readInterfaceRequest(24, false);
                // UsbDeviceClient.MANAGER is used to build a client proxy around the received
                // handle.
                usbDeviceManagerGetDeviceParams.client = decoder.readServiceInterface(28, true, UsbDeviceClient.MANAGER);
                return usbDeviceManagerGetDeviceParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerGetDeviceParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO2);
            dataEncoder.encode(this.guid, 8, false);
            // These offsets and flags must stay identical to those in decode; a mismatch misreads
            // every later field.
            dataEncoder.encode(this.rawId, 16, 0, -1);
            dataEncoder.encode(this.deviceRequest, 24, false);
            dataEncoder.encode(this.client, 28, true, UsbDeviceClient.MANAGER);
        }
    }

    /**
     * Request body of ordinal 3, without a rawId field: guid at 8, device request handle at 16 and
     * client at 20. The client's eight bytes end at 28, padded to 32.
     */
    public static final class UsbDeviceManagerGetSecurityKeyDeviceParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO2 = DEFAULT_STRUCT_INFO[0];
        public InterfaceRequest<UsbDevice> deviceRequest;
        public String guid;
        public UsbDeviceClient client;

        public UsbDeviceManagerGetSecurityKeyDeviceParams() {
            this(0);
        }

        public UsbDeviceManagerGetSecurityKeyDeviceParams(int i) {
            super(32, i);
        }

        public static UsbDeviceManagerGetSecurityKeyDeviceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceManagerGetSecurityKeyDeviceParams usbDeviceManagerGetSecurityKeyDeviceParams = new UsbDeviceManagerGetSecurityKeyDeviceParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                usbDeviceManagerGetSecurityKeyDeviceParams.guid = decoder.readString(8, false);
                usbDeviceManagerGetSecurityKeyDeviceParams.deviceRequest = decoder.readInterfaceRequest(16, false);
                // As in ordinal 2, the client is nullable while the guid and device request are
                // not.
                usbDeviceManagerGetSecurityKeyDeviceParams.client = decoder.readServiceInterface(20, true, UsbDeviceClient.MANAGER);
                return usbDeviceManagerGetSecurityKeyDeviceParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerGetSecurityKeyDeviceParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO2);
            dataEncoder.encode(this.guid, 8, false);
            dataEncoder.encode(this.deviceRequest, 16, false);
            dataEncoder.encode(this.client, 20, true, UsbDeviceClient.MANAGER);
        }
    }

    /**
     * Reply body for ordinal 0, with the same layout as the ordinal 1 reply: a required pointer at
     * 8 to an array of device-record pointers.
     */
    public static final class UsbDeviceManagerEnumerateDevicesAndSetClientResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO2 = DEFAULT_STRUCT_INFO[0];
        public UsbDeviceInfo[] deviceInfos;

        public UsbDeviceManagerEnumerateDevicesAndSetClientResponseParams() {
            this(0);
        }

        public UsbDeviceManagerEnumerateDevicesAndSetClientResponseParams(int i) {
            super(16, i);
        }

        public static UsbDeviceManagerEnumerateDevicesAndSetClientResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UsbDeviceManagerEnumerateDevicesAndSetClientResponseParams usbDeviceManagerEnumerateDevicesAndSetClientResponseParams = new UsbDeviceManagerEnumerateDevicesAndSetClientResponseParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                Decoder arrayDecoder = decoder.readPointer(8, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                usbDeviceManagerEnumerateDevicesAndSetClientResponseParams.deviceInfos = new UsbDeviceInfo[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Element i is read at 8 + 8*i past the array header. A zero-length array
                    // leaves deviceInfos as an empty Java array rather than null.
                    usbDeviceManagerEnumerateDevicesAndSetClientResponseParams.deviceInfos[i] = UsbDeviceInfo.decode(arrayDecoder.readPointer((i * 8) + 8, false));
                }
                return usbDeviceManagerEnumerateDevicesAndSetClientResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerEnumerateDevicesAndSetClientResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO2);
            UsbDeviceInfo[] infos = this.deviceInfos;
            if (infos != null) {
                Encoder arrayEncoder = dataEncoder.encodePointerArray(infos.length, 8, -1);
                int i = 0;
                while (true) {
                    UsbDeviceInfo[] currentInfos = this.deviceInfos;
                    if (i >= currentInfos.length) {
                        return;
                    }
                    // Each element is written as non-nullable into the slot that decode reads it
                    // from.
                    arrayEncoder.encode(currentInfos[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                dataEncoder.encodeNullPointer(8, false);
            }
        }
    }
}
