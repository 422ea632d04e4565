/*
 * Defines the binding for the network.mojom.CrossOriginOpenerPolicyReporter interface, whose only
 * message, ordinal 0, is queueAccessReport. The Proxy packs the four arguments into a params
 * struct and sends it with no reply expected. The Stub validates header flags, decodes ordinal 0
 * payloads and calls the implementation, or hands control messages to
 * InterfaceControlMessagesHelper. MANAGER links the interface name and version 0 to both sides.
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
 * Bindings for CrossOriginOpenerPolicyReporter, used to send reports for Cross-Origin-Opener-Policy.
 */
class CrossOriginOpenerPolicyReporter_Internal {
    /**
     * Builds Proxy and Stub instances and reports the interface name and version that control
     * messages use.
     */
    public static final Interface.Manager<CrossOriginOpenerPolicyReporter, CrossOriginOpenerPolicyReporter.Proxy> MANAGER = new Interface.Manager<CrossOriginOpenerPolicyReporter, CrossOriginOpenerPolicyReporter.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.CrossOriginOpenerPolicyReporter";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public CrossOriginOpenerPolicyReporter[] buildArray(int size) {
            return new CrossOriginOpenerPolicyReporter[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CrossOriginOpenerPolicyReporter impl) {
            return new Stub(core, impl);
        }
    };

    public CrossOriginOpenerPolicyReporter_Internal() {
    }

    /**
     * Payload of ordinal 0, holding the report type, two required endpoint strings and a source
     * location struct.
     */
    public static final class CrossOriginOpenerPolicyReporterQueueAccessReportParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;
        public String endpoint;
        public String reportOnlyEndpoint;
        public int reportType;
        public SourceLocation sourceLocation;

        static {
            // Forty bytes: an 8-byte header, reportType at 8 with padding to 16, then three
            // pointers at 16, 24 and 32.
            DataHeader[] headerArr = new DataHeader[]{new DataHeader(40, 0)};
            headers = headerArr;
            header = headerArr[0];
        }

        public CrossOriginOpenerPolicyReporterQueueAccessReportParams(int version) {
            super(40, version);
        }

        public CrossOriginOpenerPolicyReporterQueueAccessReportParams() {
            this(0);
        }

        public static CrossOriginOpenerPolicyReporterQueueAccessReportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CrossOriginOpenerPolicyReporterQueueAccessReportParams result = new CrossOriginOpenerPolicyReporterQueueAccessReportParams(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
                // An out-of-range report type throws before any pointer field is read.
                result.reportType = decoder.readInt(8);
                CoopAccessReportType.validate(result.reportType);
                result.reportType = CoopAccessReportType.toInt(result.reportType);
                result.endpoint = decoder.readString(16, false);
                // sourceLocation is a required nested struct, and SourceLocation.decode reads it
                // through the pointer at offset 24.
                result.sourceLocation = SourceLocation.decode(decoder.readPointer(24, false));
                result.reportOnlyEndpoint = decoder.readString(32, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CrossOriginOpenerPolicyReporterQueueAccessReportParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encode = encoder.getEncoderAtDataOffset(header);
            encode.encode(this.reportType, 8);
            encode.encode(this.endpoint, 16, false);
            encode.encode(this.sourceLocation, 24, false);
            encode.encode(this.reportOnlyEndpoint, 32, false);
        }
    }

    /**
     * Caller side: queueAccessReport sends its message and returns without waiting.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CrossOriginOpenerPolicyReporter.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }

        @Override
        public void queueAccessReport(int reportType, String endpoint, SourceLocation sourceLocation, String reportOnlyEndpoint) {
            CrossOriginOpenerPolicyReporterQueueAccessReportParams _message = new CrossOriginOpenerPolicyReporterQueueAccessReportParams();
            _message.reportType = reportType;
            _message.endpoint = endpoint;
            _message.sourceLocation = sourceLocation;
            _message.reportOnlyEndpoint = reportOnlyEndpoint;
            // The header type 0 must match the case 0 branch in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Wraps a local implementation and dispatches decoded messages to it.
     */
    public static final class Stub extends Interface.Stub<CrossOriginOpenerPolicyReporter> {
        public Stub(Core core, CrossOriginOpenerPolicyReporter impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts only messages flagged as expecting a response, allowing flag 4 when it
                // is present.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // No method replies, so only the -1 control query is served here; any other type
                // is refused.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), CrossOriginOpenerPolicyReporter_Internal.MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                boolean result = false;
                MessageHeader header = messageWithHeader.getHeader();
                // A one-way message must carry no response flag; flag 4 is the only one tolerated.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // The switch has only the -2 control case and ordinal 0, so any other type returns
                // false.
                switch (header.getType()) {
                    case -2:
                        result = InterfaceControlMessagesHelper.handleRunOrClosePipe(CrossOriginOpenerPolicyReporter_Internal.MANAGER, messageWithHeader);
                        break;
                    case 0:
                        // A null endpoint, a null source location or an invalid report type makes
                        // decoding throw; the catch below then rejects the message.
                        CrossOriginOpenerPolicyReporterQueueAccessReportParams data = CrossOriginOpenerPolicyReporterQueueAccessReportParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().queueAccessReport(data.reportType, data.endpoint, data.sourceLocation, data.reportOnlyEndpoint);
                        result = true;
                        break;
                }
                return result;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
