/*
 * Fills a staff list row with the HTML-decoded name and organisation and the avatar, and shows the
 * "more" button only on the creator's row or the signed-in user's own row.
 */
package com.qualatec.ultratodo.viewhodler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.databinding.TodoItemStaffBinding
import app.account2.fromHtml2
import app.account2.loadAvatar
import app.share.ItemClickListener

class TodoStaffInListViewHolder(private val binding: TodoItemStaffBinding, private val itemCallback: ItemClickListener<Int>) : RecyclerView.ViewHolder(binding.root) {
    fun bind(staff: TodoDataStaff) {
        val currentUserId = UserInfoProvider.getInstance().currentUserId
        binding.tvUserName.text = staff.name.fromHtml2()
        binding.tvOrgName.text = staff.orgName.fromHtml2()
        binding.cimgHeader.loadAvatar(staff.uid, staff.name, staff.portrait)

        // The position is read when the tap happens rather than at bind, so it stays right after
        // items move, though it can be NO_POSITION for a removed row.
        binding.imgMore.setOnClickListener {
            itemCallback.onItemClick(bindingAdapterPosition)
        }

        // For example, the creator's row shows the button even when another user is signed in, and
        // a row that is neither creator nor current user hides it with GONE so it takes no space.
        if (staff.isCreator) {
            binding.imgMore.visibility = View.VISIBLE
        } else if (currentUserId == staff.uid) {
            binding.imgMore.visibility = View.VISIBLE
        } else {
            binding.imgMore.visibility = View.GONE
        }
    }
}
