/*
 * Carries calls of blink.mojom.AssociatedInterfaceProvider across a message pipe as mojo messages.
 * Proxy packs the name and request of getAssociatedInterface into
 * AssociatedInterfaceProviderGetAssociatedInterfaceParams, serializes it under message type 0 and
 * hands it to the proxy handler's receiver, with no reply requested. On the receiving side,
 * Stub.accept validates the header, decodes the same struct and calls getAssociatedInterface on
 * its implementation. Types -2 and -1 go to InterfaceControlMessagesHelper together with
 * associatedInterfaceProviderManager. The manager links the pieces by building the Proxy and the
 * Stub and by reporting the interface name and version 0.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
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
 * Wrapper class containing the internal interfaces for blink.mojom.AssociatedInterfaceProvider.
 */
class AssociatedInterfaceProvider_Internal {
    /**
     * Factory with no state of its own; both Stub methods pass it to
     * InterfaceControlMessagesHelper, so control messages work with this interface's name and
     * version.
     */
    public static final Interface.Manager<AssociatedInterfaceProvider, AssociatedInterfaceProvider.Proxy>
            associatedInterfaceProviderManager = new Interface.Manager<AssociatedInterfaceProvider, AssociatedInterfaceProvider.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.AssociatedInterfaceProvider";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public AssociatedInterfaceProvider[] buildArray(int size) {
            return new AssociatedInterfaceProvider[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, AssociatedInterfaceProvider impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Wire form of the call's arguments: an 8-byte header, then the string pointer at offset 8 and
     * the request at offset 16, which gives STRUCT_SIZE 24 (8 + 8 + 8).
     */
    public static final class AssociatedInterfaceProviderGetAssociatedInterfaceParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        /**
         * Only the version 0 entry is listed, so readAndValidateDataHeader checks incoming headers
         * against this single size and version.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String interfaceName;
        public AssociatedInterfaceRequestNotSupported interfaceRequest;

        // Method to deserialize a AssociatedInterfaceProviderGetAssociatedInterfaceParams.
        public static AssociatedInterfaceProviderGetAssociatedInterfaceParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static AssociatedInterfaceProviderGetAssociatedInterfaceParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() and decreaseStackDepth() bracket the read. decreaseStackDepth() sits in finally so it runs even when a field fails
            // to decode.
            decoder0.increaseStackDepth();
            try {
                // The version read from the header is stored in the new struct through the int
                // constructor before any field is read.
                AssociatedInterfaceProviderGetAssociatedInterfaceParams result = new AssociatedInterfaceProviderGetAssociatedInterfaceParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


                // These offsets must match encode, 8 for the name and 16 for the request; reading
                // either field at another offset would pair the wrong bytes with it.
                result.interfaceName = decoder0.readString(8, false);
                result.interfaceRequest = decoder0.readAssociatedInterfaceRequestNotSupported(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Encode always starts from DEFAULT_STRUCT_INFO, so an outgoing message declares
            // version 0 and size 24 whatever version a decoded instance recorded.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder1.encode(this.interfaceName, 8, false);
            encoder1.encode(this.interfaceRequest, 16, false);
        }

        /**
         * version holds the header version seen on decode; the no-argument constructor uses 0 for
         * outgoing messages.
         */
        public AssociatedInterfaceProviderGetAssociatedInterfaceParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AssociatedInterfaceProviderGetAssociatedInterfaceParams() {
            this(0);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements AssociatedInterfaceProvider.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getAssociatedInterface(String name, AssociatedInterfaceRequestNotSupported request) {
            // Builds the parameters and sends them under ordinal 0. Stub.accept maps that ordinal back
            // to getAssociatedInterface, so the two numbers must change together.
            AssociatedInterfaceProviderGetAssociatedInterfaceParams _message = new AssociatedInterfaceProviderGetAssociatedInterfaceParams();
            _message.interfaceName = name;
            _message.interfaceRequest = request;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(0)));
        }
    }

    /**
     * Turns serialized messages back into calls on the wrapped implementation; it returns true
     * after a dispatch and false for unknown types, failed header checks and decode errors.
     */
    public static final class Stub extends Interface.Stub<AssociatedInterfaceProvider> {

        public Stub(Core core, AssociatedInterfaceProvider impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // flags is 4 when the header reports hasFlag(4) and 0 otherwise. A message that fails
                // the k check is refused before any dispatch.
                int flags = !messageWithHeader.getHeader().hasFlag(4) ? 0 : 4;
                if (!messageWithHeader.getHeader().validateHeader(flags)) return false;
                switch(messageWithHeader.getHeader().getType()) {
                    // Type 0 is the only method call here. Decoding finishes before the
                    // implementation is called, so a malformed payload throws
                    // DeserializationException, is caught below, and never reaches
                    // getAssociatedInterface.
                    case 0:
                        AssociatedInterfaceProviderGetAssociatedInterfaceParams data =
                                AssociatedInterfaceProviderGetAssociatedInterfaceParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getAssociatedInterface(data.interfaceName, data.interfaceRequest);
                        return true;
                    // Negative types are control messages not tied to any method; -2 here and -1
                    // on the responder path are handed to InterfaceControlMessagesHelper.
                    case -2:
                        return InterfaceControlMessagesHelper
                                .handleRunOrClosePipe(AssociatedInterfaceProvider_Internal.associatedInterfaceProviderManager, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // On this path the expected flags always include 1, and include 4 as well when the
                // header reports hasFlag(4).
                int flags = messageWithHeader.getHeader().hasFlag(4) ? 5 : 1;
                if (!messageWithHeader.getHeader().validateHeader(flags)) return false;
                switch(messageWithHeader.getHeader().getType()) {
                    // Only type -1 is accepted with a responder; getAssociatedInterface sends no
                    // reply, so a type-0 message on this path falls to default and returns false.
                    case -1:
                        return InterfaceControlMessagesHelper
                                .handleRun(getCore(), associatedInterfaceProviderManager, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }


    public AssociatedInterfaceProvider_Internal() {}

}
