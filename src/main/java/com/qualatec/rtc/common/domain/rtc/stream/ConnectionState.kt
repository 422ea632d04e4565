package com.qualatec.rtc.common.domain.rtc.stream

/**
 * The room connection's network quality as RoomEventListener.onErrorCode reports it: the code is
 * the position of the engine's network quality state (cn.rongcloud.rtc.api.report.NetworkQualityState),
 * so the entries keep that order. Standstill means media has stopped flowing.
 */
enum class ConnectionState {
    NetworkQualityStateExcellent,
    NetworkQualityStateGood,
    NetworkQualityStatePoor,
    NetworkQualityStateBad,
    NetworkQualityStateVeryBad,
    NetworkQualityStateStandstill;

    companion object {
        /** An unknown code counts as Excellent (nothing to report). */
        fun fromCode(code: Int): ConnectionState = entries.getOrElse(code) { NetworkQualityStateExcellent }
    }
}
