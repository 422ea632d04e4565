/*
 * Matches streams by streamId alone, ignoring user, type, size and identity.
 */
package com.qualatec.rtc.common.domain.rtc.stream

fun  Collection<Stream>.containsStreamId(searchStream: Stream): Boolean {
    return this.any { it.streamId == searchStream.streamId }
}
