/*
 * Connects the blink.test.mojom.VirtualAuthenticator interface to Mojo messages in both
 * directions. On the calling side, Proxy turns each method call into a params struct. It
 * serializes that struct under a header holding the method's ordinal and the expects-response
 * flag, and hands over a ForwardToCallback receiver that decodes the reply and calls the caller's
 * callback. On the serving side, Stub checks each incoming header, picks the params struct by
 * ordinal, decodes it and calls the implementation with a ProxyToResponder, which encodes the
 * result under the same ordinal and the request's id. The ordinal constants and each struct's
 * sizes and field offsets form the wire contract that both ends must share.
 */
package org.chromium.blink.test.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

/**
 * Holds only static members and nested types. The public constructor creates no state, so nothing
 * here is shared between instances apart from the constants and MANAGER.
 */
class VirtualAuthenticator_Internal {
    /**
     * Factory object for this interface. It reports the interface name and version 0 and builds a
     * Proxy around a message receiver for callers, or a Stub around an implementation for servers.
     * It also builds typed arrays. Stub passes this same object to the interface control helpers,
     * so control messages are handled with this interface's manager.
     */
    public static final Interface.Manager<VirtualAuthenticator, VirtualAuthenticator.Proxy> MANAGER = new Interface.Manager<VirtualAuthenticator, VirtualAuthenticator.Proxy>() {
        @Override
        public String getName() {
            // Fully qualified name, including the mojom module path, by which the bindings
            // identify this interface.
            return "blink.test.mojom.VirtualAuthenticator";
        }

        @Override
        public int getVersion() {
            // Version 0. Each struct below likewise lists only a version 0 header in its
            // VERSION_ARRAY.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            // Each call returns a new Proxy that sends through the given receiver. The proxy holds
            // no other state.
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, VirtualAuthenticator virtualAuthentictor) {
            // Each call wraps the given implementation in a new Stub. The stub decodes requests
            // and dispatches them to that implementation through getImpl().
            return new Stub(core, virtualAuthentictor);
        }

        @Override
        public VirtualAuthenticator[] buildArray(int size) {
            // Lets generic binding code create arrays of this interface type without knowing the
            // type at compile time.
            return new VirtualAuthenticator[size];
        }
    };

    public VirtualAuthenticator_Internal() {}

    /**
     * Message type ordinals, one per method, numbered 0 through 7. Proxy writes them into request
     * headers, Stub matches them in its switch, and they are reused in response headers and in
     * each ForwardToCallback check. Their numeric order differs from the order in which the Proxy
     * methods are declared, so the value sent depends only on these constants. Renumbering one on
     * a single end would send requests to the wrong method.
     */
    private static final int GET_UNIQUE_ID_ORDINAL = 0;

    private static final int ADD_REGISTRATION_ORDINAL = 1;

    private static final int GET_REGISTRATIONS_ORDINAL = 2;

    private static final int REMOVE_REGISTRATION_ORDINAL = 3;

    private static final int CLEAR_REGISTRATIONS_ORDINAL = 4;

    private static final int GET_LARGE_BLOB_ORDINAL = 5;

    private static final int SET_LARGE_BLOB_ORDINAL = 6;

    private static final int SET_USER_VERIFIED_ORDINAL = 7;

