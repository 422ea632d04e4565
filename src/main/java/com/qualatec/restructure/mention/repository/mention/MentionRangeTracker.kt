/*
 * Per view tag, tracks mention index ranges across text edits and clears ranges or blocks.
 */
package com.qualatec.restructure.mention.repository.mention

interface MentionRangeTracker {

    fun onRangeChange(last: String, current: String, indexStart: Int, indexEnd: Int, viewTag: String)

    fun getRanges(viewTag: String): List<ClosedRange<Int>>?

    fun clearRanges(viewTag: String)

    fun clearBlocks()

}
