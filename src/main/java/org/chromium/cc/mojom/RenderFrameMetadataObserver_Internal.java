/*
 * Carries two one-way messages, each holding one boolean, between a RenderFrameMetadataObserver
 * caller and its implementation. The Proxy packs the argument into a params struct, serializes it
 * behind a MessageHeader whose type is the method's ordinal, and hands it to the message receiver
 * without waiting for a reply. The Stub checks the header, switches on that type, decodes the
 * matching params struct from the payload and calls the implementation. Both ends depend on the
 * same ordinals and the same bit offset for the boolean, and MANAGER ties the Proxy and Stub
 * together for the bindings.
 */
package org.chromium.cc.mojom;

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

class RenderFrameMetadataObserver_Internal {



    /**
     * Factory the bindings use to pair the two ends: buildProxy wraps an outgoing message
     * receiver, buildStub wraps a local implementation, and getName and getVersion identify the
     * interface as "cc.mojom.RenderFrameMetadataObserver" at version 0, the same version as the
     * only DataHeader each params struct accepts.
     */
    public static final Interface.Manager<RenderFrameMetadataObserver, RenderFrameMetadataObserver.Proxy> MANAGER = new Interface.Manager<RenderFrameMetadataObserver, RenderFrameMetadataObserver.Proxy>() {

      @Override
      public String getName() {
        return "cc.mojom.RenderFrameMetadataObserver";
      }

      @Override
      public int getVersion() {
        return 0;
      }

      @Override
      public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
        return new Proxy(core, messageReceiver);
      }

      @Override
      public Stub buildStub(Core core, RenderFrameMetadataObserver impl) {
        return new Stub(core, impl);
      }

      @Override
      public RenderFrameMetadataObserver[] buildArray(int size) {
        return new RenderFrameMetadataObserver[size];
      }
    };

    /**
     * Message types written into the header by the Proxy and matched by the Stub's switch: ordinal
     * 0 reaches setScrollObserving and ordinal 1 reaches setSubmissionObserving, so renumbering
     * one side alone sends calls to the wrong method or to the default branch.
     */
    private static final int REPORT_ALL_ROOT_SCROLLS_ORDINAL = 0;

    private static final int REPORT_ALL_FRAME_SUBMISSIONS_FOR_TESTING_ORDINAL = 1;


    /**
     * Sending end: each method builds a fresh params struct, copies in the argument and passes the
     * serialized message to accept, not acceptWithResponder, so no reply is expected.
     */
    public static final class Proxy extends Interface.AbstractProxy implements RenderFrameMetadataObserver.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setScrollObserving(boolean enabled) {
            // The argument travels in the struct's enabled field, and serializeWithHeader combines
            // the encoded struct with a header of type REPORT_ALL_ROOT_SCROLLS_ORDINAL.
            RenderFrameMetadataObserverReportAllRootScrollsParams _message = new RenderFrameMetadataObserverReportAllRootScrollsParams();
            _message.enabled = enabled;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(REPORT_ALL_ROOT_SCROLLS_ORDINAL)));
        }

        @Override
        public void setSubmissionObserving(boolean enabled) {
            // Same steps as setScrollObserving, but with the testing params struct under ordinal
            // 1; both structs have the same layout, so only the header type tells the two messages
            // apart.
            RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams _message = new RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams();
            _message.enabled = enabled;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(REPORT_ALL_FRAME_SUBMISSIONS_FOR_TESTING_ORDINAL)));
        }
    }

    /**
     * Receiving end: turns incoming messages back into calls on the implementation, and returning
     * false reports a message as not handled.
     */
    public static final class Stub extends Interface.Stub<RenderFrameMetadataObserver> {

        public Stub(Core core, RenderFrameMetadataObserver impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Messages failing this header check are refused before the ordinal is read. acceptWithResponder
                // runs the same check with 5 or 1 in place of 4 or 0.
                if (!_header.validateHeader(_header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Type -2 goes to the control-message helper with MANAGER, ordinals 0 and 1 are
                // decoded and dispatched, and every other type falls to default.
                switch (_header.getType()) {
                    // Interface control message
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, _message);
                    case REPORT_ALL_ROOT_SCROLLS_ORDINAL: {

                        // If the payload is malformed, decodeMessage throws
                        // DeserializationException, the catch below returns false and
                        // setScrollObserving is not called.
                        RenderFrameMetadataObserverReportAllRootScrollsParams data =
                                RenderFrameMetadataObserverReportAllRootScrollsParams.decodeMessage(_message.getPayload());

                        getImpl().setScrollObserving(data.enabled);
                        return true;
                    }
                    case REPORT_ALL_FRAME_SUBMISSIONS_FOR_TESTING_ORDINAL: {

                        RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams data =
                                RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams.decodeMessage(_message.getPayload());

                        getImpl().setSubmissionObserving(data.enabled);
                        return true;
                    }
                    // A type this interface does not define, for example 2, is refused rather than
                    // raising an error.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported as unhandled instead
                // of being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                if (!_header.validateHeader(_header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only control messages of type -1 are answered here; both observer methods are
                // one-way, so a message with ordinal 0 or 1 arriving on this path returns false.
                switch (_header.getType()) {
                    // Interface control message expecting a response
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER,
                                _message,
                                responder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire form of setScrollObserving's argument: one boolean stored in bit 0 of the byte at
     * offset 8.
     */
    public static final class RenderFrameMetadataObserverReportAllRootScrollsParams extends Struct {

        /**
         * 16 bytes = the 8 bytes before offset 8 plus one 8-byte slot, of which only bit 0 of its
         * first byte is used, for enabled.
         */
        private static final int STRUCT_SIZE = 16;

        /**
         * Versions decode accepts; with the single entry of 16 bytes at version 0,
         * readAndValidateDataHeader checks each incoming header against it before any field is
         * read.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public boolean enabled;



        /**
         * decode passes the header's elementsOrVersion here; the no-argument constructor uses 0,
         * the only version listed.
         */
        public RenderFrameMetadataObserverReportAllRootScrollsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderFrameMetadataObserverReportAllRootScrollsParams() {
            this(0);
        }

        /**
         * A null decoder yields a null struct instead of an exception.
         */
        public static RenderFrameMetadataObserverReportAllRootScrollsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() and decreaseStackDepth() bracket the decode, and the finally makes sure decreaseStackDepth() runs even when
            // decoding throws.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                RenderFrameMetadataObserverReportAllRootScrollsParams result =
                        new RenderFrameMetadataObserverReportAllRootScrollsParams(mainDataHeader.elementsOrVersion);

                // Offset 8, bit 0 must match the encoder's encode(this.enabled, 8, 0) call below.
                result.enabled = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * The Stub passes getPayload(), the part after the MessageHeader, so decoding starts at
         * the struct's own data header.
         */
        public static RenderFrameMetadataObserverReportAllRootScrollsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writing with DEFAULT_STRUCT_INFO gives every encoded struct the 16-byte version-0
            // header that VERSION_ARRAY lets decode accept.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.enabled, 8, 0);
        }
    }

    /**
     * Wire form of setSubmissionObserving's argument, laid out exactly like the root-scrolls
     * struct: 16 bytes, version 0, enabled at offset 8, bit 0.
     */
    public static final class RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public boolean enabled;



        public RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams() {
            this(0);
        }

        public static RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams result =
                        new RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams(mainDataHeader.elementsOrVersion);

                result.enabled = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RenderFrameMetadataObserverReportAllFrameSubmissionsForTestingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.enabled, 8, 0);
        }
    }

    /**
     * Only static members are used; an instance holds no state.
     */
    public RenderFrameMetadataObserver_Internal() {}
}
