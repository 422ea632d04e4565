package org.chromium.media.mojom;

/**
 * Wire glue for OutputProtection: message type 0 is Pw and type 1 is qu, each with request and
 * reply structs, a callback forwarder and a responder.
 */
class OutputProtection_Internal {
    // Builds OutputProtection proxies and stubs.
    public static final org.chromium.mojo.bindings.Interface.Manager<OutputProtection, OutputProtection.Proxy> a = new org.chromium.mojo.bindings.Interface.Manager<OutputProtection, OutputProtection.Proxy>() {
        @Override
        public String j() {
            return "media.mojom.OutputProtection";
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public OutputProtection[] f(int i) {
            // Returns an array of i nulls; a negative i throws NegativeArraySizeException.
            return new OutputProtection[i];
        }

        @Override
        public Proxy g(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub h(org.chromium.mojo.system.Core core, OutputProtection outputProtection) {
            return new Stub(core, outputProtection);
        }
    };
    /**
     * Request for message type 0; it has no fields, so the struct is the 8-byte header alone.
     */
    public static final class OutputProtectionQueryStatusParams extends org.chromium.mojo.bindings.Struct {
        // Headers of the known struct versions; d is the current one.
        public static final org.chromium.mojo.bindings.DataHeader[] c = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader d = c[0];

        public static OutputProtectionQueryStatusParams f(org.chromium.mojo.bindings.Message message) {
            return e(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static OutputProtectionQueryStatusParams e(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                // Only the header is read; nothing follows it.
                return new OutputProtectionQueryStatusParams(decoder.d(c).b);
            } finally {
                decoder.a();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes just the header; there are no fields.
            encoder.N(d);
        }

        public OutputProtectionQueryStatusParams() {
            this(0);
        }

        public OutputProtectionQueryStatusParams(int i) {
            super(8, i);
        }
    }

    /**
     * Reply to type 0: a boolean in bit 0 of byte 8 and two ints at 12 and 16, ending at byte 20
     * and padded to 24.
     */
    public static final class OutputProtectionQueryStatusResponseParams extends org.chromium.mojo.bindings.Struct {
        // Headers of the known struct versions; g is the current one.
        public static final org.chromium.mojo.bindings.DataHeader[] f = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader g = f[0];
        public boolean c;
        public int d;
        public int e;

        public static OutputProtectionQueryStatusResponseParams f(org.chromium.mojo.bindings.Message message) {
            return e(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static OutputProtectionQueryStatusResponseParams e(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                OutputProtectionQueryStatusResponseParams outputProtectionQueryStatusResponseParams = new OutputProtectionQueryStatusResponseParams(decoder.d(f).b);
                outputProtectionQueryStatusResponseParams.c = decoder.g(8, 0);
                outputProtectionQueryStatusResponseParams.d = decoder.x(12);
                outputProtectionQueryStatusResponseParams.e = decoder.x(16);
                return outputProtectionQueryStatusResponseParams;
            } finally {
                decoder.a();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder structEncoder = encoder.N(g);
            // Offsets here must match e() above: byte 8 bit 0, then 12 and 16.
            structEncoder.v(this.c, 8, 0);
            structEncoder.j(this.d, 12);
            structEncoder.j(this.e, 16);
        }

        public OutputProtectionQueryStatusResponseParams() {
            this(0);
        }

        public OutputProtectionQueryStatusResponseParams(int i) {
            super(24, i);
        }
    }
    /**
     * Receives the type 0 reply and hands c, d and e to the QueryStatus_Response callback in that
     * order.
     */
    public static class OutputProtectionQueryStatusResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final OutputProtection.QueryStatus_Response a;

        public OutputProtectionQueryStatusResponseParamsForwardToCallback(OutputProtection.QueryStatus_Response queryStatus_Response) {
            this.a = queryStatus_Response;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean Y1(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage serviceMessage = message.a();
                // Only a header checked with type 0 and 2 passes, the same pair the responder
                // writes; anything else returns false without calling the callback.
                if (!serviceMessage.d().l(0, 2)) {
                    return false;
                }
                OutputProtectionQueryStatusResponseParams params = OutputProtectionQueryStatusResponseParams.f(serviceMessage.e());
                this.a.a(params.c, params.d, params.e);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }
    /**
     * Server side of Pw: turns the callback's three values into a type 0 reply carrying the
     * request id from the incoming header.
     */
    public static class OutputProtectionQueryStatusResponseParamsProxyToResponder implements OutputProtection.QueryStatus_Response {
        public final org.chromium.mojo.system.Core a;
        public final org.chromium.mojo.bindings.MessageReceiver b;
        public final long c;

        public OutputProtectionQueryStatusResponseParamsProxyToResponder(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override // org.chromium.mojo.bindings.Callbacks.Callback3
        public void a(Boolean flag, Integer firstValue, Integer secondValue) {
            OutputProtectionQueryStatusResponseParams outputProtectionQueryStatusResponseParams = new OutputProtectionQueryStatusResponseParams();
            outputProtectionQueryStatusResponseParams.c = flag;
            outputProtectionQueryStatusResponseParams.d = firstValue;
            outputProtectionQueryStatusResponseParams.e = secondValue;
            // Replies here use 2 where Proxy requests use 1; c is the id the Stub copied from the
            // request header.
            org.chromium.mojo.bindings.ServiceMessage serviceMessage = outputProtectionQueryStatusResponseParams.d(this.a, new org.chromium.mojo.bindings.MessageHeader(0, 2, this.c));
            this.b.Y1(serviceMessage);
        }
    }
    /**
     * Request for message type 1: the int argument of qu at offset 8, in a 16-byte struct.
     */
    public static final class OutputProtectionEnableProtectionParams extends org.chromium.mojo.bindings.Struct {
        // Headers of the known struct versions; e is the current one.
        public static final org.chromium.mojo.bindings.DataHeader[] d = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];
        public int c;

        public static OutputProtectionEnableProtectionParams f(org.chromium.mojo.bindings.Message message) {
            return e(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static OutputProtectionEnableProtectionParams e(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                OutputProtectionEnableProtectionParams outputProtectionEnableProtectionParams = new OutputProtectionEnableProtectionParams(decoder.d(d).b);
                outputProtectionEnableProtectionParams.c = decoder.x(8);
                return outputProtectionEnableProtectionParams;
            } finally {
                decoder.a();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes at the same offset 8 that e() reads.
            encoder.N(e).j(this.c, 8);
        }

        public OutputProtectionEnableProtectionParams() {
            this(0);
        }

        public OutputProtectionEnableProtectionParams(int i) {
            super(16, i);
        }
    }

    /**
     * Reply to type 1: one boolean in bit 0 of byte 8, padded to 16 bytes.
     */
    public static final class OutputProtectionEnableProtectionResponseParams extends org.chromium.mojo.bindings.Struct {
        // Headers of the known struct versions; e is the current one.
        public static final org.chromium.mojo.bindings.DataHeader[] d = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader e = d[0];
        public boolean c;

        public static OutputProtectionEnableProtectionResponseParams f(org.chromium.mojo.bindings.Message message) {
            return e(new org.chromium.mojo.bindings.Decoder(message));
        }

        public static OutputProtectionEnableProtectionResponseParams e(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                OutputProtectionEnableProtectionResponseParams outputProtectionEnableProtectionResponseParams = new OutputProtectionEnableProtectionResponseParams(decoder.d(d).b);
                outputProtectionEnableProtectionResponseParams.c = decoder.g(8, 0);
                return outputProtectionEnableProtectionResponseParams;
            } finally {
                decoder.a();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.N(e).v(this.c, 8, 0);
        }

        public OutputProtectionEnableProtectionResponseParams() {
            this(0);
        }

        public OutputProtectionEnableProtectionResponseParams(int i) {
            super(16, i);
        }
    }
    /**
     * Receives the type 1 reply and passes its boolean to the EnableProtection_Response callback.
     */
    public static class OutputProtectionEnableProtectionResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final OutputProtection.EnableProtection_Response a;

        public OutputProtectionEnableProtectionResponseParamsForwardToCallback(OutputProtection.EnableProtection_Response enableProtection_Response) {
            this.a = enableProtection_Response;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean Y1(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage serviceMessage = message.a();
                // Accepts only a header checked with type 1 and 2, matching the responder's
                // header; on decode failure the callback is not called.
                if (!serviceMessage.d().l(1, 2)) {
                    return false;
                }
                this.a.a(OutputProtectionEnableProtectionResponseParams.f(serviceMessage.e()).c);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }
    /**
     * Server side of qu: wraps the boolean in a type 1 reply with the request id from the incoming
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
        public void a(Boolean flag) {
            OutputProtectionEnableProtectionResponseParams outputProtectionEnableProtectionResponseParams = new OutputProtectionEnableProtectionResponseParams();
            outputProtectionEnableProtectionResponseParams.c = flag;
            org.chromium.mojo.bindings.ServiceMessage serviceMessage = outputProtectionEnableProtectionResponseParams.d(this.a, new org.chromium.mojo.bindings.MessageHeader(1, 2, this.c));
            this.b.Y1(serviceMessage);
        }
    }

    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements OutputProtection.Proxy {
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.media.mojom.OutputProtection
        public void Pw(OutputProtection.QueryStatus_Response queryStatus_Response) {
            OutputProtectionQueryStatusParams outputProtectionQueryStatusParams = new OutputProtectionQueryStatusParams();
            // Type 0 request with 1 and id 0; the reply goes to a forwarder that accepts only type
            // 0.
            co().B().Ec(outputProtectionQueryStatusParams.d(co().Fo(), new org.chromium.mojo.bindings.MessageHeader(0, 1, 0L)), new OutputProtectionQueryStatusResponseParamsForwardToCallback(queryStatus_Response));
        }

        @Override // org.chromium.media.mojom.OutputProtection
        public void qu(int protection, OutputProtection.EnableProtection_Response enableProtection_Response) {
            OutputProtectionEnableProtectionParams outputProtectionEnableProtectionParams = new OutputProtectionEnableProtectionParams();
            outputProtectionEnableProtectionParams.c = protection;
            // Type 1 request; the forwarder accepts only a type 1 reply.
            co().B().Ec(outputProtectionEnableProtectionParams.d(co().Fo(), new org.chromium.mojo.bindings.MessageHeader(1, 1, 0L)), new OutputProtectionEnableProtectionResponseParamsForwardToCallback(enableProtection_Response));
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<OutputProtection> {
        public Stub(org.chromium.mojo.system.Core core, OutputProtection outputProtection) {
            super(core, outputProtection);
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean Y1(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage serviceMessage = message.a();
                org.chromium.mojo.bindings.MessageHeader header = serviceMessage.d();
                if (!header.k(!header.f(4) ? 0 : 4)) {
                    return false;
                }
                // The Proxy sends both OutputProtection calls through Ec, so only type -2 is
                // handled here and every other type returns false.
                if (header.e() == -2) {
                    return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.b(OutputProtection_Internal.a, serviceMessage);
                }
                return false;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean Ec(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage serviceMessage = message.a();
                org.chromium.mojo.bindings.MessageHeader header = serviceMessage.d();
                // Passes 5 when f(4) holds, otherwise 1; Y1 passes 4 or 0.
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.e();
                // Type -1 goes to InterfaceControlMessagesHelper.a; 0 and 1 are the two calls; any
                // other type returns false.
                if (type != -1) {
                    if (type != 0) {
                        // Type 1 decodes the int and hands qu a responder that replies with this
                        // request's id.
                        if (type != 1) {
                            return false;
                        }
                        ((OutputProtection) c()).qu(OutputProtectionEnableProtectionParams.f(serviceMessage.e()).c, new OutputProtectionEnableProtectionResponseParamsProxyToResponder(Fo(), messageReceiver, header.c()));
                        return true;
                    }
                    // The request has no fields but is still decoded, so a
                    // DeserializationException here stops Pw from running.
                    OutputProtectionQueryStatusParams.f(serviceMessage.e());
                    ((OutputProtection) c()).Pw(new OutputProtectionQueryStatusResponseParamsProxyToResponder(Fo(), messageReceiver, header.c()));
                    return true;
                }
                return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.a(Fo(), OutputProtection_Internal.a, serviceMessage, messageReceiver);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decoding errors are printed and false is returned; no responder is created, so
                // no reply is sent.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public OutputProtection_Internal() {
    }
}
