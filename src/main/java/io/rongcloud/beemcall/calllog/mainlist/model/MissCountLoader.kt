/*
 * Subtracts a per-user read count kept in MMKV from the model's count since now, and stores the
 * difference in the shared missCount.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import com.tencent.mmkv.MMKV
import io.rongcloud.beemcall.api.CurrentUserLoader
import kotlin.jvm.internal.Ref

internal class MissCountLoader(private val model: CallLogModel, private val missCount: Ref.LongRef) {
    suspend operator fun invoke() {
        val count = model.getCallLogCountSince(
            CurrentUserLoader.getUserSync().userId,
            System.currentTimeMillis()
        )
        // MMKV 中记录的数量，默认为 0
        val key = model.missedCountKey + CurrentUserLoader.getUserSync().userId
        var missedReadCount = 0L
        val mmkv = MMKV.defaultMMKV()
        if (mmkv != null) {
            missedReadCount = mmkv.getLong(key, missedReadCount)
        }
        // For example, a count of 12 with 5 stored gives 7, and without an MMKV instance the
        // result stays 12.
        missCount.element = count - missedReadCount
    }
}
