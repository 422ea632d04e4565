/*
 * Carries SerialPortClient notifications across a message pipe in both directions. On the sending
 * side, Proxy copies the int error into a params struct and serializes it under a message header
 * whose type is the method ordinal: 0 for read errors and 1 for send errors. On the receiving
 * side, Stub checks the header flags, picks the params class by that same ordinal, decodes it and
 * calls the local implementation. The ordinals written by Proxy and matched in Stub's switch must
 * stay paired, or one notification would arrive as the other. MANAGER builds both sides and
 * reports the interface name and version 0.
 */
package org.chromium.device.mojom;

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

class SerialPortClient_Internal {
    /**
     * getVersion returns 0, the only version listed in either params struct's VERSIONS array, so
     * sender and receiver agree on one layout.
     */
    public static final Interface.Manager<SerialPortClient, SerialPortClient.Proxy> MANAGER = new Interface.Manager<SerialPortClient, SerialPortClient.Proxy>() {
        @Override
        public String getName() {
            return "device.mojom.SerialPortClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SerialPortClient[] buildArray(int size) {
            return new SerialPortClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, SerialPortClient serialPortClient) {
            return new Stub(core, serialPortClient);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements SerialPortClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        /**
         * This is fire-and-forget: the message goes to accept with no responder, and header type 0
         * is what case 0 in Stub.accept routes back to onReadError.
         */
        @Override
        public void onReadError(int error) {
            SerialPortClientOnReadErrorParams serialPortClientOnReadErrorParams = new SerialPortClientOnReadErrorParams();
            serialPortClientOnReadErrorParams.error = error;
            getProxyHandler().getMessageReceiver().accept(serialPortClientOnReadErrorParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        /**
         * Takes the same path as onReadError, but with type 1, which case 1 in Stub.accept
         * matches.
         */
        @Override
        public void onSendError(int error) {
            SerialPortClientOnSendErrorParams serialPortClientOnSendErrorParams = new SerialPortClientOnSendErrorParams();
            serialPortClientOnSendErrorParams.error = error;
            getProxyHandler().getMessageReceiver().accept(serialPortClientOnSendErrorParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * The struct is 16 bytes in all: the first 8 hold the data header, the int error sits at
     * offset 8, and the last 4 bytes are unused.
     */
    public static final class SerialPortClientOnReadErrorParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public int error;

        /**
         * Receiving code passes the version read from the data header, while the no-argument
         * constructor below uses 0 for outgoing messages.
         */
        public SerialPortClientOnReadErrorParams(int version) {
            super(16, version);
        }

        public SerialPortClientOnReadErrorParams() {
            this(0);
        }

        public static SerialPortClientOnReadErrorParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception; decodeMessage always builds a
            // fresh decoder, so it never takes this branch.
            if (decoder == null) {
                return null;
            }
            // Depth rises before any read and falls in finally, so a failure in header validation
            // or in the enum check still leaves the decoder balanced.
            decoder.increaseStackDepth();
            try {
                // The header is checked against VERSIONS, and its elementsOrVersion becomes this
                // struct's version.
                SerialPortClientOnReadErrorParams serialPortClientOnReadErrorParams = new SerialPortClientOnReadErrorParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                serialPortClientOnReadErrorParams.error = decoder.readInt(8);
                // The raw int passes through SerialReceiveError.validate and toValue before the
                // struct is returned, so anything validate throws stops decoding before the
                // implementation is called.
                SerialReceiveError.validate(serialPortClientOnReadErrorParams.error);
                serialPortClientOnReadErrorParams.error = SerialReceiveError.toValue(serialPortClientOnReadErrorParams.error);
                return serialPortClientOnReadErrorParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SerialPortClientOnReadErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the error at offset 8 past the header, the same offset decode reads.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }
    }

    /**
     * Uses the same 16-byte layout as the read-error params; only the enum class applied on decode
     * differs, with SerialSendError used here.
     */
    public static final class SerialPortClientOnSendErrorParams extends Struct {
        public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader HEADER = VERSIONS[0];
        public int error;

        public SerialPortClientOnSendErrorParams(int version) {
            super(16, version);
        }

        public SerialPortClientOnSendErrorParams() {
            this(0);
        }

        public static SerialPortClientOnSendErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                SerialPortClientOnSendErrorParams serialPortClientOnSendErrorParams = new SerialPortClientOnSendErrorParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                serialPortClientOnSendErrorParams.error = decoder.readInt(8);
                SerialSendError.validate(serialPortClientOnSendErrorParams.error);
                serialPortClientOnSendErrorParams.error = SerialSendError.toValue(serialPortClientOnSendErrorParams.error);
                return serialPortClientOnSendErrorParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SerialPortClientOnSendErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.error, 8);
        }
    }

    /**
     * Turns incoming pipe messages into calls on the implementation returned by getImpl().
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SerialPortClient> {
        public Stub(Core core, SerialPortClient serialPortClient) {
            super(core, serialPortClient);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags passed on are 5 when the header has flag 4 and 1 otherwise,
                // so bit 1 is always expected here, whereas accept passes 0 or 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the control message of type -1 expects a response here.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), SerialPortClient_Internal.MANAGER, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                // Parse failures are printed to standard error and reported as false instead of
                // propagating to the caller.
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
                switch (header.getType()) {
                    case -2:
                        // Control messages go to InterfaceControlMessagesHelper with this
                        // interface's MANAGER, never to the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(SerialPortClient_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // decodeMessage always supplies a decoder, so readErrorParams is not null
                        // when its error is read.
                        SerialPortClientOnReadErrorParams readErrorParams = SerialPortClientOnReadErrorParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onReadError(readErrorParams.error);
                        return true;
                    case 1:
                        SerialPortClientOnSendErrorParams sendErrorParams = SerialPortClientOnSendErrorParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().onSendError(sendErrorParams.error);
                        return true;
                    // Unknown types are refused with false rather than thrown.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public SerialPortClient_Internal() {
    }
}
