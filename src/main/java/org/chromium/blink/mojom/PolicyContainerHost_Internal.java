/*
 * Carries PolicyContainerHost calls over Mojo as one-way messages. The Proxy packs each argument
 * into a small Params struct and serializes it behind a MessageHeader whose type is the method
 * ordinal and whose flags are zero, then hands it to the proxy handler's receiver. On the
 * receiving side, Stub.accept validates the header and matches the type against the same three
 * ordinals. It decodes the payload with the matching Params class and calls the implementation.
 * Each Params struct has a single 16-byte version with its one field at offset 8, so encode and
 * decode must agree on that layout.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.network.mojom.ContentSecurityPolicy;
import org.chromium.network.mojom.ReferrerPolicy;

class PolicyContainerHost_Internal {
    /**
     * Shared by buildProxy and buildStub and by both stub paths, which pass it to
     * InterfaceControlMessagesHelper so that control queries see name
     * blink.mojom.PolicyContainerHost and version 0.
     */
    public static final Interface.Manager<PolicyContainerHost, PolicyContainerHost.Proxy> MANAGER =
            new Interface.Manager<PolicyContainerHost, PolicyContainerHost.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.PolicyContainerHost";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public PolicyContainerHost[] buildArray(int size) {
            return new PolicyContainerHost[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
            return new Proxy(core, receiver);
        }

        @Override
        public Stub buildStub(Core core, PolicyContainerHost impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Each ordinal is both the type the Proxy writes into MessageHeader and the case the Stub
     * switches on. A value changed on one side only would send a call to the wrong decoder.
     */
    private static final int ISSUE_KEEP_ALIVE_HANDLE_ORDINAL = 2;

    private static final int ADD_CONTENT_SECURITY_POLICIES_ORDINAL = 1;

    /**
     * Ordinal 0 carries the referrer policy: setReferrerPolicy sends SetReferrerPolicyParams under it, and the
     * stub's case for it decodes that same struct.
     */
    private static final int SET_REFERRER_POLICY_ORDINAL = 0;

    public static final class Proxy extends Interface.AbstractProxy implements PolicyContainerHost.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void issueKeepAliveHandle(InterfaceRequest<PolicyContainerHostKeepAliveHandle> keepAliveHandle) {
            // The request is stored in the params and encoded as an interface handle at offset 8
            // when the next line serializes it.
            PolicyContainerHostIssueKeepAliveHandleParams _message = new PolicyContainerHostIssueKeepAliveHandleParams();
            _message.keepAliveHandle = keepAliveHandle;
            // The header gets type 2 and no flags, so the message is one-way and lands in
            // Stub.accept, not acceptWithResponder.
            Message _recevedMessage = _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(ISSUE_KEEP_ALIVE_HANDLE_ORDINAL));
            getProxyHandler().getMessageReceiver().accept(_recevedMessage);
        }

        @Override
        public void addContentSecurityPolicies(ContentSecurityPolicy[] contentSecurityPolicies) {
            // A null array here reaches encode's encodeNullPointer branch instead of an encoded
            // pointer array.
            PolicyContainerHostAddContentSecurityPoliciesParams _message = new PolicyContainerHostAddContentSecurityPoliciesParams();
            _message.contentSecurityPolicies = contentSecurityPolicies;
            Message _recevedMessage = _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(ADD_CONTENT_SECURITY_POLICIES_ORDINAL));
            getProxyHandler().getMessageReceiver().accept(_recevedMessage);
        }

        @Override
        public void setReferrerPolicy(int referrerPolicy) {
            // The int goes onto the wire unchanged; only the decode side runs it through the
            // ReferrerPolicy helpers.
            PolicyContainerHostSetReferrerPolicyParams _message = new PolicyContainerHostSetReferrerPolicyParams();
            _message.referrerPolicy = referrerPolicy;
            Message _recevedMessage = _message.serializeWithHeader(getProxyHandler().getCore(),
                    new MessageHeader(SET_REFERRER_POLICY_ORDINAL));
            getProxyHandler().getMessageReceiver().accept(_recevedMessage);
        }
    }

    public static final class Stub extends Interface.Stub<PolicyContainerHost> {

        public Stub(Core core, PolicyContainerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flags expected with a responder are 1, or 5 when header.hasFlag(4) is true; any other
                // combination returns false.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only type -1 gets an answer; the three method ordinals are one-way, so a call
                // that arrives here with a responder returns false.
                switch(header.getType()) {
                    // Interface control message.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                MANAGER, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch(DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Calls without a responder are expected with flags 0, or 4 when header.hasFlag(4) is
                // true.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Type -2 goes to the control helper. Ordinals 0, 1 and 2 are decoded and
                // dispatched, and each returns true once the implementation call returns.
                switch(header.getType()) {
                    // Interface control message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case SET_REFERRER_POLICY_ORDINAL: {
                        // Decoding comes first, so a bad payload throws DeserializationException
                        // and setReferrerPolicy is never called with partial data.
                        PolicyContainerHostSetReferrerPolicyParams data =
                                PolicyContainerHostSetReferrerPolicyParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setReferrerPolicy(data.referrerPolicy);
                        return true;
                    }
                    case ADD_CONTENT_SECURITY_POLICIES_ORDINAL: {
                        // The whole ContentSecurityPolicy array, element by element, is decoded
                        // before the implementation sees it.
                        PolicyContainerHostAddContentSecurityPoliciesParams data =
                                PolicyContainerHostAddContentSecurityPoliciesParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().addContentSecurityPolicies(data.contentSecurityPolicies);
                        return true;
                    }
                    case ISSUE_KEEP_ALIVE_HANDLE_ORDINAL: {
                        PolicyContainerHostIssueKeepAliveHandleParams data =
                                PolicyContainerHostIssueKeepAliveHandleParams.decodeMessage(messageWithHeader.getPayload());
                        // The implementation receives the interface request that was decoded from
                        // the handle slot at offset 8.
                        getImpl().issueKeepAliveHandle(data.keepAliveHandle);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch(DeserializationException e) {
                // Any decode failure in the cases above ends here: the error is printed, false is
                // returned, and the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public PolicyContainerHost_Internal() {}

    /**
     * Layout: an 8-byte data header, then a pointer at offset 8 to a pointer array of
     * ContentSecurityPolicy structs, 16 bytes in all.
     */
    public static final class PolicyContainerHostAddContentSecurityPoliciesParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        /**
         * Only version 0 at 16 bytes is listed, and readAndValidateDataHeader checks incoming
         * headers against this array.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public ContentSecurityPolicy[] contentSecurityPolicies;

        public PolicyContainerHostAddContentSecurityPoliciesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PolicyContainerHostAddContentSecurityPoliciesParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads the header, builds the struct with
         * the version found there and follows the pointer at offset 8 into the array.
         */
        public static PolicyContainerHostAddContentSecurityPoliciesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // increaseStackDepth() is paired with decreaseStackDepth() in the finally block, so decreaseStackDepth() runs even when a nested element
            // decode throws.
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                PolicyContainerHostAddContentSecurityPoliciesParams result = new PolicyContainerHostAddContentSecurityPoliciesParams(mainDataHeader.elementsOrVersion);
                {
                    // The false makes the array pointer non-nullable, and the -1 on the next line
                    // requires no fixed element count.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    DataHeader mainDataHeader1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.contentSecurityPolicies = new ContentSecurityPolicy[mainDataHeader1.elementsOrVersion];
                    for (int i1 = 0; i1 < mainDataHeader1.elementsOrVersion; ++i1) {
                        // Element pointers start after the array's own 8-byte header and sit 8
                        // bytes apart; with three policies they are read at 8, 16 and 24, each one
                        // non-nullable.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.contentSecurityPolicies[i1] = ContentSecurityPolicy.decode(decoder2);
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static PolicyContainerHostAddContentSecurityPoliciesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Gives an encoder for this struct's body laid out by the version-0, 16-byte header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            if (contentSecurityPolicies != null) {
                // Writes the array pointer at struct offset 8 and returns an encoder for the array
                // body. Element i goes at 8 + 8 * i, mirroring decode.
                Encoder encoder1 = encoder0.encodePointerArray(contentSecurityPolicies.length, 8, -1);
                for (int i0 = 0; i0 < contentSecurityPolicies.length; ++i0) {
                    encoder1.encode(contentSecurityPolicies[i0], 8 + 8 * i0, false);
                }
            } else {
                encoder0.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Layout: header plus an interface-request handle at offset 8, which both encode and decode
     * treat as non-nullable.
     */
    public static final class PolicyContainerHostIssueKeepAliveHandleParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<PolicyContainerHostKeepAliveHandle> keepAliveHandle;

        public PolicyContainerHostIssueKeepAliveHandleParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PolicyContainerHostIssueKeepAliveHandleParams() {
            this(0);
        }

        public static PolicyContainerHostIssueKeepAliveHandleParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                PolicyContainerHostIssueKeepAliveHandleParams result = new PolicyContainerHostIssueKeepAliveHandleParams(mainDataHeader.elementsOrVersion);
                // The false argument requires a handle at offset 8.
                result.keepAliveHandle = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static PolicyContainerHostIssueKeepAliveHandleParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(keepAliveHandle, 8, false);
        }
    }

    /**
     * Holds the referrer policy as a plain int at offset 8 in a 16-byte struct.
     */
    public static final class PolicyContainerHostSetReferrerPolicyParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int referrerPolicy;

        public PolicyContainerHostSetReferrerPolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public PolicyContainerHostSetReferrerPolicyParams() {
            this(0);
        }

        public static PolicyContainerHostSetReferrerPolicyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                PolicyContainerHostSetReferrerPolicyParams result = new PolicyContainerHostSetReferrerPolicyParams(mainDataHeader.elementsOrVersion);
                // The raw int is read at offset 8 before any adjustment.
                result.referrerPolicy = decoder0.readInt(8);

                // The raw value is passed to ReferrerPolicy.c, and then the field is replaced with
                // what ReferrerPolicy.b returns, so implementations get that result rather than
                // the wire value.
                ReferrerPolicy.c(result.referrerPolicy);
                result.referrerPolicy = ReferrerPolicy.b(result.referrerPolicy);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static PolicyContainerHostSetReferrerPolicyParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the int unchanged at offset 8; nothing on the encode side calls the
            // ReferrerPolicy helpers.
            encoder0.encode(referrerPolicy, 8);
        }
    }
}
