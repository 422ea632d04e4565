/*
 * Shows the call's members in a RecyclerView, with an add-member header at position 0; each later
 * position maps to dataList[position - 1], so there is always one more row than members.
 * getItemViewType returns 1 for the header and 2 for members, and onBindViewHolder binds each row
 * by its position. A header tap (only while enabled) and a member's ring tap both go to the one
 * registered listener, the header passing null.
 */
package io.rongcloud.beemcall.main.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.rongcloud.beemcall.databinding.LayoutItemGroupCallMemberListBinding
import io.rongcloud.beemcall.databinding.LayoutItemHeaderAddMemberBinding
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.view.widget.CustomTextView

/**
 * 通话成员列表的 Adapter，第 0 项为添加成员的 Header
 */
class BottomSheetCallMemberAdapter(
    private val context: Context,
    private val dataList: MutableList<CallUserInfo>,
) : RecyclerView.Adapter<BottomSheetCallMemberAdapter.ViewHolder>() {

    /**
     * Read both when the header binds and when it is tapped. Changing it alone does not redraw the
     * header; setAddMemberEnabled refreshes it.
     */
    private var addMemberEnabled: Boolean = true

    /**
     * Returns the list the adapter reads itself, so changes made through it show only after a
     * notify call.
     */
    fun getList(): MutableList<CallUserInfo> {
        return dataList
    }

    /**
     * Header 是否可用
     */
    fun setAddMemberEnabled(enable: Boolean) {
        addMemberEnabled = enable
        // Only the header row is rebound, since member rows never read this flag.
        notifyItemChanged(0)
    }

    fun bindAddMemberHeader(holder: ViewHolder) {
        // If no binding is attached to the view, the header gets no alpha and no click listener.
        val binding = DataBindingUtil.getBinding<LayoutItemHeaderAddMemberBinding>(holder.itemView)
        binding?.let {
            // imageAlpha is on a 0–255 scale while the view alpha below is 0–1; disabled gives 80
            // and 0.3f.
            it.ivAddMember.imageAlpha = when(addMemberEnabled) {
                true -> 255
                else -> 80
            }
            it.tvAddMember.alpha = when(addMemberEnabled) {
                true -> 1f
                else -> 0.3f
            }
            // Set again on each bind, replacing the old one. The flag is checked at tap time, so a
            // tap while disabled is ignored but still tracked.
            it.root.setOnClickListener { view ->
                if (addMemberEnabled) {
                    ringListener?.onRingClick(null)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    interface OnRingButtonClickListener {
        /**
         * 点击响铃，点击 Header 时为 null
         */
        fun onRingClick(model: CallUserInfo?)
    }

    /**
     * Only one listener is held, and setting another replaces it; while null, taps only get
     * tracked.
     */
    private var ringListener: BottomSheetCallMemberAdapter.OnRingButtonClickListener? = null

    fun setOnRingButtonClick(listener: BottomSheetCallMemberAdapter.OnRingButtonClickListener) {
        ringListener = listener
    }

    /**
     * Any view type other than 1 falls back to the member layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetCallMemberAdapter.ViewHolder {
        return when(viewType) {
            1 -> ViewHolder(LayoutItemHeaderAddMemberBinding.inflate(LayoutInflater.from(context), parent, false).root)
            2 -> ViewHolder(LayoutItemGroupCallMemberListBinding.inflate(LayoutInflater.from(context), parent, false).root)
            else -> ViewHolder(
                LayoutItemGroupCallMemberListBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ).root
            )
        }
    }

    override fun onBindViewHolder(holder: BottomSheetCallMemberAdapter.ViewHolder, position: Int) {
        if (position == 0) {
            bindAddMemberHeader(holder)
            return
        }

        val binding = DataBindingUtil.getBinding<LayoutItemGroupCallMemberListBinding>(holder.itemView)
        // The header shifts members by one: position 1 gives dataList[0], and the last position
        // (dataList.size) gives the last member.
        val data = dataList[position - 1]
        binding?.apply {
            setCallUserInfo(data)
           if (tvName is TextView ) {
               tvName.text = data.baseInfo.userName
           } else if (tvName is CustomTextView) {
               tvName.setText(data.baseInfo.userName)
            }

            ivProfile.setUsers(arrayListOf(Pair(data.userId, data.baseInfo.profileUrl)),
                showDefaultAvatar = true)

            // The lambda captures this row's data, so a tap reports the member bound when the row
            // was last bound.
            tvRing.setOnClickListener { view ->
                ringListener?.onRingClick(data)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // Visibility is set on every bind, so a recycled row never keeps the previous member's
            // state.
            clRinging.setVisible(data.baseInfo.callState == 202)
            tvRing.visibility = if (data.baseInfo.callState == -103) View.VISIBLE else View.GONE
            // Profile and name are full opacity only when callState is 401 or higher, otherwise
            // 0.3; e.g. callState 202 shows clRinging with both dimmed.
            ivProfile.alpha = when (data.baseInfo.callState >= 401) {
                true -> 1f
                else -> 0.3f
            }
            tvName.alpha = when (data.baseInfo.callState >= 401) {
                true -> 1f
                else -> 0.3f
            }

        }
    }

    /**
     * An empty list still gives one row, the header alone.
     */
    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    /**
     * The ID is the position, so a member's ID changes when rows before it are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when (position == 0) {
            true -> 1
            else -> 2
        }
    }

    class ViewHolder(itemView: View) :RecyclerView.ViewHolder(itemView)
}
