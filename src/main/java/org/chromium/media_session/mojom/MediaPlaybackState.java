package org.chromium.media_session.mojom;

/**
 * Holder for the int values of the playback state.
 */
public  final class MediaPlaybackState {
    

    
    /**
     * Returns its input unchanged, so no value is ever remapped.
     */
    public static int normalize(int value) {
        return value;
    }

    // Every value is accepted; no range check is made.
    public static void checkValue(int value) {
    }

    public @interface EnumType {}
}
