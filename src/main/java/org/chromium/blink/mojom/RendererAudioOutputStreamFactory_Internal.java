/*
 * Carries RendererAudioOutputStreamFactory's one request-with-reply call across a Mojo message
 * pipe. On the calling side, Proxy packs the stream provider request, the optional frame token and
 * the device id into a params struct. It sends that struct as message type 0 with flag 1, together
 * with a ForwardToCallback receiver that decodes the reply and invokes the caller's callback. On
 * the serving side, Stub decodes the same struct and calls the implementation, handing it a
 * ProxyToResponder that serializes the status, parameters and device id back under the incoming
 * request id. MANAGER ties the interface name, version, Proxy and Stub together for the bindings.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.AudioOutputStreamProvider;
import org.chromium.media.mojom.AudioParameters;
import org.chromium.media.mojom.OutputDeviceStatus;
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
import org.chromium.mojo_base.mojom.UnguessableToken;

class RendererAudioOutputStreamFactory_Internal {
    /**
     * The bindings create proxies and stubs for this interface through this factory. Stub also
     * passes it to InterfaceControlMessagesHelper, so the name and version 0 given here are what
     * control messages answer with.
     */
    public static final Interface.Manager<RendererAudioOutputStreamFactory, RendererAudioOutputStreamFactory.Proxy> MANAGER = new Interface.Manager<RendererAudioOutputStreamFactory, RendererAudioOutputStreamFactory.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.RendererAudioOutputStreamFactory";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public RendererAudioOutputStreamFactory[] buildArray(int size) {
            return new RendererAudioOutputStreamFactory[size];
        }

        @Override
        public Proxy buildProxy(Core core2, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core2, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core2, RendererAudioOutputStreamFactory impl) {
            return new Stub(core2, impl);
        }
    };

    public RendererAudioOutputStreamFactory_Internal() {
    }

    /**
     * The implementation receives this as its reply callback. It keeps the core, the pipe's
     * responder and the request id taken from the incoming header, so the reply can be matched to
     * the call that caused it.
     */
    public static class RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsProxyToResponder implements RendererAudioOutputStreamFactory.RequestDeviceAuthorization_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer status, AudioParameters params, String deviceId) {
            RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams _response = new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams();
            _response.status = status.intValue();
            _response.params = params;
            _response.deviceId = deviceId;
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Receives the single reply to one requestDeviceAuthorization call and turns it back into a
     * callback invocation on the caller's side.
     */
    public static class RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final RendererAudioOutputStreamFactory.RequestDeviceAuthorization_Response mCallback;

        public RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsForwardToCallback(RendererAudioOutputStreamFactory.RequestDeviceAuthorization_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Anything that is not type 0 with flag 2 is refused rather than decoded, so a
                // stray message on the responder never reaches the callback.
                if (!header.validateHeader(0, 2)) {
                    return false;
                }
                RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams _response = RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams.deserialize(messageWithHeader.getPayload());
                // The decoded int status is boxed back into Integer to fit the callback signature.
                this.mCallback.call(Integer.valueOf(_response.status), _response.params, _response.deviceId);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire form of the reply, 32 bytes in all: 8 bytes of header, the status int at offset 8
     * (padded to 16), the params pointer at 16 and the device id string pointer at 24, which ends
     * at 32.
     */
    public static final class RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_VERSIONS = {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_VERSION = DEFAULT_STRUCT_VERSIONS[0];
        public AudioParameters params;
        public String deviceId;
        public int status;

        public RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams(int version) {
            super(32, version);
        }

        public RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams() {
            this(0);
        }

        public static RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Stack depth is raised before nested data is read and lowered in the finally block,
            // so it stays balanced even when decoding throws.
            decoder.increaseStackDepth();
            try {
                // The header is checked against the known version list, and its elementsOrVersion
                // becomes the version of the decoded struct.
                RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams result = new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_VERSIONS).elementsOrVersion);
                result.status = decoder.readInt(8);
                // validate throws DeserializationException for a status outside
                // OutputDeviceStatus, so an unknown code fails the whole reply instead of reaching
                // the callback.
                OutputDeviceStatus.validate(result.status);
                result.status = OutputDeviceStatus.toKnownValue(result.status);
                // Both params and deviceId are read as non-nullable, so a null pointer in either
                // slot fails decoding.
                result.params = AudioParameters.decode(decoder.readPointer(16, false));
                result.deviceId = decoder.readString(24, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the same offsets that decode reads, so moving a field in one method needs the
            // same change in the other.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_VERSION);
            encoder0.encode(this.status, 8);
            encoder0.encode((Struct) this.params, 16, false);
            encoder0.encode(this.deviceId, 24, false);
        }
    }

    /**
     * Wire form of the request, also 32 bytes: the interface request handle at offset 8, the frame
     * token pointer at 16 and the device id string pointer at 24.
     */
    public static final class RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_VERSIONS = {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_VERSION = DEFAULT_STRUCT_VERSIONS[0];
        public InterfaceRequest<AudioOutputStreamProvider> streamProvider;
        public UnguessableToken renderFrameId;
        public String deviceId;

        public RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams(int version) {
            super(32, version);
        }

        public RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams() {
            this(0);
        }

        public static RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams result = new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_VERSIONS).elementsOrVersion);
                result.streamProvider = decoder.readInterfaceRequest(8, false);
                // The frame token is the only nullable field, so a null pointer decodes to a null
                // renderFrameId instead of failing.
                result.renderFrameId = UnguessableToken.decode(decoder.readPointer(16, true));
                result.deviceId = decoder.readString(24, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_VERSION);
            encoder0.encode(this.streamProvider, 8, false);
            encoder0.encode((Struct) this.renderFrameId, 16, true);
            encoder0.encode(this.deviceId, 24, false);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements RendererAudioOutputStreamFactory.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void requestDeviceAuthorization(InterfaceRequest<AudioOutputStreamProvider> streamProvider, UnguessableToken renderFrameId, String deviceId, RendererAudioOutputStreamFactory.RequestDeviceAuthorization_Response callback) {
            RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams _message = new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams();
            _message.streamProvider = streamProvider;
            _message.renderFrameId = renderFrameId;
            _message.deviceId = deviceId;
            // The request id is left 0 here. The ForwardToCallback passed alongside the message is
            // what receives and decodes the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Dispatches incoming messages to the implementation. Messages that expect a reply arrive
     * through acceptWithResponder, and all others arrive through accept.
     */
    public static final class Stub extends Interface.Stub<RendererAudioOutputStreamFactory> {
        public Stub(Core core, RendererAudioOutputStreamFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // When flag 4 is present the expected flags become 5 rather than 1, so in either
                // case a request must carry flag 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch ((int) header.getType()) {
                    // Type -1 is an interface control run message, answered by the helper using
                    // MANAGER.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), RendererAudioOutputStreamFactory_Internal.MANAGER, messageWithHeader, receiver);
                    case 0:
                        // Type 0 is requestDeviceAuthorization. The responder wrapper carries this
                        // header's request id so the reply reaches the matching caller.
                        RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams data = RendererAudioOutputStreamFactoryRequestDeviceAuthorizationParams.deserialize(messageWithHeader.getPayload());
                        ((RendererAudioOutputStreamFactory) getImpl()).requestDeviceAuthorization(data.streamProvider, data.renderFrameId, data.deviceId, new RendererAudioOutputStreamFactoryRequestDeviceAuthorizationResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and the message is refused.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // Without a responder only control messages of type -2 are handled; a type 0
                // message arriving here is refused, because it needs a reply.
                if (header.getType() != -2) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(RendererAudioOutputStreamFactory_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
