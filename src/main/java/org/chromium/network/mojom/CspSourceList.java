/*
 * Converts a CSP source list between Java fields and the Mojo struct layout. decode validates the
 * struct header, then reads three non-nullable pointer arrays (sources, keywords, hashes) and ten
 * flags packed as bits. encode writes the same slots at the same offsets and bits, so the two
 * methods must change together. Nested CspSource and CspHashSource elements are handled by their
 * own decode and encode.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Defines a list of allowed CSP sources.
 */
public final class CspSourceList extends Struct {

    /**
     * 40 bytes = 8-byte header + three 8-byte pointers at offsets 8, 16 and 24 + one 8-byte slot
     * at 32 whose first two bytes hold the ten boolean bits.
     */
    private static final int STRUCT_SIZE = 40;
    /**
     * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against this
     * single size/version pair.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public CspSource[] sources;

    public String[] keywords;

    public CspHashSource[] hashes;

    public boolean allowSelf;

    public boolean allowStar;

    public boolean allowInline;

    public boolean allowInlineStyle;

    public boolean allowEval;

    public boolean allowWasmEval;

    public boolean allowDynamic;

    public boolean allowUnsafeHashes;

    public boolean allowRedirects;

    public boolean allowNavigateToHostnames;

    public CspSourceList() {
        this(0);
    }

    /**
     * The version comes from the decoded header when called from decode. The array fields stay
     * null until set, so encoding a fresh instance reaches the null-pointer branches.
     */
    public CspSourceList(int version) {
        super(STRUCT_SIZE, version);
        allowSelf = false;
        allowStar = false;
        allowInline = false;
        allowInlineStyle = false;
        allowEval = false;
        allowWasmEval = false;
        allowDynamic = false;
        allowUnsafeHashes = false;
        allowRedirects = false;
        allowNavigateToHostnames = false;
    }

    /**
     * Deserializes a new CspSourceList from the given decoder.
     */
    public static CspSourceList decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Each nested decode raises the depth again. The matching decrease in finally keeps the
        // count balanced even when a read throws partway.
        decoder.increaseStackDepth();
        try {
            // The header's elementsOrVersion becomes this instance's version.
            CspSourceList result = new CspSourceList(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            {
                // Pointer slot at offset 8, read as non-nullable.
                Decoder o1 = decoder.readPointer(8, false);
                {
                    // -1 means no fixed element count is required; the array's own header supplies
                    // the length the loop runs to.
                    DataHeader si1 = o1.readDataHeaderForPointerArray(-1);
                    result.sources = new CspSource[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Elements follow the array's 8-byte header at 8 bytes each, so element 2
                        // sits at 8 + 8*2 = 24.
                        Decoder o2 = o1.readPointer(8 + 8 * i1, false);
                        result.sources[i1] = CspSource.decode(o2);
                    }
                }
            }

            {
                Decoder o1 = decoder.readPointer(16, false);
                {
                    DataHeader si1 = o1.readDataHeaderForPointerArray(-1);
                    result.keywords = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Keywords are strings stored through pointers, using the same 8 + 8*i
                        // layout as sources.
                        result.keywords[i1] = o1.readString(8 + 8 * i1, false);
                    }
                }
            }

            {
                Decoder o1 = decoder.readPointer(24, false);
                {
                    DataHeader si1 = o1.readDataHeaderForPointerArray(-1);
                    result.hashes = new CspHashSource[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder o2 = o1.readPointer(8 + 8 * i1, false);
                        result.hashes[i1] = CspHashSource.decode(o2);
                    }
                }
            }

            // Flags share byte 32 as bits 0 to 7; the remaining two spill into byte 33.
            result.allowSelf = decoder.readBoolean(32, 0);

            result.allowStar = decoder.readBoolean(32, 1);

            result.allowInline = decoder.readBoolean(32, 2);

            result.allowInlineStyle = decoder.readBoolean(32, 3);

            result.allowEval = decoder.readBoolean(32, 4);

            result.allowWasmEval = decoder.readBoolean(32, 5);

            result.allowDynamic = decoder.readBoolean(32, 6);

            result.allowUnsafeHashes = decoder.readBoolean(32, 7);

            // Ninth flag: byte 33, bit 0.
            result.allowRedirects = decoder.readBoolean(33, 0);

            result.allowNavigateToHostnames = decoder.readBoolean(33, 1);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Reserves the 40-byte struct and returns an encoder positioned at its start, so the
        // offsets below match those decode reads.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // A null array goes to encodeNullPointer with the nullable flag false, matching the false
        // that decode passes to readPointer for this slot.
        if (sources == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            // Allocates a pointer array of sources.length entries linked from offset 8. Elements
            // are then written at 8 + 8*i inside it.
            Encoder encoder1 = encoder0.encodePointerArray(sources.length, 8, -1);
            for (int i0 = 0; i0 < sources.length; ++i0) {
                encoder1.encode(sources[i0], 8 + 8 * i0, false);
            }
        }

        if (keywords == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(keywords.length, 16, -1);
            for (int i0 = 0; i0 < keywords.length; ++i0) {
                encoder1.encode(keywords[i0], 8 + 8 * i0, false);
            }
        }

        if (hashes == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(hashes.length, 24, -1);
            for (int i0 = 0; i0 < hashes.length; ++i0) {
                encoder1.encode(hashes[i0], 8 + 8 * i0, false);
            }
        }

        // These bit positions must equal those in decode, or flags would be read back under the
        // wrong names.
        encoder0.encode(this.allowSelf, 32, 0);

        encoder0.encode(this.allowStar, 32, 1);

        encoder0.encode(this.allowInline, 32, 2);

        encoder0.encode(this.allowInlineStyle, 32, 3);

        encoder0.encode(this.allowEval, 32, 4);

        encoder0.encode(this.allowWasmEval, 32, 5);

        encoder0.encode(this.allowDynamic, 32, 6);

        encoder0.encode(this.allowUnsafeHashes, 32, 7);

        encoder0.encode(this.allowRedirects, 33, 0);

        encoder0.encode(this.allowNavigateToHostnames, 33, 1);
    }

}
