/*
 * Shows co-host candidates as rows with a name, an avatar and a check box that mirrors each item's
 * isHost flag. The adapter keeps its own copy of the items: submitList replaces all of them and
 * updateItem swaps one. Every tap on a row or its check box goes to the onChecked callback with
 * the item and its bound position. The caller decides the new state and can push it back through
 * updateItem.
 */
package com.qualatec.ultracalendar.schedule.detail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.media.CommonUtils
import com.qualatec.ultracalendar.bean.CoHostBean
import com.qualatec.ultracalendar.databinding.BmClCoHostSelectItemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal class CoHostAdapter(private val onChecked: (user: CoHostBean, position: Int) -> Unit) :
    RecyclerView.Adapter<CoHostAdapter.CoHostViewHolder>() {

    /**
     * Private copy filled only by submitList and updateItem, so later structural changes to a list
     * passed to submitList do not reach the adapter.
     */
    private val users = mutableListOf<CoHostBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoHostViewHolder {
        return CoHostViewHolder(
            parent.context,
            BmClCoHostSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onChecked
        )
    }

    override fun getItemCount() = users.size

    override fun onBindViewHolder(holder: CoHostViewHolder, position: Int) {
        holder.bind(users[position], position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<CoHostBean>) {
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItem(user: CoHostBean, pos: Int) {
        // pos must lie in 0 until users.size, otherwise the set throws IndexOutOfBoundsException;
        // only that one row is rebound.
        users[pos] = user
        notifyItemChanged(pos)
    }

    internal class CoHostViewHolder(
        private val context: Context,
        private val binding: BmClCoHostSelectItemBinding,
        private val onChecked: (user: CoHostBean, position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: CoHostBean, position: Int) {
            // 用户名称
            binding.tvName.text = user.userInfo.name
            // 用户头像
            CommonUtils.loadAvatar(context, user.userInfo, binding.ivCoHostAvatar)
            // 是否选中
            binding.cbCoHostChecked.isChecked = user.isHost

            // Both the check box and the whole row report the same item and the position captured
            // at bind time; the listeners are reassigned on every bind, so a recycled holder
            // reports the item it currently shows.
            binding.cbCoHostChecked.setOnClickListener {
                onChecked.invoke(user, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            binding.llCoHostLayout.setOnClickListener {
                onChecked.invoke(user, position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
