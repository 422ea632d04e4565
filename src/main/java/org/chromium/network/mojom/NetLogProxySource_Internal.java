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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * Bindings for NetLogProxySource. updateCaptureModes is one-way, so it arrives through Stub.Y1.
 */
class NetLogProxySource_Internal {
    public static final Interface.Manager<NetLogProxySource, NetLogProxySource.Proxy> MANAGER = new Interface.Manager<NetLogProxySource, NetLogProxySource.Proxy>() {
        @Override
        public String j() {
            return "network.mojom.NetLogProxySource";
        }
        @Override
        public int k() {
            return 0;
        }
        @Override
        public NetLogProxySource[] f(int size) {
            return new NetLogProxySource[size];
        }
        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
        @Override
        public Stub h(Core core, NetLogProxySource impl) {
            return new Stub(core, impl);
        }
    };
    public NetLogProxySource_Internal() {}
    public static final class Proxy extends Interface.AbstractProxy implements org.chromium.network.mojom.NetLogProxySource.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }
        @Override
        public void updateCaptureModes(int captureModes) {
            NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams _message = new NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams();
            _message.captureModes = captureModes;
            this.co().B().Y1(_message.d(this.co().Fo(), new MessageHeader(0)));
        }
    }
    public static final class Stub extends Interface.Stub<NetLogProxySource> {
        public Stub(Core core, NetLogProxySource impl) {
            super(core,impl);
        }
        @Override
        public boolean Ec(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.e()) {
                    default:
                        {
                            return false;
                        }
                    // Interface control message that expects a response.
                    case -1:
                        {
                            return InterfaceControlMessagesHelper.a(this.Fo(), MANAGER, messageWithHeader, receiver);
                        }
                }
            }
            catch (DeserializationException e1) {
                System.err.println(e1.toString());
                return false;
            }
        }
        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(!header.f(4) ? 0 : 4)) {
                    return false;
                }
                switch(header.e()) {
                    case 0:
                        {
                            NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams data = NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams.decodeMessage(messageWithHeader.e());
                            this.c().updateCaptureModes(data.captureModes);
                            return true;
                        }
                    // Interface control message without a response.
                    case -2:
                        {
                            return InterfaceControlMessagesHelper.b(MANAGER, messageWithHeader);
                        }
                    default:
                        {
                            return false;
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
     * 16 bytes: 8-byte header, captureModes int at 8, then 4 bytes padding. captureModes is stored
     * as read, with no NetLogCaptureMode step like the one in NetLogExporterStartParams.
     */
    public static final class NetLogProxySourceUpdateCaptureModesParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int captureModes;
        public NetLogProxySourceUpdateCaptureModesParams(int version) {
            super(16, version);
        }
        public NetLogProxySourceUpdateCaptureModesParams() {
            this(0);
        }
        public static NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.c();
            try {
                NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams result = new NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams(decoder0.d(VERSION_ARRAY).b);
                result.captureModes = decoder0.x(8);
                return result;
            } finally {
                decoder0.a();
            }
        }
        public static NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void a(Encoder encoder0) {
            Encoder encoder1 = encoder0.N(DEFAULT_STRUCT_INFO);
            encoder1.j(this.captureModes, 8);
        }
    }
}
