/*
 * Bindings for the ProxyResolverFactoryRequestClient message interface. Proxy turns each of its
 * four calls into a one-way message whose header type is the method number (reportResult 0, alert
 * 1, onError 2, resolveDns 3). Stub reads that number back, decodes the payload with the matching
 * params struct and calls the same method on the wrapped implementation. MANAGER ties the two
 * sides together and is what builds either of them. Each params struct fixes a byte layout that
 * its encode and decode must share, so a change to one offset has to be made on both sides.
 */
package org.chromium.proxy_resolver.mojom;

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
import org.chromium.network.mojom.NetworkIsolationKey;

class ProxyResolverFactoryRequestClient_Internal {
    /**
     * Factory for both ends of the pipe: buildProxy wraps an outgoing receiver, buildStub wraps an
     * implementation so incoming messages reach it, and the name string and version 0 are what it
     * reports for this interface.
     */
    public static final Interface.Manager<ProxyResolverFactoryRequestClient, ProxyResolverFactoryRequestClient.Proxy> MANAGER = new Interface.Manager<ProxyResolverFactoryRequestClient, ProxyResolverFactoryRequestClient.Proxy>() {
        @Override
        public String getName() {
            return "proxy_resolver.mojom.ProxyResolverFactoryRequestClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public ProxyResolverFactoryRequestClient[] buildArray(int i) {
            // Only allocates an array of length i with every slot null; a negative i throws
            // NegativeArraySizeException, as with any Java array.
            return new ProxyResolverFactoryRequestClient[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, ProxyResolverFactoryRequestClient impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Receiving end: each incoming message is handed to accept or acceptWithResponder, and the
     * boolean returned says whether it was handled, with false covering bad headers, unknown types
     * and decoding failures.
     */
    public static final class Stub extends Interface.Stub<ProxyResolverFactoryRequestClient> {
        public Stub(Core core, ProxyResolverFactoryRequestClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags passed to validateHeader are 1, or 5 if the header already
                // has bit 4 set; the one-way accept path below uses 0 or 4 in the same way.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the interface control message (-1) expects a response.
                if (header.getType() == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), ProxyResolverFactoryRequestClient_Internal.MANAGER, messageWithHeader, responder);
                }
                // Every method of this interface is one-way, so any other type arriving with a
                // responder is refused.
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
                // -2 is an interface control message; 0 to 3 are this interface's methods.
                switch (header.getType()) {
                    case -2:
                        // The shared helper is given MANAGER so it can act on the control message
                        // for this interface.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ProxyResolverFactoryRequestClient_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // Each case decodes the whole params struct first, so a
                        // DeserializationException stops the call before the implementation sees
                        // any argument.
                        getImpl().reportResult(ProxyResolverFactoryRequestClientReportResultParams.deserialize(messageWithHeader.getPayload()).result);
                        return true;
                    case 1:
                        getImpl().alert(ProxyResolverFactoryRequestClientAlertParams.deserialize(messageWithHeader.getPayload()).message);
                        return true;
                    case 2:
                        ProxyResolverFactoryRequestClientOnErrorParams data = ProxyResolverFactoryRequestClientOnErrorParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onError(data.errorCode, data.errorMessage);
                        return true;
                    case 3:
                        ProxyResolverFactoryRequestClientResolveDnsParams resolveDnsData = ProxyResolverFactoryRequestClientResolveDnsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().resolveDns(resolveDnsData.hostname, resolveDnsData.operation, resolveDnsData.networkIsolationKey, resolveDnsData.client);
                        return true;
                    default:
                        // Unknown method numbers, for example 4, return false instead of throwing.
                        return false;
                }
            } catch (DeserializationException exception) {
                System.err.println(exception.toString());
                return false;
            }
        }
    }

    /**
     * Sending end: every method fills a params struct, serializes it with a header whose type is
     * the method number and passes it on with accept, never waiting for a reply. The numbers must
     * agree with the Stub's switch; resolveDns uses 3 even though it is the second method here.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ProxyResolverFactoryRequestClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void reportResult(int result) {
            ProxyResolverFactoryRequestClientReportResultParams _message = new ProxyResolverFactoryRequestClientReportResultParams();
            _message.result = result;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void resolveDns(String hostname, int operation, NetworkIsolationKey networkIsolationKey, HostResolverRequestClient client) {
            ProxyResolverFactoryRequestClientResolveDnsParams _message = new ProxyResolverFactoryRequestClientResolveDnsParams();
            _message.hostname = hostname;
            _message.operation = operation;
            _message.networkIsolationKey = networkIsolationKey;
            _message.client = client;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void alert(String message) {
            ProxyResolverFactoryRequestClientAlertParams _message = new ProxyResolverFactoryRequestClientAlertParams();
            _message.message = message;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void onError(int error, String errorMessage) {
            ProxyResolverFactoryRequestClientOnErrorParams _message = new ProxyResolverFactoryRequestClientOnErrorParams();
            _message.errorCode = error;
            _message.errorMessage = errorMessage;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }
    }

    public ProxyResolverFactoryRequestClient_Internal() {
    }

    /**
     * Layout: the 8-byte struct header, then result as a 4-byte int at offset 8, padded to the 16
     * bytes declared in HEADERS, where version 0 is the only entry.
     */
    public static final class ProxyResolverFactoryRequestClientReportResultParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int result;

