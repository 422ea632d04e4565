package cn.rongcloud.rtc.api.report;

import android.text.TextUtils;

import cn.rongcloud.rtc.core.StatsReport1;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads one round of the peer connection's (legacy WebRTC) stats reports into a StatusReport: each
 * "ssrc" report becomes the StatusBean of its track, the "VideoBwe" report gives the bandwidth
 * figures, and the active "googCandidatePair" the round-trip time, addresses and byte totals.
 * Values named like a field of StatusBean or StatusReport are taken over as they are. Bit rates
 * come from the growth of the byte counters since the previous round, so one parser is kept per
 * connection.
 */
public class StatsParser {
    private static final Map<String, Field> TRACK_FIELDS = publicFields(StatusBean.class);
    private static final Map<String, Field> DATA_FIELDS = publicFields(StatusReport.class);

    /** Per ssrc report id: the byte counter and the time stamp (ms) of the previous round. */
    private Map<String, long[]> lastBytes = new HashMap<>();
    private int roomType;

    public StatsParser(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public StatusReport parse(StatsReport1[] reports) {
        StatusReport data = new StatusReport();
        if (reports == null) {
            return data;
        }
        Map<String, long[]> seenBytes = new HashMap<>();
        long recvPackets = 0;
        long recvLost = 0;
        long sentPackets = 0;
        long sentLost = 0;
        for (StatsReport1 report : reports) {
            if (report == null || report.values == null) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            for (StatsReport1.Value value : report.values) {
                if (value != null && value.name != null) {
                    values.put(value.name, value.value);
                }
            }
            if ("ssrc".equals(report.type)) {
                String trackId = values.get("googTrackId");
                if (TextUtils.isEmpty(trackId)) {
                    continue;
                }
                boolean send = values.containsKey("bytesSent");
                boolean video = "video".equals(values.get("mediaType"));
                StatusBean track = new StatusBean();
                fill(track, TRACK_FIELDS, values);
                track.trackId = trackId;
                track.codecName = values.get("googCodecName");
                track.codecImplementationName = values.get("codecImplementationName");

                long bytes = toLong(values.get(send ? "bytesSent" : "bytesReceived"));
                long now = (long) report.timestamp;
                long[] last = lastBytes.get(report.id);
                if (last != null && now > last[1] && bytes >= last[0]) {
                    // bytes * 8 / ms = kbit/s
                    track.bitRate = (bytes - last[0]) * 8 / (now - last[1]);
                }
                seenBytes.put(report.id, new long[]{bytes, now});

                long packets = toLong(values.get(send ? "packetsSent" : "packetsReceived"));
                long lost = Math.max(0, toLong(values.get("packetsLost")));
                track.packetsLost = lost;
                if (packets + lost > 0) {
                    track.packetLostRate = (int) (lost * 10000 / (packets + lost));
                }
                track.rtt = toLong(values.get("googRtt"));
                track.jitterReceived = toLong(values.get("googJitterReceived"));
                track.audioLevel = (int) toLong(values.get(send ? "audioInputLevel" : "audioOutputLevel"));
                track.frameRate = (int) toLong(values.get(send ? "googFrameRateSent" : "googFrameRateReceived"));
                track.frameWidth = (int) toLong(values.get(send ? "googFrameWidthSent" : "googFrameWidthReceived"));
                track.frameHeight = (int) toLong(values.get(send ? "googFrameHeightSent" : "googFrameHeightReceived"));
                track.frameInputWidth = (int) toLong(values.get("googFrameWidthInput"));
                track.frameInputHeight = (int) toLong(values.get("googFrameHeightInput"));
                track.nacksReceived = toLong(values.get("googNacksReceived"));
                track.plisReceived = toLong(values.get("googPlisReceived"));
                track.renderDelayMs = toLong(values.get("googRenderDelayMs"));
                track.videoQp = toLong(values.get("qpSum"));
                track.firstReceived = !send && bytes > 0;
                track.isActive = last == null ? bytes > 0 : track.bitRate > 0;
                track.trackEnable = track.isActive;
                data.packetLossCount += lost;
                if (send) {
                    sentPackets += packets;
                    sentLost += lost;
                    data.upstream += track.bitRate;
                    String streamId = stripMediaSuffix(trackId);
                    (video ? data.statusVideoSends : data.statusAudioSends).put(streamId, track);
                } else {
                    recvPackets += packets;
                    recvLost += lost;
                    data.downstream += track.bitRate;
                    // A remote track id starts with the id of the user who publishes it.
                    int cut = trackId.indexOf('_');
                    track.uid = cut > 0 ? trackId.substring(0, cut) : trackId;
                    if (video) {
                        data.firstPacketReceivedToDecoded = Math.max(data.firstPacketReceivedToDecoded,
                                track.googFirstFrameReceivedToDecodedMs);
                        data.statusVideoRcvs.put(trackId, track);
                    } else {
                        data.statusAudioRcvs.put(trackId, track);
                    }
                }
            } else if ("VideoBwe".equals(report.type)) {
                fill(data, DATA_FIELDS, values);
                data.useSendBroadBand = toLong(values.get("googAvailableSendBandwidth"));
                data.useReceiveBroadBand = toLong(values.get("googAvailableReceiveBandwidth"));
            } else if ("googCandidatePair".equals(report.type)) {
                if (!"true".equals(values.get("googActiveConnection"))) {
                    continue;
                }
                data.rtt = (int) toLong(values.get("googRtt"));
                data.ipAddress = values.get("googLocalAddress");
                data.remoteAddress = values.get("googRemoteAddress");
                data.sentTotal = toLong(values.get("bytesSent"));
                data.receivedTotal = toLong(values.get("bytesReceived"));
            } else {
                fill(data, DATA_FIELDS, values);
            }
        }
        lastBytes = seenBytes;
        data.totalBitRate = data.upstream + data.downstream;
        if (recvPackets + recvLost > 0) {
            data.packetLoss = recvLost * 100f / (recvPackets + recvLost);
        }
        if (sentPackets + sentLost > 0) {
            data.upLinkLossrate = sentLost * 100f / (sentPackets + sentLost);
        }
        data.networkQualityState = qualityOf(data);
        return data;
    }

    private static NetworkQualityState qualityOf(StatusReport data) {
        boolean hasTracks = !data.statusAudioSends.isEmpty() || !data.statusVideoSends.isEmpty()
                || !data.statusAudioRcvs.isEmpty() || !data.statusVideoRcvs.isEmpty();
        boolean active = anyActive(data.statusAudioSends) || anyActive(data.statusVideoSends)
                || anyActive(data.statusAudioRcvs) || anyActive(data.statusVideoRcvs);
        if (hasTracks && !active) {
            return NetworkQualityState.RCRTCNetworkQualityStateStandstill;
        }
        float loss = Math.max(data.packetLoss, data.upLinkLossrate);
        if (loss < 1 && data.rtt < 100) {
            return NetworkQualityState.RCRTCNetworkQualityStateExcellent;
        }
        if (loss < 3 && data.rtt < 200) {
            return NetworkQualityState.RCRTCNetworkQualityStateGood;
        }
        if (loss < 10 && data.rtt < 400) {
            return NetworkQualityState.RCRTCNetworkQualityStatePoor;
        }
        if (loss < 20 && data.rtt < 800) {
            return NetworkQualityState.RCRTCNetworkQualityStateBad;
        }
        return NetworkQualityState.RCRTCNetworkQualityStateVeryBad;
    }

    private static boolean anyActive(Map<?, ? extends StatusBean> tracks) {
        for (StatusBean track : tracks.values()) {
            if (track != null && track.isActive) {
                return true;
            }
        }
        return false;
    }

    private static String stripMediaSuffix(String trackId) {
        if (trackId.endsWith("_audio")) {
            return trackId.substring(0, trackId.length() - "_audio".length());
        }
        if (trackId.endsWith("_video")) {
            return trackId.substring(0, trackId.length() - "_video".length());
        }
        return trackId;
    }

    private static long toLong(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
    }

    /** Sets each field of target whose name is a value's name, converted to the field's type. */
    private static void fill(Object target, Map<String, Field> fields, Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            Field field = fields.get(entry.getKey());
            String value = entry.getValue();
            if (field == null || value == null) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                if (type == long.class) {
                    field.setLong(target, toLong(value));
                } else if (type == int.class) {
                    field.setInt(target, (int) toLong(value));
                } else if (type == float.class) {
                    field.setFloat(target, Float.parseFloat(value.trim()));
                } else if (type == boolean.class) {
                    field.setBoolean(target, Boolean.parseBoolean(value.trim()) || "1".equals(value.trim()));
                } else if (type == String.class) {
                    field.set(target, value);
                }
            } catch (IllegalAccessException | NumberFormatException ignored) {
                // a value that does not read as the field's type is left out
            }
        }
    }

    private static Map<String, Field> publicFields(Class<?> type) {
        Map<String, Field> fields = new HashMap<>();
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                fields.put(field.getName(), field);
            }
        }
        return Collections.unmodifiableMap(fields);
    }
}
