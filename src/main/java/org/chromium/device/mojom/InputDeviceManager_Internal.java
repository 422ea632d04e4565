/*
 * Maps the InputDeviceManager interface onto mojo messages. MANAGER names the interface and builds
 * Proxy and Stub objects. The Proxy turns each call into a request message, and the Stub validates
 * incoming requests and dispatches them to an implementation. Each method has a params struct for
 * the request and a response-params struct for the reply: ordinal 0 is getDevicesAndSetClient and
 * ordinal 1 is getDevices, and both sides must use the same numbers. On the service side a
 * ProxyToResponder serializes the devices array with the original request id; on the caller side a
 * ForwardToCallback validates and decodes the reply, then hands the array to the user's callback.
 */
package org.chromium.device.mojom;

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

class InputDeviceManager_Internal {
    /**
     * Stub passes this object to InterfaceControlMessagesHelper, so the control messages it
     * answers are handled with this name and version.
     */
    public static final Interface.Manager<InputDeviceManager, InputDeviceManager.Proxy> MANAGER = new Interface.Manager<InputDeviceManager, InputDeviceManager.Proxy>() {

        @Override
        public String getName() {
            return "device.mojom.InputDeviceManager";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, InputDeviceManager inputDeviceManager) {
            return new Stub(core, inputDeviceManager);
        }

        @Override
        public InputDeviceManager[] buildArray(int size) {
            return new InputDeviceManager[size];
        }
    };

    public InputDeviceManager_Internal() {
    }

    /**
     * Caller-side object: each method packs its arguments into a params struct, sends it through
     * the proxy handler's receiver, and registers a ForwardToCallback to handle the reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements InputDeviceManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getDevicesAndSetClient(AssociatedInterfaceNotSupported client, InputDeviceManager.GetDevicesAndSetClient_Response callback) {
            InputDeviceManagerGetDevicesAndSetClientParams _message = new InputDeviceManagerGetDevicesAndSetClientParams();
            _message.client = client;
            // Header (0, 1, 0L): type 0 selects getDevicesAndSetClient in the Stub switch, flag 1
            // asks for a response, and 0L is the request id as passed here; the ForwardToCallback
            // later accepts only a type 0 reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new InputDeviceManagerGetDevicesAndSetClientResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getDevices(InputDeviceManager.GetDevices_Response callback) {
            InputDeviceManagerGetDevicesParams _message = new InputDeviceManagerGetDevicesParams();
            // Type 1 with the response flag; the params struct has no fields, so the payload is
            // only its 8-byte struct header.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new InputDeviceManagerGetDevicesResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side receiver: it validates each incoming header and routes by message type either
     * to the wrapped implementation or to the control-message helper.
     */
    public static final class Stub extends Interface.Stub<InputDeviceManager> {
        public Stub(Core core, InputDeviceManager impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage s = message.asServiceMessage();
                MessageHeader header = s.getHeader();
                // Flag 4 marks a sync message and is kept when validating.
                int flags = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Only control type -2 is handled without a responder; types 0 and 1 both need a
                // reply, so if they arrive here they fall to default and are rejected.
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(InputDeviceManager_Internal.MANAGER, s);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is logged to standard error and reported as a rejection by
                // returning false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage s = message.asServiceMessage();
                MessageHeader header = s.getHeader();
                // Requests expect a response (flag 1), optionally also sync (flag 4).
                int flags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        // Type -1 is a control request that needs a reply, so the helper also gets
                        // the responder.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), InputDeviceManager_Internal.MANAGER, s, receiver);
                    case 0:
                        // The ProxyToResponder keeps this header's request id, so the response
                        // carries the id the caller is waiting on whenever the implementation
                        // calls back.
                        InputDeviceManagerGetDevicesAndSetClientParams _params = InputDeviceManagerGetDevicesAndSetClientParams.decodeFromMessage(s.getPayload());
                        getImpl().getDevicesAndSetClient(_params.client, new InputDeviceManagerGetDevicesAndSetClientResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 1:
                        // The decoded struct is discarded; the call is kept for its header check,
                        // and a DeserializationException from it is caught below.
                        InputDeviceManagerGetDevicesParams.decodeFromMessage(s.getPayload());
                        getImpl().getDevices(new InputDeviceManagerGetDevicesResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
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
     * Request payload for ordinal 0 takes 16 bytes: the 8-byte struct header, then one 8-byte slot
     * at offset 8 for the client.
     */
    public static final class InputDeviceManagerGetDevicesAndSetClientParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] VERSIONS = {HEADER};
        public AssociatedInterfaceNotSupported client;
        public InputDeviceManagerGetDevicesAndSetClientParams() {
            this(0);
        }

        public InputDeviceManagerGetDevicesAndSetClientParams(int version) {
            super(16, version);
        }

        public static InputDeviceManagerGetDevicesAndSetClientParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth is raised before reading and lowered in finally, so it is restored even
            // when decoding throws.
            decoder0.increaseStackDepth();
            try {
                // The version read from the validated header is stored on the result; VERSIONS
                // lists only the version 0 header.
                InputDeviceManagerGetDevicesAndSetClientParams result = new InputDeviceManagerGetDevicesAndSetClientParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // Passing false makes the client non-nullable, so an absent client is a decode
                // error rather than a null field.
                result.client = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static InputDeviceManagerGetDevicesAndSetClientParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            // Writes HEADER and returns an encoder whose offsets match the ones decode reads, so
            // the client lands at offset 8.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.client, 8, false);
        }
    }

    /**
     * Reply payload for ordinal 0: a pointer at offset 8 to an array of pointers, one per encoded
     * InputDeviceInfo.
     */
    public static final class InputDeviceManagerGetDevicesAndSetClientResponseParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] VERSIONS = {HEADER};
        public InputDeviceInfo[] devices;
        public InputDeviceManagerGetDevicesAndSetClientResponseParams() {
            this(0);
        }

