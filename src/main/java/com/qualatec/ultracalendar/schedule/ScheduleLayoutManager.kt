/*
 * Holds a requested scroll position and offset until a layout pass has items, then applies it
 * once. setPendingScroll stores the request and onLayoutChildren consumes it. Restoring saved
 * state discards any pending request, so the restored scroll position wins; -1 marks that none is
 * pending.
 */
package com.qualatec.ultracalendar.schedule

import android.content.Context
import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView

import com.qualatec.widget.layout.LinearLayoutManagerWrapper

class ScheduleLayoutManager(context: Context) :
    LinearLayoutManagerWrapper(context) {
    private var pendingPosition = -1
    private var pendingOffset = -1
    fun setPendingScroll(position: Int, offset: Int) {
        pendingPosition = position
        pendingOffset = offset
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        // With no items yet, the request is kept for a later layout pass instead of being dropped.
        if (pendingPosition != -1 && state.getItemCount() > 0) {
            // Runs before super.onLayoutChildren so the same layout pass uses the new position.
            scrollToPositionWithOffset(pendingPosition, pendingOffset)
            pendingPosition = -1
            pendingOffset = -1
        }
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Layout errors are ignored on purpose
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Cleared before restoring, so an older pending scroll cannot override the restored
        // position.
        pendingPosition = -1
        pendingOffset = -1
        super.onRestoreInstanceState(state)
    }
}
