/*
 * Applies one combined change that subscribes one set of streams and unsubscribes another, and
 * reports the outcome through a single SubscribeCallBack.
 */
package com.qualatec.rtc.common.domain.rtc.stream.mergesub

import com.qualatec.rtc.common.domain.rtc.stream.Stream

/**
 * 负责订阅、取消订阅逻辑和订阅回调逻辑的组件
 */
interface SubscribeExecutor {
    fun subscribeChanges(
        subStreams: Set<Stream>,
        unSubStreams: Set<Stream>,
        subscribeCallBack: SubscribeCallBack,
    )
}
