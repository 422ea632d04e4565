/*
 * Runs open as a request and a reply over a message pipe. Proxy.open serializes
 * CdmStorageOpenParams with flag 1, the value acceptWithResponder validates, and registers a
 * CdmStorageOpenResponseParamsForwardToCallback to receive the answer. Stub decodes the request
 * and gives the implementation a CdmStorageOpenResponseParamsProxyToResponder. That responder's
 * call serializes CdmStorageOpenResponseParams under the request id copied from the incoming
 * header and sends it back. The forwarder then decodes the reply, checks status against
 * CdmStorage.Status, and invokes the caller's callback.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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

/**
 * Wire bindings for CdmStorage. open is ordinal 0 and expects a reply, so it is served from acceptWithResponder,
 * not accept.
 */
class CdmStorage_Internal {
    /**
     * Builds the Proxy and Stub ends for a Core; the Stub also passes it to
     * InterfaceControlMessagesHelper for control messages.
     */
    public static final Interface.Manager<CdmStorage, CdmStorage.Proxy> MANAGER = new Interface.Manager<CdmStorage, CdmStorage.Proxy>() {
        @Override
        public String getName() {
            // Both ends must use this same name string. getVersion() always returns 0 here.
            return "media.mojom.CdmStorage";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public CdmStorage[] buildArray(int size) {
            return new CdmStorage[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CdmStorage serviceImpl) {
            return new Stub(core, serviceImpl);
        }
    };

    /**
     * Request payload: the 8 byte header and a pointer to the cdmName string at offset 8, 16 bytes
     * in all.
     */
    public static final class CdmStorageOpenParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] HEADERS = {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public String cdmName;

        public CdmStorageOpenParams() {
            this(0);
        }

        public CdmStorageOpenParams(int i) {
            super(STRUCT_SIZE, i);
        }

        /**
         * Returns null for a null decoder; otherwise it reads the header and then the string
         * pointer.
         */
        public static CdmStorageOpenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // increaseStackDepth() and decreaseStackDepth() bracket this decode. The finally block keeps them paired when a field
            // throws.
            decoder.increaseStackDepth();
            try {
                DataHeader si = decoder.readAndValidateDataHeader(HEADERS);
                CdmStorageOpenParams result = new CdmStorageOpenParams(si.elementsOrVersion);
                // false makes cdmName required; the characters are read from the place the pointer
                // leads to.
                result.cdmName = decoder.readString(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CdmStorageOpenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.cdmName, 8, false);
        }
    }

    /**
     * Reply payload: the status int at offset 8 and the file at offset 12, in a 24 byte struct.
     */
    public static final class CdmStorageOpenResponseParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] HEADERS = {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public int status;
        public AssociatedInterfaceNotSupported file;

        public CdmStorageOpenResponseParams() {
            this(0);
        }

        public CdmStorageOpenResponseParams(int i) {
            super(STRUCT_SIZE, i);
        }

        public static CdmStorageOpenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader si = decoder.readAndValidateDataHeader(HEADERS);
                CdmStorageOpenResponseParams result = new CdmStorageOpenResponseParams(si.elementsOrVersion);
                int rawValue = decoder.readInt(8);
                // status is checked before it is stored: a raw value of 3 makes checkValid throw
                // DeserializationException, so no result is returned.
                CdmStorage.Status.checkValid(rawValue);
                result.status = CdmStorage.Status.ofValue(rawValue);
                // true lets the file be absent without an error, matching the true passed by
                // encode.
                result.file = decoder.readAssociatedServiceInterfaceNotSupported(12, true);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CdmStorageOpenResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Offsets 8 and 12 must match the reads in decode.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.status, 8);
            encoder1.encode(this.file, 12, true);
        }
    }

    /**
     * Handed to the implementation as the Open_Response; each call sends one reply message through
     * receiver.
     */
    public static class CdmStorageOpenResponseParamsProxyToResponder implements CdmStorage.Open_Response {

        public final Core core;
        public final MessageReceiver receiver;
        /**
         * Taken from the request header so that the reply carries the same id.
         */
        public final long requestId;

        public CdmStorageOpenResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer status, AssociatedInterfaceNotSupported file) {
            CdmStorageOpenResponseParams _message = new CdmStorageOpenResponseParams();
            // status is unboxed here, so passing a null Integer throws NullPointerException.
            _message.status = status;
            _message.file = file;
            // Type 0 with flags 2, the same pair that validateHeader(0, 2) in the forwarder
            // requires.
            ServiceMessage _serviceMessage = _message.serializeWithHeader(core, new MessageHeader(0, 2, requestId));
            receiver.accept(_serviceMessage);
        }
    }

    /**
     * Receives the reply to open on the caller's side and passes the decoded status and file to
     * callback.
     */
    public static class CdmStorageOpenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final CdmStorage.Open_Response callback;

        public CdmStorageOpenResponseParamsForwardToCallback(CdmStorage.Open_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                // Only messages passing validateHeader(0, 2) reach the callback. Others return false and the
                // callback never runs.
                if (_message.getHeader().validateHeader(0, 2)) {
                    CdmStorageOpenResponseParams _response = CdmStorageOpenResponseParams.decodeMessage(_message.getPayload());
                    callback.call(_response.status, _response.file);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                // A reply whose status fails CdmStorage.Status.checkValid, or whose payload is
                // malformed in some other way, returns false here without running callback.
                return false;
            }
        }
    }

    /**
     * Receiving end: dispatches incoming messages to the implementation returned by getImpl().
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<CdmStorage> {

        public Stub(Core core, CdmStorage impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // acceptWithResponder checks 5 or 1 where this checks 4 or 0. Keep the two pairs in step.
                if (!_header.validateHeader(_header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Only control type -2 is handled here. Type 0, which is open, needs a responder,
                // so in accept it falls to default and returns false.
                switch(_header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(CdmStorage_Internal.MANAGER, _message);
                    default:
                        return false;
                }
            } catch (DeserializationException exception) {
                // A payload that fails to decode is printed to standard error and rejected.
                System.err.println(exception.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                if (!_header.validateHeader(_header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Type -1 is a control message answered through receiver; type 0 is open.
                switch(_header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), CdmStorage_Internal.MANAGER, _message, receiver);
                    case 0:
                        CdmStorageOpenParams data = CdmStorageOpenParams.decodeMessage(_message.getPayload());
                        // The responder keeps the Core, the receiver and the request id, so the
                        // implementation can reply afterwards by calling it.
                        this.getImpl().open(data.cdmName, new CdmStorageOpenResponseParamsProxyToResponder(this.getCore(), receiver, _header.getRequestId()));
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException exception) {
                // If decoding fails, open is never called, and no responder is created.
                System.err.println(exception.toString());
                return false;
            }
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements CdmStorage.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void open(String cdmName, CdmStorage.Open_Response callback) {
            CdmStorageOpenParams _message = new CdmStorageOpenParams();
            _message.cdmName = cdmName;
            // Flag 1 matches the check in acceptWithResponder, and the forwarder built here is the
            // receiver that gets the reply and runs callback.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new CdmStorageOpenResponseParamsForwardToCallback(callback));
        }
    }

    public CdmStorage_Internal() {}
}
