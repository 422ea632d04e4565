/*
 * Encodes, sends, receives and decodes the calls of the NetworkServiceTest mojom interface. On the
 * calling side, Proxy packs each method's arguments into a Params struct and writes it behind a
 * MessageHeader that carries the method's ordinal. For methods that reply, Proxy also hands over a
 * ForwardToCallback receiver, which checks the reply header, decodes any reply fields and passes
 * them to the caller's callback. On the serving side, Stub reads the header, decodes the matching
 * Params struct and calls the implementation; for replying methods it passes a ProxyToResponder
 * that serializes the ResponseParams struct under the same ordinal and the request id it was
 * given. Ordinals, flag values, field offsets and struct sizes are literal numbers repeated in
 * several places, so the proxy method, Stub case, forwarder and responder of one method must keep
 * the same values.
 */
package org.chromium.network.mojom;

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
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.MemoryPressureLevel;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * Groups every message type of the interface as static nested classes, together with the shared
 * MANAGER. The class itself holds no state, and its empty constructor at the end is its only
 * instance member.
 */
class NetworkServiceTest_Internal {
    /**
     * Single shared descriptor for the interface. Its buildStub and buildProxy are the only places
     * in this code that construct Stub and Proxy, and Stub hands this same object to
     * InterfaceControlMessagesHelper for the control types -1 and -2.
     */
    public static final Interface.Manager<NetworkServiceTest, NetworkServiceTest.Proxy> MANAGER = new Interface.Manager<NetworkServiceTest, NetworkServiceTest.Proxy>() {
        @Override
        public Stub buildStub(Core core, NetworkServiceTest impl) {
            // Builds a new Stub on every call, so two calls with the same impl give two
            // independent stubs serving one implementation object.
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Builds a new Proxy over messageReceiver on every call. Every Proxy method then sends
            // through the receiver that its proxy handler returns.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public int getVersion() {
            // Reports version 0. Every struct below likewise lists a single DataHeader with
            // version 0 in its VERSION_ARRAY.
            return 0;
        }

        @Override
        public String getName() {
            // Uses the mojom dotted name, network.mojom.NetworkServiceTest, rather than the Java
            // package path of this class.
            return "network.mojom.NetworkServiceTest";
        }

        @Override
        public NetworkServiceTest[] buildArray(int size) {
            // Needed because the generic manager cannot create an array of its own type parameter.
            // Returns a new array whose slots all start as null.
            return new NetworkServiceTest[size];
        }
    };

    /**
     * Request payload for ordinal 0. It is 16 bytes: the 8-byte struct header, then at byte 8 one
     * pointer to an array of pointers to Rule structs.
     */
    public static final class NetworkServiceTestAddRulesParams extends Struct {
        /**
         * Size 16 is the 8-byte header plus one 8-byte pointer. deserialize passes this array to
         * readAndValidateDataHeader, which checks each incoming struct header against it.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        /**
         * This is the header that encode writes through getEncoderAtDataOffset. It is the array's
         * only entry.
         */
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * When rules is null, encode writes a null pointer at byte 8, while deserialize reads that
         * same slot with nullable false.
         */
        public Rule[] rules;

        /**
         * Returns null only for a null decoder. Otherwise it validates the header, follows the
         * pointer at byte 8 to the array and decodes each Rule in index order, all one level
         * deeper on the decoder's stack-depth count.
         */
        public static NetworkServiceTestAddRulesParams deserialize(Decoder decoder) {
            NetworkServiceTestAddRulesParams result = null;
            if (decoder != null) {
                // The depth is raised before any read and lowered in the finally block, so the
                // count returns to its earlier value even when a DeserializationException leaves
                // the method.
                decoder.increaseStackDepth();
                try {
                    // The constructor receives the version read from the payload's own header, not
                    // this class's VERSION, so the instance records the version the sender wrote.
                    NetworkServiceTestAddRulesParams params = new NetworkServiceTestAddRulesParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // decoder1 reads the array that the pointer at byte 8 leads to. The false
                    // argument marks that pointer as not nullable.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // The element count is taken from this array header. For a 3-element array,
                    // the loop below reads the slots at bytes 8, 16 and 24.
                    DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                    // The array is sized to exactly the decoded count, so an empty array on the
                    // wire gives a Rule[] of length 0, not null.
                    params.rules = new Rule[header.elementsOrVersion];
                    for (int i = 0; i < header.elementsOrVersion; i++) {
                        // Slot i lies at 8 + 8*i past the start of the array, after the array's
                        // own 8-byte header. For example, i = 0 reads byte 8 and i = 2 reads byte
                        // 24.
                        Decoder decoder2 = decoder1.readPointer((i * 8) + 8, false);
                        // Rule.deserialize reads each element through decoder2. If it throws, the
                        // exception leaves this loop and the partly filled array is dropped along
                        // with params.
                        params.rules[i] = Rule.deserialize(decoder2);
                    }
                    // Reached only after every element has decoded. Until this point result is
                    // still null.
                    result = params;
                } finally {
                    decoder.decreaseStackDepth();
                }
            }
            // Null comes back only for a null decoder; a bad payload throws instead of returning
            // null.
            return result;
        }

