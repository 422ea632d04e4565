package app.util3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites of session descriptions before they are set: a preferred codec moved to the front of
 * its media line, bitrate limits and Opus parameters written into the codec's fmtp line. The last
 * local and remote descriptions are kept for reports.
 */
public class SdpUtils {

    private static final String LINE_END = "\r\n";

    private static volatile String lastLocalSdp;
    private static volatile String lastRemoteSdp;

    public static void recordLocalSdp(String sdp) {
        lastLocalSdp = sdp;
    }

    public static void recordRemoteSdp(String sdp) {
        lastRemoteSdp = sdp;
    }

    /**
     * Moves the payload types of codec to the front of the audio (isAudio) or video media line. For
     * video, the start, min and max bitrates (kbps; 0 leaves one out) go into the codec's fmtp line
     * as x-google-*-bitrate. The first three numbers (size and bitrate) do not change the SDP.
     */
    public static String preferCodec(String sdp, String codec, boolean isAudio, int width, int height,
            int bitrate, int startBitrate, int minBitrate, int maxBitrate) {
        if (TextUtils.isEmpty(sdp) || TextUtils.isEmpty(codec)) {
            return sdp;
        }
        String[] lines = sdp.split(LINE_END);
        int mLine = findMediaLine(lines, isAudio);
        if (mLine < 0) {
            return sdp;
        }
        List<String> payloads = findPayloads(lines, codec);
        if (payloads.isEmpty()) {
            return sdp;
        }
        lines[mLine] = movePayloadsFirst(lines[mLine], payloads);
        if (!isAudio) {
            StringBuilder params = new StringBuilder();
            appendParam(params, "x-google-start-bitrate", startBitrate);
            appendParam(params, "x-google-min-bitrate", minBitrate);
            appendParam(params, "x-google-max-bitrate", maxBitrate);
            if (params.length() > 0) {
                lines = addFmtpParams(lines, payloads, params.toString());
            }
        }
        return TextUtils.join(LINE_END, lines) + LINE_END;
    }

    /**
     * Writes the Opus parameters of codec: maxaveragebitrate from bitrate (kbps, 0 leaves it out)
     * and, with stereo, stereo=1 and sprop-stereo=1. isVideo picks the media section's kind for
     * codecs that exist in both; Opus is audio.
     */
    public static String applyOpusParams(String codec, boolean isVideo, String sdp, int bitrate, boolean stereo) {
        if (TextUtils.isEmpty(sdp) || TextUtils.isEmpty(codec)) {
            return sdp;
        }
        String[] lines = sdp.split(LINE_END);
        List<String> payloads = findPayloads(lines, codec);
        if (payloads.isEmpty()) {
            return sdp;
        }
        StringBuilder params = new StringBuilder();
        appendParam(params, "maxaveragebitrate", bitrate * 1000);
        if (stereo) {
            params.append(params.length() > 0 ? ";" : "").append("stereo=1;sprop-stereo=1");
        }
        if (params.length() == 0) {
            return sdp;
        }
        return TextUtils.join(LINE_END, addFmtpParams(lines, payloads, params.toString())) + LINE_END;
    }

    private static void appendParam(StringBuilder params, String name, int value) {
        if (value > 0) {
            params.append(params.length() > 0 ? ";" : "").append(name).append('=').append(value);
        }
    }

    private static int findMediaLine(String[] lines, boolean isAudio) {
        String prefix = isAudio ? "m=audio " : "m=video ";
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> findPayloads(String[] lines, String codec) {
        List<String> payloads = new ArrayList<>();
        Pattern rtpmap = Pattern.compile("^a=rtpmap:(\\d+) " + Pattern.quote(codec) + "(/\\d+)+[\\r]?$",
                Pattern.CASE_INSENSITIVE);
        for (String line : lines) {
            Matcher m = rtpmap.matcher(line);
            if (m.matches() && !payloads.contains(m.group(1))) {
                payloads.add(m.group(1));
            }
        }
        return payloads;
    }

    /** "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" with payloads [98] gives "... SAVPF 98 96 97". */
    private static String movePayloadsFirst(String mLine, List<String> payloads) {
        String[] parts = mLine.split(" ");
        if (parts.length <= 3) {
            return mLine;
        }
        List<String> ordered = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ordered.add(parts[i]);
        }
        ordered.addAll(payloads);
        for (int i = 3; i < parts.length; i++) {
            if (!payloads.contains(parts[i])) {
                ordered.add(parts[i]);
            }
        }
        return TextUtils.join(" ", ordered);
    }

    /** Appends params to each payload's fmtp line, or adds an fmtp line after its rtpmap line. */
    private static String[] addFmtpParams(String[] lines, List<String> payloads, String params) {
        List<String> out = new ArrayList<>();
        for (String line : lines) {
            out.add(line);
        }
        for (String payload : payloads) {
            int fmtp = -1;
            int rtpmap = -1;
            for (int i = 0; i <= out.size(); i++) {
                if (i < out.size() && out.get(i).startsWith("a=fmtp:" + payload + " ")) {
                    fmtp = i;
                } else if (i < out.size() && out.get(i).startsWith("a=rtpmap:" + payload + " ")) {
                    rtpmap = i;
                } else if (i == out.size() || out.get(i).startsWith("m=")) {
                    if (fmtp >= 0) {
                        out.set(fmtp, out.get(fmtp) + ";" + params);
                    } else if (rtpmap >= 0) {
                        out.add(rtpmap + 1, "a=fmtp:" + payload + " " + params);
                        i++;
                    }
                    fmtp = -1;
                    rtpmap = -1;
                }
            }
        }
        return out.toArray(new String[0]);
    }
}
