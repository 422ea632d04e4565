/*
 * Moves NetLog entries across a pipe from Proxy to Stub. Proxy.addEntry copies its seven arguments
 * into NetLogProxySinkAddEntryParams, serializes the struct under header type 0 and sends it.
 * Stub.accept checks the header, decodes the struct and calls the implementation's addEntry with
 * the fields in the same positional order. MANAGER lets the bindings layer build either end from
 * the interface name and version 0.
 */
package org.chromium.network.mojom;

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
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.mojo_base.mojom.Value;

/**
 * Bindings for NetLogProxySink. Its only method, addEntry, is one-way, so it arrives through
 * Stub.accept, not Stub.acceptWithResponder.
 */
class NetLogProxySink_Internal {
    public static final Interface.Manager<NetLogProxySink, NetLogProxySink.Proxy> MANAGER = new Interface.Manager<NetLogProxySink, NetLogProxySink.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.NetLogProxySink";
        }
        @Override
        public int getVersion() {
            return 0;
        }
        @Override
        public NetLogProxySink[] buildArray(int size) {
            return new NetLogProxySink[size];
        }
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }
        @Override
        public Stub buildStub(Core core, NetLogProxySink impl) {
            return new Stub(core, impl);
        }
    };
    public NetLogProxySink_Internal() {}
    public static final class Proxy extends Interface.AbstractProxy implements org.chromium.network.mojom.NetLogProxySink.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }
        @Override
        public void addEntry(int type, int id, int sourceType, TimeTicks timestamp, int phase, TimeTicks eventTimestamp, Value params) {
            NetLogProxySink_Internal.NetLogProxySinkAddEntryParams _message = new NetLogProxySink_Internal.NetLogProxySinkAddEntryParams();
            _message.eventType = type;
            _message.sourceId = id;
            _message.sourceType = sourceType;
            _message.time = timestamp;
            _message.phase = phase;
            _message.referenceTime = eventTimestamp;
            _message.value = params;
            // MessageHeader(0) carries only the type, and the message goes through accept with no
            // responder, so the caller gets neither confirmation nor error back.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }
    public static final class Stub extends Interface.Stub<NetLogProxySink> {
        public Stub(Core core, NetLogProxySink impl) {
            super(core,impl);
        }
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1, or 5 when bit 4 is set; any other header returns false
                // before the type is examined.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    default:
                        {
                            return false;
                        }
                    // Interface control message that expects a response.
                    case -1:
                        {
                            return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, messageWithHeader, receiver);
                        }
                }
            }
            catch (DeserializationException e1) {
                System.err.println(e1.toString());
                return false;
            }
        }
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 0, or 4 when bit 4 is set.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                switch(header.getType()) {
                    case 0:
                        {
                            // If decoding throws DeserializationException, the catch prints it to
                            // standard error and returns false, and addEntry is not called.
                            NetLogProxySink_Internal.NetLogProxySinkAddEntryParams data = NetLogProxySink_Internal.NetLogProxySinkAddEntryParams.decodeMessage(messageWithHeader.getPayload());
                            this.getImpl().addEntry(data.eventType, data.sourceId, data.sourceType, data.time, data.phase, data.referenceTime, data.value);
                            // True only means the entry was handed to the implementation; nothing
                            // is sent back.
                            return true;
                        }
                    // Interface control message without a response.
                    case -2:
                        {
                            return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                        }
                    default:
                        {
                            return false;
                        }
                }
            }
            catch (DeserializationException e1) {
                System.err.println(e1.toString());
                return false;
            }
        }
    }
    /**
     * Wire form of one entry in 56 bytes: four ints at 8, 12, 16 and 20, two TimeTicks pointers at
     * 24 and 32, and value inline from 40 to the end.
     */
    public static final class NetLogProxySinkAddEntryParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(56, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int eventType;
        public int sourceId;
        public int sourceType;
        public TimeTicks time;
        public int phase;
        public TimeTicks referenceTime;
        public Value value;
        public NetLogProxySinkAddEntryParams(int version) {
            super(56, version);
        }
        public NetLogProxySinkAddEntryParams() {
            this(0);
        }
        public static NetLogProxySink_Internal.NetLogProxySinkAddEntryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                NetLogProxySink_Internal.NetLogProxySinkAddEntryParams result = new NetLogProxySink_Internal.NetLogProxySinkAddEntryParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.eventType = decoder0.readInt(8);
                result.sourceId = decoder0.readInt(12);
                result.sourceType = decoder0.readInt(16);
                result.phase = decoder0.readInt(20);
                // phase is the only field validated on decode, through NetLogEventPhase.validate
                // and toKnownValue; eventType, sourceId and sourceType are kept as raw ints.
                NetLogEventPhase.validate(result.phase);
                result.phase = NetLogEventPhase.toKnownValue(result.phase);
                result.time = TimeTicks.decode(decoder0.readPointer(24,false));
                result.referenceTime = TimeTicks.decode(decoder0.readPointer(32,false));
                // value is decoded in place at offset 40 rather than through readPointer, and it
                // fills the 16 bytes from 40 up to the 56-byte size.
                result.value = Value.decode(decoder0, 40);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }
        public static NetLogProxySink_Internal.NetLogProxySinkAddEntryParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }
        @Override
        public final void encode(Encoder encoder0) {
            // The wire order puts phase at 20, before time at 24, unlike the order of the class
            // fields and of addEntry's parameters. Offsets, not declaration order, decide the
            // layout.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.eventType, 8);
            encoder1.encode(this.sourceId, 12);
            encoder1.encode(this.sourceType, 16);
            encoder1.encode(this.phase, 20);
            encoder1.encode(this.time, 24,false);
            encoder1.encode(this.referenceTime, 32,false);
            encoder1.encode(this.value, 40,false);
        }
    }
}
