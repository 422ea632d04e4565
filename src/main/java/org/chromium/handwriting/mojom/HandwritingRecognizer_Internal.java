/*
 * Carries calls to the handwriting recognizer's single method, getPrediction, across a message
 * pipe and routes each reply back to its caller. On the calling side, Proxy packs strokes and
 * hints into a params struct and serializes it with a header of type 0. It then registers a
 * ForwardToCallback receiver, which decodes the reply and hands the predictions to the caller's
 * callback. On the serving side, Stub checks each incoming header, decodes the params, and invokes
 * the implementation with a ProxyToResponder, which serializes the predictions into a reply that
 * carries the original request id. MANAGER builds the Stub or Proxy and reports the interface name
 * and version 0.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class HandwritingRecognizer_Internal {
    /**
     * Factory the bindings use to wrap an implementation in a Stub or a message receiver in a
     * Proxy. getName and getVersion must agree with the peer's view of the interface, and version
     * 0 means no later additions are declared.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<HandwritingRecognizer, HandwritingRecognizer.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<HandwritingRecognizer, HandwritingRecognizer.Proxy>() {
        @Override
        public HandwritingRecognizer_Internal.Stub buildStub(Core core, HandwritingRecognizer impl) {
            return new Stub(core, impl);
        }

        @Override
        public HandwritingRecognizer_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public HandwritingRecognizer[] buildArray(int size) {
            return new HandwritingRecognizer[size];
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getName() {
            return "handwriting.mojom.HandwritingRecognizer";
        }
    };

    public HandwritingRecognizer_Internal() {}

    /**
     * Receives the reply to one getPrediction request and forwards the decoded predictions to the
     * callback the caller supplied to Proxy.getPrediction.
     */
    public static class HandwritingRecognizerGetPredictionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final HandwritingRecognizer.GetPrediction_Response mCallback;

        public HandwritingRecognizerGetPredictionResponseParamsForwardToCallback(HandwritingRecognizer.GetPrediction_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only a reply with type 0 and flags 2 is accepted, which is exactly what
                // ProxyToResponder.call writes. Anything else returns false and the callback is
                // not run.
                if (!header.validateHeader(0, 2)) {
                    return false;
                }
                // A malformed payload throws DeserializationException and ends in the catch below,
                // so the callback never sees partial data. The predictions passed on may be null,
                // because the reply struct allows a null array.
                HandwritingRecognizerGetPredictionResponseParams response = HandwritingRecognizerGetPredictionResponseParams.deserialize(messageWithHeader.getPayload());
                this.mCallback.call(response.predictions);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Lets the implementation answer later: it keeps the core, the reply receiver and the request
     * id, and each call to call() sends one reply message.
     */
    public static class HandwritingRecognizerGetPredictionResponseParamsProxyToResponder implements HandwritingRecognizer.GetPrediction_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public HandwritingRecognizerGetPredictionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(HandwritingPrediction[] predictions) {
            HandwritingRecognizerGetPredictionResponseParams _response = new HandwritingRecognizerGetPredictionResponseParams();
            _response.predictions = predictions;
            // Reply header uses ordinal 0 and flags 2, with mRequestId taken from header.getRequestId() in
            // Stub.acceptWithResponder.
            ServiceMessage _message = _response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId));
            this.mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request payload: a 24-byte struct whose first 8 bytes are the data header, with the strokes
     * pointer at 8 and the hints pointer at 16.
     */
    public static final class HandwritingRecognizerGetPredictionParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] sMapStructVersion = {new org.chromium.mojo.bindings.DataHeader(24, 0)};
        public static final org.chromium.mojo.bindings.DataHeader sMapStructHeader = sMapStructVersion[0];
        public HandwritingHints hints;
        public HandwritingStroke[] strokes;

        public HandwritingRecognizerGetPredictionParams() {
            this(0);
        }

        public HandwritingRecognizerGetPredictionParams(int version) {
            super(24, version);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(sMapStructHeader);
            HandwritingStroke[] handwritingStrokeArr = this.strokes;
            if (handwritingStrokeArr != null) {
                // The strokes array is written out of line. Element i's pointer lands at byte 8 +
                // 8*i within it; for example, the third stroke (i = 2) sits at 24.
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(handwritingStrokeArr.length, 8, -1);
                int i = 0;
                while (true) {
                    HandwritingStroke[] handwritingStrokeArr2 = this.strokes;
                    if (i >= handwritingStrokeArr2.length) {
                        break;
                    }
                    encoder1.encode(handwritingStrokeArr2[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                // A null strokes array takes this branch with nullable set to false, and decode
                // reads the pointer as non-nullable, so decode has no null case for strokes.
                encoder0.encodeNullPointer(8, false);
            }
            encoder0.encode(this.hints, 16, false);
        }

        public static HandwritingRecognizerGetPredictionParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // A null decoder yields a null struct rather than an exception.
            if (decoder0 == null) {
                return null;
            }
            // Each nested decode raises the decoder's depth count, which bounds how deeply structs
            // inside structs are followed.
            decoder0.increaseStackDepth();
            try {
                // Fields are read back at the same offsets encode() wrote them: strokes at 8, hints at
                // 16. Moving a field means changing both methods.
                HandwritingRecognizerGetPredictionParams result = new HandwritingRecognizerGetPredictionParams(decoder0.readAndValidateDataHeader(sMapStructVersion).elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                // The element count comes from the array's own header, and each element is then
                // decoded through its own non-nullable pointer.
                org.chromium.mojo.bindings.DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                result.strokes = new HandwritingStroke[si.elementsOrVersion];
                for (int i = 0; i < si.elementsOrVersion; i++) {
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer((i * 8) + 8, false);
                    result.strokes[i] = HandwritingStroke.decode(decoder2);
                }
                result.hints = HandwritingHints.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                // Runs on success and on a thrown DeserializationException alike, pairing with increaseStackDepth()
                // above.
                decoder0.decreaseStackDepth();
            }
        }

        public static HandwritingRecognizerGetPredictionParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Reply payload: a 16-byte struct with one pointer, to the predictions array, at offset 8.
     */
    public static final class HandwritingRecognizerGetPredictionResponseParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] sMapStructVersion = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader sMapStructHeader = sMapStructVersion[0];
        public HandwritingPrediction[] predictions;

        public HandwritingRecognizerGetPredictionResponseParams() {
            this(0);
        }

        public HandwritingRecognizerGetPredictionResponseParams(int version) {
            super(16, version);
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(sMapStructHeader);
            HandwritingPrediction[] handwritingPredictionArr = this.predictions;
            if (handwritingPredictionArr != null) {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(handwritingPredictionArr.length, 8, -1);
                int i = 0;
                while (true) {
                    HandwritingPrediction[] handwritingPredictionArr2 = this.predictions;
                    if (i >= handwritingPredictionArr2.length) {
                        break;
                    }
                    encoder1.encode(handwritingPredictionArr2[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                // Unlike strokes in the request, predictions is marked nullable, so a null array
                // is written as a valid null pointer.
                encoder0.encodeNullPointer(8, true);
            }
        }

        public static HandwritingRecognizerGetPredictionResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                HandwritingRecognizerGetPredictionResponseParams result = new HandwritingRecognizerGetPredictionResponseParams(decoder0.readAndValidateDataHeader(sMapStructVersion).elementsOrVersion);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, true);
                // A null pointer decodes to a null predictions array instead of an empty one, and
                // ForwardToCallback passes that null to the callback.
                if (decoder1 == null) {
                    result.predictions = null;
                } else {
                    org.chromium.mojo.bindings.DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                    result.predictions = new HandwritingPrediction[si.elementsOrVersion];
                    for (int i = 0; i < si.elementsOrVersion; i++) {
                        org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer((i * 8) + 8, false);
                        result.predictions[i] = HandwritingPrediction.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static HandwritingRecognizerGetPredictionResponseParams deserialize(Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements HandwritingRecognizer.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getPrediction(HandwritingStroke[] strokes, HandwritingHints hints, HandwritingRecognizer.GetPrediction_Response callback) {
            HandwritingRecognizerGetPredictionParams _message = new HandwritingRecognizerGetPredictionParams();
            _message.strokes = strokes;
            _message.hints = hints;
            // The header written here has type 0, flags 1 and request id 0. The ForwardToCallback
            // built from the caller's callback waits for the matching reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new HandwritingRecognizerGetPredictionResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side dispatcher that decodes incoming messages and calls the wrapped implementation.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<HandwritingRecognizer> {
        public Stub(Core core, HandwritingRecognizer impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags depend on whether flag bit 4 is set.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                // Any type other than -2 is refused. Type -2 is passed to
                // InterfaceControlMessagesHelper together with MANAGER.
                if (type != -2) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(HandwritingRecognizer_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as false rather than
                // thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags depend on whether flag bit 4 is set.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // Type -1 goes to InterfaceControlMessagesHelper.handleRun, type 0 is
                // getPrediction, and any other type returns false.
                if (type != -1) {
                    if (type == 0) {
                        HandwritingRecognizerGetPredictionParams data = HandwritingRecognizerGetPredictionParams.deserialize(messageWithHeader.getPayload());
                        // header.getRequestId() is the request id. The responder echoes it so the caller can
                        // pair the reply with this request.
                        getImpl().getPrediction(data.strokes, data.hints, new HandwritingRecognizerGetPredictionResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    // An unknown method type is refused without touching the implementation.
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), HandwritingRecognizer_Internal.MANAGER, messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
