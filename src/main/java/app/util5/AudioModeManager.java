/*
 * Switches the audio mode while remembering the previous one so restoreMode can put it back;
 * setContext must run first, or both calls do nothing.
 */
package app.util5;

import android.content.Context;
import android.media.AudioManager;

import app.hook.SafeInvoker;

public class AudioModeManager {
    public static Context context = null;

    public static void setContext(Context context) {
        AudioModeManager.context = context;
    }

    public static int savedMode = AudioManager.MODE_INVALID;

    public static void restoreMode() {

        if (context == null) {
            return;
        }

        // 没有改变过模式
        if (savedMode == AudioManager.MODE_INVALID) {
            return;
        }

        AudioManager audioManager = (AudioManager) SafeInvoker.safeGetSystemService(context, Context.AUDIO_SERVICE);

        audioManager.setMode(savedMode);

        // 恢复模式
        savedMode = AudioManager.MODE_INVALID;

    }

    public static void setMode2(int newMode) {

        if (context == null) {
            return;
        }

        AudioManager audioManager = (AudioManager) SafeInvoker.safeGetSystemService(context, Context.AUDIO_SERVICE);

        // MODE_INVALID means nothing is saved; a second setMode2 before a restore overwrites the
        // saved mode with the first call's new mode.
        savedMode = audioManager.getMode();

        audioManager.setMode(newMode);


    }

}
