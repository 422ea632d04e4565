/*
 * A group header row for joined members in the expandable member list. Construction inflates the
 * shared group-item layout into this view. findViews must run afterwards and before onItemUpdated,
 * because the lateinit child references are set only there. Each update stores the item and passes
 * the rendering of the expand arrow and the group name to MeetingMemberViewBinder.
 */
package com.qualatec.rtc.meetingkit.member.adapter.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.qualatec.rtc.meetingkit.member.adapter.rule.MeetingMemberViewBinder
import app.meeting.adapter.ExpandableItemCallback
import meeting.group.MeetingGroupItem

class MeetingGroupJoinView : LinearLayout, ExpandableItemCallback {
    private lateinit var rootView: ViewGroup
    private lateinit var groupNameTv: TextView
    private lateinit var indicatorIv: ImageView
    private var item: MeetingGroupItem<RCRTCVideoView>? = null
    private var viewModel: MeetingMemberModel? = null

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        inflateLayout(context)
    }

    // Looks up the child views of the inflated layout.
    override fun findViews() {
        rootView = findViewById(R.id.root_view)
        // Forces a transparent root background, whereas the waiting-group row colours its root for
        // each item through bindGroupBackground.
        rootView.setBackgroundResource(R.color.baselib_transparent)
        groupNameTv = findViewById(R.id.group_name)
        indicatorIv = findViewById(R.id.group_indicator)
    }

    override fun bind(viewModel: MeetingMemberModel): ExpandableItemCallback {
        this.viewModel = viewModel
        return this
    }

    override fun onItemUpdated(
        position: Int,
        item: MeetingGroupItem<RCRTCVideoView>,
        isExpanded: Boolean
    ) {
        this.item = item

        // isExpanded comes from the caller on every update, so the arrow always follows the
        // group's current expanded state, including when the row is recycled.
        MeetingMemberViewBinder.bindGroupIndicator(context, indicatorIv, isExpanded)
        MeetingMemberViewBinder.bindGroupName(context, groupNameTv, item)
    }

    private fun inflateLayout(context: Context) {
        // Passing this as the root adds the inflated children directly under this LinearLayout.
        inflate(context, R.layout.meeting_member_group_item, this)
    }
}
