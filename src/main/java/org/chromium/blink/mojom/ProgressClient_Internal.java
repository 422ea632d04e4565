/*
 * Carries one-way onProgress calls, each holding a single long, across a Mojo message pipe.
 * Proxy.onProgress puts the value in a params struct and sends it with a message header of ordinal
 * 0. Stub.accept validates the header, decodes the struct from the payload and calls the
 * implementation's onProgress. Control messages use ordinals -2 and -1 and go to
 * InterfaceControlMessagesHelper with manager a. Sender and receiver share only the wire layout of
 * the params struct and the ordinal.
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

class ProgressClient_Internal {
    /**
     * Both Stub methods pass this manager to the control-message helpers. It reports the name and
     * version 0, and it builds the Proxy, Stub and array types below.
     */
    public static final Interface.Manager<ProgressClient, ProgressClient.Proxy> a = new Interface.Manager<ProgressClient, ProgressClient.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.ProgressClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, ProgressClient progressClient) {
            return new Stub(core, progressClient);
        }

        @Override
        public ProgressClient[] buildArray(int i) {
            return new ProgressClient[i];
        }
    };

    /**
     * Wire form of onProgress's argument. The 16 bytes in e are an 8-byte header followed by the
     * 8-byte long at offset 8, which ends exactly at 16.
     */
    public static final class ProgressClientOnProgressParams extends Struct {
        /**
         * d holds the one known header, e, and decode validates incoming headers against it.
         */
        public static final DataHeader[] d;
        public static final DataHeader e = new DataHeader(16, 0);
        public long progress;

        @Override
        public final void encode(Encoder encoder0) {
            // Offset 8 must match the readLong(8) read in decode().
            encoder0.getEncoderAtDataOffset(e).encode(this.progress, 8);
        }

        static {
            DataHeader[] dataHeaderArr = {e};
            d = dataHeaderArr;
        }

        /**
         * i is the version from an incoming header. The size stays 16 for every version.
         */
        public ProgressClientOnProgressParams(int i) {
            super(16, i);
        }

        /**
         * Version 0, as built by Proxy.onProgress.
         */
        public ProgressClientOnProgressParams() {
            this(0);
        }

        public static ProgressClientOnProgressParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Paired with decreaseStackDepth() in the finally block, so decreaseStackDepth() runs even if the read throws.
            decoder0.increaseStackDepth();
            try {
                // The header is validated against d before the long is read, and its
                // elementsOrVersion becomes the struct's version.
                ProgressClientOnProgressParams result = new ProgressClientOnProgressParams(decoder0.readAndValidateDataHeader(d).elementsOrVersion);
                // No range check: any long, including negative values, is passed to the
                // implementation unchanged.
                result.progress = decoder0.readLong(8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Stub passes the ServiceMessage payload, so the decoder starts at the struct header, not
         * the message header.
         */
        public static ProgressClientOnProgressParams deserialize(Message message) {
            return decode(new Decoder(message));
        }
    }

    /**
     * Receiving end: turns messages into calls on the ProgressClient that the base class holds.
     */
    public static final class Stub extends Interface.Stub<ProgressClient> {
        public Stub(Core core, ProgressClient impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expected flags are 0, or 4 when flag 4 is present. A mismatch returns false
                // before the ordinal is looked at.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                // Ordinal -2 goes to the control-message helper, and 0 is onProgress. Every other ordinal
                // returns false.
                switch (header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(ProgressClient_Internal.a, messageWithHeader);
                    case 0:
                        ProgressClientOnProgressParams data = ProgressClientOnProgressParams.deserialize(messageWithHeader.getPayload());
                        getImpl().onProgress(data.progress);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed to standard error and reported as false, so the caller
                // sees a rejected message instead of an exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // A message with a responder must carry flag 1, or flags 1 and 4 together (5).
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // onProgress has no reply, so only control ordinal -1 can be answered. Ordinal 0
                // with a responder returns false.
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), ProgressClient_Internal.a, messageWithHeader, responder);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Sending end: each onProgress call sends exactly one message and waits for nothing.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ProgressClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onProgress(long progress) {
            ProgressClientOnProgressParams _message = new ProgressClientOnProgressParams();
            _message.progress = progress;
            // Ordinal 0 must stay in step with case 0 in Stub.accept.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public ProgressClient_Internal() {
    }
}
