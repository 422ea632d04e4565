/*
 * Sends reportMemoryRegion calls for the CrashMemoryMetricsReporter interface over a message pipe
 * as one-way messages. Proxy wraps the UnsafeSharedMemoryRegion argument in a
 * CrashMemoryMetricsReporterSetSharedMemoryParams struct and hands the serialized message to the
 * pipe's receiver. On the other end, Stub.accept checks the header, parses the same struct from
 * the payload and calls the implementation. MANAGER connects the two sides: it builds a Proxy or a
 * Stub for a Core, and it is passed to the control-message helper for header types -1 and -2. The
 * method call gets no reply.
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
import org.chromium.mojo_base.mojom.UnsafeSharedMemoryRegion;

class CrashMemoryMetricsReporter_Internal {
    /**
     * One shared factory for this interface. buildProxy and buildStub only construct the nested
     * classes. The Stub passes this same instance to InterfaceControlMessagesHelper, so control
     * messages are answered with this name and version.
     */
    public static final Interface.Manager<CrashMemoryMetricsReporter, CrashMemoryMetricsReporter.Proxy>
            MANAGER =
                    new Interface.Manager<
                            CrashMemoryMetricsReporter, CrashMemoryMetricsReporter.Proxy>() {
                        @Override
                        public String getName() {
                            return "blink.mojom.CrashMemoryMetricsReporter";
                        }

                        @Override
                        public int getVersion() {
                            return 0;
                        }

                        @Override
                        public CrashMemoryMetricsReporter[] buildArray(int size) {
                            // Lets generic binding code create a typed array of this interface.
                            // size is used as given, so a negative value throws
                            // NegativeArraySizeException.
                            return new CrashMemoryMetricsReporter[size];
                        }

                        @Override
                        public Proxy buildProxy(
                                Core core, MessageReceiverWithResponder messageReceiver) {
                            return new Proxy(core, messageReceiver);
                        }

                        @Override
                        public Stub buildStub(Core core, CrashMemoryMetricsReporter impl) {
                            return new Stub(core, impl);
                        }
                    };

    /**
     * Proxy writes this ordinal into the header and Stub.accept switches on it. If the two sides
     * disagree, the call falls to the default branch and is rejected.
     */
    private static final int REPORT_MEMORY_REGION_ORDINAL = 0;

    public CrashMemoryMetricsReporter_Internal() {}

    public static final class Proxy extends Interface.AbstractProxy
            implements CrashMemoryMetricsReporter.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void reportMemoryRegion(UnsafeSharedMemoryRegion sharedMemory) {

            CrashMemoryMetricsReporterSetSharedMemoryParams _message =
                    new CrashMemoryMetricsReporterSetSharedMemoryParams();

            // The region reference is only stored here. It is encoded later, inside
            // serializeWithHeader, at offset 8 of the params struct.
            _message.sharedMemory = sharedMemory;

            // There is no callback, so the message goes out through accept with a header holding only
            // the ordinal. Calls that expect a reply use acceptWithResponder instead.
            getProxyHandler()
                    .getMessageReceiver()
                    .accept(_message.serializeWithHeader(
                            getProxyHandler().getCore(), new MessageHeader(REPORT_MEMORY_REGION_ORDINAL)));
        }
    }

    /**
     * Turns messages taken from the pipe back into calls on the object that getImpl returns.
     */
    public static final class Stub extends Interface.Stub<CrashMemoryMetricsReporter> {
        public Stub(Core core, CrashMemoryMetricsReporter impl) {
            super(core, impl);
        }

        /**
         * On this path acceptWithResponder serves only control ordinal -1. A reportMemoryRegion message arriving
         * here hits default and returns false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            // Any DeserializationException thrown from here through the switch is printed to
            // stderr and reported as false, so a malformed message never propagates an exception
            // to the caller.
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The argument to k is 5 instead of 1 when hasFlag(4) holds. A message failing k returns
                // false before any dispatch.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);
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
                // This method handles the one-way path, which is the only place where
                // reportMemoryRegion is dispatched.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // accept passes 0 or 4 to k, where acceptWithResponder passes 1 or 5.
                int noFlags =
                        header.hasFlag(4)
                                ? 4
                                : 0;
                // A header that fails this check is rejected before the payload is read at all.
                if (!header.validateHeader(noFlags)) {
                    return false;
                }
                switch (header.getType()) {
                    case REPORT_MEMORY_REGION_ORDINAL:
                        {
                            // Parsing happens before the implementation is called. A payload that
                            // fails to decode jumps to the catch, and reportMemoryRegion is never
                            // reached.
                            CrashMemoryMetricsReporterSetSharedMemoryParams parameters =
                                    CrashMemoryMetricsReporterSetSharedMemoryParams.parse(
                                            messageWithHeader.getPayload());
                            getImpl().reportMemoryRegion(
                                            parameters.sharedMemory);
                            // true marks the message as consumed; nothing is sent back.
                            return true;
                        }
                    case -2:
                        // Control type -2 goes to the helper with MANAGER only, because this path
                        // has no receiver to reply through.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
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
     * Wire form of the single argument: an 8-byte data header followed by one 8-byte pointer at
     * offset 8, which gives 8 + 8 = 16 for STRUCT_SIZE.
     */
    public static final class CrashMemoryMetricsReporterSetSharedMemoryParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against
         * this one entry.
         */
        public static final DataHeader[] VERSION_ARRAY =
                new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UnsafeSharedMemoryRegion sharedMemory;

        public CrashMemoryMetricsReporterSetSharedMemoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CrashMemoryMetricsReporterSetSharedMemoryParams() {
            this(0);
        }

        /**
         * Returns null only when the decoder is null. The stack depth is raised before reading and
         * lowered in finally, so it is restored even when header validation or field decoding
         * throws.
         */
        public static CrashMemoryMetricsReporterSetSharedMemoryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int elementsOrVersion0 = si0.elementsOrVersion;
                CrashMemoryMetricsReporterSetSharedMemoryParams result =
                        new CrashMemoryMetricsReporterSetSharedMemoryParams(elementsOrVersion0);
                result.sharedMemory = UnsafeSharedMemoryRegion.decode(
                                decoder0.readPointer(8, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Used by Stub.accept. It wraps the payload in a fresh Decoder and decodes from its start.
         */
        public static CrashMemoryMetricsReporterSetSharedMemoryParams parse(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the version-0 header. Field offsets such as 8 are counted from the start of
            // this struct, header included.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(sharedMemory, 8, false);
        }
    }
}
