/*
 * Carries ServiceWorkerInstalledScriptsManagerHost calls over a mojo message pipe. Proxy turns
 * requestInstalledScript into a params struct serialized under ordinal 0. Stub validates incoming
 * headers, decodes that struct and calls the implementation. Type -2 control messages go to the
 * bindings helper through accept, and type -1 goes through acceptWithResponder. The manager a
 * connects both ends, and the ordinal and the struct's field offset must match between sender and
 * receiver.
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
import org.chromium.url.mojom.Url;

 class ServiceWorkerInstalledScriptsManagerHost_Internal {

    /**
     * Used as ServiceWorkerInstalledScriptsManagerHost.p1; builds Proxy for sending and Stub for
     * wrapping a local implementation.
     */
    public static final Interface.Manager<ServiceWorkerInstalledScriptsManagerHost, ServiceWorkerInstalledScriptsManagerHost.Proxy> a = 
            new Interface.Manager<ServiceWorkerInstalledScriptsManagerHost, ServiceWorkerInstalledScriptsManagerHost.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.ServiceWorkerInstalledScriptsManagerHost";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, ServiceWorkerInstalledScriptsManagerHost impl) {
            return new Stub(core, impl);
        }

        @Override
        public ServiceWorkerInstalledScriptsManagerHost[] buildArray(int size) {
            return new ServiceWorkerInstalledScriptsManagerHost[size];
        }
    };

    /**
     * The only method ordinal; Proxy writes it into the header and Stub.accept dispatches on it.
     */
    private static final int REQUEST_INSTALLED_SCRIPT_ORDINAL = 0;

    public ServiceWorkerInstalledScriptsManagerHost_Internal() {}

    /**
     * Sends without waiting for a reply: the serialized message goes straight to the receiver's
     * accept.
     */
    public static final class Proxy extends Interface.AbstractProxy 
            implements ServiceWorkerInstalledScriptsManagerHost.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void requestInstalledScript(Url scriptUrl) {
            ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams _message = new ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams();
            
            _message.scriptUrl = scriptUrl;
            
            // The Url is serialized inside the params struct, under a header carrying ordinal 0.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REQUEST_INSTALLED_SCRIPT_ORDINAL)));
        }
    }

    /**
     * Each message is validated before use; a failed header check, an unknown ordinal or a bad
     * payload leads to false, and the implementation is not called.
     */
    public static final class Stub extends Interface.Stub<ServiceWorkerInstalledScriptsManagerHost> {

        public Stub(Core core, ServiceWorkerInstalledScriptsManagerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 4 when flag 4 is set and 0 otherwise; a header carrying
                // other flags is rejected.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int ordinal = header.getType();
                switch(ordinal) {
                    case -2:
                        // Interface control message, handled by the bindings helper.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ServiceWorkerInstalledScriptsManagerHost_Internal.a, messageWithHeader);
                    // The payload is decoded first, so the implementation only sees a URL that
                    // decoded without error.
                    case REQUEST_INSTALLED_SCRIPT_ORDINAL: {
                        ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams data = 
                                ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams.deserialize(messageWithHeader.getPayload());
                        getImpl().requestInstalledScript(data.scriptUrl);
                        return true;
                    }
                    // Any ordinal other than -2 and 0 is not handled.
                    default:
                        return false;
                    }
            } catch (DeserializationException e) {
                // A deserialization error is printed to standard error and reported as not
                // handled.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects flags 5 or 1 depending on flag 4; a plain one-way message fails this
                // check.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // requestInstalledScript expects no reply, so only type -1 is handled on this
                // path.
                if(header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), ServiceWorkerInstalledScriptsManagerHost_Internal.a, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }


     /**
      * 16 bytes: an 8-byte header and one pointer slot at 8 for the script URL.
      */
     public static final class ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] d = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader e = d[0];

        public Url scriptUrl;

        public ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams() { this(0); }

        public static ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams decode(Decoder decoder0) {
            if (decoder0 == null) return null;

            // Depth is raised around the nested Url decode and restored in finally even if that
            // decode throws.
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams result;

                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
                result = new ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams(mainDataHeader.elementsOrVersion);

                // The URL pointer is non-nullable, as the false argument marks, and is read from
                // the same offset encode() writes.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.scriptUrl = Url.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Builds a fresh Decoder over the payload message, so decode() gets a non-null decoder
         * here.
         */
        public static ServiceWorkerInstalledScriptsManagerHostRequestInstalledScriptParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Header e comes first, then the URL pointer at 8, matching decode().
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);

            encoder0.encode(scriptUrl, 8, false);

        }
    }

}
