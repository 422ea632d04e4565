/*
 * Encodes and decodes a union that holds either a short usage or a nested HidUsageAndPage, with
 * mTag recording which member is set. decode reads the ordinal from the union header and fills
 * only the matching member. encode writes a 16-byte inline union, with the size and the tag placed
 * before the payload.
 */
package org.chromium.blink.mojom;

public final class UsageFilter extends org.chromium.mojo.bindings.Union {

    private static final int USAGE_AND_PAGE_OFFSET = 8;

    private static final int USAGE_AND_PAGE_ORDINAL = 1;

    /**
     * Both members use offset 8, the slot after the 8-byte union header, because only one of them
     * is present at a time.
     */
    private static final int USAGE_OFFSET = 8;

    private static final int USAGE_ORDINAL = 0;

    public org.chromium.device.mojom.HidUsageAndPage usageAndPage;

    public short usage;

    public static final class Tag {
    }

    public UsageFilter() {
        super();
    }

    public static final UsageFilter decode(org.chromium.mojo.bindings.Decoder decoder, int offset) {
        org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readDataHeaderForUnion(offset);
        // A zero-size header marks an empty union, which decodes to null.
        if (mainDataHeader.size == 0) {
            return null;
        }
        UsageFilter result = new UsageFilter();
        // An ordinal that matches neither constant skips both branches, so the returned
        // UsageFilter has neither member nor the tag set by this method.
        int ordinal = mainDataHeader.elementsOrVersion;
        // The inherited field a holds the tag of the member that is set.
        if (ordinal == USAGE_ORDINAL) {
            result.usage = decoder.readShort(offset + USAGE_OFFSET);
            result.mTag = USAGE_ORDINAL;
        } else if (ordinal == USAGE_AND_PAGE_ORDINAL) {
            result.usageAndPage = org.chromium.device.mojom.HidUsageAndPage.decode(decoder.readPointer(offset + USAGE_AND_PAGE_OFFSET, false));
            result.mTag = USAGE_AND_PAGE_ORDINAL;
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder, int offset) {
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case USAGE_ORDINAL:
                encoder.encode(this.usage, offset + USAGE_OFFSET);
                break;
            case USAGE_AND_PAGE_ORDINAL:
                encoder.encode(this.usageAndPage, offset + USAGE_AND_PAGE_OFFSET, false);
                break;
        }
    }
}
