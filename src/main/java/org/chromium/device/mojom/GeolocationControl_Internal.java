/*
 * Carries the single GeolocationControl call across a message pipe as a one-way message with no
 * arguments. Proxy sends an empty params struct under header type 0. Stub.accept checks the
 * header, decodes that empty struct and calls userDidOptIntoLocationServices on the
 * implementation. Stub.acceptWithResponder serves only interface control requests. MANAGER builds
 * both ends and names the interface.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class GeolocationControl_Internal {
    /**
     * The only method travels as ordinal 0, and Proxy and Stub.accept must agree on that number.
     */
    public static final Interface.Manager<GeolocationControl, GeolocationControl.Proxy> MANAGER = new Interface.Manager<GeolocationControl, GeolocationControl.Proxy>() {
        @Override
        public String getName() {
            // Interface name reported through MANAGER, which the control-message helpers receive.
            return "device.mojom.GeolocationControl";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public GeolocationControl[] buildArray(int size) {
            return new GeolocationControl[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, GeolocationControl impl) {
            return new Stub(core, impl);
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements GeolocationControl.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void userDidOptIntoLocationServices() {
            GeolocationControlUserDidOptIntoLocationServicesParams typeMessageStruct = new GeolocationControlUserDidOptIntoLocationServicesParams();
            // No arguments and no reply: an 8-byte empty struct is sent under header type 0 with
            // accept.
            getProxyHandler().getMessageReceiver().accept(typeMessageStruct.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<GeolocationControl> {
        public Stub(Core core, GeolocationControl impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only ordinal -1 passes, since this interface has no method routed through acceptWithResponder.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1) || header.getType() != -1) {
                    return false;
                }
                // Control requests needing an answer are answered through receiver.
                return InterfaceControlMessagesHelper.handleRun(getCore(), GeolocationControl_Internal.MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                // The error is logged and false returned, so a bad message never reaches the
                // implementation.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 4 when the header has bit 4 set, otherwise 0; anything
                // failing that check is refused.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        // Type -2 is the control message that needs no reply, handled for the
                        // whole interface by the helper.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(GeolocationControl_Internal.MANAGER, messageWithHeader);
                    case 0:
                        // Decoded only to validate the empty payload; if the payload is malformed
                        // it throws, and the catch returns false before the implementation runs.
                        GeolocationControlUserDidOptIntoLocationServicesParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().userDidOptIntoLocationServices();
                        return true;
                    default:
                        // Any ordinal other than -2 and 0 is refused.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public GeolocationControl_Internal() {
    }

    public static final class GeolocationControlUserDidOptIntoLocationServicesParams extends Struct {
        /**
         * Header only, 8 bytes, because the method has no parameters.
         */
        public static final DataHeader[] HEADERS = {new DataHeader(8, 0)};
        public static final DataHeader HEADER = HEADERS[0];

        public GeolocationControlUserDidOptIntoLocationServicesParams() {
            this(0);
        }

        public GeolocationControlUserDidOptIntoLocationServicesParams(int version) {
            super(8, version);
        }

        public static GeolocationControlUserDidOptIntoLocationServicesParams decode(Decoder decoder) {
            if (decoder == null) {
                // A null decoder gives null rather than a struct.
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The struct's version is taken from the header just validated against HEADERS.
                return new GeolocationControlUserDidOptIntoLocationServicesParams(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                // decreaseStackDepth() sits in finally so it follows increaseStackDepth() even if decoding throws.
                decoder.decreaseStackDepth();
            }
        }

        public static GeolocationControlUserDidOptIntoLocationServicesParams decodeMessage(Message message) {
            // Wraps the whole message so decoding starts at the struct's data header.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the 8-byte header even though no fields follow.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }
}
