/*
 * Implements the mojo plumbing for CookieAccessObserver. The Proxy turns each method call into a
 * params struct, serializes it under a header carrying the method's ordinal, and passes it to the
 * message receiver without waiting for a reply. The Stub receives incoming messages, validates
 * their header flags, and either hands interface control messages to
 * InterfaceControlMessagesHelper or decodes the params struct and calls the matching method on the
 * implementation. The ordinals and the params structs' byte layouts are shared by both directions,
 * so they must match on the sending and receiving sides.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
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

/**
 * Proxy, stub and message structs of network.mojom.CookieAccessObserver.
 */
class CookieAccessObserver_Internal {



    /**
     * Binds this interface's name and version to the Proxy and Stub constructors below.
     */
    public static final Interface.Manager<CookieAccessObserver, CookieAccessObserver.Proxy> MANAGER =
        new Interface.Manager<CookieAccessObserver, CookieAccessObserver.Proxy>() {

        @Override
        public String getName() {
            return "network.mojom.CookieAccessObserver";
        }

        @Override
        public int getVersion() {
        	// Reports VERSION, which is 0.
        	return VERSION;
        }

        @Override
        public Proxy buildProxy(Core core,
                                                        MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CookieAccessObserver impl) {
            return new Stub(core, impl);
        }

        @Override
        public CookieAccessObserver[] buildArray(int size) {
            return new CookieAccessObserver[size];
        }

	};



    /**
     * Message type numbers that the Proxy puts into headers and that Stub.accept switches on.
     */
    private static final int ON_COOKIES_ACCESSED_ORDINAL = 0;

    private static final int CLONE_ORDINAL = 1;



/**
 * Proxy for CookieAccessObserver.
 */

    public static final class Proxy extends Interface.AbstractProxy
            implements CookieAccessObserver.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
        	super(core, messageReceiver);
        }

        /**
         * Wraps details in a params struct and sends it under ON_COOKIES_ACCESSED_ORDINAL through
         * accept, so no response is expected.
         */
        @Override
        public void onCookiesAccessed(
CookieAccessDetails details) {

            CookieAccessObserverOnCookiesAccessedParams _message = new CookieAccessObserverOnCookiesAccessedParams();

            _message.details = details;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ON_COOKIES_ACCESSED_ORDINAL)));

        }


        /**
         * Sends the interface request as a handle inside a params struct under CLONE_ORDINAL. No
         * reply is involved.
         */
        @Override
        public void clone(
InterfaceRequest<CookieAccessObserver> observer) {

            CookieAccessObserverCloneParams _message = new CookieAccessObserverCloneParams();

            _message.observerRequest = observer;

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CLONE_ORDINAL)));

        }

    }


/**
 * Dispatch helper for CookieAccessObserver.
 */

    public static final class Stub extends Interface.Stub<CookieAccessObserver> {

        public Stub(Core core, CookieAccessObserver impl) {
            super(core, impl);
        }

        /**
         * Neither method of this interface has a reply, so only control message -1 is dispatched
         * here. Every other type returns false.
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
                // Malformed messages are logged to stderr and reported as not handled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect no response. The allowed flags here leave out the
         * expects-response bit that acceptWithResponder requires.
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
                        // A control message of type -2 goes to the helper with MANAGER rather than
                        // to the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case ON_COOKIES_ACCESSED_ORDINAL:
                        {
                            // Decoding can throw a DeserializationException, which the catch below
                            // turns into a false return.
                            CookieAccessObserverOnCookiesAccessedParams data =
                                    CookieAccessObserverOnCookiesAccessedParams.decodeFromMessage(
                                            messageWithHeader.getPayload());

                            getImpl()
                                .onCookiesAccessed(data.details                                );
                            return true;
                        }
                    case CLONE_ORDINAL:
                        {
                            CookieAccessObserverCloneParams data =
                                    CookieAccessObserverCloneParams.decodeFromMessage(
                                            messageWithHeader.getPayload());

                            getImpl()
                                .clone(data.observerRequest                                );
                            return true;
                        }
                    // Unknown ordinals are rejected by returning false.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public CookieAccessObserver_Internal() {}

    private static final int VERSION = 0;



    /**
     * The 8-byte header plus one 8-byte pointer to the CookieAccessDetails gives 16 bytes.
     */
    public static final class CookieAccessObserverOnCookiesAccessedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public CookieAccessDetails details;

        public CookieAccessObserverOnCookiesAccessedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieAccessObserverOnCookiesAccessedParams() {
            this(0);
        }

        public static CookieAccessObserverOnCookiesAccessedParams decodeFromMessage(Message message) {
            // Wraps the payload in a Decoder starting at its first byte.
            return decode(new Decoder(message));
        }

        public static CookieAccessObserverOnCookiesAccessedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
        	CookieAccessObserverOnCookiesAccessedParams result;
            try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new CookieAccessObserverOnCookiesAccessedParams(mainDataHeader.elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                // The details pointer is non-nullable, so a null pointer fails decoding.
                result.details = CookieAccessDetails.decode(decoder1);
            }

            // The result is returned inside try, and the finally block still restores the stack
            // depth.
            return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(details, 8, false);
        }
    }

    /**
     * 16 bytes: the 8-byte header, then the interface request handle at offset 8, padded.
     */
    public static final class CookieAccessObserverCloneParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<CookieAccessObserver> observerRequest;

        public CookieAccessObserverCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CookieAccessObserverCloneParams() {
            this(0);
        }

        public static CookieAccessObserverCloneParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static CookieAccessObserverCloneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
        	CookieAccessObserverCloneParams result;
            try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new CookieAccessObserverCloneParams(mainDataHeader.elementsOrVersion);

            // Reads the handle slot at offset 8 as a non-nullable interface request.
            result.observerRequest = decoder0.readInterfaceRequest(8, false);
            return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes the request at the same offset that decode reads from.
            encoder1.encode(observerRequest, 8, false);
        }
    }
}
