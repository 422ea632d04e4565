/*
 * Mojo bindings for the blink.mojom.Authenticator interface: wire structs for each method's
 * request and reply, a client-side Proxy and a server-side Stub. A Proxy method fills the matching
 * Params struct, serializes it under a header whose type number names the method, and hands it to
 * the message receiver along with a ForwardToCallback object. On the far end the Stub validates
 * the header, decodes the payload by type and calls the implementation, passing a ProxyToResponder
 * for methods that reply. That responder serializes the answer under the same type and request id,
 * and the ForwardToCallback decodes it and invokes the caller's callback. Cancel, type 3, has no
 * reply and skips the responder and callback steps.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

/* package */ class Authenticator_Internal {
    /**
     * Ties the interface name and version 0 to factories for proxies, stubs and arrays; the Stub
     * also hands this object to the control-message helpers so they can answer pipe control
     * requests for this interface.
     */
    public static final Interface.Manager<Authenticator, Authenticator.Proxy> authenticatorManager =
            new Interface.Manager<Authenticator, Authenticator.Proxy>() {
                @Override
                public java.lang.String getName() {
                    return "blink.mojom.Authenticator";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public Authenticator[] buildArray(int size) {
                    return new Authenticator[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, Authenticator impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Server side: turns incoming messages into calls on the wrapped Authenticator implementation.
     * Messages without a reply arrive through accept, those expecting one through
     * acceptWithResponder; an unknown type or undecodable payload makes either method return false
     * rather than throw.
     */
    public static final class Stub extends Interface.Stub<Authenticator> {
        public Stub(Core core, Authenticator impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 0x0 unless the header itself carries 0x4, in which case 0x4
                // is expected; a header that fails this check is refused before its type is looked
                // at.
                if (!header.validateHeader(header.hasFlag(0x4) ? 0x4 : 0x0)) {
                    return false;
                }
                switch (header.getType()) {
                // Negative types are interface control messages, answered by the shared helper
                // using this interface's manager instead of the implementation.
                case -2:
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(authenticatorManager, messageWithHeader);

                case 3:
                    // The cancel payload has no fields, so decoding it only validates its data
                    // header; the decoded struct is discarded.
                    AuthenticatorCancelParams.decodeMessage(messageWithHeader.getPayload());
                    getImpl().cancel();
                    return true;
                default:
                    return false;
                }
            } catch (DeserializationException exception) {
                // Decoding failures are printed to standard error and reported as an unhandled
                // message; the exception never reaches the caller.
                System.err.println(exception.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same rule as in accept, except that 0x1 must be set, matching the 0x1 the Proxy
                // puts on every request it sends with a responder; with 0x4 also present the
                // expected value is 0x5.
                if (!header.validateHeader(header.hasFlag(0x4) ? 0x5 : 0x1)) {
                    return false;
                }
                switch (header.getType()) {
                case -1:
                    // Control message -1 needs an answer, so this helper also gets the core and
                    // the receiver to reply on.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), authenticatorManager, messageWithHeader, receiver);
                case 0:
                    AuthenticatorMakeCredentialParams data = AuthenticatorMakeCredentialParams.decodeMessage(messageWithHeader.getPayload());
                    // The responder captures the core, the receiver and the incoming request id,
                    // so whenever the implementation calls it the reply goes back on that receiver
                    // tagged with this request's id.
                    getImpl().makeCredential(data.options, new AuthenticatorMakeCredentialResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                    return true;
                case 1:
                    AuthenticatorGetAssertionParams assertionData = AuthenticatorGetAssertionParams.decodeMessage(messageWithHeader.getPayload());
                    getImpl().getAssertion(assertionData.options, new AuthenticatorGetAssertionResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                    return true;
                case 2:
                    // This request struct is empty; it is decoded only to validate it, and the
                    // implementation is called with nothing but the responder.
                    AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams.decodeMessage(messageWithHeader.getPayload());
                    getImpl().isUserVerifyingPlatformAuthenticatorAvailable(new AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                    return true;
                default:
                    return false;
                }
            } catch (DeserializationException exception) {
                System.err.println(exception.toString());
                return false;
            }
        }
    }

    /**
     * Client side: each method wraps its arguments in the matching Params struct and sends it
     * through the proxy handler's receiver. Methods with a reply go through acceptWithResponder
     * with a ForwardToCallback receiver; cancel goes through plain accept, so the Stub sees it in
     * accept, not acceptWithResponder.
     */
    public static final class Proxy extends Interface.AbstractProxy implements Authenticator.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void makeCredential(PublicKeyCredentialCreationOptions options, Authenticator.MakeCredential_Response callback) {
            AuthenticatorMakeCredentialParams _message = new AuthenticatorMakeCredentialParams();
            _message.options = options;
            // Type 0 selects makeCredential in the Stub's switch and flag 0x1 satisfies its
            // acceptWithResponder check; the ForwardToCallback created here later expects a type 0
            // reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 0x1, 0)), new AuthenticatorMakeCredentialResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getAssertion(PublicKeyCredentialRequestOptions options, Authenticator.GetAssertion_Response callback) {
            AuthenticatorGetAssertionParams _message = new AuthenticatorGetAssertionParams();
            _message.options = options;
            // Type 1 is getAssertion on both sides, and its reply receiver checks for type 1 as
            // well.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 0x1, 0)), new AuthenticatorGetAssertionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void isUserVerifyingPlatformAuthenticatorAvailable(Authenticator.IsUserVerifyingPlatformAuthenticatorAvailable_Response callback) {
            AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams _message = new AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams();
            // No arguments are sent: the empty struct carries only its header, and the reply
            // receiver checks for type 2.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 0x1, 0)), new AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParamsForwardToCallback(callback));
        }

        @Override
        public void cancel() {
            AuthenticatorCancelParams _message = new AuthenticatorCancelParams();
            // The one-argument header carries type 3 and no flags, which is what the Stub's accept
            // path validates; no reply receiver is registered.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }
    }

    /**
     * makeCredential request on the wire: 16 bytes, the 8-byte data header followed by a single
     * pointer at offset 0x8 to the creation options.
     */
    public static final class AuthenticatorMakeCredentialParams extends Struct {
        /**
         * Only one entry, version 0 with 16 bytes, is listed, so incoming headers are checked
         * against that size and version alone.
         */
        public static final DataHeader[] dataHeaders = {new DataHeader(16,0)};

        public static final DataHeader dataHeader = dataHeaders[0];

        public PublicKeyCredentialCreationOptions options;

        /**
         * Returns null when given no decoder; otherwise reads and checks the data header, then
         * follows the options pointer.
         */
        public static AuthenticatorMakeCredentialParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised for this nested decode and lowered in finally, so it stays balanced
            // even when a read throws.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(dataHeaders);
                // The struct keeps the version read from the wire rather than the default 0 used
                // by the no-argument constructor.
                AuthenticatorMakeCredentialParams result = new AuthenticatorMakeCredentialParams(mainDataHeader.elementsOrVersion);
                // false marks options as required, so a null pointer here fails decoding instead
                // of producing null options.
                result.options = PublicKeyCredentialCreationOptions.decode(decoder0.readPointer(0x8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AuthenticatorMakeCredentialParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Field offsets below are relative to the struct's data header and must match the
            // offsets decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(dataHeader);
            encoder0.encode(options, 0x8, false);
        }

        public AuthenticatorMakeCredentialParams() {
            this(0);
        }

        public AuthenticatorMakeCredentialParams(int version) {
            super(0x10, version);
        }
    }

    /**
     * makeCredential reply, 32 bytes: 8-byte header, the status int at 0x8 padded to 8 bytes, then
     * pointers to the response at 0x10 and the exception details at 0x18; 0x18 + 8 = 0x20 = 32,
     * the size passed to the constructor.
     */
    public static final class AuthenticatorMakeCredentialResponseParams extends Struct {
        public static final DataHeader[] dataHeaders = {new DataHeader(32,0)};

        public static final DataHeader dataHeader = dataHeaders[0];

        /**
         * Holds an AuthenticatorStatus value, checked with AuthenticatorStatus when decoded.
         */
        public int status;

        public MakeCredentialAuthenticatorResponse response;

        public WebAuthnDomExceptionDetails exceptionDetails;

        public static AuthenticatorMakeCredentialResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(dataHeaders);
                AuthenticatorMakeCredentialResponseParams result = new AuthenticatorMakeCredentialResponseParams(mainDataHeader.elementsOrVersion);
                result.status = decoder0.readInt(0x8);
                // The raw int goes through AuthenticatorStatus validation before it is kept, so
                // decoding only succeeds when that check accepts the value.
                AuthenticatorStatus.validate(result.status);
                result.status = AuthenticatorStatus.toInt(result.status);
                // Both pointers are read as nullable, so a reply may leave out the response, the
                // exception details, or both.
                result.response = MakeCredentialAuthenticatorResponse.decode(decoder0.readPointer(0x10, true));
                result.exceptionDetails = WebAuthnDomExceptionDetails.decode(decoder0.readPointer(0x18, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AuthenticatorMakeCredentialResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(dataHeader);
            // Writes the same offsets decode reads; changing one side means changing the other and
            // the 0x20 size too.
            encoder0.encode(status, 0x8);
            encoder0.encode(response, 0x10, true);
            encoder0.encode(exceptionDetails, 0x18, true);
        }

        public AuthenticatorMakeCredentialResponseParams() {
            this(0);
        }

        public AuthenticatorMakeCredentialResponseParams(int version) {
            super(0x20, version);
        }
    }

    /**
     * Given to the implementation as its makeCredential callback; each call serializes one reply
     * and sends it on the stored receiver.
     */
    public static class AuthenticatorMakeCredentialResponseParamsProxyToResponder implements Authenticator.MakeCredential_Response {
        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public AuthenticatorMakeCredentialResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer status, MakeCredentialAuthenticatorResponse response, WebAuthnDomExceptionDetails exceptionDetails) {
            AuthenticatorMakeCredentialResponseParams _response = new AuthenticatorMakeCredentialResponseParams();
            // status is unboxed into an int field, so a null status throws here before any message
            // is built.
            _response.status = status;
            _response.response = response;
            _response.exceptionDetails = exceptionDetails;
            // Type 0 with flag 0x2 is what the matching ForwardToCallback validates, and the
            // stored request id pairs the reply with its request.
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(0, 0x2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Receiver the Proxy registers for one makeCredential reply: it decodes the reply and passes
     * its three fields to the caller's callback.
     */
    public static class AuthenticatorMakeCredentialResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final Authenticator.MakeCredential_Response callback;

        public AuthenticatorMakeCredentialResponseParamsForwardToCallback(Authenticator.MakeCredential_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Any header other than type 0 with flag 0x2 is refused: false is returned and the
                // callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(0, 0x2)) {
                    return false;
                }
                AuthenticatorMakeCredentialResponseParams response = AuthenticatorMakeCredentialResponseParams.decodeMessage(messageWithHeader.getPayload());
                callback.call(response.status, response.response, response.exceptionDetails);
                return true;
            } catch (DeserializationException e) {
                // A reply that fails to decode is dropped without logging; the callback never
                // runs.
                return false;
            }
        }
    }

    /**
     * getAssertion request, the same 16-byte layout as the makeCredential request but pointing to
     * request options.
     */
    public static final class AuthenticatorGetAssertionParams extends Struct {
        public static final DataHeader[] dataHeaders = {new DataHeader(16,0)};

        public static final DataHeader dataHeader = dataHeaders[0];

        public PublicKeyCredentialRequestOptions options;

        public static AuthenticatorGetAssertionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(dataHeaders);
                AuthenticatorGetAssertionParams result = new AuthenticatorGetAssertionParams(mainDataHeader.elementsOrVersion);
                // Required pointer, as in the makeCredential request: a null options pointer fails
                // decoding.
                result.options = PublicKeyCredentialRequestOptions.decode(decoder0.readPointer(0x8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AuthenticatorGetAssertionParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(dataHeader);
            encoder0.encode(options, 0x8, false);
        }

        public AuthenticatorGetAssertionParams() {
            this(0);
        }

        public AuthenticatorGetAssertionParams(int version) {
            super(0x10, version);
        }
    }

    /**
     * getAssertion reply, laid out like the makeCredential reply with the assertion pointer at
     * 0x10 and the exception details at 0x18.
     */
    public static final class AuthenticatorGetAssertionResponseParams extends Struct {
        public static final DataHeader[] dataHeaders = {new DataHeader(32,0)};

        public static final DataHeader dataHeader = dataHeaders[0];

        public int status;

        public GetAssertionAuthenticatorResponse assertion;

        public WebAuthnDomExceptionDetails exceptionDetails;

        public static AuthenticatorGetAssertionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(dataHeaders);
                AuthenticatorGetAssertionResponseParams result = new AuthenticatorGetAssertionResponseParams(mainDataHeader.elementsOrVersion);
                result.status = decoder0.readInt(0x8);
                // Status is checked against AuthenticatorStatus exactly as in the makeCredential
                // reply.
                AuthenticatorStatus.validate(result.status);
                result.status = AuthenticatorStatus.toInt(result.status);
                // assertion and exceptionDetails are both read as nullable pointers.
                result.assertion = GetAssertionAuthenticatorResponse.decode(decoder0.readPointer(0x10, true));
                result.exceptionDetails = WebAuthnDomExceptionDetails.decode(decoder0.readPointer(0x18, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AuthenticatorGetAssertionResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(dataHeader);
            encoder0.encode(status, 0x8);
            encoder0.encode(assertion, 0x10, true);
            encoder0.encode(exceptionDetails, 0x18, true);
        }

        public AuthenticatorGetAssertionResponseParams() {
            this(0);
        }

        public AuthenticatorGetAssertionResponseParams(int version) {
            super(0x20, version);
        }
    }

    /**
     * Callback handed to the implementation for getAssertion; each call sends one reply under type
     * 1 with the captured request id.
     */
    public static class AuthenticatorGetAssertionResponseParamsProxyToResponder implements Authenticator.GetAssertion_Response {
        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public AuthenticatorGetAssertionResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Integer status, GetAssertionAuthenticatorResponse assertion, WebAuthnDomExceptionDetails exceptionDetails) {
            AuthenticatorGetAssertionResponseParams _response = new AuthenticatorGetAssertionResponseParams();
            // A null status throws on unboxing before anything is sent.
            _response.status = status;
            _response.assertion = assertion;
            _response.exceptionDetails = exceptionDetails;
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(1, 0x2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Decodes one getAssertion reply and forwards status, assertion and exception details to the
     * callback.
     */
    public static class AuthenticatorGetAssertionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final Authenticator.GetAssertion_Response callback;

        public AuthenticatorGetAssertionResponseParamsForwardToCallback(Authenticator.GetAssertion_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only type 1 replies with flag 0x2 get through.
                if (!messageWithHeader.getHeader().validateHeader(1, 0x2)) {
                    return false;
                }
                AuthenticatorGetAssertionResponseParams response = AuthenticatorGetAssertionResponseParams.decodeMessage(messageWithHeader.getPayload());
                callback.call(response.status, response.assertion, response.exceptionDetails);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty request struct: 8 bytes, the data header alone, since the method takes no arguments.
     */
    public static final class AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams extends Struct {
        public static final DataHeader[] dataHeaders = {new DataHeader(8,0)};

        public static final DataHeader dataHeader = dataHeaders[0];

        public static AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(dataHeaders);
                AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams result = new AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Nothing follows the header, so the encoder this call returns is not used.
            encoder.getEncoderAtDataOffset(dataHeader);
        }

        public AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams() {
            this(0);
        }

        public AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableParams(int version) {
            super(0x8, version);
        }
    }

    /**
     * Reply carrying one boolean: 16 bytes, the 8-byte header then the flag stored in bit 0 of the
     * byte at offset 0x8, the rest being padding.
     */
    public static final class AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams extends Struct {
        public static final DataHeader[] dataHeaders = {new DataHeader(16,0)};

        public static final DataHeader dataHeader = dataHeaders[0];

        public boolean available;

        public static AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(dataHeaders);
                AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams result = new AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams(mainDataHeader.elementsOrVersion);
                // Reads bit 0 of the byte at 0x8, the same bit encode writes.
                result.available = decoder0.readBoolean(0x8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(dataHeader);
            encoder0.encode(available, 0x8, 0);
        }

        public AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams() {
            this(0);
        }

        public AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams(int version) {
            super(0x10, version);
        }
    }

    /**
     * Callback handed to the implementation for the availability query; each call sends one
     * boolean reply tagged with the captured request id.
     */
    public static class AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParamsProxyToResponder implements Authenticator.IsUserVerifyingPlatformAuthenticatorAvailable_Response {
        public final Core core;

        public final MessageReceiver receiver;

        public final long requestId;

        public AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParamsProxyToResponder(Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(Boolean available) {
            AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams _response = new AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams();
            // available is unboxed, so a null value throws before the message is serialized.
            _response.available = available;
            // Type 0x2 equals the request's type number 2, and flag 0x2 is what the matching
            // ForwardToCallback checks for.
            ServiceMessage _message = _response.serializeWithHeader(core, new MessageHeader(0x2, 0x2, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Decodes the availability reply and passes its single boolean to the caller's callback.
     */
    public static class AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final Authenticator.IsUserVerifyingPlatformAuthenticatorAvailable_Response callback;

        public AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParamsForwardToCallback(Authenticator.IsUserVerifyingPlatformAuthenticatorAvailable_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only type 2 with flag 0x2 is accepted; anything else returns false without
                // calling back.
                if (!messageWithHeader.getHeader().validateHeader(0x2, 0x2)) {
                    return false;
                }
                AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams response = AuthenticatorIsUserVerifyingPlatformAuthenticatorAvailableResponseParams.decodeMessage(messageWithHeader.getPayload());
                callback.call(response.available);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Empty struct for the reply-less cancel message; decoding it only checks the 8-byte data
     * header.
     */
    public static final class AuthenticatorCancelParams extends Struct {
        public static final DataHeader[] dataHeaders = {new DataHeader(8,0)};

        public static final DataHeader dataHeader = dataHeaders[0];

        public static AuthenticatorCancelParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(dataHeaders);
                AuthenticatorCancelParams result = new AuthenticatorCancelParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static AuthenticatorCancelParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // No fields follow the header, so the returned encoder is not used.
            encoder.getEncoderAtDataOffset(dataHeader);
        }

        public AuthenticatorCancelParams() {
            this(0);
        }

        public AuthenticatorCancelParams(int version) {
            super(0x8, version);
        }
    }

    /**
     * Everything else here is static or a nested class, so an instance carries no state.
     */
    public Authenticator_Internal() {
    }
}
