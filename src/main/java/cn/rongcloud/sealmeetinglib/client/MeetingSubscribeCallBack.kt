/*
 * Adapts StreamCallback for StreamAdapter so that subclasses handle cancellation only for the
 * unwrapped rcrtcVideoStream, as an RCRTCInputStream, with the original CancelType.
 */
package cn.rongcloud.sealmeetinglib.client

import cn.rongcloud.rtc.api.stream.RCRTCInputStream

import subscription.CancelType
import subscription.StreamCallback

abstract class MeetingSubscribeCallBack: StreamCallback<MeetingStreamManager.StreamAdapter>{
    override fun onCancelled(stream: MeetingStreamManager.StreamAdapter, type: CancelType) {
        onCancelled(stream.rcrtcVideoStream, type)
    }

    abstract fun onCancelled(stream: RCRTCInputStream, type: CancelType)
}
