/*
 * Connects the FileChooser interface to message pipes. The Proxy turns openFileChooser and
 * enumerateChosenDirectory calls into request messages, and the Stub turns incoming requests back
 * into calls on an implementation. Each method has a request struct and a reply struct, and each
 * wraps one pointer at offset 8. On the calling side, a ForwardToCallback receiver checks and
 * decodes the reply and hands its FileChooserResult to the caller's callback. On the implementing
 * side, a ProxyToResponder callback encodes the reply under the request's ordinal and request id,
 * so ordinals 0 and 1 must agree across every header built or checked here.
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
import org.chromium.mojo_base.mojom.FilePath;

class FileChooser_Internal {
    /**
     * Manager for FileChooser. getName() gives the interface name, and g and h build the Proxy and Stub
     * defined below.
     */
    public static final Interface.Manager<FileChooser, FileChooser.Proxy> a = new Interface.Manager<FileChooser, FileChooser.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.FileChooser";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public FileChooser[] buildArray(int size) {
            return new FileChooser[size];
        }

        @Override
        public FileChooser.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, FileChooser impl) {
            return new Stub(core, impl);
        }
    };
    /**
     * These ordinals are the message type ids. The Proxy writes them into request headers, the
     * Stub switches on them, and the reply classes set or check them, so each method keeps one
     * number on both ends of the pipe.
     */
    static final int OPEN_FILE_CHOOSER_ORDINAL = 0;
    static final int ENUMERATE_CHOSEN_DIRECTORY_ORDINAL = 1;

    public FileChooser_Internal() {
    }

    /**
     * Request body for openFileChooser: one FileChooserParams pointer at offset 8 in a 16-byte struct.
     */
    public static final class FileChooserOpenFileChooserParams extends Struct {

        /**
         * 16 bytes: the 8-byte struct header plus one 8-byte pointer, version 0.
         */
        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public FileChooserParams chooserParams;

        /**
         * The size passed to Struct is 16, matching header e. The no-argument constructor uses
         * version 0.
         */
        public FileChooserOpenFileChooserParams(int version) {
            super(16, version);
        }

        public FileChooserOpenFileChooserParams() {
            this(0);
        }

        public static FileChooserOpenFileChooserParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The incoming header is checked against d, and its elementsOrVersion becomes this
                // object's version.
                FileChooserOpenFileChooserParams result = new FileChooserOpenFileChooserParams(decoder0.readAndValidateDataHeader(d).elementsOrVersion);

                // chooserParams is read as non-nullable. FileChooserParams.decode then checks its
                // own 56-byte header at the pointed-to location.
                result.chooserParams = FileChooserParams.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * The Stub passes getPayload() here, so offsets count from this struct's header, not the
         * message header.
         */
        public static FileChooserOpenFileChooserParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Offset 8 is the first byte after the struct header that getEncoderAtDataOffset
            // writes.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            encoder1.encode(this.chooserParams, 8, false);
        }
    }

    /**
     * Reply receiver that the Proxy hands along with an openFileChooser request; it decodes the reply and runs
     * the caller's callback.
     */
    public static class FileChooserOpenFileChooserResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileChooser.OpenFileChooser_Response a;

        public FileChooserOpenFileChooserResponseParamsForwardToCallback(FileChooser.OpenFileChooser_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Flags 2 match what the ProxyToResponder classes set on replies. A reply with
                // another ordinal or other flags is refused before any decoding, and the callback
                // does not run.
                if (!messageWithHeader.getHeader().validateHeader(OPEN_FILE_CHOOSER_ORDINAL, 2)) {
                    return false;
                }
                // A DeserializationException from here or from any nested decode is caught below
                // and turns into false. The callback therefore runs only on a fully decoded reply.
                FileChooser_Internal.FileChooserOpenFileChooserResponseParams response = FileChooser_Internal.FileChooserOpenFileChooserResponseParams.deserialize(messageWithHeader.getPayload());
                this.a.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply body for openFileChooser: one FileChooserResult pointer at offset 8 in a 16-byte
     * struct.
     */
    public static final class FileChooserOpenFileChooserResponseParams extends Struct {

        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public FileChooserResult result;

        public FileChooserOpenFileChooserResponseParams(int version) {
            super(16, version);
        }

        public FileChooserOpenFileChooserResponseParams() {
            this(0);
        }

        public static FileChooserOpenFileChooserResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileChooserOpenFileChooserResponseParams result = new FileChooserOpenFileChooserResponseParams(decoder0.readAndValidateDataHeader(d).elementsOrVersion);

                // Unlike the request fields, the result pointer is read as nullable (true), so a
                // null result reaches the callback as null. encode writes it with the same flag.
                result.result = FileChooserResult.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileChooserOpenFileChooserResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            encoder1.encode(this.result, 8, true);
        }
    }

    /**
     * Passed to the implementation as the openFileChooser reply callback. call(...) encodes the result with
     * OPEN_FILE_CHOOSER_ORDINAL, flags 2 and the request id taken from the incoming header, then
     * hands it to the receiver the Stub supplied.
     */
    public static class FileChooserOpenFileChooserResponseParamsProxyToResponder implements FileChooser.OpenFileChooser_Response {
        public final Core a;
        public final MessageReceiver b;
        public final long c;

        public FileChooserOpenFileChooserResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override
        public void call(FileChooserResult result) {
            FileChooser_Internal.FileChooserOpenFileChooserResponseParams _response = new FileChooser_Internal.FileChooserOpenFileChooserResponseParams();
            _response.result = result;
            ServiceMessage _buffer = _response.serializeWithHeader(this.a, new MessageHeader(OPEN_FILE_CHOOSER_ORDINAL, 2, this.c));
            // The reply goes to the receiver given to Stub.acceptWithResponder. call keeps no
            // state, so calling it twice sends two replies with the same request id.
            this.b.accept(_buffer);
        }
    }

    /**
     * Request body for enumerateChosenDirectory: one FilePath pointer at offset 8 in a 16-byte struct.
     */
    public static final class FileChooserEnumerateChosenDirectoryParams extends Struct {

        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public FilePath directory;

        public FileChooserEnumerateChosenDirectoryParams(int version) {
            super(16, version);
        }

        public FileChooserEnumerateChosenDirectoryParams() {
            this(0);
        }

        public static FileChooserEnumerateChosenDirectoryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileChooserEnumerateChosenDirectoryParams result = new FileChooserEnumerateChosenDirectoryParams(decoder0.readAndValidateDataHeader(d).elementsOrVersion);

                // directory is read as non-nullable at offset 8, the same layout as the
                // openFileChooser request.
                result.directory = FilePath.decode(decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileChooserEnumerateChosenDirectoryParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            encoder1.encode(this.directory, 8, false);
        }
    }

    /**
     * Reply receiver for enumerateChosenDirectory. It makes the same checks as the openFileChooser
     * receiver but against ENUMERATE_CHOSEN_DIRECTORY_ORDINAL, so a reply with ordinal 0 is
     * refused here.
     */
    public static class FileChooserEnumerateChosenDirectoryResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final FileChooser.EnumerateChosenDirectory_Response a;

        public FileChooserEnumerateChosenDirectoryResponseParamsForwardToCallback(FileChooser.EnumerateChosenDirectory_Response callback) {
            this.a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(ENUMERATE_CHOSEN_DIRECTORY_ORDINAL, 2)) {
                    return false;
                }
                FileChooser_Internal.FileChooserEnumerateChosenDirectoryResponseParams response = FileChooser_Internal.FileChooserEnumerateChosenDirectoryResponseParams.deserialize(messageWithHeader.getPayload());
                // Both methods reply with a FileChooserResult, so this callback gets the same type
                // as openFileChooser's.
                this.a.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply body for enumerateChosenDirectory. Its layout matches the openFileChooser reply: a
     * nullable FileChooserResult pointer at offset 8.
     */
    public static final class FileChooserEnumerateChosenDirectoryResponseParams extends Struct {

        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public FileChooserResult result;

        public FileChooserEnumerateChosenDirectoryResponseParams(int version) {
            super(16, version);
        }

        public FileChooserEnumerateChosenDirectoryResponseParams() {
            this(0);
        }

        public static FileChooserEnumerateChosenDirectoryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileChooserEnumerateChosenDirectoryResponseParams result = new FileChooserEnumerateChosenDirectoryResponseParams(decoder0.readAndValidateDataHeader(d).elementsOrVersion);

                result.result = FileChooserResult.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileChooserEnumerateChosenDirectoryResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

            encoder1.encode(this.result, 8, true);
        }
    }

    /**
     * enumerateChosenDirectory reply callback for the implementation. It replies under
     * ENUMERATE_CHOSEN_DIRECTORY_ORDINAL with flags 2 and the captured request id.
     */
    public static class FileChooserEnumerateChosenDirectoryResponseParamsProxyToResponder implements FileChooser.EnumerateChosenDirectory_Response {
        public final Core a;
        public final MessageReceiver b;
        public final long c;

        public FileChooserEnumerateChosenDirectoryResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            this.a = core;
            this.b = messageReceiver;
            this.c = requestId;
        }

        @Override
        public void call(FileChooserResult result) {
            FileChooser_Internal.FileChooserEnumerateChosenDirectoryResponseParams _response = new FileChooser_Internal.FileChooserEnumerateChosenDirectoryResponseParams();
            _response.result = result;
            // Ordinal 1 and flags 2 are what
            // FileChooserEnumerateChosenDirectoryResponseParamsForwardToCallback checks, so a
            // reply sent under any other ordinal would be refused there.
            ServiceMessage _buffer = _response.serializeWithHeader(this.a, new MessageHeader(ENUMERATE_CHOSEN_DIRECTORY_ORDINAL, 2, this.c));
            this.b.accept(_buffer);
        }
    }

    /**
     * Dispatches incoming messages to the FileChooser implementation returned by getImpl().
     */
    public static final class Stub extends Interface.Stub<FileChooser> {
        public Stub(Core core, FileChooser impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // acceptWithResponder accepts headers matching flags 1, plus bit 4 when the header carries it,
                // while accept below starts from 0. The Proxy sends both methods with flags 1, so they
                // arrive here.
                int flags = 1;
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    // Type -1 is an interface control message. The helper handles it with the
                    // manager a, and the implementation is not called.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), FileChooser_Internal.a, messageWithHeader, receiver);
                    case ENUMERATE_CHOSEN_DIRECTORY_ORDINAL: {
                        FileChooser_Internal.FileChooserEnumerateChosenDirectoryParams data = FileChooser_Internal.FileChooserEnumerateChosenDirectoryParams.deserialize(messageWithHeader.getPayload());
                        // The responder captures the core, receiver and this request's id, so the
                        // implementation can reply after this method has returned.
                        this.getImpl().enumerateChosenDirectory(data.directory, new FileChooser_Internal.FileChooserEnumerateChosenDirectoryResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    case OPEN_FILE_CHOOSER_ORDINAL: {
                        FileChooser_Internal.FileChooserOpenFileChooserParams data = FileChooser_Internal.FileChooserOpenFileChooserParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().openFileChooser(data.chooserParams, new FileChooser_Internal.FileChooserOpenFileChooserResponseParamsProxyToResponder(this.getCore(), receiver, header.getRequestId()));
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

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // accept dispatches only ordinal -2, so every method ordinal is rejected here.
                int flags = 0;
                if (header.hasFlag(4)) {
                    flags |= 4;
                }
                if (!header.validateHeader(flags)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(FileChooser_Internal.a,
                                messageWithHeader);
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
     * Client side of the interface. Each call builds a request struct, serializes it with its
     * ordinal, flags 1 and request id 0, and sends it through acceptWithResponder with a receiver
     * that forwards the reply to the callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FileChooser.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void openFileChooser(FileChooserParams chooserParams, OpenFileChooser_Response callback) {
            FileChooser_Internal.FileChooserOpenFileChooserParams _message = new FileChooser_Internal.FileChooserOpenFileChooserParams();
            _message.chooserParams = chooserParams;

            // The ForwardToCallback object is handed over with the request and decodes whatever
            // reply arrives for it. Nothing here waits for the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(OPEN_FILE_CHOOSER_ORDINAL, 1, 0)), new FileChooser_Internal.FileChooserOpenFileChooserResponseParamsForwardToCallback(callback));
        }

        @Override
        public void enumerateChosenDirectory(FilePath directory, EnumerateChosenDirectory_Response callback) {
            FileChooser_Internal.FileChooserEnumerateChosenDirectoryParams _message = new FileChooser_Internal.FileChooserEnumerateChosenDirectoryParams();
            _message.directory = directory;

            // This follows the openFileChooser pattern with ordinal 1, so the Stub routes it to
            // enumerateChosenDirectory, and the reply must carry ordinal 1 to reach the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(ENUMERATE_CHOSEN_DIRECTORY_ORDINAL, 1, 0)), new FileChooser_Internal.FileChooserEnumerateChosenDirectoryResponseParamsForwardToCallback(callback));
        }
    }
}
