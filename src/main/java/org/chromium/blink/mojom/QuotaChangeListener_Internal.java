/*
 * Carries the parameterless quota-change notification across a Mojo message pipe in both
 * directions. The manager names the interface and builds either end. A Proxy turns a
 * notifyQuotaChanged call into a one-way message with ordinal 0. A Stub checks an incoming header,
 * decodes the empty parameter struct and then calls the wrapped implementation.
 * QuotaChangeListenerOnQuotaChangeParams is the wire form both ends share: an 8-byte struct that
 * holds only its data header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class QuotaChangeListener_Internal {
    /**
     * Message type that Proxy writes and the Stub's switch matches. An incoming message with any
     * other type, apart from control type -2, falls to the default case and is rejected.
     */
    private static final int NOTIFY_QUOTA_CHANGE_ORDINAL = 0;

    /**
     * Shared factory for this interface: getName and getVersion identify it, and buildProxy and
     * buildStub give the sending or receiving end bound to a Core. The Stub also passes this
     * object to the control-message helper.
     */
    public static final Interface.Manager<QuotaChangeListener, QuotaChangeListener.Proxy> manager = new Interface.Manager<QuotaChangeListener, QuotaChangeListener.Proxy>() {
        public String getName() {
            return "blink.mojom.QuotaChangeListener";
        }

        public int getVersion() {
            return 0;
        }

        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        public Stub buildStub(Core core, QuotaChangeListener impl) {
            return new Stub(core, impl);
        }

        public QuotaChangeListener[] buildArray(int size) {
            return new QuotaChangeListener[size];
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements QuotaChangeListener.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Builds the empty parameter struct and sends it with a header that holds only the
         * ordinal. It goes through accept rather than acceptWithResponder, so nothing waits for or
         * receives a reply.
         */
        @Override
        public void notifyQuotaChanged() {
            QuotaChangeListenerOnQuotaChangeParams _message =
                    new QuotaChangeListenerOnQuotaChangeParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(NOTIFY_QUOTA_CHANGE_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<QuotaChangeListener> {
        public Stub(Core core, QuotaChangeListener impl) {
            super(core, impl);
        }

        /**
         * Returns true only when the header validates, and then either the type is the
         * notification and decoding succeeds, or the type is -2 and the helper accepts the
         * message. Every other case returns false without calling the implementation.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value depends on header.hasFlag(4): 4 when it holds, otherwise 0. A
                // mismatch rejects the message before any dispatch.
                if (!header.validateHeader((header.hasFlag(4) ? 4 : 0))) {
                    return false;
                }
                switch (header.getType()) {
                    case -2: // interface control message
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(manager, messageWithHeader);
                    case NOTIFY_QUOTA_CHANGE_ORDINAL: {
                        // The decoded value is thrown away, but decoding still runs. A malformed
                        // data header therefore raises DeserializationException, and the
                        // implementation is not called.
                        QuotaChangeListenerOnQuotaChangeParams.decodeFromMessage(
                                messageWithHeader.getPayload());
                        getImpl().notifyQuotaChanged();
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Deserialization failures are printed to standard error and turned into a false
                // return rather than passed to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver response) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Unlike accept, the expected value here is 5 or 1.
                if (!header.validateHeader((header.hasFlag(4) ? 5 : 1))) {
                    return false;
                }
                // Ordinal 0 falls to default here and is rejected, so notifyQuotaChanged is
                // handled only by accept.
                switch (header.getType()) {
                    case -1: // interface control message
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), manager, messageWithHeader, response);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * There are no fields, so STRUCT_SIZE 8 is just the data header. VERSION_ARRAY lists version 0
     * as the only layout decode accepts.
     */
    public static final class QuotaChangeListenerOnQuotaChangeParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public QuotaChangeListenerOnQuotaChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public QuotaChangeListenerOnQuotaChangeParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it validates the data header against
         * VERSION_ARRAY and stores that header's version in the result. The stack depth raised on
         * entry is lowered in finally, so it stays balanced even when validation throws.
         */
        @SuppressWarnings("unchecked")
        public static QuotaChangeListenerOnQuotaChangeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                QuotaChangeListenerOnQuotaChangeParams result = new QuotaChangeListenerOnQuotaChangeParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static QuotaChangeListenerOnQuotaChangeParams decodeFromMessage(Message mess) {
            return decode(new org.chromium.mojo.bindings.Decoder(mess));
        }

        /**
         * Writes only the data header, since no fields follow it.
         */
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
