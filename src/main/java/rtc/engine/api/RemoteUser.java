package rtc.engine.api;

import java.util.List;

import app.user.Stream;

public interface RemoteUser extends UserIdentity {
    /**
     * Looks up a stream by id. getRemoteTrackByType looks it up by a type string instead.
     */
    Stream getRemoteTrack(String id, cn.rongcloud.rtc.base.RCRTCMediaType type);
    Stream getRemoteTrackByType(String type, cn.rongcloud.rtc.base.RCRTCMediaType mediaType);

    List<Stream> getRemoteTracks();
}
