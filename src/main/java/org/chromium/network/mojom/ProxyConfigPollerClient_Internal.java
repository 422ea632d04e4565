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

/**
 * Mojo wiring for ProxyConfigPollerClient. Its only method, onLazyProxyConfigPoll, is one-way and
 * carries no arguments.
 */
class ProxyConfigPollerClient_Internal {

    public static final Interface.Manager<ProxyConfigPollerClient, ProxyConfigPollerClient.Proxy> proxyConfigPollerClientManager = new Interface.Manager<ProxyConfigPollerClient, ProxyConfigPollerClient.Proxy>() {

        @Override
        public ProxyConfigPollerClient[] f(int n) {
            return new ProxyConfigPollerClient[n];
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub h(Core core, ProxyConfigPollerClient proxyConfigPollerClient) {
            return new Stub(core, proxyConfigPollerClient);
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public String j() {
            return "network.mojom.ProxyConfigPollerClient";
        }
    };

    public ProxyConfigPollerClient_Internal() {}

    /**
     * Sends each poll as a one-way message with header 0 and an empty payload.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ProxyConfigPollerClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void onLazyProxyConfigPoll() {
            Message message = new ProxyConfigPollerClientOnLazyProxyConfigPollParams().d(this.co().Fo(), new MessageHeader(0));
            this.co().B().Y1(message);
        }
    }

    /**
     * Empty payload: the 8-byte size covers only the struct header.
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
            super(8, n);
        }

        /**
         * A null decoder gives null. a() runs in finally even when reading the header throws.
         */
        public static ProxyConfigPollerClientOnLazyProxyConfigPollParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.c();
            try {
                DataHeader dataHeader = decoder.d(DATA_HEADERS);
                ProxyConfigPollerClientOnLazyProxyConfigPollParams proxyConfigPollerClientOnLazyProxyConfigPollParams = new ProxyConfigPollerClientOnLazyProxyConfigPollParams(dataHeader.b);
                return proxyConfigPollerClientOnLazyProxyConfigPollParams;
            }
            finally {
                decoder.a();
            }
        }

        public static ProxyConfigPollerClientOnLazyProxyConfigPollParams decodeFromMessage(Message message) {
            return ProxyConfigPollerClientOnLazyProxyConfigPollParams.decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(DEFAULT_DATA_HEADER);
        }
    }

    public static final class Stub extends Interface.Stub<ProxyConfigPollerClient> {

        public Stub(Core core, ProxyConfigPollerClient proxyConfigPollerClient) {
            super(core, proxyConfigPollerClient);
        }

        @Override
        public boolean Ec(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.a();
                MessageHeader messageHeader = serviceMessage.d();
                if (!messageHeader.k(messageHeader.f(4) ? 5 : 1)) {
                    return false;
                }
                switch (messageHeader.e()) {
                    default: {
                        return false;
                    }
                    // handled as an interface control message below
                    case -1: 
                }
                return InterfaceControlMessagesHelper.a(this.Fo(), proxyConfigPollerClientManager, serviceMessage, messageReceiver);
            }
            catch (DeserializationException deserializationException) {
                System.err.println(deserializationException.toString());
                return false;
            }
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage serviceMessage = message.a();
                MessageHeader messageHeader = serviceMessage.d();
                if (!messageHeader.k(messageHeader.f(4) ? 4 : 0)) {
                    return false;
                }
                switch (messageHeader.e()) {
                    default: {
                        return false;
                    }
                    // Value 0 matches the header written by Proxy.onLazyProxyConfigPoll.
                    case 0: {
                        ProxyConfigPollerClient proxyConfigPollerClient = this.c();
                        // The result is unused, but decoding still runs. A malformed payload
                        // throws, and the catch returns false before onLazyProxyConfigPoll is
                        // called.
                        ProxyConfigPollerClientOnLazyProxyConfigPollParams proxyConfigPollerClientOnLazyProxyConfigPollParams = ProxyConfigPollerClientOnLazyProxyConfigPollParams.decodeFromMessage(serviceMessage.e());
                        proxyConfigPollerClient.onLazyProxyConfigPoll();
                        return true;
                    }
                    // handled as an interface control message below
                    case -2: 
                }
                return InterfaceControlMessagesHelper.b(proxyConfigPollerClientManager, serviceMessage);
            }
            catch (DeserializationException deserializationException) {
                System.err.println(deserializationException.toString());
                return false;
            }
        }
    }

}
