/*
 * Carries the ScreenOrientation interface over Mojo messages, with two methods. lockOrientation is
 * a type-0 request with flag 1 whose integer result returns in a type-0 reply with flag 2.
 * unlockOrientation is a one-way type-1 message with no flags. Proxy builds these messages, and
 * Stub validates and decodes them, then calls the implementation. For lockOrientation, Stub passes
 * a ProxyToResponder that echoes the request id, and ForwardToCallback delivers the decoded result
 * to the caller. Orientation and result are checked against ScreenOrientationLockType and
 * ScreenOrientationLockResult while decoding, so unknown values never reach either side's code.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class ScreenOrientation_Internal {
    /**
     * Assigned in the static block at the end of the class, and used by Stub for control messages.
     */
    public static final Interface.Manager<ScreenOrientation, ScreenOrientation.Proxy> MANAGER;
    /**
     * Request struct for lockOrientation, holding the requested lock type as a raw int.
     */
    public static final class ScreenOrientationLockOrientationParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_HEADER;
        public int orientation;
        static {
            // 16 bytes = 8-byte header + 8-byte field area; the 4-byte int at offset 8 is followed
            // by padding.
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            DATA_HEADERS = dataHeaderArr;
            DEFAULT_HEADER = dataHeaderArr[0];
        }
        public ScreenOrientationLockOrientationParams() {
            this(0);
        }
        public ScreenOrientationLockOrientationParams(int i) {
            super(16, i);
        }
        public static ScreenOrientationLockOrientationParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(DATA_HEADERS);
                ScreenOrientationLockOrientationParams screenOrientationLockOrientationParams = new ScreenOrientationLockOrientationParams(dataHeader.elementsOrVersion);
                // Reads the int at byte offset 8, the same offset encode writes.
                screenOrientationLockOrientationParams.orientation = decoder.readInt(8);
                // Validation runs before the value is returned. An unknown value such as 9 throws,
                // and Stub then returns false without calling lockOrientation.
                ScreenOrientationLockType.validate(screenOrientationLockOrientationParams.orientation);
                // toKnownValue returns its argument unchanged, so the stored value stays what was
                // read.
                screenOrientationLockOrientationParams.orientation = ScreenOrientationLockType.toKnownValue(screenOrientationLockOrientationParams.orientation);
                return screenOrientationLockOrientationParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }
        public static ScreenOrientationLockOrientationParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes the int at offset 8, mirroring decode. Proxy does no range check of its own,
            // so an out-of-range value is sent as is and is only rejected by a decoder like the
            // one above.
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER).encode(this.orientation, 8);
        }
    }
    /**
     * Reply struct for lockOrientation, carrying a ScreenOrientationLockResult value as a raw int.
     */
    public static final class ScreenOrientationLockOrientationResponseParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_HEADER;
        public int result;
        static {
            // Same 16-byte layout as the request: header plus an int at offset 8.
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            DATA_HEADERS = dataHeaderArr;
            DEFAULT_HEADER = dataHeaderArr[0];
        }
        public ScreenOrientationLockOrientationResponseParams() {
            this(0);
        }
        public ScreenOrientationLockOrientationResponseParams(int i) {
            super(16, i);
        }
        public static ScreenOrientationLockOrientationResponseParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(DATA_HEADERS);
                ScreenOrientationLockOrientationResponseParams screenOrientationLockOrientationResponseParams = new ScreenOrientationLockOrientationResponseParams(dataHeader.elementsOrVersion);
                // The result sits at offset 8, matching encode.
                screenOrientationLockOrientationResponseParams.result = decoder.readInt(8);
                // A result outside 0 to 3 throws here, which ForwardToCallback turns into a
                // dropped reply.
                ScreenOrientationLockResult.validate(screenOrientationLockOrientationResponseParams.result);
                screenOrientationLockOrientationResponseParams.result = ScreenOrientationLockResult.toKnownValue(screenOrientationLockOrientationResponseParams.result);
                return screenOrientationLockOrientationResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }
        public static ScreenOrientationLockOrientationResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes the result at offset 8; the value passed to ProxyToResponder is not validated
            // before sending.
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER).encode(this.result, 8);
        }
    }
    /**
     * Receiver installed by Proxy.lockOrientation that turns the reply message into a call on the
     * caller's callback.
     */
    public static class ScreenOrientationLockOrientationResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable implements org.chromium.mojo.bindings.MessageReceiver {
        public final ScreenOrientation.LockOrientation_Response callback;
        public ScreenOrientationLockOrientationResponseParamsForwardToCallback(ScreenOrientation.LockOrientation_Response callback) {
            this.callback = callback;
        }
        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Requires type 0 with flags 2. A mismatching header returns false and the
                // callback does not run.
                if (serviceMessage.getHeader().validateHeader(0, 2)) {
                    ScreenOrientationLockOrientationResponseParams fromMessage = ScreenOrientationLockOrientationResponseParams.fromMessage(serviceMessage.getPayload());
                    // The decoded int is boxed to match the Callback1 of Integer.
                    this.callback.call(Integer.valueOf(fromMessage.result));
                    return true;
                }
                return false;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }
    /**
     * Reply callback handed to the implementation; it keeps the core, the return receiver and the
     * request id needed to send one response.
     */
    public static class ScreenOrientationLockOrientationResponseParamsProxyToResponder implements ScreenOrientation.LockOrientation_Response {
        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;
        public final long requestId;
        public ScreenOrientationLockOrientationResponseParamsProxyToResponder(Core core, org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }
        @Override // org.chromium.mojo.bindings.Callbacks.Callback1
        public void call(Integer num) {
            ScreenOrientationLockOrientationResponseParams screenOrientationLockOrientationResponseParams = new ScreenOrientationLockOrientationResponseParams();
            screenOrientationLockOrientationResponseParams.result = num.intValue();
            ServiceMessage serviceMessage = screenOrientationLockOrientationResponseParams.serializeWithHeader(this.core, new org.chromium.mojo.bindings.MessageHeader(0, 2, this.requestId));
            // The result of accept is ignored, so send failures are not visible to the
            // implementation.
            this.messageReceiver.accept(serviceMessage);
        }
    }
    /**
     * Request struct for the one-way unlockOrientation call; it has no fields, so its size is just
     * the 8-byte header.
     */
    public static final class ScreenOrientationUnlockOrientationParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_HEADER;
        static {
            DataHeader[] dataHeaderArr = {new DataHeader(8, 0)};
            DATA_HEADERS = dataHeaderArr;
            DEFAULT_HEADER = dataHeaderArr[0];
        }
        public ScreenOrientationUnlockOrientationParams() {
            this(0);
        }
        public ScreenOrientationUnlockOrientationParams(int version) {
            super(8, version);
        }
        public static ScreenOrientationUnlockOrientationParams decode(org.chromium.mojo.bindings.Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The header's elementsOrVersion becomes the version; no fields follow.
                return new ScreenOrientationUnlockOrientationParams(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }
        public static ScreenOrientationUnlockOrientationParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes only the header; the field encoder returned is unused.
            encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
        }
    }
    /**
     * Receiving end that dispatches decoded messages to the ScreenOrientation implementation.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<ScreenOrientation> {
        public Stub(Core core, ScreenOrientation impl) {
            super(core, impl);
        }
        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Bit 4 is mirrored into the expected flags so it alone does not cause rejection;
                // the base 0 means one-way messages must not ask for a reply.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // Only type 1 (unlock) is one-way. Type -2 goes to the control helper, and any
                // other type is refused.
                if (type != 1) {
                    if (type == -2) {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ScreenOrientation_Internal.MANAGER, serviceMessage);
                    }
                    return false;
                }
                // The empty payload is decoded only to validate it, before unlockOrientation runs.
                ScreenOrientationUnlockOrientationParams.fromMessage(serviceMessage.getPayload());
                getImpl().unlockOrientation();
                return true;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Base flag 1: only messages expecting a response are handled here, with bit 4
                // mirrored as in accept.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // Type -1 control requests are answered by the helper through messageReceiver.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), ScreenOrientation_Internal.MANAGER, serviceMessage, messageReceiver);
                }
                // lockOrientation is the only method with a reply, so any type other than 0 is
                // refused.
                if (type != 0) {
                    return false;
                }
                // Decoding, including the lock-type check, finishes before the implementation is
                // called; the responder carries this header's request id.
                getImpl().lockOrientation(ScreenOrientationLockOrientationParams.fromMessage(serviceMessage.getPayload()).orientation, new ScreenOrientationLockOrientationResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                return true;
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and the message is reported as
                // unhandled.
                System.err.println(e.toString());
                return false;
            }
        }
    }
    /**
     * Calling end that serializes the two methods onto the proxy handler's receiver.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements ScreenOrientation.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }
        @Override // org.chromium.device.mojom.ScreenOrientation
        public void lockOrientation(int i, ScreenOrientation.LockOrientation_Response callback) {
            ScreenOrientationLockOrientationParams screenOrientationLockOrientationParams = new ScreenOrientationLockOrientationParams();
            screenOrientationLockOrientationParams.orientation = i;
            // Type 0, flags 1, request id 0. The ForwardToCallback wrapper is the receiver the
            // reply is routed to.
            getProxyHandler().getMessageReceiver().acceptWithResponder(screenOrientationLockOrientationParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0, 1, 0L)), new ScreenOrientationLockOrientationResponseParamsForwardToCallback(callback));
        }

        @Override // org.chromium.device.mojom.ScreenOrientation
        public void unlockOrientation() {
            ScreenOrientationUnlockOrientationParams screenOrientationUnlockOrientationParams = new ScreenOrientationUnlockOrientationParams();
            // MessageHeader(1) gives type 1 with no flags. It is sent with accept rather than
            // acceptWithResponder, because no reply is expected.
            getProxyHandler().getMessageReceiver().accept(screenOrientationUnlockOrientationParams.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1)));
        }
    }
    public ScreenOrientation_Internal() {
    }
    static {
        // Factory that pairs the interface with its Stub and Proxy classes, and with typed arrays.
        Interface.Manager<ScreenOrientation, ScreenOrientation.Proxy> manager = new Interface.Manager<ScreenOrientation, ScreenOrientation.Proxy>() {
            @Override // org.chromium.mojo.bindings.Interface.Manager
            public Stub buildStub(Core core, ScreenOrientation screenOrientation) {
                return new Stub(core, screenOrientation);
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public Proxy buildProxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiverWithResponder) {
                return new Proxy(core, messageReceiverWithResponder);
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public ScreenOrientation[] buildArray(int i) {
                return new ScreenOrientation[i];
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public String getName() {
                // Fully qualified interface name reported by the manager.
                return "device.mojom.ScreenOrientation";
            }

            @Override // org.chromium.mojo.bindings.Interface.Manager
            public int getVersion() {
                // Interface version 0, consistent with the single version in each struct's header
                // table.
                return 0;
            }
        };
        MANAGER = manager;
    }
}
