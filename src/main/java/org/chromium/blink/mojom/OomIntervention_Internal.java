/*
 * Connects the OomIntervention interface to a message pipe. Proxy.startDetection packs its five
 * arguments into OomInterventionStartDetectionParams and sends them one-way as message type 0. The
 * arguments are a host interface, detection arguments and three flags. Stub.accept checks the
 * header, decodes that struct and calls startDetection on its implementation with the fields in
 * the same order. The host argument is itself an OomInterventionHost, encoded as an interface
 * handle with OomInterventionHost.MANAGER. MANAGER names this interface, builds both ends and is
 * passed to the control-message helper by the stubs.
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

class OomIntervention_Internal {
    /**
     * Assigned in the static initializer at the end of the class, before any Stub built through it
     * can run.
     */
    public static final Interface.Manager<OomIntervention, OomIntervention.Proxy> MANAGER;

    public OomIntervention_Internal() {
    }

    public static final class Proxy extends Interface.AbstractProxy implements OomIntervention.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void startDetection(OomInterventionHost host, DetectionArgs detectionArgs, boolean renderer_pause_enabled, boolean navigate_ads_enabled, boolean purge_v8_memory_enabled) {
            OomInterventionStartDetectionParams _message = new OomInterventionStartDetectionParams();
            // Fields host through purgeV8MemoryEnabled take the startDetection arguments in order. The stub passes them
            // back in the same order, so the two places must change together.
            _message.host = host;
            _message.d = detectionArgs;
            _message.rendererPauseEnabled = renderer_pause_enabled;
            _message.navigateAdsEnabled = navigate_ads_enabled;
            _message.purgeV8MemoryEnabled = purge_v8_memory_enabled;
            // Header type 0 must match case 0 in Stub.accept. No responder is attached because
            // startDetection has no reply.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    public static final class Stub extends Interface.Stub<OomIntervention> {
        public Stub(Core core, OomIntervention impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Only the sync flag (4) may be set on a message without a response.
                boolean _validateResult = header.validateHeader(!header.hasFlag(4) ? 0 : 4);
                // Headers with flags other than the sync flag are refused here.
                if (!_validateResult) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        // Type -2 goes to InterfaceControlMessagesHelper with this interface's
                        // MANAGER instead of to the implementation.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 0:
                        // Both host and the detection args are read as non-nullable. A
                        // DeserializationException from decoding skips startDetection, and the
                        // catch returns false.
                        OomInterventionStartDetectionParams data = OomInterventionStartDetectionParams.deserialize(messageWithHeader.getPayload());
                        this.getImpl().startDetection(data.host, data.d, data.rendererPauseEnabled, data.navigateAdsEnabled, data.purgeV8MemoryEnabled);
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage receivedMessage = message.asServiceMessage();
                MessageHeader header = receivedMessage.getHeader();
                // Requires the expects-response flag (1), optionally together with the sync flag (4).
                boolean _validateResult = header.validateHeader(header.hasFlag(4) ? 5 : 1);
                if (!_validateResult) {
                    return false;
                }
                switch(header.getType()) {
                    // Only type -1 is accepted with a responder. A startDetection message sent
                    // this way falls to default and is refused.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, receivedMessage, responder);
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
     * Wire layout of startDetection is 32 bytes. It holds the 8-byte header, the host handle at
     * offset 8, the detection-args pointer at 16, and the three flags as bits 0, 1 and 2 of offset
     * 24.
     */
    public static final class OomInterventionStartDetectionParams extends Struct {
        /**
         * i sets size 32 and version 0, and h lists it as the one header decode accepts.
         */
        public static final DataHeader i = new DataHeader(32, 0);
        public static final DataHeader[] h = new DataHeader[] { i };
        /**
         * Written and read with the nullable flag false, in encode and decode alike.
         */
        public OomInterventionHost host;
        public DetectionArgs d;
        public boolean rendererPauseEnabled;
        public boolean navigateAdsEnabled;
        public boolean purgeV8MemoryEnabled;

        public OomInterventionStartDetectionParams(int elementsOrVersion) {
            super(32, elementsOrVersion);
        }

        public OomInterventionStartDetectionParams() {
            this(0);
        }

        /**
         * Fields are read at the same offsets and nullability that encode writes them. Changing
         * one side means changing the other.
         */
        public static OomInterventionStartDetectionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                OomInterventionStartDetectionParams result = new OomInterventionStartDetectionParams(decoder0.readAndValidateDataHeader(h).elementsOrVersion);
                // The host handle is read through OomInterventionHost.MANAGER, which matches the
                // manager encode uses.
                result.host = decoder0.readServiceInterface(8, false, OomInterventionHost.MANAGER);
                result.d = DetectionArgs.decode(decoder0.readPointer(16, false));
                // The three flags share offset 24 as separate bits. The bit read for each flag
                // must be the bit encode wrote for it.
                result.rendererPauseEnabled = decoder0.readBoolean(24, 0);
                result.navigateAdsEnabled = decoder0.readBoolean(24, 1);
                result.purgeV8MemoryEnabled = decoder0.readBoolean(24, 2);
                return result;
            } finally {
                // Runs even when a read throws, so the decoder's stack depth stays balanced.
                decoder0.decreaseStackDepth();
            }
        }

        public static OomInterventionStartDetectionParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // The returned encoder addresses the fields after header i, and all offsets below are
            // relative to it.
            Encoder encoder_ = encoder0.getEncoderAtDataOffset(i);
            encoder_.encode(this.host, 8, false, OomInterventionHost.MANAGER);
            encoder_.encode(this.d, 16, false);
            encoder_.encode(this.rendererPauseEnabled, 24, 0);
            encoder_.encode(this.navigateAdsEnabled, 24, 1);
            encoder_.encode(this.purgeV8MemoryEnabled, 24, 2);
        }
    }

    static {
        // buildProxy wraps a sending receiver in Proxy, and buildStub wraps an implementation in
        // Stub. The name and version 0 identify the interface.
        MANAGER = new Interface.Manager<OomIntervention, OomIntervention.Proxy>() {
            @Override
            public String getName() {
                return "blink.mojom.OomIntervention";
            }

            @Override
            public int getVersion() {
                return 0;
            }

            @Override
            public OomIntervention_Internal.Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                return new OomIntervention_Internal.Proxy(core, messageReceiver);
            }

            @Override
            public OomIntervention[] buildArray(int size) {
                return new OomIntervention[size];
            }

            @Override
            public OomIntervention_Internal.Stub buildStub(Core core, OomIntervention impl) {
                return new OomIntervention_Internal.Stub(core, impl);
            }
        };
    }
}
