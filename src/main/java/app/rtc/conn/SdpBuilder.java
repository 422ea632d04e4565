/*
 * Splits a template SDP into a session header, one audio section, one video section and a trailing
 * application section, then rebuilds the SDP by appending per-stream SSRC attribute lines to the
 * audio and video sections. SSRC data comes from resource maps keyed by stream id (mslabel); a
 * stream without a resource gets fallback lines built from its own SSRC and ids. The lines from
 * the last build are cached per stream in audioSdps and videoSdps, so updateAudio and updateVideo
 * can regenerate one kind while reusing the other. parseSdp must run first: copying a null section
 * into a StringBuilder throws NullPointerException.
 */
package app.rtc.conn;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.proto.RcRtcPbBigRoom;
import app.util3.RtcLogger;
import app.util3.RtcLogger.RtcLogTag;

import java.util.HashMap;
import java.util.List;

public class SdpBuilder {
  public String sessionHeader;
  public String sessionFooter;
  public String audioSection;
  public String videoSection;
  /**
   * Keyed by the resource's mslabel, which is matched against the stream id when building.
   */
  public final HashMap<String, RcRtcPbBigRoom.probuf.MediaResource> videoResources = new HashMap<>();
  public final HashMap<String, RcRtcPbBigRoom.probuf.MediaResource> audioResources = new HashMap<>();
  /**
   * Rebuilt on every buildSdp; holds the lines for exactly the streams of the last list passed in.
   */
  public final HashMap<String, String> videoSdps = new HashMap<>();
  public final HashMap<String, String> audioSdps = new HashMap<>();
  public String buildSdp(List<? extends StreamInfo> sharedStreams) {
    final StringBuilder videoSection = new StringBuilder(this.videoSection);
    final StringBuilder audioSection = new StringBuilder(this.audioSection);
    // Clearing first means streams missing from the new list drop out of later updates.
    videoSdps.clear();
    audioSdps.clear();
    for (StreamInfo stream : sharedStreams) {
      if (stream.getMediaType() == RCRTCMediaType.AUDIO) {
        RcRtcPbBigRoom.probuf.MediaResource audioResource = audioResources.get(stream.getStreamId());
        String audioMLines;
        if (audioResource == null) {
          audioMLines = buildFallbackLines(stream);
        } else {
          audioMLines = buildMediaLines(audioResource, stream.getMediaType());
        }
        audioSection.append(audioMLines);
        // 存储音频信息
        audioSdps.put(stream.getStreamId(), audioMLines);
      } else if (stream.getMediaType() == RCRTCMediaType.VIDEO) {
        RcRtcPbBigRoom.probuf.MediaResource videoResource = videoResources.get(stream.getStreamId());
        String videoMLines;
        if (videoResource == null) {
          videoMLines = buildFallbackLines(stream);
        } else {
          videoMLines = buildMediaLines(videoResource, stream.getMediaType());
        }
        videoSection.append(videoMLines);
        // 存储视频信息
        videoSdps.put(stream.getStreamId(), videoMLines);
      }
    }
    // Sections are joined with CRLF; each appended block starts with its own CRLF, so the section
    // text is followed directly by the new lines.
    return sessionHeader + "\r\n" + audioSection + "\r\n" + videoSection + "\r\n" + sessionFooter;
  }

  public final String buildMediaLines(RcRtcPbBigRoom.probuf.MediaResource mediaResource, RCRTCMediaType mediaType) {
    long ssrc = mediaResource.getSsrc().getSsrc();
    long rtxSSRC = mediaResource.getSsrc().getRtxSSRC();
    long fecSSRC = mediaResource.getSsrc().getFecSSRC();
    String cname = mediaResource.getSsrc().getCname();
    String mslabel = mediaResource.getSsrc().getMslabel();
    String label = mediaResource.getSsrc().getMslabel() + "_" + mediaType.getDescription();
    String mLines = "";

    // A zero RTX or FEC SSRC counts as absent, and its group line and attribute lines are left
    // out.
    if (rtxSSRC != 0) {
      mLines += ("\r\n" + "a=ssrc-group:FID " + ssrc + " " + rtxSSRC);
    }
    if (fecSSRC != 0) {
      mLines += ("\r\n" + "a=ssrc-group:FEC-FR " + ssrc + " " + fecSSRC);
    }
    // Each SSRC gets four lines: cname, msid, mslabel and label. For example, ssrc 111 with rtx
    // 222 and fec 0 gives one FID line plus four lines each for 111 and 222, nine lines in all.
    mLines += ("\r\n" + "a=ssrc:" + ssrc + " cname:" + cname);
    mLines += ("\r\n" + "a=ssrc:" + ssrc + " msid:" + mslabel + " " + label);
    mLines += ("\r\n" + "a=ssrc:" + ssrc + " mslabel:" + mslabel);
    mLines += ("\r\n" + "a=ssrc:" + ssrc + " label:" + label);

    if (rtxSSRC != 0) {
      mLines += ("\r\n" + "a=ssrc:" + rtxSSRC + " cname:" + cname);
      mLines += ("\r\n" + "a=ssrc:" + rtxSSRC + " msid:" + mslabel + " " + label);
      mLines += ("\r\n" + "a=ssrc:" + rtxSSRC + " mslabel:" + mslabel);
      mLines += ("\r\n" + "a=ssrc:" + rtxSSRC + " label:" + label);
    }
    if (fecSSRC != 0) {
      mLines += ("\r\n" + "a=ssrc:" + fecSSRC + " cname:" + cname);
      mLines += ("\r\n" + "a=ssrc:" + fecSSRC + " msid:" + mslabel + " " + label);
      mLines += ("\r\n" + "a=ssrc:" + fecSSRC + " mslabel:" + mslabel);
      mLines += ("\r\n" + "a=ssrc:" + fecSSRC + " label:" + label);
    }
    return mLines;
  }

