/*
 * Carries calls on the SerialPort interface across a Mojo message pipe in both directions. On the
 * calling side, Proxy packs each method's arguments into a Params struct, serializes it behind a
 * MessageHeader whose type is the method's ordinal, and hands it to the message receiver. For the
 * seven methods with a reply, Proxy also passes a ForwardToCallback object that later checks and
 * decodes the ResponseParams and invokes the caller's callback. On the serving side, Stub checks
 * the header flags, switches on the ordinal, decodes the matching Params and calls the SerialPort
 * implementation, passing a ProxyToResponder that serializes the reply tagged with the request id
 * it was given. MANAGER names the interface and builds Proxy and Stub instances, and startReading
 * and startWriting send no reply, so they travel through accept rather than acceptWithResponder.
 */
package org.chromium.device.mojom;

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

/**
 * Has only static members and nested types; the public no-argument constructor at the bottom
 * creates an instance with no state of its own.
 */
class SerialPort_Internal {

    /**
     * Shared by everything that builds this interface's endpoints; Stub also passes it to
     * InterfaceControlMessagesHelper so control messages are handled against this interface's name
     * and version.
     */
    public static final Interface.Manager<SerialPort, SerialPort.Proxy> MANAGER = new Interface.Manager<SerialPort, SerialPort.Proxy>() {

        @Override
        public String getName() {
            // The fully qualified mojom name, module prefix included, by which the bindings
            // identify this interface.
            return "device.mojom.SerialPort";
        }

        @Override
        public int getVersion() {
            // Interface version 0. No method here checks for a newer version, and every struct's
            // VERSION_ARRAY below likewise lists only version 0.
            return 0;
        }

        @Override
        public SerialPort[] buildArray(int size) {
            // Lets generic binding code create typed arrays of this interface without knowing the
            // concrete type.
            return new SerialPort[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The receiver must support responders because seven of the nine methods send their
            // request through acceptWithResponder.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, SerialPort impl) {
            // The stub keeps impl and becomes the receiver for incoming messages, dispatching each
            // decoded call to it.
            return new Stub(core, impl);
        }
    };

    // Message header flags: 1 = expects a response, 2 = is a response, 4 = sync.

    private static final int START_READING_ORDINAL = 1;

    /**
     * Ordinals run 0 through 8 with one value per method and become the message type in every
     * header. Proxy writes them, while Stub and the ForwardToCallback classes check them, so all
     * of them agree within this file. Java rejects duplicate case labels only inside one switch,
     * so a clash between a no-reply ordinal and a reply ordinal would not be caught at compile
     * time.
     */
    private static final int START_WRITING_ORDINAL = 0;

    private static final int SERIAL_PORT_CLOSE_ORDINAL = 8;

    private static final int SERIAL_PORT_GET_PORT_INFO_ORDINAL = 7;

    private static final int SERIAL_PORT_CONFIGURE_PORT_ORDINAL = 6;

    private static final int SERIAL_PORT_SET_CONTROL_SIGNALS_ORDINAL = 5;

    private static final int SERIAL_PORT_GET_CONTROL_SIGNALS_ORDINAL = 4;

    private static final int SERIAL_PORT_DRAIN_ORDINAL = 3;

    private static final int SERIAL_PORT_FLUSH_ORDINAL = 2;

    /**
     * Turns each SerialPort call into one outgoing message. It keeps no per-call state, because
     * reply routing lives in the ForwardToCallback object handed over with each reply-bearing
     * message.
     */
    public static final class Proxy extends Interface.AbstractProxy implements SerialPort.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The base class keeps core, which every method passes to serializeWithHeader, and
            // messageReceiver, which receives every serialized message.
            super(core, messageReceiver);
        }

        @Override
        public void startReading(DataPipe.ProducerHandle producer) {

            // No responder is registered for this call, so nothing ever comes back for it.
            SerialPortStartReadingParams _message = new SerialPortStartReadingParams();

            // The struct's encode writes this handle with nullable set to false.
            _message.producer = producer;

            // MessageHeader built from the ordinal alone carries no flags, which is what the
            // Stub's accept path requires; a flag of 1 here would make accept refuse the message.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                getProxyHandler().getCore(), new MessageHeader(START_READING_ORDINAL)));
        }

