/*
 * Carries DataPipeGetter calls over mojo messages. On the calling side, Proxy turns clone into a
 * one-way message and read into a request whose reply goes to
 * DataPipeGetterReadResponseParamsForwardToCallback, which decodes it and calls the caller's
 * callback. On the receiving side, Stub checks each header, decodes the params struct for the
 * ordinal and calls the implementation. For read, Stub passes a
 * DataPipeGetterReadResponseParamsProxyToResponder that serializes the reply with the original
 * request id. The ordinals, header flags and struct offsets used by both sides must agree.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;

class DataPipeGetter_Internal {

    /**
     * Shared by both ends. getName identifies the interface and getVersion reports 0. The build
     * methods wrap an implementation in a Stub or a message receiver in a Proxy.
     */
    public static final
    org.chromium.mojo.bindings.Interface.Manager<DataPipeGetter, DataPipeGetter.Proxy>
            MANAGER =
            new Interface.Manager<DataPipeGetter, DataPipeGetter.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.DataPipeGetter";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Stub buildStub(org.chromium.mojo.system.Core core, DataPipeGetter impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public DataPipeGetter[] buildArray(int size) {
            return new DataPipeGetter[size];
        }
    };

    /**
     * Ordinals are the header type values. Proxy writes them and Stub switches on them, so
     * changing one value breaks the other side unless both change.
     */
    private static final int READ_ORDINAL = 0;

    private static final int CLONE_ORDINAL = 1;

    /**
     * Each Proxy method only builds the params struct and hands it to the proxy handler's
     * receiver; it does not wait for any reply.
     */
    public static final class Proxy
            extends org.chromium.mojo.bindings.Interface.AbstractProxy
            implements DataPipeGetter.Proxy {

        public Proxy(org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void clone(InterfaceRequest<DataPipeGetter> receiver) {
            // Sent through accept with no responder, which is the only Stub path that accepts clone.
            DataPipeGetterCloneParams _message = new DataPipeGetterCloneParams();
            _message.request = receiver;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CLONE_ORDINAL)));
        }


        @Override
        public void read(org.chromium.mojo.system.DataPipe.ProducerHandle pipe, Read_Response callback) {
            // read returns once the message is handed over. status and bytesRead reach callback
            // only later, after the reply header is validated and its payload decoded.
            DataPipeGetterReadParams _message = new DataPipeGetterReadParams();
            _message.producer = pipe;
            // The header carries 1 and request id 0, and the message goes through acceptWithResponder. The
            // forwarder then hands the reply to callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    READ_ORDINAL,
                                    1,
                                    0L)),
                    new DataPipeGetterReadResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Routes incoming messages. accept handles messages that need no reply and acceptWithResponder
     * handles those that do. Each returns false for a bad header, an unknown ordinal or a payload
     * that fails to decode.
     */
    public static final class Stub extends
            org.chromium.mojo.bindings.Interface.Stub<DataPipeGetter> {

        public Stub(org.chromium.mojo.system.Core core, DataPipeGetter impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // The expected flags keep flag 4 when the message carries it.
                int flag = header.hasFlag(4) ? 4 : 0;
                // Failing here returns false before any payload is decoded, so a bad header never
                // reaches the implementation.
                if (!header.validateHeader(flag)) {
                    return false;
                }
                switch(header.getType()) {
                    // On this no-reply path the control ordinal is -2. acceptWithResponder checks -1 instead.
                    case -2:
                        // Interface control message.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER,
                                messageWithHeader);
                    // clone has no reply, so once the request is decoded it goes straight to the
                    // implementation and the message counts as handled.
                    case CLONE_ORDINAL:
                        DataPipeGetterCloneParams data =
                                DataPipeGetterCloneParams.fromMessage(messageWithHeader.getPayload());
                        this.getImpl().clone(data.request);
                        return true;
                    // read is absent from this switch, so a read that arrives without a responder
                    // is refused here, as nothing could carry its reply.
                    default:
                        return false;
                }
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                // Decode failures are printed to standard error and turned into false, so the
                // caller sees a rejected message instead of an exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(
                org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header =
                        messageWithHeader.getHeader();
                // The expected flags keep flag 4 when the message carries it.
                int flag = header.hasFlag(4) ? 5 : 1;
                // 5 is 1 plus flag 4. A read sent as Proxy.read sends it carries flags 1 and
                // passes, and one that also has flag 4 passes with 5.
                if (!header.validateHeader(flag)) {
                    return false;
                }
                switch(header.getType()) {
                    // Control messages on this path use ordinal -1 and get the receiver, so
                    // handleRun can send a reply.
                    case -1:
                        // Interface control message.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER,
                                messageWithHeader,
                                receiver);
                    case READ_ORDINAL:
                        DataPipeGetterReadParams data =
                                DataPipeGetterReadParams.fromMessage(messageWithHeader.getPayload());
                        // The responder carries this message's request id, so the reply matches
                        // this request whenever the implementation invokes it. true is returned as
                        // soon as read is dispatched, not when the reply is sent.
                        this.getImpl().read(data.producer, new DataPipeGetterReadResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    // clone is absent here, so a clone that arrives expecting a reply is refused.
                    default:
                        return false;
                }
            } catch(org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Params of clone: one interface request at offset 8 after the 8-byte header, 16 bytes in all.
     */
    public static final class DataPipeGetterCloneParams extends Struct {

        public static final DataHeader[] headers = {new DataHeader(16, 0)};

        public static final DataHeader defaultHeader = headers[0];

        public InterfaceRequest<DataPipeGetter>  request;

        public DataPipeGetterCloneParams() {
            this(0);
        }

        public DataPipeGetterCloneParams(int version) {
            super(16, version);
        }

        public static DataPipeGetterCloneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataPipeGetterCloneParams result =
                        new DataPipeGetterCloneParams(
                                decoder0.readAndValidateDataHeader(headers).elementsOrVersion);

                {
                    
                    result.request = decoder0.readInterfaceRequest(8, false);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Builds a Decoder over the given message. Stub passes getPayload(), so the data header
         * that decode reads is the payload's, not the message header.
         */
        public static DataPipeGetterCloneParams fromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(defaultHeader);
            
            encoder0.encode(request, 8 , false );
        }
    }

    /**
     * Reply of read: status as an int at offset 8 and bytesRead as a long at offset 16. The long
     * sits on an 8-byte boundary, which leaves bytes 12 to 15 as padding, 24 bytes in all.
     */
    public static final class DataPipeGetterReadResponseParams extends Struct {

        public static final DataHeader[] headers = {new DataHeader(24, 0)};

        public static final DataHeader defaultHeader = headers[0];

        public int status;

        public long bytesRead;

        public DataPipeGetterReadResponseParams() {
            this(0);
        }

        public DataPipeGetterReadResponseParams(int version) {
            super(24, version);
        }

        public static DataPipeGetterReadResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataPipeGetterReadResponseParams result =
                        new DataPipeGetterReadResponseParams(
                                decoder0.readAndValidateDataHeader(headers).elementsOrVersion);

                {
                    
                    result.status = decoder0.readInt(8);
                }
                {
                    result.bytesRead = decoder0.readLong(16);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DataPipeGetterReadResponseParams fromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(defaultHeader);
            encoder0.encode(status, 8);
            encoder0.encode(bytesRead, 16);
        }
    }

    /**
     * Params of read: the producer handle at offset 8, 16 bytes in all.
     */
    public static final class DataPipeGetterReadParams extends Struct {

        public static final DataHeader[] headers = {new DataHeader(16, 0)};

        public static final DataHeader defaultHeader = headers[0];

        /**
         * Starts as InvalidHandle.INSTANCE rather than null, so the field is never null before
         * read or decode sets it.
         */
        public org.chromium.mojo.system.DataPipe.ProducerHandle producer = org.chromium.mojo.system.InvalidHandle.INSTANCE;

        public DataPipeGetterReadParams() {
            this(0);
        }

        public DataPipeGetterReadParams(int version) {
            super(16, version);
        }

        public static DataPipeGetterReadParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataPipeGetterReadParams result =
                        new DataPipeGetterReadParams(
                                decoder0.readAndValidateDataHeader(headers).elementsOrVersion);

                {
                    
                    result.producer = decoder0.readProducerHandle(8, false);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DataPipeGetterReadParams fromMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(defaultHeader);
            
            encoder0.encode(producer, 8 , false );
        }
    }

    /**
     * Receives the serialized reply to read on the calling side and turns it into a Read_Response
     * call.
     */
    public static class DataPipeGetterReadResponseParamsForwardToCallback
            extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
            org.chromium.mojo.bindings.MessageReceiver {

        public final DataPipeGetter.Read_Response mCallback;

        public DataPipeGetterReadResponseParamsForwardToCallback(
                DataPipeGetter.Read_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Accepts only a reply to read: type 0 and flags 2, which is what
                // ProxyToResponder.call writes. Any other header returns false without calling the
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                DataPipeGetterReadResponseParams response =
                        DataPipeGetterReadResponseParams.fromMessage(messageWithHeader.getPayload());
                // The int and long are boxed to Integer and Long for Callback2.
                mCallback.call(
                        response.status, 
                        response.bytesRead);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike in Stub, a decode failure here is not printed. It just yields false, and
                // the callback is not called.
                return false;
            }
        }
    }

    /**
     * Used on the receiving side as the Read_Response handed to the implementation. Calling it
     * sends the reply back through the receiver that Stub.acceptWithResponder was given.
     */
    public static class DataPipeGetterReadResponseParamsProxyToResponder
            implements
            DataPipeGetter.Read_Response {

        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;

        public final long mRequestId;

        public final org.chromium.mojo.system.Core mCore;

        public DataPipeGetterReadResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            this.messageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * status and bytesRead are unboxed when copied into the struct, so passing null for either
         * throws NullPointerException before anything is sent.
         */
        @Override
        public void call(Integer status, Long bytesRead) {
            DataPipeGetterReadResponseParams _response = new DataPipeGetterReadResponseParams();
            _response.status = status;
            _response.bytesRead = bytesRead;
            // Flags 2 and READ_ORDINAL are what ForwardToCallback.accept requires, and mRequestId
            // ties this reply to the original call.
            org.chromium.mojo.bindings.ServiceMessage _message = _response.serializeWithHeader(
                    mCore,
                    new org.chromium.mojo.bindings.MessageHeader(
                            READ_ORDINAL,
                            2,
                            mRequestId));
            messageReceiver.accept(_message);
        }
    }

    public DataPipeGetter_Internal() {}
}
