/*
 * Serializable snapshot of the selected background id and the saved cache entries, which can be
 * rebuilt into live background aggregators. By default the selection is NoneBackground and the set
 * is empty, so a default snapshot maps to no aggregators.
 */
package com.qualatec.rtc.meeting.domain.aggregation.background

import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.InternalFlowable
import com.qualatec.rtc.common.extension.LogHelper
import kotlinx.serialization.Serializable
import app.im.model.BackgroundItem
import meeting.event.BackgroundState
import meeting.event.BackgroundUpdate

@Serializable
data class DownloadedCacheList(
    val selectId: String = NoneBackground.id,
    val savedCacheList: Set<DownloadedCache> = setOf(),
) {
    fun toBackgrounds(internalFlowable: FlowHub<BackgroundUpdate, BackgroundState>): List<BackgroundAggregator> {
        LogHelper.logInfo("DownloadedCacheList", "mapToBackground" to this.savedCacheList)
        // Each entry becomes one aggregator that uses the given flow hub, in the set's iteration
        // order.
        return this.savedCacheList.map {
            // Custom entries are rebuilt from their image path alone, so their id, url and md5 are
            // not passed on.
            if (it.isCustom) {
                CustomBackground.Builder()
                    .setTargetPath(it.imagePath)
                    .build(internalFlowable)
            } else {
                // A null url or md5 becomes an empty string, and a null isDownloaded counts as not
                // downloaded.
                DownloadBackground(
                    BackgroundItem(it.id, it.url ?: "", it.md5 ?: ""),
                    it.isDownloaded == true,
                    internalFlowable,
                )
            }
        }
    }
}
