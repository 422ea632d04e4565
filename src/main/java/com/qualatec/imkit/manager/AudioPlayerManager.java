package com.qualatec.imkit.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.media2.MediaPlayerCore;
import app.media2.PlaybackListener;
import app.media2.PlayerListenerRegistry;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Plays one voice message at a time through the system MediaPlayer and reports to the view that
 * started it: openFile when playback starts, setEnabled with the playing state, showProgress with
 * the percent played (every 100 ms), showImage when the message played to its end, onPause,
 * playAudio when it was stopped, showNotice on an error, and showMedia once the file is prepared
 * so that the view can set the speed. Starting another message stops the current one.
 */
public final class AudioPlayerManager {
    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();
    private static final long PROGRESS_INTERVAL_MS = 100L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int streamType = AudioManager.STREAM_MUSIC;
    private MediaPlayer player;
    private Uri playingUri;
    private ImkitView view;
    private int ownerHash;
    private int progressPercent;

    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (player != null && isPlaying()) {
                int duration = player.getDuration();
                if (duration > 0) {
                    progressPercent = (int) (player.getCurrentPosition() * 100L / duration);
                    if (view != null) {
                        view.showProgress(progressPercent);
                    }
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private AudioPlayerManager() {
    }

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Plays the voice file from startPercent of its length. ownerHash names who started it; the
     * view gets the callbacks of this playback.
     */
    public synchronized void startPlayback(Context context, Uri uri, int startPercent, int ownerHash, ImkitView view) {
        stop();
        this.view = view;
        this.ownerHash = ownerHash;
        this.playingUri = uri;
        this.progressPercent = Math.max(0, Math.min(startPercent, 100));
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioStreamType(streamType);
        mediaPlayer.setOnPreparedListener(mp -> {
            if (player != mp) {
                return;
            }
            if (this.view != null) {
                this.view.showMedia(uri, new MediaPlayerAdapter(mp));
            }
            if (progressPercent > 0 && progressPercent < 100) {
                mp.seekTo((int) ((long) mp.getDuration() * progressPercent / 100));
            }
            if (!"1x".equals(speed)) {
                mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(parseSpeed(speed)));
            }
            mp.start();
            if (this.view != null) {
                this.view.openFile(uri);
                this.view.setEnabled(true);
            }
            handler.post(progressTicker);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (player != mp) {
                return;
            }
            ImkitView finished = this.view;
            reset();
            if (finished != null) {
                finished.setEnabled(false);
                finished.showImage(uri);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (player != mp) {
                return true;
            }
            ImkitView failed = this.view;
            reset();
            if (failed != null) {
                failed.setEnabled(false);
                failed.showNotice("media player error " + what + "/" + extra, what);
            }
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            ImkitView failed = this.view;
            reset();
            if (failed != null) {
                failed.showNotice(String.valueOf(e.getMessage()), -1);
            }
        }
    }

    /** Stops the current message; its view hears playAudio (stopped) and setEnabled(false). */
    public synchronized void stop() {
        if (player == null) {
            return;
        }
        ImkitView stopped = view;
        Uri uri = playingUri;
        reset();
        if (stopped != null) {
            stopped.playAudio(uri);
            stopped.setEnabled(false);
        }
    }

    /** Stops the voice message that is playing, as stop() does (a message being deleted stops it). */
    public void stopPlay() {
        stop();
    }

    public synchronized void pause() {
        if (player != null && isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTicker);
            if (view != null) {
                view.onPause();
            }
        }
    }

    /** Moves the current message to percent of its length. */
    public synchronized void seekTo(int percent) {
        progressPercent = Math.max(0, Math.min(percent, 100));
        if (player != null) {
            int duration = player.getDuration();
            if (duration > 0) {
                player.seekTo((int) ((long) duration * progressPercent / 100));
            }
        }
    }

    /** Drops the player and the current message without telling its view. */
    public synchronized void release() {
        reset();
    }

    /** Drops the playback only when ownerHash started it (a page closing leaves others' playback alone). */
    public synchronized void release(int ownerHash) {
        if (this.ownerHash == ownerHash) {
            reset();
        }
    }

    /** Continues a paused message from where pause() left it; nothing happens when nothing is loaded or it plays. */
    public synchronized void resume() {
        if (player != null && !isPlaying()) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(parseSpeed(speed)));
            player.start();
            handler.removeCallbacks(progressTicker);
            handler.post(progressTicker);
            if (view != null) {
                view.openFile(playingUri);
            }
        }
    }

    public synchronized void setPlaybackParams(PlaybackParams params) {
        if (player != null) {
            player.setPlaybackParams(params);
        }
    }

