/*
 * Collects static helpers for the RTC room layer: string joining and formatting, size ordering for
 * CDN frames, decimal division, and parsing of room data. splitUsers sorts the room's users into
 * remote users, cross-room ids and the local user's streams. It calls applyStreamSsrc to copy
 * server-assigned SSRCs onto the default microphone and camera streams. parsePkConfig and
 * parseCdnInfo turn room key-value data into PK and CDN info. unpublishResources and
 * handleKickedOut send a signal or an engine event.
 */
package app.util3;

import android.text.TextUtils;

import app.room.RemoteUserImpl;
import rtc.engine.api.RemoteUser;
import app.room.RoomImpl;
import app.rtc.SignalManager;
import app.rtc.camera.CameraOutputStream;
import app.rtc.camera.MicOutputStream;
import app.rtc.camera.StreamBase;
import app.rtc.handler.RtcComponents;

import cn.rongcloud.rtc.base.ResourceScope;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.engine.RtcEngineImpl;
import cn.rongcloud.rtc.model.RTCDeviceStreamResource;
import cn.rongcloud.rtc.model.RTCStreamResource;
import cn.rongcloud.rtc.proxy.message.UnPublishResourceMessage;
import cn.rongcloud.rtc.proxy.message.messagebeans.CDNResourceInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;
import cn.rongcloud.rtc.proxy.message.messagebeans.PKInfo;

import com.google.gson.Gson;

import io.rong.imlib.model.RTCUser;
import io.rong.imlib.IRongCoreListener;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * RongRTC相关工具类
 *
 */
public class RtcUtils {

    /**
     * Shared instance that mapToString uses to serialize non-string values.
     */
    public static Gson gson = new Gson();
    public static boolean enabled = false;
    public static boolean debugEnabled = false;

    /**
     * Formats with the English locale, so digits and decimal separators do not follow the device
     * locale.
     */
    public static String formatLocale(String fmt, Object... args) {
        return String.format(Locale.ENGLISH, fmt, args);
    }

    /**
     * 使用|连接所有的
     */
    public static String joinPipe(String... args) {
        // The separator goes only between items: ("a","b","c") gives "a|b|c", one item comes back
        // unchanged, no items give an empty string, and a null item is written as "null".
        StringBuilder sb = new StringBuilder();
        int length = args.length;
        for (int position = 0; position < length; position++) {
            String item = args[position];
            sb.append(item);
            if (position < length - 1) {
                sb.append("|");
            }
        }
        return sb.toString();
    }

    /**
     * Always yields exactly one separator, so ("a", "") gives "a|", and a null part appears as
     * "null".
     */
    public static String joinPair(String left, String right) {
        StringBuffer sb = new StringBuffer();
        sb.append(left).append("|").append(right);
        return sb.toString();
    }

    /**
     * 根据高码率 LiveCdnUrl 与 StreamInfo 的宽高方向，决定返回的宽高顺序
     *
     * @param w StreamInfo宽
     * @param v StreamInfo高
     * @param highRateLiveCdnW 高码率 LiveCdnUrl 宽
     * @param highRateLiveCdnH 高码率 LiveCdnUrl 高
     */
    public static int[] orderSize(int w, int v, int highRateLiveCdnW, int highRateLiveCdnH) {
        // Returns {width, height} turned to match the high-rate CDN orientation. With a 1280x720
        // stream and a 720x1280 CDN size the orientations differ and the result is {720, 1280};
        // with a 1920x1080 CDN size they agree and it is {1280, 720}. A square size counts as not
        // landscape.
        int highLiveWH;
        int lowLiveCdnWh;
        // 高码率宽是否大于高码率高，StreamInfo的宽是否大于StreamInfo的高
        final boolean streamWhIsRightReal = highRateLiveCdnW > highRateLiveCdnH;
        final boolean streamWhIsRightInfo = w > v;
        /**
         * 如果高码率是正确的，但是streamInfo是错误的,或者反过来。则帧的宽高需要颠倒
         */
        if (streamWhIsRightReal != streamWhIsRightInfo) {
            // StreamInfo需要颠倒
            highLiveWH = w;
            lowLiveCdnWh = v;
        } else {
            highLiveWH = v;
            lowLiveCdnWh = w;
        }

        RtcLogger.logRtcSend(RtcLogger.RtcLogTag.PLAYER_STATE, "StreamW*H|CDNUrlW*H|HighestW*H",
                w + "*" + v,
                lowLiveCdnWh + "*" + highLiveWH,
                highRateLiveCdnW + "*" + highRateLiveCdnH

        );
        return new int[]{lowLiveCdnWh, highLiveWH};
    }

