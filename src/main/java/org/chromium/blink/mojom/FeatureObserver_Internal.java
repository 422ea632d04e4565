/*
 * Carries FeatureObserver.register across a message pipe as a one-way message. Proxy packs the
 * interface request and the type into a 16-byte struct and sends it with plain accept and no
 * responder. Stub.accept checks the header, decodes the struct and calls the implementation.
 * Because register has no reply, acceptWithResponder only takes control type -1, while accept also
 * routes type -2 to the control-message helper.
 */
package org.chromium.blink.mojom;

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

class FeatureObserver_Internal {
    public static final Interface.Manager<org.chromium.blink.mojom.FeatureObserver, org.chromium.blink.mojom.FeatureObserver.Proxy> MANAGER = new Interface.Manager<org.chromium.blink.mojom.FeatureObserver, org.chromium.blink.mojom.FeatureObserver.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.FeatureObserver";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core c, MessageReceiverWithResponder mr) {
            return new Proxy(c, mr);
        }

        @Override
        public Stub buildStub(Core c, org.chromium.blink.mojom.FeatureObserver i) {
            return new Stub(c, i);
        }

        @Override
        public org.chromium.blink.mojom.FeatureObserver[] buildArray(int size) {
            return new org.chromium.blink.mojom.FeatureObserver[size];
        }
    };

    public FeatureObserver_Internal() {
    }

    public static final class FeatureObserverRegisterParams extends Struct {
        /**
         * Layout: an 8-byte header, the interface request at offset 8 and the type as an int at
         * 12, which makes 16 bytes in all.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<org.chromium.blink.mojom.ObservedFeature> observer;
        @ObservedFeatureType.EnumType
        public int type;

        public FeatureObserverRegisterParams(int version) {
            super(16, version);
        }

        public FeatureObserverRegisterParams() {
            this(0);
        }

        public static FeatureObserverRegisterParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FeatureObserverRegisterParams featureObserverRegisterParams0 = new FeatureObserverRegisterParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // false makes the interface request non-nullable.
                featureObserverRegisterParams0.observer = decoder0.readInterfaceRequest(8, false);
                int intValue0 = decoder0.readInt(12);
                // An unknown feature type throws here, before the field is set, so such a message
                // never reaches the implementation.
                ObservedFeatureType.validate(intValue0);
                featureObserverRegisterParams0.type = intValue0;
                // type ends up as whatever ObservedFeatureType.toKnownValue returns for the
                // validated input.
                featureObserverRegisterParams0.type = ObservedFeatureType.toKnownValue(intValue0);
                return featureObserverRegisterParams0;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FeatureObserverRegisterParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // These offsets must match decode: the request at 8 and the type at 12.
            encoder1.encode(this.observer, 8, false);
            encoder1.encode(this.type, 12);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements org.chromium.blink.mojom.FeatureObserver.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void register(InterfaceRequest<org.chromium.blink.mojom.ObservedFeature> observer, @ObservedFeatureType.EnumType int type) {
            FeatureObserverRegisterParams _message = new FeatureObserverRegisterParams();
            _message.observer = observer;
            _message.type = type;
            // MessageHeader(0) means type 0 with no flags, so no reply is expected and no
            // responder is passed.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<org.chromium.blink.mojom.FeatureObserver> {
        public Stub(Core core, org.chromium.blink.mojom.FeatureObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader0 = message.asServiceMessage();
                MessageHeader header0 = messageWithHeader0.getHeader();
                // Only the sync flag (4) may be set.
                if (!header0.validateHeader(!header0.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int i = header0.getType();
                // Type 0 is register and -2 goes to control handling. Any other type returns
                // false.
                if (i != -2) {
                    if (i != 0) {
                        return false;
                    }
                    FeatureObserverRegisterParams data = FeatureObserverRegisterParams.decodeMessage(messageWithHeader0.getPayload());
                    // The decoded request and type go straight to the implementation, and true is
                    // returned once it has been called.
                    getImpl().register(data.observer, data.type);
                    return true;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(FeatureObserver_Internal.MANAGER, messageWithHeader0);
            } catch (DeserializationException e) {
                // Malformed messages, including unknown feature types, are printed to standard
                // error and answered with false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader0 = message.asServiceMessage();
                MessageHeader header0 = messageWithHeader0.getHeader();
                // Expects the response flag (1), plus the sync flag (4) when set.
                if (!header0.validateHeader(header0.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int i = header0.getType();
                if (i != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), FeatureObserver_Internal.MANAGER, messageWithHeader0, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
