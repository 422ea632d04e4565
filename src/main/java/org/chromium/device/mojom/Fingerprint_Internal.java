/*
 * Carries calls of the Fingerprint interface over Mojo messages, in both directions. A caller's
 * Proxy method fills a params struct, serializes it under a MessageHeader whose type is the
 * method's ordinal, and hands it to the proxy's message receiver. On the other side the Stub reads
 * the ordinal, decodes the same struct and calls the matching method on its implementation. For
 * methods with a reply, the Stub passes a ProxyToResponder that sends a response struct back under
 * the same ordinal and request id, and the caller's ForwardToCallback checks that header, decodes
 * the response and runs the callback. Each struct's encode and decode must use the same size and
 * field offsets, since neither side writes any other layout information.
 */
package org.chromium.device.mojom;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/**
 * Holds no instance state: every member is static or a static nested class, so the public
 * no-argument constructor has nothing to set up. The shared piece is fingerprintManager, which the
 * Stub passes to the control-message helpers.
 */
class Fingerprint_Internal {
    /**
     * Single manager for this interface. It reports the interface name and version and builds
     * proxies, stubs and arrays. The Stub passes it to the control-message helpers for ordinals -1
     * and -2.
     */
    public static final Interface.Manager<Fingerprint, Fingerprint.Proxy> fingerprintManager = new Interface.Manager<Fingerprint,Fingerprint.Proxy>() {
        @Override
        public String getName() {
            // The fixed name this manager reports on every call; no field or argument affects it.
            return "device.mojom.Fingerprint";
        }

        @Override
        public int getVersion() {
            // Version 0, which matches the version 0 in every DataHeader declared in this file.
            return 0;
        }

        @Override
        public Fingerprint[] buildArray(int size) {
            // Returns a new array of the given length with every element null. A negative size
            // throws NegativeArraySizeException, as any Java array creation does.
            return new Fingerprint[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            // Builds a new Proxy on each call. Outgoing calls on that proxy go to the given
            // receiver.
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, Fingerprint impl) {
            // Builds a new Stub that forwards decoded calls to impl, which the Stub reaches
            // through getImpl().
            return new Stub(core, impl);
        }
    };

    public Fingerprint_Internal() {
    }

    /**
     * Client side of the interface; it keeps no state beyond what the superclass holds. Each
     * method sends exactly one message and returns without waiting. For methods with a reply, the
     * result arrives later through the callback object wrapped in a ForwardToCallback receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements Fingerprint.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addObserver(FingerprintObserver observer) {
            // The observer is written by FingerprintAddFingerprintObserverParams.encode as an
            // interface at offset 8, using FingerprintObserver.MANAGER. The Stub reads it back at
            // the same offset and passes it to addObserver.
            FingerprintAddFingerprintObserverParams _message = new FingerprintAddFingerprintObserverParams();
            _message.observer = observer;
            // Ordinal 9 takes no reply, so it uses the one-argument header and accept, with no
            // callback receiver.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9)));
        }

        @Override
        public void requestRecordLabel(String recordId, RequestRecordLabel_Response callback) {
            // The Proxy does not keep the callback itself. It lives only inside the
            // ForwardToCallback receiver given to acceptWithResponder, which runs it once a
            // matching reply arrives.
            FingerprintRequestRecordLabelParams _message = new FingerprintRequestRecordLabelParams();
            _message.recordId = recordId;
            // Methods with a callback use the header (ordinal, 1, 0) and go through acceptWithResponder with a
            // ForwardToCallback. That receiver accepts only a message that passes validateHeader(3, 2).
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0)), new FingerprintRequestRecordLabelResponseParamsForwardToCallback(callback));
        }

        @Override
        public void cancelCurrentEnrollSession(CancelCurrentEnrollSession_Response callback) {
            // The params struct has no fields and size 8. The request is carried only by the
            // header with ordinal 2, and the Stub answers it through a ProxyToResponder built for
            // that ordinal.
            FingerprintCancelCurrentEnrollSessionParams _message = new FingerprintCancelCurrentEnrollSessionParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new FingerprintCancelCurrentEnrollSessionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void requestType(RequestType_Response callback) {
            // Ordinal 10 with an empty params struct. The reply holds a single int that decode
            // maps through BiometricType before the callback sees it as an Integer.
            FingerprintRequestTypeParams _message = new FingerprintRequestTypeParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(10, 1, 0)), new FingerprintRequestTypeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void createRecord(String userId, String label) {
            // The struct used here is FingerprintStartEnrollSessionParams. The Stub decodes
            // ordinal 1 with the same struct and calls createRecord, so both sides use the layout
            // of userId at offset 8 and label at offset 16.
            FingerprintStartEnrollSessionParams _message = new FingerprintStartEnrollSessionParams();
            _message.userId = userId;
            _message.label = label;
            // Ordinal 1 takes no reply, and the Stub's accept accepts it only on its no-reply path.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void getRecordsForUser(String userId, GetRecordsForUser_Response callback) {
            // Ordinal 0. The reply is the only one in this file that carries a map; it is rebuilt
            // as a HashMap by FingerprintGetRecordsForUserResponseParams.decode before the
            // callback receives it.
            FingerprintGetRecordsForUserParams _message = new FingerprintGetRecordsForUserParams();
            _message.userId = userId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new FingerprintGetRecordsForUserResponseParamsForwardToCallback(callback));
        }

        @Override
        public void destroyAllRecords(DestroyAllRecords_Response callback) {
            // Ordinal 8 with an empty params struct. Only the header identifies the call, and the
            // reply carries one boolean.
            FingerprintDestroyAllRecordsParams _message = new FingerprintDestroyAllRecordsParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8, 1, 0)), new FingerprintDestroyAllRecordsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void removeRecord(String recordId, RemoveRecord_Response callback) {
            // Ordinal 5; recordId is written at offset 8 of a 16-byte struct. The reply is a
            // single boolean checked with validateHeader(5, 2).
            FingerprintRemoveRecordParams _message = new FingerprintRemoveRecordParams();
            _message.recordId = recordId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5, 1, 0)), new FingerprintRemoveRecordResponseParamsForwardToCallback(callback));
        }

        @Override
        public void startEnroll() {
            // Sends FingerprintStartAuthSessionParams, an empty struct, under ordinal 6 with no
            // reply. The Stub decodes ordinal 6 with that same struct and then calls startEnroll,
            // so the pairing holds on both sides.
            FingerprintStartAuthSessionParams _message = new FingerprintStartAuthSessionParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
        public void setRecordLabel(String recordId, String label, SetRecordLabel_Response callback) {
            // The struct declares label before recordId, but encode writes recordId at offset 8
            // and label at offset 16. The wire order follows encode, not the order of the field
            // declarations.
            FingerprintSetRecordLabelParams _message = new FingerprintSetRecordLabelParams();
            _message.recordId = recordId;
            _message.label = label;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new FingerprintSetRecordLabelResponseParamsForwardToCallback(callback));
        }

        @Override
        public void endCurrentAuthSession(EndCurrentAuthSession_Response callback) {
            // Ordinal 7 with an empty params struct. The reply is one boolean, checked with
            // validateHeader(7, 2).
            FingerprintEndCurrentAuthSessionParams _message = new FingerprintEndCurrentAuthSessionParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7, 1, 0)), new FingerprintEndCurrentAuthSessionResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server-side reply for requestType. It is built by the Stub with the request's header.getRequestId()
     * value and writes the header (10, 2, requestId), which is exactly the pair
     * FingerprintRequestTypeResponseParamsForwardToCallback checks.
     */
    public static class FingerprintRequestTypeResponseParamsProxyToResponder implements Fingerprint.RequestType_Response {
        /**
         * All three fields are set once in the constructor. core is used to serialize the reply,
         * receiver is the responder the Stub was given, and requestId is copied into the reply
         * header.
         */
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FingerprintRequestTypeResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer type) {
            FingerprintRequestTypeResponseParams _response = new FingerprintRequestTypeResponseParams();
            // type must not be null: intValue() on a null Integer throws NullPointerException
            // before anything is sent.
            _response.type = type.intValue();
            // The reply is sent with plain accept, so no further answer is expected, and the
            // boolean that accept returns is ignored.
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(10, 2, this.requestId)));
        }
    }

    /**
     * Receives the requestType reply. Only a message that passes validateHeader(10, 2) is decoded. Any other
     * message, or a body that throws DeserializationException, returns false and the callback is
     * never run.
     */
    public static class FingerprintRequestTypeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Set once in the constructor. It is called only from accept, and only after the header
         * check passes and the payload decodes.
         */
        public final Fingerprint.RequestType_Response callback;

        public FingerprintRequestTypeResponseParamsForwardToCallback(Fingerprint.RequestType_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                // The header is checked before the payload is touched, so a message with the wrong
                // ordinal or header values is never deserialized.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(10, 2)) {
                    FingerprintRequestTypeResponseParams response = FingerprintRequestTypeResponseParams.deserialize(messageWithHeader.getPayload());
                    // The value passed on is what decode stored after BiometricType.toKnownValue,
                    // boxed with Integer.valueOf.
                    this.callback.call(Integer.valueOf(response.type));
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout for the requestType reply: a 16-byte struct with one int at offset 8.
     */
    public static final class FingerprintRequestTypeResponseParams extends Struct {
        /**
         * The one-entry array is what readAndValidateDataHeader checks incoming headers against.
         * STRUCT_INFO, its single element, is the header used when encoding.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public int type;

        /**
         * Takes the struct version. decode passes the version read from the wire, and the
         * no-argument constructor uses 0.
         */
        public FingerprintRequestTypeResponseParams(int i) {
            super(16, i);
        }

        public FingerprintRequestTypeResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // Written at offset 8; decode reads it back with readInt(8).
            encoder0.encode(this.type, 8);
        }

        public static FingerprintRequestTypeResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintRequestTypeResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() comes before the try and decreaseStackDepth() sits in the finally, so decreaseStackDepth() runs on every path,
            // including when a read throws.
            decoder0.increaseStackDepth();
            try {
                // The version found in the incoming header becomes this struct's version through
                // the int constructor.
                FingerprintRequestTypeResponseParams result = new FingerprintRequestTypeResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                result.type = decoder0.readInt(8);
                // validate runs on the raw int first, and only then does toKnownValue replace it.
                // The field keeps the mapped value, not the raw one.
                BiometricType.validate(result.type);
                result.type = BiometricType.toKnownValue(result.type);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Empty request struct for requestType, with size 8 and no fields. The Stub decodes it only to
     * check the header and then discards it.
     */
    public static final class FingerprintRequestTypeParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(8, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];

        public FingerprintRequestTypeParams(int i) {
            super(8, i);
        }

        public FingerprintRequestTypeParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            // The struct has no fields, so nothing is written after getEncoderAtDataOffset.
            encoder.getEncoderAtDataOffset(STRUCT_INFO);
        }

        public static FingerprintRequestTypeParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintRequestTypeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The returned struct holds only the version. The header check can still throw
                // DeserializationException, which the Stub's acceptWithResponder catches and turns
                // into false.
                return new FingerprintRequestTypeParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Request struct for addObserver (ordinal 9): 16 bytes, with one interface slot at offset 8.
     */
    public static final class FingerprintAddFingerprintObserverParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        /**
         * Set by the Proxy before sending. On the Stub side it holds what readServiceInterface
         * produced, and that is handed to addObserver.
         */
        public FingerprintObserver observer;

        public FingerprintAddFingerprintObserverParams(int i) {
            super(16, i);
        }

        public FingerprintAddFingerprintObserverParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // The false flag and FingerprintObserver.MANAGER here match the arguments decode
            // passes to readServiceInterface. Changing one side alone would break the round trip.
            encoder0.encode(this.observer, 8, false, FingerprintObserver.MANAGER);
        }

        public static FingerprintAddFingerprintObserverParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintAddFingerprintObserverParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintAddFingerprintObserverParams result = new FingerprintAddFingerprintObserverParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Same offset, flag and manager as in encode. The result goes straight to
                // getImpl().addObserver in the Stub.
                result.observer = decoder0.readServiceInterface(8, false, FingerprintObserver.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Server-side reply for destroyAllRecords. It is built by the Stub with the incoming request
     * id and sends one boolean under the header (8, 2, requestId).
     */
    public static class FingerprintDestroyAllRecordsResponseParamsProxyToResponder implements Fingerprint.DestroyAllRecords_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FingerprintDestroyAllRecordsResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            FingerprintDestroyAllRecordsResponseParams _response = new FingerprintDestroyAllRecordsResponseParams();
            // success must not be null: booleanValue() on a null Boolean throws
            // NullPointerException and no reply is sent.
            _response.success = success.booleanValue();
            // Ordinal 8 with value 2 and the saved request id.
            // FingerprintDestroyAllRecordsResponseParamsForwardToCallback accepts only this pair,
            // through validateHeader(8, 2).
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(8, 2, this.requestId)));
        }
    }

    /**
     * Accepts only a message that passes validateHeader(8, 2). A mismatch or a decoding failure returns false
     * without calling the callback.
     */
    public static class FingerprintDestroyAllRecordsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Set once. It is called only when accept has matched the header and decoded the payload.
         */
        public final Fingerprint.DestroyAllRecords_Response callback;

        public FingerprintDestroyAllRecordsResponseParamsForwardToCallback(Fingerprint.DestroyAllRecords_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(8, 2)) {
                    FingerprintDestroyAllRecordsResponseParams response = FingerprintDestroyAllRecordsResponseParams.deserialize(messageWithHeader.getPayload());
                    // The decoded primitive is boxed with Boolean.valueOf before reaching the
                    // callback.
                    this.callback.call(Boolean.valueOf(response.success));
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout for the destroyAllRecords reply: a 16-byte struct holding one boolean bit at
     * offset 8.
     */
    public static final class FingerprintDestroyAllRecordsResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        /**
         * Defaults to false in a new instance until the responder or decode sets it.
         */
        public boolean success;

        public FingerprintDestroyAllRecordsResponseParams(int i) {
            super(16, i);
        }

        public FingerprintDestroyAllRecordsResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // The boolean is written at offset 8, bit 0. decode reads the same offset and bit
            // through readBoolean(8, 0).
            encoder0.encode(this.success, 8, 0);
        }

        public static FingerprintDestroyAllRecordsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintDestroyAllRecordsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintDestroyAllRecordsResponseParams result = new FingerprintDestroyAllRecordsResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Uses the same offset and bit as encode. A mismatch would silently read the wrong
                // bit instead of failing.
                result.success = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Empty request struct for destroyAllRecords (ordinal 8). The Stub decodes it only to check
     * the header.
     */
    public static final class FingerprintDestroyAllRecordsParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(8, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];

        public FingerprintDestroyAllRecordsParams(int i) {
            super(8, i);
        }

        public FingerprintDestroyAllRecordsParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(STRUCT_INFO);
        }

        public static FingerprintDestroyAllRecordsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null only for a null decoder. Otherwise it returns an empty struct or throws
         * from the header check.
         */
        public static FingerprintDestroyAllRecordsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new FingerprintDestroyAllRecordsParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Server-side reply for endCurrentAuthSession. It sends one boolean under (7, 2, requestId),
     * using the request id the Stub took from the incoming header.
     */
    public static class FingerprintEndCurrentAuthSessionResponseParamsProxyToResponder implements Fingerprint.EndCurrentAuthSession_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FingerprintEndCurrentAuthSessionResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            FingerprintEndCurrentAuthSessionResponseParams _response = new FingerprintEndCurrentAuthSessionResponseParams();
            // A null success throws NullPointerException while unboxing, before anything is
            // serialized.
            _response.success = success.booleanValue();
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(7, 2, this.requestId)));
        }
    }

    /**
     * Accepts only a message that passes validateHeader(7, 2). Otherwise, or on a decoding failure, it returns
     * false and the callback is not run.
     */
    public static class FingerprintEndCurrentAuthSessionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Set once and run only from accept, after validateHeader(7, 2) passes and decoding
         * succeeds.
         */
        public final Fingerprint.EndCurrentAuthSession_Response callback;

        public FingerprintEndCurrentAuthSessionResponseParamsForwardToCallback(Fingerprint.EndCurrentAuthSession_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(7, 2)) {
                    FingerprintEndCurrentAuthSessionResponseParams response = FingerprintEndCurrentAuthSessionResponseParams.deserialize(messageWithHeader.getPayload());
                    // Boxed with Boolean.valueOf; the callback gets the decoded bit as a Boolean.
                    this.callback.call(Boolean.valueOf(response.success));
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout for the endCurrentAuthSession reply: 16 bytes, with the boolean at offset 8, bit
     * 0.
     */
    public static final class FingerprintEndCurrentAuthSessionResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public boolean success;

        public FingerprintEndCurrentAuthSessionResponseParams(int i) {
            super(16, i);
        }

        public FingerprintEndCurrentAuthSessionResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // Written at offset 8, bit 0, the same position decode reads with readBoolean(8, 0).
            encoder0.encode(this.success, 8, 0);
        }

        public static FingerprintEndCurrentAuthSessionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintEndCurrentAuthSessionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintEndCurrentAuthSessionResponseParams result = new FingerprintEndCurrentAuthSessionResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                result.success = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Empty request struct for endCurrentAuthSession (ordinal 7), with size 8 and no fields.
     */
    public static final class FingerprintEndCurrentAuthSessionParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(8, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];

        public FingerprintEndCurrentAuthSessionParams(int i) {
            super(8, i);
        }

        public FingerprintEndCurrentAuthSessionParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(STRUCT_INFO);
        }

        public static FingerprintEndCurrentAuthSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintEndCurrentAuthSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new FingerprintEndCurrentAuthSessionParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Empty request struct that both sides use for ordinal 6. The Proxy sends it from startEnroll,
     * and the Stub decodes it, drops the result and calls startEnroll.
     */
    public static final class FingerprintStartAuthSessionParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(8, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];

        public FingerprintStartAuthSessionParams(int i) {
            super(8, i);
        }

        public FingerprintStartAuthSessionParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(STRUCT_INFO);
        }

        public static FingerprintStartAuthSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder yields null. Otherwise only the 8-byte header is read and checked.
         */
        public static FingerprintStartAuthSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new FingerprintStartAuthSessionParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Server-side reply for removeRecord. It writes one boolean under (5, 2, requestId).
     */
    public static class FingerprintRemoveRecordResponseParamsProxyToResponder implements Fingerprint.RemoveRecord_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FingerprintRemoveRecordResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            FingerprintRemoveRecordResponseParams _response = new FingerprintRemoveRecordResponseParams();
            // A null success throws NullPointerException during unboxing, and no reply is sent.
            _response.success = success.booleanValue();
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(5, 2, this.requestId)));
        }
    }

    /**
     * Accepts only a message that passes validateHeader(5, 2). A mismatch or a decoding failure returns false.
     */
    public static class FingerprintRemoveRecordResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Set once and called only after a matching, fully decoded reply.
         */
        public final Fingerprint.RemoveRecord_Response callback;

        public FingerprintRemoveRecordResponseParamsForwardToCallback(Fingerprint.RemoveRecord_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(5, 2)) {
                    FingerprintRemoveRecordResponseParams response = FingerprintRemoveRecordResponseParams.deserialize(messageWithHeader.getPayload());
                    // The callback receives the decoded bit, boxed with Boolean.valueOf.
                    this.callback.call(Boolean.valueOf(response.success));
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout for the removeRecord reply: 16 bytes, with one boolean at offset 8, bit 0.
     */
    public static final class FingerprintRemoveRecordResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public boolean success;

        public FingerprintRemoveRecordResponseParams(int i) {
            super(16, i);
        }

        public FingerprintRemoveRecordResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // Written at offset 8, bit 0; decode reads the same position with readBoolean(8, 0).
            encoder0.encode(this.success, 8, 0);
        }

        public static FingerprintRemoveRecordResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintRemoveRecordResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintRemoveRecordResponseParams result = new FingerprintRemoveRecordResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                result.success = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Request struct for removeRecord (ordinal 5): 16 bytes, with one string slot at offset 8.
     */
    public static final class FingerprintRemoveRecordParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public String recordId;

        public FingerprintRemoveRecordParams(int i) {
            super(16, i);
        }

        public FingerprintRemoveRecordParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // recordId goes in the single slot at offset 8. decode reads it with readString(8, false).
            encoder0.encode(this.recordId, 8, false);
        }

        public static FingerprintRemoveRecordParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintRemoveRecordParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintRemoveRecordParams result = new FingerprintRemoveRecordParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Read with the same offset and false flag that encode used. The result is passed
                // to removeRecord as data.recordId.
                result.recordId = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Server-side reply for setRecordLabel. It writes one boolean under (4, 2, requestId).
     */
    public static class FingerprintSetRecordLabelResponseParamsProxyToResponder implements Fingerprint.SetRecordLabel_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FingerprintSetRecordLabelResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            FingerprintSetRecordLabelResponseParams _response = new FingerprintSetRecordLabelResponseParams();
            // A null success throws NullPointerException here, before the reply is serialized.
            _response.success = success.booleanValue();
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(4, 2, this.requestId)));
        }
    }

    /**
     * Accepts only a message that passes validateHeader(4, 2). A mismatch or a decoding failure returns false.
     */
    public static class FingerprintSetRecordLabelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Set once and run only from accept, after validateHeader(4, 2) and a successful decode.
         */
        public final Fingerprint.SetRecordLabel_Response callback;

        public FingerprintSetRecordLabelResponseParamsForwardToCallback(Fingerprint.SetRecordLabel_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(4, 2)) {
                    FingerprintSetRecordLabelResponseParams response = FingerprintSetRecordLabelResponseParams.deserialize(messageWithHeader.getPayload());
                    // The decoded bit is boxed with Boolean.valueOf for the callback.
                    this.callback.call(Boolean.valueOf(response.success));
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout for the setRecordLabel reply: 16 bytes, with the boolean at offset 8, bit 0.
     */
    public static final class FingerprintSetRecordLabelResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public boolean success;

        public FingerprintSetRecordLabelResponseParams(int i) {
            super(16, i);
        }

        public FingerprintSetRecordLabelResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // Offset 8, bit 0, matching readBoolean(8, 0) in decode.
            encoder0.encode(this.success, 8, 0);
        }

        public static FingerprintSetRecordLabelResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintSetRecordLabelResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintSetRecordLabelResponseParams result = new FingerprintSetRecordLabelResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                result.success = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Request struct for setRecordLabel (ordinal 4). Its 24 bytes are the 8-byte header plus two
     * 8-byte string slots, at offsets 8 and 16.
     */
    public static final class FingerprintSetRecordLabelParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public String label;
        public String recordId;

        public FingerprintSetRecordLabelParams(int i) {
            super(24, i);
        }

        public FingerprintSetRecordLabelParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // recordId goes first at offset 8 and label second at offset 16. decode must read them
            // at these same offsets.
            encoder0.encode(this.recordId, 8, false);
            encoder0.encode(this.label, 16, false);
        }

        public static FingerprintSetRecordLabelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintSetRecordLabelParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintSetRecordLabelParams result = new FingerprintSetRecordLabelParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Offsets 8 and 16 decide which string lands in which field. Swapping them here
                // without swapping them in encode would exchange recordId and label.
                result.recordId = decoder0.readString(8, false);
                result.label = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Server-side reply for requestRecordLabel. It writes one string under (3, 2, requestId).
     */
    public static class FingerprintRequestRecordLabelResponseParamsProxyToResponder implements Fingerprint.RequestRecordLabel_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FingerprintRequestRecordLabelResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(String label) {
            FingerprintRequestRecordLabelResponseParams _response = new FingerprintRequestRecordLabelResponseParams();
            // label is already a String, so unlike the boolean and int replies there is no
            // unboxing step here.
            _response.label = label;
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(3, 2, this.requestId)));
        }
    }

    /**
     * Accepts only a message that passes validateHeader(3, 2). The decoded label goes to the callback as is.
     */
    public static class FingerprintRequestRecordLabelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Set once and called only after a reply that passes validateHeader(3, 2) has been
         * decoded.
         */
        public final Fingerprint.RequestRecordLabel_Response callback;

        public FingerprintRequestRecordLabelResponseParamsForwardToCallback(Fingerprint.RequestRecordLabel_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(3, 2)) {
                    FingerprintRequestRecordLabelResponseParams response = FingerprintRequestRecordLabelResponseParams.deserialize(messageWithHeader.getPayload());
                    this.callback.call(response.label);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout for the requestRecordLabel reply: 16 bytes, with one string slot at offset 8.
     */
    public static final class FingerprintRequestRecordLabelResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public String label;

        public FingerprintRequestRecordLabelResponseParams(int i) {
            super(16, i);
        }

        public FingerprintRequestRecordLabelResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // Offset 8 with the false flag, matching readString(8, false) in decode.
            encoder0.encode(this.label, 8, false);
        }

        public static FingerprintRequestRecordLabelResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintRequestRecordLabelResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintRequestRecordLabelResponseParams result = new FingerprintRequestRecordLabelResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                result.label = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Request struct for requestRecordLabel (ordinal 3): 16 bytes, with recordId in the slot at
     * offset 8.
     */
    public static final class FingerprintRequestRecordLabelParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public String recordId;

        public FingerprintRequestRecordLabelParams(int i) {
            super(16, i);
        }

        public FingerprintRequestRecordLabelParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            encoder0.encode(this.recordId, 8, false);
        }

        public static FingerprintRequestRecordLabelParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintRequestRecordLabelParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintRequestRecordLabelParams result = new FingerprintRequestRecordLabelParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Same offset and flag as encode. The result is passed to requestRecordLabel as
                // data3.recordId.
                result.recordId = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Server-side reply for cancelCurrentEnrollSession. It writes one boolean under (2, 2,
     * requestId).
     */
    public static class FingerprintCancelCurrentEnrollSessionResponseParamsProxyToResponder implements Fingerprint.CancelCurrentEnrollSession_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FingerprintCancelCurrentEnrollSessionResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            FingerprintCancelCurrentEnrollSessionResponseParams _response = new FingerprintCancelCurrentEnrollSessionResponseParams();
            // success must be non-null; unboxing a null Boolean throws NullPointerException before
            // anything is sent.
            _response.success = success.booleanValue();
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(2, 2, this.requestId)));
        }
    }

    /**
     * Accepts only a message that passes validateHeader(2, 2). A mismatch or a decoding failure returns false.
     */
    public static class FingerprintCancelCurrentEnrollSessionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Set once and run only from accept, after validateHeader(2, 2) passes and decoding
         * succeeds.
         */
        public final Fingerprint.CancelCurrentEnrollSession_Response callback;

        public FingerprintCancelCurrentEnrollSessionResponseParamsForwardToCallback(Fingerprint.CancelCurrentEnrollSession_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(2, 2)) {
                    FingerprintCancelCurrentEnrollSessionResponseParams response = FingerprintCancelCurrentEnrollSessionResponseParams.deserialize(messageWithHeader.getPayload());
                    // The decoded bit reaches the callback boxed with Boolean.valueOf.
                    this.callback.call(Boolean.valueOf(response.success));
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout for the cancelCurrentEnrollSession reply: 16 bytes, with the boolean at offset
     * 8, bit 0.
     */
    public static final class FingerprintCancelCurrentEnrollSessionResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public boolean success;

        public FingerprintCancelCurrentEnrollSessionResponseParams(int i) {
            super(16, i);
        }

        public FingerprintCancelCurrentEnrollSessionResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // Offset 8, bit 0, the same position readBoolean(8, 0) uses in decode.
            encoder0.encode(this.success, 8, 0);
        }

        public static FingerprintCancelCurrentEnrollSessionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintCancelCurrentEnrollSessionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintCancelCurrentEnrollSessionResponseParams result = new FingerprintCancelCurrentEnrollSessionResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                result.success = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Empty request struct for cancelCurrentEnrollSession (ordinal 2). The Stub decodes it only to
     * check the header.
     */
    public static final class FingerprintCancelCurrentEnrollSessionParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(8, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];

        public FingerprintCancelCurrentEnrollSessionParams(int i) {
            super(8, i);
        }

        public FingerprintCancelCurrentEnrollSessionParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(STRUCT_INFO);
        }

        public static FingerprintCancelCurrentEnrollSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintCancelCurrentEnrollSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new FingerprintCancelCurrentEnrollSessionParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Request struct for ordinal 1, sent by createRecord. Its 24 bytes are the header plus userId
     * at offset 8 and label at offset 16.
     */
    public static final class FingerprintStartEnrollSessionParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public String label;
        public String userId;

        public FingerprintStartEnrollSessionParams(int i) {
            super(24, i);
        }

        public FingerprintStartEnrollSessionParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // userId goes before label on the wire, whatever the order of the field declarations
            // above.
            encoder0.encode(this.userId, 8, false);
            encoder0.encode(this.label, 16, false);
        }

        public static FingerprintStartEnrollSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintStartEnrollSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintStartEnrollSessionParams result = new FingerprintStartEnrollSessionParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Reads userId from offset 8 and label from offset 16, the pair the Stub then
                // passes to createRecord.
                result.userId = decoder0.readString(8, false);
                result.label = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Server-side reply for getRecordsForUser. It sends the map under (0, 2, requestId).
     */
    public static class FingerprintGetRecordsForUserResponseParamsProxyToResponder implements Fingerprint.GetRecordsForUser_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public FingerprintGetRecordsForUserResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Map<String, String> records) {
            FingerprintGetRecordsForUserResponseParams _response = new FingerprintGetRecordsForUserResponseParams();
            // The map is stored by reference and serialized right away within this call. Its
            // contents at that moment are what gets sent.
            _response.records = records;
            this.receiver.accept(_response.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId)));
        }
    }

    /**
     * Accepts only a message that passes validateHeader(0, 2). The callback receives the HashMap built by
     * decode.
     */
    public static class FingerprintGetRecordsForUserResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Set once and called only after a matching header and a successful decode of the map.
         */
        public final Fingerprint.GetRecordsForUser_Response callback;

        public FingerprintGetRecordsForUserResponseParamsForwardToCallback(Fingerprint.GetRecordsForUser_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (messageWithHeader.getHeader().validateHeader(0, 2)) {
                    FingerprintGetRecordsForUserResponseParams response = FingerprintGetRecordsForUserResponseParams.deserialize(messageWithHeader.getPayload());
                    this.callback.call(response.records);
                    return true;
                }
                return false;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Wire layout for the getRecordsForUser reply: 16 bytes, with one pointer at offset 8 to a
     * nested map struct holding a keys array and a values array.
     */
    public static final class FingerprintGetRecordsForUserResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        /**
         * May be null. encode writes a null pointer for it, while decode, when it succeeds, always
         * sets a new HashMap.
         */
        public Map<String, String> records;

        public FingerprintGetRecordsForUserResponseParams(int i) {
            super(16, i);
        }

        public FingerprintGetRecordsForUserResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // A null map writes only encodeNullPointer(8, false) and stops. An empty map takes the full path and
            // writes two zero-length arrays, so null and empty are encoded differently.
            if (this.records == null) {
                encoder0.encodeNullPointer(8, false);
                return;
            }
            Map<String, String> map = this.records;
            Encoder encoder1 = encoder0.encoderForMap(8);
            // size is taken once and sizes both arrays. The single pass over entrySet then fills
            // keys and values in step, so index k of each array comes from the same entry.
            int size = map.size();
            String[] keys = new String[size];
            String[] values = new String[size];
            int keyIndex = 0;
            Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                keys[keyIndex] = entry.getKey();
                values[keyIndex] = entry.getValue();
                keyIndex++;
            }
            // The keys array goes at offset 8 of the nested struct from encoderForMap(8), and the values array
            // at offset 16.
            Encoder encoder2 = encoder1.encodePointerArray(size, 8, -1);
            for (int i = 0; i < size; i++) {
                // Elements start at offset 8 and step by 8. For three keys the offsets are 8, 16
                // and 24, and decode reads the same positions.
                encoder2.encode(keys[i], (i * 8) + 8, false);
            }
            Encoder encoder3 = encoder1.encodePointerArray(size, 16, -1);
            for (int i2 = 0; i2 < size; i2++) {
                // Values use the same 8 + 8*i layout in their own array, in the same order as the
                // keys, which is how decode pairs them up again.
                encoder3.encode(values[i2], (i2 * 8) + 8, false);
            }
        }

        public static FingerprintGetRecordsForUserResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintGetRecordsForUserResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintGetRecordsForUserResponseParams result = new FingerprintGetRecordsForUserResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Mirrors encode(): the nested struct at offset 8, keys at its offset 8, values at its
                // offset 16.
                Decoder decoder1 = decoder0.readPointer(8, false);
                // Reads the header of the nested map struct before its two pointers at offsets 8
                // and 16 are followed.
                decoder1.readDataHeaderForMap();
                Decoder decoder2 = decoder1.readPointer(8, false);
                // The keys array is read with -1 as the expected length, while the values array
                // gets keys.length, so the values header is checked against the key count just
                // read.
                DataHeader si1 = decoder2.readDataHeaderForPointerArray(-1);
                String[] keys = new String[si1.elementsOrVersion];
                for (int i = 0; i < si1.elementsOrVersion; i++) {
                    // The same 8 + 8*i offsets as in encode() are used to read each element.
                    keys[i] = decoder2.readString((i * 8) + 8, false);
                }
                Decoder decoder3 = decoder1.readPointer(16, false);
                DataHeader si3 = decoder3.readDataHeaderForPointerArray(keys.length);
                String[] values = new String[si3.elementsOrVersion];
                for (int i2 = 0; i2 < si3.elementsOrVersion; i2++) {
                    values[i2] = decoder3.readString((i2 * 8) + 8, false);
                }
                // A new HashMap is built on every decode, and iteration order is not kept. With
                // duplicate keys, put keeps the last value: keys [a, a] with values [x, y] give
                // {a=y}, one entry for two keys.
                result.records = new HashMap<>();
                // The loop runs over keys.length and takes values at the same index, so each key
                // is paired with the value at its own position.
                for (int i3 = 0; i3 < keys.length; i3++) {
                    result.records.put(keys[i3], values[i3]);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Request struct for getRecordsForUser (ordinal 0): 16 bytes, with userId in the slot at
     * offset 8.
     */
    public static final class FingerprintGetRecordsForUserParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public String userId;

        public FingerprintGetRecordsForUserParams(int i) {
            super(16, i);
        }

        public FingerprintGetRecordsForUserParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            encoder0.encode(this.userId, 8, false);
        }

        public static FingerprintGetRecordsForUserParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static FingerprintGetRecordsForUserParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FingerprintGetRecordsForUserParams result = new FingerprintGetRecordsForUserParams(decoder0.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Same offset and flag as encode. The Stub passes the result on as data4.userId.
                result.userId = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
    }

    /**
     * Server side. It decodes each incoming message by ordinal and calls the matching method on
     * the object returned by getImpl().
     */
    public static final class Stub extends Interface.Stub<Fingerprint> {
        /**
         * Every decoded call goes to impl, through getImpl().
         */
        public Stub(Core core, Fingerprint impl) {
            super(core, impl);
        }

        /**
         * Handles messages that carry no reply: ordinals 1, 6 and 9, plus control ordinal -2.
         * Every other ordinal returns false here; the ordinals that take a reply arrive through
         * acceptWithResponder.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The header must pass k with 0, or with 4 when hasFlag(4) holds. Otherwise the message
                // is rejected before its payload is read.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // The header type is the method ordinal. The nested branches below compare it to
                // 1, 6 and 9 in turn.
                int i = header.getType();
                if (i != -2) {
                    if (i == 1) {
                        // Ordinal 1 is decoded as FingerprintStartEnrollSessionParams, and its two
                        // strings go to createRecord.
                        FingerprintStartEnrollSessionParams data = FingerprintStartEnrollSessionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().createRecord(data.userId, data.label);
                        return true;
                    } else if (i != 6) {
                        if (i != 9) {
                            return false;
                        }
                        // Ordinal 9 carries an interface, so this is the one no-reply branch that
                        // hands a decoded object reference to the implementation.
                        FingerprintAddFingerprintObserverParams data2 = FingerprintAddFingerprintObserverParams.deserialize(messageWithHeader.getPayload());
                        getImpl().addObserver(data2.observer);
                        return true;
                    } else {
                        // The decoded value is discarded. Decoding still runs so that a bad header
                        // throws before startEnroll is called.
                        FingerprintStartAuthSessionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().startEnroll();
                        return true;
                    }
                } else {
                    // Control ordinal -2 goes to the helper with the manager and no responder, and
                    // the helper's result is returned as is.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(Fingerprint_Internal.fingerprintManager, messageWithHeader);
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed to standard error and reported as false, and
                // nothing on getImpl() is called.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply: ordinals 0, 2, 3, 4, 5, 7, 8 and 10, plus control
         * ordinal -1. Each branch wraps the responder and header.getRequestId() in a ProxyToResponder, so the
         * reply carries the same value in its header.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same check as in accept, with 1 in place of 0 and 5 in place of 4.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The header type selects among eight ordinals. Any other value, except -1,
                // returns false without reading the payload.
                int i = header.getType();
                if (i != -1) {
                    if (i != 0) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    if (i != 5) {
                                        if (i != 7) {
                                            if (i != 8) {
                                                if (i != 10) {
                                                    return false;
                                                }
                                                // The decoded empty struct is dropped. Its only role
                                                // is the header check done while decoding.
                                                FingerprintRequestTypeParams.deserialize(messageWithHeader.getPayload());
                                                // Each reply branch builds its responder with
                                                // getCore(), the given responder and
                                                // header.getRequestId(). That is what lets the
                                                // caller's ForwardToCallback match the reply to its
                                                // request.
                                                getImpl().requestType(new FingerprintRequestTypeResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                                                return true;
                                            }
                                            FingerprintDestroyAllRecordsParams.deserialize(messageWithHeader.getPayload());
                                            getImpl().destroyAllRecords(new FingerprintDestroyAllRecordsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                                            return true;
                                        }
                                        FingerprintEndCurrentAuthSessionParams.deserialize(messageWithHeader.getPayload());
                                        getImpl().endCurrentAuthSession(new FingerprintEndCurrentAuthSessionResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                                        return true;
                                    }
                                    // Only recordId is taken from the decoded struct; the reply
                                    // comes later, when the implementation calls the responder.
                                    FingerprintRemoveRecordParams data = FingerprintRemoveRecordParams.deserialize(messageWithHeader.getPayload());
                                    getImpl().removeRecord(data.recordId, new FingerprintRemoveRecordResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                                    return true;
                                }
                                // Both strings come from their fixed offsets, recordId at 8 and
                                // label at 16, before setRecordLabel is called.
                                FingerprintSetRecordLabelParams data2 = FingerprintSetRecordLabelParams.deserialize(messageWithHeader.getPayload());
                                getImpl().setRecordLabel(data2.recordId, data2.label, new FingerprintSetRecordLabelResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                                return true;
                            }
                            FingerprintRequestRecordLabelParams data3 = FingerprintRequestRecordLabelParams.deserialize(messageWithHeader.getPayload());
                            getImpl().requestRecordLabel(data3.recordId, new FingerprintRequestRecordLabelResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                            return true;
                        }
                        FingerprintCancelCurrentEnrollSessionParams.deserialize(messageWithHeader.getPayload());
                        getImpl().cancelCurrentEnrollSession(new FingerprintCancelCurrentEnrollSessionResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    FingerprintGetRecordsForUserParams data4 = FingerprintGetRecordsForUserParams.deserialize(messageWithHeader.getPayload());
                    getImpl().getRecordsForUser(data4.userId, new FingerprintGetRecordsForUserResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                    return true;
                } else if (!InterfaceControlMessagesHelper.handleRun(getCore(), Fingerprint_Internal.fingerprintManager, messageWithHeader, responder)) {
                    return false;
                } else {
                    return true;
                }
            } catch (DeserializationException e) {
                // When decoding fails, no ProxyToResponder has been created yet, so the caller
                // gets no reply for that request through the responder.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
