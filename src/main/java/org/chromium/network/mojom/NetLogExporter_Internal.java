/*
 * Carries the two NetLogExporter calls, start and stop, across a message pipe and brings each
 * integer reply back. On the calling side, Proxy packs the arguments into a params struct and
 * serializes it under a request header. It hands the message on together with a ForwardToCallback,
 * which later decodes the reply and calls the caller's callback. On the receiving side, Stub
 * validates the header, decodes the params chosen by message type and calls the implementation. It
 * also passes a ProxyToResponder that encodes the reply under the saved request id. MANAGER ties
 * the interface name, Proxy and Stub together so the bindings layer can build either end.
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
import org.chromium.mojo_base.mojom.DeprecatedDictionaryValue;
import org.chromium.mojo_base.mojom.File;

class NetLogExporter_Internal {
    /**
     * Factory for both ends of a pipe: buildProxy wraps the sending side and buildStub wraps an
     * implementation that receives. getVersion reports 0, matching the single version-0 header
     * that every params struct in this class accepts.
     */
    public static final Interface.Manager<NetLogExporter, NetLogExporter.Proxy> MANAGER = new Interface.Manager<NetLogExporter, NetLogExporter.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.NetLogExporter";
        }
        @Override
        public int getVersion() {
            return 0;
        }
        @Override
        public NetLogExporter[] buildArray(int size) {
            return new NetLogExporter[size];
        }
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
        @Override
        public Stub buildStub(Core core, NetLogExporter impl) {
            return new Stub(core, impl);
        }
    };
    public NetLogExporter_Internal() {}
    public static final class Proxy extends Interface.AbstractProxy implements org.chromium.network.mojom.NetLogExporter.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }
        @Override
        public void start(File file, DeprecatedDictionaryValue extra, int captureMode, long maxFileSize, NetLogExporter.Start_Response callback) {
            NetLogExporter_Internal.NetLogExporterStartParams _message = new NetLogExporter_Internal.NetLogExporterStartParams();
            _message.file = file;
            _message.extra = extra;
            _message.captureMode = captureMode;
            _message.maxFileSize = maxFileSize;
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new NetLogExporter_Internal.NetLogExporterStartResponseParamsForwardToCallback(callback));
        }
        @Override
        public void stop(DeprecatedDictionaryValue extra, NetLogExporter.Stop_Response callback) {
            NetLogExporter_Internal.NetLogExporterStopParams _message = new NetLogExporter_Internal.NetLogExporterStopParams();
            _message.extra = extra;
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new NetLogExporter_Internal.NetLogExporterStopResponseParamsForwardToCallback(callback));
        }
    }
    public static final class Stub extends Interface.Stub<NetLogExporter> {
        public Stub(Core core, NetLogExporter impl) {
            super(core,impl);
        }
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1, widened to 5 when bit 4 is set, so a header carrying
                // bit 4 is checked against 5 rather than rejected for it.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message that expects a response.
                    case -1:
                        {
                            return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, messageWithHeader, receiver);
                        }
                    case 0:
                        {
                            // If decoding throws DeserializationException, control jumps to the
                            // catch below and start is never called with partial data.
                            NetLogExporter_Internal.NetLogExporterStartParams data = NetLogExporter_Internal.NetLogExporterStartParams.decodeMessage(messageWithHeader.getPayload());
                            // The responder keeps header.getRequestId() as its requestId, so the reply it
                            // builds later carries the same value back.
                            this.getImpl().start(data.file, data.extra, data.captureMode, data.maxFileSize, new NetLogExporter_Internal.NetLogExporterStartResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            // True means the request was taken, not that start succeeded; the
                            // outcome travels in the later reply.
                            return true;
                        }
                    case 1:
                        {
                            // Mirrors case 0 for stop; its responder replies with type 1 under the
                            // same request id.
                            NetLogExporter_Internal.NetLogExporterStopParams data = NetLogExporter_Internal.NetLogExporterStopParams.decodeMessage(messageWithHeader.getPayload());
                            this.getImpl().stop(data.extra, new NetLogExporter_Internal.NetLogExporterStopResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                            return true;
                        }
                    default:
                        return false;
                }
            }
            catch (DeserializationException e1) {
                System.err.println(e1.toString());
                return false;
            }
        }
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 0, or 4 when bit 4 is set.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch(header.getType()) {
                    default:
                        {
                            return false;
                        }
                    // Interface control message without a response.
                    case -2:
                        {
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                        }
                }
            }
            catch (DeserializationException e1) {
                System.err.println(e1.toString());
                return false;
            }
        }
    }
    /**
     * Wire form of start's arguments in 40 bytes. After the 8-byte data header come file's pointer
     * at 8, extra's at 16, captureMode as a 4-byte int at 24, four unused bytes, and maxFileSize
     * as an 8-byte long at 32 ending at 40.
     */
    public static final class NetLogExporterStartParams extends Struct {
        /**
         * Lists only version 0 with size 40, so readAndValidateDataHeader checks incoming headers
         * against this single entry and its elementsOrVersion becomes the instance's version.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(40, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public File file;
        public DeprecatedDictionaryValue extra;
        public int captureMode;
        public long maxFileSize;
        public NetLogExporterStartParams(int version) {
            super(40, version);
        }
        public NetLogExporterStartParams() {
            this(0);
        }
        /**
         * Returns null for a null decoder. Each read offset must equal the one used in encode(Encoder);
         * the read order may differ from the write order, but the offsets may not. decoder0.decreaseStackDepth() in
         * finally runs on success and on exception.
         */
        public static NetLogExporter_Internal.NetLogExporterStartParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetLogExporter_Internal.NetLogExporterStartParams result = new NetLogExporter_Internal.NetLogExporterStartParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.file = File.decode(decoder0.readPointer(8,false));
                result.extra = DeprecatedDictionaryValue.decode(decoder0.readPointer(16,false));
                result.captureMode = decoder0.readInt(24);
                // captureMode is the only field here passed through NetLogCaptureMode.validate and
                // toKnownValue after reading; encode writes it back without either step.
                NetLogCaptureMode.validate(result.captureMode);
                result.captureMode = NetLogCaptureMode.toKnownValue(result.captureMode);
                // The long sits at 32 for 8-byte alignment, which leaves offsets 28 to 31 unused.
                result.maxFileSize = decoder0.readLong(32);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        /**
         * Wraps the given message in a new Decoder; the stub passes getPayload(), not the message
         * with its header.
         */
        public static NetLogExporter_Internal.NetLogExporterStartParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.file, 8,false);
            encoder1.encode(this.extra, 16,false);
            encoder1.encode(this.captureMode, 24);
            encoder1.encode(this.maxFileSize, 32);
        }
    }
    /**
     * Reply sender the stub hands to start. It keeps the core, the receiver to write to and the
     * request id taken from the incoming header, so the implementation can reply later from
     * wherever it holds this object.
     */
    public static class NetLogExporterStartResponseParamsProxyToResponder implements NetLogExporter.Start_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;
        public NetLogExporterStartResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }
        @Override
        public void call(Integer result) {
            NetLogExporter_Internal.NetLogExporterStartResponseParams _response = new NetLogExporter_Internal.NetLogExporterStartResponseParams();
            _response.result = result;
            // Type 0 with flags 2 and the saved request id;
            // NetLogExporterStartResponseParamsForwardToCallback checks for type 0 and flags 2.
            ServiceMessage _result = _response.serializeWithHeader(this.core, new MessageHeader(0, 2, requestId));
            // The boolean that accept returns is not checked.
            this.messageReceiver.accept(_result);
        }
    }
    /**
     * Receives the reply to one start request and passes the decoded result to the caller's
     * callback; Proxy.start builds a new one for each call.
     */
    public static class NetLogExporterStartResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final org.chromium.network.mojom.NetLogExporter.Start_Response mCallback;
        public NetLogExporterStartResponseParamsForwardToCallback(org.chromium.network.mojom.NetLogExporter.Start_Response callback) {
            this.mCallback = callback;
        }
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(0, 2)) {
                    return false;
                }
                NetLogExporterStartResponseParams response = NetLogExporterStartResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The int result is boxed to Integer for the callback, so the callback never
                // receives null from this path.
                this.mCallback.call(response.result);
                return true;
            }
            catch (DeserializationException e1) {
                return false;
            }
        }
    }
    /**
     * Reply struct of 16 bytes: the 8-byte data header, the int result at 8, and four unused bytes
     * that round the size up to 16.
     */
    public static final class NetLogExporterStartResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public NetLogExporterStartResponseParams(int version) {
            super(16, version);
        }
        public NetLogExporterStartResponseParams() {
            this(0);
        }
        public static NetLogExporter_Internal.NetLogExporterStartResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetLogExporter_Internal.NetLogExporterStartResponseParams result = new NetLogExporter_Internal.NetLogExporterStartResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.result = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static NetLogExporter_Internal.NetLogExporterStartResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.result, 8);
        }
    }
    /**
     * Holds stop's single argument, with extra's pointer at 8 after the header, for 16 bytes in
     * all.
     */
    public static final class NetLogExporterStopParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public DeprecatedDictionaryValue extra;
        public NetLogExporterStopParams(int version) {
            super(16, version);
        }
        public NetLogExporterStopParams() {
            this(0);
        }
        public static NetLogExporter_Internal.NetLogExporterStopParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetLogExporter_Internal.NetLogExporterStopParams result = new NetLogExporter_Internal.NetLogExporterStopParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.extra = DeprecatedDictionaryValue.decode(decoder0.readPointer(8,false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static NetLogExporter_Internal.NetLogExporterStopParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.extra, 8,false);
        }
    }
    /**
     * Same as the start responder, but it builds replies of type 1.
     */
    public static class NetLogExporterStopResponseParamsProxyToResponder implements NetLogExporter.Stop_Response {
        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;
        public NetLogExporterStopResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }
        @Override
        public void call(Integer result) {
            NetLogExporter_Internal.NetLogExporterStopResponseParams _response = new NetLogExporter_Internal.NetLogExporterStopResponseParams();
            // As in the start responder, a null result throws NullPointerException on unboxing
            // before anything is sent.
            _response.result = result;
            // Type 1 with flags 2 matches the validateHeader(1, 2) check in
            // NetLogExporterStopResponseParamsForwardToCallback.
            ServiceMessage _result = _response.serializeWithHeader(this.core, new MessageHeader(1, 2, requestId));
            this.messageReceiver.accept(_result);
        }
    }
    /**
     * Reply handler for stop, mirroring the start handler but checking for type 1.
     */
    public static class NetLogExporterStopResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final org.chromium.network.mojom.NetLogExporter.Stop_Response mCallback;
        public NetLogExporterStopResponseParamsForwardToCallback(org.chromium.network.mojom.NetLogExporter.Stop_Response callback) {
            this.mCallback = callback;
        }
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(1, 2)) {
                    return false;
                }
                NetLogExporterStopResponseParams response = NetLogExporterStopResponseParams.decodeMessage(messageWithHeader.getPayload());
                this.mCallback.call(response.result);
                return true;
            }
            catch (DeserializationException e1) {
                return false;
            }
        }
    }
    /**
     * Same 16-byte layout as the start reply, with the int result at 8.
     */
    public static final class NetLogExporterStopResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;
        public NetLogExporterStopResponseParams(int version) {
            super(16, version);
        }
        public NetLogExporterStopResponseParams() {
            this(0);
        }
        public static NetLogExporter_Internal.NetLogExporterStopResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetLogExporter_Internal.NetLogExporterStopResponseParams result = new NetLogExporter_Internal.NetLogExporterStopResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.result = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static NetLogExporter_Internal.NetLogExporterStopResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.result, 8);
        }
    }
}
