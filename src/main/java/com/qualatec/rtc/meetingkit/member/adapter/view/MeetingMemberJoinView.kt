/*
 * A row for one joined member, showing the head image, name, role, hand-up, mic, camera, more icon
 * and divider. Construction inflates the row layout and creates a dialog rule. findViews must then
 * run, and bind must set the view model before onItemUpdated. Each update renders the item through
 * MeetingMemberViewBinder and binds a MemberJoinPresenter to the view-model scope, the item and
 * the position. refresh redraws from the stored item alone, and detaching from the window releases
 * the presenter.
 */
package com.qualatec.rtc.meetingkit.member.adapter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.qualatec.rtc.meetingkit.member.adapter.rule.MeetingMemberDialogRule
import com.qualatec.rtc.meetingkit.member.adapter.rule.MeetingMemberViewBinder
import com.qualatec.rtc.meetingkit.member.adapter.rule.MemberJoinPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.meeting.adapter.VideoItemCallback
import app.meeting.members.MemberItem
import app.util5.ClickThrottle
import java.lang.ref.WeakReference

class MeetingMemberJoinView : LinearLayout, VideoItemCallback {
    private lateinit var rootView: ViewGroup
    private lateinit var memberHeadImg: ImageView
    private lateinit var memberNameTxt: TextView
    private lateinit var memberTypeTxt: TextView
    private lateinit var memberHandImg: ImageView
    private lateinit var memberMicImg: ImageView
    private lateinit var memberCameraImg: ImageView
    private lateinit var memberMoreImg: ImageView
    private lateinit var dividerIv: View

    private lateinit var dialogRule: MeetingMemberDialogRule

    private lateinit var viewModel: MeetingMemberModel
    private var item: MemberItem<RCRTCVideoView>? = null

    /**
     * The presenter gets only a weak reference, so it does not by itself keep this view alive.
     */
    private val refresher = MemberJoinPresenter(WeakReference(this))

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

    // Looks up the child views of the inflated layout.
    override fun findViews() {
        rootView = findViewById(R.id.root_view)
        rootView.setOnClickListener {
            // When ClickThrottle reports a fast click for the 300 ms window, the click is still
            // tracked but no dialog opens.
            if (ClickThrottle.isFastClickWithin(300L)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }

            // Relies on onItemUpdated having stored an item before the row can be tapped.
            dialogRule.showClickDialog(context, viewModel, item!!)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        memberHeadImg = findViewById(R.id.member_head_img)
        memberNameTxt = findViewById(R.id.member_name)
        memberTypeTxt = findViewById(R.id.member_type)
        memberMicImg = findViewById(R.id.member_speak)
        memberHandImg = findViewById(R.id.member_hand)
        memberCameraImg = findViewById(R.id.member_camera)
        memberMoreImg = findViewById(R.id.member_more)
        dividerIv = findViewById(R.id.join_divider)
    }

    override fun bind(viewModel: MeetingMemberModel): VideoItemCallback {
        this.viewModel = viewModel
        return this
    }

    override fun onItemUpdated(position: Int, item: MemberItem<RCRTCVideoView>) {
        this.item = item

        // Draws the item first, then binds the presenter to the view-model scope with this item
        // and position.
        bindItem(item)

        refresher.bind(viewModel.viewModelScope, item, position)
    }

    private fun bindItem(item: MemberItem<RCRTCVideoView>) {
        MeetingMemberViewBinder.bindHeadImage(context, memberHeadImg, item)
        MeetingMemberViewBinder.bindUserName(context, memberNameTxt, item)
        MeetingMemberViewBinder.bindRoleText(context, memberTypeTxt, item)
        MeetingMemberViewBinder.bindHandUp(context, memberHandImg, item)
        MeetingMemberViewBinder.bindMicIcon(context, memberMicImg, item)
        MeetingMemberViewBinder.bindCameraIcon(context, memberCameraImg, item)
        MeetingMemberViewBinder.bindMoreIcon(context, viewModel, memberMoreImg, item)
        MeetingMemberViewBinder.bindDivider(context, viewModel, dividerIv, item)

        // The dialog rule receives the item on every render, refresh included, not only when the
        // row is clicked.
        dialogRule.updateClickDialog(viewModel, item)
    }

    /**
     * Redraws from the last stored item without binding the presenter again. It does nothing
     * before the first update.
     */
    fun refresh() {
        val currentItem = item ?: return

        bindItem(currentItem)
    }

    private fun setupViews(context: Context) {
        inflate(context, R.layout.meeting_member_manager_item, this)
        dialogRule = MeetingMemberDialogRule(context)
    }

    override fun onDetachedFromWindow() {
        // Undoes the presenter binding made in onItemUpdated. A row that is attached again is
        // bound on its next update.
        refresher.release()
        super.onDetachedFromWindow()
    }
}
