/*
 * Declared as a functional interface, so callers may pass a lambda taking the stream and its kind.
 */
package com.qualatec.rtc.common.domain.rtc.stream.mergesub

import com.qualatec.rtc.common.domain.rtc.stream.Stream

/**
 * 订阅任务被取消时回调（被同一流的相反请求取代，或流已不再发布），传入对应的流及其任务类型
 */
fun interface StreamTypeCallBack {

    fun onCancelled(stream: Stream, type: StreamKind)
}
