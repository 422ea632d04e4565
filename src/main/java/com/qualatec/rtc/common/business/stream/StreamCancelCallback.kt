/*
 * Receives the stream and its StreamType when a cancellation is reported.
 */
package com.qualatec.rtc.common.business.stream

interface StreamCancelCallback<S : Stream> {
    fun onCancelled(stream: S, type: StreamType)
}
