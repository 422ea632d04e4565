/*
 * Carries InputDeviceManagerClient calls across a mojo message pipe. On the sending side, Proxy
 * wraps each call's argument in a params struct and sends it with a header that holds the method's
 * ordinal. On the receiving side, Stub checks the header, uses the ordinal to pick which params
 * struct decodes the payload, and then calls the implementation. MANAGER ties the two together by
 * building a Proxy over a message receiver or a Stub over an implementation, and since neither
 * method expects an answer, the responder path serves only interface control messages.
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

class InputDeviceManagerClient_Internal {
    /**
     * Ordinals are the message type numbers: Proxy writes them and Stub's switch matches on them,
     * so both sides must agree on each value.
     */
    private static final int ON_INPUT_DEVICE_ADDED_ORDINAL = 0;
    private static final int ON_INPUT_DEVICE_REMOVED_ORDINAL = 1;
    /**
     * The factory the bindings use for this interface: it reports the name and VERSION, and builds
     * proxies, stubs and arrays of the interface type.
     */
    public static final Interface.Manager<InputDeviceManagerClient, InputDeviceManagerClient.Proxy> MANAGER = new Interface.Manager<InputDeviceManagerClient, InputDeviceManagerClient.Proxy>() {

        @Override
        public String getName() {
            return "device.mojom.InputDeviceManagerClient";
        }

        @Override
        public int getVersion() {
            return VERSION;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, InputDeviceManagerClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public InputDeviceManagerClient[] buildArray(int size) {
            return new InputDeviceManagerClient[size];
        }
    };
    private static final int VERSION = 0;

    /**
     * Sending side: each method sends a one-way message through the proxy handler's receiver and
     * returns without waiting.
     */
    public static final class Proxy extends Interface.AbstractProxy implements InputDeviceManagerClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onInputDeviceAdded(InputDeviceInfo deviceInfo) {
            // The argument is stored in the params struct, which serializeWithHeader encodes after
            // a header carrying ON_INPUT_DEVICE_ADDED_ORDINAL.
            InputDeviceManagerClientInputDeviceAddedParams _message = new InputDeviceManagerClientInputDeviceAddedParams();
            _message.deviceInfo = deviceInfo;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(ON_INPUT_DEVICE_ADDED_ORDINAL)));
        }

        @Override
        public void onInputDeviceRemoved(String deviceId) {
            // Takes the same path as onInputDeviceAdded, with the id in its own params struct and
            // ON_INPUT_DEVICE_REMOVED_ORDINAL in the header.
            InputDeviceManagerClientInputDeviceRemovedParams _message = new InputDeviceManagerClientInputDeviceRemovedParams();
            _message.deviceId = deviceId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(ON_INPUT_DEVICE_REMOVED_ORDINAL)));
        }

    }

    /**
     * Receiving side: decodes incoming messages and forwards them to the wrapped
     * InputDeviceManagerClient.
     */
    public static final class Stub extends Interface.Stub<InputDeviceManagerClient> {
        public Stub(Core core, InputDeviceManagerClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Copying bit 4 from the header into the expected flags lets that bit be either
                // set or clear, while every other expected flag bit stays zero.
                int flag = header.hasFlag(4)
                    ? 4
                    : 0;
                if (!header.validateHeader(flag)) return false;
                // The type chooses which params struct decodes the payload; a type with no case is
                // rejected by returning false.
                switch(header.getType()) {
                    case ON_INPUT_DEVICE_ADDED_ORDINAL: {
                        InputDeviceManagerClientInputDeviceAddedParams data =
                                InputDeviceManagerClientInputDeviceAddedParams.fromMessage(messageWithHeader.getPayload());
                        // The implementation is called only after the whole payload has decoded,
                        // so a message that fails to decode never reaches it.
                        getImpl().onInputDeviceAdded(data.deviceInfo);
                        return true;
                    }
                    case ON_INPUT_DEVICE_REMOVED_ORDINAL: {
                        InputDeviceManagerClientInputDeviceRemovedParams data =
                                InputDeviceManagerClientInputDeviceRemovedParams.fromMessage(messageWithHeader.getPayload());
                        getImpl().onInputDeviceRemoved(data.deviceId);
                        return true;
                    }
                    // interface control message without a response
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is printed to standard error and reported as not
                // accepted, rather than thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * The entry point for messages that expect an answer; receiver is passed on to
         * InterfaceControlMessagesHelper.handleRun together with this stub's core.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same as in accept, except the other bits must be 1. Only the control message at -1
                // takes this path, since neither method of this interface sends an answer.
                int flag = header.hasFlag(4)
                    ? 5
                    : 1;
                if (!header.validateHeader(flag)) return false;
                switch(header.getType()) {
                    // interface control message that expects a response
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                this.getCore(), MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

    public InputDeviceManagerClient_Internal() {}

    /**
     * The wire form of onInputDeviceAdded's argument: a 16-byte struct whose only field is a
     * pointer at offset 8 to an InputDeviceInfo.
     */
    @SuppressWarnings("unchecked")
    public static final class InputDeviceManagerClientInputDeviceAddedParams extends Struct {
    
        /**
         * 16 bytes: an 8-byte header plus one 8-byte pointer.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    
        public InputDeviceInfo deviceInfo;
    
    
        public InputDeviceManagerClientInputDeviceAddedParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public InputDeviceManagerClientInputDeviceAddedParams() {
            this(0);
        }

        /**
         * Wraps the payload in a fresh Decoder and decodes from its start.
         */
        public static InputDeviceManagerClientInputDeviceAddedParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }
        
        public static InputDeviceManagerClientInputDeviceAddedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before the nested InputDeviceInfo decode and lowered in finally,
            // even if that decode throws.
            decoder0.increaseStackDepth();
            try {
                InputDeviceManagerClientInputDeviceAddedParams result = new InputDeviceManagerClientInputDeviceAddedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
    
                // InputDeviceInfo.decode reads the struct that the pointer at offset 8 leads to,
                // and false marks that pointer as not nullable.
                result.deviceInfo = InputDeviceInfo.decode(decoder0.readPointer(8, false));
    
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    
            // Writes the nested InputDeviceInfo behind a pointer at offset 8, the same slot decode
            // reads.
            encoder1.encode(this.deviceInfo, 8, false);
    
        }
    }
    /**
     * The wire form of onInputDeviceRemoved's argument: a 16-byte struct holding one string
     * pointer at offset 8.
     */
    @SuppressWarnings("unchecked")
    public static final class InputDeviceManagerClientInputDeviceRemovedParams extends Struct {
    
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    
        public String deviceId;
    
    
        public InputDeviceManagerClientInputDeviceRemovedParams(int version) {
            super(STRUCT_SIZE, version);
        }
    
        public InputDeviceManagerClientInputDeviceRemovedParams() {
            this(0);
        }

        public static InputDeviceManagerClientInputDeviceRemovedParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }
        
        public static InputDeviceManagerClientInputDeviceRemovedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                InputDeviceManagerClientInputDeviceRemovedParams result = new InputDeviceManagerClientInputDeviceRemovedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
    
                // The id is a string behind the pointer at offset 8, which the false argument
                // marks as not nullable.
                result.deviceId = decoder0.readString(8, false);
    
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    
        @SuppressWarnings("unchecked")
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    
            encoder1.encode(this.deviceId, 8, false);
    
        }
    }
}
