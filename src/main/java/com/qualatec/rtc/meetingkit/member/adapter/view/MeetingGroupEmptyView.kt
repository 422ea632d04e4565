/*
 * A placeholder group row for the expandable member list that hides itself as soon as it is built
 * and draws nothing. Through the ExpandableItemCallback calls it only stores the view model and
 * the last group item it was given.
 */
package com.qualatec.rtc.meetingkit.member.adapter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import app.meeting.adapter.ExpandableItemCallback
import meeting.group.MeetingGroupItem

class MeetingGroupEmptyView : LinearLayout, ExpandableItemCallback {
    private var item: MeetingGroupItem<RCRTCVideoView>? = null
    private var viewModel: MeetingMemberModel? = null

    constructor(context: Context) : super(context) {
        // GONE removes the row from layout entirely, so this group takes up no space in the list.
        this.hide()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.hide()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        this.hide()
    }

    /**
     * No layout is inflated into this view, so there are no child views to look up.
     */
    override fun findViews() {

    }

    override fun bind(viewModel: MeetingMemberModel): ExpandableItemCallback {
        this.viewModel = viewModel
        // Returns this view so bind can be chained with the item update.
        return this
    }

    override fun onItemUpdated(
        position: Int,
        item: MeetingGroupItem<RCRTCVideoView>,
        isExpanded: Boolean
    ) {
        this.item = item
    }

    private fun hide() {
        this.visibility = View.GONE
    }
}
