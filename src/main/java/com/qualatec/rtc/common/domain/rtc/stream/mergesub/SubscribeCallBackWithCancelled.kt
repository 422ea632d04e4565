/*
 * Merges the success/failure listener and the per-stream cancellation listener into a single
 * callback type.
 */
package com.qualatec.rtc.common.domain.rtc.stream.mergesub

interface SubscribeCallBackWithCancelled : SubscribeCallBack, StreamTypeCallBack
