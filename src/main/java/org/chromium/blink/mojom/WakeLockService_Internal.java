/*
 * Connects WakeLockService to Mojo messages. The manager a names the interface and builds Proxy
 * and Stub objects. Proxy packs a getWakeLock call into WakeLockServiceGetWakeLockParams and sends
 * it as message type 0 with no responder. Stub checks each incoming header, decodes those params
 * for type 0 and calls the implementation. Control messages of types -1 and -2 go to
 * InterfaceControlMessagesHelper; any other type, or a payload that fails to deserialize, makes
 * the stub return false.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.WakeLock;
import org.chromium.device.mojom.WakeLockReason;
import org.chromium.device.mojom.WakeLockType;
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

class WakeLockService_Internal {

    /**
     * Factory and description for the interface, reporting version 0. Stub passes this same object
     * to InterfaceControlMessagesHelper for both control-message types.
     */
    public static final Interface.Manager<WakeLockService, WakeLockService.Proxy> a =
            new Interface.Manager<WakeLockService, WakeLockService.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.WakeLockService";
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
                public Stub buildStub(Core core, WakeLockService impl) {
                    return new Stub(core, impl);
                }

                @Override
                public WakeLockService[] buildArray(int size) {
                    // Returns an array of the requested size whose entries are all null.
                    return new WakeLockService[size];
                }
            };

    public static final class Proxy extends Interface.AbstractProxy implements WakeLockService.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }


        @Override
        public void getWakeLock(
                int type, int reason, String description, InterfaceRequest<WakeLock> wakeLock) {

            // Each call builds a fresh params struct, so calls on the same proxy share no argument
            // state.
            WakeLockServiceGetWakeLockParams _message = new WakeLockServiceGetWakeLockParams();

            _message.type = type;

            _message.reason = reason;

            _message.description = description;

            _message.wakeLock = wakeLock;

            // Ordinal 0 here must match case 0 in Stub.accept. No reply is expected, so the message
            // goes through accept with no responder.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(
                            _message.serializeWithHeader(
                                    getProxyHandler().getCore(),
                                    new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<WakeLockService> {

        public Stub(Core core, WakeLockService impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageResponder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flag value is 1, or 5 (1 plus 4) when the header carries flag 4, so
                // one check serves headers with and without that flag. A failed check returns
                // false without throwing.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only control type -1 is handled with a responder. Type 0 is handled only in
                // accept, so a type 0 message reaching this method falls to default and returns
                // false.
                switch (header.getType()) {
                    // interface control message expecting a response
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), WakeLockService_Internal.a, messageWithHeader, messageResponder);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as false instead of
                // propagating to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Same flag rule as acceptWithResponder but starting from 0: the expected flags
                // are 0, or 4 when the header carries flag 4.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // interface control message without a response
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(WakeLockService_Internal.a, messageWithHeader);
                    // Decodes the params and forwards all four fields to getWakeLock in the order type, reason, description,
                    // wakeLock.
                    case 0:
                        {
                            // deserialize wraps the payload in a new Decoder and calls decode. Any
                            // DeserializationException from decoding therefore skips the call into
                            // getImpl and ends in the catch below.
                            WakeLockServiceGetWakeLockParams data =
                                    WakeLockServiceGetWakeLockParams.deserialize(
                                            messageWithHeader.getPayload());

                            getImpl()
                                    .getWakeLock(
                                            data.type,
                                            data.reason,
                                            data.description,
                                            data.wakeLock);
                            // true reports the message as handled; getWakeLock returns void, so
                            // there is no result from the implementation to check.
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

    public WakeLockService_Internal() {}


    /**
     * Wire form of the getWakeLock arguments in 32 bytes. The two ints sit at 8 and 12 and share
     * one slot, the description string pointer is at 16, and the wakeLock request is at 24.
     */
    public static final class WakeLockServiceGetWakeLockParams extends Struct {

        public static final DataHeader[] g =
                new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader h = g[0];

        public int type;

        public int reason;

        public String description;

        public InterfaceRequest<WakeLock> wakeLock;

        public WakeLockServiceGetWakeLockParams(int version) {
            super(32, version);
        }

        public WakeLockServiceGetWakeLockParams() {
            this(0);
        }

        /**
         * Returns null for a null decoder. It pairs increaseStackDepth with decreaseStackDepth in
         * finally, so the depth is restored even when a read throws.
         */
        public static WakeLockServiceGetWakeLockParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                WakeLockServiceGetWakeLockParams result =
                        new WakeLockServiceGetWakeLockParams(decoder.readAndValidateDataHeader(g).elementsOrVersion);
                // type is read and assigned first, then the WakeLockType.checkedValue result is
                // stored back into it; reason follows the same pattern at offset 12.
                WakeLockType.checkedValue(result.type = decoder.readInt(8));
                result.type = WakeLockType.checkedValue(result.type);

                WakeLockReason.checkedValue(result.reason = decoder.readInt(12));
                result.reason = WakeLockReason.checkedValue(result.reason);

                result.description = decoder.readString(16, false);

                // The request is read as non-nullable from offset 24, matching the false passed
                // when encoding.
                result.wakeLock = decoder.readInterfaceRequest(24, false);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Entry point used by Stub.accept: builds a Decoder over the whole message and decodes
         * from it.
         */
        public static WakeLockServiceGetWakeLockParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(h);
            encoder1.encode(type, 8);

            encoder1.encode(reason, 12);

            encoder1.encode(description, 16, false);

            encoder1.encode(wakeLock, 24, false);
        }
    }
}
