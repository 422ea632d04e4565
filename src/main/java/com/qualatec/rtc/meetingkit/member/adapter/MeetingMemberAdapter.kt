/*
 * Supplies a list of meeting member items to a RecyclerView, where binding casts each holder to
 * MeetingMemberViewHolder and passes the position and item to its join view. The items list is
 * lateinit, so it must be assigned before the RecyclerView asks for the count. A nested DiffUtil
 * callback compares its own old and new lists with equality, both for item identity and for
 * content.
 */
package com.qualatec.rtc.meetingkit.member.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meetingkit.member.adapter.view.MeetingMemberJoinView
import app.meeting.members.MemberItem

/**
 * 成员列表适配器。
 *
 * @property items 列表数据。
 */
class MeetingMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ==================== 字段 ====================

    /** 列表数据。 */
    lateinit var items: List<MemberItem<RCRTCVideoView>>

    /**
     * 获取 item 数量。
     */
    override fun getItemCount(): Int {
        // Reading items before it is assigned throws UninitializedPropertyAccessException, so the
        // list must be set before the adapter is attached or notified.
        return items.size
    }



    /**
     * 获取 item 类型。
     */
    override fun getItemViewType(position: Int): Int {
        // The base implementation returns 0 for every position, so all rows share one view type.
        return super.getItemViewType(position)
    }


    /**
     * 绑定 ViewHolder。
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MeetingMemberViewHolder).getJoinView().onItemUpdated(position, items[position])
    }

    /**
     * 创建 ViewHolder，当前总是抛出异常。
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        throw NullPointerException()
    }

    companion object {

        /**
         * DiffUtil 回调。
         */
        class MeetingMemberDiffCallBack : DiffUtil.Callback() {



            /** 旧列表数据。 */
            lateinit var oldList: List<MemberItem<RCRTCVideoView>>

            /** 新列表数据。 */
            lateinit var newList: List<MemberItem<RCRTCVideoView>>

            /**
             * 获取旧列表长度。
             */
            override fun getOldListSize(): Int {
                // Both oldList and newList must be assigned before the callback is passed to
                // DiffUtil, because DiffUtil reads both sizes first.
                return oldList.size
            }

            /**
             * 获取新列表长度。
             */
            override fun getNewListSize(): Int {
                return newList.size

            }

            /**
             * 判断两个 item 是否相同。
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Identity uses MemberItem equality, which is the same check as the content
                // comparison. A matched pair therefore never counts as changed, and an item whose
                // equality result differs shows up as a removal plus an insertion.
                return (oldList[oldItemPosition] == newList[newItemPosition])
            }

            /**
             * 判断 item 内容是否一致。
             */
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return (oldList[oldItemPosition]
                        == newList[newItemPosition])
            }
        }

        /**
         * 成员列表 ViewHolder。
         */
        class MeetingMemberViewHolder protected constructor() : RecyclerView.ViewHolder(null!!) {

            // ==================== 方法 ====================

            /** 获取成员视图。 */
            fun getJoinView(): MeetingMemberJoinView {
                // The cast only succeeds when the holder's itemView is a MeetingMemberJoinView,
                // and onBindViewHolder relies on it to reach onItemUpdated.
                return itemView as MeetingMemberJoinView
            }


        }
    }
}
