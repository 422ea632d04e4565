/*
 * Connects the ProxyConfigPollerClient interface to message pipes through a manager, a Proxy and a
 * Stub. Its one method, onLazyProxyConfigPoll, is sent as a one-way message of type 0 whose body
 * has no fields. The Proxy serializes that empty struct and hands it to the pipe's receiver. The
 * Stub checks the header, decodes the empty body and calls the implementation. Apart from control
 * messages, no message in this interface expects a reply.
 */
package org.chromium.network.mojom;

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

class ProxyConfigPollerClient_Internal {

    /**
     * Shared factory for this interface. Both Stub methods also pass it to the control-message
     * helper for types -1 and -2.
     */
    public static final Interface.Manager<ProxyConfigPollerClient, ProxyConfigPollerClient.Proxy> proxyConfigPollerClientManager = new Interface.Manager<ProxyConfigPollerClient, ProxyConfigPollerClient.Proxy>() {

        @Override
        public ProxyConfigPollerClient[] buildArray(int n) {
            return new ProxyConfigPollerClient[n];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, ProxyConfigPollerClient proxyConfigPollerClient) {
            return new Stub(core, proxyConfigPollerClient);
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getName() {
            return "network.mojom.ProxyConfigPollerClient";
        }
    };

    public ProxyConfigPollerClient_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements ProxyConfigPollerClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void onLazyProxyConfigPoll() {
            // The header has type 0 and no request id; this type must match case 0 in Stub.accept,
            // or the call would be refused on arrival.
            Message message = new ProxyConfigPollerClientOnLazyProxyConfigPollParams().serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0));
            this.getProxyHandler().getMessageReceiver().accept(message);
        }
    }

    /**
     * Body for onLazyProxyConfigPoll. DataHeader(8, 0) gives a size of 8 bytes and version 0: the
     * struct header and no fields.
     */
    public static final class ProxyConfigPollerClientOnLazyProxyConfigPollParams extends Struct {

        public static final DataHeader[] DATA_HEADERS;
        public static final DataHeader DEFAULT_DATA_HEADER;

        static {
            DataHeader dataHeader = new DataHeader(8, 0);
            DATA_HEADERS = new DataHeader[]{dataHeader};
            DEFAULT_DATA_HEADER = dataHeader;
        }

        public ProxyConfigPollerClientOnLazyProxyConfigPollParams() {
            this(0);
        }

        public ProxyConfigPollerClientOnLazyProxyConfigPollParams(int n) {
            // The int is passed to Struct as the version next to the fixed size 8; decode passes
            // in elementsOrVersion from the wire header.
            super(8, n);
        }

        /**
         * A null decoder gives null. decreaseStackDepth() runs in finally even when reading the header throws.
         */
        public static ProxyConfigPollerClientOnLazyProxyConfigPollParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(DATA_HEADERS);
                ProxyConfigPollerClientOnLazyProxyConfigPollParams proxyConfigPollerClientOnLazyProxyConfigPollParams = new ProxyConfigPollerClientOnLazyProxyConfigPollParams(dataHeader.elementsOrVersion);
                return proxyConfigPollerClientOnLazyProxyConfigPollParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ProxyConfigPollerClientOnLazyProxyConfigPollParams decodeFromMessage(Message message) {
            return ProxyConfigPollerClientOnLazyProxyConfigPollParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only reserves the 8-byte header, since there are no fields to write.
            encoder.getEncoderAtDataOffset(DEFAULT_DATA_HEADER);
        }
    }

    /**
     * Receiving side. It checks headers and dispatches by message type to the wrapped
     * implementation.
     */
    public static final class Stub extends Interface.Stub<ProxyConfigPollerClient> {

        public Stub(Core core, ProxyConfigPollerClient proxyConfigPollerClient) {
            super(core, proxyConfigPollerClient);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader messageHeader = serviceMessage.getHeader();
                // The expected flag value is 1, or 5 when bit 4 is set in the incoming header.
                if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // This interface has no two-way method, so only control type -1 gets past this
                // switch; every other type returns false.
                switch (messageHeader.getType()) {
                    default: {
                        return false;
                    }
                    // handled as an interface control message below
                    case -1: 
                }
                // Only type -1 reaches this, by falling through its empty case. The helper
                // receives the responder so it can answer the control message.
                return InterfaceControlMessagesHelper.handleRun(this.getCore(), proxyConfigPollerClientManager, serviceMessage, messageReceiver);
            }
            catch (DeserializationException deserializationException) {
                System.err.println(deserializationException.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader messageHeader = serviceMessage.getHeader();
                // Here the expected value is 0, or 4 when bit 4 is set, where acceptWithResponder
                // uses 1 or 5.
                if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (messageHeader.getType()) {
                    default: {
                        return false;
                    }
                    case 0: {
                        ProxyConfigPollerClient proxyConfigPollerClient = this.getImpl();
                        // The decoded struct is not used afterwards. Decoding it validates the
                        // 8-byte header before the implementation is called, and a failure jumps
                        // to the catch below.
                        ProxyConfigPollerClientOnLazyProxyConfigPollParams proxyConfigPollerClientOnLazyProxyConfigPollParams = ProxyConfigPollerClientOnLazyProxyConfigPollParams.decodeFromMessage(serviceMessage.getPayload());
                        proxyConfigPollerClient.onLazyProxyConfigPoll();
                        return true;
                    }
                    // handled as an interface control message below
                    case -2: 
                }
                // Only type -2 reaches this; no responder is passed because one-way messages get
                // no reply.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(proxyConfigPollerClientManager, serviceMessage);
            }
            catch (DeserializationException deserializationException) {
                System.err.println(deserializationException.toString());
                return false;
            }
        }
    }

}
