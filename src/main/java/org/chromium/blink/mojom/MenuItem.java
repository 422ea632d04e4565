/*
 * Holds one menu entry's text, kind, state and flags, and converts it to and from a Mojo message
 * body. decode reads each field from a fixed offset. It checks type against the nested Type codes
 * and textDirection against TextDirection, while checkedState is read as a plain int. encode
 * writes the same fields at the same offsets. Both constructors set the same starting values,
 * which matter only for objects built locally, since decode overwrites every field.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TextDirection;

public final class MenuItem extends Struct {

    /**
     * The strings sit at 8 and 16, the ints at 24, 28 and 32, and the flags at 36. The body
     * therefore ends at 37, and STRUCT_SIZE 40 is the next multiple of 8.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String label;
    public String tooltip;
    public int type;
    public int checkedState;
    public int textDirection;
    public boolean enabled;
    public boolean checked;
    public boolean visible;

    /**
     * textDirection starts at 2, while the other ints start at 0 and the flags at false. Keep
     * these values the same as in MenuItem(int).
     */
    public MenuItem() {
        super(STRUCT_SIZE, 0);
        this.type = 0;
        this.checkedState = 0;
        this.textDirection = 2;
        this.enabled = false;
        this.checked = false;
        this.visible = false;
    }

    /**
     * decode builds through this form with the version from the header and then overwrites every
     * field.
     */
    public MenuItem(int version) {
        super(STRUCT_SIZE, version);
        this.type = 0;
        this.checkedState = 0;
        this.textDirection = 2;
        this.enabled = false;
        this.checked = false;
        this.visible = false;
    }

    public static MenuItem decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        MenuItem result;
        decoder.increaseStackDepth();
        try {
            // The header is read and checked first, so a bad header throws before result exists.
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            int mainVersion = mainDataHeader.elementsOrVersion;
            result = new MenuItem(mainVersion);
            {
                // label and tooltip pass true here and in encode(), where the observer params pass
                // false. Encode and decode must agree for each field.
                result.label = decoder.readString(8, true);
            }

            {
                result.tooltip = decoder.readString(16, true);
            }

            {
                int type;
                // An unknown type throws DeserializationException from Type.validate before
                // result.type is set.
                type = decoder.readInt(24);
                Type.validate(type);
                result.type = Type.decode(type);
            }

            {
                // checkedState is copied with no range check, so any int passes through.
                result.checkedState = decoder.readInt(28);
            }

            {
                int textDirection;
                textDirection = decoder.readInt(32);
                TextDirection.validate(textDirection);
                // TextDirection.validate checks the raw value before toKnownValue converts it.
                result.textDirection = TextDirection.toKnownValue(textDirection);
            }

            {
                // enabled, checked and visible share position 36, with indices 0, 1 and 2. encode()
                // writes them with the same pairs.
                result.enabled = decoder.readBoolean(36, 0);
            }

            {
                result.checked = decoder.readBoolean(36, 1);
            }

            {
                result.visible = decoder.readBoolean(36, 2);
            }
        } finally {
            // Runs even when a read or a validate call throws, keeping the decoder's depth
            // balanced.
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.label, 8, true);
        encoder0.encode(this.tooltip, 16, true);
        // type, checkedState and textDirection are written as given; no check runs on the sending
        // side.
        encoder0.encode(this.type, 24);
        encoder0.encode(this.checkedState, 28);
        encoder0.encode(this.textDirection, 32);
        encoder0.encode(this.enabled, 36, 0);
        encoder0.encode(this.checked, 36, 1);
        encoder0.encode(this.visible, 36, 2);
    }

    /**
     * Known menu item kinds are codes 0 to 4. validate throws for any other, and decode returns
     * its input unchanged.
     */
    public static final class Type {

        public static boolean isKnownValue(int value) {
            switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    return true;
            }
            return false;
        }

        public static void validate(int value) {
            if (!isKnownValue(value))
                throw new DeserializationException("Invalid enum value.");
        }

        public static int decode(int value) {
            return value;
        }

        public @interface EnumType {}
    }
}
