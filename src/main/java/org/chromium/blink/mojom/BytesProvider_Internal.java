/*
 * Java side of a Mojo message interface whose calls ask a peer for bytes as a file, as a byte
 * array in a reply, or over a data pipe. The Proxy turns each call into a params struct,
 * serializes it with a MessageHeader and hands it to the message receiver. For calls with replies,
 * it also passes a ForwardToCallback that decodes the response and runs the caller's callback. On
 * the receiving end the Stub validates the header, decodes the params for the message type and
 * calls the implementation, giving it a ProxyToResponder that sends the reply under the same
 * request id. Types 0, 1 and 2 are the reply, pipe and file calls; negative types are interface
 * control messages.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo_base.mojom.Time;

class BytesProvider_Internal {
    /**
     * Factory and metadata used by both ends: the Stub passes it to the control-message helpers,
     * and the name and version 0 describe the interface to the bindings library.
     */
    public static final Interface.Manager<BytesProvider, BytesProvider.Proxy> MANAGER = new Interface.Manager<BytesProvider, BytesProvider.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.BytesProvider";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public BytesProvider[] buildArray(int size) {
            return new BytesProvider[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, BytesProvider impl) {
            return new Stub(core, impl);
        }
    };

    public BytesProvider_Internal() {
    }

    /**
     * Built by the Stub for each incoming file request. It keeps the request id so the reply, sent
     * as type 2 with flag 2 (response), is matched to the caller's pending request; call wraps the
     * possibly null time in a response struct and pushes it to the receiver the Stub supplied.
     */
    public static class BytesProviderRequestAsFileResponseParamsProxyToResponder implements BytesProvider.RequestAsFile_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public BytesProviderRequestAsFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Time time) {
            BytesProviderRequestAsFileResponseParams _response = new BytesProviderRequestAsFileResponseParams();
            _response.time = time;
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Registered by Proxy.requestAsFile as the responder for one call. The callback fires only
     * when the header is exactly type 2 with the response flag; a wrong header or an undecodable
     * payload returns false, and the callback is never run.
     */
    public static class BytesProviderRequestAsFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final BytesProvider.RequestAsFile_Response mCallback;

        public BytesProviderRequestAsFileResponseParamsForwardToCallback(BytesProvider.RequestAsFile_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                if (!_message.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                BytesProviderRequestAsFileResponseParams response = BytesProviderRequestAsFileResponseParams.fromMessage(_message.getPayload());
                this.mCallback.call(response.time);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply payload of the file call: the 8-byte header plus one 8-byte pointer slot at offset 8,
     * giving the size 16.
     */
    public static final class BytesProviderRequestAsFileResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public Time time;

        public BytesProviderRequestAsFileResponseParams(int version) {
            super(16, version);
        }

        public BytesProviderRequestAsFileResponseParams() {
            this(0);
        }

        public static BytesProviderRequestAsFileResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before nested decoding and lowered in finally, so the counter stays
            // balanced even when a DeserializationException escapes.
            decoder0.increaseStackDepth();
            try {
                // Checks the header against HEADERS and takes the version from it, so the struct
                // records the version it was read at.
                int readDataHeaderForPointerOrUnion = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                BytesProviderRequestAsFileResponseParams result = new BytesProviderRequestAsFileResponseParams(readDataHeaderForPointerOrUnion);
                // The time pointer is nullable, so a null pointer decodes to a null time instead
                // of failing.
                Decoder decoder1 = decoder0.readPointer(8, true);
                result.time = Time.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BytesProviderRequestAsFileResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.time, 8, true);
        }
    }

    /**
     * Layout of the 40 bytes: 8-byte header, offset at 8, length at 16, the file pointer at 24 and
     * flags at 32. Field declaration order differs from wire order, and decode and encode must
     * both keep the offset order.
     */
    public static final class BytesProviderRequestAsFileParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(40, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public long flags;
        public org.chromium.mojo_base.mojom.File file;
        public long length;
        public long offset;

        public BytesProviderRequestAsFileParams(int version) {
            super(40, version);
        }

        public BytesProviderRequestAsFileParams() {
            this(0);
        }

        public static BytesProviderRequestAsFileParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readDataHeaderForPointerOrUnion = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                BytesProviderRequestAsFileParams result = new BytesProviderRequestAsFileParams(readDataHeaderForPointerOrUnion);
                result.offset = decoder0.readLong(8);
                result.length = decoder0.readLong(16);
                // The file pointer is not nullable, so a null pointer in the message makes
                // decoding fail.
                result.file = org.chromium.mojo_base.mojom.File.decode(decoder0.readPointer(24, false));
                result.flags = decoder0.readLong(32);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BytesProviderRequestAsFileParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.offset, 8);
            encoder0.encode(this.length, 16);
            encoder0.encode(this.file, 24, false);
            encoder0.encode(this.flags, 32);
        }
    }

    public static final class BytesProviderRequestAsStreamParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public DataPipe.ProducerHandle producerHandle;

        public BytesProviderRequestAsStreamParams(int version) {
            super(16, version);
            // Defaults to the invalid handle rather than null, so a new struct already holds a
            // handle object before the caller sets one.
            this.producerHandle = InvalidHandle.INSTANCE;
        }

        public BytesProviderRequestAsStreamParams() {
            this(0);
        }

        public static BytesProviderRequestAsStreamParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readDataHeaderForPointerOrUnion = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                BytesProviderRequestAsStreamParams result = new BytesProviderRequestAsStreamParams(readDataHeaderForPointerOrUnion);
                // Reads a non-nullable producer handle from the slot at offset 8; size 16 is the
                // 8-byte header plus that slot padded to 8 bytes.
                result.producerHandle = decoder0.readProducerHandle(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BytesProviderRequestAsStreamParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.producerHandle, 8, false);
        }
    }

    /**
     * Responder for requestAsReply. It pairs the reply with the request in the same way as the
     * file responder, but the reply header is type 0 with the response flag and carries the byte
     * array.
     */
    public static class BytesProviderRequestAsReplyResponseParamsProxyToResponder implements BytesProvider.RequestAsReply_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public BytesProviderRequestAsReplyResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(byte[] data) {
            BytesProviderRequestAsReplyResponseParams _response = new BytesProviderRequestAsReplyResponseParams();
            _response.data = data;
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Caller-side counterpart: it accepts only type 0 response headers and forwards the decoded
     * array to the callback.
     */
    public static class BytesProviderRequestAsReplyResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final BytesProvider.RequestAsReply_Response mCallback;

        public BytesProviderRequestAsReplyResponseParamsForwardToCallback(BytesProvider.RequestAsReply_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                if (!_message.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                BytesProviderRequestAsReplyResponseParams response = BytesProviderRequestAsReplyResponseParams.fromMessage(_message.getPayload());
                this.mCallback.call(response.data);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static final class BytesProviderRequestAsReplyResponseParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public byte[] data;

        public BytesProviderRequestAsReplyResponseParams(int version) {
            super(16, version);
        }

        public BytesProviderRequestAsReplyResponseParams() {
            this(0);
        }

        public static BytesProviderRequestAsReplyResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readDataHeaderForPointerOrUnion = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                BytesProviderRequestAsReplyResponseParams result = new BytesProviderRequestAsReplyResponseParams(readDataHeaderForPointerOrUnion);
                // The array must be non-null (nullability flags 0) and may have any length (-1).
                result.data = decoder0.readBytes(8, 0, -1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BytesProviderRequestAsReplyResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            encoder0.encode(this.data, 8, 0, -1);
        }
    }

    /**
     * The request for requestAsReply has no fields, so the struct is only its 8-byte header.
     */
    public static final class BytesProviderRequestAsReplyParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public BytesProviderRequestAsReplyParams(int version) {
            super(8, version);
        }

        public BytesProviderRequestAsReplyParams() {
            this(0);
        }

        public static BytesProviderRequestAsReplyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                int readDataHeaderForPointerOrUnion = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
                BytesProviderRequestAsReplyParams result = new BytesProviderRequestAsReplyParams(readDataHeaderForPointerOrUnion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BytesProviderRequestAsReplyParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Only moves the encoder past the header, because there is no body to write.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Client end: each method builds a new params struct, serializes it with the core from the
     * proxy handler and sends it through that handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements BytesProvider.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void requestAsFile(long offset, long length, org.chromium.mojo_base.mojom.File file, long flags, BytesProvider.RequestAsFile_Response callback) {
            BytesProviderRequestAsFileParams _message = new BytesProviderRequestAsFileParams();
            _message.offset = offset;
            _message.length = length;
            _message.file = file;
            _message.flags = flags;
            // Header (2, 1, 0) means type 2 with flag 1 set, marking that a response is expected,
            // and request id 0 here. acceptWithResponder is given the ForwardToCallback that will
            // handle the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new BytesProviderRequestAsFileResponseParamsForwardToCallback(callback));
        }

        @Override
        public void requestAsReply(BytesProvider.RequestAsReply_Response callback) {
            BytesProviderRequestAsReplyParams _message = new BytesProviderRequestAsReplyParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new BytesProviderRequestAsReplyResponseParamsForwardToCallback(callback));
        }

        @Override
        public void sendPipe(DataPipe.ProducerHandle producerHandle) {
            BytesProviderRequestAsStreamParams _message = new BytesProviderRequestAsStreamParams();
            _message.producerHandle = producerHandle;
            // Only a type is given, so the header carries no response flag and the call goes
            // through accept with no callback.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    public static final class Stub extends Interface.Stub<BytesProvider> {
        public Stub(Core core, BytesProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // accept handles one-way messages: the flags must be 0, or exactly 4, so a message
                // that expects a response is rejected here.
                if (!_header.validateHeader((!_header.hasFlag(4) ? 0 : 4) | 0)) {
                    return false;
                }
                int intValue = _header.getType();
                // Type 1 is the pipe call and -2 is the run-or-close-pipe control message; any
                // other type is refused.
                if (intValue == 1) {
                    BytesProviderRequestAsStreamParams data = BytesProviderRequestAsStreamParams.fromMessage(_message.getPayload());
                    getImpl().sendPipe(data.producerHandle);
                    return true;
                } else if (intValue != -2) {
                    return false;
                } else {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(BytesProvider_Internal.MANAGER, _message);
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as unhandled by
                // returning false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Requests with replies must carry flag 1, optionally together with flag 4, which
                // gives 5.
                if (!_header.validateHeader((!_header.hasFlag(4) ? 1 : 5) | 0)) {
                    return false;
                }
                int intValue = _header.getType();
                if (intValue == 0) {
                    // The empty params are still decoded so that a malformed payload is rejected
                    // before the implementation runs.
                    BytesProviderRequestAsReplyParams data = BytesProviderRequestAsReplyParams.fromMessage(_message.getPayload());
                    // The responder gets this message's request id so the reply is routed back to
                    // the right caller.
                    getImpl().requestAsReply(new BytesProviderRequestAsReplyResponseParamsProxyToResponder(getCore(), receiver, _header.getRequestId()));
                    return true;
                } else if (intValue == 2) {
                    BytesProviderRequestAsFileParams data2 = BytesProviderRequestAsFileParams.fromMessage(_message.getPayload());
                    getImpl().requestAsFile(data2.offset, data2.length, data2.file, data2.flags, new BytesProviderRequestAsFileResponseParamsProxyToResponder(getCore(), receiver, _header.getRequestId()));
                    return true;
                } else if (intValue != -1) {
                    return false;
                } else {
                    // Type -1 is the run control message, answered through the same receiver.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), BytesProvider_Internal.MANAGER, _message, receiver);
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
