/*
 * Binds the LockRequest interface to mojo messages, using header type 0 for granted, 1 for failed
 * and 2 for abort. Each proxy method fills a params struct and sends it without expecting a reply.
 * The Stub validates the header, decodes the matching params and calls the implementation. Because
 * no method replies, its responder path only serves type -1 control messages, while type -2
 * control messages go to InterfaceControlMessagesHelper.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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

class LockRequest_Internal {
    /**
     * Gives the name, version 0 and the factories that the bindings use to build LockRequest
     * proxies, stubs and arrays.
     */
    public static final Interface.Manager<LockRequest, LockRequest.Proxy> manager = new Interface.Manager<LockRequest, LockRequest.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "blink.mojom.LockRequest";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public LockRequest[] buildArray(int size) {
            return new LockRequest[size];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, LockRequest impl2) {
            return new Stub(core, impl2);
        }
    };

    public LockRequest_Internal() {
    }

    /**
     * Abort payload: the 8-byte header plus the reason string pointer at offset 8, 16 bytes in
     * total.
     */
    public static final class LockRequestAbortParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String reason;

        public LockRequestAbortParams(int structVersion) {
            super(16, structVersion);
        }

        public LockRequestAbortParams() {
            this(0);
        }

        public static LockRequestAbortParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LockRequestAbortParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                LockRequestAbortParams result = new LockRequestAbortParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // reason is read as non-nullable.
                result.reason = decoder.readString(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoderB = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderB.encode(this.reason, 8, false);
        }
    }

    /**
     * failed has no arguments, so its payload is the 8-byte header alone.
     */
    public static final class LockRequestFailedParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LockRequestFailedParams(int structVersion) {
            super(8, structVersion);
        }

        public LockRequestFailedParams() {
            this(0);
        }

        public static LockRequestFailedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LockRequestFailedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                LockRequestFailedParams result = new LockRequestFailedParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // There are no fields, so encoding only reserves the header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Granted payload: the 8-byte header plus the handle slot at offset 8, 16 bytes in total.
     */
    public static final class LockRequestGrantedParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceNotSupported handle;

        public LockRequestGrantedParams(int structVersion) {
            super(16, structVersion);
        }

        public LockRequestGrantedParams() {
            this(0);
        }

        public static LockRequestGrantedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LockRequestGrantedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                LockRequestGrantedParams result = new LockRequestGrantedParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The handle slot is read as non-nullable.
                result.handle = decoder.readAssociatedServiceInterfaceNotSupported(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoderB = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderB.encode(this.handle, 8, false);
        }
    }

    public static final class Stub extends Interface.Stub<LockRequest> {
        public Stub(Core core, LockRequest impl2) {
            super(core, impl2);
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Messages sent with a responder are validated against flags 1, or against 5 when
                // flag 4 is present.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // Every LockRequest method is one-way, so any non-control type that arrives with a
                // responder is rejected.
                if (type != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), LockRequest_Internal.manager, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages are validated against flags 0, or against 4 when flag 4 is
                // present.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                if (type != -2) {
                    // The nested checks map 2 to abort, 1 to failed and 0 to granted, and any
                    // other non-control type returns false. For example, type 1 passes the first
                    // test, fails the second and lands on failed.
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                return false;
                            }
                            LockRequestAbortParams data = LockRequestAbortParams.deserialize(messageWithHeader.getPayload());
                            getImpl().abort(data.reason);
                            return true;
                        }
                        // The payload is decoded only to validate its header before failed() is
                        // called.
                        LockRequestFailedParams.deserialize(messageWithHeader.getPayload());
                        getImpl().failed();
                        return true;
                    }
                    LockRequestGrantedParams data3 = LockRequestGrantedParams.deserialize(messageWithHeader.getPayload());
                    getImpl().granted(data3.handle);
                    return true;
                }
                // Type -2 control messages go to the helper, which may close the pipe.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(LockRequest_Internal.manager, messageWithHeader);
            } catch (DeserializationException e) {
                // Decoding errors are printed, and the message is rejected with false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Sending side of LockRequest. Each method serializes its params under that method's header
     * type and sends them with no response expected.
     */
    public static final class Proxy extends Interface.AbstractProxy implements LockRequest.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.LockRequest
        public void granted(AssociatedInterfaceNotSupported handle) {
            LockRequestGrantedParams _message = new LockRequestGrantedParams();
            _message.handle = handle;
            // Type 0 tells the receiving stub to call granted.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override // org.chromium.blink.mojom.LockRequest
        public void abort(String reason) {
            LockRequestAbortParams _message = new LockRequestAbortParams();
            _message.reason = reason;
            // Type 2 tells the receiving stub to call abort.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override // org.chromium.blink.mojom.LockRequest
        public void failed() {
            LockRequestFailedParams _message = new LockRequestFailedParams();
            // Type 1 tells the receiving stub to call failed. The empty struct carries no data.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }
}
