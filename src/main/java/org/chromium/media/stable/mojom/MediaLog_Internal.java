/*
 * Carries MediaLog messages in both directions. When sending, Proxy.addLogRecord wraps the record
 * in MediaLogAddLogRecordParams and sends it with header type 0. When receiving, Stub.accept
 * checks the header, routes type -2 to the control helper, decodes type 0 as those params and
 * calls addLogRecord on the implementation. Manager a names the interface and builds either end,
 * and both Stub methods pass a to the control helper.
 */
package org.chromium.media.stable.mojom;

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

/**
 * Wire glue for MediaLog. It holds the manager that builds Proxy and Stub, the parameter struct
 * for addLogRecord, and dispatch of incoming messages.
 */
class MediaLog_Internal {
    /**
     * getName and getVersion report media.stable.mojom.MediaLog at version 0, and buildProxy,
     * buildStub and buildArray only call constructors.
     */
    public static final Interface.Manager<MediaLog, MediaLog.Proxy> a = new Interface.Manager<MediaLog, MediaLog.Proxy>() {
        @Override
        public String getName() {
            return "media.stable.mojom.MediaLog";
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
        public Stub buildStub(Core core, MediaLog impl) {
            return new Stub(core, impl);
        }

        @Override
        public MediaLog[] buildArray(int size) {
            return new MediaLog[size];
        }
    };

    /**
     * Parameters of addLogRecord: a 16-byte struct whose only field is the record at offset 8.
     */
    public static final class MediaLogAddLogRecordParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] d = {new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public MediaLogRecord record;

        public MediaLogAddLogRecordParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaLogAddLogRecordParams() {
            this(0);
        }

        public static MediaLogAddLogRecordParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaLogAddLogRecordParams result = new MediaLogAddLogRecordParams(decoder0.readAndValidateDataHeader(d).elementsOrVersion);
                // The record is decoded by MediaLogRecord.decode from the sub-decoder at offset 8,
                // with the depth counter raised around it and lowered in finally.
                result.record = MediaLogRecord.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaLogAddLogRecordParams deserialize(Message message) {
            // Wraps the given message in a new Decoder, so decode starts at the params header;
            // Stub.accept passes the payload here, not the message with its header.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(e).encode(this.record, 8, false);
        }
    }

    public static final class Stub extends Interface.Stub<MediaLog> {

        public Stub(Core core, MediaLog impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 selects the header variant that is accepted.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Type -2 goes to the control helper with manager a. Any type other than 0 is
                // refused with false, so an unknown method is never dispatched.
                int type = header.getType();
                if (type == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(a, messageWithHeader);
                }
                if (type != 0) {
                    return false;
                }
                MediaLogAddLogRecordParams data = MediaLogAddLogRecordParams.deserialize(messageWithHeader.getPayload());
                // The implementation is called only after deserialize returns. A
                // DeserializationException is caught below, printed to standard error and reported
                // as false, so a malformed payload never reaches addLogRecord.
                getImpl().addLogRecord(data.record);
                return true;
            } catch (DeserializationException ex) {
                System.err.println(ex.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests that expect a reply use header variant 1 or 5, each one above the plain
                // variants. Only type -1 is accepted, and it goes to the control helper. addLogRecord is
                // never answered.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), a, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public MediaLog_Internal() {
    }

    public static final class Proxy extends Interface.AbstractProxy implements MediaLog.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void addLogRecord(MediaLogRecord record) {
            // Each call builds a new version-0 params struct that holds the caller's record by
            // reference. It is sent through accept, not acceptWithResponder, so nothing waits for
            // a reply.
            MediaLogAddLogRecordParams _message = new MediaLogAddLogRecordParams();
            _message.record = record;
            // Header type 0 must match the value the stub dispatches to addLogRecord. Change both together.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }
}
