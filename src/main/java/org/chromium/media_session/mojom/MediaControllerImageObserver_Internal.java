/*
 * Carries one-way onImageChanged calls of MediaControllerImageObserver over a mojo message pipe.
 * On the sending side, Proxy copies the image type and bitmap into a params struct, serializes it
 * behind a header of type ON_IMAGE_CHANGED_ORDINAL and passes it to the message receiver without a
 * responder. On the receiving side, Stub.accept validates the header, decodes the same struct and
 * calls the implementation, while control messages go to InterfaceControlMessagesHelper. The
 * struct's encode and decode must agree on field offsets. MANAGER links proxy and stub
 * construction to the interface name and version 0.
 */
package org.chromium.media_session.mojom;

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

class MediaControllerImageObserver_Internal {

    /**
     * Both Stub accept methods hand this same object to InterfaceControlMessagesHelper, so the
     * name and version returned here are the ones control messages see.
     */
    public static final Interface.Manager<MediaControllerImageObserver, MediaControllerImageObserver.Proxy> MANAGER =
            new Interface.Manager<MediaControllerImageObserver, MediaControllerImageObserver.Proxy>() {

        @Override
        public String getName() {
            return "media_session.mojom.MediaControllerImageObserver";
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
        public Stub buildStub(Core core, MediaControllerImageObserver impl) {
            return new Stub(core, impl);
        }

        @Override
        public MediaControllerImageObserver[] buildArray(int size) {
            return new MediaControllerImageObserver[size];
        }
    };

    /**
     * Proxy sends this number as the message type, and Stub.accept switches on it, so both sides must
     * keep the same value.
     */
    private static final int ON_IMAGE_CHANGED_ORDINAL = 0;

    public MediaControllerImageObserver_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements MediaControllerImageObserver.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The boolean returned by accept is discarded and no responder is passed, so the method
         * has no result to wait for or report.
         */
        @Override
        public void onImageChanged(int imageType, MediaImageBitmap bitmap) {
            MediaControllerImageObserverMediaControllerImageChangedParams _message = new MediaControllerImageObserverMediaControllerImageChangedParams();
            _message.imageType = imageType;
            _message.bitmap = bitmap;
            // serializeWithHeader places the header before the encoded struct, and the header's
            // type is what Stub.accept switches on.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ON_IMAGE_CHANGED_ORDINAL)));
        }

    }

    public static final class Stub extends Interface.Stub<MediaControllerImageObserver> {
        public Stub(Core core, MediaControllerImageObserver impl) {
            super(core, impl);
        }

        /**
         * Returns true only when an onImageChanged message decodes and the implementation has been
         * called, or when the control helper returns true. An invalid header, an unlisted type or
         * a DeserializationException gives false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy flag 4 from the header and are otherwise 0, whereas
                // acceptWithResponder adds 1 to the same expectation.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // Type -2 is handed to InterfaceControlMessagesHelper.
                if (type == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MediaControllerImageObserver_Internal.MANAGER, messageWithHeader);
                }
                switch(type) {
                    case ON_IMAGE_CHANGED_ORDINAL:
                        {
                            // Decoding finishes before the implementation runs, so a payload that
                            // throws while decoding never reaches onImageChanged.
                            MediaControllerImageObserverMediaControllerImageChangedParams data = MediaControllerImageObserverMediaControllerImageChangedParams.deserialize(messageWithHeader.getPayload());
                            getImpl().onImageChanged(data.imageType, data.bitmap);
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception is printed to standard error and not rethrown, so the caller sees
                // only false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // acceptWithResponder handles messages that expect a response. No method of this interface has one,
                // so only the control type is served.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // Only type -1 is accepted here and handed to InterfaceControlMessagesHelper.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(),
                            MANAGER, messageWithHeader, responder);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

    /**
     * Wire layout of the onImageChanged arguments is an 8-byte data header, the image type as a
     * 4-byte int at offset 8, and a bitmap pointer aligned at offset 16. 16 plus 8 bytes of
     * pointer gives the 24 in STRUCT_SIZE and VERSION_ARRAY.
     */
    public static final class MediaControllerImageObserverMediaControllerImageChangedParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        /**
         * Only version 0 with size 24 is listed, so incoming data headers are checked against this
         * single entry.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int imageType;

        public MediaImageBitmap bitmap;

        public MediaControllerImageObserverMediaControllerImageChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaControllerImageObserverMediaControllerImageChangedParams() {
            this(0);
        }

        public static MediaControllerImageObserverMediaControllerImageChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder. Otherwise it builds the struct with the version from
         * the header's elementsOrVersion and fills the fields in offset order.
         */
        public static MediaControllerImageObserverMediaControllerImageChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // This is paired with decoder0.decreaseStackDepth() in the finally block, which runs even when a field
            // fails to decode.
            decoder0.increaseStackDepth();
            try {
                MediaControllerImageObserverMediaControllerImageChangedParams result = new MediaControllerImageObserverMediaControllerImageChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.imageType = decoder0.readInt(8);
                // The raw integer read at offset 8 passes through checkValue and then normalize
                // before it is kept.
                MediaSessionImageType.checkValue(result.imageType);
                result.imageType = MediaSessionImageType.normalize(result.imageType);
                {
                    // The true flag allows a null bitmap pointer, matching the flag encode uses at
                    // the same offset 16.
                    Decoder decoder1 = decoder0.readPointer(16, true);
                    result.bitmap = MediaImageBitmap.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // encode writes at the same offsets decode reads, 8 for the int and 16 for the
            // pointer; changing either side alone breaks the round trip.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.imageType, 8);
            encoder0.encode(this.bitmap, 16, true);
        }
    }

}
