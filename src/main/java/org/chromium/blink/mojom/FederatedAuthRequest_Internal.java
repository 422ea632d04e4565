/*
 * Carries the FederatedAuthRequest interface over Mojo message pipes, in both directions. On the
 * calling side, Proxy packs each method's arguments into a params struct, serializes it under a
 * header tagged with the method's ordinal, and sends it. When a reply is expected, a
 * ForwardToCallback receiver decodes the reply and invokes the caller's callback. On the serving
 * side, Stub validates incoming headers, switches on the ordinal, decodes the params and calls the
 * implementation. For methods with a reply, the implementation is handed a ProxyToResponder that
 * encodes its answer under the original request id. Both sides rely on the shared ordinal
 * constants and on the struct layouts defined at the bottom.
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
import org.chromium.url.mojom.Url;

/**
 * Groups the Proxy, the Stub, the reply adapters and the wire structs. The class keeps no instance
 * state; everything it shares is static and final.
 */
class FederatedAuthRequest_Internal {

    /**
     * Factory through which the bindings build Proxy and Stub objects and typed arrays for this
     * interface. Stub also passes it to the control-message helpers for the -1 and -2 message
     * types.
     */
    public static final Interface.Manager<FederatedAuthRequest, FederatedAuthRequest.Proxy> MANAGER = new Interface.Manager<FederatedAuthRequest, FederatedAuthRequest.Proxy>() {
        @Override
        public int getVersion() {
            // Version 0 is the only version: each struct below lists a single version-0 header in
            // its VERSION_ARRAY.
            return 0;
        }

        @Override
        public String getName() {
            // Fully qualified interface name returned to the bindings. It must match on both ends
            // of a pipe for them to talk to each other.
            return "blink.mojom.FederatedAuthRequest";
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, FederatedAuthRequest impl) {
            return new Stub(core, impl);
        }

        @Override
        public FederatedAuthRequest[] buildArray(int size) {
            return new FederatedAuthRequest[size];
        }
    };

    /**
     * Ordinals are the message type numbers written into each header. The Proxy, Stub and reply
     * classes must all use the same value for a method, or messages get rejected or dispatched to
     * the wrong handler.
     */
    private static final int REQUEST_ID_TOKEN_ORDINAL = 0;

    private static final int CANCEL_TOKEN_REQUEST_ORDINAL = 1;

    private static final int REVOKE_ORDINAL = 2;

    private static final int LOGOUT_ORDINAL = 3;

    private static final int LOGOUT_RPS_ORDINAL = 4;

    /**
     * Client-side implementation. Each call builds a params struct, copies the arguments into it,
     * and hands the serialized message to the proxy handler's receiver. No state is kept beyond
     * what the handler holds.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FederatedAuthRequest.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends the token request with flag 1 and request id 0 in the header. The receiver fills
         * in the real request id when it registers the responder, and the eventual reply is routed
         * to the ForwardToCallback wrapper around the callback.
         */
        @Override
        public void requestIdToken(Url url, String clientId, String nonce, boolean showPrompt, FederatedAuthRequest.RequestIdToken_Response callback) {
            FederatedAuthRequestRequestIdTokenParams _message = new FederatedAuthRequestRequestIdTokenParams();
            _message.url = url;
            _message.clientId = clientId;
            _message.nonce = nonce;
            _message.showPrompt = showPrompt;
            // Uses acceptWithResponder rather than accept, so that a reply can reach the callback.
            // The Stub only handles this ordinal in acceptWithResponder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REQUEST_ID_TOKEN_ORDINAL, 1, 0L)), new FederatedAuthRequestRequestIdTokenResponseParamsForwardToCallback(callback));
        }

