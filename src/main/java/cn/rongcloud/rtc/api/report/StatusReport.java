package cn.rongcloud.rtc.api.report;

import java.util.HashMap;

/**
 * One stats round of the peer connection, as StatsParser reads it: the figures of each sent and
 * received track, and those of the connection as a whole (bandwidth, round-trip time, addresses).
 */
public class StatusReport {
    /** Sent (local) tracks by stream id (the track id without its "_audio"/"_video" suffix). */
    public final HashMap<String, StatusBean> statusAudioSends = new HashMap<>();
    public final HashMap<String, StatusBean> statusVideoSends = new HashMap<>();
    /** Received (remote) tracks by track id. */
    public final HashMap<String, StatusBean> statusAudioRcvs = new HashMap<>();
    public final HashMap<String, StatusBean> statusVideoRcvs = new HashMap<>();

    /** Sending bit rate of all local tracks, kbps. */
    public long upstream;
    /** Receiving bit rate of all remote tracks, kbps. */
    public long downstream;
    /** upstream + downstream. */
    public long totalBitRate;
    /** Bytes sent and received over the active connection so far. */
    public long sentTotal;
    public long receivedTotal;
    /** Loss of the received packets, percent. */
    public float packetLoss;
    /** Packets lost on all tracks so far. */
    public long packetLossCount;
    /** Loss of the sent packets as the far end reports it, percent. */
    public float upLinkLossrate;
    /** The longest time from a first received frame to its decoding among the remote videos, ms. */
    public long firstPacketReceivedToDecoded;
    /** Round-trip time of the active connection, ms. */
    public int rtt;
    public String ipAddress;
    public String remoteAddress;
    /** Available receiving and sending bandwidth, bps. */
    public long useReceiveBroadBand;
    public long useSendBroadBand;
    public long googTargetEncBitrate;
    public long googRetransmitBitrate;
    public long googTransmitBitrate;
    public long googBucketDelay;
    public long rongNetOffsetMs;
    public long rongPreBweBps;
    public long rongAvgRttMs;
    public long rongMaxRttMs;
    public NetworkQualityState networkQualityState = NetworkQualityState.RCRTCNetworkQualityStateExcellent;
}
