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
 * Mojo glue for SharedWorkerFactory: a manager, a Proxy that encodes createSharedWorker calls, a
 * Stub that decodes and dispatches them, and the shared params struct.
 */
class SharedWorkerFactory_Internal {
    /**
     * j() names the interface "blink.mojom.SharedWorkerFactory", and g() and h() build the Proxy
     * and Stub below.
     */
    public static final Interface.Manager<SharedWorkerFactory, SharedWorkerFactory.Proxy> factoryManager = new Interface.Manager<SharedWorkerFactory, SharedWorkerFactory.Proxy>() {
        @Override
        public String j() {
            return "blink.mojom.SharedWorkerFactory";
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public SharedWorkerFactory[] f(int i) {
            return new SharedWorkerFactory[i];
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub h(Core core, SharedWorkerFactory sharedWorkerFactory) {
            return new Stub(core, sharedWorkerFactory);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements SharedWorkerFactory.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void createSharedWorker(SharedWorkerInfo sharedWorkerInfo, SharedWorkerToken sharedWorkerToken, Origin origin, boolean firstFlag, String name, String url, String fetchReferrer, UserAgentMetadata userAgentMetadata, boolean secondFlag, UnguessableToken unguessableToken, RendererPreferences rendererPreferences, InterfaceRequest<RendererPreferenceWatcher> preferenceWatcherRequest, WorkerContentSettingsProxy workerContentSettingsProxy, ServiceWorkerContainerInfoForClient serviceWorkerContainerInfoForClient, WorkerMainScriptLoadParams workerMainScriptLoadParams, UrlLoaderFactoryBundle urlLoaderFactoryBundle, ControllerServiceWorkerInfo controllerServiceWorkerInfo, SharedWorkerHost sharedWorkerHost, InterfaceRequest<SharedWorker> sharedWorkerRequest, BrowserInterfaceBroker browserInterfaceBroker, long sequenceNumber) {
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
            // Ordinal 0 must stay equal to case 0 in Stub.Y1, or the call is rejected there as
            // unknown.
            co().B().Y1(sharedWorkerFactoryCreateSharedWorkerParams.d(co().Fo(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<SharedWorkerFactory> {
        public Stub(Core core, SharedWorkerFactory sharedWorkerFactory) {
            super(core, sharedWorkerFactory);
        }

        /**
         * Accepts only interface control messages (ordinal -1). createSharedWorker has no reply,
         * so any other ordinal returns false.
         */
        @Override
        public boolean Ec(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.a();
                MessageHeader header = serviceMessage.d();
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.e()) {
                    // Interface control message
                    case -1:
                        return InterfaceControlMessagesHelper.a(Fo(), SharedWorkerFactory_Internal.factoryManager, serviceMessage, messageReceiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that carry no reply. A DeserializationException from any field ends in
         * false. An exception thrown by the implementation's createSharedWorker is not caught
         * here.
         */
        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage serviceMessage = message.a();
                MessageHeader header = serviceMessage.d();
                if (!header.k(header.f(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.e()) {
                    // Interface control message
                    case -2:
                        return InterfaceControlMessagesHelper.b(SharedWorkerFactory_Internal.factoryManager, serviceMessage);
                    case 0:
                        SharedWorkerFactoryCreateSharedWorkerParams sharedWorkerFactoryCreateSharedWorkerParams = SharedWorkerFactoryCreateSharedWorkerParams.decodeMessage(serviceMessage.e());
                        // The arguments are passed in the interface's declared order. Because the
                        // two booleans and the two InterfaceRequest fields share types, swapping
                        // them would still compile, so the order needs checking by eye.
                        c().createSharedWorker(sharedWorkerFactoryCreateSharedWorkerParams.workerInfo, sharedWorkerFactoryCreateSharedWorkerParams.workerToken, sharedWorkerFactoryCreateSharedWorkerParams.origin, sharedWorkerFactoryCreateSharedWorkerParams.firstFlag, sharedWorkerFactoryCreateSharedWorkerParams.name, sharedWorkerFactoryCreateSharedWorkerParams.url, sharedWorkerFactoryCreateSharedWorkerParams.fetchReferrer, sharedWorkerFactoryCreateSharedWorkerParams.userAgentMetadata, sharedWorkerFactoryCreateSharedWorkerParams.secondFlag, sharedWorkerFactoryCreateSharedWorkerParams.unguessableToken, sharedWorkerFactoryCreateSharedWorkerParams.rendererPreferences, sharedWorkerFactoryCreateSharedWorkerParams.preferenceWatcherRequest, sharedWorkerFactoryCreateSharedWorkerParams.contentSettings, sharedWorkerFactoryCreateSharedWorkerParams.containerInfo, sharedWorkerFactoryCreateSharedWorkerParams.mainScriptLoadParams, sharedWorkerFactoryCreateSharedWorkerParams.loaderFactoryBundle, sharedWorkerFactoryCreateSharedWorkerParams.controllerInfo, sharedWorkerFactoryCreateSharedWorkerParams.host, sharedWorkerFactoryCreateSharedWorkerParams.sharedWorkerRequest, sharedWorkerFactoryCreateSharedWorkerParams.interfaceBroker, sharedWorkerFactoryCreateSharedWorkerParams.sequenceNumber);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class SharedWorkerFactoryCreateSharedWorkerParams extends Struct {
        /**
         * 160 bytes: the last field, the 8-byte sequenceNumber at offset 152, ends at 152 + 8 =
         * 160. Growing the struct means moving this size together with the offsets.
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
            decoder.c();
            try {
                // Returns null for a null decoder. Every offset read below must match the offset
                // a() writes for the same field.
                SharedWorkerFactoryCreateSharedWorkerParams sharedWorkerFactoryCreateSharedWorkerParams = new SharedWorkerFactoryCreateSharedWorkerParams(decoder.d(dataHeaders).b);
                sharedWorkerFactoryCreateSharedWorkerParams.workerInfo = SharedWorkerInfo.decode(decoder.D(8, false));
                sharedWorkerFactoryCreateSharedWorkerParams.workerToken = SharedWorkerToken.decode(decoder.D(16, false));
                sharedWorkerFactoryCreateSharedWorkerParams.origin = Origin.decode(decoder.D(24, false));
                // Both flags are bits of the same byte at offset 32.
                sharedWorkerFactoryCreateSharedWorkerParams.firstFlag = decoder.g(32, 0);
                sharedWorkerFactoryCreateSharedWorkerParams.secondFlag = decoder.g(32, 1);
                // Offset 36 is the second half of the 8-byte slot at 32 that also holds the flag
                // byte. Offsets 136 and 140 likewise share one 8-byte slot.
                sharedWorkerFactoryCreateSharedWorkerParams.preferenceWatcherRequest = decoder.y(36, false);
                sharedWorkerFactoryCreateSharedWorkerParams.name = decoder.K(40, false);
                sharedWorkerFactoryCreateSharedWorkerParams.url = decoder.K(48, false);
                sharedWorkerFactoryCreateSharedWorkerParams.fetchReferrer = decoder.K(56, false);
                sharedWorkerFactoryCreateSharedWorkerParams.userAgentMetadata = UserAgentMetadata.decode(decoder.D(64, false));
                sharedWorkerFactoryCreateSharedWorkerParams.unguessableToken = UnguessableToken.decode(decoder.D(72, false));
                sharedWorkerFactoryCreateSharedWorkerParams.rendererPreferences = RendererPreferences.decode(decoder.D(80, false));
                sharedWorkerFactoryCreateSharedWorkerParams.contentSettings = (WorkerContentSettingsProxy) decoder.F(88, false, WorkerContentSettingsProxy.MANAGER);
                // containerInfo and controllerInfo are the only fields read here with true, and
                // a() uses true for the same two. The flags must agree on both sides.
                sharedWorkerFactoryCreateSharedWorkerParams.containerInfo = ServiceWorkerContainerInfoForClient.decode(decoder.D(96, true));
                sharedWorkerFactoryCreateSharedWorkerParams.mainScriptLoadParams = WorkerMainScriptLoadParams.decode(decoder.D(104, false));
                sharedWorkerFactoryCreateSharedWorkerParams.loaderFactoryBundle = UrlLoaderFactoryBundle.decode(decoder.D(112, false));
                sharedWorkerFactoryCreateSharedWorkerParams.controllerInfo = ControllerServiceWorkerInfo.decode(decoder.D(120, true));
                // hostManager is the same object as SharedWorkerHost_Internal.manager.
                sharedWorkerFactoryCreateSharedWorkerParams.host = (SharedWorkerHost) decoder.F(128, false, SharedWorkerHost.hostManager);
                sharedWorkerFactoryCreateSharedWorkerParams.sharedWorkerRequest = decoder.y(136, false);
                sharedWorkerFactoryCreateSharedWorkerParams.interfaceBroker = (BrowserInterfaceBroker) decoder.F(140, false, BrowserInterfaceBroker.u0);
                sharedWorkerFactoryCreateSharedWorkerParams.sequenceNumber = decoder.A(152);
                return sharedWorkerFactoryCreateSharedWorkerParams;
            } finally {
                // Runs on every path, including a thrown DeserializationException, so it always
                // pairs with decoder.c() above.
                decoder.a();
            }
        }

        public static SharedWorkerFactoryCreateSharedWorkerParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void a(Encoder encoder) {
            Encoder dataEncoder = encoder.N(dataHeader);
            dataEncoder.r(this.workerInfo, 8, false);
            dataEncoder.r(this.workerToken, 16, false);
            dataEncoder.r(this.origin, 24, false);
            // The bit indices 0 and 1 must stay equal to those read in decode, or the two flags
            // swap on the other side.
            dataEncoder.v(this.firstFlag, 32, 0);
            dataEncoder.v(this.secondFlag, 32, 1);
            dataEncoder.q(this.preferenceWatcherRequest, 36, false);
            dataEncoder.l(this.name, 40, false);
            dataEncoder.l(this.url, 48, false);
            dataEncoder.l(this.fetchReferrer, 56, false);
            dataEncoder.r(this.userAgentMetadata, 64, false);
            dataEncoder.r(this.unguessableToken, 72, false);
            dataEncoder.r(this.rendererPreferences, 80, false);
            dataEncoder.p(this.contentSettings, 88, false, WorkerContentSettingsProxy.MANAGER);
            dataEncoder.r(this.containerInfo, 96, true);
            dataEncoder.r(this.mainScriptLoadParams, 104, false);
            dataEncoder.r(this.loaderFactoryBundle, 112, false);
            dataEncoder.r(this.controllerInfo, 120, true);
            dataEncoder.p(this.host, 128, false, SharedWorkerHost.hostManager);
            dataEncoder.q(this.sharedWorkerRequest, 136, false);
            // Offset 140 shares its 8-byte slot with sharedWorkerRequest at 136. Offsets 144 to
            // 151 are not written by any field.
            dataEncoder.p(this.interfaceBroker, 140, false, BrowserInterfaceBroker.u0);
            dataEncoder.k(this.sequenceNumber, 152);
        }
    }

    public SharedWorkerFactory_Internal() {
    }
}
