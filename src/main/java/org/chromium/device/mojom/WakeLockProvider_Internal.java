/*
 * Carries the WakeLockProvider interface over Mojo messages in both directions. Proxy turns each
 * caller method into a params struct, serializes it behind a MessageHeader whose type number picks
 * the method, and hands it to the message receiver; Stub reads that type number, decodes the
 * matching struct and calls the implementation. Only getActiveWakeLocksForTests has a reply: the
 * proxy sends it with a ForwardToCallback receiver, and the stub gives the implementation a
 * ProxyToResponder that encodes the count and sends it back under the request id. Each struct's
 * encode and decode must agree on the same byte offsets.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class WakeLockProvider_Internal {
    /**
     * Factory the bindings use to build stubs, proxies and arrays for this interface; getName and
     * getVersion identify it, and version 0 matches the single header version that every struct
     * here accepts.
     */
    public static final Interface.Manager<WakeLockProvider, WakeLockProvider.Proxy> manager =
            new Interface.Manager<WakeLockProvider, WakeLockProvider.Proxy>() {
                @Override
                public Stub buildStub(Core core, WakeLockProvider impl) {
                    return new Stub(core, impl);
                }
    
                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }
    
                @Override
                public WakeLockProvider[] buildArray(int size) {
                    return new WakeLockProvider[size];
                }
    
                @Override
                public int getVersion() {
                    return 0;
                }
    
                @Override
                public java.lang.String getName() {
                    return "device.mojom.WakeLockProvider";
                }
            };

    public WakeLockProvider_Internal() {}

    /**
     * Sends the reply of a getActiveWakeLocksForTests call back over the pipe the request arrived
     * on; the requestId copied from the incoming header lets the caller pair this reply with its
     * request.
     */
    public static class WakeLockProviderGetActiveWakeLocksForTestsResponseParamsProxyToResponder implements WakeLockProvider.GetActiveWakeLocksForTests_Response {
    
        public final Core core;
        public final long requestId;
        public final MessageReceiver receiver;
    
        public WakeLockProviderGetActiveWakeLocksForTestsResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }
    
        @Override
        public void call(Integer count) {
            WakeLockProviderGetActiveWakeLocksForTestsResponseParams _response = new WakeLockProviderGetActiveWakeLocksForTestsResponseParams();
            // Unboxes the Integer, so a null count throws NullPointerException here before
            // anything is sent.
            _response.count = count;
            // Message type 3 with the response flag (2).
            ServiceMessage _result = _response.serializeWithHeader(this.core, new MessageHeader(
                    3, 
                    2, 
                    requestId));
            // Hands the encoded reply to the responder that Stub.acceptWithResponder passed in;
            // each call builds and sends one message.
            receiver.accept(_result);
        }
    
    }

    /**
     * Receives the reply on the caller's side and passes the decoded count to the callback given
     * to Proxy.getActiveWakeLocksForTests.
     */
    public static class WakeLockProviderGetActiveWakeLocksForTestsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
    
        public final WakeLockProvider.GetActiveWakeLocksForTests_Response callback;
    
        public WakeLockProviderGetActiveWakeLocksForTestsResponseParamsForwardToCallback(WakeLockProvider.GetActiveWakeLocksForTests_Response callback) {
            this.callback = callback;
        }
    
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Expects message type 3 with the response flag (2).
                if (!messageWithHeader.getHeader().validateHeader(
                        3, 
                        2)){
                    // A reply with another type or other flags is refused, and the callback is not
                    // called.
                    return false;
                }
                WakeLockProviderGetActiveWakeLocksForTestsResponseParams response = WakeLockProviderGetActiveWakeLocksForTestsResponseParams.decode(messageWithHeader.getPayload());
                callback.call(response.count);
            } catch (DeserializationException e) {
                // A malformed payload also yields false without calling the callback.
                return false;
            }
            // True only after the callback has run.
            return true;
        }
    
    };

    /**
     * Reply payload: an 8-byte data header followed by the int count at offset 8, padded to a
     * 16-byte struct.
     */
    public static final class WakeLockProviderGetActiveWakeLocksForTestsResponseParams extends Struct {
    
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader HEADER = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {HEADER};
    
        public int count;
    
        public WakeLockProviderGetActiveWakeLocksForTestsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public WakeLockProviderGetActiveWakeLocksForTestsResponseParams() {
            this(0);
        }
    
        public static WakeLockProviderGetActiveWakeLocksForTestsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in the finally block, so it stays
            // balanced even when a read throws.
            decoder0.increaseStackDepth();
            try {
                // Checks the header against VERSION_ARRAY, whose only entry is size 16 at version
                // 0; a mismatch surfaces as DeserializationException, which the receivers in this
                // file catch.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The struct takes the version read from the header rather than a fixed 0.
                WakeLockProviderGetActiveWakeLocksForTestsResponseParams result = new WakeLockProviderGetActiveWakeLocksForTestsResponseParams(mainDataHeader.elementsOrVersion);
                
                // Offset 8 is the first byte after the data header; encode writes count at the
                // same offset.
                result.count = decoder0.readInt(8);
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        /**
         * Convenience overload that wraps the whole message in a new Decoder.
         */
        public static WakeLockProviderGetActiveWakeLocksForTestsResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }
    
        @Override
        public final void encode(Encoder encoder) {
            // Writes the data header for HEADER's size and returns an encoder at the struct start,
            // so the offsets below count from the start of the header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            
            encoder0.encode(this.count, 8);
        }
    
    }

    /**
     * Request payload of getActiveWakeLocksForTests: the wake lock type as an int at offset 8, in
     * a 16-byte struct.
     */
    public static final class WakeLockProviderGetActiveWakeLocksForTestsParams extends Struct {
    
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader HEADER = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {HEADER};
    
        public int type;
    
        public WakeLockProviderGetActiveWakeLocksForTestsParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public WakeLockProviderGetActiveWakeLocksForTestsParams() {
            this(0);
        }
    
        public static WakeLockProviderGetActiveWakeLocksForTestsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                WakeLockProviderGetActiveWakeLocksForTestsParams result = new WakeLockProviderGetActiveWakeLocksForTestsParams(mainDataHeader.elementsOrVersion);
                
                result.type = decoder0.readInt(8);
                // Both WakeLockType calls accept any int and return it unchanged, so the type
                // reaches the implementation exactly as sent.
                WakeLockType.validate(result.type);
                result.type = WakeLockType.checkedValue(result.type);
                
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        public static WakeLockProviderGetActiveWakeLocksForTestsParams decode(Message message) {
            return decode(new Decoder(message));
        }
    
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            
            encoder0.encode(this.type, 8);
        }
    
    }

    /**
     * Payload of addObserver, sent as message type 2: type at offset 8 and the observer at offset
     * 12, in a 24-byte struct.
     */
    public static final class WakeLockProviderNotifyOnWakeLockDeactivationParams extends Struct {
    
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader HEADER = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {HEADER};
    
        public int type;
    
        public WakeLockObserver observer;
    
        public WakeLockProviderNotifyOnWakeLockDeactivationParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public WakeLockProviderNotifyOnWakeLockDeactivationParams() {
            this(0);
        }
    
        public static WakeLockProviderNotifyOnWakeLockDeactivationParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                WakeLockProviderNotifyOnWakeLockDeactivationParams result = new WakeLockProviderNotifyOnWakeLockDeactivationParams(mainDataHeader.elementsOrVersion);
                
                result.type = decoder0.readInt(8);
                WakeLockType.validate(result.type);
                result.type = WakeLockType.checkedValue(result.type);
                
                // The false argument makes the observer non-nullable, so a message without a valid
                // handle fails to decode instead of yielding null.
                result.observer = decoder0.readServiceInterface(12, false, WakeLockObserver.manager);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        public static WakeLockProviderNotifyOnWakeLockDeactivationParams decode(Message message) {
            return decode(new Decoder(message));
        }
    
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            
            encoder0.encode(this.type, 8);
            
            // Must use the same offset 12 and nullability as decode, or the two sides disagree on
            // the layout.
            encoder0.encode(this.observer, 12, false, WakeLockObserver.manager);
        }
    
    }

    /**
     * Payload of getWakeLock, sent as message type 1: type at 8, reason at 12, the description
     * string pointer at 16 and the WakeLock request handle at 24, in a 32-byte struct.
     */
    public static final class WakeLockProviderGetWakeLockWithoutContextParams extends Struct {
    
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader HEADER = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {HEADER};
    
        public int type;
    
        public int reason;
    
        public String description;
    
        public InterfaceRequest<WakeLock> wakeLockRequest;
    
        public WakeLockProviderGetWakeLockWithoutContextParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public WakeLockProviderGetWakeLockWithoutContextParams() {
            this(0);
        }
    
        public static WakeLockProviderGetWakeLockWithoutContextParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                WakeLockProviderGetWakeLockWithoutContextParams result = new WakeLockProviderGetWakeLockWithoutContextParams(mainDataHeader.elementsOrVersion);
                
                result.type = decoder0.readInt(8);
                WakeLockType.validate(result.type);
                result.type = WakeLockType.checkedValue(result.type);
                
                result.reason = decoder0.readInt(12);
                WakeLockReason.validate(result.reason);
                result.reason = WakeLockReason.checkedValue(result.reason);
                
                // Non-nullable string: a null pointer here makes decoding fail rather than leaving
                // description null.
                result.description = decoder0.readString(16, false);
                
                // Non-nullable request: an invalid handle makes decoding fail, so the stub never
                // passes a missing request to getWakeLock.
                result.wakeLockRequest = decoder0.readInterfaceRequest(24, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        public static WakeLockProviderGetWakeLockWithoutContextParams decode(Message message) {
            return decode(new Decoder(message));
        }
    
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            
            encoder0.encode(this.type, 8);
            
            encoder0.encode(this.reason, 12);
            
            // Encoding with false likewise rejects a null description, so callers of
            // Proxy.getWakeLock must pass a string.
            encoder0.encode(this.description, 16, false);
            
            encoder0.encode(this.wakeLockRequest, 24, false);
        }
    
    }

    /**
     * Payload of getWakeLockContext, sent as message type 0: contextId at 8 and the
     * WakeLockContext request handle at 12, in a 16-byte struct.
     */
    public static final class WakeLockProviderGetWakeLockContextForIdParams extends Struct {
    
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader HEADER = new DataHeader(STRUCT_SIZE, 0);
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {HEADER};
    
        public int contextId;
    
        public InterfaceRequest<WakeLockContext> contextRequest;
    
        public WakeLockProviderGetWakeLockContextForIdParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public WakeLockProviderGetWakeLockContextForIdParams() {
            this(0);
        }
    
        public static WakeLockProviderGetWakeLockContextForIdParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                WakeLockProviderGetWakeLockContextForIdParams result = new WakeLockProviderGetWakeLockContextForIdParams(mainDataHeader.elementsOrVersion);
                
                result.contextId = decoder0.readInt(8);
                
                result.contextRequest = decoder0.readInterfaceRequest(12, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        public static WakeLockProviderGetWakeLockContextForIdParams decode(Message message) {
            return decode(new Decoder(message));
        }
    
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
            
            encoder0.encode(this.contextId, 8);
            
            encoder0.encode(this.contextRequest, 12, false);
        }
    
    }

    /**
     * Receiving side: decodes each incoming message by its type number and calls the matching
     * method of the implementation held by the base class.
     */
    public static final class Stub extends Interface.Stub<WakeLockProvider> {
        public Stub(Core core, WakeLockProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 (sync) is the only flag accepted on messages without a response.
                int flags = header.hasFlag(4)
                        ? 4
                        : 0;
                // Because the flags come from the header itself, this passes only when no flag
                // besides sync is set, so a message that asks for a response is refused here.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                // Type numbers must match those the Proxy writes: 0 getWakeLockContext, 1
                // getWakeLock, 2 addObserver; type 3 expects a reply and is handled in
                // acceptWithResponder, so here it falls to default.
                switch(header.getType()) {
                    default:
                        return false;
                    case -2:
                        // Negative types are interface control messages; -2 is answered by the
                        // shared helper using this interface's manager.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(WakeLockProvider_Internal.manager, messageWithHeader);
                    case 0: {
                        WakeLockProviderGetWakeLockContextForIdParams data =
                                WakeLockProviderGetWakeLockContextForIdParams.decode(messageWithHeader.getPayload());
                        getImpl().getWakeLockContext(data.contextId, data.contextRequest);
                        return true;
                    }
                    case 1: {
                        WakeLockProviderGetWakeLockWithoutContextParams data =
                                WakeLockProviderGetWakeLockWithoutContextParams.decode(messageWithHeader.getPayload());
                        getImpl().getWakeLock(data.type, data.reason, data.description, data.wakeLockRequest);
                        return true;
                    }
                    case 2: {
                        WakeLockProviderNotifyOnWakeLockDeactivationParams data =
                                WakeLockProviderNotifyOnWakeLockDeactivationParams.decode(messageWithHeader.getPayload());
                        getImpl().addObserver(data.type, data.observer);
                        return true;
                    }
                }
            } catch (DeserializationException e) {
                // Decode errors are printed and reported as false, without calling the
                // implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply; only control type -1 and
         * getActiveWakeLocksForTests (type 3) are accepted.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects-response flag (1), plus the sync flag (4) when set.
                int flags = header.hasFlag(4)
                        ? 5
                        : 1;
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    default:
                        return false;
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), WakeLockProvider_Internal.manager, messageWithHeader, responder);
                    case 3: {
                        WakeLockProviderGetActiveWakeLocksForTestsParams data =
                                WakeLockProviderGetActiveWakeLocksForTestsParams.decode(messageWithHeader.getPayload());
                        // The request id from the incoming header goes into the responder, so the
                        // reply carries the same id back to the caller.
                        getImpl().getActiveWakeLocksForTests(data.type, new WakeLockProviderGetActiveWakeLocksForTestsResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    }
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Sending side: each method fills a params struct and sends it under its type number; only
     * getActiveWakeLocksForTests registers a receiver for a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements WakeLockProvider.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getWakeLock(int type, int reason, String description, InterfaceRequest<WakeLock> wakeLockRequest) {
            WakeLockProviderGetWakeLockWithoutContextParams _message = new WakeLockProviderGetWakeLockWithoutContextParams();

            _message.type = type;
            _message.reason = reason;
            _message.description = description;
            _message.wakeLockRequest = wakeLockRequest;
            // A header with only a type and no flags marks a one-way message, which Stub.accept
            // dispatches.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                            1)));
        }
    
    
        @Override
        public void addObserver(int type, WakeLockObserver observer) {
            WakeLockProviderNotifyOnWakeLockDeactivationParams _message = new WakeLockProviderNotifyOnWakeLockDeactivationParams();

            _message.type = type;
            _message.observer = observer;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                            2)));
        }
    
    
        @Override
        public void getWakeLockContext(int contextId, InterfaceRequest<WakeLockContext> contextRequest) {
            WakeLockProviderGetWakeLockContextForIdParams _message = new WakeLockProviderGetWakeLockContextForIdParams();

            _message.contextId = contextId;
            _message.contextRequest = contextRequest;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                            0)));
        }
    
    
        @Override
        public void getActiveWakeLocksForTests(int type, WakeLockProvider.GetActiveWakeLocksForTests_Response callback) {
            // Sent through acceptWithResponder together with a receiver that decodes the reply and
            // runs callback; the request id given here is 0.
            WakeLockProviderGetActiveWakeLocksForTestsParams _message = new WakeLockProviderGetActiveWakeLocksForTestsParams();

            _message.type = type;
            // Message type 3 with the expects-response flag (1).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(
                            3,
                            1,
                            0L)),
                    new WakeLockProviderGetActiveWakeLocksForTestsResponseParamsForwardToCallback(callback));
        }
    
    
    }

}
