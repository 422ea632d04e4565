/*
 * The contract for a media player. It covers the source (a file descriptor, a path or an ExoPlayer
 * MediaSource), audio stream type, attributes, volume and speed, and the video view it draws on.
 * It also covers lifecycle calls from init and prepare through start, pause, stop, reset and
 * release, plus position, duration and state queries. Events go to a PlaybackListener, and players
 * are registered through a PlayerListenerRegistry.
 */
package app.media2;

import android.media.AudioAttributes;
import android.media.PlaybackParams;
import android.view.View;

import java.io.FileDescriptor;

import com.google.android.exoplayer2.source.MediaSource;

public interface MediaPlayerCore {

    void setCallbackListener(PlayerListenerRegistry callback);

    void setListener(PlaybackListener listener);

    void setSourceFd(FileDescriptor fd);

    void setDataSourcePath(String path);

    void setSource(MediaSource source);

    void setStreamType(int streamType);

    void setAudioAttributes(AudioAttributes attributes);

    void setStereoVolume(float left, float right);

    void setPlaybackParams(PlaybackParams params);

    void seekTo(long timeMs);

    void prepare();

    void init();

    void setDisplay(View view);

    void detachSurface();

    void release();

    void reset();

    void start();

    void play();

    void stop();

    void pause();

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    boolean isBuffering();

    void setVolumeLevel(float level);
}
