/*
 * Describes one input device as a 40-byte mojo struct and converts it to and from the wire. decode
 * validates the header, reads two strings through pointers, reads two ints that it checks and maps
 * through InputDeviceSubsystem and InputDeviceType, and then unpacks eight booleans from a single
 * byte. encode writes the same fields at the same offsets, so the two methods must stay in step.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class InputDeviceInfo extends Struct {

    /**
     * 40 bytes: an 8-byte header, string pointers at 8 and 16, ints at 24 and 28, and one flag
     * byte at 32, padded to 40.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(40, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String name;
    public String uniqueId;
    public int subsystem;
    public int type;
    public boolean flagBit0;
    public boolean flagBit1;
    public boolean flagBit2;
    public boolean flagBit3;
    public boolean flagBit4;
    public boolean flagBit5;
    public boolean flagBit6;
    public boolean flagBit7;

    @SuppressWarnings("unchecked")
    public InputDeviceInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public InputDeviceInfo() {
        this(0);
    }

    public static InputDeviceInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth rises for this struct and falls in finally, even when a string or enum read
        // throws.
        decoder0.increaseStackDepth();
        try {
            InputDeviceInfo result = new InputDeviceInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // Both strings are read through pointers that the false argument marks as not
            // nullable.
            result.name = decoder0.readString(8, false);
            result.uniqueId = decoder0.readString(16, false);

            // Each enum is read as a raw int, passed to its type's validate, and then replaced by
            // that type's toValue before it is kept; encode writes the stored int back as is.
            result.subsystem = decoder0.readInt(24);
            InputDeviceSubsystem.validate(result.subsystem);
            result.subsystem = InputDeviceSubsystem.toValue(result.subsystem);
            result.type = decoder0.readInt(28);
            InputDeviceType.validate(result.type);
            result.type = InputDeviceType.toValue(result.type);
            {
                // All eight flags share byte 32, one bit each from bit 0 to bit 7, and encode must
                // use the same bits.
                int bs = 32;
                result.flagBit0 = decoder0.readBoolean(bs, 0);
            }

            {
                int bs = 32;
                result.flagBit1 = decoder0.readBoolean(bs, 1);
            }

            {
                int bs = 32;
                result.flagBit2 = decoder0.readBoolean(bs, 2);
            }

            {
                int bs = 32;
                result.flagBit3 = decoder0.readBoolean(bs, 3);
            }

            {
                int bs = 32;
                result.flagBit4 = decoder0.readBoolean(bs, 4);
            }

            {
                int bs = 32;
                result.flagBit5 = decoder0.readBoolean(bs, 5);
            }

            {
                int bs = 32;
                result.flagBit6 = decoder0.readBoolean(bs, 6);
            }

            {
                int bs = 32;
                result.flagBit7 = decoder0.readBoolean(bs, 7);
            }

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder0) {
        // Writes the header and returns an encoder for the data area, whose offsets match the ones
        // decode reads.
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(this.name, 8, false);

        encoder1.encode(this.uniqueId, 16, false);

        encoder1.encode(this.subsystem, 24);

        encoder1.encode(this.type, 28);

        {
            int bs = 32;
            encoder1.encode(this.flagBit0, bs, 0);
        }

        {
            int bs = 32;
            encoder1.encode(this.flagBit1, bs, 1);
        }

        {
            int bs = 32;
            encoder1.encode(this.flagBit2, bs, 2);
        }

        {
            int bs = 32;
            encoder1.encode(this.flagBit3, bs, 3);
        }

        {
            int bs = 32;
            encoder1.encode(this.flagBit4, bs, 4);
        }

        {
            int bs = 32;
            encoder1.encode(this.flagBit5, bs, 5);
        }

        {
            int bs = 32;
            encoder1.encode(this.flagBit6, bs, 6);
        }

        {
            int bs = 32;
            encoder1.encode(this.flagBit7, bs, 7);
        }
    }
}
