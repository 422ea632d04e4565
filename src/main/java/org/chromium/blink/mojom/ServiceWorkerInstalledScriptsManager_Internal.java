/*
 * Carries one-way transferInstalledScript calls over a Mojo message pipe, in both directions. On
 * the sending side, Proxy packs the ServiceWorkerScriptInfo into the params struct. It stamps a
 * header with ordinal 0 and hands the serialized message to the receiver's accept, with no
 * responder. On the receiving side, Stub.accept checks the header flags, matches ordinal 0,
 * decodes the params from the payload and calls the implementation. Stub.acceptWithResponder
 * serves only the control type -1. MANAGER ties the interface name and version 0 to the factories
 * that build Proxy and Stub, and both control-message helpers are handed it.
 */
package org.chromium.blink.mojom;

class ServiceWorkerInstalledScriptsManager_Internal {


    /**
     * Shared by the Proxy and the Stub below: both control-message helpers receive it. buildProxy
     * and buildStub each return a new wrapper around the given core and receiver or
     * implementation, and the manager itself keeps no state.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<ServiceWorkerInstalledScriptsManager, ServiceWorkerInstalledScriptsManager.Proxy> MANAGER =
            new org.chromium.mojo.bindings.Interface.Manager<ServiceWorkerInstalledScriptsManager, ServiceWorkerInstalledScriptsManager.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.ServiceWorkerInstalledScriptsManager";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public ServiceWorkerInstalledScriptsManager[] buildArray(int size) {
                    return new ServiceWorkerInstalledScriptsManager[size];
                }

                @Override
                public Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(org.chromium.mojo.system.Core core, ServiceWorkerInstalledScriptsManager impl) {
                    return new Stub(core, impl);
                }
            };


    /**
     * Written into the header by Proxy and matched by Stub.accept. It is the only method ordinal
     * here, so any type other than -2 and 0 that reaches accept is refused with false.
     */
    private static final int TRANSFER_INSTALLED_SCRIPT_ORDINAL = 0;


    /**
     * Only sends; it waits for no reply and adds no state of its own to what AbstractProxy holds.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements ServiceWorkerInstalledScriptsManager.Proxy {

        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Fire-and-forget: the header carries only the ordinal, with no flags and no request id,
         * and the message goes to accept rather than acceptWithResponder. The caller therefore
         * gets no result from the peer. scriptInfo is stored as given, with no check here.
         */
        @Override
        public void transferInstalledScript(ServiceWorkerScriptInfo scriptInfo) {
            ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams _message =
                    new ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams();
            _message.scriptInfo = scriptInfo;
            org.chromium.mojo.bindings.MessageHeader _header =
                    new org.chromium.mojo.bindings.MessageHeader(
                            ServiceWorkerInstalledScriptsManager_Internal.TRANSFER_INSTALLED_SCRIPT_ORDINAL);
            // serializeWithHeader encodes the params through encode() below using the proxy's
            // core, and the finished message is handed off in one step.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), _header));
        }
    }


    /**
     * Receives messages from the pipe and forwards decoded calls to the implementation it was
     * built with; each accept method returns true only when it dispatched the message.
     */
    public static final class Stub
            extends org.chromium.mojo.bindings.Interface.Stub<ServiceWorkerInstalledScriptsManager> {

        public Stub(org.chromium.mojo.system.Core core, ServiceWorkerInstalledScriptsManager impl) {
            super(core, impl);
        }

        /**
         * Only the control type -1 is served here, since the interface has no method with a reply;
         * a transferInstalledScript message that arrives with a responder hits the default branch
         * and returns false.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The expected flags passed to validateHeader are 5 when the header carries flag 4
                // and 1 otherwise; a header that fails the check is refused before its type is
                // looked at.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRun(
                                        getCore(),
                                        MANAGER,
                                        messageWithHeader,
                                        messageReceiver);
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A payload that fails to decode is logged to standard error and refused with
                // false instead of being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags are 4 with flag 4 and 0 without, each one lower than in
                // acceptWithResponder.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -2 goes to handleRunOrClosePipe, which is given MANAGER and the message
                    // but no core or responder.
                    case -2:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(
                                        MANAGER,
                                        messageWithHeader);
                    // Decoding comes before the call, so a malformed payload throws into the catch
                    // below and the implementation is never reached.
                    case ServiceWorkerInstalledScriptsManager_Internal.TRANSFER_INSTALLED_SCRIPT_ORDINAL:
                        {

                            ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams data =
                                    ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams
                                            .decodeMessage(messageWithHeader.getPayload());

                            getImpl().transferInstalledScript(
                                    data.scriptInfo);
                            // true only reports that the message was dispatched; nothing about the
                            // implementation's own outcome goes back.
                            return true;
                        }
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
     * Params struct for transferInstalledScript: an 8-byte struct header followed by one pointer
     * at offset 8, which gives STRUCT_SIZE 16 (8 + 8).
     */
    public static final class ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed, so incoming headers are checked against that single entry, and
         * DEFAULT_STRUCT_INFO, the last entry, is that same header.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
                new org.chromium.mojo.bindings.DataHeader[] {
                    new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
                };
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
                ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams.VERSION_ARRAY[
                        ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams.VERSION_ARRAY.length - 1];

        public ServiceWorkerScriptInfo scriptInfo;

        /**
         * In decode, version is the value read from the incoming header; the no-argument
         * constructor passes 0.
         */
        public ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams(
                int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads and checks the struct header, uses
         * its version for the new struct, then decodes the script info from the pointer at offset
         * 8.
         */
        public static ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams
                decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The finally keeps increaseStackDepth() and decreaseStackDepth() paired even when decoding scriptInfo throws.
            decoder0.increaseStackDepth();
            try {
                ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams
                        result =
                                new ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams(
                                        decoder0
                                                .readAndValidateDataHeader(
                                                        VERSION_ARRAY)
                                                .elementsOrVersion);
                {

                    // Offset 8 and the false flag must match encoder0.encode in encode(). Changing either on
                    // one side only misreads the field.
                    result.scriptInfo =
                            ServiceWorkerScriptInfo.decode(
                                    decoder0
                                            .readPointer(
                                                    8,
                                                    false));
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Builds a new Decoder over the payload that Stub.accept passes in and decodes it with
         * decode above.
         */
        public static ServiceWorkerInstalledScriptsManagerTransferInstalledScriptParams
                decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(
                    new org.chromium.mojo.bindings.Decoder(
                            message));
        }

        /**
         * Writes the struct header through getEncoderAtDataOffset, then the script info pointer at
         * offset 8, mirroring decode.
         */
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 =
                    encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(
                    this.scriptInfo,
                    8,
                    false);
        }
    }

    public ServiceWorkerInstalledScriptsManager_Internal() {}
}
