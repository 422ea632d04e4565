/*
 * Defines the wire format and dispatch for DedicatedWorkerHostFactory, which has two methods.
 * createWorkerHost uses ordinal 0 and expects a reply; startDedicatedWorker uses ordinal 1 and is
 * one-way. On the sending side, Proxy serializes the params struct and, for ordinal 0, registers a
 * ForwardToCallback that decodes the reply struct and invokes the caller's callback. On the
 * receiving side, Stub routes ordinal 1 through accept and ordinal 0 through acceptWithResponder,
 * where it gives the implementation a ProxyToResponder that sends the answer back with the
 * original request id. Manager names the interface and builds Proxy and Stub, and MANAGER is its
 * shared instance.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.network.mojom.CredentialsMode;
import org.chromium.network.mojom.CrossOriginEmbedderPolicy;
import org.chromium.url.mojom.Url;

/**
 * Holds only static nested types and the MANAGER constant; an instance carries no state.
 */
class DedicatedWorkerHostFactory_Internal {

    /**
     * Request payload of ordinal 0. The two interface requests are 4-byte handles, so they share
     * the 8-byte slot at 24 and 28. The struct therefore ends at 32: an 8-byte header plus three
     * 8-byte slots.
     */
    public static final class DedicatedWorkerHostFactoryCreateWorkerHostParams extends Struct {

