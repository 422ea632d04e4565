/*
 * Wraps an ExoPlayer instance behind the MediaPlayerCore interface. It builds the player with
 * fixed buffer durations, the given audio usage and content type, and audio focus handling turned
 * off. Calls from the app go to the player after a null check. One Player.Listener turns the
 * player's error, state and playing events into PlaybackListener callbacks. Volume is kept as a
 * base level plus an optional one-shot reduction factor, and both are applied again when the
 * player is rebuilt. release clears the player and adds this object to the PlayerListenerRegistry;
 * init rebuilds the player only after that and then removes the registration.
 */
package app.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.text.TextUtils;
import android.view.View;

import com.qualatec.baselib.common.log.Logger;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes.Builder;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.Util;

import app.media2.MediaPlayerCore;
import app.media2.PlaybackListener;
import app.media2.PlayerListenerRegistry;

import app.util5.AppContext;




public class ExoPlayerImpl implements MediaPlayerCore {

    // 最大重试次数
    private final static int MAX_RETRY_COUNT = 5;
    /**
     * Counts automatic re-prepares since the last ready state, new path, stop or release; it is
     * capped at MAX_RETRY_COUNT, so a run of errors gets at most five re-prepares.
     */
    public int retryCount = 0;
    public ExoPlayer exoPlayer;
    /**
     * Base volume from setStereoVolume; while volumeReduced is set, the level sent to the player
     * is this times reducedVolume, e.g. 0.8 * 0.5 = 0.4.
     */
    public float volume = 1.0f;
    public float reducedVolume = 1.0f;
    /**
     * Set by setVolumeLevel and cleared by detachSurface or init; while it is set, further
     * setVolumeLevel calls are ignored.
     */
    public boolean volumeReduced = false;
    public PlaybackListener listener;
    public PlayerListenerRegistry lifecycleListener;
    /**
     * Kept from construction so that createPlayer can reuse them when init rebuilds the player.
     */
    public final int streamUsage;
    public final int streamContentType;
    public Context context;
    /**
     * Buffer durations in milliseconds handed to DefaultLoadControl in createPlayer; changing them
     * affects only players built afterwards.
     */
    public int minBufferMs = 2000;
    public int maxBufferMs = 5000;
    public int bufferForPlaybackMs = 1200;
    public int bufferAfterRebufferMs = 2000;
    /**
     * One listener instance is attached to every player that createPlayer builds; it reads the
     * current exoPlayer field, so it follows a rebuilt player.
     */
    public Player.Listener playerListener = new Player.Listener() {

        // Reports the error message with zero codes, then prepares the same media again until
        // retryCount reaches MAX_RETRY_COUNT; reaching the ready state resets the count, so each
        // run of failures gets up to five retries.
        @Override
        public void onPlayerError(PlaybackException error) {

            if (listener != null) {
                listener.onError(error.getMessage(), 0, 0);
            }
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++;
                exoPlayer.prepare();
            }
            Logger.get().d("Player_ExoPlayer", "onPlayerError error=" + error.getMessage());
        }

