/*
 * Carries OutputProtection calls across a message pipe in both directions. On the calling side,
 * Proxy serializes a request with a flags-1 header, hands it to acceptWithResponder together with
 * a ForwardToCallback receiver, and that receiver later checks the reply header, decodes the reply
 * and calls the caller's callback. On the serving side, Stub.acceptWithResponder checks the
 * header, decodes the request and gives the implementation a ProxyToResponder. That responder
 * encodes the answer into a flags-2 reply with the same type and the incoming request id. Each
 * struct's encode and decode must agree on offsets, because each side relies on the other's
 * layout.
 */
package org.chromium.media.mojom;

/**
 * Wire glue for OutputProtection: message type 0 is queryStatus and type 1 is enableProtection, each with request and
 * reply structs, a callback forwarder and a responder.
 */
class OutputProtection_Internal {
    // Builds OutputProtection proxies and stubs.
    public static final org.chromium.mojo.bindings.Interface.Manager<OutputProtection, OutputProtection.Proxy> a = new org.chromium.mojo.bindings.Interface.Manager<OutputProtection, OutputProtection.Proxy>() {
        @Override
        public String getName() {
            // Name reported by manager a, which the Stub also hands to
            // InterfaceControlMessagesHelper for types -1 and -2.
            return "media.mojom.OutputProtection";
        }

        @Override
        public int getVersion() {
            // Interface version 0; the request and reply structs here likewise list only version
            // 0.
            return 0;
        }

        @Override
        public OutputProtection[] buildArray(int i) {
            return new OutputProtection[i];
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, OutputProtection outputProtection) {
            return new Stub(core, outputProtection);
        }
    };
    /**
     * Request for message type 0: queryStatus takes no arguments, so the struct is only its 8-byte
     * header.
     */
    public static final class OutputProtectionQueryStatusParams extends org.chromium.mojo.bindings.Struct {
        // Headers of the known struct versions; d is the current one.
        public static final org.chromium.mojo.bindings.DataHeader[] c = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader d = c[0];

        public static OutputProtectionQueryStatusParams deserialize(org.chromium.mojo.bindings.Message message) {
            // Always wraps the message in a new Decoder, so decode() never takes its null branch
            // on this path.
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static OutputProtectionQueryStatusParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so the count is restored even
            // when readAndValidateDataHeader throws.
            decoder.increaseStackDepth();
            try {
                // The header's version becomes the struct's version; there is nothing else to
                // read.
                return new OutputProtectionQueryStatusParams(decoder.readAndValidateDataHeader(c).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Only positions the encoder at the header; with no fields, nothing follows it.
            encoder.getEncoderAtDataOffset(d);
        }

        public OutputProtectionQueryStatusParams() {
            this(0);
        }

        /**
         * 8 bytes is the header alone, and this size must stay equal to the one in DataHeader(8,
         * 0).
         */
        public OutputProtectionQueryStatusParams(int i) {
            super(8, i);
        }
    }

    /**
     * Reply for message type 0: a boolean at byte 8 bit 0 and two ints at 12 and 16, which the
     * forwarder passes to the callback in that order.
     */
    public static final class OutputProtectionQueryStatusResponseParams extends org.chromium.mojo.bindings.Struct {
        // Headers of the known struct versions; g is the current one.
        public static final org.chromium.mojo.bindings.DataHeader[] f = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader g = f[0];
        public boolean c;
        public int d;
        public int e;

        public static OutputProtectionQueryStatusResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static OutputProtectionQueryStatusResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                OutputProtectionQueryStatusResponseParams outputProtectionQueryStatusResponseParams = new OutputProtectionQueryStatusResponseParams(decoder.readAndValidateDataHeader(f).elementsOrVersion);
                // Bit 0 of byte 8 holds c, and d does not begin until byte 12.
                outputProtectionQueryStatusResponseParams.c = decoder.readBoolean(8, 0);
                outputProtectionQueryStatusResponseParams.d = decoder.readInt(12);
                outputProtectionQueryStatusResponseParams.e = decoder.readInt(16);
                return outputProtectionQueryStatusResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder structEncoder = encoder.getEncoderAtDataOffset(g);
            // Offsets here must match decode() above: byte 8 bit 0, then 12 and 16.
            structEncoder.encode(this.c, 8, 0);
            structEncoder.encode(this.d, 12);
            structEncoder.encode(this.e, 16);
        }

        public OutputProtectionQueryStatusResponseParams() {
            this(0);
        }

        /**
         * 24 = 8-byte header + fields spanning bytes 8 to 19, rounded up to a multiple of 8.
         */
        public OutputProtectionQueryStatusResponseParams(int i) {
            super(24, i);
        }
    }
    /**
     * Client side of queryStatus: receives the reply message and forwards its three fields to the
     * caller's QueryStatus_Response.
     */
    public static class OutputProtectionQueryStatusResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final OutputProtection.QueryStatus_Response a;

