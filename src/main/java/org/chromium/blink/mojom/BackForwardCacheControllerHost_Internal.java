/*
 * Carries the two BackForwardCacheControllerHost calls over mojo messages. The Proxy packs
 * evictFromBackForwardCache into a params struct sent as ordinal 0 and
 * didChangeBackForwardCacheDisablingFeatures into one sent as ordinal 1. The Stub checks the
 * header, decodes the struct matching the ordinal and calls the same-named method on its
 * implementation. Control ordinals -2 and -1 go to InterfaceControlMessagesHelper with the shared
 * manager. Each params struct is a 16-byte body whose single field sits at offset 8.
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

class BackForwardCacheControllerHost_Internal {

    /**
     * Shared by the interface's MANAGER constant, by proxy and stub construction and by the Stub's
     * control-message handling; it reports version 0.
     */
    public static final Interface.Manager<BackForwardCacheControllerHost, BackForwardCacheControllerHost.Proxy> manager = new Interface.Manager<BackForwardCacheControllerHost, BackForwardCacheControllerHost.Proxy>() {

        public String getName() {
            return "blink.mojom.BackForwardCacheControllerHost";
        }

        public int getVersion() {
            return 0;
        }

        public BackForwardCacheControllerHost[] buildArray(int size) {
            return new BackForwardCacheControllerHost[size];
        }

        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        public Stub buildStub(Core core, BackForwardCacheControllerHost impl) {
            return new Stub(core, impl);
        }
    };

    public BackForwardCacheControllerHost_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements BackForwardCacheControllerHost.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void evictFromBackForwardCache(int reason) {
            BackForwardCacheControllerHostEvictFromBackForwardCacheParams _message = new BackForwardCacheControllerHostEvictFromBackForwardCacheParams();
            _message.reason = reason;
            // Ordinal 0 here must match case 0 in Stub.accept, which decodes the eviction params
            // struct.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void didChangeBackForwardCacheDisablingFeatures(long features) {
            BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams _message = new BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams();
            _message.features = features;
            // Ordinal 1 pairs with case 1 in Stub.accept; swapping the two ordinals would make the
            // stub decode each payload as the other struct.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    public static final class Stub extends Interface.Stub<BackForwardCacheControllerHost> {

        public Stub(Core core, BackForwardCacheControllerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header =
                        messageWithHeader.getHeader();
                // The value passed to validateHeader depends only on whether flag 4 is set; a
                // false result drops the message undecoded.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control ordinal -2 goes to the helper with the manager, not to the
                    // implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                BackForwardCacheControllerHost_Internal.manager,
                                messageWithHeader);
                    case 0:
                        // If the reason fails RendererEvictionReason validation during decode, the
                        // exception is caught below, so evictFromBackForwardCache is not reached
                        // with that value.
                        BackForwardCacheControllerHostEvictFromBackForwardCacheParams data =
                                BackForwardCacheControllerHostEvictFromBackForwardCacheParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().evictFromBackForwardCache(data.reason);
                        return true;
                    case 1:
                        // Named data_ because data is already declared in the same switch scope.
                        BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams data_ =
                                BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().didChangeBackForwardCacheDisablingFeatures(data_.features);
                        return true;
                    // Any other ordinal, including -1, which only acceptWithResponder serves,
                    // returns false.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as false instead of
                // propagating.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header =
                        messageWithHeader.getHeader();
                // This checks values one higher than accept does (5 or 1 instead of 4 or 0).
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the control ordinal -1 is accepted on this path. Both interface methods go
                // through accept.
                if (header.getType() != -1) {
                    return false;
                }
                // handleRun gets the core, the manager and the responder; the stub's
                // implementation is not involved on this path.
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(),
                        manager,
                        messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Body for ordinal 0: an 8-byte header plus the 4-byte reason at offset 8, padded to 16 bytes.
     */
    public static final class BackForwardCacheControllerHostEvictFromBackForwardCacheParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * After decode this holds whatever RendererEvictionReason.toKnownValue returned for the
         * read int.
         */
        public int reason;

        /**
         * The version comes from the decoded header's elementsOrVersion, or is 0 through the
         * no-argument constructor.
         */
        public BackForwardCacheControllerHostEvictFromBackForwardCacheParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackForwardCacheControllerHostEvictFromBackForwardCacheParams() {
            this(0);
        }

        public static BackForwardCacheControllerHostEvictFromBackForwardCacheParams decode(Decoder decoder0) {
            // A null decoder returns null instead of throwing.
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() and decreaseStackDepth() are paired, and the finally block makes decreaseStackDepth() run even when decoding or
            // validation throws.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                BackForwardCacheControllerHostEvictFromBackForwardCacheParams result = new BackForwardCacheControllerHostEvictFromBackForwardCacheParams(
                        mainDataHeader.elementsOrVersion);
                {
                    int index0 = 8;
                    result.reason = decoder0.readInt(index0);
                                    // validate runs before toKnownValue, so a value that fails
                                    // validation throws and toKnownValue only sees values that
                                    // passed.
                                    RendererEvictionReason.validate(result.reason);
                                    result.reason = RendererEvictionReason.toKnownValue(result.reason);
            
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BackForwardCacheControllerHostEvictFromBackForwardCacheParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(
                    DEFAULT_STRUCT_INFO);
            encoder0.encode(reason, 8);
        }
    }

    /**
     * Body for ordinal 1: an 8-byte header followed by the 8-byte features long at offset 8, 16
     * bytes in all with no padding.
     */
    public static final class BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Carried unchanged; unlike reason, decode applies no validation to it.
         */
        public long features;

        public BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams() {
            this(0);
        }

        public static BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Paired with decreaseStackDepth in the finally block below, which undoes it even if
            // reading fails.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams result = new BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams(
                        mainDataHeader.elementsOrVersion);
                {
                    int index0 = 8;
                    result.features = decoder0.readLong(index0);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BackForwardCacheControllerHostDidChangeBackForwardCacheDisablingFeaturesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(
                    DEFAULT_STRUCT_INFO);
            // Offset 8 matches readLong(8) in decode.
            encoder0.encode(features, 8);
        }
    }
}
