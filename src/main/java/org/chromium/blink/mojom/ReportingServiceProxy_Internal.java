/*
 * Implements the Java mojo binding for the blink.mojom.ReportingServiceProxy interface: a Proxy
 * that turns each report call into a one-way message, a Stub that checks incoming messages and
 * hands their decoded fields to an implementation, and five parameter structs that fix each
 * message's wire layout. A call on Proxy fills its matching struct, serializes it behind a
 * MessageHeader whose type number selects the method, and passes it to the proxy handler's
 * receiver. On the receiving side Stub.accept validates the header, maps the same type number to
 * that struct's deserialize, and calls the implementation method with the fields in the same
 * order. The type numbers in Proxy and Stub must stay paired, and each struct's encode and decode
 * must agree with each other and with its DataHeader size, or a message sent by one side will not
 * decode on the other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

class ReportingServiceProxy_Internal {
    /**
     * MANAGER ties the interface name and version to factories for Proxy and Stub; Stub also
     * passes it to the control-message helpers, so control requests are answered from this same
     * name and version.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<ReportingServiceProxy, ReportingServiceProxy.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<ReportingServiceProxy, ReportingServiceProxy.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public final String getName() {
            // Fully qualified mojom name reported for this interface through MANAGER.
            return "blink.mojom.ReportingServiceProxy";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public final int getVersion() {
            // Version 0 is the only version; each params struct below likewise declares a single
            // DataHeader at version 0.
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public final ReportingServiceProxy[] buildArray(int size) {
            // Lets generic binding code allocate typed arrays of this interface without naming the
            // concrete type.
            return new ReportingServiceProxy[size];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public final Proxy buildProxy(Core core,
                MessageReceiverWithResponder messageReceiverWithResponder) {
            // Wraps the pipe's receiver so that calls on the returned Proxy become outgoing
            // messages.
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public final Stub buildStub(Core core, ReportingServiceProxy reportingServiceProxy) {
            // Binds an implementation so that incoming messages reach it through Stub.accept.
            return new Stub(core, reportingServiceProxy);
        }
    };

    public ReportingServiceProxy_Internal() {
    }

    /**
     * Every method here is one-way: it hands the serialized message to getMessageReceiver().accept
     * with no responder and returns without waiting for any reply.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements ReportingServiceProxy.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        /**
         * Packs all eight arguments into a
         * ReportingServiceProxyQueueDocumentPolicyViolationReportParams; on the wire sourceFile
         * and message may be null, while url and the other three strings are written as
         * non-nullable.
         */
        @Override // org.chromium.blink.mojom.ReportingServiceProxy
        public final void queueCustomReport(Url url, String featureName, String frameOrigin, String disposition, String sourceFile, String message, int lineNumber, int columnNumber) {
            ReportingServiceProxyQueueDocumentPolicyViolationReportParams reportingServiceProxyQueueDocumentPolicyViolationReportParams = new ReportingServiceProxyQueueDocumentPolicyViolationReportParams();
            reportingServiceProxyQueueDocumentPolicyViolationReportParams.url = url;
            reportingServiceProxyQueueDocumentPolicyViolationReportParams.featureName = featureName;
            reportingServiceProxyQueueDocumentPolicyViolationReportParams.frameOrigin = frameOrigin;
            reportingServiceProxyQueueDocumentPolicyViolationReportParams.disposition = disposition;
            reportingServiceProxyQueueDocumentPolicyViolationReportParams.sourceFile = sourceFile;
            reportingServiceProxyQueueDocumentPolicyViolationReportParams.message = message;
            reportingServiceProxyQueueDocumentPolicyViolationReportParams.lineNumber = lineNumber;
            reportingServiceProxyQueueDocumentPolicyViolationReportParams.columnNumber = columnNumber;
            // serializeWithHeader writes header and struct into one Message using the proxy's
            // Core; type 4 is the number Stub.accept maps back to queueCustomReport.
            getProxyHandler().getMessageReceiver().accept(reportingServiceProxyQueueDocumentPolicyViolationReportParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        /**
         * Fills a ReportingServiceProxyQueuePermissionsPolicyViolationReportParams from the seven
         * arguments; disposition and message are the nullable strings in that struct, url,
         * featureName and frameOrigin are not.
         */
        @Override // org.chromium.blink.mojom.ReportingServiceProxy
        public final void queueDeprecationReport(Url url, String featureName, String frameOrigin, String disposition, String message, int lineNumber, int columnNumber) {
            ReportingServiceProxyQueuePermissionsPolicyViolationReportParams reportingServiceProxyQueuePermissionsPolicyViolationReportParams = new ReportingServiceProxyQueuePermissionsPolicyViolationReportParams();
            reportingServiceProxyQueuePermissionsPolicyViolationReportParams.url = url;
            reportingServiceProxyQueuePermissionsPolicyViolationReportParams.featureName = featureName;
            reportingServiceProxyQueuePermissionsPolicyViolationReportParams.frameOrigin = frameOrigin;
            reportingServiceProxyQueuePermissionsPolicyViolationReportParams.disposition = disposition;
            reportingServiceProxyQueuePermissionsPolicyViolationReportParams.message = message;
            reportingServiceProxyQueuePermissionsPolicyViolationReportParams.lineNumber = lineNumber;
            reportingServiceProxyQueuePermissionsPolicyViolationReportParams.columnNumber = columnNumber;
            // Sent as type 3, which Stub.accept decodes back into a queueDeprecationReport call.
            getProxyHandler().getMessageReceiver().accept(reportingServiceProxyQueuePermissionsPolicyViolationReportParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        /**
         * Fills a ReportingServiceProxyQueueDeprecationReportParams; anticipatedRemoval is a
         * nested Time struct and, together with sourceFile, may be null on the wire.
         */
        @Override // org.chromium.blink.mojom.ReportingServiceProxy
        public final void queueTimedReport(Url url, String featureId, Time anticipatedRemoval, String message, String sourceFile, int lineNumber, int columnNumber) {
            ReportingServiceProxyQueueDeprecationReportParams reportingServiceProxyQueueDeprecationReportParams = new ReportingServiceProxyQueueDeprecationReportParams();
            reportingServiceProxyQueueDeprecationReportParams.url = url;
            reportingServiceProxyQueueDeprecationReportParams.featureId = featureId;
            reportingServiceProxyQueueDeprecationReportParams.anticipatedRemoval = anticipatedRemoval;
            reportingServiceProxyQueueDeprecationReportParams.message = message;
            reportingServiceProxyQueueDeprecationReportParams.sourceFile = sourceFile;
            reportingServiceProxyQueueDeprecationReportParams.lineNumber = lineNumber;
            reportingServiceProxyQueueDeprecationReportParams.columnNumber = columnNumber;
            // Sent as type 1, which Stub.accept turns back into queueTimedReport.
            getProxyHandler().getMessageReceiver().accept(reportingServiceProxyQueueDeprecationReportParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        /**
         * Fills a ReportingServiceProxyQueueInterventionReportParams, the smallest of the five
         * structs; only sourceFile is nullable in it.
         */
        @Override // org.chromium.blink.mojom.ReportingServiceProxy
        public final void queueNetworkReport(Url url, String featureId, String message, String sourceFile, int lineNumber, int columnNumber) {
            ReportingServiceProxyQueueInterventionReportParams reportingServiceProxyQueueInterventionReportParams = new ReportingServiceProxyQueueInterventionReportParams();
            reportingServiceProxyQueueInterventionReportParams.url = url;
            reportingServiceProxyQueueInterventionReportParams.featureId = featureId;
            reportingServiceProxyQueueInterventionReportParams.message = message;
            reportingServiceProxyQueueInterventionReportParams.sourceFile = sourceFile;
            reportingServiceProxyQueueInterventionReportParams.lineNumber = lineNumber;
            reportingServiceProxyQueueInterventionReportParams.columnNumber = columnNumber;
            // Sent as type 0, which Stub.accept turns back into queueNetworkReport.
            getProxyHandler().getMessageReceiver().accept(reportingServiceProxyQueueInterventionReportParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        /**
         * Copies all thirteen arguments into a ReportingServiceProxyQueueCspViolationReportParams;
         * effectiveDirective, violatedDirective, referrer and sourceFile may be null, and
         * statusCode travels as a 16-bit short.
         */
        @Override // org.chromium.blink.mojom.ReportingServiceProxy
        public final void queueFullReport(Url url, String blockedUrl, String documentUrl, String effectiveDirective, String violatedDirective, String originalPolicy, String disposition, String referrer, String sourceFile, String scriptSample, short statusCode, int lineNumber, int columnNumber) {
            ReportingServiceProxyQueueCspViolationReportParams reportingServiceProxyQueueCspViolationReportParams = new ReportingServiceProxyQueueCspViolationReportParams();
            reportingServiceProxyQueueCspViolationReportParams.url = url;
            reportingServiceProxyQueueCspViolationReportParams.blockedUrl = blockedUrl;
            reportingServiceProxyQueueCspViolationReportParams.documentUrl = documentUrl;
            reportingServiceProxyQueueCspViolationReportParams.effectiveDirective = effectiveDirective;
            reportingServiceProxyQueueCspViolationReportParams.violatedDirective = violatedDirective;
            reportingServiceProxyQueueCspViolationReportParams.originalPolicy = originalPolicy;
            reportingServiceProxyQueueCspViolationReportParams.disposition = disposition;
            reportingServiceProxyQueueCspViolationReportParams.referrer = referrer;
            reportingServiceProxyQueueCspViolationReportParams.sourceFile = sourceFile;
            reportingServiceProxyQueueCspViolationReportParams.scriptSample = scriptSample;
            reportingServiceProxyQueueCspViolationReportParams.statusCode = statusCode;
            reportingServiceProxyQueueCspViolationReportParams.lineNumber = lineNumber;
            reportingServiceProxyQueueCspViolationReportParams.columnNumber = columnNumber;
            // Sent as type 2, which Stub.accept turns back into queueFullReport.
            getProxyHandler().getMessageReceiver().accept(reportingServiceProxyQueueCspViolationReportParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }
    }

    /**
     * Routes incoming messages to the implementation returned by getImpl(); a false result from
     * either accept method means the message was not handled.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<ReportingServiceProxy> {
        public Stub(Core core, ReportingServiceProxy reportingServiceProxy) {
            super(core, reportingServiceProxy);
        }

        /**
         * Handles messages that expect a reply; since none of the five report methods has one, the
         * only type accepted is -1, a control message run by
         * InterfaceControlMessagesHelper.handleRun, which writes its answer to messageReceiver.
         */
        @Override
        public final boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags mirror bit 4 of the incoming header so that bit alone never
                // causes a mismatch, while bit 1 is always required: a header with bit 4 must
                // validate against 5, one without it against 1.
                int flags = header.hasFlag(4) ? 5 : 1;
                org.chromium.mojo.bindings.Interface.Manager<ReportingServiceProxy, ReportingServiceProxy.Proxy> manager = ReportingServiceProxy_Internal.MANAGER;
                // Headers with other flags or any type other than -1 are rejected before the
                // payload is read.
                if (!header.validateHeader(flags) || header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), manager, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles one-way messages: the header may carry bit 4 and nothing else, and its type must
         * be -2 or one of the report numbers 0 to 4 before any payload is decoded.
         */
        @Override
        public final boolean accept(Message message) {
            int type;
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 4 when bit 4 is present and 0 otherwise, so a message that
                // asks for a response fails validation here and must go through
                // acceptWithResponder instead.
                int flags = header.hasFlag(4) ? 4 : 0;
                org.chromium.mojo.bindings.Interface.Manager<ReportingServiceProxy, ReportingServiceProxy.Proxy> manager = ReportingServiceProxy_Internal.MANAGER;
                // type is assigned inside the condition so the switch below reuses the same value
                // without reading the header again.
                if (!header.validateHeader(flags) || ((type = header.getType()) != -2 && type != 0 && type != 1 && type != 2 && type != 3 && type != 4)) {
                    return false;
                }
                // -2 is a control message; 0..4 select the kind of report.
                switch (type) {
                    case -2:
                        // Unlike the report cases, this path receives only the manager and the
                        // message, never the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(manager, messageWithHeader);
                    case 0:
                        // Type 0: decode the struct that Proxy.queueNetworkReport sends and pass
                        // its fields back in the same argument order.
                        ReportingServiceProxyQueueInterventionReportParams interventionParams = ReportingServiceProxyQueueInterventionReportParams.deserialize(messageWithHeader.getPayload());
                        getImpl().queueNetworkReport(interventionParams.url, interventionParams.featureId, interventionParams.message, interventionParams.sourceFile, interventionParams.lineNumber, interventionParams.columnNumber);
                        return true;
                    case 1:
                        // Type 1: decode the struct Proxy.queueTimedReport sends, including the
                        // optional anticipatedRemoval.
                        ReportingServiceProxyQueueDeprecationReportParams deprecationParams = ReportingServiceProxyQueueDeprecationReportParams.deserialize(messageWithHeader.getPayload());
                        getImpl().queueTimedReport(deprecationParams.url, deprecationParams.featureId, deprecationParams.anticipatedRemoval, deprecationParams.message, deprecationParams.sourceFile, deprecationParams.lineNumber, deprecationParams.columnNumber);
                        return true;
                    case 2:
                        // Type 2: decode the struct Proxy.queueFullReport sends and rebuild its
                        // thirteen-argument call.
                        ReportingServiceProxyQueueCspViolationReportParams cspViolationParams = ReportingServiceProxyQueueCspViolationReportParams.deserialize(messageWithHeader.getPayload());
                        getImpl().queueFullReport(cspViolationParams.url, cspViolationParams.blockedUrl, cspViolationParams.documentUrl, cspViolationParams.effectiveDirective, cspViolationParams.violatedDirective, cspViolationParams.originalPolicy, cspViolationParams.disposition, cspViolationParams.referrer, cspViolationParams.sourceFile, cspViolationParams.scriptSample, cspViolationParams.statusCode, cspViolationParams.lineNumber, cspViolationParams.columnNumber);
                        return true;
                    case 3:
                        // Type 3: decode the struct Proxy.queueDeprecationReport sends.
                        ReportingServiceProxyQueuePermissionsPolicyViolationReportParams permissionsPolicyParams = ReportingServiceProxyQueuePermissionsPolicyViolationReportParams.deserialize(messageWithHeader.getPayload());
                        getImpl().queueDeprecationReport(permissionsPolicyParams.url, permissionsPolicyParams.featureName, permissionsPolicyParams.frameOrigin, permissionsPolicyParams.disposition, permissionsPolicyParams.message, permissionsPolicyParams.lineNumber, permissionsPolicyParams.columnNumber);
                        return true;
                    case 4:
                        // Type 4: decode the struct Proxy.queueCustomReport sends; sourceFile
                        // comes before message in the argument list, matching the sender.
                        ReportingServiceProxyQueueDocumentPolicyViolationReportParams documentPolicyParams = ReportingServiceProxyQueueDocumentPolicyViolationReportParams.deserialize(messageWithHeader.getPayload());
                        getImpl().queueCustomReport(documentPolicyParams.url, documentPolicyParams.featureName, documentPolicyParams.frameOrigin, documentPolicyParams.disposition, documentPolicyParams.sourceFile, documentPolicyParams.message, documentPolicyParams.lineNumber, documentPolicyParams.columnNumber);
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

    /**
     * Wire form of the type-0 message; decode and encode touch the same offsets in the same order.
     */
    public static final class ReportingServiceProxyQueueInterventionReportParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int columnNumber;
        public String featureId;
        public int lineNumber;
        public String message;
        public String sourceFile;
        public Url url;

        static {
            // 48 bytes: 8-byte header, then four 8-byte pointers for url, featureId, message and
            // sourceFile at 8, 16, 24 and 32, then lineNumber and columnNumber as 4-byte ints at
            // 40 and 44, ending at 48.
            DataHeader[] headers = {new DataHeader(48, 0)};
            VERSIONS = headers;
            HEADER = headers[0];
        }

        /**
         * Version 0 is the one the Proxy builds before sending.
         */
        public ReportingServiceProxyQueueInterventionReportParams() {
            this(0);
        }

        public ReportingServiceProxyQueueInterventionReportParams(int version) {
            super(48, version);
        }

        /**
         * Returns null for a null decoder; otherwise checks the header against VERSIONS and reads
         * each field, with the boolean on each pointer read marking whether null is allowed.
         */
        public static ReportingServiceProxyQueueInterventionReportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before nested pointers are followed and lowered in finally, so it
            // stays balanced even when a read throws.
            decoder.increaseStackDepth();
            try {
                ReportingServiceProxyQueueInterventionReportParams reportingServiceProxyQueueInterventionReportParams = new ReportingServiceProxyQueueInterventionReportParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                reportingServiceProxyQueueInterventionReportParams.url = Url.decode(decoder.readPointer(8, false));
                reportingServiceProxyQueueInterventionReportParams.featureId = decoder.readString(16, false);
                reportingServiceProxyQueueInterventionReportParams.message = decoder.readString(24, false);
                // sourceFile is the only nullable field, matching encode at offset 32.
                reportingServiceProxyQueueInterventionReportParams.sourceFile = decoder.readString(32, true);
                reportingServiceProxyQueueInterventionReportParams.lineNumber = decoder.readInt(40);
                reportingServiceProxyQueueInterventionReportParams.columnNumber = decoder.readInt(44);
                return reportingServiceProxyQueueInterventionReportParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message in a fresh Decoder; Stub.accept calls this with the message payload
         * returned by getPayload().
         */
        public static ReportingServiceProxyQueueInterventionReportParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes HEADER and yields an encoder for this struct's data,
            // so the offsets below are relative to the struct start, exactly as decode reads them.
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.featureId, 16, false);
            encoder2.encode(this.message, 24, false);
            encoder2.encode(this.sourceFile, 32, true);
            encoder2.encode(this.lineNumber, 40);
            encoder2.encode(this.columnNumber, 44);
        }
    }

    /**
     * Wire form of the type-1 message, which alone among the five embeds another struct, a Time.
     */
    public static final class ReportingServiceProxyQueueDeprecationReportParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public Time anticipatedRemoval;
        public int columnNumber;
        public String featureId;
        public int lineNumber;
        public String message;
        public String sourceFile;
        public Url url;

        static {
            // 56 bytes: pointers for url 8, featureId 16, anticipatedRemoval 24, message 32 and
            // sourceFile 40, then lineNumber at 48 and columnNumber at 52.
            DataHeader[] headers = {new DataHeader(56, 0)};
            VERSIONS = headers;
            HEADER = headers[0];
        }

        public ReportingServiceProxyQueueDeprecationReportParams() {
            this(0);
        }

        public ReportingServiceProxyQueueDeprecationReportParams(int version) {
            super(56, version);
        }

        public static ReportingServiceProxyQueueDeprecationReportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                ReportingServiceProxyQueueDeprecationReportParams reportingServiceProxyQueueDeprecationReportParams = new ReportingServiceProxyQueueDeprecationReportParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                reportingServiceProxyQueueDeprecationReportParams.url = Url.decode(decoder.readPointer(8, false));
                reportingServiceProxyQueueDeprecationReportParams.featureId = decoder.readString(16, false);
                // Read as a nullable pointer, so an absent anticipatedRemoval is accepted; the
                // nested Time is decoded from its own Decoder.
                reportingServiceProxyQueueDeprecationReportParams.anticipatedRemoval = Time.decode(decoder.readPointer(24, true));
                reportingServiceProxyQueueDeprecationReportParams.message = decoder.readString(32, false);
                reportingServiceProxyQueueDeprecationReportParams.sourceFile = decoder.readString(40, true);
                reportingServiceProxyQueueDeprecationReportParams.lineNumber = decoder.readInt(48);
                reportingServiceProxyQueueDeprecationReportParams.columnNumber = decoder.readInt(52);
                return reportingServiceProxyQueueDeprecationReportParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ReportingServiceProxyQueueDeprecationReportParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.featureId, 16, false);
            // Written nullable at 24, mirroring the read in decode.
            encoder2.encode(this.anticipatedRemoval, 24, true);
            encoder2.encode(this.message, 32, false);
            encoder2.encode(this.sourceFile, 40, true);
            encoder2.encode(this.lineNumber, 48);
            encoder2.encode(this.columnNumber, 52);
        }
    }

    /**
     * Wire form of the type-2 message, the largest struct here.
     */
    public static final class ReportingServiceProxyQueueCspViolationReportParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public String blockedUrl;
        public int columnNumber;
        public String disposition;
        public String documentUrl;
        public String effectiveDirective;
        public int lineNumber;
        public String originalPolicy;
        public String referrer;
        public String scriptSample;
        public String sourceFile;
        public short statusCode;
        public Url url;
        public String violatedDirective;

        static {
            // 104 bytes: ten 8-byte pointers from 8 to 80, a 2-byte statusCode at 88, two padding
            // bytes so lineNumber lands on 92, columnNumber at 96, and tail padding from 100 to
            // 104.
            DataHeader[] headers = {new DataHeader(104, 0)};
            VERSIONS = headers;
            HEADER = headers[0];
        }

        public ReportingServiceProxyQueueCspViolationReportParams() {
            this(0);
        }

        public ReportingServiceProxyQueueCspViolationReportParams(int version) {
            super(104, version);
        }

        public static ReportingServiceProxyQueueCspViolationReportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                ReportingServiceProxyQueueCspViolationReportParams reportingServiceProxyQueueCspViolationReportParams = new ReportingServiceProxyQueueCspViolationReportParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                reportingServiceProxyQueueCspViolationReportParams.url = Url.decode(decoder.readPointer(8, false));
                reportingServiceProxyQueueCspViolationReportParams.blockedUrl = decoder.readString(16, false);
                reportingServiceProxyQueueCspViolationReportParams.documentUrl = decoder.readString(24, false);
                // effectiveDirective, violatedDirective, referrer and sourceFile are the four
                // nullable strings; the other six pointers must be present.
                reportingServiceProxyQueueCspViolationReportParams.effectiveDirective = decoder.readString(32, true);
                reportingServiceProxyQueueCspViolationReportParams.violatedDirective = decoder.readString(40, true);
                reportingServiceProxyQueueCspViolationReportParams.originalPolicy = decoder.readString(48, false);
                reportingServiceProxyQueueCspViolationReportParams.disposition = decoder.readString(56, false);
                reportingServiceProxyQueueCspViolationReportParams.referrer = decoder.readString(64, true);
                reportingServiceProxyQueueCspViolationReportParams.sourceFile = decoder.readString(72, true);
                reportingServiceProxyQueueCspViolationReportParams.scriptSample = decoder.readString(80, false);
                // statusCode is read as a short so a value outside the 16-bit range cannot arrive.
                reportingServiceProxyQueueCspViolationReportParams.statusCode = decoder.readShort(88);
                reportingServiceProxyQueueCspViolationReportParams.lineNumber = decoder.readInt(92);
                reportingServiceProxyQueueCspViolationReportParams.columnNumber = decoder.readInt(96);
                return reportingServiceProxyQueueCspViolationReportParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ReportingServiceProxyQueueCspViolationReportParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.blockedUrl, 16, false);
            encoder2.encode(this.documentUrl, 24, false);
            encoder2.encode(this.effectiveDirective, 32, true);
            encoder2.encode(this.violatedDirective, 40, true);
            encoder2.encode(this.originalPolicy, 48, false);
            encoder2.encode(this.disposition, 56, false);
            encoder2.encode(this.referrer, 64, true);
            encoder2.encode(this.sourceFile, 72, true);
            encoder2.encode(this.scriptSample, 80, false);
            // The short takes two bytes at 88; the int that follows sits at 92, not 90, to stay
            // 4-byte aligned.
            encoder2.encode(this.statusCode, 88);
            encoder2.encode(this.lineNumber, 92);
            encoder2.encode(this.columnNumber, 96);
        }
    }

    /**
     * Wire form of the type-3 message.
     */
    public static final class ReportingServiceProxyQueuePermissionsPolicyViolationReportParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int columnNumber;
        public String disposition;
        public String featureName;
        public String frameOrigin;
        public int lineNumber;
        public String message;
        public Url url;

        static {
            // 56 bytes: five pointers for url, featureName, frameOrigin, disposition and message
            // at 8 through 40, then lineNumber at 48 and columnNumber at 52.
            DataHeader[] headers = {new DataHeader(56, 0)};
            VERSIONS = headers;
            HEADER = headers[0];
        }

        public ReportingServiceProxyQueuePermissionsPolicyViolationReportParams() {
            this(0);
        }

        public ReportingServiceProxyQueuePermissionsPolicyViolationReportParams(int version) {
            super(56, version);
        }

        public static ReportingServiceProxyQueuePermissionsPolicyViolationReportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                ReportingServiceProxyQueuePermissionsPolicyViolationReportParams reportingServiceProxyQueuePermissionsPolicyViolationReportParams = new ReportingServiceProxyQueuePermissionsPolicyViolationReportParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                reportingServiceProxyQueuePermissionsPolicyViolationReportParams.url = Url.decode(decoder.readPointer(8, false));
                reportingServiceProxyQueuePermissionsPolicyViolationReportParams.featureName = decoder.readString(16, false);
                reportingServiceProxyQueuePermissionsPolicyViolationReportParams.frameOrigin = decoder.readString(24, false);
                // disposition and message are nullable here, unlike in the type-4 struct where
                // disposition is required.
                reportingServiceProxyQueuePermissionsPolicyViolationReportParams.disposition = decoder.readString(32, true);
                reportingServiceProxyQueuePermissionsPolicyViolationReportParams.message = decoder.readString(40, true);
                reportingServiceProxyQueuePermissionsPolicyViolationReportParams.lineNumber = decoder.readInt(48);
                reportingServiceProxyQueuePermissionsPolicyViolationReportParams.columnNumber = decoder.readInt(52);
                return reportingServiceProxyQueuePermissionsPolicyViolationReportParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ReportingServiceProxyQueuePermissionsPolicyViolationReportParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.featureName, 16, false);
            encoder2.encode(this.frameOrigin, 24, false);
            encoder2.encode(this.disposition, 32, true);
            encoder2.encode(this.message, 40, true);
            encoder2.encode(this.lineNumber, 48);
            encoder2.encode(this.columnNumber, 52);
        }
    }

    /**
     * Wire form of the type-4 message.
     */
    public static final class ReportingServiceProxyQueueDocumentPolicyViolationReportParams extends Struct {
        public static final DataHeader[] VERSIONS;
        public static final DataHeader HEADER;
        public int columnNumber;
        public String disposition;
        public String featureName;
        public String frameOrigin;
        public int lineNumber;
        public String message;
        public String sourceFile;
        public Url url;

        static {
            // 64 bytes: six pointers at 8 through 48 for url, featureName, frameOrigin,
            // disposition, sourceFile and message, then lineNumber at 56 and columnNumber at 60.
            DataHeader[] headers = {new DataHeader(64, 0)};
            VERSIONS = headers;
            HEADER = headers[0];
        }

        public ReportingServiceProxyQueueDocumentPolicyViolationReportParams() {
            this(0);
        }

        public ReportingServiceProxyQueueDocumentPolicyViolationReportParams(int version) {
            super(64, version);
        }

        public static ReportingServiceProxyQueueDocumentPolicyViolationReportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                ReportingServiceProxyQueueDocumentPolicyViolationReportParams reportingServiceProxyQueueDocumentPolicyViolationReportParams = new ReportingServiceProxyQueueDocumentPolicyViolationReportParams(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
                reportingServiceProxyQueueDocumentPolicyViolationReportParams.url = Url.decode(decoder.readPointer(8, false));
                reportingServiceProxyQueueDocumentPolicyViolationReportParams.featureName = decoder.readString(16, false);
                reportingServiceProxyQueueDocumentPolicyViolationReportParams.frameOrigin = decoder.readString(24, false);
                reportingServiceProxyQueueDocumentPolicyViolationReportParams.disposition = decoder.readString(32, false);
                // sourceFile and message are the nullable fields; the other strings and url must
                // be present.
                reportingServiceProxyQueueDocumentPolicyViolationReportParams.sourceFile = decoder.readString(40, true);
                reportingServiceProxyQueueDocumentPolicyViolationReportParams.message = decoder.readString(48, true);
                reportingServiceProxyQueueDocumentPolicyViolationReportParams.lineNumber = decoder.readInt(56);
                reportingServiceProxyQueueDocumentPolicyViolationReportParams.columnNumber = decoder.readInt(60);
                return reportingServiceProxyQueueDocumentPolicyViolationReportParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ReportingServiceProxyQueueDocumentPolicyViolationReportParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Field order and offsets match decode, so changing one requires changing the other
            // and the 64-byte header size.
            Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
            encoder2.encode(this.url, 8, false);
            encoder2.encode(this.featureName, 16, false);
            encoder2.encode(this.frameOrigin, 24, false);
            encoder2.encode(this.disposition, 32, false);
            encoder2.encode(this.sourceFile, 40, true);
            encoder2.encode(this.message, 48, true);
            encoder2.encode(this.lineNumber, 56);
            encoder2.encode(this.columnNumber, 60);
        }
    }
}
