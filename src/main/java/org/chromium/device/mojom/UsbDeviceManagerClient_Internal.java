/*
 * Holds the mojo glue for UsbDeviceManagerClient. The manager in field a names the interface and
 * builds proxies and stubs. Proxy wraps each call's argument in a params struct and sends it with
 * a header whose type is the method's ordinal. Stub checks incoming headers, decodes the matching
 * params struct for ordinals 0 and 1 and calls the implementation, and it passes control messages
 * with ordinals -1 and -2 to InterfaceControlMessagesHelper. Neither method has a reply, so
 * ordinary calls only go through accept.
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

class UsbDeviceManagerClient_Internal {

    /**
     * Stub passes this manager to InterfaceControlMessagesHelper, so its name and version are what
     * control messages see.
     */
    public static final Interface.Manager<UsbDeviceManagerClient, UsbDeviceManagerClient.Proxy> a = new Interface.Manager<UsbDeviceManagerClient, UsbDeviceManagerClient.Proxy>() {

        @Override
        public String getName() {
            return "device.mojom.UsbDeviceManagerClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }


        @Override
        public UsbDeviceManagerClient[] buildArray(int size) {
            return new UsbDeviceManagerClient[size];
        }

        @Override
        public Proxy buildProxy(Core core,
                MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, UsbDeviceManagerClient impl) {
            return new Stub(core, impl);
        }
    };

    public UsbDeviceManagerClient_Internal() {}


    public static final class Proxy extends Interface.AbstractProxy implements UsbDeviceManagerClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }


        /**
         * Header value 0 must match case 0 in Stub.accept. Changing one without the other routes the
         * call to the wrong method.
         */
        @Override
        public void onDeviceAdded(UsbDeviceInfo in_device) {
            // Each call builds a fresh params struct, so nothing is shared between sends.
            UsbDeviceManagerClientOnDeviceAddedParams _message = new UsbDeviceManagerClientOnDeviceAddedParams();
            _message.inDevice = in_device;

            // The header is built from the type alone and no responder is given, which matches the
            // stub taking ordinal 0 only in accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(0)));
        }

        /**
         * Header value 1 must match case 1 in Stub.accept.
         */
        @Override
        public void onDeviceRemoved(UsbDeviceInfo in_device) {
            UsbDeviceManagerClientOnDeviceRemovedParams _message = new UsbDeviceManagerClientOnDeviceRemovedParams();
            _message.inDevice = in_device;

            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(1)));
        }
    }

    public static final class Stub extends Interface.Stub<UsbDeviceManagerClient> {

        public Stub(Core core, UsbDeviceManagerClient impl) {
            super(core, impl);
        }


        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {

                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flag set is 5 when the header has flag 4 and 1 when it does not, so
                // flag 1 is part of every set checked here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only the interface control message with ordinal -1 expects a response.
                if (header.getType() != -1) {
                    // Ordinals 0 and 1 land here too and are rejected, because neither method has
                    // a reply to send back.
                    return false;
                }
                // Any reply to the control message goes out through responder.
                return InterfaceControlMessagesHelper.handleRun(getCore(), UsbDeviceManagerClient_Internal.a, messageWithHeader, responder);

            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and the message rejected with
                // false instead of letting the exception escape.
                System.err.println(e.toString());
                return false;
            }
        }


        @Override
        public boolean accept(Message message) {
            try {

                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the flag set checked is 4 for a header with flag 4 and 0 otherwise, so flag
                // 1 is not in either set.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {

                    return false;
                }
                switch(header.getType()) {

                    // Interface control message.
                    case -2:

                        // -2 is the control ordinal that takes no reply; -1 is handled in acceptWithResponder.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(UsbDeviceManagerClient_Internal.a, messageWithHeader);

                    case 0:
                        {

                            // deserialize may throw DeserializationException, which the catch
                            // below turns into a false return before the implementation is called.
                            UsbDeviceManagerClientOnDeviceAddedParams data =

                                UsbDeviceManagerClientOnDeviceAddedParams.deserialize(messageWithHeader.getPayload());


                            // getImpl returns the implementation given to the constructor, and the
                            // call runs on the thread that delivered the message.
                            UsbDeviceManagerClient cb = getImpl();


                            cb.onDeviceAdded(data.inDevice);

                            // True reports the message as handled.
                            return true;
                        }
                    case 1:
                        {

                            UsbDeviceManagerClientOnDeviceRemovedParams data =

                                UsbDeviceManagerClientOnDeviceRemovedParams.deserialize(messageWithHeader.getPayload());


                            UsbDeviceManagerClient cb = getImpl();


                            cb.onDeviceRemoved(data.inDevice);

                            return true;
                        }
                    default:
                        // An ordinal outside -2, 0 and 1 is refused.
                        return false;
                }

            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }

        }

    }

    /**
     * 16 bytes hold the 8-byte header and one 8-byte pointer to the UsbDeviceInfo at offset 8.
     */
    public static final class UsbDeviceManagerClientOnDeviceAddedParams extends Struct {

        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];

        public UsbDeviceInfo inDevice;


        public UsbDeviceManagerClientOnDeviceAddedParams() {
            super(16, 0);
        }

        public UsbDeviceManagerClientOnDeviceAddedParams(int elementsOrVersion) {
            super(16, elementsOrVersion);
        }

        public static UsbDeviceManagerClientOnDeviceAddedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The header is checked against the single entry in d before any field is read.
                UsbDeviceManagerClientOnDeviceAddedParams result = new UsbDeviceManagerClientOnDeviceAddedParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);


                {
                    // False makes the device pointer required, matching the false passed in
                    // encode.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    result.inDevice = UsbDeviceInfo.decode(decoder1);
                }
                return result;
            } finally {
                // Lowers the depth in every case, even when the nested decode throws.
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerClientOnDeviceAddedParams deserialize(Message message) {

            // The Decoder reads the payload from the start, where the struct's data header sits.
            return decode(new Decoder(message));

        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Encoding the nested struct at 8 writes a pointer there to the UsbDeviceInfo body
            // placed after this one.
            encoder1.encode(this.inDevice, 8, false);
        }
    }

    /**
     * Same layout as the added-params struct, so only the ordinal in the message header tells the
     * two apart on the wire.
     */
    public static final class UsbDeviceManagerClientOnDeviceRemovedParams extends Struct {

        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];

        public UsbDeviceInfo inDevice;


        public UsbDeviceManagerClientOnDeviceRemovedParams() {
            super(16, 0);
        }

        public UsbDeviceManagerClientOnDeviceRemovedParams(int elementsOrVersion) {
            super(16, elementsOrVersion);
        }

        public static UsbDeviceManagerClientOnDeviceRemovedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version or count from the header is kept on the result, just as in the
                // added-params decoder.
                UsbDeviceManagerClientOnDeviceRemovedParams result = new UsbDeviceManagerClientOnDeviceRemovedParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);


                {
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // UsbDeviceInfo.decode runs inside this struct's raised stack depth, so
                    // nesting counts toward the decoder's limit.
                    result.inDevice = UsbDeviceInfo.decode(decoder1);
                }
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static UsbDeviceManagerClientOnDeviceRemovedParams deserialize(Message message) {

            return decode(new Decoder(message));

        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            // Writes the same required pointer at 8 that decode reads.
            encoder1.encode(this.inDevice, 8, false);
        }
    }
}
