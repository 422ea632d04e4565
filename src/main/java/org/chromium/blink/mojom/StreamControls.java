/*
 * Wire form of stream controls: two TrackControls sub-structs followed by three boolean flags.
 * decode and encode share a 32-byte layout, with pointers at offsets 8 and 16. All three flags are
 * packed as bits 0, 1 and 2 of one byte at offset 24.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class StreamControls extends Struct {

    /**
     * An 8-byte header, two 8-byte pointer slots and 8 bytes for the packed flags: 8 + 16 + 8 =
     * 32.
     */
    private static final int STRUCT_SIZE = 32;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader VERSION_0_INFO = VERSION_ARRAY[0];

    public TrackControls firstTrackControls;

    public TrackControls secondTrackControls;

    public boolean flagOne;

    public boolean flagTwo;

    public boolean flagThree;

    public StreamControls() {
        this(0);
    }

    public StreamControls(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Returns an instance of StreamControls decoded from the given decoder.
     */
    public static StreamControls decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            StreamControls result =
                    new StreamControls(elementsOrVersion);
            // Both track pointers are read with nullable false, and encode writes them the same
            // way.
            result.firstTrackControls =
                    TrackControls.decode(
                            decoder.readPointer(8, false));
            result.secondTrackControls =
                    TrackControls.decode(
                            decoder.readPointer(16, false));
            // The three flags share offset 24 and differ only in bit index; encode must use the
            // same bit for each flag, or values would move between fields.
            result.flagOne = decoder.readBoolean(24, 0);
            result.flagTwo = decoder.readBoolean(24, 1);
            result.flagThree = decoder.readBoolean(24, 2);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(VERSION_0_INFO);
        encoder1.encode(firstTrackControls, 8, false);
        encoder1.encode(secondTrackControls, 16, false);
        encoder1.encode(flagOne, 24, 0);
        encoder1.encode(flagTwo, 24, 1);
        encoder1.encode(flagThree, 24, 2);
    }
}
