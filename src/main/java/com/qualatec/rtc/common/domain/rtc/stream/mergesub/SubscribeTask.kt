package com.qualatec.rtc.common.domain.rtc.stream.mergesub

import com.qualatec.rtc.common.domain.rtc.stream.Stream

/**
 *  @property stream 订阅的目标流
 *  @property type 初始传入的目标流类型
 *  @property callBacks 该订阅的回调集合
 */
internal data class SubscribeTask(
    val stream: Stream,
    val type: StreamKind,
    val callBacks: MutableSet<SubscribeCallBackWithCancelled>,
)
