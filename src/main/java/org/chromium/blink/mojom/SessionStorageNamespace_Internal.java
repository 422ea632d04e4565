/*
 * Carries the single one-way cloneNamespace call of blink.mojom.SessionStorageNamespace across a
 * mojo message pipe. On the sending side, Proxy puts the namespace id into a
 * SessionStorageNamespaceCloneParams struct, serializes it under a header whose type is ordinal 0,
 * and hands it to the proxy's message receiver. On the receiving side, Stub.accept checks the
 * header, switches on its type, decodes the same struct from the payload and calls cloneNamespace
 * on the wrapped implementation. MANAGER ties the two together: the bindings layer uses it to
 * build a Proxy or a Stub, and Stub passes it along when it forwards control messages.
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

class SessionStorageNamespace_Internal {
    /**
     * Describes the interface to the bindings layer as blink.mojom.SessionStorageNamespace at
     * version 0 and builds its Proxy and Stub. Stub passes this same object to
     * InterfaceControlMessagesHelper on both of its control paths.
     */
    public static final Interface.Manager<SessionStorageNamespace, SessionStorageNamespace.Proxy> MANAGER = new Interface.Manager<SessionStorageNamespace, SessionStorageNamespace.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.SessionStorageNamespace";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SessionStorageNamespace[] buildArray(int size) {
            return new SessionStorageNamespace[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, SessionStorageNamespace impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Message type for cloneNamespace. Proxy writes it into the header and Stub's switch matches
     * on it, so both sides read the same constant.
     */
    private static final int SESSION_STORAGE_NAMESPACE_CLONE_ORDINAL = 0;

    public SessionStorageNamespace_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements SessionStorageNamespace.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void cloneNamespace(String namespaceId) {
            SessionStorageNamespaceCloneParams _message = new SessionStorageNamespaceCloneParams();
            _message.namespaceId = namespaceId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(SESSION_STORAGE_NAMESPACE_CLONE_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<SessionStorageNamespace> {
        public Stub(Core core, SessionStorageNamespace impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // validateHeader gets 5 when flag 4 is set and 1 otherwise. A header that does not
                // pass is rejected before its type is looked at.
                if (!_header.validateHeader(_header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (_header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(
                        getCore(),
                        MANAGER, _message, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                if (!_header.validateHeader(_header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(_header.getType()) {
                    // The payload is decoded before the call. If it is malformed, the
                    // DeserializationException is caught below, the method returns false, and
                    // cloneNamespace is never reached.
                    case SESSION_STORAGE_NAMESPACE_CLONE_ORDINAL: {
                        SessionStorageNamespaceCloneParams data =
                                SessionStorageNamespaceCloneParams.decodeMessage(_message.getPayload());
                        getImpl().cloneNamespace(data.namespaceId);
                        return true;
                    }
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, _message);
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
     * Wire form of the cloneNamespace argument: a 16-byte block whose only field, a string
     * pointer, sits at offset 8, right after the 8-byte data header.
     */
    public static final class SessionStorageNamespaceCloneParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed, and decode checks each incoming header against this array.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String namespaceId;

        public SessionStorageNamespaceCloneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SessionStorageNamespaceCloneParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it checks the header, then reads namespaceId
         * at offset 8 with the same false flag that encode writes it with.
         */
        public static SessionStorageNamespaceCloneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Decode depth is raised for this struct before any read and lowered again in the
            // finally block.
            decoder0.increaseStackDepth();
            try {
                DataHeader _mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The version comes from the header that was read, not from a constant.
                SessionStorageNamespaceCloneParams result =
                        new SessionStorageNamespaceCloneParams(_mainDataHeader.elementsOrVersion);
                result.namespaceId = decoder0.readString(8, false);
                return result;
            } finally {
                // This runs on every exit, including when reading namespaceId throws, so it always
                // follows decoder0.increaseStackDepth().
                decoder0.decreaseStackDepth();
            }
        }

        public static SessionStorageNamespaceCloneParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(namespaceId, 8, false);
        }
    }
}
