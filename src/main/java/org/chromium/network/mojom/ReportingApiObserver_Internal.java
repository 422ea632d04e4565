/*
 * Carries a one-way observer interface with three methods across a message pipe. A caller invokes
 * a method on Proxy, which fills the matching params struct, serializes it behind a MessageHeader
 * whose type is the method ordinal and sends it without waiting for a reply. On the receiving side
 * Stub.accept validates the header, switches on that type, deserializes the same params struct and
 * forwards its one field to the ReportingApiObserver implementation. Each params class must encode
 * the same offsets and nullability flags its decode reads, and MANAGER builds Proxy and Stub
 * around a Core.
 */
package org.chromium.network.mojom;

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
 * Wire glue for ReportingApiObserver: one params struct per method, a Proxy that sends them and a
 * Stub that decodes them and calls the implementation. The ordinals the Proxy sends and the cases
 * in Stub.accept must stay in step: 0 added, 1 updated, 2 endpoints.
 */
class ReportingApiObserver_Internal {
    /**
     * Reports the interface name and version 0 and builds Proxy and Stub around a Core; both Stub
     * methods also hand this same MANAGER to InterfaceControlMessagesHelper.
     */
    public static final Interface.Manager<ReportingApiObserver, ReportingApiObserver.Proxy> MANAGER = new Interface.Manager<ReportingApiObserver, ReportingApiObserver.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.ReportingApiObserver";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public ReportingApiObserver[] buildArray(int i) {
            return new ReportingApiObserver[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, ReportingApiObserver reportingApiObserver) {
            return new Stub(core, reportingApiObserver);
        }
    };

    /**
     * Params for the report-added message: 16 bytes, an 8-byte struct header followed by one
     * 8-byte pointer slot at offset 8 that leads to the report.
     */
    public static final class ReportingApiObserverOnReportAddedParams extends Struct {

        /**
         * Size 16 and version 0; DATA_HEADERS is the list of known versions that decode passes to
         * readAndValidateDataHeader, and it holds only this one.
         */
        public static final DataHeader DATA_HEADER =
                new DataHeader(16, 0);
        public static final DataHeader[] DATA_HEADERS = new DataHeader[] {
                DATA_HEADER,
        };

        public ReportingApiReport report;

        public ReportingApiObserverOnReportAddedParams() {
            this(0);
        }

        public ReportingApiObserverOnReportAddedParams(int version) {
            super(16, version);
        }

        /**
         * Returns null for a null decoder instead of throwing; otherwise reads and checks the
         * header, follows the pointer at offset 8 into a child decoder and lets
         * ReportingApiReport.decode build report from it.
         */
        public static ReportingApiObserverOnReportAddedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            // The finally block pairs decoder0.decreaseStackDepth() with the increaseStackDepth() call above, even when the nested
            // report decode throws.
            try {
                int elementsOrVersion =
                        decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion;
                ReportingApiObserverOnReportAddedParams result =
                        new ReportingApiObserverOnReportAddedParams(elementsOrVersion);

                // Offset 8 and the false flag must match what encode() writes for report.
                Decoder decoder1 = decoder0.readPointer(8, false);
                // A DeserializationException from the nested decode, for example a report status
                // outside 0 to 3, is not caught here; it travels up through deserialize to
                // Stub.accept, which logs it and refuses the message.
                result.report = ReportingApiReport.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ReportingApiObserverOnReportAddedParams deserialize(Message message) {
            return ReportingApiObserverOnReportAddedParams.decode(
                    new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // The returned encoder addresses this struct's own block, so the offset 8 below is
            // counted from the start of its header, not from the start of the message.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DATA_HEADER);

            encoder1.encode(report, 8, false);
        }
    }

    /**
     * Same 16-byte layout and decode path as the added params; on the wire only the message type
     * in the header tells the two apart.
     */
    public static final class ReportingApiObserverOnReportUpdatedParams extends Struct {

        public static final DataHeader DATA_HEADER =
                new DataHeader(16, 0);
        public static final DataHeader[] DATA_HEADERS = new DataHeader[] {
                DATA_HEADER,
        };

        public ReportingApiReport report;

        public ReportingApiObserverOnReportUpdatedParams() {
            this(0);
        }

        public ReportingApiObserverOnReportUpdatedParams(int version) {
            super(16, version);
        }

        public static ReportingApiObserverOnReportUpdatedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int elementsOrVersion =
                        decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion;
                ReportingApiObserverOnReportUpdatedParams result =
                        new ReportingApiObserverOnReportUpdatedParams(elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.report = ReportingApiReport.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ReportingApiObserverOnReportUpdatedParams deserialize(Message message) {
            return ReportingApiObserverOnReportUpdatedParams.decode(
                    new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DATA_HEADER);

            encoder1.encode(report, 8, false);
        }
    }

    /**
     * Params for the endpoints message: the pointer at offset 8 leads to a pointer array, and each
     * array slot points to one ReportingApiEndpoint struct.
     */
    public static final class ReportingApiObserverOnEndpointsUpdatedForOriginParams extends Struct {

        public static final DataHeader DATA_HEADER =
                new DataHeader(16, 0);
        public static final DataHeader[] DATA_HEADERS = new DataHeader[] {
                DATA_HEADER,
        };

        public ReportingApiEndpoint[] endpoints;

        public ReportingApiObserverOnEndpointsUpdatedForOriginParams() {
            this(0);
        }

        public ReportingApiObserverOnEndpointsUpdatedForOriginParams(int version) {
            super(16, version);
        }

        public static ReportingApiObserverOnEndpointsUpdatedForOriginParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int elementsOrVersion =
                        decoder0.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion;
                ReportingApiObserverOnEndpointsUpdatedForOriginParams result =
                        new ReportingApiObserverOnEndpointsUpdatedForOriginParams(elementsOrVersion);

                {
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // The -1 matches the one passed to encodePointerArray and sets no fixed
                        // length; the count in the array header sizes the Java array, so a count
                        // of 0 gives an empty array and the loop does not run.
                        DataHeader si1 =
                                decoder1.readDataHeaderForPointerArray(-1);
                        result.endpoints = new ReportingApiEndpoint[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            // Slot i lies after the 8-byte array header at 8 bytes per pointer: i
                            // = 0 reads offset 8, i = 2 reads offset 24.
                            Decoder decoder2 = decoder1.readPointer(8 + ((8) * i1), false);
                            // Each element decodes through its own child decoder; the false flag
                            // marks every slot as non-nullable, as encode does.
                            result.endpoints[i1] = ReportingApiEndpoint.decode(decoder2);
                        }
                    }
                }

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static ReportingApiObserverOnEndpointsUpdatedForOriginParams deserialize(Message message) {
            return ReportingApiObserverOnEndpointsUpdatedForOriginParams.decode(
                    new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DATA_HEADER);

            // Checking for null first keeps endpoints.length from being read on a null array; the
            // slot at 8 then gets a null pointer with the same false flag decode uses.
            if (endpoints == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Writes an array header for endpoints.length entries behind the pointer at offset
                // 8 and returns an encoder for that array block, where element i goes at 8 + 8 *
                // i.
                Encoder encoder2 = encoder1.encodePointerArray(endpoints.length, 8, -1);
                for (int i0 = 0; i0 < endpoints.length; ++i0) {
                    encoder2.encode(endpoints[i0], 8 + ((8) * i0), false);
                }
            }
        }
    }

    /**
     * Sending side: each method builds a fresh params struct, copies its argument in unchanged and
     * sends it as one message; the receiver's boolean result is not read and nothing waits for a
     * reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ReportingApiObserver.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onReportUpdated(
ReportingApiReport report) {

            ReportingApiObserverOnReportUpdatedParams _message =
                    new ReportingApiObserverOnReportUpdatedParams();

            _message.report = report;


            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(1)));}

        @Override
        public void onReportAdded(
ReportingApiReport report) {

            ReportingApiObserverOnReportAddedParams _message =
                    new ReportingApiObserverOnReportAddedParams();

            _message.report = report;


            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(0)));}

        @Override
        public void onEndpointsUpdated(
ReportingApiEndpoint[] endpoints) {

            ReportingApiObserverOnEndpointsUpdatedForOriginParams _message =
                    new ReportingApiObserverOnEndpointsUpdatedForOriginParams();

            _message.endpoints = endpoints;


            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(2)));}

    }

    /**
     * Receiving side: decodes each incoming message and calls the matching method on the
     * implementation; a false return from either accept method means the message was not handled.
     */
    public static final class Stub extends Interface.Stub<ReportingApiObserver> {

        public Stub(Core core, ReportingApiObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags echo flag 4 from the header itself, so that flag alone never
                // decides the outcome; acceptWithResponder uses 5 and 1 the same way.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // The type is the ordinal Proxy put in its MessageHeader; negative types are
                // control messages.
                switch(header.getType()) {
                    // Interface control message.
                    case -2:
                        // Run-or-close-pipe control messages take no reply, so they are handled on
                        // this path and not in acceptWithResponder.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 1: {
                        ReportingApiObserverOnReportUpdatedParams data =
                                ReportingApiObserverOnReportUpdatedParams.deserialize(messageWithHeader.getPayload());
                        // data cannot be null: deserialize always gives decode a non-null Decoder,
                        // so decode either returns a struct or throws.
                        getImpl().onReportUpdated(data.report);
                        return true;
                    }
                    case 0: {
                        ReportingApiObserverOnReportAddedParams data =
                                ReportingApiObserverOnReportAddedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onReportAdded(data.report);
                        return true;
                    }
                    case 2: {
                        ReportingApiObserverOnEndpointsUpdatedForOriginParams data =
                                ReportingApiObserverOnEndpointsUpdatedForOriginParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onEndpointsUpdated(data.endpoints);
                        return true;
                    }
                    // Any type other than -2, 0, 1 and 2 is refused with false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Malformed payloads end here: the exception text goes to standard error and the
                // message is refused, so the implementation is not called with partial data.
                System.err.println(e.toString());
                return false;
            }
        }


        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // 5 is 4 plus 1: this path expects flag 1 on top of the optional flag 4 that
                // accept allows.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // No interface method here takes a reply, so apart from control type -1 every
                // type, 0 to 2 included, is refused on this path.
                switch(header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), MANAGER, messageWithHeader, receiver);

                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public ReportingApiObserver_Internal() {}
}
