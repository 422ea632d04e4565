/*
 * Sends and receives RendererPreferenceWatcher's single one-way notifyUpdate call over a Mojo
 * pipe. Proxy wraps the new preferences in a 16-byte params struct and sends it as message type 0
 * with no reply expected. Stub decodes that struct in accept and hands the preferences to the
 * implementation. acceptWithResponder only serves control messages, because notifyUpdate has no
 * reply. MANAGER supplies the interface name, version 0 and the Proxy and Stub constructors to the
 * bindings.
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

class RendererPreferenceWatcher_Internal {
    public static final Interface.Manager<RendererPreferenceWatcher, RendererPreferenceWatcher.Proxy> MANAGER = new Interface.Manager<RendererPreferenceWatcher, RendererPreferenceWatcher.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.RendererPreferenceWatcher";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public RendererPreferenceWatcher[] buildArray(int size) {
            return new RendererPreferenceWatcher[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, RendererPreferenceWatcher impl) {
            return new Stub(core, impl);
        }
    };

    public RendererPreferenceWatcher_Internal() {
    }

    /**
     * Wire form of notifyUpdate: 8 bytes of header and one pointer to RendererPreferences at
     * offset 8, 16 bytes in all.
     */
    public static final class RendererPreferenceWatcherNotifyUpdateParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_VERSIONS = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_VERSION = DEFAULT_STRUCT_VERSIONS[0];
        public RendererPreferences newPrefs;

        public RendererPreferenceWatcherNotifyUpdateParams(int version) {
            super(16, version);
        }

        public RendererPreferenceWatcherNotifyUpdateParams() {
            this(0);
        }

        public static RendererPreferenceWatcherNotifyUpdateParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static RendererPreferenceWatcherNotifyUpdateParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                RendererPreferenceWatcherNotifyUpdateParams result = new RendererPreferenceWatcherNotifyUpdateParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_VERSIONS).elementsOrVersion);
                // The preferences pointer is read as non-nullable, so a null pointer fails
                // decoding instead of producing a null argument.
                result.newPrefs = RendererPreferences.decode(decoder.readPointer(8, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_VERSION).encode((Struct) this.newPrefs, 8, false);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements RendererPreferenceWatcher.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void notifyUpdate(RendererPreferences newPrefs) {
            RendererPreferenceWatcherNotifyUpdateParams _message = new RendererPreferenceWatcherNotifyUpdateParams();
            _message.newPrefs = newPrefs;
            // The header carries only the type and no flags, so no reply is awaited and the plain
            // accept path is used.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<RendererPreferenceWatcher> {
        public Stub(Core core, RendererPreferenceWatcher impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 changes the expected flags from 1 to 5, so a message arriving here must
                // still carry flag 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Only control run messages of type -1 expect a reply on this interface; any
                    // other type is refused, including notifyUpdate.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), RendererPreferenceWatcher_Internal.MANAGER, messageWithHeader, receiver);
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
                // Without flag 4 the header must carry no flags, and with it exactly flag 4.
                if (header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    switch (header.getType()) {
                        // Type -2 is a control message handled by the helper, which may run a
                        // command or close the pipe.
                        case -2:
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(RendererPreferenceWatcher_Internal.MANAGER, messageWithHeader);
                        // Type 0 is notifyUpdate, and the decoded preferences go straight to the
                        // implementation.
                        case 0:
                            RendererPreferenceWatcherNotifyUpdateParams data = RendererPreferenceWatcherNotifyUpdateParams.deserialize(messageWithHeader.getPayload());
                            getImpl().notifyUpdate(data.newPrefs);
                            return true;
                        default:
                            return false;
                    }
                }
                return false;
            } catch (DeserializationException e) {
                // Decode errors are printed to standard error and the message is dropped with
                // false.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