    /**
     * Divides to four decimal places, rounding half up: (1, 3) gives 0.3333 and (2, 3) gives
     * 0.6667. A zero divisor throws ArithmeticException, and a NaN or infinite input makes
     * BigDecimal.valueOf throw NumberFormatException.
     */
    public static double divideDecimal(double dividend, double divisor) {
        BigDecimal b1 = BigDecimal.valueOf(dividend);
        BigDecimal b2 = BigDecimal.valueOf(divisor);
        return b1.divide(b2, 4, RoundingMode.HALF_UP).doubleValue();
    }


    /**
     * Empty string for null, otherwise the decimal hashCode of the object.
     */
    public static String hashString(Object obj) {
        if (obj != null)
            return String.valueOf(obj.hashCode());
        else
            return "";
    }

    public static ConcurrentLinkedQueue<String> pendingStrings = new ConcurrentLinkedQueue<String>();


    /**
     * Returns null when extra is empty, is not a JSON object, or lacks "roomId"; parse failures
     * are only printed.
     */
    public static String getRoomId(String extra) {
        String roomId = null;
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject json = new JSONObject(extra);
                if (json.has("roomId")) {
                    roomId = json.getString("roomId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return roomId;
    }

    public static boolean isEmptyCollection(Collection<?> collection) {

        return collection == null || collection.isEmpty();

    }


    /**
     * Substring match, so any tag containing "ScreenShare", such as "RongCloudScreenShare",
     * counts.
     */
    public static boolean isScreenShare(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            return tag.contains("ScreenShare");
        } else {
            return false;
        }
    }


    /**
     * im sign_out or KICKED_OFFLINE_BY_OTHER_CLIENT
     */
    public static void handleKickedOut(IRongCoreListener.ConnectionStatusListener.ConnectionStatus type, String connectionId) {
        // Any status other than SIGN_OUT is reported as a login from another client; the log entry
        // is written even when no engine listener is set to receive onKicked.
        RCRTCParamsType.RCRTCKickedReason reason;
        if (type == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT) {
            reason = RCRTCParamsType.RCRTCKickedReason.IM_LOGOUT;
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.IMLOGOUT, "roomId", connectionId);
        } else {
            reason = RCRTCParamsType.RCRTCKickedReason.OTHER_CLIENT_LOGIN;
            RtcLogger.logLocalSend(RtcLogger.RtcLogTag.KICKEDBYOTHERCLIENT, "roomId", connectionId);
        }
        if (RtcEngineImpl.getInstance().getEngineEventListener() != null) {
            RtcEngineImpl.getInstance().getEngineEventListener().onKicked(connectionId, reason);
        }
    }

    /**
     * Writes key:value pairs in the map's iteration order without quoting: strings as they are,
     * null values as nothing, others through Gson. For example {"a":"x","n":2} gives {a:x,n:2},
     * and a null or empty map gives {}.
     */
    public static String mapToString(Map map) {
        if (map == null) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        for (Object key : map.keySet()) {
            Object values = map.get(key);
            sb.append(key).append(":");
            if (values == null) {
                sb.append("");
            } else if (values instanceof String) {
                sb.append(values.toString());
            } else {
                sb.append(gson.toJson(values));
            }
            sb.append(",");
        }
        // Drops the comma after the last pair; for an empty map the last character is the opening
        // brace, so nothing is removed.
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("}");
        return sb.toString();
    }


