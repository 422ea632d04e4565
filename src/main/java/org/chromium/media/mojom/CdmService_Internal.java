/*
 * Carries bindCdmFactory calls across a message pipe. Proxy places the CdmFactory request and the
 * FrameInterfaceFactory into CdmServiceCreateCdmFactoryParams and sends them as message type 0.
 * Stub decodes that struct and calls bindCdmFactory on its implementation. MANAGER builds either
 * end for a Core and supplies the interface name and version. The frameInterfaces field is encoded
 * and decoded by passing FrameInterfaceFactory.MANAGER to the encoder and decoder, and both ends
 * must keep the offsets 8 and 12 the same.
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

class CdmService_Internal {
    /**
     * Factory for this interface's proxies, stubs and arrays; the Stub hands it to
     * InterfaceControlMessagesHelper for control messages.
     */
    public static final Interface.Manager<CdmService, CdmService.Proxy> MANAGER = new Interface.Manager<CdmService, CdmService.Proxy>() {
        // Both ends must use this same name string. getVersion() always returns 0 here.
        @Override
        public String getName() {
            return "media.mojom.CdmService";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public CdmService[] buildArray(int size) {
            return new CdmService[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, CdmService serviceImpl) {
            return new Stub(core, serviceImpl);
        }
    };

    /**
     * Wire form of the bindCdmFactory arguments: after the 8 byte header, the CdmFactory request
     * sits at offset 8 and the FrameInterfaceFactory at offset 12, inside a 24 byte struct.
     */
    public static final class CdmServiceCreateCdmFactoryParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        /**
         * Only version 0 of size 24 is listed, so incoming headers are checked against that single
         * entry.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public InterfaceRequest<CdmFactory> cdmFactory;
        public FrameInterfaceFactory frameInterfaces;

        public CdmServiceCreateCdmFactoryParams() {
            this(0);
        }

        /**
         * i is the version taken from the decoded header; new instances built for sending use 0.
         */
        public CdmServiceCreateCdmFactoryParams(int i) {
            super(STRUCT_SIZE, i);
        }

        /**
         * Returns null for a null decoder; otherwise it reads the header and then the two fields
         * in offset order.
         */
        public static CdmServiceCreateCdmFactoryParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            // increaseStackDepth() and decreaseStackDepth() bracket this decode. The finally block keeps them paired even when a
            // field throws.
            try {
                DataHeader si = decoder.readAndValidateDataHeader(HEADERS);
                CdmServiceCreateCdmFactoryParams result = new CdmServiceCreateCdmFactoryParams(si.elementsOrVersion);
                // false marks the request as required.
                result.cdmFactory = decoder.readInterfaceRequest(8, false);
                // FrameInterfaceFactory.MANAGER is passed so the decoder can build the
                // FrameInterfaceFactory object from the data at offset 12.
                result.frameInterfaces = decoder.readServiceInterface(12, false, FrameInterfaceFactory.MANAGER);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static CdmServiceCreateCdmFactoryParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Fields are placed relative to HEADER's data area; offsets 8 and 12 must match
            // decode.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
            encoder1.encode(this.cdmFactory, 8, false);
            encoder1.encode(this.frameInterfaces, 12, false, FrameInterfaceFactory.MANAGER);
        }
    }

    /**
     * Receiving end: turns incoming messages into calls on the implementation returned by
     * getImpl().
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<CdmService> {

        public Stub(Core core, CdmService impl) {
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
                switch(_header.getType()) {
                    // Negative types are control messages, handled with MANAGER rather than by the
                    // implementation.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(CdmService_Internal.MANAGER, _message);
                    // bindCdmFactory has no reply, so it is dispatched only here, never from acceptWithResponder.
                    case 0:
                        CdmServiceCreateCdmFactoryParams data = CdmServiceCreateCdmFactoryParams.decodeMessage(_message.getPayload());
                        this.getImpl().bindCdmFactory(data.cdmFactory, data.frameInterfaces);
                        return true;
                    default:
                        // Any type other than -2 or 0 is rejected with false.
                        return false;
                }
            } catch (DeserializationException exception) {
                // A payload that fails to decode is printed to standard error and rejected, so
                // bindCdmFactory is not called.
                System.err.println(exception.toString());
                return false;
            }
        }

        /**
         * Handles messages that carry a responder; only control type -1 is accepted, with its
         * answer sent through receiver.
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
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), CdmService_Internal.MANAGER, _message, receiver);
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
     * Sending end: each call is serialized and passed to the message receiver held by the proxy
     * handler.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CdmService.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sent through accept with MessageHeader(0), so no response is awaited.
         */
        @Override
        public void bindCdmFactory(InterfaceRequest<CdmFactory> cdmFactory, FrameInterfaceFactory frameInterfaces) {
            CdmServiceCreateCdmFactoryParams _message = new CdmServiceCreateCdmFactoryParams();
            _message.cdmFactory = cdmFactory;
            _message.frameInterfaces = frameInterfaces;
            // Type 0 with no flags matches case 0 in Stub.accept.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public CdmService_Internal() {}
}
