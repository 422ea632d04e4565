/*
 * Maps stream ids and tags to RTC stream types and builds the JSON bodies for unpublishing and CDN
 * broadcast. resolveStreamType falls back to parseResourceTag when no tag is given, and it
 * consults the shared liveStreams map. buildUnpublishResult compares incoming streams with already
 * published resources and passes each changed one through buildResourceJson. buildCdnPayload wraps
 * one CDN object in a single-element array.
 */
package app.util3;

import android.text.TextUtils;

import app.rtc.camera.StreamBase;
import app.rtc.conn.StreamInfo;
import app.util.Logger2;

import cn.rongcloud.rtc.base.RCRTCStream;
import cn.rongcloud.rtc.proxy.message.messagebeans.MediaResourceInfo;

import io.rong.imlib.model.RTCStatusDate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceTools {
  /**
   * Stream ids treated as live; only the keys are read here, and any id present makes
   * resolveStreamType return LIVE whatever its tag.
   */
  public static final ConcurrentMap<String, String> liveStreams = new ConcurrentHashMap<>();

  /**
   * Result of buildUnpublishResult: the old published infos being replaced, the infos built from
   * the incoming streams, and the unpublish JSON; it starts with empty lists and an empty string.
   */
  public static class UnpubResult {
    public List<MediaResourceInfo> requestInfos;
    public List<MediaResourceInfo> existingInfos;
    public String json;

    public UnpubResult() {
      this.json = "";
      this.existingInfos = new ArrayList<>();
      this.requestInfos = new ArrayList<>();
    }

    public List<MediaResourceInfo> getRequestInfos() {
      return this.requestInfos;
    }

    public List<MediaResourceInfo> getExistingInfos() {
      return this.existingInfos;
    }

    public String getJson() {
      return this.json;
    }

    public void setRequestInfos(List<MediaResourceInfo> list) {
      this.requestInfos = list;
    }

    public void setExistingInfos(List<MediaResourceInfo> list) {
      this.existingInfos = list;
    }

    public void setJson(String json) {
      this.json = json;
    }
  }

  /**
   * Returns null for an empty stream id, otherwise a type picked by tag; for example
   * "u1_RongCloudScreenShare" with no tag yields SCREEN_SHARE, and an unknown tag yields
   * CUSTOMIZED.
   */
  public static RCRTCStream.RCRTCType resolveStreamType(String streamId, String tag) {
    if (TextUtils.isEmpty(streamId)) {
      return null;
    }
    if (TextUtils.isEmpty(tag)) {
      tag = parseResourceTag(streamId);
    }
    if ("RongCloudRTC".equals(tag) || "RongCloudRTC_tiny".equals(tag)) {
      if (liveStreams.containsKey(streamId)) {
        return RCRTCStream.RCRTCType.LIVE;
      }
      return RCRTCStream.RCRTCType.DEFAULT;
    }
    // Live membership is checked before the screen-share, CDN and SEI tags, so a listed id with
    // one of those tags still resolves to LIVE.
    if ("RongCloudMCULive".equals(tag) || liveStreams.containsKey(streamId)) {
      return RCRTCStream.RCRTCType.LIVE;
    }
    if ("RongCloudScreenShare".equals(tag)) {
      return RCRTCStream.RCRTCType.SCREEN_SHARE;
    }
    if ("RongCloudCDN".equals(tag)) {
      return RCRTCStream.RCRTCType.CDN;
    }
    if ("RongCloudSEI".equals(tag)) {
      return RCRTCStream.RCRTCType.SEI;
    }
    return RCRTCStream.RCRTCType.CUSTOMIZED;
  }

  public static String parseResourceTag(String streamId) {
    if (!TextUtils.isEmpty(streamId)) {
      // The tiny suffix itself contains an underscore, so splitting would return only "tiny"; it
      // is matched whole first.
      if (streamId.endsWith("RongCloudRTC_tiny")) {
        return "RongCloudRTC_tiny";
      }
      // Takes the text after the last underscore: "abc_RongCloudRTC" gives "RongCloudRTC", and an
      // id without underscores comes back whole. split drops trailing empty pieces, so "_" alone
      // gives an empty array and the method returns an empty string.
      String[] split = streamId.split("_");
      if (split.length > 0) {
        return split[split.length - 1];
      }
    }
    return "";
  }

  /**
   * Serializes each resource with toJson into "uris" alongside "extra" and "ignore"; if anything
   * throws, the failure is logged and whatever was already put into the object is returned.
   */
  public static String buildUnpublishJson(
      List<MediaResourceInfo> list, boolean ignore, String extra) {
    JSONObject jSONObject = new JSONObject();
    try {
      JSONArray jSONArray = new JSONArray();
      Iterator<MediaResourceInfo> it2 = list.iterator();
      while (it2.hasNext()) {
        MediaResourceInfo next = it2.next();
        jSONArray.put(next.toJson());
      }
      jSONObject.putOpt("extra", (Object) extra);
      jSONObject.putOpt("ignore", Boolean.valueOf(ignore));
      jSONObject.putOpt("uris", (Object) jSONArray);
    } catch (Exception e) {
      Logger2.debug("ResourceTools", "JSONException, " + e.getMessage());
    }
    return jSONObject.toString();
  }

  /**
   * Builds one resource entry; putOpt skips null values, so a null tag, msid, uri or features
   * leaves that key out, and a failure is logged with the partly filled object returned.
   */
  public static JSONObject buildResourceJson(
      String tag, String msid, int mediaType, String uri, String features, cn.rongcloud.rtc.base.RCRTCResourceState w_2Var) {
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.putOpt("tag", tag);
      jSONObject.putOpt("msid", msid);
      jSONObject.putOpt("mediaType", mediaType);
      jSONObject.putOpt("uri", uri);
      jSONObject.putOpt("features", features);
      jSONObject.putOpt("state", w_2Var.getValue());
    } catch (Exception e) {
      StringBuilder sb = new StringBuilder();
      sb.append("Exception, ");
      sb.append(e.getMessage());
      Logger2.debug("ResourceTools", sb.toString());
    }
    return jSONObject;
  }

  /**
   * Finds published resources whose URI changed: a stream matches an existing info when media type
   * and stream id (the mslabel) are equal and the URIs differ. Streams with an empty id or URI are
   * skipped. Returns null for a null or empty list, when nothing matched, or on a JSON error.
   */
  public static UnpubResult buildUnpublishResult(
      List<MediaResourceInfo> existingInfos, List<? extends StreamInfo> list) {
    if (list != null) {
      if (list.size() == 0) {
        return null;
      }
      JSONObject jSONObject = new JSONObject();
      JSONArray jSONArray = new JSONArray();
      UnpubResult unpubResult = new UnpubResult();
      ArrayList arrayList = new ArrayList();
      ArrayList arrayList2 = new ArrayList();
      try {
        Iterator it = list.iterator();
        boolean hasChanges = false;
        while (it.hasNext()) {
          StreamInfo streamInfo = (StreamInfo) it.next();
          if (!TextUtils.isEmpty(streamInfo.getStreamId())) {
            if (!TextUtils.isEmpty(streamInfo.getUri())) {
              // Every existing info is checked, so a stream matching several infos adds one entry
              // per match to all three outputs; existingInfos must be non-null once a stream has
              // both id and URI.
              Iterator it2 = existingInfos.iterator();
              while (it2.hasNext()) {
                MediaResourceInfo mediaResourceInfo = (MediaResourceInfo) it2.next();
                if (streamInfo.getMediaType().getValue() == mediaResourceInfo.getMediaType().getValue()
                    && streamInfo.getStreamId().equals(mediaResourceInfo.getMslabel())
                    && !streamInfo.getUri().equals(mediaResourceInfo.getUri())) {
                  jSONArray.put(
                      buildResourceJson(
                          streamInfo.getTag(),
                          streamInfo.getStreamId(),
                          streamInfo.getMediaType().getValue(),
                          streamInfo.getUri(),
                          "",
                          streamInfo.getState()));
                  arrayList.add(mediaResourceInfo);
                  // The new info is built from the incoming stream at the same step, so
                  // requestInfos and existingInfos stay index-aligned with the uris array.
                  arrayList2.add(new MediaResourceInfo((StreamBase) streamInfo));
                  hasChanges = true;
                }
              }
            }
          }
        }
        if (hasChanges) {
          jSONObject.putOpt("extra", (Object) "");
          // Unlike buildUnpublishJson, here ignore is fixed to true and extra to an empty string.
          jSONObject.putOpt("ignore", (Object) true);
          jSONObject.putOpt("uris", (Object) jSONArray);
          RtcLog.logInfo("ResourceTools", "getUnpubJSON->" + jSONArray.toString());
        }
        if (hasChanges) {
          unpubResult.setJson(jSONObject.toString());
          unpubResult.setExistingInfos(arrayList);
          unpubResult.setRequestInfos(arrayList2);
          return unpubResult;
        }
      } catch (JSONException e) {
        e.printStackTrace();
        return null;
      }
    }
    return null;
  }

  public static RTCStatusDate createStatusDate(String key, String value) {
    RTCStatusDate rTCStatusDate = new RTCStatusDate();
    rTCStatusDate.setKey(key);
    rTCStatusDate.setValue(value);
    return rTCStatusDate;
  }

  /**
   * Parses json as one object, adds enableInnerCDN and returns it wrapped in a one-element array,
   * the shape parseCdnInfo in RtcUtils reads back; unparseable input is logged as a CDN broadcast
   * error and yields an empty string.
   */
  public static String buildCdnPayload(String json, boolean enableInnerCdn) {
    try {
      JSONObject jSONObject = new JSONObject(json);
      jSONObject.putOpt("enableInnerCDN", (Object) enableInnerCdn);
      JSONArray jSONArray = new JSONArray();
      jSONArray.put(jSONObject);
      return jSONArray.toString();
    } catch (JSONException e) {
      StringBuilder sb = new StringBuilder();
      sb.append("JSONException : ");
      sb.append(e);
      RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.PLAYER_STATE, "CDNServerBroadcastError", sb.toString());
      return "";
    }
  }
}
