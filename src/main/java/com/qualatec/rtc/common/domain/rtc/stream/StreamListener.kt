/*
 * Receives frame-size changes and the first frame for a Stream.
 */
package com.qualatec.rtc.common.domain.rtc.stream

interface StreamListener {
    fun onStreamSizeChanged(stream: Stream, width: Int, height: Int)
    fun onFirstFrame(stream: Stream)
}
