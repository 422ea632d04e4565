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
 * Wire-level support for NetworkServiceTest: one params struct per request, one per reply, a
 * callback adapter and a responder per replying method, and the Proxy and Stub that tie them
 * together. The ordinals 0 to 21 used in the headers must agree across all of these.
 */
class NetworkServiceTest_Internal {
    /**
     * Factory and metadata for the interface. h builds a Stub around an implementation, g builds a
     * Proxy around a receiver, j gives the interface name, and f allocates an array of the
     * requested length.
     */
    public static final Interface.Manager<NetworkServiceTest, NetworkServiceTest.Proxy> MANAGER = new Interface.Manager<NetworkServiceTest, NetworkServiceTest.Proxy>() {
        @Override
        public Stub h(Core core, NetworkServiceTest impl) {
            return new Stub(core, impl);
        }

        @Override
        public Proxy g(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public int k() {
            return 0;
        }

        @Override
        public String j() {
            return "network.mojom.NetworkServiceTest";
        }

        @Override
        public NetworkServiceTest[] f(int size) {
            return new NetworkServiceTest[size];
        }
    };

    /**
     * Request for addRules: one array of Rule at offset 8, making a 16-byte struct.
     */
    public static final class NetworkServiceTestAddRulesParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public Rule[] rules;

        /**
         * Returns null when decoder is null. Otherwise it reads the rules array, and the call in
         * finally runs whether or not reading throws.
         */
        public static NetworkServiceTestAddRulesParams deserialize(Decoder decoder) {
            NetworkServiceTestAddRulesParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    NetworkServiceTestAddRulesParams params = new NetworkServiceTestAddRulesParams(decoder.d(VERSION_ARRAY).b);
                    Decoder decoder1 = decoder.D(8, false);
                    DataHeader header = decoder1.q(-1);
                    // The array is sized from the decoded element count. A count of zero gives an
                    // empty array and skips the loop entirely.
                    params.rules = new Rule[header.b];
                    for (int i = 0; i < header.b; i++) {
                        // Rule i is read at byte 8 + 8 * i of the array, so rule 0 is at 8 and
                        // rule 2 is at 24. This must match the offsets used by the encoder at 91.
                        Decoder decoder2 = decoder1.D((i * 8) + 8, false);
                        params.rules[i] = Rule.deserialize(decoder2);
                    }
                    // The result is published only after every rule has been decoded. If
                    // Rule.deserialize throws partway through, the exception propagates and the
                    // finally block still runs.
                    result = params;
                } finally {
                    decoder.a();
                }
            }
            return result;
        }

        public static NetworkServiceTestAddRulesParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(VERSION);
            // A null array takes the else branch, so the array path is used only for a non-null
            // rules field.
            if (this.rules != null) {
                Encoder encoder1 = encoder0.H(this.rules.length, 8, -1);
                int i = 0;
                while (true) {
                    Rule[] rulesArray = this.rules;
                    if (i >= rulesArray.length) {
                        // This return leaves the whole method, not just the loop. That is correct
                        // only while rules is the last field; any field added after it would never
                        // be written.
                        return;
                    }
                    // Element i is written at byte 8 + 8 * i, matching the decoder at 65.
                    encoder1.r(rulesArray[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                encoder0.G(8, false);
            }
        }

        /**
         * The size passed up, 16, must equal the size in VERSION_ARRAY.
         */
        public NetworkServiceTestAddRulesParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestAddRulesParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for addRules. It has no deserialize method because the callback side
     * never reads its body.
     */
    public static final class NetworkServiceTestAddRulesResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestAddRulesResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestAddRulesResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the addRules reply on the calling side. The reply has no fields, so after the
     * header check it calls the callback without decoding anything.
     */
    public static class NetworkServiceTestAddRulesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.AddRules_Response mCallback;

        public NetworkServiceTestAddRulesResponseParamsForwardToCallback(NetworkServiceTest.AddRules_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                // This must stay the pair that
                // NetworkServiceTestAddRulesResponseParamsProxyToResponder writes at 162. Any
                // other header makes this return false without calling the callback.
                if (!message.d().l(0, 6)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                // A failed header read is reported as false rather than thrown.
                return false;
            }
        }
    }

    /**
     * Handed to the implementation as the addRules callback. call() sends an empty reply with the
     * request id that the Stub passed in.
     */
    public static class NetworkServiceTestAddRulesResponseParamsProxyToResponder implements NetworkServiceTest.AddRules_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestAddRulesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestAddRulesResponseParams _response = new NetworkServiceTestAddRulesResponseParams();
            // This header carries the pair (0, 6) and the stored request id. The ForwardToCallback
            // for this method accepts only (0, 6) at 137, so the two pairs must change together or
            // every reply is refused.
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(0, 6, this.mRequestId)));
        }
    }

    /**
     * Request for simulateNetworkChange: one int at offset 8 in a 16-byte struct.
     */
    public static final class NetworkServiceTestSimulateNetworkChangeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public int connectionType;

        public static NetworkServiceTestSimulateNetworkChangeParams deserialize(Decoder decoder) {
            NetworkServiceTestSimulateNetworkChangeParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestSimulateNetworkChangeParams(decoder.d(VERSION_ARRAY).b);
                    // The raw wire int is stored first and passed to validate. The next line then
                    // replaces it with the result of toKnownValue, so both calls see the raw
                    // value.
                    ConnectionType.checkKnownValue(result.connectionType = decoder.x(8));
                    result.connectionType = ConnectionType.normalize(result.connectionType);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSimulateNetworkChangeParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            // The int is written at offset 8 exactly as stored. The check and mapping happen only
            // on the decode side.
            encoder.N(VERSION).j(this.connectionType, 8);
        }

        public NetworkServiceTestSimulateNetworkChangeParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestSimulateNetworkChangeParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for simulateNetworkChange.
     */
    public static final class NetworkServiceTestSimulateNetworkChangeResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestSimulateNetworkChangeResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSimulateNetworkChangeResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the simulateNetworkChange reply. It accepts only the pair (1, 2) and calls the
     * callback without decoding the body.
     */
    public static class NetworkServiceTestSimulateNetworkChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SimulateNetworkChange_Response mCallback;

        public NetworkServiceTestSimulateNetworkChangeResponseParamsForwardToCallback(NetworkServiceTest.SimulateNetworkChange_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                // This pair is (1, 2), while most other replies use 6 as the second value. It must
                // stay equal to the header built at 260.
                if (!message.d().l(1, 2)) {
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
     * Responder for simulateNetworkChange. It answers with header (1, 2) and the stored request
     * id.
     */
    public static class NetworkServiceTestSimulateNetworkChangeResponseParamsProxyToResponder implements NetworkServiceTest.SimulateNetworkChange_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestSimulateNetworkChangeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            NetworkServiceTestSimulateNetworkChangeResponseParams _response = new NetworkServiceTestSimulateNetworkChangeResponseParams();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

    /**
     * Request for simulateNetworkQualityChange: one int at offset 8 in a 16-byte struct.
     */
    public static final class NetworkServiceTestSimulateNetworkQualityChangeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public int connectionQuality;

        public static NetworkServiceTestSimulateNetworkQualityChangeParams deserialize(Decoder decoder) {
            NetworkServiceTestSimulateNetworkQualityChangeParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestSimulateNetworkQualityChangeParams(decoder.d(VERSION_ARRAY).b);
                    // Same two-step pattern as connectionType: the raw value goes to validate,
                    // then it is overwritten by toKnownValue.
                    EffectiveConnectionType.validate(result.connectionQuality = decoder.x(8));
                    result.connectionQuality = EffectiveConnectionType.toValue(result.connectionQuality);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSimulateNetworkQualityChangeParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).j(this.connectionQuality, 8);
        }

        public NetworkServiceTestSimulateNetworkQualityChangeParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestSimulateNetworkQualityChangeParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for simulateNetworkQualityChange.
     */
    public static final class NetworkServiceTestSimulateNetworkQualityChangeResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestSimulateNetworkQualityChangeResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSimulateNetworkQualityChangeResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the simulateNetworkQualityChange reply. It accepts only the pair (2, 2).
     */
    public static class NetworkServiceTestSimulateNetworkQualityChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SimulateNetworkQualityChange_Response mCallback;

        public NetworkServiceTestSimulateNetworkQualityChangeResponseParamsForwardToCallback(NetworkServiceTest.SimulateNetworkQualityChange_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(2, 2)) {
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
     * Responder for simulateNetworkQualityChange. It answers with header (2, 2).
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
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

    /**
     * Request for setTransportSecurityStateSource: one short at offset 8.
     */
    public static final class NetworkServiceTestSetTransportSecurityStateSourceParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public short source;

        public static NetworkServiceTestSetTransportSecurityStateSourceParams deserialize(Decoder decoder) {
            NetworkServiceTestSetTransportSecurityStateSourceParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestSetTransportSecurityStateSourceParams(decoder.d(VERSION_ARRAY).b);
                    // The short is read at offset 8. The struct stays 16 bytes because the 2-byte
                    // field still takes a whole 8-byte slot.
                    result.source = decoder.I(8);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSetTransportSecurityStateSourceParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).u(this.source, 8);
        }

        public NetworkServiceTestSetTransportSecurityStateSourceParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestSetTransportSecurityStateSourceParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for setTransportSecurityStateSource.
     */
    public static final class NetworkServiceTestSetTransportSecurityStateSourceResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestSetTransportSecurityStateSourceResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetTransportSecurityStateSourceResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the setTransportSecurityStateSource reply. It accepts only the pair (7, 6).
     */
    public static class NetworkServiceTestSetTransportSecurityStateSourceResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SetTransportSecurityStateSource_Response mCallback;

        public NetworkServiceTestSetTransportSecurityStateSourceResponseParamsForwardToCallback(NetworkServiceTest.SetTransportSecurityStateSource_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(7, 6)) {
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
     * Responder for setTransportSecurityStateSource. It answers with header (7, 6).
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
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(7, 6, this.mRequestId)));
        }
    }

    /**
     * Request for setRequireCt: one int mode at offset 8.
     */
    public static final class NetworkServiceTestSetRequireCtParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public int mode;

        public static NetworkServiceTestSetRequireCtParams deserialize(Decoder decoder) {
            NetworkServiceTestSetRequireCtParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestSetRequireCtParams(decoder.d(VERSION_ARRAY).b);
                    // The raw mode is stored and checked first, then overwritten with the result
                    // of toValue.
                    NetworkServiceTest.RequireCt.checkValue(result.mode = decoder.x(8));
                    result.mode = NetworkServiceTest.RequireCt.toValue(result.mode);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSetRequireCtParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).j(this.mode, 8);
        }

        public NetworkServiceTestSetRequireCtParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestSetRequireCtParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for setRequireCt.
     */
    public static final class NetworkServiceTestSetRequireCtResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestSetRequireCtResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetRequireCtResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the setRequireCt reply. It accepts only the pair (6, 6).
     */
    public static class NetworkServiceTestSetRequireCtResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SetRequireCt_Response mCallback;

        public NetworkServiceTestSetRequireCtResponseParamsForwardToCallback(NetworkServiceTest.SetRequireCt_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(6, 6)) {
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
     * Responder for setRequireCt. It answers with header (6, 6).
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
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(6, 6, this.mRequestId)));
        }
    }

    /**
     * Request for setAllowNetworkAccessToHostResolutions. It has no fields, so it is only the
     * 8-byte header.
     */
    public static final class NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        /**
         * No fields are read. The decoder is still opened and closed so that the header itself is
         * checked.
         */
        public static NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams deserialize(Decoder decoder) {
            NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams(decoder.d(VERSION_ARRAY).b);
                } finally {
                    decoder.a();
                }
            }
            return result;
        }

        public static NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for setAllowNetworkAccessToHostResolutions.
     */
    public static final class NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the setAllowNetworkAccessToHostResolutions reply. It accepts only the pair (8, 6).
     */
    public static class NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SetAllowNetworkAccessToHostResolutions_Response mCallback;

        public NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParamsForwardToCallback(NetworkServiceTest.SetAllowNetworkAccessToHostResolutions_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(8, 6)) {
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
     * Responder for setAllowNetworkAccessToHostResolutions. It answers with header (8, 6).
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
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(8, 6, this.mRequestId)));
        }
    }

    /**
     * Request for replaceSystemDnsConfig. It has no fields, so it is only the 8-byte header.
     */
    public static final class NetworkServiceTestReplaceSystemDnsConfigParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        public static NetworkServiceTestReplaceSystemDnsConfigParams deserialize(Decoder decoder) {
            NetworkServiceTestReplaceSystemDnsConfigParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestReplaceSystemDnsConfigParams(decoder.d(VERSION_ARRAY).b);
                } finally {
                    decoder.a();
                }
            }
            return result;
        }

        public static NetworkServiceTestReplaceSystemDnsConfigParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestReplaceSystemDnsConfigParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestReplaceSystemDnsConfigParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for replaceSystemDnsConfig.
     */
    public static final class NetworkServiceTestReplaceSystemDnsConfigResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestReplaceSystemDnsConfigResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestReplaceSystemDnsConfigResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the replaceSystemDnsConfig reply. It accepts only the pair (9, 6).
     */
    public static class NetworkServiceTestReplaceSystemDnsConfigResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.ReplaceSystemDnsConfig_Response mCallback;

        public NetworkServiceTestReplaceSystemDnsConfigResponseParamsForwardToCallback(NetworkServiceTest.ReplaceSystemDnsConfig_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(9, 6)) {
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
     * Responder for replaceSystemDnsConfig. It answers with header (9, 6).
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
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(9, 6, this.mRequestId)));
        }
    }

    /**
     * Request for setTestDohConfig: an int mode at offset 8 and a DnsOverHttpsConfig at offset 16.
     */
    public static final class NetworkServiceTestSetTestDohConfigParams extends Struct {
        /**
         * 24 bytes = 8 before the first field + 8 for mode at offset 8 + 8 for config at offset
         * 16. Mode is written first and config second, and the decoder reads them in the same
         * order.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public DnsOverHttpsConfig config;
        public int mode;

        public static NetworkServiceTestSetTestDohConfigParams deserialize(Decoder decoder) {
            NetworkServiceTestSetTestDohConfigParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestSetTestDohConfigParams(decoder.d(VERSION_ARRAY).b);
                    // Mode is read, checked and mapped through toRaw before config is decoded. If
                    // the check throws, config is never read.
                    SecureDnsMode.validate(result.mode = decoder.x(8));
                    result.mode = SecureDnsMode.toValue(result.mode);
                    result.config = DnsOverHttpsConfig.decode(decoder.D(16, false));
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSetTestDohConfigParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(VERSION);
            encoder0.j(this.mode, 8);
            encoder0.r(this.config, 16, false);
        }

        public NetworkServiceTestSetTestDohConfigParams(int version) {
            super(24, version);
        }

        public NetworkServiceTestSetTestDohConfigParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for setTestDohConfig.
     */
    public static final class NetworkServiceTestSetTestDohConfigResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestSetTestDohConfigResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetTestDohConfigResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the setTestDohConfig reply. It accepts only the pair (10, 6).
     */
    public static class NetworkServiceTestSetTestDohConfigResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SetTestDohConfig_Response mCallback;

        public NetworkServiceTestSetTestDohConfigResponseParamsForwardToCallback(NetworkServiceTest.SetTestDohConfig_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(10, 6)) {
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
     * Responder for setTestDohConfig. It answers with header (10, 6).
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
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(10, 6, this.mRequestId)));
        }
    }

    /**
     * Body of the ordinal-11 message: one string at offset 8. This method has no reply struct.
     */
    public static final class NetworkServiceTestCrashOnResolveHostParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public String host;

        public static NetworkServiceTestCrashOnResolveHostParams deserialize(Decoder decoder) {
            NetworkServiceTestCrashOnResolveHostParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestCrashOnResolveHostParams(decoder.d(VERSION_ARRAY).b);
                    result.host = decoder.K(8, false);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestCrashOnResolveHostParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).l(this.host, 8, false);
        }

        public NetworkServiceTestCrashOnResolveHostParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestCrashOnResolveHostParams() {
            this(0);
        }
    }

    /**
     * Body of the ordinal-12 message. It has no fields and no reply.
     */
    public static final class NetworkServiceTestCrashOnGetCookieListParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        public static NetworkServiceTestCrashOnGetCookieListParams deserialize(Decoder decoder) {
            NetworkServiceTestCrashOnGetCookieListParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestCrashOnGetCookieListParams(decoder.d(VERSION_ARRAY).b);
                } finally {
                    decoder.a();
                }
            }
            return result;
        }

        public static NetworkServiceTestCrashOnGetCookieListParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestCrashOnGetCookieListParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestCrashOnGetCookieListParams() {
            this(0);
        }
    }

    /**
     * Request for getLatestMemoryPressureLevel. It has no fields.
     */
    public static final class NetworkServiceTestGetLatestMemoryPressureLevelParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        public static NetworkServiceTestGetLatestMemoryPressureLevelParams deserialize(Decoder decoder) {
            NetworkServiceTestGetLatestMemoryPressureLevelParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestGetLatestMemoryPressureLevelParams(decoder.d(VERSION_ARRAY).b);
                } finally {
                    decoder.a();
                }
            }
            return result;
        }

        public static NetworkServiceTestGetLatestMemoryPressureLevelParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestGetLatestMemoryPressureLevelParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestGetLatestMemoryPressureLevelParams() {
            this(0);
        }
    }

    /**
     * Reply for getLatestMemoryPressureLevel: one int level at offset 8 in a 16-byte struct.
     * Unlike the empty replies, it has a deserialize method because the callback side reads it.
     */
    public static final class NetworkServiceTestGetLatestMemoryPressureLevelResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public int level;

        public static NetworkServiceTestGetLatestMemoryPressureLevelResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestGetLatestMemoryPressureLevelResponseParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestGetLatestMemoryPressureLevelResponseParams(decoder.d(VERSION_ARRAY).b);
                    // The raw level is stored and passed to MemoryPressureLevel.c, then replaced
                    // on the next line.
                    MemoryPressureLevel.validate(result.level = decoder.x(8));
                    result.level = MemoryPressureLevel.toKnownValue(result.level);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestGetLatestMemoryPressureLevelResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).j(this.level, 8);
        }

        public NetworkServiceTestGetLatestMemoryPressureLevelResponseParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestGetLatestMemoryPressureLevelResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the getLatestMemoryPressureLevel reply. After the (13, 6) check it decodes the body
     * and passes the level on.
     */
    public static class NetworkServiceTestGetLatestMemoryPressureLevelResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.GetLatestMemoryPressureLevel_Response mCallback;

        public NetworkServiceTestGetLatestMemoryPressureLevelResponseParamsForwardToCallback(NetworkServiceTest.GetLatestMemoryPressureLevel_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(13, 6)) {
                    return false;
                }
                NetworkServiceTestGetLatestMemoryPressureLevelResponseParams response = NetworkServiceTestGetLatestMemoryPressureLevelResponseParams.deserialize(message.e());
                // The int is boxed because the callback interface takes an Integer. The value is
                // the one already validated and mapped during deserialization.
                this.mCallback.respond(Integer.valueOf(response.level));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Responder for getLatestMemoryPressureLevel. It copies the level into a reply struct and
     * sends it with header (13, 6).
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

        @Override // org.chromium.network.mojom.NetworkServiceTest.GetLatestMemoryPressureLevel_Response
        public void respond(Integer level) {
            NetworkServiceTestGetLatestMemoryPressureLevelResponseParams _response = new NetworkServiceTestGetLatestMemoryPressureLevelResponseParams();
            // Unboxing means a null level throws NullPointerException here, before any reply is
            // built or sent.
            _response.level = level.intValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(13, 6, this.mRequestId)));
        }
    }

    /**
     * Request for getPeerToPeerConnectionsCountChange. It has no fields.
     */
    public static final class NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        public static NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams deserialize(Decoder decoder) {
            NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams(decoder.d(VERSION_ARRAY).b);
                } finally {
                    decoder.a();
                }
            }
            return result;
        }

        public static NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams() {
            this(0);
        }
    }

    /**
     * Reply for getPeerToPeerConnectionsCountChange: one int count at offset 8. The count is
     * passed through without any check or mapping.
     */
    public static final class NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public int count;

        public static NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams(decoder.d(VERSION_ARRAY).b);
                    result.count = decoder.x(8);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).j(this.count, 8);
        }

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the getPeerToPeerConnectionsCountChange reply. After the (14, 6) check it decodes
     * the count and boxes it.
     */
    public static class NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.GetPeerToPeerConnectionsCountChange_Response mCallback;

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsForwardToCallback(NetworkServiceTest.GetPeerToPeerConnectionsCountChange_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(14, 6)) {
                    return false;
                }
                NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams response = NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams.deserialize(message.e());
                this.mCallback.respond(Integer.valueOf(response.count));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Responder for getPeerToPeerConnectionsCountChange. It sends the count with header (14, 6).
     */
    public static class NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsProxyToResponder implements NetworkServiceTest.GetPeerToPeerConnectionsCountChange_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest.GetPeerToPeerConnectionsCountChange_Response
        public void respond(Integer count) {
            NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams _response = new NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParams();
            // A null count throws NullPointerException on unboxing, so no reply is sent.
            _response.count = count.intValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(14, 6, this.mRequestId)));
        }
    }

    /**
     * Request for getEnvironmentVariableValue: one string name at offset 8.
     */
    public static final class NetworkServiceTestGetEnvironmentVariableValueParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public String name;

        public static NetworkServiceTestGetEnvironmentVariableValueParams deserialize(Decoder decoder) {
            NetworkServiceTestGetEnvironmentVariableValueParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestGetEnvironmentVariableValueParams(decoder.d(VERSION_ARRAY).b);
                    result.name = decoder.K(8, false);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestGetEnvironmentVariableValueParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).l(this.name, 8, false);
        }

        public NetworkServiceTestGetEnvironmentVariableValueParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestGetEnvironmentVariableValueParams() {
            this(0);
        }
    }

    /**
     * Reply for getEnvironmentVariableValue: one string value at offset 8.
     */
    public static final class NetworkServiceTestGetEnvironmentVariableValueResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public String value;

        public static NetworkServiceTestGetEnvironmentVariableValueResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestGetEnvironmentVariableValueResponseParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestGetEnvironmentVariableValueResponseParams(decoder.d(VERSION_ARRAY).b);
                    result.value = decoder.K(8, false);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestGetEnvironmentVariableValueResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).l(this.value, 8, false);
        }

        public NetworkServiceTestGetEnvironmentVariableValueResponseParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestGetEnvironmentVariableValueResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the getEnvironmentVariableValue reply. After the (15, 6) check it passes the
     * decoded string unchanged.
     */
    public static class NetworkServiceTestGetEnvironmentVariableValueResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.GetEnvironmentVariableValue_Response mCallback;

        public NetworkServiceTestGetEnvironmentVariableValueResponseParamsForwardToCallback(NetworkServiceTest.GetEnvironmentVariableValue_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(15, 6)) {
                    return false;
                }
                NetworkServiceTestGetEnvironmentVariableValueResponseParams response = NetworkServiceTestGetEnvironmentVariableValueResponseParams.deserialize(message.e());
                this.mCallback.respond(response.value);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Responder for getEnvironmentVariableValue. It stores the value as given and sends it with
     * header (15, 6).
     */
    public static class NetworkServiceTestGetEnvironmentVariableValueResponseParamsProxyToResponder implements NetworkServiceTest.GetEnvironmentVariableValue_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestGetEnvironmentVariableValueResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest.GetEnvironmentVariableValue_Response
        public void respond(String value) {
            NetworkServiceTestGetEnvironmentVariableValueResponseParams _response = new NetworkServiceTestGetEnvironmentVariableValueResponseParams();
            _response.value = value;
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(15, 6, this.mRequestId)));
        }
    }

    /**
     * Request for log: one string message at offset 8.
     */
    public static final class NetworkServiceTestLogParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public String message;

        public static NetworkServiceTestLogParams deserialize(Decoder decoder) {
            NetworkServiceTestLogParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestLogParams(decoder.d(VERSION_ARRAY).b);
                    result.message = decoder.K(8, false);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestLogParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).l(this.message, 8, false);
        }

        public NetworkServiceTestLogParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestLogParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for log.
     */
    public static final class NetworkServiceTestLogResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestLogResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestLogResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the log reply. It accepts only the pair (16, 6).
     */
    public static class NetworkServiceTestLogResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.Log_Response mCallback;

        public NetworkServiceTestLogResponseParamsForwardToCallback(NetworkServiceTest.Log_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(16, 6)) {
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
     * Responder for log. It answers with header (16, 6).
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
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(16, 6, this.mRequestId)));
        }
    }

    /**
     * Body of the ordinal-17 message: one string at offset 8, with no reply struct.
     */
    public static final class NetworkServiceTestActivateFieldTrialParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public String trialName;

        public static NetworkServiceTestActivateFieldTrialParams deserialize(Decoder decoder) {
            NetworkServiceTestActivateFieldTrialParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestActivateFieldTrialParams(decoder.d(VERSION_ARRAY).b);
                    result.trialName = decoder.K(8, false);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestActivateFieldTrialParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).l(this.trialName, 8, false);
        }

        public NetworkServiceTestActivateFieldTrialParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestActivateFieldTrialParams() {
            this(0);
        }
    }

    /**
     * Request for setSctAuditingRetryDelay: one TimeDelta at offset 8.
     */
    public static final class NetworkServiceTestSetSctAuditingRetryDelayParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public TimeDelta delay;

        public static NetworkServiceTestSetSctAuditingRetryDelayParams deserialize(Decoder decoder) {
            NetworkServiceTestSetSctAuditingRetryDelayParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestSetSctAuditingRetryDelayParams(decoder.d(VERSION_ARRAY).b);
                    // Unlike the path and config fields, delay is read with true as the last
                    // argument. The encoder at 1435 also passes true, and the two must match.
                    result.delay = TimeDelta.decode(decoder.D(8, true));
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestSetSctAuditingRetryDelayParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).r(this.delay, 8, true);
        }

        public NetworkServiceTestSetSctAuditingRetryDelayParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestSetSctAuditingRetryDelayParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for setSctAuditingRetryDelay.
     */
    public static final class NetworkServiceTestSetSctAuditingRetryDelayResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestSetSctAuditingRetryDelayResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSetSctAuditingRetryDelayResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the setSctAuditingRetryDelay reply. It accepts only the pair (18, 6).
     */
    public static class NetworkServiceTestSetSctAuditingRetryDelayResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.SetSctAuditingRetryDelay_Response mCallback;

        public NetworkServiceTestSetSctAuditingRetryDelayResponseParamsForwardToCallback(NetworkServiceTest.SetSctAuditingRetryDelay_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(18, 6)) {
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
     * Responder for setSctAuditingRetryDelay. It answers with header (18, 6).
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
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(18, 6, this.mRequestId)));
        }
    }

    /**
     * Body of the ordinal-3 message. It has no fields and no reply.
     */
    public static final class NetworkServiceTestSimulateCrashParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        public static NetworkServiceTestSimulateCrashParams deserialize(Decoder decoder) {
            NetworkServiceTestSimulateCrashParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestSimulateCrashParams(decoder.d(VERSION_ARRAY).b);
                } finally {
                    decoder.a();
                }
            }
            return result;
        }

        public static NetworkServiceTestSimulateCrashParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestSimulateCrashParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestSimulateCrashParams() {
            this(0);
        }
    }

    /**
     * Request for mockCertVerifierSetDefaultResult: one int at offset 8. The int is not checked or
     * mapped on decode.
     */
    public static final class NetworkServiceTestMockCertVerifierSetDefaultResultParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public int result;

        public static NetworkServiceTestMockCertVerifierSetDefaultResultParams deserialize(Decoder decoder) {
            NetworkServiceTestMockCertVerifierSetDefaultResultParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestMockCertVerifierSetDefaultResultParams(decoder.d(VERSION_ARRAY).b);
                    result.result = decoder.x(8);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestMockCertVerifierSetDefaultResultParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).j(this.result, 8);
        }

        public NetworkServiceTestMockCertVerifierSetDefaultResultParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestMockCertVerifierSetDefaultResultParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for mockCertVerifierSetDefaultResult.
     */
    public static final class NetworkServiceTestMockCertVerifierSetDefaultResultResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestMockCertVerifierSetDefaultResultResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestMockCertVerifierSetDefaultResultResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the mockCertVerifierSetDefaultResult reply. It accepts only the pair (4, 6).
     */
    public static class NetworkServiceTestMockCertVerifierSetDefaultResultResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.MockCertVerifierSetDefaultResult_Response mCallback;

        public NetworkServiceTestMockCertVerifierSetDefaultResultResponseParamsForwardToCallback(NetworkServiceTest.MockCertVerifierSetDefaultResult_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(4, 6)) {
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
     * Responder for mockCertVerifierSetDefaultResult. It answers with header (4, 6).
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
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(4, 6, this.mRequestId)));
        }
    }

    /**
     * Request for mockCertVerifierAddResult: a certificate, a host, a result and an int error in a
     * 40-byte struct.
     */
    public static final class NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams extends Struct {
        /**
         * 40 bytes = 8 before the first field + 3 slots of 8 (certificate, host, result) + 8 for
         * the 4-byte error, rounded up to a multiple of 8.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public X509Certificate certificate;
        public int error;
        public String host;
        public CertVerifyResult result;

        public static NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams deserialize(Decoder decoder) {
            NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams params = null;
            if (decoder != null) {
                decoder.c();
                try {
                    params = new NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams(decoder.d(VERSION_ARRAY).b);
                    params.certificate = X509Certificate.e(decoder.D(8, false));
                    params.host = decoder.K(16, false);
                    params.result = CertVerifyResult.decode(decoder.D(24, false));
                    // Error is read at offset 32, after three 8-byte slots at 8, 16 and 24. The
                    // order of the reads here does not matter, but each offset must equal the one
                    // in the encoder.
                    params.error = decoder.x(32);
                    return params;
                } finally {
                    decoder.a();
                }
            } else {
                return params;
            }
        }

        public static NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(VERSION);
            encoder0.r(this.certificate, 8, false);
            encoder0.l(this.host, 16, false);
            encoder0.r(this.result, 24, false);
            encoder0.j(this.error, 32);
        }

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams(int version) {
            super(40, version);
        }

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams() {
            this(0);
        }
    }

    /**
     * Empty 8-byte reply for mockCertVerifierAddResult.
     */
    public static final class NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION);
        }

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParams(int version) {
            super(8, version);
        }

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the mockCertVerifierAddResult reply. It accepts only the pair (5, 6).
     */
    public static class NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.MockCertVerifierAddResultForCertAndHost_Response mCallback;

        public NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParamsForwardToCallback(NetworkServiceTest.MockCertVerifierAddResultForCertAndHost_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                if (!message.d().l(5, 6)) {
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
     * Responder for mockCertVerifierAddResult. It answers with header (5, 6).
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
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(5, 6, this.mRequestId)));
        }
    }

    /**
     * Request for openFile: one FilePath at offset 8.
     */
    public static final class NetworkServiceTestOpenFileParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public FilePath path;

        public static NetworkServiceTestOpenFileParams deserialize(Decoder decoder) {
            NetworkServiceTestOpenFileParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestOpenFileParams(decoder.d(VERSION_ARRAY).b);
                    result.path = FilePath.decode(decoder.D(8, false));
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestOpenFileParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).r(this.path, 8, false);
        }

        public NetworkServiceTestOpenFileParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestOpenFileParams() {
            this(0);
        }
    }

    /**
     * Reply for openFile: one flag at offset 8, bit 0, in a 16-byte struct.
     */
    public static final class NetworkServiceTestOpenFileResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public boolean success;

        public static NetworkServiceTestOpenFileResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestOpenFileResponseParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestOpenFileResponseParams(decoder.d(VERSION_ARRAY).b);
                    // The flag is read at offset 8, bit 0. The encoder at 1810 uses the same
                    // offset and bit.
                    result.success = decoder.g(8, 0);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestOpenFileResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).v(this.success, 8, 0);
        }

        public NetworkServiceTestOpenFileResponseParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestOpenFileResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the openFile reply. After the (19, 2) check it decodes the flag and boxes it.
     */
    public static class NetworkServiceTestOpenFileResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.OpenFile_Response mCallback;

        public NetworkServiceTestOpenFileResponseParamsForwardToCallback(NetworkServiceTest.OpenFile_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                // This pair is (19, 2) and must equal the header built at 1860.
                if (!message.d().l(19, 2)) {
                    return false;
                }
                NetworkServiceTestOpenFileResponseParams response = NetworkServiceTestOpenFileResponseParams.deserialize(message.e());
                this.mCallback.respond(Boolean.valueOf(response.success));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Responder for openFile. It sends the flag with header (19, 2).
     */
    public static class NetworkServiceTestOpenFileResponseParamsProxyToResponder implements NetworkServiceTest.OpenFile_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestOpenFileResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest.OpenFile_Response
        public void respond(Boolean success) {
            NetworkServiceTestOpenFileResponseParams _response = new NetworkServiceTestOpenFileResponseParams();
            // A null success throws NullPointerException on unboxing, before the reply is sent.
            _response.success = success.booleanValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(19, 2, this.mRequestId)));
        }
    }

    /**
     * Request for enumerateFiles: a path and a factory interface.
     */
    public static final class NetworkServiceTestEnumerateFilesParams extends Struct {
        /**
         * 24 bytes = 8 before the first field + 8 for path at offset 8 + 8 for factory at offset
         * 16.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public HttpCacheBackendFileOperationsFactory factory;
        public FilePath path;

        public static NetworkServiceTestEnumerateFilesParams deserialize(Decoder decoder) {
            NetworkServiceTestEnumerateFilesParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestEnumerateFilesParams(decoder.d(VERSION_ARRAY).b);
                    result.path = FilePath.decode(decoder.D(8, false));
                    // The factory interface sits at offset 16 and is decoded through its MANAGER.
                    // Reading it with any other manager would change the type of the field.
                    result.factory = decoder.F(16, false, HttpCacheBackendFileOperationsFactory.MANAGER);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestEnumerateFilesParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(VERSION);
            encoder0.r(this.path, 8, false);
            encoder0.p(this.factory, 16, false, HttpCacheBackendFileOperationsFactory.MANAGER);
        }

        public NetworkServiceTestEnumerateFilesParams(int version) {
            super(24, version);
        }

        public NetworkServiceTestEnumerateFilesParams() {
            this(0);
        }
    }

    /**
     * Reply for enumerateFiles: an entries array at offset 8 and a complete flag at offset 16.
     */
    public static final class NetworkServiceTestEnumerateFilesResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public boolean complete;
        public FileEnumerationEntry[] entries;

        public static NetworkServiceTestEnumerateFilesResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestEnumerateFilesResponseParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestEnumerateFilesResponseParams(decoder.d(VERSION_ARRAY).b);
                    Decoder decoder1 = decoder.D(8, false);
                    DataHeader header = decoder1.q(-1);
                    result.entries = new FileEnumerationEntry[header.b];
                    for (int i = 0; i < header.b; i++) {
                        // Element i is read at byte 8 + 8 * i of the array, so element 0 is at 8
                        // and element 3 is at 32. The encoder at 1951 uses the same formula, and
                        // the two must stay identical.
                        Decoder decoder2 = decoder1.D((i * 8) + 8, false);
                        result.entries[i] = FileEnumerationEntry.decode(decoder2);
                    }
                    // This is read from the outer decoder, not from decoder1, because the flag
                    // belongs to this struct and not to the array. Its offset of 16 and bit 0 must
                    // match the encoder call at 1957.
                    result.complete = decoder.g(16, 0);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestEnumerateFilesResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(VERSION);
            if (this.entries != null) {
                Encoder encoder1 = encoder0.H(this.entries.length, 8, -1);
                int i = 0;
                while (true) {
                    FileEnumerationEntry[] entriesArray = this.entries;
                    if (i >= entriesArray.length) {
                        // Break, not return, is required here. The complete flag is written after
                        // the loop, and a return at this point would leave it unencoded. AddRules
                        // can return at the same point only because its array is the last field.
                        break;
                    }
                    encoder1.r(entriesArray[i], (i * 8) + 8, false);
                    i++;
                }
            } else {
                encoder0.G(8, false);
            }
            // The flag sits at offset 16, after the 8-byte array slot at 8. Together with the
            // slots before it, the struct is 24 bytes: 8 + 8 + 8.
            encoder0.v(this.complete, 16, 0);
        }

        public NetworkServiceTestEnumerateFilesResponseParams(int version) {
            super(24, version);
        }

        public NetworkServiceTestEnumerateFilesResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the enumerateFiles reply. It passes both the entries array and the boxed complete
     * flag to the callback.
     */
    public static class NetworkServiceTestEnumerateFilesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.EnumerateFiles_Response mCallback;

        public NetworkServiceTestEnumerateFilesResponseParamsForwardToCallback(NetworkServiceTest.EnumerateFiles_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                // This pair is (20, 2) and must equal the header built at 2008.
                if (!message.d().l(20, 2)) {
                    return false;
                }
                NetworkServiceTestEnumerateFilesResponseParams response = NetworkServiceTestEnumerateFilesResponseParams.deserialize(message.e());
                this.mCallback.respond(response.entries, Boolean.valueOf(response.complete));
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Responder for enumerateFiles. It sends both values with header (20, 2).
     */
    public static class NetworkServiceTestEnumerateFilesResponseParamsProxyToResponder implements NetworkServiceTest.EnumerateFiles_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestEnumerateFilesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest.EnumerateFiles_Response
        public void respond(FileEnumerationEntry[] entries, Boolean complete) {
            NetworkServiceTestEnumerateFilesResponseParams _response = new NetworkServiceTestEnumerateFilesResponseParams();
            _response.entries = entries;
            // A null complete throws NullPointerException here. The entries array, by contrast, is
            // stored as given, null included.
            _response.complete = complete.booleanValue();
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(20, 2, this.mRequestId)));
        }
    }

    /**
     * Request for createSimpleCache: a factory interface, a path and a flag.
     */
    public static final class NetworkServiceTestCreateSimpleCacheParams extends Struct {
        /**
         * 32 bytes = 8 before the first field + 8 for factory + 8 for path + 8 for the
         * futuresEnabled flag, rounded up to a multiple of 8.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public HttpCacheBackendFileOperationsFactory factory;
        public boolean futuresEnabled;
        public FilePath path;

        public static NetworkServiceTestCreateSimpleCacheParams deserialize(Decoder decoder) {
            NetworkServiceTestCreateSimpleCacheParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestCreateSimpleCacheParams(decoder.d(VERSION_ARRAY).b);
                    result.factory = decoder.F(8, false, HttpCacheBackendFileOperationsFactory.MANAGER);
                    result.path = FilePath.decode(decoder.D(16, false));
                    // futuresEnabled is read at offset 24, bit 0, after the two 8-byte slots for
                    // factory and path.
                    result.futuresEnabled = decoder.g(24, 0);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestCreateSimpleCacheParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(VERSION);
            encoder0.p(this.factory, 8, false, HttpCacheBackendFileOperationsFactory.MANAGER);
            encoder0.r(this.path, 16, false);
            encoder0.v(this.futuresEnabled, 24, 0);
        }

        public NetworkServiceTestCreateSimpleCacheParams(int version) {
            super(32, version);
        }

        public NetworkServiceTestCreateSimpleCacheParams() {
            this(0);
        }
    }

    /**
     * Reply for createSimpleCache: one SimpleCache interface at offset 8.
     */
    public static final class NetworkServiceTestCreateSimpleCacheResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader VERSION = VERSION_ARRAY[0];
        public SimpleCache simpleCache;

        public static NetworkServiceTestCreateSimpleCacheResponseParams deserialize(Decoder decoder) {
            NetworkServiceTestCreateSimpleCacheResponseParams result = null;
            if (decoder != null) {
                decoder.c();
                try {
                    result = new NetworkServiceTestCreateSimpleCacheResponseParams(decoder.d(VERSION_ARRAY).b);
                    // simpleCache is read with true as the last argument, matching the encoder at
                    // 2085. The factory fields in the request structs use false on both sides.
                    result.simpleCache = decoder.F(8, true, SimpleCache.MANAGER);
                    return result;
                } finally {
                    decoder.a();
                }
            } else {
                return result;
            }
        }

        public static NetworkServiceTestCreateSimpleCacheResponseParams deserialize(Message message) {
            return deserialize(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            encoder.N(VERSION).p(this.simpleCache, 8, true, SimpleCache.MANAGER);
        }

        public NetworkServiceTestCreateSimpleCacheResponseParams(int version) {
            super(16, version);
        }

        public NetworkServiceTestCreateSimpleCacheResponseParams() {
            this(0);
        }
    }

    /**
     * Receives the createSimpleCache reply. After the (21, 2) check it hands the decoded
     * SimpleCache to the callback.
     */
    public static class NetworkServiceTestCreateSimpleCacheResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final NetworkServiceTest.CreateSimpleCache_Response mCallback;

        public NetworkServiceTestCreateSimpleCacheResponseParamsForwardToCallback(NetworkServiceTest.CreateSimpleCache_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean Y1(Message messageWithHeader) {
            try {
                ServiceMessage message = messageWithHeader.a();
                // This pair is (21, 2) and must equal the header built at 2135.
                if (!message.d().l(21, 2)) {
                    return false;
                }
                NetworkServiceTestCreateSimpleCacheResponseParams response = NetworkServiceTestCreateSimpleCacheResponseParams.deserialize(message.e());
                this.mCallback.respond(response.simpleCache);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Responder for createSimpleCache. It sends the SimpleCache with header (21, 2).
     */
    public static class NetworkServiceTestCreateSimpleCacheResponseParamsProxyToResponder implements NetworkServiceTest.CreateSimpleCache_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public NetworkServiceTestCreateSimpleCacheResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest.CreateSimpleCache_Response
        public void respond(SimpleCache simpleCache) {
            NetworkServiceTestCreateSimpleCacheResponseParams _response = new NetworkServiceTestCreateSimpleCacheResponseParams();
            _response.simpleCache = simpleCache;
            this.mMessageReceiver.Y1(_response.d(this.mCore, new MessageHeader(21, 2, this.mRequestId)));
        }
    }

    /**
     * Calling side of the interface. Methods with a callback send a header with request id 0
     * together with the matching ForwardToCallback; the four methods without one use the
     * single-argument header.
     */
    public static final class Proxy extends Interface.AbstractProxy implements NetworkServiceTest.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void addRules(Rule[] rules, NetworkServiceTest.AddRules_Response ___callback) {
            NetworkServiceTestAddRulesParams _message = new NetworkServiceTestAddRulesParams();
            _message.rules = rules;
            // The first header value, 0, is the ordinal that Stub.Ec dispatches on in case 0. It
            // is also the first value the reply check at 137 expects.
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(0, 1, 0L)), new NetworkServiceTestAddRulesResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void simulateNetworkChange(int connectionType, NetworkServiceTest.SimulateNetworkChange_Response ___callback) {
            NetworkServiceTestSimulateNetworkChangeParams _message = new NetworkServiceTestSimulateNetworkChangeParams();
            _message.connectionType = connectionType;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(1, 1, 0L)), new NetworkServiceTestSimulateNetworkChangeResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void simulateNetworkQualityChange(int connectionQuality, NetworkServiceTest.SimulateNetworkQualityChange_Response ___callback) {
            NetworkServiceTestSimulateNetworkQualityChangeParams _message = new NetworkServiceTestSimulateNetworkQualityChangeParams();
            _message.connectionQuality = connectionQuality;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(2, 1, 0L)), new NetworkServiceTestSimulateNetworkQualityChangeResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void clear() {
            // Ordinal 3 is sent with the single-argument header and an empty SimulateCrashParams
            // struct, and no callback is passed. Stub.Y1 handles type 3 by decoding that same
            // struct.
            co().B().Y1(new NetworkServiceTestSimulateCrashParams().d(co().Fo(), new MessageHeader(3)));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void mockCertVerifierSetDefaultResult(int result, NetworkServiceTest.MockCertVerifierSetDefaultResult_Response ___callback) {
            NetworkServiceTestMockCertVerifierSetDefaultResultParams _message = new NetworkServiceTestMockCertVerifierSetDefaultResultParams();
            _message.result = result;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(4, 1, 0L)), new NetworkServiceTestMockCertVerifierSetDefaultResultResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void mockCertVerifierAddResult(X509Certificate certificate, String host, CertVerifyResult result, int error, NetworkServiceTest.MockCertVerifierAddResultForCertAndHost_Response ___callback) {
            NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams _message = new NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams();
            _message.certificate = certificate;
            _message.host = host;
            _message.result = result;
            _message.error = error;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(5, 1, 0L)), new NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setRequireCt(int mode, NetworkServiceTest.SetRequireCt_Response ___callback) {
            NetworkServiceTestSetRequireCtParams _message = new NetworkServiceTestSetRequireCtParams();
            _message.mode = mode;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(6, 1, 0L)), new NetworkServiceTestSetRequireCtResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setTransportSecurityStateSource(short source, NetworkServiceTest.SetTransportSecurityStateSource_Response ___callback) {
            NetworkServiceTestSetTransportSecurityStateSourceParams _message = new NetworkServiceTestSetTransportSecurityStateSourceParams();
            _message.source = source;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(7, 1, 0L)), new NetworkServiceTestSetTransportSecurityStateSourceResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setAllowNetworkAccessToHostResolutions(NetworkServiceTest.SetAllowNetworkAccessToHostResolutions_Response ___callback) {
            NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams _message = new NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams();
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(8, 1, 0L)), new NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void replaceSystemDnsConfig(NetworkServiceTest.ReplaceSystemDnsConfig_Response ___callback) {
            NetworkServiceTestReplaceSystemDnsConfigParams _message = new NetworkServiceTestReplaceSystemDnsConfigParams();
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(9, 1, 0L)), new NetworkServiceTestReplaceSystemDnsConfigResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setTestDohConfig(int mode, DnsOverHttpsConfig config, NetworkServiceTest.SetTestDohConfig_Response ___callback) {
            NetworkServiceTestSetTestDohConfigParams _message = new NetworkServiceTestSetTestDohConfigParams();
            _message.mode = mode;
            _message.config = config;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(10, 1, 0L)), new NetworkServiceTestSetTestDohConfigResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setSomeString(String host) {
            NetworkServiceTestCrashOnResolveHostParams _message = new NetworkServiceTestCrashOnResolveHostParams();
            _message.host = host;
            // Ordinal 11 carries the host string in a CrashOnResolveHostParams struct at offset 8,
            // with no reply. Stub.Y1 must decode the same class for type 11.
            co().B().Y1(_message.d(co().Fo(), new MessageHeader(11)));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void reset() {
            // Ordinal 12 sends an empty CrashOnGetCookieListParams struct and expects no reply. It
            // is handled in Stub.Y1, not Stub.Ec.
            co().B().Y1(new NetworkServiceTestCrashOnGetCookieListParams().d(co().Fo(), new MessageHeader(12)));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void getLatestMemoryPressureLevel(NetworkServiceTest.GetLatestMemoryPressureLevel_Response ___callback) {
            co().B().Ec(new NetworkServiceTestGetLatestMemoryPressureLevelParams().d(co().Fo(), new MessageHeader(13, 1, 0L)), new NetworkServiceTestGetLatestMemoryPressureLevelResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void getPeerToPeerConnectionsCountChange(NetworkServiceTest.GetPeerToPeerConnectionsCountChange_Response ___callback) {
            co().B().Ec(new NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams().d(co().Fo(), new MessageHeader(14, 1, 0L)), new NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void getEnvironmentVariableValue(String name, NetworkServiceTest.GetEnvironmentVariableValue_Response ___callback) {
            NetworkServiceTestGetEnvironmentVariableValueParams _message = new NetworkServiceTestGetEnvironmentVariableValueParams();
            _message.name = name;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(15, 1, 0L)), new NetworkServiceTestGetEnvironmentVariableValueResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void log(String message, NetworkServiceTest.Log_Response ___callback) {
            NetworkServiceTestLogParams _message = new NetworkServiceTestLogParams();
            _message.message = message;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(16, 1, 0L)), new NetworkServiceTestLogResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setStringValue(String trialName) {
            NetworkServiceTestActivateFieldTrialParams _message = new NetworkServiceTestActivateFieldTrialParams();
            _message.trialName = trialName;
            // Ordinal 17 carries trialName in an ActivateFieldTrialParams struct and expects no
            // reply. It is handled in Stub.Y1.
            co().B().Y1(_message.d(co().Fo(), new MessageHeader(17)));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void setSctAuditingRetryDelay(TimeDelta delay, NetworkServiceTest.SetSctAuditingRetryDelay_Response ___callback) {
            NetworkServiceTestSetSctAuditingRetryDelayParams _message = new NetworkServiceTestSetSctAuditingRetryDelayParams();
            _message.delay = delay;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(18, 1, 0L)), new NetworkServiceTestSetSctAuditingRetryDelayResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void openFile(FilePath path, NetworkServiceTest.OpenFile_Response ___callback) {
            NetworkServiceTestOpenFileParams _message = new NetworkServiceTestOpenFileParams();
            _message.path = path;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(19, 1, 0L)), new NetworkServiceTestOpenFileResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void enumerateFiles(FilePath path, HttpCacheBackendFileOperationsFactory factory, NetworkServiceTest.EnumerateFiles_Response ___callback) {
            NetworkServiceTestEnumerateFilesParams _message = new NetworkServiceTestEnumerateFilesParams();
            _message.path = path;
            _message.factory = factory;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(20, 1, 0L)), new NetworkServiceTestEnumerateFilesResponseParamsForwardToCallback(___callback));
        }

        @Override // org.chromium.network.mojom.NetworkServiceTest
        public void createSimpleCache(HttpCacheBackendFileOperationsFactory factory, FilePath path, boolean futuresEnabled, NetworkServiceTest.CreateSimpleCache_Response ___callback) {
            NetworkServiceTestCreateSimpleCacheParams _message = new NetworkServiceTestCreateSimpleCacheParams();
            _message.factory = factory;
            _message.path = path;
            _message.futuresEnabled = futuresEnabled;
            co().B().Ec(_message.d(co().Fo(), new MessageHeader(21, 1, 0L)), new NetworkServiceTestCreateSimpleCacheResponseParamsForwardToCallback(___callback));
        }
    }

    /**
     * Serving side of the interface. Ec dispatches the methods that reply and Y1 dispatches the
     * four that do not; each ordinal must appear in exactly one of the two.
     */
    public static final class Stub extends Interface.Stub<NetworkServiceTest> {
        public Stub(Core core, NetworkServiceTest impl) {
            super(core, impl);
        }

        // Handles messages that expect a response.
        @Override
        public boolean Ec(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                // A message whose header fails this check is rejected before its type is read, so
                // no case below runs for it.
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.e();
                // Type -1 is routed to the control-message helper and never reaches the method
                // switch. No interface method may therefore use -1.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.a(Fo(), NetworkServiceTest_Internal.MANAGER, messageWithHeader, responder);
                }
                switch (type) {
                    case 0: {
                        NetworkServiceTestAddRulesParams data = NetworkServiceTestAddRulesParams.deserialize(messageWithHeader.e());
                        // The responder is built with the request id from the incoming header, so
                        // the reply carries that id back.
                        c().addRules(data.rules, new NetworkServiceTestAddRulesResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 1: {
                        NetworkServiceTestSimulateNetworkChangeParams data = NetworkServiceTestSimulateNetworkChangeParams.deserialize(messageWithHeader.e());
                        c().simulateNetworkChange(data.connectionType, new NetworkServiceTestSimulateNetworkChangeResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 2: {
                        NetworkServiceTestSimulateNetworkQualityChangeParams data = NetworkServiceTestSimulateNetworkQualityChangeParams.deserialize(messageWithHeader.e());
                        c().simulateNetworkQualityChange(data.connectionQuality, new NetworkServiceTestSimulateNetworkQualityChangeResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 4: {
                        NetworkServiceTestMockCertVerifierSetDefaultResultParams data = NetworkServiceTestMockCertVerifierSetDefaultResultParams.deserialize(messageWithHeader.e());
                        c().mockCertVerifierSetDefaultResult(data.result, new NetworkServiceTestMockCertVerifierSetDefaultResultResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 5: {
                        NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams data = NetworkServiceTestMockCertVerifierAddResultForCertAndHostParams.deserialize(messageWithHeader.e());
                        c().mockCertVerifierAddResult(data.certificate, data.host, data.result, data.error, new NetworkServiceTestMockCertVerifierAddResultForCertAndHostResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 6: {
                        NetworkServiceTestSetRequireCtParams data = NetworkServiceTestSetRequireCtParams.deserialize(messageWithHeader.e());
                        c().setRequireCt(data.mode, new NetworkServiceTestSetRequireCtResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 7: {
                        NetworkServiceTestSetTransportSecurityStateSourceParams data = NetworkServiceTestSetTransportSecurityStateSourceParams.deserialize(messageWithHeader.e());
                        c().setTransportSecurityStateSource(data.source, new NetworkServiceTestSetTransportSecurityStateSourceResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    // The empty params struct is still decoded, even though nothing is read from
                    // it. If that call throws DeserializationException, the implementation is
                    // never called.
                    case 8:
                        NetworkServiceTestSetAllowNetworkAccessToHostResolutionsParams.deserialize(messageWithHeader.e());
                        c().setAllowNetworkAccessToHostResolutions(new NetworkServiceTestSetAllowNetworkAccessToHostResolutionsResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 9:
                        NetworkServiceTestReplaceSystemDnsConfigParams.deserialize(messageWithHeader.e());
                        c().replaceSystemDnsConfig(new NetworkServiceTestReplaceSystemDnsConfigResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 10: {
                        NetworkServiceTestSetTestDohConfigParams data = NetworkServiceTestSetTestDohConfigParams.deserialize(messageWithHeader.e());
                        c().setTestDohConfig(data.mode, data.config, new NetworkServiceTestSetTestDohConfigResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    // As with cases 8 and 9, the request body is decoded only for its checks; the
                    // result is dropped.
                    case 13:
                        NetworkServiceTestGetLatestMemoryPressureLevelParams.deserialize(messageWithHeader.e());
                        c().getLatestMemoryPressureLevel(new NetworkServiceTestGetLatestMemoryPressureLevelResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 14:
                        NetworkServiceTestGetPeerToPeerConnectionsCountChangeParams.deserialize(messageWithHeader.e());
                        c().getPeerToPeerConnectionsCountChange(new NetworkServiceTestGetPeerToPeerConnectionsCountChangeResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    case 15: {
                        NetworkServiceTestGetEnvironmentVariableValueParams data = NetworkServiceTestGetEnvironmentVariableValueParams.deserialize(messageWithHeader.e());
                        c().getEnvironmentVariableValue(data.name, new NetworkServiceTestGetEnvironmentVariableValueResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 16: {
                        NetworkServiceTestLogParams data = NetworkServiceTestLogParams.deserialize(messageWithHeader.e());
                        c().log(data.message, new NetworkServiceTestLogResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 18: {
                        NetworkServiceTestSetSctAuditingRetryDelayParams data = NetworkServiceTestSetSctAuditingRetryDelayParams.deserialize(messageWithHeader.e());
                        c().setSctAuditingRetryDelay(data.delay, new NetworkServiceTestSetSctAuditingRetryDelayResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 19: {
                        NetworkServiceTestOpenFileParams data = NetworkServiceTestOpenFileParams.deserialize(messageWithHeader.e());
                        c().openFile(data.path, new NetworkServiceTestOpenFileResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 20: {
                        NetworkServiceTestEnumerateFilesParams data = NetworkServiceTestEnumerateFilesParams.deserialize(messageWithHeader.e());
                        c().enumerateFiles(data.path, data.factory, new NetworkServiceTestEnumerateFilesResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    case 21: {
                        NetworkServiceTestCreateSimpleCacheParams data = NetworkServiceTestCreateSimpleCacheParams.deserialize(messageWithHeader.e());
                        c().createSimpleCache(data.factory, data.path, data.futuresEnabled, new NetworkServiceTestCreateSimpleCacheResponseParamsProxyToResponder(Fo(), responder, header.c()));
                        return true;
                    }
                    // This includes the ordinals 3, 11, 12 and 17. Those are served only by Y1, so
                    // a message with one of them that arrives here is refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception is printed and swallowed, so the caller only sees false. Nothing
                // reaches the implementation for that message.
                System.err.println(e.toString());
                return false;
            }
        }

        // Handles messages that expect no response.
        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(header.f(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.e();
                // In this path type -2, not -1, goes to the control-message helper. Every other
                // type must be 3, 11, 12 or 17, or the message is refused.
                if (type != -2) {
                    if (type != 3) {
                        if (type != 11) {
                            if (type != 12) {
                                if (type != 17) {
                                    return false;
                                }
                                // Type 17 uses the params class that setStringValue encodes at
                                // 2261.
                                NetworkServiceTestActivateFieldTrialParams data = NetworkServiceTestActivateFieldTrialParams.deserialize(messageWithHeader.e());
                                c().setStringValue(data.trialName);
                                return true;
                            }
                            // The decoded struct has no fields, but decoding still runs first, so
                            // a malformed body stops reset() from being called.
                            NetworkServiceTestCrashOnGetCookieListParams.deserialize(messageWithHeader.e());
                            c().reset();
                            return true;
                        }
                        // Type 11 uses the params class that setSomeString encodes at 2225. The
                        // host string comes from offset 8 of that struct.
                        NetworkServiceTestCrashOnResolveHostParams data = NetworkServiceTestCrashOnResolveHostParams.deserialize(messageWithHeader.e());
                        c().setSomeString(data.host);
                        return true;
                    }
                    // Type 3 is decoded with the same params class that clear() encodes at 2167.
                    // Changing one class without the other would break decoding.
                    NetworkServiceTestSimulateCrashParams.deserialize(messageWithHeader.e());
                    c().clear();
                    return true;
                }
                return InterfaceControlMessagesHelper.b(NetworkServiceTest_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException e) {
                // As in Ec, a decode failure is printed and turned into false instead of being
                // rethrown.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public NetworkServiceTest_Internal() {
    }
}