        @Override
        public void startWriting(DataPipe.ConsumerHandle consumer) {

            // Same one-way shape as startReading, but it carries the consumer end of a data pipe.
            SerialPortStartWritingParams _message = new SerialPortStartWritingParams();

            _message.consumer = consumer;

            // No flags and no responder, so on the receiving side this also lands in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                getProxyHandler().getCore(), new MessageHeader(START_WRITING_ORDINAL)));
        }

        @Override
        public void configurePort(
                SerialConnectionOptions options, 
                SerialPort.ConfigurePort_Response callback) {

            // The options struct is sent as a nested, non-nullable pointer inside the params
            // struct.
            SerialPortConfigurePortParams _message = new SerialPortConfigurePortParams();

            _message.options = options;

            // Flag 1 asks for a reply and the request id is given as 0 here. The ForwardToCallback
            // passed alongside is what receives the reply and checks its ordinal and response
            // flag.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                _message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(SERIAL_PORT_CONFIGURE_PORT_ORDINAL, 1, 0)),
                new SerialPortConfigurePortResponseParamsForwardToCallback(callback));
        }

        @Override
        public void close(boolean force, SerialPort.Close_Response callback) {

            // The single boolean force becomes bit 0 of byte 8 in the encoded struct.
            SerialPortCloseParams _message = new SerialPortCloseParams();

            _message.force = force;

            // Reply-bearing, so it uses acceptWithResponder with flag 1 and a callback forwarder
            // for the Close ordinal.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                _message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(SERIAL_PORT_CLOSE_ORDINAL, 1, 0)),
                new SerialPortCloseResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getPortInfo(SerialPort.GetPortInfo_Response callback) {

            // The params struct has no fields, but it is still sent so the receiver gets an 8-byte
            // header it can check against VERSION_ARRAY.
            SerialPortGetPortInfoParams _message = new SerialPortGetPortInfoParams();

            // The reply carries a SerialConnectionInfo, which the forwarder decodes before calling
            // back.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                _message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(SERIAL_PORT_GET_PORT_INFO_ORDINAL, 1, 0)),
                new SerialPortGetPortInfoResponseParamsForwardToCallback(callback));
        }

        @Override
        public void flush(
                int flushMode, 
                SerialPort.Flush_Response callback) {

            // flushMode travels as a raw int. It is not checked against SerialPortFlushMode when
            // sent, only when the Stub decodes it.
            SerialPortFlushParams _message = new SerialPortFlushParams();

            _message.flushMode = flushMode;

            // Flag 1 requests a reply. The Flush reply has an empty payload, so the callback
            // receives no arguments.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                _message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(SERIAL_PORT_FLUSH_ORDINAL, 1, 0)),
                new SerialPortFlushResponseParamsForwardToCallback(callback));
        }

        @Override
        public void drain(SerialPort.Drain_Response callback) {

            // Empty request and empty reply: the callback serves only to signal that the request
            // was answered.
            SerialPortDrainParams _message = new SerialPortDrainParams();

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                _message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(SERIAL_PORT_DRAIN_ORDINAL, 1, 0)),
                new SerialPortDrainResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getControlSignals(SerialPort.GetControlSignals_Response callback) {

            // Empty request; the reply struct holds a control-signals pointer that may be null.
            SerialPortGetControlSignalsParams _message = new SerialPortGetControlSignalsParams();

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                _message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(SERIAL_PORT_GET_CONTROL_SIGNALS_ORDINAL, 1, 0)),
                new SerialPortGetControlSignalsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void setControlSignals(
                SerialHostControlSignals signals, 
                SerialPort.SetControlSignals_Response callback) {

            // The host signals struct is encoded as a non-nullable pointer at offset 8.
            SerialPortSetControlSignalsParams _message = new SerialPortSetControlSignalsParams();

            _message.signals = signals;

            // Reply-bearing, like the other methods with callbacks; the reply's boolean is passed
            // to the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                _message.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(SERIAL_PORT_SET_CONTROL_SIGNALS_ORDINAL, 1, 0)),
                new SerialPortSetControlSignalsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Decodes incoming messages and calls the wrapped SerialPort. The two entry points split
     * messages by whether the sender expects a reply, and a false return means the message was not
     * handled.
     */
    public static final class Stub extends Interface.Stub<SerialPort> {

        public Stub(Core core, SerialPort impl) {
            // Keeps core for building responders and impl for dispatch.
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            // A DeserializationException from any decode below ends in the catch, which logs it
            // and reports the message as not handled.
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // A sync message must carry the sync flag besides the expects-response flag.
                int flags = header.hasFlag(4) ? 5 : 1;

                // Worked cases: flags 1 gives expected 1 and passes; flags 5 gives expected 5 and
                // passes; flags 4 gives expected 5 and fails, because the expects-response bit is
                // missing; flags 0 gives expected 1 and fails.
                if (!header.validateHeader(flags)) {
                    return false;
                }

                // The type is the ordinal Proxy wrote. Only the seven reply-bearing ordinals and
                // the control type -1 are accepted on this path.
                switch (header.getType()) {
                    // Interface control "run" message.
                    case -1:
                        // Answers the interface control run request using MANAGER, and can reply
                        // through receiver.
                        return InterfaceControlMessagesHelper
                                .handleRun(
                                    getCore(), SerialPort_Internal.MANAGER, messageWithHeader, receiver);
                    case SERIAL_PORT_CONFIGURE_PORT_ORDINAL : {

                        // Decoding happens before impl is called, so a payload that fails to
                        // decode never reaches the implementation.
                        SerialPortConfigurePortParams data =
                                SerialPortConfigurePortParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures receiver and this header's request id, so
                        // whenever impl answers, the reply is tagged for this request.
                        getImpl().configurePort(data.options, new SerialPortConfigurePortResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SERIAL_PORT_CLOSE_ORDINAL : {

                        // force is read back from bit 0 of byte 8.
                        SerialPortCloseParams data =
                                SerialPortCloseParams.deserialize(messageWithHeader.getPayload());
                        // impl receives force and a responder for the Close ordinal whose reply
                        // carries no data.
                        getImpl().close(data.force, new SerialPortCloseResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SERIAL_PORT_GET_PORT_INFO_ORDINAL : {

                        // The decoded struct has no fields and is dropped. The call is kept so
                        // that even an empty payload must carry a valid version-0 header.
                        SerialPortGetPortInfoParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getPortInfo(new SerialPortGetPortInfoResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SERIAL_PORT_FLUSH_ORDINAL : {

                        // Decoding also validates flushMode against SerialPortFlushMode before
                        // impl sees it.
                        SerialPortFlushParams data =
                                SerialPortFlushParams.deserialize(messageWithHeader.getPayload());
                        getImpl().flush(data.flushMode, new SerialPortFlushResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SERIAL_PORT_DRAIN_ORDINAL : {

                        // Decoded only to validate the empty payload's header; the result is not
                        // needed.
                        SerialPortDrainParams.deserialize(messageWithHeader.getPayload());
                        getImpl().drain(new SerialPortDrainResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SERIAL_PORT_GET_CONTROL_SIGNALS_ORDINAL : {

                        // As with drain, decoding serves purely as header validation here.
                        SerialPortGetControlSignalsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getControlSignals(new SerialPortGetControlSignalsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case SERIAL_PORT_SET_CONTROL_SIGNALS_ORDINAL : {

                        // signals is decoded as a non-nullable pointer, so impl is not handed a
                        // missing struct.
                        SerialPortSetControlSignalsParams data =
                                SerialPortSetControlSignalsParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setControlSignals(data.signals, new SerialPortSetControlSignalsResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    // Unknown ordinals are refused. So are startReading and startWriting when they
                    // arrive with the expects-response flag, because they only have cases in
                    // accept.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception is only printed to standard error; callers act on the false
                // return.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();

                // Messages without a response may carry only the sync flag.
                int flags = header.hasFlag(4) ? 4 : 0;

                // Worked cases: flags 0 gives expected 0 and passes; flags 4 gives expected 4 and
                // passes; flags 1 gives expected 0 and fails, so a reply-expecting message cannot
                // enter through this path.
                if (!header.validateHeader(flags)) {
                    return false;
                }

                switch (header.getType()) {
                    // Interface control "run or close pipe" message.
                    case -2:
                        // Handles the control message that may ask to close the pipe. It needs no
                        // Core or responder because it never replies.
                        return InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(
                                    SerialPort_Internal.MANAGER, messageWithHeader);
                    case START_READING_ORDINAL : {

                        SerialPortStartReadingParams data =
                                SerialPortStartReadingParams.deserialize(messageWithHeader.getPayload());

                        // Hands the decoded producer handle to impl. There is no reply, so the
                        // method returns true as soon as impl returns.
                        getImpl().startReading(data.producer);
                        return true;
                    }
                    case START_WRITING_ORDINAL : {

                        SerialPortStartWritingParams data =
                                SerialPortStartWritingParams.deserialize(messageWithHeader.getPayload());

                        // The consumer handle decoded at offset 8 goes to impl, mirroring the
                        // startReading case.
                        getImpl().startWriting(data.consumer);
                        return true;
                    }
                    default:
                        // Reply-bearing ordinals sent without a reply flag end here and are
                        // refused.
                        return false;
                }
            } catch (DeserializationException e) {
                // Same handling as in acceptWithResponder: log the exception to standard error and
                // report the message as not handled.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public SerialPort_Internal() {}

    /**
     * Wire layout: an 8-byte data header, then the producer handle in the slot at offset 8, padded
     * out to STRUCT_SIZE 16.
     */
    public static final class SerialPortStartReadingParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Holds the single known size and version pair. Decoding checks incoming headers against
         * it, and encoding writes DEFAULT_STRUCT_INFO from it.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Defaults to the invalid handle rather than null, so an unset field is never a null
         * reference.
         */
        public DataPipe.ProducerHandle producer = InvalidHandle.INSTANCE;

        public SerialPortStartReadingParams(int version) {
            // version records which struct version was decoded; instances built locally use 0.
            super(STRUCT_SIZE, version);
        }

        public SerialPortStartReadingParams() {
            this(0);
        }

        public static SerialPortStartReadingParams deserialize(Message message) {
            // Wraps the message in a fresh Decoder and lets the Decoder overload do the work.
            return deserialize(new Decoder(message));
        }

        public static SerialPortStartReadingParams deserialize(Decoder decoder) {

            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Paired with decreaseStackDepth in finally, so the depth count stays balanced even
            // when decoding throws.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortStartReadingParams result =
                        new SerialPortStartReadingParams(mainDataHeader.elementsOrVersion);
                // nullable is false, so an invalid handle in this slot is a decoding error rather
                // than an accepted default.
                result.producer = decoder.readProducerHandle(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the header from DEFAULT_STRUCT_INFO and returns an
            // encoder at the struct's start, so offset 8 is the first byte after the 8-byte
            // header.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(producer, 8, false);
        }
    }

    /**
     * Same layout as the reading params: header plus one handle slot at offset 8, 16 bytes in
     * total, here for the consumer end.
     */
    public static final class SerialPortStartWritingParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Starts as the invalid handle, so a struct that is never assigned still holds a non-null
         * handle object.
         */
        public DataPipe.ConsumerHandle consumer = InvalidHandle.INSTANCE;

        public SerialPortStartWritingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortStartWritingParams() {
            this(0);
        }

        public static SerialPortStartWritingParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortStartWritingParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            // Balanced by decreaseStackDepth in finally, whether decoding succeeds or throws.
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortStartWritingParams result =
                        new SerialPortStartWritingParams(mainDataHeader.elementsOrVersion);
                // Read as a non-nullable consumer handle, so a missing handle fails decoding.
                result.consumer = decoder.readConsumerHandle(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Written at offset 8 with nullable false, matching the decoder.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(consumer, 8, false);
        }
    }

    /**
     * Header plus one pointer at offset 8 to a nested SerialConnectionOptions struct.
     */
    public static final class SerialPortConfigurePortParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Starts out null; encode writes it as non-nullable, so it must be set before sending.
         */
        public SerialConnectionOptions options;

        public SerialPortConfigurePortParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortConfigurePortParams() {
            this(0);
        }

        public static SerialPortConfigurePortParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortConfigurePortParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortConfigurePortParams result =
                        new SerialPortConfigurePortParams(mainDataHeader.elementsOrVersion);
                // readPointer with nullable false refuses a null pointer, so a successful decode
                // always has options; SerialConnectionOptions.decode then reads the nested struct
                // at that pointer.
                result.options = SerialConnectionOptions.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Encoded with nullable false, matching the decoder.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(options, 8, false);
        }
    }

    /**
     * A single boolean packed at byte 8, bit 0. The rest of that 8-byte slot is padding, which is
     * why the size is 16.
     */
    public static final class SerialPortConfigurePortResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;

        public SerialPortConfigurePortResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortConfigurePortResponseParams() {
            this(0);
        }

        public static SerialPortConfigurePortResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortConfigurePortResponseParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortConfigurePortResponseParams result =
                        new SerialPortConfigurePortResponseParams(mainDataHeader.elementsOrVersion);
                // readBoolean(8, 0) reads bit 0 of byte 8, and encode writes the same bit, so the
                // two must change together.
                result.success = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(success, 8, 0);
        }
    }

    /**
     * Receives the reply to one configurePort request and passes its success flag to the caller's
     * callback. Closing it has no side effect.
     */
    public static class SerialPortConfigurePortResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        /**
         * The caller's callback, invoked at most once per accepted reply.
         */
        public final SerialPort.ConfigurePort_Response mCallback;

        public SerialPortConfigurePortResponseParamsForwardToCallback(SerialPort.ConfigurePort_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requires the ConfigurePort ordinal and flag 2, the is-response flag. Any other
                // type or flag set is refused without calling back.
                if (!header.validateHeader(SERIAL_PORT_CONFIGURE_PORT_ORDINAL, 2)) {
                    return false;
                }
                // If decoding throws, the catch below returns false with nothing logged and the
                // callback is never invoked, unlike in Stub.
                SerialPortConfigurePortResponseParams response = SerialPortConfigurePortResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to impl as the configurePort callback. Each call sends one reply over the stored
     * receiver.
     */
    public static class SerialPortConfigurePortResponseParamsProxyToResponder
            implements SerialPort.ConfigurePort_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied from the request header so the reply header carries the same id.
         */
        public final long mRequestId;

        public SerialPortConfigurePortResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            // success is a boxed Boolean, and assigning it to the primitive field unboxes it, so a
            // null argument throws NullPointerException before anything is sent.
            SerialPortConfigurePortResponseParams _response =
                    new SerialPortConfigurePortResponseParams();
            _response.success = success;
            // Flag 2 marks a response and mRequestId ties it to the pending request; the sender's
            // ForwardToCallback checks the same ordinal and flag.
            mMessageReceiver.accept(
                _response.serializeWithHeader(mCore,
                new MessageHeader(
                    SERIAL_PORT_CONFIGURE_PORT_ORDINAL,
                    2,
                    mRequestId)));
        }

    }

    /**
     * force sits at byte 8, bit 0, and padding brings the struct to 16 bytes.
     */
    public static final class SerialPortCloseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean force;

        public SerialPortCloseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortCloseParams() {
            this(0);
        }

        public static SerialPortCloseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortCloseParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortCloseParams result =
                        new SerialPortCloseParams(mainDataHeader.elementsOrVersion);
                // Same bit position as encode uses below: byte 8, bit 0.
                result.force = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(force, 8, 0);
        }
    }

    /**
     * A header-only struct of 8 bytes with no fields. The close reply carries no data, so this
     * type has no deserialize method.
     */
    public static final class SerialPortCloseResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPortCloseResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortCloseResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes only the header; nothing follows it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Forwards the close reply, which has no payload fields, to the caller's callback.
     */
    public static class SerialPortCloseResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final SerialPort.Close_Response mCallback;

        public SerialPortCloseResponseParamsForwardToCallback(SerialPort.Close_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the header is checked here. The empty payload is never decoded, so once the
                // ordinal and response flag match, the callback runs with no arguments.
                if (!header.validateHeader(SERIAL_PORT_CLOSE_ORDINAL, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to impl as the close callback; calling it sends one empty reply for the stored request
     * id.
     */
    public static class SerialPortCloseResponseParamsProxyToResponder
            implements SerialPort.Close_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SerialPortCloseResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            // The reply is an empty struct sent under the Close ordinal with flag 2 and the
            // original request id.
            SerialPortCloseResponseParams _response =
                    new SerialPortCloseResponseParams();
            mMessageReceiver.accept(
                _response.serializeWithHeader(mCore,
                new MessageHeader(
                    SERIAL_PORT_CLOSE_ORDINAL,
                    2,
                    mRequestId)));
        }

    }

    /**
     * An empty request struct of 8 bytes: header only, no fields.
     */
    public static final class SerialPortGetPortInfoParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPortGetPortInfoParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortGetPortInfoParams() {
            this(0);
        }

        public static SerialPortGetPortInfoParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortGetPortInfoParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortGetPortInfoParams result =
                        new SerialPortGetPortInfoParams(mainDataHeader.elementsOrVersion);
                // There are no fields to read, so checking the header is the whole of validation.
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the header is written, since the struct has no fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Header plus one pointer at offset 8 to a nested SerialConnectionInfo struct.
     */
    public static final class SerialPortGetPortInfoResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerialConnectionInfo info;

        public SerialPortGetPortInfoResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortGetPortInfoResponseParams() {
            this(0);
        }

        public static SerialPortGetPortInfoResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortGetPortInfoResponseParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortGetPortInfoResponseParams result =
                        new SerialPortGetPortInfoResponseParams(mainDataHeader.elementsOrVersion);
                // A non-nullable pointer, so a successful decode never leaves info null.
                result.info = SerialConnectionInfo.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(info, 8, false);
        }
    }

    /**
     * Decodes the getPortInfo reply and passes the info struct to the caller's callback.
     */
    public static class SerialPortGetPortInfoResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final SerialPort.GetPortInfo_Response mCallback;

        public SerialPortGetPortInfoResponseParamsForwardToCallback(SerialPort.GetPortInfo_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Replies must carry the GetPortInfo ordinal and flag 2, or they are refused.
                if (!header.validateHeader(SERIAL_PORT_GET_PORT_INFO_ORDINAL, 2)) {
                    return false;
                }
                SerialPortGetPortInfoResponseParams response = SerialPortGetPortInfoResponseParams.deserialize(messageWithHeader.getPayload());
                // The decoded info goes straight to the callback, and true reports the reply as
                // handled.
                mCallback.call(response.info);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to impl as the getPortInfo callback; each call serializes one reply for the stored
     * request id.
     */
    public static class SerialPortGetPortInfoResponseParamsProxyToResponder
            implements SerialPort.GetPortInfo_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SerialPortGetPortInfoResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SerialConnectionInfo info) {
            SerialPortGetPortInfoResponseParams _response =
                    new SerialPortGetPortInfoResponseParams();
            // Stored as given; encode writes it as a non-nullable pointer at offset 8.
            _response.info = info;
            mMessageReceiver.accept(
                _response.serializeWithHeader(mCore,
                new MessageHeader(
                    SERIAL_PORT_GET_PORT_INFO_ORDINAL,
                    2,
                    mRequestId)));
        }

    }

    /**
     * flushMode fills 4 bytes at offset 8, padded to a 16-byte struct.
     */
    public static final class SerialPortFlushParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        /**
         * Holds a SerialPortFlushMode value as an int.
         */
        public int flushMode;

        public SerialPortFlushParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortFlushParams() {
            this(0);
        }

        public static SerialPortFlushParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortFlushParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortFlushParams result =
                        new SerialPortFlushParams(mainDataHeader.elementsOrVersion);
                // The raw int is read, passed to SerialPortFlushMode.validate, and then replaced
                // by what toValue returns; the steps run in that order before the struct is handed
                // back.
                result.flushMode = decoder.readInt(8);
                SerialPortFlushMode.validate(result.flushMode);
                result.flushMode = SerialPortFlushMode.toValue(result.flushMode);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Written as a plain int, with no SerialPortFlushMode check on the sending side.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(flushMode, 8);
        }
    }

    /**
     * An empty 8-byte reply struct with no fields and no deserialize method.
     */
    public static final class SerialPortFlushResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPortFlushResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortFlushResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Forwards the flush reply; since the payload is empty, only the header is checked before
     * calling back.
     */
    public static class SerialPortFlushResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final SerialPort.Flush_Response mCallback;

        public SerialPortFlushResponseParamsForwardToCallback(SerialPort.Flush_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Refuses anything other than a Flush-ordinal message with flag 2.
                if (!header.validateHeader(SERIAL_PORT_FLUSH_ORDINAL, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to impl as the flush callback; calling it sends an empty reply for the stored request
     * id.
     */
    public static class SerialPortFlushResponseParamsProxyToResponder
            implements SerialPort.Flush_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SerialPortFlushResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            SerialPortFlushResponseParams _response =
                    new SerialPortFlushResponseParams();
            // Serialized under the Flush ordinal with flag 2 and the original request id.
            mMessageReceiver.accept(
                _response.serializeWithHeader(mCore,
                new MessageHeader(
                    SERIAL_PORT_FLUSH_ORDINAL,
                    2,
                    mRequestId)));
        }

    }

    /**
     * An empty 8-byte request: drain takes no arguments.
     */
    public static final class SerialPortDrainParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPortDrainParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortDrainParams() {
            this(0);
        }

        public static SerialPortDrainParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortDrainParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortDrainParams result =
                        new SerialPortDrainParams(mainDataHeader.elementsOrVersion);
                // With no fields, the header check inside readAndValidateDataHeader is the only
                // validation.
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * An empty 8-byte reply; drain answers with no data, so this type has no deserialize method.
     */
    public static final class SerialPortDrainResponseParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPortDrainResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortDrainResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Forwards the drain reply once its header matches; the empty payload is not decoded.
     */
    public static class SerialPortDrainResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final SerialPort.Drain_Response mCallback;

        public SerialPortDrainResponseParamsForwardToCallback(SerialPort.Drain_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only a Drain-ordinal message flagged as a response triggers the callback.
                if (!header.validateHeader(SERIAL_PORT_DRAIN_ORDINAL, 2)) {
                    return false;
                }
                mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to impl as the drain callback; calling it sends one empty reply for the stored request
     * id.
     */
    public static class SerialPortDrainResponseParamsProxyToResponder
            implements SerialPort.Drain_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SerialPortDrainResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call() {
            SerialPortDrainResponseParams _response =
                    new SerialPortDrainResponseParams();
            // The reply reuses the Drain ordinal, flag 2 and the captured request id.
            mMessageReceiver.accept(
                _response.serializeWithHeader(mCore,
                new MessageHeader(
                    SERIAL_PORT_DRAIN_ORDINAL,
                    2,
                    mRequestId)));
        }

    }

    /**
     * An empty 8-byte request: the signals are queried without arguments.
     */
    public static final class SerialPortGetControlSignalsParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SerialPortGetControlSignalsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortGetControlSignalsParams() {
            this(0);
        }

        public static SerialPortGetControlSignalsParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortGetControlSignalsParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortGetControlSignalsParams result =
                        new SerialPortGetControlSignalsParams(mainDataHeader.elementsOrVersion);
                // Nothing to read beyond the checked header.
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Header plus one pointer at offset 8 to a nested SerialPortControlSignals struct, which may
     * be absent.
     */
    public static final class SerialPortGetControlSignalsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerialPortControlSignals signals;

        public SerialPortGetControlSignalsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortGetControlSignalsResponseParams() {
            this(0);
        }

        public static SerialPortGetControlSignalsResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortGetControlSignalsResponseParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortGetControlSignalsResponseParams result =
                        new SerialPortGetControlSignalsResponseParams(mainDataHeader.elementsOrVersion);
                // nullable is true, so a null pointer decodes to null signals; this is the only
                // field in these structs decoded as nullable.
                result.signals = SerialPortControlSignals.decode(decoder.readPointer(8, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Encoded with nullable true, so sending null signals writes a null pointer instead of
            // failing.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(signals, 8, true);
        }
    }

    /**
     * Decodes the getControlSignals reply and forwards the possibly null signals to the callback.
     */
    public static class SerialPortGetControlSignalsResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final SerialPort.GetControlSignals_Response mCallback;

        public SerialPortGetControlSignalsResponseParamsForwardToCallback(SerialPort.GetControlSignals_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Refuses any message that lacks the GetControlSignals ordinal and the response
                // flag.
                if (!header.validateHeader(SERIAL_PORT_GET_CONTROL_SIGNALS_ORDINAL, 2)) {
                    return false;
                }
                SerialPortGetControlSignalsResponseParams response = SerialPortGetControlSignalsResponseParams.deserialize(messageWithHeader.getPayload());
                // signals may be null here and is passed to the callback as is.
                mCallback.call(response.signals);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to impl as the getControlSignals callback; each call sends one reply for the stored
     * request id.
     */
    public static class SerialPortGetControlSignalsResponseParamsProxyToResponder
            implements SerialPort.GetControlSignals_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SerialPortGetControlSignalsResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(SerialPortControlSignals signals) {
            SerialPortGetControlSignalsResponseParams _response =
                    new SerialPortGetControlSignalsResponseParams();
            // null is acceptable on this side too, because encode writes the field as nullable.
            _response.signals = signals;
            mMessageReceiver.accept(
                _response.serializeWithHeader(mCore,
                new MessageHeader(
                    SERIAL_PORT_GET_CONTROL_SIGNALS_ORDINAL,
                    2,
                    mRequestId)));
        }

    }

    /**
     * Header plus one non-nullable pointer at offset 8 to a nested SerialHostControlSignals
     * struct.
     */
    public static final class SerialPortSetControlSignalsParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public SerialHostControlSignals signals;

        public SerialPortSetControlSignalsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortSetControlSignalsParams() {
            this(0);
        }

        public static SerialPortSetControlSignalsParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortSetControlSignalsParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortSetControlSignalsParams result =
                        new SerialPortSetControlSignalsParams(mainDataHeader.elementsOrVersion);
                // A null pointer fails decoding because nullable is false, so impl always gets a
                // signals struct.
                result.signals = SerialHostControlSignals.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Encoded with nullable false, matching the decoder.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(signals, 8, false);
        }
    }

    /**
     * The success boolean sits at byte 8, bit 0, the same layout as the configurePort reply.
     */
    public static final class SerialPortSetControlSignalsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean success;

        public SerialPortSetControlSignalsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SerialPortSetControlSignalsResponseParams() {
            this(0);
        }

        public static SerialPortSetControlSignalsResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        public static SerialPortSetControlSignalsResponseParams deserialize(Decoder decoder) {

            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader =
                        decoder.readAndValidateDataHeader(VERSION_ARRAY);
                SerialPortSetControlSignalsResponseParams result =
                        new SerialPortSetControlSignalsResponseParams(mainDataHeader.elementsOrVersion);
                // Reads bit 0 of byte 8, matching what encode writes.
                result.success = decoder.readBoolean(8, 0);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO).encode(success, 8, 0);
        }
    }

    /**
     * Decodes the setControlSignals reply and passes its success flag to the callback.
     */
    public static class SerialPortSetControlSignalsResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {

        public final SerialPort.SetControlSignals_Response mCallback;

        public SerialPortSetControlSignalsResponseParamsForwardToCallback(SerialPort.SetControlSignals_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requires the SetControlSignals ordinal and flag 2 before any decoding is tried.
                if (!header.validateHeader(SERIAL_PORT_SET_CONTROL_SIGNALS_ORDINAL, 2)) {
                    return false;
                }
                SerialPortSetControlSignalsResponseParams response = SerialPortSetControlSignalsResponseParams.deserialize(messageWithHeader.getPayload());
                // If decoding threw above, this line is skipped and the catch returns false
                // without calling back.
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to impl as the setControlSignals callback; each call sends one reply for the stored
     * request id.
     */
    public static class SerialPortSetControlSignalsResponseParamsProxyToResponder
            implements SerialPort.SetControlSignals_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public SerialPortSetControlSignalsResponseParamsProxyToResponder(
            Core core,
            MessageReceiver messageReceiver,
            long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            SerialPortSetControlSignalsResponseParams _response =
                    new SerialPortSetControlSignalsResponseParams();
            // Unboxing the Boolean here means a null success throws NullPointerException and no
            // reply is sent.
            _response.success = success;
            // Serialized under the SetControlSignals ordinal with flag 2 and the captured request
            // id, which is what the sender's forwarder checks.
            mMessageReceiver.accept(
                _response.serializeWithHeader(mCore,
                new MessageHeader(
                    SERIAL_PORT_SET_CONTROL_SIGNALS_ORDINAL,
                    2,
                    mRequestId)));
        }

    }
}
