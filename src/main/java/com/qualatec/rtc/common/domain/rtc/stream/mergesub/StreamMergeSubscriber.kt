package com.qualatec.rtc.common.domain.rtc.stream.mergesub

import com.qualatec.rtc.common.domain.rtc.stream.Stream

/**
 * 合流订阅器，提供订阅、取消订阅以及更新订阅操作，操作执行完毕后会进行回调
 */
internal interface StreamMergeSubscriber {

    /**
     * 订阅一组流，订阅完成后通过[subscribeCallBackWithCancelled]进行回调
     */
    fun subscribe(streams: Set<Stream>, subscribeCallBackWithCancelled: SubscribeCallBackWithCancelled)


    /**
     * 订阅[subStreams]并取消订阅[unsubStreams]，完成后通过[subscribeCallBackWithCancelled]进行回调
     */
    fun updateSubscription(
        subStreams: Set<Stream>,
        unsubStreams: Set<Stream>,
        subscribeCallBackWithCancelled: SubscribeCallBackWithCancelled,
    )

    /**
     * 传入需要取消订阅的Set
     */
    fun unsubscribe(streams: Set<Stream>, subscribeCallBackWithCancelled: SubscribeCallBackWithCancelled)

    /**
     * 释放订阅器
     */
    fun release()
}
