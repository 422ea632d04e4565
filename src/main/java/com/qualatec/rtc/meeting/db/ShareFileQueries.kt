/*
 * Writes to the ShareFile table through an SqlDriver, either upserting one row or deleting rows by
 * seqId, then notifies listeners on the ShareFile table.
 */
package com.qualatec.rtc.meeting.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class ShareFileQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    fun insertShareFile(
        seqId: String?,
        fileUrl: String,
        origFileName: String,
        contentType: String?,
        shareUserId: String?,
        shareUserName: String?,
    ) {
        // INSERT OR REPLACE replaces a row that collides on a unique key instead of failing.
        driver.execute(
            970731487,
            """
            |INSERT OR REPLACE INTO ShareFile (
            |seqId,
            |fileUrl,
            |origFileName,
            |contentType,
            |shareUserId,
            |shareUserName
            |) VALUES (
            |?,
            |?,
            |?,
            |?,
            |?,
            |?
            |)
                """.trimMargin(),
            6,
        ) {
            // Indexes are zero-based, follow the column order, and nulls bind as SQL NULL.
            bindString(0, seqId)
            bindString(1, fileUrl)
            bindString(2, origFileName)
            bindString(3, contentType)
            bindString(4, shareUserId)
            bindString(5, shareUserName)
        }
        notifyQueries(970731487) { emit -> emit("ShareFile") }
    }

    /**
     * Removes every matching row, so passing null deletes all rows with a null seqId; the
     * statement isn't cached because its text varies.
     */
    fun deleteBySeqId(seqId: String?) {
        // A null seqId has to be matched with IS, since "= NULL" never matches in SQL
        driver.execute(
            null,
            "DELETE FROM ShareFile WHERE seqId ${if (seqId == null) "IS" else "="} ?",
            1,
        ) {
            bindString(0, seqId)
        }
        // Listeners are notified even when nothing matched.
        notifyQueries(-609379027) { emit -> emit("ShareFile") }
    }
}
