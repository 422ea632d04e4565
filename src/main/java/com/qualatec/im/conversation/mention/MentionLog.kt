package com.qualatec.im.conversation.mention

import com.qualatec.baselib.common.log.Logger

/** Writes the string to the debug log under the mention tag. */
internal fun String.d() {
    Logger.get().d("MentionManager", this)
}