    public synchronized boolean isPlaying() {
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Position in the current message, in milliseconds. */
    public synchronized long getPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /** How far the current message has played, in percent of its length. */
    public synchronized long getDuration() {
        return progressPercent;
    }

    /** Length of the current message in milliseconds; 0 when none is prepared. */
    public synchronized long getMediaDuration() {
        if (player == null) {
            return 0;
        }
        int duration = player.getDuration();
        return Math.max(duration, 0);
    }

    public int getStreamType() {
        return streamType;
    }

    /** The file being played, or null. */
    public synchronized Uri getAudioUri() {
        return playingUri;
    }

    /** The file being played; Uri.EMPTY when nothing plays. */
    public synchronized Uri getPlayingUri() {
        return playingUri == null ? Uri.EMPTY : playingUri;
    }

    public synchronized boolean isCurrentUri(Uri uri) {
        return uri != null && uri.equals(playingUri);
    }

    /** Whether the voice file is already on this device (a file URI whose file exists). */
    public boolean isUriCached(Uri uri) {
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return false;
        }
        return new File(uri.getPath()).exists();
    }

    public int getOwnerHash() {
        return ownerHash;
    }

    private void reset() {
        handler.removeCallbacks(progressTicker);
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // Not started yet: released below all the same.
            }
            player.release();
            player = null;
        }
        view = null;
        playingUri = null;
        progressPercent = 0;
    }

    /** The prepared MediaPlayer as the view sees it in showMedia. */
    private static final class MediaPlayerAdapter implements MediaPlayerCore {
        private final MediaPlayer mediaPlayer;
        private PlaybackListener listener;

        MediaPlayerAdapter(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }

        @Override
        public void setCallbackListener(PlayerListenerRegistry callback) {
            if (callback != null) {
                callback.addListener(this);
            }
        }

        @Override
        public void setListener(PlaybackListener listener) {
            this.listener = listener;
        }

        @Override
        public void setSourceFd(FileDescriptor fd) {
            try {
                mediaPlayer.setDataSource(fd);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void setDataSourcePath(String path) {
            try {
                mediaPlayer.setDataSource(path);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void setSource(MediaSource source) {
            throw new UnsupportedOperationException("the voice player plays files only");
        }

        @Override
        public void setStreamType(int streamType) {
            mediaPlayer.setAudioStreamType(streamType);
        }

        @Override
        public void setAudioAttributes(AudioAttributes attributes) {
            mediaPlayer.setAudioAttributes(attributes);
        }

        @Override
        public void setStereoVolume(float left, float right) {
            mediaPlayer.setVolume(left, right);
        }

        @Override
        public void setPlaybackParams(PlaybackParams params) {
            mediaPlayer.setPlaybackParams(params);
        }

        @Override
        public void seekTo(long timeMs) {
            mediaPlayer.seekTo((int) timeMs);
        }

        @Override
        public void prepare() {
            try {
                mediaPlayer.prepare();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void init() {
        }

        @Override
        public void setDisplay(View view) {
        }

        @Override
        public void detachSurface() {
        }

        @Override
        public void release() {
            mediaPlayer.release();
        }

        @Override
        public void reset() {
            mediaPlayer.reset();
        }

        @Override
        public void start() {
            mediaPlayer.start();
            if (listener != null) {
                listener.onStarted();
            }
        }

        @Override
        public void play() {
            start();
        }

        @Override
        public void stop() {
            mediaPlayer.stop();
            if (listener != null) {
                listener.onStopped();
            }
        }

        @Override
        public void pause() {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onPause();
            }
        }

        @Override
        public long getCurrentPosition() {
            return mediaPlayer.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return mediaPlayer.getDuration();
        }

        @Override
        public boolean isPlaying() {
            return mediaPlayer.isPlaying();
        }

        @Override
        public boolean isBuffering() {
            return false;
        }

        @Override
        public void setVolumeLevel(float level) {
            mediaPlayer.setVolume(level, level);
        }
    }

    /** The speed label ("1x", "1.5x", "2x") that voice playback uses. */
    private String speed = "1x";
    /** Where the user left each voice message (by message id), in percent of its length. */
    private final Map<Integer, Integer> savedProgress = new ConcurrentHashMap<>();

    /** Remembers where the user left the voice message, in percent, for its row and its next playback. */
    public void putProgress(int messageId, int percent) {
        savedProgress.put(messageId, percent);
    }

    /** The percent saved for the voice message; 0 when none was saved. */
    public int getProgress(int messageId) {
        Integer percent = savedProgress.get(messageId);
        return percent == null ? 0 : percent;
    }

    public synchronized String getSpeed() {
        return speed;
    }

    /** Sets the speed label; the message playing now switches to it at once. */
    public synchronized void setPlaybackSpeed(String label) {
        speed = label;
        if (isPlaying()) {
            player.setPlaybackParams(player.getPlaybackParams().setSpeed(parseSpeed(label)));
        }
    }

    /** Whether this file is the one playing now. */
    public synchronized boolean isPlayingUri(Uri uri) {
        return isPlaying() && isCurrentUri(uri);
    }

    /** "1.5x" gives 1.5; a label that is not a number gives 1. */
    private static float parseSpeed(String label) {
        try {
            return Float.parseFloat(label.replace("x", ""));
        } catch (NumberFormatException | NullPointerException e) {
            return 1f;
        }
    }
}
