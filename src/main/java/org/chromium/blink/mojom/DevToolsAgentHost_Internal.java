/*
 * Carries DevToolsAgentHost.childTargetCreated over Mojo. The proxy copies its arguments into a
 * DevToolsAgentHostChildTargetCreatedParams struct, serializes it with a header holding
 * CHILD_TARGET_CREATED_ORDINAL, and sends it without a responder. The stub validates the header,
 * decodes the payload into the same struct and calls the implementation. MANAGER names the
 * interface, reports version 0, builds proxies and stubs, and is also handed to the
 * control-message helper.
 */
package org.chromium.blink.mojom;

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
import org.chromium.url.mojom.Url;

class DevToolsAgentHost_Internal {
    public static final Interface.Manager<DevToolsAgentHost, DevToolsAgentHost.Proxy> MANAGER =
            new Interface.Manager<DevToolsAgentHost, DevToolsAgentHost.Proxy>() {
                @Override
                public String getName() {
                    return "blink.mojom.DevToolsAgentHost";
                }

                @Override
                public int getVersion() {
                    return 0;
                }

                @Override
                public DevToolsAgentHost[] buildArray(int size) {
                    return new DevToolsAgentHost[size];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, DevToolsAgentHost impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * Wire form of the childTargetCreated arguments. It is 56 bytes, with fields placed by offset
     * rather than by declaration order.
     */
    public static final class DevToolsAgentHostChildTargetCreatedParams extends Struct {

        private static final int STRUCT_SIZE = 56;
        public static final DataHeader[] DATA_HEADERS =
                new DataHeader[] {

                        new DataHeader(56, 0)
                };
        public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
        public DevToolsAgent agent;

        public InterfaceRequest<DevToolsAgentHost> receiver;

        public Url url;

        public String name;

        public UnguessableToken token;
        public boolean waitForDebugger;
        public int contextType;
        public DevToolsAgentHostChildTargetCreatedParams(int version) {
            super(STRUCT_SIZE, version);
        }
        public DevToolsAgentHostChildTargetCreatedParams() {
            this(0);
        }

        public static DevToolsAgentHostChildTargetCreatedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
                DevToolsAgentHostChildTargetCreatedParams result =
                        new DevToolsAgentHostChildTargetCreatedParams(mainDataHeader.elementsOrVersion);

                {

                    // Offsets run in wire order. The agent interface sits at 8 and the receiver at
                    // 16, with waitForDebugger in bit 0 of byte 20. The url, name and token
                    // pointers follow at 24, 32 and 40, and contextType is at 48, ending at 52
                    // within the 56-byte size.
                    result.agent = decoder0.readServiceInterface(8, false, DevToolsAgent.MANAGER);
                }

                {

                    result.receiver = decoder0.readInterfaceRequest(16, false);
                }

                {

                    result.waitForDebugger = decoder0.readBoolean(20, 0);
                }

                {

                    result.url = Url.decode(decoder0.readPointer(24, false));
                }

                {

                    result.name = decoder0.readString(32, false);
                }

                {

                    result.token = UnguessableToken.decode(decoder0.readPointer(40, false));
                }

                {

                    result.contextType = decoder0.readInt(48);
                    // The decoded context type is checked with
                    // DevToolsExecutionContextType.validate before toKnownValue is applied and the
                    // result stored, so no value is stored without that check.
                    DevToolsExecutionContextType.validate(result.contextType);
                    result.contextType = DevToolsExecutionContextType.toKnownValue(result.contextType);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static DevToolsAgentHostChildTargetCreatedParams decodeMessage(Message message) {
            // Wraps the payload message in a fresh Decoder and decodes the struct from its start.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DATA_HEADER);


            encoder1.encode(agent, 8, false, DevToolsAgent.MANAGER);


            encoder1.encode(receiver, 16, false);


            // The boolean shares the 8-byte slot that starts at 16 with the receiver handle, using
            // bit 0 of byte 20.
            encoder1.encode(waitForDebugger, 20, 0);


            encoder1.encode(url, 24, false);


            encoder1.encode(name, 32, false);


            encoder1.encode(token, 40, false);


            encoder1.encode(contextType, 48);
        }

    }

    public static final class Proxy extends Interface.AbstractProxy implements DevToolsAgentHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }
        
        @Override
        public void childTargetCreated(DevToolsAgent agent,
                InterfaceRequest<DevToolsAgentHost> receiver,
                Url url, String name,
                UnguessableToken token, boolean waitForDebugger,
                int contextType) {
            // A fresh version-0 params struct is filled with every argument before serialization.
            // The encoded layout follows encode, not this assignment order.
            DevToolsAgentHostChildTargetCreatedParams _message = new DevToolsAgentHostChildTargetCreatedParams();

            _message.agent = agent;

            _message.receiver = receiver;

            _message.url = url;

            _message.name = name;

            _message.token = token;

            _message.waitForDebugger = waitForDebugger;

            _message.contextType = contextType;
            // The message goes through accept, not acceptWithResponder, so no reply is awaited
            // once it is handed to the receiver.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(
                        DevToolsAgentHost_Internal.CHILD_TARGET_CREATED_ORDINAL)));
        }
    }

    public static final class Stub extends Interface.Stub<DevToolsAgentHost> {
        public Stub(Core core, DevToolsAgentHost impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 5 or 1, depending on bit 4 of the header.
                int expectedFlags = header.hasFlag(4) ? 5 : 1;
                if (!header.validateHeader(expectedFlags)) {
                    return false;
                }
                // With a responder, only control type -1 is served. childTargetCreated has no
                // reply, so its ordinal falls to default and is refused here.
                switch(header.getType()) {
                    case -1:
                    {
                        return InterfaceControlMessagesHelper.handleRun(getCore(),
                                DevToolsAgentHost_Internal.MANAGER, messageWithHeader, responder);
                    }
                    default: {
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                // A malformed control message is logged to standard error and refused rather than
                // thrown.
                System.err.println(e.toString());
                return false;
            }
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 4 or 0, copying bit 4 of the header without adding bit 1.
                int expectedFlags = header.hasFlag(4) ? 4 : 0;
                if (!header.validateHeader(expectedFlags)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                    {
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                DevToolsAgentHost_Internal.MANAGER, messageWithHeader);
                    }
                    // Decoding the payload can throw DeserializationException, which skips the
                    // implementation call and returns false through the catch below. On success
                    // the implementation receives every decoded field, and the message counts as
                    // accepted.
                    case CHILD_TARGET_CREATED_ORDINAL:
                    {
                        DevToolsAgentHostChildTargetCreatedParams data =
                                DevToolsAgentHostChildTargetCreatedParams.decodeMessage(messageWithHeader.getPayload());
                        
                        getImpl().childTargetCreated(data.agent, data.receiver, data.url, data.name, data.token, data.waitForDebugger, data.contextType);
                        
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

    }

    /**
     * Used both when the proxy builds the message header and when the stub's switch picks the
     * handler, so the two sides within this class stay in step.
     */
    private static final int CHILD_TARGET_CREATED_ORDINAL = 0;

    public DevToolsAgentHost_Internal() {}
}