    /**
     * Client side of the interface. Every method follows the same sequence. It builds a fresh
     * params struct, copies the arguments into it, serializes it with a header holding the
     * method's ordinal and the expects-response flag, and sends it with acceptWithResponder
     * together with a ForwardToCallback wrapping the caller's callback. The methods return void,
     * so results reach the caller only through that callback.
     */
    public static final class Proxy
            extends Interface.AbstractProxy
            implements VirtualAuthenticator.Proxy {
        /**
         * The base class keeps the core and receiver. Each method later reads both back through
         * getProxyHandler().
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The key array is placed in the params struct and encoded at offset 8 with nullability 0,
         * which these bindings use for a non-nullable array of any length. The reply carries a
         * possibly null blob for the callback.
         */
        @Override
        public void getLargeBlob(
byte[] key, VirtualAuthenticator.GetLargeBlob_Response callback) {
            VirtualAuthenticatorGetLargeBlobParams _message = new VirtualAuthenticatorGetLargeBlobParams();
            _message.key = key;
            // The header gets 0 as its request id. The ForwardToCallback passed as the second
            // argument is the receiver given for the reply, and it checks that the reply's type is
            // GET_LARGE_BLOB_ORDINAL.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    GET_LARGE_BLOB_ORDINAL,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                            new VirtualAuthenticatorGetLargeBlobResponseParamsForwardToCallback(callback));
        }

        /**
         * Takes no arguments, so the params struct has no fields and serializes as its 8-byte
         * header only. The message is still sent so the ordinal reaches the stub, and the reply's
         * string goes to the callback.
         */
        @Override
        public void getUniqueId(VirtualAuthenticator.GetUniqueId_Response callback) {
            VirtualAuthenticatorGetUniqueIdParams _message = new VirtualAuthenticatorGetUniqueIdParams();

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    GET_UNIQUE_ID_ORDINAL,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                            new VirtualAuthenticatorGetUniqueIdResponseParamsForwardToCallback(callback));
        }
        /**
         * The RegisteredKey is encoded as a non-nullable pointer at offset 8 of the params struct,
         * and RegisteredKey encodes its own contents. The callback later receives the boolean
         * added field of the reply.
         */
        @Override
        public void addRegistration(RegisteredKey registration, VirtualAuthenticator.AddRegistration_Response callback) {
            VirtualAuthenticatorAddRegistrationParams _message = new VirtualAuthenticatorAddRegistrationParams();
            _message.registration = registration;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    ADD_REGISTRATION_ORDINAL,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                            new VirtualAuthenticatorAddRegistrationResponseParamsForwardToCallback(callback));
        }

        /**
         * The credential id is encoded as a non-nullable byte array at offset 8, with no fixed
         * length. The callback later receives the boolean removed field of the reply.
         */
        @Override
        public void removeRegistration(
byte[] credentialId, VirtualAuthenticator.RemoveRegistration_Response callback) {
            VirtualAuthenticatorRemoveRegistrationParams _message = new VirtualAuthenticatorRemoveRegistrationParams();
            _message.credentialId = credentialId;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    REMOVE_REGISTRATION_ORDINAL,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                            new VirtualAuthenticatorRemoveRegistrationResponseParamsForwardToCallback(callback));
        }

        /**
         * Sends a header-only request. The reply holds an array of RegisteredKey, which is decoded
         * element by element before the callback gets it.
         */
        @Override
        public void getRegistrations(VirtualAuthenticator.GetRegistrations_Response callback) {
            VirtualAuthenticatorGetRegistrationsParams _message = new VirtualAuthenticatorGetRegistrationsParams();

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    GET_REGISTRATIONS_ORDINAL,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                            new VirtualAuthenticatorGetRegistrationsResponseParamsForwardToCallback(callback));
        }

        /**
         * Both arrays go into one 24-byte params struct, the key at offset 8 and the blob at
         * offset 16. Neither may be null. The callback later receives the boolean success field of
         * the reply.
         */
        @Override
        public void setLargeBlob(
byte[] key, 
byte[] blob, VirtualAuthenticator.SetLargeBlob_Response callback) {
            VirtualAuthenticatorSetLargeBlobParams _message = new VirtualAuthenticatorSetLargeBlobParams();
            _message.key = key;
            _message.blob = blob;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SET_LARGE_BLOB_ORDINAL,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                            new VirtualAuthenticatorSetLargeBlobResponseParamsForwardToCallback(callback));
        }

        /**
         * Sends a header-only request. The reply also has no fields, so the callback takes no
         * arguments and only signals that the request was answered.
         */
        @Override
        public void clearRegistrations(VirtualAuthenticator.ClearRegistrations_Response callback) {
            VirtualAuthenticatorClearRegistrationsParams _message = new VirtualAuthenticatorClearRegistrationsParams();

            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new org.chromium.mojo.bindings.MessageHeader(
                    CLEAR_REGISTRATIONS_ORDINAL,
                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                    0)),
                    new VirtualAuthenticatorClearRegistrationsResponseParamsForwardToCallback(callback));
        }

        /**
         * The boolean is stored in bit 0 of the byte at offset 8 of a 16-byte params struct. The
         * reply has no fields, so the callback takes no arguments.
         */
        @Override
        public void setUserVerified(boolean userVerified, VirtualAuthenticator.SetUserVerified_Response callback) {
            VirtualAuthenticatorSetUserVerifiedParams _message = new VirtualAuthenticatorSetUserVerifiedParams();
            _message.userVerified = userVerified;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SET_USER_VERIFIED_ORDINAL,
                                    org.chromium.mojo.bindings.MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG,
                                    0)),
                            new VirtualAuthenticatorSetUserVerifiedResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Server side of the interface. It receives serialized messages and calls the implementation
     * returned by getImpl(). Any message it cannot handle makes it return false rather than throw.
     * This includes a bad header, an unknown type, or a DeserializationException, which is also
     * printed to standard error.
     */
    public static final class Stub
            extends org.chromium.mojo.bindings.Interface.Stub<VirtualAuthenticator> {
        public Stub(Core core, VirtualAuthenticator impl) {
            super(core, impl);
        }

        /**
         * Handles messages that arrive without a responder. Every method of this interface expects
         * a response, so the only type accepted here is the control type -2. Any method ordinal
         * from 0 to 7 returns false on this path.
         */
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The expected flag value is chosen by whether the sync flag is set, so sync and
                // non-sync messages are each checked against their own value. A header that fails
                // is refused before its type is examined.
                if (!header.validateHeader(header.hasFlag(org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG) ? 4 : 0)) {
                    return false;
                }
                // -2 is the interface control "run or close pipe" message.
                if (header.getType() != -2) {
                    return false;
                }
                // MANAGER is passed so the control helper works with this interface's manager. The
                // helper's result becomes this method's return value.
                return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A DeserializationException is printed to standard error and turned into false,
                // so a malformed message is refused instead of the exception reaching the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles request messages that carry a responder for the reply. After the header check,
         * the switch on the header type picks the params class for that ordinal. Each case decodes
         * the payload and calls the implementation with a ProxyToResponder bound to this core, the
         * responder and the header's request id. It returns true once the call has been made, not
         * once the reply has been sent.
         */
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver responder) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // This is the same sync-dependent header check as in accept, with the expected
                // values this entry point requires. Failure returns false before any payload is
                // decoded.
                if (!header.validateHeader(header.hasFlag(org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_SYNC_FLAG) ? 5 : 1)) {
                    return false;
                }
                // Types not listed, including -2, fall to default and return false. A control
                // close message is therefore handled only by accept.
                switch(header.getType()) {
                    // -1 is the interface control "run" message.
                    case -1:
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, responder);
                    // The decoded struct is discarded because it has no fields. Decoding still
                    // runs, so a payload whose header does not validate throws
                    // DeserializationException and the message is refused instead of dispatched.
                    case GET_UNIQUE_ID_ORDINAL: {
                        VirtualAuthenticatorGetUniqueIdParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getUniqueId(
                            new VirtualAuthenticatorGetUniqueIdResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case ADD_REGISTRATION_ORDINAL: {
                        // The decoded registration goes straight to the implementation. Because it
                        // was read as a non-nullable pointer, a message without one throws during
                        // decoding and never reaches addRegistration.
                        VirtualAuthenticatorAddRegistrationParams data =
                                VirtualAuthenticatorAddRegistrationParams.decodeMessage(messageWithHeader.getPayload());
                        // The request id taken from this header is stored in the responder, so the
                        // reply carries the same id back to the caller.
                        getImpl().addRegistration(data.registration,
                            new VirtualAuthenticatorAddRegistrationResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case GET_REGISTRATIONS_ORDINAL: {
                        // As with GET_UNIQUE_ID_ORDINAL, the empty struct is decoded only to
                        // validate the payload before the implementation is called.
                        VirtualAuthenticatorGetRegistrationsParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getRegistrations(
                            new VirtualAuthenticatorGetRegistrationsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case REMOVE_REGISTRATION_ORDINAL: {
                        VirtualAuthenticatorRemoveRegistrationParams data =
                                VirtualAuthenticatorRemoveRegistrationParams.decodeMessage(messageWithHeader.getPayload());
                        // The credential id reaches the implementation as the array decoded from
                        // offset 8. It is never null, because the field is read as non-nullable.
                        getImpl().removeRegistration(data.credentialId,
                            new VirtualAuthenticatorRemoveRegistrationResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case CLEAR_REGISTRATIONS_ORDINAL: {
                        // The empty struct is decoded only for validation, and clearRegistrations
                        // receives nothing but the responder.
                        VirtualAuthenticatorClearRegistrationsParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().clearRegistrations(
                            new VirtualAuthenticatorClearRegistrationsResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case GET_LARGE_BLOB_ORDINAL: {
                        VirtualAuthenticatorGetLargeBlobParams data =
                                VirtualAuthenticatorGetLargeBlobParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().getLargeBlob(data.key,
                            new VirtualAuthenticatorGetLargeBlobResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case SET_LARGE_BLOB_ORDINAL: {
                        VirtualAuthenticatorSetLargeBlobParams data =
                                VirtualAuthenticatorSetLargeBlobParams.decodeMessage(messageWithHeader.getPayload());
                        // The key and the blob are passed in that order, matching their offsets 8
                        // and 16 in the params struct.
                        getImpl().setLargeBlob(data.key, data.blob,
                            new VirtualAuthenticatorSetLargeBlobResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case SET_USER_VERIFIED_ORDINAL: {
                        VirtualAuthenticatorSetUserVerifiedParams data =
                                VirtualAuthenticatorSetUserVerifiedParams.decodeMessage(messageWithHeader.getPayload());
                        // The decoded boolean is passed as a primitive, so the implementation
                        // receives true or false.
                        getImpl().setUserVerified(data.userVerified,
                            new VirtualAuthenticatorSetUserVerifiedResponseParamsProxyToResponder(getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    // Any type outside the control type and ordinals 0 through 7 is refused by
                    // returning false.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Only DeserializationException is caught here. Other exceptions thrown while
                // decoding or inside the implementation propagate to the caller of
                // acceptWithResponder.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Request struct with no fields. STRUCT_SIZE 8 covers only the data header, so encoding writes
     * that header and nothing else.
     */
    public static final class VirtualAuthenticatorGetUniqueIdParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VirtualAuthenticatorGetUniqueIdParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorGetUniqueIdParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder, so a caller can pass along a nested pointer that was
         * absent. Otherwise it reads the header and checks it against VERSION_ARRAY. Stack depth
         * is raised first and lowered in finally, so it is restored even when validation throws.
         */
        public static VirtualAuthenticatorGetUniqueIdParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  // For a struct header this field holds the version, so the result records the
                  // version the sender wrote.
                  VirtualAuthenticatorGetUniqueIdParams result = new VirtualAuthenticatorGetUniqueIdParams(mainDataHeader.elementsOrVersion);
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        /**
         * Decodes from the start of the given message, so the message must begin with this
         * struct's data header.
         */
        public static VirtualAuthenticatorGetUniqueIdParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Only writes the 8-byte header. The encoder this returns is not needed, because there
            // are no fields to place after it.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Response struct with one field. STRUCT_SIZE 16 is the 8-byte header plus one 8-byte pointer
     * slot at offset 8, which leads to the string's data.
     */
    public static final class VirtualAuthenticatorGetUniqueIdResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int UNIQUE_ID_ORDINAL_OFFSET = 8;
        public String uniqueId;

        public VirtualAuthenticatorGetUniqueIdResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorGetUniqueIdResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Passing false marks the string as non-nullable, so a null uniqueId cannot be encoded
            // into a reply.
            encoder1.encode(uniqueId, UNIQUE_ID_ORDINAL_OFFSET, false);
        }

        public static VirtualAuthenticatorGetUniqueIdResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorGetUniqueIdResponseParams result = new VirtualAuthenticatorGetUniqueIdResponseParams(mainDataHeader.elementsOrVersion);
                  
                  // Offset 8 here is the same value as UNIQUE_ID_ORDINAL_OFFSET, written as a
                  // literal. The two must stay equal, or encode and decode would look for the
                  // string in different places.
                  result.uniqueId = decoder0.readString(8, false);
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorGetUniqueIdResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Stub creates one of these for each getUniqueId request and gives it to the implementation as
     * the callback. It holds the core, the responder and the request id that address the reply.
     */
    public static class VirtualAuthenticatorGetUniqueIdResponseParamsProxyToResponder implements VirtualAuthenticator.GetUniqueId_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;
        public final long requestId;

        public VirtualAuthenticatorGetUniqueIdResponseParamsProxyToResponder(Core core,
                                                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                                                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * Builds the response struct and sends it with the request's ordinal, the is-response flag
         * and the stored request id. These three values are what the caller's ForwardToCallback
         * checks before it accepts the reply. The boolean that accept returns is not examined.
         */
        @Override
        public void call(String uniqueId) {
            VirtualAuthenticatorGetUniqueIdResponseParams _response = new VirtualAuthenticatorGetUniqueIdResponseParams();
            _response.uniqueId = uniqueId;
            
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core,
                    new org.chromium.mojo.bindings.MessageHeader(
                            GET_UNIQUE_ID_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            messageReceiver.accept(_message);
            
        }
    }

    /**
     * Receives the reply to getUniqueId on the calling side, decodes it and passes the string to
     * the caller's callback.
     */
    public static class VirtualAuthenticatorGetUniqueIdResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final VirtualAuthenticator.GetUniqueId_Response callback;

        public VirtualAuthenticatorGetUniqueIdResponseParamsForwardToCallback(
                VirtualAuthenticator.GetUniqueId_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // The header must have type GET_UNIQUE_ID_ORDINAL and flags marking a response.
                // Any other header returns false without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(GET_UNIQUE_ID_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                VirtualAuthenticatorGetUniqueIdResponseParams response = VirtualAuthenticatorGetUniqueIdResponseParams.decodeMessage(messageWithHeader.getPayload());
                
                // Decoding has already rejected a null string, so the callback receives a non-null
                // value.
                callback.call(response.uniqueId);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike in Stub, a decoding failure here returns false without printing anything,
                // and the callback is never called.
                return false;
            }
        }
    }

    /**
     * Request struct with one pointer field. It holds an 8-byte header and an 8-byte slot at
     * offset 8 that points to the RegisteredKey's own struct, for 16 bytes in total.
     */
    public static final class VirtualAuthenticatorAddRegistrationParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int REGISTRATION_ORDINAL_OFFSET = 8;
        public RegisteredKey registration;

        public VirtualAuthenticatorAddRegistrationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorAddRegistrationParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Passing false makes the registration non-nullable, so a null RegisteredKey cannot be
            // encoded.
            encoder1.encode(registration, REGISTRATION_ORDINAL_OFFSET, false);
        }

        public static VirtualAuthenticatorAddRegistrationParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorAddRegistrationParams result = new VirtualAuthenticatorAddRegistrationParams(mainDataHeader.elementsOrVersion);
                  
                  // readPointer with false requires a non-null pointer at offset 8. It returns a
                  // decoder positioned at the struct pointed to, which RegisteredKey.decode then
                  // reads. The stack depth raised above counts this nested level.
                  org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                  result.registration = RegisteredKey.decode(decoder1);
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorAddRegistrationParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Response struct with one boolean. The boolean takes bit 0 of the byte at offset 8, and the
     * rest of that 8-byte slot pads the struct to 16 bytes.
     */
    public static final class VirtualAuthenticatorAddRegistrationResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int ADDED_ORDINAL_OFFSET = 8;
        public boolean added;

        public VirtualAuthenticatorAddRegistrationResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorAddRegistrationResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // The last argument is the bit index within the byte at offset 8. Decode reads the
            // same bit 0.
            encoder1.encode(added, ADDED_ORDINAL_OFFSET, 0);
        }

        public static VirtualAuthenticatorAddRegistrationResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorAddRegistrationResponseParams result = new VirtualAuthenticatorAddRegistrationResponseParams(mainDataHeader.elementsOrVersion);
                  
                  // Offset 8 and bit 0 mirror ADDED_ORDINAL_OFFSET and the bit used in encode.
                  // Changing one without the other would read a different bit.
                  result.added = decoder0.readBoolean(8, 0);
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorAddRegistrationResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Stub creates one of these for each addRegistration request. It turns the implementation's
     * result into a reply carrying the request's id.
     */
    public static class VirtualAuthenticatorAddRegistrationResponseParamsProxyToResponder implements VirtualAuthenticator.AddRegistration_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;
        public final long requestId;

        public VirtualAuthenticatorAddRegistrationResponseParamsProxyToResponder(Core core,
                                                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                                                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * The Boolean argument is unboxed into the primitive field, so a null argument throws
         * NullPointerException before anything is sent. Otherwise the reply goes out with
         * ADD_REGISTRATION_ORDINAL, the is-response flag and the stored request id.
         */
        @Override
        public void call(Boolean added) {
            VirtualAuthenticatorAddRegistrationResponseParams _response = new VirtualAuthenticatorAddRegistrationResponseParams();
            _response.added = added;
            
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core,
                    new org.chromium.mojo.bindings.MessageHeader(
                            ADD_REGISTRATION_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            messageReceiver.accept(_message);
            
        }
    }

    /**
     * Receives the reply to addRegistration on the calling side and hands the decoded flag to the
     * caller's callback.
     */
    public static class VirtualAuthenticatorAddRegistrationResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final VirtualAuthenticator.AddRegistration_Response callback;

        public VirtualAuthenticatorAddRegistrationResponseParamsForwardToCallback(
                VirtualAuthenticator.AddRegistration_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Only a response header whose type is ADD_REGISTRATION_ORDINAL is accepted.
                // Anything else returns false and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(ADD_REGISTRATION_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                VirtualAuthenticatorAddRegistrationResponseParams response = VirtualAuthenticatorAddRegistrationResponseParams.decodeMessage(messageWithHeader.getPayload());
                
                // The primitive field is boxed to Boolean for the callback, so the callback always
                // receives true or false, never null.
                callback.call(response.added);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct holding one byte array at offset 8. In encode, 0 is the nullability, which
     * allows no null, and -1 leaves the length unchecked. Decode passes the same two values to
     * readBytes, so both ends apply the same rules.
     */
    public static final class VirtualAuthenticatorRemoveRegistrationParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int CREDENTIAL_ID_ORDINAL_OFFSET = 8;
        public byte[] credentialId;

        public VirtualAuthenticatorRemoveRegistrationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorRemoveRegistrationParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(credentialId, CREDENTIAL_ID_ORDINAL_OFFSET, 0, -1);
        }

        public static VirtualAuthenticatorRemoveRegistrationParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorRemoveRegistrationParams result = new VirtualAuthenticatorRemoveRegistrationParams(mainDataHeader.elementsOrVersion);
                  
                  // Offset 8 and the arguments 0 and -1 mirror encode, so a null or absent
                  // credential id throws DeserializationException here.
                  result.credentialId = decoder0.readBytes(8, 0, -1);
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorRemoveRegistrationParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Response struct with one boolean, laid out like the addRegistration response: bit 0 of the
     * byte at offset 8 in a 16-byte struct.
     */
    public static final class VirtualAuthenticatorRemoveRegistrationResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int REMOVED_ORDINAL_OFFSET = 8;
        public boolean removed;

        public VirtualAuthenticatorRemoveRegistrationResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorRemoveRegistrationResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(removed, REMOVED_ORDINAL_OFFSET, 0);
        }

        public static VirtualAuthenticatorRemoveRegistrationResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorRemoveRegistrationResponseParams result = new VirtualAuthenticatorRemoveRegistrationResponseParams(mainDataHeader.elementsOrVersion);
                  
                  result.removed = decoder0.readBoolean(8, 0);
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorRemoveRegistrationResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Stub creates one of these for each removeRegistration request. It holds what is needed to
     * send the boolean reply under REMOVE_REGISTRATION_ORDINAL.
     */
    public static class VirtualAuthenticatorRemoveRegistrationResponseParamsProxyToResponder implements VirtualAuthenticator.RemoveRegistration_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;
        public final long requestId;

        public VirtualAuthenticatorRemoveRegistrationResponseParamsProxyToResponder(Core core,
                                                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                                                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * As in the addRegistration responder, a null Boolean throws NullPointerException when it
         * is unboxed, before any message is built.
         */
        @Override
        public void call(Boolean removed) {
            VirtualAuthenticatorRemoveRegistrationResponseParams _response = new VirtualAuthenticatorRemoveRegistrationResponseParams();
            _response.removed = removed;
            
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core,
                    new org.chromium.mojo.bindings.MessageHeader(
                            REMOVE_REGISTRATION_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            messageReceiver.accept(_message);
            
        }
    }

    /**
     * Receives the reply to removeRegistration on the calling side and passes the decoded removed
     * flag to the caller's callback.
     */
    public static class VirtualAuthenticatorRemoveRegistrationResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final VirtualAuthenticator.RemoveRegistration_Response callback;

        public VirtualAuthenticatorRemoveRegistrationResponseParamsForwardToCallback(
                VirtualAuthenticator.RemoveRegistration_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // The header must carry REMOVE_REGISTRATION_ORDINAL and the is-response flag, or
                // the reply is refused with false.
                if (!messageWithHeader.getHeader().validateHeader(REMOVE_REGISTRATION_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                VirtualAuthenticatorRemoveRegistrationResponseParams response = VirtualAuthenticatorRemoveRegistrationResponseParams.decodeMessage(messageWithHeader.getPayload());
                
                callback.call(response.removed);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct with no fields, like the getUniqueId request: 8 bytes of header only.
     */
    public static final class VirtualAuthenticatorGetRegistrationsParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VirtualAuthenticatorGetRegistrationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorGetRegistrationsParams() {
            this(0);
        }

        public static VirtualAuthenticatorGetRegistrationsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorGetRegistrationsParams result = new VirtualAuthenticatorGetRegistrationsParams(mainDataHeader.elementsOrVersion);
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorGetRegistrationsParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Response struct with one pointer at offset 8. It leads to an array of pointers, and each
     * element leads to a RegisteredKey struct.
     */
    public static final class VirtualAuthenticatorGetRegistrationsResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int REGISTRATIONS_ORDINAL_OFFSET = 8;
        public RegisteredKey[] registrations;

        public VirtualAuthenticatorGetRegistrationsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorGetRegistrationsResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Passing false says the field is not nullable, so a null array cannot be sent. An
            // empty array encodes as an array header with zero elements and is still valid.
            if (registrations == null) {
                encoder1.encodeNullPointer(REGISTRATIONS_ORDINAL_OFFSET, false);
            } else {
                // encodePointerArray writes the array header for registrations.length elements,
                // with -1 meaning no fixed length is required, and returns an encoder for the
                // array body. For example, three keys place their pointers at 8, 16 and 24.
                org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(registrations.length, REGISTRATIONS_ORDINAL_OFFSET, -1);
                // Each RegisteredKey is encoded with nullable false, so a null element in the
                // array cannot be encoded.
                for (int i0 = 0; i0 < registrations.length; ++i0) {
                    // Array elements follow the 8-byte array header.
                    encoder2.encode(registrations[i0], 8 + i0 * 8, false);
                }
            }
        }

        public static VirtualAuthenticatorGetRegistrationsResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorGetRegistrationsResponseParams result = new VirtualAuthenticatorGetRegistrationsResponseParams(mainDataHeader.elementsOrVersion);
                  
                  // The array pointer at offset 8 is required. A null pointer throws
                  // DeserializationException instead of leaving registrations null.
                  org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                  // Reads the element count from the array's header, with -1 accepting any count.
                  // The Java array is sized from this count before any element is read.
                  org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                  
                  result.registrations = new RegisteredKey[si1.elementsOrVersion];
                  for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    // Element i's pointer sits at 8 + 8 * i within the array, mirroring encode.
                    // For example, the second element is at 16. Passing false rejects null
                    // elements, so every slot of the result holds a decoded RegisteredKey.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.registrations[i1] = RegisteredKey.decode(decoder2);
                  }
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorGetRegistrationsResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Stub creates one of these for each getRegistrations request. It encodes the implementation's
     * array into a reply under GET_REGISTRATIONS_ORDINAL.
     */
    public static class VirtualAuthenticatorGetRegistrationsResponseParamsProxyToResponder implements VirtualAuthenticator.GetRegistrations_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;
        public final long requestId;

        public VirtualAuthenticatorGetRegistrationsResponseParamsProxyToResponder(Core core,
                                                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                                                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * The array is placed in the response and serialized in this call. A null array or null
         * element is refused during encoding, because the struct marks both as non-nullable.
         */
        @Override
        public void call(RegisteredKey[] registrations) {
            VirtualAuthenticatorGetRegistrationsResponseParams _response = new VirtualAuthenticatorGetRegistrationsResponseParams();
            _response.registrations = registrations;
            
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core,
                    new org.chromium.mojo.bindings.MessageHeader(
                            GET_REGISTRATIONS_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            messageReceiver.accept(_message);
            
        }
    }

    /**
     * Receives the reply to getRegistrations on the calling side, decodes the array and gives it
     * to the caller's callback.
     */
    public static class VirtualAuthenticatorGetRegistrationsResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final VirtualAuthenticator.GetRegistrations_Response callback;

        public VirtualAuthenticatorGetRegistrationsResponseParamsForwardToCallback(
                VirtualAuthenticator.GetRegistrations_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(GET_REGISTRATIONS_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                VirtualAuthenticatorGetRegistrationsResponseParams response = VirtualAuthenticatorGetRegistrationsResponseParams.decodeMessage(messageWithHeader.getPayload());
                
                // The callback receives one RegisteredKey per element in the reply, in wire order.
                callback.call(response.registrations);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct with no fields, 8 bytes of header only. It is decoded by Stub purely to
     * validate the payload.
     */
    public static final class VirtualAuthenticatorClearRegistrationsParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VirtualAuthenticatorClearRegistrationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorClearRegistrationsParams() {
            this(0);
        }

        public static VirtualAuthenticatorClearRegistrationsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorClearRegistrationsParams result = new VirtualAuthenticatorClearRegistrationsParams(mainDataHeader.elementsOrVersion);
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorClearRegistrationsParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Empty response struct. It has encode but no decode, because the clearRegistrations
     * ForwardToCallback never reads the payload.
     */
    public static final class VirtualAuthenticatorClearRegistrationsResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VirtualAuthenticatorClearRegistrationsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorClearRegistrationsResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Stub creates one of these for each clearRegistrations request. The reply it sends carries
     * only a header and the request id.
     */
    public static class VirtualAuthenticatorClearRegistrationsResponseParamsProxyToResponder implements VirtualAuthenticator.ClearRegistrations_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;
        public final long requestId;

        public VirtualAuthenticatorClearRegistrationsResponseParamsProxyToResponder(Core core,
                                                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                                                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * Sends a header-only response. The implementation calls this just to signal that clearing
         * has finished.
         */
        @Override
        public void call() {
            VirtualAuthenticatorClearRegistrationsResponseParams _response = new VirtualAuthenticatorClearRegistrationsResponseParams();
            
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core,
                    new org.chromium.mojo.bindings.MessageHeader(
                            CLEAR_REGISTRATIONS_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            messageReceiver.accept(_message);
            
        }
    }

    /**
     * Receives the reply to clearRegistrations on the calling side and calls the caller's callback
     * with no arguments.
     */
    public static class VirtualAuthenticatorClearRegistrationsResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final VirtualAuthenticator.ClearRegistrations_Response callback;

        public VirtualAuthenticatorClearRegistrationsResponseParamsForwardToCallback(
                VirtualAuthenticator.ClearRegistrations_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // Only the header is checked. The reply has no fields, so the outcome depends on
                // the header alone.
                if (!messageWithHeader.getHeader().validateHeader(CLEAR_REGISTRATIONS_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // No payload is decoded before this call, so only header validation decides
                // whether the callback runs.
                callback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct with one non-nullable byte array, the key, at offset 8 in a 16-byte struct.
     */
    public static final class VirtualAuthenticatorGetLargeBlobParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int KEY_ORDINAL_OFFSET = 8;
        public byte[] key;

        public VirtualAuthenticatorGetLargeBlobParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorGetLargeBlobParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(key, KEY_ORDINAL_OFFSET, 0, -1);
        }

        public static VirtualAuthenticatorGetLargeBlobParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorGetLargeBlobParams result = new VirtualAuthenticatorGetLargeBlobParams(mainDataHeader.elementsOrVersion);
                  
                  // The arguments mirror encode: offset 8, nullability 0 and length -1, so a
                  // missing key throws DeserializationException.
                  result.key = decoder0.readBytes(8, 0, -1);
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorGetLargeBlobParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Response struct with one byte array at offset 8. Unlike every request array in this
     * interface, the blob is encoded with nullability 1 rather than 0, so a null blob can be sent.
     */
    public static final class VirtualAuthenticatorGetLargeBlobResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int BLOB_ORDINAL_OFFSET = 8;
        public byte[] blob;

        public VirtualAuthenticatorGetLargeBlobResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorGetLargeBlobResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // Nullability 1 allows the blob to be null, and in that case a null pointer is written
            // at offset 8.
            encoder1.encode(blob, BLOB_ORDINAL_OFFSET, 1, -1);
        }

        public static VirtualAuthenticatorGetLargeBlobResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorGetLargeBlobResponseParams result = new VirtualAuthenticatorGetLargeBlobResponseParams(mainDataHeader.elementsOrVersion);
                  
                  // Decode uses the same nullability 1, so a null pointer decodes to a null blob
                  // instead of throwing.
                  result.blob = decoder0.readBytes(8, 1, -1);
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorGetLargeBlobResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Stub creates one of these for each getLargeBlob request. It sends the implementation's blob
     * back under GET_LARGE_BLOB_ORDINAL.
     */
    public static class VirtualAuthenticatorGetLargeBlobResponseParamsProxyToResponder implements VirtualAuthenticator.GetLargeBlob_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;
        public final long requestId;

        public VirtualAuthenticatorGetLargeBlobResponseParamsProxyToResponder(Core core,
                                                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                                                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * The implementation may pass null here, and it reaches the caller's callback as null
         * because the field is nullable at both ends.
         */
        @Override
        public void call(
byte[] blob) {
            VirtualAuthenticatorGetLargeBlobResponseParams _response = new VirtualAuthenticatorGetLargeBlobResponseParams();
            _response.blob = blob;
            
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core,
                    new org.chromium.mojo.bindings.MessageHeader(
                            GET_LARGE_BLOB_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            messageReceiver.accept(_message);
            
        }
    }

    /**
     * Receives the reply to getLargeBlob on the calling side and passes the decoded blob, which
     * may be null, to the caller's callback.
     */
    public static class VirtualAuthenticatorGetLargeBlobResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final VirtualAuthenticator.GetLargeBlob_Response callback;

        public VirtualAuthenticatorGetLargeBlobResponseParamsForwardToCallback(
                VirtualAuthenticator.GetLargeBlob_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // The header must carry GET_LARGE_BLOB_ORDINAL and the is-response flag. Otherwise
                // the reply is refused and the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(GET_LARGE_BLOB_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                VirtualAuthenticatorGetLargeBlobResponseParams response = VirtualAuthenticatorGetLargeBlobResponseParams.decodeMessage(messageWithHeader.getPayload());
                
                callback.call(response.blob);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct with two byte-array pointers, the key at offset 8 and the blob at 16. That
     * makes STRUCT_SIZE 8 for the header plus 2 × 8, which is 24. Both arrays are non-nullable
     * with no length limit.
     */
    public static final class VirtualAuthenticatorSetLargeBlobParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 24;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int KEY_ORDINAL_OFFSET = 8;
        private static final int BLOB_ORDINAL_OFFSET = 16;
        public byte[] key;
        public byte[] blob;

        public VirtualAuthenticatorSetLargeBlobParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorSetLargeBlobParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            // The key is written before the blob, in offset order. Each field's position comes
            // from its offset constant, not from the order of these calls.
            encoder1.encode(key, KEY_ORDINAL_OFFSET, 0, -1);
            
            encoder1.encode(blob, BLOB_ORDINAL_OFFSET, 0, -1);
        }

        public static VirtualAuthenticatorSetLargeBlobParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorSetLargeBlobParams result = new VirtualAuthenticatorSetLargeBlobParams(mainDataHeader.elementsOrVersion);
                  
                  // Offsets 8 and 16 are written as literals here and must stay equal to
                  // KEY_ORDINAL_OFFSET and BLOB_ORDINAL_OFFSET. If either is null on the wire,
                  // decoding throws.
                  result.key = decoder0.readBytes(8, 0, -1);
                  
                  result.blob = decoder0.readBytes(16, 0, -1);
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorSetLargeBlobParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Response struct with one boolean: bit 0 of the byte at offset 8 in a 16-byte struct.
     */
    public static final class VirtualAuthenticatorSetLargeBlobResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int SUCCESS_ORDINAL_OFFSET = 8;
        public boolean success;

        public VirtualAuthenticatorSetLargeBlobResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorSetLargeBlobResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(success, SUCCESS_ORDINAL_OFFSET, 0);
        }

        public static VirtualAuthenticatorSetLargeBlobResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorSetLargeBlobResponseParams result = new VirtualAuthenticatorSetLargeBlobResponseParams(mainDataHeader.elementsOrVersion);
                  
                  result.success = decoder0.readBoolean(8, 0);
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorSetLargeBlobResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Stub creates one of these for each setLargeBlob request. It sends the success flag back
     * under SET_LARGE_BLOB_ORDINAL.
     */
    public static class VirtualAuthenticatorSetLargeBlobResponseParamsProxyToResponder implements VirtualAuthenticator.SetLargeBlob_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;
        public final long requestId;

        public VirtualAuthenticatorSetLargeBlobResponseParamsProxyToResponder(Core core,
                                                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                                                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * A null Boolean throws NullPointerException when it is unboxed into the primitive success
         * field, so no reply is sent in that case.
         */
        @Override
        public void call(Boolean success) {
            VirtualAuthenticatorSetLargeBlobResponseParams _response = new VirtualAuthenticatorSetLargeBlobResponseParams();
            _response.success = success;
            
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core,
                    new org.chromium.mojo.bindings.MessageHeader(
                            SET_LARGE_BLOB_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            messageReceiver.accept(_message);
            
        }
    }

    /**
     * Receives the reply to setLargeBlob on the calling side and passes the decoded success flag,
     * boxed and never null, to the caller's callback.
     */
    public static class VirtualAuthenticatorSetLargeBlobResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final VirtualAuthenticator.SetLargeBlob_Response callback;

        public VirtualAuthenticatorSetLargeBlobResponseParamsForwardToCallback(
                VirtualAuthenticator.SetLargeBlob_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // The header must carry SET_LARGE_BLOB_ORDINAL and the is-response flag, or the
                // method returns false without decoding.
                if (!messageWithHeader.getHeader().validateHeader(SET_LARGE_BLOB_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                VirtualAuthenticatorSetLargeBlobResponseParams response = VirtualAuthenticatorSetLargeBlobResponseParams.decodeMessage(messageWithHeader.getPayload());
                
                callback.call(response.success);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Request struct with one boolean, stored in bit 0 of the byte at offset 8 in a 16-byte
     * struct.
     */
    public static final class VirtualAuthenticatorSetUserVerifiedParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        private static final int USER_VERIFIED_ORDINAL_OFFSET = 8;
        public boolean userVerified;

        public VirtualAuthenticatorSetUserVerifiedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorSetUserVerifiedParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            
            encoder1.encode(userVerified, USER_VERIFIED_ORDINAL_OFFSET, 0);
        }

        public static VirtualAuthenticatorSetUserVerifiedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
              if (decoder0 == null) {
                  return null;
              }
              decoder0.increaseStackDepth();
              try {
                  org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                  VirtualAuthenticatorSetUserVerifiedParams result = new VirtualAuthenticatorSetUserVerifiedParams(mainDataHeader.elementsOrVersion);
                  
                  // Offset 8 and bit 0 mirror USER_VERIFIED_ORDINAL_OFFSET and the bit used in
                  // encode.
                  result.userVerified = decoder0.readBoolean(8, 0);
                  
                  return result;
              } finally {
                  decoder0.decreaseStackDepth();
              }
        }

        public static VirtualAuthenticatorSetUserVerifiedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }
    }

    /**
     * Empty response struct. Like the clearRegistrations response, it has encode but no decode,
     * because its ForwardToCallback never reads the payload.
     */
    public static final class VirtualAuthenticatorSetUserVerifiedResponseParams extends org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public VirtualAuthenticatorSetUserVerifiedResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public VirtualAuthenticatorSetUserVerifiedResponseParams() {
            this(0);
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Stub creates one of these for each setUserVerified request. The reply it sends carries only
     * a header and the request id.
     */
    public static class VirtualAuthenticatorSetUserVerifiedResponseParamsProxyToResponder implements VirtualAuthenticator.SetUserVerified_Response {

        public final Core core;
        public final org.chromium.mojo.bindings.MessageReceiver messageReceiver;
        public final long requestId;

        public VirtualAuthenticatorSetUserVerifiedResponseParamsProxyToResponder(Core core,
                                                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                                                long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        /**
         * Sends a header-only response to signal that the setting was applied. Nothing from the
         * implementation goes into the payload.
         */
        @Override
        public void call() {
            VirtualAuthenticatorSetUserVerifiedResponseParams _response = new VirtualAuthenticatorSetUserVerifiedResponseParams();
            
            org.chromium.mojo.bindings.ServiceMessage _message =
                    _response.serializeWithHeader(core,
                    new org.chromium.mojo.bindings.MessageHeader(
                            SET_USER_VERIFIED_ORDINAL,
                            org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG, requestId));
            messageReceiver.accept(_message);
            
        }
    }

    /**
     * Receives the reply to setUserVerified on the calling side and calls the caller's callback
     * with no arguments.
     */
    public static class VirtualAuthenticatorSetUserVerifiedResponseParamsForwardToCallback extends org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements org.chromium.mojo.bindings.MessageReceiver {

        public final VirtualAuthenticator.SetUserVerified_Response callback;

        public VirtualAuthenticatorSetUserVerifiedResponseParamsForwardToCallback(
                VirtualAuthenticator.SetUserVerified_Response callback) {
            this.callback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                // The header must carry SET_USER_VERIFIED_ORDINAL and the is-response flag. The
                // payload is never decoded.
                if (!messageWithHeader.getHeader().validateHeader(SET_USER_VERIFIED_ORDINAL,
                        org.chromium.mojo.bindings.MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                // The reply has no fields, so the callback runs as soon as the header passes
                // validation.
                callback.call();
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }
}
