/*
 * Holds the options for loading a chat message list, read from Intent extras by the Intent
 * constructor or a later readFromIntent call. The extra "from" picks the path: 1003 returns early;
 * otherwise "indexMessageWithNotSendTime" decides whether the target time, highlight and detail
 * flags are read or reset to zero and false.
 */
package app.chat.event

import android.content.Intent

class LoadMessageParams {
    var targetMessageTime: Long = 0
    var isHighLight: Boolean = false
        private set
    var filter: String? = null
        private set
    var jumpDetail: Boolean = false
        private set
    var messageId: Int = 0
    var noSendTime: Boolean = false
        private set
    var from: Int = 0
        private set
    var useLoadCache: Boolean = false
        private set

    constructor(intent: Intent) {
        readFromIntent(intent)
    }

    /**
     * Leaves every field at its default of zero, false or null.
     */
    constructor()

    fun readFromIntent(intent: Intent) {
        from = intent.getIntExtra("from", 0)
        if (from == 1003) {
            // this source reads no further extras
            targetMessageTime = 0
            isHighLight = false
            jumpDetail = false
            // Returning here skips the reads below, so noSendTime, filter, messageId and
            // useLoadCache keep whatever values they held before.
            return
        } else {
            noSendTime = intent.getBooleanExtra("indexMessageWithNotSendTime", false)
            if (noSendTime) {
                targetMessageTime = 0
                isHighLight = false
                jumpDetail = false
            } else {
                targetMessageTime = intent.getLongExtra("indexTime", 0)
                isHighLight = intent.getBooleanExtra("is_high_light", false)
                jumpDetail = intent.getBooleanExtra("jumpToDetail", false)
            }
        }

        filter = intent.getStringExtra("filter")
        messageId = intent.getIntExtra("messageId", 0)
        useLoadCache = intent.getBooleanExtra("use_load_cache", false)
    }

    /**
     * from and useLoadCache are left out of this text.
     */
    override fun toString(): String {
        return "LoadMessageParams(targetMessageTime=$targetMessageTime, isHighLight=$isHighLight, " +
                "filter=$filter, jumpDetail=$jumpDetail, messageId=$messageId, " +
                "noSendTime=$noSendTime)"
    }

}
