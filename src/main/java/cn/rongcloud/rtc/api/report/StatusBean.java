package cn.rongcloud.rtc.api.report;

import cn.rongcloud.rtc.base.UriUtils;

/**
 * The figures of one track in one stats round, as StatsParser reads them from the peer
 * connection's reports. Fields named like a WebRTC stats value ("googJitterBufferMs", ...) carry
 * that value; QualityReporter copies them into the track's ReportForm.
 */
public class StatusBean {
    public String trackId;
    public String uid;
    public long bitRate;
    /** packetsLost * 10000 / packets, i.e. the loss rate in hundredths of a percent. */
    public int packetLostRate;
    public long jitterReceived;
    public String codecImplementationName;
    public String codecName;
    public boolean firstReceived;
    public long rtt;
    public long renderDelayMs;
    public int resourceState;
    public boolean trackEnable;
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
    public int audioLevel;
    public long googTargetEncBitrate;
    public long googActualEncBitrate;
    public long googRetransmitBitrate;
    public long rongFecBitrate;
    public long encodeDurationMs;
    public long framesEncoded;
    public float googFrameRateInput;
    public float googFrameRateDecoded;
    public long framesDroppedByCapturer;
    public long framesDroppedByBwLimit;
    public long framesDroppedByEncoderQueue;
    public long framesDroppedByEncoder;
    public long retransmitBytes;
    public long FECBytes;
    public float googFrameRateOutput;
    public long googFirstFrameReceivedToDecodedMs;
    public long googFirsSent;
    public long googNacksSent;
    public long googPlisSent;
    public long freeze_count;
    public long total_freezes_duration_ms;
    public long total_pauses_duration_ms;
    public long total_frames_duration_ms;
    public long rongE2eDelayMs;
    public long googCurrentDelayMs;
    public long googTargetDelayMs;
    public long googJitterBufferMs;
    public long rongAvSyncMs;
    public long googDecodingPLC;
    public long googDecodingPLCCNG;
    public float googExpandRate;
    public float googSpeechExpandRate;
    public float googAccelerateRate;
    public long rongFirstFrameStartedToDecodeMs;
    public long googNackMaxContSeqsSent;
    public float googPacketLostRate;
    public long googNackSeqsSent;
    public long googNackUniqueSeqsSent;
    public long discardedPackets;
    public long recvFrameCleanCount;
    public float packetLossFraction;
    public long pausesCount;
    public long framesDurationsMs;
    public long googMaxDecodeMs;
    public float packetsFractionLost;
    public long googDecodingNormal;
    public float muteRate;
    public float googPreemptiveExpandRate;
    public long googPreferredJitterBufferMs;
    public long rongPlcMs;
    public long ssrc;
    public long packetsReceived;
    public long maxSeqNum;
    public long packetsLost;
    public int networkQuality;
    public long freezeMediaCount;
    public long freezeMediaDuration;
    public int freezeReport;
    public long censusMediaDuration;
    public UriUtils.StreamType streamType;
    public long videoDecodeDropCount;
    public long googDecodeLostDurationMs;
    public long googReportDurationMs;
    public long audioFecReceived;
    public long audioFecDecoded;
    public long videoMaxDecodeCostTime;
    public long videoMaxEncodeCostTime;
    public float videoEncodeFrameRate;
    public float audioEncodeFrameRate;
    public long googActualTargetEncBitrate;
    public long googMaxJitterBufferSizeMs;
    public long googMaxIatMs;
    public long googMeanIatMs;
    public long googStddevIatMs;
    public float freezePlcRate;
    public long freezePlcMediaDuration;
    public long freezePlcMediaCount;
    public boolean isActive;
    /** The track's network quality averaged over the round; null when it was not rated. */
    public NetworkQualityState averageNetworkQualityType;
}
