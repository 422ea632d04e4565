/*
 * Adapts the stream listener so subclasses handle cancellation of raw RCRTC input streams, not
 * StreamItem wrappers.
 */
package cn.rongcloud.sealmeetinglib.client

import com.qualatec.rtc.common.business.stream.StreamListener
import com.qualatec.rtc.common.business.stream.StreamType
import cn.rongcloud.rtc.api.stream.RCRTCInputStream

internal abstract class CancelAwareCallback(): StreamListener<MeetingStreamManager.StreamItem> {

    abstract fun onCancelled(stream: RCRTCInputStream, type: StreamType)

    /**
     * Unwraps the item and forwards to the abstract overload.
     */
    override fun onCancelled(stream: MeetingStreamManager.StreamItem, type: StreamType) {
        onCancelled(stream.stream, type)
    }

}
