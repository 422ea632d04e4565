/*
 * Carries a capture-mode value from Proxy to Stub. Proxy.updateCaptureModes puts the int into
 * NetLogProxySourceUpdateCaptureModesParams, serializes it under header type 0 and sends it
 * through accept. Stub.accept validates the header, decodes the struct and calls the
 * implementation's updateCaptureModes. MANAGER supplies the interface name and version 0 and
 * builds either end, and NetLogProxySource.MANAGER refers to this same object.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * Bindings for NetLogProxySource. updateCaptureModes is one-way, so it arrives through Stub.accept.
 */
class NetLogProxySource_Internal {
    public static final Interface.Manager<NetLogProxySource, NetLogProxySource.Proxy> MANAGER = new Interface.Manager<NetLogProxySource, NetLogProxySource.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.NetLogProxySource";
        }
        @Override
        public int getVersion() {
            return 0;
        }
        @Override
        public NetLogProxySource[] buildArray(int size) {
            return new NetLogProxySource[size];
        }
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
        @Override
        public Stub buildStub(Core core, NetLogProxySource impl) {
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
            // The message is sent without a responder, so the stub's case 0 in accept is the path
            // that reaches the implementation.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }
    public static final class Stub extends Interface.Stub<NetLogProxySource> {
        public Stub(Core core, NetLogProxySource impl) {
            super(core,impl);
        }
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1, or 5 when bit 4 is set.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    default:
                        {
                            return false;
                        }
                    // Interface control message that expects a response.
                    case -1:
                        {
                            return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, messageWithHeader, receiver);
                        }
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
                    case 0:
                        {
                            // A payload that throws DeserializationException goes to the catch,
                            // which prints it and returns false without calling
                            // updateCaptureModes.
                            NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams data = NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams.decodeMessage(messageWithHeader.getPayload());
                            this.getImpl().updateCaptureModes(data.captureModes);
                            return true;
                        }
                    // Interface control message without a response.
                    case -2:
                        {
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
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
     * 16 bytes: the 8-byte data header, captureModes as an int at 8, and four unused bytes.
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
            decoder0.increaseStackDepth();
            try {
                NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams result = new NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // captureModes is stored exactly as read, with no enum validation, unlike
                // captureMode in NetLogExporterStartParams.
                result.captureModes = decoder0.readInt(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static NetLogProxySource_Internal.NetLogProxySourceUpdateCaptureModesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Must stay at offset 8 to match decode's readInt(8).
            encoder1.encode(this.captureModes, 8);
        }
    }
}
