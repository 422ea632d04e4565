package com.qualatec.rtc.common.domain.rtc.stream.mergesub

import com.qualatec.rtc.common.domain.rtc.stream.Stream

/**
 * 流类型变化时回调，传入对应的流及其当前类型
 */
fun interface StreamTypeCallBack {

    /**
     * Single abstract method, so callers can pass a lambda here.
     */
    fun onStreamTypeChange(stream: Stream, type: StreamKind)
}
