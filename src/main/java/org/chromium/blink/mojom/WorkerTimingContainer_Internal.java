/*
 * Implements the message side of WorkerTimingContainer, where MANAGER names the interface and
 * builds Proxy and Stub objects. Proxy.addPerformanceEntry wraps its argument in
 * WorkerTimingContainerAddPerformanceEntryParams and sends it with a header carrying
 * ADD_PERFORMANCE_ENTRY_ORDINAL, expecting no reply. Stub.accept validates the header, then either
 * passes control messages to InterfaceControlMessagesHelper or decodes the params and calls the
 * implementation. acceptWithResponder serves only control messages that need a response. The
 * ordinal constant ties the Proxy's header to the Stub's switch, so the two must change together.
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

class WorkerTimingContainer_Internal {
    public static final Interface.Manager<WorkerTimingContainer, WorkerTimingContainer.Proxy> MANAGER = new Interface.Manager<WorkerTimingContainer, WorkerTimingContainer.Proxy>() {
        @Override
        public String getName() {
            // getName and getVersion report the interface's identity. MANAGER itself is passed to
            // InterfaceControlMessagesHelper on both Stub paths.
            return "blink.mojom.WorkerTimingContainer";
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
        public Stub buildStub(Core core, WorkerTimingContainer impl) {
            return new Stub(core, impl);
        }

        @Override
        public WorkerTimingContainer[] buildArray(int size) {
            return new WorkerTimingContainer[size];
        }
    };


    public static final class WorkerTimingContainerAddPerformanceEntryParams extends Struct {

        /**
         * The 16 bytes are an 8-byte header plus one 8-byte pointer slot at offset 8 for
         * performanceEntry.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public PerformanceMarkOrMeasure performanceEntry;

        public WorkerTimingContainerAddPerformanceEntryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WorkerTimingContainerAddPerformanceEntryParams() {
            this(0);
        }

        public static WorkerTimingContainerAddPerformanceEntryParams deserialize(Message message) {
            // Stub.accept calls this on the message payload, wrapping it in a fresh Decoder.
            return decode(new Decoder(message));
        }

        public static WorkerTimingContainerAddPerformanceEntryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                WorkerTimingContainerAddPerformanceEntryParams result =
                    new WorkerTimingContainerAddPerformanceEntryParams(
                        decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Read with false, matching the false written at offset 8 in encode(Encoder).
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.performanceEntry = PerformanceMarkOrMeasure.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(performanceEntry, 8, false);
        }

    }

    public static final class Proxy extends Interface.AbstractProxy implements WorkerTimingContainer.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void addPerformanceEntry(PerformanceMarkOrMeasure performanceEntry) {
            WorkerTimingContainerAddPerformanceEntryParams _message =
                    new WorkerTimingContainerAddPerformanceEntryParams();
            _message.performanceEntry = performanceEntry;
            // The message is sent through accept, not acceptWithResponder, so no response receiver
            // is passed and this method returns nothing.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    WorkerTimingContainer_Internal.ADD_PERFORMANCE_ENTRY_ORDINAL)));
        }

    }

    public static final class Stub extends Interface.Stub<WorkerTimingContainer> {

        public Stub(Core core, WorkerTimingContainer impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Uses 0 or, when hasFlag(4) holds, 4. A header failing k is rejected before any
                // dispatch.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Type -2 goes to the control helper with no reply, and ordinal 0 is the single
                // interface method. Any other type returns false without reaching the
                // implementation.
                switch(header.getType()) {
                    // Interface control message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                WorkerTimingContainer_Internal.MANAGER, messageWithHeader);
                    case WorkerTimingContainer_Internal
                        .ADD_PERFORMANCE_ENTRY_ORDINAL: {
                        // Params are decoded fully before the implementation from getImpl() is called,
                        // so a bad message never reaches it.
                        WorkerTimingContainerAddPerformanceEntryParams data = 
                                WorkerTimingContainerAddPerformanceEntryParams.deserialize(
                                        messageWithHeader.getPayload());
                        getImpl().addPerformanceEntry(data.performanceEntry);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decode failure is printed to standard error and reported as false, the same
                // result as a failed header check.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects 1 or 5 here, where accept expects 0 or 4, so the two paths accept different
                // headers.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only interface control messages expect a response.
                if (header.getType() != -1) {
                    return false;
                }
                // The responder is passed to handleRun along with the message. accept handles
                // control type -2, while this path handles only type -1.
                return InterfaceControlMessagesHelper.handleRun(getCore(),
                        WorkerTimingContainer_Internal.MANAGER, messageWithHeader, receiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public WorkerTimingContainer_Internal() {}

    /**
     * Must equal both the type in the Proxy's MessageHeader and the case label in Stub.accept. 0
     * is the only method ordinal defined here.
     */
    private static final int ADD_PERFORMANCE_ENTRY_ORDINAL = 0;
}