        /**
         * i is the version read from the data header on decode, or 0 when the struct is built
         * locally through the no-argument constructor.
         */
        public ProxyResolverFactoryRequestClientReportResultParams(int i) {
            super(16, i);
        }

        public ProxyResolverFactoryRequestClientReportResultParams() {
            this(0);
        }

        public static ProxyResolverFactoryRequestClientReportResultParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder; otherwise it validates the data header against HEADERS
         * and reads the field at its fixed offset. The stack depth is raised before reading and
         * lowered in finally, so it is restored even when reading throws.
         */
        public static ProxyResolverFactoryRequestClientReportResultParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                ProxyResolverFactoryRequestClientReportResultParams result = new ProxyResolverFactoryRequestClientReportResultParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.result = decoder.readInt(8);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes at the same offset 8 that decode reads, inside a block sized by HEADER.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.result, 8);
        }
    }

    /**
     * Layout of 40 bytes: hostname string pointer at 8, operation int at 16, networkIsolationKey
     * pointer at 24 and the client interface at 32, whose 8 bytes end exactly at 40.
     */
    public static final class ProxyResolverFactoryRequestClientResolveDnsParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(40, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public HostResolverRequestClient client;
        public String hostname;
        public NetworkIsolationKey networkIsolationKey;
        public int operation;

        public ProxyResolverFactoryRequestClientResolveDnsParams(int i) {
            super(40, i);
        }

        public ProxyResolverFactoryRequestClientResolveDnsParams() {
            this(0);
        }

        public static ProxyResolverFactoryRequestClientResolveDnsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyResolverFactoryRequestClientResolveDnsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                ProxyResolverFactoryRequestClientResolveDnsParams result = new ProxyResolverFactoryRequestClientResolveDnsParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The false argument marks hostname as not nullable, as it does for the key and
                // the client below.
                result.hostname = decoder.readString(8, false);
                result.operation = decoder.readInt(16);
                // The raw operation integer is checked by HostResolveOperation.validate and then
                // mapped with toKnownValue before the implementation sees it, while encode writes
                // the field unchanged.
                HostResolveOperation.validate(result.operation);
                result.operation = HostResolveOperation.toKnownValue(result.operation);
                result.networkIsolationKey = NetworkIsolationKey.decode(decoder.readPointer(24, false));
                // The client is read through HostResolverRequestClient.MANAGER, which builds the
                // object handed on to resolveDns.
                result.client = decoder.readServiceInterface(32, false, HostResolverRequestClient.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Offsets mirror decode exactly; moving one field on only one side would misread that
            // field and those after it.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(HEADER);
            structEncoder.encode(this.hostname, 8, false);
            structEncoder.encode(this.operation, 16);
            structEncoder.encode(this.networkIsolationKey, 24, false);
            structEncoder.encode(this.client, 32, false, HostResolverRequestClient.MANAGER);
        }
    }

    /**
     * A single non-nullable string pointer at offset 8 after the 8-byte header, 16 bytes in all.
     */
    public static final class ProxyResolverFactoryRequestClientAlertParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public String message;

        public ProxyResolverFactoryRequestClientAlertParams(int i) {
            super(16, i);
        }

        public ProxyResolverFactoryRequestClientAlertParams() {
            this(0);
        }

        public static ProxyResolverFactoryRequestClientAlertParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyResolverFactoryRequestClientAlertParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                ProxyResolverFactoryRequestClientAlertParams result = new ProxyResolverFactoryRequestClientAlertParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.message = decoder.readString(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.message, 8, false);
        }
    }

    /**
     * errorCode is a 4-byte int at offset 8 and errorMessage a pointer at 16, giving 24 bytes;
     * bytes 12 to 15 are padding so the pointer lands on an 8-byte boundary.
     */
    public static final class ProxyResolverFactoryRequestClientOnErrorParams extends Struct {
        public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
        public static final DataHeader HEADER = HEADERS[0];
        public int errorCode;
        public String errorMessage;

        public ProxyResolverFactoryRequestClientOnErrorParams(int i) {
            super(24, i);
        }

        public ProxyResolverFactoryRequestClientOnErrorParams() {
            this(0);
        }

        public static ProxyResolverFactoryRequestClientOnErrorParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyResolverFactoryRequestClientOnErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                ProxyResolverFactoryRequestClientOnErrorParams result = new ProxyResolverFactoryRequestClientOnErrorParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                result.errorCode = decoder.readInt(8);
                result.errorMessage = decoder.readString(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(HEADER);
            structEncoder.encode(this.errorCode, 8);
            structEncoder.encode(this.errorMessage, 16, false);
        }
    }
}
