/*
 * Defines the message-pipe plumbing for a four-method interface that creates, lists, removes and
 * clears virtual authenticators: a Proxy that turns calls into request messages, a Stub that
 * decodes them and calls an implementation, and one Params/ResponseParams struct pair per method.
 * A call flows Proxy → serialized Params with flag 1 → Stub.acceptWithResponder → implementation →
 * ProxyToResponder → ResponseParams with flag 2 and the same request id → ForwardToCallback → the
 * caller's callback. Each method's ordinal (create 0, get 1, remove 2, clear 3) must match across
 * all four of those places, or replies are rejected as having the wrong header.
 */
package org.chromium.blink.test.mojom;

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
 * Holds no state of its own; it only groups the shared MANAGER and the nested struct, stub, proxy
 * and reply classes that the bindings use for this interface.
 */
class VirtualAuthenticatorManager_Internal {
    /**
     * Built once in the static block below; the Stub passes it to the control-message helpers, so
     * they can describe the interface when running or closing the pipe.
     */
    public static final Interface.Manager<VirtualAuthenticatorManager, VirtualAuthenticatorManager.Proxy> MANAGER;

    static {
        MANAGER = new Interface.Manager<VirtualAuthenticatorManager, VirtualAuthenticatorManager.Proxy>() {
            @Override
            public String getName() {

                // The fully qualified interface name reported to the bindings, used to match this
                // interface with the peer's.
                return "blink.test.mojom.VirtualAuthenticatorManager";
            }

            @Override
            public int getVersion() {

                // Interface version 0, which matches the single version-0 DataHeader that every
                // struct in this file accepts.
                return 0;
            }

            @Override
            public VirtualAuthenticatorManager[] buildArray(final int size) {

                return new VirtualAuthenticatorManager[size];
            }

            @Override
            public Proxy buildProxy(final Core core, final MessageReceiverWithResponder messageReceiver) {

                // Factory used by the bindings to wrap an outgoing pipe endpoint in a Proxy that
                // sends requests.
                return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(final Core core, final VirtualAuthenticatorManager impl) {

                // Factory used by the bindings to wrap an implementation in a Stub that receives
                // and dispatches requests.
                return new Stub(core, impl);
            }
        };
    }

    public VirtualAuthenticatorManager_Internal() {}

    /**
     * Created by the Stub for each clearAuthenticators request; the implementation calls call()
     * once it is done, and that sends the empty reply back on the receiver.
     */
    public static class VirtualAuthenticatorManagerClearAuthenticatorsResponseParamsProxyToResponder implements VirtualAuthenticatorManager.ClearAuthenticators_Response {
        public final Core core;
        public final MessageReceiver receiver;
        /**
         * Copied from the incoming request header so the reply can be matched to the request it
         * answers.
         */
        public final long requestId;

        public VirtualAuthenticatorManagerClearAuthenticatorsResponseParamsProxyToResponder(final Core core, final MessageReceiver receiver, final long requestId) {

            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call() {

            final VirtualAuthenticatorManagerClearAuthenticatorsResponseParams _response = new VirtualAuthenticatorManagerClearAuthenticatorsResponseParams();
            // Ordinal 3 with flag 2 marks this as the clearAuthenticators reply; the echoed
            // requestId lets the sending side route it to the waiting ForwardToCallback.
            final ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(3, 2, this.requestId));

            this.receiver.accept(_message);
        }
    }

    /**
     * Caller-side reply handler registered by Proxy.clearAuthenticators; it checks the reply
     * header and fires the callback with no arguments.
     */
    public static class VirtualAuthenticatorManagerClearAuthenticatorsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final VirtualAuthenticatorManager.ClearAuthenticators_Response response;

        public VirtualAuthenticatorManagerClearAuthenticatorsResponseParamsForwardToCallback(final VirtualAuthenticatorManager.ClearAuthenticators_Response response) {

            this.response = response;
        }

        @Override
        public boolean accept(final Message message) {

            try {
                final ServiceMessage _message = message.asServiceMessage();

                // Rejects anything but ordinal 3 with flag 2, so a reply meant for another method
                // is never delivered to this callback.
                if (!_message.getHeader().validateHeader(3, 2)) {

                    return false;
                }

                // The reply has no fields, so the payload is not decoded; only the header check
                // above guards the callback.
                this.response.call();

                return true;
            } catch (DeserializationException _e) {
                return false;
            }
        }
    }

