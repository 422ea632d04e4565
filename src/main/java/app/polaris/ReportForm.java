package app.polaris;

import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCStreamType;
import cn.rongcloud.rtc.base.UriUtils;

/**
 * The quality figures of one published or received track, kept by QualityReporter between stats
 * rounds and sent in the R3/R4 reports: as a text line (toReportString) over the signal channel and
 * as stream info protobufs by PolarisQualityReporter.
 */
public class ReportForm implements Cloneable {

    public String trackId;
    public String streamId;
    public RCRTCMediaType mediaType;
    /** The video layer last switched to; sent as "smct" with the render event. */
    public RCRTCStreamType renderState = RCRTCStreamType.NORMAL;
    public UriUtils.StreamType streamType;
    /** The user the track belongs to. */
    public String uid;

    public long bitRate;
    public float packetLostRate;
    public long jitterReceived;
    public String codecName;
    /** For outbound video the codec name, for inbound video the implementation name. */
    public String videoCodecName;
    public boolean firstReceived;
    public long rtt;
    public long renderDelayMs;
    public int resourceState;
    public boolean trackEnable;
    public boolean isActive;
    public String audioLevel;
    public long samplingRate;

    public long nacksReceived;
    public long plisReceived;
    public long videoQp;
    public int frameInputWidth;
    public int frameInputHeight;
    public boolean deviceInterrupted;
    public boolean obdeFenEnable;
    public int frameRate;
    public int frameHeight;
    public int frameWidth;
    public long sentCount;
    public long receivedCount;

    public long googTargetEncBitrate;
    public long googActualEncBitrate;
    public long googRetransmitBitrate;
    public long googActualTargetEncBitrate;
    public long rongFecBitrate;
    public long encodeDurationMs;
    public long framesEncoded;
    public float googFrameRateInput;
    public float googFrameRateDecoded;
    public float googFrameRateOutput;
    public long framesDroppedByCapturer;
    public long framesDroppedByBwLimit;
    public long framesDroppedByEncoderQueue;
    public long framesDroppedByEncoder;
    public long retransmitBytes;
    public long FECBytes;
    public long googFirstFrameReceivedToDecodedMs;
    public long googFirsSent;
    public long googNacksSent;
    public long googPlisSent;
    /** 大卡顿次数 */
    public long freeze_count;
    /** 大卡顿总时长 */
    public long total_freezes_duration_ms;
    /** 卡顿总时长 */
    public long total_pauses_duration_ms;
    /** 统计的总时长 */
    public long total_frames_duration_ms;
    public long pausesCount;
    public long framesDurationsMs;
    public long rongE2eDelayMs;
    public long googCurrentDelayMs;
    public long googTargetDelayMs;
    public long googJitterBufferMs;
    public long googPreferredJitterBufferMs;
    public long googMaxJitterBufferSizeMs;
    public long rongAvSyncMs;
    public long googDecodingPLC;
    public long googDecodingPLCCNG;
    public long googDecodingNormal;
    public float googExpandRate;
    public float googSpeechExpandRate;
    public float googAccelerateRate;
    public float googPreemptiveExpandRate;
    public float muteRate;
    public long rongPlcMs;
    public long rongFirstFrameStartedToDecodeMs;
    public long googNackMaxContSeqsSent;
    public float googPacketLostRate;
    public long googNackSeqsSent;
    public long googNackUniqueSeqsSent;
    public long discardedPackets;
    public long recvFrameCleanCount;
    public float packetLossFraction;
    public float packetsFractionLost;
    public long googMaxDecodeMs;
    public long ssrc;
    public long packetsReceived;
    public long maxSeqNum;
    public long packetsLost;
    public int networkQuality;

    /** 1 when the freeze count and duration below are to be reported. */
    public int freezeReport;
    public long freezeMediaCount;
    public long freezeMediaDuration;
    public long censusMediaDuration;
    /** 1 when the freeze figures without the 3 kHz band are to be reported. */
    public int wo3kReport;
    public int freezeDurationWo3k;
    public int freezeCountWo3k;
    public long freezeCountDurationWo3k;
    /** 1 when the freeze figures with packet-loss concealment are to be reported. */
    public int freezePlcReport;
    public float freezePlcRate;
    public long freezePlcMediaDuration;
    public long freezePlcMediaCount;

    public long videoDecodeDropCount;
    public long googDecodeLostDurationMs;
    public long googReportDurationMs;
    public long audioFecReceived;
    public long audioFecDecoded;
    public long videoMaxDecodeCostTime;
    public long videoMaxEncodeCostTime;
    public float videoEncodeFrameRate;
    public float audioEncodeFrameRate;
    public float audioCaptureFrameRate;
    public float audioPlayFrameRate;
    public long googMaxIatMs;
    public long googMeanIatMs;
    public long googStddevIatMs;

    /** A published track: its id is the stream id and the media type's description, e.g. "s1_audio". */
    public ReportForm(String streamId, RCRTCMediaType mediaType) {
        this(streamId + "_" + mediaType.getDescription(), streamId, mediaType);
    }

    /** A received track of the stream that streamId names. */
    public ReportForm(String trackId, String streamId, RCRTCMediaType mediaType) {
        this.trackId = trackId;
        this.streamId = streamId;
        this.mediaType = mediaType;
    }

    /** A change of the video layer of the stream that streamId names. */
    public ReportForm(String trackId, String streamId, RCRTCMediaType mediaType, RCRTCStreamType renderState) {
        this(trackId, streamId, mediaType);
        this.renderState = renderState;
    }

    /** A copy that later changes of this form do not reach. */
    public ReportForm copy() {
        try {
            return (ReportForm) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The R3/R4 text line of this track: its figures separated by tabs. */
    public String toReportString() {
        String resolution = mediaType == RCRTCMediaType.VIDEO ? frameWidth + "*" + frameHeight : "-1";
        return trackId + "\t"
                + codecName + "\t"
                + audioLevel + "\t"
                + samplingRate + "\t"
                + bitRate + "\t"
                + packetLostRate + "\t"
                + frameRate + "\t"
                + resolution + "\t"
                + renderDelayMs + "\t"
                + jitterReceived + "\t"
                + nacksReceived + "\t"
                + plisReceived + "\t"
                + rtt + "\t"
                + (firstReceived ? 1 : 0) + "\t"
                + videoCodecName + "\t"
                + (trackEnable ? 1 : 0) + "\t"
                + resourceState + "\t"
                + uid;
    }
}
