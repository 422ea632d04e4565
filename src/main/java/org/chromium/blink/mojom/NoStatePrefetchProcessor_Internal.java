/*
 * Carries the two one-way calls of blink.mojom.NoStatePrefetchProcessor over a message pipe. Proxy
 * wraps the call's arguments in a params Struct, serializes it under a header of type 0 for
 * prefetch or 1 for cancel, and passes it to the pipe's receiver with no responder. Stub does the
 * reverse: accept validates the header, decodes the params struct for that type and calls the
 * implementation. acceptWithResponder serves only the control message, since neither method has a
 * reply. The manager a builds both ends and is handed to the control-message helpers.
 */
package org.chromium.blink.mojom;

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

class NoStatePrefetchProcessor_Internal {
    /**
     * Shared by both ends: it gives the interface name and version 0, creates a Proxy over an
     * outgoing receiver or a Stub around an implementation, and is what the Stub passes to the
     * control-message helpers.
     */
    public static final Interface.Manager<NoStatePrefetchProcessor, NoStatePrefetchProcessor.Proxy> a = new Interface.Manager<NoStatePrefetchProcessor, NoStatePrefetchProcessor.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "blink.mojom.NoStatePrefetchProcessor";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override
        public NoStatePrefetchProcessor[] buildArray(int size) {
            return new NoStatePrefetchProcessor[size];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, NoStatePrefetchProcessor impl) {
            return new Stub(core, impl);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements NoStatePrefetchProcessor.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.NoStatePrefetchProcessor
        public void prefetch(PrerenderAttributes prerenderAttributes) {
            NoStatePrefetchProcessorStartParams _message = new NoStatePrefetchProcessorStartParams();
            _message.attributes = prerenderAttributes;
            // Type 0 must match the prefetch branch of Stub.accept; the message is sent with plain
            // accept and no responder, so nothing waits for an answer.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override // org.chromium.blink.mojom.NoStatePrefetchProcessor
        public void cancel() {
            NoStatePrefetchProcessorCancelParams _message = new NoStatePrefetchProcessorCancelParams();
            // The cancel struct has no fields, yet it is still serialized so the receiving Stub
            // has an 8-byte struct header to validate.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    public static final class Stub extends Interface.Stub<NoStatePrefetchProcessor> {
        public Stub(Core core, NoStatePrefetchProcessor impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags follow bit 4 of the incoming header: 5 (1 plus 4) when it is
                // set and 1 otherwise, so bit 4 is taken from the message itself and only the
                // other bits are compared with 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // Both interface methods are one-way, so any type other than -1 is refused here;
                // -1 goes to handleRun, which may answer through the responder.
                if (type != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), NoStatePrefetchProcessor_Internal.a, messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same scheme as above with a base of 0: the expected value is 4 when the header
                // has bit 4 and 0 otherwise.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                // Type -2 is handled by handleRunOrClosePipe with only the manager and the
                // message; the implementation is not involved.
                if (type == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(NoStatePrefetchProcessor_Internal.a, messageWithHeader);
                }
                if (type == 0) {
                    // Decoding comes first, so a malformed payload throws into the catch below and
                    // prefetch is never called with partial attributes.
                    NoStatePrefetchProcessorStartParams data = NoStatePrefetchProcessorStartParams.deserialize(messageWithHeader.getPayload());
                    getImpl().prefetch(data.attributes);
                    return true;
                } else if (type == 1) {
                    // The result is discarded: decoding only checks that the empty struct's header
                    // is valid before cancel runs.
                    NoStatePrefetchProcessor_Internal.NoStatePrefetchProcessorCancelParams.deserialize(messageWithHeader.getPayload());
                    getImpl().cancel();
                    return true;
                } else {
                    // Any other type returns false without calling the implementation.
                    return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to standard error and reported as false, the same
                // result as an unknown type, so no exception leaves the stub.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public NoStatePrefetchProcessor_Internal() {
    }

    public static final class NoStatePrefetchProcessorStartParams extends Struct {
        /**
         * The only accepted header is 16 bytes at version 0: the 8-byte struct header plus one
         * 8-byte pointer for attributes at offset 8. e names that entry for encode.
         */
        public static final DataHeader[] d = {new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public PrerenderAttributes attributes;

        public NoStatePrefetchProcessorStartParams(int version) {
            super(16, version);
        }

        public NoStatePrefetchProcessorStartParams() {
            this(0);
        }

        public static NoStatePrefetchProcessorStartParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before any read and lowered in finally, so it stays balanced even
            // when header validation or the nested decode throws.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(d);
                // The version reported by the validated header is stored in the new struct.
                NoStatePrefetchProcessorStartParams result = new NoStatePrefetchProcessorStartParams(mainDataHeader.elementsOrVersion);
                // Read as non-nullable at offset 8. encode() writes it with the same offset and flag,
                // so both must change together.
                result.attributes = PrerenderAttributes.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static NoStatePrefetchProcessorStartParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Fields are written through the encoder returned for header e, so offsets such as 8
            // are relative to this struct.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
            encoder0.encode(this.attributes, 8, false);
        }
    }

    public static final class NoStatePrefetchProcessorCancelParams extends Struct {
        /**
         * Cancel params are header only: 8 bytes at version 0, with no fields to read or write.
         */
        public static final DataHeader[] c = {new DataHeader(8, 0)};
        public static final DataHeader d = c[0];

        public NoStatePrefetchProcessorCancelParams(int version) {
            super(8, version);
        }

        public NoStatePrefetchProcessorCancelParams() {
            this(0);
        }

        public static NoStatePrefetchProcessorCancelParams decode(Decoder decoder) {
            // A null decoder gives a null result instead of an exception.
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(c);
                NoStatePrefetchProcessorCancelParams result = new NoStatePrefetchProcessorCancelParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static NoStatePrefetchProcessorCancelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writing the header is the whole encoding; the returned encoder is unused because
            // there are no fields.
            encoder.getEncoderAtDataOffset(d);
        }
    }
}