        // Suppression with reason 1 is reported as onStopped; any other reason, including the end
        // of suppression, reports nothing.
        @Override
        public void onPlaybackSuppressionReasonChanged(int reason) {

            if (reason == 1) {
                if (listener != null) {
                    listener.onStopped();
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {

            Logger.get().d("Player_ExoPlayer", "onPlaybackStateChanged state=" + playbackState);
            if (listener == null) {
                return;
            }
            // 2: 缓冲中，3: 就绪，4: 播放结束
            if (playbackState == 3) {
                // Reaching ready ends a failure run, so the retry budget is restored here before
                // the duration is handed to onBufferProgress.
                retryCount = 0;
                listener.onBufferProgress(exoPlayer.getDuration());
            } else if (playbackState == 4) {
                // Pausing before the seek clears playWhenReady, so the rewound media does not
                // start again by itself; the end of playback is then reported through onPrepared.
                exoPlayer.pause();
                // 跳到开头播放
                exoPlayer.seekTo(0);
                listener.onPrepared();
            } else if (playbackState == 2) {
                // Buffering is reported through onCompletion only while the player is still
                // loading data.
                if (exoPlayer != null && exoPlayer.isLoading()) {
                    Logger.get().d("Player_ExoPlayer", "onPlaybackStateChanged buffering");
                    listener.onCompletion();
                }
            }
        }

        // Only user-requested changes are forwarded: a play request while the player is buffering
        // reports onCompletion, and a pause request reports onStarted.
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

            Logger.get().d("Player_ExoPlayer", "onPlayWhenReadyChanged playWhenReady=" + playWhenReady + ",reason=" + reason);

            // 1: 用户请求引起的变化
            if (reason == 1) {
                if (playWhenReady) {
                    if (listener != null) {
                        //当pause后没有缓存，重新播放时
                        if (listener != null && (exoPlayer != null && exoPlayer.getPlaybackState() == 2)) {
                            Logger.get().d("Player_ExoPlayer", "onPlayWhenReadyChanged buffering");
                            listener.onCompletion();
                        }
                    }
                } else if (listener != null) {
                    listener.onStarted();
                }
            }
        }

        // Every change of the playing flag is forwarded unchanged through onLoopingChanged.
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

            Logger.get().d("Player_ExoPlayer", "onIsPlayingChanged isPlaying=" + isPlaying);
            if (listener != null) {
                listener.onLoopingChanged(isPlaying);
            }
        }
    };

    /**
     * Takes the application context from AppContext, which createPlayer and
     * DefaultMediaSourceFactory need, and builds the player at once, so the null checks elsewhere
     * fail only after release.
     */
    public ExoPlayerImpl(int streamUsage, int streamContentType, int streamType) {
        this.context = AppContext.getInstance().getApplication();
        this.streamUsage = streamUsage;
        this.streamContentType = streamContentType;
        if (exoPlayer == null) {
            createPlayer(streamUsage, streamContentType);
        }
    }

    @Override
    public void setSource(MediaSource source) {

        if (null != exoPlayer && null != source) {
            exoPlayer.setMediaSource(source);
        }
    }

    @Override
    public long getDuration() {

        return exoPlayer != null ? exoPlayer.getDuration() : 0;
    }

    @Override
    public void setDisplay(View view) {

        // Only a PlayerView can show this player; any other view, or null, goes to the error log.
        PlayerView playerView = view instanceof PlayerView ? (PlayerView) view : null;
        if (null != playerView && null != exoPlayer) {
            playerView.setPlayer(exoPlayer);
        } else {
            Logger.get().e("Player_ExoPlayer", "setPlayView-PlayerView or ExoPlayer is null!!!");
        }
    }