        public static NetworkServiceTestAddRulesParams deserialize(Message message) {
            // Wraps the message in a new Decoder, so this overload never takes the null-decoder
            // branch.
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // encoder0 writes this struct's fields after the header given by VERSION.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION);
            if (this.rules != null) {
                // Reserves rules.length pointer slots of 8 bytes each and points byte 8 of the
                // struct at them. The -1 here is the same length argument that deserialize passes
                // when it reads the array header.
                Encoder encoder1 = encoder0.encodePointerArray(this.rules.length, 8, -1);
                int i = 0;
                // The loop ends by returning from encode once i reaches the length. The array is
                // the struct's only field, so nothing remains to write after it.
                while (true) {
                    Rule[] rulesArray = this.rules;
                    if (i >= rulesArray.length) {
                        return;
                    }
                    // Element i goes into slot 8 + 8*i with nullable false, the same offsets that
                    // deserialize reads back.
                    encoder1.encode(rulesArray[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                // Reached only when rules is null; the null pointer sits at the same byte 8.
                encoder0.encodeNullPointer(8, false);
            }
        }

        /**
         * Struct stores size 16 and the given version; the no-argument constructor below passes
         * version 0.
         */
        public NetworkServiceTestAddRulesParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestAddRulesParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 0. It has no fields, only the 8-byte header, and no deserialize,
     * because the forwarder below never reads the payload.
     */
    public static final class NetworkServiceTestAddRulesResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            // Only moves the encoder past the header. With no fields, the result is the bare
            // 8-byte struct.
            encoder.getEncoderAtDataOffset(VERSION);
        }

        /**
         * Size 8 means header only. The version argument is stored, but no field depends on it.
         */
        public NetworkServiceTestAddRulesResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestAddRulesResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-0 reply. It checks the reply header and then runs the
     * caller's callback with no arguments, since the reply carries no data.
     */
    public static class NetworkServiceTestAddRulesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * Set once by the constructor. It runs at most once per message that passes the header
         * check, and never for a message that fails it.
         */
        public final NetworkServiceTest.AddRules_Response mCallback;

        public NetworkServiceTestAddRulesResponseParamsForwardToCallback(NetworkServiceTest.AddRules_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                // asServiceMessage can throw DeserializationException when the message lacks a
                // valid service header; the catch below turns that into false.
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Requires ordinal 0 with flags 6, which is the pair the responder writes with
                // MessageHeader(0, 6, id). A reply with any other pair returns false without
                // calling back.
                if (!message.getHeader().validateHeader(0, 6)) {
                    return false;
                }
                // No payload is decoded before this call, because the reply struct has no fields.
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback handed to the implementation for ordinal 0. Calling it serializes an
     * empty reply under the request's id and sends it back through the responder.
     */
    public static class NetworkServiceTestAddRulesResponseParamsProxyToResponder implements NetworkServiceTest.AddRules_Response {
        /**
         * Used only to serialize the reply message inside call.
         */
        public final Core mCore;
        /**
         * The responder that Stub received along with the request; the reply is sent to it.
         */
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied from the request header by Stub, so the reply header carries the id of the
         * request it answers.
         */
        public final long mRequestId;

        public NetworkServiceTestAddRulesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            // A new empty struct is built on every call, so calling twice sends two replies with
            // the same id.
            NetworkServiceTestAddRulesResponseParams _response = new NetworkServiceTestAddRulesResponseParams();
            // serializeWithHeader places the header before the struct. Ordinal 0 with flags 6 here
            // is exactly what the forwarder's validateHeader(0, 6) demands.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(0, 6, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 1. It is 16 bytes: the connectionType int sits at byte 8, and
     * the remaining 4 bytes of that 8-byte word are unused.
     */
    public static final class NetworkServiceTestSimulateNetworkChangeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * After decoding, this holds what ConnectionType.normalize returned for the int that was
         * read, not the raw int.
         */
        public int connectionType;

        /**
         * Returns from inside the try; the finally block still lowers the stack depth before the
         * value reaches the caller.
         */
        public static NetworkServiceTestSimulateNetworkChangeParams deserialize(Decoder decoder) {
            NetworkServiceTestSimulateNetworkChangeParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestSimulateNetworkChangeParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // The assignment inside the argument first stores the raw int in the field,
                    // and checkKnownValue then receives that same value.
                    ConnectionType.checkKnownValue(result.connectionType = decoder.readInt(8));
                    // The stored raw value is then replaced by the result of
                    // ConnectionType.normalize.
                    result.connectionType = ConnectionType.normalize(result.connectionType);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                // A null decoder returns result, which is still null.
                return result;
            }
        }

        /**
         * Stub uses this overload on the request payload.
         */
        public static NetworkServiceTestSimulateNetworkChangeParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes connectionType at byte 8 exactly as held; no ConnectionType method is called
            // on the sending side.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.connectionType, 8);
        }

        public NetworkServiceTestSimulateNetworkChangeParams(int version) {
            // 16 bytes: the header plus one 8-byte word that holds the int.
            super(16, version);
        }

        public NetworkServiceTestSimulateNetworkChangeParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 1: header only, so the forwarder does not decode it.
     */
    public static final class NetworkServiceTestSimulateNetworkChangeResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            // Writes only the 8-byte header.
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestSimulateNetworkChangeResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSimulateNetworkChangeResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-1 reply. It runs the SimulateNetworkChange callback
     * with no arguments once the header matches.
     */
    public static class NetworkServiceTestSimulateNetworkChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * The callback that was passed to Proxy.simulateNetworkChange.
         */
        public final NetworkServiceTest.SimulateNetworkChange_Response mCallback;

        public NetworkServiceTestSimulateNetworkChangeResponseParamsForwardToCallback(NetworkServiceTest.SimulateNetworkChange_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Expects ordinal 1 with flags 2, not the 6 that most other replies here use. This
                // pair must equal the MessageHeader(1, 2, id) that the matching responder writes.
                if (!message.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                // Called only after the header check passes; no data is read from the payload.
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 1, built by Stub from the request's id and responder.
     */
    public static class NetworkServiceTestSimulateNetworkChangeResponseParamsProxyToResponder implements NetworkServiceTest.SimulateNetworkChange_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestSimulateNetworkChangeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            // The id that Stub read from the request header.
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            // A fresh empty reply struct on every call.
            NetworkServiceTestSimulateNetworkChangeResponseParams _response = new NetworkServiceTestSimulateNetworkChangeResponseParams();
            // Flags 2 here pairs with validateHeader(1, 2) in the forwarder. If either value
            // changes on its own, the caller's accept returns false and the callback never runs.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 2. It has the same 16-byte, int-at-byte-8 layout as ordinal 1,
     * but the value goes through EffectiveConnectionType instead.
     */
    public static final class NetworkServiceTestSimulateNetworkQualityChangeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * After decoding, this holds what EffectiveConnectionType.toValue returned for the int
         * that was read.
         */
        public int connectionQuality;

        public static NetworkServiceTestSimulateNetworkQualityChangeParams deserialize(Decoder decoder) {
            NetworkServiceTestSimulateNetworkQualityChangeParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestSimulateNetworkQualityChangeParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // The raw int is stored through the embedded assignment and then passed to
                    // EffectiveConnectionType.validate.
                    EffectiveConnectionType.validate(result.connectionQuality = decoder.readInt(8));
                    // The field is then overwritten with EffectiveConnectionType.toValue of the
                    // stored int.
                    result.connectionQuality = EffectiveConnectionType.toValue(result.connectionQuality);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSimulateNetworkQualityChangeParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes connectionQuality unchanged at byte 8; only the decoding side calls
            // EffectiveConnectionType.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.connectionQuality, 8);
        }

        public NetworkServiceTestSimulateNetworkQualityChangeParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestSimulateNetworkQualityChangeParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 2: header only.
     */
    public static final class NetworkServiceTestSimulateNetworkQualityChangeResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestSimulateNetworkQualityChangeResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSimulateNetworkQualityChangeResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-2 reply; its callback takes no arguments.
     */
    public static class NetworkServiceTestSimulateNetworkQualityChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SimulateNetworkQualityChange_Response mCallback;

        public NetworkServiceTestSimulateNetworkQualityChangeResponseParamsForwardToCallback(NetworkServiceTest.SimulateNetworkQualityChange_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 2 uses flags 2, as ordinal 1 does, and the responder below writes
                // MessageHeader(2, 2, id) to match.
                if (!message.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 2. Each call sends one empty reply tagged with mRequestId.
     */
    public static class NetworkServiceTestSimulateNetworkQualityChangeResponseParamsProxyToResponder implements NetworkServiceTest.SimulateNetworkQualityChange_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestSimulateNetworkQualityChangeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestSimulateNetworkQualityChangeResponseParams _response = new NetworkServiceTestSimulateNetworkQualityChangeResponseParams();
            // Ordinal 2 with flags 2, matching the forwarder's check.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 7. It is 16 bytes: a 16-bit short at byte 8, with the other six
     * bytes of that word unused.
     */
    public static final class NetworkServiceTestSetTransportSecurityStateSourceParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * A plain short; neither side applies an enum check or conversion to it.
         */
        public short source;

        public static NetworkServiceTestSetTransportSecurityStateSourceParams deserialize(Decoder decoder) {
            NetworkServiceTestSetTransportSecurityStateSourceParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestSetTransportSecurityStateSourceParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // Read as a two-byte short, unlike the int fields of ordinals 1, 2 and 6, and
                    // stored exactly as read.
                    result.source = decoder.readShort(8);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSetTransportSecurityStateSourceParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The short overload of encode is chosen because source is a short, so two bytes are
            // written at byte 8.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.source, 8);
        }

        public NetworkServiceTestSetTransportSecurityStateSourceParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestSetTransportSecurityStateSourceParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 7: header only.
     */
    public static final class NetworkServiceTestSetTransportSecurityStateSourceResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestSetTransportSecurityStateSourceResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetTransportSecurityStateSourceResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-7 reply.
     */
    public static class NetworkServiceTestSetTransportSecurityStateSourceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SetTransportSecurityStateSource_Response mCallback;

        public NetworkServiceTestSetTransportSecurityStateSourceResponseParamsForwardToCallback(NetworkServiceTest.SetTransportSecurityStateSource_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 7 with flags 6, matching the responder's MessageHeader(7, 6, id).
                if (!message.getHeader().validateHeader(7, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 7.
     */
    public static class NetworkServiceTestSetTransportSecurityStateSourceResponseParamsProxyToResponder implements NetworkServiceTest.SetTransportSecurityStateSource_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestSetTransportSecurityStateSourceResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestSetTransportSecurityStateSourceResponseParams _response = new NetworkServiceTestSetTransportSecurityStateSourceResponseParams();
            // Sends the empty reply under ordinal 7 with flags 6 and the stored request id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(7, 6, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 6. It is 16 bytes, with the mode int at byte 8.
     */
    public static final class NetworkServiceTestSetRequireCtParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * After decoding, this holds NetworkServiceTest.RequireCt.toValue of the int that was
         * read.
         */
        public int mode;

        public static NetworkServiceTestSetRequireCtParams deserialize(Decoder decoder) {
            NetworkServiceTestSetRequireCtParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestSetRequireCtParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // The embedded assignment stores the raw int in the field, and
                    // RequireCt.checkValue receives that value before any conversion.
                    NetworkServiceTest.RequireCt.checkValue(result.mode = decoder.readInt(8));
                    // The field is then replaced with the result of RequireCt.toValue.
                    result.mode = NetworkServiceTest.RequireCt.toValue(result.mode);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSetRequireCtParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes mode at byte 8 as held; no RequireCt method is called on the sending side.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.mode, 8);
        }

        public NetworkServiceTestSetRequireCtParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestSetRequireCtParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 6: header only.
     */
    public static final class NetworkServiceTestSetRequireCtResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestSetRequireCtResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetRequireCtResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-6 reply.
     */
    public static class NetworkServiceTestSetRequireCtResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SetRequireCt_Response mCallback;

        public NetworkServiceTestSetRequireCtResponseParamsForwardToCallback(NetworkServiceTest.SetRequireCt_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 6 with flags 6; the responder below writes the same pair.
                if (!message.getHeader().validateHeader(6, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 6.
     */
    public static class NetworkServiceTestSetRequireCtResponseParamsProxyToResponder implements NetworkServiceTest.SetRequireCt_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestSetRequireCtResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestSetRequireCtResponseParams _response = new NetworkServiceTestSetRequireCtResponseParams();
            // Sends ordinal 6 with flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(6, 6, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 8, which takes no arguments. It is an 8-byte struct made of the
     * header alone.
     */
    public static final class NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        /**
         * With no fields, decoding only checks the header against VERSION_ARRAY. That is why Stub
         * decodes this struct and then discards the result.
         */
        public static NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams deserialize(Decoder decoder) {
            NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    // A header that fails validation throws here, and the finally block still
                    // lowers the depth.
                    result = new NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                } finally {
                    decoder.decreaseStackDepth();
                }
            }
            // Returned after the try rather than from inside it; for a null decoder it is still
            // null.
            return result;
        }

        public static NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes only the header.
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 8: header only.
     */
    public static final class NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-8 reply.
     */
    public static class NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SetAllowNetworkAccessToHostResolutions_Response mCallback;

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParamsForwardToCallback(NetworkServiceTest.SetAllowNetworkAccessToHostResolutions_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 8 with flags 6.
                if (!message.getHeader().validateHeader(8, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 8. The implementation receives it as its only argument.
     */
    public static class NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParamsProxyToResponder implements NetworkServiceTest.SetAllowNetworkAccessToHostResolutions_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParams _response = new NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParams();
            // Sends the empty reply with ordinal 8, flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(8, 6, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 9, which takes no arguments. It is an 8-byte struct made of the
     * header alone.
     */
    public static final class NetworkServiceTestReplaceSystemDnsConfigParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        public static NetworkServiceTestReplaceSystemDnsConfigParams deserialize(Decoder decoder) {
            NetworkServiceTestReplaceSystemDnsConfigParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    // Only the header is read and validated, because nothing follows it.
                    result = new NetworkServiceTestReplaceSystemDnsConfigParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                } finally {
                    decoder.decreaseStackDepth();
                }
            }
            return result;
        }

        public static NetworkServiceTestReplaceSystemDnsConfigParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestReplaceSystemDnsConfigParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestReplaceSystemDnsConfigParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 9: header only.
     */
    public static final class NetworkServiceTestReplaceSystemDnsConfigResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestReplaceSystemDnsConfigResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestReplaceSystemDnsConfigResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-9 reply.
     */
    public static class NetworkServiceTestReplaceSystemDnsConfigResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.ReplaceSystemDnsConfig_Response mCallback;

        public NetworkServiceTestReplaceSystemDnsConfigResponseParamsForwardToCallback(NetworkServiceTest.ReplaceSystemDnsConfig_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 9 with flags 6.
                if (!message.getHeader().validateHeader(9, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 9.
     */
    public static class NetworkServiceTestReplaceSystemDnsConfigResponseParamsProxyToResponder implements NetworkServiceTest.ReplaceSystemDnsConfig_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestReplaceSystemDnsConfigResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestReplaceSystemDnsConfigResponseParams _response = new NetworkServiceTestReplaceSystemDnsConfigResponseParams();
            // Sends ordinal 9 with flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(9, 6, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 10. It is 24 bytes: the mode int at byte 8 and a pointer to a
     * DnsOverHttpsConfig struct at byte 16.
     */
    public static final class NetworkServiceTestSetTestDohConfigParams extends Struct {
        /**
         * 24 = the 8-byte header + one word for the int and its padding + one word for the
         * pointer.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * Pointer at byte 16, read and written with nullable false.
         */
        public DnsOverHttpsConfig config;
        /**
         * Int at byte 8. After decoding, it holds SecureDnsMode.toValue of the value that was
         * read.
         */
        public int mode;

        public static NetworkServiceTestSetTestDohConfigParams deserialize(Decoder decoder) {
            NetworkServiceTestSetTestDohConfigParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestSetTestDohConfigParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // mode is read first, from byte 8; the raw value is stored and passed to
                    // SecureDnsMode.validate.
                    SecureDnsMode.validate(result.mode = decoder.readInt(8));
                    // The field is then replaced with the result of SecureDnsMode.toValue.
                    result.mode = SecureDnsMode.toValue(result.mode);
                    // DnsOverHttpsConfig.decode reads the nested struct through the decoder
                    // returned for the pointer at byte 16, while this decoder's depth is still
                    // raised.
                    result.config = DnsOverHttpsConfig.decode(decoder.readPointer(16, false));
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSetTestDohConfigParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION);
            // The offsets 8 and 16 used here must stay equal to the reads in deserialize.
            encoder0.encode(this.mode, 8);
            encoder0.encode(this.config, 16, false);
        }

        public NetworkServiceTestSetTestDohConfigParams(int version) {
            super(24, version);
        }

        public NetworkServiceTestSetTestDohConfigParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 10: header only.
     */
    public static final class NetworkServiceTestSetTestDohConfigResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestSetTestDohConfigResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetTestDohConfigResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-10 reply.
     */
    public static class NetworkServiceTestSetTestDohConfigResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SetTestDohConfig_Response mCallback;

        public NetworkServiceTestSetTestDohConfigResponseParamsForwardToCallback(NetworkServiceTest.SetTestDohConfig_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 10 with flags 6.
                if (!message.getHeader().validateHeader(10, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 10.
     */
    public static class NetworkServiceTestSetTestDohConfigResponseParamsProxyToResponder implements NetworkServiceTest.SetTestDohConfig_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestSetTestDohConfigResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestSetTestDohConfigResponseParams _response = new NetworkServiceTestSetTestDohConfigResponseParams();
            // Sends ordinal 10 with flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(10, 6, this.mRequestId)));
        }
    }

    /**
     * A 16-byte struct whose only field is the host string pointer at byte 8. No response types
     * exist for it, because ordinal 11 is sent without waiting for a reply.
     */
    public static final class NetworkServiceTestCrashOnResolveHostParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public String host;

        public static NetworkServiceTestCrashOnResolveHostParams deserialize(Decoder decoder) {
            NetworkServiceTestCrashOnResolveHostParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestCrashOnResolveHostParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // readString with nullable false marks the string pointer at byte 8 as not
                    // nullable.
                    result.host = decoder.readString(8, false);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestCrashOnResolveHostParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes host at byte 8 with nullable false, the same flag that deserialize uses.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.host, 8, false);
        }

        public NetworkServiceTestCrashOnResolveHostParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestCrashOnResolveHostParams() {
            this(0);
        }
    }

    /**
     * An 8-byte struct made of the header alone; no response types exist for it.
     */
    public static final class NetworkServiceTestCrashOnGetCookieListParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        public static NetworkServiceTestCrashOnGetCookieListParams deserialize(Decoder decoder) {
            NetworkServiceTestCrashOnGetCookieListParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    // Only the header is validated, because the struct has no fields.
                    result = new NetworkServiceTestCrashOnGetCookieListParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                } finally {
                    decoder.decreaseStackDepth();
                }
            }
            return result;
        }

        public static NetworkServiceTestCrashOnGetCookieListParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestCrashOnGetCookieListParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestCrashOnGetCookieListParams() {
            this(0);
        }
    }

    /**
     * Request payload for ordinal 13, which takes no arguments: header only.
     */
    public static final class NetworkServiceTestGetLatestMemoryPressureLevelParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        public static NetworkServiceTestGetLatestMemoryPressureLevelParams deserialize(Decoder decoder) {
            NetworkServiceTestGetLatestMemoryPressureLevelParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    // Validates the header; Stub calls this and discards the result.
                    result = new NetworkServiceTestGetLatestMemoryPressureLevelParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                } finally {
                    decoder.decreaseStackDepth();
                }
            }
            return result;
        }

        public static NetworkServiceTestGetLatestMemoryPressureLevelParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestGetLatestMemoryPressureLevelParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestGetLatestMemoryPressureLevelParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 13. It is 16 bytes, with the level int at byte 8. Unlike the empty
     * replies it has a deserialize, which the forwarder runs on the payload.
     */
    public static final class NetworkServiceTestGetLatestMemoryPressureLevelResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * After decoding, this holds MemoryPressureLevel.toKnownValue of the int that was read.
         */
        public int level;

        public static NetworkServiceTestGetLatestMemoryPressureLevelResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestGetLatestMemoryPressureLevelResponseParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestGetLatestMemoryPressureLevelResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // The raw int is stored and passed to MemoryPressureLevel.validate.
                    MemoryPressureLevel.validate(result.level = decoder.readInt(8));
                    // The field is then replaced with the result of
                    // MemoryPressureLevel.toKnownValue.
                    result.level = MemoryPressureLevel.toKnownValue(result.level);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestGetLatestMemoryPressureLevelResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The service side writes level as held; the conversion happens only when the caller
            // decodes the reply.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.level, 8);
        }

        public NetworkServiceTestGetLatestMemoryPressureLevelResponseParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestGetLatestMemoryPressureLevelResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-13 reply. Unlike the receivers for empty replies, it
     * decodes the payload before calling back.
     */
    public static class NetworkServiceTestGetLatestMemoryPressureLevelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.GetLatestMemoryPressureLevel_Response mCallback;

        public NetworkServiceTestGetLatestMemoryPressureLevelResponseParamsForwardToCallback(NetworkServiceTest.GetLatestMemoryPressureLevel_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 13 with flags 6.
                if (!message.getHeader().validateHeader(13, 6)) {
                    return false;
                }
                // Decoding comes after the header check, so a header mismatch never reaches
                // deserialize. A decode failure lands in the catch and returns false without
                // calling back.
                NetworkServiceTestGetLatestMemoryPressureLevelResponseParams response = NetworkServiceTestGetLatestMemoryPressureLevelResponseParams.deserialize(message.getPayload());
                // Boxed because the callback parameter is an Integer.
                this.mCallback.call(Integer.valueOf(response.level));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 13; its call method takes the level to send back.
     */
    public static class NetworkServiceTestGetLatestMemoryPressureLevelResponseParamsProxyToResponder implements NetworkServiceTest.GetLatestMemoryPressureLevel_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestGetLatestMemoryPressureLevelResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        /**
         * Takes a boxed Integer, so a null argument throws NullPointerException when it is unboxed
         * below, before anything is sent.
         */
        @Override // org.chromium.network.mojom.NetworkServiceTest.GetLatestMemoryPressureLevel_Response
        public void call(Integer level) {
            NetworkServiceTestGetLatestMemoryPressureLevelResponseParams _response = new NetworkServiceTestGetLatestMemoryPressureLevelResponseParams();
            // Unboxing happens here, before the reply is serialized.
            _response.level = level.intValue();
            // Sends ordinal 13 with flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(13, 6, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 14, which takes no arguments: header only.
     */
    public static final class NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        public static NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams deserialize(Decoder decoder) {
            NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    // Validating the header is all this decode does.
                    result = new NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                } finally {
                    decoder.decreaseStackDepth();
                }
            }
            return result;
        }

        public static NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 14. It is 16 bytes, with the count int at byte 8.
     */
    public static final class NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * A plain int, read and written with no validation or conversion.
         */
        public int count;

        public static NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // Read as is, so any int value is accepted.
                    result.count = decoder.readInt(8);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION).encode(this.count, 8);
        }

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-14 reply. It decodes count and passes it on boxed.
     */
    public static class NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.GetPeerToPeerConnectionsCountChange_Response mCallback;

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsForwardToCallback(NetworkServiceTest.GetPeerToPeerConnectionsCountChange_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 14 with flags 6.
                if (!message.getHeader().validateHeader(14, 6)) {
                    return false;
                }
                NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams response = NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams.deserialize(message.getPayload());
                // Boxes the decoded count for the Integer callback parameter.
                this.mCallback.call(Integer.valueOf(response.count));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsProxyToResponder implements NetworkServiceTest.GetPeerToPeerConnectionsCountChange_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        /**
         * A null count throws NullPointerException at the unboxing below, before anything is sent.
         */
        @Override // org.chromium.network.mojom.NetworkServiceTest.GetPeerToPeerConnectionsCountChange_Response
        public void call(Integer count) {
            NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams _response = new NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams();
            _response.count = count.intValue();
            // Sends ordinal 14 with flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(14, 6, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 15. It is 16 bytes, with the name string pointer at byte 8.
     */
    public static final class NetworkServiceTestGetEnvironmentVariableValueParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public String name;

        public static NetworkServiceTestGetEnvironmentVariableValueParams deserialize(Decoder decoder) {
            NetworkServiceTestGetEnvironmentVariableValueParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestGetEnvironmentVariableValueParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // name is read with nullable false.
                    result.name = decoder.readString(8, false);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestGetEnvironmentVariableValueParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes name at byte 8 with nullable false.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.name, 8, false);
        }

        public NetworkServiceTestGetEnvironmentVariableValueParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestGetEnvironmentVariableValueParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 15. It is 16 bytes, with the value string pointer at byte 8.
     */
    public static final class NetworkServiceTestGetEnvironmentVariableValueResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public String value;

        public static NetworkServiceTestGetEnvironmentVariableValueResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestGetEnvironmentVariableValueResponseParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestGetEnvironmentVariableValueResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // value is read with nullable false, the same flag that encode uses for it.
                    result.value = decoder.readString(8, false);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestGetEnvironmentVariableValueResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION).encode(this.value, 8, false);
        }

        public NetworkServiceTestGetEnvironmentVariableValueResponseParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestGetEnvironmentVariableValueResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-15 reply. It decodes value and passes the String on.
     */
    public static class NetworkServiceTestGetEnvironmentVariableValueResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.GetEnvironmentVariableValue_Response mCallback;

        public NetworkServiceTestGetEnvironmentVariableValueResponseParamsForwardToCallback(NetworkServiceTest.GetEnvironmentVariableValue_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 15 with flags 6.
                if (!message.getHeader().validateHeader(15, 6)) {
                    return false;
                }
                NetworkServiceTestGetEnvironmentVariableValueResponseParams response = NetworkServiceTestGetEnvironmentVariableValueResponseParams.deserialize(message.getPayload());
                // No boxing is needed; the decoded String goes straight to the callback.
                this.mCallback.call(response.value);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class NetworkServiceTestGetEnvironmentVariableValueResponseParamsProxyToResponder implements NetworkServiceTest.GetEnvironmentVariableValue_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestGetEnvironmentVariableValueResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        /**
         * value is stored as given, and encode then writes it at byte 8 with nullable false.
         */
        @Override // org.chromium.network.mojom.NetworkServiceTest.GetEnvironmentVariableValue_Response
        public void call(String value) {
            NetworkServiceTestGetEnvironmentVariableValueResponseParams _response = new NetworkServiceTestGetEnvironmentVariableValueResponseParams();
            _response.value = value;
            // Sends ordinal 15 with flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(15, 6, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 16. It is 16 bytes, with the message string pointer at byte 8.
     */
    public static final class NetworkServiceTestLogParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * The field is named message, which is why Proxy.log assigns _message.message.
         */
        public String message;

        public static NetworkServiceTestLogParams deserialize(Decoder decoder) {
            NetworkServiceTestLogParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestLogParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // Read with nullable false.
                    result.message = decoder.readString(8, false);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestLogParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION).encode(this.message, 8, false);
        }

        public NetworkServiceTestLogParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestLogParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 16: header only.
     */
    public static final class NetworkServiceTestLogResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestLogResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestLogResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-16 reply.
     */
    public static class NetworkServiceTestLogResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.Log_Response mCallback;

        public NetworkServiceTestLogResponseParamsForwardToCallback(NetworkServiceTest.Log_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 16 with flags 6.
                if (!message.getHeader().validateHeader(16, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 16.
     */
    public static class NetworkServiceTestLogResponseParamsProxyToResponder implements NetworkServiceTest.Log_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestLogResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestLogResponseParams _response = new NetworkServiceTestLogResponseParams();
            // Sends ordinal 16 with flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(16, 6, this.mRequestId)));
        }
    }

    /**
     * A 16-byte struct whose only field is the trialName string pointer at byte 8; it has no
     * response types.
     */
    public static final class NetworkServiceTestActivateFieldTrialParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public String trialName;

        public static NetworkServiceTestActivateFieldTrialParams deserialize(Decoder decoder) {
            NetworkServiceTestActivateFieldTrialParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestActivateFieldTrialParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // Read with nullable false from byte 8.
                    result.trialName = decoder.readString(8, false);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestActivateFieldTrialParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION).encode(this.trialName, 8, false);
        }

        public NetworkServiceTestActivateFieldTrialParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestActivateFieldTrialParams() {
            this(0);
        }
    }

    /**
     * Request payload for ordinal 18. It is 16 bytes, with a pointer to a TimeDelta struct at byte
     * 8.
     */
    public static final class NetworkServiceTestSetSctAuditingRetryDelayParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * Read and written with nullable true, unlike every other struct pointer in this code.
         */
        public TimeDelta delay;

        public static NetworkServiceTestSetSctAuditingRetryDelayParams deserialize(Decoder decoder) {
            NetworkServiceTestSetSctAuditingRetryDelayParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestSetSctAuditingRetryDelayParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // readPointer with nullable true accepts a null pointer at byte 8, and
                    // TimeDelta.decode then reads through the decoder that readPointer returns.
                    result.delay = TimeDelta.decode(decoder.readPointer(8, true));
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSetSctAuditingRetryDelayParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Written with nullable true, matching the read.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.delay, 8, true);
        }

        public NetworkServiceTestSetSctAuditingRetryDelayParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestSetSctAuditingRetryDelayParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 18: header only.
     */
    public static final class NetworkServiceTestSetSctAuditingRetryDelayResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestSetSctAuditingRetryDelayResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetSctAuditingRetryDelayResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-18 reply.
     */
    public static class NetworkServiceTestSetSctAuditingRetryDelayResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SetSctAuditingRetryDelay_Response mCallback;

        public NetworkServiceTestSetSctAuditingRetryDelayResponseParamsForwardToCallback(NetworkServiceTest.SetSctAuditingRetryDelay_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 18 with flags 6.
                if (!message.getHeader().validateHeader(18, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 18.
     */
    public static class NetworkServiceTestSetSctAuditingRetryDelayResponseParamsProxyToResponder implements NetworkServiceTest.SetSctAuditingRetryDelay_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestSetSctAuditingRetryDelayResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestSetSctAuditingRetryDelayResponseParams _response = new NetworkServiceTestSetSctAuditingRetryDelayResponseParams();
            // Sends ordinal 18 with flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(18, 6, this.mRequestId)));
        }
    }

    /**
     * An 8-byte struct made of the header alone. Because it has no fields, decoding it in
     * Stub.accept serves only to check the payload header before the implementation runs.
     */
    public static final class NetworkServiceTestSimulateCrashParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        public static NetworkServiceTestSimulateCrashParams deserialize(Decoder decoder) {
            NetworkServiceTestSimulateCrashParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    // Validates the header; the returned struct carries no data.
                    result = new NetworkServiceTestSimulateCrashParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                } finally {
                    decoder.decreaseStackDepth();
                }
            }
            return result;
        }

        public static NetworkServiceTestSimulateCrashParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestSimulateCrashParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSimulateCrashParams() {
            this(0);
        }
    }

