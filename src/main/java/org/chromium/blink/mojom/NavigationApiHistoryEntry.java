/*
 * Mojo struct for one history entry: four UTF-16 strings and two 64-bit numbers in a fixed 56-byte
 * layout. decode and encode use the same offsets, so moving a field means changing both together.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class NavigationApiHistoryEntry extends Struct {

    /**
     * 8-byte header plus six 8-byte slots: pointers at 8, 16, 24 and 48 and longs at 32 and 40,
     * giving 8 + 6 × 8 = 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(56, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String16 url;
    public String16 title;
    public String16 originalUrl;
    public long entryId;
    public long documentSequence;
    public String16 state;

    public NavigationApiHistoryEntry(int version) {
        super(STRUCT_SIZE, version);
    }

    public NavigationApiHistoryEntry() {
        this(0);
    }

    public static NavigationApiHistoryEntry decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        NavigationApiHistoryEntry result = null;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            
            result = new NavigationApiHistoryEntry(mainDataHeader.elementsOrVersion);
            // Each string pointer is read as non-nullable (false). A null url, title, originalUrl
            // or state on the wire therefore fails the decode rather than producing a null field.
            result.url = String16.decode(decoder0.readPointer(8, false));
            result.title = String16.decode(decoder0.readPointer(16, false));
            result.originalUrl = String16.decode(decoder0.readPointer(24, false));
            result.entryId = decoder0.readLong(32);
            result.documentSequence = decoder0.readLong(40);
            result.state = String16.decode(decoder0.readPointer(48, false));
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(url, 8, false);
        encoder0.encode(title, 16, false);
        encoder0.encode(originalUrl, 24, false);
        encoder0.encode(entryId, 32);
        encoder0.encode(documentSequence, 40);
        encoder0.encode(state, 48, false);
    }
}
