/*
 * Connects the FrameSinkBundleClient interface to Mojo messages. A Proxy turns each method call
 * into a parameter struct and serializes it under a header that carries the method's ordinal. It
 * then hands the message to the message receiver. On the other end, a Stub checks the header,
 * picks the parameter struct by ordinal, decodes it and calls the matching method on the
 * implementation. Both sides share the ordinals and struct layouts, so these must stay in step.
 * MANAGER ties the interface name and version to the proxy, stub and array factories.
 */
package org.chromium.viz.mojom;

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

class FrameSinkBundleClient_Internal {

    /**
     * Stub passes this manager to the interface control helpers, so they can answer control
     * messages for this interface.
     */
    public static final Interface.Manager<FrameSinkBundleClient, FrameSinkBundleClient.Proxy> MANAGER =
            new Interface.Manager<FrameSinkBundleClient, FrameSinkBundleClient.Proxy>() {


        @Override
        public String getName() {
            return "viz.mojom.FrameSinkBundleClient";
        }

        @Override
        public int getVersion() {
            // use the default version.
            return 0;
        }

        // Each factory wraps the given Core in the Proxy or Stub class defined below.
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, FrameSinkBundleClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public FrameSinkBundleClient[] buildArray(int size) {
            // Lets generic binding code create typed arrays of this interface.
            return new FrameSinkBundleClient[size];
        }


    };

    /**
     * Ordinals are the message type numbers that Proxy writes and Stub switches on; both sides
     * must use the same values.
     */
    private static final int FLUSH_NOTIFICATIONS_ORDINAL = 0;

    private static final int ON_BEGIN_FRAME_PAUSED_CHANGED_ORDINAL = 1;

    private static final int ON_COMPOSITOR_FRAME_TRANSITION_DIRECTIVE_PROCESSED_ORDINAL = 2;

    /**
     * Payload of flushNotifications: three pointer arrays at offsets 8, 16 and 24 after the 8-byte
     * header, 32 bytes in all.
     */
    public static final class FrameSinkBundleClientFlushNotificationsParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BundledReturnedResources[] returnedResources;
        public BeginFrameInfo[] frameInfos;
        public BundledReturnedResources[] lateReturnedResources;

        public FrameSinkBundleClientFlushNotificationsParams(int version) {
            super(32, version);
        }

        public FrameSinkBundleClientFlushNotificationsParams() {
            this(0);
        }

