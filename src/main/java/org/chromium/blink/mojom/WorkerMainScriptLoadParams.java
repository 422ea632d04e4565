/*
 * Carries a worker main script's load flags, response head, loader client endpoints, redirect
 * chain, response heads and body data pipe as one fixed-size struct. decode validates the header,
 * then reads each member at its fixed offset, passing nested decoders to the member types' own
 * decode methods. encode(Encoder) writes the same members at the same offsets. The two arrays,
 * redirectInfos and responseHeads, are read and written element by element through 8-byte pointer
 * slots. A decoded instance keeps the version read from its header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.network.mojom.UrlLoaderClientEndpoints;
import org.chromium.network.mojom.UrlRequestRedirectInfo;
import org.chromium.network.mojom.UrlResponseHead;

/**
 * Fixed 48-byte struct at version 0. Members sit at byte offsets 8 (loadFlags), 12 (bodyPipe), 16,
 * 24, 32 and 40. The last 8-byte slot ends at 48. decode and encode(Encoder) must keep the same
 * offsets.
 */
public final class WorkerMainScriptLoadParams extends Struct {
    public static final DataHeader[] HEADERS = { new DataHeader(48, 0) };
    public static final DataHeader HEADER = HEADERS[0];
    public int loadFlags;
    public UrlResponseHead response;
    public UrlLoaderClientEndpoints clientEndpoints;
    public UrlRequestRedirectInfo[] redirectInfos;
    public UrlResponseHead[] responseHeads;
    /**
     * Starts as InvalidHandle.INSTANCE rather than null, so encode(Encoder) always has a handle
     * object to write at offset 12, even when no pipe was set.
     */
    public DataPipe.ConsumerHandle bodyPipe = InvalidHandle.INSTANCE;

    public WorkerMainScriptLoadParams(int version) {
        super(48, version);
    }

    public WorkerMainScriptLoadParams() {
        this(0);
    }

    public static WorkerMainScriptLoadParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // increaseStackDepth() here is paired with decreaseStackDepth() in the finally block, so it is undone on every exit,
        // including a thrown exception.
        decoder0.increaseStackDepth();
        try {
            // The version from the validated header goes to the constructor, so a decoded result
            // records the level it was read at rather than always 0.
            int level = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
            WorkerMainScriptLoadParams result = new WorkerMainScriptLoadParams(level);
            // loadFlags (4 bytes at 8) and bodyPipe (4 bytes at 12) share the first 8-byte slot
            // after the header. The pointers then follow at 16, 24, 32 and 40.
            result.loadFlags = decoder0.readInt(8);
            result.bodyPipe = decoder0.readConsumerHandle(12, false);
            Decoder decoder1 = decoder0.readPointer(16, false);
            result.response = UrlResponseHead.decode(decoder1);
            // Only this member is read with true, matching the true passed for clientEndpoints in
            // encode(Encoder). Change both together.
            Decoder decoder12 = decoder0.readPointer(24, true);
            result.clientEndpoints = UrlLoaderClientEndpoints.decode(decoder12);
            Decoder decoder13 = decoder0.readPointer(32, false);
            {
                // The -1 here matches the -1 passed to encodePointerArray in encode(Encoder). The
                // element count comes from the array's own header and sets the length of
                // result.redirectInfos.
                org.chromium.mojo.bindings.DataHeader si0 = decoder13.readDataHeaderForPointerArray(-1);
                result.redirectInfos = new UrlRequestRedirectInfo[si0.elementsOrVersion];
                for (int i0 = 0; i0 < si0.elementsOrVersion; ++i0) {
                    // Element slots follow the array's 8-byte header at 8 bytes each, so element 0
                    // is at 8 and element 2 is at 8 + 8 * 2 = 24.
                    Decoder decoder14 = decoder13.readPointer(8 + 8 * i0, false);
                    result.redirectInfos[i0] = UrlRequestRedirectInfo.decode(decoder14);
                }
            }
            Decoder decoder15 = decoder0.readPointer(40, false);
            {
                // Uses the same array layout as redirectInfos, read from the pointer at offset 40.
                org.chromium.mojo.bindings.DataHeader si0 = decoder15.readDataHeaderForPointerArray(-1);
                result.responseHeads = new UrlResponseHead[si0.elementsOrVersion];
                for (int i0 = 0; i0 < si0.elementsOrVersion; ++i0) {
                    Decoder decoder16 = decoder15.readPointer(8 + 8 * i0, false);
                    result.responseHeads[i0] = UrlResponseHead.decode(decoder16);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) { 
        // All offsets below count from the struct start set up by this call, matching the offsets
        // read in decode.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
        encoder0.encode(loadFlags, 8);
        encoder0.encode(bodyPipe, 12, false);
        encoder0.encode(response, 16, false);
        encoder0.encode(clientEndpoints, 24, true);
        // A null array is written as a null pointer at 32, not as an array. A non-null array gets
        // one pointer slot per element, and each element is passed with false, as decode reads
        // them.
        if (redirectInfos != null) {
            Encoder encoder1 = encoder0.encodePointerArray(redirectInfos.length, 32, -1);
            for (int i0 = 0; i0 < redirectInfos.length; ++i0) {
                encoder1.encode(redirectInfos[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(32, false);
        }
        if (responseHeads != null) {
            Encoder encoder1 = encoder0.encodePointerArray(responseHeads.length, 40, -1);
            for (int i0 = 0; i0 < responseHeads.length; ++i0) {
                encoder1.encode(responseHeads[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(40, false);
        }
    }
}
