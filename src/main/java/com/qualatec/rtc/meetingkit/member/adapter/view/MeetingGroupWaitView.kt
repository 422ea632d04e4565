/*
 * A group header row for members who are waiting to join, with an allow-all control and a
 * more-options icon. Construction inflates the group layout and creates a dialog rule. findViews
 * then fills the lateinit children, and bind must set the view model before onItemUpdated, because
 * its click handlers read that model. Each update rebinds the header through
 * MeetingMemberViewBinder and registers the view with the shared ListenerRegistry. Later
 * notifications then redraw only the allow-all control, until the view is detached.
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
import com.qualatec.rtc.meetingkit.member.adapter.rule.ListenerRegistry
import com.qualatec.rtc.meetingkit.member.adapter.rule.MeetingMemberDialogRule
import com.qualatec.rtc.meetingkit.member.adapter.rule.MeetingMemberViewBinder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.meeting.adapter.ExpandableItemCallback
import meeting.group.MeetingGroupItem

class MeetingGroupWaitView : LinearLayout, ExpandableItemCallback, ListenerRegistry.ChangeListener {
    private lateinit var rootView: ViewGroup
    private lateinit var groupNameTv: TextView
    private lateinit var indicatorIv: ImageView
    private lateinit var allowAllIv: TextView
    private lateinit var moveIv: ImageView
    private lateinit var viewModel: MeetingMemberModel
    private lateinit var dialogRule: MeetingMemberDialogRule

    private var item: MeetingGroupItem<RCRTCVideoView>? = null
    /**
     * Refers to the singleton itself, so registrations are shared with every other listener in the
     * process.
     */
    private val listenerRegistry = ListenerRegistry

    constructor(context: Context) : super(context) {
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        inflate(context, R.layout.meeting_member_group_item, this)
        // One dialog rule per view, reused by every click on the more icon.
        dialogRule = MeetingMemberDialogRule(context)
    }

    // Looks up the child views of the inflated layout.
    override fun findViews() {
        rootView = findViewById(R.id.root_view)
        groupNameTv = findViewById(R.id.group_name)
        indicatorIv = findViewById(R.id.group_indicator)
        allowAllIv = findViewById(R.id.group_allow)
        moveIv = findViewById(R.id.group_more)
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

        MeetingMemberViewBinder.bindGroupIndicator(context, indicatorIv, isExpanded)
        MeetingMemberViewBinder.bindGroupName(context, groupNameTv, item)
        MeetingMemberViewBinder.bindAllowAll(context, allowAllIv, item)
        MeetingMemberViewBinder.bindMoveIcon(context, moveIv, item)
        MeetingMemberViewBinder.bindGroupBackground(context, rootView, item)

        // Both click listeners are replaced on every update. The more-icon handler captures this
        // call's item, so a recycled row opens the dialog for the group it currently shows.
        allowAllIv.setOnClickListener {
            viewModel.unmuteAllMembers()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        moveIv.setOnClickListener {
            dialogRule.showMemberDialog(context, viewModel, item)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Repeats the allow-all binding done above, through the same path that registry
        // notifications take.
        onChanged()

        // Adding the view on each update is harmless because the registry skips duplicates. The
        // registration lasts until onDetachedFromWindow.
        listenerRegistry.addListener(this)
    }

    override fun onChanged() {
        // Returns early when no item has been stored yet, for example when a notification arrives
        // before the first onItemUpdated.
        val currentItem = item ?: return
        MeetingMemberViewBinder.bindAllowAll(context, allowAllIv, currentItem)
    }

    override fun onDetachedFromWindow() {
        // Unregistering on detach keeps the singleton registry from holding, and calling back, a
        // view that is no longer in a window.
        listenerRegistry.removeListener(this)
        super.onDetachedFromWindow()
    }
}
