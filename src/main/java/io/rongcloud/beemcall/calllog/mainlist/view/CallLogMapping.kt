package io.rongcloud.beemcall.calllog.mainlist.view

import call.model.ConversationType
import cn.rongcloud.rtc.base.j

/**
 * Any callType other than GROUP's value falls back to PRIVATE.
 */
fun CallLogInfo.rcCallType(): ConversationType =
    if (this.callType == ConversationType.GROUP.value) ConversationType.GROUP
    else ConversationType.PRIVATE

/**
 * Values other than VIDEO's map to AUDIO.
 */
fun CallLogInfo.rcMediaType(): j =
    if (this.mediaType == j.VIDEO.value) j.VIDEO
    else j.AUDIO
