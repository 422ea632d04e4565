/*
 * Carries the three one-way MediaControllerManager calls over a mojo message pipe. Each Proxy
 * method fills a params struct and serializes it behind a header whose type picks the call: 0 for
 * createMediaControllerForSession, 1 for createActiveMediaController and 2 for suspendAllSessions.
 * It then hands the message to the receiver without a responder. Stub.accept validates the header,
 * decodes the struct matching the type and calls the same method on the implementation. Both
 * accept paths route control messages to InterfaceControlMessagesHelper with MANAGER. Each params
 * struct fixes field offsets that its encode and decode must share.
 */
package org.chromium.media_session.mojom;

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
import org.chromium.mojo_base.mojom.UnguessableToken;

class MediaControllerManager_Internal {

    /**
     * Stub passes this object to InterfaceControlMessagesHelper, so control messages on a
     * MediaControllerManager pipe are handled against this name and version 0.
     */
    public static final Interface.Manager<MediaControllerManager, MediaControllerManager.Proxy> MANAGER =
            new Interface.Manager<MediaControllerManager, MediaControllerManager.Proxy>() {

        @Override
        public String getName() {
            return "media_session.mojom.MediaControllerManager";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, MediaControllerManager impl) {
            return new Stub(core, impl);
        }

        @Override
        public MediaControllerManager[] buildArray(int size) {
            return new MediaControllerManager[size];
        }
    };

