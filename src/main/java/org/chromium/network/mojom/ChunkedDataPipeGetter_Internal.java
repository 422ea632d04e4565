/*
 * Carries ChunkedDataPipeGetter calls over a message pipe in both directions. getSize is a request
 * with a reply: Proxy sends an empty params struct with flag 1 and a ForwardToCallback receiver.
 * Stub.acceptWithResponder decodes the request and gives the implementation a ProxyToResponder
 * callback, which encodes netError and size into a reply tagged with the request id. startReading
 * is one-way: Proxy sends the producer handle, and Stub.accept decodes it and passes it on. Both
 * Stub paths print a DeserializationException and return false.
 */
package org.chromium.network.mojom;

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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;

class ChunkedDataPipeGetter_Internal {
    /**
     * Ties the interface name and version to the Proxy and Stub classes below. The Stub passes
     * this object to the control-message helpers for types -1 and -2.
     */
    public static final Interface.Manager<ChunkedDataPipeGetter, ChunkedDataPipeGetter.Proxy> MANAGER = new Interface.Manager<ChunkedDataPipeGetter, ChunkedDataPipeGetter.Proxy>() {
      @Override
      public String getName() {
        return "network.mojom.ChunkedDataPipeGetter";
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
      public Stub buildStub(Core core, ChunkedDataPipeGetter impl) {
        return new Stub(core, impl);
      }

      @Override
      public ChunkedDataPipeGetter[] buildArray(int size) {
        return new ChunkedDataPipeGetter[size];
      }
    };

    /**
     * The request header for getSize uses this constant, while the reply header in
     * ProxyToResponder.call uses the literal 0; the two must stay equal for ForwardToCallback's
     * type check to pass.
     */
    private static final int GET_SIZE_ORDINAL = 0;

    private static final int START_READING_ORDINAL = 1;

    public ChunkedDataPipeGetter_Internal() {}

    /**
     * Client side. getSize returns nothing itself, and its result reaches the caller only through
     * the callback passed in.
     */
    public static final class Proxy extends Interface.AbstractProxy  implements ChunkedDataPipeGetter.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The callback is wrapped in a ForwardToCallback receiver, which validates and decodes the
         * reply and then calls it with netError and size.
         */
        @Override
        public void getSize(final ChunkedDataPipeGetter.GetSize_Response callback) {
            ChunkedDataPipeGetterGetSizeParams _message = new ChunkedDataPipeGetterGetSizeParams();
            // Flag 1: the message expects a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(GET_SIZE_ORDINAL, 1, 0L)), new ChunkedDataPipeGetterGetSizeResponseParamsForwardToCallback(callback));
        }

        /**
         * One-way call. The header carries only START_READING_ORDINAL and goes through accept, so
         * nothing comes back. The handle is stored in the params struct, and its encode writes it
         * at offset 8.
         */
        @Override
        public void startReading(final DataPipe.ProducerHandle dataPipe) {
            ChunkedDataPipeGetterStartReadingParams _message = new ChunkedDataPipeGetterStartReadingParams();
            _message.dataPipe = dataPipe;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(START_READING_ORDINAL)));
        }
    }

    /**
     * Service side. It wraps the implementation given to the constructor and dispatches decoded
     * calls to it through getImpl().
     */
    public static final class Stub extends Interface.Stub<ChunkedDataPipeGetter> {
        public Stub(Core core, ChunkedDataPipeGetter impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A message that fails this header check is dropped before dispatch. This path
                // tests 1 (or 5), while accept tests 0 (or 4).
                if (!header.validateHeader(header.hasFlag(4)
                        ? 5
                        : 1)) {
                    return false;
                }
                // getSize is the only method served here. A startReading message sent with the
                // response flag falls to default and returns false.
                switch(header.getType()) {
                default:
                    return false;
                case -1:
                    return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                case GET_SIZE_ORDINAL: {
                    // The request has no fields, but it is still decoded, so a malformed struct
                    // header throws DeserializationException before the implementation runs.
                    ChunkedDataPipeGetterGetSizeParams.decodeMessage(messageWithHeader.getPayload());
                    // The request id from the incoming header goes into the ProxyToResponder, so
                    // the reply carries the same id. The receiver is where that reply is written.
                    getImpl().getSize(new ChunkedDataPipeGetterGetSizeResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                    return true;
                }}
            } catch (DeserializationException e) {
                // The exception is printed and false is returned; the implementation is not
                // called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4)
                        ? 4
                        : 0)) {
                    return false;
                }
                switch(header.getType()) {
                default:
                    return false;
                // Type -2 is a control message that needs no responder.
                case -2:
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                case START_READING_ORDINAL: {
                    // Decoding happens before the call, so a bad payload throws and startReading
                    // never runs.
                    ChunkedDataPipeGetterStartReadingParams data = ChunkedDataPipeGetterStartReadingParams.decodeMessage(messageWithHeader.getPayload());
                    getImpl().startReading(data.dataPipe);
                    return true;
                }}
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Empty request struct: its 8 bytes are only the data header.
     */
    public static final class ChunkedDataPipeGetterGetSizeParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ChunkedDataPipeGetterGetSizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ChunkedDataPipeGetterGetSizeParams() {
            this(0);
        }

        public static ChunkedDataPipeGetterGetSizeParams decode(Decoder decoder) {
            if (decoder == null) {
              return null;
            }
            decoder.increaseStackDepth();
            try {
              DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
              ChunkedDataPipeGetterGetSizeParams result = new ChunkedDataPipeGetterGetSizeParams(mainDataHeader.elementsOrVersion);
              return result;
            } finally {
              decoder.decreaseStackDepth();
            }
        }

        public static ChunkedDataPipeGetterGetSizeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder is not kept, because no field follows the header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

      }}

    /**
     * Reply layout: netError is a 4-byte int at offset 8, bytes 12 to 15 are unused, and size is
     * an 8-byte long at offset 16, which gives the total of 24.
     */
    public static final class ChunkedDataPipeGetterGetSizeResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int netError;

        public long size;

        public ChunkedDataPipeGetterGetSizeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ChunkedDataPipeGetterGetSizeResponseParams() {
            this(0);
        }

        public static ChunkedDataPipeGetterGetSizeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
              return null;
            }
            decoder.increaseStackDepth();
            try {
              DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
              ChunkedDataPipeGetterGetSizeResponseParams result = new ChunkedDataPipeGetterGetSizeResponseParams(mainDataHeader.elementsOrVersion);
              

              
              // netError and size are read without any range check and passed to the callback
              // unchanged.
              result.netError = decoder.readInt(8);
              
              result.size = decoder.readLong(16);
              return result;
            } finally {
              decoder.decreaseStackDepth();
            }
        }

        public static ChunkedDataPipeGetterGetSizeResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.netError, 8);
            
            encoder0.encode(this.size, 16);
      }}

    /**
     * Receives the reply to one getSize request and forwards the decoded values to the callback
     * held in mCallback.
     */
    public static class ChunkedDataPipeGetterGetSizeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ChunkedDataPipeGetter.GetSize_Response mCallback;

        public ChunkedDataPipeGetterGetSizeResponseParamsForwardToCallback(ChunkedDataPipeGetter.GetSize_Response callback) {
            this.mCallback = callback;
        }

        /**
         * Requires header type 0 with flag 2. Any other header returns false without calling the
         * callback. A DeserializationException is also turned into false, here without printing,
         * unlike in Stub.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Flag 2: the message is a response.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                ChunkedDataPipeGetterGetSizeResponseParams response = ChunkedDataPipeGetterGetSizeResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The int and long fields are boxed into Integer and Long to fit
                // Callback2<Integer, Long>.
                mCallback.call(response.netError, response.size);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation as its getSize callback. It holds the core, the reply channel
     * and the request id needed to build the reply.
     */
    public static class ChunkedDataPipeGetterGetSizeResponseParamsProxyToResponder implements ChunkedDataPipeGetter.GetSize_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public ChunkedDataPipeGetterGetSizeResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * The Integer and Long arguments are unboxed into the struct's int and long fields, so a
         * null argument throws NullPointerException before anything is sent. The header's type 0
         * equals GET_SIZE_ORDINAL, and mRequestId matches the request.
         */
        @Override
        public void call(Integer netError, Long size) {
            ChunkedDataPipeGetterGetSizeResponseParams _response = new ChunkedDataPipeGetterGetSizeResponseParams();
            _response.netError = netError;
            _response.size = size;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(0, 2, mRequestId));
            // The boolean returned by accept is ignored, so the implementation does not learn
            // whether the reply was taken.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Holds the producer handle for startReading. The 16 bytes are the 8-byte header plus the
     * handle slot at offset 8.
     */
    public static final class ChunkedDataPipeGetterStartReadingParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public DataPipe.ProducerHandle dataPipe;

        public ChunkedDataPipeGetterStartReadingParams(int version) {
            super(STRUCT_SIZE, version);
            // Starts as InvalidHandle.INSTANCE rather than null, so a struct built in code and
            // never assigned still has a handle object for encode.
            dataPipe = InvalidHandle.INSTANCE;
        }

        public ChunkedDataPipeGetterStartReadingParams() {
            this(0);
        }

        public static ChunkedDataPipeGetterStartReadingParams decode(Decoder decoder) {
            if (decoder == null) {
              return null;
            }
            decoder.increaseStackDepth();
            try {
              DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
              ChunkedDataPipeGetterStartReadingParams result = new ChunkedDataPipeGetterStartReadingParams(mainDataHeader.elementsOrVersion);
              

              
              // Offset 8 and the false flag mirror the encode(...) call in encode(Encoder).
              result.dataPipe = decoder.readProducerHandle(8 , false);
              return result;
            } finally {
              decoder.decreaseStackDepth();
            }
        }

        public static ChunkedDataPipeGetterStartReadingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.dataPipe, 8 , false);
      }}

}
