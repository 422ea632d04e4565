package cn.rongcloud.rtc.api.report;

/**
 * How well the connection carries media in one stats round, from loss and round-trip time;
 * Standstill when media has stopped flowing altogether.
 */
public enum NetworkQualityState {
    RCRTCNetworkQualityStateExcellent,
    RCRTCNetworkQualityStateGood,
    RCRTCNetworkQualityStatePoor,
    RCRTCNetworkQualityStateBad,
    RCRTCNetworkQualityStateVeryBad,
    RCRTCNetworkQualityStateStandstill
}
