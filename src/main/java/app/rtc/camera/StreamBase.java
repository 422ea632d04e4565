/*
 * Abstract base for local output streams. It keeps an enabled flag, rewrites the stream id and
 * user id, applies URIs from resource info, and parses a JSON track list into stream objects. The
 * label is always the engine's meid, and subclasses must implement prepare.
 */
package app.rtc.camera;

import android.text.TextUtils;

import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import app.util3.RtcLog;
import app.util3.RtcLogger;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class StreamBase extends StreamImpl implements RCRTCOutputStream {
    public boolean enabled2 = true;

    /**
     * Returns an empty list for null or empty input. Each entry needs msid, mediaType, uri and
     * state. A missing field throws JSONException, which ends the loop and returns the streams
     * built so far. An element that is not a JSON object throws ClassCastException out of the
     * method.
     */
    public static List<StreamBase> parseStreams(String uid, String tracks) {
        ArrayList localRtcStreams = new ArrayList<>();
        if (!TextUtils.isEmpty(tracks)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(tracks);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    //Json 解析
                    jsonObject.getString("msid");
                    int mediaTypeInt = jsonObject.getInt("mediaType");
                    String uri = jsonObject.getString("uri");
                    String tag;
                    if (jsonObject.has("tag")) {
                        tag = jsonObject.getString("tag");
                    } else {
                        tag = "RongCloudRTC";
                    }
                    int state = jsonObject.getInt("state");
                    RCRTCResourceState rcRtcState = RCRTCResourceState.valueOf(state);
                    StreamImpl streamBase;
                    RCRTCMediaType type = RCRTCMediaType.getMediaType(mediaTypeInt);
                    // APPLICATION entries are skipped. VIDEO yields a VideoOutStreamImpl and every
                    // other type an AudioStreamBase, each built with the given uid and the
                    // engine's meid. An entry without a tag gets "RongCloudRTC".
                    if (type == RCRTCMediaType.APPLICATION) {
                        continue;
                    } else if (type == RCRTCMediaType.VIDEO) {
                        streamBase = new VideoOutStreamImpl(tag, uid, RtcEngineImpl.getInstance().getMeid());
                    } else {
                        streamBase = new AudioStreamBase(tag, uid, RtcEngineImpl.getInstance().getMeid());
                    }
                    streamBase.setUri(uri);
                    streamBase.setState(rcRtcState);
                    localRtcStreams.add(streamBase);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return localRtcStreams;
    }

    public StreamBase(String tag, RCRTCMediaType mediaType, String mUserId) {
        super(tag, mediaType, mUserId);
    }

    @Override
    public String getLabel() {
        // Same value for every stream, read from the engine on each call.
        return RtcEngineImpl.getInstance().getMeid();
    }

    @Override
    public void reset() {
        super.reset();
    }


    public boolean isEnabled() {
        return enabled2;
    }

    public void updateUserAndStream(String userId, String sId) {
        // Combines sId with this stream's current tag through StreamImpl.joinKey instead of using
        // sId as it is.
        streamId = StreamImpl.joinKey(sId, getTag());
        setUserId(userId);
        RtcLog.logInfo("RCOutputStreamImpl", "refreshUseridAndStreamId :: userId=" + userId + " streamId=" + streamId);
    }

    public void enable() {
        enabled2 = true;
    }

    public void setEnabled(boolean enabled) {
        enabled2 = enabled;
    }

    public void clearUri() {
        // Sets the URI to null, not to an empty string.
        setUri(null);
    }

    public void applyResourceInfo(MediaResourceInfo info) {
        setUri(info.getUri());
    }

    public void setStreamId(String streamId) {
        // Unlike updateUserAndStream, this stores the id exactly as given, without joining the
        // tag.
        RtcLogger.logLocalSend(RtcLogger.RtcLogTag.UPDATE_STREAM_ID, "mediaType|streamId", getMediaType(), streamId);
        this.streamId = streamId;
    }

    public abstract void prepare();
}
