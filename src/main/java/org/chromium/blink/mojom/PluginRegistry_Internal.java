/*
 * Implements the Java message binding for blink.mojom.PluginRegistry. On the calling side,
 * Proxy.getPlugins encodes a PluginRegistryGetPluginsParams struct and sends it, expecting a
 * reply. On the receiving side, Stub decodes that struct and calls the implementation's getPlugins
 * with a ProxyToResponder. That responder encodes a PluginRegistryGetPluginsResponseParams struct
 * under the original request id. Back on the calling side, ForwardToCallback decodes the reply and
 * hands the plugins array to the caller's callback. The type and flag numbers written on one side
 * must match what the other side validates, and the manager in field a builds proxies and stubs
 * and is passed to the control-message helpers.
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

class PluginRegistry_Internal {

    /**
     * Shared factory used by Stub's control-message paths; it reports the interface name and
     * version 0 and builds a Proxy or Stub on request.
     */
    public static final Interface.Manager<PluginRegistry, PluginRegistry.Proxy> a =
            new Interface.Manager<PluginRegistry, PluginRegistry.Proxy>() {


        @Override
        public String getName() {
            return "blink.mojom.PluginRegistry";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public PluginRegistry[] buildArray(int arraySize) {
            return new PluginRegistry[arraySize];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, PluginRegistry impl) {
            return new Stub(core, impl);
        }
    };

    public PluginRegistry_Internal() {}

    public static final class PluginRegistryGetPluginsParams extends Struct {

        /**
         * 16 bytes: an 8-byte struct header plus one 8-byte slot, of which only bit 0 of the byte
         * at offset 8 carries refresh.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] d = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader e = d[0];
        public boolean refresh;

        public PluginRegistryGetPluginsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PluginRegistryGetPluginsParams() {
            this(0);
        }

        /**
         * Reads and validates the header against d, then reads the boolean at offset 8, bit 0. The
         * finally block keeps the decoder's stack depth balanced even when validation throws. A
         * null decoder gives a null result instead of an exception.
         */
        public static PluginRegistryGetPluginsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            PluginRegistryGetPluginsParams result;
            decoder0.increaseStackDepth();

            try {
                int version = decoder0.readAndValidateDataHeader(d).elementsOrVersion;
                result = new PluginRegistryGetPluginsParams(version);
                result.refresh = decoder0.readBoolean(8, 0);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static PluginRegistryGetPluginsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes at the same offset and bit that decode reads; changing one without the other
            // makes decode read a different bit than encode wrote.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);
            encoder1.encode(this.refresh, 8, 0);
        }
    }

    public static final class PluginRegistryGetPluginsResponseParams extends Struct {

        /**
         * 16 bytes: header plus one 8-byte pointer to the plugins array.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] d = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader e = d[0];
        public org.chromium.blink.mojom.PluginInfo[] plugins;

        public PluginRegistryGetPluginsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PluginRegistryGetPluginsResponseParams() {
            this(0);
        }

        public static PluginRegistryGetPluginsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            PluginRegistryGetPluginsResponseParams result;
            decoder0.increaseStackDepth();

            try {
                int version = decoder0.readAndValidateDataHeader(d).elementsOrVersion;
                result = new PluginRegistryGetPluginsResponseParams(version);
                // Follows the pointer at offset 8 to the array, whose header gives the element
                // count used both to size plugins and to bound the loop.
                Decoder decoder1 = decoder0.readPointer(8, false);
                DataHeader mainDataHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.plugins = new org.chromium.blink.mojom.PluginInfo[mainDataHeader.elementsOrVersion];
                for (int i0 = 0; i0 < mainDataHeader.elementsOrVersion; ++i0) {
                    // Each element is an 8-byte pointer after the 8-byte array header, so element
                    // i sits at 8 * i + 8; for i = 2 that is offset 24. The decoder at that slot
                    // is passed to PluginInfo.e and the result stored in place.
                    Decoder decoder2 = decoder1.readPointer((8 * i0) + 8, false);
                    result.plugins[i0] = org.chromium.blink.mojom.PluginInfo.e(decoder2);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static PluginRegistryGetPluginsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);
            // A null array is written through a separate call; the loop below would throw on
            // this.plugins.length.
            if (this.plugins == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Writes an array header for plugins.length pointer slots at offset 8; elements
                // then go in at the same 8 * i + 8 offsets that decode reads.
                Encoder encoder2 = encoder1.encodePointerArray(this.plugins.length, 8, -1);
                for (int i0 = 0; i0 < this.plugins.length; ++i0) {
                    encoder2.encode(this.plugins[i0], (8 * i0) + 8, false);
                }
            }
        }
    }

    /**
     * Caller-side receiver for the reply. It accepts only a header of type 0 with flags 6, which
     * is exactly what ProxyToResponder.call writes; anything else returns false without calling
     * back.
     */
    public static class PluginRegistryGetPluginsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final PluginRegistry.GetPlugins_Response a;

        public PluginRegistryGetPluginsResponseParamsForwardToCallback(PluginRegistry.GetPlugins_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();

                if (!header.validateHeader(0, 6)) {
                    return false;
                }

                PluginRegistryGetPluginsResponseParams response = PluginRegistryGetPluginsResponseParams.deserialize(receivedMessage.getPayload());
                // Reached only after a full decode succeeds; a DeserializationException leaves the
                // callback uncalled and reports false.
                a.call(response.plugins);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Server-side GetPlugins_Response handed to the implementation by Stub; calling it sends the
     * reply through the stub's responder.
     */
    public static class PluginRegistryGetPluginsResponseParamsProxyToResponder implements PluginRegistry.GetPlugins_Response {

        public final Core a;
        public final MessageReceiver b;
        /**
         * Request id taken from the incoming header and copied into the reply header, so the reply
         * is tied to its request.
         */
        public final long c;

        public PluginRegistryGetPluginsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override
        public void call(org.chromium.blink.mojom.PluginInfo[] plugins) {
            PluginRegistryGetPluginsResponseParams _response = new PluginRegistryGetPluginsResponseParams();
            _response.plugins = plugins;
            // Type 0 and flags 6 must stay equal to what ForwardToCallback.accept validates, or
            // the calling side rejects the reply.
            ServiceMessage _message = _response.serializeWithHeader(this.a, new MessageHeader(
                    0, 6, this.c));
            this.b.accept(_message);
        }
    }

    /**
     * Receiving end bound to an implementation; it sorts incoming messages by header type and
     * dispatches them to getPlugins or to the control helpers.
     */
    public static final class Stub extends Interface.Stub<PluginRegistry> {

        public Stub(Core core, PluginRegistry impl) {
             super(core, impl);
        }

        /**
         * Path for messages that expect no reply. Only control type -2 is recognised, so any other
         * type, including 0, returns false here.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();
                // Expect flag 4 only when the header carries it.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }

                switch(header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(PluginRegistry_Internal.a, receivedMessage);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed and reported as false instead of propagating to
                // whoever called accept.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();

                MessageHeader header = receivedMessage.getHeader();
                // Expect flag 1, plus flag 4 when the header carries it.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }

                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), PluginRegistry_Internal.a, receivedMessage, responder);
                    case 0:
                        PluginRegistryGetPluginsParams data = PluginRegistryGetPluginsParams.deserialize(receivedMessage.getPayload());
                        // The implementation keeps the responder and replies by calling it;
                        // returning true only means the request was dispatched.
                        this.getImpl().getPlugins(data.refresh, new PluginRegistryGetPluginsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements PluginRegistry.Proxy {


        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getPlugins(boolean refresh, PluginRegistry.GetPlugins_Response callback) {
            PluginRegistryGetPluginsParams _message = new PluginRegistryGetPluginsParams();
            _message.refresh = refresh;
            // The 1 here is the flag Stub.acceptWithResponder requires; its case 0 decodes this struct.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(
                    0, 1, 0L)), new PluginRegistryGetPluginsResponseParamsForwardToCallback(callback));
        }
    }

}
