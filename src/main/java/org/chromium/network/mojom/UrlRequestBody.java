/*
 * Holds a request body as an array of DataElement unions plus its total size and two flags, and
 * converts it to and from a 32-byte Mojo struct. decode and encode share one layout: the elements
 * pointer at 8, totalSize as a long at 16, and inMemory and isChunked as bits 0 and 1 of byte 24.
 */
package org.chromium.network.mojom;
import org.chromium.blink.mojom.DataElement;

/**
 * Mojo struct holding the body of a URL request as a list of data elements.
 */
public final class UrlRequestBody extends org.chromium.mojo.bindings.Struct {

    /**
     * 32 bytes: 8-byte header, elements pointer at 8, totalSize at 16 and the flag byte at 24;
     * bytes 25 to 31 are not used by either method.
     */
    private static final int STRUCT_SIZE = 32;
    private static final int STRUCT_VERSION = 0;
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
        new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, STRUCT_VERSION);
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {
        DEFAULT_STRUCT_INFO,
    };
    public DataElement[] elements;
    public long totalSize;
    public boolean inMemory;
    public boolean isChunked;

    public UrlRequestBody(int version) {
        super(STRUCT_SIZE, version);
    }

    public static UrlRequestBody decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            UrlRequestBody result = new UrlRequestBody(mainHeader.elementsOrVersion);
            {
                // elements is a required array of unions stored inline; each takes 16 bytes after
                // the 8-byte array header, so element i is at 8 + i * 16, e.g. i = 2 at 40.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForUnionArray(-1);
                result.elements = new DataElement[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    result.elements[i1] = DataElement.decode(decoder1, 8 + i1 * 16);
                }
            }
            // totalSize is stored as read; nothing here compares it with the elements.
            result.totalSize = decoder0.readLong(16);
            result.inMemory = decoder0.readBoolean(24, 0);
            result.isChunked = decoder0.readBoolean(24, 1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Mirrors decode: a null array goes through encodeNullPointer, otherwise a union array is
        // written with entries 16 bytes apart.
        if (elements == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodeUnionArray(elements.length, 8, -1);
            for (int i0 = 0; i0 < elements.length; ++i0) {
                encoder1.encode(elements[i0], 8 + i0 * 16, false);
            }
        }
        encoder0.encode(totalSize, 16);
        encoder0.encode(inMemory, 24, 0);
        encoder0.encode(isChunked, 24, 1);
    }

    public UrlRequestBody() {
        this(STRUCT_VERSION);
    }

}
