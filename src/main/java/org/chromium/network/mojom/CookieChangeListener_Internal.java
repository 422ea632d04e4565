/*
 * Implements the mojo plumbing for CookieChangeListener. The Proxy serializes each onCookieChange
 * call into a params struct under ordinal 0 and sends it without expecting a reply. The Stub
 * validates incoming header flags, routes interface control messages to
 * InterfaceControlMessagesHelper, and decodes ordinal 0 into a call on the implementation. Any
 * other message is refused by returning false.
 */
package org.chromium.network.mojom;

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

/**
 * Proxy, stub and message struct of network.mojom.CookieChangeListener.
 */
class CookieChangeListener_Internal {



    /**
     * Ties the interface name and VERSION to the Proxy and Stub factories below.
     */
    public static final Interface.Manager<CookieChangeListener, CookieChangeListener.Proxy> MANAGER =
        new Interface.Manager<CookieChangeListener, CookieChangeListener.Proxy>() {

        @Override
        public String getName() {
            return "network.mojom.CookieChangeListener";
        }

        @Override
        public int getVersion() {
        	return VERSION;
        }

        @Override
        public Proxy buildProxy(Core core,
                                                        MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CookieChangeListener impl) {
            return new Stub(core, impl);
        }

        @Override
        public CookieChangeListener[] buildArray(int size) {
            return new CookieChangeListener[size];
        }
	};



    /**
     * The only method's type number, used by both the Proxy and the Stub switch.
     */
    private static final int ON_COOKIE_CHANGE_ORDINAL = 0;



/**
 * Proxy for CookieChangeListener.
 */

    public static final class Proxy extends Interface.AbstractProxy
            implements CookieChangeListener.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Wraps changeInfo in a params struct and sends it under ordinal 0 through accept, so
         * there is no responder.
         */
        @Override
        public void onCookieChange(
CookieChangeInfo changeInfo) {

            CookieChangeListenerOnCookieChangeParams _message = new CookieChangeListenerOnCookieChangeParams();

            _message.changeInfo = changeInfo;

            getProxyHandler().getMessageReceiver().accept(
            		_message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ON_COOKIE_CHANGE_ORDINAL)));

        }

    }


/**
 * Dispatch helper for CookieChangeListener.
 */

    public static final class Stub extends Interface.Stub<CookieChangeListener> {

        public Stub(Core core, CookieChangeListener impl) {
            super(core, impl);
        }

        /**
         * The interface has no replying method, so only control message -1 is handled. Everything
         * else returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header must carry the expects-response flag, with or without flag 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }

                // Only the interface control message -1 expects a response.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(), MANAGER, messageWithHeader, receiver);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Decoding errors are printed to stderr and the message is reported as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages without a responder, after checking that the flags leave out the
         * expects-response bit.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }

                switch(header.getType()) {
                    // Interface control message.
                    case -2:
                        // Control message -2 is handled by the helper, not by the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case ON_COOKIE_CHANGE_ORDINAL:
                        {
                            // A malformed payload throws a DeserializationException here, which
                            // the catch converts to false.
                            CookieChangeListenerOnCookieChangeParams data =
                                    CookieChangeListenerOnCookieChangeParams.decodeFromMessage(
                                            messageWithHeader.getPayload());

                            getImpl()
                                .onCookieChange(data.changeInfo                                );
                            return true;
                        }
                    // Any unknown message type is refused.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public CookieChangeListener_Internal() {}

    private static final int VERSION = 0;



    /**
     * 16 bytes: the 8-byte header plus one pointer to the CookieChangeInfo.
     */
    public static final class CookieChangeListenerOnCookieChangeParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CookieChangeInfo changeInfo;

        public CookieChangeListenerOnCookieChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieChangeListenerOnCookieChangeParams() {
            this(0);
        }

		public static CookieChangeListenerOnCookieChangeParams decodeFromMessage(Message message) {
			return decode(new Decoder(message));
		}

        public static CookieChangeListenerOnCookieChangeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            CookieChangeListenerOnCookieChangeParams result;
            try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new CookieChangeListenerOnCookieChangeParams(mainDataHeader.elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                // The pointer is non-nullable, so a null changeInfo fails decoding.
                result.changeInfo = CookieChangeInfo.decode(decoder1);
            }
            // The result is returned from inside try, and the finally block still decrements the
            // stack depth.
            return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes changeInfo at offset 8 as non-nullable, matching decode.
            encoder1.encode(changeInfo, 8, false);
        }
    }
}