    public MediaControllerManager_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements MediaControllerManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void createActiveMediaController(InterfaceRequest<MediaController> controller) {
            // The request is stored as given, and the struct's encode writes it as non-nullable at
            // offset 8.
            MediaControllerManagerCreateActiveMediaControllerParams _message = new MediaControllerManagerCreateActiveMediaControllerParams();
            _message.controllerRequest = controller;
            // This call is sent as type 1, and Stub.accept decodes type 1 as
            // MediaControllerManagerCreateActiveMediaControllerParams. The two literals must
            // change together.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void suspendAllSessions() {
            Struct _message = new MediaControllerManagerSuspendAllSessionsParams();
            // Type 2 must match case 2 in Stub.accept. The struct has no fields, so the message
            // carries only its header.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void createMediaControllerForSession(InterfaceRequest<MediaController> request, UnguessableToken id) {
            // Both arguments go into the struct unchanged. encode writes them as non-nullable, the
            // request at offset 8 and the token pointer at offset 16.
            MediaControllerManagerCreateMediaControllerForSessionParams _message = new MediaControllerManagerCreateMediaControllerForSessionParams();
            _message.controllerRequest = request;
            _message.sessionId = id;
            // This ordinal is 0, the first case in Stub.accept. Types 0, 1 and 2 must stay distinct
            // and match the stub.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(CREATE_MEDIA_CONTROLLER_FOR_SESSION_ORDINAL)));
        }

    }

    /**
     * Declared after Proxy but read by both Proxy and Stub; the other two message types appear
     * only as the literals 1 and 2.
     */
    private static final int CREATE_MEDIA_CONTROLLER_FOR_SESSION_ORDINAL = 0;

    public static final class Stub extends Interface.Stub<MediaControllerManager> {
        public Stub(Core core, MediaControllerManager impl) {
            super(core, impl);
        }

        /**
         * Returns true only after a known type decodes and its implementation method runs, or when
         * the control helper returns true. An invalid header, an unlisted type or a
         * DeserializationException gives false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags copy flag 4 from the header and are otherwise 0;
                // acceptWithResponder uses the same rule with 1 added.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                // Type -2 is handed to InterfaceControlMessagesHelper.
                if (type == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MediaControllerManager_Internal.MANAGER, messageWithHeader);
                }
                switch(type) {
                    case CREATE_MEDIA_CONTROLLER_FOR_SESSION_ORDINAL:
                        {
                            // Decoding comes first, so a payload that throws here skips
                            // createMediaControllerForSession and falls to the catch block.
                            MediaControllerManagerCreateMediaControllerForSessionParams data = MediaControllerManagerCreateMediaControllerForSessionParams.deserialize(messageWithHeader.getPayload());
                            getImpl().createMediaControllerForSession(data.controllerRequest, data.sessionId);
                            return true;
                        }
                    case 1:
                        {
                            MediaControllerManagerCreateActiveMediaControllerParams data = MediaControllerManagerCreateActiveMediaControllerParams.deserialize(messageWithHeader.getPayload());
                            getImpl().createActiveMediaController(data.controllerRequest);
                            return true;
                        }
                    case 2:
                        {
                            // The decoded struct is discarded, but decode still reads and checks
                            // the payload's data header before suspendAllSessions runs.
                            MediaControllerManagerSuspendAllSessionsParams.deserialize(messageWithHeader.getPayload());
                            getImpl().suspendAllSessions();
                            return true;
                        }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception is printed to standard error and not rethrown; the caller sees
                // only false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // acceptWithResponder serves messages that expect a response. No MediaControllerManager method has
                // one, so only type -1 is accepted.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // Only type -1 is accepted here and handed to InterfaceControlMessagesHelper.
                if (type == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(),
                            MANAGER, messageWithHeader, responder);
                }
                return false;
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

    /**
     * suspendAllSessions has no arguments, so the struct is the 8-byte data header alone, which is
     * STRUCT_SIZE.
     */
    public static final class MediaControllerManagerSuspendAllSessionsParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public MediaControllerManagerSuspendAllSessionsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaControllerManagerSuspendAllSessionsParams() {
            this(0);
        }

        public static MediaControllerManagerSuspendAllSessionsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Reading the data header is the whole decode; the version taken from it is kept on the
         * returned struct.
         */
        public static MediaControllerManagerSuspendAllSessionsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaControllerManagerSuspendAllSessionsParams result = new MediaControllerManagerSuspendAllSessionsParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the header is written, and the returned encoder is not kept because there are
            // no fields after it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Layout is the 8-byte data header, then the interface request handle at offset 8, padded to
     * the 16 bytes in STRUCT_SIZE.
     */
    public static final class MediaControllerManagerCreateActiveMediaControllerParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<MediaController> controllerRequest;

        public MediaControllerManagerCreateActiveMediaControllerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaControllerManagerCreateActiveMediaControllerParams() {
            this(0);
        }

        public static MediaControllerManagerCreateActiveMediaControllerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaControllerManagerCreateActiveMediaControllerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaControllerManagerCreateActiveMediaControllerParams result = new MediaControllerManagerCreateActiveMediaControllerParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The false flag makes the request required; encode uses the same false at the
                // same offset 8.
                result.controllerRequest = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.controllerRequest, 8, false);
        }
    }

    /**
     * Layout is the 8-byte data header, the request handle at offset 8 and a pointer to the
     * UnguessableToken struct at offset 16; 16 plus 8 gives the 24 in STRUCT_SIZE.
     */
    public static final class MediaControllerManagerCreateMediaControllerForSessionParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public InterfaceRequest<MediaController> controllerRequest;

        public UnguessableToken sessionId;

        public MediaControllerManagerCreateMediaControllerForSessionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public MediaControllerManagerCreateMediaControllerForSessionParams() {
            this(0);
        }

        public static MediaControllerManagerCreateMediaControllerForSessionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder. The increaseStackDepth and decreaseStackDepth pair
         * brackets both fields, including the nested token decode.
         */
        public static MediaControllerManagerCreateMediaControllerForSessionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaControllerManagerCreateMediaControllerForSessionParams result = new MediaControllerManagerCreateMediaControllerForSessionParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.controllerRequest = decoder0.readInterfaceRequest(8, false);
                {
                    // The token is a separate struct reached through a non-nullable pointer, and
                    // UnguessableToken.decode reads it with the nested decoder1.
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    result.sessionId = UnguessableToken.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // The offsets 8 and 16 and both false flags must match decode, or the receiver reads
            // the wrong fields.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.controllerRequest, 8, false);
            encoder0.encode(this.sessionId, 16, false);
        }
    }

}
