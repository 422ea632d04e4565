/*
 * Carries one-way notifications that a list of media devices changed. The Proxy packs a device
 * type and an array of MediaDeviceInfo into MediaDevicesListenerOnDevicesChangedParams, serializes
 * it as message type 0 and passes it to the pipe's receiver. The Stub checks the incoming header,
 * decodes the same struct and calls onDevicesChanged on the implementation it wraps.
 * listenerManager names the interface, reports version 0 and builds either end on request. The
 * Stub also hands listenerManager to InterfaceControlMessagesHelper for control messages of types
 * -1 and -2.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class MediaDevicesListener_Internal {
    /**
     * Shared factory object for this interface; both Stub methods pass it to
     * InterfaceControlMessagesHelper when they handle control messages.
     */
    public static final Interface.Manager<MediaDevicesListener, MediaDevicesListener.Proxy>
            listenerManager = new Interface.Manager<MediaDevicesListener, MediaDevicesListener.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.MediaDevicesListener";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public MediaDevicesListener[] buildArray(int size) {
                    return new MediaDevicesListener[size];
                }

                @Override
                public Proxy buildProxy(Core core,
                        MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, MediaDevicesListener impl) {
                    return new Stub(core, impl);
                }
            };

    public MediaDevicesListener_Internal() {}

    /**
     * Wire form of the onDevicesChanged arguments. The 24 bytes are an 8-byte header, the device
     * type int at offset 8 padded to 16, and a pointer to the device array at offset 16.
     */
    public static final class MediaDevicesListenerOnDevicesChangedParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int deviceType;
        public MediaDeviceInfo[] devices;

        public MediaDevicesListenerOnDevicesChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaDevicesListenerOnDevicesChangedParams() {
            this(0);
        }

        public static MediaDevicesListenerOnDevicesChangedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesListenerOnDevicesChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before any read and lowered in finally, so it stays balanced even
            // when a header check, enum check or nested MediaDeviceInfo decode throws.
            decoder0.increaseStackDepth();
            MediaDevicesListenerOnDevicesChangedParams result;
            try {
                // The header must match an entry in VERSION_ARRAY, and the version it carries
                // becomes the struct's version.
                result = new MediaDevicesListenerOnDevicesChangedParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.deviceType = decoder0.readInt(8);
                MediaDeviceType.validate(result.deviceType);
                result.deviceType = MediaDeviceType.toInt(result.deviceType);
                // Passing false marks the devices pointer as non-nullable.
                Decoder decoder1 = decoder0.readPointer(16, false);
                // With -1 no fixed element count is required, so the header's count sizes the Java
                // array. A count of zero gives an empty array and the loop body never runs.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.devices = new MediaDeviceInfo[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Each element is an 8-byte pointer after the 8-byte array header.
                    Decoder decoder2 =
                            decoder1.readPointer(8 + i1 * 8, false);
                    // For example, element 2 is decoded through the pointer at offset 8 + 2 * 8 =
                    // 24 inside the array.
                    result.devices[i1] = MediaDeviceInfo.decode(decoder2);
                }
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writing starts at the struct header taken from DEFAULT_STRUCT_INFO; the field
            // offsets below mirror the ones decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(deviceType, 8);
            if (devices == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Reserves a pointer array of devices.length entries, referenced from offset 16.
                // Each element is then written at 8 + i0 * 8, the same slots decode reads.
                Encoder encoder1 = encoder0.encodePointerArray(devices.length, 16, -1);
                for (int i0 = 0; i0 < devices.length; ++i0) {
                    encoder1.encode(devices[i0],
                            8 + i0 * 8, false);
                }
            }
        }

    }
    /**
     * Sending end of the pipe. Each call builds a fresh params struct and sends it without waiting
     * for any reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements MediaDevicesListener.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }

        @Override
        public void onDevicesChanged(int deviceType, MediaDeviceInfo[] devices) {

            MediaDevicesListenerOnDevicesChangedParams _message = new MediaDevicesListenerOnDevicesChangedParams();

            _message.deviceType = deviceType;

            _message.devices = devices;

            // Type 0 in the header is the value the Stub's accept method routes to
            // onDevicesChanged.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Receiving end of the pipe. It wraps an implementation and routes validated, decoded messages
     * to it.
     */
    public static final class Stub extends Interface.Stub<MediaDevicesListener> {
        public Stub(Core core, MediaDevicesListener impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1 expects a response; flag 4 (sync) is kept when present.
                int flags =
                        header.hasFlag(4) ?
                        5 :
                        1;
                // A header whose flags differ from the expected set is rejected and the message is
                // not handled.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                            getCore(), listenerManager, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false instead of
                // being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag (4) is allowed, when present.
                int flags =
                        (header.hasFlag(4)
                         ? 4 : 0);
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        // Type -2 carries control messages that need no reply; they are handled
                        // through the same listenerManager.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(listenerManager, messageWithHeader);
                    case 0: {

                        // A malformed payload throws DeserializationException here, so the
                        // implementation is never called and control reaches the catch below.
                        MediaDevicesListenerOnDevicesChangedParams data =
                                MediaDevicesListenerOnDevicesChangedParams.deserialize(messageWithHeader.getPayload());

                        getImpl().onDevicesChanged(data.deviceType, data.devices);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
