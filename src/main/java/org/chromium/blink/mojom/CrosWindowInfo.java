/*
 * Describes one window and converts it to and from the wire. decode reads each field at a fixed
 * offset and passes the two enum fields through their types' checks, and encode writes the same
 * fields at the same offsets. The two methods must change together: a field moved in one but not
 * the other would be read from the wrong bytes.
 */
package org.chromium.blink.mojom;

public final class CrosWindowInfo extends
        org.chromium.mojo.bindings.Struct {

    /**
     * 56 bytes: after the 8-byte header come four pointers at 8, 16, 24 and 32, windowState as a
     * 4-byte int at 40, hasFocus in byte 44, and visibilityState at 48, which ends at 52 and is
     * rounded up to 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {
            new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)
            };
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
            VERSION_ARRAY[0];

    public org.chromium.mojo_base.mojom.UnguessableToken windowId;
    public String appId;
    public org.chromium.gfx.mojom.Rect bounds;
    public String title;

    @WindowState.EnumType
    public int windowState;
    public boolean hasFocus;

    @VisibilityState.EnumType
    public int visibilityState;

    public CrosWindowInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public CrosWindowInfo() {
        this(0);
    }

    /**
     * A null decoder gives a null result.
     */
    public static CrosWindowInfo decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Balanced by decoder0.decreaseStackDepth() in the finally block.
        decoder0.increaseStackDepth();
        CrosWindowInfo result;
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new CrosWindowInfo(mainDataHeader.elementsOrVersion);
            {
                // windowId and bounds are nested structs reached through non-nullable pointers and
                // decoded by their own types.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
                result.windowId = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder1);
            }
            result.appId = decoder0.readString(16, false);
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(24, false);
                result.bounds = org.chromium.gfx.mojom.Rect.decode(decoder1);
            }
            result.title = decoder0.readString(32, false);
            // windowState goes through WindowState.validate and normalize, and visibilityState
            // through VisibilityState.validate and toKnownValue, before decode returns them.
            result.windowState = decoder0.readInt(40);
            WindowState.validate(result.windowState);
            result.windowState = WindowState.normalize(result.windowState);
            // hasFocus is bit 0 of the byte at 44; encode writes it to the same offset and bit.
            result.hasFocus = decoder0.readBoolean(44, 0);
            result.visibilityState = decoder0.readInt(48);
            VisibilityState.validate(result.visibilityState);
            result.visibilityState = VisibilityState.toKnownValue(result.visibilityState);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(windowId, 8, false);
        encoder0.encode(appId, 16, false);
        encoder0.encode(bounds, 24, false);
        encoder0.encode(title, 32, false);
        encoder0.encode(windowState, 40);
        encoder0.encode(hasFocus, 44, 0);
        encoder0.encode(visibilityState, 48);
    }

    
}
