/*
 * Holds the presenter log tag plus two action strings, one for syncing call logs, one for making
 * calls.
 */
package io.rongcloud.beemcall.main.utils

import io.rongcloud.beemcall.Taggable

object CallPresenterConfig:Taggable {

    private val presenterTag = "call_presenter_tag"
     override val TAG: String
        get() = presenterTag
    val syncCallLogAction = "ACTION_SYNC_CALL_LOG"

    val makeCallAction = "ACTION_MAKE_CALL"

}