        public OutputProtectionQueryStatusResponseParamsForwardToCallback(OutputProtection.QueryStatus_Response queryStatus_Response) {
            this.a = queryStatus_Response;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage serviceMessage = message.asServiceMessage();
                // Requires type 0 and flags 2, which is exactly what the responder's
                // MessageHeader(0, 2, id) writes; any other header returns false and the callback
                // is not called.
                if (!serviceMessage.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                OutputProtectionQueryStatusResponseParams params = OutputProtectionQueryStatusResponseParams.deserialize(serviceMessage.getPayload());
                // The boolean and two ints are boxed to Boolean and Integer for Callback3.
                this.a.call(params.c, params.d, params.e);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike in the Stub, the failure is not printed; the callback simply never runs.
                return false;
            }
        }
    }
    /**
     * Server side of queryStatus: turns the callback's three values into a type 0 reply carrying the
     * request id from the incoming header.
     */
    public static class OutputProtectionQueryStatusResponseParamsProxyToResponder implements OutputProtection.QueryStatus_Response {
        /**
         * Core used to serialize the reply.
         */
        public final org.chromium.mojo.system.Core a;
        /**
         * Receiver the reply is handed to, supplied by Stub.acceptWithResponder.
         */
        public final org.chromium.mojo.bindings.MessageReceiver b;
        /**
         * Request id from the incoming header, echoed into the reply header.
         */
        public final long c;

        public OutputProtectionQueryStatusResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override // org.chromium.mojo.bindings.Callbacks.Callback3
        public void call(Boolean flag, Integer firstValue, Integer secondValue) {
            OutputProtectionQueryStatusResponseParams outputProtectionQueryStatusResponseParams = new OutputProtectionQueryStatusResponseParams();
            outputProtectionQueryStatusResponseParams.c = flag;
            outputProtectionQueryStatusResponseParams.d = firstValue;
            outputProtectionQueryStatusResponseParams.e = secondValue;
            // Reply header of type 0, flags 2 and the saved request id, which is the form the
            // forwarder's validateHeader(0, 2) accepts.
            org.chromium.mojo.bindings.ServiceMessage serviceMessage = outputProtectionQueryStatusResponseParams.serializeWithHeader(this.a, new org.chromium.mojo.bindings.MessageHeader(0, 2, this.c));
            this.b.accept(serviceMessage);
        }
    }
    /**
     * Request for message type 1: the int argument of enableProtection at offset 8, in a 16-byte struct.
     */
    public static final class OutputProtectionEnableProtectionParams extends org.chromium.mojo.bindings.Struct {
        // Headers of the known struct versions; e is the current one.
        public static final org.chromium.mojo.bindings.DataHeader[] d = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];
        /**
         * The int argument of enableProtection, copied in by the Proxy and read back by the Stub.
         */
        public int protection;

        public static OutputProtectionEnableProtectionParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static OutputProtectionEnableProtectionParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The header is checked against d before the int is read.
                OutputProtectionEnableProtectionParams outputProtectionEnableProtectionParams = new OutputProtectionEnableProtectionParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                outputProtectionEnableProtectionParams.protection = decoder.readInt(8);
                return outputProtectionEnableProtectionParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes at the same offset 8 that decode() reads.
            encoder.getEncoderAtDataOffset(e).encode(this.protection, 8);
        }

        /**
         * Version 0 is the only version listed in d.
         */
        public OutputProtectionEnableProtectionParams() {
            this(0);
        }

        /**
         * 16 = 8-byte header + 4-byte int at offset 8, padded to a multiple of 8.
         */
        public OutputProtectionEnableProtectionParams(int i) {
            super(16, i);
        }
    }

    /**
     * Reply for message type 1: a single boolean in bit 0 of byte 8, in a 16-byte struct.
     */
    public static final class OutputProtectionEnableProtectionResponseParams extends org.chromium.mojo.bindings.Struct {
        // Headers of the known struct versions; e is the current one.
        public static final org.chromium.mojo.bindings.DataHeader[] d = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];
        public boolean c;

        public static OutputProtectionEnableProtectionResponseParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static OutputProtectionEnableProtectionResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                OutputProtectionEnableProtectionResponseParams outputProtectionEnableProtectionResponseParams = new OutputProtectionEnableProtectionResponseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                // Bit 0 of byte 8, the same position encode() writes.
                outputProtectionEnableProtectionResponseParams.c = decoder.readBoolean(8, 0);
                return outputProtectionEnableProtectionResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(e).encode(this.c, 8, 0);
        }

        public OutputProtectionEnableProtectionResponseParams() {
            this(0);
        }

        public OutputProtectionEnableProtectionResponseParams(int i) {
            // 16 = 8-byte header + one byte holding the boolean, padded to a multiple of 8.
            super(16, i);
        }
    }
    /**
     * Client side of enableProtection: turns the type 1 reply into a call on the caller's
     * EnableProtection_Response.
     */
    public static class OutputProtectionEnableProtectionResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final OutputProtection.EnableProtection_Response a;

        public OutputProtectionEnableProtectionResponseParamsForwardToCallback(OutputProtection.EnableProtection_Response enableProtection_Response) {
            this.a = enableProtection_Response;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage serviceMessage = message.asServiceMessage();
                // Requires type 1 and flags 2, matching MessageHeader(1, 2, id) from the responder
                // below.
                if (!serviceMessage.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                // Decodes and forwards in one step; a DeserializationException lands in the catch
                // and returns false without calling back.
                this.a.call(OutputProtectionEnableProtectionResponseParams.deserialize(serviceMessage.getPayload()).c);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }
    /**
     * Server side of enableProtection: wraps the boolean in a type 1 reply with the request id from the incoming
     * header.
     */
    public static class OutputProtectionEnableProtectionResponseParamsProxyToResponder implements OutputProtection.EnableProtection_Response {
        public final org.chromium.mojo.system.Core a;
        public final org.chromium.mojo.bindings.MessageReceiver b;
        public final long c;

        public OutputProtectionEnableProtectionResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override // org.chromium.mojo.bindings.Callbacks.Callback1
        public void call(Boolean flag) {
            OutputProtectionEnableProtectionResponseParams outputProtectionEnableProtectionResponseParams = new OutputProtectionEnableProtectionResponseParams();
            // Unboxing a null flag throws NullPointerException before the reply is serialized.
            outputProtectionEnableProtectionResponseParams.c = flag;
            // Reply header of type 1 and flags 2 with the saved request id, which the forwarder's
            // validateHeader(1, 2) accepts.
            org.chromium.mojo.bindings.ServiceMessage serviceMessage = outputProtectionEnableProtectionResponseParams.serializeWithHeader(this.a, new org.chromium.mojo.bindings.MessageHeader(1, 2, this.c));
            this.b.accept(serviceMessage);
        }
    }

    /**
     * Caller side: both methods send a request with a responder and leave the reply to a forwarder
     * wrapping the caller's callback.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements OutputProtection.Proxy {
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.media.mojom.OutputProtection
        public void queryStatus(OutputProtection.QueryStatus_Response queryStatus_Response) {
            OutputProtectionQueryStatusParams outputProtectionQueryStatusParams = new OutputProtectionQueryStatusParams();
            // The header is type 0 with flags 1 and request id 0; the struct has no fields to
            // fill.
            getProxyHandler().getMessageReceiver().acceptWithResponder(outputProtectionQueryStatusParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0, 1, 0L)), new OutputProtectionQueryStatusResponseParamsForwardToCallback(queryStatus_Response));
        }

        @Override // org.chromium.media.mojom.OutputProtection
        public void enableProtection(int protection, OutputProtection.EnableProtection_Response enableProtection_Response) {
            OutputProtectionEnableProtectionParams outputProtectionEnableProtectionParams = new OutputProtectionEnableProtectionParams();
            outputProtectionEnableProtectionParams.protection = protection;
            // Type 1 with flags 1; the forwarder only accepts a reply with the same type 1.
            getProxyHandler().getMessageReceiver().acceptWithResponder(outputProtectionEnableProtectionParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1, 1, 0L)), new OutputProtectionEnableProtectionResponseParamsForwardToCallback(enableProtection_Response));
        }
    }

    /**
     * Receiving side: both OutputProtection methods are dispatched from acceptWithResponder, and
     * accept handles only control messages.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<OutputProtection> {
        public Stub(org.chromium.mojo.system.Core core, OutputProtection outputProtection) {
            super(core, outputProtection);
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage serviceMessage = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = serviceMessage.getHeader();
                // Passes 4 when hasFlag(4) holds, otherwise 0, while acceptWithResponder passes 5
                // or 1.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // The Proxy sends both OutputProtection calls through acceptWithResponder, so only type -2 is
                // handled here and every other type returns false.
                if (header.getType() == -2) {
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(OutputProtection_Internal.a, serviceMessage);
                }
                return false;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage serviceMessage = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = serviceMessage.getHeader();
                // Passes 5 when hasFlag(4) holds, otherwise 1; accept passes 4 or 0.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // -1 skips to the control helper below, while 0 and 1 are the two methods.
                if (type != -1) {
                    if (type != 0) {
                        // Type 1 decodes the int and hands enableProtection a responder that replies with this
                        // request's id.
                        if (type != 1) {
                            return false;
                        }
                        // enableProtection is called directly here, and the reply is sent only
                        // when the implementation calls the responder.
                        getImpl().enableProtection(OutputProtectionEnableProtectionParams.deserialize(serviceMessage.getPayload()).protection, new OutputProtectionEnableProtectionResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    // The request has no fields but is still decoded, so a
                    // DeserializationException here stops queryStatus from running.
                    OutputProtectionQueryStatusParams.deserialize(serviceMessage.getPayload());
                    // The responder carries this request's id, so the type 0 reply echoes it.
                    getImpl().queryStatus(new OutputProtectionQueryStatusResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                    return true;
                }
                // Type -1 is a control message, handled with manager a and the caller's responder.
                return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), OutputProtection_Internal.a, serviceMessage, messageReceiver);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decode failures are printed to stderr and reported as false rather than
                // rethrown.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public OutputProtection_Internal() {
    }
}
