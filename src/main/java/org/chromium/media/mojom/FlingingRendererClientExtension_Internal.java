/*
 * Implements the message side of FlingingRendererClientExtension. The Proxy puts the int state
 * into a params struct, serializes it under a header with ordinal 0 and hands it to the message
 * receiver without asking for a reply. On the other side the Stub checks the header, decodes the
 * same params struct from the payload and calls the implementation. The encode and decode steps
 * must therefore agree on the field offset. MANAGER links the two through its factory methods.
 */
package org.chromium.media.mojom;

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

class FlingingRendererClientExtension_Internal {


    /**
     * The same object is passed to the control-message helpers in Stub; getName and getVersion
     * describe the interface to the bindings.
     */
    public static final Interface.Manager<FlingingRendererClientExtension, FlingingRendererClientExtension.Proxy> MANAGER =
            new Interface.Manager<FlingingRendererClientExtension, FlingingRendererClientExtension.Proxy>() {

        @Override
        public String getName() {
            return "media.mojom.FlingingRendererClientExtension";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public FlingingRendererClientExtension[] buildArray(
            int size) {
            return new FlingingRendererClientExtension[size];
        }

        @Override
        public Proxy buildProxy(Core core,
                                                          MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core,
                                                              FlingingRendererClientExtension impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Proxy writes this number into the header and Stub.accept switches on it, so both sides must
     * use the same value.
     */
    private static final int ON_REMOTE_PLAY_STATE_CHANGE_ORDINAL = 0;

    public FlingingRendererClientExtension_Internal() {}


    public static final class Proxy extends Interface.AbstractProxy implements FlingingRendererClientExtension.Proxy {

        public Proxy(Core core,
                MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }


        @Override
        public void onRemotePlayStateChange(

                int state) {

            FlingingRendererClientExtensionOnRemotePlayStateChangeParams _message =
                    new FlingingRendererClientExtensionOnRemotePlayStateChangeParams();

            _message.playState = state;

            // No response flag is set, so the message is delivered through accept and not
            // acceptWithResponder, and the call returns without waiting.
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(

                        getProxyHandler().getCore(),
                        new MessageHeader(

                                ON_REMOTE_PLAY_STATE_CHANGE_ORDINAL)));



        }


    }


    public static final class Stub extends Interface.Stub<FlingingRendererClientExtension> {

        public Stub(Core core, FlingingRendererClientExtension impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The sync bit is added to the expected flags when the header carries it, so sync
                // and non-sync requests both pass, but any other flag mismatch rejects the
                // message.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? 5 : 1)) {
                    return false;
                }
                // Only the control type is answered on this path; onRemotePlayStateChange never
                // expects a reply, so ordinal 0 arriving here falls to default and is refused.
                switch(header.getType()) {
                    // Interface control message that expects a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);


                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is printed to standard error and reported as unhandled, so
                // the exception does not propagate.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected flags are none, or the sync bit alone, so a message that asks
                // for a response is rejected on this path.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);

                    // Returning true marks the message as handled once the implementation has been
                    // called.
                    case ON_REMOTE_PLAY_STATE_CHANGE_ORDINAL: {


                        FlingingRendererClientExtensionOnRemotePlayStateChangeParams data =
                                FlingingRendererClientExtensionOnRemotePlayStateChangeParams.decodeMessage(messageWithHeader.getPayload());

                        getImpl().onRemotePlayStateChange(
                                data.playState);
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


    public static final class FlingingRendererClientExtensionOnRemotePlayStateChangeParams extends Struct {

        /**
         * An 8-byte struct header plus one 8-byte slot at offset 8 for the 4-byte int gives 16.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed, and readAndValidateDataHeader checks the incoming header
         * against this array.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new
        DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        public int playState;

        public FlingingRendererClientExtensionOnRemotePlayStateChangeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FlingingRendererClientExtensionOnRemotePlayStateChangeParams() {
            this(0);
        }

        public static FlingingRendererClientExtensionOnRemotePlayStateChangeParams decode(Decoder decoder) {


            // A null decoder yields null and not an exception.
            if (decoder == null) {
                return null;
            }

            // The depth is lowered again in finally, so it stays balanced even when reading
            // throws.
            decoder.increaseStackDepth();
            FlingingRendererClientExtensionOnRemotePlayStateChangeParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                result = new FlingingRendererClientExtensionOnRemotePlayStateChangeParams(mainDataVersion);


                {

                    // Reads from offset 8, where encode writes, then runs the value through
                    // MediaStatusState.validate and toKnownValue before storing it.
                    result.playState = decoder.readInt(8);
                    MediaStatusState.validate(result.playState);
                    result.playState = MediaStatusState.toKnownValue(result.playState);

                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }


        public static FlingingRendererClientExtensionOnRemotePlayStateChangeParams decodeMessage(Message message) {
          return decode(new org.chromium.mojo.bindings.Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder) {


            // Writes the version 0 header and returns an encoder for the body, where playState
            // sits at offset 8.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(playState, 8);


        }
    }


}
