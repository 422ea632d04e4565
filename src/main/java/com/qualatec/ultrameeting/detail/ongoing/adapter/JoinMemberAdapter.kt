/*
 * Shows up to five meeting members as a row of avatars. submitList trims the incoming list, diffs
 * it against the current members and notifies the adapter, and onBindViewHolder then hands each
 * member to MemberViewHolder.bind. bind loads either a network picture or a generated avatar with
 * Glide and shows or hides the unverified flag. A tap reports the holder's adapter position to the
 * listener that the holder received when it was created.
 */
package com.qualatec.ultrameeting.detail.ongoing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import chat.media.AvatarCache
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingMemberOut
import com.qualatec.ultracommon.R as CommonR
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.ItemMeetingUserHeaderBinding
import com.bumptech.glide.Glide

/**
 * JoinMemberAdapter - 成员列表适配器
 * 用于显示会议成员头像列表
 */
class JoinMemberAdapter(private val context: Context) : RecyclerView.Adapter<JoinMemberAdapter.MemberViewHolder>() {

    /**
     * This is the backing list for getItemCount and onBindViewHolder; assigning it directly sends
     * no change notification, unlike submitList.
     */
    var members: List<MeetingMemberOut> = listOf()

    /**
     * This value is copied into each MemberViewHolder when it is created, so holders made before
     * setOnItemClickListener is called keep the earlier value.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    class MemberViewHolder(private val context: Context,
                           private val binding: ItemMeetingUserHeaderBinding,
                           private var onClickListener: ((Int) -> Unit)? = null
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定成员数据
         *
         * @param item 成员信息
         * @param position 成员位置
         */
        fun bind(item: MeetingMemberOut, position: Int) {
            val userPic = item.userPic

            binding.meetingUserHead.setOnClickListener {
                // The position is read when the item is tapped, so it follows later list changes.
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onClickListener?.invoke(currentPosition)
                }
            }

            // A null or empty userPic falls through to the generated avatar; both branches show
            // the same placeholder while the image loads.
            if (!userPic.isNullOrEmpty()) { // 使用网络头像
                Glide.with(context).load(userPic)
                    .placeholder(CommonR.drawable.bu_common_default_header_place_holder)
                    .into(binding.meetingUserHead)
            } else { // 使用默认头像
                // The picture comes from AvatarCache, looked up by the member's id and nickname,
                // and is then handed to Glide in place of a URL.
                val avatarBitmap = AvatarCache.getAvatar(item.userId, item.userNickName)
                Glide.with(context).load(avatarBitmap)
                    .placeholder(CommonR.drawable.bu_common_default_header_place_holder)
                    .into(binding.meetingUserHead)
            }
            // Only userType 0 hides the unverified flag; any other value, for example 1 or 2,
            // shows it.
            binding.ivUnverifiedFlag.visibility = if (item.userType == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding: ItemMeetingUserHeaderBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_meeting_user_header,
                parent,
                false
            )
        return MemberViewHolder(context, binding, onClickListener = onItemClickListener)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(members[position], position)
    }

    /**
     * 获取项目数量
     */
    override fun getItemCount() = members.size
/**
 * 提交成员列表
 *
 * @param items 新的成员列表
 */

    fun submitList(items: List<MeetingMemberOut>) {
        // 最多显示5个成员
        val newMembers = items.subList(0, items.size.coerceAtMost(5))

        // newMembers holds at most five entries: 8 items give subList(0, 5), 3 items give
        // subList(0, 3), and an empty list gives an empty result, which removes every shown
        // avatar.
        val diffCallback = DiffCallback(this.members, newMembers)
        // Passing true also detects moves, so a member that changes place is reported as a move.
        val diffResult = DiffUtil.calculateDiff(diffCallback, true)
        diffResult.dispatchUpdatesTo(this)
        this.members = newMembers
    }

    /**
     * DiffUtil回调类，用于比较新旧列表差异
     */
    private class DiffCallback(
        private val oldList: List<MeetingMemberOut>,
        private val newList: List<MeetingMemberOut>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both checks use ==, so an entry that is not == to an old one is treated as removed
            // and inserted, never as changed in place.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

}
