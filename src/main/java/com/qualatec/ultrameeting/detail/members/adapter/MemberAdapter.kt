/*
 * Binds a fixed list of meeting members to rows that show a name, an avatar and an unverified tag.
 * onCreateViewHolder inflates a data-bound row and gives the parent's context to the holder.
 * onBindViewHolder passes the member at that position to bind. Tapping a row opens private chat
 * settings for that user. Members with userType 1 are the exception: their tap does nothing, and
 * their row shows the state icon and the bracketed tag.
 */
package com.qualatec.ultrameeting.detail.members.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import chat.media.openPrivateChatSetting
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.BmClmtMemberItemViewBinding
import com.qualatec.ultrameeting.detail.models.MeetingMember

/**
 * The list is used as given; this adapter never changes it and sends no change notifications.
 */
class MemberAdapter(
  private val members: List<MeetingMember>
) : RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {

  class MemberViewHolder(
    private val context: Context,
    private val binding: BmClmtMemberItemViewBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(member: MeetingMember) {

      // The listener is replaced on every bind, so a recycled row always acts for its current
      // member.
      binding.llMemberLayout.setOnClickListener {

        // 未验证的成员不可点击
        if(member.userType != 1){
          openPrivateChatSetting(
            context,
            member.userId
          )
        }
      }

      binding.tvName.text = member.userNickName

      // With a null or empty avatar, the view loads the avatar by user id; otherwise it uses the
      // URL.
      if (member.avatar.isNullOrEmpty()) {
        binding.ivAvatar.setUid(member.userId)
        binding.ivAvatar.loadAvatar()
      } else {
        binding.ivAvatar.setAvatarUrl(member.avatar)
      }

      // 未验证的成员
      if(member.userType == 1){
        binding.ivUserState.visibility = View.VISIBLE
        binding.tvUnverifiedTag.visibility = View.VISIBLE
        // Wraps the localized unverified label in parentheses, giving "(" + label + ")".
        binding.tvUnverifiedTag.text = buildString {
          append("(")
          append(context.getString(R.string.bm_clmt_meeting_unverified))
          append(")")
        }
        binding.tvName.text = member.userNickName
      } else {
        // Both views are hidden here because a recycled row may still show them from an earlier
        // userType 1 member.
        binding.ivUserState.visibility = View.GONE
        binding.tvUnverifiedTag.visibility = View.GONE
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
    return MemberViewHolder(
      parent.context,
      DataBindingUtil.inflate(
        LayoutInflater.from(parent.context),
        R.layout.bm_clmt_member_item_view,
        parent,
        false
      )
    )
  }

  override fun getItemCount(): Int {
    return members.size
  }

  override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {

    // position ranges from 0 up to members.size - 1, matching getItemCount.
    holder.bind(members[position])
  }

}
