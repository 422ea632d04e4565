package com.qualatec.rtc.common.business.stream

/**
 * Wraps a media.Stream so callers can use the common Stream interface.
 */
fun media.Stream.toStreamWrapper() = RtcStreamWrapper(this)