    /**
     * RTCUser数据拆分
     *
     * @param rtcUsers   room info 回来需要订阅的用户列表
     * @param uid        本地用户的id
     * @return Object[] objects[0] (Map<String, RemoteUser>) remotes
     * objects[1] (List<String>) roomIds
     * objects[2] (List<StreamBase>) streams
     */
    public static Object[] splitUsers(List<RTCUser> rtcUsers, String uid, Map<String, RTCStreamResource> streamsMap) {
        // A null or empty user list returns null rather than an array, so callers must check
        // before indexing.
        if (isEmptyCollection(rtcUsers)) {
            return null;
        }
        Map<String, RemoteUser> remotes = new LinkedHashMap<>();
        RtcLog.logInfo("RongRTCUtils", "RTCUser size : " + rtcUsers.size());
        List<String> roomIds = null;
        List<StreamBase> streams = null;
        String extra = null;
        for (RTCUser rtcUser : rtcUsers) {
            String ruid = rtcUser.getUid();
            RtcLog.logInfoLegacy("RongRTCUtils", "uid = " + ruid);
            Map<String, String> data = rtcUser.getData();
            String uris = null;
            String sei_uris = null;
            if (data != null) {
                uris = data.get("uris");
                sei_uris = data.get("sei_uris");
                extra = data.get("extra");
                // A user whose extra carries a roomId is listed only in roomIds and skipped, so it
                // is neither a remote user nor a source of local streams.
                String roomId = RtcUtils.getRoomId(extra);
                if (!TextUtils.isEmpty(roomId)) {
                    if (roomIds == null) {
                        roomIds = new ArrayList<>();
                    }
                    roomIds.add(roomId);
                    continue;
                }
            }
            RtcLog.logInfoLegacy("RongRTCUtils", "uris = " + uris + " , extra : " + extra + ", sei_uris:" + sei_uris);
            // If the local uid appears more than once, the last entry's streams win; streams stays
            // null when it never appears.
            if (TextUtils.equals(uid, ruid)) { //本地用户不添加
                streams = StreamBase.parseStreams(ruid, uris);
                // applyStreamSsrc reads streamsMap.get(ruid) without checking, so this key check
                // is its precondition.
                if (streamsMap != null && streamsMap.containsKey(ruid)) {
                    applyStreamSsrc(streamsMap, ruid);
                }
            } else {
                // Remote users are keyed by uid in insertion order; a repeated uid replaces the
                // earlier user but keeps its original position.
                RemoteUserImpl remoteUser = RemoteUserImpl.fromJsonWithResource(ruid, uris, streamsMap == null ? null : streamsMap.get(ruid));
                remoteUser.setSubscribed(rtcUser.isFake());
                remotes.put(ruid, remoteUser);
            }
        }
        // remotes is never null here, while roomIds and streams are null when no user filled them.
        return new Object[]{remotes, roomIds, streams};
    }

    /**
     * The "cdn_uris" entry sets the room's CDN info. Every other entry becomes a PKInfo, kept only
     * when its inviter or invitee room is connectionId.
     */
    public static void parsePkConfig(String connectionId, RoomImpl roomImpl, RtcComponents rtcComponents, HashMap<String, String> listKV) {
        // A null or empty map only logs a warning, and the room's CDN info and the collected PK
        // info stay as they were.
        if (listKV == null || listKV.size() == 0) {
            RtcLog.logWarn("RongRTCUtils", "KV not found.");
            return;
        }
        Set<Entry<String, String>> set = listKV.entrySet();
        Iterator<Entry<String, String>> it = set.iterator();
        while (it.hasNext()) {
            Entry<String, String> entry = it.next();
            String key = entry.getKey();
            if (TextUtils.equals(key, "cdn_uris")) {
                // The CDN entry is consumed here and never parsed as PK info; a bad value sets the
                // room's CDN info to null, because parseCdnInfo returns null on failure.
                roomImpl.setCdnResourceInfo(RtcUtils.parseCdnInfo(entry.getValue()));
                continue;
            }
            PKInfo info = new PKInfo(key, entry.getValue());
            if (!TextUtils.equals(info.getInviterRoomId(), connectionId)
                    && !TextUtils.equals(info.getInviteeRoomId(), connectionId)) {
                RtcLog.logWarn("RongRTCUtils", "Not part of the PK list. key :" + key);
                continue;
            }
            // Entries not involving this room were skipped above, so only PK pairs where this room
            // invites or is invited reach the stats collector.
            rtcComponents.getStatsCollector().putPKInfo(info);
        }
    }


