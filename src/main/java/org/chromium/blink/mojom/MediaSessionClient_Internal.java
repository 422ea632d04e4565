/*
 * Carries onReceiveAction calls over a message pipe. The Proxy fills
 * MediaSessionClientDidReceiveActionParams with an action code and a MediaSessionActionDetails
 * union, serializes it as message type 0 and passes it to the pipe's receiver. The Stub checks the
 * header, decodes the struct and calls onReceiveAction on its implementation. The manager names
 * the interface, reports version 0 and builds both ends. The Stub also passes the manager to
 * InterfaceControlMessagesHelper for control messages of types -1 and -2.
 */
package org.chromium.blink.mojom;

import org.chromium.media_session.mojom.MediaSessionAction;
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

class MediaSessionClient_Internal {
    /**
     * Shared factory object; MediaSessionClient.clientManager refers to this same instance.
     */
    public static final Interface.Manager<MediaSessionClient, MediaSessionClient.Proxy>
            manager = new Interface.Manager<MediaSessionClient, MediaSessionClient.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.MediaSessionClient";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public MediaSessionClient[] buildArray(int size) {
                    return new MediaSessionClient[size];
                }

                @Override
                public Proxy buildProxy(Core core,
                        MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, MediaSessionClient impl) {
                    return new Stub(core, impl);
                }
            };


    public MediaSessionClient_Internal() {}

    /**
     * Wire form of the call. An 8-byte header, the action int at offset 8 padded to 16, and a
     * 16-byte inline union at offset 16 add up to 32 bytes.
     */
    public static final class MediaSessionClientDidReceiveActionParams extends Struct {
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int action;
        public MediaSessionActionDetails details;

        public MediaSessionClientDidReceiveActionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaSessionClientDidReceiveActionParams() {
            this(0);
        }

        public static MediaSessionClientDidReceiveActionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaSessionClientDidReceiveActionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth bookkeeping wraps every read, and finally lowers it even when the header
            // check, the action check or the union decode throws.
            decoder0.increaseStackDepth();
            MediaSessionClientDidReceiveActionParams result;
            try {
                result = new MediaSessionClientDidReceiveActionParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.action = decoder0.readInt(8);
                MediaSessionAction.checkValue(result.action);
                result.action = MediaSessionAction.normalize(result.action);
                 
                // The union is read inline at offset 16 rather than through a pointer. A zero-size
                // union header yields null details.
                result.details = MediaSessionActionDetails.decode(decoder0, 16);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(action, 8);
            // Passing true makes details nullable, and decode maps a zero-size union header back
            // to null.
            encoder0.encode(details, 16, true);
        }

    }
    /**
     * Sending end of the pipe. Each call allocates a new params struct and sends it with no reply
     * expected.
     */
    public static final class Proxy extends Interface.AbstractProxy implements MediaSessionClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }

        @Override
        public void onReceiveAction(int action, MediaSessionActionDetails details) {

            MediaSessionClientDidReceiveActionParams _message = new MediaSessionClientDidReceiveActionParams();

            _message.action = action;

            _message.details = details;

            // Type 0 is the value the Stub's accept method maps to onReceiveAction.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<MediaSessionClient> {
        public Stub(Core core, MediaSessionClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 1 expects a response; flag 4 (sync) is kept when present.
                int flags =
                        header.hasFlag(4) ?
                        5 :
                        1;
                // Flags that differ from the expected set fail validation, and the message is not
                // handled.
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                            getCore(), manager, messageWithHeader, receiver);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag (4) is allowed, when present.
                int flags =
                        (header.hasFlag(4)
                         ? 4 : 0);
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        // Type -2 control messages are handled without a reply, using the same
                        // manager that builds the Proxy and Stub.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(manager, messageWithHeader);
                    case 0: {

                        // A malformed payload throws DeserializationException here, which skips
                        // the implementation call and reaches the catch below.
                        MediaSessionClientDidReceiveActionParams data =
                                MediaSessionClientDidReceiveActionParams.deserialize(messageWithHeader.getPayload());

                        getImpl().onReceiveAction(data.action, data.details);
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
}
