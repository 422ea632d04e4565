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

/**
 * Glue for ReportingObserver: a manager, a Proxy that encodes notify, a Stub that decodes it, and
 * the parameter struct.
 */
class ReportingObserver_Internal {

    public static final Interface.Manager<ReportingObserver, ReportingObserver.Proxy> MANAGER =
            new Interface.Manager<ReportingObserver, ReportingObserver.Proxy>() {

                @Override
                public String j() {
                    // Interface name string; both ends of a connection must use the same one.
                    return "blink.mojom.ReportingObserver";
                }

                @Override
                public int k() {
                    return 0;
                }

                @Override
                public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub h(Core core, ReportingObserver impl) {
                    return new Stub(core, impl);
                }

                @Override
                public ReportingObserver[] f(int size) {
                    return new ReportingObserver[size];
                }
            };

    /**
     * Proxy.notify puts this ordinal in the message header and Stub.Y1 matches on it. Changing it
     * on one side only makes Y1 return false for every notify.
     */
    private static final int NOTIFY_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy
            implements ReportingObserver.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void notify(Report report) {

            ReportingObserverNotifyParams _message = new ReportingObserverNotifyParams();

            _message.report = report;
            co()
                    .B()
                    .Y1(
                            _message.d(
                                    co().Fo(),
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
        public boolean Ec(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(
                        header.f(4)
                                ? 5
                                : 1)) {
                    return false;
                }
                switch (header.e()) {
                    case -1:
                        return InterfaceControlMessagesHelper.a(
                                Fo(), ReportingObserver_Internal.MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(
                        header.f(4)
                                ? 4
                                : 0)) {
                    return false;
                }
                switch (header.e()) {

                    // The report is fully decoded before notify runs. A malformed message throws
                    // DeserializationException first, and the catch below returns false.
                    case NOTIFY_ORDINAL:
                        {

                            ReportingObserverNotifyParams _data =
                                    ReportingObserverNotifyParams.decodeMessage(
                                            messageWithHeader.e());

                            c().notify(_data.report);
                            return true;
                        }
                    // Ordinal -2 goes to InterfaceControlMessagesHelper.b without a receiver,
                    // unlike the -1 case in Ec.
                    case -2:
                        return InterfaceControlMessagesHelper.b(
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

    /**
     * Parameters of notify: a 16-byte struct with a single Report field at offset 8.
     */
    public static final class ReportingObserverNotifyParams extends Struct {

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
            decoder0.c();
            try {
                ReportingObserverNotifyParams result =
                        new ReportingObserverNotifyParams(decoder0.d(VERSION_ARRAY).b);

                {

                    result.report =
                            org.chromium.blink.mojom.Report.decode(decoder0.D(8, false));
                }

                return result;
            } finally {
                decoder0.a();
            }
        }

        public static ReportingObserverNotifyParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(VERSION_ARRAY_DEFAULT);

            // Offset 8 must match the one read in decode.
            encoder0.r(report, 8, false);
        }
    }

    public ReportingObserver_Internal() {}
}
