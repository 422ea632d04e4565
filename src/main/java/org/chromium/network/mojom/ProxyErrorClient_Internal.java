/*
 * Connects the ProxyErrorClient interface to message pipes through a manager, a Proxy and a Stub.
 * onPacScriptError is sent as message type 0, carrying an int and a string.
 * onRequestMaybeFailedDueToProxySettings is sent as type 1, carrying one int. Both are one-way, so
 * the Stub handles them only in accept, while acceptWithResponder serves nothing but control
 * messages. The type numbers in the Proxy must stay paired with the Stub's switch cases, or a call
 * would reach the wrong method.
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

class ProxyErrorClient_Internal {

    /**
     * Shared factory for this interface. Both Stub methods also pass it to the control-message
     * helper.
     */
    public static final Interface.Manager<ProxyErrorClient, ProxyErrorClient.Proxy> proxyErrorClientManager = new Interface.Manager<ProxyErrorClient, ProxyErrorClient.Proxy>() {

        @Override
        public ProxyErrorClient[] buildArray(int n) {
            return new ProxyErrorClient[n];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, ProxyErrorClient proxyErrorClient) {
            return new Stub(core, proxyErrorClient);
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getName() {
            return "network.mojom.ProxyErrorClient";
        }
    };

    public ProxyErrorClient_Internal() {}

    /**
     * Body for onPacScriptError, 24 bytes: the int sits at offset 8 and uses 4 bytes, bytes 12 to
     * 15 stay unused, and the string pointer starts at 16.
     */
    public static final class ProxyErrorClientOnPacScriptErrorParams extends Struct {

        public static final DataHeader[] DATA_HEADERS;
        public static final DataHeader DEFAULT_DATA_HEADER;
        public int errorCode;
        public String errorMessage;

        static {
            DataHeader dataHeader = new DataHeader(24, 0);
            DATA_HEADERS = new DataHeader[]{dataHeader};
            DEFAULT_DATA_HEADER = dataHeader;
        }

        public ProxyErrorClientOnPacScriptErrorParams() {
            this(0);
        }

        public ProxyErrorClientOnPacScriptErrorParams(int n) {
            super(24, n);
        }

        /**
         * Returns null for a null decoder; the stack depth is raised around the reads and lowered
         * in finally even when one throws.
         */
        public static ProxyErrorClientOnPacScriptErrorParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(DATA_HEADERS);
                ProxyErrorClientOnPacScriptErrorParams proxyErrorClientOnPacScriptErrorParams = new ProxyErrorClientOnPacScriptErrorParams(dataHeader.elementsOrVersion);
                // The int is read at offset 8, the same offset encode writes it to.
                proxyErrorClientOnPacScriptErrorParams.errorCode = decoder.readInt(8);
                // Offsets must match encode(Encoder): 8 for the int and 16 for the string.
                proxyErrorClientOnPacScriptErrorParams.errorMessage = decoder.readString(16, false);
                return proxyErrorClientOnPacScriptErrorParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ProxyErrorClientOnPacScriptErrorParams decodeFromMessage(Message message) {
            return ProxyErrorClientOnPacScriptErrorParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(DEFAULT_DATA_HEADER);
            encoder2.encode(this.errorCode, 8);
            // false writes the string as non-nullable, matching readString(16, false) in decode.
            encoder2.encode(this.errorMessage, 16, false);
        }
    }

    /**
     * Body for onRequestMaybeFailedDueToProxySettings, 16 bytes: the header plus one int at offset
     * 8, with the last 4 bytes unused.
     */
    public static final class ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams extends Struct {

        public static final DataHeader[] DATA_HEADERS;
        public static final DataHeader DEFAULT_DATA_HEADER;
        public int proxySettingsError;

        static {
            DataHeader dataHeader = new DataHeader(16, 0);
            DATA_HEADERS = new DataHeader[]{dataHeader};
            DEFAULT_DATA_HEADER = dataHeader;
        }

        public ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams() {
            this(0);
        }

        public ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams(int n) {
            super(16, n);
        }

        public static ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(DATA_HEADERS);
                ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams proxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams = new ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams(dataHeader.elementsOrVersion);
                proxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams.proxySettingsError = decoder.readInt(8);
                return proxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams decodeFromMessage(Message message) {
            return ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the int at offset 8, the offset decode reads it from.
            encoder.getEncoderAtDataOffset(DEFAULT_DATA_HEADER).encode(this.proxySettingsError, 8);
        }
    }

    public static final class Stub extends Interface.Stub<ProxyErrorClient> {

        public Stub(Core core, ProxyErrorClient proxyErrorClient) {
            super(core, proxyErrorClient);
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
                // Neither method of this interface is two-way, so only control type -1 gets past
                // this switch.
                switch (messageHeader.getType()) {
                    default: {
                        return false;
                    }
                    // handled as an interface control message below
                    case -1: 
                }
                // Only type -1 reaches this. The responder lets the helper answer the control
                // message.
                return InterfaceControlMessagesHelper.handleRun(this.getCore(), proxyErrorClientManager, serviceMessage, messageReceiver);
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
                    // Type 1 comes from Proxy.onRequestMaybeFailedDueToProxySettings; the order of
                    // the cases does not matter because each one returns.
                    case 1: {
                        // The payload is decoded before the implementation is fetched, so a decode
                        // failure skips the call and lands in the catch below.
                        ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams proxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams = ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams.decodeFromMessage(serviceMessage.getPayload());
                        ProxyErrorClient proxyErrorClient = this.getImpl();
                        proxyErrorClient.onRequestMaybeFailedDueToProxySettings(proxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams.proxySettingsError);
                        return true;
                    }
                    case 0: {
                        // Type 0 comes from Proxy.onPacScriptError; the int and the string are
                        // passed on in the order they were declared.
                        ProxyErrorClientOnPacScriptErrorParams proxyErrorClientOnPacScriptErrorParams = ProxyErrorClientOnPacScriptErrorParams.decodeFromMessage(serviceMessage.getPayload());
                        ProxyErrorClient proxyErrorClient = this.getImpl();
                        proxyErrorClient.onPacScriptError(proxyErrorClientOnPacScriptErrorParams.errorCode, proxyErrorClientOnPacScriptErrorParams.errorMessage);
                        return true;
                    }
                    // handled as an interface control message below
                    case -2: 
                }
                // Only type -2 reaches this. No responder is passed, since one-way messages get no
                // reply.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(proxyErrorClientManager, serviceMessage);
            }
            catch (DeserializationException deserializationException) {
                System.err.println(deserializationException.toString());
                return false;
            }
        }
    }

    /**
     * Calling side. Each method copies its arguments into the matching params struct and sends it
     * with no request id.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ProxyErrorClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void onPacScriptError(int n, String errorMessage) {
            ProxyErrorClientOnPacScriptErrorParams proxyErrorClientOnPacScriptErrorParams = new ProxyErrorClientOnPacScriptErrorParams();
            proxyErrorClientOnPacScriptErrorParams.errorCode = n;
            proxyErrorClientOnPacScriptErrorParams.errorMessage = errorMessage;
            // Type 0 here must match case 0 in Stub.accept.
            Message message = proxyErrorClientOnPacScriptErrorParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0));
            this.getProxyHandler().getMessageReceiver().accept(message);
        }

        @Override
        public void onRequestMaybeFailedDueToProxySettings(int n) {
            ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams proxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams = new ProxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams();
            proxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams.proxySettingsError = n;
            // Type 1 here must match case 1 in Stub.accept; swapping it with the 0 above would
            // send each call to the other method.
            Message message = proxyErrorClientOnRequestMaybeFailedDueToProxySettingsParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1));
            this.getProxyHandler().getMessageReceiver().accept(message);
        }
    }

}
