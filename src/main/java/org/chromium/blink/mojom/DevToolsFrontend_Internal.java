/*
 * Carries two one-way calls, setupDevToolsFrontend and setupDevToolsExtensionApi, across a mojo
 * message pipe. The Proxy copies a call's arguments into its params struct, serializes it under a
 * MessageHeader whose type is the method ordinal, and hands it to the receiver. On the far side
 * the Stub validates the header, picks the params struct by that ordinal, decodes it and calls the
 * same method on its implementation. The manager in field a builds the Proxy, the Stub and arrays,
 * and it is passed to the control-message helper; ordinal -2 arrives through accept and ordinal -1
 * through acceptWithResponder.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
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

class DevToolsFrontend_Internal {
    /**
     * Shared by both Stub methods, which pass it to InterfaceControlMessagesHelper together with
     * the name and version it reports. buildProxy and buildStub wrap a Core and either a receiver
     * or an implementation in the classes below.
     */
    public static final Interface.Manager<DevToolsFrontend, DevToolsFrontend.Proxy> a = new Interface.Manager<DevToolsFrontend, DevToolsFrontend.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.DevToolsFrontend";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public DevToolsFrontend[] buildArray(int size) {
            return new DevToolsFrontend[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, DevToolsFrontend impl) {
            return new Stub(core, impl);
        }
    };

    public DevToolsFrontend_Internal() {
    }

    /**
     * Wire form of the setupDevToolsExtensionApi argument: an 8-byte header, then one 8-byte
     * string pointer at offset 8, giving the 16 bytes passed to super.
     */
    public static final class DevToolsFrontendSetupDevToolsExtensionApiParams extends Struct {
        /**
         * The only header readAndValidateDataHeader accepts here, size 16 at version 0; field e is
         * its single entry.
         */
        public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader e = d[0];
        public String extensionApiUrl;

        /**
         * decode passes the version read from the incoming header, so a decoded struct keeps the
         * sender's version; the no-argument constructor uses 0.
         */
        public DevToolsFrontendSetupDevToolsExtensionApiParams(int version) {
            super(16, version);
        }

        public DevToolsFrontendSetupDevToolsExtensionApiParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder; otherwise it checks the header against d, then reads
         * the URL.
         */
        public static DevToolsFrontendSetupDevToolsExtensionApiParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                // Balanced by decreaseStackDepth in the finally block, so the depth count is
                // restored even when a read throws.
                decoder.increaseStackDepth();

                DevToolsFrontendSetupDevToolsExtensionApiParams decoded;
                try {
                    DataHeader header = decoder.readAndValidateDataHeader(d);
                    int elementsOrVersion = header.elementsOrVersion;
                    DevToolsFrontendSetupDevToolsExtensionApiParams result = new DevToolsFrontendSetupDevToolsExtensionApiParams(elementsOrVersion);
                    // false marks the string as not nullable, the same flag encode writes it with.
                    result.extensionApiUrl = decoder.readString(8, false);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static DevToolsFrontendSetupDevToolsExtensionApiParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Fields are then written at offsets that count from the start of the struct, header
            // included, which is why the first field sits at 8.
            Encoder encoderCompleter = encoder.getEncoderAtDataOffset(e);
            encoderCompleter.encode(this.extensionApiUrl, 8, false);
        }
    }

    /**
     * Wire form of setupDevToolsFrontend: header, url pointer at offset 8 and the associated
     * interface at offset 16, 24 bytes in all.
     */
    public static final class DevToolsFrontendSetupDevToolsFrontendParams extends Struct {
        public static final DataHeader[] e = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader f = e[0];
        /**
         * Carries the associatedInterface argument; decode and encode both pass false for
         * nullable, just as for url.
         */
        public AssociatedInterfaceNotSupported d;
        public String url;

        public DevToolsFrontendSetupDevToolsFrontendParams(int version) {
            super(24, version);
        }

        public DevToolsFrontendSetupDevToolsFrontendParams() {
            this(0);
        }

        public static DevToolsFrontendSetupDevToolsFrontendParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            } else {
                decoder.increaseStackDepth();

                DevToolsFrontendSetupDevToolsFrontendParams decoded;
                try {
                    DataHeader header = decoder.readAndValidateDataHeader(e);
                    int elementsOrVersion = header.elementsOrVersion;
                    DevToolsFrontendSetupDevToolsFrontendParams result = new DevToolsFrontendSetupDevToolsFrontendParams(elementsOrVersion);
                    result.url = decoder.readString(8, false);
                    result.d = decoder.readAssociatedServiceInterfaceNotSupported(16, false);
                    decoded = result;
                } finally {
                    decoder.decreaseStackDepth();
                }

                return decoded;
            }
        }

        public static DevToolsFrontendSetupDevToolsFrontendParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoderCompleter = encoder.getEncoderAtDataOffset(f);
            encoderCompleter.encode(this.url, 8, false);
            encoderCompleter.encode(this.d, 16, false);
        }
    }

    /**
     * Client side: each call builds a fresh params struct, fills every field and sends it through
     * accept with no responder, so nothing comes back.
     */
    public static final class Proxy extends Interface.AbstractProxy implements DevToolsFrontend.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setupDevToolsExtensionApi(String extensionApiUrl) {
            DevToolsFrontend_Internal.DevToolsFrontendSetupDevToolsExtensionApiParams _message = new DevToolsFrontend_Internal.DevToolsFrontendSetupDevToolsExtensionApiParams();
            _message.extensionApiUrl = extensionApiUrl;
            // Ordinal 1 must match the Stub's case 1, which calls setupDevToolsExtensionApi.
            MessageHeader _header = new MessageHeader(1);
            // serializeWithHeader puts header and struct into one Message using the proxy's Core;
            // the boolean accept returns is not used.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), _header));
        }

        @Override
        public void setupDevToolsFrontend(String url, AssociatedInterfaceNotSupported associatedInterface) {
            DevToolsFrontend_Internal.DevToolsFrontendSetupDevToolsFrontendParams _message = new DevToolsFrontend_Internal.DevToolsFrontendSetupDevToolsFrontendParams();
            _message.url = url;
            _message.d = associatedInterface;
            // Ordinal 0 must match the Stub's case 0, which calls setupDevToolsFrontend.
            MessageHeader _header = new MessageHeader(0);
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), _header));
        }
    }

    /**
     * Service side: turns received messages back into calls on impl. A message that fails header
     * validation, carries an unknown ordinal or fails to decode is rejected by returning false.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<DevToolsFrontend> {
        public Stub(Core core, DevToolsFrontend impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected value follows whether flag 4 is set on the message, so that flag
                // alone never decides acceptance; a failed check rejects the message before any
                // decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                } else {
                    switch(header.getType()) {
                        // Control message ordinal -2 goes to the helper without a responder;
                        // ordinal -1 only arrives through acceptWithResponder.
                        case -2:
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(DevToolsFrontend_Internal.a, messageWithHeader);
                        case 0:
                            // If decoding throws DeserializationException, the catch below rejects
                            // the message and impl is never called.
                            DevToolsFrontend_Internal.DevToolsFrontendSetupDevToolsFrontendParams data0 = DevToolsFrontend_Internal.DevToolsFrontendSetupDevToolsFrontendParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().setupDevToolsFrontend(data0.url, data0.d);
                            return true;
                        case 1:
                            DevToolsFrontend_Internal.DevToolsFrontendSetupDevToolsExtensionApiParams data = DevToolsFrontend_Internal.DevToolsFrontendSetupDevToolsExtensionApiParams.deserialize(messageWithHeader.getPayload());
                            this.getImpl().setupDevToolsExtensionApi(data.extensionApiUrl);
                            return true;
                        // Any other ordinal, for example 2, is rejected.
                        default:
                            return false;
                    }
                }
            } catch (DeserializationException e) {
                // The exception stops here: it is printed and the message rejected.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that expect a reply. Only control ordinal -1 is accepted, and the
         * helper runs it and sends its reply through messageReceiver.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Like the check in accept, but flag 1 must also be set: 5 when flag 4 is present,
                // 1 otherwise.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(this.getCore(), DevToolsFrontend_Internal.a, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
