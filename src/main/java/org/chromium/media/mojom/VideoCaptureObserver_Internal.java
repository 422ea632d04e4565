/*
 * Carries VideoCaptureObserver calls across a message pipe in both directions. Proxy turns each
 * call into a params struct, serializes it behind a header whose type is the method ordinal, and
 * hands it to the message receiver. Stub validates an incoming header, switches on that ordinal,
 * decodes the matching params struct from the payload and calls the wrapped observer. The four
 * ordinal constants are the shared contract between the two sides, and observerManager ties Proxy,
 * Stub, the interface name and the version together. A decode error in Stub is printed and
 * reported as a false return rather than thrown.
 */
package org.chromium.media.mojom;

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

class VideoCaptureObserver_Internal {

    /**
     * Holds the params for onStateChanged: a 24-byte struct whose only field is the
     * VideoCaptureResult union, stored inline from offset 8 rather than behind a pointer.
     */
    public static final class VideoCaptureObserverOnStateChangedParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VideoCaptureResult result;

        public VideoCaptureObserverOnStateChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureObserverOnStateChangedParams() {
            this(0);
        }

        public static VideoCaptureObserverOnStateChangedParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                VideoCaptureObserverOnStateChangedParams result =
                        new VideoCaptureObserverOnStateChangedParams(mainDataHeader.elementsOrVersion);
                // The union is read in place at offset 8. If its size word is zero,
                // VideoCaptureResult.deserialize returns null and result is null. A state value
                // outside 0 to 4 throws DeserializationException from here.
                result.result = VideoCaptureResult.deserialize(decoder, 8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Decodes from the start of the given message. Stub passes the payload, which comes
         * without the message header.
         */
        public static VideoCaptureObserverOnStateChangedParams deserializeMessage(
                Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoderCompleter = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Encoded as a non-nullable inline union at the same offset 8 that deserialize reads.
            encoderCompleter.encode(this.result, 8, false);
        }
    }

    /**
     * Holds the params for onNewBuffer: a 32-byte struct with the buffer id int at offset 8 and
     * the VideoBufferHandle union stored inline from offset 16.
     */
    public static final class VideoCaptureObserverOnNewBufferParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int bufferId;
        public VideoBufferHandle bufferHandle;

        public VideoCaptureObserverOnNewBufferParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureObserverOnNewBufferParams() {
            this(0);
        }

        public static VideoCaptureObserverOnNewBufferParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                VideoCaptureObserverOnNewBufferParams result =
                        new VideoCaptureObserverOnNewBufferParams(mainDataHeader.elementsOrVersion);
                result.bufferId = decoder.readInt(8);
                // VideoBufferHandle is decoded in place at offset 16, matching the non-nullable
                // encode below.
                result.bufferHandle = VideoBufferHandle.decode(decoder, 16);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static VideoCaptureObserverOnNewBufferParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoderCompleter = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderCompleter.encode(this.bufferId, 8);
            encoderCompleter.encode(this.bufferHandle, 16, false);
        }
    }

    /**
     * Holds the params for onBufferReady: a 24-byte struct with a pointer to one ReadyBuffer at
     * offset 8 and a pointer to an array of ReadyBuffer pointers at offset 16.
     */
    public static final class VideoCaptureObserverOnBufferReadyParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ReadyBuffer readyBuffer;
        public ReadyBuffer[] readyBuffers;

        public VideoCaptureObserverOnBufferReadyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureObserverOnBufferReadyParams() {
            this(0);
        }

        public static VideoCaptureObserverOnBufferReadyParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                VideoCaptureObserverOnBufferReadyParams result =
                        new VideoCaptureObserverOnBufferReadyParams(mainDataHeader.elementsOrVersion);
                // Both pointers are read as non-nullable. decoder1 is reused for the array once
                // readyBuffer has been decoded from it.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.readyBuffer = ReadyBuffer.decode(decoder1);
                decoder1 = decoder.readPointer(16, false);
                // -1 asks for no fixed length, so the element count comes from the array header.
                // Element i is a non-nullable pointer at 8 + 8 * i, so two scaled buffers sit at 8
                // and 16.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.readyBuffers = new ReadyBuffer[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.readyBuffers[i1] = ReadyBuffer.decode(decoder2);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static VideoCaptureObserverOnBufferReadyParams deserializeMessage(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoderCompleter = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderCompleter.encode(this.readyBuffer, 8, false);
            // The array length and element offsets mirror the loop in deserialize: element i goes
            // at 8 + 8 * i inside the array written through encoder1.
            if (this.readyBuffers != null) {
                Encoder encoder1 = encoderCompleter.encodePointerArray(this.readyBuffers.length, 16, -1);
                for (int i0 = 0; i0 < this.readyBuffers.length; ++i0) {
                    encoder1.encode(this.readyBuffers[i0], 8 + 8 * i0, false);
                }
            } else {
                encoderCompleter.encodeNullPointer(16, false);
            }
        }
    }

    /**
     * Holds the params for onBufferDestroyed: a 16-byte struct holding only the buffer id int at
     * offset 8.
     */
    public static final class VideoCaptureObserverOnBufferDestroyedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int bufferId;

        public VideoCaptureObserverOnBufferDestroyedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VideoCaptureObserverOnBufferDestroyedParams() {
            this(0);
        }

        public static VideoCaptureObserverOnBufferDestroyedParams deserialize(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                VideoCaptureObserverOnBufferDestroyedParams result =
                        new VideoCaptureObserverOnBufferDestroyedParams(mainDataHeader.elementsOrVersion);
                result.bufferId = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static VideoCaptureObserverOnBufferDestroyedParams deserializeMessage(
                Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoderCompleter = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderCompleter.encode(this.bufferId, 8);
        }
    }

    /**
     * This is the single manager for the interface. It gives the name and version 0, builds the
     * Proxy and Stub below, and is the manager Stub hands to InterfaceControlMessagesHelper;
     * VideoCaptureObserver.MANAGER points here.
     */
    public static final Interface.Manager<VideoCaptureObserver, VideoCaptureObserver.Proxy>
            observerManager =
                    new Interface.Manager<VideoCaptureObserver, VideoCaptureObserver.Proxy>() {
                        @Override
                        public String getName() {
                            return "media.mojom.VideoCaptureObserver";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public VideoCaptureObserver_Internal.Proxy buildProxy(
                                Core core, MessageReceiverWithResponder messageReceiver) {
                            return new VideoCaptureObserver_Internal.Proxy(core, messageReceiver);
                        }

                        @Override
                        public VideoCaptureObserver_Internal.Stub buildStub(
                                Core core, VideoCaptureObserver impl) {
                            return new VideoCaptureObserver_Internal.Stub(core, impl);
                        }

                        @Override
                        public VideoCaptureObserver[] buildArray(int size) {
                            return new VideoCaptureObserver[size];
                        }
                    };

    /**
     * These ordinals are shared by Proxy, which writes them as the header type, and by Stub, which
     * switches on them. Changing a value on one side only would route a call to the wrong method
     * or have it refused.
     */
    private static final int ON_STATE_CHANGED_ORDINAL = 0;

    private static final int ON_NEW_BUFFER_ORDINAL = 1;

    private static final int ON_BUFFER_READY_ORDINAL = 2;

    private static final int ON_BUFFER_DESTROYED_ORDINAL = 3;

    public VideoCaptureObserver_Internal() {}

    /**
     * This is the receiving side. It wraps an observer implementation and dispatches decoded
     * messages to it through getImpl().
     */
    public static final class Stub extends Interface.Stub<VideoCaptureObserver> {

        public Stub(Core core, VideoCaptureObserver impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. It returns true only after a known ordinal has
         * been decoded and the observer called. An invalid header, an unknown ordinal or a decode
         * failure gives false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Which flag value is accepted depends on header.hasFlag(4); a header that fails
                // header.k is rejected before any decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int ordinal = header.getType();
                switch (ordinal) {
                    case -2:
                        // Interface control message.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(observerManager, messageWithHeader);
                    // Each case decodes the payload from messageWithHeader.getPayload() into its params
                    // struct before calling the observer. A decode failure throws and ends in the
                    // catch below.
                    case ON_STATE_CHANGED_ORDINAL:
                        {

                            VideoCaptureObserverOnStateChangedParams data =
                                    VideoCaptureObserverOnStateChangedParams.deserializeMessage(
                                            messageWithHeader.getPayload());

                            // data.result is null when the union's size word was zero, and the
                            // observer receives that null as is.
                            getImpl()
                                    .onStateChanged(
                                            data.result);
                            return true;
                        }
                    case ON_NEW_BUFFER_ORDINAL:
                        {

                            VideoCaptureObserverOnNewBufferParams data =
                                    VideoCaptureObserverOnNewBufferParams.deserializeMessage(
                                            messageWithHeader.getPayload());

                            // bufferId and bufferHandle reach the observer in the order the params
                            // struct stored them, id first.
                            getImpl()
                                    .onNewBuffer(
                                            data.bufferId,
                                            data.bufferHandle);
                            return true;
                        }
                    case ON_BUFFER_READY_ORDINAL:
                        {

                            VideoCaptureObserverOnBufferReadyParams data =
                                    VideoCaptureObserverOnBufferReadyParams.deserializeMessage(
                                            messageWithHeader.getPayload());

                            // readyBuffers arrives as the observer's scaled_buffers argument, with
                            // its length set by the array header that was decoded.
                            getImpl()
                                    .onBufferReady(
                                            data.readyBuffer,
                                            data.readyBuffers);
                            return true;
                        }
                    case ON_BUFFER_DESTROYED_ORDINAL:
                        {

                            VideoCaptureObserverOnBufferDestroyedParams data =
                                    VideoCaptureObserverOnBufferDestroyedParams
                                            .deserializeMessage(messageWithHeader.getPayload());

                            getImpl()
                                    .onBufferDestroyed(
                                            data.bufferId);
                            return true;
                        }
                    // Any ordinal other than -2 and 0 to 3 falls here, so the message is refused
                    // without touching the observer.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception is printed to stderr and swallowed. For example, onStateChanged
                // carrying state 7 fails VideoCaptureState.validate, lands here, and the observer
                // is never called.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. All four observer methods take no response, so
         * their ordinals reach the default case and return false. Only the control ordinal -1 is
         * run, with receiver getting the answer.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Passes 5 or 1 where accept passes 4 or 0, again choosing by header.hasFlag(4).
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int ordinal = header.getType();
                switch (ordinal) {
                    case -1:
                        // Interface control message expecting a response.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), observerManager, messageWithHeader, receiver);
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
     * This is the calling side. Each method copies its arguments into a fresh params struct and
     * sends it as one message through the proxy handler's receiver, using that handler's Core for
     * serialization.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements VideoCaptureObserver.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onStateChanged(
                VideoCaptureResult result) {

            // The no-argument constructor gives version 0, the only version these params structs
            // declare.
            VideoCaptureObserverOnStateChangedParams _message =
                    new VideoCaptureObserverOnStateChangedParams();

            _message.result = result;

            // The header carries only the ordinal, and the boolean result of accept is dropped, so the
            // caller gets no sign of delivery.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            ON_STATE_CHANGED_ORDINAL)));
        }

        @Override
        public void onNewBuffer(
                int bufferId, VideoBufferHandle bufferHandle) {

            // bufferHandle is stored as given; encode writes it as a non-nullable inline union at
            // offset 16.
            VideoCaptureObserverOnNewBufferParams _message =
                    new VideoCaptureObserverOnNewBufferParams();

            _message.bufferId = bufferId;

            _message.bufferHandle = bufferHandle;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            ON_NEW_BUFFER_ORDINAL)));
        }

        @Override
        public void onBufferReady(
                ReadyBuffer readyBuffer, ReadyBuffer[] readyBuffers) {

            // readyBuffer becomes the pointer at offset 8, and each element of readyBuffers is
            // written as a non-nullable pointer in the array at offset 16.
            VideoCaptureObserverOnBufferReadyParams _message =
                    new VideoCaptureObserverOnBufferReadyParams();

            _message.readyBuffer = readyBuffer;

            _message.readyBuffers = readyBuffers;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            ON_BUFFER_READY_ORDINAL)));
        }

        @Override
        public void onBufferDestroyed(int bufferId) {

            // Only the id is sent, under ordinal 3, which Stub routes to onBufferDestroyed.
            VideoCaptureObserverOnBufferDestroyedParams _message =
                    new VideoCaptureObserverOnBufferDestroyedParams();

            _message.bufferId = bufferId;

            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new org.chromium.mojo.bindings.MessageHeader(
                                            ON_BUFFER_DESTROYED_ORDINAL)));
        }
    }
}
