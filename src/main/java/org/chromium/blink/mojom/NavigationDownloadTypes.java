/*
 * Mojo struct of seven boolean flags packed into the bits of a single byte, read and written at
 * fixed bit positions.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NavigationDownloadTypes extends Struct {

    /**
     * 8-byte header plus one 8-byte slot, of which only the first byte holds the seven flags.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean typeOne;
    public boolean typeTwo;
    public boolean typeThree;
    public boolean typeFour;
    public boolean typeFive;
    public boolean typeSix;
    public boolean typeSeven;

    public NavigationDownloadTypes(int version) {
        super(STRUCT_SIZE, version);
    }

    public NavigationDownloadTypes() {
        this(0);
    }

    public static NavigationDownloadTypes decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        NavigationDownloadTypes result = null;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            
            result = new NavigationDownloadTypes(mainDataHeader.elementsOrVersion);
            // readBoolean(8, n) reads bit n of the byte at offset 8, so typeOne is bit 0 and
            // typeSeven is bit 6. For example, a byte of 0x05 sets typeOne and typeThree. Bit 7 is
            // not read.
            result.typeOne = decoder0.readBoolean(8, 0);
            result.typeTwo = decoder0.readBoolean(8, 1);
            result.typeThree = decoder0.readBoolean(8, 2);
            result.typeFour = decoder0.readBoolean(8, 3);
            result.typeFive = decoder0.readBoolean(8, 4);
            result.typeSix = decoder0.readBoolean(8, 5);
            result.typeSeven = decoder0.readBoolean(8, 6);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Bit positions must match decode; encoding all seven as true produces the byte 0x7F.
        encoder0.encode(typeOne, 8, 0);
        encoder0.encode(typeTwo, 8, 1);
        encoder0.encode(typeThree, 8, 2);
        encoder0.encode(typeFour, 8, 3);
        encoder0.encode(typeFive, 8, 4);
        encoder0.encode(typeSix, 8, 5);
        encoder0.encode(typeSeven, 8, 6);
    }
}
