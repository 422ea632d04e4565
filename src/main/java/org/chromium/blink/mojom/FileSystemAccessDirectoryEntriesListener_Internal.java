/*
 * Marshals the single one-way didReadDirectory call of FileSystemAccessDirectoryEntriesListener.
 * Proxy copies the three arguments into a params struct and sends it with ordinal 0 and no flags.
 * Stub.accept validates the header, decodes the struct and calls the implementation with its
 * fields. Stub.acceptWithResponder serves only control messages, because the interface has no
 * method with a reply. The params struct holds an error pointer, an array of entry pointers and a
 * boolean at fixed offsets, and encode and decode must agree on them.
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class FileSystemAccessDirectoryEntriesListener_Internal {
    public static final Interface.Manager<FileSystemAccessDirectoryEntriesListener, FileSystemAccessDirectoryEntriesListener.Proxy> MANAGER;
    /**
     * The only method ordinal. Proxy sends it, and only Stub.accept matches it.
     */
    private static final int DID_READ_DIRECTORY_ORDINAL = 0;

    static {
        MANAGER = new Interface.Manager<FileSystemAccessDirectoryEntriesListener, FileSystemAccessDirectoryEntriesListener.Proxy>() {
            @Override
            public String getName() {
                return "blink.mojom.FileSystemAccessDirectoryEntriesListener";
            }

            @Override
            public int getVersion() {
                return 0;
            }

            @Override
            public FileSystemAccessDirectoryEntriesListener[] buildArray(int size) {
                return new FileSystemAccessDirectoryEntriesListener[size];
            }

            @Override
            public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(Core core, FileSystemAccessDirectoryEntriesListener impl) {
                return new Stub(core, impl);
            }
        };
    }

    public FileSystemAccessDirectoryEntriesListener_Internal() {
    }

    public static final class FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams extends Struct {

        /**
         * 32 bytes: the 8-byte header, the error pointer at 8, the array pointer at 16, and the
         * boolean in bit 0 of byte 24, padded to a multiple of 8.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FileSystemAccessError result;
        public FileSystemAccessEntry[] entries;
        public boolean hasMoreEntries;

        public FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams() {
            this(0);
        }

        public static FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams result = new FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.result = FileSystemAccessError.decode(decoder1);
                {
                    Decoder decoder1_1 = decoder0.readPointer(16, false);
                    // Passing -1 accepts an array of any length, and the element count in the
                    // array header sets the size of the Java array.
                    DataHeader si1 = decoder1_1.readDataHeaderForPointerArray(-1);
                    result.entries = new FileSystemAccessEntry[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // The array has its own 8-byte header, followed by one 8-byte pointer per
                        // entry. Entry 2, for example, is read at 8 + 8 * 2 = 24 within the array.
                        Decoder decoder2 = decoder1_1.readPointer(8 + 8 * i1, false);
                        result.entries[i1] = FileSystemAccessEntry.decode(decoder2);
                    }
                }
                result.hasMoreEntries = decoder0.readBoolean(24, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams decode(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(this.result, 8, false);
            // A null entries array is written as a null pointer in slot 16, not as an empty array.
            if (this.entries != null) {
                // encodePointerArray writes the array's header with its length at slot 16 and
                // returns an encoder for the array body, into which each element pointer is
                // written.
                Encoder encoder1 = encoder0.encodePointerArray(this.entries.length, 16, -1);
                for (int i0 = 0; i0 < this.entries.length; ++i0) {
                    encoder1.encode(this.entries[i0], 8 + 8 * i0, false);
                }
            } else {
                encoder0.encodeNullPointer(16, false);
            }
            // The boolean goes into bit 0 of byte 24, the same position decode reads it from.
            encoder0.encode(this.hasMoreEntries, 24, 0);
        }
    }

    public static final class Stub extends Interface.Stub<FileSystemAccessDirectoryEntriesListener> {

        public Stub(Core core, FileSystemAccessDirectoryEntriesListener impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // No interface method expects a reply, so only control messages are accepted here
                // and every other type returns false.
                switch (type) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, messageWithHeader, receiver);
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
                // One-way form: no flags, or flag 4 alone.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                switch (type) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case DID_READ_DIRECTORY_ORDINAL: {
                        FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams data = FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams.decode(messageWithHeader.getPayload());
                        // The implementation receives the decoded fields directly, and the params
                        // struct itself is then dropped.
                        this.getImpl().didReadDirectory(data.result, data.entries, data.hasMoreEntries);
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

    public static final class Proxy extends Interface.AbstractProxy implements FileSystemAccessDirectoryEntriesListener.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void didReadDirectory(FileSystemAccessError result, FileSystemAccessEntry[] entries, boolean hasMoreEntries) {
            FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams _message = new FileSystemAccessDirectoryEntriesListenerDidReadDirectoryParams();
            _message.result = result;
            _message.entries = entries;
            _message.hasMoreEntries = hasMoreEntries;
            // The header holds only the ordinal, with no flags and no request id, so the call
            // sends the message and returns without waiting for a reply.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(DID_READ_DIRECTORY_ORDINAL)));
        }
    }
}