    /**
     * 取消发布资源
     *
     * @param list
     * @param connectionId
     */
    public static void unpublishResources(List<StreamBase> list, String connectionId) {
        // Nothing is sent for a null or empty list.
        if (isEmptyCollection(list)) {
            return;
        }
        List<MediaResourceInfo> removeList = new ArrayList<>();
        Iterator<StreamBase> iterator = list.iterator();
        while (iterator.hasNext()) {
            StreamBase streamInfo = iterator.next();
            removeList.add(new MediaResourceInfo(streamInfo));
        }
        // Sends the removal list with user scope, key "uris" and value "[]", with null as the last
        // argument.
        SignalManager.getInstance().sendRoomMessageWithType(connectionId,
                ResourceScope.USER,
                "uris", "[]",
                new UnPublishResourceMessage(removeList),
                null
        );
    }


    /**
     * 解析cdn信息
     */
    public static CDNResourceInfo parseCdnInfo(String json) {
        // Reads only the first array element. Returns null when json is not an array, the first
        // element is missing or not an object, or it lacks enableInnerCDN, which buildCdnPayload
        // in ResourceTools always adds.
        CDNResourceInfo cdnResourceInfo = null;
        try {
            JSONArray mJsonArray = new JSONArray(json);
            JSONObject jObj = mJsonArray.optJSONObject(0);
            if (jObj != null && jObj.has("enableInnerCDN")) {
                cdnResourceInfo = new CDNResourceInfo(jObj);
            } else {
                RtcLog.logWarn("AbstractBaseState", "didn't find KEY(enableInnerCDN)");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cdnResourceInfo;
    }

    // 更新音视频资源ssrc
    public static void applyStreamSsrc(Map<String, RTCStreamResource> streamsMap, String ruid) {
        // Only the first audio resource is used: its meid becomes the engine meid and, with
        // "_RongCloudRTC" appended, the default audio stream id, which parseResourceTag maps to
        // the "RongCloudRTC" tag.
        List<RTCDeviceStreamResource> list = streamsMap.get(ruid).getRTCDeviceStreamResourceList(RCRTCMediaType.AUDIO.getValue());
        if (list != null && !list.isEmpty()) {
            int ssrc = list.get(0).ssrc;
            String meid = list.get(0).meid;
            RtcEngineImpl.getInstance().setMeid(meid);
            String streamId = meid + "_RongCloudRTC";
            ((MicOutputStream) RtcEngineImpl.getInstance().getDefaultAudioStream()).setSsrc(ssrc);
            ((MicOutputStream) RtcEngineImpl.getInstance().getDefaultAudioStream()).setStreamId(streamId);
        }
        // Video takes its stream id from its own first resource's meid but leaves the engine meid
        // alone; both casts require the engine's default streams to be microphone and camera
        // output streams.
        list = streamsMap.get(ruid).getRTCDeviceStreamResourceList(RCRTCMediaType.VIDEO.getValue());
        if (list != null && !list.isEmpty()) {
            int ssrc = list.get(0).ssrc;
            String streamId = list.get(0).meid + "_RongCloudRTC";
            ((CameraOutputStream) RtcEngineImpl.getInstance().getDefaultVideoStream()).setSsrc(ssrc);
            ((CameraOutputStream) RtcEngineImpl.getInstance().getDefaultVideoStream()).setStreamId(streamId);
        }

    }
}
