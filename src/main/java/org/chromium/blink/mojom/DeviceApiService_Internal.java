/*
 * Defines the Mojo wire bindings for the five-method DeviceApiService interface, each method
 * taking no arguments and replying with one DeviceAttributeResult. On the caller side, Proxy
 * serializes an empty params struct with the method's ordinal and the expects-response flag. It
 * hands that message to the pipe together with a ForwardToCallback receiver, which later validates
 * the reply, decodes it and invokes the caller's callback. On the implementation side, Stub
 * validates incoming headers, dispatches on the ordinal to the DeviceApiService implementation,
 * and gives it a ProxyToResponder. That responder serializes the answer with the same ordinal and
 * the original request id. Ordinals 0 to 4 must stay identical across the Proxy, the Stub switch
 * and every validateHeader and MessageHeader call, or replies will be rejected or routed to the
 * wrong callback.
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

class DeviceApiService_Internal {
    /**
     * Factory the bindings use to bind pipes to this interface: it supplies the interface name and
     * version, builds a Proxy for the calling side and a Stub wrapping an implementation for the
     * receiving side, and is passed to the control-message helpers in Stub.
     */
    public static final Interface.Manager<DeviceApiService, DeviceApiService.Proxy> MANAGER = new Interface.Manager<DeviceApiService, DeviceApiService.Proxy>() {
        @Override
        public String getName() {
            // Mojo interface name, which is also what the control-message helpers report for this
            // interface; it must match the name used by the other end of the pipe.
            return "blink.mojom.DeviceAPIService";
        }

        @Override
        public int getVersion() {
            // Interface version 0; version queries answered through InterfaceControlMessagesHelper
            // report this value.
            return 0;
        }

        @Override
        public DeviceApiService[] buildArray(int size) {
            // Lets the generic bindings allocate typed arrays of this interface without
            // reflection.
            return new DeviceApiService[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Caller side: every method call on the returned Proxy is written to messageReceiver,
            // which must also accept responders so replies can reach the callbacks.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, DeviceApiService impl) {
            // Receiving side: the Stub decodes messages arriving on the pipe and calls the
            // matching method on impl.
            return new Stub(core, impl);
        }
    };

    /**
     * Request payload for ordinal 0; it has no fields, so it carries only the 8-byte struct
     * header.
     */
    public static final class DeviceApiServiceGetDirectoryIdParams extends Struct {
        /**
         * Size 8 and version 0: an empty Mojo struct is just its header (4 bytes of size plus 4
         * bytes of version), so only version 0 is known.
         */
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = DATA_HEADERS[0];

        public DeviceApiServiceGetDirectoryIdParams(int version) {
            super(8, version);
        }

        public DeviceApiServiceGetDirectoryIdParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise reads and checks the header against
         * DATA_HEADERS and throws DeserializationException if the size or version does not fit.
         */
        public static DeviceApiServiceGetDirectoryIdParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before decoding and lowered in the finally block, so nested decodes
            // are bounded and the count stays balanced even when header validation throws.
            decoder.increaseStackDepth();
            try {
                // The version read from the wire is kept on the struct, so a message from a peer
                // with a newer version is still accepted and its version recorded.
                DeviceApiServiceGetDirectoryIdParams result = new DeviceApiServiceGetDirectoryIdParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the raw payload in a fresh Decoder positioned at the struct start; Stub uses this
         * to check the empty payload is well formed.
         */
        public static DeviceApiServiceGetDirectoryIdParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the header is written, because there are no fields; the returned field encoder
            // is deliberately unused.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply payload for ordinal 0, holding the single DeviceAttributeResult answer.
     */
    public static final class DeviceApiServiceGetDirectoryIdResponseParams extends Struct {
        /**
         * 24 bytes = the 8-byte struct header plus a 16-byte inline slot for the union at offset 8
         * (Mojo inlines unions as 16 bytes).
         */
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = DATA_HEADERS[0];
        /**
         * The answer delivered to GetDirectoryId_Response; set by the responder before encoding
         * and by decode on the caller side.
         */
        public DeviceAttributeResult result;

        public DeviceApiServiceGetDirectoryIdResponseParams(int version) {
            super(24, version);
        }

        public DeviceApiServiceGetDirectoryIdResponseParams() {
            this(0);
        }

        public static DeviceApiServiceGetDirectoryIdResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DeviceApiServiceGetDirectoryIdResponseParams result = new DeviceApiServiceGetDirectoryIdResponseParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                // Reads the union inline at byte offset 8, right after the header; this offset
                // must match the one used in encode.
                result.result = DeviceAttributeResult.decode(decoder, 8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DeviceApiServiceGetDirectoryIdResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the union at offset 8 with nullable set to false, so a reply is expected to
            // always carry a result.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Caller-side receiver for the ordinal 0 reply: Proxy registers it with the outgoing request,
     * and it converts the reply message back into a callback invocation.
     */
    public static class DeviceApiServiceGetDirectoryIdResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Callback supplied by the code that called Proxy.getDirectoryId; it is invoked at most
         * once per accepted message.
         */
        public final DeviceApiService.GetDirectoryId_Response mCallback;

        public DeviceApiServiceGetDirectoryIdResponseParamsForwardToCallback(DeviceApiService.GetDirectoryId_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires type 0 and flags 2 (the Mojo is-response flag); a reply for another
                // method, or a message that is not a response, is refused and the callback is not
                // run.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // Decodes the 24-byte reply and passes only its result field on to the callback.
                this.mCallback.call(DeviceApiServiceGetDirectoryIdResponseParams.decodeMessage(messageWithHeader.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Receiving-side responder for ordinal 0: Stub gives it to the implementation, and calling it
     * sends the result back over the pipe.
     */
    public static class DeviceApiServiceGetDirectoryIdResponseParamsProxyToResponder implements DeviceApiService.GetDirectoryId_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Request id copied from the incoming header, so the caller can match this reply to its
         * pending request.
         */
        public final long mRequestId;

        public DeviceApiServiceGetDirectoryIdResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(DeviceAttributeResult result) {
            DeviceApiServiceGetDirectoryIdResponseParams _response = new DeviceApiServiceGetDirectoryIdResponseParams();
            _response.result = result;
            // Header with type 0, flags 2 (is-response) and the saved request id; these are the
            // exact values the caller's ForwardToCallback validates.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId));
            // The return value of accept is ignored, so a failed send is not reported back to the
            // implementation.
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Empty request payload for ordinal 1 (getHostname); it follows the same header-only layout
     * and decode rules as the ordinal 0 params.
     */
    public static final class DeviceApiServiceGetHostnameParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = DATA_HEADERS[0];

        public DeviceApiServiceGetHostnameParams(int version) {
            super(8, version);
        }

        public DeviceApiServiceGetHostnameParams() {
            this(0);
        }

        public static DeviceApiServiceGetHostnameParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // A null decoder gives null; otherwise the version comes from the validated 8-byte
                // header.
                DeviceApiServiceGetHostnameParams result = new DeviceApiServiceGetHostnameParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DeviceApiServiceGetHostnameParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // No fields, so only the header is emitted.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply payload for ordinal 1: an 8-byte header followed by the 16-byte DeviceAttributeResult
     * union at offset 8, 24 bytes in total.
     */
    public static final class DeviceApiServiceGetHostnameResponseParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = DATA_HEADERS[0];
        public DeviceAttributeResult result;

        public DeviceApiServiceGetHostnameResponseParams(int version) {
            super(24, version);
        }

        public DeviceApiServiceGetHostnameResponseParams() {
            this(0);
        }

        public static DeviceApiServiceGetHostnameResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DeviceApiServiceGetHostnameResponseParams result = new DeviceApiServiceGetHostnameResponseParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                // Offset 8 must agree with encode below; a shift here would misread every hostname
                // reply.
                result.result = DeviceAttributeResult.decode(decoder, 8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DeviceApiServiceGetHostnameResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Non-nullable union at offset 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Caller-side receiver that turns the ordinal 1 reply into a GetHostname_Response call.
     */
    public static class DeviceApiServiceGetHostnameResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final DeviceApiService.GetHostname_Response mCallback;

        public DeviceApiServiceGetHostnameResponseParamsForwardToCallback(DeviceApiService.GetHostname_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a message with type 1 and the is-response flag (2) is accepted; anything
                // else returns false without calling back.
                if (!messageWithHeader.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                // Only the decoded result is handed to the callback; the struct version is
                // dropped.
                this.mCallback.call(DeviceApiServiceGetHostnameResponseParams.decodeMessage(messageWithHeader.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                // A decode failure is reported only through the false return.
                return false;
            }
        }
    }

    /**
     * Responder handed to the implementation's getHostname; it remembers the request id so the
     * reply can be matched.
     */
    public static class DeviceApiServiceGetHostnameResponseParamsProxyToResponder implements DeviceApiService.GetHostname_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public DeviceApiServiceGetHostnameResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(DeviceAttributeResult result) {
            DeviceApiServiceGetHostnameResponseParams _response = new DeviceApiServiceGetHostnameResponseParams();
            _response.result = result;
            // Ordinal 1 and flags 2 mirror the check in the ordinal 1 ForwardToCallback; the
            // request id ties the reply to the pending call.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Empty request payload for ordinal 2 (getSerialNumber), header only.
     */
    public static final class DeviceApiServiceGetSerialNumberParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = DATA_HEADERS[0];

        public DeviceApiServiceGetSerialNumberParams(int version) {
            super(8, version);
        }

        public DeviceApiServiceGetSerialNumberParams() {
            this(0);
        }

        public static DeviceApiServiceGetSerialNumberParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version is taken from the validated header; an undersized header throws
                // DeserializationException.
                DeviceApiServiceGetSerialNumberParams result = new DeviceApiServiceGetSerialNumberParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DeviceApiServiceGetSerialNumberParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Nothing follows the header.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply payload for ordinal 2, 24 bytes: the header plus the inline result union.
     */
    public static final class DeviceApiServiceGetSerialNumberResponseParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = DATA_HEADERS[0];
        public DeviceAttributeResult result;

        public DeviceApiServiceGetSerialNumberResponseParams(int version) {
            super(24, version);
        }

        public DeviceApiServiceGetSerialNumberResponseParams() {
            this(0);
        }

        public static DeviceApiServiceGetSerialNumberResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DeviceApiServiceGetSerialNumberResponseParams result = new DeviceApiServiceGetSerialNumberResponseParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                // The union sits at offset 8, directly after the 8-byte header.
                result.result = DeviceAttributeResult.decode(decoder, 8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DeviceApiServiceGetSerialNumberResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Encodes the result as a non-nullable union at offset 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Caller-side receiver that turns the ordinal 2 reply into a GetSerialNumber_Response call.
     */
    public static class DeviceApiServiceGetSerialNumberResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final DeviceApiService.GetSerialNumber_Response mCallback;

        public DeviceApiServiceGetSerialNumberResponseParamsForwardToCallback(DeviceApiService.GetSerialNumber_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Type 2 with the is-response flag is required, matching the header written by the
                // ordinal 2 responder.
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                this.mCallback.call(DeviceApiServiceGetSerialNumberResponseParams.decodeMessage(messageWithHeader.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                // Malformed payloads return false and leave the callback uncalled.
                return false;
            }
        }
    }

    /**
     * Responder that lets the implementation answer getSerialNumber asynchronously, using the
     * captured core, receiver and request id.
     */
    public static class DeviceApiServiceGetSerialNumberResponseParamsProxyToResponder implements DeviceApiService.GetSerialNumber_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public DeviceApiServiceGetSerialNumberResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(DeviceAttributeResult result) {
            DeviceApiServiceGetSerialNumberResponseParams _response = new DeviceApiServiceGetSerialNumberResponseParams();
            _response.result = result;
            // Ordinal 2, is-response flag 2, and the original request id.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Empty request payload for ordinal 3 (getAnnotatedAssetId).
     */
    public static final class DeviceApiServiceGetAnnotatedAssetIdParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = DATA_HEADERS[0];

        public DeviceApiServiceGetAnnotatedAssetIdParams(int version) {
            super(8, version);
        }

        public DeviceApiServiceGetAnnotatedAssetIdParams() {
            this(0);
        }

        public static DeviceApiServiceGetAnnotatedAssetIdParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Struct version comes straight from the header checked against DATA_HEADERS.
                DeviceApiServiceGetAnnotatedAssetIdParams result = new DeviceApiServiceGetAnnotatedAssetIdParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DeviceApiServiceGetAnnotatedAssetIdParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Header only; there are no fields to write.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply payload for ordinal 3: header plus one 16-byte union slot, 24 bytes.
     */
    public static final class DeviceApiServiceGetAnnotatedAssetIdResponseParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = DATA_HEADERS[0];
        public DeviceAttributeResult result;

        public DeviceApiServiceGetAnnotatedAssetIdResponseParams(int version) {
            super(24, version);
        }

        public DeviceApiServiceGetAnnotatedAssetIdResponseParams() {
            this(0);
        }

        public static DeviceApiServiceGetAnnotatedAssetIdResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DeviceApiServiceGetAnnotatedAssetIdResponseParams result = new DeviceApiServiceGetAnnotatedAssetIdResponseParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                // Reads the result union from offset 8.
                result.result = DeviceAttributeResult.decode(decoder, 8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DeviceApiServiceGetAnnotatedAssetIdResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Offset 8 and non-nullable, matching decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Caller-side receiver that turns the ordinal 3 reply into a GetAnnotatedAssetId_Response
     * call.
     */
    public static class DeviceApiServiceGetAnnotatedAssetIdResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final DeviceApiService.GetAnnotatedAssetId_Response mCallback;

        public DeviceApiServiceGetAnnotatedAssetIdResponseParamsForwardToCallback(DeviceApiService.GetAnnotatedAssetId_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Type 3 and flags 2 must both match, or the message is refused.
                if (!messageWithHeader.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                this.mCallback.call(DeviceApiServiceGetAnnotatedAssetIdResponseParams.decodeMessage(messageWithHeader.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                // The exception is swallowed and reported only as false.
                return false;
            }
        }
    }

    /**
     * Responder for ordinal 3, created by Stub for each incoming request.
     */
    public static class DeviceApiServiceGetAnnotatedAssetIdResponseParamsProxyToResponder implements DeviceApiService.GetAnnotatedAssetId_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public DeviceApiServiceGetAnnotatedAssetIdResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(DeviceAttributeResult result) {
            DeviceApiServiceGetAnnotatedAssetIdResponseParams _response = new DeviceApiServiceGetAnnotatedAssetIdResponseParams();
            _response.result = result;
            // Ordinal 3, is-response flag, and the request id from the matching request.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(3, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Empty request payload for ordinal 4 (getAnnotatedLocation).
     */
    public static final class DeviceApiServiceGetAnnotatedLocationParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = DATA_HEADERS[0];

        public DeviceApiServiceGetAnnotatedLocationParams(int version) {
            super(8, version);
        }

        public DeviceApiServiceGetAnnotatedLocationParams() {
            this(0);
        }

        public static DeviceApiServiceGetAnnotatedLocationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Header validation decides the version; there is nothing else to read.
                DeviceApiServiceGetAnnotatedLocationParams result = new DeviceApiServiceGetAnnotatedLocationParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DeviceApiServiceGetAnnotatedLocationParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the 8-byte header only.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Reply payload for ordinal 4: header plus the inline DeviceAttributeResult union.
     */
    public static final class DeviceApiServiceGetAnnotatedLocationResponseParams extends Struct {
        public static final DataHeader[] DATA_HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = DATA_HEADERS[0];
        public DeviceAttributeResult result;

        public DeviceApiServiceGetAnnotatedLocationResponseParams(int version) {
            super(24, version);
        }

        public DeviceApiServiceGetAnnotatedLocationResponseParams() {
            this(0);
        }

        public static DeviceApiServiceGetAnnotatedLocationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DeviceApiServiceGetAnnotatedLocationResponseParams result = new DeviceApiServiceGetAnnotatedLocationResponseParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
                // Union read at offset 8; it must mirror encode.
                result.result = DeviceAttributeResult.decode(decoder, 8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DeviceApiServiceGetAnnotatedLocationResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Non-nullable union at offset 8.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Caller-side receiver that turns the ordinal 4 reply into a GetAnnotatedLocation_Response
     * call.
     */
    public static class DeviceApiServiceGetAnnotatedLocationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final DeviceApiService.GetAnnotatedLocation_Response mCallback;

        public DeviceApiServiceGetAnnotatedLocationResponseParamsForwardToCallback(DeviceApiService.GetAnnotatedLocation_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Accepts only type 4 with the is-response flag; a reply to any other ordinal is
                // rejected.
                if (!messageWithHeader.getHeader().validateHeader(4, 2)) {
                    return false;
                }
                this.mCallback.call(DeviceApiServiceGetAnnotatedLocationResponseParams.decodeMessage(messageWithHeader.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                // Failure to decode returns false, and the callback is not run.
                return false;
            }
        }
    }

    /**
     * Responder for ordinal 4 that the implementation calls once it has the location result.
     */
    public static class DeviceApiServiceGetAnnotatedLocationResponseParamsProxyToResponder implements DeviceApiService.GetAnnotatedLocation_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public DeviceApiServiceGetAnnotatedLocationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(DeviceAttributeResult result) {
            DeviceApiServiceGetAnnotatedLocationResponseParams _response = new DeviceApiServiceGetAnnotatedLocationResponseParams();
            _response.result = result;
            // Ordinal 4, flags 2, and the captured request id, exactly as the ordinal 4
            // ForwardToCallback expects.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(4, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Only static members are used; instances carry no state.
     */
    public DeviceApiService_Internal() {
    }

    /**
     * Caller-side implementation of DeviceApiService: each method sends one request and registers
     * a receiver that will deliver the reply to the given callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements DeviceApiService.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getDirectoryId(GetDirectoryId_Response callback) {
            DeviceApiServiceGetDirectoryIdParams _message = new DeviceApiServiceGetDirectoryIdParams();
            // Header (0, 1, 0): ordinal 0, flags 1 (the Mojo expects-response flag) and request id
            // 0 as written here. The paired ForwardToCallback is what later accepts the matching
            // reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new DeviceApiServiceGetDirectoryIdResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getHostname(GetHostname_Response callback) {
            DeviceApiServiceGetHostnameParams _message = new DeviceApiServiceGetHostnameParams();
            // Same pattern for ordinal 1: an empty params struct, the expects-response flag, and a
            // receiver that decodes the hostname reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new DeviceApiServiceGetHostnameResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getSerialNumber(GetSerialNumber_Response callback) {
            DeviceApiServiceGetSerialNumberParams _message = new DeviceApiServiceGetSerialNumberParams();
            // Ordinal 2 request; its reply is routed to the GetSerialNumber callback through its
            // own ForwardToCallback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new DeviceApiServiceGetSerialNumberResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getAnnotatedAssetId(GetAnnotatedAssetId_Response callback) {
            DeviceApiServiceGetAnnotatedAssetIdParams _message = new DeviceApiServiceGetAnnotatedAssetIdParams();
            // Ordinal 3 request with the expects-response flag.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0)), new DeviceApiServiceGetAnnotatedAssetIdResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getAnnotatedLocation(GetAnnotatedLocation_Response callback) {
            DeviceApiServiceGetAnnotatedLocationParams _message = new DeviceApiServiceGetAnnotatedLocationParams();
            // Ordinal 4 request; the ordinal must equal the one checked in the ordinal 4
            // ForwardToCallback and in the Stub switch.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new DeviceApiServiceGetAnnotatedLocationResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Receiving side: it decodes incoming messages and calls the wrapped DeviceApiService
     * implementation, which reaches getImpl() here, with getCore() used to serialize replies.
     */
    public static final class Stub extends Interface.Stub<DeviceApiService> {
        public Stub(Core core, DeviceApiService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply, which covers all five methods and the run control
         * message. It returns true once a request has been handed to the implementation, and false
         * for a bad header, an unknown type or a malformed payload.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepted flags are exactly 1 (expects response) or, when the sync bit 4 is set,
                // 5 (expects response plus sync); any other combination, such as a response flag,
                // is refused.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The message type is the method ordinal; the cases must stay in step with the
                // ordinals used by Proxy and by the responders.
                switch (header.getType()) {
                    // -1 is the interface control message type
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), DeviceApiService_Internal.MANAGER, messageWithHeader, messageReceiver);
                    case 0:
                        // The empty payload is decoded only so that a malformed header throws
                        // before the implementation is called; the decoded struct itself is
                        // discarded.
                        DeviceApiServiceGetDirectoryIdParams.decodeMessage(messageWithHeader.getPayload());
                        // The implementation receives a responder bound to this receiver and
                        // request id, and may call it later; the reply is not sent before this
                        // method returns.
                        getImpl().getDirectoryId(new DeviceApiServiceGetDirectoryIdResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    case 1:
                        DeviceApiServiceGetHostnameParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getHostname(new DeviceApiServiceGetHostnameResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    case 2:
                        DeviceApiServiceGetSerialNumberParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getSerialNumber(new DeviceApiServiceGetSerialNumberResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    case 3:
                        DeviceApiServiceGetAnnotatedAssetIdParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getAnnotatedAssetId(new DeviceApiServiceGetAnnotatedAssetIdResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    case 4:
                        DeviceApiServiceGetAnnotatedLocationParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getAnnotatedLocation(new DeviceApiServiceGetAnnotatedLocationResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    // An unknown ordinal, for example 5, is refused rather than answered.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed to standard error and reported as false; no reply is
                // sent, so the caller's callback never fires.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect no reply. None of the five methods arrive this way, so only
         * the run-or-close-pipe control message is processed.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepted flags are exactly 0 or, with the sync bit, 4; a message that expects a
                // response is refused here.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // -2 is the run-or-close-pipe control message type
                    case -2:
                        // Delegates the control message to the shared helper, passing MANAGER so
                        // it knows this interface.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(DeviceApiService_Internal.MANAGER, messageWithHeader);
                    default:
                        // A method ordinal sent without the expects-response flag lands here and
                        // is refused.
                        return false;
                }
            } catch (DeserializationException e) {
                // Same error handling as acceptWithResponder: the exception is logged and false is
                // returned.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
