package app.util5;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import com.qualatec.im.R;

import java.util.concurrent.Callable;

/**
 * The app's short sounds: the new-message tone and the key clicks around voice recording.
 * Nothing plays while a voice or video message is playing (muted) or while the user has turned
 * notifications off (disabled).
 */
public final class SoundPlayer {
    private static final String TAG = "SoundPlayer";

    /** The setting the notification screen caches, in the default preferences. */
    static final String KEY_IS_SHOW_NOTIFICATION = "is_show_notification";

    private static final SoundPlayer INSTANCE = new SoundPlayer();

    private volatile boolean muted;
    private volatile boolean disabled;

    private SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the cached notification setting again; it defaults to shown, so sounds stay on until
     * the user turns notifications off.
     */
    public void refreshDisabledState() {
        Context context = AppContext.getInstance().getApplication();
        if (context == null) {
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        disabled = !sp.getBoolean(KEY_IS_SHOW_NOTIFICATION, true);
    }

    /** The notification setting as the server reported it. */
    public void setShowNotification(boolean show) {
        disabled = !show;
    }

    /** Set while a voice or video message plays, so no tone cuts into it. */
    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * A media screen calls this with false when it closes: a mute it set while playing no
     * longer applies.
     */
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            muted = false;
        }
    }

    /** Tones play only when not muted, not disabled and the ringer is in normal mode. */
    public boolean isSoundAllowed(Context context) {
        if (muted || disabled) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    public void playGetMessageSound(Context context) {
        playUri(context, rawUri(context, R.raw.notification_music));
    }

    /** The tone for a message that arrives in the conversation that is open. */
    public void playSendSound(Context context) {
        playUri(context, rawUri(context, R.raw.notification_music));
    }

    /** The tone for a voice message that arrives. */
    public void playVoiceMessageSound(Context context) {
        playUri(context, rawUri(context, R.raw.notification_music));
    }

    /** A conversation's own ringtone. */
    public void playUri(Context context, Uri uri) {
        if (context == null || uri == null || !isSoundAllowed(context)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setDataSource(context, uri);
            player.setOnCompletionListener(MediaPlayer::release);
            player.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "play " + uri + " failed: " + e.getMessage());
            player.release();
        }
    }

    /**
     * The click that starts a voice recording. The task (which starts the recorder) runs after
     * the click has been sent, so the click itself is not recorded; it runs even when sounds are
     * off.
     */
    public void playClickSound(Context context, Callable<Boolean> task) {
        playEffect(context);
        if (task == null) {
            return;
        }
        try {
            task.call();
        } catch (Exception e) {
            Log.e(TAG, "click task failed: " + e.getMessage());
        }
    }

    /** The click that ends a voice recording without sending it. */
    public void playCancelSound(Context context) {
        playEffect(context);
    }

    private void playEffect(Context context) {
        if (context == null || !isSoundAllowed(context)) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    }

    private static Uri rawUri(Context context, int resId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resId);
    }
}
