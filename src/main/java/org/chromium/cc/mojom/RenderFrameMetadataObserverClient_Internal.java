/*
 * Connects RenderFrameMetadataObserverClient to mojo messages. manager builds a Proxy that turns
 * each interface call into a one-way message, and a Stub that decodes such messages and calls the
 * local implementation. Each method has a params struct holding its arguments; Proxy fills and
 * serializes it under a message type number, and Stub picks the params class by that same number:
 * 0 for onRenderFrameMetadataChanged, 1 for onFrameSubmissionForTesting and 2 for
 * onRootScrollOffsetChanged. These numbers must stay matched on both sides and do not follow the
 * interface's declaration order.
 */
package org.chromium.cc.mojom;

import org.chromium.gfx.mojom.PointF;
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class RenderFrameMetadataObserverClient_Internal {
    /**
     * Factory the bindings use to create stubs, proxies and typed arrays; getName and getVersion
     * give the qualified interface name and version 0, and Stub hands this same object to the
     * control-message helpers.
     */
    public static final Interface.Manager<RenderFrameMetadataObserverClient, RenderFrameMetadataObserverClient.Proxy> manager = new Interface.Manager<RenderFrameMetadataObserverClient, RenderFrameMetadataObserverClient.Proxy>() {
        @Override
        public Stub buildStub(Core core, RenderFrameMetadataObserverClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        // Lets generic binding code allocate a correctly typed array of the requested size.
        @Override
        public RenderFrameMetadataObserverClient[] buildArray(int size) {
            return new RenderFrameMetadataObserverClient[size];
        }

       @Override
       public String getName() {
           return "cc.mojom.RenderFrameMetadataObserverClient";
       }

       @Override
       public int getVersion() {
           return 0;
       }
    };

    public RenderFrameMetadataObserverClient_Internal() {
    }

    /**
     * Arguments of onRenderFrameMetadataChanged: the 24 bytes are the header, then frameToken at 8
     * followed by 4 padding bytes, then a required metadata pointer at 16.
     */
    public static final class RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams extends Struct {
        public static final DataHeader[] versionHeaders = {new DataHeader(24, 0)};
        public static final DataHeader defaultHeader = versionHeaders[0];
        public RenderFrameMetadata metadata;
        public int frameToken;

        public RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams() {
            this(0);
        }

        public RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams(int version) {
            super(24, version);
        }

        /**
         * A null decoder gives null; otherwise frameToken is read first, then metadata is decoded
         * by RenderFrameMetadata.decode from the pointer at 16, which must be present; the depth
         * is restored in finally.
         */
        public static RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams result = new RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams(decoder0.readAndValidateDataHeader(versionHeaders).elementsOrVersion);
                result.frameToken = decoder0.readInt(8);
                result.metadata = RenderFrameMetadata.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message payload in a new Decoder; Stub calls this with the payload taken from
         * the service message.
         */
        public static RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            // The body encoder mirrors decode's offsets, and metadata is written as non-nullable.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(defaultHeader);
            encoder1.encode(this.frameToken, 8);
            encoder1.encode(this.metadata, 16, false);
        }
    }

    /**
     * Arguments of onFrameSubmissionForTesting: the 16 bytes are the header plus frameToken at 8
     * and 4 padding bytes.
     */
    public static final class RenderFrameMetadataObserverClientOnFrameSubmissionForTestingParams extends Struct {
        public static final DataHeader[] versionHeaders = {new DataHeader(16, 0)};
        public static final DataHeader defaultHeader = versionHeaders[0];
        public int frameToken;

        public RenderFrameMetadataObserverClientOnFrameSubmissionForTestingParams() {
            this(0);
        }

        public RenderFrameMetadataObserverClientOnFrameSubmissionForTestingParams(int version) {
            super(16, version);
        }

        public static RenderFrameMetadataObserverClientOnFrameSubmissionForTestingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RenderFrameMetadataObserverClientOnFrameSubmissionForTestingParams result = new RenderFrameMetadataObserverClientOnFrameSubmissionForTestingParams(decoder0.readAndValidateDataHeader(versionHeaders).elementsOrVersion);
                result.frameToken = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RenderFrameMetadataObserverClientOnFrameSubmissionForTestingParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            // Writes the header and then frameToken through the body encoder in one chain.
            encoder0.getEncoderAtDataOffset(defaultHeader).encode(this.frameToken, 8);
        }
    }

    /**
     * Arguments of onRootScrollOffsetChanged: the header plus one required PointF pointer at 8, 16
     * bytes in total.
     */
    public static final class RenderFrameMetadataObserverClientOnRootScrollOffsetChangedParams extends Struct {
        public static final DataHeader[] versionHeaders = {new DataHeader(16, 0)};
        public static final DataHeader defaultHeader = versionHeaders[0];
        public PointF rootScrollOffset;

        public RenderFrameMetadataObserverClientOnRootScrollOffsetChangedParams() {
            this(0);
        }

        public RenderFrameMetadataObserverClientOnRootScrollOffsetChangedParams(int version) {
            super(16, version);
        }

        public static RenderFrameMetadataObserverClientOnRootScrollOffsetChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RenderFrameMetadataObserverClientOnRootScrollOffsetChangedParams result = new RenderFrameMetadataObserverClientOnRootScrollOffsetChangedParams(decoder0.readAndValidateDataHeader(versionHeaders).elementsOrVersion);
                // The pointer is read as non-nullable, matching the flag that encode passes.
                result.rootScrollOffset = PointF.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RenderFrameMetadataObserverClientOnRootScrollOffsetChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(defaultHeader).encode(this.rootScrollOffset, 8, false);
        }
    }

    /**
     * Client side: each call copies its arguments into a params struct, serializes it with a
     * MessageHeader that carries only the type number, and hands it to the receiver without a
     * responder, so no reply is awaited.
     */
    public static final class Proxy extends Interface.AbstractProxy implements RenderFrameMetadataObserverClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.cc.mojom.RenderFrameMetadataObserverClient
        public void onRenderFrameMetadataChanged(int frameToken, RenderFrameMetadata metadata) {
            // A fresh params struct is built for each call, so calls share no mutable state.
            RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams _message = new RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams();
            _message.frameToken = frameToken;
            _message.metadata = metadata;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override // org.chromium.cc.mojom.RenderFrameMetadataObserverClient
        public void onFrameSubmissionForTesting(int frameToken) {
            RenderFrameMetadataObserverClientOnFrameSubmissionForTestingParams _message = new RenderFrameMetadataObserverClientOnFrameSubmissionForTestingParams();
            _message.frameToken = frameToken;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override // org.chromium.cc.mojom.RenderFrameMetadataObserverClient
        public void onRootScrollOffsetChanged(PointF rootScrollOffset) {
            RenderFrameMetadataObserverClientOnRootScrollOffsetChangedParams _message = new RenderFrameMetadataObserverClientOnRootScrollOffsetChangedParams();
            _message.rootScrollOffset = rootScrollOffset;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }
    }

    /**
     * Service side: decodes incoming messages and forwards their arguments to the implementation
     * returned by getImpl.
     */
    public static final class Stub extends Interface.Stub<RenderFrameMetadataObserverClient> {
        public Stub(Core core, RenderFrameMetadataObserverClient impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header must validate with expected flags 4 when flag 4 is set and 0
                // otherwise; a bad header is refused with false before any payload is read.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -2 goes to InterfaceControlMessagesHelper.handleRunOrClosePipe with
                    // this interface's manager and never reaches the implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(RenderFrameMetadataObserverClient_Internal.manager, messageWithHeader);
                    case 0: {
                        // Both arguments come from one decoded params struct; a malformed payload
                        // throws DeserializationException, which the catch below turns into false.
                        RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams data = RenderFrameMetadataObserverClientOnRenderFrameMetadataChangedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onRenderFrameMetadataChanged(data.frameToken, data.metadata);
                        return true;
                    }
                    case 1:
                        getImpl().onFrameSubmissionForTesting(RenderFrameMetadataObserverClientOnFrameSubmissionForTestingParams.deserialize(messageWithHeader.getPayload()).frameToken);
                        return true;
                    case 2:
                        getImpl().onRootScrollOffsetChanged(RenderFrameMetadataObserverClientOnRootScrollOffsetChangedParams.deserialize(messageWithHeader.getPayload()).rootScrollOffset);
                        return true;
                    // Unknown type numbers are refused with false rather than thrown.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();
                // Expected flags here are 5 when flag 4 is set and 1 otherwise, one more than in
                // accept for each case.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), RenderFrameMetadataObserverClient_Internal.manager, receivedMessage, responder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
