package org.chromium.media_session.mojom;

/**
 * Holder for the int values stored in MediaImageBitmap.colorType.
 */
public  final class MediaImageBitmapColorType {
    

    
    /**
     * Returns its input unchanged, so decode never remaps a color type.
     */
    public static int normalize(int value) {
        return value;
    }

    // Every value is accepted; no range check is made.
    public static void checkValue(int value) {
    }

    public @interface EnumType {}
}
