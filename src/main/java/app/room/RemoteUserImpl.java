/*
 * Holds the input tracks of one remote participant, plus separate references to its CDN, live and
 * share streams, and builds such a participant from a JSON array of stream descriptors. Tracks
 * live in one copy-on-write list. Lookups scan the snapshot from getRemoteTracks, so they never
 * see the list change mid-loop. Mutating methods call the engine's checkInitialized first. When
 * the JSON yields no tracks, fromJsonWithResource falls back to SSRCs taken from an
 * RTCStreamResource and builds those tracks through createStream.
 */
package app.room;

import android.text.TextUtils;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.model.RTCDeviceStreamResource;
import cn.rongcloud.rtc.model.RTCStreamResource;

import app.rtc.camera.AudioStream;
import app.rtc.camera.RemoteStreamImpl;
import app.rtc.camera.StreamImpl;
import app.rtc.camera.VideoInputStreamImpl;
import app.user.CdnStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import rtc.engine.api.RemoteUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteUserImpl extends BaseRCUser implements RemoteUser {
    /**
     * Copy-on-write, so every iterator works on a snapshot of the list.
     */
    public List<RCRTCInputStream> streams = new CopyOnWriteArrayList<>();
    public CdnStream cdnStream;
    /**
     * Null until setLiveStreams is called. setLiveStreams keeps the caller's list object itself,
     * so clearStreams empties that same list.
     */
    public List<RCRTCInputStream> liveStreams;
    public RCRTCInputStream shareStream;
    public boolean subscribed = false;

    public RemoteUserImpl(String userId, String streamId) {
        // Passes an empty string as the third base argument. fromJsonWithResource builds users
        // with a null streamId.
        super(userId, streamId, "");
    }

    public void setCdnStream(CdnStream stream) {
        this.cdnStream = stream;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setLiveStreams(List<RCRTCInputStream> resources) {
        this.liveStreams = resources;
    }

    public void setShareStream(RCRTCInputStream stream) {
        this.shareStream = stream;
    }

    @Override
    public RCRTCInputStream getRemoteTrack(String streamId, RCRTCMediaType type) {
        // Matches by substring: a track whose id contains streamId counts, so "u1" finds
        // "u1_RongCloudRTC". The first match in insertion order wins, and null is returned when
        // none matches.
        for (RCRTCInputStream remoteStream : getRemoteTracks()) {
            if (remoteStream.getStreamId().contains(streamId) && remoteStream.getMediaType() == type) {
                return remoteStream;
            }
        }
        return null;
    }

    @Override
    public RCRTCInputStream getRemoteTrackByType(String tag, RCRTCMediaType type) {
        for (RCRTCInputStream remoteStream : getRemoteTracks()) {
            // Exact tag match. TextUtils.equals treats two null tags as equal.
            if (TextUtils.equals(remoteStream.getTag(), tag) && remoteStream.getMediaType() == type) {
                return remoteStream;
            }
        }
        return null;
    }

    @Override
    public List<RCRTCInputStream> getRemoteTracks() {
        // Returns a fresh copy, so callers can neither change this user's tracks nor see later
        // additions through the returned list.
        return new ArrayList<>(streams);
    }

    /**
     * Also records the track id against this user's id in RtcEngineImpl.getInstance().trackUserIds, which clearStreams removes
     * again. Always returns true.
     */
    public boolean addStream(RCRTCInputStream stream) {
        RtcEngineImpl.getInstance().checkInitialized();
        streams.add(stream);
        // The cast requires every added track to be a RemoteStreamImpl at runtime.
        RtcEngineImpl.getInstance().trackUserIds.put(((RemoteStreamImpl) stream).getTrackId(), getUserId());
        return true;
    }

    public void clearStreams() {
        RtcEngineImpl.getInstance().checkInitialized();
        // Each track's trackUserIds entry is removed using its id before reset is called on it.
        // The CDN and share streams are only dropped here, not reset; releaseCdnStream is the path
        // that resets the CDN stream.
        for (RCRTCInputStream stream : streams) {
            StreamImpl streamImpl = (RemoteStreamImpl) stream;
            RtcEngineImpl.getInstance().trackUserIds.remove(streamImpl.getTrackId());
            streamImpl.reset();
        }
        streams.clear();
        cdnStream = null;
        shareStream = null;
        // liveStreams stays null if it was never set, so only an existing list is emptied.
        if (liveStreams != null) {
            liveStreams.clear();
        }
    }

    public CdnStream getCdnStream() {
        return cdnStream;
    }

    public List<RCRTCInputStream> getLiveStreams() {
        return liveStreams;
    }

    public RCRTCInputStream getShareStream() {
        return shareStream;
    }

    public RCRTCInputStream findStreamById(String streamId, RCRTCMediaType mediaType) {
        for (RCRTCInputStream stream : getRemoteTracks()) {
            if (TextUtils.equals(stream.getStreamId(), streamId) && stream.getMediaType() == mediaType) {
                return stream;
            }
        }
        return null;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void reset() {
        RtcEngineImpl.getInstance().checkInitialized();
        clearStreams();
    }

    public void releaseCdnStream() {
        RtcEngineImpl.getInstance().checkInitialized();
        // The CDN stream is cast to RemoteStreamImpl for reset, so it must be one at runtime.
        // Afterwards getCdnStream returns null.
        if (cdnStream != null) {
            ((RemoteStreamImpl) cdnStream).reset();
            cdnStream = null;
        }
    }

    /**
     * Removes at most one track, the first with exactly this id and media type, and resets it
     * before removing it. Only the streams list changes here; trackUserIds is not touched.
     */
    public void removeStream(String streamId, RCRTCMediaType type) {
        RtcEngineImpl.getInstance().checkInitialized();
        Iterator<RCRTCInputStream> iterator = streams.iterator();
        while (iterator.hasNext()) {
            RCRTCInputStream remoteStream = iterator.next();
            if (TextUtils.equals(streamId, remoteStream.getStreamId()) && type == remoteStream.getMediaType()) {
                ((RemoteStreamImpl) remoteStream).reset();
                // The list's own remove is used because a CopyOnWriteArrayList iterator does not
                // support remove; the running loop keeps its snapshot and stops at break.
                streams.remove(remoteStream);
                break;
            }
        }
    }

    /**
     * 解析 json 字符串，创建 RemoteUserImpl
     * @param userId 用户 id
     * @param json 流信息
     * @return RemoteUserImpl
     */
    public static RemoteUserImpl fromJson(String userId, String json) {
        return fromJsonWithResource(userId, json, null);
    }

    /**
     * 对端用户流信息解析函数
     * @param userId 用户 id
     * @param json 流信息
     * @param deviceResource 流信息
     * @return RemoteUserImpl
     */
    public static RemoteUserImpl fromJsonWithResource(String userId, String json, RTCStreamResource deviceResource) {
        RemoteUserImpl user = new RemoteUserImpl(userId, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                // Each array element describes one track. mediaType, uri, ssrc and state are
                // required keys, while nmsid, meid and tag are optional.
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    String streamId = object.optString("nmsid");
                    String meid = object.optString("meid");
                    // nmsid wins when it is non-empty; otherwise msid is required. For example,
                    // {"nmsid":"","msid":"a"} gives the stream id "a".
                    streamId = TextUtils.isEmpty(streamId) ? object.getString("msid") : streamId;
                    int mediaMode = object.getInt("mediaType");
                    String msUri = object.getString("uri");
                    long ssrc = object.getLong("ssrc");
                    String tag = "";
                    if (object.has("tag")) {
                        tag = object.getString("tag");
                    }
                    RCRTCResourceState state = RCRTCResourceState.valueOf(object.getInt("state"));
                    RCRTCMediaType type = RCRTCMediaType.getMediaType(mediaMode);
                    RemoteStreamImpl resource = null;
                    // APPLICATION tracks are skipped. VIDEO builds a video track and any other
                    // type builds an audio track, with uri passed as the fourth constructor
                    // argument.
                    if (type == RCRTCMediaType.APPLICATION) {
                        continue;
                    } else if (type == RCRTCMediaType.VIDEO) {
                        resource = new VideoInputStreamImpl(userId, tag, streamId, msUri);
                    } else {
                        resource = new AudioStream(userId, tag, streamId, msUri);
                    }
                    resource.setState(state);
                    resource.setSsrc(ssrc);
                    resource.setMeid(meid);
                    user.addStream(resource);
                }
            } catch (JSONException e) {
                // A missing required key or a bad value stops the whole loop, but tracks from
                // earlier elements stay added. So if element 0 parses and element 1 lacks ssrc,
                // the user keeps one track and the fallback below does not run.
                e.printStackTrace();
            }
        }
        // 如果 sdk 解析不出来，就通过 deviceResource get 用户 audio 与 video ssrc
        if (deviceResource != null && user.getRemoteTracks().size() == 0) {
            if (!deviceResource.hasDeviceStreamResource()) {
                // Without per-device entries, one audio track and one video track share the id
                // userId + "_RongCloudRTC". createStream gives null when the SSRC is -1, and null
                // results are not added. With userId "u1", audio SSRC 7 and video SSRC -1, the
                // user gets only an audio track "u1_RongCloudRTC".
                String streamId = userId + "_RongCloudRTC";
                RCRTCMediaType audioType = RCRTCMediaType.AUDIO;
                int audioSsrc = deviceResource.getSsrc(audioType.getValue());
                RemoteStreamImpl audioStream = createStream(userId, audioType.getValue(), audioSsrc, "", streamId, "");
                if (audioStream != null) {
                    user.addStream(audioStream);
                }
                RCRTCMediaType videoType = RCRTCMediaType.VIDEO;
                int videoSsrc = deviceResource.getSsrc(videoType.getValue());
                RemoteStreamImpl videoStream = createStream(userId, videoType.getValue(), videoSsrc, "", streamId, "");
                if (videoStream != null) {
                    user.addStream(videoStream);
                }
            } else {
                // With per-device entries, each entry becomes its own track with id meid +
                // "_RongCloudRTC" and that meid set. All audio entries are added before any video
                // entries, and a null list adds nothing.
                int audioValue = RCRTCMediaType.AUDIO.getValue();
                List<RTCDeviceStreamResource> resourceList = deviceResource.getRTCDeviceStreamResourceList(audioValue);
                if (resourceList != null) {
                    for (RTCDeviceStreamResource resource : resourceList) {
                        String meid = resource.meid;
                        String streamId = meid + "_RongCloudRTC";
                        user.addStream(createStream(userId, audioValue, resource.ssrc, meid, streamId, ""));
                    }
                }
                int videoValue = RCRTCMediaType.VIDEO.getValue();
                List<RTCDeviceStreamResource> videoResourceList = deviceResource.getRTCDeviceStreamResourceList(videoValue);
                if (videoResourceList != null) {
                    for (RTCDeviceStreamResource resource : videoResourceList) {
                        String meid = resource.meid;
                        String streamId = meid + "_RongCloudRTC";
                        user.addStream(createStream(userId, videoValue, resource.ssrc, meid, streamId, ""));
                    }
                }
            }
        }

        return user;
    }

    /**
     * Returns null for an SSRC of -1. Only the AUDIO value gives an audio track; every other value
     * gives a video track. The tag is always "RongCloudRTC", and nmsId fills the constructor slot
     * that fromJsonWithResource fills with the uri.
     */
    public static RemoteStreamImpl createStream(String userId, int mediaType, int ssrc, String meid, String msId, String nmsId) {
        RemoteStreamImpl resource = null;
        if (ssrc != -1) {
            if (mediaType == RCRTCMediaType.AUDIO.getValue()) {
                resource = new AudioStream(userId, "RongCloudRTC", msId, nmsId);
            } else {
                resource = new VideoInputStreamImpl(userId, "RongCloudRTC", msId, nmsId);
            }
            resource.setSsrc(ssrc);
            resource.setMeid(meid);
        }
        return resource;
    }
}