    /**
     * Empty reply struct: a size of 8 covers only the data header, with no field slots after it.
     */
    public static final class VirtualAuthenticatorManagerClearAuthenticatorsResponseParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;

        static {
            // Only version 0 is listed, so the decoder's header check accepts this single layout.
            headers = new DataHeader[]{new DataHeader(8, 0)};
            header = VirtualAuthenticatorManagerClearAuthenticatorsResponseParams.headers[0];
        }

        /**
         * The version is kept in the Struct base so a decoded instance records the version read
         * from its header.
         */
        public VirtualAuthenticatorManagerClearAuthenticatorsResponseParams(final int version) {
            super(8, version);
        }

        public VirtualAuthenticatorManagerClearAuthenticatorsResponseParams() {

            this(0);
        }

        @Override
        public final void encode(final Encoder obj) {

            // Writes just the data header; the returned encoder is unused because there are no
            // fields to place after it.
            obj.getEncoderAtDataOffset(header);
        }
    }

    /**
     * Empty request struct for clearAuthenticators; the Stub decodes it only to check its data
     * header.
     */
    public static final class VirtualAuthenticatorManagerClearAuthenticatorsParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;

        static {
            headers = new DataHeader[]{new DataHeader(8, 0)};
            header = VirtualAuthenticatorManagerClearAuthenticatorsParams.headers[0];
        }

        public VirtualAuthenticatorManagerClearAuthenticatorsParams(final int version) {
            super(8, version);
        }

        public VirtualAuthenticatorManagerClearAuthenticatorsParams() {

            this(0);
        }

        /**
         * A null decoder yields null instead of throwing; otherwise the header is read and checked
         * and a version-stamped instance is returned.
         */
        public static VirtualAuthenticatorManagerClearAuthenticatorsParams decode(final Decoder decoder0) {

            if (decoder0 == null) {

                return null;
            }
            // Paired with the decrease in the finally block so the decoder's depth counter stays
            // balanced even when header validation throws.
            decoder0.increaseStackDepth();
            try {
                // Checks the data header against the version-0 entry in headers before anything
                // else is read.
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VirtualAuthenticatorManagerClearAuthenticatorsParams.headers);
                final int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The header's elementsOrVersion field carries the struct version for a struct
                // header, and it is passed on to the constructor.
                return new VirtualAuthenticatorManagerClearAuthenticatorsParams(elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message payload in a new Decoder; the Stub uses this entry point for each
         * incoming request.
         */
        public static VirtualAuthenticatorManagerClearAuthenticatorsParams decodeMessage(final Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(final Encoder obj) {

            obj.getEncoderAtDataOffset(header);
        }
    }

    /**
     * Reply sender for removeAuthenticator: the implementation passes the outcome to call(), which
     * serializes it with the original request id.
     */
    public static class VirtualAuthenticatorManagerRemoveAuthenticatorResponseParamsProxyToResponder implements VirtualAuthenticatorManager.RemoveAuthenticator_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public VirtualAuthenticatorManagerRemoveAuthenticatorResponseParamsProxyToResponder(final Core core, final MessageReceiver receiver, final long requestId) {

            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(final Boolean success) {

            final VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams _response = new VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams();
            // The Boolean argument is unboxed into a primitive field here, so passing null would
            // throw a NullPointerException before anything is sent.
            _response.success = success;
            // Ordinal 2 with flag 2 marks the removeAuthenticator reply; ForwardToCallback
            // validates exactly this pair.
            final ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(2, 2, this.requestId));

            this.receiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the removeAuthenticator reply; it turns the decoded success bit back
     * into a callback call.
     */
    public static class VirtualAuthenticatorManagerRemoveAuthenticatorResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final VirtualAuthenticatorManager.RemoveAuthenticator_Response response;

        public VirtualAuthenticatorManagerRemoveAuthenticatorResponseParamsForwardToCallback(final VirtualAuthenticatorManager.RemoveAuthenticator_Response response) {

            this.response = response;
        }

        @Override
        public boolean accept(final Message message) {

            try {
                final ServiceMessage _message = message.asServiceMessage();

                // Only ordinal 2 replies with flag 2 pass; any other message returns false without
                // touching the callback.
                if (!_message.getHeader().validateHeader(2, 2)) {

                    return false;
                }

                // Decodes the payload body, which re-checks the struct's own data header before
                // reading the boolean.
                final VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams data = VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams.decodeMessage(_message.getPayload());
                // A DeserializationException thrown while decoding is caught below and reported as
                // false, so the callback runs only with a fully decoded result.
                this.response.call(data.success);

                return true;
            } catch (DeserializationException _e) {
                return false;
            }
        }
    }

    /**
     * Reply struct carrying one boolean; its size of 16 is the 8-byte data header plus one 8-byte
     * slot holding the field.
     */
    public static final class VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;
        /**
         * Stored at byte offset 8, bit 0; encode and decode must use the same position.
         */
        public boolean success;

        static {
            headers = new DataHeader[]{new DataHeader(16, 0)};
            header = VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams.headers[0];
        }

        public VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams(final int version) {
            super(16, version);
        }

        public VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams() {

            this(0);
        }

        public static VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams decode(final Decoder decoder0) {

            VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams result;
            if (decoder0 == null) {

                result = null;
                return result;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams.headers);
                final int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams(elementsOrVersion);
                // Reads bit 0 of the byte at offset 8, mirroring the encode call below.
                result.success = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams decodeMessage(final Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(final Encoder obj) {

            final Encoder encoder0 = obj.getEncoderAtDataOffset(VirtualAuthenticatorManagerRemoveAuthenticatorResponseParams.header);
            // Writes the flag at offset 8, bit 0, which is where decode reads it back.
            encoder0.encode(this.success, 8, 0);
        }
    }

    /**
     * Request struct for removeAuthenticator; its size of 16 is the header plus one pointer slot
     * for the string.
     */
    public static final class VirtualAuthenticatorManagerRemoveAuthenticatorParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;
        /**
         * The id of the authenticator to remove; it is encoded and decoded at offset 8 with
         * matching arguments on both sides.
         */
        public String authenticatorId;

        static {
            headers = new DataHeader[]{new DataHeader(16, 0)};
            header = VirtualAuthenticatorManagerRemoveAuthenticatorParams.headers[0];
        }

        public VirtualAuthenticatorManagerRemoveAuthenticatorParams(final int version) {
            super(16, version);
        }

        public VirtualAuthenticatorManagerRemoveAuthenticatorParams() {

            this(0);
        }

        public static VirtualAuthenticatorManagerRemoveAuthenticatorParams decode(final Decoder decoder0) {

            VirtualAuthenticatorManagerRemoveAuthenticatorParams result;

            if (decoder0 == null) {

                result = null;
                return result;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VirtualAuthenticatorManagerRemoveAuthenticatorParams.headers);
                final int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new VirtualAuthenticatorManagerRemoveAuthenticatorParams(elementsOrVersion);
                // Follows the pointer at offset 8 to the string data; the boolean argument matches
                // the one passed by encode.
                result.authenticatorId = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VirtualAuthenticatorManagerRemoveAuthenticatorParams decodeMessage(final Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(final Encoder obj) {

            final Encoder encoder0 = obj.getEncoderAtDataOffset(VirtualAuthenticatorManagerRemoveAuthenticatorParams.header);
            // Writes the string through the slot at offset 8, using the same boolean argument as
            // decode.
            encoder0.encode(this.authenticatorId, 8, false);
        }
    }

    /**
     * Reply sender for getAuthenticators; it wraps the implementation's array of authenticator
     * interfaces into the reply struct.
     */
    public static class VirtualAuthenticatorManagerGetAuthenticatorsResponseParamsProxyToResponder implements VirtualAuthenticatorManager.GetAuthenticators_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public VirtualAuthenticatorManagerGetAuthenticatorsResponseParamsProxyToResponder(final Core core, final MessageReceiver receiver, final long requestId) {

            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(final VirtualAuthenticator[] authenticators) {

            final VirtualAuthenticatorManagerGetAuthenticatorsResponseParams _response = new VirtualAuthenticatorManagerGetAuthenticatorsResponseParams();
            _response.authenticators = authenticators;
            // Ordinal 1 with flag 2 marks the getAuthenticators reply.
            final ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(1, 2, this.requestId));

            this.receiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the getAuthenticators reply; it delivers the decoded array of
     * authenticator proxies to the callback.
     */
    public static class VirtualAuthenticatorManagerGetAuthenticatorsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final VirtualAuthenticatorManager.GetAuthenticators_Response response;

        public VirtualAuthenticatorManagerGetAuthenticatorsResponseParamsForwardToCallback(final VirtualAuthenticatorManager.GetAuthenticators_Response response) {

            this.response = response;
        }

        @Override
        public boolean accept(final Message message) {

            try {
                final ServiceMessage _message = message.asServiceMessage();

                // Accepts only ordinal 1 replies with flag 2.
                if (!_message.getHeader().validateHeader(1, 2)) {

                    return false;
                }

                // The decoded array elements are built through VirtualAuthenticator.MANAGER, so
                // the callback receives usable interface objects, not raw handles.
                final VirtualAuthenticatorManagerGetAuthenticatorsResponseParams data = VirtualAuthenticatorManagerGetAuthenticatorsResponseParams.decodeMessage(_message.getPayload());
                this.response.call(data.authenticators);

                return true;
            } catch (DeserializationException _e) {
                return false;
            }
        }
    }

    /**
     * Reply struct with one array of interfaces; its size of 16 leaves a single pointer slot at
     * offset 8 for the array.
     */
    public static final class VirtualAuthenticatorManagerGetAuthenticatorsResponseParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;
        /**
         * Each element travels as an interface endpoint, encoded and decoded through
         * VirtualAuthenticator.MANAGER.
         */
        public VirtualAuthenticator[] authenticators;

        static {
            headers = new DataHeader[]{new DataHeader(16, 0)};
            header = VirtualAuthenticatorManagerGetAuthenticatorsResponseParams.headers[0];
        }

        public VirtualAuthenticatorManagerGetAuthenticatorsResponseParams(final int version) {
            super(16, version);
        }

        public VirtualAuthenticatorManagerGetAuthenticatorsResponseParams() {

            this(0);
        }

        public static VirtualAuthenticatorManagerGetAuthenticatorsResponseParams decode(final Decoder decoder0) {

            VirtualAuthenticatorManagerGetAuthenticatorsResponseParams result;
            if (decoder0 == null) {
                result = null;
                return result;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VirtualAuthenticatorManagerGetAuthenticatorsResponseParams.headers);
                final int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new VirtualAuthenticatorManagerGetAuthenticatorsResponseParams(elementsOrVersion);
                // Reads the array at offset 8 with the same flag and length arguments (0, -1) that
                // encode writes, turning each element into an interface object via the manager.
                result.authenticators = decoder0.readServiceInterfaces(8, 0, -1, VirtualAuthenticator.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VirtualAuthenticatorManagerGetAuthenticatorsResponseParams decodeMessage(final Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(final Encoder obj) {

            final Encoder encoder0 = obj.getEncoderAtDataOffset(VirtualAuthenticatorManagerGetAuthenticatorsResponseParams.header);
            // Mirrors decode: same offset, flags, length argument and manager, so both sides agree
            // on the array layout.
            encoder0.encode(this.authenticators, 8, 0, -1, VirtualAuthenticator.MANAGER);
        }
    }

    /**
     * Empty request struct for getAuthenticators; size 8 is the data header alone.
     */
    public static final class VirtualAuthenticatorManagerGetAuthenticatorsParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;

        static {
            headers = new DataHeader[]{new DataHeader(8, 0)};
            header = VirtualAuthenticatorManagerGetAuthenticatorsParams.headers[0];
        }

        public VirtualAuthenticatorManagerGetAuthenticatorsParams(final int version) {
            super(8, version);
        }

        public VirtualAuthenticatorManagerGetAuthenticatorsParams() {

            this(0);
        }

        public static VirtualAuthenticatorManagerGetAuthenticatorsParams decode(final Decoder decoder0) {

            VirtualAuthenticatorManagerGetAuthenticatorsParams result;
            if (decoder0 == null) {

                result = null;
                return result;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VirtualAuthenticatorManagerGetAuthenticatorsParams.headers);
                final int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // No fields follow the header, so the versioned instance is returned right after
                // validation.
                result = new VirtualAuthenticatorManagerGetAuthenticatorsParams(elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VirtualAuthenticatorManagerGetAuthenticatorsParams decodeMessage(final Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(final Encoder obj) {

            // Writes only the header; the request carries no arguments.
            obj.getEncoderAtDataOffset(header);
        }
    }

    /**
     * Reply sender for createAuthenticator; it passes the newly created authenticator interface
     * back to the caller.
     */
    public static class VirtualAuthenticatorManagerCreateAuthenticatorResponseParamsProxyToResponder implements VirtualAuthenticatorManager.CreateAuthenticator_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public VirtualAuthenticatorManagerCreateAuthenticatorResponseParamsProxyToResponder(final Core core, final MessageReceiver receiver, final long requestId) {

            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(final VirtualAuthenticator authenticator) {

            final VirtualAuthenticatorManagerCreateAuthenticatorResponseParams _response = new VirtualAuthenticatorManagerCreateAuthenticatorResponseParams();
            _response.authenticator = authenticator;
            // Ordinal 0 with flag 2 marks the createAuthenticator reply.
            final ServiceMessage _message = _response.serializeWithHeader(this.core, new MessageHeader(0, 2, this.requestId));

            this.receiver.accept(_message);
        }
    }

    /**
     * Caller-side handler for the createAuthenticator reply; it hands the decoded authenticator
     * interface to the callback.
     */
    public static class VirtualAuthenticatorManagerCreateAuthenticatorResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final VirtualAuthenticatorManager.CreateAuthenticator_Response response;

        public VirtualAuthenticatorManagerCreateAuthenticatorResponseParamsForwardToCallback(final VirtualAuthenticatorManager.CreateAuthenticator_Response response) {

            this.response = response;
        }

        @Override
        public boolean accept(final Message message) {

            try {
                final ServiceMessage _message = message.asServiceMessage();

                // Accepts only ordinal 0 replies with flag 2; anything else returns false.
                if (!_message.getHeader().validateHeader(0, 2)) {

                    return false;
                }

                // Decoding builds the authenticator object via VirtualAuthenticator.MANAGER before
                // the callback is called.
                final VirtualAuthenticatorManagerCreateAuthenticatorResponseParams data = VirtualAuthenticatorManagerCreateAuthenticatorResponseParams.decodeMessage(_message.getPayload());
                this.response.call(data.authenticator);

                return true;
            } catch (DeserializationException _e) {
                return false;
            }
        }
    }

    /**
     * Reply struct holding one interface; its size of 16 is the header plus one 8-byte slot at
     * offset 8.
     */
    public static final class VirtualAuthenticatorManagerCreateAuthenticatorResponseParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;
        public VirtualAuthenticator authenticator;

        static {
            headers = new DataHeader[]{new DataHeader(16, 0)};
            header = VirtualAuthenticatorManagerCreateAuthenticatorResponseParams.headers[0];
        }

        public VirtualAuthenticatorManagerCreateAuthenticatorResponseParams(final int version) {
            super(16, version);
        }

        public VirtualAuthenticatorManagerCreateAuthenticatorResponseParams() {

            this(0);
        }

        public static VirtualAuthenticatorManagerCreateAuthenticatorResponseParams decode(final Decoder decoder0) {

            VirtualAuthenticatorManagerCreateAuthenticatorResponseParams result;

            if (decoder0 == null) {

                result = null;
                return result;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VirtualAuthenticatorManagerCreateAuthenticatorResponseParams.headers);
                final int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new VirtualAuthenticatorManagerCreateAuthenticatorResponseParams(elementsOrVersion);
                // Reads the interface at offset 8 and wraps it through the manager; the boolean
                // argument matches the one used by encode.
                result.authenticator = decoder0.readServiceInterface(8, false, VirtualAuthenticator.MANAGER);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VirtualAuthenticatorManagerCreateAuthenticatorResponseParams decodeMessage(final Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(final Encoder obj) {

            final Encoder encoder0 = obj.getEncoderAtDataOffset(VirtualAuthenticatorManagerCreateAuthenticatorResponseParams.header);
            // Writes the interface at offset 8 with the same boolean argument and manager as
            // decode.
            encoder0.encode(this.authenticator, 8, false, VirtualAuthenticator.MANAGER);
        }
    }

    /**
     * Request struct for createAuthenticator; its one field is a nested struct reached through a
     * pointer at offset 8.
     */
    public static final class VirtualAuthenticatorManagerCreateAuthenticatorParams extends Struct {
        public static final DataHeader[] headers;
        public static final DataHeader header;
        /**
         * The options describing the authenticator to create; they are encoded as a separate
         * struct that the slot points to.
         */
        public VirtualAuthenticatorOptions options;

        static {
            headers = new DataHeader[]{new DataHeader(16, 0)};
            header = VirtualAuthenticatorManagerCreateAuthenticatorParams.headers[0];
        }

        public VirtualAuthenticatorManagerCreateAuthenticatorParams(final int version) {
            super(16, version);
        }

        public VirtualAuthenticatorManagerCreateAuthenticatorParams() {

            this(0);
        }

        public static VirtualAuthenticatorManagerCreateAuthenticatorParams decode(final Decoder decoder0) {

            VirtualAuthenticatorManagerCreateAuthenticatorParams result;

            if (decoder0 == null) {

                result = null;
                return result;
            }
            decoder0.increaseStackDepth();
            try {
                final DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VirtualAuthenticatorManagerCreateAuthenticatorParams.headers);
                final int elementsOrVersion = mainDataHeader.elementsOrVersion;
                result = new VirtualAuthenticatorManagerCreateAuthenticatorParams(elementsOrVersion);
                // readPointer yields a decoder positioned at the nested struct, and
                // VirtualAuthenticatorOptions.decode reads it with its own header check.
                result.options = VirtualAuthenticatorOptions.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static VirtualAuthenticatorManagerCreateAuthenticatorParams decodeMessage(final Message message) {

            return decode(new Decoder(message));
        }

        @Override
        public final void encode(final Encoder obj) {

            final Encoder encoder0 = obj.getEncoderAtDataOffset(VirtualAuthenticatorManagerCreateAuthenticatorParams.header);
            // Writes a pointer at offset 8 and serializes options as a nested struct, matching the
            // readPointer path in decode.
            encoder0.encode(this.options, 8, false);
        }
    }

    /**
     * Receives messages on the implementation side: it validates each header, decodes the matching
     * Params struct and calls the wrapped implementation, handing it a ProxyToResponder for the
     * reply.
     */
    public static final class Stub extends Interface.Stub<VirtualAuthenticatorManager> {
        public Stub(final Core core, final VirtualAuthenticatorManager impl) {

            super(core, impl);
        }

        /**
         * Handles messages that arrive without a responder; every interface method here needs a
         * reply, so only the control ordinal -2 is served and anything else returns false.
         */
        @Override
        public boolean accept(final Message message) {

            try {
                final ServiceMessage _message = message.asServiceMessage();
                final MessageHeader header = _message.getHeader();

                // The expected flags are 4 if bit 4 is set and 0 otherwise; a message that expects
                // a response (flag 1) fails here and must come through acceptWithResponder
                // instead.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {

                    return false;
                }

                switch (header.getType()) {
                    case -2:
                        // Delegates the run-or-close-pipe control message to the shared helper,
                        // using MANAGER for the interface details.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, _message);
                    default:
                        return false;
                }
            } catch (DeserializationException _e) {

                // A malformed message is printed to standard error and refused with false; no
                // exception leaves the stub.
                System.err.println(_e.toString());
                return false;
            }
        }

        /**
         * Dispatches request messages that expect a reply; receiver is where each ProxyToResponder
         * later sends the reply.
         */
        @Override
        public boolean acceptWithResponder(final Message message, final MessageReceiver receiver) {

            try {
                final ServiceMessage _message = message.asServiceMessage();
                final MessageHeader header = _message.getHeader();

                // Requests must carry flag 1, or 5 (1 plus 4) when bit 4 is set; for example,
                // Proxy.removeAuthenticator sends header (2, 1, 0), which passes as 1 and then
                // dispatches to case 2.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {

                    return false;
                }

                // Ordinal -1 carries interface control messages; 0..3 are the interface's methods.
                switch (header.getType()) {
                    case -1:
                        // Control messages with a responder are answered by the shared helper,
                        // which uses the stub's Core to build its reply.
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, _message, receiver);
                    case 0: {
                        VirtualAuthenticatorManagerCreateAuthenticatorParams data = VirtualAuthenticatorManagerCreateAuthenticatorParams.decodeMessage(_message.getPayload());
                        // The responder captures the incoming request id, so the reply the
                        // implementation triggers later carries the same id back.
                        this.getImpl().createAuthenticator(data.options, new VirtualAuthenticatorManagerCreateAuthenticatorResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));

                        return true;
                    }
                    case 1:
                        // The result is discarded because the struct has no fields; the call still
                        // validates the payload's data header before the implementation is
                        // invoked.
                        VirtualAuthenticatorManagerGetAuthenticatorsParams.decodeMessage(_message.getPayload());
                        this.getImpl().getAuthenticators(new VirtualAuthenticatorManagerGetAuthenticatorsResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));

                        return true;
                    case 2: {
                        VirtualAuthenticatorManagerRemoveAuthenticatorParams data = VirtualAuthenticatorManagerRemoveAuthenticatorParams.decodeMessage(_message.getPayload());
                        // For example, a request with ordinal 2 decodes authenticatorId, and the
                        // implementation's later call(true) sends header (2, 2, requestId) with
                        // success set to true.
                        this.getImpl().removeAuthenticator(data.authenticatorId, new VirtualAuthenticatorManagerRemoveAuthenticatorResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));

                        return true;
                    }
                    case 3:
                        // As for case 1, the payload is decoded only so its header is checked
                        // before clearAuthenticators runs.
                        VirtualAuthenticatorManagerClearAuthenticatorsParams.decodeMessage(_message.getPayload());
                        this.getImpl().clearAuthenticators(new VirtualAuthenticatorManagerClearAuthenticatorsResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));

                        return true;
                    default:
                        // An unknown ordinal is refused with false, without calling the
                        // implementation.
                        return false;
                }
            } catch (DeserializationException _e) {

                System.err.println(_e.toString());
                return false;
            }
        }
    }

    /**
     * Caller-side implementation: each method serializes a Params struct with a request header and
     * registers a ForwardToCallback that will receive the reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements VirtualAuthenticatorManager.Proxy {
        public Proxy(final Core core, final MessageReceiverWithResponder messageReceiver) {

            super(core, messageReceiver);
        }

        @Override
        public void createAuthenticator(final VirtualAuthenticatorOptions options, final CreateAuthenticator_Response callback) {

            final VirtualAuthenticatorManagerCreateAuthenticatorParams _message = new VirtualAuthenticatorManagerCreateAuthenticatorParams();
            _message.options = options;
            // Ordinal 0 with flag 1 marks a createAuthenticator request that expects a reply; the
            // request id passed here is 0.
            final MessageHeader header = new MessageHeader(0, 1, 0L);
            // The ForwardToCallback passed here is what later receives the message carrying header
            // (0, 2, requestId) and calls the callback.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), header), new VirtualAuthenticatorManagerCreateAuthenticatorResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getAuthenticators(final GetAuthenticators_Response callback) {

            final VirtualAuthenticatorManagerGetAuthenticatorsParams _message = new VirtualAuthenticatorManagerGetAuthenticatorsParams();
            // Ordinal 1 with flag 1; the Params struct is empty, so only the header and an 8-byte
            // data header are sent.
            final MessageHeader header = new MessageHeader(1, 1, 0L);
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), header), new VirtualAuthenticatorManagerGetAuthenticatorsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void removeAuthenticator(final String authenticatorId, final RemoveAuthenticator_Response callback) {

            final VirtualAuthenticatorManagerRemoveAuthenticatorParams _message = new VirtualAuthenticatorManagerRemoveAuthenticatorParams();
            _message.authenticatorId = authenticatorId;
            // Ordinal 2 with flag 1; the Stub's case 2 reads authenticatorId back from offset 8.
            final MessageHeader header = new MessageHeader(2, 1, 0L);
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), header), new VirtualAuthenticatorManagerRemoveAuthenticatorResponseParamsForwardToCallback(callback));
        }

        @Override
        public void clearAuthenticators(final ClearAuthenticators_Response callback) {

            final VirtualAuthenticatorManagerClearAuthenticatorsParams _message = new VirtualAuthenticatorManagerClearAuthenticatorsParams();
            // Ordinal 3 with flag 1; the reply will be validated as (3, 2) and carries no data.
            final MessageHeader header = new MessageHeader(3, 1, 0L);
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), header), new VirtualAuthenticatorManagerClearAuthenticatorsResponseParamsForwardToCallback(callback));
        }
    }
}
