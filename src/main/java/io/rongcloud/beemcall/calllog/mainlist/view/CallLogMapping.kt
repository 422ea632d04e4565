/*
 * Converts a call log's stored integer call type and media type back to platform enums; any
 * unmatched code becomes PRIVATE or AUDIO.
 */
package io.rongcloud.beemcall.calllog.mainlist.view

import call.model.ConversationType
import cn.rongcloud.rtc.base.RCRTCMediaType

fun CallLogInfo.rcCallType(): ConversationType =
    if (this.callType == ConversationType.GROUP.value) ConversationType.GROUP
    else ConversationType.PRIVATE

fun CallLogInfo.rcMediaType(): RCRTCMediaType =
    if (this.mediaType == RCRTCMediaType.VIDEO.value) RCRTCMediaType.VIDEO
    else RCRTCMediaType.AUDIO
