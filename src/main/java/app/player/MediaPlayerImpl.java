/*
 * Adapts the framework MediaPlayer to MediaPlayerCore, following its lifecycle: a path or file
 * descriptor is set, start or prepare loads it, and play begins playback. The object registers
 * itself for all six MediaPlayer callbacks and turns them into PlaybackListener calls. It tracks a
 * prepared flag that guards isPlaying and a playing flag that is reported as buffering. Volume is
 * held per channel with an optional one-shot reduction factor that is applied again after reset
 * and rebuild. As in ExoPlayerImpl, release adds this object to the registry and init removes it
 * after rebuilding.
 */
package app.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.google.android.exoplayer2.source.MediaSource;
import com.qualatec.baselib.common.log.Logger;

import java.io.FileDescriptor;
import java.io.IOException;

import app.im2.CrashReporter;
import app.media2.MediaPlayerCore;
import app.media2.PlaybackListener;
import app.media2.PlayerListenerRegistry;

public class MediaPlayerImpl implements MediaPlayerCore, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    /**
     * Kept so that init and initPlayer can rebuild the player with the same attributes.
     */
    public final int streamUsage;
    public final int streamContentType;
    public PlaybackListener listener;
    /**
     * Set by play; cleared by pause, stop, reset and a new player. isBuffering returns it, and
     * MediaPlayer's own completion does not clear it.
     */
    public boolean playing;
    public float leftVolume = 1.0f;
    public float rightVolume = 1.0f;
    /**
     * While set, every volume write is scaled by reducedVolume, and setVolumeLevel calls are
     * ignored.
     */
    public boolean volumeReduced;
    public float reducedVolume = 1.0f;
    public MediaPlayer mediaPlayer;
    public PlayerListenerRegistry lifecycleListener;
    /**
     * Built in initPlayer and kept so that reset can apply them again; setAudioAttributes does not
     * update it, so reset restores the construction-time attributes.
     */
    public AudioAttributes audioAttributes;
    /**
     * Volatile so that the value written in onPrepared is seen by any thread calling isPlaying; it
     * is cleared before each prepare and on reset.
     */
    public volatile boolean prepared = false;


    public MediaPlayerImpl(int streamUsage, int streamContentType, int streamType) {
        this.streamUsage = streamUsage;
        this.streamContentType = streamContentType;
        initPlayer(streamUsage, streamContentType);
    }

    /**
     * A new MediaPlayer starts idle with its own set of listeners, so all callbacks are attached
     * here, and an active reduction is applied again because the new player starts at full volume.
     */
    private void initPlayer(int streamUsage, int streamContentType) {
        mediaPlayer = new MediaPlayer();
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(streamUsage)
                .setContentType(streamContentType)
                .build();
        mediaPlayer.setAudioAttributes(audioAttributes);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        playing = false;
        if (volumeReduced) {
            mediaPlayer.setVolume(leftVolume * reducedVolume, rightVolume * reducedVolume);
        }
    }

    @Override
    public long getDuration() {

        // Returns zero with no player, or when getDuration throws in a state that does not allow
        // it.
        long duration = 0;
        try {
            if (null != mediaPlayer) {
                duration = mediaPlayer.getDuration();
            }
        } catch (Exception e) {
            // java.lang.IllegalStateException
        }
        return duration;
    }

    @Override
    public boolean isBuffering() {

        // Returns the playing flag set by play, not the player's loading state.
        return playing;
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes) {

        if (null != mediaPlayer) {
            // The new attributes are not stored in audioAttributes, so reset goes back to the ones
            // from construction.
            mediaPlayer.setAudioAttributes(audioAttributes);
        } else {
            Logger.get().e("Player_MediaPlayer", "setStreamType-MediaPlayer is null!!!");

        }
    }

    @Override
    public void setDataSourcePath(String path) {

        if (null == mediaPlayer) {
            Logger.get().e("Player_MediaPlayer", "setResource-MediaPlayer is null!!!");
        } else if (!TextUtils.isEmpty(path)) {
            // An IOException is reported as onError with what 1; other exceptions, such as
            // IllegalStateException when the player is not idle, propagate.
            try {
                mediaPlayer.setDataSource(path);
            } catch (IOException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onError(e.getMessage(), 1, 0);
                }
            }
        } else {
            Logger.get().e("Player_MediaPlayer", "MediaPlayer resource is empty!!!");
        }
    }

    @Override
    public void setPlaybackParams(PlaybackParams playbackParams) {

        // Speed and pitch apply only from API 23 (M) on; on older devices the call does nothing,
        // and any failure is logged to CrashReporter instead of being thrown.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && null != mediaPlayer) {
                mediaPlayer.setPlaybackParams(playbackParams);
            }
        } catch (Exception ex) {
            CrashReporter.log("setPlaybackParams error:" + Log.getStackTraceString(ex));
        }
    }

    @Override
    public long getCurrentPosition() {

        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void setVolumeLevel(float percent) {
        Logger.get().e("Player_MediaPlayer", "reduceVolumeTo " + volumeReduced + ",percent=" + percent);
        // Scales each channel once; left 1.0 and right 0.6 with percent 0.5 give 0.5 and 0.3.
        // Later calls are ignored until detachSurface clears the flag.
        if (null != mediaPlayer && !volumeReduced) {
            volumeReduced = true;
            reducedVolume = percent;
            mediaPlayer.setVolume(leftVolume * percent, rightVolume * percent);
        }
    }

    @Override
    public void setListener(PlaybackListener listener) {

        // Stored without a player check, so the listener outlives release and is used again after
        // init.
        this.listener = listener;
    }

    @Override
    public void init() {

        // Does nothing while a player exists. After release it builds a new idle player, drops the
        // reduction and leaves the registry; the new player needs a data source again.
        if (mediaPlayer == null) {
            volumeReduced = false;
            initPlayer(streamUsage, streamContentType);
            if (lifecycleListener != null) {
                lifecycleListener.removeListener(this);
            }
        }
    }

    @Override
    public boolean isPlaying() {

        // MediaPlayer.isPlaying is not called before onPrepared. An IllegalStateException from a
        // bad state is logged and read as false.
        if (!prepared) {
            return false;
        }
        if (mediaPlayer != null) {
            try {
                return mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                Logger.get().e("Player_MediaPlayer", e.getMessage());
            }
        }
        return false;
    }

    @Override
    public void start() {

        // Starts asynchronous preparation; prepared stays false until onPrepared, which also
        // passes the duration to onBufferProgress. Playback starts only with play.
        if (mediaPlayer != null) {
            prepared = false;
            mediaPlayer.prepareAsync();
        } else {
            Logger.get().e("Player_MediaPlayer", "prepareAsync-MediaPlayer is null!!!");
        }
    }

    @Override
    public void setStreamType(int streamType) {

        if (null != mediaPlayer) {
            // Applies the legacy stream type directly, without converting it to attributes.
            mediaPlayer.setAudioStreamType(streamType);
        } else {
            Logger.get().e("Player_MediaPlayer", "setStreamType-MediaPlayer is null!!!");
        }
    }

    @Override
    public void setSourceFd(FileDescriptor fd) {

        // A null descriptor only logs; an IOException goes to onError with what 1, just as for a
        // path.
        if (mediaPlayer != null) {
            if (null != fd) {
                try {
                    mediaPlayer.setDataSource(fd);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e.getMessage(), 1, 0);
                    }
                }
            } else {
                Logger.get().e("Player_MediaPlayer", "FileDescriptor resource is null !!!");
            }
        } else {
            Logger.get().e("Player_MediaPlayer", "setResource fd-MediaPlayer is null!!!");
        }
    }

    /**
     * Shows video on a SurfaceView's surface; any other view is rejected with an error log.
     */
    @Override
    public void setDisplay(View view) {
        // Only a SurfaceView supplies a holder; any other view, or a missing player, goes to the
        // error log.
        if (null != mediaPlayer && view instanceof SurfaceView) {
            mediaPlayer.setDisplay(((SurfaceView) view).getHolder());
        } else {
            Logger.get().e("Player_MediaPlayer", "setDisplay-SurfaceView or MediaPlayer is null!!!");
        }
    }

    /**
     * MediaPlayer plays paths and file descriptors only; an ExoPlayer MediaSource is rejected with
     * an error log.
     */
    @Override
    public void setSource(MediaSource source) {
        Logger.get().e("Player_MediaPlayer", "setSource-MediaSource is not supported by MediaPlayer");
    }

    @Override
    public void detachSurface() {
        Logger.get().e("Player_MediaPlayer", "recoverVolume " + volumeReduced);
        if (null != mediaPlayer) {
            volumeReduced = false;
            // Clears the reduction and restores the stored per-channel volumes; the display is
            // left as it is.
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setStereoVolume(float left, float right) {

        if (null != mediaPlayer) {
            // The unscaled levels are stored first, so that detachSurface and later reductions
            // start from them; only the values sent to the player are scaled.
            leftVolume = left;
            rightVolume = right;
            if (volumeReduced) {
                left = left * reducedVolume;
                right = right * reducedVolume;
            }
            mediaPlayer.setVolume(left, right);
        } else {
            Logger.get().e("Player_MediaPlayer", "setVolume-MediaPlayer is null!!!");
        }
    }

    @Override
    public void setCallbackListener(PlayerListenerRegistry lifecycleListener) {

        this.lifecycleListener = lifecycleListener;
    }

    /**
     * Each buffering percentage update is forwarded as onCompletion, without the percent.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

        if (null != listener) {
            listener.onCompletion();
        }
    }

    /**
     * The end of media reports onLoopingChanged(false) and then onPrepared; the playing flag stays
     * as it was.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {

        if (null != listener) {
            listener.onLoopingChanged(false);
            listener.onPrepared();
        }
    }

    /**
     * The listener's return value tells MediaPlayer whether the error was handled. With no
     * listener, true is returned, so MediaPlayer does not also call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        if (listener != null) {
            listener.onLoopingChanged(false);
            return listener.onError("", what, extra);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        prepared = true;
        if (listener != null) {
            listener.onBufferProgress(mp.getDuration());
        }
    }

    /**
     * Each finished seek is reported as onStopped.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {

        if (null != listener) {
            listener.onStopped();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    /**
     * Clears playing, pauses, then reports onLoopingChanged(false) followed by onPause.
     */
    @Override
    public void pause() {
        if (null == mediaPlayer) {
            Logger.get().e("Player_MediaPlayer", "pause-MediaPlayer is null!!!");
            return;
        }
        playing = false;
        mediaPlayer.pause();
        if (null != listener) {
            listener.onLoopingChanged(false);
            listener.onPause();
        }
    }

    /**
     * Sets playing and reports onLoopingChanged(true) right after start, without checking
     * prepared.
     */
    @Override
    public void play() {

        if (null == mediaPlayer) {
            playing = false;
            Logger.get().e("Player_MediaPlayer", "play-MediaPlayer is null!!!");
            return;
        }
        playing = true;
        mediaPlayer.start();
        if (null != listener) {
            listener.onLoopingChanged(true);
        }
    }

    /**
     * Blocks until the media is loaded; prepared is cleared first and set again only by
     * onPrepared.
     */
    @Override
    public void prepare() {

        if (null == mediaPlayer) {
            Logger.get().e("Player_MediaPlayer", "prepare-MediaPlayer is null!!!");
            return;
        }
        try {
            prepared = false;
            mediaPlayer.prepare();
        } catch (IOException ex) {
            if (listener != null) {
                listener.onError(ex.getMessage(), 1, 0);
            }
            ex.printStackTrace();
        }
    }

    /**
     * A player is stopped, freed and registered only if it exists, so a second release does
     * nothing; the listener and volume fields remain for init.
     */
    @Override
    public void release() {

        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            if (lifecycleListener != null) {
                lifecycleListener.addListener(this);
            }
        }
    }

    @Override
    public void reset() {

        if (mediaPlayer != null) {
            Logger.get().e("Player_MediaPlayer", "reset");
            // reset returns the player to idle, so a new data source must be set before preparing;
            // the callbacks, stored attributes and any active reduction are applied again
            // afterwards.
            mediaPlayer.reset();
            prepared = false;
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            playing = false;
            mediaPlayer.setAudioAttributes(audioAttributes);
            if (volumeReduced) {
                mediaPlayer.setVolume(leftVolume * reducedVolume, rightVolume * reducedVolume);
            }
        } else {
            Logger.get().e("Player_MediaPlayer", "reset-MediaPlayer is null!!!");
        }
    }

    @Override
    public void seekTo(long position) {

        // From API 26 (O) the seek lands on the frame closest to the position; older devices take
        // an int, so the long position is narrowed.
        if (null != mediaPlayer) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
            } else {
                mediaPlayer.seekTo((int) position);
            }
        } else {
            Logger.get().e("Player_MediaPlayer", "seekTo-MediaPlayer is null!!!");
        }
    }

    @Override
    public void stop() {

        // Clears playing and reports onLoopingChanged(false); playing again needs start or prepare
        // first.
        if (mediaPlayer != null) {
            playing = false;
            mediaPlayer.stop();
            if (listener != null) {
                listener.onLoopingChanged(false);
            }
        } else {
            Logger.get().e("Player_MediaPlayer", "stop-MediaPlayer is null!!!");
        }
    }
}
