package cn.rongcloud.sealmeetinglib.client

import com.qualatec.rtc.common.business.stream.StreamListener
import com.qualatec.rtc.common.business.stream.StreamType
import media.Stream

/**
 * Lets callers handle cancellation with the raw Stream instead of the StreamItem wrapper.
 */
abstract class CancelAwareCallback(): StreamListener<MeetingStreamManager.StreamItem> {

    abstract fun onCancelled(stream: Stream, type: StreamType)

    /**
     * Unwraps the item and forwards it to the Stream overload.
     */
    override fun onCancelled(stream: MeetingStreamManager.StreamItem, type: StreamType) {
        onCancelled(stream.stream, type)
    }

}
