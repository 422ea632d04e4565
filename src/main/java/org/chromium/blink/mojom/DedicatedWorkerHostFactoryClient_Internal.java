/*
 * Defines the wire format and dispatch for three one-way DedicatedWorkerHostFactoryClient
 * messages. Each Proxy method fills one params struct, serializes it with a MessageHeader carrying
 * ordinal 0, 1 or 2, and hands it to the message receiver. Stub reverses this: it validates the
 * header, decodes the struct for that ordinal and calls the matching method on the implementation.
 * Ordinal 0's struct carries two interface handles, ordinal 1's six fields, and ordinal 2's none.
 * Manager names the interface and builds Proxy and Stub, and MANAGER is the shared instance that
 * Stub passes to control-message handling.
 */
package org.chromium.blink.mojom;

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

/**
 * Holds only static nested types and the MANAGER constant; an instance carries no state.
 */
class DedicatedWorkerHostFactoryClient_Internal {

    /**
     * Payload of ordinal 0. The two required interface handles sit at offsets 8 and 16, right
     * after the 8-byte data header, and take 8 bytes each, which gives 24 bytes in total.
     */
    public static final class DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * Only version 0, at 24 bytes, is listed, and readAndValidateDataHeader checks each
         * incoming header against this array.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public BrowserInterfaceBroker browserInterfaceBroker;
        public DedicatedWorkerHost dedicatedWorkerHost;

