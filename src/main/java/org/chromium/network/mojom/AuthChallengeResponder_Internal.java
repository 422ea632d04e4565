/*
 * Routes AuthChallengeResponder calls across a message pipe. Proxy packs the credentials argument
 * into an AuthChallengeResponderOnAuthCredentialsParams struct, serializes it under a header
 * carrying SEND_CREDENTIALS_ORDINAL, and hands it to its receiver without waiting for a reply. On
 * the other end, Stub.accept validates the header, decodes the payload back into the params
 * struct, and calls sendCredentials on the implementation. Stub.acceptWithResponder serves only
 * control messages of type -1, because no method of this interface answers. A
 * DeserializationException is printed to standard error and reported as false, so it never reaches
 * the caller.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class AuthChallengeResponder_Internal {
    /**
     * MANAGER pairs the interface name returned by getName() with the Proxy and Stub classes below. The
     * Stub also passes it along with control messages.
     */
    public static final Interface.Manager<AuthChallengeResponder, AuthChallengeResponder.Proxy> MANAGER = new Interface.Manager<AuthChallengeResponder, AuthChallengeResponder.Proxy>() {
      @Override
      public String getName() {
        return "network.mojom.AuthChallengeResponder";
      }

      @Override
      public int getVersion() {
        return 0;
      }

      @Override
      public Proxy buildProxy(Core core,
                MessageReceiverWithResponder messageReceiver) {
        return new Proxy(core, messageReceiver);
      }

      @Override
      public Stub buildStub(Core core, AuthChallengeResponder impl) {
        return new Stub(core, impl);
      }

      @Override
      public AuthChallengeResponder[] buildArray(int size) {
        return new AuthChallengeResponder[size];
      }
    };

    /**
     * Proxy.sendCredentials writes this ordinal into the header and Stub.accept matches on it, so both
     * must use the same value.
     */
    private static final int SEND_CREDENTIALS_ORDINAL = 0;

    public AuthChallengeResponder_Internal() {}

    /**
     * Client side. Each call becomes one outgoing message on the receiver held by the proxy
     * handler, and no state is kept between calls.
     */
    public static final class Proxy extends Interface.AbstractProxy  implements AuthChallengeResponder.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * The header holds only the ordinal, so no response flag is set and the message goes
         * through accept rather than acceptWithResponder; nothing comes back to the caller. The
         * credentials reference is stored in the params struct as given, and serializeWithHeader
         * writes it through the struct's encode(Encoder).
         */
        @Override
        public void sendCredentials(final AuthCredentials credentials) {
            AuthChallengeResponderOnAuthCredentialsParams _message = new AuthChallengeResponderOnAuthCredentialsParams();
            _message.credentials = credentials;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(SEND_CREDENTIALS_ORDINAL)));
        }
    }

    /**
     * Service side. It wraps the implementation passed to the constructor, and getImpl() returns
     * that implementation when a message is dispatched.
     */
    public static final class Stub extends Interface.Stub<AuthChallengeResponder> {
        public Stub(Core core, AuthChallengeResponder impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A message that fails this header check is dropped before any dispatch. This path
                // tests 1 (or 5) where accept tests 0 (or 4). The difference is flag 1, which marks a
                // message that expects a response.
                if (!header.validateHeader(header.hasFlag(4)
                        ? 5
                        : 1)) {
                    return false;
                }
                // Only type -1 is answered here. A message of type 0 that arrives with the
                // response flag falls to default and returns false, because sendCredentials has no
                // reply.
                switch(header.getType()) {
                default:
                    return false;
                // Type -1 goes to InterfaceControlMessagesHelper.handleRun together with the
                // receiver, and the helper's boolean becomes the result.
                case -1:
                    return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                }
            } catch (DeserializationException e) {
                // The exception is printed and false is returned, so the caller sees a rejected
                // message instead of an exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4)
                        ? 4
                        : 0)) {
                    return false;
                }
                switch(header.getType()) {
                default:
                    return false;
                // Type -2 is a control message that takes no responder; handleRunOrClosePipe gets
                // only MANAGER and the message.
                case -2:
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                // Decoding runs before the implementation is called. A malformed payload therefore
                // throws DeserializationException, and sendCredentials never runs.
                case SEND_CREDENTIALS_ORDINAL: {
                    AuthChallengeResponderOnAuthCredentialsParams data = AuthChallengeResponderOnAuthCredentialsParams.decodeMessage(messageWithHeader.getPayload());
                    getImpl().sendCredentials(data.credentials);
                    return true;
                }}
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Wire form of the sendCredentials argument. It is an 8-byte data header followed by one
     * pointer slot at offset 8, which gives STRUCT_SIZE 16.
     */
    public static final class AuthChallengeResponderOnAuthCredentialsParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Read and written with the nullable flag set to true, so a null value is allowed in this
         * slot.
         */
        public AuthCredentials credentials;

        /**
         * decode passes the version read from the data header here, so a decoded struct records
         * the version it was received at.
         */
        public AuthChallengeResponderOnAuthCredentialsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public AuthChallengeResponderOnAuthCredentialsParams() {
            this(0);
        }

        /**
         * A null decoder yields null instead of throwing. Otherwise the header is checked against
         * VERSION_ARRAY before the credentials pointer is followed.
         */
        public static AuthChallengeResponderOnAuthCredentialsParams decode(Decoder decoder) {
            if (decoder == null) {
              return null;
            }
            // increaseStackDepth() is paired with decreaseStackDepth() in the finally block, so decreaseStackDepth() still runs when a nested decode
            // throws.
            decoder.increaseStackDepth();
            try {
              // Throws DeserializationException when the header does not fit VERSION_ARRAY; the
              // finally block still restores the stack depth.
              DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
              AuthChallengeResponderOnAuthCredentialsParams result = new AuthChallengeResponderOnAuthCredentialsParams(mainDataHeader.elementsOrVersion);
              
              // Offset 8 and the true flag must match the encode(...) call in encode(Encoder).
              result.credentials = AuthCredentials.decode(decoder.readPointer(8 , true));

              return result;
            } finally {
              decoder.decreaseStackDepth();
            }
        }

        /**
         * Stub.accept uses this method on the message payload. It wraps that payload in a new
         * Decoder and delegates to decode.
         */
        public static AuthChallengeResponderOnAuthCredentialsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // The returned encoder addresses the struct body, so offset 8 in the next call is the
            // first byte after the 8-byte header.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.credentials, 8 , true);
        }
    }
}
