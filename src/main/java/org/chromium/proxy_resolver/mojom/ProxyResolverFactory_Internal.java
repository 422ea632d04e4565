/*
 * Bindings for the one-way createResolver call, the only method of ProxyResolverFactory. Proxy
 * packs the PAC script, the ProxyResolver interface request and a
 * ProxyResolverFactoryRequestClient into a message of type 0. Stub decodes such a message and
 * hands the three values to the implementation, with the client rebuilt through that interface's
 * MANAGER.
 */
package org.chromium.proxy_resolver.mojom;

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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class ProxyResolverFactory_Internal {
    /**
     * Builds this interface's Proxy and Stub; buildArray only allocates an array of null slots.
     */
    public static final Interface.Manager<ProxyResolverFactory, ProxyResolverFactory.Proxy> MANAGER = new Interface.Manager<ProxyResolverFactory, ProxyResolverFactory.Proxy>() {
        @Override
        public String getName() {
            return "proxy_resolver.mojom.ProxyResolverFactory";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public ProxyResolverFactory[] buildArray(int i) {
            return new ProxyResolverFactory[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, ProxyResolverFactory impl) {
            return new Stub(core, impl);
        }
    };

    public static final class Stub extends Interface.Stub<ProxyResolverFactory> {
        public Stub(Core core, ProxyResolverFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1, or 5 with bit 4 set; since createResolver has no
                // response, a message of type 0 on this path is refused with false.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the interface control message (-1) expects a response.
                if (header.getType() == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), ProxyResolverFactory_Internal.MANAGER, messageWithHeader, responder);
                }
                return false;
            } catch (DeserializationException exception) {
                System.err.println(exception.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // -2 is an interface control message; 0 is createResolver.
                if (header.getType() != -2) {
                    if (header.getType() != 0) {
                        return false;
                    }
                    // Decoding happens before the call, so a bad payload is caught below and the
                    // implementation is never invoked with partial arguments.
                    ProxyResolverFactoryCreateResolverParams data = ProxyResolverFactoryCreateResolverParams.deserialize(messageWithHeader.getPayload());
                    getImpl().createResolver(data.pacScript, data.resolverRequest, data.client);
                    return true;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(ProxyResolverFactory_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException exception) {
                System.err.println(exception.toString());
                return false;
            }
        }
    }

    /**
     * createResolver sends with accept and header type 0, which must match the number the Stub
     * tests for.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ProxyResolverFactory.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createResolver(String pacScript, InterfaceRequest<ProxyResolver> resolverRequest, ProxyResolverFactoryRequestClient client) {
            ProxyResolverFactoryCreateResolverParams _message = new ProxyResolverFactoryCreateResolverParams();
            _message.pacScript = pacScript;
            _message.resolverRequest = resolverRequest;
            _message.client = client;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public ProxyResolverFactory_Internal() {
    }

    /**
     * Layout: pacScript pointer at 8, the resolverRequest handle as 4 bytes at 16 and the client
     * interface as 8 bytes at 20, so 28 bytes are used and the block rounds up to the 32 declared
     * in HEADERS.
     */
    public static final class ProxyResolverFactoryCreateResolverParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(32, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public ProxyResolverFactoryRequestClient client;
        public String pacScript;
        public InterfaceRequest<ProxyResolver> resolverRequest;

        public ProxyResolverFactoryCreateResolverParams(int i) {
            super(32, i);
        }

        public ProxyResolverFactoryCreateResolverParams() {
            this(0);
        }

        public static ProxyResolverFactoryCreateResolverParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyResolverFactoryCreateResolverParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version from the validated data header is kept in the struct; HEADERS lists
                // only version 0.
                ProxyResolverFactoryCreateResolverParams result = new ProxyResolverFactoryCreateResolverParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.pacScript = decoder.readString(8, false);
                // All three fields are read as non-nullable (false), and the client is rebuilt
                // through ProxyResolverFactoryRequestClient.MANAGER.
                result.resolverRequest = decoder.readInterfaceRequest(16, false);
                result.client = decoder.readServiceInterface(20, false, ProxyResolverFactoryRequestClient.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // encode writes the same three offsets that decode reads; changing 16 or 20 on only
            // one side would shift the handles.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(HEADER);
            structEncoder.encode(this.pacScript, 8, false);
            structEncoder.encode(this.resolverRequest, 16, false);
            structEncoder.encode(this.client, 20, false, ProxyResolverFactoryRequestClient.MANAGER);
        }
    }
}
