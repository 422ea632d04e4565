/*
 * Wires DateTimeChooser to Mojo messages. A caller holds a Proxy, which packs each call into a
 * params struct and sends it. On the other side the Stub decodes the message and calls the
 * implementation; for open it also hands over a ProxyToResponder, which serializes the reply with
 * the original request id. That reply comes back to ForwardToCallback, which checks the header and
 * passes success and value to the caller's callback. Ordinals 0 and 1, and the flag values in each
 * header, have to agree between the sending and checking sides.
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

/**
 * Holds the manager, proxy, stub and parameter structs for DateTimeChooser. Open expects a reply
 * and travels through acceptWithResponder. Close expects none and travels through accept.
 */
class DateTimeChooser_Internal {
    /**
     * Manager passed to control-message handling in the Stub. At version 0 it names the interface
     * and builds proxies and stubs around a Core.
     */
    public static final Interface.Manager<DateTimeChooser, DateTimeChooser.Proxy>
            dateTimeChooserManager =
                    new Interface.Manager<DateTimeChooser, DateTimeChooser.Proxy>() {
                        @Override
                        public String getName() {
                            return "blink.mojom.DateTimeChooser";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public DateTimeChooser[] buildArray(int size) {
                            return new DateTimeChooser[size];
                        }

                        @Override
                        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(Core core, DateTimeChooser impl) {
                            return new Stub(core, impl);
                        }
                    };

    /**
     * These ordinals are the message types the Stub switches on. The proxy, the responder and
     * ForwardToCallback must all use the same values.
     */
    private static final int OPEN_DATE_TIME_DIALOG_ORDINAL = 0;

    private static final int CLOSE_DATE_TIME_DIALOG_ORDINAL = 1;

    /**
     * Client side: each method builds a params struct and sends it through the proxy handler's
     * message receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements DateTimeChooser.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void closeDateTimeDialog() {
            // Close carries an empty params struct and no callback. It is sent through accept with a
            // header that holds only the ordinal.
            DateTimeChooserCloseDateTimeDialogParams _message =
                    new DateTimeChooserCloseDateTimeDialogParams();
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(CLOSE_DATE_TIME_DIALOG_ORDINAL)));
        }

        /**
         * Sent through acceptWithResponder with flags 1 and request id 0L, with a
         * ForwardToCallback wrapping callback so the reply can reach it. The Stub's
         * acceptWithResponder accepts only flags 1 or 5.
         */
        @Override
        public void openDateTimeDialog(
                DateTimeDialogValue value, OpenDateTimeDialog_Response callback) {
            DateTimeChooserOpenDateTimeDialogParams _message =
                    new DateTimeChooserOpenDateTimeDialogParams();
            // value is stored as is; the params struct writes it as a non-nullable pointer (false)
            // at offset 8.
            _message.value = value;
            getProxyHandler()
                    .getMessageReceiver()
                    .acceptWithResponder(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(
                                            OPEN_DATE_TIME_DIALOG_ORDINAL,
                                            1,
                                            0L)),
                            new DateTimeChooserOpenDateTimeDialogResponseParamsForwardToCallback(
                                    callback));
        }
    }

    /**
     * Given to the implementation as its callback. Calling call() sends one reply back through
     * mMessageReceiver, tagged with the request id taken from the incoming header.
     */
    public static class DateTimeChooserOpenDateTimeDialogResponseParamsProxyToResponder
            implements DateTimeChooser.OpenDateTimeDialog_Response {
        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        /**
         * Taken unchanged from header.getRequestId() in the Stub; nothing here checks it.
         */
        public final long mRequestId;

        public DateTimeChooserOpenDateTimeDialogResponseParamsProxyToResponder(
                Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * success and value are unboxed into primitive fields, so a null argument throws
         * NullPointerException before anything is sent.
         */
        @Override
        public void call(Boolean success, Double value) {
            DateTimeChooserOpenDateTimeDialogResponseParams _response =
                    new DateTimeChooserOpenDateTimeDialogResponseParams();
            _response.success = success;
            _response.value = value;
            // The 2 here must equal the 2 that ForwardToCallback.accept checks. mRequestId ties this
            // reply to its request.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new MessageHeader(
                                    OPEN_DATE_TIME_DIALOG_ORDINAL,
                                    2,
                                    mRequestId));
            // Sent with accept rather than acceptWithResponder, so no callback is attached to the
            // reply.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Client-side receiver for the open reply. The Proxy registers it through acceptWithResponder,
     * and its accept turns the reply message back into a call on the caller's callback.
     */
    public static class DateTimeChooserOpenDateTimeDialogResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final DateTimeChooser.OpenDateTimeDialog_Response mCallback;

        public DateTimeChooserOpenDateTimeDialogResponseParamsForwardToCallback(
                DateTimeChooser.OpenDateTimeDialog_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header that fails this check returns false without touching mCallback.
                if (!messageWithHeader
                        .getHeader()
                        .validateHeader(OPEN_DATE_TIME_DIALOG_ORDINAL, 2)) {
                    return false;
                }
                DateTimeChooserOpenDateTimeDialogResponseParams response =
                        DateTimeChooserOpenDateTimeDialogResponseParams.decodeMessage(
                                messageWithHeader.getPayload());
                // The primitive boolean and double are boxed here to match Callback2<Boolean,
                // Double>.
                mCallback.call(response.success, response.value);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service side: routes incoming messages to the implementation. Messages that expect a reply
     * arrive through acceptWithResponder and one-way messages through accept. Each of the two
     * methods handles only its own ordinal plus one control type.
     */
    public static final class Stub extends Interface.Stub<DateTimeChooser> {
        public Stub(Core core, DateTimeChooser impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts flags 1, or 5 when bit 4 is set; Proxy.openDateTimeDialog sends 1. Any
                // other combination returns false before the type is read.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -1 is handed, with the manager, to
                    // InterfaceControlMessagesHelper.handleRun, which gets the same
                    // messageReceiver for its reply.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                dateTimeChooserManager,
                                messageWithHeader,
                                messageReceiver);
                    case OPEN_DATE_TIME_DIALOG_ORDINAL:
                        // decodeMessage may throw DeserializationException, which the catch below
                        // turns into false. The implementation is called only after a full decode.
                        DateTimeChooserOpenDateTimeDialogParams data =
                                DateTimeChooserOpenDateTimeDialogParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        // header.getRequestId() fills the responder's requestId, so the later reply carries
                        // the same id.
                        getImpl().openDateTimeDialog(
                                        data.value,
                                        new DateTimeChooserOpenDateTimeDialogResponseParamsProxyToResponder(
                                                getCore(),
                                                messageReceiver,
                                                header.getRequestId()));
                        return true;
                    // Close is not handled here, since it arrives through accept. Unknown ordinals
                    // also return false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception is printed to standard error and the message is reported as not
                // accepted.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts flags 0, or 4 when bit 4 is set, so open, which the proxy sends with
                // flags 1, cannot reach this path.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -2 goes to handleRunOrClosePipe with only the manager and the message;
                    // accept has no receiver to pass.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(dateTimeChooserManager,
                                messageWithHeader);
                    case CLOSE_DATE_TIME_DIALOG_ORDINAL:
                        // The decoded struct is discarded, but decoding still validates the
                        // payload's data header. A malformed close message therefore throws before
                        // closeDateTimeDialog runs.
                        DateTimeChooserCloseDateTimeDialogParams.decodeMessage(
                                messageWithHeader.getPayload());
                        getImpl().closeDateTimeDialog();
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

    public DateTimeChooser_Internal() {}

    /**
     * Request payload for open: a 16-byte struct whose only slot is a non-nullable pointer to
     * DateTimeDialogValue at offset 8.
     */
    public static final class DateTimeChooserOpenDateTimeDialogParams extends Struct {
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DateTimeDialogValue value;

        public DateTimeChooserOpenDateTimeDialogParams() {
            this(0);
        }

        public DateTimeChooserOpenDateTimeDialogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * readPointer(8, false) requires the value pointer; DateTimeDialogValue.decode then reads
         * the nested struct with its own header check.
         */
        public static DateTimeChooserOpenDateTimeDialogParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                DateTimeChooserOpenDateTimeDialogParams result =
                        new DateTimeChooserOpenDateTimeDialogParams(si0.elementsOrVersion);
                result.value = DateTimeDialogValue.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message in a Decoder. The Stub passes the payload here, not the full message
         * with its header.
         */
        public static DateTimeChooserOpenDateTimeDialogParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.value, 8, false);
        }
    }

    /**
     * Reply payload, 24 bytes in all. The boolean is read and written with bit index 0 at offset
     * 8, and the double starts at 16, so the rest of the 8-byte slot at 8 is padding.
     */
    public static final class DateTimeChooserOpenDateTimeDialogResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean success;

        public double value;

        public DateTimeChooserOpenDateTimeDialogResponseParams() {
            this(0);
        }

        public DateTimeChooserOpenDateTimeDialogResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DateTimeChooserOpenDateTimeDialogResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                DateTimeChooserOpenDateTimeDialogResponseParams result =
                        new DateTimeChooserOpenDateTimeDialogResponseParams(si0.elementsOrVersion);
                result.success = decoder0.readBoolean(8, 0);
                result.value = decoder0.readDouble(16);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DateTimeChooserOpenDateTimeDialogResponseParams decodeMessage(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.success, 8, 0);
            encoder0.encode(this.value, 16);
        }
    }

    /**
     * Close carries no fields, so its struct is the 8-byte header alone; decode still validates
     * that header.
     */
    public static final class DateTimeChooserCloseDateTimeDialogParams extends Struct {
        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DateTimeChooserCloseDateTimeDialogParams() {
            this(0);
        }

        public DateTimeChooserCloseDateTimeDialogParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static DateTimeChooserCloseDateTimeDialogParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                DateTimeChooserCloseDateTimeDialogParams result =
                        new DateTimeChooserCloseDateTimeDialogParams(si0.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DateTimeChooserCloseDateTimeDialogParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only reserves the 8-byte header. The returned encoder is not kept because there are
            // no fields to write.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
