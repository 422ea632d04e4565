/*
 * Holds a page's lifecycle flags and two enum-valued ints in a 24-byte struct: four booleans
 * packed as bits 0 to 3 of the byte at offset 8, then ints at offsets 12 and 16. decode reads each
 * field from the same position encode writes it to, and passes each int through its enum's
 * validate and toKnownValue before storing it. A null decoder gives null.
 */
package org.chromium.blink.mojom;

public final class PageLifecycleState extends org.chromium.mojo.bindings.Struct {

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(24, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean frozen;
    public boolean inBackForwardCache;
    public boolean hasUnloadHandlers;
    public boolean wasDiscarded;
    /**
     * Holds a PageVisibilityState value as an int; decode stores the toKnownValue result and
     * encode writes it back at offset 12.
     */
    public int visibilityState;
    public int pagehideDispatch;

    public PageLifecycleState(int version) {
        super(24, version);
    }

    public PageLifecycleState() {
        this(0);
    }


    public static PageLifecycleState decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        PageLifecycleState result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result =
                    new PageLifecycleState(mainDataHeader.elementsOrVersion);
            { 

                // The four flags share byte 8 as bits 0 to 3; the next field starts at 12, so
                // bytes 9 to 11 carry nothing.
                result.frozen = decoder0.readBoolean(8, 0);

            }
            { 

                result.inBackForwardCache = decoder0.readBoolean(8, 1);

            }
            { 

                result.hasUnloadHandlers = decoder0.readBoolean(8, 2);

            }
            { 

                result.wasDiscarded = decoder0.readBoolean(8, 3);

            }
            { 

                int i = 0;
                i = decoder0.readInt(12);
                // validate sees the raw wire int before toKnownValue maps it; pagehideDispatch at
                // offset 16 goes through the same two steps with PagehideDispatch.
                PageVisibilityState.validate(i);
                result.visibilityState = PageVisibilityState.toKnownValue(i);

            }
            { 

                int i = 0;
                i = decoder0.readInt(16);
                PagehideDispatch.validate(i);
                result.pagehideDispatch = PagehideDispatch.toKnownValue(i);

            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }


    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.frozen, 8, 0);
        encoder0.encode(this.inBackForwardCache, 8, 1);
        encoder0.encode(this.hasUnloadHandlers, 8, 2);
        encoder0.encode(this.wasDiscarded, 8, 3);
        encoder0.encode(this.visibilityState, 12);
        // Offset 16 plus 4 bytes ends at 20, inside the 24-byte size from VERSION_ARRAY.
        encoder0.encode(this.pagehideDispatch, 16);
    }

}
