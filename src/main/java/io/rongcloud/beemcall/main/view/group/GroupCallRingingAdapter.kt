/*
 * Shows a group call's members in a RecyclerView, one data-bound item per member, and dims anyone
 * not yet connected. onCreateViewHolder inflates each item through the generated binding.
 * onBindViewHolder then recovers that binding from the item view and fills it from the member at
 * the same index. The adapter only reads the list it is given, so getItemCount and getList always
 * reflect the caller's list.
 */
package io.rongcloud.beemcall.main.view.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.rongcloud.beemcall.calllog.mainlist.view.UserIcon
import io.rongcloud.beemcall.databinding.LayoutItemGroupCallRingingBinding
import io.rongcloud.beemcall.main.model.beans.CallUserInfo

class GroupCallRingingAdapter(
    private val context: Context,
    private val dataList: List<CallUserInfo>
) : RecyclerView.Adapter<GroupCallRingingAdapter.ViewHolder>() {

    fun getList() = dataList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = LayoutItemGroupCallRingingBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(itemBinding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getBinding returns the binding attached when the item was inflated. If the view carries
        // none, the item is left unbound.
        val itemBinding = DataBindingUtil.getBinding<LayoutItemGroupCallRingingBinding>(
            holder.itemView
        )
        itemBinding?.apply {
            val userInfo = dataList[position]
            callUserInfo = userInfo
            // The profile view takes a list of id-to-URL pairs, so the single member is wrapped in
            // a one-element list.
            ivProfile.setUsers(arrayListOf(userInfo.userId to userInfo.baseInfo.profileUrl))
            // state >= 401：已接通；state == 202：响铃中
            ivConnected.isVisible = userInfo.baseInfo.callState >= 401
            clRinging.isVisible = userInfo.baseInfo.callState == 202
            // For example, callState 202 shows the ringing group and drops the profile and name to
            // 0.3 opacity, while 401 or higher shows the connected icon at full opacity. Other
            // states get neither indicator and stay dimmed.
            ivProfile.alpha = if (userInfo.baseInfo.callState >= 401) 1f else 0.3f
            tvName.alpha = if (userInfo.baseInfo.callState >= 401) 1f else 0.3f
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Ids are just the position, so an id follows the slot, not the member in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
