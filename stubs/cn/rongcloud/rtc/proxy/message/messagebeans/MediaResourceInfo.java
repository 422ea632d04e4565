// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.proxy.message.messagebeans;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;

import org.json.JSONException;
import org.json.JSONObject;

import app.rtc.conn.StreamInfo;

/**
 * One published media resource of a user, as the room's "uris" entries carry it:
 * {"msid": ..., "mediaType": 0|1, "uri": ..., "tag": ..., "state": 0|1, "ssrc": ...}.
 */
public class MediaResourceInfo {
    private static final String DEFAULT_TAG = "RongCloudRTC";

    private final String userId;
    private final String msLabel;
    private final RCRTCMediaType mediaType;
    private final String uri;
    private final String tag;
    private final RCRTCResourceState state;
    private final long ssrc;

    /** A missing tag is the default tag; a missing state is NORMAL. */
    public MediaResourceInfo(JSONObject json, String userId) {
        this.userId = userId;
        this.msLabel = json.optString("msid", "");
        this.mediaType = RCRTCMediaType.getMediaType(json.optInt("mediaType", RCRTCMediaType.AUDIO.getValue()));
        this.uri = json.optString("uri", "");
        this.tag = json.has("tag") ? json.optString("tag", DEFAULT_TAG) : DEFAULT_TAG;
        this.state = RCRTCResourceState.valueOf(json.optInt("state", RCRTCResourceState.NORMAL.getValue()));
        this.ssrc = json.optLong("ssrc", 0L);
    }

    /** The resource a local or remote stream stands for. */
    public MediaResourceInfo(StreamInfo stream) {
        this.userId = stream.getUserId();
        this.msLabel = stream.getStreamId();
        this.mediaType = stream.getMediaType();
        this.uri = stream.getUri();
        this.tag = stream.getTag() == null ? DEFAULT_TAG : stream.getTag();
        this.state = stream.getState() == null ? RCRTCResourceState.NORMAL : stream.getState();
        this.ssrc = stream.getSsrc();
    }

    /** The resource as a "uris" entry, the form the JSON constructor reads. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("msid", msLabel);
            json.put("mediaType", mediaType == null ? RCRTCMediaType.AUDIO.getValue() : mediaType.getValue());
            json.put("uri", uri);
            json.put("tag", tag);
            json.put("state", state.getValue());
            json.put("ssrc", ssrc);
        } catch (JSONException ignored) {
            // put only throws for a null name or a non-finite number
        }
        return json;
    }

    public String getUserId() {
        return userId;
    }

    /** The media stream label ("msid"), the user id followed by "_" and the stream's own part. */
    public String getMslabel() {
        return msLabel;
    }

    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    public String getUri() {
        return uri;
    }

    public String getTag() {
        return tag;
    }

    public RCRTCResourceState getState() {
        return state;
    }

    public long getSsrc() {
        return ssrc;
    }

    @Override
    public String toString() {
        return "MediaResourceInfo{userId=" + userId + ", msid=" + msLabel + ", mediaType=" + mediaType
            + ", tag=" + tag + ", state=" + state + ", uri=" + uri + "}";
    }
}