    @Override
    public boolean isBuffering() {

        return exoPlayer != null && exoPlayer.isLoading();
    }

    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes) {

        if (null != exoPlayer) {
            int usage = audioAttributes.getUsage();
            int contentType = audioAttributes.getContentType();
            com.google.android.exoplayer2.audio.AudioAttributes attr = exoPlayer.getAudioAttributes();
            if (null != attr) {
                // Rebuilds the attributes only when the given usage or content type differs
                // from the player's current ones, or when it has none, so repeated calls with
                // equal values do nothing.
                if ((attr.usage != usage) || (attr.contentType != contentType)) {
                    updateAudioAttributes(usage, contentType);
                }
            } else {
                updateAudioAttributes(usage, contentType);
            }
        } else {
            Logger.get().e("Player_ExoPlayer", "setStreamType-ExoPlayer is null!!!");
        }
    }

    @Override
    public void setDataSourcePath(String path) {

        // An empty or null path, or a released player, logs and leaves the current media in place.
        if (TextUtils.isEmpty(path) || null == exoPlayer) {
            Logger.get().e("Player_ExoPlayer", "ExoPlayer or ExoPlayer's resource is empty!!!");
            return;
        }
        // A new item gets a fresh retry budget.
        retryCount = 0;
        MediaItem mediaItem = MediaItem.fromUri(path);
        // DefaultMediaSourceFactory picks the source type from the URI and the player is prepared
        // at once; playback still waits for play.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context);
        MediaSource source = mediaSourceFactory.createMediaSource(mediaItem);
        exoPlayer.setMediaSource(source);
        exoPlayer.prepare();
    }

    @Override
    public long getCurrentPosition() {

        return exoPlayer != null ? exoPlayer.getCurrentPosition() : 0;
    }

    /**
     * Applies the reduction once: the first call stores percent and sets volume * percent, e.g.
     * 1.0 * 0.3 = 0.3. Later calls are ignored until detachSurface clears volumeReduced, so
     * reductions never stack.
     */
    @Override
    public void setVolumeLevel(float percent) {
        Logger.get().e("Player_ExoPlayer", "reduceVolumeTo mHaveReducedVolume=" + volumeReduced);
        if (exoPlayer == null || volumeReduced) {
            Logger.get().e("Player_ExoPlayer", "reduceVolumeTo-ExoPlayer is null!!!");
            return;
        }
        volumeReduced = true;
        reducedVolume = percent;
        exoPlayer.setVolume(volume * percent);
    }

    @Override
    public void setListener(PlaybackListener listener) {

        // The listener is stored only while a player exists; after release the call is dropped
        // with a log and the earlier listener stays.
        if (null == exoPlayer) {
            Logger.get().e("Player_ExoPlayer", "addEventListener-ExoPlayer is null!!!");
            return;
        }
        this.listener = listener;
    }

    @Override
    public void init() {

        if (exoPlayer == null) {
            volumeReduced = false;
            retryCount = 0;
            createPlayer(streamUsage, streamContentType);
            if (lifecycleListener != null) {
                lifecycleListener.removeListener(this);
            }
        }
    }

    @Override
    public boolean isPlaying() {

        return exoPlayer != null && exoPlayer.isPlaying();
    }

    @Override
    public void start() {

        if (null == exoPlayer) {
            Logger.get().e("Player_ExoPlayer", "prepare-ExoPlayer is null!!!");
            return;
        }
        exoPlayer.prepare();
    }

    @Override
    public void setStreamType(int streamType) {

        if (null != exoPlayer) {
            // ExoPlayer's Util converts the legacy stream type into an audio usage and content
            // type, which are applied only if either differs, as in setAudioAttributes.
            int usage = Util.getAudioUsageForStreamType(streamType);
            int contentType = Util.getAudioContentTypeForStreamType(streamType);
            com.google.android.exoplayer2.audio.AudioAttributes attr = exoPlayer.getAudioAttributes();
            if (null != attr) {
                if ((attr.usage != usage) || (attr.contentType != contentType)) {
                    updateAudioAttributes(usage, contentType);
                }
            } else {
                updateAudioAttributes(usage, contentType);
            }
        } else {
            Logger.get().e("Player_ExoPlayer", "setStreamType-ExoPlayer is null!!!");
        }
    }

    @Override
    public void detachSurface() {
        Logger.get().e("Player_ExoPlayer", "recoverVolume");
        if (null != exoPlayer) {
            volumeReduced = false;
            exoPlayer.setVolume(volume);
        } else {
            Logger.get().e("Player_ExoPlayer", "recoverVolume-ExoPlayer is null!!!");
        }
    }

    @Override
    public void setStereoVolume(float left, float right) {

        if (null != exoPlayer) {
            // ExoPlayer has a single volume, so the louder channel becomes the base; left 0.4 and
            // right 0.7 give 0.7, or 0.35 while a 0.5 reduction is active.
            volume = Math.max(left, right);
            float v = volumeReduced ? volume * reducedVolume : volume;
            exoPlayer.setVolume(v);
        } else {
            Logger.get().e("Player_ExoPlayer", "setVolume-ExoPlayer is null!!!");
        }
    }

    @Override
    public void setCallbackListener(PlayerListenerRegistry lifecycleListener) {

        this.lifecycleListener = lifecycleListener;
    }

    @Override
    public void pause() {
        if (null == exoPlayer) {
            Logger.get().e("Player_ExoPlayer", "pause-ExoPlayer is null!!!");
            return;
        }
        exoPlayer.pause();
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public void play() {
        if (null == exoPlayer) {
            Logger.get().e("Player_ExoPlayer", "play-ExoPlayer is null!!!");
            return;
        }
        exoPlayer.play();
    }

    @Override
    public void prepare() {

        if (null == exoPlayer) {
            Logger.get().e("Player_ExoPlayer", "prepare-ExoPlayer is null!!!");
            return;
        }
        exoPlayer.prepare();
    }

    @Override
    public void release() {
        if (exoPlayer != null) {
            retryCount = 0;
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        if (lifecycleListener != null) {
            lifecycleListener.addListener(this);
        }
    }

    @Override
    public void reset() {
        if (null != exoPlayer) {
            exoPlayer.prepare();
        }
    }

    @Override
    public void seekTo(long position) {

        if (null == exoPlayer) {
            Logger.get().e("Player_ExoPlayer", "seekTo-ExoPlayer is null!!!");
            return;
        }
        exoPlayer.seekTo(position);
    }

    @Override
    public void stop() {

        if (null == exoPlayer) {
            Logger.get().e("Player_ExoPlayer", "stop-ExoPlayer is null!!!");
            return;
        }
        retryCount = 0;
        exoPlayer.stop();
    }

    /**
     * Builds a new player with adaptive track selection, buffers from the four duration fields,
     * and the given usage and content type with focus handling off. The listener and volume are
     * attached last, and the reduced level is set after the base, so a rebuild keeps an active
     * reduction.
     */
    @SuppressWarnings("deprecation")
    public final void createPlayer(int streamUsage, int streamContentType) {

        AdaptiveTrackSelection.Factory bandwidthMeter = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector factory = new DefaultTrackSelector(context, bandwidthMeter);

        com.google.android.exoplayer2.audio.AudioAttributes audioAttributes = new Builder()
                .setUsage(streamUsage)
                .setContentType(streamContentType)
                .build();

        // Time thresholds take priority over size thresholds, so buffering follows the duration
        // limits.
        DefaultLoadControl mLoadControl = new DefaultLoadControl.Builder()
                .setAllocator(new DefaultAllocator(true, 16))
                // 单位均为ms， 前两个为缓存时间的上下线，第三个是开始播放的缓存时间，第四个是中断后重缓存的时间
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferAfterRebufferMs)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();

        // 第二个参数为false：播放器不自动处理音频焦点
        exoPlayer = new ExoPlayer.Builder(context)
                .setLoadControl(mLoadControl)
                .setTrackSelector(factory)
                .setAudioAttributes(audioAttributes, false)
                .build();
        exoPlayer.setVolume(volume);

        exoPlayer.addListener(playerListener);
        // 重建播放器后恢复之前降低的音量
        if (volumeReduced) {
            exoPlayer.setVolume(volume * reducedVolume);
        }
    }

    /**
     * Applies new attributes with focus handling still off, as createPlayer does; every caller
     * checks for a player first.
     */
    public void updateAudioAttributes(int usage, int contentType) {
        com.google.android.exoplayer2.audio.AudioAttributes audioAttributes = new Builder()
                .setUsage(usage)
                .setContentType(contentType)
                .build();
        exoPlayer.setAudioAttributes(audioAttributes, false);
    }

    /**
     * This player reads from a MediaSource or a path; a file descriptor is not taken.
     */
    @Override
    public void setSourceFd(java.io.FileDescriptor fd) {
        Logger.get().e("Player_ExoPlayer", "setSourceFd-not supported by ExoPlayer");
    }

    @Override
    public void setPlaybackParams(android.media.PlaybackParams params) {
        // Copies speed and pitch into ExoPlayer's parameters; null params and a missing player
        // both log the same message and return.
        if (null == exoPlayer || null == params) {
            Logger.get().e("Player_ExoPlayer", "setPlaybackParams-ExoPlayer is null!!!");
            return;
        }
        exoPlayer.setPlaybackParameters(new com.google.android.exoplayer2.PlaybackParameters(params.getSpeed(), params.getPitch()));
    }
}
