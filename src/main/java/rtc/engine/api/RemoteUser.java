/*
 * Exposes a remote user's input streams, found by id or by type string plus media type, or listed
 * together.
 */
package rtc.engine.api;

import java.util.List;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

public interface RemoteUser extends UserIdentity {
    RCRTCInputStream getRemoteTrack(String id, cn.rongcloud.rtc.base.RCRTCMediaType type);
    RCRTCInputStream getRemoteTrackByType(String type, cn.rongcloud.rtc.base.RCRTCMediaType mediaType);

    List<RCRTCInputStream> getRemoteTracks();
}
