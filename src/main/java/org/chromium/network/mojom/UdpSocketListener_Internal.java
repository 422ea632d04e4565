/*
 * Binds UdpSocketListener to Mojo pipes. MANAGER produces a Proxy, which packs the onReceived
 * arguments into UdpSocketListenerOnReceivedParams and sends them as message type 0. It also
 * produces a Stub, which validates incoming headers, decodes that struct and calls onReceived on
 * the implementation. Control messages of type -1 and -2 go to InterfaceControlMessagesHelper
 * instead.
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
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

class UdpSocketListener_Internal {
    /**
     * UdpSocketListener.MANAGER points at this object, so the interface and the stubs below share
     * one factory.
     */
    public static final Interface.Manager<UdpSocketListener, UdpSocketListener.Proxy> MANAGER = new Interface.Manager<UdpSocketListener, UdpSocketListener.Proxy>() {
        @Override
        public UdpSocketListener[] buildArray(int i) {
            return new UdpSocketListener[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, UdpSocketListener udpSocketListener) {
            return new Stub(core, udpSocketListener);
        }

        @Override
        public String getName() {
            return "network.mojom.UDPSocketListener";
        }

        @Override
        public int getVersion() {
            return 0;
        }
    };

    /**
     * Sender side: onReceived hands the message to the receiver and expects no reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements UdpSocketListener.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        /**
         * A null endpoint or buffer is allowed, because both are encoded as nullable pointers.
         */
        @Override // org.chromium.network.mojom.UdpSocketListener
        public void onReceived(int i, IpEndPoint ipEndPoint, ReadOnlyBuffer readOnlyBuffer) {
            UdpSocketListenerOnReceivedParams udpSocketListenerOnReceivedParams = new UdpSocketListenerOnReceivedParams();
            udpSocketListenerOnReceivedParams.result = i;
            udpSocketListenerOnReceivedParams.sourceEndPoint = ipEndPoint;
            udpSocketListenerOnReceivedParams.data = readOnlyBuffer;
            getProxyHandler().getMessageReceiver().accept(udpSocketListenerOnReceivedParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<UdpSocketListener> {
        public Stub(Core core, UdpSocketListener udpSocketListener) {
            super(core, udpSocketListener);
        }

        /**
         * Only control messages of type -1 that await a reply are handled, and their flags must be
         * exactly 1 or 5. onReceived has no reply, so an ordinary call arriving here is refused
         * with false.
         */
        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), UdpSocketListener_Internal.MANAGER, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * One-way path; flags must be 0 or 4. Type 0 is decoded and handed to onReceived, type -2
         * goes to the control helper, and anything else returns false. Example: type 3 fails the
         * type != 0 test and returns false without reading the payload.
         */
        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                if (type != -2) {
                    if (type != 0) {
                        return false;
                    }
                    // A malformed payload throws before onReceived is called and ends in the catch
                    // below.
                    UdpSocketListenerOnReceivedParams deserialize = UdpSocketListenerOnReceivedParams.deserialize(messageWithHeader.getPayload());
                    getImpl().onReceived(deserialize.result, deserialize.sourceEndPoint, deserialize.data);
                    return true;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(UdpSocketListener_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException e) {
                // Logs the failure and refuses the message instead of rethrowing.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public UdpSocketListener_Internal() {
    }

    /**
     * Wire form of onReceived, 32 bytes: the int result at offset 8, then 4 padding bytes. Two
     * 8-byte pointers follow, at 16 for the source endpoint and at 24 for the buffer.
     */
    public static final class UdpSocketListenerOnReceivedParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int result;

        public IpEndPoint sourceEndPoint;

        public ReadOnlyBuffer data;

        public UdpSocketListenerOnReceivedParams(int i) {
            super(32, i);
        }

        public UdpSocketListenerOnReceivedParams() {
            this(0);
        }

        public static UdpSocketListenerOnReceivedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null. Stack depth is raised before nested structs are read and
         * restored in finally. Both pointers are nullable, so sourceEndPoint and data may be null
         * after decoding.
         */
        public static UdpSocketListenerOnReceivedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                UdpSocketListenerOnReceivedParams udpSocketListenerOnReceivedParams = new UdpSocketListenerOnReceivedParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                udpSocketListenerOnReceivedParams.result = decoder.readInt(8);
                udpSocketListenerOnReceivedParams.sourceEndPoint = IpEndPoint.decode(decoder.readPointer(16, true));
                udpSocketListenerOnReceivedParams.data = ReadOnlyBuffer.decode(decoder.readPointer(24, true));
                return udpSocketListenerOnReceivedParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Mirrors decode's offsets and nullability; the two methods must change together.
         */
        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.result, 8);
            encoder1.encode(this.sourceEndPoint, 16, true);
            encoder1.encode(this.data, 24, true);
        }
    }
}
