/*
 * Java bindings for the service_manager.mojom.Service interface, which turn method calls into
 * messages on a message pipe and messages back into calls on an implementation. Proxy serializes
 * each call's arguments into a params struct with a header that holds the method ordinal (0, 1 or
 * 2) and sends it through its message receiver. Stub validates incoming headers, decodes the
 * matching params struct and calls the Service implementation. For the two methods that have
 * replies, a ForwardToCallback class turns a response message into a callback on the caller's
 * side, and a ProxyToResponder class turns the implementation's callback into a response message
 * carrying the original request id. The params structs encode and decode fixed-offset layouts
 * after an 8-byte data header.
 */
package org.chromium.service_manager.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo.system.MessagePipeHandle;

class Service_Internal {


    /**
     * Shared manager that names the interface, reports version 0 and builds proxies, stubs and
     * arrays; the stub also passes it to the control-message helpers for ordinals -1 and -2.
     */
    public static final Interface.Manager<Service, Service.Proxy> serviceManager = 
            new Interface.Manager<Service, Service.Proxy>() {
        @Override
        public String getName() {
            return "service_manager.mojom.Service";
        }
        @Override
        public int getVersion() {
            return 0;
        }
        @Override
        public Proxy buildProxy(Core core,
                MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
        @Override
        public Stub buildStub(Core core,
                Service impl) {
            return new Stub(core, impl);
        }
        @Override
        public Service[] buildArray(int size) {
            return new Service[size];
        }
    };

    public Service_Internal() {}

    /**
     * Caller side: each method fills a params struct and hands the serialized message to the proxy
     * handler's receiver. It decodes nothing itself, and replies go to the ForwardToCallback
     * objects it registers.
     */
    public static final class Proxy extends Interface.AbstractProxy  implements Service.Proxy {


        public Proxy(Core core,
              MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }



        /**
         * Sends ordinal 0 and expects a reply; the callback runs only when a valid response of
         * type 0 comes back and decodes.
         */
        @Override
        public void onStart(
Identity
identity, Service.OnStart_Response callback) {
            ServiceOnStartParams _message = new ServiceOnStartParams();

            _message.identity = identity;
            

            // Registering the forwarder with acceptWithResponder lets the receiver route the
            // matching response to it; the request id passed here is 0.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    0,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new ServiceOnStartResponseParamsForwardToCallback(callback));
        }


        /**
         * Sends ordinal 1 with the source info, interface name and the pipe to bind; the reply
         * carries no values and only signals completion.
         */
        @Override
        public void onBindInterface(
BindSourceInfo
sourceInfo, 
String
interfaceName, 
MessagePipeHandle
messagePipe, Service.OnBindInterface_Response callback) {
            ServiceOnBindInterfaceParams _message = new ServiceOnBindInterfaceParams();

            _message.sourceInfo = sourceInfo;
            

            _message.interfaceName = interfaceName;
            

            _message.messagePipe = messagePipe;
            

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    1,
                                    MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                    new ServiceOnBindInterfaceResponseParamsForwardToCallback(callback));
        }


        /**
         * Sends ordinal 2 with no reply, so it takes no callback.
         */
        @Override
        public void createPackagedServiceInstance(
Identity
identity, 
InterfaceRequest<Service>
serviceRequest, 
ProcessMetadata
metadata) {
            ServiceCreatePackagedServiceInstanceParams _message = new ServiceCreatePackagedServiceInstanceParams();

            _message.identity = identity;
            

            _message.serviceRequest = serviceRequest;
            

            _message.metadata = metadata;
            

            // Plain accept with a type-only header: no response flag is set and no responder is
            // registered, so nothing waits for an answer.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(getProxyHandler().getCore(),
                            new MessageHeader(
                                    2)));
        }

    }

    /**
     * Receiving side: dispatches decoded messages to the implementation returned by getImpl(). A
     * false return tells the caller the message was rejected.
     */
    public static final class Stub extends Interface.Stub<Service> {

        public Stub(Core core, Service impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply, meaning ordinals 0 and 1 plus control ordinal -1.
         * Any other type, including 2, falls to default and is rejected.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The flag value to validate against is 1, or 5 when the header carries flag 4, so
                // messages with and without that flag both pass. A header whose flags do not match
                // is rejected before its payload is read.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control messages with a reply are handled by the helper using the shared
                    // manager, not by the implementation.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), serviceManager, serviceMessage, responder);
                    case 0:
                    {

                        ServiceOnStartParams data = 
                                ServiceOnStartParams.decodeMessage(serviceMessage.getPayload());


                        // The responder and this message's request id go into the callback object,
                        // so the response the implementation sends later is matched to this
                        // request.
                        getImpl().onStart(data.identity, 
                                new ServiceOnStartResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()) );
                        return true;
                    }
                    case 1:
                    {

                        ServiceOnBindInterfaceParams data = 
                                ServiceOnBindInterfaceParams.decodeMessage(serviceMessage.getPayload());


                        getImpl().onBindInterface(data.sourceInfo, data.interfaceName, data.messagePipe, 
                                new ServiceOnBindInterfaceResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()) );
                        return true;
                    }
                    // Unknown ordinals return false and the implementation is not called.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is reported to stderr and rejected; the
                // implementation method is not called, because decoding finishes before the call.
                System.err.println(e.toString());
                return false;
            }

        }

        /**
         * Handles messages without a reply, meaning ordinal 2 and control ordinal -2; the flag
         * value checked is 0, or 4 when flag 4 is present.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                if (!header.validateHeader(
                        header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // The helper may run the control request or close the pipe, and its result is
                    // returned.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                serviceManager, serviceMessage);
                    // Fire-and-forget: the implementation is called with the three decoded fields
                    // and nothing is sent back.
                    case 2:
                    {

                        ServiceCreatePackagedServiceInstanceParams data = 
                                ServiceCreatePackagedServiceInstanceParams.decodeMessage(serviceMessage.getPayload());


                        getImpl().createPackagedServiceInstance(data.identity, data.serviceRequest, data.metadata);
                        return true;
                    }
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
     * Arguments of onStart: the 8-byte data header followed by one pointer to the Identity struct.
     */
    public static final class ServiceOnStartParams extends Struct {

        /**
         * 16 bytes: 8 of data header plus 8 for the Identity pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] V0_VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = V0_VERSION_ARRAY[0];




public Identity identity;



        /**
         * The version is stored with the struct; decode passes the one read from the data header.
         */
        public ServiceOnStartParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceOnStartParams() {
            this(0);
        }


        /**
         * Reads the header, then each field at its fixed offset. The false argument marks the
         * field non-nullable, so a missing Identity fails decoding instead of yielding null.
         */
        public static ServiceOnStartParams decode(Decoder decoder0) {

            // A null decoder gives null rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before nested structs are read and lowered in finally, so it stays
            // balanced even when a DeserializationException leaves the method.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(V0_VERSION_ARRAY);
                // The result keeps the version read from the header, not the 0 of the default
                // constructor.
                ServiceOnStartParams result = new ServiceOnStartParams(mainDataHeader.elementsOrVersion);

                // readPointer gives a decoder positioned at the nested struct, which
                // Identity.decode then reads.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.identity = Identity.decode(decoder1);



                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }

        }


        /**
         * Decodes from the start of a message payload, the entry point used by Stub and the
         * forwarders.
         */
        public static ServiceOnStartParams decodeMessage(Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            // Writes the 8-byte version-0 header and returns an encoder whose offsets match those
            // read by decode.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(identity, 8, false);

        }


    }

    /**
     * Reply of onStart: a Connector request handle and an associated request, both non-nullable.
     */
    public static final class ServiceOnStartResponseParams extends Struct {

        /**
         * 16 bytes: header, then a 4-byte handle at 8 and a second 4-byte slot at 12.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] V0_VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = V0_VERSION_ARRAY[0];




public InterfaceRequest<Connector> connectorRequest;



public AssociatedInterfaceRequestNotSupported associatedRequest;



        public ServiceOnStartResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceOnStartResponseParams() {
            this(0);
        }


        public static ServiceOnStartResponseParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(V0_VERSION_ARRAY);
                ServiceOnStartResponseParams result = new ServiceOnStartResponseParams(mainDataHeader.elementsOrVersion);


                // The Connector request's handle sits in the 4 bytes at offset 8.
                result.connectorRequest = decoder0.readInterfaceRequest(8, false);




                // Offset 12 directly follows the 4-byte handle, filling the struct with no
                // padding.
                result.associatedRequest = decoder0.readAssociatedInterfaceRequestNotSupported(12, false);




                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }

        }


        public static ServiceOnStartResponseParams decodeMessage(Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(connectorRequest, 8, false);

            encoder0.encode(associatedRequest, 12, false);

        }


    }

    /**
     * Caller side of the onStart reply: checks that the message is a response of type 0, decodes
     * it and passes both fields to the callback.
     */
    public static class ServiceOnStartResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final Service.OnStart_Response mCallback;

        public ServiceOnStartResponseParamsForwardToCallback(Service.OnStart_Response callback) {
          mCallback = callback;
        }

  
        @Override
        public boolean accept(Message message)  {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Requires type 0 and the response flag; anything else is rejected without calling
                // the callback.
                if (!serviceMessage.getHeader().validateHeader(
                      0,
                      MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
// A decoding error jumps to the catch block, so the callback runs only with a fully decoded
// response.
ServiceOnStartResponseParams response = ServiceOnStartResponseParams.decodeMessage(serviceMessage.getPayload());

                mCallback.call(
response.connectorRequest, response.associatedRequest);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to the implementation as its onStart callback; calling it serializes the reply and
     * sends it to the responder that came with the request.
     */
    public static class ServiceOnStartResponseParamsProxyToResponder
      implements Service.OnStart_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceOnStartResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }


        @Override
        public void call(

InterfaceRequest<Connector>
connectorRequest, 

AssociatedInterfaceRequestNotSupported
associatedRequest) {

            // The two arguments are copied into the response struct, which is then serialized with
            // a response header.
            ServiceOnStartResponseParams _response = new ServiceOnStartResponseParams();
            
            _response.connectorRequest = connectorRequest;
            
            _response.associatedRequest = associatedRequest;
            
            // Type 0 and the stored request id let the caller's side route this reply to the
            // forwarder waiting for it.
            ServiceMessage _message = 
            _response.serializeWithHeader(mCore,
            new MessageHeader(
                            0,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }


    }



    /**
     * Arguments of onBindInterface: source info pointer, interface name string and a message pipe
     * handle.
     */
    public static final class ServiceOnBindInterfaceParams extends Struct {

        /**
         * 32 bytes: header, pointer at 8, string pointer at 16, 4-byte handle at 24, padded to a
         * multiple of 8.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] V0_VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = V0_VERSION_ARRAY[0];




public BindSourceInfo sourceInfo;



public String interfaceName;



/**
 * Starts as the invalid handle, so an unset field holds a handle object rather than null.
 */
public MessagePipeHandle messagePipe = InvalidHandle.INSTANCE;



        public ServiceOnBindInterfaceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceOnBindInterfaceParams() {
            this(0);
        }


        public static ServiceOnBindInterfaceParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(V0_VERSION_ARRAY);
                ServiceOnBindInterfaceParams result = new ServiceOnBindInterfaceParams(mainDataHeader.elementsOrVersion);


                Decoder decoder1 = decoder0.readPointer(8, false);
                result.sourceInfo = BindSourceInfo.decode(decoder1);




                // Strings are read through a pointer; false rejects a null name.
                result.interfaceName = decoder0.readString(16, false);




                // A non-nullable handle: decoding fails if the slot holds no valid handle.
                result.messagePipe = decoder0.readMessagePipeHandle(24, false);



                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }

        }


        public static ServiceOnBindInterfaceParams decodeMessage(Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(sourceInfo, 8, false);

            encoder0.encode(interfaceName, 16, false);

            encoder0.encode(messagePipe, 24, false);

        }


    }

    /**
     * The onBindInterface reply has no fields, only the 8-byte header; it has no decode because
     * the forwarder never reads its payload.
     */
    public static final class ServiceOnBindInterfaceResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] V0_VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = V0_VERSION_ARRAY[0];



        public ServiceOnBindInterfaceResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceOnBindInterfaceResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {

            // Only writes the header; the returned encoder is not needed because there are no
            // fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        }


    }

    /**
     * Caller side of the onBindInterface reply: a valid response header of type 1 is enough to run
     * the callback, which takes no arguments.
     */
    public static class ServiceOnBindInterfaceResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final Service.OnBindInterface_Response mCallback;

        public ServiceOnBindInterfaceResponseParamsForwardToCallback(Service.OnBindInterface_Response callback) {
          mCallback = callback;
        }

  
        @Override
        public boolean accept(Message message)  {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Requires type 1 and the response flag; a valid header is the only condition for
                // the callback to run.
                if (!serviceMessage.getHeader().validateHeader(
                      1,
                      MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }

                mCallback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to the implementation as its onBindInterface callback; calling it sends an empty reply
     * for the stored request id.
     */
    public static class ServiceOnBindInterfaceResponseParamsProxyToResponder
      implements Service.OnBindInterface_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ServiceOnBindInterfaceResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }


        @Override
        public void call() {

            ServiceOnBindInterfaceResponseParams _response = new ServiceOnBindInterfaceResponseParams();
            
            // The empty struct still goes out with a type 1 response header, which is how the
            // caller learns the bind finished.
            ServiceMessage _message = 
            _response.serializeWithHeader(mCore,
            new MessageHeader(
                            1,
                            MessageHeader.MESSAGE_IS_RESPONSE_FLAG,
                            mRequestId));
            mMessageReceiver.accept(_message);
        }


    }



    /**
     * Arguments of createPackagedServiceInstance: identity pointer, Service request handle and a
     * ProcessMetadata interface.
     */
    public static final class ServiceCreatePackagedServiceInstanceParams extends Struct {

        /**
         * 32 bytes: header, pointer at 8, 4-byte request handle at 16, the interface at 20, with
         * padding up to 32.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] V0_VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = V0_VERSION_ARRAY[0];




public Identity identity;



public InterfaceRequest<Service> serviceRequest;



public ProcessMetadata metadata;



        public ServiceCreatePackagedServiceInstanceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceCreatePackagedServiceInstanceParams() {
            this(0);
        }


        public static ServiceCreatePackagedServiceInstanceParams decode(Decoder decoder0) {

            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(V0_VERSION_ARRAY);
                ServiceCreatePackagedServiceInstanceParams result = new ServiceCreatePackagedServiceInstanceParams(mainDataHeader.elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.identity = Identity.decode(decoder1);



                // Offset 16 holds only the 4-byte request handle, so the next field starts at 20.
                result.serviceRequest = decoder0.readInterfaceRequest(16, false);




                // The interface is read with ProcessMetadata.MANAGER, which builds the proxy
                // object for the received handle; false rejects a missing one.
                result.metadata = decoder0.readServiceInterface(20, false, ProcessMetadata.MANAGER);




                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }

        }


        public static ServiceCreatePackagedServiceInstanceParams decodeMessage(Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {

            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(identity, 8, false);

            encoder0.encode(serviceRequest, 16, false);

            encoder0.encode(metadata, 20, false, ProcessMetadata.MANAGER);

        }


    }

}
