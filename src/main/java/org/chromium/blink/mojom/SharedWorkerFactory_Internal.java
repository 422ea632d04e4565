/*
 * Carries the one-way createSharedWorker call of blink.mojom.SharedWorkerFactory as a mojo
 * message. Proxy.createSharedWorker copies its 21 arguments into a
 * SharedWorkerFactoryCreateSharedWorkerParams, whose encode() writes them at fixed offsets in a
 * 160-byte struct sent as message type 0. Stub.accept validates the header, rebuilds the struct
 * with decode() from the same offsets, and passes the fields to the implementation in declared
 * argument order. acceptWithResponder handles only interface control messages, because this call
 * has no reply. factoryManager binds the interface name and version 0 to these Proxy and Stub
 * classes and is also handed to the control-message helper.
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
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.internal.mojom.Origin;

/**
 * All members are static, so the manager and the nested classes are used without an instance.
 */
class SharedWorkerFactory_Internal {
    /**
     * getName() names the interface "blink.mojom.SharedWorkerFactory", and buildProxy() and buildStub() build the Proxy
     * and Stub below.
     */
    public static final Interface.Manager<SharedWorkerFactory, SharedWorkerFactory.Proxy> factoryManager = new Interface.Manager<SharedWorkerFactory, SharedWorkerFactory.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.SharedWorkerFactory";
        }

        @Override
        public int getVersion() {
            // The interface reports version 0, and the params struct likewise accepts only the
            // version-0 header in dataHeaders.
            return 0;
        }

        @Override
        public SharedWorkerFactory[] buildArray(int i) {
            return new SharedWorkerFactory[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, SharedWorkerFactory sharedWorkerFactory) {
            return new Stub(core, sharedWorkerFactory);
        }
    };

    /**
     * Holds no fields; every call builds its own params struct, so calls share nothing but the
     * proxy handler.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SharedWorkerFactory.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void createSharedWorker(SharedWorkerInfo sharedWorkerInfo, SharedWorkerToken sharedWorkerToken, Origin origin, boolean firstFlag, String name, String url, String fetchReferrer, UserAgentMetadata userAgentMetadata, boolean secondFlag, UnguessableToken unguessableToken, RendererPreferences rendererPreferences, InterfaceRequest<RendererPreferenceWatcher> preferenceWatcherRequest, WorkerContentSettingsProxy workerContentSettingsProxy, ServiceWorkerContainerInfoForClient serviceWorkerContainerInfoForClient, WorkerMainScriptLoadParams workerMainScriptLoadParams, UrlLoaderFactoryBundle urlLoaderFactoryBundle, ControllerServiceWorkerInfo controllerServiceWorkerInfo, SharedWorkerHost sharedWorkerHost, InterfaceRequest<SharedWorker> sharedWorkerRequest, BrowserInterfaceBroker browserInterfaceBroker, long sequenceNumber) {
            // The no-argument constructor gives this struct version 0.
            SharedWorkerFactoryCreateSharedWorkerParams sharedWorkerFactoryCreateSharedWorkerParams = new SharedWorkerFactoryCreateSharedWorkerParams();
            sharedWorkerFactoryCreateSharedWorkerParams.workerInfo = sharedWorkerInfo;
            sharedWorkerFactoryCreateSharedWorkerParams.workerToken = sharedWorkerToken;
            sharedWorkerFactoryCreateSharedWorkerParams.origin = origin;
            sharedWorkerFactoryCreateSharedWorkerParams.firstFlag = firstFlag;
            sharedWorkerFactoryCreateSharedWorkerParams.name = name;
            sharedWorkerFactoryCreateSharedWorkerParams.url = url;
            sharedWorkerFactoryCreateSharedWorkerParams.fetchReferrer = fetchReferrer;
            sharedWorkerFactoryCreateSharedWorkerParams.userAgentMetadata = userAgentMetadata;
            sharedWorkerFactoryCreateSharedWorkerParams.secondFlag = secondFlag;
            sharedWorkerFactoryCreateSharedWorkerParams.unguessableToken = unguessableToken;
            sharedWorkerFactoryCreateSharedWorkerParams.rendererPreferences = rendererPreferences;
            sharedWorkerFactoryCreateSharedWorkerParams.preferenceWatcherRequest = preferenceWatcherRequest;
            sharedWorkerFactoryCreateSharedWorkerParams.contentSettings = workerContentSettingsProxy;
            sharedWorkerFactoryCreateSharedWorkerParams.containerInfo = serviceWorkerContainerInfoForClient;
            sharedWorkerFactoryCreateSharedWorkerParams.mainScriptLoadParams = workerMainScriptLoadParams;
            sharedWorkerFactoryCreateSharedWorkerParams.loaderFactoryBundle = urlLoaderFactoryBundle;
            sharedWorkerFactoryCreateSharedWorkerParams.controllerInfo = controllerServiceWorkerInfo;
            sharedWorkerFactoryCreateSharedWorkerParams.host = sharedWorkerHost;
            sharedWorkerFactoryCreateSharedWorkerParams.sharedWorkerRequest = sharedWorkerRequest;
            sharedWorkerFactoryCreateSharedWorkerParams.interfaceBroker = browserInterfaceBroker;
            sharedWorkerFactoryCreateSharedWorkerParams.sequenceNumber = sequenceNumber;
            // Ordinal 0 must stay equal to case 0 in Stub.accept, or the call is rejected there as
            // unknown.
            getProxyHandler().getMessageReceiver().accept(sharedWorkerFactoryCreateSharedWorkerParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Turns incoming messages into calls on the implementation returned by getImpl().
     */
    public static final class Stub extends Interface.Stub<SharedWorkerFactory> {
        public Stub(Core core, SharedWorkerFactory sharedWorkerFactory) {
            super(core, sharedWorkerFactory);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Expected flags are 1, plus 4 when the header already has bit 4; for example,
                // flags 5 are checked against 5 and flags 1 against 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), SharedWorkerFactory_Internal.factoryManager, serviceMessage, messageReceiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed control message becomes false after the exception is printed to
                // standard error.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Expected flags are 0, or 4 when bit 4 is set; Proxy.createSharedWorker sends
                // MessageHeader(0), which carries neither.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(SharedWorkerFactory_Internal.factoryManager, serviceMessage);
                    case 0:
                        // If decode throws, the catch below returns false, and the implementation
                        // is not called.
                        SharedWorkerFactoryCreateSharedWorkerParams sharedWorkerFactoryCreateSharedWorkerParams = SharedWorkerFactoryCreateSharedWorkerParams.decodeMessage(serviceMessage.getPayload());
                        // Arguments follow the interface's order, not the field or offset order.
                        // For example, sequenceNumber is last and lives at 152, while firstFlag is
                        // fourth and secondFlag ninth, and both share byte 32.
                        getImpl().createSharedWorker(sharedWorkerFactoryCreateSharedWorkerParams.workerInfo, sharedWorkerFactoryCreateSharedWorkerParams.workerToken, sharedWorkerFactoryCreateSharedWorkerParams.origin, sharedWorkerFactoryCreateSharedWorkerParams.firstFlag, sharedWorkerFactoryCreateSharedWorkerParams.name, sharedWorkerFactoryCreateSharedWorkerParams.url, sharedWorkerFactoryCreateSharedWorkerParams.fetchReferrer, sharedWorkerFactoryCreateSharedWorkerParams.userAgentMetadata, sharedWorkerFactoryCreateSharedWorkerParams.secondFlag, sharedWorkerFactoryCreateSharedWorkerParams.unguessableToken, sharedWorkerFactoryCreateSharedWorkerParams.rendererPreferences, sharedWorkerFactoryCreateSharedWorkerParams.preferenceWatcherRequest, sharedWorkerFactoryCreateSharedWorkerParams.contentSettings, sharedWorkerFactoryCreateSharedWorkerParams.containerInfo, sharedWorkerFactoryCreateSharedWorkerParams.mainScriptLoadParams, sharedWorkerFactoryCreateSharedWorkerParams.loaderFactoryBundle, sharedWorkerFactoryCreateSharedWorkerParams.controllerInfo, sharedWorkerFactoryCreateSharedWorkerParams.host, sharedWorkerFactoryCreateSharedWorkerParams.sharedWorkerRequest, sharedWorkerFactoryCreateSharedWorkerParams.interfaceBroker, sharedWorkerFactoryCreateSharedWorkerParams.sequenceNumber);
                        // Reached only once the implementation returns; exceptions it throws other
                        // than DeserializationException are not caught here.
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Any DeserializationException from decode ends here, so one bad field refuses the
                // whole message.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire form of the 21 arguments, laid out by offset. The header takes 0 to 8; pointers and
     * strings take 8-byte slots; both flags share byte 32; the watcher request handle sits at 36;
     * interfaces sit at 88, 128 and 140; and sequenceNumber takes 152 to 160.
     */
    public static final class SharedWorkerFactoryCreateSharedWorkerParams extends Struct {
        /**
         * 160 equals 152 plus the 8 bytes of the long sequenceNumber, the field furthest out.
         * Version 0 is the only header that decode accepts.
         */
        public static final DataHeader[] dataHeaders = {new DataHeader(160, 0)};
        public static final DataHeader dataHeader = dataHeaders[0];
        public ServiceWorkerContainerInfoForClient containerInfo;
        public WorkerContentSettingsProxy contentSettings;
        public ControllerServiceWorkerInfo controllerInfo;
        public UnguessableToken unguessableToken;
        public BrowserInterfaceBroker interfaceBroker;
        public RendererPreferences rendererPreferences;
        public WorkerMainScriptLoadParams mainScriptLoadParams;
        public String name;
        public String url;
        public Origin origin;
        public String fetchReferrer;
        public SharedWorkerHost host;
        public UrlLoaderFactoryBundle loaderFactoryBundle;
        public InterfaceRequest<SharedWorker> sharedWorkerRequest;
        public boolean firstFlag;
        public InterfaceRequest<RendererPreferenceWatcher> preferenceWatcherRequest;
        public UserAgentMetadata userAgentMetadata;
        public long sequenceNumber;
        public boolean secondFlag;
        public SharedWorkerInfo workerInfo;
        public SharedWorkerToken workerToken;

        /**
         * i is handed to Struct with the fixed size 160; decode passes the version read from the
         * message, and the no-argument constructor passes 0.
         */
        public SharedWorkerFactoryCreateSharedWorkerParams(int i) {
            super(160, i);
        }

        public SharedWorkerFactoryCreateSharedWorkerParams() {
            this(0);
        }

        public static SharedWorkerFactoryCreateSharedWorkerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Returns null for a null decoder. Every offset read below must match the offset
                // encode() writes for the same field.
                SharedWorkerFactoryCreateSharedWorkerParams sharedWorkerFactoryCreateSharedWorkerParams = new SharedWorkerFactoryCreateSharedWorkerParams(decoder.readAndValidateDataHeader(dataHeaders).elementsOrVersion);
                // Each readPointer with false treats its slot as non-nullable, and the decoder it
                // returns goes straight to the nested type's decode.
                sharedWorkerFactoryCreateSharedWorkerParams.workerInfo = SharedWorkerInfo.decode(decoder.readPointer(8, false));
                sharedWorkerFactoryCreateSharedWorkerParams.workerToken = SharedWorkerToken.decode(decoder.readPointer(16, false));
                sharedWorkerFactoryCreateSharedWorkerParams.origin = Origin.decode(decoder.readPointer(24, false));
                // Both flags are bits of the same byte at offset 32.
                sharedWorkerFactoryCreateSharedWorkerParams.firstFlag = decoder.readBoolean(32, 0);
                sharedWorkerFactoryCreateSharedWorkerParams.secondFlag = decoder.readBoolean(32, 1);
                // The 4-byte request handle takes 36 to 40, the half of the slot at 32 that the
                // flag byte leaves free, so name can start at 40.
                sharedWorkerFactoryCreateSharedWorkerParams.preferenceWatcherRequest = decoder.readInterfaceRequest(36, false);
                // The three strings are non-nullable pointers at 40, 48 and 56.
                sharedWorkerFactoryCreateSharedWorkerParams.name = decoder.readString(40, false);
                sharedWorkerFactoryCreateSharedWorkerParams.url = decoder.readString(48, false);
                sharedWorkerFactoryCreateSharedWorkerParams.fetchReferrer = decoder.readString(56, false);
                sharedWorkerFactoryCreateSharedWorkerParams.userAgentMetadata = UserAgentMetadata.decode(decoder.readPointer(64, false));
                sharedWorkerFactoryCreateSharedWorkerParams.unguessableToken = UnguessableToken.decode(decoder.readPointer(72, false));
                sharedWorkerFactoryCreateSharedWorkerParams.rendererPreferences = RendererPreferences.decode(decoder.readPointer(80, false));
                // The interface takes 8 bytes, 88 to 96, and is built with
                // WorkerContentSettingsProxy.MANAGER, the same manager encode() passes at 88.
                sharedWorkerFactoryCreateSharedWorkerParams.contentSettings = (WorkerContentSettingsProxy) decoder.readServiceInterface(88, false, WorkerContentSettingsProxy.MANAGER);
                // containerInfo and controllerInfo are the only fields read here with true, and
                // encode() uses true for the same two. The flags must agree on both sides.
                sharedWorkerFactoryCreateSharedWorkerParams.containerInfo = ServiceWorkerContainerInfoForClient.decode(decoder.readPointer(96, true));
                sharedWorkerFactoryCreateSharedWorkerParams.mainScriptLoadParams = WorkerMainScriptLoadParams.decode(decoder.readPointer(104, false));
                sharedWorkerFactoryCreateSharedWorkerParams.loaderFactoryBundle = UrlLoaderFactoryBundle.decode(decoder.readPointer(112, false));
                sharedWorkerFactoryCreateSharedWorkerParams.controllerInfo = ControllerServiceWorkerInfo.decode(decoder.readPointer(120, true));
                // The host at 128 uses SharedWorkerHost.hostManager, the same value encode()
                // passes at 128, and takes the slot up to 136.
                sharedWorkerFactoryCreateSharedWorkerParams.host = (SharedWorkerHost) decoder.readServiceInterface(128, false, SharedWorkerHost.hostManager);
                // This request handle takes 136 to 140, so the broker interface can start at 140.
                sharedWorkerFactoryCreateSharedWorkerParams.sharedWorkerRequest = decoder.readInterfaceRequest(136, false);
                // The broker interface covers 140 to 148. No code here reads or writes bytes 148
                // to 152, and the next field begins at 152.
                sharedWorkerFactoryCreateSharedWorkerParams.interfaceBroker = (BrowserInterfaceBroker) decoder.readServiceInterface(140, false, BrowserInterfaceBroker.u0);
                sharedWorkerFactoryCreateSharedWorkerParams.sequenceNumber = decoder.readLong(152);
                return sharedWorkerFactoryCreateSharedWorkerParams;
            } finally {
                // Runs on every path, including a thrown DeserializationException, so it always
                // pairs with decoder.increaseStackDepth() above.
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Starts a fresh Decoder on the message it is given; Stub passes the payload, not the
         * whole message.
         */
        public static SharedWorkerFactoryCreateSharedWorkerParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Offsets below count from the struct start returned here, which is the same base
            // decode reads from; each offset must stay equal to its counterpart in decode.
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(dataHeader);
            dataEncoder.encode(this.workerInfo, 8, false);
            dataEncoder.encode(this.workerToken, 16, false);
            dataEncoder.encode(this.origin, 24, false);
            // The two flags share byte 32 as bits 0 and 1, matching the two readBoolean calls in
            // decode.
            dataEncoder.encode(this.firstFlag, 32, 0);
            dataEncoder.encode(this.secondFlag, 32, 1);
            dataEncoder.encode(this.preferenceWatcherRequest, 36, false);
            dataEncoder.encode(this.name, 40, false);
            dataEncoder.encode(this.url, 48, false);
            dataEncoder.encode(this.fetchReferrer, 56, false);
            dataEncoder.encode(this.userAgentMetadata, 64, false);
            dataEncoder.encode(this.unguessableToken, 72, false);
            dataEncoder.encode(this.rendererPreferences, 80, false);
            dataEncoder.encode(this.contentSettings, 88, false, WorkerContentSettingsProxy.MANAGER);
            dataEncoder.encode(this.containerInfo, 96, true);
            dataEncoder.encode(this.mainScriptLoadParams, 104, false);
            dataEncoder.encode(this.loaderFactoryBundle, 112, false);
            dataEncoder.encode(this.controllerInfo, 120, true);
            dataEncoder.encode(this.host, 128, false, SharedWorkerHost.hostManager);
            dataEncoder.encode(this.sharedWorkerRequest, 136, false);
            dataEncoder.encode(this.interfaceBroker, 140, false, BrowserInterfaceBroker.u0);
            // The last write, 152 to 160, ends at the size given in dataHeader.
            dataEncoder.encode(this.sequenceNumber, 152);
        }
    }

    public SharedWorkerFactory_Internal() {
    }
}
