/*
 * Stores one MissedRead record per user as JSON in the default MMKV instance, under a key made of
 * KEY_PREFIX plus the user id, and parses call ids to Long. Each method prints and swallows any
 * failure instead of throwing, so callers get a fallback value or nothing.
 */
package app.calllog

import app.util.GsonUtils
import com.tencent.mmkv.MMKV
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.calllog.mainlist.model.beans.MissedRead

object MissedReadStore : Taggable {

    val KEY_PREFIX = "call_log_missed_last_read_call"
    override val TAG = "CallLogMissedReadUtils"


    /**
     * Returns -1 for a null, empty or non-numeric id; for example "12a" makes toLong throw, and
     * the catch falls through to -1.
     */
    fun parseCallId(callId: String?): Long {
        try {
            if (callId?.isNotEmpty() == true) {
                return callId.toLong()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return -1
    }

    suspend fun getMissedRead(userId: String?): MissedRead? {
        try {
            var res = ""
            val mmkv = MMKV.defaultMMKV()
            if (mmkv != null) {
                // A null userId still concatenates, so the key ends in "null". A missing, empty or
                // unparsable value ends in a null result.
                res = mmkv.getString(KEY_PREFIX+userId, "") as String
            }
            if (res.isNotEmpty()) {
                return GsonUtils.fromJson(res, MissedRead::class.java)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return null
    }

    suspend fun saveMissedRead(userId: String?, missedRead: MissedRead) {
        try {
            val value = GsonUtils.toJson(missedRead)
            MMKV.defaultMMKV()?.putString(KEY_PREFIX+userId, value!!)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

}
