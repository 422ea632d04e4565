/*
 * Renders one row of the member list that offers a member sheet on tap and an admit action for a
 * waiting user. The constructors inflate the row layout and create the dialog rule; findViews then
 * looks up the child views and attaches click handlers, bind stores the view model, and
 * onItemUpdated stores the item, redraws it through MeetingMemberViewBinder and rebinds the join
 * presenter. findViews and bind must both run before the first onItemUpdated, since the views and
 * viewModel are lateinit.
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
import app.meeting.adapter.VideoItemCallback
import app.meeting.members.MemberItem
import app.util5.ClickThrottle
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import com.qualatec.rtc.meetingkit.member.adapter.rule.ListenerRegistry
import com.qualatec.rtc.meetingkit.member.adapter.rule.MeetingMemberDialogRule
import com.qualatec.rtc.meetingkit.member.adapter.rule.MeetingMemberViewBinder
import com.qualatec.rtc.meetingkit.member.adapter.rule.MemberWaitPresenter
import java.lang.ref.WeakReference

/**
 * 成员等待视图 - 显示等候室成员信息
 *
 * 主要功能：
 * 1. 展示等待成员信息（头像、昵称）
 * 2. 提供允许入会按钮
 * 3. 显示加入状态
 */
class MeetingMemberWaitView : LinearLayout, VideoItemCallback {

  /**
   * 成员信息显示相关视图
   */
  lateinit var memberHeadImg: ImageView        // 成员头像
  lateinit var memberNameTxt: TextView        // 成员昵称
  lateinit var bottomDivider: View            // 底部分割线
  /**
   * 操作相关视图
   */
  lateinit var allowTxt: TextView              // 允许入会按钮
  lateinit var joiningTxt: TextView            // 加入中状态文本
  /**
   * 其他UI视图
   */
  private lateinit var rootView: ViewGroup     // 根视图

  /**
   * 当前显示的成员项
   */
  private var currentItem: MemberItem<RCRTCVideoView>? = null
  /**
   * 管理器
   */
  lateinit var viewModel: MeetingMemberModel // ViewModel
  /**
   * Refers to the ListenerRegistry object itself, so every row notifies the same listeners on each
   * redraw.
   */
  private val refresher = ListenerRegistry
  /**
   * 功能组件
   */
  lateinit var dialogRule: MeetingMemberDialogRule   // 成员弹窗规则
  /**
   * Holds this view only weakly; it is rebound on every item update and released on detach.
   */
  var joinTracker: MemberWaitPresenter = MemberWaitPresenter(WeakReference(this))

  constructor(context: Context?) : super(context) {
    initViews(context)
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    initViews(context)
  }

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context, attrs, defStyleAttr
  ) {
    initViews(context)
  }

  /**
   * 更新视图显示
   */
  private fun updateItemViews(item: MemberItem<RCRTCVideoView>) {
    // 绑定头像
    MeetingMemberViewBinder.bindGroupHeadImage(context, memberHeadImg, item)

    // 绑定群组标题
    MeetingMemberViewBinder.bindGroupTitle(context, memberNameTxt, item)

    // 绑定底部分割线
    MeetingMemberViewBinder.bindBottomDivider(context, bottomDivider, item)

    // 绑定加入中状态
    MeetingMemberViewBinder.bindJoiningState(context, allowTxt, joiningTxt, item)

    // 绑定等招室背景色
    MeetingMemberViewBinder.bindWaitingBackground(context, rootView, item)

    // 通知列表更新
    refresher.notifyListeners()
  }

  /**
   * 初始化UI
   */
  private fun initViews(context: Context?) {
    // Inflates with this view as parent, so the row's children are added directly here; a null
    // context passed to any constructor fails on the dialog rule creation just after.
    View.inflate(context, R.layout.meeting_member_manager_wait_item, this)
    // 初始化功能组件
    dialogRule = MeetingMemberDialogRule(context!!)
  }

  override fun findViews() {
    rootView = findViewById(R.id.root_view)
    // 处理根视图点击事件
    rootView.setOnClickListener {
      // Taps inside the throttle window are dropped, so a double tap cannot open two sheets.
      if (ClickThrottle.isFastClickWithin(300)) {
        return@setOnClickListener
      }
      // currentItem is read at click time, so after recycling the sheet always shows the item
      // bound last; a tap before the first onItemUpdated throws.
      dialogRule.showMemberSheet(context, viewModel, currentItem!!)
    }


    memberHeadImg = findViewById(R.id.member_head_img)
    memberNameTxt = findViewById(R.id.member_name)

    bottomDivider = findViewById(R.id.bottom_divider)

    // 操作区域
    allowTxt = findViewById(R.id.member_allow)
    // 处理允许加入按钮点击事件
    allowTxt.setOnClickListener {
      if (ClickThrottle.isFastClickWithin(300)) {
        return@setOnClickListener
      }
      // Admits the userId of the item bound at click time, with the same throttle guarding against
      // repeated calls.
      viewModel.admitWaitingUser(currentItem!!.userId)
    }
    joiningTxt = findViewById(R.id.member_joining)
  }

  override fun bind(viewModel: MeetingMemberModel): VideoItemCallback {
    this.viewModel = viewModel
    return this
  }

  override fun onItemUpdated(position: Int, item: MemberItem<RCRTCVideoView>) {
    currentItem = item
    // Every redraw also notifies the shared registry.
    updateItemViews(item)
    // viewModelScope ties the presenter's work to the view model rather than to this view, which
    // is why it is released explicitly on detach.
    joinTracker.bind(viewModel.viewModelScope, item, position)
  }

  /**
   * 刷新当前项的视图显示
   */
  fun refreshItem() {
    // Does nothing until an item has been bound.
    currentItem?.let { item -> updateItemViews(item) }
  }

  /**
   * The presenter is released before the superclass detaches.
   */
  override fun onDetachedFromWindow() {
    // 释放资源
    joinTracker.release()
    super.onDetachedFromWindow()
  }
}
