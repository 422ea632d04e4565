/*
 * Defines the binding for the network.mojom.CrossOriginEmbedderPolicyReporter message interface,
 * which carries two one-way messages. The Proxy side fills a params struct, serializes it with a
 * MessageHeader whose type is the message ordinal, and hands it to the pipe's receiver. The Stub
 * side validates the header, picks the params class by that ordinal, decodes the payload and calls
 * the matching method on the implementation. MANAGER ties both sides to the interface name and
 * version 0, and the proxy and stub must use the same ordinals and field offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.url.mojom.Url;

/**
 * Bindings for CrossOriginEmbedderPolicyReporter, used to send reports for Cross-Origin-Embedder-Policy.
 */
class CrossOriginEmbedderPolicyReporter_Internal {
    /**
     * Factory the bindings use to name the interface, build arrays, and wrap a pipe as a Proxy for
     * callers or as a Stub around a local implementation; version 0 is reported to the peer.
     */
    public static final Interface.Manager<CrossOriginEmbedderPolicyReporter, CrossOriginEmbedderPolicyReporter.Proxy> MANAGER = new Interface.Manager<CrossOriginEmbedderPolicyReporter, CrossOriginEmbedderPolicyReporter.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.CrossOriginEmbedderPolicyReporter";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public CrossOriginEmbedderPolicyReporter[] buildArray(int size) {
            return new CrossOriginEmbedderPolicyReporter[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CrossOriginEmbedderPolicyReporter impl) {
            return new Stub(core, impl);
        }
    };

    public CrossOriginEmbedderPolicyReporter_Internal() {
    }

    /**
     * Payload of message ordinal 1, which carries an interface request used by bind().
     */
    public static final class CrossOriginEmbedderPolicyReporterCloneParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;
        public InterfaceRequest<CrossOriginEmbedderPolicyReporter> reporterRequest;

        static {
            // Total size is 16 bytes: the 8-byte struct header plus the 4-byte handle at offset 8,
            // padded to an 8-byte boundary.
            DataHeader[] headerArr = new DataHeader[]{new DataHeader(16, 0)};
            headers = headerArr;
            header = headerArr[0];
        }

        public CrossOriginEmbedderPolicyReporterCloneParams(int version) {
            super(16, version);
        }

        public CrossOriginEmbedderPolicyReporterCloneParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise reads the data header, taking the version
         * from it, and then the handle field.
         */
        public static CrossOriginEmbedderPolicyReporterCloneParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Stack depth is raised for the nested read and lowered in finally, so a
            // DeserializationException thrown mid-read still leaves the depth balanced.
            decoder.increaseStackDepth();
            try {
                CrossOriginEmbedderPolicyReporterCloneParams result = new CrossOriginEmbedderPolicyReporterCloneParams(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
                // Non-nullable, so an invalid handle in the payload fails decoding instead of
                // producing a null request.
                result.reporterRequest = decoder.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CrossOriginEmbedderPolicyReporterCloneParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the handle at the same offset 8 that decode reads, after moving past the
            // struct header.
            encoder.getEncoderAtDataOffset(header).encode(this.reporterRequest, 8, false);
        }
    }

    /**
     * Payload of message ordinal 0, sent by reportViolation(); the url pointer, destination int
     * and reportOnly bit share one 24-byte body.
     */
    public static final class CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;
        public int destination;
        public boolean reportOnly;
        public Url url;

        static {
            // Layout: an 8-byte header, the url pointer at 8, the destination int at 16 and the
            // boolean as bit 0 of byte 20, padded to 24.
            DataHeader[] headerArr = new DataHeader[]{new DataHeader(24, 0)};
            headers = headerArr;
            header = headerArr[0];
        }

        public CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams(int version) {
            super(24, version);
        }

        public CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams() {
            this(0);
        }

        public static CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams result = new CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
                // The url is non-nullable, so a null pointer at offset 8 makes decoding throw.
                result.url = Url.decode(decoder.readPointer(8, false));
                result.destination = decoder.readInt(16);
                // The raw int is checked against RequestDestination before it is stored, so an
                // out-of-range destination fails the whole message instead of reaching the
                // implementation.
                RequestDestination.validate(result.destination);
                result.destination = RequestDestination.toValue(result.destination);
                // Bit 0 of the byte at offset 20 holds reportOnly; encode writes the same bit.
                result.reportOnly = decoder.readBoolean(20, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encode = encoder.getEncoderAtDataOffset(header);
            encode.encode(this.url, 8, false);
            encode.encode(this.destination, 16);
            encode.encode(this.reportOnly, 20, 0);
        }
    }

    /**
     * Caller-side half: each method serializes its arguments and returns at once, with no reply
     * expected.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CrossOriginEmbedderPolicyReporter.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }

        @Override
        public void reportViolation(Url url, int destination, boolean reportOnly) {
            CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams _message = new CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams();
            _message.url = url;
            _message.destination = destination;
            _message.reportOnly = reportOnly;
            // Ordinal 0 in the header is what the Stub's switch uses to choose the
            // violation-report params decoder.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void bind(InterfaceRequest<CrossOriginEmbedderPolicyReporter> reporterRequest) {
            CrossOriginEmbedderPolicyReporterCloneParams _message = new CrossOriginEmbedderPolicyReporterCloneParams();
            _message.reporterRequest = reporterRequest;
            // Sent as ordinal 1; the request's handle moves into the message, and the peer
            // receives it through bind().
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * Receiver-side half: it turns incoming messages into calls on the wrapped implementation.
     */
    public static final class Stub extends Interface.Stub<CrossOriginEmbedderPolicyReporter> {
        public Stub(Core core, CrossOriginEmbedderPolicyReporter impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only messages that expect a reply reach here; flag 1 is required, and flag 4 is
                // accepted when the header already has it set.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The interface has no methods with replies, so the only accepted type is -1, a
                // control query answered by handleRun.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), CrossOriginEmbedderPolicyReporter_Internal.MANAGER, messageWithHeader, receiver);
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
                // One-way messages must not carry the expects-response flag; flag 4 is tolerated
                // by echoing it into the expected value.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -2 is a control message that handleRunOrClosePipe processes.
                    case -2:
                        result = InterfaceControlMessagesHelper.handleRunOrClosePipe(CrossOriginEmbedderPolicyReporter_Internal.MANAGER, messageWithHeader);
                        break;
                    case 0:
                        // A null url or an invalid destination throws DeserializationException
                        // here, which is caught below and turns into a false return.
                        CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams data = CrossOriginEmbedderPolicyReporterQueueCorpViolationReportParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().reportViolation(data.url, data.destination, data.reportOnly);
                        result = true;
                        break;
                    case 1:
                        CrossOriginEmbedderPolicyReporterCloneParams data2 = CrossOriginEmbedderPolicyReporterCloneParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().bind(data2.reporterRequest);
                        result = true;
                        break;
                }
                // An unknown ordinal leaves result false, so the message is rejected.
                return result;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
