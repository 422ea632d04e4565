/*
 * Connects DiskAllocator to Mojo messaging. The manager in a builds Proxy and Stub objects and
 * names the interface. Proxy wraps a File in a params struct and sends it as a type-0 message that
 * expects no reply. Stub checks incoming headers, decodes that struct and calls the
 * implementation, and it routes control messages of types -2 and -1 to
 * InterfaceControlMessagesHelper with the same manager.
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
import org.chromium.mojo_base.mojom.File;

class DiskAllocator_Internal {
    /**
     * a is the one manager used to build proxies and stubs and passed to both control-message
     * paths in Stub. It reports interface version 0.
     */
    public static final Interface.Manager<DiskAllocator, DiskAllocator.Proxy> a = new Interface.Manager<DiskAllocator, DiskAllocator.Proxy>() {
        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public int getVersion() {
            return 0;
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public DiskAllocator[] buildArray(int i) {
            return new DiskAllocator[i];
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public Stub buildStub(Core core, DiskAllocator diskAllocator) {
            return new Stub(core, diskAllocator);
        }

        @Override // org.chromium.mojo.bindings.Interface.Manager
        public String getName() {
            return "blink.mojom.DiskAllocator";
        }
    };

    /**
     * Message body for provideTemporaryFile: a 16-byte struct whose only field is a required File
     * pointer at offset 8.
     */
    public static final class DiskAllocatorProvideTemporaryFileParams extends Struct {
        public static final DataHeader[] d;
        public static final DataHeader e;
        public File file;

        static {
            // d lists the header versions accepted on decode, and e is that same header, used as
            // the body offset on encode.
            DataHeader dataHeader = new DataHeader(16, 0);
            d = new DataHeader[]{dataHeader};
            e = dataHeader;
        }

        public DiskAllocatorProvideTemporaryFileParams(int i) {
            super(16, i);
        }

        public DiskAllocatorProvideTemporaryFileParams() {
            this(0);
        }

        public static DiskAllocatorProvideTemporaryFileParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Depth is increased before decoding the nested File and decreased in finally, even
            // when decoding throws.
            decoder.increaseStackDepth();
            try {
                DiskAllocatorProvideTemporaryFileParams params = new DiskAllocatorProvideTemporaryFileParams(decoder.readAndValidateDataHeader(d).elementsOrVersion);
                params.file = File.decode(decoder.readPointer(8, false));
                return params;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Builds a Decoder over the message it is given and delegates to decode. Stub passes it
         * the service message payload.
         */
        public static DiskAllocatorProvideTemporaryFileParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            // Writes the File pointer as non-nullable at offset 8, the slot decode reads.
            encoder.getEncoderAtDataOffset(e).encode(this.file, 8, false);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements DiskAllocator.Proxy {
        /**
         * AbstractProxy keeps the core and receiver, and provideTemporaryFile later reaches them
         * through getProxyHandler().
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override // org.chromium.blink.mojom.DiskAllocator
        public void provideTemporaryFile(File file) {
            // A new params struct is built on every call, so calls never share a message body.
            DiskAllocatorProvideTemporaryFileParams params = new DiskAllocatorProvideTemporaryFileParams();
            params.file = file;
            // Header type 0 is the value the Stub dispatches to provideTemporaryFile. No responder is involved,
            // since provideTemporaryFile returns void and takes no callback.
            getProxyHandler().getMessageReceiver().accept(params.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<DiskAllocator> {
        public Stub(Core core, DiskAllocator diskAllocator) {
            super(core, diskAllocator);
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            // Handles messages that expect no response. A DeserializationException from the header
            // or payload is printed to standard error and reported as unhandled by returning
            // false.
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The accepted value is 4 or 0, chosen by header.hasFlag(4). Any other value leaves the
                // message unhandled.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // Type -2 goes to the control-message helper and type 0 goes to provideTemporaryFile. Every other
                // type returns false.
                int type = header.getType();
                if (type != -2) {
                    if (type != 0) {
                        return false;
                    }
                    // Only the File field is passed on, and the params wrapper is dropped after
                    // decoding.
                    getImpl().provideTemporaryFile(DiskAllocatorProvideTemporaryFileParams.deserialize(serviceMessage.getPayload()).file);
                    return true;
                }
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(DiskAllocator_Internal.a, serviceMessage);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The accepted value is one more than in accept: 1 without flag 4, 5 with it.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                // handleRun receives the core and the responder so the control reply can be sent
                // back to the caller.
                return InterfaceControlMessagesHelper.handleRun(getCore(), DiskAllocator_Internal.a, serviceMessage, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * The class has no instance state and only groups the static manager and its nested types.
     */
    public DiskAllocator_Internal() {
    }
}
