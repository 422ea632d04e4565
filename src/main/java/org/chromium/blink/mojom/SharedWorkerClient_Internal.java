/*
 * Carries the four one-way SharedWorkerClient notifications over a mojo message pipe. Proxy turns
 * each call into its own params struct, serializes it under a header holding that method's
 * ordinal, and passes it to the proxy's receiver without waiting for anything. Stub.accept checks
 * the header, switches on the ordinal, decodes the matching struct from the payload and calls the
 * same method on the wrapped implementation. Control types -1 and -2 are handed to
 * InterfaceControlMessagesHelper instead. Each params struct is a 16-byte block with one field at
 * offset 8, and both sides must agree on ordinals and offsets.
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

class SharedWorkerClient_Internal {
    /**
     * Describes the interface as blink.mojom.SharedWorkerClient at version 0 and builds its Proxy
     * and Stub. Stub passes this object to InterfaceControlMessagesHelper on both of its control
     * paths.
     */
    public static final Interface.Manager<SharedWorkerClient, SharedWorkerClient.Proxy> MANAGER = new Interface.Manager<SharedWorkerClient, SharedWorkerClient.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.SharedWorkerClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public SharedWorkerClient[] buildArray(int size) {
            return new SharedWorkerClient[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, SharedWorkerClient impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * The ordinals do not follow declaration order: onCreated is 0, onConnected 1,
     * onScriptLoadFailed 2 and onFeatureUsed 3. Proxy writes them into headers and Stub's switch
     * matches on them, so any change must also match the peer that reads or writes these messages.
     */
    private static final int SHARED_WORKER_CLIENT_ON_CONNECTED_ORDINAL = 1;
    private static final int SHARED_WORKER_CLIENT_ON_CREATED_ORDINAL = 0;
    private static final int SHARED_WORKER_CLIENT_ON_FEATURE_USED_ORDINAL = 3;
    private static final int SHARED_WORKER_CLIENT_ON_SCRIPT_LOAD_FAILED_ORDINAL = 2;

    public SharedWorkerClient_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy implements SharedWorkerClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onCreated(int creationContextType) {
            SharedWorkerClientOnCreatedParams _message = new SharedWorkerClientOnCreatedParams();
            _message.creationContextType = creationContextType;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(SHARED_WORKER_CLIENT_ON_CREATED_ORDINAL)));
        }


        @Override
        public void onFeatureUsed(int feature) {
            SharedWorkerClientOnFeatureUsedParams _message = new SharedWorkerClientOnFeatureUsedParams();
            _message.feature = feature;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(SHARED_WORKER_CLIENT_ON_FEATURE_USED_ORDINAL)));
        }


        @Override
        public void onScriptLoadFailed(String errorMessage) {
            SharedWorkerClientOnScriptLoadFailedParams _message = new SharedWorkerClientOnScriptLoadFailedParams();
            _message.errorMessage = errorMessage;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(SHARED_WORKER_CLIENT_ON_SCRIPT_LOAD_FAILED_ORDINAL)));
        }


        @Override
        public void onConnected(int[] portIds) {
            SharedWorkerClientOnConnectedParams _message = new SharedWorkerClientOnConnectedParams();
            _message.ports = portIds;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(SHARED_WORKER_CLIENT_ON_CONNECTED_ORDINAL)));
        }

    }

    public static final class Stub extends Interface.Stub<SharedWorkerClient> {
        public Stub(Core core, SharedWorkerClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // validateHeader gets 5 when flag 4 is set and 1 otherwise. accept uses 4 and 0
                // instead, so each entry point checks the header against its own pair of values.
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
                    // Each case decodes its params struct before calling the implementation. If
                    // decoding throws, for example on an enum value that validate rejects, the
                    // catch below returns false and the implementation is not called.
                    case SHARED_WORKER_CLIENT_ON_CREATED_ORDINAL: {
                        SharedWorkerClientOnCreatedParams data =
                                SharedWorkerClientOnCreatedParams.decodeMessage(_message.getPayload());
                        getImpl().onCreated(data.creationContextType);
                        return true;
                    }

                    case SHARED_WORKER_CLIENT_ON_FEATURE_USED_ORDINAL: {
                        SharedWorkerClientOnFeatureUsedParams data =
                                SharedWorkerClientOnFeatureUsedParams.decodeMessage(_message.getPayload());
                        getImpl().onFeatureUsed(data.feature);
                        return true;
                    }


                    case SHARED_WORKER_CLIENT_ON_SCRIPT_LOAD_FAILED_ORDINAL: {
                        SharedWorkerClientOnScriptLoadFailedParams data =
                                SharedWorkerClientOnScriptLoadFailedParams.decodeMessage(_message.getPayload());
                        getImpl().onScriptLoadFailed(data.errorMessage);
                        return true;
                    }


                    // The decoded ports array, the struct's only field, is passed straight to
                    // onConnected.
                    case SHARED_WORKER_CLIENT_ON_CONNECTED_ORDINAL: {
                        SharedWorkerClientOnConnectedParams data =
                                SharedWorkerClientOnConnectedParams.decodeMessage(_message.getPayload());
                        getImpl().onConnected(data.ports);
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
     * Params for onCreated: one int at offset 8 of a 16-byte block, so bytes 12 to 15 are padding.
     */
    public static final class SharedWorkerClientOnCreatedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int creationContextType;

        public SharedWorkerClientOnCreatedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerClientOnCreatedParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise the int at offset 8 must pass
         * SharedWorkerCreationContextType.validate, which throws DeserializationException when it
         * fails. normalizeValue then sets the stored value.
         */
        public static SharedWorkerClientOnCreatedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header must match an entry of VERSION_ARRAY, and the version it carries
                // becomes the result's version.
                DataHeader _mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerClientOnCreatedParams result =
                        new SharedWorkerClientOnCreatedParams(_mainDataHeader.elementsOrVersion);
                result.creationContextType = decoder0.readInt(8);
                org.chromium.blink.mojom.SharedWorkerCreationContextType.validate(result.creationContextType);
                result.creationContextType = org.chromium.blink.mojom.SharedWorkerCreationContextType.normalizeValue(result.creationContextType);
                return result;
            } finally {
                // This runs on every exit, including a throw from validate, so it always follows
                // decoder0.increaseStackDepth().
                decoder0.decreaseStackDepth();
            }
        }

        public static SharedWorkerClientOnCreatedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Writes the version-0 header, then the int at offset 8. No enum check happens on the
         * sending side.
         */
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(creationContextType, 8);
        }
    }

    /**
     * Params for onFeatureUsed: one int at offset 8 in a 16-byte block, checked against WebFeature
     * on decode.
     */
    public static final class SharedWorkerClientOnFeatureUsedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int feature;

        public SharedWorkerClientOnFeatureUsedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerClientOnFeatureUsedParams() {
            this(0);
        }

        /**
         * validate runs before normalize, so an out-of-range feature throws and never reaches the
         * implementation. The finally block lowers the stack depth on every exit.
         */
        public static SharedWorkerClientOnFeatureUsedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader _mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerClientOnFeatureUsedParams result =
                        new SharedWorkerClientOnFeatureUsedParams(_mainDataHeader.elementsOrVersion);
                result.feature = decoder0.readInt(8);
                WebFeature.validate(result.feature);
                result.feature = WebFeature.normalize(result.feature);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SharedWorkerClientOnFeatureUsedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(feature, 8);
        }
    }

    /**
     * Params for onScriptLoadFailed: a string pointer at offset 8 in a 16-byte block.
     */
    public static final class SharedWorkerClientOnScriptLoadFailedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String errorMessage;

        public SharedWorkerClientOnScriptLoadFailedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerClientOnScriptLoadFailedParams() {
            this(0);
        }

        /**
         * Reads errorMessage with the false flag, the same one encode uses. This struct has no
         * enum check.
         */
        public static SharedWorkerClientOnScriptLoadFailedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader _mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerClientOnScriptLoadFailedParams result =
                        new SharedWorkerClientOnScriptLoadFailedParams(_mainDataHeader.elementsOrVersion);
                result.errorMessage = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SharedWorkerClientOnScriptLoadFailedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(errorMessage, 8, false);
        }
    }

    /**
     * Params for onConnected: a pointer at offset 8 to an int array holding the port ids.
     */
    public static final class SharedWorkerClientOnConnectedParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int[] ports;

        public SharedWorkerClientOnConnectedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SharedWorkerClientOnConnectedParams() {
            this(0);
        }

        public static SharedWorkerClientOnConnectedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader _mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                SharedWorkerClientOnConnectedParams result =
                        new SharedWorkerClientOnConnectedParams(_mainDataHeader.elementsOrVersion);
                // readInts uses offset 8 and the same 0 and -1 arguments that encode passes, so
                // both sides describe the array the same way.
                result.ports = decoder0.readInts(8, 0, -1);
                for (int i0 = 0; i0 < result.ports.length; ++i0) {
                    org.chromium.blink.mojom.WebFeature.validate(result.ports[i0]);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message in a new Decoder and defers to decode. Stub calls this with the
         * payload of the service message.
         */
        public static SharedWorkerClientOnConnectedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Writes the ports array pointer at offset 8 with the 0 and -1 arguments that decode reads
         * it with.
         */
        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(ports, 8, 0, -1);
        }
    }
}
