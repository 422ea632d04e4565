/*
 * Carries CertVerifierRequest's single onComplete call between a caller and an implementation. The
 * Proxy copies the result and error into a CertVerifierRequestCompleteParams struct and sends it
 * with header type ON_COMPLETE_ORDINAL through accept, expecting no reply. The Stub validates the
 * header, hands control messages of types -2 and -1 to InterfaceControlMessagesHelper, and for
 * type 0 decodes the params from the payload and calls onComplete on the implementation. Encode
 * and decode must both keep result as a pointer at offset 8 and error at offset 16.
 */
package org.chromium.cert_verifier.mojom;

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
import org.chromium.network.mojom.CertVerifyResult;

class CertVerifierRequest_Internal {



    /**
     * Factory that names the interface "cert_verifier.mojom.CertVerifierRequest" at version 0 and
     * builds the Proxy around an outgoing receiver or the Stub around an implementation;
     * CertVerifierRequest.MANAGER refers to this object.
     */
    public static final Interface.Manager<CertVerifierRequest, CertVerifierRequest.Proxy> MANAGER = new Interface.Manager<CertVerifierRequest, CertVerifierRequest.Proxy>() {

      @Override
      public String getName() {
        return "cert_verifier.mojom.CertVerifierRequest";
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
      public Stub buildStub(Core core, CertVerifierRequest impl) {
        return new Stub(core, impl);
      }

      @Override
      public CertVerifierRequest[] buildArray(int size) {
        return new CertVerifierRequest[size];
      }
    };

    /**
     * Header type written by Proxy.onComplete and matched by the Stub's switch; both must agree
     * for the call to reach onComplete.
     */
    private static final int ON_COMPLETE_ORDINAL = 0;


    public static final class Proxy extends Interface.AbstractProxy implements CertVerifierRequest.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onComplete(CertVerifyResult result, int error) {
            // A new params struct is built per call; serializeWithHeader encodes it behind a
            // header of type 0 and the message goes to accept, so no responder is involved.
            CertVerifierRequestCompleteParams _message = new CertVerifierRequestCompleteParams();
            _message.result = result;
            _message.error = error;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(ON_COMPLETE_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<CertVerifierRequest> {

        public Stub(Core core, CertVerifierRequest impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Same header check as in acceptWithResponder, which uses 5 or 1 instead of 4 or 0. Messages that
                // fail are refused as unhandled.
                if (!_header.validateHeader(_header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (_header.getType()) {
                    // Interface control message
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, _message);
                    case ON_COMPLETE_ORDINAL: {

                        // If the payload fails to decode, DeserializationException reaches the
                        // catch, which prints it and returns false without calling onComplete.
                        CertVerifierRequestCompleteParams data =
                                CertVerifierRequestCompleteParams.decodeMessage(_message.getPayload());

                        getImpl().onComplete(data.result, data.error);
                        return true;
                    }
                    // Any type other than -2 and 0, for example 1, is not part of this interface
                    // and is refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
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
                // Only type -1 control messages are answered here; onComplete is one-way, so
                // ordinal 0 arriving on this path returns false.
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
     * Wire form of onComplete's arguments: result travels as a pointer to a separately encoded
     * CertVerifyResult, error as an inline int.
     */
    public static final class CertVerifierRequestCompleteParams extends Struct {

        /**
         * 24 bytes = the 8 bytes before offset 8, the 8-byte result pointer at 8, and the 4-byte
         * error at 16 padded to the next 8-byte boundary.
         */
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


        public CertVerifyResult result;
        public int error;



        /**
         * decode passes the header's elementsOrVersion here; VERSION_ARRAY lists only version 0.
         */
        public CertVerifierRequestCompleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CertVerifierRequestCompleteParams() {
            this(0);
        }

        public static CertVerifierRequestCompleteParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // decreaseStackDepth() in the finally runs even if either field fails to decode.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CertVerifierRequestCompleteParams result =
                        new CertVerifierRequestCompleteParams(mainDataHeader.elementsOrVersion);

                // result is read through its own decoder at offset 8, while error comes from the
                // main struct at 16. These match encode(this.result, 8, false) and encode(this.error, 16) in
                // the encoder.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.result = CertVerifyResult.decode(decoder1);

                result.error = decoder0.readInt(16);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * The Stub passes getPayload(), so decoding begins at the struct's own data header, not at
         * the MessageHeader.
         */
        public static CertVerifierRequestCompleteParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // The false argument matches readPointer(8, false) in decode, so both sides treat the
            // result pointer the same way.
            encoder0.encode(this.result, 8, false);

            encoder0.encode(this.error, 16);
        }
    }

    /**
     * Only static members are used; an instance holds no state.
     */
    public CertVerifierRequest_Internal() {}
}
