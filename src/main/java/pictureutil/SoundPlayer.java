package pictureutil;

import android.view.SoundEffectConstants;
import android.view.View;

/**
 * The tick a media picker plays when a picture is checked or unchecked, if the picker's config
 * enables it (playSound). It is the system click effect of the picture's view, so it follows the
 * device's touch-sound setting.
 */
public final class SoundPlayer {
    private SoundPlayer() {
    }

    public static void playSelectSound(View view, boolean enabled) {
        play(view, enabled);
    }

    public static void playUnselectSound(View view, boolean enabled) {
        play(view, enabled);
    }

    private static void play(View view, boolean enabled) {
        if (enabled && view != null) {
            view.playSoundEffect(SoundEffectConstants.CLICK);
        }
    }
}
