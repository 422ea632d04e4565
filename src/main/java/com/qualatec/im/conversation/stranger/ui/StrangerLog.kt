/*
 * Supplies the log tag that the stranger tips code passes to its logger.
 */
package com.qualatec.im.conversation.stranger.ui

internal object StrangerLog {
    const val TAG = "Stranger"
}