        private static final int STRUCT_SIZE = 32;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new DataHeader[]{new org.chromium.mojo.bindings.DataHeader(32, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DedicatedWorkerToken dedicatedWorkerToken;
        public Url url;
        public InterfaceRequest<BrowserInterfaceBroker> browserInterfaceBrokerRequest;
        public InterfaceRequest<DedicatedWorkerHost> dedicatedWorkerHostRequest;

        public DedicatedWorkerHostFactoryCreateWorkerHostParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public DedicatedWorkerHostFactoryCreateWorkerHostParams() {
            this(0);
        }

        public static DedicatedWorkerHostFactoryCreateWorkerHostParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }

            decoder.increaseStackDepth();
            try {
                // The depth decrease in finally keeps the stack-depth count balanced even when a
                // field read throws.
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                DedicatedWorkerHostFactoryCreateWorkerHostParams result = new DedicatedWorkerHostFactoryCreateWorkerHostParams(mainDataHeader.elementsOrVersion);
                // Both pointers are required, so a missing token or URL fails decoding instead of
                // leaving a null field.
                Decoder decoder1 = decoder.readPointer(8, false);
                result.dedicatedWorkerToken = DedicatedWorkerToken.decode(decoder1);
                Decoder decoder2 = decoder.readPointer(16, false);
                result.url = Url.decode(decoder2);
                result.browserInterfaceBrokerRequest = decoder.readInterfaceRequest(24, false);
                // 28 follows 24 with no padding because each request takes only 4 bytes; encode
                // must use the same pair of offsets.
                result.dedicatedWorkerHostRequest = decoder.readInterfaceRequest(28, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Used by Stub.acceptWithResponder on the payload of an ordinal-0 message.
         */
        public static DedicatedWorkerHostFactoryCreateWorkerHostParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the 32-byte header, then the fields at the offsets decode reads; all four are
            // marked non-nullable.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.dedicatedWorkerToken, 8, false);
            encoder0.encode(this.url, 16, false);
            encoder0.encode(this.browserInterfaceBrokerRequest, 24, false);
            encoder0.encode(this.dedicatedWorkerHostRequest, 28, false);
        }
    }

    /**
     * Request payload of ordinal 1. The pointers are at 8, 16 and 32, the credentials int is at 24
     * and padded to 8 bytes, and the interface handles at 40 and 48 take 8 bytes each, giving 56.
     */
    public static final class DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams extends Struct {

        private static final int STRUCT_SIZE = 56;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new DataHeader[]{new org.chromium.mojo.bindings.DataHeader(56, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DedicatedWorkerToken dedicatedWorkerToken;
        public Url url;
        /**
         * Kept as a plain int rather than an enum object on both the sending and receiving side.
         */
        public int credentialsMode;
        public FetchClientSettingsObject fetchClientSettingsObject;
        public BlobUrlToken blobUrlToken;
        public DedicatedWorkerHostFactoryClient client;

        public DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams() {
            this(0);
        }

        public static DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }

            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams result = new DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams(mainDataHeader.elementsOrVersion);
                Decoder decoder1 = decoder.readPointer(8, false);
                result.dedicatedWorkerToken = DedicatedWorkerToken.decode(decoder1);
                Decoder decoder2 = decoder.readPointer(16, false);
                result.url = Url.decode(decoder2);
                // The raw int passes through CredentialsMode.validate and then
                // CredentialsMode.toInt before it is stored. Whatever check validate makes
                // therefore runs during decoding, before the implementation sees the value.
                result.credentialsMode = decoder.readInt(24);
                CredentialsMode.validate(result.credentialsMode);
                result.credentialsMode = CredentialsMode.toInt(result.credentialsMode);
                Decoder decoder3 = decoder.readPointer(32, false);
                result.fetchClientSettingsObject = FetchClientSettingsObject.decode(decoder3);
                // Only blobUrlToken is nullable; a missing client handle fails decoding. Each
                // handle is read with its own manager object, and encode must pass the same ones.
                result.blobUrlToken = decoder.readServiceInterface(40, true, BlobUrlToken.manager);
                result.client = decoder.readServiceInterface(48, false, DedicatedWorkerHostFactoryClient.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.dedicatedWorkerToken, 8, false);
            encoder0.encode(this.url, 16, false);
            // The int is written unchanged at 24; the CredentialsMode checks run only on the
            // decoding side.
            encoder0.encode(this.credentialsMode, 24);
            encoder0.encode(this.fetchClientSettingsObject, 32, false);
            encoder0.encode(this.blobUrlToken, 40, true, BlobUrlToken.manager);
            encoder0.encode(this.client, 48, false, DedicatedWorkerHostFactoryClient.MANAGER);
        }
    }

    /**
     * Reply payload for ordinal 0: a required pointer at 8 and an optional interface handle at 16,
     * 24 bytes in all.
     */
    public static final class DedicatedWorkerHostFactoryCreateWorkerHostResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public CrossOriginEmbedderPolicy crossOriginEmbedderPolicy;
        public BackForwardCacheControllerHost backForwardCacheControllerHost;

        public DedicatedWorkerHostFactoryCreateWorkerHostResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public DedicatedWorkerHostFactoryCreateWorkerHostResponseParams() {
            this(0);
        }

        public static DedicatedWorkerHostFactoryCreateWorkerHostResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }

            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                DedicatedWorkerHostFactoryCreateWorkerHostResponseParams result = new DedicatedWorkerHostFactoryCreateWorkerHostResponseParams(mainDataHeader.elementsOrVersion);
                Decoder decoder1 = decoder.readPointer(8, false);
                result.crossOriginEmbedderPolicy = CrossOriginEmbedderPolicy.decode(decoder1);
                // true makes the handle optional, so the callback may receive null for
                // backForwardCacheControllerHost, while the policy pointer at 8 must be present.
                result.backForwardCacheControllerHost = decoder.readServiceInterface(16, true, BackForwardCacheControllerHost.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static DedicatedWorkerHostFactoryCreateWorkerHostResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.crossOriginEmbedderPolicy, 8, false);
            encoder0.encode(this.backForwardCacheControllerHost, 16, true, BackForwardCacheControllerHost.MANAGER);
        }
    }

    /**
     * Sends DedicatedWorkerHostFactory calls. createWorkerHost goes through acceptWithResponder with a reply
     * handler; startDedicatedWorker goes through accept with no reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements DedicatedWorkerHostFactory.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The header carries ordinal 0, flags 1 and request id 0L, and flags 1 is what
         * Stub.acceptWithResponder expects when flag 4 is clear. The callback is not run here; it
         * is wrapped in ForwardToCallback, which runs it once the reply message is accepted.
         */
        @Override
        public void createWorkerHost(DedicatedWorkerToken dedicatedWorkerToken, Url url, InterfaceRequest<BrowserInterfaceBroker> browserInterfaceBrokerRequest, InterfaceRequest<DedicatedWorkerHost> dedicatedWorkerHostRequest, DedicatedWorkerHostFactory.CreateWorkerHost_Response callback) {
            DedicatedWorkerHostFactoryCreateWorkerHostParams _message = new DedicatedWorkerHostFactoryCreateWorkerHostParams();
            _message.dedicatedWorkerToken = dedicatedWorkerToken;
            _message.url = url;
            _message.browserInterfaceBrokerRequest = browserInterfaceBrokerRequest;
            _message.dedicatedWorkerHostRequest = dedicatedWorkerHostRequest;

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new DedicatedWorkerHostFactoryCreateWorkerHostResponseParamsForwardToCallback(callback));
        }

        /**
         * One-way call: ordinal 1 is sent with no responder, so nothing comes back on it, and the
         * client handle travels inside the payload.
         */
        @Override
        public void startDedicatedWorker(DedicatedWorkerToken dedicatedWorkerToken, Url url, int credentialsMode, FetchClientSettingsObject fetchClientSettingsObject, BlobUrlToken blobUrlToken, DedicatedWorkerHostFactoryClient client) {
            DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams _message = new DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams();
            _message.dedicatedWorkerToken = dedicatedWorkerToken;
            _message.url = url;
            _message.credentialsMode = credentialsMode;
            _message.fetchClientSettingsObject = fetchClientSettingsObject;
            _message.blobUrlToken = blobUrlToken;
            _message.client = client;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * Receives the reply message for a single createWorkerHost call and passes its decoded fields
     * to the stored callback.
     */
    public static class DedicatedWorkerHostFactoryCreateWorkerHostResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final DedicatedWorkerHostFactory.CreateWorkerHost_Response mCallback;
        public DedicatedWorkerHostFactoryCreateWorkerHostResponseParamsForwardToCallback(DedicatedWorkerHostFactory.CreateWorkerHost_Response callback) {
            mCallback = callback;
        }
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header must pass validateHeader(0, 2). The 0 and 2 pair with the MessageHeader(0, 2, ...)
                // built by ProxyToResponder.
                if (!header.validateHeader(0, 2)) {
                    return false;
                }
                // A DeserializationException skips mCallback and returns false; unlike in Stub,
                // nothing is logged.
                DedicatedWorkerHostFactoryCreateWorkerHostResponseParams response = DedicatedWorkerHostFactoryCreateWorkerHostResponseParams.deserialize(messageWithHeader.getPayload());
                // The fields are passed in struct order, and backForwardCacheControllerHost may be
                // null because the reply decodes it as nullable.
                mCallback.call(response.crossOriginEmbedderPolicy,response.backForwardCacheControllerHost);
            } catch(DeserializationException e) {
                return false;
            }
            return true;
        }
    }

    /**
     * The callback object handed to the implementation on the receiving side. It keeps the core,
     * the responder and the request id, so calling it later sends a reply that the caller's
     * ForwardToCallback can match.
     */
    public static class DedicatedWorkerHostFactoryCreateWorkerHostResponseParamsProxyToResponder implements DedicatedWorkerHostFactory.CreateWorkerHost_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public DedicatedWorkerHostFactoryCreateWorkerHostResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(CrossOriginEmbedderPolicy crossOriginEmbedderPolicy, BackForwardCacheControllerHost backForwardCacheControllerHost) {
            // Packs the two reply values into the same struct that ForwardToCallback decodes.
            DedicatedWorkerHostFactoryCreateWorkerHostResponseParams _response = new DedicatedWorkerHostFactoryCreateWorkerHostResponseParams();
            _response.crossOriginEmbedderPolicy = crossOriginEmbedderPolicy;
            _response.backForwardCacheControllerHost = backForwardCacheControllerHost;

            // Ordinal 0 and 2 must match the validateHeader(0, 2) check in ForwardToCallback. mRequestId comes
            // back unchanged from the request.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(0,
                        2,
                        mRequestId));
            // Every call sends one reply message, and the object keeps no record of earlier calls,
            // so calling it twice sends two replies.
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Receives DedicatedWorkerHostFactory messages. One-way ordinals arrive through accept and the
     * response-expecting ordinal through acceptWithResponder.
     */
    public static final class Stub extends Interface.Stub<DedicatedWorkerHostFactory> {

        /**
         * Wraps the implementation so that decoded requests become method calls on it.
         */
        public Stub(Core core, DedicatedWorkerHostFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // accept expects flags 0, or 4 when flag 4 is set. The flags value 1 that
                // createWorkerHost writes is what acceptWithResponder checks for instead.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message that may close the pipe.
                    case -2:
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(DedicatedWorkerHostFactory_Internal.MANAGER, messageWithHeader);
                    // The only application ordinal handled here; ordinal 0 falls to default and
                    // returns false because it needs a responder.
                    case 1:
                    DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams data = DedicatedWorkerHostFactoryCreateWorkerHostAndStartScriptLoadParams.deserialize(messageWithHeader.getPayload());
                    getImpl().startDedicatedWorker(data.dedicatedWorkerToken,data.url,data.credentialsMode,data.fetchClientSettingsObject,data.blobUrlToken,data.client);
                    return true;
                    default:
                    return false;
                }
            } catch (DeserializationException e) {
                // Failures are printed to standard error and reported as unhandled rather than
                // thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message receiver, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = receiver.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects flags 1, or 5 when flag 4 is set, which matches the 1 that
                // Proxy.createWorkerHost writes.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                    return InterfaceControlMessagesHelper.handleRun(getCore(), DedicatedWorkerHostFactory_Internal.MANAGER, messageWithHeader, responder);
                    case 0:
                    // If decoding throws, the implementation is never called, no ProxyToResponder
                    // is created and no reply is sent.
                    DedicatedWorkerHostFactoryCreateWorkerHostParams data = DedicatedWorkerHostFactoryCreateWorkerHostParams.deserialize(messageWithHeader.getPayload());
                    // header.getRequestId() is passed as requestId, so the reply built by ProxyToResponder
                    // carries it back to the caller.
                    getImpl().createWorkerHost(data.dedicatedWorkerToken,data.url,data.browserInterfaceBrokerRequest,data.dedicatedWorkerHostRequest, new DedicatedWorkerHostFactoryCreateWorkerHostResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                    return true;
                    // Ordinal 1 is one-way, so if it arrives with a responder it lands here and
                    // returns false.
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
     * Supplies the interface name and version 0 and builds Proxy or Stub on request.
     */
    private final static class Manager extends Interface.Manager<DedicatedWorkerHostFactory, DedicatedWorkerHostFactory.Proxy> {

        Manager() {
        }

        @Override
        public String getName() {
            return "blink.mojom.DedicatedWorkerHostFactory";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public DedicatedWorkerHostFactory_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
            return new DedicatedWorkerHostFactory_Internal.Proxy(core, receiver);
        }

        @Override
        public DedicatedWorkerHostFactory_Internal.Stub buildStub(Core core, DedicatedWorkerHostFactory impl) {
            return new DedicatedWorkerHostFactory_Internal.Stub(core, impl);
        }

        /**
         * Lets generic binding code allocate a correctly typed array of the interface.
         */
        @Override
        public DedicatedWorkerHostFactory[] buildArray(int size) {
            return new DedicatedWorkerHostFactory[size];
        }

    }

    /**
     * The single shared instance, which Stub passes to both InterfaceControlMessagesHelper calls.
     */
    public static final Interface.Manager<DedicatedWorkerHostFactory, DedicatedWorkerHostFactory.Proxy> MANAGER = new DedicatedWorkerHostFactory_Internal.Manager();
    public DedicatedWorkerHostFactory_Internal() {}
}
