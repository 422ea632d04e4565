/*
 * Tracks, per view tag, closed index ranges of mentions and updates them on each text edit
 * reported through onRangeChange. Each edit drops the ranges it touches, removes their matching
 * entries from a shared MentionHolder, then shifts the later ranges by the length change.
 * pendingShift carries a correction from one call into the next, so calls must arrive in edit
 * order.
 */
package com.qualatec.restructure.mention.repository.mention

import android.util.ArrayMap
import app.mention.MentionHolder

/**
 * Keeps the mention ranges of each view tag in step with text edits and drops the ranges
 * (and their mention blocks) that an edit touches.
 */
class MentionRangeTrackerImpl : MentionRangeTracker {


    companion object

    /**
     * Range length recorded after a one-character removal just behind a range; the next call
     * subtracts it from its size change and then zeroes it.
     */
    private var pendingShift = 0
    private val rangesByTag = ArrayMap<String, MutableList<ClosedRange<Int>>>()
    private val tempRanges = arrayListOf<ClosedRange<Int>>()
    /**
     * Range left out of every drop test; reset to 0..0 after each call that gets past the early
     * return.
     */
    private var ignoredRange: ClosedRange<Int> = 0..0

    private var blockHolder = MentionHolder().apply { mentions = arrayListOf() }

    override fun onRangeChange(
        last: String,
        current: String,
        indexStart: Int,
        indexEnd: Int,
        viewTag: String
    ) {
        if (rangesByTag[viewTag] == null) {
            rangesByTag[viewTag] = arrayListOf()
        }
        // Positive means the text got shorter, negative means longer; e.g. going from 10 chars to
        // 7 with no pending shift gives 3.
        val textChangeSize = last.length - current.length - pendingShift
        pendingShift = 0

        val currentIndex = indexStart + textChangeSize
        // A net change of zero, or one cancelled by pendingShift, leaves the ranges and
        // ignoredRange untouched.
        if (textChangeSize == 0) {
            return
        } else if (textChangeSize < 0) {

            //delete input
            rangesByTag[viewTag]?.filter {
                it.contains(currentIndex) && it != ignoredRange
            }?.apply {
                removeMentionBlocks(this)
                // find out those need to modify
                rangesByTag[viewTag]?.removeAll(this)
            }
        } else if (textChangeSize == 1) {

            rangesByTag[viewTag]?.filter {
                (it.contains(currentIndex) && it != ignoredRange)
            }?.apply {
                removeMentionBlocks(this)
                //find out those need to modify
                rangesByTag[viewTag]?.removeAll(this)
            }
            // Runs after the drop, so only a surviving range that ends right before currentIndex
            // can set pendingShift.
            onBlockRemoved(currentIndex, viewTag)


        } else {
            // The deleted text ran from indexStart to currentIndex in the old text; only ranges
            // overlapping it are dropped.
            rangesByTag[viewTag]?.filter {
                !((it.start > currentIndex || it.endInclusive <= indexStart) || (it == ignoredRange))
            }?.apply {
                removeMentionBlocks(this)

                rangesByTag[viewTag]?.removeAll(this)
            }
        }

        rangesByTag[viewTag]?.apply {
            forEach { range ->
                // ranges after the edit point move by the change size
                if (currentIndex < range.start) {
                    // A shrink moves the range left and growth moves it right; e.g. a size of 2
                    // turns 10..14 into 8..12.
                    tempRanges.add(range.start - textChangeSize..range.endInclusive - textChangeSize)
                } else {
                    tempRanges.add(range.start..range.endInclusive)
                }
            }

            clear()
            addAll(tempRanges)
            tempRanges.clear()
        }

        ignoredRange = 0..0
    }

    override fun getRanges(viewTag: String): List<ClosedRange<Int>>? {
        // Returns the live mutable list, or null for a tag never passed to onRangeChange.
        return rangesByTag[viewTag]
    }

    override fun clearRanges(viewTag: String) {
        rangesByTag[viewTag]?.apply {
            clear()
        }
    }

    override fun clearBlocks() {
        blockHolder.mentions?.apply {
            clear()
        }
    }

    private fun onBlockRemoved(currentIndex: Int, viewTag: String) {
        rangesByTag[viewTag]?.apply {
            forEach { range ->

                if (currentIndex == range.endInclusive + 1) {
                    // The range's length, e.g. 3..7 gives 5.
                    pendingShift = range.endInclusive - (range.start - 1)
                }
            }
        }

    }


    private fun removeMentionBlocks(rangeList: List<ClosedRange<Int>>) {
        rangeList.forEach { range ->
            blockHolder.mentions?.apply {
                // A block matches when its start sits one before the range start; range 4..9
                // matches a block with start 3 and end 9.
                removeAll { it.start == range.start - 1 && it.end == range.endInclusive }
            }
        }
    }

}
