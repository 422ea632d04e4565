/*
 * Moves the two observer notifications across mojo messages. Proxy encodes onWindowSizeChanged or
 * onStopped into its params struct and sends it one-way with just an ordinal in the header;
 * Stub.accept checks the header, decodes the struct chosen by ordinal and calls the
 * implementation. Neither notification expects a reply, so acceptWithResponder only serves the -1
 * control message. Each struct's encode and decode must use the same field offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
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

class PictureInPictureSessionObserver_Internal {
    /**
     * Same shape as the service manager: getName() returns the observer's name, getVersion() returns 0, and g and
     * h build the Proxy and Stub.
     */
    public static final Interface.Manager<PictureInPictureSessionObserver, PictureInPictureSessionObserver.Proxy> MANAGER =
            new Interface.Manager<PictureInPictureSessionObserver, PictureInPictureSessionObserver.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.PictureInPictureSessionObserver";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public PictureInPictureSessionObserver[] buildArray(int size) {
            return new PictureInPictureSessionObserver[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
            return new Proxy(core, receiver);
        }

        @Override
        public Stub buildStub(Core core, PictureInPictureSessionObserver impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * These ordinals select the cases in Stub.accept and are written by the Proxy, so both sides must
     * change together.
     */
    private static final int ON_WINDOW_SIZE_CHANGED_ORDINAL = 0;

    /**
     * Its params struct carries no fields, so this ordinal alone tells the Stub it is a stop
     * notification.
     */
    private static final int ON_STOPPED_ORDINAL = 1;

    /**
     * Wire form of onWindowSizeChanged: a single required Size pointer.
     */
    public static final class PictureInPictureSessionObserverOnWindowSizeChangedParams extends Struct {

        /**
         * 8-byte header plus the size pointer at bytes 8 to 15.
         */
        private static final int STRUCT_SIZE = 16;

        /**
         * The single version-0 entry that incoming headers are checked against.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Size size;

        public PictureInPictureSessionObserverOnWindowSizeChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureSessionObserverOnWindowSizeChangedParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Offset 8 must match the one encode(Encoder) writes.
         */
        public static PictureInPictureSessionObserverOnWindowSizeChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // A header that fails validation against VERSION_ARRAY throws
                // DeserializationException, which Stub.accept turns into false.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                PictureInPictureSessionObserverOnWindowSizeChangedParams result =
                        new PictureInPictureSessionObserverOnWindowSizeChangedParams(mainDataHeader.elementsOrVersion);
                // Non-nullable: a null size pointer fails the decode rather than producing a null
                // size.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.size = Size.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Used by Stub.accept on the payload; it builds a fresh Decoder over it.
         */
        public static PictureInPictureSessionObserverOnWindowSizeChangedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(size, 8, false);
        }
    }

    /**
     * onStopped carries no arguments, so this struct is only its header.
     */
    public static final class PictureInPictureSessionObserverOnStoppedParams extends Struct {

        /**
         * Header only: 8 bytes and no fields.
         */
        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PictureInPictureSessionObserverOnStoppedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PictureInPictureSessionObserverOnStoppedParams() {
            this(0);
        }

        public static PictureInPictureSessionObserverOnStoppedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // Even with no fields the header is validated, so a malformed empty payload still
                // fails.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

                PictureInPictureSessionObserverOnStoppedParams result =
                        new PictureInPictureSessionObserverOnStoppedParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static PictureInPictureSessionObserverOnStoppedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Only the 8-byte header is written; the returned encoder has no fields to fill.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Sender of the notifications; both methods call accept, not acceptWithResponder, because
     * nothing replies.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements PictureInPictureSessionObserver.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onWindowSizeChanged(Size size) {
            PictureInPictureSessionObserverOnWindowSizeChangedParams _message = new PictureInPictureSessionObserverOnWindowSizeChangedParams();
            _message.size = size;
            // The ordinal-only header marks a one-way message, and Stub.accept picks the handler
            // by this ordinal.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ON_WINDOW_SIZE_CHANGED_ORDINAL)));
        }

        @Override
        public void onStopped() {
            PictureInPictureSessionObserverOnStoppedParams _message = new PictureInPictureSessionObserverOnStoppedParams();
            // Only the header is sent; the ordinal alone identifies the notification.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(ON_STOPPED_ORDINAL)));
        }

    }

    /**
     * Dispatches incoming notifications to the implementation from getImpl().
     */
    public static final class Stub extends Interface.Stub<PictureInPictureSessionObserver> {
        public Stub(Core core, PictureInPictureSessionObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flags must be 1, or 5 when bit 4 is set; the observer has no methods that reply,
                // so only the -1 control message is handled here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        // onWindowSizeChanged or onStopped sent with a responder are rejected.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages need flags 0, or 4 when bit 4 is set.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Ordinals 0 and 1 match what Proxy writes for the two notifications.
                    case ON_WINDOW_SIZE_CHANGED_ORDINAL: {
                        PictureInPictureSessionObserverOnWindowSizeChangedParams data =
                                PictureInPictureSessionObserverOnWindowSizeChangedParams.decodeMessage(messageWithHeader.getPayload());
                        // Runs only after the whole payload has decoded, so the implementation
                        // never sees a partial Size.
                        getImpl().onWindowSizeChanged(data.size);
                        return true;
                    }
                    case ON_STOPPED_ORDINAL: {

                        // The decoded struct is discarded, but decoding still validates the
                        // header, so a malformed stop message throws before onStopped runs.
                        PictureInPictureSessionObserverOnStoppedParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onStopped();
                        return true;
                    }
                    // -2 is a control message handed to the library helper with this MANAGER.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    // Any other ordinal returns false without decoding the payload.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Failures are printed to stderr and reported as false rather than rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

    }

    public PictureInPictureSessionObserver_Internal() {}
}
