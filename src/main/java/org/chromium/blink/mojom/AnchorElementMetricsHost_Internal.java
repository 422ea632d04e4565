/*
 * Defines the wire-level glue for the AnchorElementMetricsHost interface: a manager, a client-side
 * Proxy, a service-side Stub, and one parameter struct per method. A call on the Proxy wraps its
 * argument in the matching params struct, serializes it with a header carrying the method ordinal
 * (0, 1 or 2), and hands it to the message receiver. The Stub reverses this: it validates the
 * header, switches on the same ordinal, decodes the payload with that struct's decodeMessage and
 * calls the implementation. The ordinals used by the Proxy and the Stub must stay paired, and none
 * of the three methods sends a reply.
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

class AnchorElementMetricsHost_Internal {
    /**
     * Shared factory that the binding layer uses to name the interface and to build arrays,
     * proxies and stubs; the Stub also passes it to the control-message helper.
     */
    public static final Interface.Manager<AnchorElementMetricsHost, AnchorElementMetricsHost.Proxy> MANAGER = new Interface.Manager<AnchorElementMetricsHost, AnchorElementMetricsHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.AnchorElementMetricsHost";
        }

        @Override
        public int getVersion() {
            // Reported interface version is 0, the same version every params struct below declares
            // in its DataHeader.
            return 0;
        }

        @Override
        public AnchorElementMetricsHost[] buildArray(int i) {
            return new AnchorElementMetricsHost[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, AnchorElementMetricsHost anchorElementMetricsHost) {
            return new Stub(core, anchorElementMetricsHost);
        }
    };

    public AnchorElementMetricsHost_Internal() {}

    /**
     * Client-side sender: each method is fire-and-forget, building one message and returning
     * without waiting for or receiving any result.
     */
    public static final class Proxy extends Interface.AbstractProxy implements AnchorElementMetricsHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void reportAnchorElementClick(AnchorElementClick anchorElementClick) {
            AnchorElementMetricsHostReportAnchorElementClickParams anchorElementMetricsHostReportAnchorElementClickParams = new AnchorElementMetricsHostReportAnchorElementClickParams();
            anchorElementMetricsHostReportAnchorElementClickParams.click = anchorElementClick;
            // Ordinal 0 in the MessageHeader is what the Stub's accept matches to route this
            // message back to reportAnchorElementClick.
            getProxyHandler().getMessageReceiver().accept(anchorElementMetricsHostReportAnchorElementClickParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void reportNewAnchorElements(AnchorElementMetrics[] anchorElementMetricsArr) {
            AnchorElementMetricsHostReportNewAnchorElementsParams anchorElementMetricsHostReportNewAnchorElementsParams = new AnchorElementMetricsHostReportNewAnchorElementsParams();
            anchorElementMetricsHostReportNewAnchorElementsParams.metrics = anchorElementMetricsArr;
            // Ordinal 1 pairs with the reportNewAnchorElements branch in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(anchorElementMetricsHostReportNewAnchorElementsParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void reportAnchorElementsEnteredViewport(AnchorElementEnteredViewport[] anchorElementEnteredViewportArr) {
            AnchorElementMetricsHostReportAnchorElementsEnteredViewportParams anchorElementMetricsHostReportAnchorElementsEnteredViewportParams = new AnchorElementMetricsHostReportAnchorElementsEnteredViewportParams();
            anchorElementMetricsHostReportAnchorElementsEnteredViewportParams.elements = anchorElementEnteredViewportArr;
            // Ordinal 2 pairs with the reportAnchorElementsEnteredViewport branch in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(anchorElementMetricsHostReportAnchorElementsEnteredViewportParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }
    }

    /**
     * Service-side receiver that turns incoming messages back into calls on the wrapped
     * implementation returned by getImpl().
     */
    public static final class Stub extends Interface.Stub<AnchorElementMetricsHost> {
        public Stub(Core core, AnchorElementMetricsHost anchorElementMetricsHost) {
            super(core, anchorElementMetricsHost);
        }

        /**
         * Handles messages that expect no reply. It returns true only when the header validates
         * and the type is a known ordinal or a control message the helper consumes, and false for
         * anything else.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The expected flag value passed to validateHeader depends on whether flag 4 is
                // set, so a header with that flag is checked against 4 and one without it against
                // 0.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // Nested checks act as a switch on the type: -2 goes to the control helper, 2, 1
                // and 0 reach their own method, and any other value returns false.
                if (type != -2) {
                    if (type != 0) {
                        if (type != 1) {
                            if (type != 2) {
                                return false;
                            }
                            getImpl().reportAnchorElementsEnteredViewport(AnchorElementMetricsHostReportAnchorElementsEnteredViewportParams.decodeMessage(serviceMessage.getPayload()).elements);
                            return true;
                        }
                        getImpl().reportNewAnchorElements(AnchorElementMetricsHostReportNewAnchorElementsParams.decodeMessage(serviceMessage.getPayload()).metrics);
                        return true;
                    }
                    getImpl().reportAnchorElementClick(AnchorElementMetricsHostReportAnchorElementClickParams.decodeMessage(serviceMessage.getPayload()).click);
                    return true;
                } else if (InterfaceControlMessagesHelper.handleRunOrClosePipe(AnchorElementMetricsHost_Internal.MANAGER, serviceMessage)) {
                    return true;
                } else {
                    return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is logged to stderr and reported as unhandled
                // instead of propagating the exception.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * No interface method expects a reply, so the only message with a responder that is
         * accepted is type -1, which is handed to the control helper together with the responder.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // Same flag-dependent validation as accept, but the expected values are 5 and 1
                // for messages that carry a responder.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), AnchorElementMetricsHost_Internal.MANAGER, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Payload for ordinal 0: a single non-nullable pointer to an AnchorElementClick.
     */
    public static final class AnchorElementMetricsHostReportAnchorElementClickParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS;
        public static final DataHeader STRUCT_VERSION;
        public AnchorElementClick click;

        static {
            // 16 bytes is the 8-byte data header plus the one 8-byte pointer slot at offset 8; the
            // only known version is 0.
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            STRUCT_VERSIONS = dataHeaderArr;
            STRUCT_VERSION = dataHeaderArr[0];
        }

        /**
         * The int is the struct version; decode passes the version read from the wire, and the
         * no-arg constructor uses 0.
         */
        public AnchorElementMetricsHostReportAnchorElementClickParams(int i) {
            super(16, i);
        }

        public AnchorElementMetricsHostReportAnchorElementClickParams() {
            this(0);
        }

        public static AnchorElementMetricsHostReportAnchorElementClickParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is raised before nested decoding and lowered in finally, so it stays balanced
            // even when decoding throws.
            decoder.increaseStackDepth();
            try {
                // readAndValidateDataHeader checks the incoming header against STRUCT_VERSIONS
                // before any field is read.
                AnchorElementMetricsHostReportAnchorElementClickParams anchorElementMetricsHostReportAnchorElementClickParams = new AnchorElementMetricsHostReportAnchorElementClickParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                // The pointer at offset 8 is read as non-nullable, and the pointed-to struct is
                // decoded by AnchorElementClick.decode.
                anchorElementMetricsHostReportAnchorElementClickParams.click = AnchorElementClick.decode(decoder.readPointer(8, false));
                return anchorElementMetricsHostReportAnchorElementClickParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AnchorElementMetricsHostReportAnchorElementClickParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the click pointer into the slot at offset 8 of the 16-byte body, matching
            // where decode reads it.
            encoder.getEncoderAtDataOffset(STRUCT_VERSION).encode(this.click, 8, false);
        }
    }

    /**
     * Payload for ordinal 1: one non-nullable pointer at offset 8 to an array of pointers to
     * AnchorElementMetrics structs.
     */
    public static final class AnchorElementMetricsHostReportNewAnchorElementsParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS;
        public static final DataHeader STRUCT_VERSION;
        public AnchorElementMetrics[] metrics;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            STRUCT_VERSIONS = dataHeaderArr;
            STRUCT_VERSION = dataHeaderArr[0];
        }

        public AnchorElementMetricsHostReportNewAnchorElementsParams(int i) {
            super(16, i);
        }

        public AnchorElementMetricsHostReportNewAnchorElementsParams() {
            this(0);
        }

        public static AnchorElementMetricsHostReportNewAnchorElementsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                AnchorElementMetricsHostReportNewAnchorElementsParams anchorElementMetricsHostReportNewAnchorElementsParams = new AnchorElementMetricsHostReportNewAnchorElementsParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                Decoder arrayDecoder = decoder.readPointer(8, false);
                // The array's own header gives its element count, which sizes the Java array; a
                // count of 0 yields an empty array and skips the loop.
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                anchorElementMetricsHostReportNewAnchorElementsParams.metrics = new AnchorElementMetrics[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Element pointers follow the array's 8-byte header, so element i sits at
                    // offset 8 + 8·i; for example, element 2 is read at 24.
                    anchorElementMetricsHostReportNewAnchorElementsParams.metrics[i] = AnchorElementMetrics.decode(arrayDecoder.readPointer((i * 8) + 8, false));
                }
                return anchorElementMetricsHostReportNewAnchorElementsParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AnchorElementMetricsHostReportNewAnchorElementsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Mirrors decode: the array goes at offset 8, and its elements use the same 8 + 8·i
         * offsets.
         */
        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(STRUCT_VERSION);
            AnchorElementMetrics[] anchorElementMetricsArr = this.metrics;
            if (anchorElementMetricsArr != null) {
                // Reserves a pointer array sized to the Java array's length, with 8-byte slots.
                Encoder arrayEncoder = dataEncoder.encodePointerArray(anchorElementMetricsArr.length, 8, -1);
                int i = 0;
                while (true) {
                    AnchorElementMetrics[] anchorElementMetricsArr2 = this.metrics;
                    if (i < anchorElementMetricsArr2.length) {
                        arrayEncoder.encode(anchorElementMetricsArr2[i], (i * 8) + 8, false);
                        i++;
                    } else {
                        return;
                    }
                }
            } else {
                // A null metrics array writes a null pointer at offset 8 instead of an array.
                dataEncoder.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Payload for ordinal 2; it has the same layout as the ordinal 1 struct, but its array
     * elements are AnchorElementEnteredViewport structs.
     */
    public static final class AnchorElementMetricsHostReportAnchorElementsEnteredViewportParams extends Struct {
        public static final DataHeader[] STRUCT_VERSIONS;
        public static final DataHeader STRUCT_VERSION;
        public AnchorElementEnteredViewport[] elements;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            STRUCT_VERSIONS = dataHeaderArr;
            STRUCT_VERSION = dataHeaderArr[0];
        }

        public AnchorElementMetricsHostReportAnchorElementsEnteredViewportParams(int i) {
            super(16, i);
        }

        public AnchorElementMetricsHostReportAnchorElementsEnteredViewportParams() {
            this(0);
        }

        public static AnchorElementMetricsHostReportAnchorElementsEnteredViewportParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                AnchorElementMetricsHostReportAnchorElementsEnteredViewportParams anchorElementMetricsHostReportAnchorElementsEnteredViewportParams = new AnchorElementMetricsHostReportAnchorElementsEnteredViewportParams(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
                Decoder arrayDecoder = decoder.readPointer(8, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                anchorElementMetricsHostReportAnchorElementsEnteredViewportParams.elements = new AnchorElementEnteredViewport[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Element i is read at offset 8 + 8·i, the same layout the encoder writes.
                    anchorElementMetricsHostReportAnchorElementsEnteredViewportParams.elements[i] = AnchorElementEnteredViewport.decode(arrayDecoder.readPointer((i * 8) + 8, false));
                }
                return anchorElementMetricsHostReportAnchorElementsEnteredViewportParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static AnchorElementMetricsHostReportAnchorElementsEnteredViewportParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(STRUCT_VERSION);
            AnchorElementEnteredViewport[] anchorElementEnteredViewportArr = this.elements;
            if (anchorElementEnteredViewportArr != null) {
                Encoder arrayEncoder = dataEncoder.encodePointerArray(anchorElementEnteredViewportArr.length, 8, -1);
                int i = 0;
                while (true) {
                    AnchorElementEnteredViewport[] anchorElementEnteredViewportArr2 = this.elements;
                    if (i < anchorElementEnteredViewportArr2.length) {
                        arrayEncoder.encode(anchorElementEnteredViewportArr2[i], (i * 8) + 8, false);
                        i++;
                    } else {
                        return;
                    }
                }
            } else {
                // A null elements array is written as a null pointer at offset 8.
                dataEncoder.encodeNullPointer(8, false);
            }
        }
    }
}