        public static FrameSinkBundleClientFlushNotificationsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The version from the validated header is kept on the struct; VERSION_ARRAY lists
                // only version 0 at 32 bytes.
                FrameSinkBundleClientFlushNotificationsParams result = new FrameSinkBundleClientFlushNotificationsParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                {
                    // Each of the three arrays is read through a non-nullable pointer, with its
                    // length taken from its own header. Its elements are then decoded one by one
                    // from the slots at 8 + 8 * i.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                    result.returnedResources = new BundledReturnedResources[header.elementsOrVersion];
                    for (int i = 0; i < header.elementsOrVersion; ++i) {
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i, false);

                        result.returnedResources[i] = BundledReturnedResources.decode(decoder2);
                    }
                }

                {
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                    result.frameInfos = new BeginFrameInfo[header.elementsOrVersion];
                    for (int i = 0; i < header.elementsOrVersion; ++i) {
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i, false);

                        result.frameInfos[i] = BeginFrameInfo.decode(decoder2);
                    }
                }

                {
                    Decoder decoder1 = decoder0.readPointer(24, false);
                    DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                    result.lateReturnedResources = new BundledReturnedResources[header.elementsOrVersion];
                    for (int i = 0; i < header.elementsOrVersion; ++i) {
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i, false);

                        result.lateReturnedResources[i] = BundledReturnedResources.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Decodes from the start of a message payload; Stub calls it on the payload after the
         * message header is split off.
         */
        public static FrameSinkBundleClientFlushNotificationsParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // One encoder variable serves all three arrays, because each array is finished before
            // the next one starts.
            Encoder encoder1;

            if (this.returnedResources == null) {
                encoder0.encodeNullPointer(8, false);
            } else {
                encoder1 = encoder0.encodePointerArray(this.returnedResources.length, 8, -1);
                for (int i = 0; i < this.returnedResources.length; ++i) {
                    encoder1.encode(this.returnedResources[i], 8 + 8 * i, false);
                }
            }

            if (this.frameInfos == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                encoder1 = encoder0.encodePointerArray(this.frameInfos.length, 16, -1);
                for (int i = 0; i < this.frameInfos.length; ++i) {
                    encoder1.encode(this.frameInfos[i], 8 + 8 * i, false);
                }
            }

            if (this.lateReturnedResources == null) {
                encoder0.encodeNullPointer(24, false);
            } else {
                encoder1 = encoder0.encodePointerArray(this.lateReturnedResources.length, 24, -1);
                for (int i = 0; i < this.lateReturnedResources.length; ++i) {
                    encoder1.encode(this.lateReturnedResources[i], 8 + 8 * i, false);
                }
            }
        }
    }

    /**
     * Payload of onBeginFramePausedChanged: the source id at offset 8 and the pause flag as bit 0
     * of byte 12, 16 bytes in all.
     */
    public static final class FrameSinkBundleClientOnBeginFramePausedChangedParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int sourceId;
        public boolean paused;

        public FrameSinkBundleClientOnBeginFramePausedChangedParams(int version) {
            super(16, version);
        }

        public FrameSinkBundleClientOnBeginFramePausedChangedParams() {
            this(0);
        }

        public static FrameSinkBundleClientOnBeginFramePausedChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FrameSinkBundleClientOnBeginFramePausedChangedParams result = new FrameSinkBundleClientOnBeginFramePausedChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // sourceId is a 4-byte int at 8, so the boolean lands at byte 12.
                result.sourceId = decoder0.readInt(8);

                result.paused = decoder0.readBoolean(12, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameSinkBundleClientOnBeginFramePausedChangedParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.sourceId, 8);

            encoder0.encode(this.paused, 12, 0);
        }
    }

    /**
     * Payload of onCompositorFrameTransitionDirectiveProcessed: two inline ints at offsets 8 and
     * 12, 16 bytes in all, with no pointers to follow.
     */
    public static final class FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams extends Struct {

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int sourceId;
        public int directiveId;

        public FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams(int version) {
            super(16, version);
        }

        public FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams() {
            this(0);
        }

        public static FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams result = new FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.sourceId = decoder0.readInt(8);

                result.directiveId = decoder0.readInt(12);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.sourceId, 8);

            encoder0.encode(this.directiveId, 12);
        }
    }

    /**
     * Sending side: each method builds a fresh params struct, so calls share no state beyond the
     * proxy handler.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FrameSinkBundleClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void flushNotifications(BundledReturnedResources[] returnedResources, BeginFrameInfo[] frameInfos, BundledReturnedResources[] lateReturnedResources) {

            FrameSinkBundleClientFlushNotificationsParams _message = new FrameSinkBundleClientFlushNotificationsParams();

            _message.returnedResources = returnedResources;

            _message.frameInfos = frameInfos;

            _message.lateReturnedResources = lateReturnedResources;
            // The header holds only the ordinal, so the method returns without waiting for any
            // reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                            getProxyHandler().getCore(), new MessageHeader(
                                    FLUSH_NOTIFICATIONS_ORDINAL)));
        }

        @Override
        public void onBeginFramePausedChanged(int sourceId, boolean paused) {

            FrameSinkBundleClientOnBeginFramePausedChangedParams _message = new FrameSinkBundleClientOnBeginFramePausedChangedParams();

            _message.sourceId = sourceId;

            _message.paused = paused;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                            getProxyHandler().getCore(), new MessageHeader(
                                    ON_BEGIN_FRAME_PAUSED_CHANGED_ORDINAL)));
        }

        @Override
        public void onCompositorFrameTransitionDirectiveProcessed(int sourceId, int directiveId) {

            FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams _message = new FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams();

            _message.sourceId = sourceId;

            _message.directiveId = directiveId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                            getProxyHandler().getCore(), new MessageHeader(
                                    ON_COMPOSITOR_FRAME_TRANSITION_DIRECTIVE_PROCESSED_ORDINAL)));
        }


    }


    /**
     * Receiving side: routes each incoming message to the wrapped implementation according to its
     * type ordinal.
     */
    public static final class Stub extends Interface.Stub<FrameSinkBundleClient> {

        public Stub(Core core, FrameSinkBundleClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                // The header is checked before any payload is decoded, so a bad header is refused
                // without reaching the implementation.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The flags expected by validateHeader depend on whether flag 4 is set, so that
                // flag is tolerated either way; a failed check returns false.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {

                    // Interface control message without response.
                    case -2:
                        // Control messages without a reply go to the shared helper together with
                        // MANAGER, and its result is returned directly.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);

                    // The payload is fully decoded before the implementation is called, so a
                    // decoding failure throws here and the implementation never sees that message.
                    case FLUSH_NOTIFICATIONS_ORDINAL: {

                        FrameSinkBundleClientFlushNotificationsParams data =
                                FrameSinkBundleClientFlushNotificationsParams.fromMessage(messageWithHeader.getPayload());
                        getImpl().flushNotifications(data.returnedResources, data.frameInfos, data.lateReturnedResources);
                        break;
                    }

                    case ON_BEGIN_FRAME_PAUSED_CHANGED_ORDINAL: {

                        FrameSinkBundleClientOnBeginFramePausedChangedParams data =
                                FrameSinkBundleClientOnBeginFramePausedChangedParams.fromMessage(messageWithHeader.getPayload());
                        getImpl().onBeginFramePausedChanged(data.sourceId, data.paused);
                        break;
                    }

                    case ON_COMPOSITOR_FRAME_TRANSITION_DIRECTIVE_PROCESSED_ORDINAL: {

                        FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams data =
                                FrameSinkBundleClientOnCompositorFrameTransitionDirectiveProcessedParams.fromMessage(messageWithHeader.getPayload());
                        getImpl().onCompositorFrameTransitionDirectiveProcessed(data.sourceId, data.directiveId);
                        break;
                    }

                    // Unknown ordinals return false instead of throwing, which reports the message
                    // as not accepted.
                    default:
                        return false;
                }
                // Reached only after one of the three method cases has called the implementation.
                return true;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same check as in accept, except that the expected flags also include 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only control message -1 takes a responder here. The three interface methods send
                // no reply, so their ordinals fall to default and are refused on this path.
                switch(header.getType()) {

                    // Interface control message expecting a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, responder);

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public FrameSinkBundleClient_Internal() {}
}