  public final String buildFallbackLines(StreamInfo stream) {
    long ssrc = stream.getSsrc();
    // Without a resource, the user id serves as cname and the stream id as mslabel.
    String cname = stream.getUserId();
    String mslabel = stream.getStreamId();
    String label = stream.getStreamId() + "_" + stream.getMediaType().getDescription();
    String fallbackMLines = "";

    fallbackMLines += ("\r\n" + "a=ssrc:" + ssrc + " cname:" + cname);
    fallbackMLines += ("\r\n" + "a=ssrc:" + ssrc + " msid:" + mslabel + " " + label);
    fallbackMLines += ("\r\n" + "a=ssrc:" + ssrc + " mslabel:" + mslabel);
    fallbackMLines += ("\r\n" + "a=ssrc:" + ssrc + " label:" + label);

    return fallbackMLines;
  }

  public void parseSdp(String originSdp) {
    sessionHeader = null;
    // Splitting on "m=" drops the marker, so "v=0...m=audio...m=video...m=application..." yields
    // the header and three pieces that get "m=" put back.
    String[] sections = originSdp.split("m=");
    // Any count other than four leaves sessionHeader null and keeps the sections from the previous
    // parse.
    if (sections.length != 4)
      return;
    for (String s : sections) {
      if (sessionHeader == null) {
        sessionHeader = s;
      } else if (s.indexOf("audio") == 0) {
        audioSection = "m=" + s;
      } else if (s.indexOf("video") == 0) {
        videoSection = "m=" + s;
      } else if (s.indexOf("application") == 0) {
        sessionFooter = "m=" + s;
      }
    }
  }

  public String updateAudio(List<RcRtcPbBigRoom.probuf.MediaResource> newAudioResources) {
    final StringBuilder videoSection = new StringBuilder(this.videoSection);
    final StringBuilder audioSection = new StringBuilder(this.audioSection);
    for (RcRtcPbBigRoom.probuf.MediaResource mr : newAudioResources) {
      RcRtcPbBigRoom.probuf.MediaResource old = audioResources.get(mr.getSsrc().getMslabel());
      // An unchanged resource is skipped; a new or changed one replaces the stored entry.
      if (old != null && old.equals(mr)) {
        continue;
      }
      audioResources.put(mr.getSsrc().getMslabel(), mr);

      // Lines are regenerated only for labels already cached by buildSdp; a new label is stored
      // but enters the SDP only at the next buildSdp.
      if (audioSdps.get(mr.getSsrc().getMslabel()) != null) {
        String audioMLines = buildMediaLines(mr, RCRTCMediaType.AUDIO);
        audioSdps.put(mr.getSsrc().getMslabel(), audioMLines);
      }
      if (old != null && !old.equals(mr)) {
        RtcLogger.logListenerRoomEvent(RtcLogTag.ONDCAUDIONTF, "info|oldRes|newRes", "audio stream changed", old.toString(), mr.toString());
      }
    }
    // Both caches are HashMaps, so the order of the appended blocks follows hash order and need
    // not match the order used in buildSdp.
    for (String audio : audioSdps.values()) {
      audioSection.append(audio);
    }
    for (String video : videoSdps.values()) {
      videoSection.append(video);
    }
    return sessionHeader + "\r\n" + audioSection + "\r\n" + videoSection + "\r\n" + sessionFooter;
  }

  public String updateVideo(List<RcRtcPbBigRoom.probuf.MediaResource> newVideoResources) {
    final StringBuilder videoSection = new StringBuilder(this.videoSection);
    final StringBuilder audioSection = new StringBuilder(this.audioSection);
    // Video lines come only from the new list, while videoResources keeps its old entries for
    // later buildSdp calls.
    videoSdps.clear();
    for (RcRtcPbBigRoom.probuf.MediaResource mr : newVideoResources) {
      videoResources.put(mr.getSsrc().getMslabel(), mr);

      String videoMLines = buildMediaLines(mr, RCRTCMediaType.VIDEO);
      videoSection.append(videoMLines);
      // 更新视频信息
      videoSdps.put(mr.getSsrc().getMslabel(), videoMLines);

    }
    for (String audio : audioSdps.values()) {
      audioSection.append(audio);
    }

    return sessionHeader + "\r\n" + audioSection + "\r\n" + videoSection + "\r\n" + sessionFooter;
  }
}
