/*
 * Carries createProxyResolvingSocket calls and their replies across a mojo pipe. Proxy packs the
 * six non-callback arguments into a params struct and sends it with acceptWithResponder. It
 * attaches a ForwardToCallback that decodes the reply struct and calls the caller's callback. On
 * the other end Stub.acceptWithResponder decodes the params, calls the implementation and hands it
 * a ProxyToResponder. That responder encodes the reply under the request's id and sends it back
 * through the receiver. The request and reply structs each keep their own offsets and nullability,
 * and encode and decode must agree on them.
 */
package org.chromium.network.mojom;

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
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.url.mojom.Url;

class ProxyResolvingSocketFactory_Internal {
    /**
     * One shared manager whose buildProxy and buildStub create the Proxy and Stub classes below;
     * both Stub methods pass it to the control-message helpers.
     */
    public static final Interface.Manager<ProxyResolvingSocketFactory, ProxyResolvingSocketFactory.Proxy> MANAGER =
            new Interface.Manager<ProxyResolvingSocketFactory, ProxyResolvingSocketFactory.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.ProxyResolvingSocketFactory";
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
        public Stub buildStub(Core core, ProxyResolvingSocketFactory service) {
            return new Stub(core, service);
        }

        @Override
        public ProxyResolvingSocketFactory[] buildArray(int size) {
            return new ProxyResolvingSocketFactory[size];
        }
    };

    public ProxyResolvingSocketFactory_Internal() {}

    /**
     * Client side; the method returns as soon as the request is handed to the receiver, and the
     * result arrives later through the callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ProxyResolvingSocketFactory.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createProxyResolvingSocket(Url url, NetworkIsolationKey networkIsolationKey, ProxyResolvingSocketOptions options, MutableNetworkTrafficAnnotationTag trafficAnnotation, InterfaceRequest<ProxyResolvingSocket> head, SocketObserver observer, ProxyResolvingSocketFactory.CreateProxyResolvingSocket_Response callback) {
            // The callback is not put into the struct; it travels separately as the responder
            // passed with the message.
            ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams _message =
                    new ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams();
            _message.url = url;
            _message.networkIsolationKey = networkIsolationKey;
            _message.options = options;
            // The parameter trafficAnnotation is stored as annotationTag and head as request, and
            // Stub reads them back under these field names.
            _message.annotationTag = trafficAnnotation;
            _message.request = head;
            _message.observer = observer;
            // Sent through acceptWithResponder with a ForwardToCallback, so the later reply invokes callback. The
            // header values 0 and 1 mark method 0 as expecting a reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(), new MessageHeader(
                                    0,
                                    1,
                                    0L)),
                    new ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsForwardToCallback(
                            callback));
        }
    }

    /**
     * Server side; method 0 is dispatched only from acceptWithResponder, while control messages go
     * to whichever method matches their type.
     */
    public static final class Stub extends Interface.Stub<ProxyResolvingSocketFactory> {
        public Stub(Core core, ProxyResolvingSocketFactory serviceImpl) {
            super(core, serviceImpl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 4 or 0, depending on bit 4 of the incoming header; a
                // header that fails the check is rejected before the switch.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                switch(type) {
                    // accept carries no responder, so only the type -2 control message is accepted
                    // here. A method 0 request arriving on this path returns false.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                ProxyResolvingSocketFactory_Internal.MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is logged to standard error and turned into false instead of
                // being rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value is 5 or 1, so bit 1 is expected on top of whatever bit 4
                // holds.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                switch(type) {
                    // Method 0 expects a reply, so it is dispatched from acceptWithResponder. The implementation
                    // gets a responder built from getCore(), receiver and this request's header.getRequestId().
                    case 0: {
                        // Decoding throws DeserializationException when a required field such as
                        // url is missing; the catch below then returns false and the
                        // implementation is never called.
                        ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams data =
                                ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams
                                        .decode(messageWithHeader.getPayload());
                        // The six decoded fields are passed in their declared order, with the
                        // responder standing in for the caller's callback.
                        getImpl().createProxyResolvingSocket(
                                data.url,
                                data.networkIsolationKey,
                                data.options,
                                data.annotationTag,
                                data.request,
                                data.observer,
                                new ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsProxyToResponder(
                                        getCore(), receiver, header.getRequestId()));
                        // true means the request was dispatched; the reply goes out later,
                        // whenever the implementation calls the responder.
                        return true;
                    }
                    // Type -1 control messages need a reply, so receiver is passed to the helper.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), ProxyResolvingSocketFactory_Internal.MANAGER, messageWithHeader, receiver);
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
     * Wire layout: url 8, networkIsolationKey 16, options 24, annotationTag 32, request 40,
     * observer 44. Decode and encode() must use the same offsets and boolean arguments.
     */
    public static final class ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams extends Struct {

        /**
         * 56 bytes: the 8-byte header, four 8-byte pointers from 8 to 39, the 4-byte request
         * handle at 40, then the observer at 44, which as an interface takes 8 bytes (handle plus
         * version) up to 52; padding rounds the size up to 56.
         */
        private static final int STRUCT_SIZE = 56;
        /**
         * The only entry pairs size 56 with version 0, and decode checks each incoming header
         * against it.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(56, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Url url;

        public NetworkIsolationKey networkIsolationKey;

        public ProxyResolvingSocketOptions options;

        public MutableNetworkTrafficAnnotationTag annotationTag;

        public InterfaceRequest<ProxyResolvingSocket> request;

        public SocketObserver observer;

        /**
         * When decode builds the struct, it passes the version read from the incoming header.
         */
        public ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams() {
            this(0);
        }

        public static ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams decode(Decoder decoder0) {
            // A null decoder yields null instead of a struct.
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams result =
                        new ProxyResolvingSocketFactoryCreateProxyResolvingSocketParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY)
                                .elementsOrVersion);
                // false makes url required: a null pointer at 8 makes decoding fail instead of
                // leaving the field null. networkIsolationKey at 16 and annotationTag at 32 are
                // required the same way, and only options at 24 may be absent.
                result.url = Url.decode(decoder0.readPointer(8, false));
                result.networkIsolationKey = NetworkIsolationKey.decode(decoder0.readPointer(16, false));
                result.options = ProxyResolvingSocketOptions.decode(decoder0.readPointer(24, true));
                result.annotationTag = MutableNetworkTrafficAnnotationTag.decode(decoder0.readPointer(32, false));
                // The request handle is required, while observer at 44 is read as nullable, so a
                // caller may send no observer.
                result.request = decoder0.readInterfaceRequest(40, false);
                // Uses SocketObserver.MANAGER, the same manager encode() passes for observer. The two
                // must agree.
                result.observer = decoder0.readServiceInterface(44, true, SocketObserver.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the 56-byte header and returns an encoder for the body; every offset below is
            // relative to it.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(url, 8, false);
            encoder0.encode(networkIsolationKey, 16, false);
            // options is the only pointer encoded as nullable, so only a null options becomes an
            // absent pointer, while a null url, networkIsolationKey or annotationTag fails
            // encoding.
            encoder0.encode(options, 24, true);
            encoder0.encode(annotationTag, 32, false);
            encoder0.encode(request, 40, false);
            encoder0.encode(observer, 44, true, SocketObserver.MANAGER);
        }
    }

    /**
     * Attached by Proxy as the responder; when a reply arrives it decodes it and calls the stored
     * callback once for each accepted message.
     */
    public static class ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final ProxyResolvingSocketFactory.CreateProxyResolvingSocket_Response mCallback;

        public ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsForwardToCallback(
                ProxyResolvingSocketFactory.CreateProxyResolvingSocket_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a type 0 reply carrying flag 2 gets through; anything else returns false
                // without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams response =
                        ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams
                                .decode(messageWithHeader.getPayload());
                // The callback order differs from the wire order: the fields are read as result,
                // consumer, localAddr, peerAddr and producer, but passed as result, localAddr,
                // peerAddr, consumer and producer.
                mCallback.call(
                        response.result,
                        response.localAddr,
                        response.peerAddr,
                        response.consumer,
                        response.producer);
                return true;
            } catch (DeserializationException e) {
                // Unlike in Stub, a decoding failure here is not logged; the callback is simply
                // not called.
                return false;
            }
        }
    }

    /**
     * Handed to the implementation as its callback. Each call to call() encodes one reply and sends
     * it through mMessageReceiver.
     */
    public static class ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsProxyToResponder
            implements ProxyResolvingSocketFactory.CreateProxyResolvingSocket_Response {
        /**
         * mCore and mMessageReceiver come from the Stub, and mRequestId is the id from the request
         * header.
         */
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(
                Integer result, IpEndPoint localAddr, IpEndPoint peerAddr, DataPipe.ConsumerHandle consumer, DataPipe.ProducerHandle producer) {
            ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams _response =
                    new ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams();
            // result is unboxed into an int field, so a null result throws NullPointerException
            // here.
            _response.result = result;
            _response.localAddr = localAddr;
            _response.peerAddr = peerAddr;
            _response.consumer = consumer;
            _response.producer = producer;
            // Header type 0 matches the method, flag 2 is what ForwardToCallback's
            // validateHeader(0, 2) expects, and mRequestId pairs this reply with its request.
            ServiceMessage _messageWithHeader = _response.serializeWithHeader(
                    mCore,
                    new MessageHeader(
                            0,
                            2,
                            mRequestId));
            // Each call sends one reply, so calling the responder again sends another message with
            // the same request id.
            mMessageReceiver.accept(_messageWithHeader);
        }
    }
    public static final class ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams extends Struct {

        /**
         * 40 bytes: the 8-byte header, the result int at 8, the consumer handle at 12, pointers at
         * 16 and 24, the producer handle at 32 to 35, then padding up to 40.
         */
        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(40, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        /**
         * The handle fields start as InvalidHandle.INSTANCE instead of null, so an unset handle is
         * written as invalid, which is allowed because both handles are encoded as nullable.
         */
        public DataPipe.ConsumerHandle consumer = InvalidHandle.INSTANCE;

        public IpEndPoint localAddr;

        public IpEndPoint peerAddr;

        public DataPipe.ProducerHandle producer = InvalidHandle.INSTANCE;

        public ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams() {
            this(0);
        }

        public static ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams result =
                        new ProxyResolvingSocketFactoryCreateProxyResolvingSocketResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY)
                                .elementsOrVersion);
                // Every field other than result is read as nullable, so a reply without addresses
                // or pipes still decodes.
                result.result = decoder0.readInt(8);
                result.consumer = decoder0.readConsumerHandle(12, true);
                result.localAddr = IpEndPoint.decode(decoder0.readPointer(16, true));
                result.peerAddr = IpEndPoint.decode(decoder0.readPointer(24, true));
                result.producer = decoder0.readProducerHandle(32, true);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the 40-byte header and returns an encoder for the body; the five writes use
            // the same offsets and nullability as decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(result, 8);
            encoder0.encode(consumer, 12, true);
            encoder0.encode(localAddr, 16, true);
            encoder0.encode(peerAddr, 24, true);
            encoder0.encode(producer, 32, true);
        }
    }

}
