/*
 * Connects the ReportingObserver interface to Mojo messages. Proxy.notify wraps a Report in
 * ReportingObserverNotifyParams, serializes it under NOTIFY_ORDINAL and passes it to the message
 * receiver through accept. On the receiving side, Stub.accept validates the header, decodes the
 * params and calls notify on the implementation. MANAGER supplies the interface name, version and
 * factories for both sides. Control messages with ordinals -1 and -2 go to
 * InterfaceControlMessagesHelper, and a DeserializationException is logged and turned into a false
 * return.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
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

class ReportingObserver_Internal {

    /**
     * Factory object used to build a Proxy around a message receiver or a Stub around a local
     * implementation. Both Stub methods also hand it to InterfaceControlMessagesHelper when they
     * handle control messages.
     */
    public static final Interface.Manager<ReportingObserver, ReportingObserver.Proxy> MANAGER =
            new Interface.Manager<ReportingObserver, ReportingObserver.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.ReportingObserver";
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
                public Stub buildStub(Core core, ReportingObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ReportingObserver[] buildArray(int size) {
                    return new ReportingObserver[size];
                }
            };

    /**
     * Proxy.notify puts this ordinal in the message header and Stub.accept matches on it. Changing it
     * on one side only makes accept return false for every notify.
     */
    private static final int NOTIFY_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy
            implements ReportingObserver.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void notify(Report report) {

            // Fresh params struct for each call, so concurrent notify calls do not share state.
            ReportingObserverNotifyParams _message = new ReportingObserverNotifyParams();

            _message.report = report;
            // Sent through accept, not acceptWithResponder, and no response handler is supplied,
            // so this call gets no reply.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(NOTIFY_ORDINAL)));
        }
    }

    public static final class Stub
            extends Interface.Stub<ReportingObserver>
            {

        public Stub(Core core, ReportingObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flag value depends on whether flag 4 is set. A header that fails
                // this check is rejected with false before any payload is decoded.
                if (!header.validateHeader(
                        header.hasFlag(4)
                                ? 5
                                : 1)) {
                    return false;
                }
                // Only the -1 control message is handled here. A notify message that arrives with
                // a responder falls to default and returns false.
                switch (header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), ReportingObserver_Internal.MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Errors are only printed to standard error; the caller sees just false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Checked against different expected flag values than in acceptWithResponder.
                if (!header.validateHeader(
                        header.hasFlag(4)
                                ? 4
                                : 0)) {
                    return false;
                }
                switch (header.getType()) {

                    case NOTIFY_ORDINAL:
                        {

                            // A malformed payload throws DeserializationException, which the catch
                            // below turns into false, and notify is then never called.
                            ReportingObserverNotifyParams _data =
                                    ReportingObserverNotifyParams.decodeMessage(
                                            messageWithHeader.getPayload());

                            // Returns true right after handing the report to the implementation;
                            // nothing is sent back to the caller.
                            getImpl().notify(_data.report);
                            return true;
                        }
                    // Ordinal -2 goes to InterfaceControlMessagesHelper.b without a receiver,
                    // unlike the -1 case in acceptWithResponder.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                ReportingObserver_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class ReportingObserverNotifyParams extends Struct {

        /**
         * 16 bytes: an 8-byte header and one pointer to the Report at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
        public Report report;

        public ReportingObserverNotifyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ReportingObserverNotifyParams() {
            this(0);
        }

        public static ReportingObserverNotifyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ReportingObserverNotifyParams result =
                        new ReportingObserverNotifyParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                {

                    // Reads the report pointer as non-nullable at offset 8, the same offset that
                    // encode writes to.
                    result.report =
                            org.chromium.blink.mojom.Report.decode(decoder0.readPointer(8, false));
                }

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ReportingObserverNotifyParams decodeMessage(Message message) {
            // Wraps the payload message in a new Decoder and decodes the params from its start.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT);

            // Report encodes itself behind this pointer; false marks it non-nullable, matching
            // decode.
            encoder0.encode(report, 8, false);
        }
    }

    public ReportingObserver_Internal() {}
}
