/*
 * Binds the LockManager interface to mojo messages. A proxy serializes each call into a params
 * struct under a header whose type selects the method: 0 for requestLock, sent without a reply,
 * and 1 for queryState, sent expecting a response. On the receiving side the Stub validates the
 * header, decodes the payload and calls the implementation. For queryState it hands over a
 * responder that sends the answer back with the original request id, and the caller's
 * ForwardToCallback decodes it for the user callback. Types -1 and -2 are control messages
 * delegated to InterfaceControlMessagesHelper.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class LockManager_Internal {
    /**
     * Supplies the interface name, version 0 and the factories that the bindings use to create
     * LockManager proxies, stubs and arrays.
     */
    public static final Interface.Manager<LockManager, LockManager.Proxy> manager = new Interface.Manager<LockManager, LockManager.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "blink.mojom.LockManager";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public LockManager[] buildArray(int size) {
            return new LockManager[size];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, LockManager impl2) {
            return new Stub(core, impl2);
        }
    };

    public LockManager_Internal() {
    }

    /**
     * Payload of requestLock: the name pointer at offset 8, mode at 16, waitMode at 20 (two 4-byte
     * ints sharing one 8-byte slot), and the handle at 24, for 32 bytes in all.
     */
    public static final class LockManagerRequestLockParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public AssociatedInterfaceNotSupported handle;
        public String name;
        public int mode;
        public int waitMode;

        public LockManagerRequestLockParams(int structVersion) {
            super(32, structVersion);
        }

        public LockManagerRequestLockParams() {
            this(0);
        }

        public static LockManagerRequestLockParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LockManagerRequestLockParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version read from the validated header becomes the struct's version.
                // VERSION_ARRAY lists only version 0, with size 32.
                LockManagerRequestLockParams result = new LockManagerRequestLockParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.name = decoder.readString(8, false);
                // Both enums are checked before they are stored, so mode must be 0 to 1 and
                // waitMode 0 to 2. For example, waitMode 3 throws, and the stub drops the message.
                LockMode.validate(decoder.readInt(16));
                result.mode = LockMode.toValue(decoder.readInt(16));
                LockManager.WaitMode.validate(decoder.readInt(20));
                result.waitMode = LockManager.WaitMode.toValue(decoder.readInt(20));
                // The handle slot is read as non-nullable.
                result.handle = decoder.readAssociatedServiceInterfaceNotSupported(24, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoderB = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoderB.encode(this.name, 8, false);
            encoderB.encode(this.mode, 16);
            encoderB.encode(this.waitMode, 20);
            encoderB.encode(this.handle, 24, false);
        }
    }

    /**
     * queryState takes no arguments, so its payload is only the 8-byte header. decode still checks
     * that header.
     */
    public static final class LockManagerQueryStateParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LockManagerQueryStateParams(int structVersion) {
            super(8, structVersion);
        }

        public LockManagerQueryStateParams() {
            this(0);
        }

        public static LockManagerQueryStateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LockManagerQueryStateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                LockManagerQueryStateParams result = new LockManagerQueryStateParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Only reserves the header, since there are no fields to write.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply payload holding two LockInfo pointer arrays: pendingLocks at offset 8 and heldLocks at
     * 16.
     */
    public static final class LockManagerQueryStateResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public LockInfo[] heldLocks;
        public LockInfo[] pendingLocks;

        public LockManagerQueryStateResponseParams(int structVersion) {
            super(24, structVersion);
        }

        public LockManagerQueryStateResponseParams() {
            this(0);
        }

        public static LockManagerQueryStateResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LockManagerQueryStateResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                LockManagerQueryStateResponseParams result = new LockManagerQueryStateResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                Decoder decoder1 = decoder0.readPointer(8, false);
                // Passing -1 sets no expected length, so the element count in the array header
                // sizes the result.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.pendingLocks = new LockInfo[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                    // Element i's pointer follows the 8-byte array header: element 0 sits at
                    // offset 8, and element 2 at 8 + 2*8 = 24. Each element is decoded as its own
                    // LockInfo struct.
                    Decoder decoder2 = decoder1.readPointer((i1 * 8) + 8, false);
                    result.pendingLocks[i1] = LockInfo.decode(decoder2);
                }
                // heldLocks is read the same way, from the second pointer slot.
                Decoder decoder12 = decoder0.readPointer(16, false);
                DataHeader si12 = decoder12.readDataHeaderForPointerArray(-1);
                result.heldLocks = new LockInfo[si12.elementsOrVersion];
                for (int i12 = 0; i12 < si12.elementsOrVersion; i12++) {
                    Decoder decoder22 = decoder12.readPointer((i12 * 8) + 8, false);
                    result.heldLocks[i12] = LockInfo.decode(decoder22);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoderB = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            LockInfo[] lockInfoArr = this.pendingLocks;
            // A null array is written as a null pointer. Otherwise a pointer array of the same
            // length is allocated at offset 8, and each LockInfo is encoded at its element slot.
            if (lockInfoArr != null) {
                Encoder encoder1 = encoderB.encodePointerArray(lockInfoArr.length, 8, -1);
                int i = 0;
                while (true) {
                    LockInfo[] lockInfoArr2 = this.pendingLocks;
                    if (i >= lockInfoArr2.length) {
                        break;
                    }
                    encoder1.encode(lockInfoArr2[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                encoderB.encodeNullPointer(8, false);
            }
            LockInfo[] lockInfoArr3 = this.heldLocks;
            if (lockInfoArr3 != null) {
                Encoder encoder12 = encoderB.encodePointerArray(lockInfoArr3.length, 16, -1);
                int i2 = 0;
                while (true) {
                    LockInfo[] lockInfoArr4 = this.heldLocks;
                    if (i2 >= lockInfoArr4.length) {
                        // Returning here ends encode once every held lock has been written.
                        return;
                    }
                    encoder12.encode(lockInfoArr4[i2], (i2 * 8) + 8, false);
                    i2++;
                }
            } else {
                encoderB.encodeNullPointer(16, false);
            }
        }
    }

    /**
     * Caller-side receiver for a queryState reply. It turns the reply message back into the two
     * arrays and passes them to the user's callback.
     */
    public static class LockManagerQueryStateResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LockManager.QueryState_Response mCallback;

        public LockManagerQueryStateResponseParamsForwardToCallback(LockManager.QueryState_Response callback) {
            this.mCallback = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts only a message of type 1 with flags 2. Anything else returns false
                // without calling the callback.
                if (!header.validateHeader(1, 2)) {
                    return false;
                }
                LockManagerQueryStateResponseParams response = LockManagerQueryStateResponseParams.deserialize(messageWithHeader.getPayload());
                // Passes pendingLocks first and heldLocks second, matching the parameter order of
                // QueryState_Response.
                this.mCallback.call(response.pendingLocks, response.heldLocks);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side responder handed to the implementation's queryState. It holds the core, the
     * reply channel and the request id of the incoming call.
     */
    public static class LockManagerQueryStateResponseParamsProxyToResponder implements LockManager.QueryState_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LockManagerQueryStateResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.blink.mojom.LockManager.QueryState_Response
        public void call(LockInfo[] pendingLocks, LockInfo[] heldLocks) {
            LockManagerQueryStateResponseParams _response = new LockManagerQueryStateResponseParams();
            _response.pendingLocks = pendingLocks;
            _response.heldLocks = heldLocks;
            // The reply header uses type 1, flags 2 and the stored request id, so the caller can
            // pair the reply with its request.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives messages for a LockManager implementation and dispatches them by header type.
     */
    public static final class Stub extends Interface.Stub<LockManager> {
        public Stub(Core core, LockManager impl2) {
            super(core, impl2);
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Calls that expect a reply are validated against flags 1, or against 5 when flag
                // 4 is present.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                if (type != -1) {
                    if (type == 1) {
                        // The empty payload is decoded only to validate its header, and the result
                        // is discarded.
                        LockManagerQueryStateParams.deserialize(messageWithHeader.getPayload());
                        // The implementation answers later through the responder, which reuses
                        // this message's request id.
                        getImpl().queryState(new LockManagerQueryStateResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // requestLock (type 0) expects no reply, so if it arrives here the method
                    // returns false.
                    return false;
                }
                // Type -1 is a control message and is handed to the helper together with the same
                // receiver.
                return InterfaceControlMessagesHelper.handleRun(getCore(), LockManager_Internal.manager, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                // Decoding errors are printed, and the message is rejected with false.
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
                    if (type == 0) {
                        LockManagerRequestLockParams data = LockManagerRequestLockParams.deserialize(messageWithHeader.getPayload());
                        getImpl().requestLock(data.name, data.mode, data.waitMode, data.handle);
                        return true;
                    }
                    return false;
                }
                // Type -2 control messages go to the helper, which may close the pipe.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(LockManager_Internal.manager, messageWithHeader);
            } catch (DeserializationException e) {
                // Decoding errors are printed, and the message is rejected with false.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side of LockManager. Each method builds its params struct, serializes it with a
     * header and sends it through the proxy's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements LockManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.LockManager
        public void requestLock(String name, int mode, int waitMode, AssociatedInterfaceNotSupported handle) {
            LockManagerRequestLockParams _message = new LockManagerRequestLockParams();
            _message.name = name;
            _message.mode = mode;
            _message.waitMode = waitMode;
            _message.handle = handle;
            // Header type 0 with no flags, so requestLock gets no reply.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override // org.chromium.blink.mojom.LockManager
        public void queryState(LockManager.QueryState_Response callback) {
            LockManagerQueryStateParams _message = new LockManagerQueryStateParams();
            MessageReceiverWithResponder receiver = getProxyHandler().getMessageReceiver();
            // Type 1 with flag 1 marks the call as expecting a response. The request id is given
            // as 0 here.
            ServiceMessage serializedMessage = _message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L));
            LockManagerQueryStateResponseParamsForwardToCallback responder = new LockManagerQueryStateResponseParamsForwardToCallback(callback);
            // The responder decodes the eventual reply and forwards its two arrays to callback.
            receiver.acceptWithResponder(serializedMessage, responder);
        }
    }
}
