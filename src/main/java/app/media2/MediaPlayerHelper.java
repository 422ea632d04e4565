/*
 * Static helpers that each take a MediaPlayerCore as their first argument. setSource here accepts
 * player.MediaSource, not the ExoPlayer MediaSource that MediaPlayerCore.setSource takes.
 */
package app.media2;

import android.media.PlaybackParams;
import android.view.View;

import java.io.FileDescriptor;

import player.MediaSource;

public final class MediaPlayerHelper {

    public static void setSourceFd(MediaPlayerCore core, FileDescriptor fileDescriptor) {
    }

    public static void setSource(MediaPlayerCore core, MediaSource source) {
    }

    public static void setPlaybackParams(MediaPlayerCore core, PlaybackParams params) {
    }

    public static void setDisplay(MediaPlayerCore core, View view) {
    }
}
