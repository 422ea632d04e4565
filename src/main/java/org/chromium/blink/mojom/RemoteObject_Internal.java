/*
 * Carries the blink.mojom.RemoteObject interface over Mojo messages. Proxy turns hasMethod,
 * getMethods, invokeMethod and notifyReleasedObject into param structs tagged with ordinals 0, 1,
 * 2 and 3, and Stub decodes them on the receiving side and calls the implementation. For the three
 * calls with replies, Stub gives the implementation a ProxyToResponder that serializes the reply
 * with the request's id. On the calling side, a ForwardToCallback decodes that reply and invokes
 * the caller's callback. Each struct's decode reads fields at the same byte offsets its encode
 * writes, so a layout change must be made on both sides.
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

/**
 * Instances carry no fields; the manager is static and the rest are nested classes.
 */
class RemoteObject_Internal {
    /**
     * Manager tying the interface name to proxy, stub and array creation. Stub.acceptWithResponder passes this
     * instance to the control-message helper, so control replies use what it reports.
     */
    public static final Interface.Manager<RemoteObject, RemoteObject.Proxy> a = new Interface.Manager<RemoteObject, RemoteObject.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.RemoteObject";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the version in every DataHeader table declared below.
            return 0;
        }

        @Override
        public RemoteObject[] buildArray(int size) {
            return new RemoteObject[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The proxy keeps the core and receiver it is given and sends every call through that
            // receiver.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, RemoteObject impl) {
            // The stub wraps impl so that incoming messages end up as calls on it.
            return new Stub(core, impl);
        }
    };

    public RemoteObject_Internal() {}

    /**
     * 16 bytes: the 8-byte header plus one 8-byte pointer to the method name at offset 8.
     */
    public static final class RemoteObjectHasMethodParams extends Struct {
        /**
         * readAndValidateDataHeader checks the incoming header against this table, and encode
         * writes e, its single entry.
         */
        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public String methodName;

        public RemoteObjectHasMethodParams(int version) {
            super(16, version);
        }

        public RemoteObjectHasMethodParams() {
            this(0);
        }

        public static RemoteObjectHasMethodParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The struct keeps the version read from the header rather than the 0 set by the
                // no-argument constructor.
                RemoteObjectHasMethodParams result = new RemoteObjectHasMethodParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                // false marks the string non-nullable, so a null pointer at offset 8 fails
                // decoding instead of yielding a null name.
                result.methodName = decoder.readString(8, false);
                return result;
            } finally {
                // This runs in finally so it always pairs with decoder.increaseStackDepth() above, even when a read
                // throws DeserializationException.
                decoder.decreaseStackDepth();
            }
        }

        public static RemoteObjectHasMethodParams deserialize(Message message) {
            // Stub and the forwarders call this with a message payload; the decoder starts at the
            // struct header.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes header e and then the name pointer at the same offset 8 that decode reads.
            encoder.getEncoderAtDataOffset(e).encode(this.methodName, 8, false);
        }
    }

    /**
     * Each method fills a param struct, serializes it with a header holding the call's ordinal,
     * and passes it to the receiver; replies reach a ForwardToCallback that wraps the caller's
     * callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements RemoteObject.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }

        @Override
        public void hasMethod(String methodName, RemoteObject.HasMethod_Response callback) {
            RemoteObjectHasMethodParams _message = new RemoteObjectHasMethodParams();
            _message.methodName = methodName;
            // Ordinal 0 must match case 0 in Stub.acceptWithResponder and the validateHeader(0, 6) check in the HasMethod
            // forwarder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new RemoteObjectHasMethodResponseParamsForwardToCallback(callback));
        }

        @Override
        public void invokeMethod(String methodName, RemoteInvocationArgument[] arguments, RemoteObject.InvokeMethod_Response callback) {
            RemoteObjectInvokeMethodParams _message = new RemoteObjectInvokeMethodParams();
            _message.methodName = methodName;
            _message.arguments = arguments;
            // Ordinal 2 pairs with case 2 in Stub.acceptWithResponder. A null arguments array is encoded as a null
            // pointer at offset 16.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new RemoteObjectInvokeMethodResponseParamsForwardToCallback(callback));
        }

        @Override
        public void notifyReleasedObject() {
            // This is sent through accept with no callback, so only Stub.accept (case 3) handles it;
            // Stub.acceptWithResponder has no case 3.
            getProxyHandler().getMessageReceiver().accept(new RemoteObjectNotifyReleasedObjectParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void getMethods(RemoteObject.GetMethods_Response callback) {
            // The params struct has no fields, so the payload is just its 8-byte header; the reply
            // is matched by validateHeader(1, 6) in the GetMethods forwarder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(new RemoteObjectGetMethodsParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new RemoteObjectGetMethodsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * 16 bytes: the header plus one 8-byte slot whose bit 0 holds the answer.
     */
    public static final class RemoteObjectHasMethodResponseParams extends Struct {
        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public boolean result;

        public RemoteObjectHasMethodResponseParams(int version) {
            super(16, version);
        }

        public RemoteObjectHasMethodResponseParams() {
            this(0);
        }

        public static RemoteObjectHasMethodResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                RemoteObjectHasMethodResponseParams result = new RemoteObjectHasMethodResponseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                // Byte 8, bit 0, which is the same slot and bit that encode writes.
                result.result = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static RemoteObjectHasMethodResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(e).encode(this.result, 8, 0);
        }
    }

    public static class RemoteObjectHasMethodResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * The caller's callback, run once for each reply this receiver accepts.
         */
        public final RemoteObject.HasMethod_Response a;

        public RemoteObjectHasMethodResponseParamsForwardToCallback(RemoteObject.HasMethod_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Any header other than ordinal 0 with flags 6 returns false without running the
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(0, 6)) {
                    return false;
                }
                RemoteObjectHasMethodResponseParams response = RemoteObjectHasMethodResponseParams.deserialize(messageWithHeader.getPayload());
                // The primitive is boxed because the callback takes a Boolean.
                this.a.call(Boolean.valueOf(response.result));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation by Stub; calling it sends the answer back as a reply message.
     */
    public static class RemoteObjectHasMethodResponseParamsProxyToResponder implements RemoteObject.HasMethod_Response {
        /**
         * Core used to serialize the reply.
         */
        public final Core a;
        /**
         * Receiver the reply is passed to, which is the one Stub.acceptWithResponder was given.
         */
        public final MessageReceiver b;
        /**
         * Request id read from the incoming header and copied into the reply header so the reply
         * matches its request.
         */
        public final long c;

        public RemoteObjectHasMethodResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }

        @Override
        public void call(Boolean result) {
            RemoteObjectHasMethodResponseParams _response = new RemoteObjectHasMethodResponseParams();
            // result must be non-null, since booleanValue() unboxes it.
            _response.result = result.booleanValue();
            // The reply uses ordinal 0 and flags 6, which is what the HasMethod forwarder checks.
            this.b.accept(_response.serializeWithHeader(this.a, new MessageHeader(0, 6, this.c)));
        }
    }

    /**
     * Header-only struct of 8 bytes: getMethods takes no arguments.
     */
    public static final class RemoteObjectGetMethodsParams extends Struct {
        public static final DataHeader[] c = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader d = c[0];

        public RemoteObjectGetMethodsParams(int version) {
            super(8, version);
        }

        public RemoteObjectGetMethodsParams() {
            this(0);
        }

        public static RemoteObjectGetMethodsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only the header is checked; there are no fields to read.
                return new RemoteObjectGetMethodsParams(decoder.readAndValidateDataHeader(c).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static RemoteObjectGetMethodsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the header and nothing else.
            encoder.getEncoderAtDataOffset(d);
        }
    }

    /**
     * 16 bytes: the header plus a pointer at offset 8 to an array of string pointers.
     */
    public static final class RemoteObjectGetMethodsResponseParams extends Struct {
        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public String[] methods;

        public RemoteObjectGetMethodsResponseParams(int version) {
            super(16, version);
        }

        public RemoteObjectGetMethodsResponseParams() {
            this(0);
        }

        public static RemoteObjectGetMethodsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                RemoteObjectGetMethodsResponseParams result = new RemoteObjectGetMethodsResponseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                // Non-nullable, so a null list pointer fails decoding.
                Decoder decoder1 = decoder.readPointer(8, false);
                // -1 means no fixed element count is expected; the count comes from the array
                // header.
                DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                // The array is sized from the decoded element count, so an empty list gives a
                // zero-length array.
                result.methods = new String[si.elementsOrVersion];
                for (int i1 = 0; i1 < si.elementsOrVersion; i1++) {
                    // The array has an 8-byte header and then one 8-byte pointer per string, so
                    // element 0 is at offset 8 and element 2 at 24. false rejects null elements.
                    result.methods[i1] = decoder1.readString((i1 * 8) + 8, false);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static RemoteObjectGetMethodsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(e);
            // A null list is written as a null pointer at offset 8 rather than as an empty array.
            if (this.methods != null) {
                // Reserves a pointer array of methods.length entries, linked from offset 8 of the
                // struct.
                Encoder encoder2 = encoder1.encodePointerArray(this.methods.length, 8, -1);
                int i0 = 0;
                // The return exits encode once every element has been written.
                while (true) {
                    String[] strArr = this.methods;
                    if (i0 >= strArr.length) {
                        return;
                    }
                    // Element offsets follow the same (i * 8) + 8 rule that decode uses.
                    encoder2.encode(strArr[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            } else {
                encoder1.encodeNullPointer(8, false);
            }
        }
    }

    public static class RemoteObjectGetMethodsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * The caller's callback, run with the decoded array for each accepted reply.
         */
        public final RemoteObject.GetMethods_Response a;

        public RemoteObjectGetMethodsResponseParamsForwardToCallback(RemoteObject.GetMethods_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only ordinal 1 with flags 6 is accepted; anything else returns false.
                if (!messageWithHeader.getHeader().validateHeader(1, 6)) {
                    return false;
                }
                RemoteObjectGetMethodsResponseParams response = RemoteObjectGetMethodsResponseParams.deserialize(messageWithHeader.getPayload());
                // The decoded array is passed on as it is, without a copy.
                this.a.call(response.methods);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Fields hold the core, the reply receiver and the request id, as in the HasMethod responder.
     */
    public static class RemoteObjectGetMethodsResponseParamsProxyToResponder implements RemoteObject.GetMethods_Response {
        public final Core a;
        public final MessageReceiver b;
        public final long c;

        public RemoteObjectGetMethodsResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }

        @Override
        public void call(String[] methods) {
            RemoteObjectGetMethodsResponseParams _response = new RemoteObjectGetMethodsResponseParams();
            _response.methods = methods;
            // Ordinal 1 with flags 6 matches the check in the GetMethods forwarder.
            this.b.accept(_response.serializeWithHeader(this.a, new MessageHeader(1, 6, this.c)));
        }
    }

    /**
     * 24 bytes: the header, the name pointer at 8 and the argument-array pointer at 16. The
     * offsets decide the layout, not the order the fields are declared in: methodName is at 8 even though arguments
     * is declared first.
     */
    public static final class RemoteObjectInvokeMethodParams extends Struct {
        public static final DataHeader[] e = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader f = e[0];
        /**
         * Written as a union array pointed to from offset 16.
         */
        public RemoteInvocationArgument[] arguments;
        /**
         * Written as a string pointer at offset 8.
         */
        public String methodName;

        public RemoteObjectInvokeMethodParams(int version) {
            super(24, version);
        }

        public RemoteObjectInvokeMethodParams() {
            this(0);
        }

        public static RemoteObjectInvokeMethodParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                RemoteObjectInvokeMethodParams result = new RemoteObjectInvokeMethodParams(decoder.readAndValidateDataHeader(e).elementsOrVersion);
                // Non-nullable: a null name fails decoding.
                result.methodName = decoder.readString(8, false);
                // Non-nullable, so a null argument-array pointer fails decoding.
                Decoder decoder1 = decoder.readPointer(16, false);
                // Union arrays store their elements inline, 16 bytes each, after an 8-byte array
                // header.
                DataHeader si = decoder1.readDataHeaderForUnionArray(-1);
                result.arguments = new RemoteInvocationArgument[si.elementsOrVersion];
                for (int i1 = 0; i1 < si.elementsOrVersion; i1++) {
                    // Element i starts at (i * 16) + 8, so element 0 is at 8 and element 1 at 24.
                    result.arguments[i1] = RemoteInvocationArgument.c(decoder1, (i1 * 16) + 8);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static RemoteObjectInvokeMethodParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(f);
            encoder1.encode(this.methodName, 8, false);
            if (this.arguments != null) {
                // Reserves a union array of arguments.length entries, linked from offset 16 of the
                // struct.
                Encoder encoder2 = encoder1.encodeUnionArray(this.arguments.length, 16, -1);
                int i0 = 0;
                while (true) {
                    RemoteInvocationArgument[] remoteInvocationArgumentArr = this.arguments;
                    if (i0 >= remoteInvocationArgumentArr.length) {
                        return;
                    }
                    // Same (i * 16) + 8 offsets as decode. false marks each element non-nullable.
                    encoder2.encode(remoteInvocationArgumentArr[i0], (i0 * 16) + 8, false);
                    i0++;
                }
            } else {
                encoder1.encodeNullPointer(16, false);
            }
        }
    }

    /**
     * 16 bytes: the header plus a pointer at offset 8 to the nested result struct.
     */
    public static final class RemoteObjectInvokeMethodResponseParams extends Struct {
        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public RemoteInvocationResult result;

        public RemoteObjectInvokeMethodResponseParams(int version) {
            super(16, version);
        }

        public RemoteObjectInvokeMethodResponseParams() {
            this(0);
        }

        public static RemoteObjectInvokeMethodResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                RemoteObjectInvokeMethodResponseParams result = new RemoteObjectInvokeMethodResponseParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                // readPointer(8, false) follows the pointer at offset 8 before the nested struct is decoded.
                result.result = RemoteInvocationResult.e(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static RemoteObjectInvokeMethodResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The result is written non-nullable at offset 8, the pointer that decode follows.
            encoder.getEncoderAtDataOffset(e).encode(this.result, 8, false);
        }
    }

    public static class RemoteObjectInvokeMethodResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * The caller's callback, run with the decoded result for each accepted reply.
         */
        public final RemoteObject.InvokeMethod_Response a;

        public RemoteObjectInvokeMethodResponseParamsForwardToCallback(RemoteObject.InvokeMethod_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only ordinal 2 with flags 6 is accepted.
                if (!messageWithHeader.getHeader().validateHeader(2, 6)) {
                    return false;
                }
                // Decoding and the call happen in one step; a DeserializationException skips the
                // callback.
                this.a.call(RemoteObjectInvokeMethodResponseParams.deserialize(messageWithHeader.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class RemoteObjectInvokeMethodResponseParamsProxyToResponder implements RemoteObject.InvokeMethod_Response {
        /**
         * Fields hold the core, the reply receiver and the request id, as in the other responders.
         */
        public final Core a;
        public final MessageReceiver b;
        public final long c;

        public RemoteObjectInvokeMethodResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.a = core;
            this.b = receiver;
            this.c = requestId;
        }

        @Override
        public void call(RemoteInvocationResult result) {
            RemoteObjectInvokeMethodResponseParams _response = new RemoteObjectInvokeMethodResponseParams();
            _response.result = result;
            // Ordinal 2 with flags 6 matches the check in the InvokeMethod forwarder.
            this.b.accept(_response.serializeWithHeader(this.a, new MessageHeader(2, 6, this.c)));
        }
    }

    /**
     * Header-only struct of 8 bytes carried by the one-way release message.
     */
    public static final class RemoteObjectNotifyReleasedObjectParams extends Struct {
        public static final DataHeader[] c = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader d = c[0];

        public RemoteObjectNotifyReleasedObjectParams(int version) {
            super(8, version);
        }

        public RemoteObjectNotifyReleasedObjectParams() {
            this(0);
        }

        public static RemoteObjectNotifyReleasedObjectParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only the header is checked; there are no fields.
                return new RemoteObjectNotifyReleasedObjectParams(decoder.readAndValidateDataHeader(c).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static RemoteObjectNotifyReleasedObjectParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the header and nothing else.
            encoder.getEncoderAtDataOffset(d);
        }
    }

    /**
     * acceptWithResponder serves calls that carry a responder (ordinals 0 to 2). accept serves one-way messages
     * (ordinal 3).
     */
    public static final class Stub extends Interface.Stub<RemoteObject> {
        public Stub(Core core, RemoteObject impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The required flags are 5 when header.hasFlag(4) holds and 1 otherwise. A mismatch is
                // rejected before any payload is decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Ordinal -1 carries interface control messages; 0..2 are the interface's calls with responses.
                switch (header.getType()) {
                    case -1:
                        // Control messages are answered using the manager's name and version.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), RemoteObject_Internal.a, messageWithHeader, receiver);
                    case 0:
                        // Each case decodes its payload before calling the implementation, so a
                        // malformed payload throws here and the implementation is never called.
                        RemoteObjectHasMethodParams data = RemoteObjectHasMethodParams.deserialize(messageWithHeader.getPayload());
                        // header.getRequestId() is handed to the responder so the reply carries this
                        // request's id.
                        getImpl().hasMethod(data.methodName, new RemoteObjectHasMethodResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 1:
                        // The decoded value is discarded; decoding only checks the header.
                        RemoteObjectGetMethodsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getMethods(new RemoteObjectGetMethodsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    case 2:
                        RemoteObjectInvokeMethodParams data2 = RemoteObjectInvokeMethodParams.deserialize(messageWithHeader.getPayload());
                        // Arguments are passed in the order that decode filled them.
                        getImpl().invokeMethod(data2.methodName, data2.arguments, new RemoteObjectInvokeMethodResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    default:
                        // Unknown ordinals return false, and so does ordinal 3, which is only
                        // served by accept.
                        return false;
                }
            } catch (DeserializationException e) {
                // The error is printed and the message is rejected rather than rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // One-way messages must have flags 4 or 0, unlike the 5 or 1 required in
                // acceptWithResponder.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Ordinal -2 carries interface control messages; 3 is the one-way release notification.
                switch (header.getType()) {
                    case -2:
                        // Unlike handleRun, this control path takes no core and no receiver.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(RemoteObject_Internal.a, messageWithHeader);
                    case 3:
                        // The payload is decoded only to check its header; the implementation call
                        // takes no arguments.
                        RemoteObjectNotifyReleasedObjectParams.deserialize(messageWithHeader.getPayload());
                        getImpl().notifyReleasedObject();
                        return true;
                    default:
                        // Ordinals 0 to 2 are rejected here because they need a responder.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
