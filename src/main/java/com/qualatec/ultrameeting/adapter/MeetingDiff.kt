/*
 * Tells DiffUtil how two meeting lists differ: a null list counts as empty, items match by
 * meetingId, and their contents match when meetingType and meetingSubject are equal.
 */
package com.qualatec.ultrameeting.adapter

import androidx.recyclerview.widget.DiffUtil
import meetinglist.MeetingListItem

class MeetingDiff(
    private val oldDataList: List<MeetingListItem>?,
    private val newDataList: List<MeetingListItem>?,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldDataList?.size ?: 0

    override fun getNewListSize(): Int = newDataList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The !! cannot fail here, because DiffUtil only asks about positions below each list
        // size, and that size is 0 for a null list.
        val old = oldDataList!![oldItemPosition]
        val new = newDataList!![newItemPosition]
        return old.meetingId == new.meetingId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldDataList!![oldItemPosition]
        val new = newDataList!![newItemPosition]
        return old.meetingType == new.meetingType && old.meetingSubject == new.meetingSubject
    }

}