    /**
     * Request payload for ordinal 4. It is 16 bytes, with the result int at byte 8.
     */
    public static final class NetworkServiceTestMockCertVerifierSetDefaultResultParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * A plain int, read and written with no enum check or conversion.
         */
        public int result;

        public static NetworkServiceTestMockCertVerifierSetDefaultResultParams deserialize(Decoder decoder) {
            // The local variable result holds the struct, so result.result below is its int field.
            NetworkServiceTestMockCertVerifierSetDefaultResultParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestMockCertVerifierSetDefaultResultParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // Read as is, so any int value is accepted.
                    result.result = decoder.readInt(8);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestMockCertVerifierSetDefaultResultParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION).encode(this.result, 8);
        }

        public NetworkServiceTestMockCertVerifierSetDefaultResultParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestMockCertVerifierSetDefaultResultParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 4: header only.
     */
    public static final class NetworkServiceTestMockCertVerifierSetDefaultResultResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestMockCertVerifierSetDefaultResultResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestMockCertVerifierSetDefaultResultResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-4 reply.
     */
    public static class NetworkServiceTestMockCertVerifierSetDefaultResultResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.MockCertVerifierSetDefaultResult_Response mCallback;

        public NetworkServiceTestMockCertVerifierSetDefaultResultResponseParamsForwardToCallback(NetworkServiceTest.MockCertVerifierSetDefaultResult_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 4 with flags 6.
                if (!message.getHeader().validateHeader(4, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 4.
     */
    public static class NetworkServiceTestMockCertVerifierSetDefaultResultResponseParamsProxyToResponder implements NetworkServiceTest.MockCertVerifierSetDefaultResult_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestMockCertVerifierSetDefaultResultResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestMockCertVerifierSetDefaultResultResponseParams _response = new NetworkServiceTestMockCertVerifierSetDefaultResultResponseParams();
            // Sends ordinal 4 with flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(4, 6, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 5. It is 40 bytes, holding a certificate pointer, a host string,
     * a CertVerifyResult pointer and an error int.
     */
    public static final class NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams extends Struct {
        /**
         * 40 = the 8-byte header + pointers at bytes 8, 16 and 24 + the int at byte 32 in its own
         * 8-byte word.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * Pointer at byte 8, not nullable.
         */
        public X509Certificate certificate;
        /**
         * Int at byte 32, the last field, read and written with no validation.
         */
        public int error;
        /**
         * String pointer at byte 16, not nullable.
         */
        public String host;
        /**
         * Pointer at byte 24, not nullable.
         */
        public CertVerifyResult result;

        public static NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams deserialize(Decoder decoder) {
            NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams params = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    // The fields are read in offset order 8, 16, 24, 32. The field declarations
                    // above follow a different, alphabetical order, which does not affect the
                    // layout because every offset is explicit.
                    params = new NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // X509Certificate.decode reads the nested struct from the decoder returned for
                    // the pointer at byte 8.
                    params.certificate = X509Certificate.decode(decoder.readPointer(8, false));
                    params.host = decoder.readString(16, false);
                    // CertVerifyResult.decode reads the struct that the pointer at byte 24 leads
                    // to.
                    params.result = CertVerifyResult.decode(decoder.readPointer(24, false));
                    // error comes last, from byte 32.
                    params.error = decoder.readInt(32);
                    return params;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return params;
            }
        }

        public static NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the same four offsets that deserialize reads. Moving a field means changing
            // both methods and the 40-byte size together.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION);
            encoder0.encode(this.certificate, 8, false);
            encoder0.encode(this.host, 16, false);
            encoder0.encode(this.result, 24, false);
            encoder0.encode(this.error, 32);
        }

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams(int version) {
            super(40, version);
        }

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 5: header only.
     */
    public static final class NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION);
        }

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-5 reply.
     */
    public static class NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.MockCertVerifierAddResultForCertAndHost_Response mCallback;

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParamsForwardToCallback(NetworkServiceTest.MockCertVerifierAddResultForCertAndHost_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 5 with flags 6.
                if (!message.getHeader().validateHeader(5, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback for ordinal 5.
     */
    public static class NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParamsProxyToResponder implements NetworkServiceTest.MockCertVerifierAddResultForCertAndHost_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParams _response = new NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParams();
            // Sends ordinal 5 with flags 6 and the stored id.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(5, 6, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 19. It is 16 bytes, with a pointer to a FilePath struct at byte
     * 8.
     */
    public static final class NetworkServiceTestOpenFileParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public FilePath path;

        public static NetworkServiceTestOpenFileParams deserialize(Decoder decoder) {
            NetworkServiceTestOpenFileParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestOpenFileParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // FilePath.decode reads the nested struct; the pointer is not nullable.
                    result.path = FilePath.decode(decoder.readPointer(8, false));
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestOpenFileParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes path at byte 8 with nullable false.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.path, 8, false);
        }

        public NetworkServiceTestOpenFileParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestOpenFileParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 19. It is 16 bytes, with the success boolean stored as bit 0 of
     * byte 8.
     */
    public static final class NetworkServiceTestOpenFileResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * Stored as a single bit, so the rest of the word after the header is unused.
         */
        public boolean success;

        public static NetworkServiceTestOpenFileResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestOpenFileResponseParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestOpenFileResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // readBoolean(8, 0) reads bit 0 of the byte at offset 8.
                    result.success = decoder.readBoolean(8, 0);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestOpenFileResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes success into bit 0 of byte 8, the position that deserialize reads.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.success, 8, 0);
        }

        public NetworkServiceTestOpenFileResponseParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestOpenFileResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-19 reply. It decodes success and passes it on boxed.
     */
    public static class NetworkServiceTestOpenFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.OpenFile_Response mCallback;

        public NetworkServiceTestOpenFileResponseParamsForwardToCallback(NetworkServiceTest.OpenFile_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 19 uses flags 2, like ordinals 1 and 2, rather than the 6 that most
                // replies use.
                if (!message.getHeader().validateHeader(19, 2)) {
                    return false;
                }
                NetworkServiceTestOpenFileResponseParams response = NetworkServiceTestOpenFileResponseParams.deserialize(message.getPayload());
                // Boxes the decoded boolean for the Boolean callback parameter.
                this.mCallback.call(Boolean.valueOf(response.success));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class NetworkServiceTestOpenFileResponseParamsProxyToResponder implements NetworkServiceTest.OpenFile_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestOpenFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        /**
         * A null success throws NullPointerException at the unboxing below, before anything is
         * sent.
         */
        @Override // org.chromium.network.mojom.NetworkServiceTest.OpenFile_Response
        public void call(Boolean success) {
            NetworkServiceTestOpenFileResponseParams _response = new NetworkServiceTestOpenFileResponseParams();
            _response.success = success.booleanValue();
            // Ordinal 19 with flags 2, matching the forwarder's validateHeader(19, 2).
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(19, 2, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 20. It is 24 bytes: a FilePath pointer at byte 8 and an
     * HttpCacheBackendFileOperationsFactory interface at byte 16.
     */
    public static final class NetworkServiceTestEnumerateFilesParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * Interface field at byte 16, read and written through
         * HttpCacheBackendFileOperationsFactory.MANAGER.
         */
        public HttpCacheBackendFileOperationsFactory factory;
        public FilePath path;

        public static NetworkServiceTestEnumerateFilesParams deserialize(Decoder decoder) {
            NetworkServiceTestEnumerateFilesParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestEnumerateFilesParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // path is read first, from byte 8, not nullable.
                    result.path = FilePath.decode(decoder.readPointer(8, false));
                    // readServiceInterface takes the manager so it can build the factory object
                    // from what sits at byte 16; false marks the field as not nullable.
                    result.factory = decoder.readServiceInterface(16, false, HttpCacheBackendFileOperationsFactory.MANAGER);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestEnumerateFilesParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION);
            encoder0.encode(this.path, 8, false);
            // The interface is written at byte 16 through the same MANAGER that decoding uses.
            encoder0.encode(this.factory, 16, false, HttpCacheBackendFileOperationsFactory.MANAGER);
        }

        public NetworkServiceTestEnumerateFilesParams(int version) {
            super(24, version);
        }

        public NetworkServiceTestEnumerateFilesParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 20. It is 24 bytes: at byte 8 a pointer to an array of
     * FileEnumerationEntry pointers, and the complete flag as bit 0 of byte 16.
     */
    public static final class NetworkServiceTestEnumerateFilesResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * Bit 0 of byte 16; in the layout it follows the array pointer.
         */
        public boolean complete;
        /**
         * When entries is null, encode writes a null pointer, while deserialize reads that pointer
         * with nullable false.
         */
        public FileEnumerationEntry[] entries;

        public static NetworkServiceTestEnumerateFilesResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestEnumerateFilesResponseParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestEnumerateFilesResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // decoder1 follows the pointer at byte 8 to the entries array.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    // The element count comes from this header; an array of 2 entries gives slots
                    // at bytes 8 and 16.
                    DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                    // Sized to the decoded count, so an empty array yields an array of length 0
                    // rather than null.
                    result.entries = new FileEnumerationEntry[header.elementsOrVersion];
                    for (int i = 0; i < header.elementsOrVersion; i++) {
                        // Entry i sits at 8 + 8*i, and the pointer stored there is not nullable.
                        Decoder decoder2 = decoder1.readPointer((i * 8) + 8, false);
                        // FileEnumerationEntry.decode reads each element. If it throws, the
                        // exception propagates and the partial array is dropped.
                        result.entries[i] = FileEnumerationEntry.decode(decoder2);
                    }
                    // complete is read from the outer decoder at byte 16, not from decoder1, and
                    // only after the whole array.
                    result.complete = decoder.readBoolean(16, 0);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestEnumerateFilesResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION);
            if (this.entries != null) {
                // Reserves entries.length pointer slots and points byte 8 of the struct at them.
                Encoder encoder1 = encoder0.encodePointerArray(this.entries.length, 8, -1);
                int i = 0;
                // This loop breaks rather than returning, because complete still has to be written
                // after it.
                while (true) {
                    FileEnumerationEntry[] entriesArray = this.entries;
                    if (i >= entriesArray.length) {
                        break;
                    }
                    // Entry i goes into slot 8 + 8*i with nullable false.
                    encoder1.encode(entriesArray[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                // A null entries field becomes a null pointer at byte 8.
                encoder0.encodeNullPointer(8, false);
            }
            // Written on both paths, into bit 0 of byte 16.
            encoder0.encode(this.complete, 16, 0);
        }

        public NetworkServiceTestEnumerateFilesResponseParams(int version) {
            super(24, version);
        }

        public NetworkServiceTestEnumerateFilesResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-20 reply. It decodes both fields and passes them to the
     * callback.
     */
    public static class NetworkServiceTestEnumerateFilesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.EnumerateFiles_Response mCallback;

        public NetworkServiceTestEnumerateFilesResponseParamsForwardToCallback(NetworkServiceTest.EnumerateFiles_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 20 with flags 2.
                if (!message.getHeader().validateHeader(20, 2)) {
                    return false;
                }
                NetworkServiceTestEnumerateFilesResponseParams response = NetworkServiceTestEnumerateFilesResponseParams.deserialize(message.getPayload());
                // Passes the decoded array, which may have length 0, together with the boxed
                // complete flag.
                this.mCallback.call(response.entries, Boolean.valueOf(response.complete));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class NetworkServiceTestEnumerateFilesResponseParamsProxyToResponder implements NetworkServiceTest.EnumerateFiles_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestEnumerateFilesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        /**
         * entries is stored as given, but complete is unboxed, so a null complete throws
         * NullPointerException before anything is sent.
         */
        @Override // org.chromium.network.mojom.NetworkServiceTest.EnumerateFiles_Response
        public void call(FileEnumerationEntry[] entries, Boolean complete) {
            NetworkServiceTestEnumerateFilesResponseParams _response = new NetworkServiceTestEnumerateFilesResponseParams();
            _response.entries = entries;
            _response.complete = complete.booleanValue();
            // Ordinal 20 with flags 2, matching validateHeader(20, 2) in the forwarder.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(20, 2, this.mRequestId)));
        }
    }

    /**
     * Request payload for ordinal 21. It is 32 bytes: a factory interface at byte 8, a FilePath
     * pointer at byte 16, and futuresEnabled as bit 0 of byte 24.
     */
    public static final class NetworkServiceTestCreateSimpleCacheParams extends Struct {
        /**
         * 32 = the 8-byte header + one word each for the interface, the pointer, and the word that
         * holds the boolean bit.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public HttpCacheBackendFileOperationsFactory factory;
        public boolean futuresEnabled;
        public FilePath path;

        public static NetworkServiceTestCreateSimpleCacheParams deserialize(Decoder decoder) {
            NetworkServiceTestCreateSimpleCacheParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestCreateSimpleCacheParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // The factory interface is read first, from byte 8, through
                    // HttpCacheBackendFileOperationsFactory.MANAGER and not nullable. In ordinal
                    // 20 the factory sits at byte 16 instead.
                    result.factory = decoder.readServiceInterface(8, false, HttpCacheBackendFileOperationsFactory.MANAGER);
                    // path is read from byte 16, not nullable.
                    result.path = FilePath.decode(decoder.readPointer(16, false));
                    // futuresEnabled is read from bit 0 of byte 24.
                    result.futuresEnabled = decoder.readBoolean(24, 0);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestCreateSimpleCacheParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION);
            // The offsets 8, 16 and 24 used here match the reads in deserialize.
            encoder0.encode(this.factory, 8, false, HttpCacheBackendFileOperationsFactory.MANAGER);
            encoder0.encode(this.path, 16, false);
            encoder0.encode(this.futuresEnabled, 24, 0);
        }

        public NetworkServiceTestCreateSimpleCacheParams(int version) {
            super(32, version);
        }

        public NetworkServiceTestCreateSimpleCacheParams() {
            this(0);
        }
    }

    /**
     * Reply payload for ordinal 21. It is 16 bytes, holding one SimpleCache interface at byte 8.
     */
    public static final class NetworkServiceTestCreateSimpleCacheResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        /**
         * Read and written with nullable true, unlike the factory interfaces in the requests.
         */
        public SimpleCache simpleCache;

        public static NetworkServiceTestCreateSimpleCacheResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestCreateSimpleCacheResponseParams result = null;
            if (decoder != null) {
                decoder.increaseStackDepth();
                try {
                    result = new NetworkServiceTestCreateSimpleCacheResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                    // Read as nullable, so an absent interface at byte 8 is accepted here, whereas
                    // the request's factory is read as not nullable.
                    result.simpleCache = decoder.readServiceInterface(8, true, SimpleCache.MANAGER);
                    return result;
                } finally {
                    decoder.decreaseStackDepth();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestCreateSimpleCacheResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes simpleCache at byte 8 with nullable true, through SimpleCache.MANAGER.
            encoder.getEncoderAtDataOffset(VERSION).encode(this.simpleCache, 8, true, SimpleCache.MANAGER);
        }

        public NetworkServiceTestCreateSimpleCacheResponseParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestCreateSimpleCacheResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ordinal-21 reply. It passes the decoded SimpleCache to the
     * callback.
     */
    public static class NetworkServiceTestCreateSimpleCacheResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.CreateSimpleCache_Response mCallback;

        public NetworkServiceTestCreateSimpleCacheResponseParamsForwardToCallback(NetworkServiceTest.CreateSimpleCache_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.asServiceMessage();
                // Ordinal 21 with flags 2.
                if (!message.getHeader().validateHeader(21, 2)) {
                    return false;
                }
                NetworkServiceTestCreateSimpleCacheResponseParams response = NetworkServiceTestCreateSimpleCacheResponseParams.deserialize(message.getPayload());
                // The decoded interface is passed on as it is.
                this.mCallback.call(response.simpleCache);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    public static class NetworkServiceTestCreateSimpleCacheResponseParamsProxyToResponder implements NetworkServiceTest.CreateSimpleCache_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestCreateSimpleCacheResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        /**
         * simpleCache is stored as given and later written with nullable true.
         */
        @Override // org.chromium.network.mojom.NetworkServiceTest.CreateSimpleCache_Response
        public void call(SimpleCache simpleCache) {
            NetworkServiceTestCreateSimpleCacheResponseParams _response = new NetworkServiceTestCreateSimpleCacheResponseParams();
            _response.simpleCache = simpleCache;
            // Ordinal 21 with flags 2, matching validateHeader(21, 2).
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(21, 2, this.mRequestId)));
        }
    }

    /**
     * Calling side of the interface. Each method fills a Params struct from its arguments and
     * serializes it with the proxy handler's Core. Methods with a callback send it through
     * acceptWithResponder together with the matching forwarder; the rest use accept with a
     * one-argument MessageHeader.
     */
    public static final class Proxy extends Interface.AbstractProxy implements NetworkServiceTest.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Passes core and receiver to AbstractProxy; every method below reaches them again
            // through getProxyHandler().
            super(core, messageReceiver);
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void addRules(Rule[] rules, NetworkServiceTest.AddRules_Response ___callback) {
            // A new struct is built on every call; nothing from earlier calls is reused.
            NetworkServiceTestAddRulesParams _message = new NetworkServiceTestAddRulesParams();
            // rules may be null, in which case encode writes a null pointer at byte 8.
            _message.rules = rules;
            // The first header value, 0, is the ordinal that Stub.acceptWithResponder dispatches on in case 0. It
            // is also the first value the reply check at 137 expects.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new NetworkServiceTestAddRulesResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void simulateNetworkChange(int connectionType, NetworkServiceTest.SimulateNetworkChange_Response ___callback) {
            NetworkServiceTestSimulateNetworkChangeParams _message = new NetworkServiceTestSimulateNetworkChangeParams();
            _message.connectionType = connectionType;
            // The header (1, 1, 0L) means ordinal 1, flags 1 (the value Stub.acceptWithResponder
            // requires when flag 4 is absent), and request id 0.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new NetworkServiceTestSimulateNetworkChangeResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void simulateNetworkQualityChange(int connectionQuality, NetworkServiceTest.SimulateNetworkQualityChange_Response ___callback) {
            NetworkServiceTestSimulateNetworkQualityChangeParams _message = new NetworkServiceTestSimulateNetworkQualityChangeParams();
            _message.connectionQuality = connectionQuality;
            // Ordinal 2 with the same request flags; the forwarder later accepts only a reply with
            // ordinal 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new NetworkServiceTestSimulateNetworkQualityChangeResponseParamsForwardToCallback(___callback));
        }

        /**
         * There is no callback parameter, so nothing waits for a reply, and the call ends once
         * accept has been handed the message.
         */
        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void clear() {
            // Ordinal 3 is sent with the single-argument header and an empty SimulateCrashParams
            // struct, and no callback is passed. Stub.accept handles type 3 by decoding that same
            // struct.
            getProxyHandler().getMessageReceiver().accept(new NetworkServiceTestSimulateCrashParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void mockCertVerifierSetDefaultResult(int result, NetworkServiceTest.MockCertVerifierSetDefaultResult_Response ___callback) {
            NetworkServiceTestMockCertVerifierSetDefaultResultParams _message = new NetworkServiceTestMockCertVerifierSetDefaultResultParams();
            _message.result = result;
            // result is sent as given under ordinal 4, so any int is accepted.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0L)), new NetworkServiceTestMockCertVerifierSetDefaultResultResponseParamsForwardToCallback(___callback));
        }

        /**
         * The arguments arrive in the order certificate, host, result, error and fill the fields
         * at offsets 8, 16, 24 and 32 under ordinal 5.
         */
        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void mockCertVerifierAddResult(X509Certificate certificate, String host, CertVerifyResult result, int error, NetworkServiceTest.MockCertVerifierAddResultForCertAndHost_Response ___callback) {
            NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams _message = new NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams();
            _message.certificate = certificate;
            _message.host = host;
            _message.result = result;
            _message.error = error;
            // The ordinal-5 forwarder runs the callback once a reply with the pair (5, 6) arrives.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5, 1, 0L)), new NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setRequireCt(int mode, NetworkServiceTest.SetRequireCt_Response ___callback) {
            NetworkServiceTestSetRequireCtParams _message = new NetworkServiceTestSetRequireCtParams();
            _message.mode = mode;
            // Ordinal 6; the forwarder expects the reply with flags 6.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6, 1, 0L)), new NetworkServiceTestSetRequireCtResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setTransportSecurityStateSource(short source, NetworkServiceTest.SetTransportSecurityStateSource_Response ___callback) {
            NetworkServiceTestSetTransportSecurityStateSourceParams _message = new NetworkServiceTestSetTransportSecurityStateSourceParams();
            _message.source = source;
            // source travels as a short under ordinal 7.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7, 1, 0L)), new NetworkServiceTestSetTransportSecurityStateSourceResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setAllowNetworkAccessToHostResolutions(NetworkServiceTest.SetAllowNetworkAccessToHostResolutions_Response ___callback) {
            NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams _message = new NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams();
            // The empty struct is still sent, so Stub has a payload header to validate.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8, 1, 0L)), new NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void replaceSystemDnsConfig(NetworkServiceTest.ReplaceSystemDnsConfig_Response ___callback) {
            NetworkServiceTestReplaceSystemDnsConfigParams _message = new NetworkServiceTestReplaceSystemDnsConfigParams();
            // Ordinal 9 follows the same empty-payload pattern as ordinal 8.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9, 1, 0L)), new NetworkServiceTestReplaceSystemDnsConfigResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setTestDohConfig(int mode, DnsOverHttpsConfig config, NetworkServiceTest.SetTestDohConfig_Response ___callback) {
            NetworkServiceTestSetTestDohConfigParams _message = new NetworkServiceTestSetTestDohConfigParams();
            _message.mode = mode;
            _message.config = config;
            // mode and config are stored as given and sent under ordinal 10.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(10, 1, 0L)), new NetworkServiceTestSetTestDohConfigResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setSomeString(String host) {
            // host is later written with nullable false.
            NetworkServiceTestCrashOnResolveHostParams _message = new NetworkServiceTestCrashOnResolveHostParams();
            _message.host = host;
            // Ordinal 11 carries the host string in a CrashOnResolveHostParams struct at offset 8,
            // with no reply. Stub.accept must decode the same class for type 11.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(11)));
        }

        /**
         * Takes no arguments and no callback, so the message is just the header plus an empty
         * struct.
         */
        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void reset() {
            // Ordinal 12 sends an empty CrashOnGetCookieListParams struct and expects no reply. It
            // is handled in Stub.accept, not Stub.acceptWithResponder.
            getProxyHandler().getMessageReceiver().accept(new NetworkServiceTestCrashOnGetCookieListParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(12)));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void getLatestMemoryPressureLevel(NetworkServiceTest.GetLatestMemoryPressureLevel_Response ___callback) {
            // A new empty struct is serialized inline under ordinal 13, and the forwarder decodes
            // the level from the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(new NetworkServiceTestGetLatestMemoryPressureLevelParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(13, 1, 0L)), new NetworkServiceTestGetLatestMemoryPressureLevelResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void getPeerToPeerConnectionsCountChange(NetworkServiceTest.GetPeerToPeerConnectionsCountChange_Response ___callback) {
            // Same inline pattern under ordinal 14; the reply carries count.
            getProxyHandler().getMessageReceiver().acceptWithResponder(new NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(14, 1, 0L)), new NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void getEnvironmentVariableValue(String name, NetworkServiceTest.GetEnvironmentVariableValue_Response ___callback) {
            NetworkServiceTestGetEnvironmentVariableValueParams _message = new NetworkServiceTestGetEnvironmentVariableValueParams();
            _message.name = name;
            // name is sent under ordinal 15, and the reply String comes back through the
            // forwarder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(15, 1, 0L)), new NetworkServiceTestGetEnvironmentVariableValueResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void log(String message, NetworkServiceTest.Log_Response ___callback) {
            NetworkServiceTestLogParams _message = new NetworkServiceTestLogParams();
            _message.message = message;
            // message is sent under ordinal 16; the reply is empty.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(16, 1, 0L)), new NetworkServiceTestLogResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setStringValue(String trialName) {
            // trialName is stored as given, and encode writes it with nullable false.
            NetworkServiceTestActivateFieldTrialParams _message = new NetworkServiceTestActivateFieldTrialParams();
            _message.trialName = trialName;
            // Ordinal 17 carries trialName in an ActivateFieldTrialParams struct and expects no
            // reply. It is handled in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(17)));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setSctAuditingRetryDelay(TimeDelta delay, NetworkServiceTest.SetSctAuditingRetryDelay_Response ___callback) {
            NetworkServiceTestSetSctAuditingRetryDelayParams _message = new NetworkServiceTestSetSctAuditingRetryDelayParams();
            _message.delay = delay;
            // delay may be null here, since its pointer is written with nullable true.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(18, 1, 0L)), new NetworkServiceTestSetSctAuditingRetryDelayResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void openFile(FilePath path, NetworkServiceTest.OpenFile_Response ___callback) {
            NetworkServiceTestOpenFileParams _message = new NetworkServiceTestOpenFileParams();
            _message.path = path;
            // Ordinal 19; the reply comes back with flags 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(19, 1, 0L)), new NetworkServiceTestOpenFileResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void enumerateFiles(FilePath path, HttpCacheBackendFileOperationsFactory factory, NetworkServiceTest.EnumerateFiles_Response ___callback) {
            NetworkServiceTestEnumerateFilesParams _message = new NetworkServiceTestEnumerateFilesParams();
            _message.path = path;
            _message.factory = factory;
            // path and factory fill bytes 8 and 16 under ordinal 20.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(20, 1, 0L)), new NetworkServiceTestEnumerateFilesResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void createSimpleCache(HttpCacheBackendFileOperationsFactory factory, FilePath path, boolean futuresEnabled, NetworkServiceTest.CreateSimpleCache_Response ___callback) {
            NetworkServiceTestCreateSimpleCacheParams _message = new NetworkServiceTestCreateSimpleCacheParams();
            _message.factory = factory;
            _message.path = path;
            _message.futuresEnabled = futuresEnabled;
            // Ordinal 21; the three arguments fill bytes 8, 16 and 24.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(21, 1, 0L)), new NetworkServiceTestCreateSimpleCacheResponseParamsForwardToCallback(___callback));
        }
    }

    /**
     * Serving side of the interface. acceptWithResponder dispatches the methods that reply and accept dispatches the
     * four that do not; each ordinal must appear in exactly one of the two.
     */
    public static final class Stub extends Interface.Stub<NetworkServiceTest> {
        /**
         * Passes core and impl to Interface.Stub; the methods below reach them through getCore and
         * getImpl.
         */
        public Stub(Core core, NetworkServiceTest impl) {
            super(core, impl);
        }

        // Handles messages that expect a response.
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                // asServiceMessage may throw DeserializationException, which the catch below turns
                // into false.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 in the incoming header raises the required flags from 1 to 5 (1 + 4). Any
                // other set of flags returns false before dispatch, so nothing is decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The type is the ordinal that selects a case below.
                int type = header.getType();
                // Control messages use type -1 and are handled before the switch by
                // InterfaceControlMessagesHelper.handleRun, which receives the Core, MANAGER and
                // the responder.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), NetworkServiceTest_Internal.MANAGER, messageWithHeader, responder);
                }
                switch (type) {
                    case 0: {
                        // deserialize(Message) wraps a new Decoder, so it never returns null here.
                        // A bad payload throws into the catch below instead of leaving data null.
                        NetworkServiceTestAddRulesParams data = NetworkServiceTestAddRulesParams.deserialize(messageWithHeader.getPayload());
                        // The request id is read from this header and stored in the responder,
                        // which writes it back into the reply header.
                        getImpl().addRules(data.rules, new NetworkServiceTestAddRulesResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 1: {
                        NetworkServiceTestSimulateNetworkChangeParams data = NetworkServiceTestSimulateNetworkChangeParams.deserialize(messageWithHeader.getPayload());
                        // connectionType reaches the implementation already normalized by the
                        // Params decode.
                        getImpl().simulateNetworkChange(data.connectionType, new NetworkServiceTestSimulateNetworkChangeResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 2: {
                        NetworkServiceTestSimulateNetworkQualityChangeParams data = NetworkServiceTestSimulateNetworkQualityChangeParams.deserialize(messageWithHeader.getPayload());
                        // connectionQuality reaches the implementation after
                        // EffectiveConnectionType.toValue.
                        getImpl().simulateNetworkQualityChange(data.connectionQuality, new NetworkServiceTestSimulateNetworkQualityChangeResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 4: {
                        NetworkServiceTestMockCertVerifierSetDefaultResultParams data = NetworkServiceTestMockCertVerifierSetDefaultResultParams.deserialize(messageWithHeader.getPayload());
                        // Ordinal 4 passes on the plain int result.
                        getImpl().mockCertVerifierSetDefaultResult(data.result, new NetworkServiceTestMockCertVerifierSetDefaultResultResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 5: {
                        NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams data = NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams.deserialize(messageWithHeader.getPayload());
                        // The arguments go in the order certificate, host, result, error, the same
                        // order as the Proxy method's parameters.
                        getImpl().mockCertVerifierAddResult(data.certificate, data.host, data.result, data.error, new NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 6: {
                        NetworkServiceTestSetRequireCtParams data = NetworkServiceTestSetRequireCtParams.deserialize(messageWithHeader.getPayload());
                        // mode arrives after RequireCt.toValue.
                        getImpl().setRequireCt(data.mode, new NetworkServiceTestSetRequireCtResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 7: {
                        NetworkServiceTestSetTransportSecurityStateSourceParams data = NetworkServiceTestSetTransportSecurityStateSourceParams.deserialize(messageWithHeader.getPayload());
                        // source arrives as the short read from byte 8.
                        getImpl().setTransportSecurityStateSource(data.source, new NetworkServiceTestSetTransportSecurityStateSourceResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 8:
                        // Decoded only to validate the payload header; the empty struct has
                        // nothing to pass on.
                        NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams.deserialize(messageWithHeader.getPayload());
                        // The implementation receives only the responder.
                        getImpl().setAllowNetworkAccessToHostResolutions(new NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 9:
                        // The same header-only check as ordinal 8.
                        NetworkServiceTestReplaceSystemDnsConfigParams.deserialize(messageWithHeader.getPayload());
                        getImpl().replaceSystemDnsConfig(new NetworkServiceTestReplaceSystemDnsConfigResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 10: {
                        NetworkServiceTestSetTestDohConfigParams data = NetworkServiceTestSetTestDohConfigParams.deserialize(messageWithHeader.getPayload());
                        // mode arrives after SecureDnsMode.toValue, and config as decoded.
                        getImpl().setTestDohConfig(data.mode, data.config, new NetworkServiceTestSetTestDohConfigResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 13:
                        // Header check only; the implementation then gets the responder, and the
                        // level it reports goes back through call(Integer).
                        NetworkServiceTestGetLatestMemoryPressureLevelParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getLatestMemoryPressureLevel(new NetworkServiceTestGetLatestMemoryPressureLevelResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 14:
                        // Header check only; the count goes back through call(Integer).
                        NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams.deserialize(messageWithHeader.getPayload());
                        getImpl().getPeerToPeerConnectionsCountChange(new NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    case 15: {
                        NetworkServiceTestGetEnvironmentVariableValueParams data = NetworkServiceTestGetEnvironmentVariableValueParams.deserialize(messageWithHeader.getPayload());
                        // name is passed to the implementation, and the reply String goes back
                        // through the responder.
                        getImpl().getEnvironmentVariableValue(data.name, new NetworkServiceTestGetEnvironmentVariableValueResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 16: {
                        NetworkServiceTestLogParams data = NetworkServiceTestLogParams.deserialize(messageWithHeader.getPayload());
                        // message is passed on, and the responder sends an empty reply.
                        getImpl().log(data.message, new NetworkServiceTestLogResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 18: {
                        NetworkServiceTestSetSctAuditingRetryDelayParams data = NetworkServiceTestSetSctAuditingRetryDelayParams.deserialize(messageWithHeader.getPayload());
                        // delay may be null, because its pointer was read as nullable.
                        getImpl().setSctAuditingRetryDelay(data.delay, new NetworkServiceTestSetSctAuditingRetryDelayResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 19: {
                        NetworkServiceTestOpenFileParams data = NetworkServiceTestOpenFileParams.deserialize(messageWithHeader.getPayload());
                        // path is passed on, and the responder sends back a boolean with flags 2.
                        getImpl().openFile(data.path, new NetworkServiceTestOpenFileResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 20: {
                        NetworkServiceTestEnumerateFilesParams data = NetworkServiceTestEnumerateFilesParams.deserialize(messageWithHeader.getPayload());
                        // path and factory are passed on; the reply carries the entries array and
                        // the complete flag.
                        getImpl().enumerateFiles(data.path, data.factory, new NetworkServiceTestEnumerateFilesResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case 21: {
                        NetworkServiceTestCreateSimpleCacheParams data = NetworkServiceTestCreateSimpleCacheParams.deserialize(messageWithHeader.getPayload());
                        // The arguments go as factory, path, futuresEnabled, matching the
                        // parameter order of the Proxy method.
                        getImpl().createSimpleCache(data.factory, data.path, data.futuresEnabled, new NetworkServiceTestCreateSimpleCacheResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    // This includes the ordinals 3, 11, 12 and 17. Those are served only by accept, so
                    // a message with one of them that arrives here is refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception text goes to standard error and false is returned, the same result
                // as for an unknown ordinal.
                System.err.println(e.toString());
                return false;
            }
        }

        // Handles messages that expect no response.
        @Override
        public boolean accept(Message message) {
            try {
                // The same conversion as in acceptWithResponder; a bad header throws into the
                // catch.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Without flag 4 the header must carry flags 0, and with it flags 4 (0 + 4). A
                // request sent with flags 1, as the replying methods send theirs, fails this
                // check.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // -2 is tested first; the nested checks then match 3, 11, 12 and 17 in that order,
                // and any other value returns false.
                if (type != -2) {
                    if (type != 3) {
                        if (type != 11) {
                            if (type != 12) {
                                if (type != 17) {
                                    // An ordinal that is neither -2 nor one of the four one-way
                                    // ordinals is refused.
                                    return false;
                                }
                                // Ordinal 17: decodes trialName and passes it to setStringValue.
                                NetworkServiceTestActivateFieldTrialParams data = NetworkServiceTestActivateFieldTrialParams.deserialize(messageWithHeader.getPayload());
                                getImpl().setStringValue(data.trialName);
                                return true;
                            }
                            // Ordinal 12: only the header is checked, then reset runs.
                            NetworkServiceTestCrashOnGetCookieListParams.deserialize(messageWithHeader.getPayload());
                            getImpl().reset();
                            return true;
                        }
                        // Ordinal 11: decodes host from byte 8 and passes it to setSomeString.
                        NetworkServiceTestCrashOnResolveHostParams data = NetworkServiceTestCrashOnResolveHostParams.deserialize(messageWithHeader.getPayload());
                        getImpl().setSomeString(data.host);
                        return true;
                    }
                    // Ordinal 3: only the header is checked, then clear runs.
                    NetworkServiceTestSimulateCrashParams.deserialize(messageWithHeader.getPayload());
                    getImpl().clear();
                    return true;
                }
                // -2 goes to handleRunOrClosePipe with MANAGER only; unlike handleRun, it receives
                // no Core and no responder.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(NetworkServiceTest_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException e) {
                // As in acceptWithResponder, a decode failure is printed and turned into false instead of being
                // rethrown.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Public no-argument constructor with an empty body, since there is no instance state to set
     * up.
     */
    public NetworkServiceTest_Internal() {
    }
}
