/*
 * Wraps creation of an AudioFocusRequest.Builder for a given focus gain type.
 */
package app.audio3;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestFactory {

    public static AudioFocusRequest.Builder createBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
