/*
 * Models publish and subscribe stream states as a sealed hierarchy of serializable singletons, so
 * a `when` over either branch can be exhaustive and kotlinx.serialization can encode each state
 * polymorphically.
 */
package com.qualatec.rtc.common.domain.rtc.stream

import kotlinx.serialization.Serializable

@Serializable
sealed class StreamState {
    @Serializable
    sealed class PublishState(): StreamState(){
        @Serializable
        object Published: PublishState()
        @Serializable
        object Publishing: PublishState()
        @Serializable
        object UnPublishing: PublishState()
        @Serializable
        object Unpublished: PublishState()
    }
    @Serializable
    sealed class SubscribeState(): StreamState() {
        @Serializable
        object Subscribed: SubscribeState()
        @Serializable
        object Subscribing: SubscribeState()
        @Serializable
        object UnSubscribed: SubscribeState()
        @Serializable
        object UnSubscribing: SubscribeState()
    }

}
