/*
 * Binds the blink.mojom.DevToolsAgent interface to Mojo messages in both directions. Proxy turns
 * each call into a params struct, serializes it with a header carrying the method's message type
 * (0 attach, 1 inspect, 2 report child targets), and hands it to the message receiver. Stub reads
 * incoming messages, checks the header flags, decodes the struct for that type and calls the
 * implementation. Only report child targets has a reply: the Stub gives the implementation a
 * responder that writes an empty reply tagged with the request id, and on the calling side
 * ForwardToCallback checks that reply's header and runs the caller's callback. MANAGER ties the
 * name, version 0, Proxy and Stub together for the bindings.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;

class DevToolsAgent_Internal {
    /**
     * Both Stub methods pass this manager to the control-message helper, and buildArray lets the
     * bindings allocate arrays of the interface type.
     */
    public static final Interface.Manager<DevToolsAgent, DevToolsAgent.Proxy> MANAGER = new Interface.Manager<DevToolsAgent, DevToolsAgent.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.DevToolsAgent";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public DevToolsAgent[] buildArray(int size) {
            return new DevToolsAgent[size];
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, DevToolsAgent impl) {
            return new Stub(core, impl);
        }
    };

    public DevToolsAgent_Internal() {
    }

    public static final class Proxy extends Interface.AbstractProxy implements DevToolsAgent.Proxy {
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.blink.mojom.DevToolsAgent
        public void attachDevToolsSession(AssociatedInterfaceNotSupported session, org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported hostRequest, InterfaceRequest<DevToolsSession> devtoolsSessionRequest, DevToolsSessionState reattachSessionState, boolean useBinaryProtocol, boolean isBrowserConnection, String reattachSessionId) {
            // Copies the seven arguments into the struct fields c through i in declaration order;
            // the Stub's case 0 unpacks them in the same order, so the mapping must stay aligned
            // on both sides.
            DevToolsAgentAttachDevToolsSessionParams s = new DevToolsAgentAttachDevToolsSessionParams();
            s.c = session;
            s.d = hostRequest;
            s.e = devtoolsSessionRequest;
            s.f = reattachSessionState;
            s.g = useBinaryProtocol;
            s.h = isBrowserConnection;
            s.i = reattachSessionId;
            // Header type 0 with no flags makes this one-way: no responder is attached, so the
            // receiving Stub handles it in accept, not acceptWithResponder.
            getProxyHandler().getMessageReceiver().accept(s.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0)));
        }

        @Override // org.chromium.blink.mojom.DevToolsAgent
        public void reportChildTargets(boolean reportAuxiliaryWorkers, boolean waitForDebuggerOnStart, DevToolsAgent.ReportChildTargets_Response callback) {
            DevToolsAgentReportChildTargetsParams s = new DevToolsAgentReportChildTargetsParams();
            s.c = reportAuxiliaryWorkers;
            s.d = waitForDebuggerOnStart;
            // Header type 2, flags 1 and request id 0 mark a request that expects a reply; the
            // receiver is given a ForwardToCallback wrapper, which runs callback once a matching
            // reply comes back.
            getProxyHandler().getMessageReceiver().acceptWithResponder(s.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(2, 1, 0L)), new DevToolsAgentReportChildTargetsResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.blink.mojom.DevToolsAgent
        public void inspectElement(Point point) {
            DevToolsAgentInspectElementParams s = new DevToolsAgentInspectElementParams();
            s.point = point;
            // Type 1, sent one-way like attach.
            getProxyHandler().getMessageReceiver().accept(s.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1)));
        }
    }

    public static final class Stub extends Interface.Stub<DevToolsAgent> {
        public Stub(org.chromium.mojo.system.Core core, DevToolsAgent impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub, org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag (4) may be set on a message without a response.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // The type selects the method and must equal the number the Proxy wrote for it.
                switch (header.getType()) {
                    case -2:
                        // Control message type -2 goes to the shared helper together with MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(DevToolsAgent_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // decodeFromMessage throws DeserializationException on a malformed
                        // payload, which the catch below turns into false.
                        DevToolsAgentAttachDevToolsSessionParams data = DevToolsAgentAttachDevToolsSessionParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().attachDevToolsSession(data.c, data.d, data.e, data.f, data.g, data.h, data.i);
                        return true;
                    case 1:
                        DevToolsAgentInspectElementParams data2 = DevToolsAgentInspectElementParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().inspectElement(data2.point);
                        return true;
                    // Type 2 expects a reply, so reaching accept without a responder is refused,
                    // the same as an unknown type.
                    case 2:
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are logged to standard error and reported as an unaccepted
                // message instead of being thrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub, org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Requests expecting a response carry flag 1, plus the sync flag (4) if set.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Type -1 is a control message for the helper, 2 is the only method with a reply,
                // and any other type returns false.
                int type = header.getType();
                if (type != -1) {
                    if (type != 2) {
                        return false;
                    }
                    DevToolsAgentReportChildTargetsParams data = DevToolsAgentReportChildTargetsParams.decodeFromMessage(messageWithHeader.getPayload());
                    // The responder captures the core, the reply receiver and this request's id,
                    // so the implementation can reply later by calling it.
                    getImpl().reportChildTargets(data.c, data.d, new DevToolsAgentReportChildTargetsResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                    return true;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), DevToolsAgent_Internal.MANAGER, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire layout for attach: 48 bytes, an 8-byte data header followed by the fields at the
     * offsets used in decode and encode.
     */
    public static final class DevToolsAgentAttachDevToolsSessionParams extends Struct {
        /**
         * A single entry, version 0 at 48 bytes; readAndValidateDataHeader checks the incoming
         * header against this array.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(48, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceNotSupported c = null;
        public AssociatedInterfaceRequestNotSupported d = null;
        public InterfaceRequest<DevToolsSession> e = null;
        public DevToolsSessionState f = null;
        public boolean g = false;
        public boolean h = false;
        public String i = null;

        public DevToolsAgentAttachDevToolsSessionParams(int version) {
            super(48, version);
        }

        public DevToolsAgentAttachDevToolsSessionParams() {
            this(0);
        }

        public static DevToolsAgentAttachDevToolsSessionParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder yields null, not an exception.
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised for the nested decodes and lowered in finally, so an exception still
            // leaves the decoder balanced.
            decoder0.increaseStackDepth();
            try {
                // The version read from the header becomes this struct's version.
                DevToolsAgentAttachDevToolsSessionParams result = new DevToolsAgentAttachDevToolsSessionParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Offsets are byte positions within the struct: c at 8 takes 8 bytes, d at 16 and
                // e at 20 take 4 each, f is a pointer at 24, g and h share byte 32 as bits 0 and
                // 1, and i is a pointer at 40, ending at 48.
                result.c = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
                result.d = decoder0.readAssociatedInterfaceRequestNotSupported(16, false);
                result.e = decoder0.readInterfaceRequest(20, false);
                // f is the only field passed true for the last argument, here and in encode; every
                // other reference field is passed false.
                result.f = DevToolsSessionState.decode(decoder0.readPointer(24, true));
                result.g = decoder0.readBoolean(32, 0);
                result.h = decoder0.readBoolean(32, 1);
                result.i = decoder0.readString(40, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsAgentAttachDevToolsSessionParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // encoder1 writes relative to this struct's data, using the same offsets and flags as
            // decode; changing one side without the other breaks the wire format.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.c, 8, false);
            encoder1.encode(this.d, 16, false);
            encoder1.encode(this.e, 20, false);
            encoder1.encode(this.f, 24, true);
            encoder1.encode(this.g, 32, 0);
            encoder1.encode(this.h, 32, 1);
            encoder1.encode(this.i, 40, false);
        }
    }

    /**
     * One pointer at offset 8 gives 16 bytes: 8 of header plus 8 for the pointer.
     */
    public static final class DevToolsAgentInspectElementParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Point point = null;

        public DevToolsAgentInspectElementParams(int version) {
            super(16, version);
        }

        public DevToolsAgentInspectElementParams() {
            this(0);
        }

        public static DevToolsAgentInspectElementParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsAgentInspectElementParams result = new DevToolsAgentInspectElementParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // point is read with false, the same flag encode uses for it.
                result.point = Point.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsAgentInspectElementParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(this.point, 8, false);
        }
    }

    /**
     * Both booleans share byte 8 as bits 0 and 1, and padding brings the struct to 16 bytes.
     */
    public static final class DevToolsAgentReportChildTargetsParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean c = false;
        public boolean d = false;

        public DevToolsAgentReportChildTargetsParams(int version) {
            super(16, version);
        }

        public DevToolsAgentReportChildTargetsParams() {
            this(0);
        }

        public static DevToolsAgentReportChildTargetsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DevToolsAgentReportChildTargetsParams result = new DevToolsAgentReportChildTargetsParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.c = decoder0.readBoolean(8, 0);
                result.d = decoder0.readBoolean(8, 1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsAgentReportChildTargetsParams decodeFromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.c, 8, 0);
            encoder1.encode(this.d, 8, 1);
        }
    }

    /**
     * Server-side reply sender that the Stub hands to the implementation for each report child
     * targets request.
     */
    public static class DevToolsAgentReportChildTargetsResponseParamsProxyToResponder implements DevToolsAgent.ReportChildTargets_Response {
        public final org.chromium.mojo.system.Core a;
        public final org.chromium.mojo.bindings.MessageReceiver b;
        public final long c;

        public DevToolsAgentReportChildTargetsResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver receiver, long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }

        @Override // org.chromium.blink.mojom.DevToolsAgent.ReportChildTargets_Response
        public void call() {
            DevToolsAgentReportChildTargetsResponseParams response = new DevToolsAgentReportChildTargetsResponseParams();
            // Type 2 matches the request and flags 2 is the value ForwardToCallback checks for; c
            // carries the request id so the caller's side can pair the reply with its request.
            ServiceMessage message = response.serializeWithHeader(this.a, new org.chromium.mojo.bindings.MessageHeader(2, 2, this.c));
            // The reply goes to the receiver that was passed into acceptWithResponder.
            this.b.accept(message);
        }
    }

    /**
     * Caller-side reply handler registered by Proxy.reportChildTargets.
     */
    public static class DevToolsAgentReportChildTargetsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final DevToolsAgent.ReportChildTargets_Response mCallback;

        public DevToolsAgentReportChildTargetsResponseParamsForwardToCallback(DevToolsAgent.ReportChildTargets_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must be type 2 with flags 2, as written by the responder's call; its
                // struct has no fields, so the payload is not decoded.
                if (!messageWithHeader.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                // Unlike in the Stub, a bad reply is dropped without logging.
                return false;
            }
        }
    }

    /**
     * Empty reply: its size of 8 is only the data header.
     */
    public static final class DevToolsAgentReportChildTargetsResponseParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DevToolsAgentReportChildTargetsResponseParams(int version) {
            super(8, version);
        }

        public DevToolsAgentReportChildTargetsResponseParams() {
            this(0);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Only positions the encoder and writes the header, because there are no fields to
            // encode.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
