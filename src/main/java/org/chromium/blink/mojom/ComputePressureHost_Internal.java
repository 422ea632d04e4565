/*
 * Wires ComputePressureHost onto mojo messages. On the client side, Proxy.addObserver packs its
 * arguments into ComputePressureHostAddObserverParams, sends them as message type 0, and registers
 * a ForwardToCallback to receive the reply. On the service side, Stub.acceptWithResponder decodes
 * that same struct, calls the implementation and hands it a ProxyToResponder. That responder's
 * call sends a type-0 reply carrying the incoming request id. The manager in field a names the
 * interface, reports version 0 and builds both ends.
 */
package org.chromium.blink.mojom;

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

class ComputePressureHost_Internal {
    /**
     * Stub hands this manager to InterfaceControlMessagesHelper for message types -1 and -2, and
     * buildStub and buildProxy create the two ends defined below.
     */
    public static final Interface.Manager<ComputePressureHost, ComputePressureHost.Proxy> a = new Interface.Manager<ComputePressureHost, ComputePressureHost.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "blink.mojom.ComputePressureHost";
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, ComputePressureHost impl) {
            return new Stub(core, impl);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public ComputePressureHost[] buildArray(int size) {
            return new ComputePressureHost[size];
        }
    };

    public ComputePressureHost_Internal() {
    }

    public static final class Stub extends Interface.Stub<ComputePressureHost> {
        public Stub(Core core, ComputePressureHost impl) {
            super(core, impl);
        }

        @Override // org.chromium.mojo.bindings.SideEffectFreeCloseable, org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are picked from the header itself, 4 if it carries flag 4 and
                // otherwise 0; a header that fails validateHeader is refused before its type is
                // looked at.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ComputePressureHost_Internal.a, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.MessageReceiverWithResponder
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same scheme as accept, but the expected flags are 1, or 5 when the header has
                // flag 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int messageType = header.getType();
                switch (messageType) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), ComputePressureHost_Internal.a, messageWithHeader, messageReceiver);
                    case 0:
                        // The payload is decoded as ComputePressureHostAddObserverParams, the same
                        // struct Proxy.addObserver serializes, so both ends depend on its layout.
                        ComputePressureHostAddObserverParams data = ComputePressureHostAddObserverParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures this header's request id so the reply can be
                        // matched to this request; true is returned once addObserver has been
                        // called, whether or not it has replied yet.
                        getImpl().addObserver(data.observer, data.quantization, new ComputePressureHostAddObserverResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements ComputePressureHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.blink.mojom.ComputePressureHost
        public void addObserver(ComputePressureObserver observer, ComputePressureQuantization quantization, AddObserver_Response callback) {
            ComputePressureHostAddObserverParams _message = new ComputePressureHostAddObserverParams();
            _message.observer = observer;
            _message.quantization = quantization;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new ComputePressureHostAddObserverResponseParamsForwardToCallback(callback));
        }
    }

    public static final class ComputePressureHostAddObserverParams extends Struct {
        /**
         * 24 bytes: the 8-byte header, the observer interface at offset 8 and the quantization
         * pointer at 16.
         */
        public static final DataHeader[] e = {new DataHeader(24, 0)};
        public static final DataHeader f = e[0];
        public ComputePressureObserver observer;
        public ComputePressureQuantization quantization;

        public ComputePressureHostAddObserverParams(int version) {
            super(24, version);
        }

        public ComputePressureHostAddObserverParams() {
            this(0);
        }

        public static ComputePressureHostAddObserverParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(e);
                ComputePressureHostAddObserverParams result = new ComputePressureHostAddObserverParams(mainDataHeader.elementsOrVersion);
                // Both members are required: the interface is read with nullable false through
                // ComputePressureObserver.A0, and the quantization pointer is read with nullable
                // false.
                result.observer = decoder.readServiceInterface(8, false, ComputePressureObserver.A0);
                result.quantization = ComputePressureQuantization.decode(decoder.readPointer(16, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Wraps the whole message in a Decoder and decodes the struct from it.
         */
        public static ComputePressureHostAddObserverParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
            encoder0.encode(this.observer, 8, false, ComputePressureObserver.A0);
            encoder0.encode(this.quantization, 16, false);
        }
    }

    public static class ComputePressureHostAddObserverResponseParamsProxyToResponder implements ComputePressureHost.AddObserver_Response {
        public final Core a;
        public final MessageReceiver b;
        public final long c;

        /**
         * Keeps the core, receiver and request id given by the stub so that call can build and
         * send the reply later.
         */
        public ComputePressureHostAddObserverResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override // org.chromium.mojo.bindings.Callbacks.Callback1
        public void call(Integer status) {
            ComputePressureHostAddObserverResponseParams response = new ComputePressureHostAddObserverResponseParams();
            response.status = status.intValue();
            ServiceMessage _message = response.serializeWithHeader(this.a, new MessageHeader(0, 2, this.c));
            this.b.accept(_message);
        }
    }

    public static class ComputePressureHostAddObserverResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final ComputePressureHost.AddObserver_Response a;

        public ComputePressureHostAddObserverResponseParamsForwardToCallback(ComputePressureHost.AddObserver_Response callback) {
            this.a = callback;
        }

        @Override // org.chromium.mojo.bindings.MessageReceiver
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(0, 2)) {
                    ComputePressureHostAddObserverResponseParams response = ComputePressureHostAddObserverResponseParams.deserialize(messageWithHeader.getPayload());
                    this.a.call(Integer.valueOf(response.status));
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static final class ComputePressureHostAddObserverResponseParams extends Struct {
        /**
         * 16 bytes: the header plus the 4-byte status at offset 8, padded to 8-byte alignment.
         */
        public static final DataHeader[] d = {new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public int status;

        public ComputePressureHostAddObserverResponseParams(int version) {
            super(16, version);
        }

        public ComputePressureHostAddObserverResponseParams() {
            this(0);
        }

        public static ComputePressureHostAddObserverResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(d);
                ComputePressureHostAddObserverResponseParams result = new ComputePressureHostAddObserverResponseParams(mainDataHeader.elementsOrVersion);
                result.status = decoder.readInt(8);
                // The raw int is checked by ComputePressureStatus.validate and then replaced by
                // toKnownValue before it reaches the callback.
                ComputePressureStatus.validate(result.status);
                result.status = ComputePressureStatus.toKnownValue(result.status);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ComputePressureHostAddObserverResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
            // Writes status as it stands; checking happens only in decode.
            encoder0.encode(this.status, 8);
        }
    }
}
