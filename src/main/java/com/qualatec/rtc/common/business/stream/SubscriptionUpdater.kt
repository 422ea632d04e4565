/*
 * Applies lists of streams to subscribe and unsubscribe, reporting through one callback.
 */
package com.qualatec.rtc.common.business.stream

interface SubscriptionUpdater<S : Stream> {

    fun updateSubscriptions(
        subStreams: List<S>,
        unSubStreams: List<S>,
        subscribeCallBack: StreamSubscribeCallback
    )
}