        public InputDeviceManagerGetDevicesAndSetClientResponseParams(int version) {
            super(16, version);
        }

        public static InputDeviceManagerGetDevicesAndSetClientResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                InputDeviceManagerGetDevicesAndSetClientResponseParams result = new InputDeviceManagerGetDevicesAndSetClientResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                // The pointer to the devices array is read as non-nullable; the -1 passed next
                // sets no fixed element count.
                Decoder decoder1 = decoder0.readPointer(8, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.devices = new InputDeviceInfo[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Elements follow the 8-byte array header, one 8-byte pointer each: element 0
                    // sits at offset 8, and element 2 at 2*8 + 8 = 24.
                    Decoder decoder2 = decoder1.readPointer((i1 * 8) + 8, false);
                    result.devices[i1] = InputDeviceInfo.decode(decoder2);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static InputDeviceManagerGetDevicesAndSetClientResponseParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            // A null devices array is written as a null pointer at offset 8; otherwise a pointer
            // array is written and each element goes to the same 8*i + 8 offset that decode reads.
            if (this.devices != null) {
                Encoder encoder2 = encoder1.encodePointerArray(this.devices.length, 8, -1);
                for (int i1 = 0; i1 < this.devices.length; ++i1) {
                    encoder2.encode(this.devices[i1], (i1 * 8) + 8, false);
                }
                return;
            }
            encoder1.encodeNullPointer(8, false);
        }
    }

    /**
     * Caller-side reply handler that Proxy.getDevicesAndSetClient registers; it does its work only
     * in accept and holds nothing that needs closing.
     */
    public static class InputDeviceManagerGetDevicesAndSetClientResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final InputDeviceManager.GetDevicesAndSetClient_Response mCallback;

