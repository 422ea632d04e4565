/*
 * Describes one context-menu entry, possibly with nested entries, and converts it to and from the
 * wire. decode reads three String16 pointers, the type and command id, four flags packed into one
 * byte, and an array of child items that it decodes by calling itself again; encode writes the
 * same fields at the same offsets. Any layout change must be made in both methods together.
 */
package org.chromium.blink.mojom;

public final class CustomContextMenuItem extends
        org.chromium.mojo.bindings.Struct {

    /**
     * 56 bytes: the header takes 8, the three String16 pointers sit at 8, 16 and 24, type and
     * commandId are 4-byte ints at 32 and 36, the four booleans share byte 40, and the
     * submenuItems pointer at 48 ends at 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {
            new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
            };
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
            VERSION_ARRAY[0];

    public org.chromium.mojo_base.mojom.String16 label;
    public org.chromium.mojo_base.mojom.String16 tooltip;
    public org.chromium.mojo_base.mojom.String16 accessibleName;

    @CustomContextMenuItemType.EnumType
    public int type;

    public int commandId;
    public boolean enabled;
    public boolean checked;
    public boolean visible;
    public boolean hovered;
    /**
     * Each child is itself a CustomContextMenuItem, so decode recurses once per nesting level;
     * decode reads this pointer with the non-nullable flag.
     */
    public org.chromium.blink.mojom.CustomContextMenuItem[] submenuItems;

    public CustomContextMenuItem(int version) {
        super(STRUCT_SIZE, version);
    }

    public CustomContextMenuItem() {
        this(0);
    }

    public static CustomContextMenuItem decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Balanced by decoder0.decreaseStackDepth() in the finally block.
        decoder0.increaseStackDepth();
        CustomContextMenuItem result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new CustomContextMenuItem(mainDataHeader.elementsOrVersion);
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.label = org.chromium.mojo_base.mojom.String16.decode(decoder1);
            }
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                result.tooltip = org.chromium.mojo_base.mojom.String16.decode(decoder1);
            }
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);
                result.accessibleName = org.chromium.mojo_base.mojom.String16.decode(decoder1);
            }
            result.type = decoder0.readInt(32);
            // Only 0 through 4 pass. Anything else throws DeserializationException out of decode,
            // and the finally block still calls decoder0.decreaseStackDepth().
            CustomContextMenuItemType.validate(result.type);
            // getValue returns its argument unchanged, so type keeps the number that passed
            // validation.
            result.type = CustomContextMenuItemType.getValue(result.type);
            result.commandId = decoder0.readInt(36);
            // enabled, checked, visible and hovered are bits 0 to 3 of the byte at 40; for
            // example, enabled and visible set with the others clear give bits 0 and 2, which is
            // the byte value 5.
            result.enabled = decoder0.readBoolean(40, 0);
            result.checked = decoder0.readBoolean(40, 1);
            result.visible = decoder0.readBoolean(40, 2);
            result.hovered = decoder0.readBoolean(40, 3);
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(48, false);
                // -1 accepts any element count, and the Java array length is taken from the array
                // header.
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.submenuItems = new org.chromium.blink.mojom.CustomContextMenuItem[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    {
                        // Child i's pointer sits at 8 + 8 * i inside the array block, after its
                        // 8-byte header, so the third child is at 24.
                        org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.submenuItems[i1] = org.chromium.blink.mojom.CustomContextMenuItem.decode(decoder2);
                    }
                }
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(label, 8, false);
        encoder0.encode(tooltip, 16, false);
        encoder0.encode(accessibleName, 24, false);
        encoder0.encode(type, 32);
        encoder0.encode(commandId, 36);
        // These bit positions must match the readBoolean calls in decode, one bit per flag in byte
        // 40.
        encoder0.encode(enabled, 40, 0);
        encoder0.encode(checked, 40, 1);
        encoder0.encode(visible, 40, 2);
        encoder0.encode(hovered, 40, 3);
        if (submenuItems == null) {
            encoder0.encodeNullPointer(48, false);
        } else {
            // Writes the array pointer at 48 and returns an encoder for the array block, whose
            // slots use the same 8 + 8 * i offsets decode reads.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(submenuItems.length, 48, -1);
            for (int i0 = 0; i0 < submenuItems.length; ++i0) {
                
                    encoder1.encode(submenuItems[i0], 8 + 8 * i0, false);
                
            }
        }
    }

    
}
