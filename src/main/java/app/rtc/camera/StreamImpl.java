/*
 * Holds one media stream's identity and live state (user, stream id, media type, tag, uri, ssrc,
 * track) and exposes it through RCRTCStream and StreamInfo. The uri is treated as JSON text, and
 * the server id, extra data and user timestamp are parsed from it on each call. The ssrc and
 * stream type are derived on first use and cached. The mute request lives in `enabled`; it is
 * applied to the track whenever one is set, and setState and setMuted publish it, with the
 * resource state and the device-interrupted flag, into the engine's trackStates map keyed by track
 * id.
 */
package app.rtc.camera;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.core.MediaStreamTrack;
import cn.rongcloud.rtc.engine.RtcEngineImpl;

import java.util.HashMap;
import java.util.Map;

import app.util3.RtcLog;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;
import app.util3.ResourceTools;
import app.util3.StatisticsUtils;
import app.rtc.conn.StreamInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamImpl implements RCRTCStream, StreamInfo {
    public MediaStreamTrack track;
    public String streamId;
    public RCRTCMediaType mediaType;
    /**
     * Volatile, and readers copy it to a local before the null check and parse, so a concurrent
     * setUri cannot swap it in between.
     */
    public volatile String uri;
    public String tag;
    public String userId;
    public RCRTCResourceState state = RCRTCResourceState.NORMAL;
    /**
     * Read only by publishState; changing it publishes nothing until the next setState or
     * setMuted.
     */
    public boolean deviceInterrupted = false;
    /**
     * True means not muted; kept apart from the track so a mute set before any track exists is
     * applied by setTrack later.
     */
    public boolean enabled = true;
    /**
     * Zero means unknown; getSsrc then tries to parse it from the uri.
     */
    public volatile long ssrc;
    public String label;
    /**
     * Null until getType resolves it; afterwards cached, so a later setTag does not change it.
     */
    public RCRTCStream.RCRTCType type;
    public volatile boolean ready;

    public StreamImpl(String tag, RCRTCMediaType mediaType, String streamId) {
        this.tag = tag;
        this.mediaType = mediaType;
        this.streamId = streamId;
    }

    public static String joinKey(String userId, String streamId) {
        // For example, userId "u1" and streamId "s1" give "u1_s1"; a null part is formatted as
        // "null".
        return String.format("%s_%s", userId, streamId);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getServerId() {
        // Returns "" for a null uri; for text that is not JSON the exception is printed and "" is
        // returned, and optString also yields "" when the key is absent.
        String serverId = "";
        String currentUri = this.uri;
        if (currentUri == null) {
            return serverId;
        }
        try {
            JSONObject jsonObject = new JSONObject(currentUri);
            serverId = jsonObject.optString("serverId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return serverId;
    }

    @Override
    public void setTrack(MediaStreamTrack track) {
        RtcLogger.logLocalSendAlt(RtcLogTag.SETTRACK, "userId|mediaType|streamId|trackId", userId, streamId, mediaType.getDescription(), track == null? "null":track.id() + "@" + track.hashCode());
        // A null track is ignored: the previous track stays set and untouched.
        if (track == null) {
            return;
        }
        this.track = track;
        // Reapplies the stored mute to the new track; this also publishes the state, now under the
        // new track's id.
        setMuted(!this.enabled);
    }

    @Override
    public MediaStreamTrack getTrack() {
        return this.track;
    }

    public String getTrackId() {
        MediaStreamTrack currentTrack = this.track;
        if (currentTrack == null) {
            // Without a track a synthetic id of stream id, "_" and the media type description is
            // used. If the track's id() throws, "" is returned instead.
            return this.streamId + "_" + mediaType.getDescription();
        } else {
            String trackId = "";

            try {
                trackId = currentTrack.id();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return trackId;
        }
    }

    public boolean isDisabled() {
        MediaStreamTrack currentTrack = this.track;
        // Prefers the track's own enabled flag, which can differ from the stored mute if the track
        // was changed directly.
        return currentTrack != null ? !currentTrack.enabled() : !this.enabled;
    }

    /**
     * Clears the track and the mute but leaves the resource state alone and publishes nothing, so
     * the entry already in trackStates stays.
     */
    public void reset() {
        this.enabled = true;
        this.track = null;
    }

    public void setDeviceInterrupted(boolean deviceInterrupted) {
        this.deviceInterrupted = deviceInterrupted;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void setMediaType(RCRTCMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setState(RCRTCResourceState state) {
        this.state = state;
        // Every state change is pushed to the engine's trackStates map at once.
        this.publishState();
    }

    @Override
    public RCRTCResourceState getState() {
        return this.state;
    }

    public void setSsrc(long ssrc) {
        RtcLog.logDebug("RCStreamImpl", "setSsrc for " + this.streamId + "_" + this.mediaType + "  ssrc=" + ssrc);
        this.ssrc = ssrc;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return this.mediaType;
    }

    @Override
    public long getSsrc() {
        if (this.ssrc == 0L) {
            // If parsing also yields 0, the uri is parsed again on the next call.
            this.ssrc = StatisticsUtils.parseSsrc(this.uri);
        }

        return this.ssrc;
    }

    @Override
    public String getStreamId() {
        return this.streamId;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public RCRTCStream.RCRTCType getType() {
        if (this.type == null) {
            this.type = ResourceTools.resolveStreamType(this.getStreamId(), this.getTag());
        }

        return this.type;
    }

    @Override
    public String getUri() {
        return this.uri;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    public void publishState() {
        Map<String, String> map = new HashMap<>();
        // Each flag is "1" or "0": state is "1" only for DISABLED and enable is "1" when muted. A
        // muted NORMAL stream gives state "0", enable "1", deviceInterrupted "0".
        map.put("state", this.state == RCRTCResourceState.DISABLED ? "1" : "0");
        map.put("enable", !this.enabled ? "1" : "0");
        map.put("deviceInterrupted", this.deviceInterrupted ? "1" : "0");
        // Subclasses may add keys here before the map is stored.
        this.extendState(map);
        // Keyed by getTrackId, so state published before a track exists is stored under the
        // synthetic id, and later state under the real track id.
        RtcEngineImpl.getInstance().trackStates.put(this.getTrackId(), map);
    }

    /**
     * Empty by default.
     */
    public void extendState(Map<String, String> map) {
    }

    /** The SDK's name for the stream's resource state. */
    @Override
    public RCRTCResourceState getResourceState() {
        return getState();
    }

    /** These streams are sent without a separate retransmission stream. */
    @Override
    public long getRtxSsrc() {
        return 0;
    }

    /** The mute request last set, kept while no track exists. */
    @Override
    public boolean isMuted() {
        return !this.enabled;
    }

    /** The extra data the resource carries ("extra" in the uri JSON), or null. */
    @Override
    public String getExtra() {
        String currentUri = this.uri;
        if (currentUri == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(currentUri);
            // The has() check makes a missing key return null rather than the "" optString would
            // give.
            return jsonObject.has("extra") ? jsonObject.optString("extra") : null;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    @Override
    public long getUserTimestamp() {
        // 0 is returned for a null uri, text that is not JSON, or a missing key.
        long timestamp = 0;
        String currentUri = this.uri;
        if (currentUri == null) {
            return timestamp;
        }
        try {
            JSONObject jsonObject = new JSONObject(currentUri);
            timestamp = jsonObject.optLong("userTimestamp");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    @Override
    public synchronized void setMuted(boolean muted) {
        RtcLogger.logRtcOther(RtcLogTag.SET_STREAM_MUTE, "mediaType|userId|streamId|mute", mediaType, userId, streamId, muted);
        this.enabled = !muted;
        this.publishState();
        MediaStreamTrack currentTrack = this.track;
        if (currentTrack != null) {
            currentTrack.setEnabled(this.enabled);
        }
    }

    @Override
    public String toString() {
        return "RCStreamImpl{streamId='" + this.streamId + '\'' + ", type=" + this.mediaType + ", uri='" + this.uri + '\'' + ", ssrc='" + this.ssrc + '\'' + ", tag='" + this.tag + '\'' + ", userId='" + this.userId + '\'' + ", resourceState=" + this.state + ", enable=" + this.enabled + '}';
    }

}
