/*
 * Builds a MediaPlayerCore for a PlayerType and passes the three stream values straight to the
 * chosen implementation's constructor.
 */
package app.player;

import app.media2.MediaPlayerCore;

public class AudioPlayerFactory {
    public static MediaPlayerCore create(PlayerType playerType) {
        // 1, 2 and 3 are AudioAttributes.USAGE_MEDIA, CONTENT_TYPE_MUSIC and AudioManager.STREAM_MUSIC;
        // the players keep their own buffer sizes.
        return createWithParams(playerType,1,2,3);
    }
    public static MediaPlayerCore createWithParams(PlayerType playerType,int streamUsage,int streamContentType,int streamType) {
        // Only EXO selects ExoPlayerImpl; MEDIA and a null type both fall through to
        // MediaPlayerImpl.
        if (playerType == PlayerType.EXO) {
            return new ExoPlayerImpl(streamUsage,streamContentType,streamType);
        }else {
            return new MediaPlayerImpl(streamUsage,streamContentType,streamType);
        }
    }

}
