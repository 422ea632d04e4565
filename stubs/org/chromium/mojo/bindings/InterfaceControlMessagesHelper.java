// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Answers the interface control messages that the Stubs pass
// on (ordinals -1 and -2). Their payloads are a 24-byte struct holding one union at offset 8:
//   run (-1):              tag 0 = query version (pointer to an empty struct); the response holds
//                          tag 0 = the version (pointer to a 16-byte struct, the version at 8);
//   run-or-close-pipe (-2): tag 0 = require version (pointer to a 16-byte struct, the version at 8);
//                          false (close the pipe) if this side's version is lower.
package org.chromium.mojo.bindings;

import org.chromium.mojo.bindings.interfacecontrol.InterfaceControlMessagesConstants;
import org.chromium.mojo.system.Core;

public final class InterfaceControlMessagesHelper {
    private static final DataHeader PARAMS_INFO = new DataHeader(24, 0);
    private static final DataHeader VERSION_INFO = new DataHeader(16, 0);
    private static final int QUERY_VERSION_TAG = 0;
    private static final int REQUIRE_VERSION_TAG = 0;

    private InterfaceControlMessagesHelper() {}

    private static DataHeader readInput(Decoder decoder) {
        decoder.readDataHeaderExactly(PARAMS_INFO);
        return decoder.readDataHeaderForUnion(8);
    }

    /** Answers a query for the version with the manager's version. */
    public static <I extends Interface, P extends Interface.Proxy> boolean handleRun(Core core,
            Interface.Manager<I, P> manager, ServiceMessage message, MessageReceiver responder) {
        Decoder decoder = new Decoder(message.getPayload());
        DataHeader input = readInput(decoder);
        if (input.size == 0 || input.elementsOrVersion != QUERY_VERSION_TAG) return false;
        Encoder encoder = new Encoder(core, 64);
        new MessageHeader(InterfaceControlMessagesConstants.RUN_MESSAGE_ID,
                MessageHeader.MESSAGE_IS_RESPONSE_FLAG, message.getHeader().getRequestId()).encode(encoder);
        Encoder params = encoder.getEncoderAtDataOffset(PARAMS_INFO);
        params.encode(BindingsHelper.UNION_SIZE, 8);
        params.encode(QUERY_VERSION_TAG, 12);
        params.encode(new VersionStruct(manager.getVersion()), 16, false);
        return responder.accept(encoder.getMessage());
    }

    /** Accepts a required version that the manager has; refuses (closing the pipe) otherwise. */
    public static <I extends Interface, P extends Interface.Proxy> boolean handleRunOrClosePipe(
            Interface.Manager<I, P> manager, ServiceMessage message) {
        Decoder decoder = new Decoder(message.getPayload());
        DataHeader input = readInput(decoder);
        if (input.size == 0 || input.elementsOrVersion != REQUIRE_VERSION_TAG) return false;
        Decoder version = decoder.readPointer(16, false);
        version.readDataHeaderExactly(VERSION_INFO);
        return version.readInt(8) <= manager.getVersion();
    }

    private static final class VersionStruct extends Struct {
        private final int mValue;

        VersionStruct(int value) {
            super(VERSION_INFO.size, 0);
            mValue = value;
        }

        @Override
        protected void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_INFO).encode(mValue, 8);
        }
    }
}
