/*
 * Shows the meeting members passed in through the intent, together with a screen title. initData
 * reads the list, and if it is null or empty it returns at once, leaving the back button, the list
 * and the title unset. Otherwise it wires the back button, fills the RecyclerView through
 * MemberAdapter and sets the title. The title comes from the intent when one is given, and from
 * the member count otherwise.
 */
package com.qualatec.ultrameeting.detail.members

import android.os.Bundle
import com.qualatec.ultracommon.base.UltraBaseActivity
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.BmClmtMemberActivityBinding
import com.qualatec.ultrameeting.detail.members.adapter.MemberAdapter
import com.qualatec.ultrameeting.detail.models.MeetingMember

class MeetingMemberActivity : UltraBaseActivity<BmClmtMemberActivityBinding>(){

  private var adapter: MemberAdapter? = null

  override fun getLayoutId(): Int {
    return R.layout.bm_clmt_member_activity
  }

  override fun initViews(savedInstanceState: Bundle?) {

  }

  override fun initData() {

    val list = intent.getParcelableArrayListExtra<MeetingMember>(
      "intent_key_member_list"
    )
    // When no members are passed, the back button gets no listener and the list stays empty.
    if (list.isNullOrEmpty()) return

    // 返回
    binding.ivBack.setOnClickListener {
      onBackClick(this)
    }
    setupMemberList(list)
    setupTitle(list.size)
  }

  /**
   * 设置适配器
   */
  fun setupMemberList(list: List<MeetingMember>) {

    MemberAdapter(list).also { newAdapter ->
      binding.rvMemberList.adapter = newAdapter
      // The same adapter instance is attached to the RecyclerView and kept in the field.
      adapter = newAdapter
    }
  }

  fun setupTitle(size: Int) {

    val title = intent.getStringExtra("intent_key_title")
    if (title.isNullOrEmpty()) {

      // With 5 members this gives "5 " followed by the participants string.
      binding.tvTitle.text = buildString {
        append(size)
        append(" ")
        append(getString(R.string.meeting_video_participants))
      }
      // Replaces the listener set in initData; both finish the activity.
      binding.ivBack.setOnClickListener {
        onTitleBackClick(this)
      }
    } else {

      // An intent title is used as is, and the back listener from initData stays in place.
      binding.tvTitle.text = title
    }
  }

  /**
   * 返回按钮
   */
  private fun onTitleBackClick(activity: MeetingMemberActivity) {

    activity.finish()
  }

  private fun onBackClick(activity: MeetingMemberActivity) {

    activity.finish()
  }

  override fun padViewColor(): Int {
    return R.color.base_lib_meeting_fragment_meeting_detail_background_color
  }

  companion object
}
