/*
 * Adds the tag of the stream whose subscription failed to an error reason.
 */
package io.rong.calllib.api;

public interface CallSubscribeErrorReason extends CallErrorReason{
    String getStreamTag();
}
