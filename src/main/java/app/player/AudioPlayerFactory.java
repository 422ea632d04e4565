package app.player;

import app.media2.MediaPlayerCore;

public class AudioPlayerFactory {
    public static MediaPlayerCore create(PlayerType playerType) {
        // The fixed values 1, 2 and 3 fill the min, max and playback buffer parameters.
        return createWithParams(playerType,1,2,3);
    }
    public static MediaPlayerCore createWithParams(PlayerType playerType,int minBufferMs,int maxBufferMs,int bufferForPlaybackMs) {
        // Every type other than EXO, including null, gets the MediaPlayer-based implementation.
        if (playerType == PlayerType.EXO) {
            return new ExoPlayerImpl(minBufferMs,maxBufferMs,bufferForPlaybackMs);
        }else {
            return new MediaPlayerImpl(minBufferMs,maxBufferMs,bufferForPlaybackMs);
        }
    }

}