        /**
         * version is the value read from the data header while decoding; the no-argument form uses
         * 0.
         */
        public DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder, otherwise reads the header and then each field at its
         * fixed offset. The stack-depth decrease sits in finally, so it stays paired with the
         * increase even when a field read throws DeserializationException.
         */
        public static DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }

            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams result = new DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams(mainDataHeader.elementsOrVersion);
                // false marks the handle as required. The offsets 8 and 16 must match those in
                // encode, or each side would read the other's fields from the wrong slot.
                result.browserInterfaceBroker = decoder.readServiceInterface(8, false, BrowserInterfaceBroker.u0);
                result.dedicatedWorkerHost = decoder.readServiceInterface(16, false, DedicatedWorkerHost.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Entry point that Stub uses on a message payload; it wraps the payload in a new Decoder
         * and decodes from there.
         */
        public static DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the 24-byte header from DEFAULT_STRUCT_INFO and
            // returns an encoder for the body, where each field goes to the same offset and
            // nullability flag that decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.browserInterfaceBroker, 8, false, BrowserInterfaceBroker.u0);
            encoder0.encode(this.dedicatedWorkerHost, 16, false, DedicatedWorkerHost.MANAGER);
        }
    }

    /**
     * Payload of ordinal 1. Offsets 8, 16, 24 and 40 hold pointers to nested structs, 32 holds an
     * interface request and 48 an 8-byte interface handle; 48 plus 8 gives the 56-byte size.
     */
    public static final class DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams extends Struct {

        private static final int STRUCT_SIZE = 56;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new DataHeader[]{new org.chromium.mojo.bindings.DataHeader(56, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ServiceWorkerContainerInfoForClient serviceWorkerContainerInfo;
        public WorkerMainScriptLoadParams mainScriptLoadParams;
        public UrlLoaderFactoryBundle urlLoaderFactoryBundle;
        public InterfaceRequest<SubresourceLoaderUpdater> subresourceLoaderRequest;
        public ControllerServiceWorkerInfo controllerServiceWorkerInfo;
        public BackForwardCacheControllerHost backForwardCacheControllerHost;

        public DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams() {
            this(0);
        }

        public static DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }

            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams result = new DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams(mainDataHeader.elementsOrVersion);
                // Only the pointers at 8 and 40 are nullable, so serviceWorkerContainerInfo and
                // controllerServiceWorkerInfo may come back null, while a null pointer at 16 or 24
                // is rejected.
                Decoder decoder1 = decoder.readPointer(8, true);
                result.serviceWorkerContainerInfo = ServiceWorkerContainerInfoForClient.decode(decoder1);
                Decoder decoder2 = decoder.readPointer(16, false);
                result.mainScriptLoadParams = WorkerMainScriptLoadParams.decode(decoder2);
                Decoder decoder3 = decoder.readPointer(24, false);
                result.urlLoaderFactoryBundle = UrlLoaderFactoryBundle.decode(decoder3);
                // The request handle takes 4 bytes at 32, and the next field starts at 40 so that
                // the following pointer stays 8-byte aligned.
                result.subresourceLoaderRequest = decoder.readInterfaceRequest(32, false);
                Decoder decoder4 = decoder.readPointer(40, true);
                result.controllerServiceWorkerInfo = ControllerServiceWorkerInfo.decode(decoder4);
                result.backForwardCacheControllerHost = decoder.readServiceInterface(48, false, BackForwardCacheControllerHost.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The nullability flags mirror decode, so only the fields at 8 and 40 may be null when
            // sent.
            encoder0.encode(this.serviceWorkerContainerInfo, 8, true);
            encoder0.encode(this.mainScriptLoadParams, 16, false);
            encoder0.encode(this.urlLoaderFactoryBundle, 24, false);
            encoder0.encode(this.subresourceLoaderRequest, 32, false);
            encoder0.encode(this.controllerServiceWorkerInfo, 40, true);
            encoder0.encode(this.backForwardCacheControllerHost, 48, false, BackForwardCacheControllerHost.MANAGER);
        }
    }

    /**
     * Payload of ordinal 2. It has no fields, so the struct is just its 8-byte data header.
     */
    public static final class DedicatedWorkerHostFactoryClientOnScriptLoadStartFailedParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new DataHeader[]{new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DedicatedWorkerHostFactoryClientOnScriptLoadStartFailedParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public DedicatedWorkerHostFactoryClientOnScriptLoadStartFailedParams() {
            this(0);
        }

        public static DedicatedWorkerHostFactoryClientOnScriptLoadStartFailedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }

            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                DedicatedWorkerHostFactoryClientOnScriptLoadStartFailedParams result = new DedicatedWorkerHostFactoryClientOnScriptLoadStartFailedParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DedicatedWorkerHostFactoryClientOnScriptLoadStartFailedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes only the 8-byte header; with no fields, nothing goes into the body.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Sends each call as a one-way message through accept, with the message ordinal as the only header
     * argument.
     */
    public static final class Proxy extends Interface.AbstractProxy implements DedicatedWorkerHostFactoryClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Copies both handles into the ordinal-0 struct and sends it with no request id or
         * responder, so the caller gets no reply.
         */
        @Override
        public void onWorkerHostCreated(BrowserInterfaceBroker browserInterfaceBroker, DedicatedWorkerHost dedicatedWorkerHost) {
            DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams _message = new DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams();
            _message.browserInterfaceBroker = browserInterfaceBroker;
            _message.dedicatedWorkerHost = dedicatedWorkerHost;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        /**
         * Packs all six arguments into the ordinal-1 struct in parameter order. Passing null for
         * any of them other than the two nullable pointers breaks the encode rules above.
         */
        @Override
        public void onMainScriptLoaded(ServiceWorkerContainerInfoForClient serviceWorkerContainerInfo, WorkerMainScriptLoadParams mainScriptLoadParams, UrlLoaderFactoryBundle urlLoaderFactoryBundle, InterfaceRequest<SubresourceLoaderUpdater> subresourceLoaderRequest, ControllerServiceWorkerInfo controllerServiceWorkerInfo, BackForwardCacheControllerHost backForwardCacheControllerHost) {
            DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams _message = new DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams();
            _message.serviceWorkerContainerInfo = serviceWorkerContainerInfo;
            _message.mainScriptLoadParams = mainScriptLoadParams;
            _message.urlLoaderFactoryBundle = urlLoaderFactoryBundle;
            _message.subresourceLoaderRequest = subresourceLoaderRequest;
            _message.controllerServiceWorkerInfo = controllerServiceWorkerInfo;
            _message.backForwardCacheControllerHost = backForwardCacheControllerHost;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        /**
         * Sends ordinal 2 with the empty ScriptLoadStartFailed struct as its payload. Stub maps
         * ordinal 2 back to onStarted, so the ordinal, not the struct's name, decides which method
         * runs.
         */
        @Override
        public void onStarted() {
            DedicatedWorkerHostFactoryClientOnScriptLoadStartFailedParams _message = new DedicatedWorkerHostFactoryClientOnScriptLoadStartFailedParams();

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }
    }

    /**
     * Turns incoming messages back into calls on the wrapped implementation. All three client
     * methods are one-way and arrive through accept, while acceptWithResponder handles only the -1
     * control message.
     */
    public static final class Stub extends Interface.Stub<DedicatedWorkerHostFactoryClient> {

        public Stub(Core core, DedicatedWorkerHostFactoryClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Rejects the message before any decoding unless its flags equal the expected
                // value: 4 when flag 4 is set, 0 otherwise. Returning false reports the message as
                // not handled.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message that may close the pipe.
                    case -2:
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(DedicatedWorkerHostFactoryClient_Internal.MANAGER, messageWithHeader);
                    case 0:
                    // deserialize either returns a complete struct or throws; on a throw the
                    // implementation is never called and the catch returns false.
                    DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams data = DedicatedWorkerHostFactoryClientOnWorkerHostCreatedParams.deserialize(messageWithHeader.getPayload());
                    getImpl().onWorkerHostCreated(data.browserInterfaceBroker,data.dedicatedWorkerHost);
                    return true;
                    case 1:
                    DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams data1 = DedicatedWorkerHostFactoryClientOnScriptLoadStartedParams.deserialize(messageWithHeader.getPayload());
                    getImpl().onMainScriptLoaded(data1.serviceWorkerContainerInfo,data1.mainScriptLoadParams,data1.urlLoaderFactoryBundle,data1.subresourceLoaderRequest,data1.controllerServiceWorkerInfo,data1.backForwardCacheControllerHost);
                    return true;
                    case 2:
                    // The decoded struct is discarded, but decoding still runs so that a malformed
                    // payload is rejected before onStarted is called.
                    DedicatedWorkerHostFactoryClientOnScriptLoadStartFailedParams.deserialize(messageWithHeader.getPayload());
                    getImpl().onStarted();
                    return true;
                    // Any other ordinal, including -1 sent without a responder, is left unhandled.
                    default:
                    return false;
                }
            } catch (DeserializationException e) {
                // Deserialization failures are printed to standard error and reported as unhandled
                // instead of being rethrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message receiver, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = receiver.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Uses a different header.k argument than accept for messages that expect a response.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                    return InterfaceControlMessagesHelper.handleRun(getCore(), DedicatedWorkerHostFactoryClient_Internal.MANAGER, messageWithHeader, responder);
                    // Ordinals 0 to 2 are one-way, so if one arrives here with a responder it is
                    // refused.
                    default:
                    return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

    /**
     * Describes the interface to the bindings: its name string and version 0, plus factories for
     * Proxy on the sending side and Stub on the receiving side.
     */
    private final static class Manager extends Interface.Manager<DedicatedWorkerHostFactoryClient, DedicatedWorkerHostFactoryClient.Proxy> {

        Manager() {
        }

        @Override
        public String getName() {
            return "blink.mojom.DedicatedWorkerHostFactoryClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public DedicatedWorkerHostFactoryClient_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
            return new DedicatedWorkerHostFactoryClient_Internal.Proxy(core, receiver);
        }

        @Override
        public DedicatedWorkerHostFactoryClient_Internal.Stub buildStub(Core core, DedicatedWorkerHostFactoryClient impl) {
            return new DedicatedWorkerHostFactoryClient_Internal.Stub(core, impl);
        }

        /**
         * Lets generic binding code allocate a correctly typed array of the interface.
         */
        @Override
        public DedicatedWorkerHostFactoryClient[] buildArray(int size) {
            return new DedicatedWorkerHostFactoryClient[size];
        }

    }

    /**
     * The single shared instance, which Stub passes to both InterfaceControlMessagesHelper calls.
     */
    public static final Interface.Manager<DedicatedWorkerHostFactoryClient, DedicatedWorkerHostFactoryClient.Proxy> MANAGER = new DedicatedWorkerHostFactoryClient_Internal.Manager();
    public DedicatedWorkerHostFactoryClient_Internal() {}
}
