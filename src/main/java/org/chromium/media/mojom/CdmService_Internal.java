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

/**
 * Wire bindings for CdmService. Ordinal 0 carries bindCdmFactory, and MANAGER supplies the name,
 * Proxy and Stub.
 */
class CdmService_Internal {
    public static final Interface.Manager<CdmService, CdmService.Proxy> MANAGER = new Interface.Manager<CdmService, CdmService.Proxy>() {
        // Both ends must use this same name string. k() always returns 0 here.
        @Override
        public String j() {
            return "media.mojom.CdmService";
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public CdmService[] f(int size) {
            return new CdmService[size];
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub h(Core core, CdmService serviceImpl) {
            return new Stub(core, serviceImpl);
        }
    };

    /**
     * Parameters for ordinal 0. cdmFactory is at offset 8 and frameInterfaces starts at 12, so the
     * struct is 24 bytes including its header.
     */
    public static final class CdmServiceCreateCdmFactoryParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] HEADERS = {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public InterfaceRequest<CdmFactory> cdmFactory;
        public FrameInterfaceFactory frameInterfaces;

        public CdmServiceCreateCdmFactoryParams() {
            this(0);
        }

        /**
         * Decoding passes the value from the received header. The no-argument constructor passes
         * 0.
         */
        public CdmServiceCreateCdmFactoryParams(int i) {
            super(STRUCT_SIZE, i);
        }

        public static CdmServiceCreateCdmFactoryParams decode(Decoder decoder) {
            // A null decoder yields null instead of throwing.
            if (decoder == null) {
                return null;
            }
            decoder.c();
            // c() and a() bracket this decode. The finally block keeps them paired even when a
            // field throws.
            try {
                DataHeader si = decoder.d(HEADERS);
                CdmServiceCreateCdmFactoryParams result = new CdmServiceCreateCdmFactoryParams(si.b);
                result.cdmFactory = decoder.y(8, false);
                // frameInterfaces is rebuilt through FrameInterfaceFactory.MANAGER. The encoder
                // must use the same manager and offset.
                result.frameInterfaces = decoder.F(12, false, FrameInterfaceFactory.MANAGER);
                return result;
            } finally {
                decoder.a();
            }
        }

        public static CdmServiceCreateCdmFactoryParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder0) {
            // Offsets 8 and 12 and the non-nullable flags must mirror decode exactly.
            Encoder encoder1 = encoder0.N(HEADER);
            encoder1.q(this.cdmFactory, 8, false);
            encoder1.p(this.frameInterfaces, 12, false, FrameInterfaceFactory.MANAGER);
        }
    }

    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<CdmService> {

        public Stub(Core core, CdmService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. Anything unrecognised returns false instead of
         * throwing.
         */
        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage _message = message.a();
                MessageHeader _header = _message.d();
                // Ec checks 5 or 1 where this checks 4 or 0. Keep the two pairs in step.
                if (!_header.k(_header.f(4) ? 4 : 0)) {
                    return false;
                }
                switch(_header.e()) {
                    // Negative ordinals are control messages handled by the shared helper.
                    case -2:
                        return InterfaceControlMessagesHelper.b(CdmService_Internal.MANAGER, _message);
                    // bindCdmFactory has no reply, so it is dispatched only here, never from Ec.
                    case 0:
                        CdmServiceCreateCdmFactoryParams data = CdmServiceCreateCdmFactoryParams.decodeMessage(_message.e());
                        this.c().bindCdmFactory(data.cdmFactory, data.frameInterfaces);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException exception) {
                System.err.println(exception.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. Only control ordinal -1 is served.
         */
        @Override
        public boolean Ec(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage _message = message.a();
                MessageHeader _header = _message.d();
                if (!_header.k(_header.f(4) ? 5 : 1)) {
                    return false;
                }
                switch(_header.e()) {
                    case -1:
                        return InterfaceControlMessagesHelper.a(this.Fo(), CdmService_Internal.MANAGER, _message, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException exception) {
                System.err.println(exception.toString());
                return false;
            }
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements CdmService.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sent through Y1 with MessageHeader(0), so no response is awaited.
         */
        @Override
        public void bindCdmFactory(InterfaceRequest<CdmFactory> cdmFactory, FrameInterfaceFactory frameInterfaces) {
            CdmServiceCreateCdmFactoryParams _message = new CdmServiceCreateCdmFactoryParams();
            _message.cdmFactory = cdmFactory;
            _message.frameInterfaces = frameInterfaces;
            this.co().B().Y1(_message.d(this.co().Fo(), new MessageHeader(0)));
        }
    }

    public CdmService_Internal() {}
}