        public InputDeviceManagerGetDevicesAndSetClientResponseParamsForwardToCallback(InputDeviceManager.GetDevicesAndSetClient_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage s = message.asServiceMessage();
                MessageHeader header = s.getHeader();
                // Requires message type 0 with flag 2, which marks a response; any other header is
                // refused before decoding.
                if (!header.validateHeader(0, 2)) {
                    return false;
                }
                InputDeviceManagerGetDevicesAndSetClientResponseParams response = InputDeviceManagerGetDevicesAndSetClientResponseParams.decodeFromMessage(s.getPayload());
                this.mCallback.call(response.devices);
                return true;
            } catch (DeserializationException e) {
                // Unlike in Stub, a decode failure here is not logged; the callback is simply not
                // called.
                return false;
            }
        }
    }

    /**
     * Service-side callback handed to the implementation; each call sends one response message to
     * the receiver the Stub was given.
     */
    public static class InputDeviceManagerGetDevicesAndSetClientResponseParamsProxyToResponder implements InputDeviceManager.GetDevicesAndSetClient_Response {
        public final Core mCore;
        public final long mRequestId;
        public final MessageReceiver mReceiver;

        public InputDeviceManagerGetDevicesAndSetClientResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.mCore = core;
            this.mReceiver = receiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.device.mojom.InputDeviceManager.GetDevicesAndSetClient_Response
        public void call(InputDeviceInfo[] devices) {
            InputDeviceManagerGetDevicesAndSetClientResponseParams _response = new InputDeviceManagerGetDevicesAndSetClientResponseParams();
            _response.devices = devices;
            // Type 0 with flag 2 marks this as the getDevicesAndSetClient response, and the stored
            // request id ties it to its request.
            ServiceMessage _result = _response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId));
            this.mReceiver.accept(_result);
        }
    }

    /**
     * Request payload for ordinal 1 is only the 8-byte header, because getDevices takes no
     * arguments.
     */
    public static final class InputDeviceManagerGetDevicesParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(8, 0);
        public static final DataHeader[] VERSIONS = {HEADER};

        public InputDeviceManagerGetDevicesParams() {
            this(0);
        }

        public InputDeviceManagerGetDevicesParams(int version) {
            super(8, version);
        }

        public static InputDeviceManagerGetDevicesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new InputDeviceManagerGetDevicesParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static InputDeviceManagerGetDevicesParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Only the header is written; the returned encoder is ignored because there are no
            // fields to place.
            encoder0.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply payload for ordinal 1, using the same layout as the ordinal 0 reply: a pointer at
     * offset 8 to an array of InputDeviceInfo pointers.
     */
    public static final class InputDeviceManagerGetDevicesResponseParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] VERSIONS = {HEADER};
        public InputDeviceInfo[] devices;
        public InputDeviceManagerGetDevicesResponseParams() {
            this(0);
        }

        public InputDeviceManagerGetDevicesResponseParams(int version) {
            super(16, version);
        }

        public static InputDeviceManagerGetDevicesResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                InputDeviceManagerGetDevicesResponseParams result = new InputDeviceManagerGetDevicesResponseParams(decoder0.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                Decoder decoder1 = decoder0.readPointer(8, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.devices = new InputDeviceInfo[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer((i1 * 8) + 8, false);
                    result.devices[i1] = InputDeviceInfo.decode(decoder2);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static InputDeviceManagerGetDevicesResponseParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            if (this.devices != null) {
                Encoder encoder2 = encoder1.encodePointerArray(this.devices.length, 8, -1);
                for (int i1 = 0; i1 < this.devices.length; ++i1) {
                    encoder2.encode(this.devices[i1], (i1 * 8) + 8, false);
                }
                return;
            }
            encoder1.encodeNullPointer(8, false);
        }
    }

    /**
     * Caller-side reply handler that Proxy.getDevices registers.
     */
    public static class InputDeviceManagerGetDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final InputDeviceManager.GetDevices_Response mCallback;

        public InputDeviceManagerGetDevicesResponseParamsForwardToCallback(InputDeviceManager.GetDevices_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage s = message.asServiceMessage();
                MessageHeader header = s.getHeader();
                // Requires type 1 with response flag 2, so a reply that carries type 0 is refused
                // here.
                if (!header.validateHeader(1, 2)) {
                    return false;
                }
                InputDeviceManagerGetDevicesResponseParams response = InputDeviceManagerGetDevicesResponseParams.decodeFromMessage(s.getPayload());
                this.mCallback.call(response.devices);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class InputDeviceManagerGetDevicesResponseParamsProxyToResponder implements InputDeviceManager.GetDevices_Response {
        public final Core mCore;
        public final long mRequestId;
        public final MessageReceiver mReceiver;

        public InputDeviceManagerGetDevicesResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.mCore = core;
            this.mReceiver = receiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.device.mojom.InputDeviceManager.GetDevices_Response
        public void call(InputDeviceInfo[] devices) {
            InputDeviceManagerGetDevicesResponseParams _response = new InputDeviceManagerGetDevicesResponseParams();
            _response.devices = devices;
            // Type 1 with flag 2 and the stored request id make this the reply to the matching
            // getDevices request.
            ServiceMessage _result = _response.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId));
            this.mReceiver.accept(_result);
        }
    }
}
