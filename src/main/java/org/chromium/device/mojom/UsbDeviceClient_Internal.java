/*
 * Binds UsbDeviceClient to message pipes for two notifications that carry no arguments. The Proxy
 * sends onDeviceOpened as ordinal 0 and onDeviceClosed as ordinal 1. Each goes out as an empty
 * 8-byte params struct with no responder. The Stub validates the header, decodes the matching
 * params struct and then calls the same method on its impl. Types -2 and -1 go to
 * InterfaceControlMessagesHelper with MANAGER; any other type, a failed header check or a decode
 * error makes the Stub return false. The ordinals are the only link between the two sides, so
 * changing one side alone misroutes calls.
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

class UsbDeviceClient_Internal {
    /**
     * Reports name and version 0, and is handed to the control-message helper so the helper works
     * against this interface's descriptor.
     */
    public static final Interface.Manager<UsbDeviceClient, UsbDeviceClient.Proxy> MANAGER = new Interface.Manager<UsbDeviceClient, UsbDeviceClient.Proxy>() {
        @Override
        public Stub buildStub(Core core, UsbDeviceClient impl) {
            return new Stub(core, impl);
        }

        @Override
        public UsbDeviceClient[] buildArray(int size) {
            return new UsbDeviceClient[size];
        }

        @Override
        public UsbDeviceClient_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new UsbDeviceClient_Internal.Proxy(core, messageReceiver);
        }

        @Override
        public String getName() {
            return "device.mojom.UsbDeviceClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }
    };

    public static final class Proxy extends Interface.AbstractProxy implements UsbDeviceClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onDeviceOpened() {
            UsbDeviceClientOnDeviceOpenedParams _message = new UsbDeviceClientOnDeviceOpenedParams();
            // Even with no arguments a params struct is serialized, so the receiver always gets a
            // header plus an 8-byte payload to validate.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void onDeviceClosed() {
            UsbDeviceClientOnDeviceClosedParams _message = new UsbDeviceClientOnDeviceClosedParams();
            // Ordinal 1 must match the type == 1 branch in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    public static final class Stub extends Interface.Stub<UsbDeviceClient> {
        public Stub(Core core, UsbDeviceClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Bit 4 is tolerated by folding it into the expected flags (4 or 0); the header is
                // checked for no other flags.
                if (!header.validateHeader((header.hasFlag(4) ? 4 : 0))) {
                    return false;
                }
                int type = header.getType();
                if (type == 0) {
                    // The decoded struct is discarded; decoding runs only to check the empty
                    // payload, and it throws DeserializationException before onDeviceOpened is
                    // called if the payload is malformed.
                    UsbDeviceClientOnDeviceOpenedParams.decodeMessage(messageWithHeader.getPayload());
                    getImpl().onDeviceOpened();
                    return true;
                } else if (type != 1) {
                    if (type != -2) {
                        return false;
                    }
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(UsbDeviceClient_Internal.MANAGER, messageWithHeader);
                } else {
                    UsbDeviceClientOnDeviceClosedParams.decodeMessage(messageWithHeader.getPayload());
                    getImpl().onDeviceClosed();
                    return true;
                }
            } catch (DeserializationException e) {
                // Decode errors end here: they are logged to stderr and reported as false, so the
                // impl is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Bit 1 is added to the expected flags here (5 or 1), since this entry point
                // receives a responder.
                if (!header.validateHeader((header.hasFlag(4) ? 5 : 1))) {
                    return false;
                }
                int type = header.getType();
                // Neither notification is accepted on this path; only type -1 is served, through
                // the helper.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), UsbDeviceClient_Internal.MANAGER, messageWithHeader, responder);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public UsbDeviceClient_Internal() {
    }

    public static final class UsbDeviceClientOnDeviceOpenedParams extends Struct {
        /**
         * 8 bytes: only the data header, since the struct has no fields.
         */
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(8, 0);
        public static final DataHeader[] VERSION_ARRAY = {DEFAULT_STRUCT_INFO};

        public UsbDeviceClientOnDeviceOpenedParams(int version) {
            super(8, version);
        }

        public UsbDeviceClientOnDeviceOpenedParams() {
            this(0);
        }

        public static UsbDeviceClientOnDeviceOpenedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public static UsbDeviceClientOnDeviceOpenedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is restored in finally even if header validation throws.
            decoder.increaseStackDepth();
            try {
                return new UsbDeviceClientOnDeviceOpenedParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Only claims the struct's space for DEFAULT_STRUCT_INFO; with no fields, nothing else
            // is written.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    public static final class UsbDeviceClientOnDeviceClosedParams extends Struct {
        public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(8, 0);
        public static final DataHeader[] VERSION_ARRAY = {DEFAULT_STRUCT_INFO};

        public UsbDeviceClientOnDeviceClosedParams(int version) {
            super(8, version);
        }

        public UsbDeviceClientOnDeviceClosedParams() {
            this(0);
        }

        public static UsbDeviceClientOnDeviceClosedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Same steps as UsbDeviceClientOnDeviceOpenedParams.decode, differing only in the type it
         * builds.
         */
        public static UsbDeviceClientOnDeviceClosedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                return new UsbDeviceClientOnDeviceClosedParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
