/*
 * Binds the AutoplayConfigurationClient interface to mojo messages in both directions. The Proxy
 * turns a setAutoplayPermission call into an AddAutoplayFlagsParams struct and sends it as message
 * ordinal 0. On the receiving side the Stub checks the header, decodes that same struct and calls
 * setAutoplayPermission on its implementation. The shared manager builds both ends and also serves
 * the control ordinals -2 and -1.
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
import org.chromium.url.internal.mojom.Origin;

class AutoplayConfigurationClient_Internal {

    /**
     * Shared by Proxy and Stub construction and by both control-message paths in Stub; getVersion
     * reports 0.
     */
    public static final Interface.Manager<AutoplayConfigurationClient, AutoplayConfigurationClient.Proxy> autoplayConfigurationClientManager = new Interface.Manager<AutoplayConfigurationClient, AutoplayConfigurationClient.Proxy>() {

        public String getName() {
            return "blink.mojom.AutoplayConfigurationClient";
        }

        public int getVersion() {
            return 0;
        }

        public AutoplayConfigurationClient[] buildArray(int size) {
            return new AutoplayConfigurationClient[size];
        }

        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        public Stub buildStub(Core core, AutoplayConfigurationClient impl) {
            return new Stub(core, impl);
        }
    };

    public AutoplayConfigurationClient_Internal() {}

    /**
     * Client end: the call is fire-and-forget, sent through accept with no responder, so nothing
     * comes back to the caller.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AutoplayConfigurationClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setAutoplayPermission(Origin origin, int flags) {
            // This is sent as ordinal 0. Stub.accept decodes ordinal 0 as this same struct, so the two
            // sides have to change together.
            AutoplayConfigurationClientAddAutoplayFlagsParams _message = new AutoplayConfigurationClientAddAutoplayFlagsParams();
            _message.origin = origin;
            _message.flags = flags;
            // serializeWithHeader puts the header carrying ordinal 0 ahead of the struct body; the
            // receiver's boolean result is ignored, so a rejected message is not reported here.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Receiving end: routes each incoming message by header ordinal to the wrapped implementation
     * and returns false for anything it does not handle.
     */
    public static final class Stub extends Interface.Stub<AutoplayConfigurationClient> {

        public Stub(Core core, AutoplayConfigurationClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header =
                        messageWithHeader.getHeader();
                // validateHeader is passed 4 when flag 4 is set and 0 otherwise; when it returns
                // false the message is dropped before any decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control ordinal -2 is handled by handleRunOrClosePipe with the shared
                    // manager, not by the implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                AutoplayConfigurationClient_Internal.autoplayConfigurationClientManager,
                                messageWithHeader);
                    case 0:
                        // A DeserializationException from decoding is caught below, so the
                        // implementation is called only with a fully decoded struct.
                        AutoplayConfigurationClientAddAutoplayFlagsParams data =
                                AutoplayConfigurationClientAddAutoplayFlagsParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setAutoplayPermission(data.origin, data.flags);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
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
                // Only the control ordinal -1 is accepted on this path. Ordinal 0 is handled by accept
                // alone.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(),
                        autoplayConfigurationClientManager,
                        messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Body for ordinal 0, 24 bytes: an 8-byte data header, the origin pointer at offset 8 and the
     * 4-byte flags int at 16, padded to the 8-byte boundary at 24.
     */
    public static final class AutoplayConfigurationClientAddAutoplayFlagsParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        /**
         * Only version 0 is listed, so incoming headers are validated against this single 24-byte
         * entry.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Origin origin;

        public int flags;

        public AutoplayConfigurationClientAddAutoplayFlagsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AutoplayConfigurationClientAddAutoplayFlagsParams() {
            this(0);
        }

        /**
         * Offsets here must match encode(): origin at 8, flags at 16.
         */
        public static AutoplayConfigurationClientAddAutoplayFlagsParams decode(Decoder decoder0) {
            // A null decoder yields null rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() and decreaseStackDepth() are paired, and the finally block makes decreaseStackDepth() run even when decoding
            // throws.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                AutoplayConfigurationClientAddAutoplayFlagsParams result = new AutoplayConfigurationClientAddAutoplayFlagsParams(
                        mainDataHeader.elementsOrVersion);
                {
                    // origin is read through the pointer at offset 8 and decoded by Origin.decode
                    // from the sub-decoder; the false flag matches the one encode passes for this
                    // field.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.origin = Origin.decode(decoder1);
                }
                {
                    int index0 = 16;
                    result.flags = decoder0.readInt(index0);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AutoplayConfigurationClientAddAutoplayFlagsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(
                    DEFAULT_STRUCT_INFO);
            encoder0.encode(origin, 8, false);
            encoder0.encode(flags, 16);
        }
    }
}
