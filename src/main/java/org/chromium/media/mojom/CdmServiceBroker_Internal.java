/*
 * Carries createService calls across a message pipe. Proxy packs cdmPath and service into
 * CdmServiceBrokerGetServiceParams, serializes them as message type 0 and hands them to the pipe's
 * receiver. On the other end, Stub validates the header, decodes the same struct and calls
 * createService on its implementation. MANAGER joins the two ends: it builds a Proxy or a Stub for
 * a given Core and gives both ends the interface name. Encode and decode must agree on the field
 * offsets 8 and 16, or each side misreads the other's fields.
 */
package org.chromium.media.mojom;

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
import org.chromium.mojo_base.mojom.FilePath;

class CdmServiceBroker_Internal {
    /**
     * Shared factory that makes proxies, stubs and arrays. The Stub also passes it to
     * InterfaceControlMessagesHelper, so control messages can report this interface's name and
     * version.
     */
    public static final Interface.Manager<CdmServiceBroker, CdmServiceBroker.Proxy> MANAGER = 
        new Interface.Manager<CdmServiceBroker, CdmServiceBroker.Proxy>() {

        // Both ends must use this same name string. getVersion() always returns 0 here.
        @Override
        public String getName() {
            return "media.mojom.CdmServiceBroker";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public CdmServiceBroker[] buildArray(int size) {
            return new CdmServiceBroker[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CdmServiceBroker serviceImpl) {
            return new Stub(core, serviceImpl);
        }
    };

    /**
     * Wire form of the createService arguments: an 8 byte data header, then a pointer to the
     * FilePath at offset 8 and the interface request at offset 16.
     */
    public static final class CdmServiceBrokerGetServiceParams extends Struct {
        /**
         * 8 bytes of header, 8 for the cdmPath pointer and 4 for the request handle make 20,
         * rounded up to 24.
         */
        private static final int STRUCT_SIZE = 24;
        /**
         * Lists only version 0 with size 24, and readAndValidateDataHeader checks the incoming
         * header against this table.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public FilePath cdmPath;
        public InterfaceRequest<CdmService> service;

        public CdmServiceBrokerGetServiceParams() {
            this(0);
        }

        /**
         * i is the version read from the data header; the no-argument constructor passes 0.
         */
        public CdmServiceBrokerGetServiceParams(int i) {
            super(STRUCT_SIZE, i);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads the header first, then reads each
         * field at the same offset that encode writes it to.
         */
        public static CdmServiceBrokerGetServiceParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            // increaseStackDepth() and decreaseStackDepth() bracket this decode. The finally block keeps them paired when a field
            // throws DeserializationException.
            try {
                DataHeader si = decoder.readAndValidateDataHeader(HEADERS);
                CdmServiceBrokerGetServiceParams result = new CdmServiceBrokerGetServiceParams(si.elementsOrVersion);
                // false marks cdmPath as required; the nested FilePath is decoded from the place
                // the pointer leads to.
                result.cdmPath = FilePath.decode(decoder.readPointer(8, false));
                result.service = decoder.readInterfaceRequest(16, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CdmServiceBrokerGetServiceParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Fields are written relative to the area reserved for HEADER, so offsets 8 and 16
            // line up with decode.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.cdmPath, 8, false);
            encoder1.encode(this.service, 16, false);
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<CdmServiceBroker> {

        public Stub(Core core, CdmServiceBroker impl) {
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
                // Type -2 is an interface control message handled with MANAGER. Any type other
                // than -2 or 0 returns false, so the message is rejected.
                switch(_header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(CdmServiceBroker_Internal.MANAGER, _message);
                    // createService has no reply, so it is dispatched only here and never from acceptWithResponder.
                    case 0:
                        CdmServiceBrokerGetServiceParams data = CdmServiceBrokerGetServiceParams.decodeMessage(_message.getPayload());
                        this.getImpl().createService(data.cdmPath, data.service);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException exception) {
                // A malformed payload ends here: the error is printed to standard error and false
                // is returned, so createService is never reached.
                System.err.println(exception.toString());
                return false;
            }
        }

        /**
         * Handles messages that carry a responder. The only accepted type is -1, a control message
         * whose answer goes to receiver.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                if (!_header.validateHeader(_header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(_header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), CdmServiceBroker_Internal.MANAGER, _message, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException exception) {
                System.err.println(exception.toString());
                return false;
            }
        }
    }

    /**
     * Sending end: each call is serialized and handed to the message receiver held by the proxy
     * handler.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CdmServiceBroker.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sent through accept with MessageHeader(0), so no response is awaited and no callback is
         * kept.
         */
        @Override
        public void createService(FilePath cdmPath, InterfaceRequest<CdmService> service) {
            CdmServiceBrokerGetServiceParams _message = new CdmServiceBrokerGetServiceParams();
            _message.cdmPath = cdmPath;
            _message.service = service;
            // The header carries type 0 and no flags, which is what case 0 in Stub.accept expects.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public CdmServiceBroker_Internal() {}
}
