/*
 * Shows only a staff avatar inside a task row's assignee strip, with no click handling.
 */
package com.qualatec.ultratodo.viewhodler

import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.databinding.TodoDetailStaffHeaderBinding
import app.account2.loadAvatar

class TodoStaffInTaskViewHolder(private val binding: TodoDetailStaffHeaderBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(staff: TodoDataStaff) {
        binding.cimgHeader.loadAvatar(staff.uid, staff.name, staff.portrait)
    }
}