        @Override
        public void cancelTokenRequest() {
            FederatedAuthRequestCancelTokenRequestParams _message = new FederatedAuthRequestCancelTokenRequestParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CANCEL_TOKEN_REQUEST_ORDINAL)));
        }

        @Override
        public void revoke(Url url, String clientId, String hint, FederatedAuthRequest.Revoke_Response callback) {
            FederatedAuthRequestRevokeParams _message = new FederatedAuthRequestRevokeParams();
            _message.url = url;
            _message.accountId = clientId;
            _message.hint = hint;
            // Same request pattern as requestIdToken: flag 1, request id 0, and a
            // ForwardToCallback wrapper carrying the revoke callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(REVOKE_ORDINAL, 1, 0L)), new FederatedAuthRequestRevokeResponseParamsForwardToCallback(callback));
        }

        @Override
        public void logout(Url url, String clientId, FederatedAuthRequest.Logout_Response callback) {
            FederatedAuthRequestLogoutParams _message = new FederatedAuthRequestLogoutParams();
            _message.url = url;
            _message.accountId = clientId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(LOGOUT_ORDINAL, 1, 0L)), new FederatedAuthRequestLogoutResponseParamsForwardToCallback(callback));
        }

        @Override
        public void logoutRps(LogoutRpsRequest[] requests, FederatedAuthRequest.LogoutRps_Response callback) {
            FederatedAuthRequestLogoutRpsParams _message = new FederatedAuthRequestLogoutRpsParams();
            _message.requests = requests;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(LOGOUT_RPS_ORDINAL, 1, 0L)), new FederatedAuthRequestLogoutRpsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Receives the reply to requestIdToken and turns it back into a callback invocation. It is
     * closeable without side effects, so closing it does not affect the callback.
     */
    public static class FederatedAuthRequestRequestIdTokenResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FederatedAuthRequest.RequestIdToken_Response mCallback;

        public FederatedAuthRequestRequestIdTokenResponseParamsForwardToCallback(FederatedAuthRequest.RequestIdToken_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must carry this method's ordinal and flag 2, which is exactly what the
                // matching ProxyToResponder writes. Any other header makes accept return false and
                // the callback is never called.
                if (!messageWithHeader.getHeader().validateHeader(REQUEST_ID_TOKEN_ORDINAL, 2)) {
                    return false;
                }
                // Parses the payload. The status comes back already validated and mapped by the
                // struct's decode method, and the token may be null because it is read as
                // nullable.
                FederatedAuthRequestRequestIdTokenResponseParams response = FederatedAuthRequestRequestIdTokenResponseParams.parse(messageWithHeader.getPayload());
                mCallback.call(response.status, response.token);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Handed to the implementation as the requestIdToken callback. Calling it encodes the status
     * and token as a reply and writes it to the responder captured by the Stub.
     */
    public static class FederatedAuthRequestRequestIdTokenResponseParamsProxyToResponder implements FederatedAuthRequest.RequestIdToken_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        /**
         * Request id copied from the incoming header, so the reply can be matched to the call that
         * is waiting for it.
         */
        public final long mRequestId;

        public FederatedAuthRequestRequestIdTokenResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status, String token) {
            FederatedAuthRequestRequestIdTokenResponseParams _response = new FederatedAuthRequestRequestIdTokenResponseParams();
            // The Integer status is auto-unboxed into the int field here, so passing a null status
            // throws a NullPointerException before anything is sent.
            _response.status = status;
            _response.token = token;
            // Flag 2 plus the saved request id form the reply header that the ForwardToCallback on
            // the calling side checks for.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REQUEST_ID_TOKEN_ORDINAL, 2, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the revoke reply, checks it for ordinal 2 with flag 2, and passes only the decoded
     * status to the callback.
     */
    public static class FederatedAuthRequestRevokeResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FederatedAuthRequest.Revoke_Response mCallback;

        public FederatedAuthRequestRevokeResponseParamsForwardToCallback(FederatedAuthRequest.Revoke_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(REVOKE_ORDINAL, 2)) {
                    return false;
                }
                FederatedAuthRequestRevokeResponseParams response = FederatedAuthRequestRevokeResponseParams.parse(messageWithHeader.getPayload());
                // The status was already passed through RevokeStatus during decoding, so the
                // callback receives the mapped value.
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to the revoke implementation; calling it sends the status back under the REVOKE
     * ordinal with flag 2 and the original request id.
     */
    public static class FederatedAuthRequestRevokeResponseParamsProxyToResponder implements FederatedAuthRequest.Revoke_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public FederatedAuthRequestRevokeResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            FederatedAuthRequestRevokeResponseParams _response = new FederatedAuthRequestRevokeResponseParams();
            // Unboxes the status into the int field; a null Integer fails here before any message
            // is built.
            _response.status = status;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(REVOKE_ORDINAL, 2, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the logout reply; it accepts only headers with LOGOUT_ORDINAL and flag 2, and
     * returns false on a decode error.
     */
    public static class FederatedAuthRequestLogoutResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FederatedAuthRequest.Logout_Response mCallback;

        public FederatedAuthRequestLogoutResponseParamsForwardToCallback(FederatedAuthRequest.Logout_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(LOGOUT_ORDINAL, 2)) {
                    return false;
                }
                FederatedAuthRequestLogoutResponseParams response = FederatedAuthRequestLogoutResponseParams.parse(messageWithHeader.getPayload());
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to the logout implementation. Each call encodes one reply for the saved request id and
     * writes it to the responder.
     */
    public static class FederatedAuthRequestLogoutResponseParamsProxyToResponder implements FederatedAuthRequest.Logout_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public FederatedAuthRequestLogoutResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            FederatedAuthRequestLogoutResponseParams _response = new FederatedAuthRequestLogoutResponseParams();
            _response.status = status;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(LOGOUT_ORDINAL, 2, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Receives the logoutRps reply and forwards its single status to the callback. A wrong header
     * or a bad payload yields false, and the callback is not called.
     */
    public static class FederatedAuthRequestLogoutRpsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final FederatedAuthRequest.LogoutRps_Response mCallback;

        public FederatedAuthRequestLogoutRpsResponseParamsForwardToCallback(FederatedAuthRequest.LogoutRps_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(LOGOUT_RPS_ORDINAL, 2)) {
                    return false;
                }
                FederatedAuthRequestLogoutRpsResponseParams response = FederatedAuthRequestLogoutRpsResponseParams.parse(messageWithHeader.getPayload());
                mCallback.call(response.status);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given to the logoutRps implementation; it echoes the original request id with flag 2 so the
     * caller's ForwardToCallback accepts the reply.
     */
    public static class FederatedAuthRequestLogoutRpsResponseParamsProxyToResponder implements FederatedAuthRequest.LogoutRps_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public FederatedAuthRequestLogoutRpsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer status) {
            FederatedAuthRequestLogoutRpsResponseParams _response = new FederatedAuthRequestLogoutRpsResponseParams();
            _response.status = status;
            // Serializes the reply under the LOGOUT_RPS ordinal; the responder supplied by the
            // Stub delivers it.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(LOGOUT_RPS_ORDINAL, 2, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Server-side dispatcher. It receives raw messages from the pipe, validates them, decodes the
     * params for the method named by the header type, and calls the wrapped implementation
     * obtained from getImpl.
     */
    public static final class Stub extends Interface.Stub<FederatedAuthRequest> {

        public Stub(Core core, FederatedAuthRequest impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. Among the interface methods, only
         * cancelTokenRequest arrives this way; every other ordinal falls to the default branch and
         * is refused.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // When the header carries flag 4, it must equal 4; otherwise it must equal 0. This
                // rejects messages that carry flag 1, the bit the proxy sets for calls awaiting a
                // reply.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case CANCEL_TOKEN_REQUEST_ORDINAL:
                        {
                            // The parsed struct is discarded, but parsing still checks the payload
                            // header. If parsing throws, the implementation is not called and the
                            // catch block returns false.
                            FederatedAuthRequestCancelTokenRequestParams.parse(messageWithHeader.getPayload());
                            getImpl().cancelTokenRequest();
                            return true;
                        }
                    // Interface control message: run or close pipe.
                    case -2:
                        {
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                        }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported as false rather than
                // thrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. Each method case wraps the responder and the
         * header's request id in the matching ProxyToResponder, so the implementation can answer
         * later.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requires the flag-1 bit that the proxy sets on calls awaiting a reply,
                // optionally combined with flag 4 (1 + 4 = 5). Flag 0 messages such as
                // cancelTokenRequest are therefore refused on this path.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    case REQUEST_ID_TOKEN_ORDINAL:
                        {
                            FederatedAuthRequestRequestIdTokenParams data = FederatedAuthRequestRequestIdTokenParams.parse(messageWithHeader.getPayload());
                            // Arguments are passed in the struct's field order. The responder
                            // object is created here, before the implementation runs, and it
                            // carries the request id from this header.
                            getImpl().requestIdToken(data.url, data.clientId, data.nonce, data.showPrompt, new FederatedAuthRequestRequestIdTokenResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                            return true;
                        }
                    // Interface control message: run.
                    case -1:
                        {
                            return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, responder);
                        }
                    case REVOKE_ORDINAL:
                        {
                            FederatedAuthRequestRevokeParams data = FederatedAuthRequestRevokeParams.parse(messageWithHeader.getPayload());
                            // The struct's accountId field is passed as the implementation's
                            // second argument, mirroring how the proxy filled it from clientId.
                            getImpl().revoke(data.url, data.accountId, data.hint, new FederatedAuthRequestRevokeResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                            return true;
                        }
                    case LOGOUT_ORDINAL:
                        {
                            FederatedAuthRequestLogoutParams data = FederatedAuthRequestLogoutParams.parse(messageWithHeader.getPayload());
                            getImpl().logout(data.url, data.accountId, new FederatedAuthRequestLogoutResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                            return true;
                        }
                    case LOGOUT_RPS_ORDINAL:
                        {
                            FederatedAuthRequestLogoutRpsParams data = FederatedAuthRequestLogoutRpsParams.parse(messageWithHeader.getPayload());
                            // The decoded array is handed to the implementation; its length comes
                            // from the array header read during decoding.
                            getImpl().logoutRps(data.requests, new FederatedAuthRequestLogoutRpsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                            return true;
                        }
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
     * Instances carry no state; all useful members are static.
     */
    public FederatedAuthRequest_Internal() {
    }

    /**
     * Empty params struct for cancelTokenRequest. Its size, 8, is only the struct header, so
     * encoding and decoding touch nothing beyond it.
     */
    public static final class FederatedAuthRequestCancelTokenRequestParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        /**
         * Only a version-0 header of this size is listed, so readAndValidateDataHeader checks
         * incoming headers against it.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FederatedAuthRequestCancelTokenRequestParams() {
            this((int) 0);
        }

        public FederatedAuthRequestCancelTokenRequestParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * A null decoder yields null rather than an exception. Otherwise the header is validated,
         * and the version it declares is stored in the new instance.
         */
        public static FederatedAuthRequestCancelTokenRequestParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Stack depth is raised before reading and lowered in the finally block, so the
            // decoder's depth count is restored even when validation throws.
            decoder.increaseStackDepth();
            FederatedAuthRequestCancelTokenRequestParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FederatedAuthRequestCancelTokenRequestParams(mainDataHeader.elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static FederatedAuthRequestCancelTokenRequestParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the struct header is written. The returned encoder is ignored because there are
            // no fields to place after it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Wire layout for requestIdToken arguments, as pointers and a bit packed after an 8-byte
     * header.
     */
    public static final class FederatedAuthRequestRequestIdTokenParams extends Struct {

        /**
         * 8-byte header, then the url pointer at 8, clientId at 16 and nonce at 24; showPrompt
         * sits in bit 0 of the byte at 32. That is padded to an 8-byte boundary: 8 + 8 + 8 + 8 + 8
         * = 40.
         */
        private static final int STRUCT_SIZE = 40;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Url url;

        public String clientId;

        public String nonce;

        public boolean showPrompt;

        public FederatedAuthRequestRequestIdTokenParams() {
            this((int) 0);
        }

        public FederatedAuthRequestRequestIdTokenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FederatedAuthRequestRequestIdTokenParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FederatedAuthRequestRequestIdTokenParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FederatedAuthRequestRequestIdTokenParams(mainDataHeader.elementsOrVersion);
                // Offsets must match encode exactly. The false arguments mark url, clientId and
                // nonce as non-nullable, while showPrompt is read from bit 0 at offset 32.
                result.url = Url.decode(decoder.readPointer(8, false));
                result.clientId = decoder.readString(16, false);
                result.nonce = decoder.readString(24, false);
                result.showPrompt = decoder.readBoolean(32, 0);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static FederatedAuthRequestRequestIdTokenParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the header and gets an encoder positioned at the data section; the offsets
            // below count from the start of the struct, header included.
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(url, 8, false);
            dataEncoder.encode(clientId, 16, false);
            dataEncoder.encode(nonce, 24, false);
            dataEncoder.encode(showPrompt, 32, 0);
        }
    }

    /**
     * Reply struct for requestIdToken: an int status and an optional token string.
     */
    public static final class FederatedAuthRequestRequestIdTokenResponseParams extends Struct {

        /**
         * 8-byte header, the int status at 8 (padded to 16), then the token pointer at 16, giving
         * 24 bytes.
         */
        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public String token;

        public FederatedAuthRequestRequestIdTokenResponseParams() {
            this((int) 0);
        }

        public FederatedAuthRequestRequestIdTokenResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FederatedAuthRequestRequestIdTokenResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FederatedAuthRequestRequestIdTokenResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FederatedAuthRequestRequestIdTokenResponseParams(mainDataHeader.elementsOrVersion);
                // The raw int is checked by RequestIdTokenStatus.validate and then replaced by
                // RequestIdTokenStatus.toValue. Anything validate throws leaves decode through the
                // finally block, so no struct is returned.
                result.status = decoder.readInt(8);
                RequestIdTokenStatus.validate(result.status);
                result.status = RequestIdTokenStatus.toValue(result.status);
                // The true flag makes the token nullable, so a reply without a token decodes with
                // token set to null.
                result.token = decoder.readString(16, true);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static FederatedAuthRequestRequestIdTokenResponseParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(status, 8);
            // Encodes the token as nullable, matching decode, so a null token is written as a null
            // pointer.
            dataEncoder.encode(token, 16, true);
        }
    }

    /**
     * Wire layout for revoke arguments: three required pointers after the header.
     */
    public static final class FederatedAuthRequestRevokeParams extends Struct {

        /**
         * 8-byte header, then the url, accountId and hint pointers at 8, 16 and 24, giving 8 + 3 ×
         * 8 = 32 bytes.
         */
        private static final int STRUCT_SIZE = 32;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Url url;

        public String accountId;

        public String hint;

        public FederatedAuthRequestRevokeParams() {
            this((int) 0);
        }

        public FederatedAuthRequestRevokeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FederatedAuthRequestRevokeParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FederatedAuthRequestRevokeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FederatedAuthRequestRevokeParams(mainDataHeader.elementsOrVersion);
                // The url is decoded through the Url struct's own decode, from the pointer at
                // offset 8. The two strings follow at 16 and 24, both non-nullable.
                result.url = Url.decode(decoder.readPointer(8, false));
                result.accountId = decoder.readString(16, false);
                result.hint = decoder.readString(24, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static FederatedAuthRequestRevokeParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(url, 8, false);
            dataEncoder.encode(accountId, 16, false);
            dataEncoder.encode(hint, 24, false);
        }
    }

    /**
     * Reply struct for revoke, holding only a status.
     */
    public static final class FederatedAuthRequestRevokeResponseParams extends Struct {

        /**
         * 8-byte header plus a 4-byte int at 8, rounded up to 16.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public FederatedAuthRequestRevokeResponseParams() {
            this((int) 0);
        }

        public FederatedAuthRequestRevokeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FederatedAuthRequestRevokeResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FederatedAuthRequestRevokeResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FederatedAuthRequestRevokeResponseParams(mainDataHeader.elementsOrVersion);
                result.status = decoder.readInt(8);
                RevokeStatus.validate(result.status);
                // After validation, the value is mapped by RevokeStatus.toKnownValue, whereas the
                // other response structs here call toValue. What either mapping returns is decided
                // inside those status classes.
                result.status = RevokeStatus.toKnownValue(result.status);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static FederatedAuthRequestRevokeResponseParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(status, 8);
        }
    }

    /**
     * Wire layout for logout arguments: the url pointer at 8 and the accountId string pointer at
     * 16, for 24 bytes.
     */
    public static final class FederatedAuthRequestLogoutParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public Url url;

        public String accountId;

        public FederatedAuthRequestLogoutParams() {
            this((int) 0);
        }

        public FederatedAuthRequestLogoutParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FederatedAuthRequestLogoutParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FederatedAuthRequestLogoutParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FederatedAuthRequestLogoutParams(mainDataHeader.elementsOrVersion);
                // Both fields are read as non-nullable, in the same order and at the same offsets
                // that encode writes.
                result.url = Url.decode(decoder.readPointer(8, false));
                result.accountId = decoder.readString(16, false);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static FederatedAuthRequestLogoutParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(url, 8, false);
            dataEncoder.encode(accountId, 16, false);
        }
    }

    /**
     * Reply struct for logout: a single status int at offset 8 within a 16-byte struct.
     */
    public static final class FederatedAuthRequestLogoutResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public FederatedAuthRequestLogoutResponseParams() {
            this((int) 0);
        }

        public FederatedAuthRequestLogoutResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FederatedAuthRequestLogoutResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FederatedAuthRequestLogoutResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FederatedAuthRequestLogoutResponseParams(mainDataHeader.elementsOrVersion);
                result.status = decoder.readInt(8);
                // LogoutStatus.validate runs on the raw int before toValue replaces it, so only
                // values that pass validation reach the struct.
                LogoutStatus.validate(result.status);
                result.status = LogoutStatus.toValue(result.status);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static FederatedAuthRequestLogoutResponseParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(status, 8);
        }
    }

    /**
     * Wire layout for logoutRps arguments: a single pointer to an array of LogoutRpsRequest struct
     * pointers.
     */
    public static final class FederatedAuthRequestLogoutRpsParams extends Struct {

        /**
         * 8-byte header plus one 8-byte pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LogoutRpsRequest[] requests;

        public FederatedAuthRequestLogoutRpsParams() {
            this((int) 0);
        }

        public FederatedAuthRequestLogoutRpsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FederatedAuthRequestLogoutRpsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FederatedAuthRequestLogoutRpsParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FederatedAuthRequestLogoutRpsParams(mainDataHeader.elementsOrVersion);
                {
                    // Follows the non-nullable pointer at offset 8 to the array, then reads the
                    // array header whose element count sizes the Java array.
                    Decoder arrayDecoder = decoder.readPointer(8, false);
                    DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                    // An element count of 0 produces an empty array, and the loop below does not
                    // run.
                    result.requests = new LogoutRpsRequest[arrayHeader.elementsOrVersion];
                    for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                        // Element pointers follow the 8-byte array header, one every 8 bytes. For
                        // example, element 0 is at 8 and element 2 is at 8 × 2 + 8 = 24. Each
                        // element is read as non-nullable and decoded by LogoutRpsRequest.decode.
                        Decoder elementDecoder = arrayDecoder.readPointer(8 * i + 8, false);
                        result.requests[i] = LogoutRpsRequest.decode(elementDecoder);
                    }
                }
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static FederatedAuthRequestLogoutRpsParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null requests array takes the encodeNullPointer path at offset 8 instead of the
            // array loop.
            if (requests == null) {
                dataEncoder.encodeNullPointer(8, false);
            } else {
                // Allocates a pointer array with one slot per request. Element i is then written
                // at 8 × i + 8, the same offset decode reads it from.
                Encoder arrayEncoder = dataEncoder.encodePointerArray(requests.length, 8, -1);
                for (int i = 0; i < requests.length; ++i) {
                    arrayEncoder.encode(requests[i], 8 * i + 8, false);
                }
            }
        }
    }

    /**
     * Reply struct for logoutRps: one status int in a 16-byte struct.
     */
    public static final class FederatedAuthRequestLogoutRpsResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public FederatedAuthRequestLogoutRpsResponseParams() {
            this((int) 0);
        }

        public FederatedAuthRequestLogoutRpsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FederatedAuthRequestLogoutRpsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            FederatedAuthRequestLogoutRpsResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                result = new FederatedAuthRequestLogoutRpsResponseParams(mainDataHeader.elementsOrVersion);
                // The raw status is validated by LogoutRpsStatus and then mapped with toValue; a
                // validation failure leaves decode through the finally block, which restores the
                // stack depth.
                result.status = decoder.readInt(8);
                LogoutRpsStatus.validate(result.status);
                result.status = LogoutRpsStatus.toValue(result.status);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static FederatedAuthRequestLogoutRpsResponseParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes only the status at offset 8, matching the single readInt(8) in decode.
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            dataEncoder.encode(status, 8);
        }
    }
}
