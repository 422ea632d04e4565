package com.qualatec.rtc.common.business.stream

import cn.rongcloud.rtc.api.stream.RCRTCInputStream

/**
 * Wraps an RCRTCInputStream so callers can use the common Stream interface.
 */
fun RCRTCInputStream.toStreamWrapper() = RtcStreamWrapper(this)
