/*
 * Plays one media source through a shared player and switches output between speaker and earpiece
 * from the proximity sensor. The first play call runs register, which fetches the audio, sensor
 * and power services and builds the focus request; later play calls reuse them. While playing, the
 * instance holds audio focus, listens to the sensor and runs a once-a-second progress loop on the
 * main looper. pausePlayback and unregister tear these down, and unregister also clears the
 * remembered source and releases the player.
 */
package app.audio3;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.log.Logger;

import app.hook.SafeInvoker;
import app.media2.MediaPlayerCore;
import app.media2.PlaybackListener;
import app.player.PlayerType;
import app.player.VoipPlayerManager;
import app.util5.AppContext;
import app.voip.VoipStateManager;

public class ProximityPlayer {
    public static final String TAG = "f";
    /**
     * Built only in register on API 26 and up; while null, focus calls use the listener-based
     * AudioManager methods.
     */
    public AudioFocusRequest focusRequest;
    public AudioManager audioManager;
    /**
     * Path of the prepared media; with currentSource it decides in isSameSource whether play
     * resumes or prepares anew.
     */
    public String lastSource = "";
    public MediaPlayerCore player;
    public SensorManager sensorManager;
    /**
     * Acquired when the sensor reads near and released when it reads far, on pause or on
     * unregister.
     */
    public PowerManager.WakeLock wakeLock;
    public PlaybackListener listener;
    // Reports the playback position every second while playing.
    public Handler progressHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 1 re-posts itself, so one chain runs until removeMessages(1); the playing
            // flag keeps callers from starting a second chain.
            if (msg.what == 1) {
                if (ProximityPlayer.this.player != null) {
                    long position = ProximityPlayer.this.player.getCurrentPosition();
                    // A position of 0 is not reported, so nothing is sent before playback has
                    // advanced.
                    if (position > 0) {
                        if (ProximityPlayer.this.listener != null) {
                            ProximityPlayer.this.listener.onProgress(position);
                        }
                    }
                }
                sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
    /**
     * Pauses only the player; focus, wake lock, sensor listening and the progress loop stay as
     * they are.
     */
    public Observer<Boolean> homeClickObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (ProximityPlayer.this.player != null && ProximityPlayer.this.player.isPlaying()) {
                ProximityPlayer.this.player.pause();
            }
        }
    };
    public boolean playing = false;
    public Sensor proximitySensor;
    public SensorEventListener proximityListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            Logger.get().d(ProximityPlayer.TAG, "onSensorChanged");
            // A reading at or above the sensor's maximum range counts as far: the screen lock is
            // released and audio goes to the speaker. Otherwise the lock turns the screen off and
            // audio goes to the earpiece.
            if (sensorEvent.values[0] >= ProximityPlayer.this.proximitySensor.getMaximumRange()) {
                Logger.get().d(ProximityPlayer.TAG, "Speaker on");
                if (ProximityPlayer.this.wakeLock != null && ProximityPlayer.this.wakeLock.isHeld()) {
                    ProximityPlayer.this.wakeLock.release();
                }
                ProximityPlayer.this.setSpeakerphone(true);
                ProximityPlayer.this.getCallback();
                return;
            }
            Logger.get().d(ProximityPlayer.TAG, "Speaker off");
            if (ProximityPlayer.this.wakeLock != null && !ProximityPlayer.this.wakeLock.isHeld()) {
                ProximityPlayer.this.wakeLock.acquire();
            }
            ProximityPlayer.this.setSpeakerphone(false);
            ProximityPlayer.this.getCallback();
        }
    };
    /**
     * Last focus change value, or 2 after a request and 0 after abandoning; only a positive value
     * skips a new request.
     */
    public int focusState = 0;
    public boolean registered = false;
    public String currentSource;
    public boolean sensorListening = false;
    /**
     * Mirrors the last routing chosen by setSpeakerphone; it is not set while VoIP is active.
     */
    public boolean speakerOn = true;
    public AudioManager.OnAudioFocusChangeListener focusListener = (focusChange) -> {
        // -1 and -2 are AUDIOFOCUS_LOSS and AUDIOFOCUS_LOSS_TRANSIENT. A duck loss (-3) is only
        // stored, and since it is not positive the next play asks for focus again.
        if (focusChange == -1 || focusChange == -2) {
            ProximityPlayer.this.pausePlayback();
        }
        ProximityPlayer.this.focusState = focusChange;
    };

    /**
     * Each instance creates its own EXO player up front; play creates another only if the field is
     * null.
     */
    public ProximityPlayer() {
        player = VoipPlayerManager.getInstance().createPlayer(PlayerType.EXO);
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
        player.setListener(listener);
    }

    private PlayerCallback getCallback() {
        return null;
    }

    /**
     * The holder class is loaded on first call, so the single instance and its player are made
     * lazily.
     */
    public static ProximityPlayer shared() {
        return SingletonHolder.getInstance();
    }

    /**
     * Resumes the current source: it takes focus, plays, and starts the progress loop only if it
     * is not running.
     */
    public final void startPlayback() {
        requestAudioFocus();
        player.play();
        if (!playing) {
            progressHandler.sendEmptyMessage(1);
            playing = true;
        }
    }

    public String getCurrentSource() {
        return currentSource;
    }

    /**
     * TextUtils.equals counts two nulls as equal. Both values must match, so one call with the
     * same path but a new source prepares anew.
     */
    public boolean isSameSource(String path, String source) {
        return TextUtils.equals(source, currentSource) && TextUtils.equals(path, lastSource);
    }

    public boolean isPlaying() {
        MediaPlayerCore mediaPlayerCore = player;
        return mediaPlayerCore != null && mediaPlayerCore.isPlaying();
    }

    /**
     * Besides pausing, this gives up focus, lets the screen back on and stops sensor and progress
     * updates, so play must set them up again.
     */
    public void pausePlayback() {
        player.pause();
        abandonAudioFocus();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (sensorManager != null && proximityListener != null) {
            sensorManager.unregisterListener(proximityListener);
            sensorListening = false;
        }
        progressHandler.removeMessages(1);
        playing = false;
    }

    public void play(Context context, String path, String source, long position) {
        // Services are fetched only here, on first use; the home-click observer is added once per
        // registration and removed in unregister.
        if (!registered) {
            this.register();
            bus.LiveDataBus.get().with("app_click_home", Boolean.class).observeForever(homeClickObserver);
        }
        // This runs after register so sensorManager is set; rate 3 is SENSOR_DELAY_NORMAL.
        if (!this.sensorListening && this.sensorManager != null && this.proximityListener != null) {
            this.sensorManager.registerListener(this.proximityListener, this.proximitySensor, 3);
            sensorListening = true;
        }
        if (player == null) {
            player = VoipPlayerManager.getInstance().createPlayer(PlayerType.EXO);
        }
        player.init();
        // A matching source resumes without prepare or seek, so the position argument is ignored
        // on this path.
        if (this.isSameSource(path, source)) {
            this.startPlayback();
            Logger.get().i(TAG, "continuePlay");
            return;
        }
        Logger.get().i(TAG, "play");
        lastSource = path;
        currentSource = source;
        // The new source is prepared and moved to the given position before focus is requested and
        // playback starts.
        player.setDataSourcePath(path);
        player.prepare();
        player.seekTo(position);
        this.requestAudioFocus();
        player.play();
        if (!playing) {
            progressHandler.sendEmptyMessage(1);
            playing = true;
        }
    }

    public void register() {
        Logger.get().d(TAG, "register");
        registered = true;
        audioManager = (AudioManager) SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(), Context.AUDIO_SERVICE);
        sensorManager = (SensorManager) SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(), Context.SENSOR_SERVICE);
        // Focus callbacks go through progressHandler, so they run on the main looper like the
        // progress loop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = AudioFocusRequestFactory.createBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(focusListener, progressHandler).build();
        }
        // The proximity wake lock turns the screen off while held.
        wakeLock = ((PowerManager) SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(), Context.POWER_SERVICE)).newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "demoapp:proximity_lock");
        // getDefaultSensor can yield null on devices without one; the listener reads this field on
        // each event.
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    public void release() {
        Logger.get().i(TAG, "release");
        player.release();
    }

    public final void requestAudioFocus() {
        // A positive focusState means focus is held. It is set to 2 before the request returns,
        // and only the focus listener or abandonAudioFocus changes it afterwards.
        if (focusState > 0) {
            return;
        }
        // 2 matches AUDIOFOCUS_GAIN_TRANSIENT, so repeated play calls make no second request while
        // focus is held.
        focusState = 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest request = focusRequest;
            if (request != null) {
                audioManager.requestAudioFocus(request);
                return;
            }
        }
        // Used below API 26 or without a built request.
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    /**
     * Before register there is no AudioManager, and focusState is left unchanged.
     */
    private void abandonAudioFocus() {
        if (audioManager == null) {
            return;
        }
        focusState = 0;
        // Abandons through the same API that requested focus, chosen by the same version and
        // non-null checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
            return;
        }
        audioManager.abandonAudioFocus(focusListener);
    }

    public void seekTo(long time) {
        player.seekTo(time);
    }

    public final void setSpeakerphone(boolean enable) {
        // While VoIP is active, routing and the player's stream type are left untouched.
        if (VoipStateManager.isVoipActive()) {
            return;
        }
        // STREAM_MUSIC for the speaker, STREAM_VOICE_CALL for the earpiece.
        player.setStreamType(enable ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
        speakerOn = enable;
        if (enable) {
            audioManager.setSpeakerphoneOn(true);
        } else {
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Stops the player and gives up focus only; the progress loop, sensor listener and wake lock
     * keep their state.
     */
    public void stop() {
        player.stop();
        abandonAudioFocus();
    }

    /**
     * Stops only the progress loop; the player keeps playing, and the next play starts the loop
     * again.
     */
    public void cancelProgress() {
        if (progressHandler != null) {
            progressHandler.removeMessages(1);
            playing = false;
        }
    }

    /**
     * Clears both sources so that a later play prepares its path anew, and ends by releasing the
     * player.
     */
    public void unregister() {
        registered = false;
        Logger.get().d(ProximityPlayer.TAG, "unregister");
        if (sensorManager != null && proximityListener != null) {
            sensorManager.unregisterListener(proximityListener);
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        abandonAudioFocus();
        bus.LiveDataBus.get().with("app_click_home", Boolean.class).removeObserver(homeClickObserver);
        currentSource = "";
        lastSource = "";
        progressHandler.removeMessages(1);
        playing = false;
        sensorListening = false;
        release();
    }

    public static class SingletonHolder {
        public static ProximityPlayer INSTANCE = new ProximityPlayer();

        public static ProximityPlayer getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }


    public interface PlayerCallback {

    }
}
