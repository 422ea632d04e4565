/*
 * Shows a staff member's avatar in a task-detail header cell and runs the given action when the
 * cell is tapped.
 */
package com.qualatec.ultratodo.viewhodler

import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.databinding.TodoDetailStaffHeaderBinding
import app.account2.loadAvatar

class TodoStaffInDetailViewHolder(private val binding: TodoDetailStaffHeaderBinding, private val clickAction: () -> Unit): RecyclerView.ViewHolder(binding.root) {
    fun bind(staff: TodoDataStaff) {
        binding.cimgHeader.loadAvatar(staff.uid, staff.name, staff.portrait)

        // The action receives no position or staff, only whatever it captured when the holder was
        // created.
        binding.root.setOnClickListener {
            clickAction.invoke()
        }

    }
}
