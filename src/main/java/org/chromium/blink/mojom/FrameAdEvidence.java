/*
 * Holds the ad-evidence fields for a frame and serializes them into a 24-byte struct; only
 * encoding is defined for it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FrameAdEvidence extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean createdByAdScript;
    public boolean parentIsAdSubframe;
    public int filterResult;
    public int parentFilterResult;
    public int cacheResult;

    public FrameAdEvidence() {
        this(0);
    }

    /**
     * The three int fields are set to 0 explicitly; the two booleans keep Java's default of false.
     */
    public FrameAdEvidence(int version) {
        super(STRUCT_SIZE, version);
        this.filterResult = 0;
        this.parentFilterResult = 0;
        this.cacheResult = 0;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Both booleans share byte 8, at bits 0 and 1. The ints follow at 12, 16 and 20, so the
        // last one ends at 20 + 4 = 24, the struct size.
        encoder1.encode(this.createdByAdScript, 8, 0);
        encoder1.encode(this.parentIsAdSubframe, 8, 1);
        encoder1.encode(this.filterResult, 12);
        encoder1.encode(this.parentFilterResult, 16);
        encoder1.encode(this.cacheResult, 20);
    }
}
